/*
 * Gson maps the server's JSON envelope onto these three fields by their serialized names; data
 * takes the type of the generic argument the caller gives Gson.
 */
package rxhttp.wrapper.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The server's {code, msg, data} envelope. Success is code 200.
 */
public class Response<T> {

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
