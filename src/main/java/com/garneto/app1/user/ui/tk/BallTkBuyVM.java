/*
 * Holds one LiveDataWrap for each server call that BallTkBuyActivity makes and forwards each
 * UserHttpApi result into it, setData on success and setError on failure, which the activity's
 * observers then receive. Each request object is handed to BaseViewModel's onScopeStart.
 */
package com.garneto.app1.user.ui.tk;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.ConfigData;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.user.data.OrderCloseEntity;
import com.garneto.app1.user.data.OrderEntity;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WalletRecordDetail;

import java.util.List;

public class BallTkBuyVM extends BaseViewModel {
    /**
     * Filled by getWalletDetail with the record for a numeric id, unlike the order calls, which
     * take string ids.
     */
    public LiveDataWrap<WalletRecordDetail> walletDetail = new LiveDataWrap<>();
    public LiveDataWrap<OrderEntity> orderQuery = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> orderClose = new LiveDataWrap<>();
    public LiveDataWrap<OrderCloseEntity> orderPaying = new LiveDataWrap<>();
    public LiveDataWrap<List<ConfigData>> qqList = new LiveDataWrap<>();

    private UserHttpApi api = new UserHttpApi();


    public BallTkBuyVM(@NonNull Application application) {
        super(application);

    }

    //获取订单信息
    public void queryPayOrder(String id) {
        // The server's failure message is passed on unchanged here, so the activity shows its own
        // error page text instead.
        onScopeStart(api.queryOrder(id, new ApiCallback<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity data) {
                orderQuery.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                orderQuery.setError(code, msg);
            }
        }));
    }

    //获取订单详情
    public void getWalletDetail(long id) {
        onScopeStart(api.getWalletDetail(id, new ApiCallback<WalletRecordDetail>() {
            @Override
            public void onSuccess(WalletRecordDetail data) {
                walletDetail.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                walletDetail.setError(code, msg);
            }
        }));
    }

    //正在支付的订单
    public void payingOrder(String id) {
        // An empty failure message is replaced with a generic network-error text before posting.
        onScopeStart(api.payingOrder(id, new ApiCallback<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {
                orderPaying.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                orderPaying.setError(code, TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
            }
        }));
    }

    //取消支付
    public void closeOrder(String id) {
        onScopeStart(api.closeOrder(id, new ApiCallback<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {
                orderClose.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Same fallback as payingOrder, so the activity's cancel toast never shows empty
                // text.
                orderClose.setError(code, TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
            }
        }));
    }

    /**
     * Posts only non-empty lists; a null or empty list and any failure post nothing, so the qqList
     * observer sees neither.
     */
    public void getWalletQQ() {
        onScopeStart(api.getContractQq(3, new ApiCallback<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> data) {
                if (data != null && data.size() != 0) {
                    qqList.setData(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }

}
