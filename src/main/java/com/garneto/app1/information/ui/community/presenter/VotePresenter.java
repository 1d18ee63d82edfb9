/*
 * Handles vote clicks on list items whose data are vote containers, sending the vote request and
 * keeping each item's vote state in step with other screens. A click goes through submitVote: a
 * logged-in user votes at once through doVote, while a logged-out user is sent to login with
 * request code 10086, and the clicked layout, container and option are remembered weakly so
 * onActivityResult can replay the vote. Two bus observers bound to the lifecycle owner react to
 * logout, by clearing every item's voted flag, and to vote updates posted under the topic vote
 * key, by replacing the matching item's vote. A flag shared between doVote and the vote observer
 * makes this presenter skip the next update after it posts its own.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralnoria.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garneto.app1.baselib.entity.LogoutEvent;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.data.bean.Vote;
import com.garneto.app1.common.data.bean.VoteContainer;
import com.garneto.app1.common.data.bean.VoteItem;
import com.garneto.app1.common.data.bean.VoteResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.information.R;
import com.garneto.app1.information.ui.community.CommunityHttpApi;
import com.garneto.app1.information.widget.VoteLayout;
import com.garneto.app1.routerApi.IUserProvider;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * description:投票的逻辑，相应用户点击后的逻辑处理、接口请求
 */
public class VotePresenter<T extends VoteContainer> {
    protected CommunityHttpApi httpApi = new CommunityHttpApi();

    /**
     * Its data list is read as a list of T, so the adapter must hold vote containers.
     */
    protected BaseQuickAdapter adapter;

    /**
     * Held weakly so a pending vote keeps no view or data alive while the login screen is shown;
     * if any of the three is collected, the vote is not replayed.
     */
    private WeakReference<VoteLayout> pendingLayout;
    private WeakReference<T> pendingContainer;
    private WeakReference<VoteItem> pendingItem;
    /**
     * Set just before doVote posts its own result, so the next vote update this presenter receives
     * is dropped instead of being applied to the list a second time.
     */
    private boolean skipNextVoteEvent;
    private LifecycleOwner lifecycleOwner;

    /**
     * Observers are registered here, so the lifecycle owner must be assigned before observeEvents
     * runs; they stop with that owner's lifecycle.
     */
    public VotePresenter(LifecycleOwner lifecycle, BaseQuickAdapter adapter) {
        this.adapter = adapter;
        this.lifecycleOwner=lifecycle;
        observeEvents();
    }



    /**
     * 添加事件监听
     */
    protected void observeEvents() {


        //退出登录的通知
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(lifecycleOwner, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                if (logoutEvent == null) {
                    return;
                }
                try {
                    if (adapter == null) {
                        return;
                    }
                    // Clears the voted flag on every item, so after logout an item shown as voted
                    // can be voted on again; one full refresh follows the loop.
                    List<T> data = adapter.getData();
                    for (T datum : data) {
                        if (datum != null && datum.getVote() != null) {
                            datum.getVote().setVote(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //话题投票的通知
        LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class).observe(lifecycleOwner, new Observer<Vote>() {
            @Override
            public void onChanged(Vote event) {
                // The flag is consumed by whatever vote update comes next, whichever item it
                // refers to.
                if (skipNextVoteEvent) {
                    skipNextVoteEvent = false;
                    return;
                }
                if (event != null) {
                    try {
                        if (adapter == null) {
                            return;
                        }
                        List<T> list = adapter.getData();
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                T item = list.get(i);
                                if (item == null) {
                                    continue;
                                }
                                String parentId = item.getParentId();
                                if (TextUtils.isEmpty(parentId)) {
                                    continue;
                                }
                                // Items are matched by parent id against the event's post id; only
                                // the first match is updated and the loop stops there.
                                if (event.getPostId().equals(parentId)) {//是父亲
                                    item.setVote(event);//直接设置
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 页面返回，检查是否已经登陆
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 10086 is the same request code submitVote passes to the login screen; the result code is
        // not checked, only that the user is now logged in.
        if (requestCode == 10086 && LoginManager.isLogin()) {//自动点击
            if (pendingLayout != null && pendingLayout.get() != null && pendingContainer != null && pendingContainer.get() != null && pendingItem != null && pendingItem.get() != null) {
                doVote(pendingLayout.get(), pendingContainer.get(), pendingItem.get());
            }
        }
    }

    /**
     * 按钮点击事件响应
     *
     * @param layout    点击的layout
     * @param container 元数据
     * @param item      item
     */
    public void submitVote(VoteLayout layout, T container, VoteItem item) {
        try {
            // The login provider is looked up by route path; if none is found, nothing is stored
            // and the click is dropped.
            if (!LoginManager.isLogin()) {
                IUserProvider provider = (IUserProvider) ARouter.getInstance().build("/USER/info_http_api_provider").navigation();
                if (provider != null) {
                    if (lifecycleOwner != null && lifecycleOwner instanceof Fragment) {
                        provider.startLoginFromFragment(((Fragment) lifecycleOwner), new Intent(), 10086);
                    } else if (lifecycleOwner != null && lifecycleOwner instanceof Activity) {
                        provider.startLoginFromActivity(((Activity) lifecycleOwner), new Intent(), 10086);
                    } else {
                        // A lifecycle owner that is neither a Fragment nor an Activity cannot
                        // start the login screen, so no pending vote is stored.
                        return;
                    }
                    // Stored only after login has been started, and each new click replaces the
                    // previous pending vote.
                    this.pendingLayout = new WeakReference<>(layout);
                    this.pendingContainer = new WeakReference<>(container);
                    this.pendingItem = new WeakReference<>(item);
                }
                return;
            }
            doVote(layout, container, item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 投票逻辑
     */
    protected void doVote(VoteLayout layout, T container, VoteItem item) {
        try {
            // A container that has already voted or whose vote has expired sends no request; this
            // also guards the replay from onActivityResult.
            if (container.getVote().isVote() || container.getVote().isExpire()) {//如果已经投票或者过期
                return;
            }
            // Without user info the request goes out with an empty uid.
            String uid = LoginManager.getUserInfo() != null ? LoginManager.getUserInfo().getUid() + "" : "";
            httpApi.vote(uid, container.getVote().getId(), item.getId(), new LifecycleCallback<VoteResult>(lifecycleOwner) {
                @Override
                public void onSuccess(VoteResult data) {
                    if (data != null) {
                        if (data.getDate() != null) {
                            try {
                                // The returned vote replaces the container's vote, is drawn on the
                                // clicked layout, then broadcast so other screens showing the same
                                // post update too.
                                container.setVote(data.getDate());
                                layout.bindVote(container.getVote());
                                skipNextVoteEvent = true;
                                //事件发送
                                LiveEventBus.get("KEY_EVENT_TOPIC_DETIAL_VOTE__", Vote.class).post(container.getVote());
                            } catch (Exception e) {
                                e.printStackTrace();
                                onFailed(-1, "");
                            }
                        }
                        // The code is checked apart from the data, so a result with data and a
                        // code other than 200 or 0 both updates the view and shows the failure
                        // message.
                        if (data.getCode() != 200 && data.getCode() != 0) {
                            onFailed(data.getCode(), data.getMsg());
                        }
                    } else {
                        onFailed(-1, "");
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    // An empty message, as in the local -1 failures, falls back to the generic
                    // vote failed string.
                    ToastUtils.show(TextUtils.isEmpty(msg) ? AppUtils.getString(R.string.vote_failed) : msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
