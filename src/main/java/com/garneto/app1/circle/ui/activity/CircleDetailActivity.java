/*
 * Circle detail screen: it reads the circle id from the launch Intent, fetches the circle's info
 * and the user's freeze flag, then fills the collapsing header and adds a single
 * CircleDetailFragment page holding the posts. Filter and sort taps update recommendStatus and
 * sort and broadcast a CircleSortBean on the event bus, so the fragment reloads. App bar state
 * changes are broadcast too, letting the fragment allow pull-to-refresh only while the header is
 * fully expanded. The post button opens the new-post screen for a logged-in user who is not
 * frozen.
 */
package com.garneto.app1.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.circle.model.api.CircleApi;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;
import com.garneto.app1.circle.model.entity.CircleSortBean;
import com.garneto.app1.circle.ui.widget.AppBarStateChangeListener;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.CommunityHttpApi;
import com.garneto.app1.information.ui.community.view.CommunityNewActivity;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 */
public class CircleDetailActivity extends BaseActivity {

    private ImageView ivCircleBg;
    private CommonTitleBar commonTitleBar;
    private ImageView ivCircleLogo;
    private TextView tvCircleName;
    private TextView tvCircleDesc;
    private ImageView shPost;
    /**
     * Starts as an empty bean with id 0 and is replaced by the server copy in getCircleInfo; a
     * sort broadcast sent before that carries id 0.
     */
    private CircleHotItemBean circleBean = new CircleHotItemBean();

    private Selector selector;
    private TextView tvSort;
    private LinearLayout llSort;

    /**
     * Uses the Constants.RecommendStatus codes; the selector changes it and every sort broadcast
     * includes it.
     */
    private String recommendStatus = "0";//全部
    /**
     * Uses the Constants.Sort codes; it starts at post time and the sort button toggles it.
     */
    private String sort = "1";//1/发帖时间

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private AppBarLayout appBarLayout;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private Toolbar toolbar;

    private TextView tvTitle;
    /**
     * Stays false until judgeUserFreeze answers, and also if that call fails, so posting is
     * allowed in the meantime.
     */
    private boolean hasFrozen = false;//用户是否被冻结

    /**
     * Puts the id in the "circle_id" extra that initData reads back.
     */
    public static void launch(Context context, long circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    //添加到fragment中
    private void addCircleFragment() {
        // Called only after circle info has loaded, so the fragment gets the real circle id
        // together with the current filter and sort.
        ViewPager viewPager = findViewById(R.id.viewPager);

        ArrayList<String> categoryList = new ArrayList<>();
        // One empty title for the single page.
        categoryList.add("");
        CircleDetailFragment fragment = CircleDetailFragment.newInstance(new CircleSortBean(circleBean.id, recommendStatus, sort));
        fragments.add(fragment);
        BaseFragmentStateAdapter mFragmentStateAdapter = new BaseFragmentStateAdapter(this.getSupportFragmentManager(), fragments, categoryList);
        viewPager.setAdapter(mFragmentStateAdapter);
        // Keeps every page alive; with one page the limit is 1.
        viewPager.setOffscreenPageLimit(fragments.size());

    }

    //获取圈子信息
    private void getCircleInfo(long circleId) {
        CircleApi circleApi = new CircleApi();
        // On success the header is filled and the list page is created; on failure only a toast
        // appears, so no list is added.
        circleApi.getCircleInfo(circleId, new LifecycleCallback<CircleHotItemBean>(this) {
            @Override
            public void onSuccess(CircleHotItemBean data) {
                circleBean = data;
                initCircleData();
                addCircleFragment();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                showToastMsgShort(msg);
            }
        });
        //用户是否被冻结
        CommunityHttpApi communityHttpApi = new CommunityHttpApi();
        // Runs alongside the info request; its result is read only when the post button is tapped.
        communityHttpApi.judgeUserFreeze(new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                hasFrozen = data;
            }

            @Override
            public void onFailed(int errorCode, String msg) {
            }
        });
    }

    private void initBottomLayout() {
        // Inflates the bottom bar holding the publish button; shPost must exist before bindEvent
        // attaches its listener.
        View view = LayoutInflater.from(this).inflate(R.layout.b_y, null);
        shPost = view.findViewById(R.id.iv_publish);
        bottomLayout.addView(view);
    }

    private void initCircleData() {
        // Runs after circleBean is replaced. The publish button is revealed only here, once the
        // bean holds the id, name and icon that posting passes on.
        ImgLoadUtil.loadImageWithPlaceholder(this, circleBean.backgroundMap, ivCircleBg, R.drawable.k_5o);
        ivCircleLogo.setImageResource(R.drawable.e_mf);
        tvCircleName.setText(circleBean.circleName);
        tvTitle.setText(circleBean.circleName);
        tvTitle.getPaint().setFakeBoldText(true);
        tvCircleDesc.setText(circleBean.circleBriefIntroduction);

        shPost.setVisibility(View.VISIBLE);
    }


    private void initTopLayout() {
        ivCircleBg = findViewById(R.id.ivCircleBg);
        commonTitleBar = findViewById(R.id.commonTitleBar);
        ivCircleLogo = findViewById(R.id.ivCircleLogo);
        tvCircleName = findViewById(R.id.tvCircleName);
        tvCircleDesc = findViewById(R.id.tvCircleDesc);
    }

    private void refreshData() {
        // Sets the label to match the new sort, then broadcasts the full bean so
        // CircleDetailFragment copies it and refreshes.
        if ("1".equals(sort)) {
            tvSort.setText(getString(R.string.o_4));
        } else {
            tvSort.setText(getString(R.string.o_3));
        }
        LiveEventBus.get("KEY_COMMUNITY_CIRCLE_SORT", CircleSortBean.class)
                .post(new CircleSortBean(circleBean.id, recommendStatus, sort));
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        commonTitleBar.setListener((v, action, extra) -> finish());

        llSort.setOnClickListener(view -> {
            // Selected means reply time "0" and unselected means post time "1"; the first tap
            // selects the button and switches to "0".
            llSort.setSelected(!llSort.isSelected());
            if (llSort.isSelected()) {
                sort = "0";
            } else {
                sort = "1";
            }
            refreshData();
        });

        selector.setOnItemClickListener(position -> {
            // Position 0 is all ("0"); every other position is featured ("1").
            if (position == 0) {
                recommendStatus = "0";
            } else {
                recommendStatus = "1";
            }
            refreshData();
        });

        selector.setOnItemReClickListener(position -> {
            // Tapping the tab that is already selected asks the fragment to scroll to the top and
            // refresh.
            LiveEventBus.get("KEY_CIRCLE_TAB_SELECT_EVENT", Integer.class).post(position);
        });

        shPost.setOnClickListener(view -> {
            // Guests are sent to login, a frozen user gets a toast, and anyone else opens the
            // new-post screen for this circle.
            if (LoginManager.getUserInfo() == null) {
                NavigateToDetailUtil.toLogin(this);
                return;
            }
            if (hasFrozen) {
                showToastMsgShort(getString(R.string.o_6));
            } else {
                CommunityNewActivity.start(this, circleBean.id, circleBean.circleName, circleBean.icon);
            }
        });

        VibratorManager.INSTANCE.hookView(shPost);

        // Captured once and reapplied on every offset change.
        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();

        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            // i is the offset and is negative while scrolling up; with a 400 px top layout the
            // threshold is -200.
            if (i <= -topLayout.getHeight() / 2) {
                collapsingToolbarLayout.setTitle(" ");
            } else {
                collapsingToolbarLayout.setTitle(" ");
            }
            toolbar.setLayoutParams(layoutParams);
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only EXPANDED and COLLAPSED are broadcast, and the fragment enables
                // pull-to-refresh only on EXPANDED. The intermediate state is not broadcast, so
                // the fragment keeps its last setting.
                if (state == State.EXPANDED) {
                    toolbar.setVisibility(View.GONE);
                    commonTitleBar.setStatusBarMode(1);
                    LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", State.class).post(State.EXPANDED);
                } else if (state == State.COLLAPSED) {//折叠状态
                    toolbar.setVisibility(View.VISIBLE);
                    commonTitleBar.setStatusBarMode(0);
                    LiveEventBus.get("KEY_CIRCLE_ACTIVITY_APP_BAR_STATE", State.class).post(State.COLLAPSED);
                } else {//中间状态
                    toolbar.setVisibility(View.GONE);
                    commonTitleBar.setStatusBarMode(1);
                }
            }
        });

        setSupportActionBar(toolbar);
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_w;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Falls back to -1 when the extra is missing, and that value is still sent to
            // getCircleInfo.
            long circleId = getIntent().getLongExtra("circle_id", -1);
            getCircleInfo(circleId);
        }
        // Listeners are bound only after the requests start; they dereference the fields found in
        // initView, so that lookup must already have run.
        bindEvent();
    }

    @Override
    protected void initView() {
        selector = findViewById(R.id.selectorLayout);
        tvSort = findViewById(R.id.tvSort);
        llSort = findViewById(R.id.llSort);

        List<String> strings = new ArrayList<>();
        // Positions 0 and 1 match the two recommend filters handled in bindEvent.
        strings.add(getString(R.string.o_f));
        strings.add(getString(R.string.o_o));
        selector.setItems(strings);
        // Preselects position 0 to match the initial recommendStatus "0".
        selector.setSelectItemNoAction(0);
        // The initial label matches sort "1", the same text refreshData sets for that code.
        tvSort.setText(getString(R.string.o_4));

        tvTitle = findViewById(R.id.tvTitle);

        topLayout = findViewById(R.id.topLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
        initTopLayout();
        initBottomLayout();

        appBarLayout = findViewById(R.id.appBarLayout);
        collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        toolbar = findViewById(R.id.toolbar);

        VibratorManager.INSTANCE.hookView(selector);
    }


}
