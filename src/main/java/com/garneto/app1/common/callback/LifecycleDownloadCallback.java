/*
 * Adds an onProgress hook, taking an rxhttp Progress, to the lifecycle-bound callback for
 * transfers that report progress.
 */
package com.garneto.app1.common.callback;

import androidx.lifecycle.LifecycleOwner;

import rxhttp.wrapper.entity.Progress;

public abstract class LifecycleDownloadCallback<T> extends LifecycleCallback<T> {
    public LifecycleDownloadCallback(LifecycleOwner owner) {
        super(owner);
    }

    public abstract void onProgress(Progress p);
}
