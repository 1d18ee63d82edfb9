/*
 * Binds league and cup standings in a multi-type RecyclerView adapter, where each LeagueCupStat
 * item type selects one of four layouts registered in the constructor. convert fills type 0 as a
 * group header with a name and logo, and type 2 as a standings row. Types 1 and 3 show their
 * layouts with no extra binding. Rows whose team name matches either name passed to the
 * constructor get a highlight text colour.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.entity.LeagueCupStat;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

public class AnaFBCpaAdapter extends BaseMultiItemQuickAdapter<LeagueCupStat, BaseViewHolder> {

    /**
     * Compared against each row's team name with equals, so only exact name matches get the
     * 0xFFF26161 highlight.
     */
    String hostTruName = "";
    String guestTruName = "";

    public AnaFBCpaAdapter(List<LeagueCupStat> list, String hostName, String guestName) {
        super(list);
        addItemType(0, R.layout.k_xe);
        addItemType(1, R.layout.k_xw);
        addItemType(2, R.layout.k_xy);
        addItemType(3, R.layout.k_xm);
        this.hostTruName = hostName;
        this.guestTruName = guestName;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeagueCupStat stat, int position) {
        if (stat.getItemType() == 0) {
            helper.setText(R.id.groupName, stat.getTeamName());
            ImgLoadUtil.loadImageNoTransition(mContext, stat.getTeamLogo(), helper.getView(R.id.groupLogo));
        } else if (stat.getItemType() == 2) {
            final int bg_color;
            int text_color;
            // Background alternates by rank rather than by position: odd ranks use
            // skin_ffffff_0affffff and even ranks use skin_F6F7F9_05ffffff.
            if (stat.getRank() % 2 != 0) {
                bg_color = SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_ffffff_0affffff);
            } else {
                bg_color = SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_F6F7F9_05ffffff);
            }

            if(stat.getTeamName().equals(hostTruName) || stat.getTeamName().equals(guestTruName)) {
                text_color = 0xFFF26161;
            }else {
                text_color = SkinCompatResources.getColor(AppUtils.getContext(), R.color.skin_505B71_CCFFFFFF);
            }

            LinearLayout linearLayout = helper.getView(R.id.container);

            //初始化item
            linearLayout.setBackgroundColor(bg_color);

            // Every child of the container is cast to TextView, so the row layout must contain
            // only TextViews. Children 0 to 5 get rank, team name, getTotalNum, win/draw/lose
            // counts, goals/lose goals and getScore; any further child only gets the colour.
            for(int i = 0; i< linearLayout.getChildCount(); i++) {
                TextView tv = (TextView) linearLayout.getChildAt(i);
                tv.setTextColor(text_color);
                if(i == 0) {
                    tv.setText(stat.getRank() + "");
                }else if(i == 1) {
                    tv.setText(stat.getTeamName() + "");
                }else if(i == 2) {
                    tv.setText(stat.getTotalNum() + "");
                }else if(i == 3) {
                    tv.setText(stat.getWinNum() + "/" + stat.getDrawNum() + "/" + stat.getLoseNum());
                }else if(i == 4) {
                    tv.setText(stat.getGoals() + "/" + stat.getLoseGoals());
                }else if(i == 5) {
                    tv.setText(stat.getScore() + "");
                }
            }
        }
    }
}
