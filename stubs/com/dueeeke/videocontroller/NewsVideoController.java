package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsSimpleModeView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Stand-in for the DKPlayer fork's controller of news videos (see {@link BaseVideoController}). In
 * simple portrait mode, a list's small player hands taps to the list instead of its controls.
 */
public class NewsVideoController extends BaseVideoController {

    /** The last mute choice made on a news player, carried over to the next one. */
    public static boolean isMute;

    private boolean simplePortraitMode;

    public NewsVideoController(Context context) {
        this(context, null);
    }

    public NewsVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSimplePortraitMode(boolean simplePortraitMode) {
        this.simplePortraitMode = simplePortraitMode;
        for (IControlComponent component : getControlComponents()) {
            if (component instanceof NewsPrepareView) {
                ((NewsPrepareView) component).setSimpleMode(simplePortraitMode);
            } else if (component instanceof NewsSimpleModeView) {
                ((NewsSimpleModeView) component).setSimpleMode(simplePortraitMode);
            }
        }
    }

    @Override
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        super.addControlComponent(component, isPrivate);
        if (component instanceof NewsPrepareView) {
            ((NewsPrepareView) component).setSimpleMode(simplePortraitMode);
        } else if (component instanceof NewsSimpleModeView) {
            ((NewsSimpleModeView) component).setSimpleMode(simplePortraitMode);
        }
    }

    /**
     * Adds the usual set of components: completion, error, preparing, the title, on-demand
     * controls (left out for a live stream) and gestures.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        Context context = getContext();
        NewsTitleView titleView = new NewsTitleView(context);
        titleView.setTitle(title);
        addControlComponent(new CompleteView(context), new NewsErrorView(context), new NewsPrepareView(context), titleView);
        if (!isLive) {
            addControlComponent(new NewsVodControlView(context));
        }
        addControlComponent(new GestureView(context));
    }
}
