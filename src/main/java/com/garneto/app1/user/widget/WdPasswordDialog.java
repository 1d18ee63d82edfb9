/*
 * Shows a title, a numeric password field and a forgot-password text in a padded white column,
 * full width and without a title bar. The field accepts at most six digits, and a text watcher
 * calls onInputComplete each time the text reaches exactly six characters. The forgot text calls
 * onCancel without closing the dialog. The dialog neither clears nor dismisses itself when input
 * completes; clearInput lets the caller empty the field for another try.
 */
package com.garneto.app1.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the six-digit pay password. The sixth digit reports the input; the forgot-password
 * link reports onCancel.
 */
public class WdPasswordDialog extends Dialog {

    /**
     * Both the input limit and the completion check use this length, so the two always agree.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final EditText input;
    private onSelectListener listener;

    public WdPasswordDialog(Context context) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        input = new EditText(context);
        // Number class with the password variation: the keyboard offers digits and the typed
        // digits are masked.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters; longer pasted text is cut to six by the filter.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the length reaches 6; deleting a digit and typing another fires
                // again with the new text.
                if (s.length() == PASSWORD_LENGTH && listener != null) {
                    listener.onInputComplete(s.toString());
                }
            }
        });
        TextView forget = new TextView(context);
        forget.setText("忘记密码");
        forget.setGravity(Gravity.END);
        // Only reports onCancel; the dialog stays open unless the listener closes it.
        forget.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        root.addView(title);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(forget, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void clearInput() {
        // Empties the field so six new digits can be typed; dropping to length 0 does not trigger
        // completion.
        input.setText("");
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public interface onSelectListener {
        void onInputComplete(String password);

        void onCancel();
    }
}
