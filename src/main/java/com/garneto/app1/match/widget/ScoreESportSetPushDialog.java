/*
 * Lists one checkbox per event for a single game type and keeps a NoticeConfig in step with those
 * boxes. The constructor fixes the event list from matchType and isNotice. onCreate loads the
 * config, builds the views and anchors the window at the bottom. Each tap toggles the box, writes
 * the new state through the event's setter, saves the whole config and recounts from it.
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

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.baselib.widget.CheckableTextViewCheckbox;
import com.garneto.app1.config.NoticeConfig;
import com.garneto.app1.manager.MatchNoticeManager;
import com.garneto.app1.match.R;
import com.garneto.app1.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with one toggle per event of a game (first blood, towers, kills, dragons, or the
 * CS round events), for the match-info config or, with isNotice, the push config, which adds the
 * small-win event. Every toggle is saved at once, and the title shows how many are on, e.g. "3/4".
 */
public class ScoreESportSetPushDialog extends Dialog {

    private final int matchType;
    private final boolean isNotice;
    /**
     * Built once in the constructor, in display order. CS gets four round events, LOL and KOG get
     * six, and any other type gets the four common ones; isNotice appends one more to each.
     */
    private final List<Event> events = new ArrayList<>();
    /**
     * Loaded in onCreate, so it is null until the dialog is first created. The checkboxes and
     * updateCount all read and write this one object.
     */
    private NoticeConfig config;
    /**
     * Also null until onCreate, which getPushCountText checks for.
     */
    private TextView countView;

    public ScoreESportSetPushDialog(@NonNull Context context, int matchType, boolean isNotice) {
        super(context, R.style.common_dialog);
        this.matchType = matchType;
        this.isNotice = isNotice;
        if (matchType == MatchEnum.CS.code) {
            events.add(new Event("R1手枪局胜", NoticeConfig::getFirstGun, NoticeConfig::setFirstGun));
            events.add(new Event("R16手枪局胜", NoticeConfig::getSecondGun, NoticeConfig::setSecondGun));
            events.add(new Event("先胜五回合", NoticeConfig::getFirstFiveRound, NoticeConfig::setFirstFiveRound));
            events.add(new Event("先胜十回合", NoticeConfig::getFirstTenRound, NoticeConfig::setFirstTenRound));
        } else {
            events.add(new Event("一血", NoticeConfig::getFirstBlood, NoticeConfig::setFirstBlood));
            events.add(new Event("一塔", NoticeConfig::getFirstTower, NoticeConfig::setFirstTower));
            events.add(new Event("五杀", NoticeConfig::getFiveKills, NoticeConfig::setFiveKills));
            events.add(new Event("十杀", NoticeConfig::getTenKill, NoticeConfig::setTenKill));
            // KOG and LOL share the two objective events and their config fields but show
            // different titles. Other non-CS types get neither event.
            boolean kog = matchType == MatchEnum.KOG.code;
            if (kog || matchType == MatchEnum.LOL.code) {
                events.add(new Event(kog ? "首暴君" : "首小龙", NoticeConfig::getFirstSmallDragon, NoticeConfig::setFirstSmallDragon));
                events.add(new Event(kog ? "首主宰" : "首大龙", NoticeConfig::getFirstBigDragon, NoticeConfig::setFirstBigDragon));
            }
        }
        if (isNotice) {
            events.add(new Event("小局胜利", NoticeConfig::getSmallWin, NoticeConfig::setSmallWin));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(DpUtil.dp2px(16), DpUtil.dp2px(12), DpUtil.dp2px(16), DpUtil.dp2px(16));
        countView = new TextView(getContext());
        root.addView(countView);
        config = MatchNoticeManager.getNoticeConfig(matchType, isNotice);
        for (Event event : events) {
            CheckableTextViewCheckbox checkbox = new CheckableTextViewCheckbox(getContext());
            checkbox.setTitle(event.title);
            // The initial state comes from the loaded config, so the boxes open showing what was
            // last saved.
            checkbox.setChecked(event.getter.get(config));
            checkbox.setOnClickListener(v -> {
                // The box is toggled first so that isChecked gives the new state, which is then
                // written and saved.
                checkbox.toggle();
                event.setter.set(config, checkbox.isChecked());
                // Every tap saves the full config, not only the field that changed.
                save();
                updateCount();
            });
            root.addView(checkbox);
        }
        setContentView(root);
        updateCount();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Set after setContentView. Bottom gravity and full width make the dialog sit as a sheet
        // along the screen's bottom edge, animated by the dialog_bottom style.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setWindowAnimations(R.style.dialog_bottom);
    }

    private void save() {
        // Any type other than CS, LOL or KOG is saved through the DOTA method.
        if (matchType == MatchEnum.CS.code) {
            MatchNoticeManager.saveCsNoticeConfig(config, isNotice);
        } else if (matchType == MatchEnum.LOL.code) {
            MatchNoticeManager.saveLolNoticeConfig(config, isNotice);
        } else if (matchType == MatchEnum.KOG.code) {
            MatchNoticeManager.saveKogNoticeConfig(config, isNotice);
        } else {
            MatchNoticeManager.saveDotaNoticeConfig(config, isNotice);
        }
    }

    private void updateCount() {
        int count = 0;
        for (Event event : events) {
            // The count is taken from the config rather than from the checkboxes. Example: four
            // events with the first and third on give "2/4".
            if (event.getter.get(config)) {
                count++;
            }
        }
        countView.setText(count + "/" + events.size());
    }

    /**
     * "" until the dialog has been shown once, then the count shown, e.g. "3/4".
     */
    public String getPushCountText() {
        if (countView == null) {
            return "";
        }
        // Concatenation turns the CharSequence from getText into a String.
        return "" + countView.getText();
    }

    /**
     * Getter and Setter let each Event name one NoticeConfig field by method reference, so the
     * click and count code never has to branch on the event.
     */
    private interface Getter {
        boolean get(NoticeConfig config);
    }

    private interface Setter {
        void set(NoticeConfig config, boolean value);
    }

    private static class Event {
        final String title;
        final Getter getter;
        final Setter setter;

        Event(String title, Getter getter, Setter setter) {
            this.title = title;
            this.getter = getter;
            this.setter = setter;
        }
    }
}
