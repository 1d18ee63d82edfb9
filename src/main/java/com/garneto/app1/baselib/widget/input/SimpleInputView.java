/*
 * Lays out a single-line edit field that takes all spare width beside a fixed-size send label. A
 * click on the label trims the text and hands it to the listener, but only when the text is
 * non-empty and a listener is set; the field is then cleared. showInput and hideInput open and
 * close the soft keyboard for the field through the InputMethodManager.
 */
package com.garneto.app1.baselib.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A one-line input with a send button, shown over a page to write a comment. Sending hands the
 * trimmed text to the listener and empties the field; empty text is not sent.
 */
public class SimpleInputView extends LinearLayout {

    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText editText;
    private OnSendListener onSendListener;

    public SimpleInputView(Context context) {
        this(context, null);
    }

    public SimpleInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // Single-line mode keeps Enter from putting line breaks into the text.
        editText.setSingleLine(true);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText("发送");
        // Converts 12dp to pixels, e.g. 36 px at density 3. The label gets this padding on its
        // sides and half of it above and below.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        send.setPadding(padding, padding / 2, padding, padding / 2);
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            // Text of only spaces trims to empty and is dropped. With no listener set, the text is
            // neither sent nor cleared.
            if (!TextUtils.isEmpty(text) && onSendListener != null) {
                onSendListener.onSend(text);
                // The field is cleared only after the listener returns, so the listener still sees
                // the text in the field.
                editText.setText("");
            }
        });
    }

    public void setOnSendListener(OnSendListener listener) {
        onSendListener = listener;
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Focuses the field and opens the keyboard.
     */
    public void showInput() {
        // Focus comes first because the keyboard is shown for the focused view. SHOW_IMPLICIT
        // marks the request as not asked for directly by the user.
        editText.requestFocus();
        imm().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideInput() {
        // Uses the field's window token, which is null while the view is detached. Focus is
        // dropped only after the keyboard has been told to close.
        imm().hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
    }
}
