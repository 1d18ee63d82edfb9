package com.garneto.app1.skin;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.update.UpdateApi;
import com.garneto.app1.common.utils.SpUtil;
import com.github.zalsabex.support.SkinCompatManager;

/**
 * Day/night mode and the server skins. The mode (day, night or follow the system) and the chosen
 * skin are kept in SpUtil; night is shown through AppCompat's night resources, on top of the
 * default skin.
 */
public class SkinUpdateManager {

    private static final String KEY_MODE = "SP_SKIN_MODE";
    private static final String KEY_SKIN = "SP_SKIN_INFO";
    private static volatile SkinUpdateManager instance;
    private boolean nightActive;

    public static SkinUpdateManager getInstance() {
        if (instance == null) {
            synchronized (SkinUpdateManager.class) {
                if (instance == null) {
                    instance = new SkinUpdateManager();
                }
            }
        }
        return instance;
    }

    public SkinModeType getSkinMode() {
        return SkinModeType.Companion.fromCode(SpUtil.getInt(KEY_MODE, SkinModeType.DAY.getCode()));
    }

    public void setSkinMode(SkinModeType type) {
        SpUtil.putInt(KEY_MODE, type.getCode());
    }

    public boolean isSystemNightMode(Context context) {
        int uiMode = context.getApplicationContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * True while the night look is shown.
     */
    public boolean isDefaultSkinActive() {
        return nightActive;
    }

    /**
     * Shows the night look.
     */
    public void applyDefaultSkin() {
        setNight(true);
    }

    /**
     * Shows the look the saved mode asks for: night, day, or the system's current one.
     */
    public void applyModeSkin(Context context) {
        switch (getSkinMode()) {
            case NIGHT:
                setNight(true);
                break;
            case SYSTEM:
                setNight(isSystemNightMode(context));
                break;
            default:
                setNight(false);
                break;
        }
    }

    /**
     * At start-up: the saved mode, and the saved skin if it is switched on.
     */
    public void restoreSavedSkin() {
        SkinModeType mode = getSkinMode();
        if (mode == SkinModeType.NIGHT) {
            setNight(true);
        } else if (mode == SkinModeType.DAY) {
            setNight(false);
        } else {
            int uiMode = Resources.getSystem().getConfiguration().uiMode;
            nightActive = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    private void setNight(boolean night) {
        nightActive = night;
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public void fetchSkinInfo(LifecycleCallback<String> callback) {
        new UpdateApi().fetchSkinInfoV2(callback);
    }

    public SkinInfo loadSavedSkinInfo() {
        return SpUtil.getObject(KEY_SKIN, SkinInfo.class);
    }

    /**
     * Keeps the chosen server skin as the open one.
     */
    public void selectSkin(SkinInfo info) {
        if (info == null) {
            return;
        }
        info.isOpen = true;
        info.hasExtraFlag = true;
        SpUtil.putObject(KEY_SKIN, info);
    }

    public void setSkinOpen(boolean open) {
        SkinInfo info = loadSavedSkinInfo();
        if (info != null) {
            info.isOpen = open;
            SpUtil.putObject(KEY_SKIN, info);
        }
    }

    /**
     * Turns the saved skin back on (when open is true and a skin was chosen before).
     */
    public void prepareSkin(boolean open) {
        SkinInfo info = loadSavedSkinInfo();
        if (open && info != null) {
            selectSkin(info);
        }
    }

    /**
     * Back to the built-in look; the day/night mode stays as saved.
     */
    public void disableSkin() {
        SkinInfo info = loadSavedSkinInfo();
        if (info != null) {
            info.isOpen = false;
            info.hasExtraFlag = false;
            SpUtil.putObject(KEY_SKIN, info);
        }
        SkinCompatManager.getInstance().restoreDefaultTheme();
    }

    /**
     * True while a server (league) skin is switched on.
     */
    public boolean isSerieASkin() {
        SkinInfo info = loadSavedSkinInfo();
        return info != null && info.isOpen && !TextUtils.isEmpty(info.skinType);
    }
}
