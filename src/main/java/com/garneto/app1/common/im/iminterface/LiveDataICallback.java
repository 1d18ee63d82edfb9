/*
 * Adapts ICallback to a Boolean LiveDataWrap: success posts true, and failure posts the error code
 * with a fixed message. Only a weak reference is held, so this callback does not keep the LiveData
 * alive, and results are dropped once it is collected.
 */
package com.garneto.app1.common.im.iminterface;

import com.garneto.app1.common.livedata.LiveDataWrap;

import java.lang.ref.WeakReference;

public class LiveDataICallback implements ICallback {

    WeakReference<LiveDataWrap<Boolean>> wrapRef;

    public LiveDataICallback(LiveDataWrap<Boolean> liveData) {
        wrapRef = new WeakReference<>(liveData);
    }

    @Override
    public void onSuccess() {
        // The reference may already be cleared when the IM result arrives, in which case nothing
        // is posted.
        LiveDataWrap<Boolean> wrap = wrapRef != null ? wrapRef.get() : null;
        if (wrap != null) {
            wrap.postData(true);
        }
    }

    @Override
    public void onFail(int errorCode) {
        LiveDataWrap<Boolean> wrap = wrapRef != null ? wrapRef.get() : null;
        if (wrap != null) {
            wrap.postError(errorCode, "链接失败 ");
        }
    }


}
