/*
 * Loads one page of invite records at a time and publishes the outcome on matchData.
 * loadVisitRecord asks for the given page with a fixed size of 50. It wraps the response in a new
 * LiveDataResult, either as data or as an error whose empty message falls back to the string
 * resource k_nz.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.data.VisitorRecord;

public class InviteRecordVM extends BaseViewModel {

    private UserHttpApi userHttpApi;
    /**
     * The page size sent with every request; the page number itself comes from the caller.
     */
    protected int pageSize = 50;
    public InviteRecordVM(@NonNull Application application) {
        super(application);
        userHttpApi = new UserHttpApi();
    }

    public MutableLiveData<LiveDataResult<VisitorRecord>> matchData = new MutableLiveData<>();

    public void loadVisitRecord(int page, boolean refresh) {
        onScopeStart(userHttpApi.getInviteRecord(pageSize,page, new ApiCallback<VisitorRecord>() {
            @Override
            public void onSuccess(VisitorRecord bean) {
                if (matchData == null)
                    return;

                LiveDataResult<VisitorRecord> responseResult = new LiveDataResult<>();
                responseResult.setData(bean);
                // Each response replaces the previous value, so an observer that shows several
                // pages must keep the earlier ones itself.
                matchData.setValue(responseResult);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (matchData == null)
                    return;
                LiveDataResult<VisitorRecord> responseResult = new LiveDataResult<>();
                responseResult.setError(errorCode, TextUtils.isEmpty(errorMsg) ? AppUtils.getString2(R.string.k_nz) : errorMsg);
                matchData.setValue(responseResult);
            }
        }));
    }
}
