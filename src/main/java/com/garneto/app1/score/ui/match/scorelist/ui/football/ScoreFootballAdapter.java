/*
 * Shows a football score list in a RecyclerView with five item types: league headers, two kinds of
 * match rows, and two title rows. Each type is registered to a layout in the constructor and drawn
 * in convert. A league header holds its matches in itemList, and tapping it runs
 * handlerLeagueListItem. That method either removes those matches from the adapter's data or
 * inserts them, sorted, right after the header. The league id and full-time flag set at
 * construction, plus two stored preferences, decide how match rows are drawn.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.football;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.match.LeagueListItem;
import com.garneto.app1.baselib.data.match.MatchEventBean;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchScoreRootBean;
import com.garneto.app1.score.data.MatchTimeBean;
import com.garneto.app1.score.ui.match.manager.MatchEventDataManager;
import com.garneto.app1.score.ui.match.widget.ScoreFootHadStartItemView;
import com.garneto.app1.score.ui.match.widget.ScoreFootNotStartView;
import com.garneto.app1.score.ui.match.widget.ScoreFootTopView;
import com.garneto.app1.score.ui.match.widget.ScoreListEventLayout;
import com.garneto.app1.score.ui.match.widget.ScoreModelItemDataView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ScoreFootballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Passed to ScoreFootTopView for both match row types. It turns on when the adapter is built
     * with a league id, or when setDisplayFullTime is called.
     */
    private boolean isDisplayFullTime;

    /**
     * -1 means no league was given; the value is forwarded as is to ScoreFootTopView.bindData.
     */
    private int leagueId = -1;

    private Paint paint;
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    /**
     * Passed unchanged to every match view's bindData call.
     */
    private int sportStatus;

    public ScoreFootballAdapter(int sportStatus, List<MultiItemEntity> data, Context context) {
        this(sportStatus, data, context, -1);
    }

    /**
     * Toggles one league header. Closing removes its matches from the data list. Opening inserts
     * them, sorted, directly after the header, then updates the header's arrow and the inserted
     * range.
     */
    private void handlerLeagueListItem(LeagueListItem item) {
        if (item.isOpen) {
            item.isOpen = false;

            for (Map.Entry<Integer, MatchScheduleScoreBean> entry : item.itemList.entrySet()) {
                // Removes each match by object identity or equality, wherever it sits in the list.
                getData().remove(entry.getValue());
            }

            // The header is looked up after the removal; since its matches sit after it, its own
            // index does not change.
            int index = getData().indexOf(item);
            if (index != -1) {
                notifyItemChanged(index);
                // The removed range starts just below the header, so it assumes the matches filled
                // the slots right after it.
                notifyItemRangeRemoved(index + 1, item.itemList.size());
            }
        } else {
            item.isOpen = true;

            // The map's iteration order is not used for display; the list is re-sorted below.
            List<MatchScheduleScoreBean> list = new ArrayList<>();
            for (Map.Entry<Integer, MatchScheduleScoreBean> entry : item.itemList.entrySet()) {
                list.add(entry.getValue());
            }

            // Example: statuses 3, 1, 2 come out as 2, 1, 3. Two matches with status 1 and
            // matchTime 200 and 100 are ordered 100 before 200.
            Collections.sort(list, new Comparator<MatchScheduleScoreBean>() {
                @Override
                public int compare(MatchScheduleScoreBean o1, MatchScheduleScoreBean o2) {
                    if (o1.getMatch().getStatus() == o2.getMatch().getStatus()) {
                        return o1.getMatch().matchTime < o2.getMatch().matchTime ? -1
                                : (o1.getMatch().matchTime > o2.getMatch().matchTime ? 1 : 0);
                    }

                    //状态排序: 2 在前, 其次 1, 再次 3
                    if (o1.getMatch().getStatus() == 2) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 2) {
                        return 1;
                    } else if (o1.getMatch().getStatus() == 1) {

                        return -1;
                    } else if (o2.getMatch().getStatus() == 1) {

                        return 1;
                    } else if (o1.getMatch().getStatus() == 3) {

                        return -1;
                    } else if (o2.getMatch().getStatus() == 3) {

                        return 1;
                    } else {
                        // Two different statuses outside 1 to 3 are ordered by status value.
                        return Integer.compare(o1.getMatch().getStatus(), o2.getMatch().getStatus());
                    }
                }
            });

            int index = getData().indexOf(item);
            if (index != -1) {
                notifyItemChanged(index);
                // The insert goes at index + 1 so the matches appear right under their header.
                getData().addAll(index + 1, list);
                notifyItemRangeInserted(index + 1, item.itemList.size());
            }

        }
    }

    public void setDisplayFullTime(boolean displayFullTime) {
        isDisplayFullTime = displayFullTime;
    }

    /**
     * Registers the layout for each item type. A league id other than -1 also switches on
     * full-time display. The four-argument path is the only one that can turn it on here; the
     * three-argument constructor passes -1.
     */
    public ScoreFootballAdapter(int sportStatus, List<MultiItemEntity> data, Context context, int leagueId) {
        super(data);
        this.sportStatus = sportStatus;
        this.leagueId = leagueId;
        paint = new Paint();
        paint.setTextSize(AppUtils.getDimension2(R.dimen.sp_14));

        // Item types used by convert: 10 for the league header, 1 and 2 for match rows, 0 and 3
        // for title rows.
        addItemType(10, R.layout.k_fa);
        //已开
        addItemType(1, R.layout.k_f8);
        //未开
        addItemType(2,R.layout.k_fd);
        addItemType(0, R.layout.k_a0);
        addItemType(3, R.layout.k_al);

        //是否显示全场
        if (leagueId != -1) {
            setDisplayFullTime(true);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, final MultiItemEntity item, final int position) {
        switch (item.getItemType()) {
            case 10:
                if (item instanceof LeagueListItem) {
                    final LeagueListItem leagueListItem = ((LeagueListItem) item);

                    helper.setText(R.id.tv_league_name, ((LeagueListItem) item).getAllLeagueName());

                    final TextView mTvNum = (TextView) helper.getView(R.id.tv_match_count);
                    // A count is shown only for more than one match. For example, 3 matches give
                    // "3场", while a single match shows empty text.
                    if (((LeagueListItem) item).itemList.size() > 1) {
                        mTvNum.setText(((LeagueListItem) item).itemList.size() + "场");
                    } else {
                        mTvNum.setText("");
                    }

                    ImageView mIvIcon = (ImageView) helper.getView(R.id.iv_league_logo);
                    ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, leagueListItem.getLeagueLogo(), mIvIcon);

                    final ImageView mIvExpanded = (ImageView) helper.getView(R.id.iv_expanded);
                    // The arrow icon follows the header's current isOpen state, which
                    // handlerLeagueListItem flips.
                    if (leagueListItem.isOpen) {
                        mIvExpanded.setImageResource(R.mipmap.i_0);
                    } else {
                        mIvExpanded.setImageResource(R.mipmap.i_i);
                    }

                    // The listener is set again on every bind, so a recycled view always toggles
                    // the header it currently shows.
                    helper.getView(R.id.rl_league_item).setOnClickListener(v -> {
                        handlerLeagueListItem(leagueListItem);
                    });
                }
                break;
            case 2:
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                MatchScheduleListItemBean matchScheduleListItemBean = ((MatchScheduleScoreBean) item).getMatch();

                final ScoreFootTopView sfnTopItemView = helper.getView(R.id.sfnTopItemView);
                sfnTopItemView.bindData(matchScheduleListItemBean, helper, sportStatus, leagueId, isDisplayFullTime, 1);

                final ScoreFootNotStartView sfnsvItemView = helper.getView(R.id.sfnsvItemView);
                final ScoreModelItemDataView scoreModelItemDataView = helper.getView(R.id.scoreModelItemDataView);

                //足球未开赛布局
                if (SpUtil.getInt("f_score_model", 0) > 0) {
                    // When the "f_score_model" preference is above 0, the alternate data view
                    // replaces the normal view. Only the visible one is bound.
                    ViewUtils.INSTANCE.setVisible(sfnsvItemView, false);
                    ViewUtils.INSTANCE.setVisible(scoreModelItemDataView, true);
                    final ScoreModelItemDataView viewById = helper.getView(R.id.scoreModelItemDataView);
                    if (viewById != null) {
                        viewById.bindData(matchScheduleListItemBean, sportStatus);
                    }

                }else {
                    // Default mode: the normal view is bound and shown, and the alternate view is
                    // hidden.
                    sfnsvItemView.bindData(matchScheduleListItemBean, helper, sportStatus, 2);//足球未开赛布局
                    ViewUtils.INSTANCE.setVisible(sfnsvItemView, true);
                    ViewUtils.INSTANCE.setVisible(scoreModelItemDataView, false);
                }
                // Taps on the row root and on the star go to the adapter's child click listener.
                helper.addOnClickListener(R.id.adapterRoot, R.id.hisfrStarIv);
                break;
            case 1:
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                MatchScheduleListItemBean matchItemBean = ((MatchScheduleScoreBean) item).getMatch();

                final ScoreFootTopView sfTopItemView = helper.getView(R.id.sfnTopItemView);
                sfTopItemView.bindData(matchItemBean, helper, sportStatus, this.leagueId, this.isDisplayFullTime, 1);

                final ScoreFootHadStartItemView sfItemView = helper.getView(R.id.sfHasStartView);
                final ScoreModelItemDataView scoreModelItemView = helper.getView(R.id.scoreModelItemDataView);
                //足球已开赛布局
                if (SpUtil.getInt("f_score_model", 0) > 0) {
                    ViewUtils.INSTANCE.setVisible(sfItemView, false);
                    ViewUtils.INSTANCE.setVisible(scoreModelItemView, true);
                    final ScoreModelItemDataView viewById = helper.getView(R.id.scoreModelItemDataView);
                    if (viewById != null) {
                        viewById.bindData(matchItemBean, sportStatus);
                    }

                }else {
                    sfItemView.bindData(matchItemBean, helper, sportStatus, 1);
                    ViewUtils.INSTANCE.setVisible(sfItemView, true);
                    ViewUtils.INSTANCE.setVisible(scoreModelItemView, false);
                }
                helper.addOnClickListener(R.id.adapterRoot, R.id.hisfrStarIv);

                final ScoreListEventLayout scoreListEventLayout = helper.getView(R.id.scoreListEventLayout);
                if (scoreListEventLayout != null) {
                    // The event timeline needs three things at once: the match is playing, it is
                    // focused (focus == 1), and the "f_Axis" preference is on. That preference is
                    // on when it has never been set.
                    boolean f = SpUtil.getBoolean("f_Axis", true);
                    boolean isAxisOn = (matchItemBean.isPlaying() && matchItemBean.focus == 1 && f);
                    if (isAxisOn) {
                        //从缓存取比赛事件
                        MatchEventBean matchEventBean = MatchEventDataManager.getInstance().get(matchItemBean.matchId);
                        // The cached events are stored on the match bean and also passed to the
                        // layout. Any other case hides the layout.
                        matchItemBean.matchEventBean = matchEventBean;
                        scoreListEventLayout.setVisibility(View.VISIBLE);
                        scoreListEventLayout.setScoreEvent(matchItemBean.hostTeamLogo,matchItemBean.guestTeamLogo, matchItemBean.matchId,matchItemBean.timePlayed, matchEventBean);
                    } else {
                        scoreListEventLayout.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                // Title rows of type 3 and 0 both write their value into the same text view,
                // vicTitleTv.
                if (item instanceof MatchTimeBean) {
                    MatchTimeBean matchTimeBean = (MatchTimeBean) item;
                    helper.setText(R.id.vicTitleTv, matchTimeBean.getValue());
                }
                break;
            case 0:
                if (item instanceof MatchScoreRootBean) {
                    MatchScoreRootBean matchScoreRootBean = (MatchScoreRootBean) item;
                    helper.setText(R.id.vicTitleTv, matchScoreRootBean.getValue());
                }
                break;

            default:
                break;
        }
    }
}
