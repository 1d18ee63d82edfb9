/*
 * Builds the hot community feed from three requests, hot circles, recommended posts and a page of
 * hot posts, merged into one multi-type list. refresh sets count to 3 and starts all three; every
 * reply, success or failure, calls onDataResultCallback, which decrements count and at zero sorts
 * items by view type and posts refreshHotData once. init must be called with a LifecycleOwner
 * before refresh, because the hot-post reply is read from the inherited refreshData that init
 * observes.
 */
package com.garneto.app1.information.ui.community.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.circle.model.api.CircleApi;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.baseapp.AppContext;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.NetWorkUtils;
import com.garneto.app1.config.index.IndexCommunityConfig;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.CommunityBestPost;
import com.garneto.app1.information.ui.community.data.CommunityBestPostList;
import com.garneto.app1.information.ui.community.data.CommunityHotCircle;
import com.garneto.app1.information.ui.community.data.CommunityRecommendBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CommunityHotVM extends CommunityBaseVM {
    /**
     * Local code standing for a successful reply when calling onDataResultCallback.
     */
    private static final int CODE_SUCCESS = 200;
    private CircleApi circleApi;
    public LiveDataWrap<Boolean> hasFrozenData;

    private List<MultiItemEntity> multiItemData;
    public MutableLiveData<LiveDataResult<List<MultiItemEntity>>> refreshHotData;
    /**
     * Passed to the recommended and hot post requests only; the hot circle request ignores it.
     */
    private boolean isFromCache;
    /**
     * Replies still pending in the current refresh; the merged result is published when it reaches
     * 0.
     */
    private int count;
    /**
     * Blocks a second refresh until all three replies have arrived.
     */
    private boolean isLoading;

    public CommunityHotVM(@NonNull Application application) {
        super(application);
        circleApi = new CircleApi();
        hasFrozenData = new LiveDataWrap<>();
        multiItemData = new ArrayList<>();
        refreshHotData = new MutableLiveData<>();
        isFromCache = false;
        count = 0;
        isLoading = false;
    }

    private void loadCircleAndBest(){
        circleApi.getHotCircles(new ScopeCallback<List<CircleHotItemBean>>(this) {
            @Override
            public void onFailed(int i, String s) {
                onDataResultCallback(i, s);
            }

            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                // A null or empty circle list adds no item but still counts as a successful reply.
                if(data != null && !data.isEmpty()){
                    // 按配置过滤指定圈子
                    if(!IndexCommunityConfig.isShowCircleJc()){
                        try {
                            Iterator<CircleHotItemBean> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                CircleHotItemBean item = iterator.next();
                                if (item != null) {
                                    if(!TextUtils.isEmpty(item.circleName) && item.circleName.contains(StringChartEncrypt.getJCai())) iterator.remove(); // 安全：使用 iterator.remove()
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    CommunityHotCircle bean = new CommunityHotCircle();
                    bean.setHotCircleList(data);
                    // Type 0 sorts the circle block to the top of the feed.
                    bean.setItemViewType(0);
                    multiItemData.add(bean);
                }
                onDataResultCallback(CODE_SUCCESS, "");
            }
        });

        api.getRecommendPosts(isFromCache, new ScopeCallback<CommunityRecommendBean>(this) {
            @Override
            public void onSuccess(CommunityRecommendBean data) {
                // The recommended block is added whenever postRecommends is non-null, even if
                // filtering leaves it empty.
                if(data != null && data.postRecommends != null){
                    // 按配置过滤指定圈子的帖子
                    if(!IndexCommunityConfig.isShowCircleJc()){
                        try {
                            Iterator<CommunityBestPost> iterator = data.postRecommends.iterator();
                            while (iterator.hasNext()) {
                                CommunityBestPost item = iterator.next();
                                if (item != null) {
                                    if(!TextUtils.isEmpty(item.circleName) && item.circleName.contains(StringChartEncrypt.getJCai())) iterator.remove(); // 安全：使用 iterator.remove()
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    CommunityBestPostList bean = new CommunityBestPostList();
                    bean.setBestPosts(data.postRecommends);
                    // Type 1 places recommended posts after circles and before the hot post list.
                    bean.setItemViewType(1);
                    multiItemData.add(bean);
                }
                onDataResultCallback(CODE_SUCCESS, "");
            }

            @Override
            public void onFailed(int i, String s) {
                onDataResultCallback(i, s);
            }
        });
    }

    private void onDataResultCallback(int code, String msg){
        // Example: refresh sets 3, two replies leave 1, and the third reply reaches 0 and
        // publishes.
        count -= 1;
        if(0 == count){
            isLoading = false;
            LiveDataResult<List<MultiItemEntity>> liveDataResult = new LiveDataResult<>();
            // With nothing merged, only the last reply's code decides: success gives
            // Integer.MIN_VALUE with the empty-data message, a failure gives its own code and
            // message.
            if(multiItemData.isEmpty()){
                if(CODE_SUCCESS == code){
                    liveDataResult.setError(Integer.MIN_VALUE, AppUtils.getString2(R.string.m_y));
                }else {
                    liveDataResult.setError(code, (TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.d_w) : msg));
                }
            }else {
                // Collections.sort is stable, so hot posts keep their server order within type 2.
                Collections.sort(multiItemData, (o1, o2) -> Integer.compare(o1.getItemType(), o2.getItemType()));
                liveDataResult.setData(multiItemData);
            }
            refreshHotData.setValue(liveDataResult);
        }
    }

    public void init(LifecycleOwner owner){
        setOwner(owner);
        // Each call adds another observer, and every page delivered to refreshData counts as one
        // reply.
        refreshData.observe(getOwner(), liveDataResult -> {
            if(liveDataResult != null && liveDataResult.isSucceeded()){
                List<CommunityPost> data = liveDataResult.getData();
                if(data != null){
                    ifShowCircleJc(data);
                    for(CommunityPost item : data){
                        // Type 2 puts each post after the circle and recommended blocks.
                        item.setItemViewType(2);
                        multiItemData.add(item);
                    }
                }
                onDataResultCallback(CODE_SUCCESS, "");
            }else {
                // A failed page while a network is connected still counts as success, so the other
                // sections show; without a network it reports -1.
                if (NetWorkUtils.isNetworkConnected(AppContext.getContext())) {
                    onDataResultCallback(CODE_SUCCESS, "");
                } else {
                    onDataResultCallback(-1, AppUtils.getString2(R.string.d_w));
                }
            }
        });
    }

    public void judgeUserFreeze(){
        // The result goes to hasFrozenData; a failure posts nothing.
        api.judgeUserFreeze(new ScopeCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                hasFrozenData.setData(data);
            }

            @Override
            public void onFailed(int i, String s) {

            }
        });
    }

    @Override
    protected void load() {
        // Hot posts follow isFromCache as well as the inherited paging params.
        api.getHotPosts(isFromCache, getParams(), getScopeCallback());
    }

    @Override
    public void refresh() {
        // Ignored while a refresh is running, so count is never reset mid-flight.
        if(isLoading) return;

        isLoading = true;
        // A new list rather than clear, so the list already published in refreshHotData is left
        // unchanged.
        multiItemData = new ArrayList<>();
        count = 3;
        loadCircleAndBest();
        // Called after count is set to 3, so the hot-post reply decrements the counter of this
        // refresh.
        super.refresh();
    }

    public void setFromCache(boolean isFromCache){
        this.isFromCache = isFromCache;
    }
}
