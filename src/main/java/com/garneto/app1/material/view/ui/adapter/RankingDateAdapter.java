/*
 * Builds ranking rows from ProphecyListBean.RankingBean entries. convert derives the rank badge
 * and the divider inset from the adapter position. It then fills the avatar, name, streak and
 * new-count texts and picks either a platform label or a level label. The last two columns depend
 * on item.type. WIN uses adWR as a percentage, STREAK uses maxStreakCount, and any other type uses
 * responseRate. The two span helpers enlarge the leading number and leave the suffix at the view's
 * own style.
 */
package com.garneto.app1.material.view.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.LevelLabel;
import com.garneto.app1.material.model.entity.PlatformLabel;
import com.garneto.app1.material.model.entity.ProphecyListBean;

import java.util.List;

public class RankingDateAdapter extends BaseQuickAdapter<ProphecyListBean.RankingBean, BaseViewHolder> {

    public RankingDateAdapter(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(R.layout.k_ed, data);
    }

    /**
     * Only the characters of first get the sp_26 absolute size, and second keeps the TextView's
     * size. For "85.5" and "%", the span covers indices 0 to 4. first must be non-null, because
     * its length is read.
     */
    private SpannableString getUnitString(String first, String second) {
        int firstLength = first.length();
        SpannableString spannableString = new SpannableString(first + second);
        spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_26)), 0, firstLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Like getUnitString, but it also colors the suffix with color_999999. secondLength is the
     * length of the whole joined string, so the color span runs from the end of first to the end
     * of the text.
     */
    private SpannableString getUnitStringColor(String first, String second) {
        int firstLength = first.length();
        String tar = first + second;
        int secondLength = tar.length();
        SpannableString spannableString = new SpannableString(first + second);
        spannableString.setSpan(new AbsoluteSizeSpan((int) mContext.getResources().getDimension(R.dimen.sp_26)), 0, firstLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_999999)), firstLength, secondLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProphecyListBean.RankingBean item, int position) {
        ImageView ivRanking = helper.getView(R.id.ivRanking);
        TextView tvRanking = helper.getView(R.id.tvRanking);
        STCircleImageView stCircleImageView = helper.getView(R.id.ivHeader);
        helper.addOnClickListener(R.id.rl_root);
        // The top three positions show a badge image and hide the number. Every branch sets both
        // views' visibility, so recycled rows switch cleanly between badge and number.
        if (position == 0) {
            ivRanking.setImageResource(R.drawable.k_az);
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
        } else if (position == 1) {
            ivRanking.setImageResource(R.drawable.k_a1);
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
        } else if (position == 2) {
            ivRanking.setImageResource(R.drawable.k_ax);
            ivRanking.setVisibility(View.VISIBLE);
            tvRanking.setVisibility(View.GONE);
        } else {
            // The number is 1-based. The int sum is computed before the string is appended, so
            // position 3 displays "4".
            tvRanking.setText(position + 1 + "");
            ivRanking.setVisibility(View.GONE);
            tvRanking.setVisibility(View.VISIBLE);
        }

        View divider = helper.getView(R.id.vDivider);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();
        // Only the last row's divider runs full width, and every other row is indented by dp_110.
        // The margin is reset on each bind because a recycled holder may have been the last row
        // before.
        if (position == getItemCount() - 1) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins((int) mContext.getResources().getDimension(R.dimen.dp_110), 0, 0, 0);
        }
        divider.setLayoutParams(layoutParams);

        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, item.headImgUrl, stCircleImageView);

        helper.setText(R.id.tvName, item.nickname)
                .setVisible(R.id.tvRedContinuous, item.getContinuousRed() > 0)
                .setText(R.id.tvRedContinuous, item.continuousRed + AppUtils.getString2(R.string.m_q))
                .setVisible(R.id.tvNewCount, item.newCount > 0)
                .setText(R.id.tvNewCount, AppUtils.getString2(R.string.x_8) + item.newCount);
        try {
            int platformLabel = item.getPlatformLabel();
            // setGone shows layout_id_01 only for a positive platform label. A label of 0 or less
            // leaves it GONE, and its icon and name are not set.
            helper.setGone(R.id.layout_id_01, platformLabel > 0);
            if (platformLabel > 0) {
                PlatformLabel label = PlatformLabel.getPlatform(platformLabel);
                helper.setImageResource(R.id.iv_id_01, label.getIcon());
                helper.setText(R.id.tv_id_01, label.getName());
            }
            LevelLabel level = LevelLabel.getLevel(item.getLevelLabel());
            helper.setImageResource(R.id.iv_id_02, level.getIcon());
            helper.setText(R.id.tv_id_02, level.getName());
            View v1 = helper.getView(R.id.layout_id_01);
            View v2 = helper.getView(R.id.layout_id_02);
            // The level label appears only when the platform layout is not visible, so at most one
            // of the two label layouts shows.
            if (v1.getVisibility() == View.VISIBLE) {
                v2.setVisibility(View.GONE);
            } else {
                v2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("WIN".equals(item.type)) {
            // An empty sumCount is shown as "-". For example, sumCount "10" and winCount 7 give
            // "10" + m_d + "7".
            helper.setText(R.id.tvWin, (TextUtils.isEmpty(item.sumCount) ? "-" : item.sumCount) + AppUtils.getString2(R.string.m_d) + item.winCount)
                    .setText(R.id.tvReward, !TextUtils.isEmpty(item.adWR) ? getUnitString(item.adWR, "%") : "-");
        } else if ("STREAK".equals(item.type)) {
            // For streak rankings the win column holds the fixed x_v text. The reward column holds
            // maxStreakCount with the m_q suffix in gray.
            helper.setText(R.id.tvWin, AppUtils.getString2(R.string.x_v));
            helper.setText(R.id.tvReward, getUnitStringColor(item.maxStreakCount + "", AppUtils.getString2(R.string.m_q)));
        } else {
            helper.setText(R.id.tvWin, (TextUtils.isEmpty(item.sumCount) ? "-" : item.sumCount) + AppUtils.getString2(R.string.m_d) + item.winCount)
                    .setText(R.id.tvReward, !TextUtils.isEmpty(item.responseRate) ? getUnitString(item.responseRate + "", "%") : "-");
        }
    }
}
