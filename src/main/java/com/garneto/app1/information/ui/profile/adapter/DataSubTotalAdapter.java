/*
 * Shows one DataSubTotalBean per row as a season line, a header of four column titles, and a
 * matching row of four stat texts. Each value is written into MultTextView widgets.
 */
package com.garneto.app1.information.ui.profile.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.widget.MultTextView;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.profile.data.DataSubTotalBean;

public class DataSubTotalAdapter extends BaseQuickAdapter<DataSubTotalBean, BaseViewHolder> {
    /**
     * The caller picks the layout. It must hold MultTextViews with the ids mtTimeSection,
     * mtTitleSection and mtDataTotal, or the casts in convert fail.
     */
    public DataSubTotalAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, DataSubTotalBean item, int pos) {

        // A null item leaves the recycled row's previous texts in place instead of throwing.
        if (item == null) {
            return;
        }
        MultTextView mtTitleSection = (MultTextView) helper.getView(R.id.mtTimeSection);
        MultTextView mtTitle = (MultTextView) helper.getView(R.id.mtTitleSection);

        MultTextView mtDataTotal = (MultTextView) helper.getView(R.id.mtDataTotal);

        // The view with id mtTimeSection gets the year and the league name joined by a space.
        mtTitleSection.setTexts(item.getYear() + " " + item.getLeaugeName());
        mtTitle.setTexts(AppUtils.getString2(R.string.y_0), AppUtils.getString2(R.string.y_i)
                , AppUtils.getString2(R.string.r_y), AppUtils.getString2(R.string.r_w));


        // The four columns pair values with slashes. For example, presence 10 and startingNum 8
        // give "10/8", and goals 3 with assist 2 give "3/2".
        mtDataTotal.setTexts(item.getPresence() + "/" + item.getStartingNum()
                , item.getPlayTime()
                , item.getGoals() + "/" + item.getAssist()
                , item.getYellow() + "/" + item.getRed());
    }


}
