/*
 * Shows a portrait-locked screen with a close button and a fixed block of text about how expert
 * plan commissions are split. lunch opens it from either a Fragment or an Activity. initView
 * pushes the content area below a 44dp title bar plus the status bar, wires the close button and
 * fills the rule text view.
 */
package com.garneto.app1.material.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.SystemBarActivity;
import com.garneto.app1.common.statusbar.StatusBarUtil;
import com.garneto.app1.common.utils.ScreenUtils;
import com.garneto.app1.information.R;

/**
 *  专家资金规则
 */
public class MaterialSpecialRuleActivity extends SystemBarActivity {

    /**
     * Opens this screen from the given owner. A null owner, or one that is neither a Fragment nor
     * an Activity, does nothing.
     */
    public static void lunch(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            return;
        }
        if (lifecycleOwner instanceof Fragment) {
            Fragment parent = (Fragment) lifecycleOwner;
            // For a Fragment the intent takes the hosting activity as its context, but the start
            // call goes through the fragment itself.
            Intent intent = new Intent(parent.getActivity(), MaterialSpecialRuleActivity.class);
            parent.startActivity(intent);
        } else if (lifecycleOwner instanceof Activity) {
            Activity parent = (Activity) lifecycleOwner;
            Intent intent = new Intent(parent, MaterialSpecialRuleActivity.class);
            parent.startActivity(intent);
        }
    }

    @Override
    protected void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        // If locking the orientation throws, the error is printed and ignored, so the screen still
        // opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v_v;
    }

    @Override
    protected void initView() {
        try {
            // The top margin is the 44dp title bar converted to pixels plus the status bar height.
            // For example, 132px plus a 72px status bar gives 204px.
            int titleHeight = ScreenUtils.dipToPixelsInt(getContext(), 44.0F);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            View root_view = findView(R.id.root_view);
            // The cast assumes root_view's parent is a FrameLayout. Any exception here is caught,
            // and the view keeps its layout-defined margin.
            FrameLayout.LayoutParams lp01 = (FrameLayout.LayoutParams) root_view.getLayoutParams();
            lp01.topMargin = titleHeight + statusBarHeight;
            root_view.setLayoutParams(lp01);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is outside the try, so the layout must contain ivClose or the screen fails here.
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());

        TextView tv_tv_rule = (TextView) findView(R.id.tv_tv_rule);
        // The rule text is built at runtime by joining literal text with StringChartEncrypt.fh
        // (twice) and StringChartEncrypt.hong_d (once).
        String ruleDesc = ("·初级专家无法发布收费方案，用户不抽成；\n"
                + "·中级专家发布的收费方案用户可提成方案金额50%；\n"
                + "·高级专家发布的收费方案用户可提成方案金额60%;\n"
                + "·资深专家发布的收费方案用户可提成方案金额70%；\n"
                + "·媒体大咖、退役球员、专业彩民发布的收费方案用户可提成方案金额的70%。\n"
                + "注：(不中" + StringChartEncrypt.fh + "球钻的方案当" + StringChartEncrypt.hong_d + "时，"
                + "用户获得相应提成，黑单时用户支付的球钻" + StringChartEncrypt.fh + "到用户账户)");
        tv_tv_rule.setText(ruleDesc);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void processClick(View v) {

    }
}
