package com.ralnoria.lib.preloader.entity;

/**
 * PreLoader data loading result.
 * @param <T> the type of the object that loaded from remote service or local cache.
 */
public class PreloaderResult<T>
{
    private T data; // the loaded object
    private int code; // load result code
    private String msg; // the msg for current result
    private Object extObj;

    /**
     * Failure result: code -1, empty msg and null data, so isSuccess() is false.
     */
    public static PreloaderResult fail() {
        PreloaderResult result = new PreloaderResult();
        result.code = -1; // failed status code
        result.msg = ""; // Empty string
        return result;
    }

    /**
     * Unlike fail() and timeout(), msg is left null here.
     */
    public static <T> PreloaderResult<T> success(T data) {
        PreloaderResult result = new PreloaderResult();
        result.code = 0; // successful status code
        result.data = data;
        return result;
    }

    /**
     * Timeout uses code -2 so callers can tell it apart from a plain failure (-1).
     */
    public static PreloaderResult timeout() {
        PreloaderResult result = new PreloaderResult();
        result.code = -2; // timeout status code
        result.msg = ""; // Empty string
        return result;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Only code 0 counts; both -1 and -2 report false.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "PreloaderResult{" +
                "data=" + data +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                ", extObj=" + extObj +
                '}';
    }

    // Another name the callers use: failure() for fail().

    public static <T> PreloaderResult<T> failure() {
        return fail();
    }
}
