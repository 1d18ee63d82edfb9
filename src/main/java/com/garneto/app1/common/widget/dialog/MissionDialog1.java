/*
 * Shows the check-in result: a line with the consecutive check-in count and the reward taken from
 * the seventh mission entry, plus controls to close the dialog or open MissionDetailsActivity.
 * Everything is bound in initViews from the values passed to the constructor, after onCreate
 * inflates the layout and sizes the window.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.R;
import com.garneto.app1.common.data.bean.MissionBean;
import com.garneto.app1.common.utils.OnMultiClickListener;
import com.garneto.app1.common.utils.StringUtils;
import com.garneto.app1.mission.MissionDetailsActivity;

import java.util.List;

public class MissionDialog1 extends Dialog {

    private List<MissionBean> missions;
    /**
     * Inserted into the date text as given; for example, "5" gives "已连续5次签到".
     */
    private String consecutiveDays;

    public MissionDialog1(@NonNull Context context, List<MissionBean> list, String consecutiveDays) {
        super(context, R.style.common_dialog);
        this.missions = list;
        this.consecutiveDays = consecutiveDays;
    }

    private void initViews() {
        if(null == missions || missions.isEmpty()){
            return;
        }

        TextView cancel = findViewById(R.id.tv_mission_cancel_1);
        cancel.setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View v) {
                dismiss();
            }
        });

        TextView tv_mission_go_out = findViewById(R.id.ll_mission_go_out_1);
        tv_mission_go_out.setOnClickListener(new OnMultiClickListener() {
            public void onMultiClick(View v) {
                dismiss();
                MissionDetailsActivity.goActivity(getContext());
            }
        });

        TextView dateView = findViewById(R.id.tv_mission_date);
        TextView moneyView = findViewById(R.id.tv_mission_money);


        dateView.setText("已连续"+consecutiveDays+"次签到");
        String price = "0";
        // Index 6 is the seventh entry, so the list needs at least seven items. A shorter list
        // throws, and onCreate's catch only prints the exception, leaving the money text unset.
        if (null != missions.get(6)) {
            MissionBean item  = missions.get(6);
            // Same formatting as the day cells: type "2" shows the raw amount, others go through
            // StringUtils.formatNumber. The price stays "0" only when entry 6 is null.
            price = "+" + (item.getRewardTypeId().equals("2")?item.getRewardAmount(): StringUtils.formatNumber(item.getRewardAmount()));
        }
        moneyView.setText(price);

        // The final text wraps the signed amount; for example, amount "10" with type "2" becomes
        // "恭喜获得+10奖励".
        moneyView.setText("恭喜获得"+price+"奖励");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_x);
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
