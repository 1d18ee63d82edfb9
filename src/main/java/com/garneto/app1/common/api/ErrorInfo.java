/*
 * Turns an RxHttp failure into the code and message that the API callbacks pass to onFailed.
 */
package com.garneto.app1.common.api;

import com.chad.library.adapter.base.constant.BaseCommonConstant;

import rxhttp.wrapper.exception.ExceptionHelper;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {
    private int errorCode;
    private String errorMsg;

    /**
     * errorCode stays 0 unless the throwable's message parses as an integer. For
     * HttpStatusCodeException, "416" gives code 416 with the range-invalid text. For
     * ParseException, "-1" keeps code 0 with the network-error text; any other message is parsed
     * as the code where possible, and getMessage() becomes the text. Any other throwable keeps
     * code 0 and ExceptionHelper's message.
     */
    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        this.errorMsg = ExceptionHelper.getErrorMessage(throwable);
        if (throwable instanceof HttpStatusCodeException) {
            String httpMsg = throwable.getLocalizedMessage();
            try {
                this.errorCode = Integer.valueOf(httpMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("416".equals(httpMsg)) {
                this.errorMsg = BaseCommonConstant.MSG_RANGE_INVALID;
            }
        } else if (throwable instanceof ParseException) {
            String msg = throwable.getLocalizedMessage();
            if ("-1".equals(msg)) {
                this.errorMsg = BaseCommonConstant.MSG_NETWORK_ERROR;
            } else {
                try {
                    this.errorCode = Integer.valueOf(msg);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                this.errorMsg = throwable.getMessage();
            }

        }

    }


    private Throwable throwable;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }


    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ErrorInfo{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", throwable=" + throwable +
                '}';
    }
}
