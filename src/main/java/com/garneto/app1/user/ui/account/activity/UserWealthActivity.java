/*
 * Shows the user's wealth pages in a ViewPager with tabs: an anchor tab only when LoginManager
 * reports a user anchor, and always a wallet tab. getIntentData reads the anchor from login state,
 * and initView relies on that value to choose the tabs. initView also sizes a status-bar spacer to
 * the real status bar height and colours it by the active skin. The back icon closes the page.
 */
package com.garneto.app1.user.ui.account.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garneto.app1.baselib.data.UserAnchor;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseFragmentStateAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.statusbar.StatusBarUtils;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.skin.SkinUpdateManager;
import com.garneto.app1.user.R;
import com.garneto.app1.user.ui.account.fragment.AnchorFragment;
import com.garneto.app1.user.ui.account.fragment.WalletFragment;

import java.util.ArrayList;

public class UserWealthActivity extends SystemBarActivity {

    private UserAnchor userAnchor;
    private ImageView ivBack;
    private SlidingTabLayout tabLayout;
    private ViewPager vpWealth;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void getIntentData() {
        super.getIntentData();


        // The value comes from login state, not from the Intent. A null value means the user is
        // not an anchor.
        userAnchor = LoginManager.getUserAnchor();
    }

    @Override
    public int getLayoutId() {
        return R.layout.k_vs;
    }

    @Override
    protected void initView() {

        View statusView = findView(R.id.statusView);
        int statusH = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // The spacer takes exactly the status bar's height, so the content below it starts under
        // the system bar.
        layoutParams.height = statusH;
        statusView.setLayoutParams(layoutParams);
        // The spacer gets one colour resource when the default skin is active and another for any
        // other skin.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            statusView.setBackgroundResource(R.color.color_181920);
        } else {
            statusView.setBackgroundResource(R.color.color_FFFFFF);
        }

        ivBack = (ImageView) findViewById(R.id.ivBack);
        tabLayout = (SlidingTabLayout) findViewById(R.id.wealth_tab_layout);
        vpWealth = (ViewPager) findViewById(R.id.vp_wealth);


        // The anchor tab is added first, so the wallet sits at index 1 for anchors and at index 0
        // otherwise.
        if (userAnchor != null) {
            titles.add(AppUtils.getString2(R.string.k_1s));
            fragments.add(AnchorFragment.newInstance());
        } else {
            // With only the wallet tab, the indicator is made transparent so no underline shows.
            tabLayout.setIndicatorColor(Color.TRANSPARENT);
        }
        titles.add(AppUtils.getString2(R.string.k_1b));
        // The wallet fragment receives true exactly when there is no user anchor.
        fragments.add(WalletFragment.newInstance(userAnchor == null));
        BaseFragmentStateAdapter fragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // ViewPager treats a limit below 1 as its default of 1, so one neighbouring page is still
        // kept.
        vpWealth.setOffscreenPageLimit(0);
        vpWealth.setAdapter(fragmentStateAdapter);
        // Titles are matched to pages by position, and both lists were filled in the same order
        // above.
        tabLayout.setViewPager(vpWealth, titles);
        // Opens on the first tab, which is the anchor tab for anchors and the wallet tab
        // otherwise.
        tabLayout.setCurrentTab(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A new tab selection vibrates, while a reselection does nothing.
                VibratorManager.INSTANCE.vibrate();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processClick(View view) {

    }
}
