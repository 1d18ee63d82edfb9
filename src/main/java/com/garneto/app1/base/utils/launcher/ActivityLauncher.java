/*
 * Opens the league detail screen through the ARouter path "/SCORE/MatchLibDetailActivity", passing
 * the parameters as a serializable extra named "params".
 */
package com.garneto.app1.base.utils.launcher;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;

public class ActivityLauncher {
    /**
     * 联赛详情
     * @param params
     */
    public static void launchMatchLibDetail(Activity fromActivity, MatchLibDetailParams params) {
        // If the activity or params is null, no navigation happens.
        if (fromActivity == null || params == null) {
            return;
        }
        ARouter.getInstance().build("/SCORE/MatchLibDetailActivity").withSerializable("params", params).navigation(fromActivity);
    }

}
