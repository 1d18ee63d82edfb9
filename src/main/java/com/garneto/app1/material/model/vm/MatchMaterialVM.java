/*
 * Pages through material items tied to a match, choosing an anchor-specific or a general endpoint
 * from MaterialParams.type, and separately checks whether a match has odds. MaterialParams is
 * created lazily and, when replaced, keeps the previous anchor id if the new one has none. hasOds
 * is only set to true, together with the match time, so a view gets nothing when odds are missing
 * or the request fails.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.information.data.MaterialParams;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.BeforePublishDetailBean;
import com.garneto.app1.material.model.entity.MaterialData;
import com.garneto.app1.material.model.entity.OddInfoBean;

import java.util.List;
import java.util.Map;

public class MatchMaterialVM extends LoadMoreVM<MaterialData> {

    private MaterialParams materialParams;

    public LiveDataWrap<Boolean> hasOds = new LiveDataWrap<>();

    private MaterialApi httpApi = new MaterialApi();

    public MatchMaterialVM(@NonNull Application application) {
        super(application);
    }

    public void getMatchOds(String matchId) {
        onScopeStart(httpApi.beforePublishGetDetail(matchId, new ApiCallback<BeforePublishDetailBean>() {

            @Override
            public void onSuccess(BeforePublishDetailBean item) {
                if (item != null) {
                    List<OddInfoBean> odList = item.getOds();
                    if (odList != null && !odList.isEmpty()) {
                        // Falls back to "" when the detail has no match, so the time sent with
                        // true may be empty.
                        String time = "";
                        if (item.getMatch() != null) {
                            time = item.getMatch().getMatchTime();
                        }
                        hasOds.setData(true, time);
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {

            }
        }));
    }

    public MaterialParams getMaterialParams() {
        // Lazy creation means load and the getters never see null here.
        if (materialParams == null) {
            materialParams = new MaterialParams();
        }
        return materialParams;
    }

    @Override
    protected void load() {
        Map<String, String> map = getParams();
        // 按类型选择请求
        if (getMaterialParams().getType() == 1) {
            // matchId goes through DefaultV in both branches, while anchorUserId is sent as
            // stored.
            map.put("matchId", DefaultV.defaultIfNullEmpty(getMaterialParams().getMatchId()));
            map.put("anchorUserId", getMaterialParams().getAnchorUserId());
            onScopeStart(httpApi.getAnchorMatchMaterial(map, getScopeCallback()));
        } else {
            map.put("matchId", DefaultV.defaultIfNullEmpty(getMaterialParams().getMatchId()));
            onScopeStart(httpApi.getMatchMaterial(map, getScopeCallback()));
        }

    }

    public void setMaterialParams(MaterialParams materialParams) {
        // A null argument is replaced by a fresh MaterialParams before the carry-over check.
        if (materialParams == null) {
            materialParams = new MaterialParams();
        }
        // 新参数没有主播id时沿用旧的主播id
        if (this.materialParams != null && StringUtils.isEmpty(materialParams.getAnchorUserId())
                && !StringUtils.isEmpty(this.materialParams.getAnchorUserId())) {
            // For example, if the previous anchor was "42" and the new params have an empty
            // anchor, the new params get "42"; the passed object itself is changed, so the caller
            // sees it too.
            materialParams.setAnchorUserId(this.materialParams.getAnchorUserId());
        }

        // Stored by reference, so later edits by the caller affect the following loads.
        this.materialParams = materialParams;
    }
}
