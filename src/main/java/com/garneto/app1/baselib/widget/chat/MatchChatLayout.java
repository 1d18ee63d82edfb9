/*
 * Runs the match chat input bar and keeps three pieces of state in step: whether the soft keyboard
 * is up, whether the emoji panel is open, and whether send or gift is shown. A global-layout
 * watcher sets the keyboard state by measuring the visible window. The emoji icon swaps the panel
 * with the keyboard. The text watcher shows send as soon as there is text and brings gift back
 * once the input is empty and neither keyboard nor panel is open. Subclasses override the
 * protected hooks to react, and call the helpers to reset the bar.
 */
package com.garneto.app1.baselib.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.baselib.databinding.A0Binding;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;

/**
 * Chat bar of the match chat room: the input with its emoji panel, and the send, gift, VIP and
 * report buttons. While there is text to send the send button takes the gift button's place.
 * Subclasses hook into keyboard and emoji panel changes.
 */
public class MatchChatLayout extends FrameLayout {

    /**
     * Called when the bar's height changes after its first layout, for example when the emoji
     * panel opens or closes.
     */
    public interface OnSizeChangeListener {
        void onChange();
    }

    private static final String DEFAULT_TEXT_COLOR = "#333333";

    protected EditText editText;
    protected View sendButton;
    protected ImageView giftButton;
    protected View giftContainer;
    protected View vipButton;
    protected ImageView vipBarrageButton;
    /**
     * The colour used by restoreInputStyle; when it is null or its value is empty,
     * DEFAULT_TEXT_COLOR is used.
     */
    protected ChatTxtColor.ColorList selectedColor;

    private A0Binding binding;
    private String nickName;
    /**
     * Updated only through onKeyboardStateChanged; checkKeyboard compares against it so the hook
     * fires only on a real change.
     */
    private boolean keyboardShowing;
    private OnSizeChangeListener sizeChangeListener;
    /**
     * Kept in a field because each evaluation of a method reference makes a new object, and
     * removeOnGlobalLayoutListener needs the same instance that was added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = this::checkKeyboard;

    public MatchChatLayout(@NonNull Context context) {
        this(context, null);
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchChatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = A0Binding.inflate(LayoutInflater.from(context), this, true);
        editText = binding.etChatInput;
        sendButton = binding.layoutSend;
        giftButton = binding.ivGift;
        giftContainer = binding.layoutGift;
        vipButton = binding.layoutVip;
        vipBarrageButton = binding.ivVip;
        binding.layoutChatEmo.addEditTexts(editText);
        binding.layoutChatEmo.setVisibility(GONE);
        sendButton.setVisibility(GONE);
        vipButton.setVisibility(GONE);
        binding.ivChatEmoIcon.setOnClickListener(v -> setEmojiPanelShowing(!isEmojiPanelShowing()));
        // An empty input does not leave input mode while the keyboard or emoji panel is open, so
        // clearing the text mid-typing keeps the send button in place.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(s)) {
                    enterInputMode();
                } else if (!keyboardShowing && !isEmojiPanelShowing()) {
                    exitInputMode();
                }
            }
        });
    }

    /**
     * The keyboard counts as shown when it covers more than a quarter of the window.
     */
    private void checkKeyboard() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: with a root height of 2000 and visible.bottom at 1200, the covered part is 800,
        // which is more than 500, so the keyboard counts as showing; with visible.bottom at 1950
        // the covered 50 counts as hidden.
        boolean showing = root.getHeight() - visible.bottom > root.getHeight() / 4;
        if (showing != keyboardShowing) {
            onKeyboardStateChanged(showing);
        }
    }

    /**
     * Opening the emoji panel closes the keyboard, closing it brings the keyboard back.
     */
    private void setEmojiPanelShowing(boolean show) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The panel's visibility changes before the keyboard call, so the keyboard-state change
        // that follows sees the panel already in its new state.
        binding.layoutChatEmo.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        onEmojiStateChanged(show);
    }

    protected void onKeyboardStateChanged(boolean visible) {
        keyboardShowing = visible;
        // Only the keyboard opening matters here: it closes an open emoji panel. The keyboard
        // closing leaves the panel as it is, since opening the panel is what hides the keyboard.
        if (visible && isEmojiPanelShowing()) {
            binding.layoutChatEmo.setVisibility(GONE);
            onEmojiStateChanged(false);
        }
    }

    protected void onEmojiStateChanged(boolean visible) {
        binding.ivChatEmoIcon.setSelected(visible);
    }

    /**
     * The send button takes the place of the gift and VIP buttons.
     */
    protected void enterInputMode() {
        sendButton.setVisibility(VISIBLE);
        giftContainer.setVisibility(GONE);
    }

    /**
     * With nothing typed the gift button comes back.
     */
    protected void exitInputMode() {
        // Checked again here because resetInputState calls this method directly, and the gift
        // button must not come back while text is still waiting to be sent.
        if (TextUtils.isEmpty(getInputContent())) {
            sendButton.setVisibility(GONE);
            giftContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Closes the emoji panel and the keyboard and leaves input mode.
     */
    protected void resetInputState() {
        if (isEmojiPanelShowing()) {
            binding.layoutChatEmo.setVisibility(GONE);
            onEmojiStateChanged(false);
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // exitInputMode runs after the panel and keyboard are closed, but it reads only the text,
        // so a non-empty input keeps the send button.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        exitInputMode();
    }

    /**
     * Gives the input the chosen text colour, or the default one.
     */
    protected void restoreInputStyle() {
        String color = selectedColor != null && !TextUtils.isEmpty(selectedColor.getValue())
                ? selectedColor.getValue() : DEFAULT_TEXT_COLOR;
        // Color.parseColor throws IllegalArgumentException for a value it cannot read; in that
        // case the input falls back to the default colour.
        try {
            editText.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            editText.setTextColor(Color.parseColor(DEFAULT_TEXT_COLOR));
        }
    }

    public boolean isEmojiPanelShowing() {
        return binding.layoutChatEmo.getVisibility() == VISIBLE;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public String getInputContent() {
        // Returns an empty string rather than null, so callers can test the result with isEmpty.
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    /**
     * Empties the input and forgets the user it was addressed to.
     */
    public void clearInput() {
        nickName = null;
        // Setting empty text fires the text watcher, which brings the gift button back only if
        // neither the keyboard nor the emoji panel is open.
        editText.setText("");
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Addresses the message to a user: the input starts with "name:" and the reply suffix.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        // A null or empty name is stored but leaves the text as it is. A real name replaces the
        // whole input, and the non-empty text fires the watcher into input mode.
        if (!TextUtils.isEmpty(nickName)) {
            editText.setText(nickName + ":" + getContext().getString(R.string.c_w));
            // The cursor is moved to the end so the user's typing follows the prefix.
            editText.setSelection(editText.getText().length());
        }
    }

    public void setOnSendListener(View.OnClickListener listener) {
        binding.tvChatSend.setOnClickListener(listener);
    }

    public void setOnReportListener(View.OnClickListener listener) {
        binding.ivReportIcon.setOnClickListener(listener);
    }

    public void setOnGiftDialogListener(View.OnClickListener listener) {
        giftButton.setOnClickListener(listener);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        this.sizeChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 only on the first layout, so that pass is skipped. Example: going from 0 to
        // 120 does not notify, while 120 to 480 does; a change of width alone never notifies.
        if (oldh != 0 && h != oldh && sizeChangeListener != null) {
            sizeChangeListener.onChange();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so keyboard checks run only while the bar is
        // in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        super.onDetachedFromWindow();
    }

    /**
     * Stops watching the keyboard and drops the listeners.
     */
    public void release() {
        // Also removes the watcher, which a caller can use to stop keyboard checks before the view
        // is detached; the size listener is dropped too, so later height changes notify no one.
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        sizeChangeListener = null;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
