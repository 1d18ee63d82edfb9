/*
 * Binds one audience row: the nickname, plus badges chosen by the member's identity. Identity 1
 * shows an anchor tag and the anchor level image and hides the noble and wealth badges. Identities
 * 2 and 3 show manager tags without the anchor level. Any other value shows no tag. The two
 * helpers show a badge only when its image URL is non-empty, and load it with the context given at
 * construction.
 */
package com.garneto.app1.main.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.entity.Audience;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.util.List;

public class LiveAudienceRcvAdapter extends BaseQuickAdapter<Audience, BaseViewHolder> {
    private Context context;

    public LiveAudienceRcvAdapter(Context context, List<Audience> data) {
        super(R.layout.item_live_audience, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Audience item, int position) {
        // A null holder or item leaves the row exactly as it was bound last time.
        if (helper != null && item != null) {
            TextView tvAudienceIdentity = helper.getView(R.id.tv_audience_identity);
            ImageView ivAudienceAnchorLevel = helper.getView(R.id.iv_audience_anchor_level);
            ImageView ivAudienceNobleMedal = helper.getView(R.id.iv_audience_noble_medal);
            ImageView ivAudienceWealthLevel = helper.getView(R.id.iv_audience_wealth_level);

            helper.setText(R.id.tv_audience_nickname, item.getNickname());

            // Each case sets the visibility of every badge, so a recycled row never shows a badge
            // left over from a different identity.
            switch (item.getIdentity()) {
                case 3:
                    tvAudienceIdentity.setVisibility(View.VISIBLE);
                    tvAudienceIdentity.setText("房管");
                    tvAudienceIdentity.setBackgroundResource(R.drawable.bg_identity_room_manager);
                    ivAudienceAnchorLevel.setVisibility(View.GONE);
                    setNobleMedalIv(ivAudienceNobleMedal, item);
                    setWealthLevelIv(ivAudienceWealthLevel, item);
                    break;
                case 2:
                    tvAudienceIdentity.setVisibility(View.VISIBLE);
                    tvAudienceIdentity.setText("超管");
                    tvAudienceIdentity.setBackgroundResource(R.drawable.bg_identity_super_manager);
                    ivAudienceAnchorLevel.setVisibility(View.GONE);
                    setNobleMedalIv(ivAudienceNobleMedal, item);
                    setWealthLevelIv(ivAudienceWealthLevel, item);
                    break;
                case 1:
                    tvAudienceIdentity.setVisibility(View.VISIBLE);
                    tvAudienceIdentity.setText("主播");
                    tvAudienceIdentity.setBackgroundResource(R.drawable.bg_identity_anchor);
                    // An empty or null level URL hides the image instead of leaving an old one in
                    // a recycled row.
                    if (TextUtils.isEmpty(item.getAnchorLevelImg())) {
                        ivAudienceAnchorLevel.setVisibility(View.GONE);
                    } else {
                        ivAudienceAnchorLevel.setVisibility(View.VISIBLE);
                        ImgLoadUtil.loadImage(context, item.getAnchorLevelImg(), ivAudienceAnchorLevel);
                    }
                    ivAudienceNobleMedal.setVisibility(View.GONE);
                    ivAudienceWealthLevel.setVisibility(View.GONE);
                    break;
                default:
                    tvAudienceIdentity.setVisibility(View.GONE);
                    ivAudienceAnchorLevel.setVisibility(View.GONE);
                    setNobleMedalIv(ivAudienceNobleMedal, item);
                    setWealthLevelIv(ivAudienceWealthLevel, item);
                    break;
            }
        }
    }

    //贵族勋章
    private void setNobleMedalIv(ImageView ivNobleMedal, Audience audience) {
        // Both arguments must be non-null. TextUtils.isEmpty treats a null URL as empty, so in
        // that case the medal is hidden.
        if (ivNobleMedal != null && audience != null) {
            if (TextUtils.isEmpty(audience.getNobleImg())) {
                ivNobleMedal.setVisibility(View.GONE);
            } else {
                ivNobleMedal.setVisibility(View.VISIBLE);
                ImgLoadUtil.loadImage(context, audience.getNobleImg(), ivNobleMedal);
            }
        }
    }

    //财富等级
    private void setWealthLevelIv(ImageView ivWealthLevel, Audience audience) {
        // Follows the same rule as the noble medal, applied to the wealth-level URL.
        if (ivWealthLevel != null && audience != null) {
            if (TextUtils.isEmpty(audience.getWealthImg())) {
                ivWealthLevel.setVisibility(View.GONE);
            } else {
                ivWealthLevel.setVisibility(View.VISIBLE);
                ImgLoadUtil.loadImage(context, audience.getWealthImg(), ivWealthLevel);
            }
        }
    }

}
