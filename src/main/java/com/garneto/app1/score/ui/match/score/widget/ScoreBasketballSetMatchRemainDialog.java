/*
 * Shows a bottom-anchored dialog for choosing the match reminder mode (all matches, followed
 * matches, or off) for one of three sports, chosen by the type passed to the constructor. onCreate
 * sets up the window and then calls initView, which reads the stored mode for that sport from
 * SpUtil and checks the matching option. A click turns the option into 0, 1 or 2 and writes it
 * back under the same preference key. It then posts a MatchSettingEvent on that sport's
 * LiveEventBus channel, shows a saved toast and dismisses. Both methods branch on type with the
 * same three keys.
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
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.widget.CheckableTextView;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;
import com.garneto.app1.score.utils.Constants;

public class ScoreBasketballSetMatchRemainDialog extends Dialog implements View.OnClickListener {

    /**
     * Sport selector: 1, 2 and 3 each have their own preference key and event channel. For any
     * other value initView reads mode 0, and onClick writes and posts nothing but still toasts and
     * dismisses.
     */
    private int type;

    public ScoreBasketballSetMatchRemainDialog(@NonNull Context context, int type) {
        super(context, R.style.common_dialog);
        this.type = type;
    }

    /**
     * Must run after setContentView, because findViewById searches the dialog's inflated content.
     * All three options send their clicks to this dialog's onClick.
     */
    private void initView() {
        CheckableTextView attentionView = findViewById(R.id.tv_attention_basketball);
        CheckableTextView closeView = findViewById(R.id.tv_close_basketball);
        CheckableTextView allMatchView = findViewById(R.id.tv_all_match);
        allMatchView.setOnClickListener(this);
        attentionView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // Stays 0 (the all-matches option) when type is not 1 to 3. SpUtil is also given 0 as the
        // default, so a sport with nothing stored shows all matches checked.
        int matchRemind = 0;
        if (type == 1) {
            matchRemind = SpUtil.getInt("BASKETBALL_MATCH_REMIND_TYPE_basket",0);
        } else if (type == 2) {
            matchRemind = SpUtil.getInt("TENNIS_MATCH_REMIND_TYPE_tenis",0);
        } else if (type == 3) {
            matchRemind = SpUtil.getInt("BASEBALL_MATCH_REMIND_TYPE_Base",0);
        }
        // Mode mapping 0 = all, 1 = attention, 2 = close must stay in step with onClick. A stored
        // value outside 0 to 2 leaves every option unchecked.
        switch (matchRemind) {
            case 0:
                allMatchView.setChecked(true);
                break;
            case 1:
                attentionView.setChecked(true);
                break;
            case 2:
                closeView.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {

        int changeType;
        // For example, tapping tv_close_basketball yields 2, which is stored and later makes
        // initView check closeView.
        if (R.id.tv_all_match == v.getId()) {
            changeType = 0;
        } else if (R.id.tv_attention_basketball == v.getId()) {
            changeType = 1;
        } else if (R.id.tv_close_basketball == v.getId()) {
            changeType = 2;
        } else {
            changeType = 1;
        }

        if (type == 1) {
            SpUtil.putInt("BASKETBALL_MATCH_REMIND_TYPE_basket", changeType);

            // Basketball and tennis also push the mode into an in-memory value in Constants. The
            // baseball branch only stores it and posts the event.
            Constants.ScoreBasketballSet.Companion.setVoice_collect(changeType);

            // The event carries the preference key that changed plus a per-sport number (2 here, 5
            // for tennis, 3 for baseball).
            LiveEventBus.get("key_setting_event_basketball").post(new MatchSettingEvent("BASKETBALL_MATCH_REMIND_TYPE_basket", 2));
        } else if (type == 2) {
            SpUtil.putInt("TENNIS_MATCH_REMIND_TYPE_tenis", changeType);

            Constants.ScoreTennisballSet.Companion.setVoice_collect(changeType);

            LiveEventBus.get("key_setting_event_tennisball").post(new MatchSettingEvent("TENNIS_MATCH_REMIND_TYPE_tenis", 5));
        } else if (type == 3) {
            SpUtil.putInt("BASEBALL_MATCH_REMIND_TYPE_Base", changeType);

            LiveEventBus.get("key_setting_event_baseball").post(new MatchSettingEvent("BASEBALL_MATCH_REMIND_TYPE_Base", 3));
        }
        // Runs after every click, whichever branch ran.
        ToastUtils.show(R.string.setting_saved);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_basketball_set_match_remain);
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
