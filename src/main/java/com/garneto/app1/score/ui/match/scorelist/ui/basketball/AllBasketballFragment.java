/*
 * Tab of the basketball score list whose status comes from its "index" argument: 0 gives status 0
 * and any other index gives 5. A network response is merged into the shared BasketballDataManager
 * and turned into display rows on a worker thread, then shown on the UI thread with the page
 * loader hidden. The inherited isResume flag follows onResume and onPause, so base-class refresh
 * requests reach only the tab in front.
 */
package com.garneto.app1.score.ui.match.scorelist.ui.basketball;

import android.os.Bundle;

import androidx.annotation.MainThread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.data.response.MatchScheduleTodayResponse;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.scorelist.vm.RefreshType;

import java.util.List;

public class AllBasketballFragment extends BaseBasketballFragment {
    int index = 0;

    @Override
    public int getStatus() {
        Bundle args = getArguments();
        // Falls back to the field when no arguments are set; for example newInstance(3) gives 3
        // here, so the status is 5.
        int currentIndex = args != null ? args.getInt("index", index) : index;
        return currentIndex == 0 ? 0 : 5;
    }

    /**
     * Status 5 always counts as hot; any other status counts as hot only when the inherited
     * floatingType is 2 and no league filter is asked for.
     */
    public boolean getHttpStatusIsHot() {
        if (getStatus() == 5) {
            return true;
        } else {
            return (floatingType == 2 && !isNeedLeagueFilter);
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }


    public static AllBasketballFragment newInstance(int index) {
        AllBasketballFragment fragment = new AllBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        // getStatus prefers the "index" argument, so a fragment recreated by the system, which
        // gets only its arguments, keeps its tab even though this field starts again at 0.
        fragment.index = index;
        return fragment;
    }

    public static AllBasketballFragment newInstance(int index, boolean isNeedLeagueFilter) {
        AllBasketballFragment fragment = new AllBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putBoolean("isNeedLeagueFilter", isNeedLeagueFilter);
        fragment.setArguments(bundle);
        fragment.index = index;
        return fragment;
    }

    /**
     * 带有联赛id
     */
    public static AllBasketballFragment newInstance(int index, int leagueId) {
        AllBasketballFragment fragment = new AllBasketballFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("league_id", leagueId);
        fragment.setArguments(bundle);
        fragment.index = index;
        // The league id goes both into the arguments and into the inherited field.
        fragment.leagueId = leagueId;
        return fragment;
    }

    @Override
    protected void handlerNetResult(MatchScheduleTodayResponse response, final RefreshType refreshType) {
        RxJavaUtils.execute(new RxAsyncTask<MatchScheduleTodayResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInThread(MatchScheduleTodayResponse response) {
                // The update must run before getAllDataList, which builds rows from the merged
                // data; both calls run off the main thread, so getStatus and getHttpStatusIsHot
                // are read there too.
                BasketballDataManager.getInstance().updateAllData(response, refreshType);
                return BasketballDataManager.getInstance().getAllDataList(AllBasketballFragment.this.getStatus(),
                        AllBasketballFragment.this.getHttpStatusIsHot());
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> data) {
                AllBasketballFragment.this.hidePageLoading();
                AllBasketballFragment.this.showDataList(data, refreshType);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The base class's data refresh observer reads this flag and scrolls or refreshes only
        // while it is true.
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @MainThread
    @Override
    protected void showDataList(List<MultiItemEntity> newData, RefreshType refreshType) {
        super.showDataList(newData, refreshType);
    }
}
