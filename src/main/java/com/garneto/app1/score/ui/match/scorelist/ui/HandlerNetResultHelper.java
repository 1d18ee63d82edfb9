/*
 * Merges each of four kinds of match-list network response into the fragment's adapter data and
 * then refreshes the list. Every overload follows the same two-step shape. doInThread takes the
 * list from fragment.getAdapter().getData(), lets the matching MergeDataUtil method update it, and
 * returns that same list. doInUIThread then receives the list and asks the fragment to redraw. No
 * state is kept between calls, so each response merges into whatever the adapter holds when its
 * task runs.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListExtendsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListOdsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListPeriodAndStatsResponse;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchListStaticInfoResponse;
import com.garneto.app1.score.ui.match.scorelist.vm.MergeDataUtil;

import java.util.List;

public class HandlerNetResultHelper {

    /**
     * Static-info response: the merge result is the adapter's own list, so the UI step only has to
     * notify, not swap in new data.
     */
    public static void handlerNetResult(BaseScoreListFragment fragment, MatchListStaticInfoResponse response) {
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchListStaticInfoResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInThread(MatchListStaticInfoResponse response) {
                List<MultiItemEntity> cloneDatas = fragment.getAdapter().getData();
                MergeDataUtil.mergeStaticInfoResponse(cloneDatas, response);
                return cloneDatas;
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> cloneDatas) {
                // The redraw is skipped when the adapter is gone or the list is empty, so merging
                // into an empty list never triggers a refresh.
                if (fragment.getAdapter() != null && cloneDatas.size() > 0) {
                    fragment.adapterNotifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Period and stats response, with the same flow as the static-info overload; only the merge
     * call differs.
     */
    public static void handlerNetResult(BaseScoreListFragment fragment, MatchListPeriodAndStatsResponse response) {
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchListPeriodAndStatsResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInThread(MatchListPeriodAndStatsResponse response) {
                List<MultiItemEntity> cloneDatas = fragment.getAdapter().getData();
                MergeDataUtil.mergePeriodAndStatsResponse(cloneDatas, response);
                return cloneDatas;
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> cloneDatas) {
                if (fragment.getAdapter() != null && cloneDatas.size() > 0) {
                    fragment.adapterNotifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same flow, with MergeDataUtil.mergeOdsResponse doing the merge.
     */
    public static void handlerNetResult(BaseScoreListFragment fragment, MatchListOdsResponse response) {
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchListOdsResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInThread(MatchListOdsResponse response) {
                List<MultiItemEntity> cloneDatas = fragment.getAdapter().getData();
                MergeDataUtil.mergeOdsResponse(cloneDatas, response);
                return cloneDatas;
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> cloneDatas) {
                if (fragment.getAdapter() != null && cloneDatas.size() > 0) {
                    fragment.adapterNotifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same flow, with MergeDataUtil.mergeExtendsResponse doing the merge.
     */
    public static void handlerNetResult(BaseScoreListFragment fragment, MatchListExtendsResponse response) {
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<MatchListExtendsResponse, List<MultiItemEntity>>(response) {
            @Override
            public List<MultiItemEntity> doInThread(MatchListExtendsResponse response) {
                List<MultiItemEntity> cloneDatas = fragment.getAdapter().getData();
                MergeDataUtil.mergeExtendsResponse(cloneDatas, response);
                return cloneDatas;
            }

            @Override
            public void doInUIThread(List<MultiItemEntity> cloneDatas) {
                if (fragment.getAdapter() != null && cloneDatas.size() > 0) {
                    fragment.adapterNotifyDataSetChanged();
                }
            }
        });
    }
}
