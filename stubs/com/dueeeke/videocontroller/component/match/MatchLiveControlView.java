package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videocontroller.component.VodControlView;

/**
 * Stand-in for the DKPlayer fork's control bar of a match's live player: play/pause, full screen
 * and the current signal or definition, whose tap goes to the listener.
 */
public class MatchLiveControlView extends VodControlView {

    private final TextView definition;

    public MatchLiveControlView(Context context) {
        this(context, null);
    }

    public MatchLiveControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        definition = addText(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, "");
    }

    public void setDefinitionTxt(String text) {
        definition.setText(text);
    }

    public void setSelectDefinitionListener(OnClickListener listener) {
        definition.setOnClickListener(listener);
    }
}
