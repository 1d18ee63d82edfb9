/*
 * Provides the shared shell for analysis subpages: a pull-to-refresh layout, a placeholder, a
 * scroll container and a data-detail icon. initView looks these up and then fills the scroll
 * container with the subclass content. Subclasses read these fields only after calling
 * super.initView.
 */
package com.garneto.app1.score.ui.detail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.widget.Selector;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.score.R;

public abstract class BaseAnaSubFragment extends BaseRefreshFragment {
    protected View rootView;
    protected ImageView ivDataDetail;
    protected PlaceholderView placeholderView;
    protected SmartRefreshLayout smartRefreshLayout;
    protected NestedScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_ana_sub;
    }

    /**
     * A return value of 0 makes initView call initContentLayout, so the subclass can build its
     * content in code instead of inflating it.
     */
    protected abstract int getContentLayoutId();

    protected void initContentLayout(NestedScrollView container) {
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        placeholderView.setBackgroundResource(R.color.color_f3f3f3);
        return placeholderView;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh_layout);
        placeholderView = (PlaceholderView) findView(R.id.placeholder);
        scrollView = (NestedScrollView) findView(R.id.container);
        ivDataDetail = (ImageView) findView(R.id.iv_data_details);
        initRefreshView();
        // Load-more is turned off, so only pull-to-refresh is available.
        smartRefreshLayout.setEnableLoadMore_2(false);
        if (getContentLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getContentLayoutId(), scrollView, true);
        } else {
            initContentLayout(scrollView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hooks the detail icon again on every resume.
        VibratorManager.INSTANCE.hookView(ivDataDetail);
    }


    /**
     * Recolors the selector's second child with a color state list; if that child is not a
     * TextView, the exception is caught and printed.
     */
    protected void setSwitchItemColor(Selector selector){
        try {
            ((TextView)selector.getChildAt(1)).setTextColor(getContext().getResources().getColorStateList(R.drawable.switch_item_text_color));
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
