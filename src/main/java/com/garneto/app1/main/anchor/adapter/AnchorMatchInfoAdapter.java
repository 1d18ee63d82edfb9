/*
 * Binds match rows: kick-off time, league, logos, names cut to 7, the score area and a status
 * area. Status "1" is not started, "2" is in progress, and any other value is treated as ended.
 * Rows are recycled, so convert first resets the appointment button, the anchor strip, the anchor
 * count and the status color. Only then does it apply the status branch. Taps on the appointment
 * button and the anchor strip go to the adapter's child click listener. setAppointmentView lets
 * callers restyle a button after the booking state changes.
 */
package com.garneto.app1.main.anchor.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @description：发现赛事
 */
public class AnchorMatchInfoAdapter extends BaseQuickAdapter<MatchInfo, BaseViewHolder> {

    private int matchType;

    public AnchorMatchInfoAdapter(@Nullable List<MatchInfo> data, int matchType) {
        super(R.layout.z_e, data);
        this.matchType = matchType;
    }

    /**
     * Reads the string as epoch milliseconds and formats hours and minutes in the device time
     * zone. A null or non-numeric value is logged and gives an empty string. For example, "0"
     * gives "00:00" on a UTC device.
     */
    private String millisToDate(String times) {
        try {
            Date date = new Date(Long.valueOf(times));
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Applies the booked or bookable style to any given TextView. Unlike convert, it does not
     * check enableAppointment, so a match that is not booked always gets the bookable style here.
     * Exceptions, such as a null match, are logged and swallowed.
     */
    public void setAppointmentView(TextView textView, MatchInfo matchInfo) {
        try {
            boolean isAppointment = matchInfo.isUserIsAppointment();
            if (isAppointment) {
                textView.setBackgroundResource(R.drawable.k_43);
                textView.setTextColor(Color.parseColor("#b6bccb"));
                textView.setText("已预约");
            } else {
                textView.setBackgroundResource(R.drawable.k_4s);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setText("预约");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, MatchInfo item, int position) {

        // A null item returns before any binding, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // 时间
        String millisToDate = millisToDate(item.getMatchTime());
        helper.setText(R.id.tv_time, millisToDate);
        // 联赛名称
        helper.setText(R.id.tv_league, item.getLeagueName());

        // div3-1 中间比分
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(R.id.iv_logo_host));
        ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(R.id.iv_logo_guest));
        helper.setText(R.id.tv_name_host, SubStringUtil.truncate(item.getHostTeamName(), 7));
        helper.setText(R.id.tv_name_guest, SubStringUtil.truncate(item.getGuestTeamName(), 7));

        // Not-started matches show "-" in all three score fields in grey.
        if ("1".equals(item.getStatus())) {//未开赛
            try {
                helper.setTextColor(R.id.tv_score_host, Color.parseColor("#959db0"));
                helper.setTextColor(R.id.tv_score_guest, Color.parseColor("#959db0"));
                helper.setText(R.id.tv_score_host, "-");
                helper.setText(R.id.tv_score_guest, "-");
                helper.setText(R.id.tv_score, "-");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { // 已开赛或已结束
            try {
                helper.setTextColor(R.id.tv_score, Color.parseColor("#3a3a3c"));
                // Started or ended matches show both scores joined by a dash; host 2 and guest 1
                // gives "2-1".
                helper.setText(R.id.tv_score, item.getHostTeamScore() + "-" + item.getGuestTeamScore());
                helper.setTextColor(R.id.tv_score_host, Color.parseColor("#9f6324"));
                helper.setTextColor(R.id.tv_score_guest, Color.parseColor("#9f6324"));
                helper.setText(R.id.tv_score_host, item.getHostTeamScore() + "");
                helper.setText(R.id.tv_score_guest, item.getGuestTeamScore() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // div3-2 按钮状态
        TextView tvAppointment = helper.getView(R.id.tv_appointment);
        TextView tvStatus = helper.getView(R.id.tv_status);
        // These resets undo the previous binding's state. Without them, a recycled row could keep
        // a hidden button or a visible anchor strip.
        tvAppointment.setVisibility(View.VISIBLE);//恢复默认显示
        helper.setVisible(R.id.layout_anchor1, false);
        helper.setGone(R.id.tv_anchor_count, false);
        // On a view's first bind, its original text colors are stored in its tag. Every later bind
        // restores them, which clears the red set for an in-progress match when the view is
        // reused.
        if (tvStatus.getTag() == null) {
            tvStatus.setTag(tvStatus.getTextColors());
        }
        tvStatus.setTextColor((ColorStateList) tvStatus.getTag());

        if ("1".equals(item.getStatus())) {//未开赛
            boolean isAppointment = item.isUserIsAppointment();
            tvStatus.setText("未");

            if (isAppointment) {
                tvAppointment.setBackgroundResource(R.drawable.k_43);
                tvAppointment.setTextColor(Color.parseColor("#b6bccb"));
                tvAppointment.setText("已预约");
            } else {
                // A match the user has not booked shows the booking button only when
                // enableAppointment() is true; otherwise the button is removed from layout.
                if (item.enableAppointment()) {
                    tvAppointment.setBackgroundResource(R.drawable.k_4s);
                    tvAppointment.setTextColor(Color.parseColor("#ffffff"));
                    tvAppointment.setText("预约");
                } else {
                    tvAppointment.setVisibility(View.GONE);
                }
            }

        } else if ("2".equals(item.getStatus())) {//进行中

            tvAppointment.setVisibility(View.GONE);

            helper.setTextColor(R.id.tv_status, Color.parseColor("#f26161"));
            tvStatus.setText("进行中");

            try {
                // If getAnchors() returns null, isEmpty throws. The exception is caught and
                // logged, and the row keeps the in-progress text without an anchor strip.
                List<AnchorInfo2> anchors = item.getAnchors();
                if (!anchors.isEmpty()) {
                    tvStatus.setText("直播中");

                    helper.setGone(R.id.tv_anchor_count, true);
                    helper.setText(R.id.tv_anchor_count, anchors.size() + "位主播");
                    helper.setVisible(R.id.layout_anchor1, true);
                    // In this adapter library, setGone with true shows the view. With 2 anchors,
                    // iv_anchor1 and iv_anchor2 show and iv_anchor3 is gone.
                    helper.setGone(R.id.iv_anchor1, anchors.size() > 0);
                    helper.setGone(R.id.iv_anchor2, anchors.size() > 1);
                    helper.setGone(R.id.iv_anchor3, anchors.size() > 2);

                    // Avatars load for the first min(size, 3) anchors, matching the visibility
                    // just set. Anchors beyond the third are only counted.
                    if (anchors.size() == 1) {
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchors.get(0).getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_anchor1));
                    } else if (anchors.size() == 2) {
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchors.get(0).getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_anchor1));
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchors.get(1).getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_anchor2));

                    } else if (anchors.size() >= 3) {
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchors.get(0).getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_anchor1));
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchors.get(1).getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_anchor2));
                        ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchors.get(2).getHeadImageUrl(), (ImageView) helper.getView(R.id.iv_anchor3));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {//已结束
            // Any status other than "1" or "2" lands here. The button stays visible but is
            // restyled as ended.
            tvAppointment.setText("已结束");
            tvAppointment.setTextColor(Color.parseColor("#b6bccb"));
            tvAppointment.setBackgroundResource(R.drawable.k_fn);
            tvStatus.setText("完");
        }

        // Must run on every bind so these two child views report taps to the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.tv_appointment, R.id.layout_anchor1);
    }

}
