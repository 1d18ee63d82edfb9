/*
 * Loads the hot news tab. A refresh fires the hot-list request and the banner request together,
 * and onResultBack merges both once count reaches zero. It builds one list for refreshData or
 * loadMoreData and, on refresh, header data for infoHotHeaderData. Load-more sends only the
 * hot-list request. requestId makes callbacks from an earlier refresh drop out, isReset tells
 * onResultBack whether the round is a refresh, and pageNum and isEnableLoadMore carry paging
 * across calls. getActRule is a separate request that posts to actRuleData.
 */
package com.garneto.app1.information.ui.home.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.base.user.bean.ActRule;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.ResponseListBean;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.config.api.CommonApi;
import com.garneto.app1.information.data.InfoNews;
import com.garneto.app1.information.http.InfoHttpApi;
import com.garneto.app1.information.ui.home.bean.InfoListParam;
import com.garneto.app1.information.ui.home.bean.hot.BulletBlocks;
import com.garneto.app1.information.ui.home.bean.hot.InfoHotHeaderData;
import com.garneto.app1.information.ui.home.bean.hot.InfoHotList;
import com.garneto.app1.information.ui.home.bean.hot.NewsTopBlocks;
import com.garneto.app1.information.ui.home.bean.hot.SpecialBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoHotListVM extends BaseViewModel {
    private InfoHttpApi httpApi = new InfoHttpApi();
    private CommonApi commonApi = new CommonApi();

    public MutableLiveData<LiveDataResult<List<InfoNews>>> refreshData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<InfoNews>>> loadMoreData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<InfoHotHeaderData>> infoHotHeaderData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<ActRule>> actRuleData = new MutableLiveData<>();

    /**
     * True when the last merged round had a banner, bullet blocks or special blocks. It decides
     * whether header data is posted on refresh.
     */
    private boolean hasHeaderData = false;

    /**
     * Set by refresh and cleared at the end of each merge; while it is true, top blocks and header
     * blocks are taken from the response.
     */
    protected boolean isReset;
    protected boolean isEnableLoadMore;
    protected int pageNum = 1;
    protected int pageSize = 15;
    private boolean isFromCache = false;
    private InfoListParam infoListParam = new InfoListParam();
    /**
     * Total news count from the last non-empty page.
     */
    protected int totalCount;
    private List<CommonBannerInfo> bannerList;
    private List<BulletBlocks> bulletBlocks;
    private SpecialBlocks specialBlocks;

    private InfoHotList hotList;
    // number of pending requests; results are published once all have returned
    private int count = 0;
    // incremented on each refresh; callbacks from earlier requests are ignored
    private int requestId = 0;

    public InfoHotListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the paging query from the current pageNum and pageSize, for example {pageNum=1,
     * pageSize=15} on the first refresh.
     */
    private Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "" + pageNum);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    /**
     * Stands apart from the refresh counting: its result goes straight to actRuleData, with the
     * raw server message on failure.
     */
    public void getActRule() {
        httpApi.fetchActivityRule(new ScopeCallback<ActRule>(this) {
            @Override
            public void onSuccess(ActRule bean) {
                LiveDataResult<ActRule> actRule = new LiveDataResult<>();
                actRule.setData(bean);
                actRuleData.setValue(actRule);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<ActRule> actRule = new LiveDataResult<>();
                actRule.setError(code, msg);
                actRuleData.setValue(actRule);
            }
        });
    }

    public void load() {
        // Each call builds a new callback that captures the current requestId.
        httpApi.fetchHotNews(isFromCache, infoListParam.getCategoryId(), infoListParam.getMediaType(), infoListParam.getSportType(), infoListParam.getTargetId(), getParams(), getScopeCallback());
    }


    public void refresh() {
        // Two replies are awaited here (news and banner); loadMore waits for one.
        count = 2;
        // Incremented before either request is sent, so both new callbacks capture the new id and
        // callbacks from earlier rounds are ignored.
        requestId++;
        resentLoadMoreStatus();
        load();
        loadBanner();
    }

    public void loadMore() {
        if (isEnableLoadMore) {
            // Only the news request runs, so the banner list from the last refresh is reused in
            // the merge.
            count = 1;
            load();
        } else {
            LiveDataResult<List<InfoNews>> liveDataResult = new LiveDataResult<>();
            liveDataResult.setError(Integer.MAX_VALUE, "已加载全部");
            loadMoreData.setValue(liveDataResult);
        }
    }

    public void loadBanner() {
        final int id = requestId;
        commonApi.getBannerList(2, new ScopeCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                if (id != requestId) return;
                bannerList = null;
                onResultBack();
            }

            @Override
            public void onSuccess(List<CommonBannerInfo> banners) {
                if (id != requestId) return;
                bannerList = banners;
                onResultBack();
            }
        });
    }

    private ScopeCallback<InfoHotList> getScopeCallback() {
        final int id = requestId;
        return new ScopeCallback<InfoHotList>(this) {
            @Override
            public void onSuccess(InfoHotList infoHotList) {
                if (id != requestId) return;
                hotList = infoHotList;
                onResultBack();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (id != requestId) return;
                hotList = null;
                onResultBack();
            }
        };
    }

    private void onResultBack() {
        // Success and failure both decrement, so a failed request still lets the round finish; its
        // data is simply null.
        --count;
        if (count == 0) {
            LiveDataResult<List<InfoNews>> liveDataResult = new LiveDataResult<>();
            LiveDataResult<InfoHotHeaderData> infoHotHeaderDataResult = new LiveDataResult<>();
            List<InfoNews> infoNewsList = new ArrayList<>();
            // The block fields are cleared each round, so a load-more never carries over the
            // bullet and special blocks of the refresh.
            bulletBlocks = null;
            specialBlocks = null;
            if (hotList != null) {
                // Top blocks go ahead of the news items and only on refresh, so they appear once
                // at the head of the list.
                if (isReset) {
                    bulletBlocks = hotList.getBulletBlocks();
                    specialBlocks = hotList.getSpecialBlocks();
                    List<NewsTopBlocks> topBlocks = hotList.getNewsTopBlocks();
                    if (topBlocks != null && topBlocks.size() > 0) {
                        infoNewsList.addAll(topBlocks);
                    }
                }
                ResponseListBean<InfoNews> news = hotList.getNews();
                if (news != null && news.list != null && news.list.size() > 0) {
                    // Example: with totalPage 4 and pageNum 1, load-more is enabled and pageNum
                    // moves to 2; at pageNum 4 it turns off. An empty news page leaves pageNum and
                    // the flag unchanged.
                    isEnableLoadMore = pageNum < news.totalPage;
                    pageNum++;
                    totalCount = news.totalCount;
                    infoNewsList.addAll(news.list);
                }
            }
            // Banner and bullet lists count only when non-empty; special blocks count whenever
            // they are present.
            boolean isBanner = bannerList != null && !bannerList.isEmpty();
            boolean isBullet = bulletBlocks != null && !bulletBlocks.isEmpty();
            boolean isSpecial = specialBlocks != null;
            hasHeaderData = isBanner || isBullet || isSpecial;
            infoHotHeaderDataResult.setData(new InfoHotHeaderData(bannerList, bulletBlocks, specialBlocks));
            // Header data alone is enough to post a success, even with no news items; the flag
            // records whether a banner is present.
            if (hasHeaderData || infoNewsList.size() > 0) {
                liveDataResult.setData(infoNewsList);
                liveDataResult.setFlag(isBanner);
            } else {
                // With nothing to show in either part, the round posts the no-data error with code
                // Integer.MIN_VALUE.
                liveDataResult.setError(Integer.MIN_VALUE, "暂无数据");
            }
            // On refresh, header data is posted before the list, and only when some header part
            // exists; on load-more only the list is posted, to loadMoreData.
            if (isReset) {
                if (hasHeaderData) {
                    infoHotHeaderData.setValue(infoHotHeaderDataResult);
                }
                refreshData.setValue(liveDataResult);
            } else {
                loadMoreData.setValue(liveDataResult);
            }
            // Cleared so that the next round without a refresh is treated as load-more.
            isReset = false;
        }
    }

    /**
     * Restores page 1, blocks load-more until the first response says otherwise, and marks the
     * round as a refresh.
     */
    private void resentLoadMoreStatus() {
        pageNum = 1;
        isEnableLoadMore = false;
        isReset = true;
    }

    public void setFromCache(boolean isFromCache) {
        this.isFromCache = isFromCache;
    }

    public void setLoadParams(InfoListParam param) {
        this.infoListParam = param;
    }
}
