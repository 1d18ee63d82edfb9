/*
 * Tells a listener when the app enters the foreground or background by counting lifecycle start
 * and stop callbacks. The same callbacks keep AppManager's activity stack in step with creation
 * and destruction. register stores the listener and attaches the callbacks; unregister detaches
 * them.
 */
package com.garneto.app1.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppFrontBackHelper {
  private OnAppStatusListener listener;

  public void register(Application application, OnAppStatusListener statusListener) {
    this.listener = statusListener;

    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  public void unregister(Application application) {
    application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

    // Number of activities that have started and not yet stopped, counted across the whole app.
    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
      AppManager.getInstance().pushActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      AppManager.getInstance().removeActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
      // Only the step from 0 to 1 reports front. Going from activity A to B starts B before A
      // stops, so the count runs 1, 2, 1 and nothing fires. Leaving the app takes it to 0, which
      // reports back.
      startedCount++;
      if (startedCount == 1 && listener != null) {
        listener.onFront();  //切到前台
      }
    }

    @Override
    public void onActivityStopped(Activity activity) {
      startedCount--;
      if (startedCount == 0 && listener != null) {
        listener.onBack(); //切到后台
      }
    }


    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
  };

  public interface OnAppStatusListener {
    void onFront();

    void onBack();
  }
}
