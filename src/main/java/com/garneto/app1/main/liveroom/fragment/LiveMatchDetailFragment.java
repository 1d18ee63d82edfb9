/*
 * Loads match info for the room's match id through the view model and, when the result carries a
 * sport type above zero, waits 3 seconds, shows the parent layout and adds the matching score
 * fragment into the content frame of a right-hand drawer. A button opens and closes that drawer,
 * and a drawer listener moves the button along with the drawer and swaps its background, arrow and
 * label between the open and closed states. initView reads params, so initVM must run before it,
 * and bindEvent needs the views that initView finds.
 */
package com.garneto.app1.main.liveroom.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.launcher.ParamsUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.LiveMatchDetailVM;

/**
 * 赛程详情
 */
public class LiveMatchDetailFragment extends BaseRefreshFragment {

    private LiveMatchDetailVM mPresenter;
    /**
     * Never null once initVM has run: missing arguments fall back to an empty LiveRoomParams.
     */
    private LiveRoomParams params;
    private ViewGroup layoutParent;

    private LinearLayout layoutBt;
    private TextView tvScore;
    private ImageView ivArrow;

    private DrawerLayout drawer;

    public LiveMatchDetailFragment() {
    }

    /**
     * Params are stored under the "params" key, which is where initVM reads them back through
     * ParamsUtil.
     */
    public static LiveMatchDetailFragment newInstance(LiveRoomParams params) {
        LiveMatchDetailFragment fragment = new LiveMatchDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        // The drawer is locked closed in initView, so it cannot be swiped open, and this button is
        // the only way to open or close it; the lock does not block these calls made from code.
        layoutBt.setOnClickListener(v -> {
            if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                drawer.closeDrawer(Gravity.RIGHT);
            } else {
                drawer.openDrawer(Gravity.RIGHT);
            }
        });
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutBt.getLayoutParams();
                // Moves the button with the drawer edge: with a drawer 1000 px wide, a button 100
                // px wide and slideOffset 0.5 the right margin is 450, and when fully open (offset
                // 1) it is 900.
                params.rightMargin = (int) ((drawerView.getWidth() - layoutBt.getWidth()) * slideOffset);
                layoutBt.setLayoutParams(params);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                layoutBt.setBackgroundResource(R.drawable.bg_live_data_opened);
                ivArrow.setImageResource(R.mipmap.ic_arrow_drawer_opened);
                // Open and closed states swap this label between two fixed texts, together with
                // the background and arrow.
                tvScore.setText("主播");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                layoutBt.setBackgroundResource(R.drawable.bg_live_data_closed);
                ivArrow.setImageResource(R.mipmap.ic_arrow_drawer_closed);
                tvScore.setText("数据");
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Only a successful result whose sport type is above 0 shows anything; zero or negative
        // leaves the parent layout as it is and adds no fragment.
        mPresenter.matchData.observe(this, result -> {
            if (result.isSuccess()) {
                Integer sportType = result.getData();
                if (sportType > 0) {
                    // The 3000 ms delay is posted on layoutParent, and the layout is made visible
                    // in the same step as the fragment is added.
                    layoutParent.postDelayed(() -> {
                        layoutParent.setVisibility(View.VISIBLE);
                        loadScoreFragment(sportType, params.getMatchId());
                    }, 3000l);
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_match_detail;
    }

    @Override
    protected boolean disableDispatchEvent() {
        return false;
    }

    @Override
    protected void initData() {
        // Starts the request; the answer comes back through matchData, which bindEvent observes.
        mPresenter.loadMatchInfo(params.getMatchId());
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(LiveMatchDetailVM.class);
        params = ParamsUtil.getParams(getArguments(), LiveRoomParams.class);
        if (params == null) {
            params = new LiveRoomParams();
        }
    }

    @Override
    protected void initView() {
        layoutParent = (ViewGroup) findView(R.id.layout_parent);
        // Top padding is set to the video height, so the content starts that far below the top of
        // the parent.
        layoutParent.setPadding(layoutParent.getPaddingLeft(), params.getVideoHeight(), layoutParent.getPaddingRight(), layoutParent.getPaddingBottom());

        layoutBt = (LinearLayout) findView(R.id.layout_bt);

        tvScore = findViewById(R.id.tvScore);
        ivArrow = findViewById(R.id.ivArrow);

        drawer = findViewById(R.id.drawer);
        drawer.setScrimColor(Color.TRANSPARENT);
        // A transparent scrim leaves the content behind the drawer undimmed, and the closed lock
        // turns off swipe gestures.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

    /**
     * flContent carries DrawerLayout params, so it is a direct child of the drawer; its width is
     * set to the screen width from params before the score fragment goes in.
     */
    protected void loadScoreFragment(int sportType, String matchId) {
        FrameLayout frame = findViewById(R.id.flContent);
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) frame.getLayoutParams();
        layoutParams.width = params.getScreenWidth();
        frame.setLayoutParams(layoutParams);

        Fragment fragment = getScoreLiveFragment(sportType, matchId);
        addFragment(fragment, R.id.flContent, fragment.getClass().getName());
    }

    /**
     * Sport type 1 maps to football, 2 to basketball, 3 to baseball and 5 to tennis; any other
     * value, 4 included, falls through to the football route. Each route gets the same match id,
     * anchor id and screen width.
     */
    protected Fragment getScoreLiveFragment(int sportType, String matchId) {
        if (1 == sportType) {
            return (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreFootballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth", params.getScreenWidth())
                    .navigation();
        } else if (2 == sportType) {
            return (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreBasketballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth", params.getScreenWidth())
                    .navigation();
        } else if (3 == sportType) {
            return (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreBaseballFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth", params.getScreenWidth())
                    .navigation();
        } else if (5 == sportType) {
            return (BaseFragment) ARouter.getInstance()
                    .build("/SCORE/LiveScoreTennisBallFragment")
                    .withString("matchId", "" + matchId)
                    .withString("anchorId", params.getAnchorId())
                    .withInt("screenWidth", params.getScreenWidth())
                    .navigation();
        }
        return (BaseFragment) ARouter.getInstance()
                .build("/SCORE/LiveScoreFootballFragment")
                .withString("matchId", "" + matchId)
                .withString("anchorId", params.getAnchorId())
                .withInt("screenWidth", params.getScreenWidth())
                .navigation();
    }

    /**
     * The tag is the fragment's class name, so loading the same sport again removes the earlier
     * instance before adding the new one, instead of stacking two. Both commits allow state loss
     * so they do not throw after the state is saved, and any exception is printed, not rethrown.
     */
    private void addFragment(Fragment fragment, int containerViewId, String tag) {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            Fragment existFragment = fragmentManager.findFragmentByTag(tag);
            if (existFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(existFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(containerViewId, fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
