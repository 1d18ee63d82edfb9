/*
 * A full-width dialog anchored to the bottom of the screen, offering three language choices for
 * baseball scores. When it opens, it checks the option stored under base_t_language_Base. A tap on
 * any option maps it to a number, hands that number to MatchHelper.changeAllLanguage, shows a
 * saved toast and closes the dialog.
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

public class ScoreBaseballSetLanguageDialog extends Dialog implements View.OnClickListener {
    public ScoreBaseballSetLanguageDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_score_set_language);

        // The window attributes are changed after setContentView inside onCreate, so the window
        // exists and the layout is in place. The transparent background lets the layout's own
        // shape show, and the dialog_bottom style supplies the enter and exit animations.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setWindowAnimations(R.style.dialog_bottom);
        initView();
    }

    private void initView() {
        CheckableTextView tv_simple = findViewById(R.id.tv_simple);
        CheckableTextView tv_traditional = findViewById(R.id.tv_traditional);
        CheckableTextView tv_english = findViewById(R.id.tv_english);
        tv_simple.setOnClickListener(this::onClick);
        tv_traditional.setOnClickListener(this::onClick);
        tv_english.setOnClickListener(this::onClick);
        // 1: simplified, 2: traditional, 3: english
        int language = SpUtil.getInt("base_t_language_Base", 1);

        // A stored 1 checks simplified, 2 checks traditional and 3 checks English. With nothing
        // stored, the default 1 applies, and any other value leaves no option checked.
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
        // Starts at 1, so a view with an unrecognised id still selects the first option; for
        // example, a tap on tv_english gives 3.
        int itemId = 1;
        if (R.id.tv_simple == v.getId()) {
            itemId = 1;
        } else if (R.id.tv_traditional == v.getId()) {
            itemId = 2;
        } else if (R.id.tv_english == v.getId()) {
            itemId = 3;
        }
        // Only the number is passed on; this dialog does not write base_t_language_Base itself.
        MatchHelper.changeAllLanguage(itemId);
        ToastUtils.show(R.string.setting_saved);
        this.dismiss();
    }
}
