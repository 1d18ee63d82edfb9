/*
 * Binds the scrollable right side of the data table, which sits next to the left name column. Each
 * row's container is cleared and filled in code with cells of equal width. Header rows make one
 * TextOrderView per stat column, with its index and the shared click callback. Body rows make one
 * TextView per value and open the team detail route when tapped. Both kinds of row are padded with
 * empty cells so that each row has at least six.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.MatchLibData;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.TextOrderView;

import java.util.LinkedList;

import kotlin.jvm.functions.Function2;

public class MatchDataRightAdapter extends BaseMultiItemQuickAdapter<MatchLibData, BaseViewHolder> {

    /**
     * Given to each real header cell and never called here; placeholder cells do not get it.
     */
    Function2<Integer, Integer, Integer> funClick;

    public MatchDataRightAdapter(Function2<Integer, Integer, Integer> funClick) {
        super(new LinkedList<>());
        addItemType(1, R.layout.k_sz);//右头
        addItemType(2, R.layout.k_sn);//右身
        this.funClick = funClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibData item, int position) {
        if (item == null) {
            return;
        }
        LinearLayout layoutContainer = helper.getView(R.id.layout_container);
        // Cells are added in code on every bind, so a recycled container would otherwise keep the
        // cells it had before.
        layoutContainer.removeAllViews();//防止重复添加
        // 每列宽度: (屏幕宽度 - 100dp) / 5
        int screenWidth = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dpToPxAlias(100.0F)) / 5;
        if (item.getItemType() == 1) {
            // A header with no list returns after clearing, which leaves the row empty.
            if (item.getList() == null) {
                return;
            }
            for (int i = 0; i < item.getList().size(); i++) {
                TextOrderView textOrderView = new TextOrderView(mContext);
                textOrderView.setWidth(screenWidth);
                textOrderView.setStatue(item.getList().get(i).getState());
                // The index tells funClick which column was tapped.
                textOrderView.setIndex(i);
                textOrderView.setText(item.getList().get(i).getStatName());
                textOrderView.setFunClick(funClick);
                textOrderView.init();
                layoutContainer.addView(textOrderView);
            }
            // Padding runs up to index 5 inclusive: four stat columns add placeholders 4 and 5 to
            // make six cells, and six or more columns add none.
            for (int i = item.getList().size(); i <= 5; i++) {
                TextOrderView textOrderView = new TextOrderView(mContext);
                textOrderView.setWidth(screenWidth);
                textOrderView.setStatue(0);//占位,空盒子
                textOrderView.setText("");
                textOrderView.init();
                layoutContainer.addView(textOrderView);
            }
        } else {
            //点击进入球队详情
            layoutContainer.setOnClickListener(v -> ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                    .withSerializable("sportId", 1)
                    .withSerializable("teamId", item.getTeamId())
                    .navigation(mContext));
            // Body cells use the same width as the header cells, so values line up under the
            // column titles.
            for (int i = 0; i < item.getTotal().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setWidth(screenWidth);
                textView.setTextSize(11.0F);
                textView.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
                textView.setGravity(Gravity.CENTER);
                textView.setText(item.getTotal().get(i));
                layoutContainer.addView(textView);
            }
            // This padding matches the header padding, so body rows and header rows have the same
            // number of cells.
            for (int i = item.getTotal().size(); i <= 5; i++) {
                TextView textView = new TextView(mContext);
                textView.setWidth(screenWidth);
                textView.setTextSize(11.0F);
                textView.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_new_text_2c2a29_e6ffffff));
                textView.setGravity(Gravity.CENTER);
                textView.setText("");
                layoutContainer.addView(textView);
            }
        }

    }
}
