/*
 * Shows a two-tab screen, recharge records and spending records, in a pager that does not swipe,
 * with the tabs drawn by a SlidingTabLayout. goActivity puts the starting tab index and a
 * chargeBack flag into the intent, and getIntentData reads them back into fields. initView must
 * run before initData and bindEvent, because both use the views it looks up. The recharge icon is
 * shown only when the channel allows recharge and the first tab is selected, and a tap on it
 * either opens the wallet or closes this screen, depending on chargeBack.
 */
package com.garneto.app1.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.common.base.CommonFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.common.widget.viewpager.NoScrollViewPager;
import com.garneto.app1.manager.ChannelInfoManager;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.widget.RechargeFragment;
import com.garneto.app1.user.widget.SpendFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/USER/RechargeConsumptionActivity")
public class RechargeConsumptionActivity extends SystemBarActivity {
    private ImageView ivBack;
    private ImageView ivRecharge;
    private SlidingTabLayout tabAttention;
    private NoScrollViewPager vpAttention;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab to show at start: 0 is the recharge tab and 1 is the spending tab, matching the order of
     * titles and fragments.
     */
    private int indexType;
    /**
     * When true, the recharge icon closes this screen instead of opening the wallet.
     */
    private boolean chargeBack;

    /**
     * Both extras use the same keys that getIntentData reads, so a key renamed here must be
     * renamed there as well.
     */
    public static void goActivity(Context context, boolean chargeBack, int indexType) {
        Intent intent = new Intent();
        intent.setClass(context, RechargeConsumptionActivity.class);
        intent.putExtra("indexType", indexType);
        intent.putExtra("chargeBack", chargeBack);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With chargeBack set, finishing returns the user to whatever screen opened this
                // one, rather than stacking a new wallet screen on top.
                if (!chargeBack) {
                    RouterIntent.openWallet(RechargeConsumptionActivity.this);
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        if (getIntent() != null) {
            // If the extras are missing, the defaults give the recharge tab with an icon that
            // opens the wallet.
            indexType = getIntent().getIntExtra("indexType", 0);
            chargeBack = getIntent().getBooleanExtra("chargeBack", false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_le;
    }

    @Override
    protected void initData() {
        // Titles and fragments are added in the same order, so tab i shows fragments[i]; a tab
        // added to one list must also be added to the other at the same index.
        titles.add("充值");
        titles.add("消费");
        fragments.add(new RechargeFragment());
        fragments.add(SpendFragment.newInstance(1));
        CommonFragmentStateAdapter fragmentStateAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpAttention.setAdapter(fragmentStateAdapter);
        tabAttention.setViewPager(vpAttention, titles);
        // The listener is registered after this call, so the starting tab does not run it. The
        // recharge icon's visibility is therefore set here for the starting tab.
        tabAttention.setCurrentTab(indexType);
        // Example: recharge allowed and indexType 1 gives GONE, because the icon belongs to the
        // recharge tab only.
        ivRecharge.setVisibility(ChannelInfoManager.INSTANCE.isShowRecharge() && indexType == 0 ? View.VISIBLE : View.GONE);
        tabAttention.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Runs on a change of tab only; tapping the tab that is already selected goes to
                // onTabReselect, which does nothing.
                VibratorManager.INSTANCE.vibrate();
                ivRecharge.setVisibility(ChannelInfoManager.INSTANCE.isShowRecharge() && position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    @Override
    protected void initView() {
        // The spacer view is given the height of the status bar, so the content below it is not
        // hidden under the system bar.
        View view = findView(R.id.statusView);
        int statsHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = statsHeight;
        view.setLayoutParams(layoutParams);
        ivBack = findViewById(R.id.iv_attention_back);
        ivRecharge = findViewById(R.id.iv_recharge);
        tabAttention = findViewById(R.id.x_tab_layout_attention);
        vpAttention = findViewById(R.id.vp_attention);
        // This visibility uses the channel flag alone; initData then narrows it by the starting
        // tab.
        ivRecharge.setVisibility(ChannelInfoManager.INSTANCE.isShowRecharge() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void processClick(View v) {

    }
}
