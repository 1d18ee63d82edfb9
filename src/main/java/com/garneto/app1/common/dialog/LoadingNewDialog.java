/*
 * A plain dialog with a spinning image and optional text, attached to ActivityHelper's current
 * activity. The constructor makes the window background transparent with no dim. onCreate inflates
 * the layout, finds the views and then binds text, icon and rotation, in that order because
 * binding needs the views.
 */
package com.garneto.app1.common.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.ActivityHelper;

public class LoadingNewDialog extends Dialog {

    private TextView contentTv;
    private String contentText;
    private ImageView loadingIv;

    public LoadingNewDialog() {
        super(ActivityHelper.getCurrentActivity());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0);
    }

    public void dismissDialog() {
        dismiss();
    }

    protected void initViews() {
        loadingIv = ((ImageView) findViewById(R.id.iv_common_dialog_loading));
        contentTv = ((TextView) findViewById(R.id.tv_common_dialog_text));
    }

    protected void bindViews() {
        if (!TextUtils.isEmpty(contentText)) {
            contentTv.setText(contentText);
        }
        // 0 leaves the layout's own image in place.
        if (iconResId > 0) {
            loadingIv.setImageResource(iconResId);
        }
        startRotateAnim(loadingIv);
    }

    /**
     * A dialog that is already visible is dismissed first, so a repeated call closes and reopens
     * it.
     */
    public void showDialog() {

        if (isShowing()) {
            dismiss();
        }

        show();
    }

    private int iconResId;

    private void startRotateAnim(ImageView img) {
        if (img == null) return;
        // Endless linear rotation at one turn per 1200 ms; the animator is held only in this local
        // variable.
        ObjectAnimator roationUpAnim =
                ObjectAnimator.ofFloat(img, "rotation", 0, 359).setDuration(1200);
        roationUpAnim.setRepeatCount(ValueAnimator.INFINITE);
        roationUpAnim.setInterpolator(new LinearInterpolator());
        roationUpAnim.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_x);
        initViews();
        bindViews();
    }
}
