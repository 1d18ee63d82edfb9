package com.geetest.captcha;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;

/**
 * Stand-in for GeeTest's captcha client (v4). The verification service is not rebuilt: a
 * verification never passes, it ends in the failure listener.
 */
public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String output);
    }

    public interface OnFailureListener {
        void onFailure(String message);
    }

    private OnFailureListener failureListener;

    private GTCaptcha4Client() {
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client();
    }

    /**
     * WebView is there, so nothing stops a verification.
     */
    public static Pair<Boolean, String> isSupportWebView(Context context) {
        return new Pair<>(true, "");
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        if (failureListener != null) {
            failureListener.onFailure("captcha service unavailable");
        }
        return this;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void destroy() {
        failureListener = null;
    }
}
