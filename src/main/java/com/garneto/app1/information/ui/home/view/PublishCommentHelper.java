/*
 * Collects a comment's text and attachments, checks them, sends them through a view model chosen
 * by source type, and reports the outcome through toasts, a loading dialog and a listener.
 * checkAndPublish is the entry point: non-empty text first goes through the view model's content
 * check, and a callback code of 200 passes it on to validateAndSubmit, while empty text goes there
 * directly. validateAndSubmit sets a submitting flag that blocks repeat sends until a result
 * handler clears it. submitComment copies the stored fields into one request bean and chooses a
 * video upload, an image upload or a plain publish. The LiveData observers registered in the
 * constructor route success and failure back to the handlers, so the setters must be called before
 * publishing.
 */
package com.garneto.app1.information.ui.home.view;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralnoria.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.dialog.LoadingDialog;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.home.bean.InfoPublishImgBean;
import com.garneto.app1.information.ui.home.bean.PublishCommentReqBean;
import com.garneto.app1.information.ui.home.bean.PublishCommentResBean;
import com.garneto.app1.information.ui.home.vm.PublishCommentVM;
import com.garneto.app1.information.ui.home.vm.TopicPublishCommentVM;
import com.garneto.app1.information.utils.CheckInspectionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentHelper {
    private final List<InfoPublishImgBean> photoList = new ArrayList<>();
    private final List<File> fileList = new ArrayList<>();
    private final AppCompatActivity activity;
    /**
     * Selects the view model class and is also passed to the content check in checkAndPublish.
     */
    private final int sourceType;
    private final PublishCommentVM viewModel;
    /**
     * One bean is reused for every submission, and submitComment overwrites all of its fields each
     * time.
     */
    private final PublishCommentReqBean requestBean;
    private OnPublishResultListener resultListener;
    private String newsId;
    private String replyId;
    /**
     * Echoed back as the first argument of the listener callback.
     */
    private int resultCode;
    private String commentType;
    private String commentId;
    private String createdBy;
    private String lastModifiedBy;
    private String lastModifiedDate;
    private String likeCount;
    private String mainCommentId;
    private String nickName;
    private String userId;
    private String type;
    private String createdDate;
    private LoadingDialog loadingDialog;
    /**
     * Set when a submission starts and cleared only by the failure and success handlers.
     */
    private boolean submitting = false;

    /**
     * @param sourceType 1 uses {@link PublishCommentVM}, any other value uses {@link TopicPublishCommentVM}
     */
    public PublishCommentHelper(AppCompatActivity fragment, int sourceType) {
        this.activity = fragment;
        this.sourceType = sourceType;
        if (sourceType != 1) {
            this.viewModel = createViewModel(TopicPublishCommentVM.class);
        } else {
            this.viewModel = createViewModel(PublishCommentVM.class);
        }
        this.requestBean = new PublishCommentReqBean();
        // Runs after viewModel is assigned because it observes that view model's LiveData.
        observeResults();
    }


    /**
     * Text of 1 to 5000 characters is submitted, and a 5001-character text only shows a toast.
     * Empty text is submitted as an empty string only when a photo or file is attached; otherwise
     * it shows a toast.
     */
    private void validateAndSubmit(String content) {
        if (submitting) {
            return;
        }
        int photoSize = photoList.size();
        if (!TextUtils.isEmpty(content)) {
            if (content.length() <= 5000) {
                submitting = true;
                submitComment(content);
            } else {
                ToastUtils.show(activity.getString(R.string.dmb_p));
            }
        } else {
            if (photoSize > 0 || fileList.size() > 0) {
                submitting = true;
                submitComment("");
            } else {
                ToastUtils.show(AppUtils.getString(R.string.dmb_zkjyjtjnr));
            }
        }
    }

    /**
     * Copies the stored fields into the request bean and hands the bean to the view model before
     * any upload or publish call.
     */
    private void submitComment(String content) {
        requestBean.setId(commentId);
        requestBean.setCommentType(commentType);
        requestBean.setContent(content);
        requestBean.setCreatedBy(createdBy);
        requestBean.setCreatedDate(createdDate);
        requestBean.setLastModifiedBy(lastModifiedBy);
        requestBean.setLastModifiedDate(lastModifiedDate);
        requestBean.setLikeCount(likeCount);
        requestBean.setMainCommentId(mainCommentId);
        requestBean.setNickName(nickName);
        requestBean.setUserId(userId);
        requestBean.setNewsId(newsId);
        requestBean.setReplyId(replyId);
        requestBean.setType(type);
        viewModel.setParamsBean(requestBean);
        // With two or more files, the first two go to upVideoFile and the second one is
        // size-checked. The limit is 50 * 1024 * 1024 = 52,428,800 bytes, so a 52,428,801-byte
        // file shows a toast and nothing is uploaded.
        if (fileList.size() > 1) {
            // Videos larger than 50 MB are rejected before uploading
            File f = fileList.get(1);
            if (f != null && f.exists()) {
                if (f.length() > 50 * 1024 * 1024L) {
                    ToastUtils.show(activity.getString(R.string.jjy_q));
                    return;
                }
            }
            showLoading();
            viewModel.upVideoFile(fileList.get(0), fileList.get(1), "image");
        } else if (photoList.size() > 0) {
            // Only photos with a non-empty path become files. If none remain, the method returns
            // before showing the loading dialog.
            List<File> list = new ArrayList<>();
            for (InfoPublishImgBean bean : photoList) {
                String path = bean.getPath();
                if (!TextUtils.isEmpty(path)) {
                    list.add(new File(path));
                }
            }
            if (list.size() == 0) {
                return;
            }
            showLoading();
            viewModel.upFile(list, "image");
        } else {
            // Without attachments, the bean is published directly with null as the second
            // argument.
            showLoading();
            viewModel.publishComment(requestBean, null);
        }
        if (photoList.size() != 0) {
            for (InfoPublishImgBean bean : photoList) {
                Logan.e("===z", "mListPhotoData path = " + bean.getPath());
            }
        }

    }

    /**
     * Both observers use the activity as lifecycle owner, and both failure paths share
     * onPublishFailed.
     */
    protected void observeResults() {
        viewModel.publishResult.observe(activity, new LiveDataObserver<PublishCommentResBean>() {
            @Override
            public void onSuccess(PublishCommentResBean publishCommentResBean) {
                onCommentPublished(publishCommentResBean);
            }

            @Override
            public void onFailed(int code, String msg) {
                onPublishFailed(code, msg);
            }
        });
        viewModel.communityPublishResult.observe(activity, new LiveDataObserver<CommunityPost>() {
            @Override
            public void onSuccess(CommunityPost bean) {
                onCommunityPublished(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                onPublishFailed(code, msg);
            }
        });
    }

    /**
     * The provider is keyed on the activity, so helpers in the same activity asking for the same
     * class get one shared instance.
     */
    protected <T extends ViewModel> T createViewModel(Class<T> clazz) {
        ViewModelProvider provider = new ViewModelProvider(activity,
                new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()));
        return provider.get(clazz);
    }

    /**
     * The dialog is dismissed allowing state loss, so this does not throw after the activity has
     * saved its state.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showLoading() {
        showDefaultLoading();
    }

    /**
     * Code 0 shows the given message, code 1 shows a fixed failure string, and any other code
     * shows no toast. The dialog and the flag are reset in every case.
     */
    public void onPublishFailed(int currentProgress, String msg) {
        dismissLoading();
        submitting = false;

        switch (currentProgress) {
            case 0:
                ToastUtils.show(msg);
                break;
            case 1:
                ToastUtils.show(activity.getString(R.string.dmb_fbsb));
                break;
        }
    }

    /**
     * Shows the success toast and passes the post to the listener with 1001 as the second
     * argument.
     */
    public void onCommunityPublished(CommunityPost publishCommentResMessage) {
        dismissLoading();
        submitting = false;
        ToastUtils.show(activity.getString(R.string.dmb_fbcg));
        if (resultListener != null) {
            resultListener.onResult(resultCode, 1001, publishCommentResMessage);
        }
    }

    public void onCommentPublished(PublishCommentResBean publishCommentResMessage) {
        // Posts the news id on the KEY_NEWS_COLLECTION bus before the UI is reset and the listener
        // is called with 1001.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post(newsId);
        dismissLoading();
        submitting = false;
        ToastUtils.show(activity.getString(R.string.dmb_fbcg));
        if (resultListener != null) {
            resultListener.onResult(resultCode, 1001, publishCommentResMessage);
        }
    }

    /**
     * Only onError with code 200 leads to submission; any other code shows an advertising warning.
     * onResult is ignored, and exceptions thrown while handling the callback are logged.
     */
    public void checkAndPublish(String content) {
        if (!TextUtils.isEmpty(content)) {
            viewModel.checkContent(sourceType, content, activity, new CheckInspectionManager.InsCallBack() {
                @Override
                public void onError(int error) {
                    try {
                        if (error == 200) {
                            validateAndSubmit(content);
                        } else {
                            ToastUtils.show("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    } catch (Exception e) {
                        Log.e("publishComment", "onEmpty: ", e);
                    }
                }

                @Override
                public void onResult(SpannableString spannableString) {

                }
            });
        } else {
            validateAndSubmit(content);
        }
    }

    /**
     * 评论的新闻id
     */
    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    /**
     * 回复评论的评论id
     */
    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * 发布评论的结果回调code
     */
    public void setResultCode(int requestCode) {
        this.resultCode = requestCode;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void showDefaultLoading() {
        showLoadingDialog("", 0);
    }

    /**
     * Creates the dialog once and reuses it, and each call resets the text and icon before showing
     * it.
     */
    protected void showLoadingDialog(String content, @DrawableRes int iconId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.showBackground(false);
        }
        loadingDialog.setContentText(content)
                .setIconResId(iconId)
                .showDialog(activity.getSupportFragmentManager());
    }

    public void setOnPublishResultListener(OnPublishResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * Receives the result code set by setResultCode, the value 1001, and either a
     * PublishCommentResBean or a CommunityPost.
     */
    public interface OnPublishResultListener {

        public void onResult(int resultCode, int requestCode, Object obj);
    }

}
