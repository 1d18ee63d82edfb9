/*
 * Holds the fans ranking and the follow action for the anchor rank screen. getFansRank fetches the
 * list and hands it to addAnchorRank, which pads it to ten rows before publishing it on rankList;
 * failures publish an error instead. follow sends a follow request and broadcasts the new state on
 * success.
 */
package com.garneto.app1.main.liveroom.vm;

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

public class AnchorRankFansVM extends BaseViewModel {
    private LiveHttpApi api = new LiveHttpApi();
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public AnchorRankFansVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Pads the list passed in to ten rows with placeholder beans whose second value is "-100": 3
     * entries get 7 placeholders, null or empty gives 10, and 12 entries make length negative so
     * nothing is added.
     */
    public void addAnchorRank(List<AnchorRankBean> rankBeans) {
        if (rankBeans == null) {
            rankBeans = new ArrayList<>();
        }
        int length = 10;
        if (!rankBeans.isEmpty()) {
            length = 10 - rankBeans.size();
        }
        if (length != 0) {
            for (int i = 0; i < length; i++) {
                rankBeans.add(new AnchorRankBean("虚位以待", "-100"));
            }
        }
        rankList.setData(rankBeans);
    }

    /**
     * Returns false for an empty uid or a current uid of 0; otherwise compares as strings, so a
     * getUid2() of 123 matches "123".
     */
    public boolean isSelf(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        long currentUid=LoginManager.getUid2();
        if (currentUid == 0) {
            return false;
        }
        return String.valueOf(currentUid).equals(uid);
    }

    public void follow(String uid) {
        api.followAnchor(uid, new ScopeCallback(this) {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.show("关注成功");
                // Passes true with the uid so FollowState listeners can update.
                FollowState.postFollowChangeEvent(true, uid);
            }

            @Override
            public void onFailed(int code, String desc) {
                ToastUtils.show("关注失败");

            }
        });

    }


    public void getFansRank(int sex) {
        api.getFansRank(sex, new ScopeCallback<List<AnchorRankBean>>(this) {

            @Override
            public void onSuccess(List<AnchorRankBean> data) {
                // Null and empty results both end as ten placeholder rows.
                if (data != null && (!data.isEmpty())) {
                    addAnchorRank(data);
                } else {
                    addAnchorRank(null);
                }
            }

            @Override
            public void onFailed(int code, String desc) {
                // Errors use code -1 whatever code arrived, with a default message when desc is
                // empty.
                rankList.setError(-1, TextUtils.isEmpty(desc) ? "网络出了小差，连接失败~" : desc);
            }
        });
    }
}
