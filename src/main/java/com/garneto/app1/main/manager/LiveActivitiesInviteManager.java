/*
 * Shows a dialog that lists activity invites and lets the user claim an entry, open the activity
 * detail page or share the activity. The constructor takes the view model from the activity,
 * stores the banner info in it, builds the dialog and wires the listeners. Each list result from
 * the view model replaces the invite list and is pushed into the dialog. The host drives it
 * through show, refreshIf and dismissIf, and must call onDestroy, which sets a flag so that later
 * list results are ignored.
 */
package com.garneto.app1.main.manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.H5UrlConstant;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.sharesdk.ShareSdkParamBean;
import com.garneto.app1.common.sharesdk.ShareSdkUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.LiveActivitiesInviteVM;
import com.garneto.app1.main.widget.LiveActivitiesInviteDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动邀请信息
 */
public class LiveActivitiesInviteManager implements ILiveActivitiesManager {

    /**
     * Used as the lifecycle owner for the observers and as the context for navigation and sharing.
     */
    private FragmentActivity activity;
    private LiveActivitiesInviteDialog dialog;

    /**
     * Never null once a result arrives, because failures and null data both become an empty list,
     * so the dialog always gets a list.
     */
    private List<LiveActivitiesInvite> invites = new ArrayList<>();

    private LiveActivitiesInviteVM viewModel;
    /**
     * Checked first in the list observer, which stays bound to the activity and can still be
     * called after onDestroy.
     */
    private boolean destroyed = false;

    /**
     * Kept private so instances only come from the two-argument constructor, which sets activity,
     * viewModel and dialog.
     */
    private LiveActivitiesInviteManager() {
    }

    public LiveActivitiesInviteManager(FragmentActivity activity, CommonBannerInfo commonBannerInfo) {
        this.activity = activity;
        viewModel = AppUtils.getViewModel(activity, LiveActivitiesInviteVM.class);
        // The banner info must be stored before any share, because share() reads its link from
        // viewModel.getActivities().
        viewModel.setActivities(commonBannerInfo);
        dialog = new LiveActivitiesInviteDialog(activity);
        // Runs last because it uses both viewModel and dialog.
        bindListeners();
    }

    private void openDetail() {
        if (activity != null && !activity.isFinishing()) {
            //跳转活动详情
            WebActivity.start(activity, H5UrlConstant.getActivitiesDetailUrl(), "活动详情", true, -1);
        }
    }

    private void bindListeners() {
        // Requests the list, then observes listData on the activity so each result is handled
        // below.
        viewModel.getDataList();
        viewModel.listData.observe(activity, new Observer<LiveDataResult<List<LiveActivitiesInvite>>>() {
            @Override
            public void onChanged(LiveDataResult<List<LiveActivitiesInvite>> liveDataResult) {
                if (destroyed) {
                    return;
                }
                if (liveDataResult == null || activity == null || activity.isFinishing()) {
                    return;
                }
                // Both a failed result and a successful one with null data end as an empty list,
                // so a failed refresh clears the dialog instead of keeping stale entries.
                if (liveDataResult.isSucceeded()) {
                    //有数据
                    invites = liveDataResult.getData();
                    if (invites == null) {
                        invites = new ArrayList<>();
                    }
                } else {
                    //无数据
                    invites = new ArrayList<>();
                }

                refreshDialog();
            }
        });
        dialog.setOnDetailClickListener(new LiveActivitiesInviteDialog.OnDetailClickListener() {
            @Override
            public void onClick() {
                openDetail();
            }
        });
        dialog.setOnShareClickListener(new LiveActivitiesInviteDialog.OnShareClickListener() {
            @Override
            public void onClick() {
                share();
            }
        });
        dialog.setOnItemChildClickListener(new LiveActivitiesInviteDialog.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // Any exception here, such as a bad position or a failed cast, is printed and
                // swallowed so the click does nothing.
                try {
                    int viewId = view.getId();
                    if (R.id.tvReceive == viewId) {
                        //领取按钮
                        LiveActivitiesInvite item = (LiveActivitiesInvite) adapter.getData().get(position);
                        // Only status "1" (unclaimed) sends a claim; a tap on any other status is
                        // ignored.
                        if (item != null && "1".equals(item.getStatus())) {
                            //未领取，才可以领取
                            view.setEnabled(false);
                            viewModel.getDataReceive(item.getActivityId(), item.getId(), new LifecycleCallback<String>(activity) {
                                @Override
                                public void onFailed(int i, String s) {
                                    view.setEnabled(true);
                                    // An empty server message falls back to a generic
                                    // network-failure text.
                                    ToastUtils.show(TextUtils.isEmpty(s) ? "网络出了小差，连接失败~" : s);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    view.setEnabled(true);
                                    ToastUtils.show("领取成功");

                                    // Marks the item as claimed locally instead of fetching again.
                                    // The index is looked up afresh because the adapter's data may
                                    // have been replaced since the click; then indexOf gives -1
                                    // and no row is redrawn.
                                    item.setStatus("2");//已领取
                                    int index = adapter.getData().indexOf(item);
                                    if (index >= 0) {
                                        adapter.notifyItemChanged(index);
                                    }

                                    //通知数据变化
                                    LiveEventBus.get("KEY_LIVE_ACTIVITIES_INVITE_DATA_CHANGE_", Intent.class).post(new Intent());
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshDialog() {
        // Pushes the current list, which is possibly empty, into the dialog.
        if (dialog != null) {
            dialog.setInvites(invites);
        }
    }

    private void share() {
        if (activity != null && !activity.isFinishing()) {
            // A logged-out user is sent to the login screen and the share stops; they must tap
            // share again after logging in.
            if (!LoginManager.isLogin()) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity")
                        .navigation(activity);
                return;
            }
            String appName = AppUtils.getAppName();
            // The app name fills the string resource twice. The same text is used as both title
            // and content, and the banner link is used for both link arguments.
            String resourceStr = AppUtils.getFormattedString(R.string.c_h,appName,appName);
            StringBuilder builder = new StringBuilder();
            builder.append(resourceStr + "分" + StringChartEncrypt.hb + "，撩主播");
            ShareSdkParamBean shareParam = new ShareSdkParamBean(builder.toString(), viewModel.getActivities().getLink(),
                    builder.toString(), "", viewModel.getActivities().getLink(), "0", "5");
            ShareSdkUtils.share(activity, shareParam);
        }
    }

    @Override
    public void show() {
        
        if (dialog != null) {
            // Opens with the cached invites first, then fetches; the observer swaps in the new
            // list when it arrives.
            dialog.show();
            refreshDialog();
            viewModel.getDataList();
        }
    }

    @Override
    public void dismissIf(boolean isNeed) {
        if (isNeed) {
            dismissDialog();
        }
    }

    @Override
    public void refreshIf(boolean isNeed) {
        if (isNeed) {
            // Only fetches again; it neither opens nor closes the dialog.
            viewModel.getDataList();
        }
    }

    public void dismissDialog() {
        // Calling it on a dialog that is not showing does nothing, so it is safe to call
        // repeatedly.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The flag is set before dismissing, so any result delivered afterwards is dropped.
        destroyed = true;
        dismissDialog();
    }
}
