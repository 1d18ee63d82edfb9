/*
 * Shows the matches found for a search term as a list grouped under date headers, each row with a
 * star to follow or unfollow the match. The term arrives on the sticky "KEY_MATCH_SEARCH_EVENT"
 * channel and starts MatchHotVM.startSearch. The result refills dataList in place before a full
 * refresh. A star tap goes to FollowedVM, or to the login page when no user is signed in. Follow
 * results are posted on "KEY_MatchCollectEvent", which this fragment also observes. For each such
 * event it finds the row on a background scheduler and updates its focus flag on the main thread.
 * Pending lookups are disposed in onDestroyView.
 */
package com.garneto.app1.score.ui.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import capture.utils.SchedulersUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.garneto.app1.baselib.api.data.HotSearch;
import com.garneto.app1.baselib.data.match.FollowedResultBean;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.widget.placeholder.HomePlaceholderView;
import com.garneto.app1.common.base.BaseFragment;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.widget.sticky.PowerfulStickyDecoration;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.data.HotMatchScoreBean;
import com.garneto.app1.score.ui.match.scorelist.ui.hotmatch.ScoreHotMatchAdapter;
import com.garneto.app1.score.ui.match.scorelist.vm.FollowedVM;
import com.garneto.app1.widget.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class HotSearchResultFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {


    private RecyclerView recyclerView;

    private ScoreHotMatchAdapter rcvAdapter;
    /**
     * List handed to the adapter in initRecyclerView; a successful search clears and refills this
     * same instance instead of assigning a new one.
     */
    private List<MultiItemEntity> dataList = new ArrayList<>();

    private MatchHotVM mPresenter;
    /**
     * Collects the row lookups started by matchCollectEventObserver so onDestroyView can dispose
     * of any still pending.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();
    protected FollowedVM followedVM;
    private HomePlaceholderView placeholderView;

    public static HotSearchResultFragment newInstance() {
        return new HotSearchResultFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k_dt;
    }

    @Override
    public HomePlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initView() {
        placeholderView = findView(R.id.placeholder);

        recyclerView = findView(R.id.recyclerView);

        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initVM() {
        mPresenter = getViewModel(MatchHotVM.class);

        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(this);
    }

    @Override
    protected void bindEvent() {

        // Non-sticky, so only follow changes posted after subscription update the rows; this
        // covers the events this fragment posts itself.
        LiveEventBus
                .get("KEY_MatchCollectEvent", MatchCollectEvent.class)
                .observe(this, matchCollectEventObserver);

        mPresenter.getMatchSearchListResult.observe(this, new LiveDataObserver<List<HotMatchScoreBean>>() {
            @Override
            public void onFailed(int code, String message) {
                // A failed search shows the empty page with the server message rather than the
                // error page.
                hidePageLoading();
                showPageEmpty(message);
            }

            @Override
            public void onSuccess(List<HotMatchScoreBean> listRequestResult) {
                hidePageLoading();
                // An empty or null result shows the "no content" page and returns before dataList
                // is touched, so the adapter keeps whatever rows it held before.
                if (listRequestResult == null || listRequestResult.size() == 0) {
                    showPageEmpty("未搜索到相关内容");
                    return;
                }
                dataList.clear();
                dataList.addAll(listRequestResult);
                updateRcv();
            }
        });

        LiveEventBus
                .get("KEY_MATCH_SEARCH_EVENT", HotSearch.class)
                .observeSticky(this, searchBean -> {
                    if (searchBean == null || TextUtils.isEmpty(searchBean.getName())) return;
                    showPageLoading();
                    mPresenter.startSearch(searchBean.getName());
                });

        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                hideDialogLoading();
                showToastMsgShort("收藏失败");
            }

            @Override
            public void onSuccess(FollowedResultBean followedResultBean) {
                // Both result observers hide the dialog loading shown in onItemChildClick before
                // the star was toggled.
                hideDialogLoading();
                showToastMsgShort("收藏成功");
                // Posts focus 1 with the match id and sport type from the response;
                // matchCollectEventObserver receives the event too and redraws the star.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(followedResultBean.matchId, 1, followedResultBean.sportType));
            }
        });

        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onFailed(int code, @Nullable String message) {
                hideDialogLoading();
                showToastMsgShort("取消失败");
            }

            @Override
            public void onSuccess(Integer matchId) {
                hideDialogLoading();
                showToastMsgShort("取消成功");

                int sportType = (Integer) getTag();
                // Posts focus 0 for the cancelled match so observing screens clear its star.
                LiveEventBus.get("KEY_MatchCollectEvent").post(new MatchCollectEvent(matchId, 0, sportType));
            }
        });
    }


    /**
     * Null check because the adapter is only created in initView; the rows themselves were already
     * replaced in dataList.
     */
    private void updateRcv() {
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();

        }

    }


    /**
     * Finds the row for an event's match id off the main thread, then on the main thread checks
     * that the item at that index still has the same id before writing focus. This guards against
     * the list being replaced between the snapshot and delivery. The final -1 emission is skipped
     * by the index >= 0 test.
     */
    Observer<MatchCollectEvent> matchCollectEventObserver = new Observer<MatchCollectEvent>() {
        @Override
        public void onChanged(MatchCollectEvent matchCollectEvent) {
            compositeDisposable.add(loadMatchPosition(matchCollectEvent.getMatchId())
                    .subscribeOn(SchedulersUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(index -> {

                        if (index >= 0) {
                            Object dataItem = rcvAdapter.getItem(index);
                            if (dataItem != null && dataItem instanceof HotMatchScoreBean) {
                                HotMatchScoreBean hotMatchScoreBean = (HotMatchScoreBean) dataItem;
                                if (hotMatchScoreBean.getMatch().getMatchId() == matchCollectEvent.getMatchId()) {
                                    hotMatchScoreBean.getMatch().focus = matchCollectEvent.getFocus();
                                    try {
                                        rcvAdapter.notifyItemChanged(index);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }

                    }));
        }
    };

    @Override
    public void onDestroyView() {
        // Disposing before the view is torn down stops queued lookups from notifying the adapter
        // afterwards.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private void initRecyclerView() {
        rcvAdapter = new ScoreHotMatchAdapter(getContext(), dataList);

        rcvAdapter.setOnItemChildClickListener(this);

        recyclerView.setAdapter(rcvAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // The sticky header decoration is added before the transparent divider, so both apply to
        // every row.
        recyclerView.addItemDecoration(buildStickyDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(getItemDivider());
        recyclerView.setAdapter(rcvAdapter);

    }


    private PowerfulStickyDecoration buildStickyDecoration() {
        return PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {

                    @Override
                    public String getGroupName(int position) {
                        // Rows returning the same name share one header. Rows that are not
                        // HotMatchScoreBean, or positions that raise an exception, get "".
                        String groupName = "";
                        //获取组名，用于判断是否是同一组
                        try {
                            if (rcvAdapter.getData().get(position) instanceof HotMatchScoreBean) {
                                HotMatchScoreBean hotMatchScoreBean = (HotMatchScoreBean) rcvAdapter.getData().get(position);
                                groupName = hotMatchScoreBean.getMatchDate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return groupName;
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        View view = getLayoutInflater().inflate(R.layout.k_6x, null, false);
                        try {
                            if (rcvAdapter.getData().get(position) instanceof HotMatchScoreBean) {
                                HotMatchScoreBean calendarItemBean = (HotMatchScoreBean) rcvAdapter.getData().get(position);
                                String dateString = calendarItemBean.getMatchDate();
                                TextView tv = (TextView) view;
                                tv.setText(dateString);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                })
                .setGroupHeight(DensityUtil.dip2px(getContext(), 20.0F))
                .setGroupBackground(0)
                .setCacheEnable(false)
                .build();
    }

    private RecyclerView.ItemDecoration getItemDivider() {
        // Transparent 4 dp spacer between rows, also drawn before the first row and after the
        // last.
        return new DividerItemDecoration(AppUtils.getColorRes(R.color.transparent), DisplayUtil.dpToPxAlias(4.0F), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }

    /**
     * Copies the adapter data on the calling thread so the scan on another scheduler never
     * iterates the live list. Emits the index of every row whose match id matches, then always -1,
     * then completes. Example: matches at positions 2 and 5 emit 2, 5, -1.
     */
    private Observable<Integer> loadMatchPosition(long matchId) {
        List<MultiItemEntity> items = new ArrayList<>(rcvAdapter.getData());
        return Observable.create(e -> {
            for (int i = 0; i < items.size(); i++) {
                MultiItemEntity multiItemEntity = items.get(i);
                if (multiItemEntity instanceof HotMatchScoreBean) {
                    HotMatchScoreBean hotMatchScoreBean = (HotMatchScoreBean) multiItemEntity;
                    if (hotMatchScoreBean.getMatch().matchId == matchId) {
                        e.onNext(i);
                    }
                }
            }

            e.onNext(-1);
            e.onComplete();
        });


    }

    /**
     * Handles only the star view on HotMatchScoreBean rows; other child clicks and item types do
     * nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        Object item = adapter.getItem(position);

        if (item instanceof HotMatchScoreBean) {
            HotMatchScoreBean scoreHotEntity = (HotMatchScoreBean) item;
            scoreBean = scoreHotEntity;

            if (view.getId() == R.id.hisfrStarIv) {    // 收藏

                // With no user signed in, opens the login route with request code 3003 when the
                // match is not followed and 3004 when it is.
                if (LoginManager.getUserInfo() == null) {
                    int focus = scoreHotEntity.getMatch().focus;
                    ARouter.getInstance()
                            .build("/USER/LoginRegisterActivity")
                            .navigation(getActivity(), focus == 0 ? 3003 : 3004);
                } else {
                    showDialogLoading();

                    // focus 0 means not followed, so the tap adds a follow, passing leagueId as a
                    // string; any other value cancels the follow.
                    if (scoreHotEntity.getMatch().focus == 0) {
                        followedVM.addFollowed4User(
                                scoreBean.getMatch().getMatchId(),
                                scoreBean.getMatch().sportType,
                                String.valueOf(scoreBean.getMatch().leagueId)
                        );
                    } else {
                        followedVM.cancelFollowed4User(
                                scoreBean.getMatch().getMatchId(),
                                scoreBean.getMatch().sportType
                        );
                    }
                }
            }

        }
    }

    /**
     * Row from the most recent star tap; being static, it is shared by every instance of this
     * fragment.
     */
    static HotMatchScoreBean scoreBean;
}
