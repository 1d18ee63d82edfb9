/*
 * Loads the recharge ranking by type, pads it to ten rows and publishes it through rankList. It
 * also checks whether a user id belongs to the logged-in user, and follows an anchor with toast
 * feedback and a follow-change event.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ralnoria.util.ToastUtils;
import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FollowState;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.manager.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class AnchorRankRechargeVM extends BaseViewModel {

    private LiveHttpApi api = new LiveHttpApi();
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public AnchorRankRechargeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Null becomes a new list; the list is then padded in place with placeholder beans up to ten
     * entries. Example: 7 entries gain 3 placeholders and 0 entries gain 10, while 12 entries are
     * left as they are because the loop runs zero times for a negative count.
     */
    public void addAnchorRank(List<AnchorRankBean> rankBeans) {

        if (rankBeans == null) {
            rankBeans = new ArrayList<>();
        }
        //没有数据占位置
        int rankSize = 10;
        if (!rankBeans.isEmpty()) {
            rankSize = 10 - rankBeans.size();
        }
        if (rankSize != 0) {
            for (int i = 0; i < rankSize; i++) {
                rankBeans.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        rankList.setData(rankBeans);
    }

    /**
     * An empty id, or a uid of 0 from LoginManager, counts as not self; otherwise the uid's
     * decimal text must equal userId, so uid 123 matches "123".
     */
    public boolean isSelf(String userId){
        if (TextUtils.isEmpty(userId))return false;
        long uid2 = LoginManager.getUid2();
        if (uid2 == 0) return false;
        return String.valueOf(uid2).equals(userId);
    }
    public void getAnchorRank(int type) {
        api.getAnchorRechargeRank(type, new ScopeCallback<List<AnchorRankBean>>(this) {

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The server error code is replaced by -1; only the message is kept, or the
                // fallback text when the message is empty.
                rankList.setError(-1, TextUtils.isEmpty(errorMessage)?"网络出了小差，连接失败~":errorMessage);
            }

            @Override
            public void onSuccess(List<AnchorRankBean> data) {
                if (data!=null && !data.isEmpty()){
                    addAnchorRank(data);
                }else {
                    // Null or empty data is not treated as an error here: it becomes a table of
                    // ten placeholders.
                    addAnchorRank(null);
                }
            }
        });
    }

    public void follow(String id){
        api.followAnchor(id, new ScopeCallback(this) {

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                ToastUtils.showToast("关注失败");
            }

            @Override
            public void onSuccess(Object data) {
                ToastUtils.showToast("关注成功");
                // Broadcasts the new follow state for this id so other observers of FollowState
                // can update.
                FollowState.postFollowChangeEvent(true,id);
            }
        });
    }
}
