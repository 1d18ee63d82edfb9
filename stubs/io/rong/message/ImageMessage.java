package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IM's image message (see {@link io.rong.imlib.RongIMClient}).
 */
public class ImageMessage extends MessageContent {

    private final Uri thumUri;

    public ImageMessage(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getThumUri() {
        return thumUri;
    }
}
