/*
 * Binds each reserved match to a RecyclerView row. The row shows the league, the start time or a
 * status label, team names and logos, scores, a reserve button and a strip of anchor avatars.
 * convert runs on every bind and rewrites each view it uses, because BaseQuickAdapter recycles
 * rows and state from a previous match would otherwise show through. Taps on the reserve button
 * and the anchors area are registered as child clicks, so the hosting screen handles them through
 * the adapter's item-child listener. A tag on tvDate keeps the row's original date colour across
 * binds.
 */
package com.garneto.app1.main.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.utils.DefaultV;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.STCircleImageView;
import com.garneto.app1.main.R;
import com.garneto.app1.manager.VibratorManager;

import java.util.List;

/**
 * 预约
 */

public class MyReservationRcvAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    public MyReservationRcvAdapter(List<MatchInfo> list) {
        // Rows inflate layout z_b, and the list is held by BaseQuickAdapter as the adapter data.
        super(R.layout.z_b, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MatchInfo info, int position) {

        TextView tvLeague = helper.getView(R.id.tvLeague);
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvReservation = helper.getView(R.id.tvReservation);
        TextView tvNameA = helper.getView(R.id.tvNameA);
        ImageView ivLogoA = helper.getView(R.id.ivLogoA);
        TextView tvNameB = helper.getView(R.id.tvNameB);
        ImageView ivLogoB = helper.getView(R.id.ivLogoB);
        TextView tvAnchorCount = helper.getView(R.id.tvAnchorCount);
        LinearLayout llAnchors = helper.getView(R.id.llAnchors);
        //设置字体加粗
        tvNameA.getPaint().setFakeBoldText(true);
        tvNameB.getPaint().setFakeBoldText(true);

        View layout_score = helper.getView(R.id.layout_score);
        ImageView iv_left = helper.getView(R.id.iv_left);
        TextView tvScoreA = helper.getView(R.id.tvScoreA);
        TextView tvScoreB = helper.getView(R.id.tvScoreB);

        View layout_ing = helper.getView(R.id.layout_ing);
        ImageView iv_ing = helper.getView(R.id.iv_ing);

        // Registers both ids as child clicks, so the hosting screen's item-child listener receives
        // taps on the reserve button and on the anchors area.
        helper.addOnClickListener(R.id.tvReservation, R.id.layoutAnchors);

        VibratorManager.INSTANCE.hookViews(helper.getView(R.id.tvReservation));
        tvLeague.setText(info.getLeagueName());
        // Parses the match time as epoch millis and formats it as HH:mm; the raw matchTime string
        // is passed to DefaultV.orDefault as the fallback value.
        tvDate.setText(DefaultV.orDefault(TimeUtil.formatMillis(StringParser.toLong(info.getMatchTime()), "HH:mm"), info.getMatchTime()));
        // The first bind of a view stores its layout text colours under the tvDate id tag, and
        // later binds restore them, so a row turned red by a status label does not stay red when
        // it is recycled for another match.
        Object defDateColor = tvDate.getTag(R.id.tvDate);
        if (defDateColor == null) {
            defDateColor = tvDate.getTextColors();
            tvDate.setTag(R.id.tvDate, defDateColor);
        }
        tvDate.setTextColor((ColorStateList) defDateColor);
        tvDate.setVisibility(View.VISIBLE);

        String status = info.getStatus();
        String h = ("" + StringParser.toInt(info.getHostTeamScore()));
        String g = ("" + StringParser.toInt(info.getGuestTeamScore()));
        // For sport type "2", side A shows the guest and side B the host; e.g. host 3 and guest 1
        // give tvScoreA "1" and tvScoreB "3". The same swap is applied to names and logos further
        // down, so keep both branches in step.
        if ("2".equals(info.getSportType())) {//类型2时主客队反过来
            tvScoreA.setText(g);
            tvScoreB.setText(h);
        } else {
            tvScoreA.setText(h);
            tvScoreB.setText(g);
        }


        // The score block starts hidden, and only statuses "2" and "3" show it, so any other
        // status leaves it hidden.
        layout_score.setVisibility(View.GONE);

        // The reserve button follows the user's booking: a booked match gets q_4, blue text and
        // "已预约", and any other match gets q_6, white text and "预约".
        boolean appointment = info.isUserIsAppointment();
        tvReservation.setBackgroundResource(appointment ? R.drawable.q_4 : R.drawable.q_6);
        tvReservation.setTextColor(Color.parseColor(appointment ? "#155CE0" : "#ffffff"));
        tvReservation.setText(appointment ? "已预约" : "预约");

        // Status "1" keeps the HH:mm time unless statusCode is 40, 41, 42 or 43. Each of those
        // turns the date red and replaces it with its own label. Any other code leaves the time in
        // the restored default colour.
        if ("1".equals(status)) {
            String statusCode = info.getStatusCode();
            if ("40".equals(statusCode)) {
                tvDate.setTextColor(0xfff26161);
                tvDate.setText("取消");
            } else if ("41".equals(statusCode)) {
                tvDate.setTextColor(0xfff26161);
                tvDate.setText("延期");
            } else if ("42".equals(statusCode)) {
                tvDate.setTextColor(0xfff26161);
                tvDate.setText("推迟");
            } else if ("43".equals(statusCode)) {
                tvDate.setTextColor(0xfff26161);
                tvDate.setText("中断");
            }
            tvReservation.setVisibility(View.VISIBLE);
            layout_score.setVisibility(View.GONE);
            layout_ing.setVisibility(View.GONE);
        } else if ("2".equals(status)) {
            tvDate.setVisibility(View.GONE);
            layout_ing.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.k_02).into(iv_ing);
            tvReservation.setVisibility(View.GONE);
            layout_score.setVisibility(View.VISIBLE);
        } else if ("3".equals(status)) {
            tvDate.setText("完场");
            layout_ing.setVisibility(View.GONE);
            tvReservation.setVisibility(View.GONE);
            layout_score.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {
            tvDate.setTextColor(0xfff26161);
            tvDate.setText("取消");
            layout_ing.setVisibility(View.GONE);
            tvReservation.setVisibility(View.VISIBLE);
            layout_score.setVisibility(View.GONE);
        }

        if ("2".equals(info.getSportType())) {//类型2时主客队反过来
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, info.getGuestTeamLogo(), ivLogoA);
            tvNameA.setText(SubStringUtil.truncate(info.getGuestTeamName(), 7));
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, info.getHostTeamLogo(), ivLogoB);
            tvNameB.setText(SubStringUtil.truncate(info.getHostTeamName(), 7));
        } else {
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, info.getHostTeamLogo(), ivLogoA);
            tvNameA.setText(SubStringUtil.truncate(info.getHostTeamName(), 7));
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, info.getGuestTeamLogo(), ivLogoB);
            tvNameB.setText(SubStringUtil.truncate(info.getGuestTeamName(), 7));
        }

        //先清空布局
        tvAnchorCount.setVisibility(View.INVISIBLE);tvAnchorCount.setText("");
        // The anchor strip is emptied on every bind because a recycled row still holds the avatars
        // added for its previous match; the right margin is reset to dp_0 for the same reason.
        llAnchors.removeAllViews();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llAnchors.getLayoutParams();
        lp.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_0));
        llAnchors.setLayoutParams(lp);

        // Each avatar is a dp_13 square with dp_1 padding inside the k_v background. paramsFirst
        // has no left margin, and params carries the gap placed before each later avatar.
        int px13 = (int) (mContext.getResources().getDimension(R.dimen.dp_13));
        int px1 = (int) (mContext.getResources().getDimension(R.dimen.dp_1));
        LinearLayout.LayoutParams paramsFirst = new LinearLayout.LayoutParams(px13, px13);
        paramsFirst.leftMargin = 0;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(px13, px13);
        params.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_2));
        // setGone(id, false) hides the anchors layout; it is shown again only when the match has
        // at least one anchor.
        helper.setGone(R.id.layoutAnchors,false);
        List<AnchorInfo2> anchors = info.getAnchors();
        if (anchors != null && !anchors.isEmpty()) {
            helper.setGone(R.id.layoutAnchors,true);
            int size = anchors.size();
            //超过3个时只显示前3个头像并显示人数
            if (size > 3){
                params.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_m_5));
                for (int i = 0; i < 3; i++) {
                    STCircleImageView imageView = new STCircleImageView(mContext);
                    imageView.setPadding(px1, px1, px1, px1);
                    imageView.setBackgroundResource(R.drawable.k_v);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchors.get(i).getHeadImageUrl(), imageView);
                    if(i == 0){
                        imageView.setLayoutParams(paramsFirst);
                    }else{
                        imageView.setLayoutParams(params);
                    }
                    llAnchors.addView(imageView);
                }
                tvAnchorCount.setText(size + "位主播");
                tvAnchorCount.setVisibility(View.VISIBLE);

                lp.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_4));
                llAnchors.setLayoutParams(lp);
            }else{
                // With one to three anchors, every avatar, including the first, gets the dp_2 left
                // margin, and the count text stays blank and invisible.
                params.leftMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_2));
                for (int i = 0; i < size; i++) {
                    STCircleImageView imageView = new STCircleImageView(mContext);
                    imageView.setPadding(px1, px1, px1, px1);
                    imageView.setBackgroundResource(R.drawable.k_v);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchors.get(i).getHeadImageUrl(), imageView);

                    imageView.setLayoutParams(params);

                    llAnchors.addView(imageView);
                }
                tvAnchorCount.setVisibility(View.INVISIBLE);
                tvAnchorCount.setText("");

                lp.rightMargin = (int) (mContext.getResources().getDimension(R.dimen.dp_0));
                llAnchors.setLayoutParams(lp);
            }
        }


        View itemView = helper.itemView;
        RecyclerView.LayoutParams layoutParamsItem = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        //设置上边距
        if (position == 0) {
            // The first row gets no top margin and later rows get 4 dp, so rows are spaced 4 dp
            // apart with no gap above the list; both branches use 8 dp on the sides.
            layoutParamsItem.setMargins(DisplayUtil.dpToPxAlias(8f), DisplayUtil.dpToPxAlias(0f), DisplayUtil.dpToPxAlias(8f), 0);
        } else {
            layoutParamsItem.setMargins(DisplayUtil.dpToPxAlias(8f), DisplayUtil.dpToPxAlias(4f), DisplayUtil.dpToPxAlias(8f), 0);
        }
        //设置到上面
        itemView.setLayoutParams(layoutParamsItem);
    }
}
