/*
 * Centered, undimmed dialog that shows a view passed in by the caller and closes when the user
 * touches outside it.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.garneto.app1.main.R;

/**
 * 以传入视图为内容的居中弹窗
 */
public class LuckyPkgDialog extends Dialog {

    private View contentView;

    /**
     * The view becomes content only in onCreate; a view that already has a parent cannot be set as
     * content there.
     */
    public LuckyPkgDialog(@NonNull Context context, View contentView) {
        super(context, R.style.common_dialog);
        this.contentView = contentView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null view the dialog is shown with no content set.
        if (contentView != null) {
            setContentView(contentView);
        }
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.dimAmount = 0f;
            // Existing window flags are kept. NOT_TOUCH_MODAL is cleared so touches outside
            // the dialog stay with it.
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            window.setAttributes(params);
        }

        // Runs after the window attributes are applied; it has no body here.
        initExtra();
    }

    private void initExtra() {
    }

}
