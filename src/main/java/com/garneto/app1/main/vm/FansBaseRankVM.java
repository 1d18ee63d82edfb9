/*
 * Loads the fan-base ranking by type, pads it to ten rows with placeholder beans and publishes it
 * through rankList for the screen to observe.
 */
package com.garneto.app1.main.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;

import java.util.ArrayList;
import java.util.List;

public class FansBaseRankVM extends BaseViewModel {

    private LiveHttpApi api = new LiveHttpApi();
    public LiveDataWrap<List<AnchorRankBean>> rankList = new LiveDataWrap<>();

    public FansBaseRankVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Null becomes a new list, which is padded in place to ten entries. For example, 6 entries
     * gain 4 placeholders, while more than ten are left alone because the loop runs zero times.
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

    public void getAnchorRank(int type) {
        api.getFansBaseRank(type, new ScopeCallback<List<AnchorRankBean>>(this) {

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // The server code is kept, and an empty message is replaced by the fixed fallback
                // text.
                rankList.setError(errorCode, TextUtils.isEmpty(errorMessage)?"网络出了小差，连接失败~":errorMessage);
            }

            @Override
            public void onSuccess(List<AnchorRankBean> data) {
                if (data!=null && !data.isEmpty()){
                    addAnchorRank(data);
                }else {
                    // Null or empty data is reported as failure -1 with the fallback text, not as
                    // a table padded with placeholders.
                    onFailed(-1,"");
                }
            }
        });
    }
}
