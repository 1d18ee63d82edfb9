/*
 * Turns the dynamic list into one tab of a parent zone page, with refresh and load-more
 * coordinated over LiveEventBus. Each channel name ends with the parent's hash code, so only tabs
 * of the same parent share a channel. The tab refreshes when the parent posts the refresh-start
 * key. It posts its own index on load-more start, refresh end and load-more end so the parent can
 * tell which tab finished. It also turns off its own pull-to-refresh, hides the floating button
 * and, under a non-default skin, recolors the list whenever the adapter's contents change.
 */
package com.garneto.app1.information.ui.personal.view.anchor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.AnchorZoneParams;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.List;

@Route(path = "/LIVEzone/AnchorDynamicFragment")
public class AnchorDynamicLIveFragment extends AnchorDynamicFragment {

    /**
     * Uses the parent's getBundle so the arguments have the same format the parent class reads;
     * setArguments has to happen here, before the fragment is attached.
     */
    public static AnchorDynamicLIveFragment newInstance(AnchorZoneParams params){
        AnchorDynamicLIveFragment fragment = new AnchorDynamicLIveFragment();
        Bundle args = AnchorDynamicFragment.getBundle(params);
        fragment.setArguments(args);
        return fragment;
    }


    // Tints the list background depending on whether it currently has items
    private void setRVBG(){
        // Both fields belong to the parent class, and the method does nothing while either is
        // null. Under the default skin it does nothing at all, so the theme's own background
        // stays.
        if (releaseAdapter != null && recyclerView != null) {
            List list = releaseAdapter.getData();
            if (!SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                // A non-empty list gets the first color; a null or empty list gets the second. For
                // example, a refresh that returns zero items fires onChanged, and the list
                // switches to the second color.
                if (list != null && list.size() > 0) {
                    recyclerView.setBackgroundColor(0xfff8faff);
                } else {
                    recyclerView.setBackgroundColor(0xffffffff);
                }
            }
        }
    }

    @Override
    protected void bindEvent() {
        // The parent's bindings run first; the additions below rely on the parent's fields such as
        // params, floatBt and releaseAdapter.
        super.bindEvent();
        // The parent zone page triggers a refresh for all of its tabs
        LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + params.getParentHashCode(),
                Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The posted Integer is ignored, so every tab of that parent reloads on each post.
                onRefreshData();
            }
        });

        if (floatBt != null) {
            // The floating button is not used when the list is embedded as a tab.
            floatBt.setVisibility(View.GONE);
        }

        if (releaseAdapter != null){
            // Every data-change callback is overridden, so any insert, remove, move or change
            // re-checks the background against the new item count.
            releaseAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    setRVBG();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    super.onItemRangeChanged(positionStart, itemCount);
                    setRVBG();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    setRVBG();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                    setRVBG();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    setRVBG();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    super.onItemRangeChanged(positionStart, itemCount, payload);
                    setRVBG();
                }

            });
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // Any failure while adjusting the views is only logged, so the fragment still shows with
        // its parent's layout.
        try {
            // Pull-to-refresh is off because refreshes arrive from the parent over the bus.
            enableRefresh(false);
            recyclerView.setPadding(0, 0, 0, 0);


            // The placeholder wraps its content and gains an extra dp_40 above its existing top
            // padding, so an empty or error state sits near the top of the tab.
            ViewGroup.LayoutParams layoutParams = getPlaceholderView().getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getPlaceholderView().setLayoutParams(layoutParams);

            int paddingtop = (int) getResources().getDimension(R.dimen.dp_40);

            getPlaceholderView().setPadding(getPlaceholderView().getPaddingLeft(),
                    getPlaceholderView().getPaddingTop() + paddingtop,
                    getPlaceholderView().getPaddingRight(),
                    getPlaceholderView().getPaddingBottom());

            // The same skin check as setRVBG; the placeholder's inner layout gets a fixed color
            // only under a non-default skin.
            if (!SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                getPlaceholderView().findViewById(R.id.placeholderLayout)
                        .setBackgroundColor(0xffffffff);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onLoadMoreData() {
        // Posts this tab's index before delegating, so the parent learns which tab started
        // loading.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + params.getParentHashCode(),
                Integer.class).post(params.getIndex());
        super.onLoadMoreData();
    }

    @Override
    protected void onPlayBtClick(BaseQuickAdapter adapter, View view, int position) {
        // A play-button tap is routed to the adapter's item-click listener, so it acts like
        // tapping the item; nothing happens when no listener is set.
        if (adapter != null) {
            if (adapter.getOnItemClickListener() != null){
                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
            }
        }
    }


    @Override
    protected void onRefreshData() {
        // Only delegates; the bus observer in bindEvent reaches the parent's refresh through this
        // override.
        super.onRefreshData();
    }

    @Override
    protected void onRefreshFinish() {
        super.onRefreshFinish();
        // Posted after super, so the parent's refresh handling has finished by the time the parent
        // hears of it.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + params.getParentHashCode(),
                Integer.class).post(params.getIndex());
    }

    @Override
    protected void onloadMorefinish() {
        super.onloadMorefinish();
        // Same order as onRefreshFinish, but on the load-more-end channel.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + params.getParentHashCode(),
                Integer.class).post(params.getIndex());
    }
}
