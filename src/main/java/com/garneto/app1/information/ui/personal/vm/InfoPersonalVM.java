/*
 * Backs a personal profile screen by sending follow and unfollow requests, fetching user info and
 * report reasons, and submitting reports. Each request is built by one of two HTTP API objects and
 * handed to onScopeStart from BaseViewModel. Fetch callbacks push data, or an error code and
 * message, into public LiveDataWrap holders that the UI observes. Follow results go straight to a
 * callback supplied by the caller, and report results only show toasts.
 */
package com.garneto.app1.information.ui.personal.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.entity.LiveDataResult;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.PersonalInfo;
import com.garneto.app1.information.http.InforMationHttpApi;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.entity.Response;

public class InfoPersonalVM extends BaseViewModel {

    /**
     * Used for user info, report reasons and reporting, while follow and unfollow go through
     * inforMationHttpApi instead.
     */
    private PersonalHttpApi httpApi = new PersonalHttpApi();
    private InforMationHttpApi inforMationHttpApi = new InforMationHttpApi();

    public MutableLiveData<LiveDataResult> followData = new MutableLiveData<>();

    /**
     * Filled by updateUserInfo, while loadUserInfo fills loadUserInfoResult. Both run the same
     * getUserInfo request, so the separate holders only let an observer tell which call produced a
     * result.
     */
    public LiveDataWrap<PersonalInfo> updateUserInfoResult = new LiveDataWrap<>();
    public LiveDataWrap<PersonalInfo> loadUserInfoResult = new LiveDataWrap<>();

    /**
     * Receives the list from getReportReason, or the error code and message on failure.
     */
    public LiveDataWrap<List<ReportAuthorReason>> getReportReasonResult = new LiveDataWrap<>();

    public InfoPersonalVM(@NonNull Application application) {
        super(application);
    }


    /**
     * isFocus chooses the request: true follows userId and false cancels the follow. The caller's
     * callback is passed through unchanged, so no LiveData in this class is updated.
     */
    public void attentionAction(int userId, boolean isFocus, ApiCallback callback) {
        if (isFocus) {
            onScopeStart(inforMationHttpApi.followPost(userId, callback));
        } else {
            onScopeStart(inforMationHttpApi.cancelFollowPost(userId, callback));
        }
    }

    /**
     * Returns def when json is null or key is empty. It also returns def when org.json throws,
     * which happens for a missing key or a value that cannot be read as a number. A numeric string
     * such as "5" still yields 5. The result is null only when def is null.
     */
    public
    @Nullable
    Integer getInt(@Nullable JSONObject json, @NonNull String key, @Nullable Integer def) {
        if (json == null || TextUtils.isEmpty(key)) return def;
        try {
            return json.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return def;
    }

    public void getReportReason() {
        onScopeStart(httpApi.getReportReasons(new ApiCallback<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                getReportReasonResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String error) {
                getReportReasonResult.setError(errorCode, error);
            }
        }));
    }


    public void loadUserInfo(String userId) {
        onScopeStart(httpApi.getUserInfo(userId, new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                loadUserInfoResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String error) {
                loadUserInfoResult.setError(errorCode, error);
            }
        }));
    }

    /**
     * The reason text and the reason id are both sent, and the target id is sent as a string. The
     * success toast shows only when getCode() returns 200. Any other value shows no toast at all.
     */
    public void reportAuthorOrPost(ReportAuthorReason reason, int id) {
        onScopeStart(httpApi.report(reason.getReason(), String.valueOf(id), reason.getId(), 0,
                new ApiCallback<Response>() {
                    @Override
                    public void onSuccess(Response data) {
                        if (data.getCode() == 200) {
                            ToastUtils.show(AppUtils.getString2(R.string.report_success));
                        }
                    }

                    // Any failure shows the failure toast, whatever errorCode and error contain.
                    @Override
                    public void onFailed(int errorCode, String error) {
                        ToastUtils.show(AppUtils.getString2(R.string.report_failed));
                    }
                }));
    }

    public void updateUserInfo(String userId) {
        onScopeStart(httpApi.getUserInfo(userId, new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data) {
                updateUserInfoResult.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String error) {
                updateUserInfoResult.setError(errorCode, error);
            }
        }));
    }

}
