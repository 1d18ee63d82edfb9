package com.garneto.app1.gee;

import android.content.Context;

import com.geetest.captcha.GTCaptcha4Client;

/**
 * Makes the captcha client of a screen.
 */
public class CaptchaUtils {
    public static final CaptchaUtils instance = new CaptchaUtils();

    public GTCaptcha4Client createClient(Context context) {
        return GTCaptcha4Client.getClient(context);
    }
}
