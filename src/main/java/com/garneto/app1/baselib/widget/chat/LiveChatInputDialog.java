/*
 * Full-screen live-chat input dialog. It hosts a chat layout handed in by the caller and an emoji
 * panel that shares the space under it with the soft keyboard. Callers open it with showInput or
 * showInputWithNickName. Those set the window's soft input mode before show(), and the first
 * show() runs onCreate, which calls initViews and then setupListeners. updateLayoutHeight is fed
 * keyboard changes: it sizes the emoji panel to the keyboard height or to its own measured height,
 * or dismisses the dialog. Height changes are posted on an event bus keyed by the context's hash
 * code, and dismiss posts 0 on the same key.
 */
package com.garneto.app1.baselib.widget.chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.EmojiDataProvider;

import java.util.List;

public class LiveChatInputDialog extends Dialog {

    private LiveChatNewLayout chatLayout;
    private EditText editText;
    private View emojiToggleView;
    private EmojiLayout emojiLayout;
    private InputMethodManager inputMethodManager;
    private int emojiLayoutHeight = 100;
    private List<String> emojiList = EmojiDataProvider.providerEmoji();
    private boolean softInputActive;
    private ViewGroup contentLayout;
    private Context context;

    /**
     * The delegating constructor stores the context first; chatLayout is set afterwards and must
     * be non-null before onCreate, because initViews adds it to the container.
     */
    public LiveChatInputDialog(Activity context, LiveChatNewLayout chatLayout) {
        this(context, R.style.LiveInputTextDialog);
        this.chatLayout = chatLayout;
    }

    // 添加辅助方法设置监听器
    private void setupListeners() {
        // Compares the content layout's height, but posts chatLayout's height. lastHeight starts
        // at -1, so the first layout pass while the dialog is showing always posts. Later passes
        // post only when the height really changed.
        contentLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private Rect rect = new Rect();
            private int initialHeight = 0;
            private int lastHeight = -1;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int currentHeight = contentLayout.getHeight();

                if(currentHeight!=lastHeight&&isShowing()){
                    lastHeight = currentHeight;
                    LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(chatLayout.getHeight());
                }
            }
        });
        emojiToggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read before it is flipped. A false reading means the emoji panel is
                // being chosen, so the keyboard is hidden; a true reading hands the space back to
                // the keyboard.
                boolean selected = v.isSelected();
                v.setSelected(!selected);
                if (!selected) {
                    editText.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                } else {
                    editText.requestFocus();
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        emojiLayout.setOnEmojiClickListener(v -> {
            insertEmoji(v);
        });

        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A synthetic DEL key-down makes the EditText remove text exactly as a backspace
                // press would, including at the cursor position.
                try {
                    // 创建 KeyEvent
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    // 发送 KeyEvent
                    editText.dispatchKeyEvent(keyEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.rl_outside_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The keyboard is hidden before dismiss() so the window token is still valid
                    // when the request is made.
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initViews() {
        // layout_container
        ViewGroup layout_container = (ViewGroup) findViewById(R.id.layout_container);
        ViewGroup.LayoutParams l = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // chatLayout is reparented into this dialog and spans the full width with its natural
        // height.
        layout_container.addView(chatLayout,l);

        editText = chatLayout.getEditTextView();
        emojiToggleView = chatLayout.getEmojiIconView();
        emojiLayout = (EmojiLayout) findViewById(R.id.layout_emoji2);
        // The height is read in a posted runnable so it comes after the first layout pass. Until
        // then emojiLayoutHeight keeps its initial 100 px.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                emojiLayoutHeight = emojiLayout.getHeight();
            }
        });
        // contentLayout must be found here, since setupListeners attaches the layout listener to
        // it right after.
        contentLayout = (ViewGroup) findViewById(R.id.layout_content);
    }

    /**
     * 插入表情
     *
     * @param text
     */
    private void insertEmoji(String text) {
        // The emoji goes in at the cursor, or at the start of a selected range; the selected text
        // stays in place.
        int position = editText.getSelectionStart();
        Editable edit = editText.getEditableText();
        if (edit != null) {
            edit.insert(position, text);
        }
    }

    /**
     * Only alpha changes, so the panel keeps occupying its layout height. Its size is controlled
     * separately through its layout params.
     */
    private void setEmojiVisible(boolean visable) {
        emojiToggleView.setSelected(visable);
        if (visable) {
            emojiLayout.setAlpha(1f);
        } else {
            emojiLayout.setAlpha(0f);
        }
    }

    private void clearNickName(){
        if(chatLayout!=null){
            chatLayout.setNickName("");
        }
    }
    private void mentionNickName(String name){
        if (chatLayout!=null) {
            try {
                chatLayout.setNickName("@"+name);
            }catch (Exception e){
                Logan.d("chatinput2","e:"+e.toString());
            }
        }
    }

    @Override
    public void dismiss() {
        // The dialog closes first, then input state is reset for the next opening. The try block
        // keeps a failure there from skipping the nickname reset and the height-0 post.
        super.dismiss();
        try {
            if (softInputActive) {
                editText.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            editText.setText("");
            softInputActive = false;
            ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
            // Restores the emoji panel's own height after a keyboard-sized height may have
            // replaced it. For example, 800 px from the keyboard goes back to the measured panel
            // height.
            layoutParams.height = emojiLayoutHeight;
            emojiLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(chatLayout!=null){
            chatLayout.setNickName("");
        }
        // Posting 0 tells listeners on this context's key that the chat input no longer takes any
        // height.
        LiveEventBus.get("KEY_LIVE_CHAT_HEIGTH_CHANGE_" + context.hashCode(), Integer.class).post(0);
    }

    /**
     * Returns early if views are not yet created (onCreate not run) or resources are unavailable.
     */
    public void updateLayoutHeight(int layoutHeight, boolean shouldDialogVisible) {
        if (emojiLayout == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null || resources.getConfiguration() == null) {
            return;
        }
        // 非竖屏时直接关闭输入框
        if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (isShowing()) {
                dismiss();
            }
            return;
        }
        // Example: (800, true) hides the emoji panel and sets its height to 800, so the chat
        // layout sits right above the keyboard. (x, false) with the emoji toggle selected shows
        // the panel at its measured height. With the toggle unselected, a showing dialog is
        // dismissed instead.
        softInputActive = shouldDialogVisible;
        ViewGroup.LayoutParams layoutParams = emojiLayout.getLayoutParams();
        if (softInputActive) {
            setEmojiVisible(false);
            layoutParams.height = layoutHeight;
        } else {
            if (emojiToggleView.isSelected()) {
                setEmojiVisible(true);
                layoutParams.height = emojiLayoutHeight;
            } else {
                if (isShowing()) {
                    dismiss();
                }
            }
        }
        emojiLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_live_chat_input);
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        // A full-screen window lets touches outside the chat area reach rl_outside_view, which
        // closes the dialog.
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(wl);

        setCancelable(true);

        // Must be fetched before setupListeners, because the toggle and outside-click handlers use
        // it.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        initViews();

        //初始化监听器
        setupListeners();
    }

    public void showInput(boolean isOpenSoft) {
        if (getWindow() != null) {
            if (isOpenSoft) {
                // The mode is applied before show() so the window opens with the keyboard already
                // shown or hidden.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        show();
        if (isOpenSoft) {
            if(editText!=null){
                editText.requestFocus();
            }
        } else {
            if(editText!=null){
                editText.clearFocus();
            }
        }
        // The emoji panel is made visible exactly when the keyboard is not requested, so one of
        // the two fills the space.
        setEmojiVisible(!isOpenSoft);
        // A plain opening drops any @-mention left from a previous opening.
        clearNickName();
    }

    public void showInputWithNickName(boolean isOpenSoft,String name) {
        if (getWindow() != null) {
            if (isOpenSoft) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        show();
        if (isOpenSoft) {
            if(editText!=null){
                editText.requestFocus();
            }
        } else {
            if(editText!=null){
                editText.clearFocus();
            }
        }
        setEmojiVisible(!isOpenSoft);
        // Unlike showInput, the text field is prefilled through setNickName with "@" followed by
        // the given name.
        mentionNickName(name);
    }

    @Override
    public void show() {
        super.show();
    }

    public LiveChatInputDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

}
