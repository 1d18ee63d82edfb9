package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IM's voice message (see {@link io.rong.imlib.RongIMClient}).
 */
public class VoiceMessage extends MessageContent {

    private final Uri uri;
    private final int duration;

    public VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public Uri getUri() {
        return uri;
    }

    /** Length in seconds. */
    public int getDuration() {
        return duration;
    }
}
