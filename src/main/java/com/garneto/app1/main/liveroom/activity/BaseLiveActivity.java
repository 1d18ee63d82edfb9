/*
 * Abstract base for live-room screens that reads LiveParams from the launching intent and fills in
 * a default tab name. Rather than reusing an instance, it replaces itself: a restored instance,
 * and a new intent that arrives late enough, both finish this activity and call
 * LiveLauncher.startLive. The static lastOnCreateTime is shared by all subclasses and throttles
 * the new-intent path. The status bar is black, without dark font.
 */
package com.garneto.app1.main.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseLiveActivity extends BaseRefreshActivity {

    protected long onStartTime;
    protected int uuId;
    protected boolean isCloneSelf;
    /**
     * Static, so entries outlive any one activity instance. The values are weak references, so a
     * provider stored here can still be garbage collected.
     */
    public static Map<Integer, WeakReference<ILiveProvider>> providerMap = new HashMap<>();
    protected LiveParams params;
    protected LiveRoomParams liveRoomParams;
    /**
     * Static, so it is shared by every instance of every subclass: a launch of one live screen
     * also throttles onNewIntent on another.
     */
    protected static long lastOnCreateTime = 0;

    @Override
    protected boolean getStatusBarDarkFont() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    /**
     * Never returns null. When ParamsUtil finds no params, a new empty LiveParams is used, so
     * callers can read fields without a null check.
     */
    private LiveParams getIntentParams(Intent intent) {
        LiveParams liveParams = ParamsUtil.getParams(intent, LiveParams.class);
        if (liveParams == null) liveParams = new LiveParams();
        return liveParams;
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        uuId = hashCode();
        params = getIntentParams(getIntent());
        if (TextUtils.isEmpty(params.getTabName())) {
            params.setTabName("聊天");
        }
        // A restored instance (saved state is present and BaseActivity.isReStart is false) is not
        // rebuilt. It finishes and starts a fresh live screen with the same params but full screen
        // turned off. On this path lastOnCreateTime is left unchanged.
        if (savedInstanceState != null && !BaseActivity.isReStart) {
            finish();
            params.setOpenFullScreen(false);
            LiveLauncher.startLive(this, params);
            return false;
        }
        lastOnCreateTime = System.currentTimeMillis();
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LiveParams params = getIntentParams(intent);
        // Example: with the last launch at 10000 ms, an intent at 11000 ms gives 1000 < 1300 and
        // is dropped, while one at 11500 ms relaunches. If the clock reads earlier than
        // lastOnCreateTime, the intent is never throttled.
        long now = System.currentTimeMillis();
        // ignore intents arriving too soon after the last launch
        if (now > lastOnCreateTime && now - lastOnCreateTime < 1300) {
            return;
        }
        lastOnCreateTime = now;
        // Flags that this instance is finishing only to be replaced by a relaunch carrying the new
        // intent's params.
        isCloneSelf = true;
        finish();
        LiveLauncher.startLive(this, params);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        onStartTime = System.currentTimeMillis();
    }
}
