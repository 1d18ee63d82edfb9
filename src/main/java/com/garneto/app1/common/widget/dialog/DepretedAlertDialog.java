/*
 * Shows a centered, full-width dialog that outside taps and back press cannot close. It has a
 * cancel button whose tap is passed to a View.OnClickListener from the caller, and a text view for
 * feature text. The class does not call dismiss itself, so closing is left to that listener or
 * other callers.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;

public class DepretedAlertDialog extends  Dialog {

    private TextView cancelButton;
    private TextView featureView;
    private View.OnClickListener clickListener;

    public DepretedAlertDialog(@NonNull Activity context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        featureView = (TextView) findViewById(R.id.tv_beta_upgrade_feature);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null!=clickListener){
                    clickListener.onClick(view);
                }
            }
        });
    }

    /**
     * This only takes effect after onCreate has bound featureView, and it ignores empty or null
     * text. If called earlier, the text is dropped, not stored.
     */
    public void setFeatureText(String text) {
        if (null != featureView && !TextUtils.isEmpty(text)) {
            featureView.setText(text);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before initViews so the view lookups succeed; exceptions during
        // setup are only printed.
        setContentView(R.layout.e_2);
        try {

            setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read each time the button is tapped, so it can be set before or after show; the listener
     * receives the tapped cancel view.
     */
    public void setSureOrCancelListener(View.OnClickListener listener){
        this.clickListener = listener;
    }

}
