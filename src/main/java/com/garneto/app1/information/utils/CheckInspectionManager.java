/*
 * Sends text to the inspection endpoint through MaterialApi, parses the JSON reply for a status
 * code and a list of hit words, and hands the result to a caller-supplied callback. A blocking
 * loading dialog is shown before each request and dismissed first in both success and failure
 * paths. checkInspection returns the text with each hit word coloured red. checkInspectionSingle
 * returns the hit words as a plain array. The lazily created instance holds the one MaterialApi
 * that both methods share.
 */
package com.garneto.app1.information.utils;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.widget.dialog.BFDialogLoading;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.InspectionType;
import com.garneto.app1.common.utils.CommondUtil;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.api.MaterialApi;

import java.util.List;

import org.json.JSONObject;

/**
 *文字审核
 **/
public class CheckInspectionManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CheckInspectionManager instance;
    private MaterialApi materialApi = new MaterialApi();

    private CheckInspectionManager() {

    }

    /**
     * Creates the instance on first call without any locking.
     */
    public static CheckInspectionManager getInstance() {
        if (instance == null) {
            instance = new CheckInspectionManager();
        }
        return instance;
    }

    /**
     * Note that the `type` argument is the text that gets highlighted, while `content` is what is
     * compared with the InspectionType constants. The `mode` argument only picks the toast text: 1
     * selects o_m and any other value selects o_e.
     */
    public void checkInspection(final int mode, String type, String content, final AppCompatActivity activity, final InsCallBack insCallBack) {
        final BFDialogLoading loadingDialog = new BFDialogLoading(activity);
        loadingDialog.show();
        // The LifecycleCallback is bound to the activity, which also supplies the resources for
        // the colour and the strings.
        materialApi.inspection(type, content, new LifecycleCallback<String>(activity) {
            @Override
            public void onSuccess(String data) {
                loadingDialog.dismiss();

                //资讯、头条及素材评论类型不拦截, 直接解析命中的敏感字
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        // A reply with no "code" key counts as 200. For example, {"data":"x"} goes
                        // straight on to keyword parsing.
                        int dataCode = obj.has("code") ? obj.getInt("code") : 200;
                        // For a blocked reply the method returns without calling insCallBack, so
                        // the caller gets neither onResult nor onError. For example, with
                        // {"code":500,"msg":""} and a content not in the three types, the built-in
                        // advert warning is toasted because msg is empty, and nothing else
                        // happens.
                        if (dataCode != 200 && !InspectionType.CMS_POST.equals(content) && !InspectionType.HEADLINE_POST.equals(content) && !InspectionType.MATERIAL_COMMENT.equals(content)) {
                            String reason = obj.has("msg") && !TextUtils.isEmpty(obj.getString("msg")) ? obj.getString("msg") : "发布的内容涉嫌广告嫌疑,请修改后重试";
                            ToastUtils.showToast(reason);
                            return;
                        }

                        //获取命中的敏感字眼
                        String str = obj.get("data").toString();
                        if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                            // The hit list is split with a comma separator, and the resulting List
                            // is then copied into a fresh array for the highlighter.
                            String[] arr = CommondUtil.splitString(str, ",");
                            List<String> list = CommondUtil.toList(arr);
                            String[] keywords = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                keywords[i] = list.get(i);
                            }
                            SpannableString searchContent = TextHighLightUtil.highlightKeywords(activity.getResources().getColor(R.color.color_ff0000), type, keywords);
                            Log.e("===z", "searchContent = " + searchContent);
                            // The tip is toasted before onResult, so the caller sees it even if
                            // its own handler fails.
                            String tips = mode == 1 ? activity.getResources().getString(R.string.o_m) : activity.getResources().getString(R.string.o_e);
                            ToastUtils.showToast(tips);
                            insCallBack.onResult(searchContent);
                        } else {
                            // A reply with no hit words is reported as onError(200), not as an
                            // empty result.
                            insCallBack.onError(200);
                        }

                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            insCallBack.onError(200);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            insCallBack.onError(200);
                        }
                    }

                } else {
                    insCallBack.onError(200);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                loadingDialog.dismiss();
                insCallBack.onError(errCode);
                ToastUtils.showToast(errMsg);
            }
        });
    }



    /**
     * Follows the same request and parsing flow as checkInspection, but returns the hit words
     * without highlighting, and the tip is always o_e.
     */
    public void checkInspectionSingle(String type, String content, final AppCompatActivity activity, final InsSingleCallBack insCallBack) {
        final BFDialogLoading loadingDialog = new BFDialogLoading(activity);
        loadingDialog.show();
        materialApi.inspection(type, content, new LifecycleCallback<String>(activity) {
            @Override
            public void onSuccess(String data) {
                loadingDialog.dismiss();

                //资讯、头条及素材评论类型不拦截, 直接解析命中的敏感字
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject obj = new JSONObject(data);
                        int dataCode = obj.has("code") ? obj.getInt("code") : 200;
                        // As above, a blocked reply toasts its reason and leaves insCallBack
                        // uncalled.
                        if (dataCode != 200 && !InspectionType.CMS_POST.equals(content) && !InspectionType.HEADLINE_POST.equals(content) && !InspectionType.MATERIAL_COMMENT.equals(content)) {
                            String reason = obj.has("msg") && !TextUtils.isEmpty(obj.getString("msg")) ? obj.getString("msg") : "发布的内容涉嫌广告嫌疑,请修改后重试";
                            ToastUtils.showToast(reason);
                            return;
                        }

                        //获取命中的敏感字眼
                        String str = obj.get("data").toString();
                        if (!TextUtils.isEmpty(str) && !"null".equalsIgnoreCase(str)) {
                            String[] arr = CommondUtil.splitString(str, ",");
                            List<String> list = CommondUtil.toList(arr);
                            String[] keywords = new String[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                keywords[i] = list.get(i);
                            }
                            String tips = activity.getResources().getString(R.string.o_e);
                            ToastUtils.showToast(tips);
                            insCallBack.onResult(keywords);
                        } else {
                            insCallBack.onError(200);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        insCallBack.onError(200);
                    }

                } else {
                    insCallBack.onError(200);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                loadingDialog.dismiss();
                insCallBack.onError(errCode);
                ToastUtils.showToast(errMsg);
            }
        });
    }


    /**
     * onError carries 200 when the reply is empty, has no hit words or fails to parse, and carries
     * the server code when the request fails.
     */
    public interface InsCallBack {
        void onResult(SpannableString content);

        void onError(int result);
    }

    /**
     * Same contract as InsCallBack, except that onResult receives the hit words as an array.
     */
    public interface InsSingleCallBack {
        void onResult(String[] content);

        void onError(int result);
    }
}
