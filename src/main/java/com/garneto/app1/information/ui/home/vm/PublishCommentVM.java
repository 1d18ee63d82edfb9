/*
 * Publishes a comment after uploading whatever media it carries, and reports the outcome through
 * publishResult. Callers first store the request with setParamsBean, because both upload paths
 * read that field when they finish. upFile uploads every image at once; countImgs tallies each
 * callback in shared counters and submits the collected URLs only when all of them succeeded.
 * upVideoFile uploads the video and then its cover one after the other, then submits both URLs.
 * checkContent runs a content inspection whose result goes only to the caller's callback.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.InspectionType;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.ui.home.bean.FileDataBean;
import com.garneto.app1.information.ui.home.bean.PublishCommentReqBean;
import com.garneto.app1.information.ui.home.bean.PublishCommentResBean;
import com.garneto.app1.information.utils.CheckInspectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentVM extends BaseViewModel {

    /**
     * Request fields sent by both publishComment overloads; it is read from this field when an
     * upload chain completes, so it must be set before the upload starts.
     */
    private PublishCommentReqBean bean;

    private InfoHttpApi httpApi = new InfoHttpApi();
    /**
     * Gets the server response, or an error with code 1 when a response or uploaded URL is missing
     * and code 0 when a request failed.
     */
    public LiveDataWrap<PublishCommentResBean> publishResult = new LiveDataWrap<>();

    public LiveDataWrap<CommunityPost> communityPublishResult = new LiveDataWrap<>();

    public PublishCommentVM(@NonNull Application application) {
        super(application);
    }

    /**
     * These counters are shared by every callback of one upFile batch and go back to zero once the
     * batch's last callback arrives.
     */
    private int count = 0; //用于跟踪回调的数量
    private int successCount = 0;

    /**
     * Called once per upload callback. Example with total 3: two successes and one failure bring
     * count to 3 and successCount to 2, so nothing is published and both counters reset; three
     * successes publish with all three URLs.
     */
    private void countImgs(int total, boolean isSuccess, List<String> uriList) {
        count++;
        if (isSuccess) {
            successCount++;
        }
        if (count >= total) {
            if (successCount >= total) {
                Logan.e("===z", "全部上传成功 走提交接口 successCount = " + successCount);
                publishComment(bean, uriList);
            }
            //在所有回调完成后重置计数器
            count = 0;
            successCount = 0;
        }
    }

    /**
     * Maps publishStatus to an inspection scene: 1 is a headline comment, 2 is a CMS comment and
     * 10086 is a dynamic comment, and any other value falls back to the headline scene.
     */
    public void checkContent(int publishStatus, String content, AppCompatActivity activity, CheckInspectionManager.InsCallBack callBack) {
        String scene;
        switch (publishStatus) {
            case 1:
                scene = InspectionType.HEADLINE_COMMENT;
                break;
            case 2:
                scene = InspectionType.CMS_COMMENT;
                break;
            case 10086:
                scene = InspectionType.DYNAMIC_COMMENT;
                break;
            default:
                scene = InspectionType.HEADLINE_COMMENT;
                break;
        }
        CheckInspectionManager.getInstance().checkInspection(2, content, scene, activity, callBack);
    }

    /**
     * Spreads up to three URLs over the three image slots, and any URL after the third is dropped.
     * A null or empty list leaves all three as empty strings; with two URLs only the third slot
     * stays empty. The cover argument is always sent empty here.
     */
    public void publishComment(PublishCommentReqBean bean, List<String> uriList) {

        String imgUrl = "";
        String imgUrl1 = "";
        String imgUrl2 = "";
        if (uriList != null) {
            if (uriList.size() > 0) {
                if (uriList.size() == 1) {
                    imgUrl = uriList.get(0);
                } else if (uriList.size() == 2) {
                    imgUrl = uriList.get(0);
                    imgUrl1 = uriList.get(1);
                } else {
                    imgUrl = uriList.get(0);
                    imgUrl1 = uriList.get(1);
                    imgUrl2 = uriList.get(2);
                }
            }
        }
        String finalImgUrl = imgUrl;
        String finalImgUrl1 = imgUrl1;
        String finalImgUrl2 = imgUrl2;
        onScopeStart(httpApi.publishCommentDetailed(bean.getId(), bean.getCommentType(), bean.getCreatedBy(), bean.getCreatedDate(), bean.getLastModifiedBy(), bean.getLastModifiedDate(), bean.getLikeCount(), bean.getMainCommentId(), bean.getNickName(), bean.getUserId(), bean.getNewsId(), bean.getContent(), finalImgUrl, finalImgUrl1, finalImgUrl2, bean.getReplyId(), bean.getVideoUrl(), "", bean.getType(), new ScopeCallback<PublishCommentResBean>(this) {
            @Override
            public void onSuccess(PublishCommentResBean data) {
                // A successful call with no body is reported as error code 1 with an empty
                // message.
                if (data != null) {
                    publishResult.setData(data);
                } else {
                    publishResult.setError(1, "");
                }
            }

            @Override
            public void onFailed(int code, String err) {
                Logan.e("===", "发表 data = " + "失败");
                // An empty server message is replaced by a fixed fallback text, so observers
                // always get some text.
                publishResult.setError(0, TextUtils.isEmpty(err) ? "请求失败" : err);
            }
        }));
    }

    public void setParamsBean(PublishCommentReqBean bean) {
        this.bean = bean;
    }

    /**
     * Starts one upload per file without waiting, so URLs enter uriList in the order their success
     * callbacks arrive. An empty list starts nothing, so countImgs never runs and nothing is
     * published.
     */
    public void upFile(List<File> files, String fileUrl) {
        List<String> uriList = new ArrayList<>();
        int total = files.size();
        for (File item : files) {
            onScopeStart(httpApi.uploadFileScoped(item, fileUrl, 1, new ScopeCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean data) {
                    if (data != null) {
                        String imgUrl = data.getImgUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            // Each success adds to the same list, and countImgs passes it on only
                            // when the last callback arrives.
                            uriList.add(imgUrl);
                            Logan.e("===z", "img URL = " + imgUrl);
                            countImgs(total, true, uriList);
                        } else {
                            countImgs(total, false, null);
                            // Every failed upload posts its own error, so one batch can emit
                            // several errors before the counters reset.
                            publishResult.setError(1, "");
                        }
                    } else {
                        countImgs(total, false, null);
                        publishResult.setError(1, "");
                    }
                }

                @Override
                public void onFailed(int code, String err) {
                    Logan.e("===z", "上传失败");
                    countImgs(total, false, null);
                    publishResult.setError(0, TextUtils.isEmpty(err) ? "请求失败" : err);
                }
            }));
        }
    }

    /**
     * The cover upload starts only after the video upload returns a non-empty URL. That video URL
     * and the cover URL are then passed to the three-argument publishComment.
     */
    public void upVideoFile(File file, File coverFile, String fileUrl) {
        onScopeStart(httpApi.uploadFileScoped(file, fileUrl, 1, new ScopeCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean data) {
                if (data != null) {
                    String url = data.getImgUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // PublishCommentVM.this is needed because inside the anonymous callback,
                        // this refers to the callback itself.
                        httpApi.uploadFileScoped(coverFile, fileUrl, 0, new ScopeCallback<FileDataBean>(PublishCommentVM.this) {
                            @Override
                            public void onSuccess(FileDataBean data) {
                                String coverUrl = data != null ? data.getImgUrl() : null;
                                // Only null is rejected here; an empty cover string still goes on
                                // to publish.
                                if (coverUrl != null) {
                                    publishComment(PublishCommentVM.this.bean, coverUrl, url);
                                } else {
                                    publishResult.setError(1, "");
                                }
                            }

                            @Override
                            public void onFailed(int code, String err) {
                                // A cover failure posts code 0 with an empty message, without the
                                // fallback text used elsewhere.
                                publishResult.setError(0, "");
                            }
                        });
                    } else {
                        publishResult.setError(1, "");
                    }
                } else {
                    publishResult.setError(1, "");
                }
            }

            @Override
            public void onFailed(int code, String err) {
                Logan.e("===z", "上传封面失败");
                publishResult.setError(0, TextUtils.isEmpty(err) ? "请求失败" : err);
            }
        }));
    }

    /**
     * Sends empty strings for all three image slots and fills the video and cover fields instead.
     * A null bean returns without posting anything, so observers get no result.
     */
    protected void publishComment(PublishCommentReqBean bean, String videoImg, String videoUrl) {
        if (bean == null) {
            return;
        }
        onScopeStart(httpApi.publishCommentDetailed(bean.getId(), bean.getCommentType(), bean.getCreatedBy(), bean.getCreatedDate(), bean.getLastModifiedBy(), bean.getLastModifiedDate(), bean.getLikeCount(), bean.getMainCommentId(), bean.getNickName(), bean.getUserId(), bean.getNewsId(), bean.getContent(), "", "", "", bean.getReplyId(), videoUrl, videoImg, bean.getType(), new ScopeCallback<PublishCommentResBean>(this) {
            @Override
            public void onSuccess(PublishCommentResBean data) {
                if (data != null) {
                    publishResult.setData(data);
                } else {
                    publishResult.setError(1, "");
                }
            }

            @Override
            public void onFailed(int code, String err) {
                Logan.e("===", "发表 data = " + "失败");
                publishResult.setError(0, TextUtils.isEmpty(err) ? "请求失败" : err);
            }
        }));
    }
}
