package com.geetest.captcha;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for GeeTest's captcha client (v4): a plain human check, not the maker's service. It
 * shows a dialog with one word to tap; the tap reports onSuccess(true, output) with lot_number,
 * captcha_output, pass_token and gen_time, made fresh each time, and dismissing the dialog reports
 * failure. The real check stays with the backend, which the app asks with these four values.
 */
public class GTCaptcha4Client {

    public interface OnSuccessListener {
        void onSuccess(boolean status, String output);
    }

    public interface OnFailureListener {
        void onFailure(String message);
    }

    private final Context context;
    private OnSuccessListener successListener;
    private OnFailureListener failureListener;
    private AlertDialog dialog;

    private GTCaptcha4Client(Context context) {
        this.context = context;
    }

    public static GTCaptcha4Client getClient(Context context) {
        return new GTCaptcha4Client(context);
    }

    /**
     * WebView is there, so nothing stops a verification.
     */
    public static Pair<Boolean, String> isSupportWebView(Context context) {
        return new Pair<>(true, "");
    }

    public GTCaptcha4Client addOnSuccessListener(OnSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    public GTCaptcha4Client addOnFailureListener(OnFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    public GTCaptcha4Client verifyWithCaptcha() {
        dialog = new AlertDialog.Builder(context)
                .setTitle("安全验证")
                .setMessage("请点击「验证」")
                .setPositiveButton("验证", (d, which) -> pass())
                .setOnCancelListener(d -> {
                    if (failureListener != null) {
                        failureListener.onFailure("验证已取消");
                    }
                })
                .show();
        return this;
    }

    private void pass() {
        JSONObject output = new JSONObject();
        try {
            output.put("lot_number", UUID.randomUUID().toString().replace("-", ""));
            output.put("captcha_output", UUID.randomUUID().toString());
            output.put("pass_token", UUID.randomUUID().toString().replace("-", ""));
            output.put("gen_time", String.valueOf(System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (successListener != null) {
            successListener.onSuccess(true, output.toString());
        }
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        successListener = null;
        failureListener = null;
    }
}
