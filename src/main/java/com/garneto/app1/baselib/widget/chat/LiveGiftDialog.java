/*
 * Wraps a ready-made GiftLayout in a dialog that sits at the bottom of the screen at full width,
 * on a transparent window. The dialog holds the layout for its whole life. onCreate sets up the
 * window and wires the layout's close view, if it has one, to dismiss.
 */
package com.garneto.app1.baselib.widget.chat;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.garneto.app1.baselib.R;

/**
 * Bottom dialog that shows a room's GiftLayout. The layout is added on first show and must have
 * no parent; its close area dismisses the dialog.
 */
public class LiveGiftDialog extends Dialog {

    private final GiftLayout giftLayout;

    public LiveGiftDialog(FragmentActivity activity, GiftLayout giftLayout) {
        super(activity);
        this.giftLayout = giftLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Adding a view that already has a parent throws IllegalStateException, which is why the
        // layout must come in detached.
        setContentView(giftLayout);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets only the gift layout's own background show,
            // with no dialog frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The close view is looked up inside the gift layout; a layout without it simply has no
        // close button, and touching outside still cancels.
        View close = giftLayout.findViewById(R.id.rl_gift_close);
        if (close != null) {
            close.setOnClickListener(v -> dismiss());
        }
    }
}
