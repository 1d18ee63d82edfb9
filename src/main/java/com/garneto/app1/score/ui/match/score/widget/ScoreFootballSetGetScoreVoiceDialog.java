/*
 * Shows a bottom-anchored dialog where the user picks the sound played for a football score. It
 * offers seven named voices plus a cancel option. initView checks the option whose name matches
 * the string stored under FOOTBALL_GET_SCORE_VOICE_TYPE, falling back to Voice_Default. onClick
 * maps the tapped view to its voice name, stores it, and posts a football MatchSettingEvent. It
 * then shows a saved toast and dismisses. Cancel only dismisses.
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

public class ScoreFootballSetGetScoreVoiceDialog extends Dialog implements View.OnClickListener {

    public ScoreFootballSetGetScoreVoiceDialog(@NonNull Context context) {
        super(context,R.style.common_dialog);
    }

    /**
     * The ids found here must exist in dialog_score_football_set_get_score_voice, so this runs
     * from onCreate after setContentView. The cancel view is wired to the same listener but is
     * never checked by the switch below.
     */
    private void initView() {
        CheckableTextView tvVoiceSilence = findViewById(R.id.tv_voice_silence);
        CheckableTextView tvVoiceDefault = findViewById(R.id.tv_voice_default);
        CheckableTextView tvVoiceWhistle = findViewById(R.id.tv_voice_whistle);
        CheckableTextView tvVoiceTum = findViewById(R.id.tv_voice_tum);
        CheckableTextView tvVoiceBroadcast = findViewById(R.id.tv_voice_broadcast);
        CheckableTextView tvVoiceHorn = findViewById(R.id.tv_voice_horn);
        CheckableTextView tvVoiceWin = findViewById(R.id.tv_voice_win);
        CheckableTextView tvCancelSelected = findViewById(R.id.tv_cancel_selected);

        tvVoiceSilence.setOnClickListener(this);
        tvVoiceDefault.setOnClickListener(this);
        tvVoiceWhistle.setOnClickListener(this);
        tvVoiceTum.setOnClickListener(this);
        tvVoiceBroadcast.setOnClickListener(this);
        tvVoiceHorn.setOnClickListener(this);
        tvVoiceWin.setOnClickListener(this);
        tvCancelSelected.setOnClickListener(this);

        // The case labels must match the strings written in onClick exactly. An unknown stored
        // string leaves every option unchecked.
        String scoreVoiceType = SpUtil.getString( "FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        switch (scoreVoiceType) {
            case "Voice_Silence":
                tvVoiceSilence.setChecked(true);
                break;
            case "Voice_Default":
                tvVoiceDefault.setChecked(true);
                break;
            case "Voice_Whistle":
                tvVoiceWhistle.setChecked(true);
                break;
            case "Voice_Tum":
                tvVoiceTum.setChecked(true);
                break;
            case "Voice_Broadcast":
                tvVoiceBroadcast.setChecked(true);
                break;
            case "Voice_Horn":
                tvVoiceHorn.setChecked(true);
                break;
            case "Voice_Win":
                tvVoiceWin.setChecked(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        String changeType="Voice_Default";
        // The current value is read first so that a click from an unexpected view rewrites the
        // same voice instead of resetting it.
        String scoreVoiceType = SpUtil.getString("FOOTBALL_GET_SCORE_VOICE_TYPE", "Voice_Default");
        if (R.id.tv_voice_silence == v.getId()) {
            changeType = "Voice_Silence";
        } else if (R.id.tv_voice_default == v.getId()) {
            changeType = "Voice_Default";
        } else if (R.id.tv_voice_whistle == v.getId()) {
            changeType = "Voice_Whistle";
        } else if (R.id.tv_voice_tum == v.getId()) {
            changeType = "Voice_Tum";
        } else if (R.id.tv_voice_broadcast == v.getId()) {
            changeType = "Voice_Broadcast";
        } else if (R.id.tv_voice_horn == v.getId()) {
            changeType = "Voice_Horn";
        } else if (R.id.tv_voice_win == v.getId()) {
            changeType = "Voice_Win";
        } else if (R.id.tv_cancel_selected == v.getId()) {
            dismiss();
            return;
        } else {
            changeType = scoreVoiceType;
        }
        SpUtil.putString("FOOTBALL_GET_SCORE_VOICE_TYPE", changeType);

        // Unlike the other setting dialogs here, the event carries the chosen voice name itself
        // rather than the preference key.
        LiveEventBus.get("key_setting_event_football").post(new MatchSettingEvent(changeType, 1));

        ToastUtils.show(R.string.setting_saved);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before getWindow attributes and initView run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_football_set_get_score_voice);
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
