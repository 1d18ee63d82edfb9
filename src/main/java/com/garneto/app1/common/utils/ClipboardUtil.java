/*
 * Wraps the system ClipboardManager for copying, reading and clearing plain text. Each method
 * returns quietly on a null context and prints, rather than rethrows, any exception.
 * clearClipboard and getClipboardText are aliases of clear and getText.
 */
package com.garneto.app1.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

public class ClipboardUtil {


    /**
     * 清空剪贴板
     */
    public static void clear(Context context) {
        if(context == null){
            return;
        }
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Nothing is cleared unless a primary clip exists; the last clip written is an empty
            // plain-text item.
            if (clip != null && clip.getPrimaryClip() != null) {
                clip.setPrimaryClip(clip.getPrimaryClip());
                ClipData data = ClipData.newPlainText("", "");
                clip.setPrimaryClip(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 实现文本复制功能
     *
     * @param content 要复制的文本
     */
    public static void copyText(Context context, String content) {
        // Null or empty content is ignored, so copying never replaces the clipboard with an empty
        // string.
        if(context == null || TextUtils.isEmpty(content)){
            return;
        }
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取剪贴板中的文本
     */
    @NotNull
    public static String getText(Context context) {
        if(context == null){
            return "";
        }
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the first item is read. A missing clip, zero items, a non-text item or empty
            // text all fall through to the empty-string return.
            if (clip != null && clip.getPrimaryClip() != null && clip.hasPrimaryClip()
                    && clip.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = clip.getPrimaryClip().getItemAt(0).getText();
                String s = text == null ? "" : text.toString();
                if (!TextUtils.isEmpty(s)) return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void clearClipboard(Context context) {
        clear(context);
    }

    public static String getClipboardText(Context context) {
        return getText(context);
    }
}
