/*
 * Carries either data or an error for LiveData observers. setData clears the error and marks
 * success, and setError clears the data and marks failure. Neither touches tag, flag or type, so
 * those carry over when the same object is reused. getCode, getMessage, getMsg, isSuccess and
 * setSuccess read or write the same fields as the errorCode, errorMsg and succeeded accessors.
 */
package com.garneto.app1.common.livedata;

/**
 * live data 结果
 */
public class LiveDataResult<T> {
    private T data;
    private String errorMsg;
    private int errorCode;
    private boolean succeeded = false;
    private Object tag;
    private boolean flag;
    private int type;

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isSucceeded() {
        return succeeded;
    }

    public void setData(T data) {
        this.data = data;
        errorMsg = null;
        errorCode = 0;
        succeeded = true;
    }

    public void setError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.data = null;
        succeeded = false;
    }

    /**
     * Sets only this field; unlike setError it leaves data and succeeded as they are.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Changes only the flag, so a result can read as succeeded while holding an error message, or
     * as failed while holding data.
     */
    public void setSucceeded(boolean succeeded) {
        this.succeeded = succeeded;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // flag and type are not printed.
        return "LiveDataResult{" +
                "data=" + data +
                ", errorMsg='" + errorMsg + '\'' +
                ", errorCode=" + errorCode +
                ", successed=" + succeeded +
                ", tag=" + tag +
                '}';
    }

    public int getCode() {
        return errorCode;
    }

    public String getMessage() {
        return errorMsg;
    }

    public String getMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return succeeded;
    }

    public void setSuccess(boolean success) {
        this.succeeded = success;
    }

    /**
     * Marks kinds of result for the observer, such as a banner answer or a first page.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
