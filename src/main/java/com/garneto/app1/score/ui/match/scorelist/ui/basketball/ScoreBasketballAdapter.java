/*
 * Adapter for the basketball score list that maps four item types to their layouts. Types 0 and 3
 * are header rows showing the text of a MatchScoreRootBean or MatchTimeBean. Types 1 and 2 are
 * match rows: the match is bound into a ScoreBasketTopView plus either the started or the
 * not-started view, and a league color strip is drawn. The payload form of convert handles partial
 * refreshes and only re-sets the match status on type 1 rows when a "ChangeTime" payload arrives.
 * sportStatus, isDisplayFullTime and one BasketBallOdsManager are passed to the row views on every
 * bind.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.utils.ListUtil;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.widget.ShapeBuilder;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchScoreRootBean;
import com.garneto.app1.score.data.MatchTimeBean;
import com.garneto.app1.score.ui.match.widget.ScoreBasketHadStartView;
import com.garneto.app1.score.ui.match.widget.ScoreBasketNotStartView;
import com.garneto.app1.score.ui.match.widget.ScoreBasketTopView;

import java.util.List;

public class ScoreBasketballAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ScoreBasketballAdapter";
    /**
     * Passed unchanged into every match-row view bind.
     */
    private int sportStatus;
    /**
     * Right-corner radius in pixels for the league strip, set once in the constructor.
     */
    private float rightConers = 0;
    /**
     * One instance is handed to the started and not-started views of every row.
     */
    private BasketBallOdsManager odsManager = new BasketBallOdsManager();
    /**
     * Read when a row is bound, so a change reaches only rows bound after it.
     */
    private boolean isDisplayFullTime;

    /**
     * Payload key for partial refresh, matched case-insensitively against each payload's
     * toString().
     */
    public static String ChangeTime = "ChangeTime";

    public ScoreBasketballAdapter(int sportStatus, List<MultiItemEntity> data) {
        super(data);
        this.sportStatus = sportStatus;
        // Registers types 1, 2, 0 and 3, each with its own layout.
        addItemType(1, R.layout.k_fb);
        addItemType(2, R.layout.k_fs);
        addItemType(0, R.layout.k_a0);
        addItemType(3, R.layout.k_al);

        // Converts 8.5 dp to pixels for the strip's right corners.
        rightConers = ViewUtils.Companion.dp2px(8.5f);
    }

    public void setDisplayFullTime(boolean displayFullTime) {
        this.isDisplayFullTime = displayFullTime;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item, int position, List<Object> payloads) {
        // With no payloads this method draws nothing and returns.
        if (ListUtil.isEmpty(payloads)) {
            return;
        }
        Logan.d("======>>>> 篮球局部刷新 payload  " + payloads);
        int type = item.getItemType();

        // Only type 1 rows holding a MatchScheduleScoreBean react; for example, the payloads
        // ["changetime"] match the key and re-set the status, while any other string is ignored.
        if (1 == type) {

            if (!(item instanceof MatchScheduleScoreBean)) {
                return;
            }

            for (Object payload : payloads) {
                if (ChangeTime.equalsIgnoreCase(payload.toString())) {
                    MatchScheduleScoreBean bean = (MatchScheduleScoreBean) item;
                    ScoreBasketTopView top3RecordView = helper.getView(R.id.sbasketTopView);
                    top3RecordView.setMatchStatus(bean.match, 1);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item, int position) {
        switch (item.getItemType()) {
            case 0:
                // Header text is set only when the item really is a MatchScoreRootBean; otherwise
                // the row keeps its previous text.
                if (item instanceof MatchScoreRootBean) {
                    MatchScoreRootBean matchDateGroupBean = (MatchScoreRootBean) item;
                    helper.setText(R.id.vicTitleTv, matchDateGroupBean.getValue());
                }
                break;
            case 1:
                // An item of type 1 that is not a MatchScheduleScoreBean leaves the row unbound.
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                // Registers the row root for the adapter's child-click handling.
                helper.addOnClickListener(R.id.adapterRoot);

                MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) item;

                ScoreBasketTopView topRecordView = helper.getView(R.id.sbasketTopView);
                // Mode 1 is passed here and in the started view below; type 2 rows pass 2.
                topRecordView.bindData(matchScheduleScoreBean.match, helper, sportStatus, isDisplayFullTime, 1);

                ScoreBasketHadStartView leagueView = helper.getView(R.id.sBasketHasView);
                leagueView.bindData(matchScheduleScoreBean.match, helper, sportStatus, 1, odsManager);
                setTeamColorLine(helper, matchScheduleScoreBean);
                break;
            case 3:
                if (item instanceof MatchTimeBean) {
                    MatchTimeBean matchDateGroupBean = (MatchTimeBean) item;
                    helper.setText(R.id.vicTitleTv, matchDateGroupBean.getValue());
                }
                break;
            case 2:
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                helper.addOnClickListener(R.id.adapterRoot);

                MatchScheduleScoreBean matchScheduleScoreBean1 = (MatchScheduleScoreBean) item;

                ScoreBasketTopView topNotStartRecordView = helper.getView(R.id.sbasketTopView);
                // Same top view as type 1 but with mode 2, paired with the not-started view below.
                topNotStartRecordView.bindData(matchScheduleScoreBean1.match, helper, sportStatus, isDisplayFullTime, 2);

                ScoreBasketNotStartView notStartLeagueView = helper.getView(R.id.sbasketNotStartView);
                notStartLeagueView.bindData(matchScheduleScoreBean1.match, helper, sportStatus, 2, odsManager);
                setTeamColorLine(helper, matchScheduleScoreBean1);
                break;

        }
    }

    /**
     * 动态创建左边联赛颜色线
     */
    private void setTeamColorLine(BaseViewHolder helper, MatchScheduleScoreBean item) {

        ShapeBuilder shapeBuilder1 = new ShapeBuilder();
        // Grey fallback used when the league color cannot be parsed.
        int hispaColor = ContextCompat.getColor(mContext, R.color.grey_99);
        int color = Utils.getParseColor(item.match.getLeagueColor(), hispaColor);
        // Left corners stay square and right corners use rightConers, giving a strip with rounded
        // right edges in the league color.
        shapeBuilder1.setShape(0).setTopLeftRadius(0).setBottomLeftRadius(0)
                .setTopRightRadius(rightConers).setBottomRightRadius(rightConers)
                .setSolidColor(color)
                .into(helper.getView(R.id.hisfrMatchLeagueFlag));
    }
}
