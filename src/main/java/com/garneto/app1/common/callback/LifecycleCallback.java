/*
 * Abstract ApiCallback that only carries a LifecycleOwner and an optional tag; onSuccess and
 * onFailed are left to subclasses, and tag stays null until setTag.
 */
package com.garneto.app1.common.callback;

import androidx.lifecycle.LifecycleOwner;

/**
 * 取消Lifecycle跟随请求
 */
public abstract class LifecycleCallback<T> implements ApiCallback<T> {
    protected LifecycleOwner owner;
    protected Object tag;

    public LifecycleCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
