/*
 * Binds a football substitute lineup list in which each row is either a section header or a
 * host/guest pair of players. Header rows (types 1, 2 and 3) share one layout, show both team
 * logos from the fields set by setHostTeamLogo and setGuestTeamLogo, and differ only in their
 * title text; any other type is bound as a player pair. For a player row, convert clears each
 * side, fills it from the host or guest bean, and calls setEvents to build that player's event
 * icons. It also shows an injury marker and the first up time when present. The logo fields are
 * read at bind time, so the setters must run before header rows are bound or be followed by a
 * refresh.
 */
package com.garneto.app1.score.ui.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalmebex.sncomponent.loglib.Logan;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.garneto.app1.baselib.api.data.FootballSubstituteLineup;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.score.R;
import com.garneto.app1.score.ui.detail.widget.FootballEventBaseView;
import com.garneto.app1.score.ui.detail.widget.FootballEventLineupRightView;

import java.util.ArrayList;
import java.util.List;

public class FootballSubstituteLineupAdapter extends BaseMultiItemQuickAdapter<FootballSubstituteLineup, BaseViewHolder> {

    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private String hostTeamLogo;
    private String guestTeamLogo;

    public FootballSubstituteLineupAdapter() {
        super(new ArrayList<>());
        // Types 1, 2 and 3 are headers sharing one layout; type 4 uses the player pair layout.
        addItemType(1, R.layout.k_6n);
        addItemType(2, R.layout.k_6n);
        addItemType(3, R.layout.k_6n);
        addItemType(4, R.layout.k_6e);
    }

    /**
     * Turns one player's caret-separated events string into icon views appended to layout. Only
     * fields at indices 1, 2, 3, 6 and 7 are read. A field that is not an integer is caught and
     * counts as 0, and only positive counts get a view, built with setData(index, count). For
     * example "0^2^0^1^0^0^0^1" yields views for index 1 (2), index 3 (1) and index 7 (1). An
     * empty string, or one without "^", adds nothing. Views are only appended, so the caller must
     * clear layout first.
     */
    public void setEvents(LinearLayout layout, MatchLineupItemBean item) {
        Logan.w2(item.getPlayerName() + ", " + item.getEvents());
        String events = item.getEvents();
        List<FootballEventBaseView> footballEventViewList = new ArrayList<>();
        if (!TextUtils.isEmpty(events) && events.contains("^")) {
            String[] split = events.split("\\^");
            for (int i = 0;i<split.length;i++) {
                if (i != 1 && i != 2 && i != 3 && i != 6 && i != 7 ) {
                    continue;
                }
                int value = 0;
                try {
                    value = Integer.parseInt(split[i]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (value > 0) {
                    FootballEventBaseView view = new FootballEventLineupRightView(mContext);
                    view.setData(i, value);
                    footballEventViewList.add(view);
                }
            }

            int size = footballEventViewList.size();
            for (int i = 0; i < size; i++) {
                // Each view gets its own params object because margins differ. The first icon sits
                // flush, and every later one gets a 2dp left gap so the icons in the row do not
                // touch.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if(i == 0){
                    params.setMargins(0, 0, 0, 0);
                }else{
                    params.setMargins(DensityUtil.dp2px(2.0F), 0, 0, 0);
                }
                FootballEventBaseView view = footballEventViewList.get(i);
                view.setLayoutParams(params);
                layout.addView(view);
            }

        }

    }

    /**
     * Only stores the value. No row is redrawn, so already bound headers keep the old logo until
     * they are rebound.
     */
    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballSubstituteLineup item, int position) {
        int itemType = item.getItemType();
        // Header rows fill both logo slots for every header type, then pick the title text by
        // type.
        if (itemType == 1 || itemType == 2 || itemType == 3) {
            ImageView iconLeft = helper.getView(R.id.img_icon1);
            ImageView iconRight = helper.getView(R.id.img_icon2);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, hostTeamLogo, iconLeft);
            ImgLoadUtil.loadImageWithPlaceholderK65(mContext, guestTeamLogo, iconRight);
            if (1 == item.getItemType()) {
                TextView textType = helper.itemView.findViewById(R.id.tv_substitution_type);
                textType.setText("替补阵容");
            } else if (2 == item.getItemType()) {
                TextView textType = helper.itemView.findViewById(R.id.tv_substitution_type);
                textType.setText("伤停名单");
            } else if (3 == item.getItemType()) {
                TextView textType = helper.itemView.findViewById(R.id.tv_substitution_type);
                textType.setText("疑补阵容");
            }
        } else {
            // Either bean may be null, which leaves that side blank after the reset below.
            MatchLineupItemBean leftItemBean = item.getHostItem();
            MatchLineupItemBean rightItemBean = item.getGuestItem();
            ViewGroup rl_root = helper.getView(R.id.rl_root);
            ImageView iv_play_icon1 = helper.getView(R.id.iv_left_shirt);
            TextView tv_play_number1 = helper.getView(R.id.tv_left_shirt_num);
            TextView tv_play_name1 = helper.getView(R.id.tv_left_name);
            TextView tv_play_point1 = helper.getView(R.id.tv_left_position);
            LinearLayout ll_event1 = helper.getView(R.id.ll_left_event);

            ImageView iv_up1 = helper.getView(R.id.iv_left_up);

            TextView tv_lineup_time1 = helper.getView(R.id.tv_left_up_time);


            ImageView iv_play_icon2 = helper.getView(R.id.iv_right_shirt);
            TextView tv_play_number2 = helper.getView(R.id.tv_right_shirt_num);
            TextView tv_play_name2 = helper.getView(R.id.tv_right_name);
            TextView tv_play_point2 = helper.getView(R.id.tv_right_position);
            LinearLayout ll_event2 = helper.getView(R.id.ll_right_event);

            ImageView iv_up2 = helper.getView(R.id.iv_right_up);
            TextView tv_lineup_time2 = helper.getView(R.id.tv_right_up_time);

            // Injury markers appear only on rows flagged as hurt. Both markers are hidden first,
            // so a recycled holder does not keep an icon from an earlier row.
            if (item.getIsHurt()) {
                helper.getView(R.id.im_left_injury).setVisibility(View.GONE);
                helper.getView(R.id.im_right_injury).setVisibility(View.GONE);
                if (item.getHostItem() != null && item.getHostItem().getInjury() == 1) {
                    // The icon is picked from the reason text. A null reason gets the default
                    // icon. A reason containing 疑 is checked before 禁 or 停, so text holding both
                    // gets the 疑 icon. Anything else falls back to the default.
                    if (item.getHostItem().getReason() == null) {
                        helper.setImageResource(R.id.im_left_injury, R.mipmap.a_n);
                    } else if (item.getHostItem().getReason().contains("疑")) {
                        helper.setImageResource(R.id.im_left_injury, R.mipmap.c_b);
                    } else if (item.getHostItem().getReason().contains("禁") || item.getHostItem().getReason().contains("停")) {
                        helper.setImageResource(R.id.im_left_injury, R.mipmap.c_2);
                    } else {

                        helper.setImageResource(R.id.im_left_injury, R.mipmap.a_n);//默认伤
                    }
                    ImageView im_left_inj = helper.getView(R.id.im_left_injury);
                    im_left_inj.setVisibility(View.VISIBLE);
                }
                // Same icon choice for the guest side.
                if (item.getGuestItem() != null && item.getGuestItem().getInjury() == 1) {
                    if (item.getGuestItem().getReason() == null) {
                        helper.setImageResource(R.id.im_right_injury, R.mipmap.a_n);
                    } else if (item.getGuestItem().getReason().contains("疑")) {
                        helper.setImageResource(R.id.im_right_injury, R.mipmap.c_b);
                    } else if (item.getGuestItem().getReason().contains("禁") || item.getGuestItem().getReason().contains("停")) {
                        helper.setImageResource(R.id.im_right_injury, R.mipmap.c_2);
                    } else {
                        helper.setImageResource(R.id.im_right_injury, R.mipmap.a_n);
                    }
                    ImageView im_right_inj = helper.getView(R.id.im_right_injury);
                    im_right_inj.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows not flagged as hurt hide both markers.
                ImageView im_left_inj0 = helper.getView(R.id.im_left_injury);
                ImageView im_right_inj0 = helper.getView(R.id.im_right_injury);
                im_left_inj0.setVisibility(View.GONE);
                im_right_inj0.setVisibility(View.GONE);
            }


            View v_center = helper.getView(R.id.v_center);
            // Two backgrounds alternate by adapter position to stripe the rows.
            if (position % 2 == 0) {
                rl_root.setBackgroundResource(R.drawable.n_2h);
            } else {
                rl_root.setBackgroundResource(R.drawable.n_25);
            }
            // Every left-side field is cleared before filling because holders are recycled.
            // removeAllViews matters most, since setEvents only appends and would otherwise stack
            // icons from earlier rows.
            iv_play_icon1.setVisibility(View.INVISIBLE);
            tv_play_number1.setText("");
            tv_play_name1.setText("");
            tv_play_point1.setText("");
            ll_event1.removeAllViews();
            tv_lineup_time1.setText("");
            iv_up1.setVisibility(View.INVISIBLE);
            if (leftItemBean != null) {
                iv_play_icon1.setVisibility(View.VISIBLE);
                tv_play_number1.setText(leftItemBean.getShirtNumber());
                tv_play_name1.setText(leftItemBean.getPlayerName());
                tv_play_point1.setText(leftItemBean.getPositionOften());
                setEvents(ll_event1, leftItemBean);
                List<Integer> upTimeList = leftItemBean.getUpTimeList();
                if (upTimeList != null && !upTimeList.isEmpty()) {
                    // Only the first up time is shown, divided by 60 with integer division; for
                    // example 3930 displays as 65'.
                    tv_lineup_time1.setText(upTimeList.get(0) / 60 + "'");
                    iv_up1.setVisibility(View.VISIBLE);
                }
            }

            // The right side gets the same reset-then-fill as the left.
            iv_play_icon2.setVisibility(View.INVISIBLE);
            tv_play_number2.setText("");
            tv_play_name2.setText("");
            tv_play_point2.setText("");
            ll_event2.removeAllViews();
            tv_lineup_time2.setText("");
            iv_up2.setVisibility(View.INVISIBLE);
            if (rightItemBean != null) {
                iv_play_icon2.setVisibility(View.VISIBLE);
                tv_play_number2.setText(rightItemBean.getShirtNumber());
                tv_play_name2.setText(rightItemBean.getPlayerName());
                tv_play_point2.setText(rightItemBean.getPositionOften());
                setEvents(ll_event2, rightItemBean);
                List<Integer> upTimeList = rightItemBean.getUpTimeList();
                if (upTimeList != null && !upTimeList.isEmpty()) {
                    tv_lineup_time2.setText(upTimeList.get(0) / 60 + "'");
                    iv_up2.setVisibility(View.VISIBLE);
                }

            }

            // The centre view shows when at least one side has an up time, read back from the
            // visibilities just set above.
            v_center.setVisibility(iv_up1.getVisibility() == View.VISIBLE || iv_up2.getVisibility() == View.VISIBLE ? View.VISIBLE : View.INVISIBLE);


        }

    }
}
