/*
 * A fragment dialog that shows a spinning image with optional text. The setters store the text and
 * icon; initData then applies them, turns off cancel on outside taps and starts an endless
 * rotation. Every teardown path ends, cancels and clears the animator: dismiss,
 * dismissAllowingStateLoss and the dismiss listener.
 */
package com.garneto.app1.common.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.R;
import com.garneto.app1.common.base.BaseDialogFragment;

/**
 * 只有转圈旋转的loadingdialog
 */

public class LoadingDialog extends BaseDialogFragment {

    private TextView contentTv;
    /**
     * Read only in initData, so it must be set before that runs; later changes are not shown.
     */
    private String contentText;
    private ImageView loadingIv;
    private ObjectAnimator animator;
    private View root;

    public LoadingDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_z;
    }

    @Override
    protected void initView() {
        loadingIv = ((ImageView) findView(R.id.iv_common_dialog_loading));
        contentTv = ((TextView) findView(R.id.tv_common_dialog_text));
        root = findView(R.id.root);
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(contentText)) {
            contentTv.setText(contentText);
        }
        getDialog().setCanceledOnTouchOutside(false);
        // 0 means no icon was set, so the layout's own image stays.
        if (iconResId > 0) {
            loadingIv.setImageResource(iconResId);
        }
        startRotateAnim(loadingIv);

        // Also stops the animator when dismissal does not pass through the overrides below.
        setOnDismissListener(() -> {
            if (animator != null) {
                animator.end();
                animator.cancel();
                animator = null;
            }
        });
    }

    @Override
    protected void setListener() {

    }

    public LoadingDialog setContentText(String content) {
        contentText = content;
        return this;
    }

    private int iconResId;

    public LoadingDialog setIconResId(@DrawableRes int resId) {
        iconResId = resId;
        return this;
    }

    private void startRotateAnim(ImageView img) {
        if (img == null) return;
        root.setBackground(SkinCompatResources.getDrawable(getContext(), R.drawable.n_wh));
        // One turn per 1200 ms, repeated forever at constant speed. Ending at 359 rather than 360
        // avoids drawing the same angle twice where the loop restarts.
        animator = ObjectAnimator.ofFloat(img, "rotation", 0, 359).setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void dismiss() {
        // Nulling the field makes the teardown run only once, even when several dismissal paths
        // fire.
        if (animator != null) {
            animator.end();
            animator.cancel();
            animator = null;
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (animator != null) {
            animator.end();
            animator.cancel();
            animator = null;
        }
        super.dismissAllowingStateLoss();
    }
}
