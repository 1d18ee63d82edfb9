/*
 * Shows a seven-day check-in calendar. Each day cell gets a fixed title and is styled and priced
 * from the mission entry whose check-in number matches that day. The parsed checkInDays splits the
 * cells into reached days (day number at or below it) and later days, which get different
 * backgrounds, colors and icon visibility. Two controls close the dialog, and one of them also
 * opens MissionDetailsActivity after dismissing. With a null or empty mission list, the layout is
 * shown with no binding or click handling; outside taps and back press can cancel it either way.
 */
package com.garneto.app1.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.data.bean.MissionBean;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.mission.MissionDetailsActivity;

import java.util.List;

public class MissionDialog  extends Dialog {

    /**
     * Entries are matched to day cells by their parsed check-in value, not by list position, so
     * the order of the list does not matter.
     */
    private List<MissionBean> missions;
    private String checkInDays;

    public MissionDialog(@NonNull Context context, List<MissionBean> list, String checkInDays) {
        super(context, R.style.common_dialog);
        this.missions = list;
        this.checkInDays = checkInDays;
    }

    private void initViews() {

        // The early return leaves the cancel and details controls without listeners, but the
        // dialog can still be closed by an outside tap or back press.
        if(null == missions || missions.isEmpty()){
            return;
        }

        TextView cancel = findViewById(R.id.tv_mission_cancel);
        cancel.setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        LinearLayout goOut = findViewById(R.id.ll_mission_go_out);
        goOut.setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View v) {
                dismiss();
                // dismiss runs before the activity is started, and the dialog's context is used to
                // launch it.
                MissionDetailsActivity.goActivity(getContext());
            }
        });
        // Each of the seven blocks finds a day container and the title and amount views inside it.
        // It also finds an icon, looked up in the whole dialog, and then binds the cell with its
        // day number from 1 to 7.
        LinearLayout successDay01 = findViewById(R.id.ll_success_01);
        TextView successDay01Text = successDay01.findViewById(R.id.tv_mission_item_title);
        TextView successDay01Price = successDay01.findViewById(R.id.tv_mission_item_money);
        ImageView successDay01Icon = findViewById(R.id.iv_success_01);

        successDay01Text.setText("第一天");
        bindDayItem(successDay01, successDay01Text, successDay01Price, successDay01Icon, 1);

        LinearLayout successDay02 = findViewById(R.id.ll_success_02);
        TextView successDay02Text = successDay02.findViewById(R.id.tv_mission_item_title);
        TextView successDay02Price = successDay02.findViewById(R.id.tv_mission_item_money);
        ImageView successDay02Icon = findViewById(R.id.iv_success_02);
        successDay02Text.setText("第二天");
        bindDayItem(successDay02, successDay02Text, successDay02Price, successDay02Icon, 2);

        LinearLayout successDay03 = findViewById(R.id.ll_success_03);
        TextView successDay03Text = successDay03.findViewById(R.id.tv_mission_item_title);
        TextView successDay03Price = successDay03.findViewById(R.id.tv_mission_item_money);
        ImageView successDay03Icon = findViewById(R.id.iv_success_03);
        successDay03Text.setText("第三天");
        bindDayItem(successDay03, successDay03Text, successDay03Price, successDay03Icon, 3);

        LinearLayout successDay04 = findViewById(R.id.ll_success_04);
        TextView successDay04Text = successDay04.findViewById(R.id.tv_mission_item_title);
        TextView successDay04Price = successDay04.findViewById(R.id.tv_mission_item_money);
        ImageView successDay04Icon = findViewById(R.id.iv_success_04);
        successDay04Text.setText("第四天");
        bindDayItem(successDay04, successDay04Text, successDay04Price, successDay04Icon, 4);

        LinearLayout successDay05 = findViewById(R.id.ll_success_05);
        TextView successDay05Text = successDay05.findViewById(R.id.tv_mission_item_title);
        TextView successDay05Price = successDay05.findViewById(R.id.tv_mission_item_money);
        ImageView successDay05Icon = findViewById(R.id.iv_success_05);
        successDay05Text.setText("第五天");
        bindDayItem(successDay05, successDay05Text, successDay05Price, successDay05Icon, 5);

        LinearLayout successDay06 = findViewById(R.id.ll_success_06);
        TextView successDay06Text = successDay06.findViewById(R.id.tv_mission_item_title);
        TextView successDay06Price = successDay06.findViewById(R.id.tv_mission_item_money);
        ImageView successDay06Icon = findViewById(R.id.iv_success_06);
        successDay06Text.setText("第六天");
        bindDayItem(successDay06, successDay06Text, successDay06Price, successDay06Icon, 6);

        LinearLayout successDay07 = findViewById(R.id.ll_success_07);
        TextView successDay07Text = successDay07.findViewById(R.id.tv_mission_item_title);
        TextView successDay07Price = successDay07.findViewById(R.id.tv_mission_item_money);
        ImageView successDay07Icon = findViewById(R.id.iv_success_07);
        successDay07Text.setText("第七天");
        bindDayItem(successDay07, successDay07Text, successDay07Price, successDay07Icon, 7);

    }

    /**
     * Scans the whole list for entries whose check-in equals index. When several match, the last
     * one's styling and amount win; when none match, the cell keeps its layout defaults.
     */
    private void bindDayItem(LinearLayout day, TextView dayText, TextView dayPrice, ImageView dayIcon, int index) {
        // For example, with checkInDays "3", days 1 to 3 get the reached styling with white text
        // and a visible icon, and days 4 to 7 get the other backgrounds, colored text and a hidden
        // icon.
        int dayIndex = StringParser.parseInt(checkInDays);
        for (int b = 0; b < missions.size(); b++) {
            MissionBean item  = missions.get(b);
            int checkInIndex = StringParser.parseInt(item.getCheckIn());
            if(checkInIndex == index) {
                // The comparison uses <=, so the day equal to checkInDays counts as reached.
                day.setBackground(index <=dayIndex?ContextCompat.getDrawable(getContext(),R.drawable.n_t):ContextCompat.getDrawable(getContext(),R.drawable.n_b));
                dayIcon.setVisibility(index <=dayIndex?View.VISIBLE:View.GONE);
                // The colors are ARGB ints: white for reached days, and two opaque colors for the
                // title and the amount of later days.
                dayText.setTextColor(index <= dayIndex?0xFFFFFFFF:0xFFBF7B31);
                //当前天价格颜色
                dayPrice.setTextColor(index <= dayIndex?0xFFFFFFFF:0xFFFE9100);
                dayText.setBackground(index <= dayIndex?ContextCompat.getDrawable(getContext(),R.drawable.n_q):ContextCompat.getDrawable(getContext(),R.drawable.n_3));
            }

            // The amount gets a leading plus sign; for example, a type "2" entry with amount "10"
            // shows "+10".
            if(checkInIndex == index) {
                // Reward type "2" shows the amount as given; any other type goes through
                // StringUtils.formatNumber first. getRewardTypeId must be non-null because equals is called
                // on it.
                dayPrice.setText("+" + (item.getRewardTypeId().equals("2")?item.getRewardAmount(): StringUtils.formatNumber(item.getRewardAmount())));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_1);
        try {
            // Outside taps and back press both close this dialog.
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            Window window = this.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            initViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
