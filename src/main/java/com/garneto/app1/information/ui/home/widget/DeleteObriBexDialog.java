/*
 * Adapts the confirm dialog to a title-and-question layout. With no title, the question moves into
 * the message line and the description line is hidden. With a title, the title is the message and
 * the question shows beneath it. The icon is always hidden.
 */
package com.garneto.app1.information.ui.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Asks before a micro-video is deleted: an optional title over the question.
 */
public class DeleteObriBexDialog extends ComInfoDialog {

    public DeleteObriBexDialog(@NonNull Context context, String title, String content) {
        // Whichever of title or content is used here, descText below still gets content; it is
        // just hidden when the content already fills the message line.
        super(context, TextUtils.isEmpty(title) ? content : title);
        descIcon.setVisibility(View.GONE);
        descText.setText(content);
        descText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only forwards to setSureOrCancelListener; the confirm-dialog rule that a set listener must
     * dismiss the dialog itself still holds.
     */
    public void setListener(SureOrCancelListener listener) {
        setSureOrCancelListener(listener);
    }
}
