/*
 * Shows the matches of one league in a bottom-anchored, full-width window and lets the user follow
 * or unfollow each of them. initView reads the league and sport from the launch intent, parses the
 * match list that TempDataHolder holds as JSON, and picks the list adapter for that sport.
 * bindEvent then wires the star buttons to FollowedVM. Each follow result goes to handle, which
 * broadcasts the change, updates the sport's ScoreDataManager and redraws the affected row.
 * bindEvent uses the adapter that initView assigns, so it depends on initView running first. On
 * destroy, the list, including any changed follow flags, is posted back as JSON before it is
 * released.
 */
package com.garneto.app1.score.ui.match.dialog;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.base.utils.launcher.ActivityLauncher;
import com.garneto.app1.base.utils.launcher.entity.MatchLibDetailParams;
import com.garneto.app1.baselib.data.match.FollowedResultBean;
import com.garneto.app1.baselib.utils.ActivityHelper;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseActivity;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.DisplayUtil;
import com.garneto.app1.common.utils.ImgLoadUtil;
import com.garneto.app1.common.utils.JsonUtil;
import com.garneto.app1.common.widget.DialogInterface;
import com.garneto.app1.score.R;
import com.garneto.app1.score.common.event.MatchCollectEvent;
import com.garneto.app1.score.data.MatchScheduleScoreBean;
import com.garneto.app1.score.ui.detail.vm.MatchDetailVM;
import com.garneto.app1.score.ui.match.manager.BaseballDataManager;
import com.garneto.app1.score.ui.match.manager.BasketballDataManager;
import com.garneto.app1.score.ui.match.manager.FootballDataManager;
import com.garneto.app1.score.ui.match.manager.ScoreDataManager;
import com.garneto.app1.score.ui.match.manager.TennisDataManager;
import com.garneto.app1.score.ui.match.scorelist.bean.MatchEventListResponse;
import com.garneto.app1.score.ui.match.scorelist.ui.baseball.ScoreBaseballAdapter;
import com.garneto.app1.score.ui.match.scorelist.ui.basketball.ScoreBasketballAdapter;
import com.garneto.app1.score.ui.match.scorelist.ui.football.ScoreFootballAdapter;
import com.garneto.app1.score.ui.match.scorelist.ui.tennis.ScoreTennisballAdapter;
import com.garneto.app1.score.ui.match.scorelist.vm.FollowedVM;
import com.garneto.app1.utils.TempDataHolder;
import com.garneto.app1.widget.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 同一联赛赛事弹窗
 */
public class MatchRelateActivityDialog extends BaseActivity {
    /**
     * Holds the match whose child view was tapped last; being static, it is one slot shared by
     * every instance of this class.
     */
    static MatchScheduleScoreBean data;
    /**
     * Filled from the pending JSON in initView and given to the adapter; onDestroy serialises it,
     * then clears it and sets it to null.
     */
    private List<MultiItemEntity> relateMatchList = new ArrayList<>();
    private TextView tx_match_name;
    private ImageView img_match_icon;

    private String leagueName;
    private String leagueLogo;
    /**
     * Defaults to 0 when the extra is absent; it is passed on as a string in the match library
     * parameters.
     */
    private int seasonId;
    private String leagueId;
    private LinearLayoutManager layoutManager;
    /**
     * Selects the adapter and data manager: 1 football, 2 basketball, 3 baseball, 5 tennis;
     * defaults to 0 when the extra is absent.
     */
    private int sportType;
    protected FollowedVM followedVM;
    private BaseMultiItemQuickAdapter adapter;
    private TextView tx_match_data;
    /**
     * Collects the position lookups started by handle so that onDestroy can clear them.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MatchDetailVM matchDetailVM;
    /**
     * Runs the delayed close after a row click; onDestroy removes its callbacks and drops the
     * reference.
     */
    protected LifecycleHandler lifecycleHandler = new LifecycleHandler(this);
    @Override
    public int getLayoutId() {
        return R.layout.activity_match_relate_dialog;
    }

    @Override
    protected void initVM() {
        matchDetailVM = getViewModel(MatchDetailVM.class);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(this);

    }

    @Override
    public void initView() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A width of -1 is MATCH_PARENT, so together with bottom gravity the window spans the
        // screen width at the bottom edge.
        params.gravity = Gravity.BOTTOM;          // 底部对齐
        params.width = -1;
        window.setAttributes(params);
        Intent intent = getIntent();
        leagueId = intent.getStringExtra("leagueId");
        leagueLogo =  intent.getStringExtra("leagueLogo");
        leagueName =  intent.getStringExtra("leagueName");
        seasonId = intent.getIntExtra("seasonId",0);
        sportType = intent.getIntExtra("sportType",0);
        // Every parsed entry is a MatchScheduleScoreBean, and later code casts list items back to
        // that type.
        List<MatchScheduleScoreBean> list = JsonUtil.parseList(TempDataHolder.getPendingData(), MatchScheduleScoreBean.class);
        relateMatchList.addAll(list);

        tx_match_name = (TextView) findViewById(R.id.tx_match_name);
        img_match_icon = (ImageView) findViewById(R.id.img_match_icon);
        this.tx_match_name.setText(leagueName);

        ImgLoadUtil.loadImageWithMipmapPlaceholder(this,leagueLogo,img_match_icon);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tx_match_data = findViewById(R.id.tx_match_data);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setVerticalScrollBarEnabled(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(getItemDivider());

        recyclerView.setLayoutManager(layoutManager);

        // sportType must be one of these four values, because the code after this chain uses
        // adapter without a null check; each adapter is also set to display the full time.
        if (sportType == 1) {
            adapter = new ScoreFootballAdapter(0, relateMatchList, getContext());
            ((ScoreFootballAdapter) adapter).setDisplayFullTime(true);
        } else if (sportType == 2) {
            adapter = new ScoreBasketballAdapter(0, relateMatchList);
            ((ScoreBasketballAdapter) adapter).setDisplayFullTime(true);
        } else if (sportType == 5) {
            adapter = new ScoreTennisballAdapter(0, relateMatchList);
            ((ScoreTennisballAdapter) adapter).setDisplayFullTime(true);
        } else if (sportType == 3) {
            adapter = new ScoreBaseballAdapter(0, relateMatchList);
            ((ScoreBaseballAdapter) adapter).setDisplayFullTime(true);
        }

        // After a row click, closing waits 500 ms on lifecycleHandler; it then finishes this
        // window and calls ActivityHelper.finishPreviousActivities.
        adapter.setCustomDialogInterface(new DialogInterface() {
            @Override
            public void onItemClick(Object o, int pos) {
                lifecycleHandler.postDelayed(() -> {
                    finish();
                    ActivityHelper.finishPreviousActivities();
                }, 500);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The divider is transparent and 4 dp high; it is also drawn before the first item and after
     * the last one, so the rows are evenly spaced.
     */
    private RecyclerView.ItemDecoration getItemDivider() {
        return new DividerItemDecoration(
                AppUtils.getColorRes(R.color.transparent),
                DisplayUtil.dpToPxAlias(4), 0, 0, 0)
                .setDrawFirstDivider(true)
                .setDrawLatDivider(true)
                .setDrawLastItem(true);
    }

    @Override
    protected void initData() {

    }

    /**
     * 处理收藏、取消收藏
     */
    private void handle(MatchCollectEvent event) {
        //通知收藏了
        LiveEventBus.get("KEY_MatchCollectEvent").post(event);
        // Writes the new focus flag into the shared score cache for this sport, so that other
        // lists read the same state.
        ScoreDataManager.getScoreDataManager(sportType)
                .updateFollowed(event.getMatchId(), event.getFocus());
        // The position search runs on the computation scheduler, and the row update below is
        // applied on the main thread.
        compositeDisposable.add(
                loadMatchPosition(event.getMatchId())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(position -> {
                            // Each emitted position, including the trailing -1, arrives here. Only
                            // a row whose match id equals the event's has its focus set and is
                            // redrawn.
                            MatchScheduleScoreBean data= (MatchScheduleScoreBean) adapter.getItem(position);
                            if(data !=null && data.getMatch().getMatchId()== event.getMatchId()){
                                data.getMatch().focus = event.getFocus();
                                adapter.notifyItemChanged(position);
                            }

                        })
        );

    }
    /**
     * 获取赛事在列表中的位置
     */
    private Observable<Integer> loadMatchPosition(int matchId) {
        // Copies the rows so that the background loop walks its own list rather than the live
        // field.
        List<MultiItemEntity> list = new ArrayList<>(relateMatchList);
        return Observable.create(e -> {
            // Emits every index whose match id matches, then -1, and never completes. For example,
            // ids [7, 9, 7] with matchId 7 emit 0, 2 and then -1.
            for (int i = 0; i < list.size(); i++) {
                MatchScheduleScoreBean item = (MatchScheduleScoreBean) list.get(i);
                if (item.getMatch().matchId == matchId) {
                    e.onNext(i);
                }
            }
            e.onNext(-1);
        });
    }

    @Override
    protected void bindEvent() {
        // A tap on a child view stores its row in the static data field before the view id is
        // checked.
        adapter.setOnItemChildClickListener((ad, view, position) -> {
            data = (MatchScheduleScoreBean) ad.getItem(position);
            int id = view.getId();
            if (id == R.id.hisfrStarIv) {
                if (LoginManager.getUserInfo() == null) {
                    // With no logged-in user, no request is sent; the login route opens with
                    // request code 3003 if the match is not followed, or 3004 if it is.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(this, data.getMatch().focus == 0 ? 3003 : 3004);
                    return;
                }
                // A focus of 0 means not followed, so this branch adds a follow; any other value
                // cancels it.
                if (data.getMatch().focus == 0) {
                    followedVM.addFollowed4User(data.getMatch().matchId, sportType, String.valueOf(data.getMatch().leagueId));

                } else {

                    followedVM.cancelFollowed4User(data.getMatch().matchId, sportType);
                }
            }
        });

        // Only football (1) and basketball (2) keep the league-data entry. For the other sports
        // the entry and its arrow are hidden with INVISIBLE, which keeps their space in the
        // layout.
        if(sportType > 2){
            tx_match_data.setVisibility(View.INVISIBLE);
            findView(R.id.img_arrow).setVisibility(View.INVISIBLE);
        }else{
            tx_match_data.setOnClickListener(v -> {
                //跳转到赛事库
                MatchLibDetailParams params =  new MatchLibDetailParams(sportType, leagueId, String.valueOf(seasonId));
                params.setTabIndex(1);
                ActivityLauncher.launchMatchLibDetail(MatchRelateActivityDialog.this, params);
                // Resets the detail match id in this sport's data manager before the window
                // closes.
                if (sportType == 1) {
                    FootballDataManager.getInstance().setDetailMatchId(0);
                } else if (sportType == 2) {
                    BasketballDataManager.getInstance().setDetailMatchId(0);
                } else if (sportType == 5) {
                    TennisDataManager.getInstance().setDetailMatchId(0);
                } else if (sportType == 3) {
                    BaseballDataManager.getInstance().setDetailMatchId(0);
                }
                finish();
            });
        }


        // A successful follow turns into a focus-1 event carrying the match id from the result
        // bean.
        followedVM.addFollowedResult.observe(this, new LiveDataObserver<FollowedResultBean>() {
            @Override
            public void onSuccess(FollowedResultBean matchId) {
                showToastMsgShort("收藏成功");

                handle(new MatchCollectEvent(matchId.matchId, 1, sportType));

            }

            @Override
            public void onFailed(int httpCode, @Nullable String msg) {
                showToastMsgShort("收藏失败");
                handle(new MatchCollectEvent(httpCode, 0, sportType));

            }
        });



        // Both outcomes of a cancel hide the loading dialog; only success sends a focus-0 event
        // through handle.
        followedVM.cancelFollowedResult.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer matchId) {
                hideDialogLoading();
                showToastMsgShort("取消成功");
                handle(new MatchCollectEvent(matchId, 0, sportType));

            }

            @Override
            public void onFailed(int httpCode, @Nullable String msg) {
                hideDialogLoading();
                showToastMsgShort("取消失败");

            }
        });


        // When match events arrive, the visible rows are refreshed, but only if the adapter
        // already holds items.
        matchDetailVM.matchEventListResult.observe(this, new LiveDataObserver<MatchEventListResponse>() {
            @Override
            public void onSuccess(MatchEventListResponse res) {
                if(adapter!=null && adapter.getData().size()>0){
                    adapterNotifyDataSetChanged();
                }

            }

            @Override
            public void onFailed(int httpCode, @Nullable String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Falls back to a full refresh when there is no layout manager, when both visible positions
     * are equal (one row, or -1 for an empty list), or when the last visible row is 0. Otherwise
     * it refreshes only the visible range with the payload "preload". For example, first 2 and
     * last 6 give notifyItemRangeChanged(2, 5, "preload").
     */
    private void adapterNotifyDataSetChanged() {
        if (layoutManager != null) {
            //滑动过程中第一个可见的View
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            //滑动过程中最后一个可见的View
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            if (firstVisibleItemPosition == lastVisibleItemPosition || lastVisibleItemPosition == 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeChanged(firstVisibleItemPosition, lastVisibleItemPosition - firstVisibleItemPosition + 1, "preload");
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is serialised here, before it is cleared and nulled below, so listeners receive
        // the final follow states.
        LiveEventBus.get("KEY_KEY_MATCH_DIALOG_DISMISS", String.class).post(JsonUtil.toJson(relateMatchList));
        relateMatchList.clear();
        relateMatchList = null;
        // Drops any pending delayed close, so it cannot run after destruction.
        lifecycleHandler.removeCallbacksAndMessages(null);
        lifecycleHandler = null;
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
