/*
 * Builds, in code, a header, a pick row and a ban row for each team; setMatchInfo fills names and
 * logos and clears the rows, then setBanPickData sorts entries into host or away by team id and
 * installs new adapters. The ban count reads matchInfo, so setMatchInfo has to be called first.
 */
package com.garneto.app1.match.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.data.bean.MatchInfo;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.match.model.dota.DotaBanPick;
import com.garneto.app1.match.ui.adapter.dota.DotaBanPickRcvAdapter;
import com.garneto.app1.utils.DpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Heroes banned and picked by both teams of a battle: for each team a header with logo and name,
 * then a row of picks and a row of bans. DOTA has seven ban slots, the other games five; both have
 * five pick slots.
 */
public class DotaBanPickLayout extends LinearLayout {

    private final TeamRows hostRows;
    private final TeamRows awayRows;
    private MatchInfo matchInfo;

    public DotaBanPickLayout(Context context) {
        this(context, null);
    }

    public DotaBanPickLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Order matters: each TeamRows adds its views to this layout as it is built, so the host
        // block ends up above the away block.
        hostRows = new TeamRows();
        awayRows = new TeamRows();
    }

    /**
     * Shows the team logos and names and empty slots until the ban/pick data arrives.
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        // With null, the old names and logos stay, but matchInfo is now null, so later data goes
        // to the away rows and uses five ban slots.
        if (matchInfo == null) {
            return;
        }
        hostRows.setTeam(matchInfo.getHostLogo(), matchInfo.getHostName());
        awayRows.setTeam(matchInfo.getAwayLogo(), matchInfo.getAwayName());
        // Resets both rows to empty lists, so data from a previous match is not left showing.
        setBanPickData(null);
    }

    /**
     * The entry whose team id is the host's fills the host rows; any other entry fills the away
     * rows. A null list clears both.
     */
    public void setBanPickData(List<DotaBanPick> list) {
        DotaBanPick host = null;
        DotaBanPick away = null;
        if (list != null) {
            for (DotaBanPick item : list) {
                if (item == null) {
                    continue;
                }
                // If several entries match, the last one wins; the same holds for non-host
                // entries, so a third team's entry would replace the real away one.
                if (matchInfo != null && TextUtils.equals(item.getTeamId(), matchInfo.getHostId())) {
                    host = item;
                } else {
                    away = item;
                }
            }
        }
        // Example: a DOTA match gives 7 ban slots; any other type, or no match info, gives 5.
        int banCount = matchInfo != null && matchInfo.getMatchType() == MatchEnum.DOTA.code ? 7 : 5;
        hostRows.setData(host, banCount);
        awayRows.setData(away, banCount);
    }

    /**
     * An inner class, so it adds its views straight into the enclosing layout and uses that
     * layout's context.
     */
    private class TeamRows {
        private final ImageView logoView;
        private final TextView nameView;
        private final RecyclerView pickRcv;
        private final RecyclerView banRcv;

        TeamRows() {
            Context context = getContext();
            LinearLayout header = new LinearLayout(context);
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setPadding(DpUtil.dp2px(12), DpUtil.dp2px(8), DpUtil.dp2px(12), DpUtil.dp2px(4));
            logoView = new ImageView(context);
            header.addView(logoView, new LayoutParams(DpUtil.dp2px(20), DpUtil.dp2px(20)));
            nameView = new TextView(context);
            nameView.setPadding(DpUtil.dp2px(6), 0, 0, 0);
            header.addView(nameView);
            addView(header);
            pickRcv = createRow(context);
            banRcv = createRow(context);
        }

        private RecyclerView createRow(Context context) {
            RecyclerView rcv = new RecyclerView(context);
            rcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Turned off so the horizontal row does not take part in nested scrolling with a
            // scrolling parent.
            rcv.setNestedScrollingEnabled(false);
            rcv.setPadding(DpUtil.dp2px(12), 0, DpUtil.dp2px(12), DpUtil.dp2px(4));
            addView(rcv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return rcv;
        }

        void setTeam(String logo, String name) {
            ImgLoadUtil.loadImageWithPlaceholderK65(getContext(), logo, logoView);
            nameView.setText(name);
        }

        void setData(DotaBanPick data, int banCount) {
            // Null data or a null list becomes an empty list, so the adapter never receives null.
            List<String> picks = data == null || data.getPickList() == null ? new ArrayList<>() : data.getPickList();
            List<String> bans = data == null || data.getBanList() == null ? new ArrayList<>() : data.getBanList();
            // A new adapter on every call replaces the old one rather than updating it; picks
            // always get 5 slots.
            pickRcv.setAdapter(new DotaBanPickRcvAdapter(getContext(), picks, false, 5));
            banRcv.setAdapter(new DotaBanPickRcvAdapter(getContext(), bans, true, banCount));
        }
    }
}
