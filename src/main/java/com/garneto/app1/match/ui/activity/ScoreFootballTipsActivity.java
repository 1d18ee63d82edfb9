/*
 * Shows a static tips screen with a title, an explanation text and an illustration chosen from
 * intent extras. A type of 1, the default, gives the goal-tip page, and any other value gives the
 * match-push page. On the goal-tip page, sportType 2 picks a separate GIF and every other
 * sportType uses the default one. The title-bar confirm button is hidden, and initData and
 * bindEvent do nothing.
 */
package com.garneto.app1.match.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.match.R;

import pl.droidsonroids.gif.GifImageView;

public class ScoreFootballTipsActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_football_tips;
    }

    @Override
    protected void initView() {
        View statusbarView = findViewById(R.id.statusbar_new);
        getView(R.id.tv_title_bar_sure).setVisibility(View.GONE);
        // The spacer height is set to the status bar height, so the title bar starts below the
        // status bar.
        statusbarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        statusbarView.setVisibility(View.VISIBLE);
        GifImageView imag_view = (GifImageView) getView(R.id.imageView);
        TextView text_view = (TextView) getView(R.id.tx_tip);
        int type = getIntent().getIntExtra("type", 1);
        int type1 = getIntent().getIntExtra("sportType", -1);
        if (type == 1) {
            ((TextView) getView(R.id.titlebar_title)).setText("进球提示");
            text_view.setText("开启APP内事件提示，您将会在对应位置收到以下提示，不再错过比赛精彩瞬间。");
            if (type1 == 2) {
                imag_view.setImageDrawable(SkinCompatResources.getDrawable(this, R.drawable.gif_goal_tips_sport_type_2));
            } else {
                imag_view.setImageDrawable(SkinCompatResources.getDrawable(this, R.drawable.gif_goal_tips));
            }
        } else {
            ((TextView) getView(R.id.titlebar_title)).setText("比赛推送");
            text_view.setText("开启推送之后，我们将根据设置，第一时间为您呈现所关注比赛进程，您可在手机通知栏及时查阅。");
            // The push page sets its picture as the view background rather than as the image
            // drawable used on the goal-tip page.
            imag_view.setBackgroundResource(R.drawable.bg_match_push_tips);
        }
        getView(R.id.tv_title_bar_sure).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }
}
