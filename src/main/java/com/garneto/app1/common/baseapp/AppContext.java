/*
 * Static holder, shared across the app, for the application object, a foreground flag and the
 * current match schedule item. getContext, getAppContext and getApplication all return the same
 * object. It is null until setApplication runs in BaseApplication.onCreate. Only the schedule
 * accessors are synchronized on the class.
 */
package com.garneto.app1.common.baseapp;

import android.content.Context;

import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;

public class AppContext {

    private static BaseApplication application;

    private static boolean front;

    private static MatchScheduleListItemBean matchSchedule;

    public static Context getContext() {
        return application;
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public static synchronized MatchScheduleListItemBean getMatchSchedule() {
        return matchSchedule;
    }

    public static boolean isFront() {
        return front;
    }

    public static synchronized void setMatchSchedule(MatchScheduleListItemBean matchSchedule) {
        AppContext.matchSchedule = matchSchedule;
    }

    public static void setApplication(BaseApplication application) {
        AppContext.application = application;
    }

    public static void setFront(boolean front) {
        AppContext.front = front;
    }

    public static Context getAppContext() {
        return getContext();
    }
}
