/*
 * Wraps a text or image share intent in a system chooser with the caller's title, and can start it
 * from an activity or from a plain context.
 */
package com.garneto.app1.common.sharesdk.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garneto.app1.baselib.utils.FileProvider7;

import java.io.File;

/**
 * Shares through the system chooser.
 */
public class SystemShareUtil {

    public static void shareText(Context context, String dialogTitle, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, dialogTitle));
    }

    public static void shareImage(Activity activity, String dialogTitle, File file) {
        // The file is exposed as a content URI through FileProvider7, and the read-grant flag lets
        // the chosen app open it.
        Uri uri = FileProvider7.getUriForFile(activity, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, Intent.createChooser(intent, dialogTitle));
    }

    private static void start(Context context, Intent chooser) {
        // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, so it is added
        // only in that case.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
