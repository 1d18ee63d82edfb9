/*
 * Do-nothing implementation of the activity-manager interface: every call is ignored.
 */
package com.garneto.app1.main.manager;

/**
 * 活动空实现
 */
public class LiveActivitiesManagerImp implements ILiveActivitiesManager {
    @Override
    public void show() {

    }

    @Override
    public void dismissIf(boolean isNeed) {

    }

    @Override
    public void refreshIf(boolean isNeed) {

    }

    @Override
    public void onDestroy() {

    }
}
