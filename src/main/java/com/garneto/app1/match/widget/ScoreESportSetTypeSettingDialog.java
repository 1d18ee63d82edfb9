/*
 * Shows two choices for the e-sports list layout in a dialog anchored at the bottom, with the
 * currently saved choice highlighted. A tap on either choice saves it, posts it on the event bus
 * and closes the dialog.
 */
package com.garneto.app1.match.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.match.R;
import com.garneto.app1.utils.DpUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Bottom dialog choosing the e-sports list layout: the vertical ("专业竖版", true) or the horizontal
 * ("传统横版", false) one. The choice is saved and posted as KEY_change_esport_Typesetting, which the
 * list and the settings page follow.
 */
public class ScoreESportSetTypeSettingDialog extends Dialog {

    public ScoreESportSetTypeSettingDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(0, DpUtil.dp2px(8), 0, DpUtil.dp2px(8));
        // True means the vertical layout. Exactly one of the two items is marked selected because
        // the second one receives the negation.
        boolean vertical = MatchNoticeManager.isEsportListTypesetting();
        root.addView(createItem("专业竖版", true, vertical));
        root.addView(createItem("传统横版", false, !vertical));
        setContentView(root);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Bottom gravity with full width, plus the dialog_bottom animation, the same window setup
        // the push dialog uses.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.dialog_bottom);
    }

    /**
     * value is what the item saves and posts. selected only sets its colour: blue for the current
     * choice and dark grey for the other.
     */
    private TextView createItem(String text, boolean value, boolean selected) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, DpUtil.dp2px(12), 0, DpUtil.dp2px(12));
        item.setTextColor(selected ? 0xFF67B6FF : 0xFF333333);
        // This also runs for the item that is already selected, which saves and posts the
        // unchanged value again.
        item.setOnClickListener(v -> {
            // The save call comes before the post and the dismiss, so it has returned by the time
            // the event goes out.
            MatchNoticeManager.setEsportListTypesetting(value);
            LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).post(value);
            dismiss();
        });
        return item;
    }
}
