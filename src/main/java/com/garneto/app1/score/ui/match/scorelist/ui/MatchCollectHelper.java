/*
 * Keeps a score list in step with follow and unfollow events, and with a freshly fetched list of
 * followed matches. The observer from builldObserver handles a MatchCollectEvent in three steps.
 * It edits the adapter rows, updates the followed state in ScoreDataManager, then finds the
 * match's row on a background scheduler and patches or removes it on the main thread.
 * removeDateItem and updateRootData tidy the date and root header rows after removals, and
 * handlerCollectionResultData replaces the whole list. Every step works on the fragment's adapter
 * data, and the lookup subscriptions collect in compositeDisposable, which the owner reaches
 * through getCompositeDisposable.
 */
package com.garneto.app1.score.ui.match.scorelist.ui;

import androidx.lifecycle.Observer;

import capture.utils.SchedulersUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.rxjava.RxJavaUtils;
import com.garneto.app1.rxjava.task.RxAsyncTask;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.AttentionCountEvent;
import com.garneto.app1.score.common.event.AttentionMatchsEvent;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.data.MatchScoreRootBean;
import com.garneto.app1.score.data.MatchTimeBean;
import com.garneto.app1.score.ui.match.manager.MatchHomeDataManager;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.score.ScoreDataUtil;
import com.garneto.app1.score.ui.match.scorelist.vm.CollectionDataHandlerResult;
import com.garneto.app1.score.ui.match.scorelist.vm.ScoreListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MatchCollectHelper {
    private BaseScoreListFragment fragment;

    public MatchCollectHelper(BaseScoreListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Holds every position-lookup subscription made by the observer; nothing in this class
     * disposes it, so getCompositeDisposable is the only way to release them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * Cached so that repeated builldObserver calls return one instance, which lets the same object
     * be registered and later removed.
     */
    private Observer<MatchCollectEvent> matchCollectEventObserver = null;

    /**
     * Emits the index of every row whose match has this matchId, then always emits -1 before
     * completing, so subscribers get one or more values and must ignore negatives. Example: a
     * match at rows 4 and 9 yields 4, 9, -1.
     */
    private Observable<Integer> loadMatchPosition(long matchId) {
        // The list is captured when the Observable is built, but it is scanned later, on whatever
        // scheduler the subscriber picks.
        final List<MultiItemEntity> datas = fragment.getDataList();
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                for (int j = 0; j < datas.size(); j++) {
                    MultiItemEntity o = datas.get(j);
                    if (o instanceof MatchScheduleScoreBean) {
                        if (((MatchScheduleScoreBean) o).getMatch().matchId == matchId) {
                            emitter.onNext(j);
                        }
                    }
                }
                emitter.onNext(-1);
                emitter.onComplete();
            }
        });

    }

    private void updateRootData() {
        // loadDataLength returns an array of counts; slots 2, 3 and 4 feed the root rows of type
        // 1, 3 and 4.
        int[] dataHeight = ScoreDataUtil.loadDataLength(fragment.getDataList());
        for (int i = 0; i < fragment.getAdapter().getData().size(); i++) {
            MultiItemEntity item = fragment.getAdapter().getData().get(i);
            if (item instanceof MatchScoreRootBean) {
                MatchScoreRootBean bean = (MatchScoreRootBean) item;
                switch (bean.type) {
                    case 1:
                        String value = String.format(AppUtils.getString(R.string.u_a), dataHeight[2]);
                        bean.setValue(value);
                        break;
                    case 3:
                        String value2 = String.format(AppUtils.getString(R.string.u_8), String.valueOf(dataHeight[3]));
                        bean.setValue(value2);
                        break;
                    case 4:

                        String value3 = String.format(AppUtils.getString(R.string.u_v), String.valueOf(dataHeight[4]));
                        bean.setValue(value3);
                        break;
                }
                // Every root row is redrawn, including any type the switch leaves unchanged.
                fragment.getAdapter().notifyItemChanged(i);
            }
        }
    }

    public Observer<MatchCollectEvent> builldObserver() {
        if (matchCollectEventObserver != null) {
            return matchCollectEventObserver;
        } else {
            matchCollectEventObserver = new Observer<MatchCollectEvent>() {
                @Override
                public void onChanged(MatchCollectEvent matchCollectEvent) {
                    // Events for another sport type are ignored entirely, including the
                    // followed-state update further down.
                    if (matchCollectEvent.sportType != fragment.getSportType()) {
                        return;
                    }
                    // The direct row edit happens only on a followed-matches page whose sport is
                    // the one currently set in MatchHomeDataManager, and only when focus is 0.
                    if (MatchHomeDataManager.getInstance().getSportType() == fragment.getSportType() && fragment.isAttentionPage()
                            && matchCollectEvent.getFocus() == 0) {
                        if (fragment.getAdapter().getData() != null) {
                            //关注页面，取消关注
                            MultiItemEntity removeItem = null;
                            // The loop keeps going after a hit, so if the match appears twice, the
                            // last row found is the one removed.
                            for (MultiItemEntity data : fragment.getAdapter().getData()) {
                                if (data != null && data instanceof MatchScheduleScoreBean) {
                                    try {
                                        if (((MatchScheduleScoreBean) data).getMatch().getMatchId() == matchCollectEvent.getMatchId()) {
                                            removeItem = data;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            if (removeItem != null) {
                                fragment.getAdapter().getData().remove(removeItem);
                                fragment.getAdapter().notifyDataSetChanged();
                                // Removing a match can leave a date or root header with nothing
                                // under it, so those headers are pruned right away.
                                removeDateItem();
                            }

                        } else {
                            Map<Integer, SoftReference<MatchScheduleListItemBean>> mapData = ScoreDataManager.getMapData(fragment.getSportType());
                            SoftReference<MatchScheduleListItemBean> matchScheduleSoftReference = mapData.get(matchCollectEvent.matchId);
                            if (matchScheduleSoftReference != null) {
                                MatchScheduleListItemBean schedule = matchScheduleSoftReference.get();
                                if (schedule != null) {
                                    fragment.getAdapter().getData().add(ScoreDataManager.buildMultiItemEntity(schedule));

                                    ScoreDataUtil.sortDataList(fragment.getAdapter().getData());

                                    fragment.getAdapter().notifyDataSetChanged();
                                }
                            }

                        }

                        // The count posted here is the number of match rows, header rows
                        // excluded.
                        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(ScoreDataUtil.loadDataLength(fragment.getDataList())[0], fragment.getSportType(),fragment.getLeagueId()));
                        // Only the empty state is switched on here; a non-empty list leaves the
                        // current empty-view setting alone.
                        if (fragment.getAdapter().getData().isEmpty()) {
                            fragment.showAttentionEmpty(true);
                        }
                    }
                    // Runs for every event of this sport type, whatever the page or focus value,
                    // so the data manager is updated even where no row is touched.
                    ScoreDataManager.getScoreDataManager(fragment.getSportType()).updateFollowed(matchCollectEvent.getMatchId(), matchCollectEvent.getFocus());
                    // The row position is looked up on the background scheduler and acted on on
                    // the main thread; each emitted index, including the final -1, reaches the
                    // consumer.
                    compositeDisposable.add(loadMatchPosition(matchCollectEvent.getMatchId()).subscribeOn(SchedulersUtils.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer index) throws Exception {
                            //关注
                            if (fragment.isAttentionPage()) {
                                // Following a match from the followed page reloads from the
                                // network instead of inserting the row locally.
                                if (matchCollectEvent.getFocus() == 1 && fragment.isAttentionPage()) {
                                    fragment.loadNetData();
                                } else {
                                    // The row at index is checked again because the list may have
                                    // changed since the scan, for instance by the removal above; a
                                    // stale index removes nothing.
                                    if (index >= 0 && fragment.getAdapter().getItem(index) instanceof MatchScheduleScoreBean
                                            && ((MatchScheduleScoreBean) fragment.getAdapter().getItem(index)).getMatch().getMatchId() == matchCollectEvent.getMatchId()) {
                                        //取消关注
                                        fragment.getAdapter().remove(index);
                                        //取消关注，由于是关注页面，关注之后的时间不需要，需要处理用一个时间少于两个得
                                        removeDateItem();
                                        fragment.showAttentionEmpty(fragment.getDataList().isEmpty());
                                        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(ScoreDataUtil.loadDataLength(fragment.getDataList())[0], fragment.getSportType(),fragment.getLeagueId()));

                                    }
                                }

                            } else {
                                // On other pages the row stays, and only its focus field and view
                                // are updated; -1 and rows of other matches are skipped.
                                if (index >= 0) {
                                    //关注，或者取消关注
                                    MultiItemEntity scheduleScoreBean = fragment.getAdapter().getItem(index);
                                    if (scheduleScoreBean != null && scheduleScoreBean instanceof MatchScheduleScoreBean) {
                                        MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) scheduleScoreBean;
                                        if (scoreBean.getMatch().getMatchId() == matchCollectEvent.getMatchId()) {
                                            scoreBean.getMatch().focus = matchCollectEvent.getFocus();
                                            try {
                                                fragment.getAdapter().notifyItemChanged(index);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }));

                }
            };
            return matchCollectEventObserver;
        }
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * 处理收藏结果
     *
     * @param response
     */
    public void handlerCollectionResultData(BaseScoreListFragment fragment, List<MatchScheduleListItemBean> response) {
        //所有关注比赛数量
        int totalCount = response.size();
        // totalCount is taken from the raw response before any grouping, so the posted count is
        // the number of followed matches, not the number of rows.
        RxJavaUtils.executeAsyncTask(new RxAsyncTask<List<MatchScheduleListItemBean>, CollectionDataHandlerResult>(response) {
            @Override
            public CollectionDataHandlerResult doInThread(List<MatchScheduleListItemBean> response) {
                // matchIds is handed to ScoreListUtil.handlerCollectionDatalist along with the
                // response, then carried in the result for the AttentionMatchsEvent posted later.
                ArrayList<Integer> matchIds = new ArrayList<>();
                CollectionDataHandlerResult collectionDataHandlerResult = new CollectionDataHandlerResult();
                collectionDataHandlerResult.matchIds = matchIds;
                List<MultiItemEntity> cloneDatas = ScoreListUtil.handlerCollectionDatalist(response, matchIds);
                //按联赛排序
                cloneDatas = fragment.sortByLeague(cloneDatas);
                collectionDataHandlerResult.datas = cloneDatas;
                return collectionDataHandlerResult;
            }

            @Override
            public void doInUIThread(CollectionDataHandlerResult result) {
                // The whole adapter list is replaced: it is cleared first and refilled only if the
                // worker produced rows, so a null result leaves it empty.
                fragment.showAttentionEmpty(false);
                fragment.getAdapter().getData().clear();
                if (result.datas != null) {

                    fragment.getAdapter().getData().addAll(result.datas);
                    fragment.adapterNotifyDataSetChanged();
                }
                fragment.showDataEmpty();

                // After the rows are shown, the data manager is flagged as changed, and listeners
                // receive the match ids and the total count.
                ScoreDataManager.getScoreDataManager(fragment.getSportType()).setFollowedChanged(true);
                LiveEventBus.get("KEY_MatchAttDatas", AttentionMatchsEvent.class).post(new AttentionMatchsEvent(fragment.getSportType(), result.matchIds));

                LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).post(new AttentionCountEvent(totalCount, fragment.getSportType(), fragment.getLeagueId()));
            }

        });

    }

    /**
     * Finds date headers and root headers that no match row backs any more and removes them. A
     * MatchTimeBean stays only if some match falls on the same formatted date and has the same
     * status. A MatchScoreRootBean stays only if some match has a dataType equal to its type.
     */
    protected void removeDateItem() {

        ArrayList<Integer> positions = new ArrayList<>();
        // Each header is checked against the whole list, so the cost grows with the number of rows
        // times the number of headers.
        for (int index = 0; index < fragment.getAdapter().getData().size(); index++) {
            MultiItemEntity o = fragment.getAdapter().getData().get(index);
            if (o instanceof MatchTimeBean) {
                MatchTimeBean matchTimeBean = (MatchTimeBean) o;
                String matchTimeStr = TimeUtils.formatDate(matchTimeBean.getMatchTime());
                boolean remove = true;
                for (MultiItemEntity item : fragment.getAdapter().getData()) {
                    if (item instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean scheduleScoreBean = (MatchScheduleScoreBean) item;
                        String matchTimeStrOfMatch = TimeUtils.formatDate(scheduleScoreBean.getMatch().matchTime);
                        if (matchTimeStr.equals(matchTimeStrOfMatch)) {
                            if (scheduleScoreBean.getMatch().status == matchTimeBean.getStatus()) {
                                remove = false;
                            }
                        }
                    }
                }
                if (remove) {
                    positions.add(index);
                }

            } else if (o instanceof MatchScoreRootBean) {
                MatchScoreRootBean scoreRootBean = (MatchScoreRootBean) o;
                boolean remove = true;
                for (MultiItemEntity item : fragment.getAdapter().getData()) {
                    if (item instanceof MatchScheduleScoreBean) {
                        MatchScheduleScoreBean scheduleScoreBean = (MatchScheduleScoreBean) item;

                        if (scoreRootBean.type == scheduleScoreBean.getDataType()) {
                            remove = false;
                        }
                    }
                }
                if (remove) {
                    positions.add(index);
                }
            }

        }
        // Positions are collected in ascending order, and each removal shifts later rows up by
        // one, so the i-th removal subtracts i. Example: positions 2 and 5 remove row 2, then row
        // 4.
        int i = 0;
        while (i < positions.size()) {
            Integer index = positions.get(i);
            fragment.getAdapter().remove(index - i);
            i++;
        }

        // The counts shown in the root headers are recomputed once pruning is done.
        updateRootData();

    }
}
