package com.ralnoria.tydomain.provider.callback;

/**
 * Result callback of the domain service.
 */
public interface Callback<T> {

    void onCallback(T t);
}
