/*
 * Shows a sheet anchored to the bottom where the user picks one of two delete options, single or
 * all, and confirms the choice to a SureListener as index 0 or 1. The choice is held in
 * selectedIndex and mirrored on the two option views through their selected state and a check
 * drawable on the right. Tapping an option marks it and clears the other. The sheet is closed by
 * taps on the close label, the background view and the content area, and by the confirm button
 * once a listener is set.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;
import com.garneto.app1.utils.CacheVideoHeightManager;

public class DeleteMessageDialog extends Dialog {

    private SureListener listener;
    private int selectedIndex = 0; //0选中单个 1选中所有，默认为0 单个

    public DeleteMessageDialog(@NonNull Context context) {
        super(context, R.style.LiveGiftDialog);
    }

    private void initViews() {
        TextView tv_close = (TextView) findViewById(R.id.tv_close);
        TextView tv_single = (TextView) findViewById(R.id.tv_single);
        TextView tv_all = (TextView) findViewById(R.id.tv_all);
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        View view_bg = findViewById(R.id.view_bg);

        // The background view's top margin is CacheVideoHeightManager.getVideoHeight() minus 2 pixels. Taps on
        // that view dismiss.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, CacheVideoHeightManager.getVideoHeight() - 2,0,0);
        view_bg.setLayoutParams(layoutParams);

        view_bg.setOnClickListener(this::onBackgroundClicked);

        // A tap on rl_content itself dismisses the sheet; the option, close and confirm views have
        // their own listeners, so taps on them are handled there instead.
        findViewById(R.id.rl_content).setOnClickListener(this::onContentClicked);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Both options share this one drawable. setBounds is required because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with whatever bounds
        // are already set.
        final Drawable drawable = getContext().getResources().getDrawable(R.drawable.e_bs);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Resets the choice to single on each initViews call, so selectedIndex matches the marked
        // view when the sheet opens.
        selectedIndex = 0;
        tv_single.setSelected(true);
        setRightDrawable(tv_single, drawable);

        // Each option handler updates selectedIndex, the selected state and the check drawable
        // together, moving the check to the tapped option. Tapping the option that is already
        // selected leaves everything as it is.
        tv_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = 0;
                tv_single.setSelected(true);
                setRightDrawable(tv_single, drawable);
                tv_all.setSelected(false);
                setRightDrawable(tv_all, null);
            }
        });

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = 1;
                tv_single.setSelected(false);
                setRightDrawable(tv_single, null);
                tv_all.setSelected(true);
                setRightDrawable(tv_all, drawable);
            }
        });


        // Confirm reports selectedIndex and then dismisses; with no listener set, the tap does
        // nothing and the sheet stays open.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != -1) {
                    if (null != listener) {
                        listener.onSelect(selectedIndex);
                        dismiss();
                    }
                }

            }
        });

    }

    private void onBackgroundClicked(View view) {
        dismiss();
    }

    private void onContentClicked(View view) {
        dismiss();
    }

    /**
     * 设置复选框图片
     *
     * @param tv
     * @param drawable
     */
    private void setRightDrawable(TextView tv, Drawable drawable) {
        // Passing null clears the check. The left, top and bottom drawables are set to null on
        // every call, so any other compound drawables on the view are removed.
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    public void setListener(SureListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_x);
        try {

            // The dialog ignores outside taps, but back press cancels it; the background and
            // content views close it through their own listeners.
            setCanceledOnTouchOutside(false);
            setCancelable(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window is anchored to the bottom of the screen and spans its full width.
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface SureListener {
        void onSelect(int index);
    }
}
