/*
 * Binds hot matches into a horizontal group RecyclerView managed by
 * HorizentalRecycleViewGroupHelper. convertItem first marks a match as reserved when its id is
 * among the user's booked match ids. It then fills names, logos, the league and up to four anchor
 * avatars. Finally it switches, by status, between a score view and a time-plus-reserve view. Row
 * taps go to onAnchorSelected, while reserve-button taps travel through the group adapter's child
 * listener to the same itemClickListener's onItemClick.
 */
package com.garneto.app1.main.ui.adapter.helper;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatch;
import com.garneto.app1.baselib.data.live.data.entity.UserResources;
import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.main.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AnchorHotMatchGroupHelper extends HorizentalRecycleViewGroupHelper<AnchorHotMatch> {

    public AnchorHotMatchGroupHelper(RecyclerView recyclerView, List<AnchorHotMatch> list, OnAnchorItemClickListener<AnchorHotMatch> itemClickListener) {
        super(recyclerView, list, itemClickListener);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.i_t;
    }

    @Override
    public void convertItem(BaseViewHolder helper, final AnchorHotMatch match, final int position) {
        // Marks the match reserved when any booked id, turned into a string, equals matchId. This
        // step only ever sets true and never clears the flag.
        UserResources userResources = UserResourceRepository.resources;
        if (userResources != null && userResources.getBookMatchIds() != null){
            int[] bookMatchIds = UserResourceRepository.resources.getBookMatchIds();
            for (int bookMatchId : bookMatchIds) {
                String s =  "" + bookMatchId;
                if(s.equals(match.getMatchId())){
                    match.setUserIsAppointment(true);
                }
            }
        }
        // A tap on the whole row reports this match and its position to onAnchorSelected.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onAnchorSelected(match, position);
            }
        });
        // The reserve button is registered as a child view, and the group adapter's child listener
        // forwards those taps to itemClickListener.onItemClick; the listener is assigned again on
        // every bind, replacing the previous one.
        helper.addOnClickListener(R.id.tvReservation);
        groupAdapter.setOnItemChildClickListener((adapter, view, posit) -> onItemChildClick(adapter, view, posit));

        TextView tv_host_score = helper.getView(R.id.tv_host_score);
        TextView tv_guest_score = helper.getView(R.id.tv_guest_score);
        int h = StringParser.toInt(match.getHostTeamScore());
        int g = StringParser.toInt(match.getGuestTeamScore());

        helper.setText(R.id.tv_host_name2, SubStringUtil.truncate(match.getHostTeamName(), 7));
        // Scores are shown as the raw strings held by the match.
        tv_host_score.setText(match.getHostTeamScore());
        helper.setText(R.id.tv_guest_name, SubStringUtil.truncate(match.getGuestTeamName(), 7));
        tv_guest_score.setText(match.getGuestTeamScore());

        ImgLoadUtil.loadImageWithMipmapPlaceholder(context, match.getHostTeamLogo(), helper.getView(R.id.iv_host_logo));
        ImgLoadUtil.loadImageWithMipmapPlaceholder(context, match.getGuestTeamLogo(), helper.getView(R.id.iv_guest_logo));
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tvReservation = helper.getView(R.id.tvReservation);

        helper.setText(R.id.tv_league, match.getLeagueName());

        List<AnchorInfo> list = match.getList();
        // Each of the four anchor slots is shown only if the list has an entry for it, and it gets
        // that entry's head image. For example, 2 anchors show iv_anchor1 and iv_anchor2 and hide
        // the other two, while 6 anchors show the first four.
        if(!list.isEmpty()){
            try {
                helper.setGone(R.id.iv_anchor1, list.size() > 0);
                helper.setGone(R.id.iv_anchor2, list.size() > 1);
                helper.setGone(R.id.iv_anchor3, list.size() > 2);
                helper.setGone(R.id.iv_anchor4, list.size() > 3);
                if(list.size() == 1){//情况1
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(0).getHeadImageUrl(), helper.getView(R.id.iv_anchor1));
                }else if(list.size() == 2){
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(0).getHeadImageUrl(), helper.getView(R.id.iv_anchor1));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(1).getHeadImageUrl(), helper.getView(R.id.iv_anchor2));
                }else if(list.size() == 3){
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(0).getHeadImageUrl(), helper.getView(R.id.iv_anchor1));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(1).getHeadImageUrl(), helper.getView(R.id.iv_anchor2));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(2).getHeadImageUrl(), helper.getView(R.id.iv_anchor3));
                }else if(list.size() >= 4){
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(0).getHeadImageUrl(), helper.getView(R.id.iv_anchor1));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(1).getHeadImageUrl(), helper.getView(R.id.iv_anchor2));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(2).getHeadImageUrl(), helper.getView(R.id.iv_anchor3));
                    ImgLoadUtil.loadImageWithDefaultPlaceholder(context, list.get(3).getHeadImageUrl(), helper.getView(R.id.iv_anchor4));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        String status = match.getStatus();
        // Statuses "2" and "3" show both scores and hide the time and the reserve button, and they
        // show layout_anchor1 when there are anchors. Every other status takes the time branch
        // with layout_anchor1 hidden.
        if("3".equals(status) || "2".equals(status)){
            tv_host_score.setVisibility(View.VISIBLE);
            tv_guest_score.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            tvReservation.setVisibility(View.GONE);
            helper.setGone(R.id.layout_anchor1, !list.isEmpty());
        }else{
            tv_host_score.setVisibility(View.GONE);
            tv_guest_score.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            tvReservation.setVisibility(View.VISIBLE);
            helper.setGone(R.id.layout_anchor1, false);

            // Day labels compare yyyyMMdd values as ints. A match on today's date gives "今天" plus
            // HH:mm, and one on the date of now plus 24 hours gives "明天" plus HH:mm. Any other
            // date gives MM-dd followed directly by HH:mm, with no separator. SimpleDateFormat
            // uses the device's default time zone, so the day boundary is local.
            String time = match.getMatchTime();
            try {

                //获取今天的时间来比较

                long time1 = System.currentTimeMillis();
                //时间戳转
                String matchDay = formatTime(time,"yyyyMMdd");
                int     d1 = StringParser.toInt(matchDay);

                String currentDay = formatTime("" + time1,"yyyyMMdd");
                int     d2 = StringParser.toInt(currentDay);

                String tommorwDay = formatTime("" + (time1 + 24 * 3600 * 1000),"yyyyMMdd");//明天的时间
                int     d3 = StringParser.toInt(tommorwDay);

                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                if(d1 == d2){
                    stringBuilder.append("今天").append(formatTime(time,"HH:mm"));
                }else if(d1 == d3){
                    stringBuilder.append("明天").append(formatTime(time,"HH:mm"));
                }else {
                    stringBuilder.append(formatTime(time,"MM-dd")).append(formatTime(time,"HH:mm"));
                }

                tv_time.setText(stringBuilder);

            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean
                    appointment
                    = match.isUserIsAppointment();

            try {

                // A booked match shows "已预约" with the q_4 background and the y_8 time background,
                // however near its start is.
                if(appointment){
                    tvReservation.setText("已预约");
                    tvReservation.setTextColor(SkinCompatResources.getColor(context,R.color.color_155CE0));
                    tvReservation.setBackgroundResource(R.drawable.q_4);
                    tv_time.setBackgroundResource(R.drawable.y_8);
                }else{
                    // Minutes until start come from integer division, which truncates: 4 min 59 s
                    // ahead gives 4 and shows "未开赛", and 10 minutes ahead shows "预约". A start
                    // already past also gives a value of 5 or less, so it shows "未开赛" too.
                    long m = StringParser.toLong(time);
                    long d4 = (m - System.currentTimeMillis()) / (1000 * 60);//5分钟以内 未开赛

                    if(d4 <= 5){
                        tvReservation.setText("未开赛");
                        tvReservation.setTextColor(SkinCompatResources.getColor(context,R.color.skin_d2b79c_99ffffff));
                        tvReservation.setBackgroundResource(R.drawable.q_4);
                        tv_time.setBackgroundResource(R.drawable.y_v);
                    }else{
                        tvReservation.setText("预约");
                        tvReservation.setTextColor(SkinCompatResources.getColor(context,R.color.color_7C380B));
                        tvReservation.setBackgroundResource(R.drawable.q_6);
                        tv_time.setBackgroundResource(R.drawable.y_v);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // leftMargin is in pixels, so each item is offset by 10 px whatever the screen density.
        lp.leftMargin = 10;
        helper.itemView.setLayoutParams(lp);
    }

    @Override
    public void bindHeaderView(View headContent) {

    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    /**
     * 时间戳转时间
     */
    private String formatTime(String s,String format) {
        Date date = null;
        try {
            // Null or non-numeric input makes Long.valueOf throw, which ends in the catch, so the
            // method returns an empty string instead of propagating the error.
            long aLong = Long.valueOf(s);
            date = new Date(aLong);
            return new SimpleDateFormat(format)
                    .format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Forwards child clicks from the group adapter to the itemClickListener shared with row
        // taps.
        itemClickListener.onItemClick(adapter, view, position);
    }
}
