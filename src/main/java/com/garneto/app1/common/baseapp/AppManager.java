/*
 * Singleton that keeps created activities in a static stack, in creation order, plus a weak
 * reference to one activity that callers set. getInstance uses double-checked locking on a
 * volatile field and creates the stack together with the instance. pushActivity also creates the
 * stack if it is absent.
 */
package com.garneto.app1.common.baseapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.garneto.app1.baselib.utils.ActivityHelper;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Activity管理类
 * 单例类
 */
public class AppManager {
  private static Stack<Activity> activityStack;
  private static volatile AppManager instance;
  private WeakReference<Activity> currentActivity;

  private AppManager() {
  }

  /**
   * 获取单例
   */
  public static AppManager getInstance() {
    if (instance == null) {
      synchronized (AppManager.class) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
          instance = new AppManager();
          activityStack = new Stack<>();
        }
      }
    }
    return instance;
  }


  public void restartApp(Context context, Boolean singleProcess) {
    try {
      ActivityHelper.finishAllActivities();
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      am.restartPackage(context.getPackageName());
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Unless singleProcess is true, the process exits after the restart attempt, whether or not
      // that attempt threw.
      if (!singleProcess) {
        System.exit(0);
      }
    }
  }


  /**
   * 添加Activity到堆栈
   */
  public void pushActivity(Activity activity) {
    if (activityStack == null) {
      activityStack = new Stack<>();
    }
    activityStack.add(activity);
  }

  /**
   * 堆栈中最顶层（最后一个）的activity
   */
  public Activity getTopActivity() {
    try {
      // An empty or absent stack throws here; the exception is caught and null is returned.
      return activityStack.lastElement();
    } catch (Exception e) {
      return null;
    }
  }


  /**
   * 获取屏幕上的Activity
   */
  public Activity getCurrentActivity() {
    if (currentActivity != null) {
      return currentActivity.get();
    } else {
      return null;
    }
  }


  /**
   * 从堆栈中移除activity
   */
  public void removeActivity(Activity activity) {
    if (activity != null) {
      // Removes the first matching entry; an activity that is not in the stack is ignored.
      activityStack.remove(activity);
    }
  }

  public void setCurrentActivity(Activity currentActivity) {
    // Held weakly so the manager does not keep a destroyed activity alive; getCurrentActivity then
    // returns null.
    this.currentActivity = new WeakReference<>(currentActivity);
  }
}
