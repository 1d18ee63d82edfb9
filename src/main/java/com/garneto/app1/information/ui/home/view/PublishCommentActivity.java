/*
 * Builds a comment screen in code, then hands the reader's text to a PublishCommentHelper
 * configured from the launching intent's extras. initData must run before bindEvent, because the
 * send button's click calls the helper created there. When the helper reports a result, the screen
 * packs the returned object into an intent, sets it as the activity result and closes.
 */
package com.garneto.app1.information.ui.home.view;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneto.app1.common.base.BaseActivity;

import java.io.Serializable;

/**
 * Writes a comment on a news item (type 1) or a reply to a post (type 2). Extras: news_id (the
 * news or post), reply_id (the comment replied to), type and RESOURCE_TYPE. On success the saved
 * comment goes back as "return_data" with result code 1001.
 */
public class PublishCommentActivity extends BaseActivity {
    /**
     * Multi-line text box; its trimmed content is what gets published.
     */
    private EditText input;
    private TextView sendButton;
    /**
     * Owns the checking and sending; created in initData, so it stays null until then.
     */
    private PublishCommentHelper helper;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View viewBindRootView() {
        // The screen is made in code: a vertical column with the input at full width and the send
        // button under it.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setMinLines(3);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sendButton = new TextView(this);
        sendButton.setText("发布");
        root.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no "type" extra, the default of 1 is used.
        int type = intent.getIntExtra("type", 1);
        helper = new PublishCommentHelper(this, type);
        helper.setNewsId(intent.getStringExtra("news_id"));
        helper.setReplyId(intent.getStringExtra("reply_id"));
        // RESOURCE_TYPE replaces the helper's type only when it is present and non-empty; a
        // missing or empty extra leaves what the constructor set from "type".
        String resourceType = intent.getStringExtra("RESOURCE_TYPE");
        if (!TextUtils.isEmpty(resourceType)) {
            helper.setType(resourceType);
        }
        helper.setResultCode(1001);
        // The result code handed to setResult comes from the helper's callback, not from the 1001
        // constant. The object goes in as Parcelable when it is one, even if it is also
        // Serializable. Any other object, including null, is left out, but the result is still set
        // and the screen still finishes.
        helper.setOnPublishResultListener((resultCode, requestCode, obj) -> {
            Intent data = new Intent();
            if (obj instanceof Parcelable) {
                data.putExtra("return_data", (Parcelable) obj);
            } else if (obj instanceof Serializable) {
                data.putExtra("return_data", (Serializable) obj);
            }
            setResult(resultCode, data);
            finish();
        });
    }

    @Override
    protected void bindEvent() {
        // The text is trimmed before it is passed on, so a run of spaces arrives as an empty
        // string and the helper can reject it.
        sendButton.setOnClickListener(v -> helper.checkAndPublish(input.getText().toString().trim()));
    }
}
