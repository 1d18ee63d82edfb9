/*
 * Runs a captcha check and reports the outcome through GeeListener. startVerify creates a
 * GTCaptcha4Client. When the client reports a passed challenge, its JSON output is turned into a
 * GeeValidateCheckV4 and sent to the server through GeeApi, and only the server's answer decides
 * between onSuccess and onFailed. The hosting screen should forward configuration changes and call
 * release when done, which destroys the client and drops the listener.
 */
package com.garneto.app1.gee;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

import com.ralnoria.util.ToastUtils;
import com.geetest.captcha.GTCaptcha4Client;
import com.garneto.app1.common.callback.LifecycleCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Gee4Utils {
    /**
     * Also cast to LifecycleOwner when the server check is sent, so it must implement
     * LifecycleOwner or a ClassCastException occurs.
     */
    private Context context;
    private GeeListener listener;
    private GeeApi geeApi = new GeeApi();
    /**
     * Set on each startVerify call and null until then, which release and onConfigurationChanged
     * check for.
     */
    private GTCaptcha4Client captchaClient;

    public Gee4Utils(Context context, GeeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface GeeListener {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public void release() {
        if (captchaClient != null) {
            captchaClient.destroy();
        }
        // Nulling the listener makes any callback that arrives after release a no-op, since every
        // callback checks it first.
        listener = null;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (null != captchaClient) {
            captchaClient.configurationChanged(newConfig);
        }
    }

    public void startVerify() {
        Pair<Boolean, String> supportWebView = GTCaptcha4Client.isSupportWebView(context);
        // Stops only when WebView is unsupported and a message is given; an unsupported result
        // with an empty message still goes on to verify.
        if (!supportWebView.first && !TextUtils.isEmpty(supportWebView.second)) {
            ToastUtils.show(supportWebView.second);
            return;
        }
        WebView webView = new WebView(context);
        webView.resumeTimers();

        captchaClient = CaptchaUtils.instance.createClient(context)
                .addOnSuccessListener(new GTCaptcha4Client.OnSuccessListener() {
                    @Override
                    public void onSuccess(boolean status, String output) {
                        Log.e("Gee4Utils", "onSuccess: " + output + ", status: " + status);
                        // A false status means the answer was rejected on the client side, which
                        // is reported as code -1 without any server call.
                        if (status) { // 验证成功
                            // 验证通过，从output中提取四个GT4相关的参数，向服务端发起校验请求
                            try {
                                JSONObject jsonObject = new JSONObject(output);
                                GeeValidateCheckV4 geeValidateCheck = new GeeValidateCheckV4();
                                // The captcha output uses snake_case keys while GeeValidateCheckV4
                                // serializes camelCase, e.g. lot_number becomes lotNumber. A
                                // missing key throws JSONException, which is only printed, so no
                                // listener callback fires.
                                geeValidateCheck.setLotNumber(jsonObject.getString("lot_number"));
                                geeValidateCheck.setCaptchaOutput(jsonObject.getString("captcha_output"));
                                geeValidateCheck.setPassToken(jsonObject.getString("pass_token"));
                                geeValidateCheck.setGenTime(jsonObject.getString("gen_time"));
                                geeApi.validateCheckV4(geeValidateCheck, new LifecycleCallback<String>((LifecycleOwner) context) {
                                    @Override
                                    public void onSuccess(String data) {
                                        Log.e("Gee4Utils", "onSuccess: " + output + ", status: " + status);
                                        if (null != listener) {
                                            listener.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String errorMessage) {
                                        if (null != listener) {
                                            listener.onFailed(errorCode, errorMessage);
                                        }
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else { // 验证失败
                            if (null != listener) {
                                listener.onFailed(-1, "用户答案验证错误");
                            }
                        }
                    }
                }).addOnFailureListener(new GTCaptcha4Client.OnFailureListener() {
                    @Override
                    public void onFailure(String message) { // 出现错误回调
                        // Also logs whether the failure arrived on the main thread.
                        Log.e("Gee4Utils", "onFailure:" + message + ", " + (Looper.getMainLooper() == Looper.myLooper()));
                        if (null != listener) {
                            listener.onFailed(-1, message);
                        }
                    }
                }).verifyWithCaptcha();
    }

    /**
     * Same as startVerify.
     */
    public void verify() {
        startVerify();
    }
}
