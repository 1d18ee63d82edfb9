/*
 * Publishes a video as news in three steps: the reader picks a video from the gallery, types a
 * title, then taps publish. Publishing first uploads the file through UpFileVM. Only when the
 * upload succeeds is the resulting url sent to InfoHttpApi in a request body. A loading dialog
 * stays up across both network steps, and it is hidden on whichever step ends the flow, success or
 * failure. The chosen path lives in videoPath, shared between the picker callback and the publish
 * click.
 */
package com.garneto.app1.information.ui.home.view;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralnoria.util.ToastUtils;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.ui.community.UpFileVM;
import com.garneto.app1.information.ui.home.bean.PublishArticleOrVideoReqBody;
import com.garneto.app1.wrap.AlbumVideoCall;
import com.garneto.app1.wrap.AlbumVideoWrap;
import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.entity.Response;

/**
 * Publishes a video as news: pick a video and write a title; the video is uploaded in parts,
 * then the news is sent for review with the uploaded video's url.
 */
@Route(path = "/INFORMATION/PublishVideoActivity")
public class PublishVideoActivity extends BaseActivity {
    private final InfoHttpApi httpApi = new InfoHttpApi();
    /**
     * Uploads the picked file and reports the remote url, or a failure, to a LiveDataObserver.
     */
    private UpFileVM upFileVM;
    /**
     * A plain view model used only as the scope the publish request is started in.
     */
    private BaseViewModel scope;
    private EditText titleEdit;
    private TextView pickVideo;
    private TextView publish;
    /**
     * Local path of the picked video; stays null until a pick succeeds.
     */
    private String videoPath;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleEdit = new EditText(this);
        titleEdit.setHint("请输入标题");
        root.addView(titleEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pickVideo = new TextView(this);
        pickVideo.setText("选择视频");
        root.addView(pickVideo);
        publish = new TextView(this);
        publish.setText("发布");
        root.addView(publish);
        return root;
    }

    @Override
    protected void initVM() {
        upFileVM = getViewModel(UpFileVM.class);
        scope = getViewModel(BaseViewModel.class);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void bindEvent() {
        pickVideo.setOnClickListener(v -> AlbumVideoWrap.openVideoGallery(this, 1, new AlbumVideoCall() {
            @Override
            public void onResult(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                // Only the first path is used. A null or empty result leaves any earlier choice in
                // place, as cancel does.
                if (paths != null && !paths.isEmpty()) {
                    videoPath = paths.get(0);
                    // The button shows the chosen path so the reader can see a video is selected.
                    pickVideo.setText(videoPath);
                }
            }

            @Override
            public void cancel() {
            }
        }));
        publish.setOnClickListener(v -> {
            String title = titleEdit.getText().toString().trim();
            // Checked in this order: a missing title is reported before a missing video, so only
            // one toast appears per tap.
            if (TextUtils.isEmpty(title)) {
                ToastUtils.show("请输入标题");
            } else if (TextUtils.isEmpty(videoPath)) {
                ToastUtils.show("请选择视频");
            } else {
                // Shown here and hidden only in the failure callbacks below or after the publish
                // response, so it covers the upload and the publish together.
                showDialogLoading();
                upFileVM.startUpFile(videoPath, true, this, new LiveDataObserver<String>() {
                    @Override
                    public void onSuccess(String videoUrl) {
                        // The upload result feeds straight into the second request. The loading
                        // dialog is deliberately not hidden here, since publish() is still
                        // running.
                        publish(title, videoUrl);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        hideDialogLoading();
                        ToastUtils.show(msg);
                    }
                });
            }
        });
    }

    /**
     * Sends the news with the uploaded url as its play url and an empty body text; labels go as an
     * empty list rather than null. The request runs inside scope, and ScopeCallback reports back
     * to this screen.
     */
    private void publish(String title, String videoUrl) {
        PublishArticleOrVideoReqBody body = new PublishArticleOrVideoReqBody();
        body.setTitle(title);
        body.setContent("");
        body.setPlayUrl(videoUrl);
        body.setMediaType("1");
        body.setSportType("1");
        body.setLabels(new ArrayList<>());
        scope.onScopeStart(httpApi.publishArticleOrVideo(body, new ScopeCallback<Response>(scope) {
            @Override
            public void onSuccess(Response data) {
                hideDialogLoading();
                // Success needs both a response object and code 200; only then does the screen
                // close. Any other code shows the server's message and keeps the form, so the
                // reader can retry.
                if (data != null && data.getCode() == 200) {
                    ToastUtils.show("发布成功，等待审核");
                    finish();
                } else {
                    ToastUtils.show(data == null ? "发布失败" : data.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideDialogLoading();
                // An empty failure message falls back to the generic publish-failed text.
                ToastUtils.show(TextUtils.isEmpty(msg) ? "发布失败" : msg);
            }
        }));
    }
}
