/*
 * Shows a centered, full-width dialog holding a circular progress bar and forwards progress values
 * to it. The bar is looked up only in onCreate, so setProgress works only once the dialog has been
 * shown. Touching outside the dialog does not close it.
 */
package com.garneto.app1.information.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.garneto.app1.information.R;
import com.garneto.app1.micro_video.widget.CircleProgressBar;

public class ObriBexSaveDialog extends Dialog {

    public Context context;

    private CircleProgressBar progressBar;

    public ObriBexSaveDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_s);
        try {
            // Outside touches are ignored, but the dialog is still cancelable by default, so the
            // back key can close it.
            setCanceledOnTouchOutside(false);
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);


            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initViews() {
        progressBar = findViewById(R.id.circleProgressView);
    }

    /**
     * progressBar stays null until onCreate runs, which happens on first show, or if window setup
     * threw earlier. A call before then throws NullPointerException.
     */
    public void setProgress(int currentProgress) {
        progressBar.setCurrentProgress(currentProgress);
    }

}
