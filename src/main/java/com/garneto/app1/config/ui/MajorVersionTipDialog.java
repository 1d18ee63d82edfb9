/*
 * Shows a full-width, centered major-version update prompt that the user can leave only through
 * its two buttons, because back presses and outside taps are disabled. onCreate inflates the
 * layout, configures the window and then wires the views. Taps on the confirm text and the close
 * icon are forwarded to a SureOrCancelListener set by the caller. Neither handler dismisses the
 * dialog, so the listener has to.
 */
package com.garneto.app1.config.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.ScreenUtils;

/**
 * description :大版本更新（会弹窗）
 */

public class MajorVersionTipDialog extends Dialog {
    /**
     * May stay null, in which case both click handlers below do nothing.
     */
    private SureOrCancelListener sureOrCancelListener;

    public MajorVersionTipDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void setupViews() {
        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvSure = findViewById(R.id.tv_sure);
        // Fades the confirm text from transparent to opaque over 1000 ms each time the views are
        // set up.
        Animation releaseAnimation = new AlphaAnimation(0.0f, 1.0f);
        releaseAnimation.setDuration(1000);
        tvSure.startAnimation(releaseAnimation);

        ImageView ivBg = findViewById(R.id.iv_bg);
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // Scales the background to full screen width while keeping a 750:866 proportion;
        // multiplying first keeps integer precision, e.g. a width of 1080 gives 1080*866/750 =
        // 1247.
        int height = (screenWidth * 866) / 750;
        ViewGroup.LayoutParams imgLayoutParams = ivBg.getLayoutParams();
        imgLayoutParams.height = height;
        imgLayoutParams.width = screenWidth;
        ivBg.setLayoutParams(imgLayoutParams);
        ImgLoadUtil.loadImageResource(getContext(), R.drawable.major_version_tip_bg, ivBg);
        tvSure.setOnClickListener(this::onSureClicked);
        ivClose.setOnClickListener(this::onCancelClicked);

    }

    private void onSureClicked(View view) {
        if (sureOrCancelListener != null) {
            sureOrCancelListener.sure();
        }
    }

    private void onCancelClicked(View view) {
        if (sureOrCancelListener != null) {
            sureOrCancelListener.cancel();
        }
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        sureOrCancelListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_major_version_tip);
        // setupViews must run after setContentView, because its findViewById calls need the
        // inflated layout.
        try {
            setCanceledOnTouchOutside(false);
            Window dialogWindow = this.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // 宽度全屏
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            setCancelable(false);
            dialogWindow.setAttributes(lp);
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }
}
