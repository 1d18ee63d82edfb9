package com.garneto.app1.routerApi;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.garneto.app1.base.event.IChatAdminManager;
import com.garneto.app1.base.event.LiveChatAdminEventListener;
import com.garneto.app1.launcher.entity.LiveRoomParams;

/**
 * Anchor application service of the live module, found through ARouter at
 * "/LIVE/AnchorApplyProvider". The default methods are the other names screens use.
 */
public interface IAnchorApplyProvider extends IProvider {

    interface OnCallback {
        void onResult(boolean isAnchor);
    }

    /**
     * Keeps the user's application state up to date for the owner's lifetime.
     */
    void refreshApplyInfo(LifecycleOwner lifecycleOwner);

    /**
     * Opens the next step of becoming an anchor (application form, result or anchor download).
     */
    void applyAnchor(LifecycleOwner owner);

    void checkAnchorApply(OnCallback callback);

    IChatAdminManager createChatAdminManager(FragmentActivity activity, LifecycleOwner owner,
                                             LiveRoomParams liveRoomParams, LiveChatAdminEventListener eventListener);

    default void bindFragment(Fragment fragment) {
        refreshApplyInfo(fragment);
    }

    default void openApply(Fragment fragment) {
        applyAnchor(fragment);
    }

    default void queryAnchorState(OnCallback callback) {
        checkAnchorApply(callback);
    }
}
