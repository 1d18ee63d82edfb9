/*
 * Shows a bottom dialog with three reminder choices that MatchNoticeManager stores as codes 1, 2
 * and 3. initViews wires the three rows and checks the one that matches the stored code. A click
 * maps the row to its code, passes the code's name from MatchNoticeManager.getFilterName to the
 * listener, saves the code and closes the dialog.
 */
package com.garneto.app1.match.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.match.R;

public class ScoreEsportSetMatchRemainDialog extends Dialog implements View.OnClickListener {


    /**
     * Optional; onClick skips the callback while it is null.
     */
    private OnSelectedListener listener;

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public ScoreEsportSetMatchRemainDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initViews() {
        // Rows for codes 1, 2 and 3, in that order.
        CheckableTextView shoucangTv, hengxianTv, zhengshuTv;
        shoucangTv = findViewById(R.id.tv_all);
        hengxianTv = findViewById(R.id.tv_attention);
        zhengshuTv = findViewById(R.id.tv_close);
        shoucangTv.setOnClickListener(this);
        hengxianTv.setOnClickListener(this);
        zhengshuTv.setOnClickListener(this);

        int matchNotice = MatchNoticeManager.getMatchNotice();
        // Only a stored value of 1, 2 or 3 checks a row; any other value leaves all three
        // unchecked.
        switch (matchNotice) {
            case 1:
                shoucangTv.setChecked(true);
                break;
            case 2:
                hengxianTv.setChecked(true);
                break;
            case 3:
                zhengshuTv.setChecked(true);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // 1: all, 2: attention, 3: close
        int filter = 1;
        // A view id that matches none of the rows keeps the default 1, so it saves the same code
        // as the first row.
        if (R.id.tv_all == v.getId()) {
            filter = 1;
        } else if (R.id.tv_attention == v.getId()) {
            filter = 2;
        } else if (R.id.tv_close == v.getId()) {
            filter = 3;
        }

        // The listener is called before setMatchNotice, so if it reads
        // MatchNoticeManager.getMatchNotice it still gets the old code.
        if (listener != null) {
            listener.onSelected(MatchNoticeManager.getFilterName(filter));
        }
        MatchNoticeManager.setMatchNotice(filter);
        // Each selection closes the dialog, so one click makes one choice.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r_x);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initViews();
    }

    /**
     * Receives the display name from getFilterName, not the numeric code.
     */
    public interface OnSelectedListener {
        void onSelected(String text);
    }
}
