package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import com.dueeeke.videocontroller.component.ControlComponentView;

/**
 * Stand-in for the DKPlayer fork's back button over an anchor's live player, always shown; a tap
 * goes to the listener.
 */
public class AnchorBackView extends ControlComponentView {

    private OnClickListener backListener;

    public AnchorBackView(Context context) {
        this(context, null);
    }

    public AnchorBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        addImage(Gravity.TOP | Gravity.START, Color.DKGRAY, v -> {
            if (backListener != null) {
                backListener.onClick(v);
            }
        });
    }

    public void setOnBackClickListener(OnClickListener listener) {
        backListener = listener;
    }

    @Override
    protected boolean isShownIn(int playState) {
        return true;
    }
}
