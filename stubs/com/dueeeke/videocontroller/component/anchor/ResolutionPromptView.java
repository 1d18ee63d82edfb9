package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.ControlComponentView;

/**
 * Stand-in for the DKPlayer fork's short notice of a definition change, shown for three seconds.
 */
public class ResolutionPromptView extends ControlComponentView {

    private final TextView prompt;
    private final Runnable dismiss = () -> setVisibility(GONE);

    public ResolutionPromptView(Context context) {
        this(context, null);
    }

    public ResolutionPromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prompt = addText(Gravity.BOTTOM | Gravity.START, "");
    }

    public void show(String text) {
        prompt.setText(text);
        setVisibility(VISIBLE);
        removeCallbacks(dismiss);
        postDelayed(dismiss, 3000);
    }

    @Override
    protected boolean isShownIn(int playState) {
        return false;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
