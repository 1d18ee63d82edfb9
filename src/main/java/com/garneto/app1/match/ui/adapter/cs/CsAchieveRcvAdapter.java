/*
 * Binds a list of integer achievement codes to badge images. Each code is resolved through
 * MatchUtil together with the camp set by setCamp.
 */
package com.garneto.app1.match.ui.adapter.cs;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.match.R;
import com.garneto.app1.match.util.MatchUtil;

public class CsAchieveRcvAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Passed to every badge lookup. It is 0 until setCamp runs, and setting it does not redraw
     * rows that are already bound.
     */
    private int camp;

    public CsAchieveRcvAdapter() {
        super(R.layout.w_a);
    }

    public void setCamp(int camp) {
        this.camp = camp;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item, int position) {
        ImageView ivAchieve = holder.getView(R.id.iv_item_achieve);
        int resId = MatchUtil.getAchieveBadgeRes(item, camp);
        // A non-positive id means no badge, and the image view is then cleared.
        if(resId > 0){
            ivAchieve.setImageResource(resId);
        } else {
            ivAchieve.setImageDrawable(null);
        }
    }
}
