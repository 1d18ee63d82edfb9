/*
 * Binds AnimationPreference items to rows of layout i_i. The icon and label take their selected
 * state from isShow, the label shows the name, and the divider is hidden on the last row.
 */
package com.garneto.app1.base.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.data.live.data.AnimationPreference;

import java.util.List;

/**
 * 直播间动画设置适配器
 */

public class LiveAnimationPrefenceAdapter extends BaseQuickAdapter<AnimationPreference, BaseViewHolder> {

    public LiveAnimationPrefenceAdapter(@Nullable List<AnimationPreference> data) {
        super(R.layout.i_i, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnimationPreference item, int position) {
        // Null entries leave the recycled row as it was.
        if (item == null) {
            return;
        }
        // Only the final row matches. With 3 items, position 2 satisfies 2 >= 2 and hides its
        // divider.
        boolean hideLine = position >= getItemCount() - 1;
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        ImageView ivLine = helper.getView(R.id.iv_line);
        TextView tvText = helper.getView(R.id.tv_text);

        ivIcon.setSelected(item.isShow());
        tvText.setSelected(item.isShow());
        tvText.setText(item.getName());
        ivLine.setVisibility(hideLine ? View.GONE : View.VISIBLE);
    }

}
