/*
 * Shows the signed-in user's wealth level from data cached in LoginManager: avatar, current and
 * next level badges, the experience still needed and a progress bar. Below that is a fixed
 * three-column grid of six ways to gain experience. initView draws an 8% bar with 0% text, and
 * initData fills in the header and grid. Above 10%, setAnimation grows the bar from 0 to the
 * percentage, starting at once when showAni is true or else on the first setUserVisibleHint(true).
 * A tap on showDesc toggles the description, and a tap on its layout closes it.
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

import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.UserWealth;
import com.garneto.app1.baselib.helper.span.TextSpanHelper;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.user.R;
import com.garneto.app1.user.data.UserWealthItem;
import com.garneto.app1.user.ui.account.activity.UserWealthActivity;
import com.garneto.app1.user.ui.account.adapter.WalletDescAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends BaseFragment {

    private ImageView showDesc;
    private TextView tvDesc;

    private TextView tvProgress;
    private ImageView ivIcon, ivLevel;//头像，等级
    private TextView tvLevel;//等级文字
    private ImageView ivNextLevel;//下一级等级
    private TextView tvLevelUp;//下一级描述
    private RelativeLayout rlProgress;//进度

    private ImageView ivGif;
    private View vDescLayout;
    private ImageView ivWenli;
    private RelativeLayout rlAnimation;
    private WalletDescAdapter adapter;


    /**
     * Pending progress animation, only built when the percentage is above 10. It is set to null
     * once started, so it runs at most once.
     */
    private ValueAnimator animator;


    /**
     * When true the animation starts as soon as it is built; when false it waits for the fragment
     * to become visible.
     */
    private boolean showAni = false;


    public static Fragment newInstance(boolean showAni) {
        Fragment fragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showAni", showAni);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Without arguments showAni keeps its default of false.
        if (getArguments() != null)
            showAni = getArguments().getBoolean("showAni", false);
    }

    private void initHeader() {
        // Both pieces of user data may be null, and each is checked before use.
        UserInfo userInfo = LoginManager.getUserInfo();
        if (userInfo != null) {
            ImgLoadUtil.loadImageWithDefaultPlaceholder(mContext, userInfo.getImg(), ivIcon);
        }
        UserWealth userWealth = LoginManager.getUserWealth();
        // Starts as n_zq. The low-percentage and no-data branches and the end of the animation
        // switch it to n_zt; at level 0 it stays.
        ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zq, ivGif);
        if (userWealth != null) {
            ImgLoadUtil.loadImage(mContext, userWealth.getWealthLevelImg(), ivLevel);
            ImgLoadUtil.loadImage(mContext, userWealth.getNextWealthLevelImg(), ivNextLevel);
            String diff;
            // Needed experience is divided by 100 and cut to one decimal, not rounded: 12399 gives
            // 123.99, shown as 123.9.
            float a = userWealth.getNextWealthLevelDifferExperience() / 100f;
            try {
                diff = "" + new BigDecimal(a).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
            } catch (Exception e) {
                // If rounding throws, the plain quotient is shown instead.
                diff = "" + userWealth.getNextWealthLevelDifferExperience() / 100f;
            }
            String levelup = "还需要" + diff + "财富经验值达到" + (userWealth.getWealthLevel() + 1) + "级";
            // Level 0 hides the bar and uses a different message.
            if (userWealth.getWealthLevel() == 0) {
                rlProgress.setVisibility(View.GONE);
                levelup = "您目前财富经验值为0.0，再有" + diff + "财富经验值就能获得直播间特有的财富等级及标识，等你哦！";
            } else {
                rlProgress.setVisibility(View.VISIBLE);
                // At 10% or less only the text is set, cut to an int, and the bar keeps the 8%
                // width from initView.
                if (userWealth.getExperiencePercentage() > 10) {
                    rlAnimation.setBackgroundResource(R.drawable.n_o0);
                    setAnimation(userWealth.getExperiencePercentage());
                } else {
                    tvProgress.setText((int) userWealth.getExperiencePercentage() + "%");
                    ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zt, ivGif);
                }
            }
            // Level text is V plus the level number, e.g. V3 for level 3.
            tvLevel.setText("V" + userWealth.getWealthLevel());
            tvLevelUp.setText(levelup);
        } else {
            // Without wealth data the bar is hidden and the level texts are not set.
            rlProgress.setVisibility(View.GONE);
            ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zt, ivGif);
        }
    }

    /**
     * Six fixed entries (title, slogan, icon) fill the grid that initView created empty.
     */
    private void initWealthList() {
        List<UserWealthItem> list = new ArrayList<>();
        list.add(new UserWealthItem("赠送礼物", "狂刷礼物 飙升经验", R.drawable.e_8s));
        list.add(new UserWealthItem("充值球钻", "充值不停 快感不止", R.drawable.e_22));
        list.add(new UserWealthItem("购买贵族", "贵族尊享 经验加倍", R.drawable.e_qh));
        list.add(new UserWealthItem("贵族礼物", "球钻礼物 增值经验", R.drawable.e_fz));
        list.add(new UserWealthItem("购买定制礼物", "贵族专属 无与伦比", R.drawable.e_q5));
        list.add(new UserWealthItem("赠送定制礼物", "拉风炫酷 闪亮登场", R.drawable.e_83));
        adapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_l1;
    }

    @Override
    public void initVM() {
    }

    @Override
    protected void initData() {
        // Both calls share one try, so an exception in initHeader also skips initWealthList.
        try {
            initHeader();
            initWealthList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void bindEvent() {
        showDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vDescLayout is set first, from tvDesc's state before the toggle, so both end
                // with the same visibility. Swapping the two lines would leave them opposite.
                vDescLayout.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tvDesc.setVisibility(tvDesc.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        vDescLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the description layout only closes it; it never opens it.
                if (tvDesc.getVisibility() == View.VISIBLE) {
                    tvDesc.setVisibility(View.GONE);
                    vDescLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        showDesc = findViewById(R.id.iv_show_wealth);
        tvProgress = findViewById(R.id.tv_progress);
        tvProgress.setTypeface(TextSpanHelper.loadDinTypeface());

        ivIcon = findViewById(R.id.iv_wealth_icon);
        ivLevel = findViewById(R.id.iv_wealth_level);
        ivGif = findViewById(R.id.iv_gif_view);
        tvLevel = findViewById(R.id.tv_current_level);
        ivNextLevel = findViewById(R.id.iv_next_level);
        tvLevelUp = findViewById(R.id.tv_level_up);
        rlProgress = findViewById(R.id.rl_progress);
        ivWenli = findViewById(R.id.iv_progress_wenli);
        rlAnimation = findViewById(R.id.rl_progress_ani);

        tvDesc = findViewById(R.id.tv_wealth_desc);
        vDescLayout = findViewById(R.id.v_main_layout);

        RecyclerView rvList = findViewById(R.id.rv_wealth_tab);
        // Three columns with vertical scrolling turned off, so the six items sit in two fixed
        // rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvList.setLayoutManager(manager);
        adapter = new WalletDescAdapter(new ArrayList<>());
        rvList.setAdapter(adapter);

        // State before data arrives: the n_zt image, an 8% bar on n_oi and 0% text.
        ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zt, ivGif);
        setProgressView(8);
        rlAnimation.setBackgroundResource(R.drawable.n_oi);
        tvProgress.setText("0%");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // With showAni false, the first visible call after setAnimation starts the pending
        // animation and clears it, so later calls do nothing. A call before initData finds
        // animator null and starts nothing.
        if (!showAni && isVisibleToUser && animator != null) {
            animator.start();
            animator = null;
        }
    }

    private void setAnimation(float percent) {
        // Duration scales with the target: 60% runs 0.6 × 2500 = 1500 ms, 100% runs 2500 ms.
        animator = ValueAnimator.ofFloat(0, percent)
                .setDuration((int) (percent / 100 * 2500));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames are applied only while the host is a UserWealthActivity that is neither
                // finishing nor destroyed; in any other host the bar does not move.
                if (mContext instanceof UserWealthActivity) {
                    if (((UserWealthActivity) mContext).isFinishing() || ((UserWealthActivity) mContext).isDestroyed()) {
                        return;
                    }
                } else {
                    return;
                }
                float value = (Float) animation.getAnimatedValue();
                // Each frame sets text and width from the animated value cut to an int.
                tvProgress.setText((int) value + "%");
                setProgressView((int) value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {
                if (mContext instanceof UserWealthActivity) {
                    if (((UserWealthActivity) mContext).isFinishing() || ((UserWealthActivity) mContext).isDestroyed()) {
                        return;
                    }
                } else {
                    return;
                }
                // When the bar finishes, the image switches to n_zt.
                ImgLoadUtil.loadImageResource(mContext, R.drawable.n_zt, ivGif);
            }
        });
        // Starting here and clearing the field keeps setUserVisibleHint from starting it again.
        if (showAni) {
            animator.start();
            animator = null;
        }
    }

    private void setProgressView(int percent) {
        // Below 10 the bar is drawn at 8% on n_oi without the texture; from 10 up the texture
        // shows on n_o0.
        if (percent < 10) {
            percent = 8;
            ivWenli.setVisibility(View.INVISIBLE);
            rlAnimation.setBackgroundResource(R.drawable.n_oi);
        } else {
            ivWenli.setVisibility(View.VISIBLE);
            rlAnimation.setBackgroundResource(R.drawable.n_o0);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlAnimation.getLayoutParams();
        // Width is that share of the dp_194 dimension, so 50 gives half of it.
        layoutParams.width = (int) (getResources().getDimension(R.dimen.dp_194) * (percent / 100f));
        rlAnimation.setLayoutParams(layoutParams);
    }
}
