/*
 * Turns the record list into one tab of a parent zone page, using the same LiveEventBus channels
 * as the dynamic-list tab. The parent's refresh-start post reloads this tab. The tab posts its
 * index when load-more starts, when a refresh ends and when load-more ends. Its own
 * pull-to-refresh is off, and under a non-default skin the content and placeholder get fixed
 * colors.
 */
package com.garneto.app1.information.ui.personal.view.anchor;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.skin.SkinUpdateManager;

@Route(path = "/LIVEzone/AnchorRecordFragment")
public class AnchorRecordLiveFragment extends AnchorRecordFragment {


    /**
     * Reuses AnchorRecordFragment.getBundle so initVM finds the params under its usual key.
     */
    public static AnchorRecordLiveFragment newInstance(AnchorZoneParams params){
        AnchorRecordLiveFragment fragment = new AnchorRecordLiveFragment();
        Bundle args = AnchorRecordFragment.getBundle(params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // The parent zone page triggers a refresh for all of its tabs
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(),
                Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                onRefreshData();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            // Failures in this block are only logged. Refresh is driven by the parent, and the
            // placeholder wraps its content with dp_40 of extra top padding.
            enableRefresh(false);
            recyclerView.setPadding(0, 0, 0, 0);

            ViewGroup.LayoutParams layoutParams = getPlaceholderView().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(layoutParams);

            int paddingtop = (int) getResources().getDimension(R.dimen.dp_40);

            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(),
                    getPlaceholderView().getPaddingTop() + paddingtop,
                    getPlaceholderView().getPaddingRight(),
                    getPlaceholderView().getPaddingBottom());

            if (!SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                // Under a non-default skin, both the content layout and the placeholder background
                // get fixed colors.
                findView(R.id.layout_content).setBackgroundColor(0xffffffff);
                getPlaceholderView().setBgColor(mContext.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLoadMoreData() {
        // Posts the index before the presenter starts loading, so the parent sees the start first.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(),
                Integer.class).post(params.getIndex());
        super.onLoadMoreData();
    }


    @Override
    protected void onRefreshFinish() {
        super.onRefreshFinish();
        // Posted after the base hook; the base class calls this from the refresh observer even
        // when the result is null.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(),
                Integer.class).post(params.getIndex());
    }

    @Override
    protected void onloadMorefinish() {
        super.onloadMorefinish();
        // Posted after the base hook, with the same tab index as the other channels.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(),
                Integer.class).post(params.getIndex());
    }
}
