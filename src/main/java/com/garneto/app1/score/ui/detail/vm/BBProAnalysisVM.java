/*
 * Fetches several kinds of analysis data for one match and publishes each result to its own
 * LiveData for the screen to observe. A caller must first pass the match in through
 * setMatchTeamInfo. Every request reads its match id from that shared MatchTeamInfo, and the
 * single-score and trend replies are matched to the two teams by its team ids. Each fetch builds a
 * string parameter map, calls the shared MatchHttpApi, and in its callback turns success, empty
 * data and failure into different values, usually null for failure and an empty list for nothing
 * to show. Because the callbacks use MutableLiveData.setValue, they must be delivered on the main
 * thread.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.HotScoreBottomData;
import com.garneto.app1.baselib.api.entity.BasketFenChaBean;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.SingleScoreBean;
import com.garneto.app1.baselib.api.entity.Trend;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BBProAnalysisVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();

    /**
     * Holds a host-then-guest pair of Trend objects from getTrends. It is null after a failed
     * request, and an empty list when neither team has data or the body cannot be parsed.
     */
    public MutableLiveData<List<Trend>> panluData = new MutableLiveData<>();

    public MutableLiveData<List<HotScoreBottomData>> technicalData = new MutableLiveData<>();

    /**
     * After a usable reply this holds exactly two beans, host then guest. It is null on failure or
     * an empty reply, and an empty list when either team is missing.
     */
    public MutableLiveData<List<SingleScoreBean>> singleData = new MutableLiveData<>();

    public MutableLiveData<List<BasketFenChaBean>> fenChaData = new MutableLiveData<>();


    /**
     * Every fetch dereferences this, so it must be set before the first request.
     */
    private MatchTeamInfo matchTeamInfo;

    public BBProAnalysisVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A failed call sets null, while a null or empty success sets an empty list, so observers can
     * tell an error from having no rows. isAll is sent as the text "true" or "false" under fixed.
     */
    public void getFenChaData(boolean isAll, String matchCount) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchTeamInfo.getMatchId());
        map.put("limit", matchCount);
        map.put("fixed", String.valueOf(isAll));
        api.getBasketFenChaData(map, new ScopeCallback<List<BasketFenChaBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                fenChaData.setValue(null);
            }

            @Override
            public void onSuccess(List<BasketFenChaBean> list) {
                if (list != null && !list.isEmpty()) fenChaData.setValue(list);
                else fenChaData.setValue(new ArrayList<>());
            }
        });
    }

    public MatchTeamInfo getMatchTeamInfo() {
        return matchTeamInfo;
    }

    /**
     * Both a failed call and an empty success end as an empty list, because onSuccess routes empty
     * replies through onFailed, and the message passed there is never read. leagueId is always
     * sent as an empty string here.
     */
    public void getRecent(boolean isAll, String matchOption) {
        Map map = new HashMap<>();
        map.put("matchId", matchTeamInfo.getMatchId());
        map.put("limit", matchOption);
        map.put("leagueId", "");
        map.put("fixed", isAll + "");
        api.getHotScoreBottomList(map, new ScopeCallback<List<HotScoreBottomData>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                technicalData.setValue(new ArrayList<>());
            }

            @Override
            public void onSuccess(List<HotScoreBottomData> list) {
                if (list != null && !list.isEmpty()) {
                    technicalData.setValue(list);
                } else {
                    onFailed(-1, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * match_history fills the fixed parameter the way isAll does in the other fetches. A null or
     * empty reply goes through onFailed and publishes null.
     */
    public void getSingleScore(String matchOption, boolean match_history) {
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchTeamInfo.getMatchId());
        map.put("limit", matchOption);
        map.put("fixed", String.valueOf(match_history));
        api.getBasketSingleScoreData(map, new ScopeCallback<List<SingleScoreBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                singleData.setValue(null);
            }

            @Override
            public void onSuccess(List<SingleScoreBean> list) {
                if (list == null || list.isEmpty()) {
                    onFailed(-1, AppUtils.getString2(R.string.b_w));
                    return;
                }

                String id = matchTeamInfo.getHostTeamId();
                List<SingleScoreBean> singleScoreBeanList = new ArrayList<>();
                SingleScoreBean hostBean = null;
                SingleScoreBean guestBean = null;

                // Any bean whose team id is not the host id is taken as the guest, and if several
                // beans match one side the last one wins. Logo and name are overwritten from
                // matchTeamInfo, not taken from the reply. With host id "3" and a reply of [team
                // 7, team 3], the result is [team 3 bean, team 7 bean].
                for (SingleScoreBean singleScoreBean : list) {
                    if (singleScoreBean == null) {
                        continue;
                    }
                    if (id.equals(singleScoreBean.getTeamId())) {
                        singleScoreBean.setTeamLogo(matchTeamInfo.getHostTeamLogo());
                        singleScoreBean.setTeamName(matchTeamInfo.getHostTeamName());
                        hostBean = singleScoreBean;
                        continue;
                    }
                    singleScoreBean.setTeamLogo(matchTeamInfo.getGuestTeamLogo());
                    singleScoreBean.setTeamName(matchTeamInfo.getGuestTeamName());
                    guestBean = singleScoreBean;
                }
                // A pair needs both sides, so a reply covering one team publishes an empty list,
                // unlike the null used on failure.
                if (hostBean == null || guestBean == null) {
                    singleData.setValue(new ArrayList<>());
                    return;
                }
                singleScoreBeanList.add(hostBean);
                singleScoreBeanList.add(guestBean);

                singleData.setValue(singleScoreBeanList);
            }
        });
    }

    /**
     * The reply is a JSON object keyed by team id. leagueId carries the match's league only when
     * isSameLeague is true, otherwise an empty string, and dateOption goes out as size rather than
     * limit.
     */
    public void getTrends(String dateOption, boolean isAll, boolean isSameLeague) {
        Map map = new HashMap<>();
        map.put("matchId", matchTeamInfo.getMatchId());
        map.put("size", dateOption);
        if (isSameLeague) map.put("leagueId", matchTeamInfo.getLeagueId());
        else map.put("leagueId", "");
        map.put("fixed", isAll + "");
        api.getPLMath(map, new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                panluData.setValue(null);
            }

            @Override
            public void onSuccess(String json) {
                List<Trend> trendsList = new ArrayList<>();
                try {
                    JSONObject object = new JSONObject(json);
                    String id = matchTeamInfo.getHostTeamId();
                    // optString gives an empty string for a missing key, and Gson.fromJson returns
                    // null for empty input, so a team absent from the reply yields a null Trend
                    // below.
                    String hostJson = object.optString(id);
                    String id2 = matchTeamInfo.getGuestTeamId();
                    String guestJson = object.optString(id2);
                    Gson gson = new Gson();
                    Trend hostTrend = gson.fromJson(hostJson, Trend.class);
                    Trend guestTrend = gson.fromJson(guestJson, Trend.class);
                    // If only one team has data, the other slot is filled with a blank Trend so
                    // the list stays host first, guest second. With neither team present the list
                    // stays empty.
                    if (hostTrend != null || guestTrend != null) {
                        trendsList.add(hostTrend == null ? new Trend() : hostTrend);
                        trendsList.add(guestTrend == null ? new Trend() : guestTrend);
                    }
                    panluData.setValue(trendsList);
                } catch (Exception e) {
                    e.printStackTrace();
                    panluData.setValue(new ArrayList<>());
                }

            }
        });
    }

    public void setMatchTeamInfo(MatchTeamInfo matchTeamInfo) {
        this.matchTeamInfo = matchTeamInfo;
    }
}
