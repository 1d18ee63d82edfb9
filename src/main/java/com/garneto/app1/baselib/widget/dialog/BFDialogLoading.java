/*
 * Shows a modal loading dialog styled by bf_loading_dialog, centered and sized to its content.
 * onCreate inflates the layout, blocks dismissal by outside taps, adjusts the window and then
 * calls refreshText. refreshText fills the tv_loading view with loadingText or, when that is
 * empty, a string resource. Errors in these steps are printed and otherwise ignored.
 */
package com.garneto.app1.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;

public class BFDialogLoading extends Dialog {

    private String loadingText;
    public Context context;
    private TextView loadingView;


    public BFDialogLoading(@NonNull Context context) {
        super(context, R.style.bf_loading_dialog);

        this.context = context;
    }

    private void refreshText() {
        loadingView = findViewById(R.id.tv_loading);

        try {
            // TextUtils.isEmpty treats null and an empty string alike, so an unset loadingText
            // also takes the resource string.
            loadingView.setText(!TextUtils.isEmpty(getLoadingText()) ? getLoadingText() : context.getResources().getString(R.string.k_4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLoadingText() {
        return loadingText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.e_w);

        try {
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            // Without a window the method returns before refreshText, so the label keeps whatever
            // text the layout defines.
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            refreshText();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
