/*
 * Shows the list of experts the user follows, loaded through MySubscribeVM. initData shows the
 * page loader and calls refresh; the refreshData observer replaces the adapter contents and the
 * loadMoreData observer appends later pages. Tapping a row's follow button goes through
 * onAttentionClick and attentionAction, which on success flips that row's flag, moves size by one
 * and posts a FollowState event, while the FollowState observer syncs rows when a follow changes
 * anywhere else. The nullType extra from the launching intent decides whether the empty-state
 * button closes the screen or opens the expert list, and a LiveEventBus key can force a full
 * reload.
 */
package com.garneto.app1.material.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.baselib.widget.placeholder.PlaceholderView;
import com.garneto.app1.common.base.BaseRefreshActivity;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.widget.CommonTitleBar;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.home.listener.OnMultiClickListener;
import com.garneto.app1.information.ui.home.utils.NavigateToDetailUtil;
import com.garneto.app1.manager.VibratorManager;
import com.garneto.app1.material.model.entity.FocusListBean;
import com.garneto.app1.material.model.vm.MySubscribeVM;
import com.garneto.app1.material.view.ui.adapter.SubscribeAdapter;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MySubscribeActivity extends BaseRefreshActivity {

    /**
     * Value of the "typeNullData" extra under which the empty-state button only finishes the
     * activity.
     */
    public static final int TYPE_NULL_DATA = 103;
    /**
     * Default when the extra is absent; with it the empty-state button opens the expert list.
     */
    public static final int TYPE_NULL_DEFAULT = 104;

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvSubscribe;
    private FrameLayout frame_empty;
    /**
     * Compared only against TYPE_NULL_DATA, so any other value behaves like the default.
     */
    private int nullType;
    /**
     * Reset to the adapter size after every refresh and load-more result, and moved by one on each
     * successful follow or unfollow in between.
     */
    private int size;//当前条目数量
    private TextView tvAttention;
    private CommonTitleBar commonTitleBar;
    private MySubscribeVM mPresenter;
    private SubscribeAdapter adapter;

    @Override
    protected void processClick(View view) {

    }

    /**
     * 跳转到我的关注界面
     *
     * @param context
     * @param nullStateType 标识空页面UI状态类型（带数据/带按钮-默认）
     */
    public static void goMySubscribeActivity(Context context, int nullStateType) {
        Intent intent = new Intent(context, MySubscribeActivity.class);
        // Key must match the one read back in getIntentData.
        intent.putExtra("typeNullData", nullStateType);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // With no intent, nullType keeps its field default 0, which is not TYPE_NULL_DATA, so the
        // empty-state button opens the expert list.
        if (intent == null) return;
        nullType = intent.getIntExtra("typeNullData", TYPE_NULL_DEFAULT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MySubscribeVM.class);
    }

    @Override
    protected void initView() {
        placeholder = (PlaceholderView) findViewById(R.id.placeholder);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        rvSubscribe = (RecyclerView) findViewById(R.id.rvSubscribe);

        //smartRefreshLayout顶部加载、布局加载
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        // Pull-to-refresh is on and load more stays off until a refresh returns rows, when the
        // refreshData observer enables it.
        initRefreshView();
        enableRefresh(true);
        enableLoadMore(false);

        initReLoadEvent();

        frame_empty = (FrameLayout) findViewById(R.id.frame_empty);
        tvAttention = (TextView) findViewById(R.id.tv_attention_return_expert);
        commonTitleBar = (CommonTitleBar) findViewById(R.id.commonTitleBar);
        //初始化adapter
        adapter = new SubscribeAdapter(new ArrayList<>());
        rvSubscribe.setAdapter(adapter);
        // The status bar mode follows the active skin: 1 for the default skin, 0 otherwise.
        if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
            commonTitleBar.setStatusBarMode(1);
        }else{
            commonTitleBar.setStatusBarMode(0);
        }
    }

    @Override
    protected void initData() {
        // The page loader is hidden by whichever result observer fires next.
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void bindEvent() {

        // Any post on this key reloads the whole list through initData, showing the page loader
        // again.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY", String.class).observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        initData();
                    }
                });
        tvAttention.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //type = 103 时直接关闭页面
                if (nullType == TYPE_NULL_DATA) {
                    finish();
                } else {
                    //跳转到达人列表
                    MaterialExpertListActivity.toMaterialExpertListActivity(MySubscribeActivity.this, 0);
                }
            }
        });
        commonTitleBar.setListener((v, action, extra) -> {
            // Only action code 2 from the title bar closes the screen; other actions are ignored.
            if (action == 2) {
                finish();
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            //空指针拦截
            final FocusListBean.FocusBean bean = (FocusListBean.FocusBean) adapter.getData().get(position);
            // Guards a null element in the adapter list, not a bad position.
            if (bean == null) {
                return;
            }

            final int id = view.getId();
            // Follow button vibrates, then toggles the follow when logged in or opens login
            // otherwise; the avatar opens the expert's home page.
            if (id == R.id.flow_expert_attention) {

                VibratorManager.INSTANCE.vibrate();
                //关注和取消关注
                if (LoginManager.isLogin()) {
                    //切换状态
                    onAttentionClick(bean, position);
                } else {
                    NavigateToDetailUtil.toLogin(this);
                }
            } else if (id == R.id.iv_expert_icon) {
                //跳转到专家主页
                NavigateToDetailUtil.toExpertHome(this, String.valueOf(bean.userId), 3);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final FocusListBean.FocusBean bean = (FocusListBean.FocusBean) adapter.getData().get(position);
                //判空
                if (bean == null) return;
                //跳转到专家详情页
                NavigateToDetailUtil.toExpertHome(MySubscribeActivity.this, String.valueOf(bean.userId), 3);
            }
        });

        mPresenter.refreshData.observe(this, new Observer<LiveDataResult<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<FocusListBean.FocusBean>> result) {
                // Loaders and both refresh indicators are stopped before the null check, so even a
                // null result ends the spinners.
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (result == null) return;
                if (result.isSucceeded()) {
                    // Clearing and notifying before setNewData makes the refresh replace the list
                    // rather than add to it.
                    if (adapter.getData() != null) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();

                    }
                    adapter.setNewData(result.getData());
                    boolean enableLoadMore = false;
                    // Load more is enabled only when rows came back; for example 0 rows leaves
                    // enableLoadMore false, so load more stays off and the empty view is shown.
                    if (adapter.getData() != null && adapter.getData().size() > 0)
                        enableLoadMore = true;

                    getSmartRefreshLayout().setEnableLoadMore(enableLoadMore);
                    if (!enableLoadMore) {
                        showEmptyData();
                    }
                } else {
                    //fill empty array
                    adapter.setNewData(new ArrayList<FocusListBean.FocusBean>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageError(getString(R.string.request_failed));
                }
                //重新计算size
                size = adapter.getData().size();
            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<LiveDataResult<List<FocusListBean.FocusBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<FocusListBean.FocusBean>> result) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (result == null) return;
                if (result.isSucceeded()) {
                    // A successful page is appended to the current rows, or becomes the list if
                    // the adapter has none.
                    if (adapter.getData() == null) {
                        adapter.setNewData(result.getData());
                    } else {
                        adapter.getData().addAll(result.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Integer.MAX_VALUE marks the last page: its message is toasted and the footer
                    // switched to no more data; other failures leave the list and footer as they
                    // are.
                    if (result.getErrorCode() == Integer.MAX_VALUE) {
                        //请求分页已到最后一页
                        showToastMsgShort(result.getErrorMsg());
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
                //重新计算size
                size = adapter.getData().size();
            }
        });

        // Follow changes posted anywhere, including by attentionAction here, update the matching
        // row's isAttention flag.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                try {
                    if(followState == null || adapter == null)return;

                    List<FocusListBean.FocusBean> data = adapter.getData();
                    if (data != null && data.size() > 0) {
                        for (FocusListBean.FocusBean model : data) {
                            if(model == null)continue;

                            // Rows with userId 0 never match; the event's string userId is parsed
                            // with StringParser.toInt before comparing.
                            if (model.userId != 0 && model.userId == StringParser.toInt(followState.getUserId())) {
                                // A row already in the event's state is skipped, so the event
                                // posted by this screen's own success handler changes nothing,
                                // since that row was flipped before posting; the first row that
                                // does differ is updated and the loop stops.
                                if (followState.isFollow() != model.isAttention) {
                                    model.isAttention = followState.isFollow();
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // Load more is re-enabled before each pull refresh; the refresh observer turns it off
        // again when no rows come back.
        smartRefreshLayout.setEnableLoadMore(true);
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    private void initReLoadEvent() {
        // Error-page retry repeats initData's steps: page loader first, then refresh.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            mPresenter.refresh();
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    //关注/取消关注
    private void attentionAction(boolean isAttention, final FocusListBean.FocusBean expert, final int position) {
        // The dialog loader is hidden in both the failure and the success callback.
        showDialogLoading();
        // isAttention is the row's current state, so true sends an unfollow and false a follow.
        mPresenter.attentionAction(expert.userId, isAttention, new ApiCallback() {
            @Override
            public void onFailed(int code, String errorMSG) {
                hideDialogLoading();
                // An empty server message falls back to the generic request_failed string.
                ToastUtils.show(TextUtils.isEmpty(errorMSG) ? getString(R.string.request_failed) : errorMSG);
            }

            @Override
            public void onSuccess(Object o) {
                hideDialogLoading();
                final List<FocusListBean.FocusBean> data = adapter.getData();
                // The list may have been reloaded while the request ran, so the row is looked up
                // again by the expert that was actually sent.
                final int index = data.indexOf(expert);
                if (index >= 0) {
                    //修改关注状态
                    data.get(index).isAttention = !isAttention;
                    //刷新相应的view
                    adapter.notifyItemChanged(index);
                }
                //增加或减少关注数量
                if (isAttention) {
                    ToastUtils.show(getString(R.string.unfollow_success));
                    // For example, 5 followed experts drop to 4 after an unfollow; a follow raises
                    // the count by one instead.
                    size--;
                } else {
                    size++;
                    ToastUtils.show(getString(R.string.follow_success));
                }
                //发出关注状态更改通知
                FollowState.postFollowChangeEvent(!isAttention, "" + expert.userId);
            }
        });
    }

    //点击关注或取消关注
    private void onAttentionClick(FocusListBean.FocusBean expert, int position) {
        // Passes the row's current flag so attentionAction sends the opposite request.
        if (expert.isAttention) {
            attentionAction(true, expert, position);
        } else {
            attentionAction(false, expert, position);
        }
    }

    @Override
    public void hidePageLoading() {
        super.hidePageLoading();
        // Hiding the page loader also hides the empty view, so each new result starts with it
        // hidden.
        if (frame_empty != null && frame_empty.getVisibility() == View.VISIBLE) {
            frame_empty.setVisibility(View.GONE);
        }
    }

    private void showEmptyData() {
        // Must come before the visibility change, because hidePageLoading would hide frame_empty
        // again.
        hidePageLoading();
        frame_empty.setVisibility(View.VISIBLE);
    }
}
