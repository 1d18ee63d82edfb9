/*
 * Shows the logged-in user's anchor level page: avatar, current and next level images, a line on
 * the experience still needed, a progress bar whose width follows the experience percentage, and a
 * grid of three fixed tips. initView binds the views and sets the bar to its minimum state, which
 * bindEvent and initData both rely on. bindEvent wires the description toggle. initData fills the
 * header from LoginManager and loads the tips, printing any exception. Percentages above 10 are
 * animated from 0, updating the text and bar width each frame.
 */
package com.garneto.app1.user.ui.account.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneto.app1.baselib.data.UserAnchor;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.helper.span.TextSpanHelper;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserWealthItem;
import com.garneto.app1.user.ui.account.activity.UserWealthActivity;
import com.garneto.app1.user.ui.account.adapter.WalletDescAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnchorFragment extends BaseFragment {

    private ImageView showDesc, ivIcon, ivGif, ivLevel, ivNextLevel, ivWenli;

    private View vDescLayout;

    private TextView tvDesc, tvProgress, tvLevel, tvLevelUp;
    private WalletDescAdapter adapter;
    private RelativeLayout rlAnimation, rlProgress;

    @Override
    protected int getLayoutId() {
        return R.layout.k_5i;
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void bindEvent() {
        showDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both views flip from tvDesc's visibility as read before either change, so they
                // stay in step.
                vDescLayout.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        vDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay only ever closes an open description; it never opens one.
                if (tvDesc.getVisibility() == View.VISIBLE) {
                    tvDesc.setVisibility(View.GONE);
                    vDescLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        vDescLayout = findViewById(R.id.v_main_layout);
        showDesc = findViewById(R.id.iv_show_wealth);
        tvProgress = findViewById(R.id.tv_progress);
        tvProgress.setTypeface(TextSpanHelper.loadDinTypeface());
        ivIcon = findViewById(R.id.iv_wealth_icon);
        ivLevel = findViewById(R.id.iv_wealth_level);
        tvDesc = findViewById(R.id.tv_wealth_desc);
        ivGif = findViewById(R.id.iv_gif_view);
        tvLevel = findViewById(R.id.tv_current_level);
        ivNextLevel = findViewById(R.id.iv_next_level);
        tvLevelUp = findViewById(R.id.tv_level_up);
        rlProgress = findViewById(R.id.rl_progress);
        ivWenli = findViewById(R.id.iv_progress_wenli);
        rlAnimation = findViewById(R.id.rl_progress_ani);
        RecyclerView xRecyclerView = findViewById(R.id.rv_wealth_tab);
        // Three columns with vertical scrolling disabled, so the three tips sit in one row and the
        // grid does not scroll inside the page.
        xRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        xRecyclerView.setAdapter(adapter = new WalletDescAdapter(new ArrayList<>()));
        ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zt, ivGif);
        // Any value under 10 clamps to 8, so this draws the minimum bar with the overlay image
        // hidden.
        setProgressView(8);
        rlAnimation.setBackgroundResource(R.drawable.n_oi);
        tvProgress.setText("0%");
    }

    @Override
    protected void initData() {
        // If initHeader throws, initWealthList is skipped and the tip grid stays empty.
        try {
            initHeader();
            initWealthList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initVM() {
    }

    private void initHeader() {
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, userInfo.getImg(), ivIcon);
        }
        UserAnchor anchor = LoginManager.getUserAnchor();
        // This image may later be replaced by n_zt: at once when the percentage is 10 or less or
        // there is no anchor, or when the animation ends.
        ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zq, ivGif);
        if (anchor != null) {
            ImgLoadUtil.loadImage(mContext, anchor.getAnchorLevelImg(), ivLevel);
            ImgLoadUtil.loadImage(mContext, anchor.getNextAnchorLevelImg(), ivNextLevel);
            // The text combines the remaining experience with the next level number (level + 1).
            // Level 0 swaps in a different message and hides the progress bar.
            String desc = "还需要" + anchor.getNextAnchorLevelDifferExperience() + "经验值达到" + (anchor.getAnchorLevel() + 1) + "级";
            if (anchor.getAnchorLevel() == 0) {
                desc = "您目前直播经验值为0，再有" + anchor.getNextAnchorLevelDifferExperience() + "直播经验值就能获得主播特有的主播等级及标识，等你哦！";
                rlProgress.setVisibility(View.GONE);
            } else {
                rlProgress.setVisibility(View.VISIBLE);
                // At 10 or below only the text is set, and the bar keeps its minimum width from
                // initView. For example 7 shows "7%" on a bar drawn at 8%.
                if (anchor.getExperiencePercentage() > 10) {
                    rlAnimation.setBackgroundResource(R.drawable.n_o0);
                    setAnimation(anchor.getExperiencePercentage());
                } else {
                    tvProgress.setText(anchor.getExperiencePercentage() + "%");
                    ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zt, ivGif);
                }
            }

            tvLevel.setText("V" + anchor.getAnchorLevel());
            tvLevelUp.setText(desc);
        } else {
            rlProgress.setVisibility(View.GONE);
            ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zt, ivGif);
        }
    }

    private void initWealthList() {
        List<UserWealthItem> itemList = new ArrayList<>();
        itemList.add(new UserWealthItem("粉丝礼物", "多多收礼 快快升级", R.drawable.e_8s));
        itemList.add(new UserWealthItem("直播时间", "常播多播 增加经验", R.drawable.e_8f));
        itemList.add(new UserWealthItem("贵族用户", "用户贵族 升级提速", R.drawable.e_qh));
        adapter.setNewData(itemList);
    }

    public static Fragment newInstance() {
        Fragment fragment = new AnchorFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Duration scales with the target: 100 takes 2500 ms, 40 takes 1000 ms. Early frames below 10
     * draw the clamped minimum bar.
     */
    private void setAnimation(float per) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, per).setDuration((int) (per / 100 * 2500));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames change views only while the host is a UserWealthActivity that is neither
                // finishing nor destroyed. Under any other host the animation runs without visible
                // effect.
                if (mContext instanceof UserWealthActivity && !((UserWealthActivity) mContext).isFinishing() && !((UserWealthActivity) mContext).isDestroyed()) {
                    float value = (float) animation.getAnimatedValue();
                    tvProgress.setText((int) value + "%");
                    setProgressView(value);
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (mContext instanceof UserWealthActivity && !((UserWealthActivity) mContext).isFinishing() && !((UserWealthActivity) mContext).isDestroyed()) {
                    ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zt, ivGif);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Values under 10 are clamped to 8 and show the plain background. From 10 up the overlay image
     * is shown and the other background is used.
     */
    private void setProgressView(float per) {
        if (per < 10) {
            per = 8;
            ivWenli.setVisibility(View.INVISIBLE);
            rlAnimation.setBackgroundResource(R.drawable.n_oi);
        } else {
            ivWenli.setVisibility(View.VISIBLE);
            rlAnimation.setBackgroundResource(R.drawable.n_o0);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnimation.getLayoutParams();
        // Width is the dp_214 dimension in pixels times per/100; for example 50 gives half of it.
        layoutParams.width = (int) (getResources().getDimension(R.dimen.dp_214) * (per / 100));
        rlAnimation.setLayoutParams(layoutParams);
    }
}
