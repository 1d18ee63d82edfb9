/*
 * Binds the four item types registered in the constructor. Headers (types 1 and 2) go through
 * bindHead, which writes the column titles, puts an arrow on the sorted column and wires the sort
 * taps. Team rows set their texts, logo and a click that opens the team page, and the footer picks
 * a source note by page. The adapter type and rankingName together choose the name title of the
 * points header.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.api.data.MatchLibRankDataModel;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * World rankings of the data library. Item type 1 heads the club value table (players, total and
 * average value), 2 heads the points table (points, previous points, change), 3 is a team row
 * and 4 the footer. Tapping a value column of a header reports (direction, column) to the
 * listener: a new column sorts descending (2), the same column flips between 2 and 1 (ascending).
 */
public class MatchLibRankAdapter extends BaseMultiItemQuickAdapter<MatchLibRankDataModel, BaseViewHolder> {

    /**
     * Index i is the column number that is passed to the listener and compared with
     * getStatausIndex; each titles array must have at least this many entries.
     */
    private static final int[] COLUMN_IDS = {R.id.tv_value1, R.id.tv_value2, R.id.tv_value3};

    private final int type;
    /**
     * Null when the two-argument constructor is used; headers then show no arrow and taps do
     * nothing.
     */
    private final Function2<Integer, Integer, Integer> onSortListener;
    /**
     * Empty until setRankingName is called; it is read only by the type 2 header, and only when
     * the adapter type is not 1.
     */
    private String rankingName = "";

    public MatchLibRankAdapter(List<MatchLibRankDataModel> data, int type) {
        this(data, type, null);
    }

    public MatchLibRankAdapter(List<MatchLibRankDataModel> data, int type, Function2<Integer, Integer, Integer> onSortListener) {
        super(data);
        this.type = type;
        this.onSortListener = onSortListener;
        addItemType(1, R.layout.item_match_lib_rank_head);
        addItemType(2, R.layout.item_match_lib_rank_head);
        addItemType(3, R.layout.item_match_lib_rank);
        addItemType(4, R.layout.item_match_lib_rank_foot);
    }

    /**
     * No refresh follows, so headers already shown keep the old name until they are bound again.
     */
    public void setRankingName(String rankingName) {
        this.rankingName = rankingName;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibRankDataModel item, int position) {
        switch (item.getItemType()) {
            case 1:
                bindHead(helper, item, "球队", new String[]{"球员数", "总身价", "平均身价"});
                break;
            case 2:
                // With adapter type 1 this header shows the fixed team title and rankingName is
                // ignored.
                bindHead(helper, item, type == 1 ? "球队" : rankingName, new String[]{"积分", "上期积分", "升降"});
                break;
            case 3:
                helper.setText(R.id.tv_index, String.valueOf(item.getIndex()));
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_value1, item.getValue1());
                helper.setText(R.id.tv_value2, item.getValue2());
                helper.setText(R.id.tv_value3, item.getValue3());
                // The view's first colours are stored once in a tag keyed by its id, so a recycled
                // row that had a custom colour can be restored.
                TextView value3 = helper.getView(R.id.tv_value3);
                if (value3.getTag(R.id.tv_value3) == null) {
                    value3.setTag(R.id.tv_value3, value3.getTextColors());
                }
                // 0 means no custom colour; any other value is resolved as a colour resource
                // through ContextCompat.
                if (item.getValue3Color() != 0) {
                    helper.setTextColor(R.id.tv_value3, ContextCompat.getColor(mContext, item.getValue3Color()));
                } else {
                    value3.setTextColor((ColorStateList) value3.getTag(R.id.tv_value3));
                }
                ImgLoadUtil.loadImage(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_logo));
                // A sportId of 0 is sent as 1; any other id is sent as is.
                helper.itemView.setOnClickListener(v -> ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", item.getSportId() == 0 ? 1 : item.getSportId())
                        .withSerializable("teamId", item.getTeamId())
                        .navigation(mContext));
                break;
            case 4:
                // Page 1 gets the value note. Other pages pick the source by isCountry, compared
                // as text so that a number 1 and a string "1" both match.
                helper.setText(R.id.tv_foot, item.getPageIndex() == 1 ? "身价数据仅供参考"
                        : "1".equals(String.valueOf(item.getIsCountry())) ? "数据来源：FIFA国家队排名" : "数据来源：世界俱乐部排名");
                break;
            // Any other item type binds nothing.
            default:
                break;
        }
    }

    private void bindHead(BaseViewHolder helper, MatchLibRankDataModel item, String nameTitle, String[] titles) {
        helper.setText(R.id.tv_name, nameTitle);
        for (int i = 0; i < COLUMN_IDS.length; i++) {
            // Copied into a separate local per loop pass so that each click listener captures its
            // own column.
            int column = i;
            TextView title = helper.getView(COLUMN_IDS[i]);
            // The arrow shows only when there is a listener and on the column the item marks as
            // sorted: value 1 gives ↑, anything else ↓.
            boolean sorted = onSortListener != null && item.getStatausIndex() == column;
            title.setText(titles[i] + (sorted ? (item.getStatausValue() == 1 ? "↑" : "↓") : ""));
            title.setOnClickListener(v -> {
                if (onSortListener == null) {
                    return;
                }
                // Reads the item's state at tap time: the same column with value 2 gives 1, and
                // every other case gives 2. For example, tapping column 1 while column 0 is sorted
                // sends (2, 1).
                int direction = item.getStatausIndex() == column && item.getStatausValue() == 2 ? 1 : 2;
                // The return value is ignored, and the adapter changes no state itself, so the
                // arrow moves only after the caller updates the item and it is bound again.
                onSortListener.invoke(direction, column);
            });
        }
    }
}
