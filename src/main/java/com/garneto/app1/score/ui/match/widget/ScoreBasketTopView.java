/*
 * Top strip of a basketball match row, showing the league name, match status, start time and tag
 * badges. bindData sets the league name and its color through the adapter holder and splits the
 * status text across two views. It also formats the match time as hours and minutes and shows the
 * tips, material and online-count badges according to config flags. setMatchStatus is public and
 * can be called alone to refresh only the status.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.garneto.app1.baselib.data.match.ConstantStatusCode;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 列表顶部视图
 */
public class ScoreBasketTopView extends FrameLayout {
    /**
     * Four dp converted to pixels, set in init.
     */
    float rightConers = 0;

    public ScoreBasketTopView(Context context) {
        super(context);
        init();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreBasketTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ScoreBasketTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 加载布局并初始化圆角尺寸
     */
    private void init() {
        // Every constructor calls init after super, so the layout is inflated before any bind.
        LayoutInflater.from(getContext()).inflate(R.layout.k_dv, this);
        rightConers = ViewUtils.INSTANCE.dpToPx(4f);
    }

    /**
     * 绘制联赛名称
     *
     * @param matchBasketballItem 实体类
     * @param holder
     * @param matchLanguage
     * @param showLeagueName      为 true 时隐藏联赛名称
     */
    private void setLeagueName(MatchScheduleListItemBean matchBasketballItem, BaseViewHolder holder, int matchLanguage, boolean showLeagueName) {
        TextView tvMatchName = (TextView) findViewById(R.id.hisfrMatchNameTv);
        if (showLeagueName) {
            ViewUtils.INSTANCE.setVisible(tvMatchName, false);
        } else {
            ViewUtils.INSTANCE.setVisible(tvMatchName, true);
            // The name is chosen for the language setting; its color is parsed from the league
            // color, with bg_fd5b5b passed as the default.
            holder.setText(R.id.hisfrMatchNameTv, Utils.getName(Constants.ScoreBasketballSet.Companion.getMatch_language(), matchBasketballItem.leagueName,
                    matchBasketballItem.tcLeagueName, matchBasketballItem.enLeagueName, 0, matchLanguage));
            holder.setTextColor(R.id.hisfrMatchNameTv, Utils.getParseColor(matchBasketballItem.getLeagueColor(), ContextCompat.getColor(getContext(), R.color.bg_fd5b5b)));
        }
    }

    private SimpleDateFormat fullTimeFormatter1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat fullTimeFormatter = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    /**
     * Formats the start time in bindData as hours and minutes; the default locale is read once,
     * when the view is created.
     */
    private SimpleDateFormat fullTimeFormatter2 = new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * 显示角标 标签
     *
     * @param tipsNums     预测
     * @param materialNums 资料
     * @param onLineNum    在线人数
     */
    private void showTags(int tipsNums, int materialNums, int onLineNum) {
        TextView tvTips = (TextView) findViewById(R.id.tv_tip);
        // The tips badge needs both its config flag and a positive count, and with the flag off it
        // stays hidden whatever the count; the material badge follows the same rule with its own
        // flag.
        boolean tipEnabled = MatchFootballConfig.isFootballFlag19();
        if (tipEnabled) {
            ViewUtils.INSTANCE.applyTagStyle(tvTips);
            ViewUtils.INSTANCE.setVisible(tvTips, (tipsNums > 0));
        } else {
            ViewUtils.INSTANCE.setVisible(tvTips, false);
        }
        TextView tvMaterial = (TextView) findViewById(R.id.tv_material);
        boolean haveEnabled = MatchFootballConfig.isFootballFlag20();
        if (haveEnabled) {
            ViewUtils.INSTANCE.setVisible(tvMaterial, (materialNums > 0));
        } else {
            ViewUtils.INSTANCE.setVisible(tvMaterial, false);
        }
        TextView onLineNumText = (TextView) findViewById(R.id.tv_online_people_num);
        ImageView onLineNumIcon = (ImageView) findViewById(R.id.iv_online_num_icon);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.lav_hot_animation);
        // Counts above 9999 are capped: 12000 shows "9999+" in red with the animation playing and
        // the icon hidden, while 9999 shows "9999" with the icon and no animation.
        if (onLineNum > 9999) {
            onLineNumText.setText("9999+");
            onLineNumText.setTextColor(Color.parseColor("#E43232"));
            onLineNumIcon.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
        } else {
            onLineNumText.setText(onLineNum + "");
            onLineNumText.setVisibility(View.VISIBLE);
            // The skinned text appearance restores the normal color after an earlier bind with a
            // capped count turned the text red.
            SkinCompatResources.setTextAppearance(onLineNumText, R.style.skin_text_color_9ba7bd_66ffffff, R.color.color_4F60803D);
            onLineNumIcon.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定数据
     *
     * @param item
     * @param holder
     * @param matchLanguage
     * @param showLeagueName 为 true 时隐藏联赛名称
     */
    public void bindData(MatchScheduleListItemBean item, BaseViewHolder holder, int matchLanguage, boolean showLeagueName, int matchLevel) {
        setLeagueName(item, holder, matchLanguage, showLeagueName);
        setMatchStatus(item, matchLevel);
        TextView timeView = (TextView) findViewById(R.id.hisfrMatchTimeTv);
        holder.setText(R.id.hisfrMatchTimeTv, TimeUtils.formatTime(item.matchTime, fullTimeFormatter2));
        // The hot flag is passed as the material count and the hot value as the online count.
        showTags(item.getHasTips(), item.getHasHot(), item.getHotValue());
    }

    /**
     * 比赛状态
     *
     * @param item
     */
    public void setMatchStatus(MatchScheduleListItemBean item, int matchLevel) {
        TextView matchGradeTv = (TextView) findViewById(R.id.hisfrMatchGradeTv);
        TextView matchGradeTv2 = (TextView) findViewById(R.id.hisfrMatchGradeTv2);
        // The status text comes from ConstantStatusCode, with the played time cut to an int.
        String status = ConstantStatusCode.getSCString(item.matchTime, item.status, item.statusCode, (int) item.timePlayed,2);
        String[] split = status.split(" ");
        // Exactly two space-separated parts go to the two views, the second with a leading space:
        // "A B" shows "A" and " B". Any other count, such as "A" or "A B C", puts the whole text
        // in the first view and clears the second.
        if (split != null && split.length == 2) {
            matchGradeTv.setText(split[0]);
            matchGradeTv2.setText(" " + split[1]);
        } else {
            matchGradeTv.setText(status);
            matchGradeTv2.setText("");
        }
        // Only level 2 restyles the grade text; other levels leave its current style. On API 23
        // and up the style resource is applied, while older versions only set the color.
        if (matchLevel == 2) {
            if (Build.VERSION.SDK_INT >= 23) {
                matchGradeTv.setTextAppearance(R.style.skin_text_color_afafaf_66ffffff);
            } else {
                matchGradeTv.setTextColor(AppUtils.getColorRes(R.color.skin_afafaf_66ffffff));
            }
        }
    }
}
