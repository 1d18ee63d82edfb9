/*
 * Runs the "apply to become an anchor" flow and is registered with ARouter under its route path.
 * init stores the Context that every later navigation passes to ARouter, so it must run before
 * applyAnchor can open any screen. applyAnchor first asks the AnchorApplyInfoHelper singleton
 * whether the user is already an anchor. If so, it opens a download page. If not, it asks
 * LiveHttpApi for the application state and opens either the H5 application form or the result
 * screen. checkAnchorApply hands the same anchor check to an outside caller.
 * createChatAdminManager builds a MatchChatAdminManager for a live room.
 */
package com.garneto.app1.main.anchor.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.garneto.app1.base.event.IChatAdminManager;
import com.garneto.app1.base.event.LiveChatAdminEventListener;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.utils.AnchorConstant;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.information.helper.AnchorApplyInfoHelper;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.manager.MatchChatAdminManager;
import com.garneto.app1.routerApi.IAnchorApplyProvider;
import com.garneto.app1.skin.ServiceSettingManager;

@Route(path = "/LIVE/AnchorApplyProvider")
public class AnchorApplyProvider implements IAnchorApplyProvider {
    /**
     * Used as the navigation context for both ARouter screens opened here; it stays null until
     * init is called.
     */
    private Context context;
    private LiveHttpApi liveApi = new LiveHttpApi();
    /**
     * 初始化
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 刷新申请信息
     */
    @Override
    public void refreshApplyInfo(LifecycleOwner lifecycleOwner) {
        // Only binds the shared helper to the given owner; any refresh work happens inside
        // AnchorApplyInfoHelper.
        AnchorApplyInfoHelper.getInstance().bind(lifecycleOwner);
    }

    /**
     * 检查申请状态
     */
    @Override
    public void applyAnchor(LifecycleOwner owner) {
        AnchorApplyInfoHelper.getInstance().checkAnchor(new AnchorApplyInfoHelper.OnCallback() {
            @Override
            public void onResult(boolean isAnchor) {
                if (isAnchor) {//主播
                    // An existing anchor is not sent through the application screens at all; the
                    // URL comes from getDownloadUrl.
                    AppUtils.openUrl(getDownloadUrl());
                } else {
                    // The state request is built with the owner passed to applyAnchor, so its
                    // callback is tied to that owner rather than to this provider.
                    liveApi.getAnchorApplyState(new LifecycleCallback<String>(owner) {
                        @Override
                        public void onFailed(int code, String msg) {
                            // A null or empty server message is replaced by a fixed
                            // network-failure text, so the toast is never blank.
                            ToastUtils.show(TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
                        }

                        @Override
                        public void onSuccess(String s) {
                            // Only emptiness is checked: a null or empty body opens the web form,
                            // and any non-empty body, whatever it says, opens the result screen
                            // with isAnchor false.
                            if (TextUtils.isEmpty(s)) {// 未申请,打开H5
                                navigateToWebApply();
                            } else {
                                navigateToResult(false);// 已申请
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.show(errorMsg);
            }
        });
    }

    @Override
    public void checkAnchorApply(OnCallback callback) {
        AnchorApplyInfoHelper.getInstance().checkAnchor(new AnchorApplyInfoHelper.OnCallback() {
            @Override
            public void onResult(boolean isAnchor) {
                callback.onResult(isAnchor);
            }

            @Override
            public void onError(String errorMsg) {
                // On error the caller still gets one answer, false, after the toast, so callers
                // never need their own error path.
                ToastUtils.show(errorMsg);
                callback.onResult(false);
            }
        });
    }

    @Override
    public IChatAdminManager createChatAdminManager(FragmentActivity activity, LifecycleOwner owner, LiveRoomParams liveRoomParams, LiveChatAdminEventListener eventListener) {
        // A new manager is built on every call; this provider keeps no reference to it.
        return new MatchChatAdminManager(activity,owner,liveRoomParams,eventListener);
    }

    private void navigateToResult(boolean isAnchor) {
        ARouter.getInstance().build("/LIVE/AnchorApplyResultActivity")
                .withBoolean("isAnchor", isAnchor)
                .navigation(context);
    }

    private void navigateToWebApply() {
        // The page URL is the H5 base URL with the pending-anchor path appended; 204 is passed
        // unchanged as the JS type extra for the web screen.
        ARouter.getInstance().build("/LIVE/AnchorApplyWebActivity")
                .withString("KEY_WEB_URL", BaseHttpApi.getH5url() + AnchorConstant.getPendingAnchorUrl())
                .withString("KEY_WEB_TITLE", "认证信息")
                .withInt("KEY_WEB_JS_TYPE", 204)
                .navigation(context);
    }
    private String getDownloadUrl() {
        // The dev, test and beta branches and the default branch all return the same value: the
        // configured anchor-apply base URL followed by "livedownload.html".
        if (DebugUtils.isDev()) {
            return ServiceSettingManager.getInstance().getAnchorApplyUrl() + "livedownload.html";
        } else if (DebugUtils.isTest()) {
            return ServiceSettingManager.getInstance().getAnchorApplyUrl() + "livedownload.html";
        } else if (DebugUtils.isBeta()) {
            return ServiceSettingManager.getInstance().getAnchorApplyUrl() + "livedownload.html";
        } else {
            return ServiceSettingManager.getInstance().getAnchorApplyUrl() + "livedownload.html";
        }
    }
}
