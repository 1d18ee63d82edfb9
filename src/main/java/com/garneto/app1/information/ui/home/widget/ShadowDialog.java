/*
 * Shows a full-width dialog anchored to the bottom, whose inner panel is placed with fixed left
 * and bottom margins. Tapping the outer root view, or touching outside the window, dismisses it.
 * galleryFlag chooses which label text and icon the panel shows. The margins are computed in the
 * constructor and applied to the panel in initViews during onCreate.
 */
package com.garneto.app1.information.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;

/**
 * 自定义dialog -- 点击外层关闭
 */

public class ShadowDialog  extends Dialog {
    public Context context;

    private int styleValue;

    /**
     * 左边边距
     */
    private int leftMargin;
    private int bottomMargin;

    private View rootLayout;
    /**
     * Public, but assigned only in initViews, so it is null until the dialog has been created.
     */
    public TextView lastView;
    private boolean galleryFlag;
    private ImageView galleryView;


    public ShadowDialog(@NonNull Context context,int screenWidth,int gainedYDistance,
                        int styleValue,boolean galleryFlag) {
        super(context, R.style.common_dialog);
        this.context = context;

        // The dp dimensions are converted to pixels once here and later applied as the panel's
        // left and bottom margins.
        leftMargin = (int)AppUtils.getDimension2(R.dimen.dp_83);

        bottomMargin = (int)AppUtils.getDimension2(R.dimen.dp_14);


        this.styleValue = styleValue;
        this.galleryFlag = galleryFlag;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_b);
        try {
            setCanceledOnTouchOutside(true);
            Window window = this.getWindow();
            // If there is no window, initViews is skipped, so the flag-based text, icon and
            // margins are never applied.
            if(window!=null){
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                initViews();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initViews() {
        try {
            rootLayout = findViewById(R.id.layout_root);
            // The full-size outer view dismisses on tap, so taps inside the dialog's own window
            // but outside the panel also close it.
            findViewById(R.id.rl_out_root_view).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            lastView = findViewById(R.id.tv_last);
            galleryView = findViewById(R.id.iv_gallery);

            // Each branch sets a matching pair of string and drawable; a change to one branch
            // should keep its pair together.
            if(galleryFlag){
                lastView.setText(context.getResources().getString(R.string.o_q));
                galleryView.setImageResource(R.drawable.e_n6);
            }else {
                lastView.setText(context.getResources().getString(R.string.o_t));
                galleryView.setImageResource(R.drawable.k_l2);
            }

            // The cast requires the panel's parent to be a RelativeLayout. Otherwise the
            // ClassCastException is caught and printed, and the margins are left unchanged.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
            layoutParams.leftMargin = leftMargin;
            layoutParams.bottomMargin = bottomMargin;
            rootLayout.setLayoutParams(layoutParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
