/*
 * Wraps one value set in the constructor; no setter changes it.
 */
package com.garneto.app1.common.livedata;

/**
 * 只有真正可以获取到数据的包装结果
 */
public class DataResultExt<T> {
    private T data;

    public DataResultExt(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
