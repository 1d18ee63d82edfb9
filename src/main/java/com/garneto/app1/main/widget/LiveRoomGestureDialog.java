/*
 * Builds its only view in code: a full-window, semi-transparent black text view holding the
 * gesture hint, which dismisses the dialog when tapped.
 */
package com.garneto.app1.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.main.R;

/**
 * One-time tip over the mobile live room's player about its swipe gestures (brightness on the
 * left, volume on the right). A tap anywhere closes it.
 */
public class LiveRoomGestureDialog extends Dialog {

    public LiveRoomGestureDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(getContext());
        tip.setText("左侧上下滑动调节亮度\n右侧上下滑动调节音量");
        tip.setTextColor(Color.WHITE);
        // setTextSize with a single argument takes scaled pixels, so this is 16sp.
        tip.setTextSize(16);
        tip.setGravity(Gravity.CENTER);
        // Alpha 0x99 lets the player stay visible behind the hint.
        tip.setBackgroundColor(0x99000000);
        tip.setOnClickListener(v -> dismiss());
        setContentView(tip);
        Window window = getWindow();
        if (window != null) {
            // Set after setContentView so the window, and with it the tap target, fills its parent
            // instead of wrapping the text.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
