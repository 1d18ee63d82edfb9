/*
 * Provides a paged list of selectable matches on top of LoadMoreVM, plus the league filter options
 * for that list. load() adds the current filter, league ids and sport type to the base request
 * parameters and lets LoadMoreVM's scope callback handle the reply. setFilter and setSportType
 * therefore need to be called before a load for their values to be sent. getMatchFilter turns the
 * server's league list into a MaterialFilterGroup with all, jc, hot and five lists, with every
 * entry preselected. fixData fills in a date hint on each match for display.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.utils.DateUtil;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.material.entity.MaterialMatch;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MaterialFilter;
import com.garneto.app1.material.model.entity.MaterialFilterGroup;
import com.garneto.app1.material.model.entity.SelectorFilter;
import com.garneto.app1.material.model.entity.TempFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MaterialFootballSelectVM extends LoadMoreVM<MaterialMatch> {


    private MaterialApi materialApi = new MaterialApi();

    private String sportType;
    /**
     * When null, load() sends empty strings for both filter and leagueIds.
     */
    private SelectorFilter filter;

    public MutableLiveData<LiveDataResult<MaterialFilterGroup>> filterData = new MutableLiveData<>();

    public MaterialFootballSelectVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Changes the given matches in place, giving each a hint of the form "MM月dd日/" followed by the
     * weekday. The weekday is replaced by "今天" for matches on the current day. Null or empty
     * pieces are replaced by DefaultV's default, and a null list, an empty list and null elements
     * are skipped.
     */
    public void fixData(List<MaterialMatch> list) {
        if (list != null && !list.isEmpty()) {
            for (MaterialMatch f: list) {
                if (f != null) {
                    String weekDay = TimeUtils.INSTANCE.getWeekday(f.getMatchTime());

                    if (DateUtil.isToday(f.getMatchTime())) {
                        weekDay = "今天";
                    }
                    String date = DefaultV.defaultIfNullEmpty(DateUtil.formatTime(f.getMatchTime(), "MM月dd日")) + "/" + DefaultV.defaultIfNullEmpty(weekDay);
                    f.setDateHint(date);
                }
            }
        }
    }

    @Override
    protected void load() {
        Map<String, String> params = getParams();

        String filter = "";
        String leagueIds = "";
        // Reads the field once so that both values come from the same SelectorFilter, even if
        // setFilter is called during the load.
        SelectorFilter sf = this.filter;
        if (sf != null) {
            filter = sf.getPlayType();
            leagueIds = sf.getFilters();
        }
        params.put("filter", filter);
        params.put("leagueIds", leagueIds);
        // This is null if setSportType has not been called yet.
        params.put("sportType", sportType);

        onScopeStart(materialApi.getSelectMatchList3(params, getScopeCallback()));

    }

    public void getMatchFilter(String matchType) {
        onScopeStart(materialApi.getMaterialMatchFilter(StringParser.parseInt(matchType), new ApiCallback<List<TempFilter>>() {
            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<MaterialFilterGroup> result = new LiveDataResult<>();
                result.setError(-1, msg);
                filterData.setValue(result);
            }

            @Override
            public void onSuccess(List<TempFilter> list) {
                // A null list becomes an error result with an empty message, while an empty list
                // yields a group whose four lists are all empty.
                if (list != null) {
                    List<MaterialFilter> bbb = new ArrayList<>();
                    List<MaterialFilter> jc = new ArrayList<>();
                    List<MaterialFilter> hot = new ArrayList<>();
                    List<MaterialFilter> five = new ArrayList<>();
                    for (TempFilter f : list) {
                        if (f != null) {
                            // Every non-null league goes into the all list, marked both selected
                            // and last-selected. The flag "1" additionally places a copy in jc,
                            // hot or five.
                            MaterialFilter clone = new MaterialFilter(f.getCnAlias());
                            clone.setLeagueId(f.getId());
                            clone.setLastSelected(true);
                            clone.setSelected(true);
                            bbb.add(clone);
                            if ("1".equals(f.getIsJc())) {
                                // Each group gets its own copy, so changing a league's selection
                                // in one group does not change the same league in another group.
                                jc.add(clone(clone));
                            }
                            if ("1".equals(f.getIsHot())) {
                                hot.add(clone(clone));
                            }
                            if ("1".equals(f.getIsFive())) {
                               five.add(clone(clone));
                            }
                        }
                    }

                    MaterialFilterGroup g = new MaterialFilterGroup();
                    g.setAll(bbb);
                    g.setFive(five);
                    g.setHot(hot);
                    g.setJc(jc);

                    LiveDataResult<MaterialFilterGroup> result = new LiveDataResult<>();
                    result.setData(g);
                    filterData.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            // Copies name, league id and sport type, and always sets both selection flags to true,
            // whatever the source's flags are.
            private MaterialFilter clone(MaterialFilter f) {
                MaterialFilter res = new MaterialFilter(f.getLeagueName());
                res.setLeagueId(f.getLeagueId());
                res.setLastSelected(true);
                res.setSelected(true);
                res.setLeagueName(f.getLeagueName());
                res.setSportType(f.getSportType());
                return res;
            }
        }));
    }

    public void setFilter(SelectorFilter f) {
        this.filter = f;
    }

    public void setSportType(String type) {
        sportType = type;
    }
}
