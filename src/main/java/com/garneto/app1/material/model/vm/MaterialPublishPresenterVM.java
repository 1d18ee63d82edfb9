/*
 * Supports material publishing: fetches match details for a set of match ids, loads the publish
 * rules and submits a publish request, posting each result as a LiveDataResult. The two match-info
 * methods send one request per id and use the counter matchSize to post the collected list once,
 * after the last callback, whatever the order of responses. Matches without match info or odds are
 * dropped rather than failing the batch. Both batch methods share matchInfoList and matchSize, so
 * starting a batch replaces the list and count that callbacks of a still-pending batch would use.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.material.model.entity.MatchInfoBean;
import com.garneto.app1.material.model.entity.MaterialPublishMatchViewModel;
import com.garneto.app1.material.model.entity.MaterialPublishReqBody;
import com.garneto.app1.material.model.entity.MaterialPublishRule;
import com.garneto.app1.material.model.entity.OddInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MaterialPublishPresenterVM extends BaseViewModel {
    private final MaterialApi httpApi = new MaterialApi();
    public MutableLiveData<LiveDataResult<List<MaterialPublishMatchViewModel>>> matchInfoData = new MutableLiveData<>();
    /**
     * Matches collected for the current batch, in response order rather than id order. Each batch
     * assigns a new list, so a list already posted is not changed by a later batch.
     */
    private List<MaterialPublishMatchViewModel> matchInfoList = new ArrayList<>();
    /**
     * Requests still outstanding in the current batch; each callback decrements it once, and the
     * list is posted when it reaches 0.
     */
    private int matchSize = 0;

    public MutableLiveData<LiveDataResult<List<MaterialPublishMatchViewModel>>> matchInfoChangeData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<String>> publishResponse = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<MaterialPublishRule>> publishRuleResponse = new MutableLiveData<>();

    public MaterialPublishPresenterVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Counts one finished request of a getMatchInfoChange batch, and the last one posts the list
     * to matchInfoChangeData. Example: with 3 ids where the second fails, the list holding the
     * other two is posted on the third callback.
     */
    private void onMatchInfoChangeReqBack() {
        matchSize--;
        if (matchSize == 0) {
            LiveDataResult<List<MaterialPublishMatchViewModel>> dataResult = new LiveDataResult<>();
            dataResult.setData(matchInfoList);
            matchInfoChangeData.setValue(dataResult);
        }
    }

    /**
     * Same countdown for getMatchInfo batches, posting to matchInfoData. If every request fails,
     * an empty list is still posted as data.
     */
    private void onMatchInfoReqBack() {
        matchSize--;
        if (matchSize == 0) {
            LiveDataResult<List<MaterialPublishMatchViewModel>> dataResult = new LiveDataResult<>();
            dataResult.setData(matchInfoList);
            matchInfoData.setValue(dataResult);
        }
    }

    /**
     * A null or empty id list only clears matchInfoList and posts nothing, leaving matchSize
     * untouched.
     */
    public void getMatchInfo(List<String> matchIds) {
        matchInfoList = new ArrayList<>();
        if (matchIds == null) return;
        if (matchIds.isEmpty()) return;

        matchSize = matchIds.size();

        for (int i = 0; i < matchSize; i++) {
            String id = matchIds.get(i);
            onScopeStart(httpApi.getMaterialPublishMatchInfo(id, new ApiCallback<MaterialPublishMatchViewModel>() {
                @Override
                public void onFailed(int errCode, String errMsg) {
                    onMatchInfoReqBack();
                }

                @Override
                public void onSuccess(MaterialPublishMatchViewModel materialPublishMatchViewModel) {

                    if (materialPublishMatchViewModel != null) {
                        MatchInfoBean match = materialPublishMatchViewModel.getMatch();
                        List<OddInfoBean> collect = materialPublishMatchViewModel.getOds();
                        // An entry is kept only with non-null match info and at least one odds
                        // entry; anything else is left out of the posted list.
                        if (((match != null)) && ((collect != null) && (collect.size() != 0))) {

                            matchInfoList.add(materialPublishMatchViewModel);
                        } else {
                            // onFailed already counts this request
                            onFailed(0, "暂无数据");
                            return;
                        }

                    } else {
                        onFailed(0, "暂无数据");
                        return;
                    }

                    onMatchInfoReqBack();
                }
            }));
        }
    }

    /**
     * Same per-id fetch and filtering as getMatchInfo, but the finished list goes to
     * matchInfoChangeData instead of matchInfoData.
     */
    public void getMatchInfoChange(List<String> matchIds) {
        matchInfoList = new ArrayList<>();
        if (matchIds == null) return;
        if (matchIds.isEmpty()) return;

        matchSize = matchIds.size();

        for (int i = 0; i < matchSize; i++) {
            String id = matchIds.get(i);
            onScopeStart(httpApi.getMaterialPublishMatchInfo(id, new ApiCallback<MaterialPublishMatchViewModel>() {
                @Override
                public void onFailed(int errCode, String errMsg) {
                    onMatchInfoChangeReqBack();
                }

                @Override
                public void onSuccess(MaterialPublishMatchViewModel materialPublishMatchViewModel) {

                    if (materialPublishMatchViewModel != null) {
                        MatchInfoBean match = materialPublishMatchViewModel.getMatch();
                        List<OddInfoBean> collect = materialPublishMatchViewModel.getOds();
                        if (((match != null)) && ((collect != null) && (collect.size() != 0))) {

                            matchInfoList.add(materialPublishMatchViewModel);
                        } else {
                            // onFailed already counts this request
                            onFailed(0, "暂无数据");
                            return;
                        }

                    } else {
                        onFailed(0, "暂无数据");
                        return;
                    }

                    onMatchInfoChangeReqBack();
                }
            }));
        }
    }


    /**
     * Posts the rule body as data even when it is null; failures keep the server's code and
     * message.
     */
    public void getPublishRule() {
        onScopeStart(httpApi.getMaterialPublishRule(new ApiCallback<MaterialPublishRule>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<MaterialPublishRule> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, errMsg);
                publishRuleResponse.setValue(dataResult);
            }

            @Override
            public void onSuccess(MaterialPublishRule body) {
                LiveDataResult<MaterialPublishRule> dataResult = new LiveDataResult<>();
                dataResult.setData(body);
                publishRuleResponse.setValue(dataResult);
            }
        }));
    }

    /**
     * Submits the publish body and posts either the returned string or the server's error code and
     * message to publishResponse.
     */
    public void postPublish(MaterialPublishReqBody body) {
        onScopeStart(httpApi.postMaterialPublish(body, new ApiCallback<String>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                LiveDataResult<String> dataResult = new LiveDataResult<>();
                dataResult.setError(errCode, errMsg);
                publishResponse.setValue(dataResult);
            }

            @Override
            public void onSuccess(String body) {
                LiveDataResult<String> dataResult = new LiveDataResult<>();
                dataResult.setData(body);
                publishResponse.setValue(dataResult);
            }
        }));
    }
}
