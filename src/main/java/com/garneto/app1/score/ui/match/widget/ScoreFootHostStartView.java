/*
 * Shared base for football score-list rows. Construction inflates the layout chosen by the
 * subclass's initLayout and measures the pixel width of a seven-character sample at 14sp as
 * maxLength, the width limit for team names. bindData then fills, in order, the team names, the
 * anchor and live-mode icons, the favourite star, and the rank, odds and round text. It calls the
 * subclass's setViewByData last, so subclass output replaces anything the base wrote to the same
 * views, such as the grade line.
 */
package com.garneto.app1.score.ui.match.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.SubStringUtil;
import com.garneto.app1.baselib.utils.ViewUtils;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.widget.ScoreAnchorView;
import com.garneto.app1.common.widget.shinebutton.ShineButton;
import com.garneto.app1.config.match.MatchConfig;
import com.garneto.app1.config.match.MatchFootballConfig;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.utils.Utils;
import com.garneto.app1.score.ui.match.scorelist.ui.MatchAdapterHelper;
import com.garneto.app1.score.utils.Constants;

public abstract class ScoreFootHostStartView extends SkinCompatFrameLayout {

    private Paint paint;
    private int maxLength;

    public ScoreFootHostStartView(Context context) {
        super(context);
        init();
    }

    public ScoreFootHostStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreFootHostStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * initLayout is reached from the constructor, before subclass fields are initialised, so an
     * override must return a constant resource id, as both subclasses here do.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(initLayout(), this);
        paint = new Paint();
        paint.setTextSize(AppUtils.getDimension2(R.dimen.sp_14));
        String testName = "啊啊啊啊啊啊啊";
        maxLength = (int) paint.measureText(testName);
    }

    abstract int initLayout();

    /**
     * type drives name selection, the star and setViewByData, while index reaches only
     * setOtherView.
     */
    public void bindData(MatchScheduleListItemBean itemBean, BaseViewHolder holder, int type, int index) {
        setTeamNameView(itemBean, type);
        setVideoAnimationAndAnchorView(itemBean, holder);
        setShineFavView(itemBean, type);
        setOtherView(itemBean, index);
        setViewByData(itemBean, holder, type);
    }

    abstract void setViewByData(MatchScheduleListItemBean itemBean, BaseViewHolder holder, int index);

    /**
     * 设置主客队名称
     */
    private void setTeamNameView(MatchScheduleListItemBean itemBean, int type) {
        final TextView hisfrMatchTeamLeftTv = findViewById(R.id.hisfrMatchTeamLeftTv);
        final TextView hisfrMatchTeamRightTv = findViewById(R.id.hisfrMatchTeamRightTv);
        ImageView ivHomeGradient = findViewById(R.id.ivFtHomeGradient);
        ImageView ivAwayGradient = findViewById(R.id.ivFtAwayGradient);

        // Full names are preferred over short ones. Utils.getName then picks a variant by the
        // stored language setting, with the tc and en name fields passed as alternatives.
        String hostName = !TextUtils.isEmpty(itemBean.hostTeamFullName) ? itemBean.hostTeamFullName : itemBean.hostTeamName;
        String guestName = !TextUtils.isEmpty(itemBean.guestTeamFullName) ? itemBean.guestTeamFullName : itemBean.guestTeamName;
        hostName = Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language(), hostName, itemBean.tcHostTeamName, itemBean.enHostTeamName, 1, type);
        guestName = Utils.getName(Constants.ScoreSetConstant.Companion.getMatch_language(), guestName, itemBean.tcGuestTeamName, itemBean.enGuestTeamName, 1, type);

        setTeamName(hisfrMatchTeamLeftTv, hostName, ivHomeGradient);
        setTeamName(hisfrMatchTeamRightTv, guestName, ivAwayGradient);
    }

    /**
     * A name longer than 7 characters whose measured width differs from maxLength by more than 5
     * px is cut by fixName. The gradient image ends up GONE in every branch.
     */
    private void setTeamName(TextView tv_name, String name, ImageView gradientIv) {
        tv_name.setText(name);
        if (!TextUtils.isEmpty(name) && name.length() > 7) {
            float scoreLength = paint.measureText(name);
            if (maxLength > 0 && scoreLength > 0 && Math.abs(maxLength - scoreLength) > 5) {
                gradientIv.setVisibility(View.GONE);
                tv_name.setText(fixName(paint, maxLength, name));
            } else {
                gradientIv.setVisibility(View.GONE);
            }
        } else {
            gradientIv.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from a 7-character cut made by SubStringUtil.subString, and returns it if its width
     * is already within 5 px of maxLength or over it. Otherwise it adds characters one by one,
     * summing their widths, and returns the string built before the character that reaches the
     * limit. For example, with maxLength 98, a prefix of 80 and 14-px characters, the first
     * addition makes 94, within 5, so the 7-character prefix is returned. If no character reaches
     * the limit, the whole name is returned.
     */
    private String fixName(Paint paint, int maxLength, String name) {
        if (paint == null) {
            return name;
        }

        if (TextUtils.isEmpty(name)) {
            return name;
        }

        int nameCount = 7;
        if (name.length() > nameCount) {
            String str = SubStringUtil.subString(name, nameCount);
            float scoreLength = paint.measureText(str);
            if ((Math.abs(scoreLength - maxLength) <= 5) || (scoreLength > maxLength)) {
                return str;
            } else {
                try {
                    for (int i = nameCount; i < name.length(); i++) {
                        String text = name.charAt(i) + "";
                        scoreLength += paint.measureText(text);
                        if ((Math.abs(scoreLength - maxLength) <= 5) || (scoreLength > maxLength)) {
                            return str;
                        }
                        str += text;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return name;
            }

        } else {
            return name;
        }
    }

    private void setVideoAnimationAndAnchorView(MatchScheduleListItemBean itemBean, BaseViewHolder holder) {
        MatchScheduleListItemBean footballMatch = itemBean;
        ScoreAnchorView anchorView = findViewById(R.id.anchor_view);
        ImageView hisfrLvModeIv = findViewById(R.id.hisfrLvModeIv);


        // Under football flag 3, the anchor view and the live-mode icon take opposite visibility,
        // using INVISIBLE so each keeps its space. Clicking the anchor opens the match screen on
        // tab 1.
        if (MatchFootballConfig.isFootballFlag3()) {
            String anchorImg = footballMatch.getAnchorImg();
            boolean flag = footballMatch.getHasAnchor() > 0 && !TextUtils.isEmpty(anchorImg);

            if (flag) {
                anchorView.setVisibility(View.VISIBLE);
            } else {
                anchorView.setVisibility(View.INVISIBLE);
            }

            if (flag) {
                anchorView.setAnchor(anchorImg);
            }

            if (2 == footballMatch.getStatus()) {
                anchorView.stopAnimation(true);
            }

            if (flag) {
                hisfrLvModeIv.setVisibility(View.INVISIBLE);
            } else {
                hisfrLvModeIv.setVisibility(View.VISIBLE);
            }

            anchorView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterIntent.openMatchActivityWithTab(v.getContext(), footballMatch.matchId, 1, "直播");
                }
            });
        }

        // The icon image is chosen whether or not the flag-3 block ran. Video live before status 3
        // uses s_1 if the league is enabled for the user; otherwise animation live uses s_n under
        // flag 4; every other case falls back to e_0e.
        if (footballMatch.isHasVideoLive() && footballMatch.getStatus() < 3) {
            if (MatchFootballConfig.isFootballEnabledForUser(String.valueOf(footballMatch.leagueId))) {
                hisfrLvModeIv.setImageResource(R.mipmap.s_1);
            } else {
                hisfrLvModeIv.setImageResource(R.drawable.e_0e);
            }
        } else if (footballMatch.isHasAnimLive()) {
            if (MatchFootballConfig.isFootballFlag4()) {
                hisfrLvModeIv.setImageResource(R.mipmap.s_n);
            } else {
                hisfrLvModeIv.setImageResource(R.drawable.e_0e);
            }
        } else {
            hisfrLvModeIv.setImageResource(R.drawable.e_0e);
        }


    }

    /**
     * Receives bindData's type as index. The star is made visible on every bind and hidden again
     * for type 3, so a reused view never keeps an earlier visibility. It is checked only when
     * focus is 1.
     */
    private void setShineFavView(MatchScheduleListItemBean itemBean, int index) {
        ShineButton hisfrStarIv = findViewById(R.id.hisfrStarIv);
        ViewUtils.INSTANCE.setVisible(hisfrStarIv, true);
        if (index == 3) {
            ViewUtils.INSTANCE.setVisible(hisfrStarIv, false);
        }

        hisfrStarIv.setChecked(itemBean.focus == 1);
    }

    /**
     * Ranks are cleared first, then shown in brackets, for example "[3]", only when the stored
     * f_matchRankShow flag (default false) is on and the rank is non-empty.
     */
    private void setOtherView(MatchScheduleListItemBean itemBean, int index) {
        final TextView tvHomeRank = findViewById(R.id.tvHomeRank);
        final TextView tvGuestRank = findViewById(R.id.tvAwayRank);
        tvHomeRank.setText("");
        tvGuestRank.setText("");

        boolean isShowRank = SpUtil.getBoolean("f_matchRankShow", false);
        if (isShowRank && itemBean.hostTeamRank != null && !itemBean.hostTeamRank.isEmpty()) {
            tvHomeRank.setText("[" + itemBean.hostTeamRank + "]");
        }

        if (isShowRank && itemBean.guestTeamRank != null && !itemBean.guestTeamRank.isEmpty()) {
            tvGuestRank.setText("[" + itemBean.guestTeamRank + "]");
        }

        // Odds text goes to the grade view only under football flag 24 with index 2, and is empty
        // when match flag 6 is off. In every other case the view keeps its text, which a subclass
        // may then replace.
        final TextView matchGradeTv = findViewById(R.id.hisfrMatchGradeTv);
        if (MatchFootballConfig.isFootballFlag24() && index == 2) {
            matchGradeTv.setText(MatchConfig.isMatchFlag6() ? MatchAdapterHelper.getOds(itemBean.adO) : "");
        }

        // The round label is shown with its text when non-empty, and otherwise cleared and set
        // GONE.
        final TextView tvJc = findViewById(R.id.tv_jc);
        if (!TextUtils.isEmpty(itemBean.getJcRound())) {
            tvJc.setText(itemBean.getJcRound());
            tvJc.setVisibility(View.VISIBLE);
        } else {
            tvJc.setText("");
            tvJc.setVisibility(View.GONE);
        }
    }
}
