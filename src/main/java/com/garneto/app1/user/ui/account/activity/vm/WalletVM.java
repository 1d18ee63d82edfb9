/*
 * Supplies the wallet screen with the current balance, the recharge on/off switch, the list of
 * wallet tabs and the result of placing a recharge order. Each method fires one UserHttpApi
 * request via onScopeStart and publishes a LiveDataResult to its own field. Not every outcome is
 * published: a failed or null balance leaves amountData untouched, while a failed switch request
 * is published as false. The switch value is also written to SpUtil under "SP_ShowRecharge".
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.Amount;
import com.garneto.app1.user.data.RechargeEntity;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WalletTabList;

import java.util.ArrayList;
import java.util.List;

public class WalletVM extends BaseViewModel {
    private UserHttpApi userHttpApi;
    /**
     * Results of produceOrder; every result, success or failure, is tagged with the channel id
     * that was passed to produceOrder.
     */
    public MutableLiveData<LiveDataResult<RechargeEntity>> liveData;
    public MutableLiveData<LiveDataResult<Amount>> amountData;
    public MutableLiveData<LiveDataResult<Boolean>> payswitchdata;
    public LiveDataWrap<List<WalletTabList>> tabList;

    public WalletVM(@NonNull Application application) {
        super(application);
        userHttpApi = new UserHttpApi();
        liveData = new MutableLiveData<>();
        amountData = new MutableLiveData<>();
        payswitchdata = new MutableLiveData<>();
        tabList = new LiveDataWrap<>();
    }

    public void getCurrentAmount() {
        onScopeStart(userHttpApi.getCurAmount(new ApiCallback<Amount>() {
            @Override
            public void onSuccess(Amount data) {
                // A null balance and a failure both emit nothing, so observers keep whatever
                // amountData held before.
                if (data != null) {
                    LiveDataResult<Amount> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setData(data);
                    amountData.setValue(liveDataResult);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }

    public void getPaySwitch() {
        onScopeStart(userHttpApi.getPaySwichInfo(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LiveDataResult<Boolean> result = new LiveDataResult<>();
                result.setData(data);
                // The flag is stored before posting; postValue, unlike setValue, may be called off
                // the main thread and delivers to observers later on it.
                SpUtil.put("SP_ShowRecharge", data);
                payswitchdata.postValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<Boolean> result = new LiveDataResult<>();
                // A failed request counts as switched off: false is both stored and posted as
                // data, never as an error.
                result.setData(false);
                SpUtil.put("SP_ShowRecharge", false);
                payswitchdata.postValue(result);
            }
        }));
    }

    public void getWalletList() {
        onScopeStart(userHttpApi.getWalletList(new ApiCallback<List<WalletTabList>>() {
            @Override
            public void onSuccess(List<WalletTabList> data) {
                // A null or empty list is turned into an error with code -1 and the k_nt message
                // via onFailed.
                if (data != null && data.size() > 0) {
                    LiveDataResult<List<WalletTabList>> list = new LiveDataResult<>();
                    List<WalletTabList> tabs = new ArrayList<>();
                    for (WalletTabList tabData : data) {
                        // Only tabs whose open-client value contains "1" are kept; if none match,
                        // success is still reported with an empty list.
                        if (tabData.getOpenClient().contains("1")) {
                            tabs.add(tabData);
                        }
                    }
                    list.setSucceeded(true);
                    list.setData(tabs);
                    tabList.setValue(list);
                } else {
                    onFailed(-1, AppUtils.getString2(R.string.k_nt));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<WalletTabList>> list = new LiveDataResult<>();
                list.setSucceeded(false);
                list.setError(code, msg);
                tabList.setValue(list);
            }
        }));
    }

    public void produceOrder(String amount, int channelid, String payChlmodeCode, String cardNumber) {
        onScopeStart(userHttpApi.recharge(amount, channelid, payChlmodeCode, cardNumber, new ApiCallback<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity data) {
                if (data != null) {
                    // Only a retCode of exactly "SUCCESS" counts; any other code, including null,
                    // gives an error carrying retMsg.
                    if ("SUCCESS".equals(data.getRetCode())) {
                        LiveDataResult<RechargeEntity> liveDataResult = new LiveDataResult<>();
                        liveDataResult.setTag(channelid);
                        liveDataResult.setData(data);
                        liveData.setValue(liveDataResult);
                    } else {
                        LiveDataResult<RechargeEntity> liveDataResult = new LiveDataResult<>();
                        // Integer.MIN_VALUE marks a rejection reported inside a response body,
                        // distinct from the -1 used below for a null body.
                        liveDataResult.setError(Integer.MIN_VALUE, data.getRetMsg());
                        liveDataResult.setTag(channelid);
                        liveData.setValue(liveDataResult);
                    }
                } else {
                    LiveDataResult<RechargeEntity> liveDataResult = new LiveDataResult<>();
                    liveDataResult.setError(-1, AppUtils.getString2(R.string.k_nx));
                    liveDataResult.setTag(channelid);
                    liveData.setValue(liveDataResult);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RechargeEntity> liveDataResult = new LiveDataResult<>();
                liveDataResult.setError(code, msg);
                liveDataResult.setTag(channelid);
                liveData.setValue(liveDataResult);
            }
        }));
    }
}
