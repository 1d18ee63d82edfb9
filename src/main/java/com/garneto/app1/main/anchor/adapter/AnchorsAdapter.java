/*
 * Binds anchor cards in a two-column grid. It sets each card's side margins by column, places an
 * optional mark badge in one of four corners, and shows a red-envelope indicator with a matching
 * avatar border. It then picks either the live screenshot or the room cover as the main image and
 * fills in the avatar, title, nickname and formatted hotness. Visibility and layout values are set
 * again on every bind so that recycled cards reset.
 */
package com.garneto.app1.main.anchor.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.anchor.MarkItem;
import com.garneto.app1.base.ScreenUtils;
import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.NumberFormat;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorsAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {
    /**
     * The dimension is truncated to int before it is stored as a float, so any fraction of a pixel
     * is dropped.
     */
    private float dp_6 = (int) AppUtils.getDimension2(R.dimen.dp_6);
    private int   dp_32 = (int) AppUtils.getDimension2(R.dimen.dp_32);
    private int itemWidth  = (int) ((ScreenUtils.getAppScreenWidth() - AppUtils.getDimension2(R.dimen.dp_36)) / 2.0F);
    private int itemHeight = (int) AppUtils.getDimension2(R.dimen.dp_96);
    /**
     * The mark size is resolved on the first bind, while either field is still 0, and cached for
     * later binds.
     */
    private int markHeight;
    private int markWidth;

    public AnchorsAdapter(@Nullable List<AnchorInfo> data) {
        super(R.layout.f_a, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item, int position) {
        if (item == null) {
            return;
        }

        // 间距处理
        ViewGroup.MarginLayoutParams params = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Even positions are treated as the left column, with 6dp on the left and 0 on the right,
        // and odd positions mirror that. This matches two spans with no header offsetting
        // positions.
        if (position % 2 == 0) {
            params.rightMargin = 0;
            params.leftMargin = (int) (dp_6);
        } else {
            params.rightMargin = (int) (dp_6);
            params.leftMargin = 0;
        }

        helper.itemView.setLayoutParams(params);

        helper.setVisibleGone(R.id.iv_jc,  "1".equals(item.getIsGsing()));
        ImageView iv_play = helper.getView(R.id.iv_anchor);
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_nick = helper.getView(R.id.tv_nick);
        TextView tv_follow_num = helper.getView(R.id.tv_follow_num);
        ImageView iv_mark = helper.getView(R.id.iv_mark);
        if (markHeight == 0 || markWidth == 0) {
            markHeight = (int) mContext.getResources().getDimension(R.dimen.dp_46);
            markWidth = (int) mContext.getResources().getDimension(R.dimen.dp_92);
        }

        boolean show_mark = false;
        // The mark is hidden before checking so that a recycled card never shows the previous
        // item's badge.
        iv_mark.setVisibility(View.GONE);
        if (item.getMark() != null && !TextUtils.isEmpty(item.getMark().getImg())) {
            iv_mark.setVisibility(View.VISIBLE);
            show_mark = true;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(markWidth, markHeight);
            MarkItem markItem = item.getMark();
            // Place 1 is top-end, 2 bottom-end, 3 top-start and 4 bottom-start. Any other place
            // hides the mark even when an image URL exists.
            switch (markItem.getPlace()) {
                case 1:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 2:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case 3:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case 4:
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                default:
                    iv_mark.setVisibility(View.GONE);
                    show_mark = false;
                    break;
            }

            if (show_mark) {
                iv_mark.setLayoutParams(layoutParams);
                // The badge image is loaded at the cached mark size to match the layout params set
                // just above.
                ImgLoadUtil.loadImageResizedWithPlaceholder(mContext, markItem.getImg(), iv_mark, 0, markWidth, markHeight);
            }
        }
        // The red-envelope indicator appears only when isEnvelope is "1".
        boolean show_rp = "1".equals(item.getIsEnvelope());

        helper.getView(R.id.iv_has_red_pack).setVisibility(show_rp ? View.VISIBLE : View.GONE);
        // Without an envelope the border color is 0, which is fully transparent.
        if (iv_photo instanceof STCircleImageView) {
            ((STCircleImageView) iv_photo).setBorderColor(show_rp ? AppUtils.getColorRes(R.color.color_fa494f) : 0);
        }
        ImageView iv_voice = helper.getView(R.id.voiceAnimationView);

        // These views are forced visible on every bind, so anything that hid them on a recycled
        // card is undone.
        iv_photo.setVisibility(View.VISIBLE);
        tv_nick.setVisibility(View.VISIBLE);
        tv_follow_num.setVisibility(View.VISIBLE);
        iv_voice.setVisibility(View.VISIBLE);

        // The live screenshot is used only when the "showLiveCover" preference is true and the
        // league is not contained in UserResourceRepository. Every other case uses the room image.
        // For example, with the preference on and a contained league, the room image is shown.
        boolean showLeague = UserResourceRepository.containsLeague(item.getLeagueId());
        boolean isWifi = SpUtil.getBoolean("showLiveCover", false);
        String pic = item.getRoomImg();
        if (isWifi && !showLeague) {
            String imgUrl = item.getScreenShotUrl();
            ImgLoadUtil.loadImageWithoutTransition(mContext, imgUrl, iv_play, R.mipmap.h_d);
        } else {
            ImgLoadUtil.loadImageWithPlaceholder(mContext, pic, iv_play, R.mipmap.h_d);
        }
        ImgLoadUtil.loadImageResizedWithDefaultPlaceholder(mContext, item.getHeadImageUrl(), iv_photo, dp_32, dp_32);
        tv_name.setText(item.getTitle());
        tv_nick.setText(item.getNickName());
        // The hotness string is parsed to a long and then formatted as a count for display.
        tv_follow_num.setText(NumberFormat.formatLongCount(StringParser.parseLong(item.getAnchorHot())));
    }
}
