/*
 * Sends user text to a server-side inspection call and turns the JSON reply into one of three
 * outcomes for the caller: a toast with no callback, a highlighted SpannableString through
 * onHighlight, or a result code through onCode. A loading dialog is shown for the whole request
 * and dismissed on both success and failure. The manager is a lazily created singleton holding one
 * LiveHttpApi, and the static helpers split the returned keyword list and color each match.
 */
package com.garneto.app1.baselib.utils.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.widget.dialog.BFDialogLoading;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.InspectionType;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CheckInspectionManager {
    private LiveHttpApi httpApi = new LiveHttpApi();
    private static CheckInspectionManager instance;

    private CheckInspectionManager() {

    }

    private static <T> List<T> toList(T[] data) {
        // Returns a fixed-size list view backed by the array, or null when the array is null.
        return data != null ? Arrays.asList(data) : null;
    }

    public static CheckInspectionManager getInstance() {
        if (instance == null) {
            instance = new CheckInspectionManager();
        }
        return instance;
    }

    public interface InsCallBack {
        void onHighlight(SpannableString spannableString);

        void onCode(int code);
    }

    /**
     * Each keyword is compiled as a regular expression, so characters such as "." or "(" act as
     * regex syntax; an invalid pattern throws, the catch stops the loop, and the string comes back
     * with only the spans added so far.
     */
    private static SpannableString highlightKeywords(int textColor, String content, String[] keywords) {
        SpannableString spannableString = new SpannableString(content);
        Pattern pattern;
        try {
            for (int i = 0; i < keywords.length; i++) {
                pattern = Pattern.compile(keywords[i]);
                Matcher matcher = pattern.matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a match from
                    // taking the color.
                    spannableString.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    private static String[] splitContent(String content, String separate) {
        // Square brackets are stripped only when a separator is given; for example, "[ab,cd]" with
        // "," yields {"ab", "cd"}, while an empty separator returns the whole content as one
        // element.
        if (!TextUtils.isEmpty(separate)) {
            content = content.replace("[", "").replace("]", "");
        }
        if (!TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(separate)) {
                return new String[]{content};
            } else {
                String[] result = content.split(separate);
                return result;
            }
        }
        // Empty content, including content that was only "[]" before stripping, returns null.
        return null;
    }

    public void checkInspection(final int errorCode, final String inspectionType, final String text, final AppCompatActivity activity, final InsCallBack callBack) {
        final BFDialogLoading bfDialogLoading = new BFDialogLoading(activity);
        bfDialogLoading.show();
        httpApi.inspection(inspectionType, text, new LifecycleCallback<String>(activity) {
            @Override
            public void onSuccess(String response) {
                bfDialogLoading.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response);
                        // A non-200 code stops processing only when text matches none of the three
                        // InspectionType values; for those three, control falls through to the
                        // data check below.
                        if (jsonObject.has("code") && jsonObject.getInt("code") != 200
                                && !InspectionType.CMS_POST.equals(text)
                                && !InspectionType.HEADLINE_POST.equals(text)
                                && !InspectionType.MATERIAL_COMMENT.equals(text)) {
                            String notifyTxt = "发布的内容涉嫌广告嫌疑,请修改后重试";
                            // The server's msg is shown when it is present and non-empty, and the
                            // fixed warning otherwise; no callback is invoked on this path.
                            ToastUtils.show(jsonObject.has("msg") && !TextUtils.isEmpty(jsonObject.getString("msg")) ? jsonObject.getString("msg") : notifyTxt);
                            return;
                        }
                        // get throws when the reply has no data key, which lands in the catch
                        // below and reports errorCode.
                        String data = jsonObject.get("data").toString();
                        if (!TextUtils.isEmpty(data) && !"null".equalsIgnoreCase(data)) {
                            String[] splitDatas = splitContent(data, ",");
                            List<String> list = toList(splitDatas);
                            String[] keywords = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                keywords[i] = list.get(i);
                            }
                            // The keyword spans are applied to the inspectionType argument as the
                            // content string, colored with the color_ff0000 resource.
                            SpannableString string = highlightKeywords(activity.getResources().getColor(R.color.color_ff0000), inspectionType, keywords);
                            ToastUtils.show("发布的内容涉嫌广告嫌疑,请修改后重试");
                            callBack.onHighlight(string);
                            return;
                        }
                        // Reaching here means no blocking code and no flagged keywords, so the
                        // caller receives 200.
                        callBack.onCode(200);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            // Parse failures report the caller-supplied errorCode; if the callback
                            // itself throws, the inner catch reports 200 instead.
                            callBack.onCode(errorCode);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            callBack.onCode(200);
                        }
                    }
                    return;
                }
                // An empty response body is treated as a pass.
                callBack.onCode(200);
            }

            @Override
            public void onFailed(int code, String message) {
                // On transport failure the dialog is dismissed before the caller receives the
                // failure code, and the message is then shown as a toast.
                bfDialogLoading.dismiss();
                callBack.onCode(code);
                ToastUtils.show(message);
            }
        });
    }
}
