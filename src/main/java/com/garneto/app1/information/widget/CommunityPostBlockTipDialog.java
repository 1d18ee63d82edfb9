/*
 * A centered, full-width dialog that shows a block's title, time, duration and a styled
 * remaining-time text. The constructor only stores the values. They are written into the views in
 * onCreate after the layout is set, and the close icon dismisses the dialog.
 */
package com.garneto.app1.information.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.information.R;

/**
 * Dialog showing the time, duration and remaining time of a block.
 */
public class CommunityPostBlockTipDialog extends Dialog {

    private Context context;
    private String title;
    private TextView titleView;
    private String time;
    private String duration;
    /**
     * Kept as a SpannableString so any spans the caller set are shown by the remaining-time view.
     */
    private SpannableString remainText;

    public CommunityPostBlockTipDialog(@NonNull Context context, String title, String time, String duration, SpannableString remainText) {
        super(context, R.style.common_dialog);
        this.context = context;
        this.title = title;
        this.time = time;
        this.duration = duration;
        this.remainText = remainText;
    }

    private void initViews() {
        this.titleView = findViewById(R.id.tvTitle);
        ImageView closeView = findViewById(R.id.ivClose);
        TextView timeView = findViewById(R.id.tvTime);
        TextView durationView = findViewById(R.id.tvDuration);
        TextView remainView = findViewById(R.id.tvRemain);

        titleView.setText(title);
        timeView.setText(time);
        durationView.setText(duration);
        remainView.setText(remainText);

        // Bold is faked on the paint, so it applies whatever typeface the layout sets.
        titleView.getPaint().setFakeBoldText(true);

        closeView.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_z);
        try {
            // Outside touches do not close the dialog, so the close icon is needed to close it. An
            // exception during setup is printed and leaves the later steps undone.
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.CENTER;
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
