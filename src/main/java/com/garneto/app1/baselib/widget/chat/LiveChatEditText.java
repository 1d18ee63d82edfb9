/*
 * EditText that keeps a fixed leading prefix, given by setFixedText, out of reach of editing.
 * Backspace key events that would erase into the prefix are consumed, and any selection starting
 * inside the prefix is moved to its end. getContentText returns what follows the prefix. The
 * prefix is only a length reference; setting it does not change the displayed text.
 */
package com.garneto.app1.baselib.widget.chat;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText;

public class LiveChatEditText extends SkinCompatEditText {

    private SpannableStringBuilder fixedText = new SpannableStringBuilder();

    private int getFixLen() {
        if (fixedText != null) {
            return fixedText.length();
        }
        return 0;
    }

    /**
     * Caret at 5 with a 5-char prefix is blocked, since backspace would remove char 4; a range 5–8
     * is allowed, because only chars from 5 on are removed.
     */
    private boolean isDelete() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start == end) {
            return !(getSelectionStart() <= getFixLen());
        } else {
            return !(getSelectionStart() < getFixLen());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (!isDelete()) {
                    // Always true here, so the blocked backspace is consumed and never reaches the
                    // editor.
                    return !isDelete();
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        try {
            // With a 5-char prefix and 12 chars of text, tapping at 2 moves the caret to 5; a
            // range starting in the prefix collapses to a caret there.
            if (getFixLen() > 0 && getSelectionStart() <= getFixLen()) {
                CharSequence charSequence = getText();
                if (charSequence != null) {
                    int len = charSequence.length();
                    // If the text is no longer than the prefix, the caret goes to the end of the
                    // text, which keeps the index in range.
                    if (len <= getFixLen()) {
                        setSelection(len);
                    } else {
                        setSelection(getFixLen());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getContentText() {
        String text = getText().toString().trim();
        if (text.length() > getFixLen()) {
            return text.substring(getFixLen()).trim();
        } else {
            return "";
        }
    }

    /**
     * A null value makes getFixLen 0, which turns off all prefix protection.
     */
    public void setFixedText(SpannableStringBuilder fixedText) {
        this.fixedText = fixedText;
    }

    public LiveChatEditText(Context context) {
        super(context);
    }
    public LiveChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public LiveChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
