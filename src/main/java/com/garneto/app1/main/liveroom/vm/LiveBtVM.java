/*
 * Backs the bt feature of a live room with three requests: the balance, the info list for a user
 * and room, and a commit that sends a gift count to an anchor. Each request has its own
 * LiveDataWrap, and every callback builds a LiveDataResult by hand and sets it with setValue,
 * marking success explicitly. A null body on success is turned into a failure, and failures carry
 * the given code with a default message when the description is empty.
 */
package com.garneto.app1.main.liveroom.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.entity.BtBalance;
import com.garneto.app1.baselib.data.live.data.entity.BtInfo;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.List;

public class LiveBtVM extends BaseViewModel {
    private LiveHttpApi liveHttpApi = new LiveHttpApi();

    public LiveDataWrap<BtBalance> btBalanceResult = new LiveDataWrap<>();
    public LiveDataWrap<BtBalance> btCommitResult = new LiveDataWrap<>();
    public LiveDataWrap<List<BtInfo>> btInfoListResult = new LiveDataWrap<>();

    public LiveBtVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A null balance calls onFailed(-1, ""), so observers see code -1 with the default message
     * rather than a null.
     */
    public void getLiveBtBalance() {
        liveHttpApi.getLiveBtBalance(new ScopeCallback<BtBalance>(this) {
            @Override
            public void onSuccess(BtBalance data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                // Success is flagged with setSucceeded(true) so observers that check isSucceeded
                // accept the data.
                LiveDataResult<BtBalance> result = new LiveDataResult<>();
                result.setData(data);
                result.setSucceeded(true);
                btBalanceResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String desc) {
                LiveDataResult<BtBalance> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(desc) ? "网络异常,请稍后再试" : desc);
                btBalanceResult.setValue(result);
            }
        });
    }

    /**
     * Follows the balance pattern but publishes to btInfoListResult; an empty list still counts as
     * success.
     */
    public void getLiveBtInfoList(String userId, String liveRoomId) {
        liveHttpApi.getLiveBtInfoList(userId, liveRoomId, new ScopeCallback<List<BtInfo>>(this) {

            @Override
            public void onSuccess(List<BtInfo> data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<List<BtInfo>> result = new LiveDataResult<>();
                result.setData(data);
                result.setSucceeded(true);
                btInfoListResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String desc) {
                LiveDataResult<List<BtInfo>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(desc) ? "网络异常,请稍后再试" : desc);
                btInfoListResult.setValue(result);
            }
        });
    }


    /**
     * The commit response is a BtBalance, published on btCommitResult apart from btBalanceResult
     * so observers can tell a commit from a balance query.
     */
    public void commitBt(String anchorId, int businessGiftId, int giftNum) {
        liveHttpApi.commitBt(anchorId, businessGiftId, giftNum, new ScopeCallback<BtBalance>(this) {


            @Override
            public void onSuccess(BtBalance data) {
                if (data == null) {
                    onFailed(-1, "");
                    return;
                }
                LiveDataResult<BtBalance> result = new LiveDataResult<>();
                result.setData(data);
                result.setSucceeded(true);
                btCommitResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String desc) {
                LiveDataResult<BtBalance> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(desc) ? "网络异常,请稍后再试" : desc);
                btCommitResult.setValue(result);
            }
        });
    }
}
