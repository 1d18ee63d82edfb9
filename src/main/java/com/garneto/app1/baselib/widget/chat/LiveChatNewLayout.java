/*
 * Builds a live-chat input row by inflating a layout into this FrameLayout and switches its edit
 * text between modes: chat 0, color 1, horn 2, barrage 3 and nick name 4. setInputType stores a
 * mode and applyInputType rebuilds the text, prefix, filters and text color for it, while
 * setNickName applies mode 4 without storing it. A color picked in the top layout is saved in
 * chatColor and reapplies mode 1, and entering horn, barrage or reset restores the default gray
 * before picking a mode. A text watcher turns send on or off and caps the input height to three
 * lines, and the prefix spannables are cached in fields and reused across calls.
 */
package com.garneto.app1.baselib.widget.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnoria.util.ToastUtils;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.garneto.app1.base.utils.SizeFilterWithTextAndLetter;
import com.garneto.app1.base.utils.TextTinter;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.match.ChatTxtColor;
import com.garneto.app1.baselib.data.match.LivePackData;
import com.garneto.app1.baselib.utils.SimpleTextWatcher;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * LiveChatNewLayout - 直播聊天输入布局
 */
public class LiveChatNewLayout extends FrameLayout {

    // --- Widget fields ---
    protected LiveChatEditText chatInput;
    /**
     * Enabled by the text watcher only while the edit text holds any text.
     */
    private TextView sendView;
    private ImageView emojiIcon;
    private ImageView preferenceIcon;
    private ImageView vipIcon;
    private LiveChatTopLayout topLayout;

    // --- State fields ---
    private int inputType;
    /**
     * When non-empty, horn and barrage modes append this name as a colored prefix in place of the
     * carried-over text, and clearInput blanks it.
     */
    private String nickName;
    /**
     * Starts as an empty LivePackData and is replaced only by a non-null argument to
     * setSelectBarrage.
     */
    private LivePackData selectBarrage;
    /**
     * Hex string given to Color.parseColor; entering horn, barrage or reset puts it back to the
     * default gray.
     */
    private String chatColor;
    /**
     * Shown in the horn prefix as "x" plus the count; zero stops enterHornMode from switching
     * modes.
     */
    private long hornCount;
    private SpannableStringBuilder emptyText;
    /**
     * Built once on first use, so a later change to the string resource is not picked up by this
     * instance.
     */
    private SpannableStringBuilder barrageText;
    /**
     * Only the icon span is cached; the count span next to it is rebuilt on each getPrefixText(2)
     * call.
     */
    private SpannableString hornIconText;
    /**
     * One builder reused by every getNickNamePrefix call, so a reference returned earlier changes
     * when the method runs again.
     */
    private SpannableStringBuilder nickNameText;

    public LiveChatNewLayout(@NonNull Context context) {
        super(context);
        // 默认的输入模式都是聊天
        inputType = 0;
        // 默认的颜色 灰色
        chatColor = "#505B71";
        selectBarrage = new LivePackData();
        hornCount = 0L;

        // initViews must run before setupListeners, which dereferences chatInput, sendView and
        // topLayout found during inflation.
        initViews();
        setupListeners();
    }

    public LiveChatNewLayout(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        // 默认的输入模式都是聊天
        inputType = 0;
        // 默认的颜色 灰色
        chatColor = "#505B71";
        selectBarrage = new LivePackData();
        hornCount = 0L;

        initViews();
        setupListeners();
    }

    public LiveChatNewLayout(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 默认的输入模式都是聊天
        inputType = 0;
        // 默认的颜色 灰色
        chatColor = "#505B71";
        selectBarrage = new LivePackData();
        hornCount = 0L;

        initViews();
        setupListeners();
    }

    /**
     * Apply input type
     */
    private void applyInputType(int type) {
        // Captures the current content before the mode's text replaces it, so chat, color and
        // (without a nick name) horn and barrage carry it over.
        String text = chatInput.getContentText();
        // Replaces the content with the colored name, a colon and the suffix string, sets no fixed
        // text here, then moves the cursor to the end of the new content.
        if (4 == type) { // nick name
            setInputChatColor(chatColor);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(400)};
            chatInput.setFilters(filters);
            SpannableStringBuilder spannable = getNickNamePrefix(4, nickName);
            chatInput.setText(spannable);
            text = chatInput.getContentText();
            chatInput.setSelection(text.length());
        } else if (type == 0) { // chat
            setInputChatColor(chatColor);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(400)};
            chatInput.setFilters(filters);
            // Chat and color modes do the same work; their fixed text is the shared empty builder
            // from getPrefixText.
            chatInput.setFixedText(getPrefixText(type));
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(text);
            chatInput.setText(spannable);
            setSelection(spannable.length());
        } else if (1 == type) { // color
            setInputChatColor(chatColor);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(400)};
            chatInput.setFilters(filters);
            chatInput.setFixedText(getPrefixText(type));
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(text);
            chatInput.setText(spannable);
            setSelection(spannable.length());
        } else if (2 == type) { // horn
            setInputChatColor(chatColor);
            SpannableStringBuilder fixed = getPrefixText(type);
            chatInput.setFixedText(fixed);
            SpannableStringBuilder combined = new SpannableStringBuilder();
            combined.append(fixed);
            if (nickName != null && !nickName.isEmpty()) {
                SpannableStringBuilder spannable = getNickNamePrefix(type, nickName);
                combined.append(spannable);
            } else {
                combined.append(text);
            }
            // The value passed is 20 plus the prefix length; for example with hornCount 5 the
            // prefix is one full-width space plus "x5 ", four chars, giving 24.
            MyEditTextLengthFilter filter = new MyEditTextLengthFilter(20 + fixed.length());
            // The check looks at the carried-over text even when a nick name replaced it in the
            // combined text; over 20 chars shows a toast and flags the filter.
            if (text.length() > 20) {
                ToastUtils.showToast(getContext().getString(R.string.horn_content_too_long));
                filter.setOverLimit(true);
            }
            // The text is set before the new filter is installed, so the horn limit does not clip
            // this text, though the filter left from the previous mode does.
            chatInput.setText(combined);
            chatInput.setFilters(new InputFilter[]{filter});
            setSelection(combined.length());
        } else if (3 == type) { // barrage
            // Same as horn but with the 400-char limit installed before the text is set, and no
            // length warning.
            setInputChatColor(chatColor);
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(400)};
            chatInput.setFilters(filters);
            SpannableStringBuilder fixed = getPrefixText(type);
            chatInput.setFixedText(fixed);
            SpannableStringBuilder combined = new SpannableStringBuilder();
            combined.append(fixed);
            if (nickName != null && !nickName.isEmpty()) {
                SpannableStringBuilder spannable = getNickNamePrefix(type, nickName);
                combined.append(spannable);
            } else {
                combined.append(text);
            }
            chatInput.setText(combined);
            setSelection(combined.length());
        }
    }

    /**
     * Measure text height
     */
    private int measureTextHeight(TextView view) {
        // Returns the pixel height of at most the last three lines plus compound padding;
        // getLayout must be non-null, so this is meant to run after layout.
        int lineCount = view.getLineCount();
        int textHeight;

        if (lineCount < 4) {
            textHeight = view.getLayout().getLineTop(lineCount);
            return textHeight + view.getCompoundPaddingTop() + view.getCompoundPaddingBottom();
        } else {
            // Height of the last three lines only
            Layout layout = view.getLayout();
            // With five lines this is top(5) minus top(2), the height of the last three lines (2,
            // 3 and 4 counted from zero).
            int lineTopWithoutLast = layout.getLineTop(lineCount - 3);
            int lineTopWithLast = layout.getLineTop(lineCount);
            int diff = lineTopWithLast - lineTopWithoutLast;
            return diff + view.getCompoundPaddingTop() + view.getCompoundPaddingBottom();
        }
    }

    /**
     * Setup listeners
     */
    private void setupListeners() {
        // Text change listener for auto height adjustment
        chatInput.addTextChangedListener(new SimpleTextWatcher() {
            // Six dp converted to pixels for this context's density, added below the measured
            // text.
            private int padding = DensityUtil.dip2px(LiveChatNewLayout.this.getContext(), 6.0F);

            @Override
            public void afterTextChanged(@Nullable Editable s) {
                super.afterTextChanged(s);
                // Checks the full text, including any prefix put into it, so horn and barrage
                // modes enable send while only the prefix is shown.
                sendView.setEnabled(!TextUtils.isEmpty(chatInput.getText()));
                // The cap is set only past three lines and is not lifted when the text shrinks
                // back.
                if (chatInput.getLineCount() > 3) {
                    int height = measureTextHeight(chatInput) + padding;
                    // Skips setMaxHeight when the height is unchanged, avoiding a needless
                    // relayout on every keystroke.
                    if (chatInput.getMaxHeight() != height) {
                        chatInput.setMaxHeight(height);
                    }
                }
            }
        });

        // Color item select listener
        topLayout.setOnChatColorItemSelectListener(new LiveChatTopLayout.OnChatColorItemSelectListener() {
            @Override
            public void onChatColorItemSelected(ChatTxtColor.ColorList colorList) {
                // A null item or an empty value is ignored; otherwise the color is stored and
                // color mode is reapplied with it.
                if (colorList != null) {
                    String value = colorList.getValue();
                    if (!TextUtils.isEmpty(value)) {
                        chatColor = value;
                        setInputType(1);
                    }
                }
            }
        });
    }

    /**
     * Set input chat color
     */
    private void setInputChatColor(String color) {
        try {
            // The default skin forces translucent white whatever color is passed.
            if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                chatInput.setTextColor(Color.parseColor("#CCFFFFFF"));
            } else {
                // Color.parseColor throws on an unknown string; the catch lets the mode switch go
                // on with the old text color.
                chatInput.setTextColor(Color.parseColor(color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set selection safely
     */
    private void setSelection(int position) {
        try {
            // Throws if the position passes the text end, which can happen when a filter trimmed
            // the text shorter than the builder it came from.
            chatInput.setSelection(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reset
     */
    public void reset() {
        // Does nothing when the top layout is missing, since resetInput checks it.
        resetInput();
    }

    /**
     * Clear input
     */
    public void clearInput() {
        // Empties the text and nick name, then reapplies the stored mode so its prefix comes back.
        if (chatInput != null) {
            chatInput.setText("");
        }
        if (nickName != null && !nickName.isEmpty()) {
            nickName = "";
        }
        setInputType(inputType);
    }

    /**
     * Get prefix text
     */
    public SpannableStringBuilder getPrefixText(int type) {
        // The count is read on each call, so a new setHornCount shows only when horn mode is
        // applied again.
        if (2 == type) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (hornIconText == null) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_chat_horn);
                int size = (int) getResources().getDimension(R.dimen.dp_20);
                // Bounds of 20 dp square size the icon inside the full-width space span.
                drawable.setBounds(0, 0, size, (int) getResources().getDimension(R.dimen.dp_20));
                hornIconText = TextTinter.createImageText("　", drawable);
            }
            SpannableString coloredText = TextTinter.createColoredText("x" + hornCount + " ", Color.parseColor("#cb9a66"));
            builder.append(hornIconText).append(coloredText);
            return builder;
        } else if (3 == type) {
            // Returns the same builder every time; callers append it into new builders, so its
            // content is copied rather than shared.
            if (barrageText == null) {
                barrageText = new SpannableStringBuilder();
                SpannableString text = TextTinter.createColoredText(getContext().getString(R.string.barrage_prefix), Color.parseColor("#cb9a66"));
                barrageText.append(text);
            }
            return barrageText;
        } else {
            // All modes other than horn and barrage get this empty prefix.
            if (emptyText == null) {
                emptyText = new SpannableStringBuilder("");
            }
            return emptyText;
        }
    }

    /**
     * Get edit text view
     */
    public EditText getEditTextView() {
        return chatInput;
    }

    /**
     * Get emoji icon
     */
    public ImageView getEmojiIconView() {
        return emojiIcon;
    }

    /**
     * Get input content
     */
    public String getInputContent() {
        // Any exception from the edit text yields an empty string instead.
        try {
            return chatInput.getContentText();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Get input EditText
     */
    public LiveChatEditText getInputEt() {
        return chatInput;
    }

    /**
     * Get input type
     */
    public int getInputType() {
        return inputType;
    }

    /**
     * Get LiveChatTopLayout
     */
    public LiveChatTopLayout getLivChatTop() {
        return topLayout;
    }

    /**
     * Get nick name
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * Get selected barrage
     */
    public LivePackData getSelectBarrage() {
        return selectBarrage;
    }

    /**
     * Get select chat color
     */
    public String getSelectChatColor() {
        return chatColor;
    }

    /**
     * Get nick name prefix
     */
    public SpannableStringBuilder getNickNamePrefix(int type, String nickName) {
        // The type argument is not used. For name "Ann" the result is "Ann:" plus the suffix
        // string, with only "Ann" colored blue.
        if (nickNameText == null) {
            nickNameText = new SpannableStringBuilder("");
        } else {
            nickNameText.clear();
        }
        SpannableString coloredName = TextTinter.createColoredText(nickName, Color.parseColor("#2679F4"));
        nickNameText.append(coloredName);
        nickNameText.append(":" + getContext().getString(R.string.nick_name_suffix));
        return nickNameText;
    }

    /**
     * Initialize views
     */
    protected void initViews() {
        // The casts need the inflated layout to hold these view types under these ids.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_chat_new, this, true);
        chatInput = (LiveChatEditText) findViewById(R.id.et_chat_input);
        sendView = (TextView) findViewById(R.id.tv_chat_send);
        emojiIcon = (ImageView) findViewById(R.id.iv_chat_emo_icon);
        preferenceIcon = (ImageView) findViewById(R.id.iv_chat_preference);
        vipIcon = (ImageView) findViewById(R.id.ivVip);
        topLayout = (LiveChatTopLayout) findViewById(R.id.livChatTop);

        // Set filters
        InputFilter[] filters = new InputFilter[]{new SizeFilterWithTextAndLetter(400, 200)};
        chatInput.setFilters(filters);
    }

    /**
     * Show barrage mode
     */
    public void showBarrageMode() {
        if (topLayout != null) {
            topLayout.showBarrageMode();
        }
    }

    /**
     * Show horn mode
     */
    public void showHornMode() {
        if (topLayout != null) {
            topLayout.showHornMode();
        }
    }

    /**
     * Enter horn mode
     */
    public void enterHornMode() {
        // Does nothing when the horn count is zero or the top layout is missing; otherwise resets
        // the color and applies horn mode.
        if (topLayout != null && hornCount != 0L) {
            topLayout.enterHornMode();
            chatColor = "#505B71";
            setInputType(2);
        }
    }

    /**
     * Hide horn mode
     */
    public void hideHornMode() {
        if (topLayout != null) {
            topLayout.hideHornMode();
        }
    }

    /**
     * Reset input
     */
    public void resetInput() {
        if (topLayout != null) {
            // The color and chat mode are restored only when the top layout exists.
            topLayout.resetInput();
            chatColor = "#505B71";
            setInputType(0);
        }
    }

    /**
     * Set animation pref selected
     */
    public void setAnimationPrefSelected(boolean selected) {
        if (preferenceIcon != null) {
            preferenceIcon.setSelected(selected);
        }
    }

    /**
     * Set horn count
     */
    public void setHornCount(long count) {
        // Only stores the count; the horn prefix refreshes on the next horn mode apply.
        hornCount = count;
    }

    /**
     * Set input type
     */
    public void setInputType(int type) {
        // Any int is stored; values outside 0 to 4 change the stored mode without touching the
        // text.
        inputType = type;
        applyInputType(type);
    }

    /**
     * Set nick name
     */
    public void setNickName(String name) {
        // Mode 4 is applied without storing it in inputType, so an empty name falls back to the
        // stored mode.
        nickName = name;
        if (name != null && !TextUtils.isEmpty(name)) {
            applyInputType(4);
        } else {
            applyInputType(inputType);
        }
    }

    /**
     * Set pref click listener
     */
    public void setOnAnimationPrefClickListener(OnClickListener listener) {
        // A null listener is ignored, so this cannot remove an existing listener.
        if (preferenceIcon != null && listener != null) {
            preferenceIcon.setOnClickListener(listener);
        }
    }

    /**
     * Set barrage click listener
     */
    public void setOnBarrageClickListener(OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnBarrageClickListener(listener);
        }
    }

    /**
     * Set color click listener
     */
    public void setOnColorClickListener(OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnColorClickListener(listener);
        }
    }

    /**
     * Set horn click listener
     */
    public void setOnHornClickListener(OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnHornClickListener(listener);
        }
    }

    /**
     * Set horn show click listener
     */
    public void setOnHornShowClickListener(OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnHornShowClickListener(listener);
        }
    }

    /**
     * Set send listener
     */
    public void setOnSendListener(OnClickListener listener) {
        // A null listener is passed through, clearing the send button's click handler.
        if (sendView != null) {
            sendView.setOnClickListener(listener);
        }
    }

    /**
     * Set text click listener
     */
    public void setOnTextClickListener(OnClickListener listener) {
        if (topLayout != null) {
            topLayout.setOnTextClickListener(listener);
        }
    }

    /**
     * Set vip listener
     */
    public void setOnVipListener(OnClickListener listener) {
        if (vipIcon != null) {
            vipIcon.setOnClickListener(listener);
        }
    }

    /**
     * Set select barrage
     */
    public void setSelectBarrage(LivePackData barrage) {
        // A null barrage is ignored entirely; otherwise it is stored, the color reset, barrage
        // mode applied and the top layout told.
        if (barrage != null) {
            selectBarrage = barrage;
            chatColor = "#505B71";
            setInputType(3);
            if (topLayout != null) {
                topLayout.setSelectBarrage(barrage);
            }
        }
    }

    /**
     * Set text colors
     */
    public void setTextColors(List<ChatTxtColor.ColorList> colors) {
        // The top layout's item selection then calls back into the listener that switches to color
        // mode.
        if (topLayout != null) {
            topLayout.setTextColors(colors);
        }
    }
}
