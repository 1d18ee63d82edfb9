/*
 * Builds the combined search results page, which shows short previews of six kinds of result:
 * anchors, live rooms, matches, teams, news and community posts. The search term comes in through
 * the fragment arguments or refreshSearch and is handed to LiveSearchResultComplexVM, and
 * startSearch then fills six LiveData streams. Each stream's observer trims its list to a preview
 * size, loads it into that section's adapter and calls showPage. showPage hides sections that have
 * no rows and picks loading, empty or error state for the whole page. Follow taps go through the
 * view model, and the followed state is kept in step with other screens through FollowState
 * events.
 */
package com.garneto.app1.main.search.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.zalsabex.support.content.res.SkinCompatResources;
import com.zalmebex.sncomponent.chartlib.view.utils.DensityUtil;
import com.garneto.app1.base.constant.LiveConstant;
import com.garneto.app1.baselib.constant.RouterIntent;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchAnchor;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchLive;
import com.garneto.app1.baselib.data.live.data.entity.Teams;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.common.utils.RecyclerViewLayoutManagerUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.widget.sticky.PowerfulStickyDecoration;
import com.garneto.app1.common.widget.sticky.listener.PowerGroupListener;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.launcher.LiveLauncher;
import com.garneto.app1.launcher.entity.LiveParams;
import com.garneto.app1.main.R;
import com.garneto.app1.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.garneto.app1.main.anchor.adapter.AnchorSearchNewsAdapter;
import com.garneto.app1.main.anchor.adapter.AnchorSearchPostAdapter;
import com.garneto.app1.main.anchor.adapter.AnchorSearchTeamAdapter;
import com.garneto.app1.main.search.activity.LiveSearchResultActivity;
import com.garneto.app1.main.search.vm.LiveSearchResultComplexVM;
import com.garneto.app1.main.ui.adapter.LiveSearchResultAnchorAdapter;
import com.garneto.app1.main.ui.adapter.LiveSearchResultLiveAdapter;
import com.garneto.app1.manager.VibratorManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索综合
 */
public class LiveSearchResultComplexFragment extends BaseRefreshFragment {
    /**
     * Supplies all result streams and follow calls. It is assigned in initVM and must be set
     * before bindEvent and initData use it.
     */
    private LiveSearchResultComplexVM mPresenter;
    private PlaceholderView placeholder;
    /**
     * Each adapter starts with an empty list, so showPage can check getData() before any result
     * has arrived.
     */
    private LiveSearchResultAnchorAdapter anchorAdapter = new LiveSearchResultAnchorAdapter(new ArrayList<>());
    private LiveSearchResultLiveAdapter liveAdapter = new LiveSearchResultLiveAdapter(new ArrayList<>());
    private AnchorSearchMatchAdapter matchAdapter = new AnchorSearchMatchAdapter(new ArrayList<>());

    private AnchorSearchNewsAdapter newsAdapter = new AnchorSearchNewsAdapter(new ArrayList<>());
    private AnchorSearchPostAdapter postAdapter = new AnchorSearchPostAdapter(new ArrayList<>());
    private AnchorSearchTeamAdapter teamAdapter = new AnchorSearchTeamAdapter(new ArrayList<>());
    private LinearLayout llMoreAnchor;
    private RecyclerView rvAnchor;
    private RelativeLayout rlNoAnchor;
    private LinearLayout llMoreLive;
    private RecyclerView rvLive;
    private RelativeLayout rlNoLive;
    private ViewGroup layoutMatchTitle;
    private ViewGroup llMoreMatch;
    private RecyclerView rvMatch;
    private ViewGroup layoutNewsTitle;
    private ViewGroup llMoreNews;
    private RecyclerView rvNews;
    private ViewGroup layoutPostTitle;
    private ViewGroup llMorePost;
    private RecyclerView rvPost;
    private ViewGroup layoutTeamTitle;
    private ViewGroup llMoreTeam;
    private RecyclerView rvTeam;
    private ViewGroup layoutAnchorTitle;
    private ViewGroup layoutLiveTitle;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. The search
     * term is passed through newInstance arguments instead.
     */
    public LiveSearchResultComplexFragment() {
    }

    /**
     * 获取实例
     */
    public static LiveSearchResultComplexFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        // Stored under the key "search", which initVM reads back and hands to the view model.
        bundle.putString("search", search);
        LiveSearchResultComplexFragment fragment = new LiveSearchResultComplexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_search_result_complex;
    }

    @Override
    protected void initView() {
        placeholder = findView(R.id.placeholder);
        placeholder.setEmptyImage(R.drawable.img_search_empty);
        llMoreAnchor = findView(R.id.llMoreAnchor);
        rvAnchor = findView(R.id.rvAnchor);
        rlNoAnchor = findView(R.id.rlNoAnchor);
        llMoreLive = findView(R.id.llMoreLive);
        rvLive = findView(R.id.rvLive);
        rlNoLive = findView(R.id.rlNoLive);
        layoutAnchorTitle = findView(R.id.layout_anchor_title);
        layoutLiveTitle = findView(R.id.layout_live_title);

        // Each section has a vertical list except live, which is a two-column grid.
        rvAnchor.setLayoutManager(RecyclerViewLayoutManagerUtil.createVerticalLayoutManager(getContext()));
        rvAnchor.setAdapter(anchorAdapter);

        layoutTeamTitle = findView(R.id.layout_team_title);
        llMoreTeam = findView(R.id.llMoreTeam);
        rvTeam = findView(R.id.rvTeam);
        rvTeam.setLayoutManager(RecyclerViewLayoutManagerUtil.createVerticalLayoutManager(getContext()));
        rvTeam.setAdapter(teamAdapter);

        // The small horizontal padding on the live grid is taken from the dp_5 dimension resource
        // and converted to whole pixels by the int cast.
        rvLive.setPadding((int) getResources().getDimension(R.dimen.dp_5), 0, (int) getResources().getDimension(R.dimen.dp_5), 0);
        rvLive.setLayoutManager(RecyclerViewLayoutManagerUtil.createGridLayoutManager(getContext(), 2));
        rvLive.setAdapter(liveAdapter);

        layoutMatchTitle = findView(R.id.layout_match_title);
        llMoreMatch = findView(R.id.llMoreMatch);
        rvMatch = findView(R.id.rvMatch);

        rvMatch.setLayoutManager(RecyclerViewLayoutManagerUtil.createVerticalLayoutManager(getContext()));
        rvMatch.setAdapter(matchAdapter);

        // Sticky date headers for the match list. Adjacent matches whose getGroupName values are
        // equal share one header, so three matches on the same date show a single header above
        // them.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                String matchDate = "";
                // Any lookup failure, such as a position outside the adapter data, yields an empty
                // group name rather than crashing while the list draws.
                try {
                    MatchInfo matchInfo = matchAdapter.getData().get(position);
                    matchDate = matchInfo.getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return matchDate;
            }

            @Override
            @SuppressLint("MissingInflatedId")
            public View getGroupView(int position) {
                //获取自定定义的组View
                View view = getLayoutInflater().inflate(R.layout.item_match_group_header, null, false);
                // The header text is the match date followed by the label TimeUtil derives from it
                // with PATTERN_DATE. On failure the inflated header is returned with its text left
                // unset.
                try {
                    MatchInfo matchInfo = matchAdapter.getData().get(position);
                    String matchDate = matchInfo.getMatchDate();
                    String lable = TimeUtil.getDateLabel(matchDate, TimeUtil.PATTERN_DATE);
                    TextView textView = view.findViewById(R.id.tv_content);
                    textView.setText(matchDate + " " + lable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }
        }).setGroupHeight(DensityUtil.dip2px(getContext(), 40))
                .setCacheEnable(false).setGroupTextColor(SkinCompatResources.getColor(getContext(), R.color.skin_eef1f7_transparent))
                .setGroupBackground(SkinCompatResources.getColor(getContext(), R.color.skin_eef1f7_transparent)).build();
        // Caching is disabled, so getGroupView can run again for a position while the list draws.
        rvMatch.addItemDecoration(decoration);

        layoutNewsTitle = findView(R.id.layout_news_title);
        llMoreNews = findView(R.id.llMoreNews);
        rvNews = findView(R.id.rvNews);
        rvNews.setLayoutManager(RecyclerViewLayoutManagerUtil.createVerticalLayoutManager(getContext()));
        rvNews.setAdapter(newsAdapter);

        layoutPostTitle = findView(R.id.layout_post_title);
        llMorePost = findView(R.id.llMorePost);
        rvPost = findView(R.id.rvPost);
        rvPost.setLayoutManager(RecyclerViewLayoutManagerUtil.createVerticalLayoutManager(getContext()));
        rvPost.setAdapter(postAdapter);
    }

    @Override
    protected void processClick(View v) {

    }

    private LiveSearchAnchor lastDelete;

    @Override
    protected void bindEvent() {
        // 无网的时候点击重试事件
        placeholder.setPageErrorRetryListener(v -> {
            // Retry shows the loading state again and repeats the whole search with the current
            // term in the view model.
            showPageLoading();
            mPresenter.startSearch();
        });

        // Each "more" button asks the host activity to switch to the tab for that result type,
        // using the label passed here.
        llMoreAnchor.setOnClickListener(v -> setSelectTab("主播"));
        llMoreLive.setOnClickListener(v -> setSelectTab("直播"));
        llMoreMatch.setOnClickListener(v -> setSelectTab("赛程"));
        llMoreTeam.setOnClickListener(v -> setSelectTab("球队"));
        llMoreNews.setOnClickListener(v -> setSelectTab("头条"));
        llMorePost.setOnClickListener(v -> setSelectTab("社区"));

        // Only a successful result with a non-null list replaces the anchor rows. On failure the
        // adapter keeps whatever it showed before. showPage runs in every case.
        mPresenter.anchorData.observe(this, listLiveDataResult -> {
            if (listLiveDataResult != null && listLiveDataResult.isSucceeded()) {
                List<LiveSearchAnchor> data = listLiveDataResult.getData();
                if (data != null) {
                    List<LiveSearchAnchor> data1 = data;
                    // The preview is capped at three anchors. subList returns a view of the first
                    // three, so a list of 10 shows rows 0 to 2.
                    if (data.size() > 3) {
                        data1 = data.subList(0, 3);
                    }
                    anchorAdapter.setNewData(data1);
                }
            }
            // An empty or missing error message falls back to the generic connection-failed text.
            // That text is only shown if showPage ends up in the error state.
            String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
            showPage(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
        });

        mPresenter.liveData.observe(this, listLiveDataResult -> {
            if (listLiveDataResult != null && listLiveDataResult.isSucceeded()) {
                List<LiveSearchLive> data = listLiveDataResult.getData();
                if (data != null) {
                    List<LiveSearchLive> data1 = data;
                    // The live grid preview is capped at six rooms, which fills three rows of the
                    // two-column grid.
                    if (data.size() > 6) {
                        data1 = data.subList(0, 6);
                    }
                    liveAdapter.setNewData(data1);
                }
            }
            String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
            showPage(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
        });

        mPresenter.matchData.observe(this, listLiveDataResult -> {
            if (listLiveDataResult != null && listLiveDataResult.isSucceeded()) {
                List<MatchInfo> data = listLiveDataResult.getData();
                if (data != null) {
                    List<MatchInfo> data1 = data;
                    // The match preview is capped at three entries, like anchors.
                    if (data.size() > 3) {
                        data1 = data.subList(0, 3);
                    }
                    matchAdapter.setNewData(data1);
                }
            }
            String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
            showPage(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
        });

        mPresenter.newsData.observe(this, listLiveDataResult -> {
            if (listLiveDataResult != null && listLiveDataResult.isSucceeded()) {
                List<InfoNews> data = listLiveDataResult.getData();
                if (data != null) {
                    List<InfoNews> data1 = data;
                    // The news preview is capped at five. setNewsShadowType then sets each item's
                    // shadow type before the list reaches the adapter.
                    if (data.size() > 5) {
                        data1 = data.subList(0, 5);
                    }
                    newsAdapter.setNewData(setNewsShadowType(data1));
                }
            }
            String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
            showPage(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
        });

        mPresenter.postData.observe(this, listLiveDataResult -> {
            if (listLiveDataResult != null && listLiveDataResult.isSucceeded()) {
                List<CommunityPost> data = listLiveDataResult.getData();
                if (data != null) {
                    List<CommunityPost> data1 = data;
                    // Posts are capped at five before filtering, so hidden circle posts can leave
                    // fewer than five rows.
                    if (data.size() > 5) {
                        data1 = data.subList(0, 5);
                    }
                    //配置了隐藏竞彩 就过滤竞彩版块帖子显示
                    ifShowCircleJc(data1);
                    // ifShowCircleJc removes items from data1 in place. Because data1 may be a
                    // subList view, the removals also reach the list it was taken from.
                    postAdapter.setNewData(data1);
                }
            }
            String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
            showPage(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
        });

        mPresenter.teamData.observe(this, listLiveDataResult -> {
            if (listLiveDataResult != null && listLiveDataResult.isSucceeded()) {
                List<Teams> data = listLiveDataResult.getData();
                if (data != null) {
                    List<Teams> data1 = data;
                    if (data.size() > 5) {
                        data1 = data.subList(0, 5);
                    }
                    teamAdapter.setNewData(data1);
                    // The team title is shown here rather than in showPage, and only when a
                    // successful, non-null team list arrives. Its "more" button and list keep the
                    // visibility set in the layout.
                    if (data1.size() > 0) {
                        layoutTeamTitle.setVisibility(View.VISIBLE);
                    } else {
                        layoutTeamTitle.setVisibility(View.GONE);
                    }
                }
            }
            String errorMsg = listLiveDataResult != null ? listLiveDataResult.getErrorMsg() : "";
            showPage(TextUtils.isEmpty(errorMsg) ? "网络出了小差，连接失败~" : errorMsg);
        });

        // 直播列表
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is bounds-checked against the current data, so a click that arrives
                // after the list shrank is ignored.
                List<LiveSearchLive> liveSearchLives = liveAdapter.getData();
                if (liveSearchLives != null && position < liveSearchLives.size()) {
                    LiveSearchLive liveSearchLive = liveSearchLives.get(position);
                    if (liveSearchLive != null) {
                        LiveLauncher.launch(getActivity(), new LiveParams(liveSearchLive.getAnchorId(), "聊天"));
                    }
                }
            }
        });

        // 主播列表
        anchorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LiveSearchAnchor> liveSearchAnchors = ((LiveSearchResultAnchorAdapter) adapter).getData();
                if (liveSearchAnchors != null && position < liveSearchAnchors.size()) {
                    LiveSearchAnchor liveSearchAnchor = liveSearchAnchors.get(position);
                    if (liveSearchAnchor != null) {
                        // An anchor whose isLive is "1" opens on the chat tab of the live room.
                        // Any other value opens on the anchor tab.
                        String tab = "1".equals(liveSearchAnchor.getIsLive()) ? "聊天" : "主播";
                        LiveLauncher.launch(getActivity(), new LiveParams(liveSearchAnchor.getAnchorId(), tab));
                    }
                }
            }
        });

        anchorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    LiveSearchAnchor anchorInfo = ((LiveSearchAnchor) (adapter.getData().get(position)));
                    // Only the follow button child is handled, and it vibrates before acting.
                    if (view.getId() == R.id.layout_follow) {
                        VibratorManager.INSTANCE.vibrate();
                        // If the anchor is already followed, the button reuses the item click path
                        // and opens the live room instead of unfollowing.
                        if ("1".equals(anchorInfo.getIsAttention())) { //去直播间
                            BaseQuickAdapter.OnItemClickListener onItemClickListener = anchorAdapter.getOnItemClickListener();
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick(adapter, view, position);
                            }
                        } else {
                            // Following needs a logged-in user. Without one, the login screen is
                            // opened and nothing else happens.
                            UserInfo userInfo = LoginManager.getUserInfo();
                            if (userInfo != null) {
                                showDialogLoading();
                                // The anchor is stored in lastDelete so the attentionDelete
                                // success callback knows which row to update.
                                mPresenter.attention(userInfo.getUid(), anchorInfo.getUserId());
                                lastDelete = anchorInfo;
                            } else {
                                toLogin();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Results of the follow call started by the follow button arrive here. Failures only close
        // the loading dialog and show the error text.
        mPresenter
                .attentionDelete()
                .observe(this, new LiveDataObserver<String>() {

                    @Override
                    public void onFailed(int errCode, String errorMsg) {
                        hideDialogLoading();
                        ToastUtils.show(errorMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            hideDialogLoading();
                            List<LiveSearchAnchor> anchorInfos = anchorAdapter.getData();
                            // The row is updated only if the stored anchor is still in the
                            // adapter. A new search that replaced the list leaves the result
                            // without effect on the screen.
                            if (lastDelete != null && anchorInfos.contains(lastDelete)) {
                                String isAtt = lastDelete.getIsAttention();
                                // The follow flag is flipped, and the fan count moves with it. For
                                // example, "0" with fans "120" becomes "1" with fans "121".
                                // Unfollowing would take "121" back to "120".
                                lastDelete.setIsAttention(("1".equals(isAtt) ? "0" : "1"));
                                boolean isAtted = "1".equals(lastDelete.getIsAttention());
                                long fansCount = StringParser.parseLong(lastDelete.getFans());
                                fansCount = isAtted ? fansCount + 1 : fansCount - 1;
                                lastDelete.setFans(String.valueOf(fansCount));
                                anchorAdapter.notifyDataSetChanged();
                                // Broadcasts the new state with this fragment's hashCode as the
                                // final argument, so other screens can update their copy of the
                                // same user.
                                FollowState.postFollowChangeEvent("1".equals(lastDelete.getIsAttention()), lastDelete.getUserId(), LiveSearchResultComplexFragment.this.hashCode());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

        // 注册关注状态变更监听
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Events are handled only when their hashCode differs from this fragment's, which
                // is the value this fragment passes when posting. This keeps its own posts from
                // changing the row a second time.
                if (followState != null && anchorAdapter != null && LiveSearchResultComplexFragment.this.hashCode() != followState.hashCode()) {
                    List<LiveSearchAnchor> anchorInfos = anchorAdapter.getData();
                    if (anchorInfos != null && anchorInfos.size() > 0) {
                        for (LiveSearchAnchor nanchorInfo : anchorInfos) {
                            if (nanchorInfo != null) {
                                String uid = nanchorInfo.getUserId();
                                if (!TextUtils.isEmpty(uid) && uid.equals(followState.getUserId())) {
                                    // A row is changed only when its flag differs from the event.
                                    // A repeated event therefore cannot push the fan count up or
                                    // down twice. The loop stops at the first matching user.
                                    if (followState.isFollow() != "1".equals(nanchorInfo.getIsAttention())) {
                                        nanchorInfo.setIsAttention(followState.isFollow() ? "1" : "0");
                                        boolean isAtted = "1".equals(nanchorInfo.getIsAttention());
                                        long fansCount = StringParser.parseLong(nanchorInfo.getFans());
                                        fansCount = isAtted ? fansCount + 1 : fansCount - 1;
                                        nanchorInfo.setFans(String.valueOf(fansCount));
                                        anchorAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    MatchInfo liveInfo = ((MatchInfo) (adapter.getData().get(position)));
                    // Only a match with status "2" and at least one anchor opens a live room,
                    // picking the anchor returned by getHotAnchorId. Every other case opens the
                    // match screen on the tab named "直播", with the IDs parsed to ints by
                    // StringParser.
                    if ("2".equals(liveInfo.getStatus())) {
                        if (liveInfo.getAnchors() != null && !liveInfo.getAnchors().isEmpty()) {
                            List<AnchorInfo2> anchors = liveInfo.getAnchors();
                            String hotAnchorId = mPresenter.getHotAnchorId(anchors);
                            LiveLauncher.launch(getActivity(), new LiveParams(hotAnchorId));
                        } else {
                            RouterIntent.openMatchActivityWithTab(getActivity(), StringParser.parseInt(liveInfo.getMatchId()), StringParser.parseInt(liveInfo.getSportType()), "直播");
                        }
                    } else {
                        RouterIntent.openMatchActivityWithTab(getActivity(), StringParser.parseInt(liveInfo.getMatchId()), StringParser.parseInt(liveInfo.getSportType()), "直播");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    List<InfoNews> data = newsAdapter.getData();
                    if (data != null && position < data.size()) {
                        InfoNews item = data.get(position);
                        if (item != null) {
                            // Media type 1 opens the information detail route. Any other type
                            // opens a text detail route, and both pass the news ID with IS_REVIEW
                            // set to "2".
                            if (1 == item.getMediaType()) {
                                ARouter.getInstance().build("/INFORMATION/InformationDetailActivity")
                                        .withString("NEWS_ID", item.getId())
                                        .withString("IS_REVIEW", "2")
                                        .navigation(getContext());
                            } else {
                                // Devices above API level 21 (LOLLIPOP) use
                                // NewsTextDetailActivity. Level 21 and below use the Lollipop
                                // variant of the route.
                                String url = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? "/INFORMATION/NewsTextDetailActivity" : "/INFORMATION/NewsTextDetailActivityLollipop";
                                ARouter.getInstance().build(url)
                                        .withString("NEWS_ID", item.getId())
                                        .withString("IS_REVIEW", "2")
                                        .navigation(getContext());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        newsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view taps in news rows reuse the row click handler, so both open the same
                // detail page. Posts and teams below do the same.
                BaseQuickAdapter.OnItemClickListener onItemClickListener = newsAdapter.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommunityPost> communityPosts = postAdapter.getData();
                if (communityPosts != null && position < communityPosts.size()) {
                    CommunityPost communityPost = communityPosts.get(position);
                    if (communityPost != null) {
                        // Opens the topic detail for the post's id, with isToFirst set to true.
                        ARouter.getInstance().build("/INFORMATION/TopicDetailActivity")
                                .withString("topicId", communityPost.id)
                                .withBoolean("isToFirst", true)
                                .navigation(getContext());
                    }
                }
            }
        });

        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseQuickAdapter.OnItemClickListener onItemClickListener = postAdapter.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Teams> beanList = teamAdapter.getData();
                if (beanList != null && position < beanList.size()) {
                    Teams teams = beanList.get(position);
                    if (teams != null) {
                        try {
                            // Both IDs are sent as Serializable extras, keeping whatever type
                            // Teams returns for them.
                            ARouter.getInstance()
                                    .build("/SCORE/MatchLibDetailTeamActivity")
                                    .withSerializable("sportId", teams.getSportId())
                                    .withSerializable("teamId", teams.getTeamId())
                                    .navigation(mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        teamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseQuickAdapter.OnItemClickListener onItemClickListener = teamAdapter.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load shows the page loading state until the first showPage call finds data or
        // decides on empty or error.
        showPageLoading();
        mPresenter.startSearch();
    }

    /**
     * 切换Tab 逻辑
     */
    private void setSelectTab(String tab) {
        // Switching tabs only works when the host is LiveSearchResultActivity. Under any other
        // host the "more" buttons do nothing.
        if (getActivity() != null && getActivity() instanceof LiveSearchResultActivity) {
            ((LiveSearchResultActivity) getActivity()).setSelectTab(tab);
        }
    }

    @Override
    public void initVM() {
        // The search term is given to the view model before any search starts. Missing arguments
        // leave the view model's term unchanged.
        mPresenter = getViewModel(LiveSearchResultComplexVM.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPresenter.setSearch(arguments.getString("search"));
        }
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    private void toLogin() {
        // Opens login with request code 3000 so the host activity can recognise the result.
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    public void refreshSearch(String search) {
        // Reruns all six searches with the new term without showing the page loading state, unlike
        // initData and the retry button.
        mPresenter.setSearch(search);
        mPresenter.startSearch();
    }

    /**
     * 头条置灰
     */
    //SEPARATE_IN_BGC = 0;头条之间分割（白色背景）
    //PARENT = 1;父灰的
    //SEPARATE = 2;头条之间分割（灰色的）
    //SEPARATE_BOTTOM = 3;底灰
    protected List<InfoNews> setNewsShadowType(List<InfoNews> news) {
        // mBefore tracks the last non-null item. Each item's type depends on whether its isEditor
        // value matches its predecessor's, and the predecessor may be changed when a run ends. For
        // example, isEditor values 0,0,1 give 1,3,0, and 0,0,0 give 1,2,3.
        InfoNews mBefore = null;
        for (int i = 0; i < news.size(); i++) {
            InfoNews mNews = news.get(i);
            //看是不是父子节点
            if (mNews != null) {
                if (mBefore == null) {
                    // The first item starts a group with type 1. A following item with the same
                    // isEditor value continues the group with type 2.
                    mNews.setShadowType(1);
                } else if (mNews.getUser().getIsEditor() == mBefore.getUser().getIsEditor()) {
                    mNews.setShadowType(2);
                } else {
                    // A change of isEditor starts a new group with type 1. The previous item
                    // closes its group: type 2 becomes 3, and a lone type 1 becomes 0.
                    mNews.setShadowType(1);
                    if (mBefore.getShadowType() == 2) {
                        mBefore.setShadowType(3);
                    } else if (mBefore.getShadowType() == 1) {
                        mBefore.setShadowType(0);
                    }
                }
                //最后一个
                if (i == news.size() - 1) {
                    //最后一个是父的
                    if (mBefore != null && (mBefore.getShadowType() == 1 || mBefore.getShadowType() == 2)) {
                        // The last item becomes 3 if its predecessor still ends in type 1 or 2,
                        // otherwise 0. A single-item list therefore gets 0.
                        mNews.setShadowType(3);
                    } else {
                        mNews.setShadowType(0);
                    }
                }
                //如果是编辑的话，肯定是没有阴影的
                if (mNews.getUser().getIsEditor() == 1) {
                    // Items whose isEditor is 1 always end with type 0, overriding the group rules
                    // above.
                    mNews.setShadowType(0);
                }
                mBefore = mNews;
            }
        }
        // Closes the final group, turning a trailing 2 into 3 or a trailing 1 into 0. It also
        // covers a list whose last element is null.
        if (mBefore != null) {
            if (mBefore.getShadowType() == 2) {
                mBefore.setShadowType(3);
            } else if (mBefore.getShadowType() == 1) {
                mBefore.setShadowType(0);
            }
        }
        // The same list is returned after being changed in place, so the call can be passed
        // straight to setNewData.
        return news;


    }

    public void showPage(String msg) {
        // Runs after each of the six observers, so it reads all adapters. A section counts as
        // present when its adapter holds at least one row.
        boolean hasAnchor = anchorAdapter.getData() != null && !anchorAdapter.getData().isEmpty();
        boolean hasLive = liveAdapter.getData() != null && !liveAdapter.getData().isEmpty();
        boolean hasMatch = matchAdapter.getData() != null && !matchAdapter.getData().isEmpty();
        boolean hasNews = newsAdapter.getData() != null && !newsAdapter.getData().isEmpty();
        boolean hasPost = postAdapter.getData() != null && !postAdapter.getData().isEmpty();
        boolean hasTeam = teamAdapter.getData() != null && !teamAdapter.getData().isEmpty();


        layoutAnchorTitle.setVisibility(hasAnchor ? View.VISIBLE : View.GONE);
        llMoreAnchor.setVisibility(hasAnchor ? View.VISIBLE : View.GONE);
        rvAnchor.setVisibility(hasAnchor ? View.VISIBLE : View.GONE);

        layoutLiveTitle.setVisibility(hasLive ? View.VISIBLE : View.GONE);
        llMoreLive.setVisibility(hasLive ? View.VISIBLE : View.GONE);
        rvLive.setVisibility(hasLive ? View.VISIBLE : View.GONE);

        // Match, news and post sections only toggle their titles here. Their lists and "more"
        // buttons keep the visibility set in the layout.
        layoutMatchTitle.setVisibility(hasMatch ? View.VISIBLE : View.GONE);

        layoutNewsTitle.setVisibility(hasNews ? View.VISIBLE : View.GONE);
        layoutPostTitle.setVisibility(hasPost ? View.VISIBLE : View.GONE);

        // Any single section with rows is enough to clear the loading state. The page falls to
        // empty or error only when all six adapters are empty.
        if (hasAnchor || hasLive || hasMatch || hasNews || hasPost || hasTeam) {
            hidePageLoading();
        } else {
            // With a connection, an empty result shows the "try another keyword" empty state and
            // msg is not used. Without one, the error state shows msg.
            if (NetWorkUtils.isNetworkConnected(AppContext.getContext()))
                showPageEmpty("换个关键词试试");
            else
                showPageError(msg);
        }

    }

    public void ifShowCircleJc(List<CommunityPost> communityPosts) {
        // Filtering happens only when the config reports the circle disabled. Any exception during
        // removal is caught and printed, leaving the posts removed so far.
        if (!IndexCommunityConfig.isJcCircleEnabled()) {
            try {

                //进行竞彩 圈过滤，把竞彩板块帖子过滤
                Iterator<CommunityPost> iterator = communityPosts.iterator();
                while (iterator.hasNext()) {
                    CommunityPost post = iterator.next();
                    if (post != null && !TextUtils.isEmpty(post.circleName)) {
                        // A post is dropped when its non-empty circleName contains
                        // LiveConstant.jcPlainText. Posts with a null or empty circleName are
                        // kept.
                        if (post.circleName.contains(LiveConstant.jcPlainText)) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
