/*
 * Hosts a screen with a title bar, a non-swipeable view pager and a bottom strip whose children
 * act as two tabs. Tapping a strip child, or title bar action 4 (which picks the second tab),
 * marks one child as selected and the other as not. Actions 1 and 2 close the screen. Tab taps
 * change only the children's selected state. initView selects the first tab.
 */
package com.garneto.app1.user.ui.account.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.garneto.app1.common.base.CommonFragmentAdapter;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.common.widget.CommonViewPager;
import com.garneto.app1.user.R;

import java.util.ArrayList;
import java.util.List;

public class PrivateMessageActivity extends SystemBarActivity {


    private CommonTitleBar commonTitleBar;
    private LinearLayout ll_bottom_tab;
    private CommonViewPager containerVp;

    private final List<Fragment> fragmentList = new ArrayList<>();

    // Selects the given tab of the two-tab bar and deselects the other one
    private void changeBottomTabSelect(int position) {
        ll_bottom_tab.getChildAt(position).setSelected(true);
        // Math.abs(position - 1) maps 0 to 1 and 1 to 0; a third child at index 2 would map to 1
        // and leave child 0 selected, so the strip must have exactly two children.
        ll_bottom_tab.getChildAt(Math.abs(position - 1)).setSelected(false);
    }

    private void initViewPager(List<Fragment> fragmentList) {
        containerVp.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragmentList));
        // An offscreen limit equal to the fragment count keeps every page alive once it has been
        // created; setCanScroll(false) turns off swiping, so pages change only from code.
        containerVp.setOffscreenPageLimit(fragmentList.size());
        containerVp.setCanScroll(false);
    }

    @Override
    protected void bindEvent() {
        commonTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 2 || action == 1) {
                    finish();
                } else if (action == 4) {
                    // Action 4 selects the second tab.
                    changeBottomTabSelect(1);
                }
            }
        });
        for (int i = 0; i < ll_bottom_tab.getChildCount(); i++) {
            // Copies the loop index into a fresh local so that each lambda captures its own value.
            int position = i;
            ll_bottom_tab.getChildAt(i).setOnClickListener(v -> changeBottomTabSelect(position));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.k_hi;
    }


    @Override
    protected void initImmersionBar() {
        // Overrides the base status bar setup with white status and navigation bars and dark
        // status bar text.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).navigationBarColor(R.color.white).init();
    }

    @Override
    protected void initView() {

        commonTitleBar = findViewById(R.id.commonTitleBar);
        containerVp = findViewById(R.id.vp_main_container);
        ll_bottom_tab = findViewById(R.id.ll_bottom_tab);


        // Called after ll_bottom_tab is looked up on the line above; it starts with the first tab
        // selected.
        changeBottomTabSelect(0);
    }

    @Override
    protected void initData() {
    }

}
