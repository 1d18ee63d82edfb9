/*
 * Opens the login screen through ARouter and posts tab-switch requests as events on LiveEventBus.
 * It also holds tab label strings read from application resources. navigateToMainTab only posts
 * the label under the task integral key; observers of that key and TaskIntegralEvent act on it.
 */
package com.garneto.app1.common.utils;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.entity.TaskIntegralEvent;
import com.garneto.app1.common.baseapp.BaseApplication;

public class NavigationUtils {

  /**
   * 跳转到登录界面
   */
  public static void navigateToLogin(Activity activity) {
    // The request code 3000 makes ARouter start the screen for a result, so the outcome returns to
    // this activity's onActivityResult with that code.
    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
  }

  public static void toLogin(Activity activity) {
    navigateToLogin(activity);
  }

  /**
   * The main screen switches to the tab of this label and comes to the front.
   */
  public static void navigateToMainTab(String tabLabel) {
    postTaskIntegralEvent(tabLabel);
  }

  public static void postTaskIntegralEvent(String event) {
    LiveEventBus
        .get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class)
        .post(new TaskIntegralEvent(event));
  }

  public interface MainTab {

    /**
     * These constants are computed once, when MainTab is first used. BaseApplication must already
     * hold the application then, and the labels keep that moment's language afterwards.
     */
    String tabLabel1 = BaseApplication.getApplication().getResources().getString(
        com.garneto.app1.baselib.R.string.u);

    String tabLabel2 = BaseApplication.getApplication().getResources().getString(
        com.garneto.app1.baselib.R.string.k_y);

    String tabLabel3 = BaseApplication.getApplication().getResources().getString(
        com.garneto.app1.baselib.R.string.v);

    String tabLabel4 = BaseApplication.getApplication().getResources().getString(
        com.garneto.app1.baselib.R.string.t);

    String tabLabel5 = BaseApplication.getApplication().getResources().getString(
        com.garneto.app1.baselib.R.string.kj);

    String tabLabel6 = BaseApplication.getApplication().getResources().getString(
        com.garneto.app1.baselib.R.string.l);
  }
  
}
