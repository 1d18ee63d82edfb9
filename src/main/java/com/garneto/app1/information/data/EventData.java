/*
 * Wraps an event or result as a numeric code, a message and a payload of type T, filled by Gson or
 * by the constructors. Each constructor sets only the values it takes, so code stays 0 and msg and
 * tag stay null otherwise. getMsg passes msg through DefaultV.defaultIfNullEmpty before returning
 * it.
 */
package com.garneto.app1.information.data;

import com.google.gson.annotations.SerializedName;
import com.garneto.app1.baselib.utils.DefaultV;

public class EventData<T> {
    @SerializedName("code")
    protected int code;

    @SerializedName("msg")
    protected String msg;

    @SerializedName("tag")
    protected T tag;


    public int getCode() {
        return code;
    }

    public String getMsg() {
        return DefaultV.defaultIfNullEmpty(msg);
    }

    public T getTag() {
        return tag;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTag(T tag) {
        this.tag = tag;
    }

    public EventData() {
    }

    public EventData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public EventData(int code) {
        this.code = code;
    }

    public EventData(String msg) {
        this.msg = msg;
    }
}
