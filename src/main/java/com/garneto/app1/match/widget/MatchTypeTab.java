/*
 * Builds a horizontal row of tappable game entries, one TextView per game whose config flag is on,
 * each with that game's icon above its name. The constructor checks the flags in a fixed order, so
 * the row keeps that order and getNum counts only the enabled games. A tap marks that entry alone
 * as selected and passes its name to the single registered listener.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.config.match.MatchESportConfig;
import com.garneto.app1.match.util.MatchUtil;
import com.garneto.app1.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-sports type switcher of the home page: one icon with its title per enabled game, in the
 * order of the home page's tabs (LOL, DOTA, CS, KOG). A tap reports the game's title.
 */
public class MatchTypeTab extends LinearLayout {

    /**
     * Entries in the order they were added; the click handler walks this whole list so every entry
     * except the tapped one is deselected.
     */
    private final List<TextView> items = new ArrayList<>();
    /**
     * A single listener that each set call replaces. It may stay null, and then taps still move
     * the selection but report nothing.
     */
    private OnMatchTabSelectedListener listener;

    public MatchTypeTab(Context context) {
        this(context, null);
    }

    public MatchTypeTab(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Each check adds at most one entry, so with all four flags off the row stays empty and
        // getNum returns 0. No entry is selected until the first tap.
        if (MatchESportConfig.isLolEnabled()) {
            addItem(MatchEnum.LOL.desc);
        }
        if (MatchESportConfig.isDotaEnabled()) {
            addItem(MatchEnum.DOTA.desc);
        }
        if (MatchESportConfig.isCsEnabled()) {
            addItem(MatchEnum.CS.desc);
        }
        if (MatchESportConfig.isKogEnabled()) {
            addItem(MatchEnum.KOG.desc);
        }
    }

    private void addItem(String desc) {
        TextView item = new TextView(getContext());
        item.setText(desc);
        // The size is in sp, the unit TextView.setTextSize(float) uses.
        item.setTextSize(10);
        item.setGravity(Gravity.CENTER);
        // The icon goes in the top slot, so it sits above the text. It is looked up by the same
        // name the entry shows and reports.
        item.setCompoundDrawablesWithIntrinsicBounds(0, MatchUtil.getMatchIconResByDesc(desc), 0, 0);
        item.setPadding(DpUtil.dp2px(8), DpUtil.dp2px(4), DpUtil.dp2px(8), DpUtil.dp2px(4));
        item.setOnClickListener(v -> {
            for (TextView other : items) {
                other.setSelected(other == item);
            }
            if (listener != null) {
                listener.onMatchTabSelected(desc);
            }
        });
        items.add(item);
        addView(item);
    }

    /**
     * Number of games shown.
     */
    public int getNum() {
        return items.size();
    }

    public void setOnMatchTabSelectedListener(OnMatchTabSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnMatchTabSelectedListener {
        void onMatchTabSelected(String currentTxt);
    }
}
