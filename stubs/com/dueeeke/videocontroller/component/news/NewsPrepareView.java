package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dueeeke.videocontroller.component.PrepareView;

/**
 * Stand-in for the DKPlayer fork's preparing screen of a news video (see {@link PrepareView}). The
 * cover is loaded by the app's callback from the url given; the start button tells the play
 * listener, then starts the video. With setClickStart the whole screen is the start button. In
 * simple mode a tap goes to the simple-mode listener instead.
 */
public class NewsPrepareView extends PrepareView {

    public interface OnLoadThumbCallback {
        void onLoadThumb(ImageView thumb, String url);
    }

    public interface OnClickPlayListener {
        void onClickPlay(ImageView thumb, String url);
    }

    private String thumbUrl;
    private boolean simpleMode;
    private OnLoadThumbCallback loadThumbCallback;
    private OnClickPlayListener clickPlayListener;
    private OnClickListener simpleModeClickListener;

    public NewsPrepareView(Context context) {
        this(context, null);
    }

    public NewsPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbURL(String url) {
        thumbUrl = url;
        if (loadThumbCallback != null) {
            loadThumbCallback.onLoadThumb(thumb, url);
        }
    }

    /**
     * Loads the cover at once when its url is already known.
     */
    public void setOnLoadThumbCallback(OnLoadThumbCallback callback) {
        loadThumbCallback = callback;
        if (callback != null && thumbUrl != null) {
            callback.onLoadThumb(thumb, thumbUrl);
        }
    }

    public void setOnClickPlayListener(OnClickPlayListener listener) {
        clickPlayListener = listener;
    }

    public void setOnSimpleModeClickListener(OnClickListener listener) {
        simpleModeClickListener = listener;
    }

    public void setClickStart() {
        setOnClickListener(v -> onStartClicked());
    }

    /** Set by the news controller. */
    public void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    @Override
    protected void onStartClicked() {
        if (simpleMode && simpleModeClickListener != null) {
            simpleModeClickListener.onClick(this);
            return;
        }
        if (clickPlayListener != null) {
            clickPlayListener.onClickPlay(thumb, thumbUrl);
        }
        super.onStartClicked();
    }
}
