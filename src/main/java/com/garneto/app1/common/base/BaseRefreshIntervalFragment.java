/*
 * Reloads the fragment's data on a repeating timer started by initViewData, where each posted task
 * calls initData and then posts the next one.
 */
package com.garneto.app1.common.base;

public abstract class BaseRefreshIntervalFragment extends BaseRefreshFragment {

    LifecycleHandler lifecycleHandler;
    /**
     * The delay is in milliseconds: 5*60*1000 = 300000, which is five minutes.
     */
    int time = 5*60*1000;

    private void initDataInterval(){
        if(lifecycleHandler == null){
            lifecycleHandler = new LifecycleHandler(this);
        }
        lifecycleHandler.postDelayed(() -> {
            BaseRefreshIntervalFragment.this.initData();
            initDataInterval();
        }, time);
    }

    @Override
    public void initViewData() {
        super.initViewData();
        initDataInterval();
    }

    /**
     * Only tasks posted after this call use the new delay, and the one already pending keeps the
     * old one.
     */
    public void setTime(int time) {
        this.time = time;
    }
}
