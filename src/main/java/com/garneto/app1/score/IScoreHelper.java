package com.garneto.app1.score;

import android.app.Activity;

/**
 * 比分对外提供方法
 */
public interface IScoreHelper {

    /**
     * 切换Main Activity
     */
    void switchActivity(Activity activity);
}
