package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud IM's file message (see {@link io.rong.imlib.RongIMClient}).
 */
public class FileMessage extends MessageContent {

    private final Uri fileUrl;

    public FileMessage(Uri fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Uri getFileUrl() {
        return fileUrl;
    }
}
