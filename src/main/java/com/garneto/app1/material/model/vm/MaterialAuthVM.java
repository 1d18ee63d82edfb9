/*
 * Runs an expert certification flow: it looks up an existing application by uid, sends a phone
 * verification code, and submits the application form after uploading its photos.
 * submitAuthFormData is the entry for submission. When no ID photo URL is set yet, it uploads the
 * first file as the ID photo and then hands any remaining files to upFiles. upFiles uploads those
 * files, joins their URLs into imgUrl and then calls saveMaterialAuth when submitType is "save",
 * or updateMaterialAuth otherwise. Outcomes reach observers through three LiveDataWrap fields:
 * authGet for the lookup, phoneCode for the verification code and autSubmit for every step of
 * submission.
 */
package com.garneto.app1.material.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.ui.auth.data.PhoneCodeGetEvent;
import com.garneto.app1.information.ui.auth.data.SpecialAuthSubmitBean;
import com.garneto.app1.information.ui.auth.data.SpecialReviewBean;
import com.garneto.app1.information.ui.home.bean.FileDataBean;
import com.garneto.app1.information.ui.profile.http.ProfileHttp;
import com.garneto.app1.material.model.api.MaterialApi;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class MaterialAuthVM extends BaseViewModel {

    /**
     * Used only for image uploads; materialApi handles the lookup, the verification code and the
     * save or update calls.
     */
    ProfileHttp http = new ProfileHttp();
    MaterialApi materialApi = new MaterialApi();
    public LiveDataWrap<PhoneCodeGetEvent> phoneCode = new LiveDataWrap<>();
    public LiveDataWrap<SpecialReviewBean> authGet = new LiveDataWrap<>();

    /**
     * Receives upload errors as well as the final save or update result, so observers of
     * submission only need to watch this one field.
     */
    public LiveDataWrap<SpecialAuthSubmitBean> autSubmit = new LiveDataWrap<>();

    public MaterialAuthVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Counts successful uploads in the current upFiles batch. It is shared by all of that batch's
     * callbacks and is reset to 0 when a batch starts, on any error and after the form is sent.
     */
    private int count = 0;
    /**
     * Starts one upload per file at once, and URLs are appended in the order their callbacks
     * arrive, not in list order. With no existing imgUrl and two files, the first success gives
     * "u1," and the second gives "u1,u2", which then triggers submission.
     */
    private void upFiles(List<File> files, String type, @NonNull SpecialReviewBean postData) {
        //采用累加处理，全部完成 才走下一步
        count = 0;

        StringBuilder imgUrls = new StringBuilder();
        String ImgUrl = postData.getImgUrl();
        if (!TextUtils.isEmpty(ImgUrl)) {
            imgUrls.append(ImgUrl);
        }
        // The batch size is fixed before any upload starts, and the form is sent only when count
        // reaches it.
        int total = files.size();
        for (File f : files) {
            onScopeStart(http.uploadImage(f, type, new ApiCallback<FileDataBean>() {
                @Override
                public void onFailed(int code, String msg) {
                    autSubmit.setError(-1, TextUtils.isEmpty(msg)? "图片上传请求服务器失败": msg);
                    count = 0;
                }

                @Override
                public void onSuccess(FileDataBean data) {
                    if (data != null) {
                        String url = data.getImgUrl();
                        if (!TextUtils.isEmpty(url)) {
                            count++;
                            imgUrls.append(url);
                            if (count >= total) {
                                // Once every upload has succeeded, the joined string replaces
                                // imgUrl. Only the exact value "save" chooses save, and any other
                                // value, including null, chooses update.
                                postData.setImgUrl(imgUrls.toString());
                                if ("save".equals(postData.getSubmitType())) {
                                    saveMaterialAuth(postData);
                                } else {
                                    updateMaterialAuth(postData);
                                }
                                count = 0;
                            } else {
                                // A comma is added only while more uploads are expected, so the
                                // final string has no trailing comma.
                                imgUrls.append(",");
                            }
                        } else {
                            autSubmit.setError(-1, "图片上传失败");
                            count = 0;
                        }
                    } else {
                        autSubmit.setError(-1, "图片上传失败");
                        count = 0;
                    }
                }
            }));
        }
    }

    /**
     * Parses the raw body itself. Code 200 sends the "data" text to Gson off the main thread and
     * then publishes the bean on the UI thread. Any other code forwards the server's code and msg.
     * An empty body or a JSON exception produces -1.
     */
    public void getMaterialAuth(int uid) {
        onScopeStart(materialApi.getMaterialAuth(uid, new ApiCallback<String>() {
            @Override
            public void onFailed(int code, String msg) {
                authGet.setError(code, TextUtils.isEmpty(msg)? "有料专家认证查询": msg);
            }

            @Override
            public void onSuccess(String body) {
                try {
                    if (!TextUtils.isEmpty(body)) {
                        JSONObject responseJo = new JSONObject(body);
                        // optInt returns 0 when "code" is absent, so such a body falls into the
                        // error branch.
                        if (200 == responseJo.optInt("code")) {
                            String json = responseJo.optString("data");
                            if (json != null) {
                                RxJavaUtils.executeAsync(new RxAsyncTask<String, SpecialReviewBean>(json) {
                                    @Override
                                    public SpecialReviewBean doInThread(String s) {
                                        // Parses the captured json rather than the parameter s;
                                        // both hold the same string passed to the task.
                                        return new Gson().fromJson(json, SpecialReviewBean.class);
                                    }

                                    @Override
                                    public void doInUIThread(SpecialReviewBean d) {
                                        authGet.setData(d);
                                    }
                                });
                            } else {
                                authGet.setData(null);
                            }

                        } else {
                            authGet.setError(responseJo.optInt("code"), responseJo.optString("msg"));
                        }
                    } else {
                        authGet.setError(-1, "有料专家认证查询异常");
                    }
                } catch (Exception e) {
                    authGet.setError(-1, "有料专家认证查询异常");
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Treats only code 200 as success and publishes SpecialAuthSubmitBean with code 0. Other codes
     * pass the server's code and msg. An empty body and a parse exception both give -1, with
     * different messages.
     */
    private void saveMaterialAuth(@NonNull SpecialReviewBean spec) {
        onScopeStart(materialApi.saveMaterialAuth(spec,  new ApiCallback<String>() {
            @Override
            public void onFailed(int code, String msg) {
                autSubmit.setError(code, TextUtils.isEmpty(msg)? "有料专家认证提交，服务器异常": msg);
            }

            @Override
            public void onSuccess(String body) {
                try {
                    if (!TextUtils.isEmpty(body)) {
                        JSONObject responseJo = new JSONObject(body);
                        if (200 == responseJo.optInt("code")) {
                            autSubmit.setData(new SpecialAuthSubmitBean(0, "有料专家认证提交成功"));
                        } else {
                            autSubmit.setError(responseJo.optInt("code"), responseJo.optString("msg"));
                        }
                    } else {
                        autSubmit.setError(-1, "有料专家认证提交，服务器异常");
                    }
                } catch (Exception e) {
                    autSubmit.setError(-1, "有料专家认证提交，数据解析异常");
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * Handles the response exactly as saveMaterialAuth does and differs only in the API call, so
     * changes to response handling should be made in both.
     */
    private void updateMaterialAuth(@NonNull SpecialReviewBean spec) {
        onScopeStart(materialApi.updateMaterialAuth(spec, new ApiCallback<String>() {
            @Override
            public void onFailed(int code, String msg) {
                autSubmit.setError(code, TextUtils.isEmpty(msg)? "有料专家认证提交，服务器异常": msg);
            }

            @Override
            public void onSuccess(String body) {
                try {
                    if (!TextUtils.isEmpty(body)) {
                        JSONObject responseJo = new JSONObject(body);
                        if (200 == responseJo.optInt("code")) {
                            autSubmit.setData(new SpecialAuthSubmitBean(0, "有料专家认证提交成功"));
                        } else {
                            autSubmit.setError(responseJo.optInt("code"), responseJo.optString("msg"));
                        }
                    } else {
                        autSubmit.setError(-1, "有料专家认证提交，服务器异常");
                    }
                } catch (Exception e) {
                    autSubmit.setError(-1, "有料专家认证提交，数据解析异常");
                    e.printStackTrace();
                }
            }
        }));
    }

    /**
     * The reply body is ignored: any success publishes PhoneCodeGetEvent(0), and any failure
     * publishes PhoneCodeGetEvent(-1) carrying the server code and message.
     */
    public void sendAuthCode(String phone, String ticket) {
        onScopeStart(materialApi.getAuthCode(phone, ticket, "4", new ApiCallback<String>() {
            @Override
            public void onFailed(int code, String msg) {
                PhoneCodeGetEvent data = new PhoneCodeGetEvent(-1);
                data.setErrCode(code);
                data.setErrMsg(msg);
                phoneCode.setData(data);
            }

            @Override
            public void onSuccess(String body) {
                phoneCode.setData(new PhoneCodeGetEvent(0));
            }
        }));
    }

    /**
     * Decides the steps from idUrl. If idUrl is set, the files are extra images, uploaded through
     * upFiles or skipped when the list is empty. If idUrl is not set, the first file is the ID
     * photo, so the list must be mutable and non-empty.
     */
    public void submitAuthFormData(List<File> list, @NonNull SpecialReviewBean authData) {
        String idural = authData.getIdUrl();
        if (!TextUtils.isEmpty(idural)) {//已经上传过照片了
            // On this branch list is dereferenced without a null check, so callers must pass a
            // non-null list.
            if (list.isEmpty()) {
                //直接提交数据到后台就行了
                if ("save".equals(authData.getSubmitType())) {
                    saveMaterialAuth(authData);
                } else {
                    updateMaterialAuth(authData);
                }
            } else {
                upFiles(list, "image", authData);
            }
        } else {
            //上传认证照片
            if (list == null || list.size() == 0) {
                autSubmit.setError(-1, "未找到认证照片");
                return;
            }
            // Removes the ID photo from the caller's own list, so the same list, now shorter, is
            // what later reaches upFiles.
            File f = list.remove(0);
            onScopeStart(http.uploadImage(f, "image", new ApiCallback<FileDataBean>() {
                @Override
                public void onFailed(int code, String msg) {
                    autSubmit.setError(code, TextUtils.isEmpty(msg)? "照片上传请求服务器失败": msg);
                }

                @Override
                public void onSuccess(FileDataBean data) {
                    if (data != null) {
                        String url = data.getImgUrl();
                        if (!TextUtils.isEmpty(url)) {
                            // The ID URL is stored before the next step so that both the direct
                            // submission and the upFiles path send it.
                            authData.setIdUrl(url);
                            if (list.isEmpty()) {
                                if ("save".equals(authData.getSubmitType())) {
                                    saveMaterialAuth(authData);
                                } else {
                                    updateMaterialAuth(authData);
                                }
                            } else {
                                upFiles(list, "image", authData);
                            }
                        } else {
                            autSubmit.setError(-1, "照片上传失败");
                        }
                    } else {
                        autSubmit.setError(-1, "照片上传失败");
                    }
                }
            }));
        }
    }
}
