/*
 * Gathers the purse balance, whether the account lists of type 1 and type 2 are non-empty, and
 * whether the logged-in user has a qualifying identity. The four requests are independent, each
 * started via onScopeStart and reported into its own LiveDataWrap, so they can be issued in any
 * order. The identity check never reports an error; every failure is turned into false.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.PurseData;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.WdAccount;

import java.util.List;

public class WdVM extends BaseViewModel {
    private UserHttpApi httpApi;

    public LiveDataWrap<PurseData> purseData;
    public LiveDataWrap<Boolean> hasAliPayData;
    public LiveDataWrap<Boolean> hasBankData;
    public LiveDataWrap<Boolean> userIdentity;

    public WdVM(@NonNull Application application) {
        super(application);
        httpApi = new UserHttpApi();
        purseData = new LiveDataWrap<>();
        hasAliPayData = new LiveDataWrap<>();
        hasBankData = new LiveDataWrap<>();
        userIdentity = new LiveDataWrap<>();
    }

    public void getAliPayList() {
        onScopeStart(httpApi.getWdAccountList(1, new ApiCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> data) {
                // Only the presence of accounts is kept: null or an empty list gives false, and
                // the entries themselves are dropped.
                boolean hasData = (data != null && !data.isEmpty());
                hasAliPayData.setData(hasData);
            }

            @Override
            public void onFailed(int code, String msg) {
                hasAliPayData.setError(code, msg);
            }
        }));
    }

    public void getBankList() {
        onScopeStart(httpApi.getWdAccountList(2, new ApiCallback<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> data) {
                boolean hasData = (data != null && !data.isEmpty());
                hasBankData.setData(hasData);
            }

            @Override
            public void onFailed(int code, String msg) {
                hasBankData.setError(code, msg);
            }
        }));
    }

    public void getUserIdentity() {
        // The uid comes from LoginManager, so this checks the signed-in user rather than a
        // passed-in id.
        onScopeStart(httpApi.getUserIdentity(LoginManager.getUid2(), new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                // A user qualifies if data is present and any of three flags holds:
                // getIsProphecyAuthor() equal to 1, isAuthor() or isAnchor(). For example, a value
                // of 2 for the first flag with the other two false does not qualify.
                boolean result = (data != null && (data.getIsProphecyAuthor() == 1 || data.isAuthor() || data.isAnchor()));
                if (result) {
                    userIdentity.setData(true);
                } else {
                    // A non-qualifying user goes through onFailed, which turns it into false, the
                    // same as a network failure.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                userIdentity.setData(false);
            }
        }));
    }

    public void getUserMoney() {
        onScopeStart(httpApi.getConsumerPurseData(new ApiCallback<PurseData>() {
            @Override
            public void onSuccess(PurseData data) {
                purseData.setData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                purseData.setError(code, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.k_ne) : msg);
            }
        }));
    }
}
