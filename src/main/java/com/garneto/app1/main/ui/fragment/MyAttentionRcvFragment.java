/*
 * Lists the users the logged-in user follows, loaded through MyAnchorListVM on refresh, and lets
 * each row's follow control toggle following. A tap sends a follow or unfollow request depending
 * on the row's current flag and remembers the row in lastDelete. When attentionDelete reports
 * success, that row's flag is flipped, its fan count moves by one and a FollowState event is
 * posted carrying this fragment's hash code. Follow events from elsewhere are applied to the
 * matching row the same way, while events whose hash code matches this fragment's are skipped.
 */
package com.garneto.app1.main.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garneto.app1.baselib.data.UserInfo;
import com.garneto.app1.baselib.data.live.data.entity.AttentionEntity;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseRcvFragment;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataObserver;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.main.R;
import com.garneto.app1.main.ui.adapter.LiveFocusAdapter;
import com.garneto.app1.main.vm.MyAnchorListVM;
import com.garneto.app1.manager.VibratorManager;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionRcvFragment extends BaseRcvFragment {

    public static MyAttentionRcvFragment newInstance() {
        MyAttentionRcvFragment fragment = new MyAttentionRcvFragment();
        return fragment;
    }

    private MyAnchorListVM mPresenter;
    /**
     * Created with an empty list and replaced as a whole by setNewData on each successful load.
     */
    private LiveFocusAdapter adapter = new LiveFocusAdapter(new ArrayList<>());

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(MyAnchorListVM.class);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mPresenter.getAnchorList().observe(this, new LiveDataObserver<List<AttentionEntity>>() {
            @Override
            public void onSuccess(List<AttentionEntity> attentionEntity) {
                onDataLoadComplete();
                // Null or empty results show the empty page instead of clearing the adapter.
                if (attentionEntity != null && attentionEntity.size() > 0) {
                    adapter.setNewData(attentionEntity);
                } else {
                    showPageEmpty(getString(R.string.no_attention_anchor));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                onDataLoadComplete();
                // Code 200, and any failure while the network is connected, both show the empty
                // page; only a failure with no network shows the error message.
                if (code == 200) {
                    showPageEmpty(getString(R.string.no_attention_anchor));
                } else if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                    showPageEmpty(getString(R.string.no_attention_anchor));
                } else {
                    showPageError(msg);
                }
            }
        });

        mPresenter.attentionDelete()
                .observe(this, new LiveDataObserver<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        hideDialogLoading();
                        showToastMsgShort(msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        showToastMsgShort(msg);
                        try {
                            hideDialogLoading();
                            List<AttentionEntity> list = adapter.getData();
                            // Stops when no row was tapped or when the tapped row is no longer in
                            // the adapter's data, e.g. after a reload replaced the list.
                            if (null == lastDelete || !list.contains(lastDelete)) {
                                return;
                            }
                            // The flag is flipped locally rather than read from the response, and
                            // the fan count moves with it: a count of 10 becomes 11 after
                            // following and 9 after unfollowing.
                            lastDelete.setFollow(!lastDelete.isFollow());

                            //更新下粉丝数
                            boolean isFollow = lastDelete.isFollow();
                            long fansCount = StringParser.parseLong(lastDelete.getFansCount());
                            if (isFollow) {
                                //点击关注，需要把粉丝数加1
                                fansCount = fansCount + 1;
                            } else {
                                //取消关注，需要把粉丝数减1
                                fansCount = fansCount - 1;
                            }
                            lastDelete.setFansCount(String.valueOf(fansCount));

                            adapter.notifyDataSetChanged();

                            // Posts the new state together with this fragment's hash code, so this
                            // fragment's own observer can recognise the event and skip it.
                            FollowState.postFollowChangeEvent(lastDelete.isFollow(),
                                    lastDelete.getUserId(), MyAttentionRcvFragment.this.hashCode());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState result) {
                if (result == null) {
                    return;
                }
                if (adapter == null) {
                    return;
                }
                //如果是自己发出的事件，不处理
                if (MyAttentionRcvFragment.this.hashCode() == result.hashCode()) {
                    return;
                }
                //当接收到关注状态改变消息时，要更新本界面对应数据。
                List<AttentionEntity> list = adapter.getData();
                if (list == null || list.size() <= 0) {
                    return;
                }

                for (AttentionEntity bean : list) {
                    if (bean == null) {
                        continue;
                    }
                    String id = bean.getUserId();
                    if (TextUtils.isEmpty(id)) {
                        continue;
                    }

                    //需要判断一下关注状态是否一样
                    //如果不一样，才需要更新界面
                    if (id.equals(result.getUserId()) && result.isFollow() != bean.isFollow()) {
                        bean.setFollow(result.isFollow());

                        //更新下粉丝数
                        boolean isFollow = bean.isFollow();
                        long fansCount = StringParser.parseLong(bean.getFansCount());
                        if (isFollow) {
                            //点击关注，需要把粉丝数加1
                            fansCount = fansCount + 1;
                        } else {
                            //取消关注，需要把粉丝数减1
                            fansCount = fansCount - 1;
                        }
                        bean.setFansCount(String.valueOf(fansCount));
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        try {
            // Reads the row by position; the surrounding catch absorbs cast or index failures by
            // printing the stack trace.
            AttentionEntity bean = (AttentionEntity) adapter.getData().get(position);

            if (view.getId() == R.id.layout_follow) {
                VibratorManager.INSTANCE.vibrate();

                // The current flag decides the request: followed rows are unfollowed, others are
                // followed. With no logged-in user nothing is sent, and lastDelete keeps its
                // previous row.
                if (bean.isFollow()) {
                    //执行的是取消关注的操作
                    UserInfo myUserInfo = LoginManager.getUserInfo();
                    if (myUserInfo != null) {
                        showDialogLoading();
                        mPresenter.deleteAttention(myUserInfo.getUid(), bean.getUserId());
                        lastDelete = bean;
                    }
                } else {
                    //执行的是关注的操作
                    UserInfo myUserInfo = LoginManager.getUserInfo();
                    if (myUserInfo != null) {
                        showDialogLoading();
                        mPresenter.attention(myUserInfo.getUid(), bean.getUserId());
                        lastDelete = bean;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveFocusAdapter eguardAdapter = (LiveFocusAdapter) adapter;
        List<AttentionEntity> list = eguardAdapter.getData();
        if (list.size() > 0) {
            AttentionEntity entity = list.get(position);
            if (entity != null) {
                if ("1".equals(entity.getIsLive())) {
                }
            }

        }
    }

    /**
     * 加载更多
     */
    @Override
    protected void loadMoreData() {

    }

    /**
     * Row of the last follow or unfollow request, in either direction despite the name; read when
     * attentionDelete reports success.
     */
    private AttentionEntity lastDelete;

    /**
     * 刷新
     */
    @Override
    protected void refreshData() {
        // Loads by the cached user's uid. Without a logged-in user, the loading page is hidden and
        // a login prompt is shown as the empty page.
        UserInfo mUser = LoginManager.getUserInfo();
        if (mUser != null) {
            Long uid = mUser.getUid();
            mPresenter.loadAnchorList(uid);
        } else {
            hidePageLoading();
            showPageEmpty("想知道关注的主播，请先登录");
        }
    }
}
