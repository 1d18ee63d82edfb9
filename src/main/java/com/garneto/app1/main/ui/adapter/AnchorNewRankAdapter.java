/*
 * Binds each AnchorContribution row of a ranking list: it loads the user's avatar, fills the
 * nickname and an experience line, marks the rank and styles the follow button. The experience
 * line is built as HTML so that the label and the value get different colours. Positions 0 to 2
 * show a medal image and hide the numeric label, and later rows do the reverse. Taps on the row
 * root reach the listener given to setOnClickListener, and that listener may be registered after
 * rows are bound.
 */
package com.garneto.app1.main.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.AnchorContribution;
import com.garneto.app1.baselib.widget.round.RoundTextView;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.main.R;

import java.util.List;

public class AnchorNewRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {

    private OnClickListener mOnClickListener;
    private List<AnchorContribution> data;

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    private static final int MAX = 20;

    public AnchorNewRankAdapter(@Nullable List<AnchorContribution> data) {
        super(R.layout.z_n, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnchorContribution item, int position) {
        // A null entry returns before any view is touched, so a recycled row keeps whatever it
        // showed before.
        if (item == null) return;
        // 头像——用户
        STCircleImageView ivHeader = helper.getView(R.id.iv_header);
        ImgLoadUtil.loadImageWithPlaceholder(mContext, item.getHeadImgUrl(), ivHeader,R.mipmap.n_y);
        // 昵称——用户
        helper.setText(R.id.tv_nick_name, "梅西");
        // 贡献值——用户

        helper.setText(R.id.tv_content, Html.fromHtml(String.format("<font color='#8e8e93'>获取</font><font color='#d6b577'> %s </font>经验值", "98981")));
        // 排行
        ImageView tvRanking = helper.getView(R.id.iv_ranking);
        TextView tvRargeranking = helper.getView(R.id.tv_ranking);
        // 关注
        RoundTextView tvFollow = helper.getView(R.id.tv_follow_status);
        // Loaded on every bind and placed to the left of the follow text below.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.e_m);

        // 前三名显示图标，其余显示名次数字
        if (position == 0) {
            // Every branch sets both visibilities because a recycled row may come from the other
            // kind of rank.
            helper.setImageResource(R.id.iv_ranking, R.mipmap.e_d);
            tvRanking.setVisibility(View.VISIBLE);
            tvRargeranking.setVisibility(View.GONE);
        } else if (position == 1) {
            helper.setImageResource(R.id.iv_ranking, R.mipmap.e_a);
            tvRanking.setVisibility(View.VISIBLE);
            tvRargeranking.setVisibility(View.GONE);
        } else if (position == 2) {
            helper.setImageResource(R.id.iv_ranking, R.mipmap.e_8);
            tvRanking.setVisibility(View.VISIBLE);
            tvRargeranking.setVisibility(View.GONE);
        } else {
            // The 0-based position becomes a 1-based rank, so position 3 shows "4". Concatenating
            // the empty string turns the number into text.
            helper.setText(R.id.tv_ranking, position + 1 + "");
            tvRanking.setVisibility(View.GONE);
            tvRargeranking.setVisibility(View.VISIBLE);
        }

        // The follow button gets the same text, colours and icon on every bind, so it carries
        // nothing over from a recycled row.
        tvFollow.setText("关注");
        tvFollow.setStrokeColor(mContext.getResources().getColor(R.color.color_d5a674));
        tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_d5a674));
        tvFollow.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        View ivLiveRoom = helper.getView(R.id.ll_root_view);

        // A new listener is set per bind so that it captures this row's item. The null check lets
        // rows be tapped before any listener is registered.
        ivLiveRoom.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onContributionClick(item);
                }
            }
        });

    }

    /**
     * Receives the item of the tapped row.
     */
    public interface OnClickListener {

        void onContributionClick(AnchorContribution attribute);

    }

    public class Tip {
    }
}
