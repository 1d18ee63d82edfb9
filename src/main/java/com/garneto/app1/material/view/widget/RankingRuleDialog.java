/*
 * A centred, wrap-content-width dialog listing three ranking rules, two lines each, filled from a
 * MaterialRankRule. A tap outside does not close it; the close icon dismisses it. bindRule shows
 * the dialog before writing any text, because the TextView fields are only looked up in onCreate.
 */
package com.garneto.app1.material.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.information.R;
import com.garneto.app1.material.model.entity.MaterialRankRule;

public class RankingRuleDialog extends Dialog {
    /**
     * Uses the common_dialog style as the default theme.
     */
    public RankingRuleDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private TextView winText1;
    private TextView winText2;

    private TextView rewardText1;
    private TextView rewardText2;

    private TextView redText1;
    private TextView redText2;

    /**
     * show() comes first because Dialog runs onCreate on the first show, and only onCreate assigns
     * the TextView fields; calling setText before that would reach null fields. A null rule still
     * shows the dialog, with the layout's own texts.
     */
    public void bindRule(MaterialRankRule rule) {
        show();
        if (rule != null) {
            String wRateListLimit = rule.getWRateListLimit();
            String wRateListLowestWeeklyPublish = rule.getWRateListLowestWeeklyPublish();
            String wRateListLowestHitrate = rule.getWRateListLowestHitrate();

            String responseListLimit = rule.getResponseListLimit();
            String responseListLowestWeeklyPublish = rule.getResponseListLowestWeeklyPublish();
            String responseListLowestResponserate = rule.getResponseListLowestResponserate();

            String hitrowListLimit = rule.getHitrowListLimit();
            String hitrowListLowestWeeklyPublish = rule.getHitrowListLowestWeeklyPublish();
            String hitrowListLowestHitrowTimes = rule.getHitrowListLowestHitrowTimes();


            // Every rule value passes through StringParser.parseInt before being inserted. Each pair of
            // lines states a top-N cut plus a minimum count of valid plans over the last 7 days
            // and a minimum rate or streak.
            winText1.setText("·有料命中率前" + StringParser.parseInt(wRateListLimit) + "位的专家");
            // For example, a weekly minimum of "5" and a hit rate of "60" produce
            // "·最近7天发布有效方案≥5个，且命中率≥60%".
            winText2.setText("·最近7天发布有效方案≥" + StringParser.parseInt(wRateListLowestWeeklyPublish) + "个，且命中率≥" + StringParser.parseInt(wRateListLowestHitrate) + "%");

            // The second section uses the same top-N and weekly-minimum pattern, with a rate label
            // taken from StringChartEncrypt.hbl.
            rewardText1.setText("·有料" + StringChartEncrypt.hbl + "前" + StringParser.parseInt(responseListLimit) + "位的专家");
            rewardText2.setText("·最近7天发布有效方案≥" + StringParser.parseInt(responseListLowestWeeklyPublish) + "个，且" + StringChartEncrypt.hbl + "≥" + StringParser.parseInt(responseListLowestResponserate) + "%");

            // The third section counts a streak as a number of times ("次") rather than as a
            // percentage.
            redText1.setText("·有料连红数前" + StringParser.parseInt(hitrowListLimit) + "位专家");
            redText2.setText("·最近7天发布有效方案≥" + StringParser.parseInt(hitrowListLowestWeeklyPublish) + "个，且连红数≥" + StringParser.parseInt(hitrowListLowestHitrowTimes) + "次");
        }
    }

    public RankingRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_3);
        Window mWindow = this.getWindow();
        // Outside taps are ignored, so the dialog closes through the close icon or the standard
        // back-key cancel.
        setCanceledOnTouchOutside(false);
        // The window is centred, and its width follows the content instead of the theme's default
        // width.
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);

        // The close icon calls onCloseClick through a method reference, and that handler simply
        // dismisses the dialog.
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);

        winText1 = (TextView) findViewById(R.id.tv_win_1);
        winText2 = (TextView) findViewById(R.id.tv_win_2);

        rewardText1 = (TextView) findViewById(R.id.tv_reward_1);
        rewardText2 = (TextView) findViewById(R.id.tv_reward_2);

        redText1 = (TextView) findViewById(R.id.tv_red_1);
        redText2 = (TextView) findViewById(R.id.tv_red_2);

        ((TextView)findViewById(R.id.tv_sl)).setText(StringChartEncrypt.sl + "榜");
    }
}
