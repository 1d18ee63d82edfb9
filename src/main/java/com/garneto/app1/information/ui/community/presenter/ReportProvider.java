/*
 * Handles content reporting for the router interface. showReportDialog binds an activity, builds
 * the TipOffDialog and fetches the report reasons. showReport then opens the dialog for a given id
 * and type, but only once reasons are loaded. Choosing a reason either submits the report or sends
 * a logged-out user to login. The activity, dialog, id and type are shared fields, so
 * showReportDialog must come first and onDestroy clears both references. Requests are sent only
 * when the activity is a LifecycleOwner.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.widget.DialogInterface;
import com.garneto.app1.information.R;
import com.garneto.app1.information.http.PersonalHttpApi;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.information.ui.personal.bean.community.ReportAuthorReason;
import com.garneto.app1.information.widget.TipOffDialog;
import com.garneto.app1.routerApi.IReportProvider;

import java.util.List;

import rxhttp.wrapper.entity.Response;

/**
 * Callers look up this provider through the router by this path.
 */
@Route(path = "/INFORMATION/ireport_provider")
public class ReportProvider implements IReportProvider {

    private PersonalHttpApi personalApi = new PersonalHttpApi();
    private TipOffDialog reportDialog;
    private String reportId;
    private int reportType;
    private Activity activity;

    /**
     * Reasons are applied only when the list is non-empty, and failures are ignored. A dialog
     * without reasons makes showReport show a toast and fetch again.
     */
    private void loadReportReasons() {
        if (personalApi != null) {
            if (activity != null) {
                if (activity instanceof LifecycleOwner) {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
                    // The callback is bound to the activity's lifecycle.
                    personalApi.getReportReasons(new LifecycleCallback<List<ReportAuthorReason>>(lifecycleOwner) {
                        @Override
                        public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                            if (reportAuthorReasons == null) return;
                            if (reportAuthorReasons.size() == 0) return;
                            if (reportDialog != null) {
                                reportDialog.setReasons(reportAuthorReasons);
                            }
                        }

                        @Override
                        public void onFailed(int i, String s) {
                        }
                    });
                }
            }
        }
    }

    /**
     * item must be non-null, since its reason and id are read directly. reportId and reportType
     * come from the fields stored by the last successful showReport call.
     */
    public void submitReport(ReportAuthorReason item, String reportId, int reportType) {
        if (personalApi != null) {
            if (activity != null) {
                if (activity instanceof LifecycleOwner) {
                    personalApi.reportAuthor(item.getReason(), reportId, item.getId(), reportType, new LifecycleCallback<Response>((LifecycleOwner) activity) {
                        @Override
                        public void onFailed(int i, String s) {
                            // Uses the same message string that showReport shows when no reasons
                            // are loaded.
                            ToastUtils.show(AppUtils.getString(R.string.o_2));
                        }

                        @Override
                        public void onSuccess(Response response) {
                            // The success toast appears when response.getCode() is 200, or whenever
                            // reportType is 7, whatever the code.
                            if (response.getCode() == 200 || reportType == 7) {
                                ToastUtils.show(AppUtils.getString(R.string.d_3));
                            }
                        }
                    });
                }
            }

        }
    }


    @Override
    public void init(Context context) {

    }

    @Override
    public void showReportDialog(Activity activity) {
        // A null activity is ignored. Each call replaces the stored activity and creates a new
        // dialog, discarding the old one.
        if (activity == null) return;
        this.activity = activity;
        reportDialog = new TipOffDialog(activity);
        reportDialog.setOnItemClickListener(new DialogInterface<ReportAuthorReason>() {
            @Override
            public void onItemClick(ReportAuthorReason item, int position) {
                try {
                    // The dialog closes before either branch runs.
                    reportDialog.dismiss();
                    // A missing user record counts as logged out, so the report is not sent and
                    // the user is sent to login.
                    if (LoginManager.getUserInfo() == null) {
                        NavigateToDetailUtil.toLogin(activity);
                    } else {
                        submitReport(item, reportId, reportType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Reasons are fetched after the click listener is set, into the dialog just created.
        loadReportReasons();
    }

    @Override
    public void showReport(String reportId, int reportType) {
        try {
            // Does nothing if showReportDialog has not been called or the id is empty.
            if (reportDialog != null) {
                if (!TextUtils.isEmpty(reportId)) {
                    // With no reasons loaded, the method only shows a toast and fetches again. The
                    // dialog does not open by itself once the fetch completes, so showReport must
                    // be called again.
                    if (reportDialog.getReasons() == null || reportDialog.getReasons().isEmpty()) {
                        ToastUtils.show(AppUtils.getString(R.string.o_2));
                        loadReportReasons();
                    } else {
                        // The id and type are stored only when the dialog is about to show, so the
                        // pick handler submits them.
                        this.reportId = reportId;
                        this.reportType = reportType;
                        reportDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the activity makes later load and submit calls do nothing until
        // showReportDialog binds a new one.
        activity = null;
        if (reportDialog != null) {
            reportDialog.dismiss();
            reportDialog = null;
        }
    }

    /**
     * Reacts to a Boolean result: false opens the publish screen using the activity field as the
     * navigation context, and true shows a toast. It is built with a null lifecycle owner, and its
     * activity field must be set before a result arrives.
     */
    static class PublishIfNotFrozenCallback extends LifecycleCallback<Boolean> {
        Activity activity;

        protected PublishIfNotFrozenCallback() {
            super(null);
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            if (!aBoolean) {
                // Passes circleId as -1 to the publish screen.
                ARouter.getInstance().build("/LIVE/AnchorPublishActivity").withLong("circleId", -1L).navigation(activity);
            } else {
                ToastUtils.show(AppUtils.getString(R.string.o_6));
            }
        }

        @Override
        public void onFailed(int i, String s) {

        }
    }
}
