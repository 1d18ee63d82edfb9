/*
 * A landscape chat input dialog where the user types text or picks emoji from a panel, and a send
 * action passes the trimmed text to an OnTextSendListener. onCreate finds the views, wires every
 * listener and registers onKeyboardChanged with a keyboard listener. From then on, keyboard height
 * changes drive the emoji panel: it is resized through its layout params and shown or hidden
 * through updateEmojiState. For that reason the emoji button only hides or shows the keyboard.
 * dismiss resets the text, the keyboard flags and the panel height, so the same dialog can be
 * opened again with showInput.
 */
package com.garneto.app1.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.base.SoftKeyBoardListener2;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.EmojiDataProvider;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.baselib.widget.chat.LandscapeEmojiItemAdapter;
import com.garneto.app1.baselib.widget.chat.LandscapeEmojiLayout;
import com.garneto.app1.common.manager.LoginManager;

import java.util.List;

/**
 * 聊天界面底部文本框弹出框
 */
public class InputTextMsgDialog extends Dialog {
    private InputMethodManager inputMethodManager;
    private TextView sendBtn;
    private EditText inputEdit;
    private LandscapeEmojiLayout emojiLayout;
    private ImageView emojiIv;
    private ViewGroup contentLayout;
    /**
     * Last keyboard height passed to onKeyboardChanged; dismiss resets it to 0.
     */
    private int keyboardHeight = 0;
    /**
     * Height given to the emoji panel while the keyboard is hidden; it stays 100 until the
     * runnable posted in onCreate replaces it with the panel's measured height.
     */
    private int defaultHeight = 100;
    /**
     * Whether the last reported keyboard height counted as shown; onKeyboardChanged acts only when
     * this value flips.
     */
    private boolean keyboardShown;
    private OnTextSendListener sendListener;

    /**
     * Emoji strings that endsWithEmoji compares against the last two characters of the text it is
     * given.
     */
    private List<String> emojiList = EmojiDataProvider.providerEmoji();

    /**
     * Constructor context, used for toasts, the input method service and the keyboard listener.
     */
    private Context context;

    public InputTextMsgDialog(Context context) {
        this(context, R.style.InputTextDialog);
    }

    public InputTextMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The login check comes first: a user who is not logged in is sent to the login screen, and
     * the text stays in the field. Otherwise the text is trimmed, so "  hi " becomes "hi".
     * Non-empty text closes the keyboard, clears the field and dismisses the dialog before the
     * listener receives the message. Blank text such as "   " shows a toast, and the field is then
     * cleared.
     */
    private void sendText() {
        if (!LoginManager.isLogin()) {
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            return;
        }
        String msg = inputEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            inputEdit.setText("");
            dismiss();
            if (sendListener != null) {
                sendListener.send(msg);
            }
        } else {
            Toast.makeText(context, context.getString(R.string.a_v), Toast.LENGTH_LONG).show();
        }

        inputEdit.setText(null);
    }

    /**
     * True when the last two characters of s are an entry of emojiList. For a string shorter than
     * two characters, or null, the substring call throws and the catch returns false, so the
     * caller deletes a single character.
     */
    private boolean endsWithEmoji(String s) {
        try {
            String target = TextUtils.substring(s, s.length() - 2, s.length());
            return emojiList.contains(target);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A height above 10 counts as the keyboard being shown. When that state changes, the emoji
     * panel is hidden while the keyboard shows and made visible when it hides, and its height
     * follows. For example, a report of 800 sizes the panel to 800, so it can take the keyboard's
     * place at the same height; a report of 0 restores defaultHeight.
     */
    private void onKeyboardChanged(boolean state, int height) {
        boolean keyboardShown;
        if (height > 10) {
            keyboardShown = true;
        } else {
            keyboardShown = false;
        }

        if (keyboardShown != this.keyboardShown) {
            this.keyboardShown = keyboardShown;
            updateEmojiState(!keyboardShown);
            ViewGroup.LayoutParams lp = emojiLayout.getLayoutParams();
            if (this.keyboardShown) {
                lp.height = height;
            } else {
                lp.height = defaultHeight;
            }
            emojiLayout.setLayoutParams(lp);
        }

        keyboardHeight = height;
    }

    /**
     * When emoji is true, the emoji icon is selected and the panel made opaque; otherwise the
     * panel is made fully transparent but keeps its layout space.
     */
    private void updateEmojiState(boolean emoji) {
        emojiIv.setSelected(emoji);
        if (emoji) {
            emojiLayout.setAlpha(1.0f);
        } else {
            emojiLayout.setAlpha(0f);
        }
    }

    @Override
    public void dismiss() {
        // The dialog is closed before its state is reset. The reset sits in a try because the
        // views are still null if dismiss runs before onCreate; the resulting NullPointerException
        // from emojiLayout is caught there.
        super.dismiss();
        try {
            // The keyboard is hidden only when onKeyboardChanged last saw it shown.
            if (keyboardShown) {
                inputEdit.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
            if (inputEdit != null) {
                inputEdit.setText("");
            }

            keyboardHeight = 0;
            keyboardShown = false;
            ViewGroup.LayoutParams lp = emojiLayout.getLayoutParams();
            lp.height = defaultHeight;
            emojiLayout.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The soft input mode must be set before show, so the window opens with the keyboard forced
     * visible or hidden. Focus is then moved to match, and the emoji panel is made visible when no
     * keyboard is requested.
     */
    public void showInput(boolean showKeyBoard) {
        if (getWindow() != null) {
            if (showKeyBoard) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
        show();
        if (showKeyBoard) {
            if (inputEdit != null) {
                inputEdit.requestFocus();
            }
        } else if (inputEdit != null) {
            inputEdit.clearFocus();
        }

        updateEmojiState(!showKeyBoard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_o);
        //强制横屏
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //默认开启软键盘显示
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCancelable(true);

        // Taps on this view hide the keyboard, discard the typed text and dismiss the dialog.
        findViewById(R.id.rl_outside_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                    inputEdit.setText("");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        inputEdit = findViewById(R.id.edit_chat);
        inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        emojiIv = findViewById(R.id.ivEmoji);
        sendBtn = findViewById(R.id.btn_sendChat);
        emojiLayout = findViewById(R.id.layout_emoji2);
        // Posted so the height is read after layout; before layout, getHeight would return 0.
        emojiLayout.post(new Runnable() {
            @Override
            public void run() {
                defaultHeight = emojiLayout.getHeight();
            }
        });

        contentLayout = findViewById(R.id.layout_content);
        inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);

        //点击发送按钮
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key arrives here with an event: its key-up is consumed, and its
                // key-down is treated as IME_ACTION_DONE.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    actionId = EditorInfo.IME_ACTION_DONE;
                }
                switch (actionId) {
                    // The send action goes through sendText, including its login check.
                    case EditorInfo.IME_ACTION_SEND:
                        //发送文字信息
                        sendText();
                        return false;
                    // If the field has text, Done and Enter close the dialog without going through
                    // sendText, and dismiss clears that text. If the field is empty, a toast is
                    // shown and the dialog stays open.
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (inputEdit.getText().length() > 0) {
                            inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(context, context.getString(R.string.a_5), Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Logs each key and returns false, so the key goes on to normal handling.
                Log.d("My test", "onKey " + event.getCharacters());


                return false;
            }
        });

        // The keyboard listener below casts the context to AppCompatActivity, so the dialog must
        // be built with such an activity or onCreate throws ClassCastException. Taps on this bar
        // hide the keyboard and dismiss the dialog.
        LinearLayout llTop = findViewById(R.id.ll_button_edit);

        //监听键盘的状态
        new SoftKeyBoardListener2((AppCompatActivity) context).addKeyBoardChangeListener(this::onKeyboardChanged);

        //点击收起软键盘并关闭弹出框
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                dismiss();
            }
        });

        // Selected means the emoji panel is showing, so a tap refocuses the text and forces the
        // keyboard up; otherwise the tap hides the keyboard. In both cases the panel itself is
        // switched by onKeyboardChanged when the keyboard height changes, not here.
        emojiIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    inputEdit.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
                } else {
                    inputEdit.requestFocus();
                    inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        // Inserts the chosen emoji at the start of the current selection.
        emojiLayout.setOnEmojiClickListener(new LandscapeEmojiItemAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String emoji) {
                int index = inputEdit.getSelectionStart();
                Editable editable = inputEdit.getEditableText();
                if (editable != null) {
                    editable.insert(index, emoji);
                }
            }
        });

        // Backspace for the emoji panel. If the string that SubStringUtil.subStringBefore returns
        // for the caret position ends with a known emoji, two characters are removed, otherwise
        // one. With the caret at 4, that deletes 2..4 or 3..4. At caret 0 the range starts at -1
        // and the delete throws, which the catch absorbs.
        emojiLayout.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    int selection = inputEdit.getSelectionStart();
                    Editable editable = inputEdit.getEditableText();

                    if (editable != null) {
                        String content = SubStringUtil.subStringBefore(editable.toString(), selection);
                        if (endsWithEmoji(content)) {
                            editable.delete(selection - 2, selection);
                        } else {
                            editable.delete(selection - 1, selection);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The listener receives the trimmed text after the dialog has been dismissed.
     */
    public void setOnTextSendListener(OnTextSendListener listener) {
        sendListener = listener;
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Called only by sendText, so content is always trimmed and never empty.
     */
    public interface OnTextSendListener {
        void send(String content);
    }
}
