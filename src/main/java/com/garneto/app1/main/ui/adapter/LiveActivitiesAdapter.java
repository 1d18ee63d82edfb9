/*
 * Shows one entry image per live activity, with a placeholder chosen by activity type, and reports
 * taps on the cancel button as child clicks. Subclasses can supply a different layout through the
 * two-argument constructor.
 */
package com.garneto.app1.main.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivities;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveActivitiesAdapter extends BaseQuickAdapter<LiveActivities, BaseViewHolder> {
    public LiveActivitiesAdapter(List<LiveActivities> data) {
        this(R.layout.item_live_activities, data);
    }

    @DrawableRes
    private int getPlaceholderImg(String type){
        // -1 marks no match. Type "2" and type "1" each get their own placeholder, and any other
        // type, null included, falls back to the default drawable.
        int placeholderRes = -1;
        if("2".equals(type)){
            placeholderRes = R.drawable.ic_live_activity_placeholder_type2;
        }else if("1".equals(type)){
            placeholderRes = R.drawable.ic_live_activity_placeholder_type1;
        }

        if(placeholderRes < 0){
            placeholderRes = R.drawable.ic_live_activity_placeholder_default;
        }

        return placeholderRes;
    }

    public LiveActivitiesAdapter(int layoutResId, List<LiveActivities> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveActivities item, int position) {
        String appEntranceImg = item.getAppEntranceImg();
        String type = item.getActivityType();
        int placeholderResId = getPlaceholderImg(type);
        ImgLoadUtil.loadImageWithPlaceholder(mContext, appEntranceImg, (ImageView) helper.getView(R.id.ivActivities), placeholderResId);
        // Registers ivCancel so that its taps reach the adapter's child-click listener along with
        // this position.
        helper.addOnClickListener(R.id.ivCancel);
    }
}
