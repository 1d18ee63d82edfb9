/*
 * Screen for composing a community post, with its view tree built in code. The target circle comes
 * from the start extras and can be replaced by picking one in the circle selector, whose result
 * overwrites circleId and the shown name. Publishing trims the text, rejects empty input, and
 * sends circleId and the content through the HTTP API within the view model's scope. On success it
 * builds a local post from the returned id and the current user, posts it on the event bus, and
 * closes the screen.
 */
package com.garneto.app1.information.ui.community.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralnoria.util.ToastUtils;
import com.garneto.app1.circle.ui.activity.CircleSelectActivity;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.CommunityHttpApi;

/**
 * Writes a community post, optionally in a circle (extras circleId, circleName, circleIcon, or
 * picked with the circle selector).
 */
@Route(path = "/INFORMATION/CommunityNewActivity")
public class CommunityNewActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the circle selector's answer.
     */
    private static final int REQUEST_CIRCLE = 2001;
    private final CommunityHttpApi httpApi = new CommunityHttpApi();
    private BaseViewModel scope;
    private EditText contentEdit;
    private TextView circleView;
    private TextView publish;
    /**
     * -1 means no circle is chosen; it is the default of both start and the intent extra, and it
     * is sent unchanged when publishing.
     */
    private long circleId = -1;

    public static void start(Context context) {
        start(context, -1, null, null);
    }

    public static void start(Context context, long circleId, String circleName, String circleIcon) {
        Intent intent = new Intent(context, CommunityNewActivity.class);
        intent.putExtra("circleId", circleId);
        intent.putExtra("circleName", circleName);
        intent.putExtra("circleIcon", circleIcon);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        // The fields assigned here are used by initData and bindEvent, so this must run before
        // either of them.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        contentEdit = new EditText(this);
        contentEdit.setHint("说点什么吧");
        contentEdit.setMinLines(5);
        root.addView(contentEdit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        circleView = new TextView(this);
        root.addView(circleView);
        publish = new TextView(this);
        publish.setText("发布");
        root.addView(publish);
        return root;
    }

    @Override
    protected void initVM() {
        scope = getViewModel(BaseViewModel.class);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // A missing circleName shows the prompt text instead of a name.
        circleId = getIntent().getLongExtra("circleId", -1);
        showCircle(getIntent().getStringExtra("circleName"));
    }

    @Override
    protected void bindEvent() {
        circleView.setOnClickListener(v -> startActivityForResult(new Intent(this, CircleSelectActivity.class), REQUEST_CIRCLE));
        publish.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so it is rejected below.
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入内容");
                return;
            }
            // The callback receives the new post's id as a string, and its handlers run through
            // the view model scope.
            scope.onScopeStart(httpApi.publishPost(circleId, content, new ScopeCallback<String>(scope) {
                @Override
                public void onSuccess(String data) {
                    ToastUtils.show("发布成功");
                    // The community lists insert the new post on top.
                    CommunityPost post = new CommunityPost();
                    // The returned data becomes the local post's id; userId and nickname stay
                    // unset when no user info is available.
                    post.id = data;
                    post.content = content;
                    post.circleId = circleId;
                    if (LoginManager.getUserInfo() != null) {
                        post.userId = String.valueOf(LoginManager.getUserInfo().getUid());
                        post.nickname = LoginManager.getUserInfo().getNickName();
                    }
                    // Listeners of this key receive the locally built post, and the screen closes
                    // only after a successful publish.
                    LiveEventBus.get("key_author_replay_tie", CommunityPost.class).post(post);
                    finish();
                }

                @Override
                public void onFailed(int code, String msg) {
                    // Falls back to a fixed message when the server gives none.
                    ToastUtils.show(TextUtils.isEmpty(msg) ? "发布失败" : msg);
                }
            }));
        });
    }

    private void showCircle(String circleName) {
        circleView.setText(TextUtils.isEmpty(circleName) ? "选择圈子" : circleName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent keeps the previous circle; a result without a circleId
        // extra resets it to -1.
        if (requestCode == REQUEST_CIRCLE && resultCode == RESULT_OK && data != null) {
            circleId = data.getLongExtra("circleId", -1);
            showCircle(data.getStringExtra("circleName"));
        }
    }
}
