/*
 * Base for the home match-list fragments. It holds the shared placeholder view, wires the
 * placeholder's error-retry tap to retryLoad, supplies the refresh footer and opens a match screen
 * for a chosen match. Subclasses pass each request's Disposable to add, and onDestroyView clears
 * them all, so work started while a view exists ends with that view. Subclasses also supply the
 * RecyclerView that scrollToPosition uses.
 */
package com.garneto.app1.main.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.smartrefresh.CustomClassicsFooter;
import com.garneto.app1.main.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseLiveFragment extends BaseRefreshFragment {

    protected PlaceholderView placeholder;

    /**
     * Clear rather than dispose keeps the container usable, so requests added after the view is
     * recreated are still tracked.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        mDisposables.add(disposable);
    }

    @Override
    protected void bindEvent() {
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
    }

    public void detachView() {
        mDisposables.clear();
    }

    @Override
    protected RefreshFooter getRefreshFooter() {
        return new CustomClassicsFooter(getActivity());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findView(R.id.placeholder);
    }

    @Override
    protected void processClick(View view) {

    }

    public void retryLoad() {

    }

    protected void scrollToPosition(int position) {
        // The shown subclasses only set their RecyclerView in initView, so before that the scroll
        // is skipped.
        if (getRecyclerView() != null) {
            getRecyclerView().smoothScrollToPosition(position);
        }

    }

    protected abstract RecyclerView getRecyclerView();

    public void setPageErrorRetryListener(View.OnClickListener listener) {
        this.placeholder.setPageErrorRetryListener(listener);
    }

    public void onDestroyView() {
        super.onDestroyView();
        detachView();
    }

    public void startHotMatchActivity(long matchId, int sportId) {
        // The id is narrowed to int, so only ids within int range reach the router unchanged.
        RouterIntent.openMatchActivity(this.getContext(), (int)matchId, sportId);
    }
}
