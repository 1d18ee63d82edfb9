/*
 * Maps a bank name to a card background and a logo through two parallel switch tables, returning 0
 * when nothing matches. Matching is exact String equality, so a longer form such as "中国工商银行" finds
 * no entry.
 */
package com.garneto.app1.user.utils;

import androidx.annotation.DrawableRes;

import com.garneto.app1.user.R;

/**
 * Looks up drawables by exact bank name. The background and logo tables use the same ten names and
 * should be kept in step.
 */
public class BankConfigUtils {
    @DrawableRes
    public static int getBankBackground(String bankName) {
        // 0 is never a valid Android resource id, so callers can test for it to detect an unknown
        // bank.
        int drawId = 0;
        // A switch on a String calls hashCode on it first, so a null bankName throws
        // NullPointerException instead of returning 0.
        switch (bankName) {
            case "工商银行":
                drawId = R.drawable.k_0b;
                break;

            case "农业银行":
                drawId = R.drawable.k_0v;
                break;

            case "中国银行":
                drawId = R.drawable.k_0l;
                break;

            case "建设银行":
                drawId = R.drawable.k_0d;
                break;

            case "交通银行":
                drawId = R.drawable.k_0a;
                break;

            case "北京银行":
                drawId = R.drawable.k_0s;
                break;

            case "平安银行":
                drawId = R.drawable.k_05;
                break;

            case "招商银行":
                drawId = R.drawable.k_00;
                break;

            case "民生银行":
                drawId = R.drawable.k_08;
                break;

            case "上海银行":
                drawId = R.drawable.k_0h;
                break;
        }

        return drawId;
    }

    @DrawableRes
    public static int getBankLogo(String bankName) {
        // Returns 0 for unknown names, the same as getBankBackground.
        int drawId = 0;
        // Same lookup as the background table; a null name throws here too.
        switch (bankName) {
            case "工商银行":
                drawId = R.drawable.k_ve;
                break;

            case "农业银行":
                drawId = R.drawable.k_vw;
                break;

            case "中国银行":
                drawId = R.drawable.k_v2;
                break;

            case "建设银行":
                drawId = R.drawable.k_vn;
                break;

            case "交通银行":
                drawId = R.drawable.k_vz;
                break;

            case "北京银行":
                drawId = R.drawable.k_vm;
                break;

            case "平安银行":
                drawId = R.drawable.k_v1;
                break;

            case "招商银行":
                drawId = R.drawable.k_vt;
                break;

            case "民生银行":
                drawId = R.drawable.k_vy;
                break;

            case "上海银行":
                drawId = R.drawable.k_vx;
                break;
        }
        return drawId;
    }
}
