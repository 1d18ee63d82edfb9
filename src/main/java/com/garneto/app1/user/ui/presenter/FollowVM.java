/*
 * Loads one user's fans or follows page by page and passes follow and unfollow calls on. The
 * caller sets focusUserId and type, calls resetPage for a fresh list, then calls getList for each
 * next page. pageNum and hasMore carry the paging state from one call to the next. Each answer,
 * success or failure, is wrapped in a LiveDataResult and posted to followData.
 */
package com.garneto.app1.user.ui.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.user.data.Follow;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.ui.account.fragment.FansFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through one user's fans or follows. Each page arrives on followData; an empty first page
 * comes as an error with code Integer.MIN_VALUE, which the page shows as empty.
 */
public class FollowVM extends BaseViewModel {

    private static final int PAGE_SIZE = 20;

    /**
     * Holds only the latest page, not the joined list.
     */
    public MutableLiveData<LiveDataResult<List<Follow>>> followData = new MutableLiveData<>();

    private final UserHttpApi userHttpApi = new UserHttpApi();
    private String focusUserId;
    /**
     * Any value other than TYPE_FANS asks for follows, because getList tests only for TYPE_FANS.
     */
    private int type = FansFragment.TYPE_FOLLOW;
    private int pageNum = 1;
    private boolean hasMore;

    public FollowVM(@NonNull Application application) {
        super(application);
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }

    /**
     * FansFragment.TYPE_FANS or FansFragment.TYPE_FOLLOW.
     */
    public void setType(int type) {
        this.type = type;
    }

    public boolean hasMore() {
        return hasMore;
    }

    /**
     * Without this, getList keeps asking for the page after the last one loaded.
     */
    public void resetPage() {
        pageNum = 1;
        hasMore = false;
    }

    /**
     * Asks for the next page.
     */
    public void getList() {
        // The page is captured so the callback judges the page it actually asked for.
        final int page = pageNum;
        onScopeStart(userHttpApi.getFollowList(focusUserId, type == FansFragment.TYPE_FANS, page, PAGE_SIZE,
                new ScopeCallback<ResponseListBean<Follow>>(this) {
                    @Override
                    public void onSuccess(ResponseListBean<Follow> data) {
                        LiveDataResult<List<Follow>> result = new LiveDataResult<>();
                        // A null body counts as empty.
                        if (data == null || data.getList() == null || data.getList().isEmpty()) {
                            hasMore = false;
                            if (page == 1) {
                                result.setError(Integer.MIN_VALUE, "暂无数据");
                            } else {
                                result.setData(new ArrayList<>());
                            }
                        } else {
                            // For example, page 2 of totalPage 3 gives hasMore true and pageNum 3,
                            // while page 3 of 3 gives false. pageNum moves only on a non-empty
                            // page, so an empty or failed call repeats the same page.
                            hasMore = page < data.getTotalPage();
                            pageNum = page + 1;
                            result.setData(data.getList());
                        }
                        followData.setValue(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        LiveDataResult<List<Follow>> result = new LiveDataResult<>();
                        // A failure leaves pageNum and hasMore unchanged.
                        result.setError(code, TextUtils.isEmpty(msg) ? "请求失败" : msg);
                        followData.setValue(result);
                    }
                }));
    }

    /**
     * follow true follows userId, false unfollows.
     */
    public void attentionAction(String userId, boolean follow, ApiCallback callback) {
        if (follow) {
            onScopeStart(userHttpApi.attentionAuthor(userId, callback));
        } else {
            onScopeStart(userHttpApi.attentionAuthorCancel(userId, callback));
        }
    }
}
