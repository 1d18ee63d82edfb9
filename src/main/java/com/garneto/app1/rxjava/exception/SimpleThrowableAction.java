/*
 * An RxJava error Consumer that logs each error it receives through Logan at error level, under
 * the tag given at construction. It does not rethrow.
 */
package com.garneto.app1.rxjava.exception;

import com.zalmebex.sncomponent.loglib.Logan;

import io.reactivex.functions.Consumer;

/**
 * 异常监听
 */
public final class SimpleThrowableAction implements Consumer<Throwable> {

    private String tag;

    public SimpleThrowableAction(String tag) {
        this.tag = tag;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Logan.e(tag, "订阅发生错误！", throwable);
    }
}
