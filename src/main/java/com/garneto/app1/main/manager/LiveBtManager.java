/*
 * Shows a betting score strip for a live-room match and opens a tabbed odds panel when the strip
 * is tapped. It also shows a one-time winnings dialog when a bet result arrives. init stores the
 * activity, view model, room parameters and the two host views, requests the bet list and result,
 * then registers event-bus and view-model observers. Each successful bet-list result rebinds the
 * strip through bindMatchView. The first tap on the strip inflates the panel into the content
 * frame: findRateViews looks up its views, setupTabs builds one BtWRateFragment page per bet type,
 * and bindClickListeners wires the buttons. Event-bus pushes either refetch data through the view
 * model or write new money totals straight into the strip views.
 */
package com.garneto.app1.main.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.constant.LiveConstant;
import com.garneto.app1.baselib.data.live.data.entity.BtInfo;
import com.garneto.app1.baselib.data.live.data.entity.BtResultGiftData;
import com.garneto.app1.baselib.utils.DebugUtils;
import com.garneto.app1.baselib.utils.utils.MainStrUtil;
import com.garneto.app1.baselib.web.WebActivity;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.launcher.entity.LiveRoomParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.liveroom.vm.PCLiveVM;
import com.garneto.app1.main.ui.dialog.LiveBtResultDialog;
import com.garneto.app1.main.ui.fragment.BtWRateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间内投注玩法比分
 */
public class LiveBtManager {
    /**
     * Null until init succeeds and reset to null by release; later callbacks check it before
     * touching the activity.
     */
    private BaseActivity activity;
    private PCLiveVM viewModel;
    private LiveRoomParams roomParams;
    private LinearLayout container;
    private FrameLayout contentContainer;

    private View matchView;
    /**
     * Set only once the delayed attach has added the strip to the container; live money updates
     * are ignored until then.
     */
    private boolean matchShown = false;
    /**
     * The strip's money and prompt views, looked up again on every bind so event-bus updates write
     * into the current strip.
     */
    private TextView leftMoney;
    private TextView rightMoney;
    private TextView promptText;
    private View rateView;

    private ImageView backButton;
    private ImageView shareButton;
    private TextView leftTab;
    private TextView centerTab;
    private TextView rightTab;
    private ViewPager viewPager;
    private FrameLayout leftContainer;
    private FrameLayout centerContainer;
    private FrameLayout rightContainer;

    /**
     * Parallel lists where the same index gives a tab's title and its page. setupTabs appends to
     * them on the first panel inflation.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    private void observeViewModel() {
        //直播玩法列表
        viewModel.btInfoListResult.observe(activity, new Observer<LiveDataResult<List<BtInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<BtInfo>> result) {
                // A failed load leaves whatever strip is already shown unchanged.
                if (!result.isSucceeded()) {
                    return;
                }
                final List<BtInfo> data = result.getData();
                //绑定比分界面
                bindMatchView(activity, roomParams, data);
            }
        });
        //玩法结果弹窗
        viewModel.btResultResult.observe(activity, new Observer<LiveDataResult<BtResultGiftData>>() {
            @Override
            public void onChanged(LiveDataResult<BtResultGiftData> result) {
                if (!result.isSucceeded()) {
                    return;
                }
                final BtResultGiftData data = result.getData();
                //没有彩金
                if (data == null) {
                    return;
                }
                // Dialog only when the user earned more than zero.
                if (data.getUserEarnsAllQZ() <= 0) {
                    return;
                }
                if (LoginManager.getUserInfo() == null) {
                    return;
                }
                if (roomParams == null) {
                    return;
                }
                // Per-user, per-room, per-result key, so the same result is shown at most once for
                // this user in this room.
                final String key = data.getId() + roomParams.getRoomId() + String.valueOf(LoginManager.getUid2());
                //已经弹过
                if (SpUtil.getBoolean(key)) {
                    return;
                }
                //弹窗
                showResultDialog(data);
                //标记已经弹过
                SpUtil.putBoolean(key, true);
            }
        });
    }

    private void onLeftTabClick(final View view) {
        // Tab indexes match ViewPager page positions: left 0, center 1, right 2.
        selectTab(leftTab, 0);
    }

    private void onCenterTabClick(final View view) {
        selectTab(centerTab, 1);
    }

    private void onRightTabClick(final View view) {
        selectTab(rightTab, 2);
    }

    private void selectTab(final TextView target, final int index) {
        leftTab.setSelected(false);
        centerTab.setSelected(false);
        rightTab.setSelected(false);
        target.setSelected(true);
        // A tab with no page behind it only changes highlight; the pager stays where it is.
        if (index < fragments.size()) {
            viewPager.setCurrentItem(index);
        }
    }

    private void inflateRateView(final ViewGroup container, final List<BtInfo> data) {
        try {
            // Inflated without a parent, so the layout params come from the addView call below.
            rateView = View.inflate(activity, R.layout.y_w, null);
            container.addView(rateView);
            findRateViews(data);
            // If any lookup above throws, the exception is printed and the listeners are left
            // unbound.
            bindClickListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this::onBackClick);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View view) {
                String domain;
                // Picks the help-page host from the build environment checks, with a fixed
                // production host as the last branch.
                if (DebugUtils.isDev()) {
                    domain = "https://dev." + StringChartEncrypt.dd;
                } else if (DebugUtils.isTest()) {
                    domain = "https://test." + StringChartEncrypt.dd;
                } else if (DebugUtils.isBeta()) {
                    domain = "https://beta." + StringChartEncrypt.dd;
                } else {
                    domain = "https://sports.example";
                }
                // The current-time query parameter makes each opened URL different.
                WebActivity.start(view.getContext(), domain + StringChartEncrypt.gs + "-help.html?t=" + System.currentTimeMillis(), "", true, 1);
            }
        });
        leftTab.setOnClickListener(this::onLeftTabClick);
        centerTab.setOnClickListener(this::onCenterTabClick);
        rightTab.setOnClickListener(this::onRightTabClick);
    }

    private void findRateViews(final List<BtInfo> data) {
        backButton = rateView.findViewById(R.id.iv_bt_match_back);
        shareButton = rateView.findViewById(R.id.iv_bt_content_title_right);
        final TextView title = rateView.findViewById(R.id.tv_jc_title);
        title.setText(StringChartEncrypt.getJCai());
        leftTab = rateView.findViewById(R.id.tv_bt_content_left);
        centerTab = rateView.findViewById(R.id.tv_bt_content_center);
        rightTab = rateView.findViewById(R.id.tv_bt_content_right);
        viewPager = rateView.findViewById(R.id.vp_live_bt_content_container);
        leftContainer = rateView.findViewById(R.id.fl_bt_left_container);
        centerContainer = rateView.findViewById(R.id.fl_bt_center_container);
        rightContainer = rateView.findViewById(R.id.fl_bt_right_container);
        // Preset label; setupTabs overwrites all three tab texts from the bet types it finds.
        rightTab.setText(StringChartEncrypt.by_size);
        leftTab.setSelected(true);
        setupTabs(data);
    }

    private void bindMatchView(final Activity activity, final LiveRoomParams roomParams, final List<BtInfo> data) {
        if (activity == null) {
            return;
        }
        if (roomParams == null) {
            return;
        }
        if (container == null || contentContainer == null) {
            return;
        }
        // Only the first entry drives the strip. Without one, the strip and panel are hidden but
        // kept, so a later list can show them again.
        if (data == null || data.isEmpty() || data.get(0) == null) {
            hideRateView();
            try {
                if (matchView != null) {
                    matchView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        BtInfo btInfo = data.get(0);
        // The strip is inflated once and attached 500 ms later at the top of the container. Until
        // then matchShown stays false.
        if (matchView == null) {
            matchView = View.inflate(activity, R.layout.y_m, null);
            container.postDelayed(this::attachMatchView, 500);
        }
        matchView.setVisibility(View.VISIBLE);
        final ImageView leftTeamIcon = matchView.findViewById(R.id.iv_bt_left_team_icon);
        final TextView leftTeamName = matchView.findViewById(R.id.tv_bt_left_team_name);
        leftMoney = matchView.findViewById(R.id.tv_bt_left_num);
        final ImageView rightTeamIcon = matchView.findViewById(R.id.iv_bt_right_team_icon);
        final TextView rightTeamName = matchView.findViewById(R.id.tv_bt_right_team_name);
        rightMoney = matchView.findViewById(R.id.tv_bt_right_num);
        promptText = matchView.findViewById(R.id.tv_bt_num_prompt);
        // Placeholder count, replaced a few lines below by the game count from the data.
        promptText.setText("参与" + StringChartEncrypt.getJCai() + "268人");
        ImgLoadUtil.loadImageWithMipmapPlaceholder(activity, btInfo.getHostLogo(), leftTeamIcon);
        leftTeamName.setText(btInfo.getHostTeamName());
        // Totals are divided by 100 using integer division before formatting; for example, 12345
        // shows as the formatted value of 123.
        leftMoney.setText(MainStrUtil.formatCount(btInfo.getTotalLeftMoney() / 100));

        ImgLoadUtil.loadImageWithMipmapPlaceholder(activity, btInfo.getGuestLogo(), rightTeamIcon);
        rightTeamName.setText(btInfo.getGuestTeamName());
        rightMoney.setText(MainStrUtil.formatCount(btInfo.getTotalRightMoney() / 100));
        promptText.setText(("参与" + StringChartEncrypt.getJCai()).concat(String.valueOf(btInfo.getGameCount())).concat("人"));
        // Status 2 highlights the right total and status 3 the left. Any other status keeps the
        // highlight from the previous bind.
        if (btInfo.getStatus() == 2) {
            leftMoney.setSelected(false);
            rightMoney.setSelected(true);
        } else if (btInfo.getStatus() == 3) {
            leftMoney.setSelected(true);
            rightMoney.setSelected(false);
        }
        //比例设置
        updateMoneyWeights(leftMoney, rightMoney, btInfo.getTotalLeftMoney(), btInfo.getTotalRightMoney());
        /**
         * 显示玩法列表
         */
        matchView.setOnClickListener(view -> onMatchViewClick(data, view));
    }

    private void setupTabs(final List<BtInfo> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (roomParams == null) {
            return;
        }
        // Unknown types add nothing. Repeated types add extra pages, and pages past index 2 share
        // the right tab.
        for (final BtInfo btInfo : data) {
            switch (btInfo.getType()) {
                case 1:
                    tabTitles.add("按胜负");
                    fragments.add(BtWRateFragment.newInstance(1, roomParams.getRoomId(), roomParams.getMatchId() + ""));
                    break;
                case 2:
                    tabTitles.add(LiveConstant.singleDoubleText);
                    fragments.add(BtWRateFragment.newInstance(2, roomParams.getRoomId(), roomParams.getMatchId() + ""));
                    break;
                case 3:
                    tabTitles.add(StringChartEncrypt.by_size);
                    fragments.add(BtWRateFragment.newInstance(3, roomParams.getRoomId(), roomParams.getMatchId() + ""));
                    break;
                default:
                    break;
            }
        }
        if (tabTitles.isEmpty()) {
            return;
        }
        if (fragments.isEmpty()) {
            return;
        }
        // The tabs and pager are set up only when every title has a page.
        if (tabTitles.size() != fragments.size()) {
            return;
        }
        leftTab.setText(tabTitles.get(0));
        // Tab containers without a page stay in their default visibility, so with one bet type
        // only the left tab appears.
        leftContainer.setVisibility(View.VISIBLE);
        if (tabTitles.size() > 1) {
            centerTab.setText(tabTitles.get(1));
            centerContainer.setVisibility(View.VISIBLE);
        }
        if (tabTitles.size() > 2) {
            rightTab.setText(tabTitles.get(2));
            rightContainer.setVisibility(View.VISIBLE);
        }
        final CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(activity.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(final int position) {
                // Keeps the tab highlight in step with swipes; positions 2 and above map to the
                // right tab.
                selectTab(position == 0 ? leftTab : position == 1 ? centerTab : rightTab, position);
            }
        });
        // Keeps every page alive, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void showRateView() {
        try {
            if (rateView != null) {
                rateView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideRateView() {
        try {
            if (rateView != null) {
                rateView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachMatchView() {
        // Index 0 puts the strip above the container's other children.
        container.addView(matchView, 0);
        matchShown = true;
    }

    private void onMatchViewClick(final List data, final View view) {
        // The content frame is checked for children to build the panel only once. Later taps just
        // make it visible again.
        if (contentContainer.getChildCount() == 0) {
            inflateRateView(contentContainer, data);
        }
        showRateView();
    }

    private void onBackClick(final View view) {
        hideRateView();
    }

    /**
     * 控制大小，按比例决定我方，对方的宽度
     */
    public static void updateMoneyWeights(final TextView leftTextView, final TextView rightTextView, final long leftMoney, final long rightMoney) {
        // Both weights start as each side's share of the total. When both totals are zero, the
        // sides are split evenly at 1:1.
        float leftWeight, rightWeight;
        if (leftMoney == 0 && rightMoney == 0) {
            leftWeight = rightWeight = 1.0f;
        } else {
            // The long sum is converted to float before dividing, so shares are fractional.
            float total = leftMoney + rightMoney;
            leftWeight = leftMoney / total;
            rightWeight = rightMoney / total;
            // Either side's share is clamped to a minimum of about 0.1538, and the other side gets
            // the rest. For example, 100 against 900 gives 0.1 and 0.9, which are replaced by
            // 0.153846153 and 0.846153846.
            if (leftWeight < 0.153846153f) {
                leftWeight = 0.153846153f;
                rightWeight = 0.846153846f;
            } else if (rightWeight < 0.153846153f) {
                leftWeight = 0.846153846f;
                rightWeight = 0.153846153f;
            }
        }
        // The cast requires both views to sit directly in a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams leftTextViewWeightParams = (LinearLayout.LayoutParams) leftTextView.getLayoutParams();
        leftTextViewWeightParams.weight = leftWeight;
        LinearLayout.LayoutParams rightTextViewWeightParams = (LinearLayout.LayoutParams) rightTextView.getLayoutParams();
        rightTextViewWeightParams.weight = rightWeight;
        leftTextView.setLayoutParams(leftTextViewWeightParams);
        rightTextView.setLayoutParams(rightTextViewWeightParams);
    }

    private void showResultDialog(final BtResultGiftData data) {
        // After release, results still pass the observer checks but no dialog is shown.
        if (activity == null) {
            return;
        }
        LiveBtResultDialog btResultDialog = new LiveBtResultDialog();
        btResultDialog.setBtResultGiftData(data).showDialog(activity.getSupportFragmentManager());
    }

    private void observeLiveEvents() {
        if (activity == null) {
            return;
        }
        /**
         * 刷新投注列表详情
         */
        LiveEventBus.get("KEY_MAIN_BT_STATUS_CHANGE", Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                // Refetching the bet list triggers the list observer, which rebinds the strip.
                if (viewModel == null || roomParams == null || contentContainer == null) {
                    return;
                }
                viewModel.getLiveBtInfoList(roomParams.getRoomId(), roomParams.getMatchId() + "");
            }
        });
        /**
         * 刷新赔率
         */
        LiveEventBus.get("KEY_MAIN_BT_INFO", BtInfo.class).observe(activity, new Observer<BtInfo>() {
            @Override public void onChanged(BtInfo btInfo) {
                // Skipped until the strip is attached, so the money and prompt fields are set by
                // the time this runs.
                if (btInfo == null || !matchShown) {
                    return;
                }
                // Same divide-by-100 display and raw-total weighting as bindMatchView. The status
                // highlight is not touched here.
                leftMoney.setText(MainStrUtil.formatCount(btInfo.getTotalLeftMoney()/100));
                rightMoney.setText(MainStrUtil.formatCount(btInfo.getTotalRightMoney()/100));
                //更新人数
                promptText.setText(("参与" + StringChartEncrypt.getJCai()).concat(String.valueOf(btInfo.getGameCount())).concat("人"));
                updateMoneyWeights(leftMoney, rightMoney, btInfo.getTotalLeftMoney(), btInfo.getTotalRightMoney());
            }
        });

        /**
         * 玩法结果
         */
        LiveEventBus.get("KEY_MAIN_BT_RESULT", Boolean.class).observe(activity, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                if (viewModel == null || roomParams == null) {
                    return;
                }
                // The response goes to the result observer, which decides whether to show the
                // dialog.
                viewModel.getLiveBtResult(roomParams.getRoomId());
            }
        });
    }

    /**
     * Drops the activity and view model so later callbacks return early. View references and the
     * lifecycle-bound observers are left as they are.
     */
    public void release() {
        activity = null;
        viewModel = null;
    }

    /**
     * Must run before anything else; any null argument leaves the manager inert with no requests
     * and no observers. The two requests are sent before the observers register.
     */
    public void init(BaseActivity activity, PCLiveVM viewModel, LiveRoomParams roomParams, LinearLayout container, FrameLayout frameLayout){
        if (activity == null) {
            return;
        }
        if (viewModel == null) {
            return;
        }
        if (roomParams == null) {
            return;
        }
        if (container == null || frameLayout == null) {
            return;
        }
        this.activity = activity;
        this.viewModel = viewModel;

        this.roomParams = roomParams;
        this.container = container;
        this.contentContainer = frameLayout;
        viewModel.getLiveBtInfoList(roomParams.getRoomId(), roomParams.getMatchId() + "");
        this.viewModel.getLiveBtResult(roomParams.getRoomId());
        observeLiveEvents();
        observeViewModel();
    }
}
