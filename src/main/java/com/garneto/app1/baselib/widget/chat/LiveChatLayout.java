/*
 * Chat input bar that switches between a send button and gift/VIP buttons based on keyboard state,
 * emoji-panel state and typed text. Keyboard and emoji callbacks enter input mode when either one
 * opens and leave it only when both are closed. Each callback also queues a delayed refresh of the
 * buttons. initInputView sets up the text field by login state, and resetInputState re-runs it so
 * the field follows the current login state.
 */
package com.garneto.app1.baselib.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.common.manager.LoginManager;

public class LiveChatLayout extends MatchChatLayout {


    public LiveChatLayout(@NonNull Context context) {
        super(context);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 键盘状态变化后，延迟执行一次按钮状态变更
     */
    private void scheduleRefresh() {
        // Each call queues its own refresh 200 ms later on the view's message queue. Rapid
        // keyboard and emoji toggles therefore cause several refreshes, and the last one applies
        // the final state.
        postDelayed(this::refreshButtonVisibility, 200);
    }

    /**
     * 根据键盘/表情状态和输入内容，更新发送、礼物、VIP 按钮的可见性
     */
    private void refreshButtonVisibility() {
        // Rules: keyboard or emoji open shows send only. Both closed with empty text shows gift
        // and VIP. Both closed with text typed shows send.
        if (isEmojiPanelShowing() || isKeyboardShowing()) {
            // 键盘或表情打开时，显示发送按钮
            sendButton.setVisibility(VISIBLE);
            giftContainer.setVisibility(GONE);
            vipButton.setVisibility(GONE);
        } else {
            if (TextUtils.isEmpty(getInputContent())) {
                sendButton.setVisibility(GONE);
                giftContainer.setVisibility(VISIBLE);
                vipButton.setVisibility(VISIBLE);
            } else {
                sendButton.setVisibility(VISIBLE);
                giftContainer.setVisibility(GONE);
                vipButton.setVisibility(GONE);
            }
        }
    }

    @Override
    protected void onKeyboardStateChanged(boolean visible) {
        super.onKeyboardStateChanged(visible);
        scheduleRefresh();
        if (visible) {
            // 键盘打开时进入输入模式
            enterInputMode();
        } else if (!isEmojiPanelShowing()) {
            // 键盘关闭且表情未开：退回初始状态
            exitInputMode();
        }
    }

    @Override
    protected void onEmojiStateChanged(boolean visible) {
        super.onEmojiStateChanged(visible);
        scheduleRefresh();
        if (visible) {
            // 表情打开时进入输入模式
            enterInputMode();
        } else if (!isKeyboardShowing()) {
            // 只有两者都关闭时，才退回初始状态
            exitInputMode();
        }
    }

    public void initInputView() {
        if (LoginManager.getUserInfo() != null) {
            editText.setText("");
            editText.setHint("说点有爱的评论~");
            // For logged-in users the field is cleared, left-aligned and focusable so the keyboard
            // can open.
            restoreInputStyle();
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setGravity(Gravity.START|Gravity.CENTER_VERTICAL);
        } else {
            editText.setHint("");
            String fullText = getContext().getString(R.string.live_chat_login_tip);
            SpannableString spannableString = new SpannableString(fullText);
            // The first two characters get the highlight colour plus an underline, and the rest is
            // grey. The tip string must be at least two characters long, or setSpan throws.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#dead5b")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setText(spannableString);

            editText.setGravity(Gravity.CENTER);
            // Not focusable, so tapping shows no keyboard and goes only to the click listener
            // below.
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at tap time, not setup time. The host context must be an
                // Activity for the cast, and 3000 is the request code the result comes back with.
                if (LoginManager.getUserInfo() == null) {
                    if (getContext() != null) {
                        ARouter.getInstance()
                                .build("/USER/LoginRegisterActivity")
                                .navigation((Activity) getContext(), 3000);
                    }
                }
            }
        });
    }


    public String getCurrentSeletColor() {

        // Returns an empty string when no colour has been picked.
        return selectedColor != null ? selectedColor.getValue() : "";

    }

    public void setOnGiftBtClickListener(OnClickListener listener) {
        if (giftButton != null) {
            giftButton.setOnClickListener(listener);
        }
        // Also moves the bar into its idle look, whether or not giftButton exists.
        sendButton.setVisibility(View.GONE);
        giftContainer.setVisibility(View.VISIBLE);
    }

    public void setOnVipBtnClickListener(OnClickListener listener) {
        if (vipButton != null) {
            vipButton.setOnClickListener(listener);
            vipButton.setVisibility(VISIBLE);
        }
        sendButton.setVisibility(View.GONE);
    }

    /**
     * 重置聊天框状态，并按登录状态重新初始化输入框
     */
    @Override
    protected void resetInputState() {
        // The superclass reset runs first. initInputView then rebuilds the field, because its
        // text, hint and focusability depend on the current login state.
        super.resetInputState();
        // 输入框外观依赖 LoginManager，需重新初始化
        initInputView();
        // 隐藏 VIP 弹幕按钮
        ImageView barrageButton = vipBarrageButton;
        if (barrageButton != null) {
            barrageButton.setVisibility(View.GONE);
        }
    }

}
