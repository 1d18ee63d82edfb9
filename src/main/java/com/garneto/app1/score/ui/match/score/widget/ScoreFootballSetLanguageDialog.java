/*
 * Shows a bottom-anchored dialog for choosing the display language (simple, traditional or
 * English, numbered 1 to 3). initView checks the option matching the int stored under f_language,
 * defaulting to 1. A click maps the tapped view to its number and hands it to
 * MatchHelper.changeAllLanguage, then shows a saved toast and dismisses. This class only reads
 * f_language; it never writes that key itself.
 */
package com.garneto.app1.score.ui.match.score.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.MatchHelper;

public class ScoreFootballSetLanguageDialog extends Dialog implements View.OnClickListener {

    public ScoreFootballSetLanguageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    private void initView() {
        CheckableTextView tvSimple = findViewById(R.id.tv_simple);
        CheckableTextView tvTraditional = findViewById(R.id.tv_traditional);
        CheckableTextView tvEnglish = findViewById(R.id.tv_english);

        tvSimple.setOnClickListener(this);
        tvTraditional.setOnClickListener(this);
        tvEnglish.setOnClickListener(this);

        // The default of 1 checks the simple option when nothing is stored. Values other than 1 to
        // 3 leave every option unchecked.
        int language = SpUtil.getInt("f_language", 1);
        switch (language) {
            case 1:
                tvSimple.setChecked(true);
                break;
            case 2:
                tvTraditional.setChecked(true);
                break;
            case 3:
                tvEnglish.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Starts at 1, so a click from an unexpected view selects the simple option.
        int type = 1;
        if (R.id.tv_simple == v.getId()) {
            type = 1;
        } else if (R.id.tv_traditional == v.getId()) {
            type = 2;
        } else if (R.id.tv_english == v.getId()) {
            type = 3;
        }
        // All of the language change, including anything that initView will read next time,
        // happens inside this call.
        MatchHelper.changeAllLanguage(type);
        ToastUtils.show(R.string.setting_saved);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_football_set_language);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //这里让dialog处于底部
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.color.transparent);
        //这里设置出现的动画
        window.setWindowAnimations(R.style.dialog_bottom);

        initView();
    }
}
