/*
 * Renders a match timeline in a multi-type list with four row kinds: type 0 event rows, type 1 a
 * row of period tabs, type 2 statistic comparison rows, and type 4 a host/guest team header.
 * getPeriodString turns period codes into labels for both event rows and tabs. Tab taps go out
 * through the clickMenu callback, which the host replaces with setClickMenu. Some styling depends
 * on a row's position relative to the item count, so it is set both ways on every bind to undo
 * leftovers from recycled holders.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.BasketballMatchStatistics;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.MatchCompareView;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class BasketballMatchPhraseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The default callback does nothing and returns 0, so a tab tap before setClickMenu is
     * harmless; the adapter ignores the returned value.
     */
    Function1<Integer, Integer> clickMenu = (Integer v) -> 0;


    public BasketballMatchPhraseAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only view types 0, 1, 2 and 4 are registered, so each item must report one of these
        // types.
        addItemType(0, R.layout.k_x3);
        addItemType(1, R.layout.k_xs);
        addItemType(2, R.layout.k_4e);
        addItemType(4, R.layout.k_23);
    }

    /**
     * Codes 1 to 4 join three strings: a shared prefix (g_m), a per-period middle and a shared
     * suffix (g_x). Codes 5 to 10 and 101 map to one string each, and any other code gets the same
     * label as 10. For example, period 3 becomes g_m + g_z + g_x.
     */
    private String getPeriodString(int period) {
        StringBuilder builder = new StringBuilder();
        switch (period) {
            case 1:
                builder.append(AppUtils.getString(R.string.g_m));
                builder.append(AppUtils.getString(R.string.g_e));
                builder.append(AppUtils.getString(R.string.g_x));
                break;
            case 2:
                builder.append(AppUtils.getString(R.string.g_m));
                builder.append(AppUtils.getString(R.string.g_n));
                builder.append(AppUtils.getString(R.string.g_x));
                break;
            case 3:
                builder.append(AppUtils.getString(R.string.g_m));
                builder.append(AppUtils.getString(R.string.g_z));
                builder.append(AppUtils.getString(R.string.g_x));
                break;
            case 4:
                builder.append(AppUtils.getString(R.string.g_m));
                builder.append(AppUtils.getString(R.string.g_1));
                builder.append(AppUtils.getString(R.string.g_x));
                break;

            case 5:
                builder.append(AppUtils.getString(R.string.g_o));
                break;
            case 6:
                builder.append(AppUtils.getString(R.string.g_4));
                break;
            case 7:
                builder.append(AppUtils.getString(R.string.g_2));

                break;
            case 8:
                builder.append(AppUtils.getString(R.string.g_t));
                break;

            case 9:
                builder.append(AppUtils.getString(R.string.g_q));
                break;
            case 10:
                builder.append(AppUtils.getString(R.string.g_f));
                break;
            case 101:
                builder.append(AppUtils.getString(R.string.g_6));
                break;
            default:
                builder.append(AppUtils.getString(R.string.g_f));
                break;

        }
        return builder.toString();
    }

    public void setClickMenu(Function1<Integer, Integer> clickMenu) {
        this.clickMenu = clickMenu;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item, int position) {

        switch (holder.getItemViewType()) {
            case 0:
                MatchPhraseBean matchPhraseBean = (MatchPhraseBean) item;
                TextView tv_Time = (TextView) holder.getView(R.id.tv_time);
                // Only the text before the first "." of the time is kept, so "10:23.5" shows
                // "10:23". A null time leaves just the label followed by a space.
                tv_Time.setText(getPeriodString(matchPhraseBean.getPeriod()) + " " + (matchPhraseBean.getTime() == null ? "" : matchPhraseBean.getTime().split("\\.")[0]));
                TextView tv_Score = (TextView) holder.getView(R.id.tv_score);
                tv_Score.setText(matchPhraseBean.getHostScore() + "-" + matchPhraseBean.getGuestScore());
                TextView tv_Content = (TextView) holder.getView(R.id.tv_content);
                tv_Content.setText(matchPhraseBean.getCnText());
                // Team 1 gets the blue side bar; any other team value gets red.
                if (matchPhraseBean.getTeam() == 1) {
                    holder.getView(R.id.view_color).setBackgroundColor(Color.parseColor("#647aef"));
                } else {
                    holder.getView(R.id.view_color).setBackgroundColor(Color.parseColor("#ff4343"));
                }

                // Only adapter position 1 shows iv_bg. The others use INVISIBLE, which keeps the
                // layout space, and the else branch clears the flag a recycled holder may carry.
                if (position == 1) {
                    holder.getView(R.id.iv_bg).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_bg).setVisibility(View.INVISIBLE);
                }

                break;
            case 1:

                MatchPhraseBean matchPhraseBean2 = (MatchPhraseBean) item;
                LinearLayout menuContainer = (LinearLayout) holder.getView(R.id.menu_container);
                // Every child is hidden first because a recycled holder may have shown more tabs
                // for an earlier item.
                for (int i = 0; i < menuContainer.getChildCount(); i++) {
                    menuContainer.getChildAt(i).setVisibility(View.GONE);
                }

                // Each selectable period fills the next child in order. The container must
                // therefore hold at least as many children as there are select items, or
                // getChildAt returns null.
                for (int i = 0; i < matchPhraseBean2.getSelectItems().size(); i++) {
                    TextView menuView = (TextView) menuContainer.getChildAt(i);
                    menuView.setVisibility(View.VISIBLE);
                    menuView.setText(getPeriodString(matchPhraseBean2.getSelectItems().get(i)));
                    // The tab whose period code equals the selected index gets the highlight
                    // drawable and blue text; the others get a transparent background and grey
                    // text.
                    if (matchPhraseBean2.getSelectItems().get(i) == matchPhraseBean2.getSelectIndex()) {
                        menuView.setBackgroundResource(R.drawable.f_4);
                        menuView.setTextColor(Color.parseColor("#2679F4"));
                    } else {
                        menuView.setBackgroundColor(Color.argb(0, 0, 0, 0));
                        menuView.setTextColor(Color.parseColor("#959db0"));
                    }
                    // The click captures the period code, not the loop index, so tapping a tab for
                    // period 5 calls clickMenu with 5.
                    int finalI = matchPhraseBean2.getSelectItems().get(i);
                    menuView.setOnClickListener(v -> {
                        clickMenu.invoke(finalI);
                    });
                }

                break;
            case 2:

                View rlRoot = holder.getView(R.id.rl_Root);
                BasketballMatchStatistics matchStatistics = (BasketballMatchStatistics) item;
                MatchCompareView matchCompareView = (MatchCompareView) holder.getView(R.id.compared_view);
                matchCompareView.setData(matchStatistics.getData());
                // The row three from the end shows the spacer and uses the n_qs background; with
                // 10 items that is position 7. Every other stats row hides the spacer and uses
                // n_q6.
                holder.getView(R.id.v_space).setVisibility(position == getItemCount() - 3 ? View.VISIBLE : View.GONE);
                if (position == getItemCount() - 3) {
                    rlRoot.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.n_qs));
                } else {
                    rlRoot.setBackground(SkinCompatResources.getDrawable(mContext, R.drawable.n_q6));
                }
                break;
            case 4:
                // Type 4 items are EventPhraseBean. Both logos load with a placeholder, and the
                // names are set as given.
                EventPhraseBean matchTeamI = (EventPhraseBean) item;
                ImageView ivHostTeamLogo = (ImageView) holder.getView(R.id.ivHostTeamLogo);
                TextView tvHostTeamName = (TextView) holder.getView(R.id.tvHostTeamName);
                ImageView ivGuestTeamLogo = (ImageView) holder.getView(R.id.ivGuestTeamLogo);
                TextView tvGuestTeamName = (TextView) holder.getView(R.id.tvGuestTeamName);
                String hostTeamName = matchTeamI.getHostTeamName();
                String hostTeamLogo = matchTeamI.getHostTeamLogo();
                String guestTeamName = matchTeamI.getGuestTeamName();
                String guestTeamLogo = matchTeamI.getGuestTeamLogo();
                ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, hostTeamLogo, ivHostTeamLogo);
                ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, guestTeamLogo, ivGuestTeamLogo);
                tvHostTeamName.setText(hostTeamName);
                tvGuestTeamName.setText(guestTeamName);
                break;
        }
    }

}
