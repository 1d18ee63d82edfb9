/*
 * Shows a bottom-anchored dialog for picking the tennis language from three checkable options.
 * When it is created, it checks the option matching the saved int "t_language_tenis", which
 * defaults to 1. A click passes 1, 2 or 3 to MatchHelper.changeAllLanguage, shows a toast and
 * closes the dialog.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchHelper;

public class ScoreTennisBallSetLanguageDialog extends Dialog implements View.OnClickListener {

    public ScoreTennisBallSetLanguageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initView() {
        CheckableTextView tv_simple = findViewById(R.id.tv_simple);
        CheckableTextView tv_traditional = findViewById(R.id.tv_traditional);
        CheckableTextView tv_english = findViewById(R.id.tv_english);

        tv_simple.setOnClickListener(this);
        tv_traditional.setOnClickListener(this);
        tv_english.setOnClickListener(this);

        // 1 = simplified, 2 = traditional, 3 = english
        int language = SpUtil.getInt("t_language_tenis", 1);

        // A saved value other than 1, 2 or 3 leaves all three options unchecked.
        switch (language) {
            case 1:
                tv_simple.setChecked(true);
                break;
            case 2:
                tv_traditional.setChecked(true);
                break;
            case 3:
                tv_english.setChecked(true);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Any view id other than the three options falls back to 1.
        MatchHelper.changeAllLanguage(R.id.tv_simple == v.getId() ? 1 : R.id.tv_traditional == v.getId() ? 2 : R.id.tv_english == v.getId() ? 3 : 1);
        ToastUtils.show(R.string.u_n);
        // The dialog closes right after the change, so it never updates its own checked marks.
        dismiss();
    }

    /**
     * Makes the window full width at the bottom with a transparent background and the bottom
     * animation, then binds the options.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.k_xi);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);

        initView();
    }


}
