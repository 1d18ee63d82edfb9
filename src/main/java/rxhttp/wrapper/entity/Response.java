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

    public int a() {
        return code;
    }

    public T b() {
        return data;
    }

    public String c() {
        return msg;
    }
}
