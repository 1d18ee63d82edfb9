/*
 * Binds Follow items into a "my follows" list. Each row shows the avatar, the anchor and writer
 * badges, the nickname, the fans and posts text, a three-state follow button and a divider line.
 * The follow button is hidden on the row of the logged-in user: isSelf compares the item's user id
 * with LoginManager.getUid2(). The layout is supplied by the caller and must contain every view id
 * looked up in convert.
 */
package com.garneto.app1.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.FollowLayout;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.Follow;

/**
 * 我的关注-适配器
 */
public class FollowAdapter extends BaseQuickAdapter<Follow, BaseViewHolder> {
    /**
     * No data is passed here, so the list starts empty until items are supplied through the
     * adapter's data methods.
     */
    public FollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Follow item, int position) {
        ImageView iv_head_image = helper.itemView.findViewById(R.id.iv_head_image);
        ImageView iv_anchor = helper.itemView.findViewById(R.id.iv_anchor);
        ImageView iv_writer = helper.itemView.findViewById(R.id.iv_writer);
        TextView tv_nick_name = helper.itemView.findViewById(R.id.tv_nick_name);
        TextView tv_other = helper.itemView.findViewById(R.id.tv_other);
        FollowLayout layout_follow = helper.itemView.findViewById(R.id.layout_follow);
        layout_follow.setTextTheme(1); //背景色
        View line = helper.itemView.findViewById(R.id.line);

        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(mContext, item.getHeadImgUrl(), iv_head_image,
                (int) AppUtils.getDimension2(R.dimen.dp_50), (int) AppUtils.getDimension2(R.dimen.dp_50));

        // Each badge is shown or hidden on every bind, so recycled rows drop badges from earlier
        // items.
        if (item.getIsAnchor()) {
            iv_anchor.setVisibility(View.VISIBLE);
        } else {
            iv_anchor.setVisibility(View.GONE);
        }

        if (item.getIsAuthor()) {
            iv_writer.setVisibility(View.VISIBLE);
        } else {
            iv_writer.setVisibility(View.GONE);
        }
        tv_nick_name.setText(item.getNickname());

        // The mutual state needs both flags. isMutualConcern true with getIsAttention false yields
        // STATE_UNFOLLOWED.
        if (item.isMutualConcern() && item.getIsAttention()) {
            layout_follow.setFollowState(FollowLayout.STATE_MUTUAL);
        } else {
            layout_follow.setFollowState(item.getIsAttention() ? FollowLayout.STATE_FOLLOWED : FollowLayout.STATE_UNFOLLOWED);
        }
        // Fans and posts are joined with the k_ev and k_el strings without any shortening of the
        // numbers.
        tv_other.setText(AppUtils.getString2(R.string.k_ev) + item.getFansCount() + AppUtils.getString2(R.string.k_el) + item.getPostCount());
        helper.addOnClickListener(R.id.layout_follow);
        // The numeric user id is turned into a string so isSelf can compare text forms.
        layout_follow.setVisibility(!isSelf("" + item.getUserId()) ? View.VISIBLE : View.GONE);
        // The divider is made invisible, keeping its space, only on the last row. With 5 items,
        // position 4 hides it.
        line.setVisibility(getData().size() - 1 == position ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Returns false for an empty id or when getUid2 returns 0, so in that case every row shows the
     * follow button. With uid 123 and item id "123", it returns true.
     */
    private boolean isSelf(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        long loginUserId = LoginManager.getUid2();
        if (loginUserId == 0) return false;
        return String.valueOf(loginUserId).equals(userId);
    }
}
