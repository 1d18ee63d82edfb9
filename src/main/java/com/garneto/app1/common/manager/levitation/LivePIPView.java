/*
 * A control drawn over the floating live player, with a close button in the top right corner and a
 * click on the rest of the view. Closing goes to PIPManager. Opening posts the stored anchor id as
 * LiveParams on the event bus.
 */
package com.garneto.app1.common.manager.levitation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.ControlComponentView;
import com.garneto.app1.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The floating live player's own control: a tap goes back to the anchor's room, the cross closes
 * the window.
 */
public class LivePIPView extends ControlComponentView {
    private String anchorId;

    public LivePIPView(Context context) {
        this(context, null);
    }

    public LivePIPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The listeners call onClose and onOpen through the object, so a subclass that overrides
        // them, as LivePIPViewMatch does, changes both actions without a constructor of its own.
        close.setOnClickListener(v -> onClose());
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> onOpen());
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    protected void onClose() {
        PIPManager.getInstance().close();
    }

    /**
     * Reopens the room through the main screen, keeping the running player (from 100).
     */
    protected void onOpen() {
        LiveParams params = new LiveParams();
        // anchorId stays null until setAnchorId is called, and is then posted as null.
        params.setAnchorId(anchorId);
        params.setFrom(100);
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(params);
    }

    @Override
    protected boolean isShownIn(int playState) {
        return true;
    }
}
