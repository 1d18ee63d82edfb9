/*
 * Lets the user pick one of six goal sounds for the team named by the "type" intent extra. That
 * extra is also the integer preference key holding the chosen index. initView relies on type,
 * which doAfterSetcontentView reads, to set the title and show the check mark for the stored
 * index; voice remembers that visible mark. Tapping a row calls setSelect, which swaps the marks,
 * saves the index, posts a settings event and plays the chosen sound once.
 */
package com.garneto.app1.score.ui.match.score.football;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchSettingEvent;

public class ScoreFootballSetVoiceActivity extends SystemBarActivity {

    /**
     * Used both as the preference key and to tell host from guest: only "f_hostTeamVoice" picks
     * the host title and the host default sound.
     */
    private String type;
    /**
     * The mark currently shown. setSelect hides it when another row is picked and then points it
     * at the new mark.
     */
    private View voice = null;

    @Override
    protected void initView() {
        ((TextView) getView(R.id.titlebar_title)).setText(getString("f_hostTeamVoice".equals(type) ? R.string.w_t : R.string.w_q));

        // The stored index maps 0 to voice1, 1 to voice2 and so on up to 5 to voice6. An unset
        // index or one outside 1 to 5 falls to voice1.
        int id = SpUtil.getInt(type, 0);
        switch (id) {
            case 1:
                voice = getView(R.id.voice2);
                break;
            case 2:
                voice = getView(R.id.voice3);
                break;
            case 3:
                voice = getView(R.id.voice4);
                break;
            case 4:
                voice = getView(R.id.voice5);
                break;
            case 5:
                voice = getView(R.id.voice6);
                break;
            default:
                voice = getView(R.id.voice1);
                break;
        }
        voice.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindEvent() {
        bindClick(getView(R.id.titlebar_back));

        bindClick(getView(R.id.voice1Layout));
        bindClick(getView(R.id.voice2Layout));
        bindClick(getView(R.id.voice3Layout));
        bindClick(getView(R.id.voice4Layout));
        bindClick(getView(R.id.voice5Layout));
        bindClick(getView(R.id.voice6Layout));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void doAfterSetcontentView() {
        super.doAfterSetcontentView();

        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
        }
    }

    @Override
    protected void processClick(View v) {
        // Each row passes its zero-based index and its own mark; for example, the third row passes
        // 2 and voice3.
        int id = v.getId();
        if (id == R.id.voice1Layout) {
            setSelect(0, voice, getView(R.id.voice1));

        } else if (id == R.id.voice2Layout) {
            setSelect(1, voice, getView(R.id.voice2));

        } else if (id == R.id.voice3Layout) {
            setSelect(2, voice, getView(R.id.voice3));

        } else if (id == R.id.voice4Layout) {
            setSelect(3, voice, getView(R.id.voice4));

        } else if (id == R.id.voice5Layout) {
            setSelect(4, voice, getView(R.id.voice5));

        } else if (id == R.id.voice6Layout) {
            setSelect(5, voice, getView(R.id.voice6));

        } else if (v.getId() == R.id.titlebar_back) {
            finish();

        }
    }

    private void setSelect(int id, View oldVoice, View newVoice) {
        // Tapping the row that is already selected does nothing: no write, no event and no sound.
        if (newVoice != oldVoice) {
            oldVoice.setVisibility(View.GONE);
            newVoice.setVisibility(View.VISIBLE);
            // The index is saved under the type key, so initView's switch restores the same row
            // next time.
            SpUtil.putInt(type, id);

            // 通知进球提示音设置已更改
            LiveEventBus.get("key_setting_event_football")
                    .post(new MatchSettingEvent(type, 1));

            voice = newVoice;
            playRaw(id);
        }
    }

    private void playRaw(int id) {
        // Indices 1 to 5 play the shared sounds f_goal_opt1 to f_goal_opt5 for either team. Index
        // 0 plays f_goal_host when type is "f_hostTeamVoice" and f_goal_guest otherwise.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, "f_hostTeamVoice".equals(type) ? (id == 1 ?
                R.raw.f_goal_opt1 : id == 2 ? R.raw.f_goal_opt2 : id == 3 ?
                R.raw.f_goal_opt3 : id == 4 ? R.raw.f_goal_opt4 : id == 5 ? R.raw.f_goal_opt5 : R.raw.f_goal_host) : (id == 1 ?
                R.raw.f_goal_opt1 : id == 2 ? R.raw.f_goal_opt2 : id == 3 ?
                R.raw.f_goal_opt3 : id == 4 ? R.raw.f_goal_opt4 : id == 5 ? R.raw.f_goal_opt5 : R.raw.f_goal_guest));
        // Each tap creates its own player, which is released once playback completes.
        mediaPlayer.setOnCompletionListener(mp -> mp.release());
        mediaPlayer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_tv;
    }
}
