package com.garneto.app1.information.widget;

import android.content.Context;

/**
 * The actions of a long-pressed comment (reply, copy, report or delete), one row each; a tap
 * hands the row's item and position to the listener.
 */
public class TopicCommentDialog extends ReasonListDialog {

    public TopicCommentDialog(Context context) {
        super(context);
    }
}
