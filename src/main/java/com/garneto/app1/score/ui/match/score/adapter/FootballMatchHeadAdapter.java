/*
 * Binds each MatchPlanBean to a header card showing teams, logos, scores or start time, a round
 * label, up to four anchor avatars and a reservation button. A row click calls
 * listener.onItemClick, and a reservation click vibrates and then calls listener.onItemChildClick,
 * both with the adapter position. Sport type 2 mirrors the layout, putting the host team's name,
 * logo and score in the guest-side views and the reverse. Status drives the rest: 1 shows the
 * start time instead of scores, 2 drops the reservation button, and other statuses set the button
 * text from status 3, the appointment flag and minutes to start.
 */
package com.garneto.app1.score.ui.match.score.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.api.data.AnchorInfoBean;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.match.score.help.OnAnchorItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 足球列表头部
 */
public class FootballMatchHeadAdapter extends BaseQuickAdapter<MatchPlanBean, BaseViewHolder> {

    private Context mContext;
    private OnAnchorItemClickListener<MatchPlanBean> listener;

    public FootballMatchHeadAdapter(Context context, OnAnchorItemClickListener<MatchPlanBean> listener1) {
        super(R.layout.k_40);
        mContext = context;
        listener = listener1;
    }

    /**
     * Parses time as epoch milliseconds and formats it with a new SimpleDateFormat, which uses the
     * device's default time zone and locale; any parse or format failure returns "" instead of
     * throwing.
     */
    private String millisToDate(String time, String format) {
        String result;
        try {
            Date date = new Date(Long.valueOf(time));
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            result = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MatchPlanBean item, final int pos) {
        // Listeners are set on every bind, replacing those from the holder's previous item, so the
        // captured item and pos belong to the row being bound.
        helper.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                listener.onItemClick(item, pos);
            }
        });
        helper.getView(R.id.tvReservation).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                VibratorManager.INSTANCE.vibrate();
                listener.onItemChildClick(FootballMatchHeadAdapter.this, helper.getView(R.id.tvReservation), pos);
            }
        });


        // Traced through the setText calls below: for other sport types tv_host_score receives the
        // host score and tv_guest_score the guest score; for sport type 2 the pair is swapped, so
        // tv_guest_score shows the host score.
        TextView tvGuestScore = helper.getView(R.id.tv_host_score);
        TextView tvHostScore = helper.getView(R.id.tv_guest_score);
        if (item.getSportType() == 2) {
            tvGuestScore = helper.getView(R.id.tv_guest_score);
            tvHostScore = helper.getView(R.id.tv_host_score);
        }
        // Both names go through SubStringUtil.truncate with 7; sport type 2 rewrites both labels,
        // so the host name lands in tv_guest_name and the guest name in tv_host_name2.
        helper.setText(R.id.tv_guest_name, SubStringUtil.truncate(item.getGuestTeamName(), 7));
        helper.setText(R.id.tv_host_name2, SubStringUtil.truncate(item.getHostTeamName(), 7));
        if (item.getSportType() == 2) {
            helper.setText(R.id.tv_host_name2, SubStringUtil.truncate(item.getGuestTeamName(), 7));
            helper.setText(R.id.tv_guest_name, SubStringUtil.truncate(item.getHostTeamName(), 7));
        }
        tvGuestScore.setText(item.getHostTeamScore() + "");
        tvHostScore.setText(item.getGuestTeamScore() + "");
        if (item.getSportType() == 2) {
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(R.id.iv_guest_logo));
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(R.id.iv_host_logo));
        } else {
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getHostTeamLogo(), (ImageView) helper.getView(R.id.iv_host_logo));
            ImgLoadUtil.loadImageWithMipmapPlaceholder(mContext, item.getGuestTeamLogo(), (ImageView) helper.getView(R.id.iv_guest_logo));
        }
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvScore = helper.getView(R.id.tv_score);
        TextView tvReservation = helper.getView(R.id.tvReservation);

        helper.setText(R.id.tv_league, item.getRound());

        List<AnchorInfoBean> anchorInfoBeanList = item.getAnchorList();
        // A null list leaves the anchor views as the recycled holder last set them. Each slot's
        // visibility is tied to the list having more than 0, 1, 2 or 3 entries, and images load
        // only for slots in use; a list longer than four shows only the first four.
        if (anchorInfoBeanList != null) {
            try {
                helper.setGone(R.id.iv_anchor1, anchorInfoBeanList.size() > 0);
                helper.setGone(R.id.iv_anchor2, anchorInfoBeanList.size() > 1);
                helper.setGone(R.id.iv_anchor3, anchorInfoBeanList.size() > 2);
                helper.setGone(R.id.iv_anchor4, anchorInfoBeanList.size() > 3);
                if (anchorInfoBeanList.size() == 1) {
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(0).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor1));
                } else if (anchorInfoBeanList.size() == 2) {
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(0).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor1));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(1).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor2));
                } else if (anchorInfoBeanList.size() == 3) {
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(0).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor1));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(1).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor2));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(2).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor3));
                } else if (anchorInfoBeanList.size() >= 4) {
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(0).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor1));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(1).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor2));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(2).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor3));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, anchorInfoBeanList.get(3).getHeadImgUrl(), (ImageView) helper.getView(R.id.iv_anchor4));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String time = "" + item.getMatchTime();
        int status = item.getStatus();
        if (status == 1) {
            SpannableStringBuilder spb = new SpannableStringBuilder();
            // Days are compared as yyyyMMdd integers in the default time zone, with tomorrow taken
            // as now plus 86,400,000 ms. A match on today's date shows 今天 (today), one on
            // tomorrow's shows 明天 (tomorrow), and any other shows MM-dd, each followed by HH:mm on
            // a second line.
            int matchDay = StringParser.parseInt(millisToDate(time, "yyyyMMdd"));
            int nowDay = StringParser.parseInt(millisToDate("" + System.currentTimeMillis(), "yyyyMMdd"));
            int tomorrowDay = StringParser.parseInt(millisToDate("" + (System.currentTimeMillis() + 24 * 60 * 60 * 1000L), "yyyyMMdd"));
            if (matchDay == nowDay) {
                spb.append("今天").append("\n").append(millisToDate(time, "HH:mm"));
            } else if (matchDay == tomorrowDay) {
                spb.append("明天").append("\n").append(millisToDate(time, "HH:mm"));
            } else {
                spb.append(millisToDate(time, "MM-dd")).append("\n").append(millisToDate(time, "HH:mm"));
            }
            tvTime.setText(spb);
            tvTime.setVisibility(View.VISIBLE);
            tvHostScore.setVisibility(View.GONE);
            tvGuestScore.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the time view's space while the scores are shown.
            tvTime.setVisibility(View.INVISIBLE);
            tvHostScore.setVisibility(View.VISIBLE);
            tvGuestScore.setVisibility(View.VISIBLE);
        }
        // Status 2 hides the reservation button and passes true to setVisibleGone for
        // layout_anchor1; every other status, including 1, shows the button and passes false.
        if (status == 2) {
            tvReservation.setVisibility(View.GONE);
            helper.setVisibleGone(R.id.layout_anchor1, true);

        } else {
            tvReservation.setVisibility(View.VISIBLE);
            helper.setVisibleGone(R.id.layout_anchor1, false);
            try {
                // The button text is chosen in order: status 3 shows the item's status name, then
                // a booked item shows 已预约 (booked), and otherwise the time to start decides.
                if (status == 3) {
                    tvReservation.setText(item.getStatusName() + "");
                    tvReservation.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_155CE0));
                    tvReservation.setBackgroundResource(R.drawable.q_4);
                } else if (item.isUserIsAppointment()) {
                    tvReservation.setText("已预约");
                    tvReservation.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_155CE0));
                    tvReservation.setBackgroundResource(R.drawable.q_4);
                } else {
                    long duration = StringParser.parseLong(time);
                    // Minutes to start are truncated toward zero: a match 5 min 59 s away gives 5
                    // and shows 未开赛 (not started) with the q_4 background, as does a start already
                    // past, which is negative; 6 minutes or more shows 预约 (book) with the q_6
                    // background.
                    long between = (duration - System.currentTimeMillis()) / 1000 / 60;
                    if (between <= 5) {
                        tvReservation.setText("未开赛");
                        tvReservation.setTextColor(SkinCompatResources.getColor(mContext, R.color.skin_d2b79c_99ffffff));
                        tvReservation.setBackgroundResource(R.drawable.q_4);
                    } else {
                        tvReservation.setText("预约");
                        tvReservation.setTextColor(SkinCompatResources.getColor(mContext, R.color.color_7C380B));
                        tvReservation.setBackgroundResource(R.drawable.q_6);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

}
