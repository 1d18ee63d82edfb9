/*
 * Shows selectable user avatars. Each row loads its image resized to a 56dp square with the
 * default placeholder. A border drawn over the image shows whether the item's click flag is set.
 */
package com.garneto.app1.user.ui.account.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserIconData;

import java.util.List;

public class UserIconListAdapter extends BaseQuickAdapter<UserIconData, BaseViewHolder> {

    public UserIconListAdapter(@Nullable List<UserIconData> data) {
        super(R.layout.item_user_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIconData item, int position) {
        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(mContext, item.getStrImage(), helper.getView(R.id.iv_user_icon),
                (int) AppUtils.getDimension2(R.dimen.dp_56), (int) AppUtils.getDimension2(R.dimen.dp_56));
        ((ImageView) helper.getView(R.id.iv_border)).setImageResource(item.isClick() ? R.drawable.bg_user_icon_selected : R.drawable.bg_user_icon_normal);
    }
}
