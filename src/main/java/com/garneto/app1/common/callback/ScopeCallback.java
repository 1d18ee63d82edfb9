/*
 * Same as LifecycleCallback but keyed to an rxlife Scope instead of a LifecycleOwner; the tag
 * stays null until setTag.
 */
package com.garneto.app1.common.callback;

import com.rxjava.rxlife.Scope;

/**
 * 取消Lifecycle跟随请求
 */
public abstract class ScopeCallback<T> implements ApiCallback<T> {
    protected Scope owner;
    protected Object tag;

    public ScopeCallback(Scope owner) {
        this.owner = owner;
    }

    public Scope getOwner() {
        return owner;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
