/*
 * Holds the picture list that a grid reads, and forwards a tapped cell's index to an optional
 * listener as onFaceClick; with no listener set, the tap is dropped.
 */
package com.garneto.app1.common.widget.multiview;

import android.content.Context;

import com.garneto.app1.information.listener.OnFaceClickListener;

import java.util.List;

/**
 * The pictures of a NineGridView; a tap on one reports its index to the listener.
 */
public class NineGridViewClickAdapter {
    private final Context context;
    private final List<ImageInfo> imageInfo;
    private OnFaceClickListener listener;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public void setListener(OnFaceClickListener listener) {
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the held list itself, which NineGridView reads on setAdapter and on each layout.
     */
    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(int index) {
        if (listener != null) {
            listener.onFaceClick(index);
        }
    }
}
