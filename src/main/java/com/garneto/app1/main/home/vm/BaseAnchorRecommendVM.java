/*
 * Builds the recommend page from four sources: banners, a sub-banner that reports immediately
 * without a request, hot matches, and the paged recommend list from LoadMoreVM. Their items
 * collect in tempList, and one sorted list is published once all four have reported. refresh()
 * first consults LiveLoadDataManager's cache. When doneCount is 4 it publishes the cached result
 * and paging state; at 2 or 3 it polls through a Runnable; otherwise it loads from the network.
 * setOwner creates the handler and the observer that feeds the recommend list into onResultBack,
 * so it must run before refresh. setRecommendData supplies the LiveData that is published to.
 */
package com.garneto.app1.main.home.vm;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatch;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.LifecycleHandler;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.LevelComparable;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.config.api.CommonApi;
import com.garneto.app1.main.provider.LiveLoadDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseAnchorRecommendVM extends LoadMoreVM<AnchorInfo> {
    private LiveHttpApi api = new LiveHttpApi();
    private CommonApi commonApi = new CommonApi();
    /**
     * Assigned through setRecommendData; onResultBack skips publishing while it is null.
     */
    private MutableLiveData<LiveDataResult<List<MultiItemEntity>>> recommendData;
    private Handler handler;
    /**
     * Collects items from every source during one round and is sorted with LEVEL_COMPARATOR before
     * publishing.
     */
    private List<LevelComparable> tempList = new ArrayList<>();
    /**
     * count is the number of sources that have reported this round, and successCount is how many
     * of those succeeded.
     */
    private int count = 0;
    private int successCount = 0;
    private boolean isLoadding = false;
    /**
     * Number of Runnable polls since the last refresh that found cached data.
     */
    private int waitCount = 0;

    public BaseAnchorRecommendVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 处理banner数据
     *
     * @param list 轮播图数据
     */
    private void handlerBannerData(List<CommonBannerInfo> list) {
        LiveLoadDataManager.addBanners(tempList, list);
    }

    /**
     * 处理今日热门
     *
     * @param hotList 今日热门数据
     */
    private void handlerHotAnchor(List<AnchorInfo> hotList) {
        // Reports success here because refreshObsesrver does not call onResultBack itself on
        // success.
        LiveLoadDataManager.addTodayHot(tempList, hotList);
        onResultBack(true);
    }

    /**
     * 处理热门赛事
     *
     * @param list 热门赛事数据
     */
    private void handlerHotMatch(List<AnchorHotMatch> list) {
        LiveLoadDataManager.addHotMatches(tempList, list);
    }

    /**
     * 处理小轮播图
     *
     * @param entity 小轮播图数据
     */
    private void handlerSubBanner(Anchor entity) {
        LiveLoadDataManager.addSpecials(tempList, entity);
    }

    /**
     * The isLoadding guard stops a second round while one is running. Counters are reset before
     * the three requests and super.refresh() start, so no report lands in a stale round. Each of
     * the four paths calls onResultBack exactly once.
     */
    private void intiData() {
        if (isLoadding) {
            return;
        }
        isLoadding = true;
        if (tempList == null) {
            tempList = new ArrayList<>();
        }
        tempList.clear();
        count = 0;
        successCount = 0;
        loadBannerData();
        loadSubBanner();
        getHotMatch();
        super.refresh();
    }

    // 四个数据源全部返回后再合并排序并下发
    private void onResultBack(boolean result) {
        // Example: banners fail and the other three succeed, giving count 4 and successCount 3, so
        // the items from the three successful sources are published. If all four fail,
        // successCount stays 0 and an error is published.
        count += 1;
        if (result) {
            successCount += 1;
        }
        Logan.i("0xpre", "count=" + count + ", successCount=" + successCount);
        if (count == 4) {
            // isLoadding clears only when the fourth report arrives; until then, refresh and
            // intiData return early.
            isLoadding = false;
            LiveDataResult<List<MultiItemEntity>> newResult = new LiveDataResult<>();
            try {
                if (successCount > 0) {
                    if (tempList != null) {
                        Collections.sort(tempList, LiveLoadDataManager.LEVEL_COMPARATOR);
                        // Copying into a new list means the tempList.clear() below does not empty
                        // the published data.
                        List<LevelComparable> temp = tempList;
                        List<MultiItemEntity> newData = new ArrayList<>();
                        newData.addAll(temp);
                        newResult.setData(newData);
                    } else {
                        newResult.setError(-1, "网络异常");
                    }
                } else {
                    newResult.setError(-1, "网络异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                newResult.setError(-1, "网络异常");
            }
            // Resets the state so the next round starts from zero.
            tempList.clear();
            count = 0;
            successCount = 0;
            Logan.i("0xpre", "主播推荐页获取数据获取成功1");
            if (recommendData != null) {
                recommendData.setValue(newResult);
            }
        }
    }

    /**
     * 获取热门赛事列表
     */
    public void getHotMatch() {
        // Success adds the matches and counts as a success; failure only counts the report.
        api.getAnchorHotMatches(new ScopeCallback<List<AnchorHotMatch>>(this) {
            @Override
            public void onSuccess(List<AnchorHotMatch> hotMatchList) {
                handlerHotMatch(hotMatchList);
                onResultBack(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                onResultBack(false);
            }
        });
    }

    public MutableLiveData<LiveDataResult<List<AnchorInfo>>> getLoadMoreData() {
        return loadMoreData;
    }

    /**
     * Requests the first page with a page size of 1000; the result is handled by the inherited
     * getScopeCallback().
     */
    @Override
    protected void load() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        api.getAnchorRecommendList(map, getScopeCallback());
    }

    public void loadBannerData() {
        commonApi.loadBanners(1, new ScopeCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> banners) {
                handlerBannerData(banners);
                onResultBack(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                onResultBack(false);
            }
        });
    }

    /**
     * Counts as a successful report without any request, so the four-source count can still reach
     * 4.
     */
    protected void loadSubBanner() {
        onResultBack(true);
    }

    // 等待缓存加载完成，最多重试3次，超时后从网络获取
    private Runnable runnable = new Runnable() {
        // waitCount increases before the check. With the first post at 200 ms and retries 250 ms
        // apart, the fourth run, about 950 ms after refresh, falls back to intiData.
        @Override
        public void run() {
            waitCount++;
            if (LiveLoadDataManager.getInstance().getDoneCount() == 4) {
                recommendData.setValue(LiveLoadDataManager.getInstance().getResultData());
                // The cached paging state is copied into the inherited fields so load-more
                // continues from the cached page. The manager is then reset so its result is used
                // only once.
                pageNum = LiveLoadDataManager.getInstance().getPage();
                isEnableLoadMore = LiveLoadDataManager.getInstance().isHasMore();
                totalCount = LiveLoadDataManager.getInstance().getTotalCount();
                LiveLoadDataManager.getInstance().reset();
            } else if (waitCount <= 3) {
                handler.postDelayed(runnable, 250);
            } else {
                intiData();
            }
        }
    };

    /**
     * Does nothing while a network round is running. A doneCount of 2 or 3 waits, 4 publishes the
     * cache, and any other count loads from the network.
     */
    @Override
    public void refresh() {
        if (isLoadding) {
            return;
        }
        if (LiveLoadDataManager.getInstance().hasItems()) {
            waitCount = 0;
            Logan.i("0xpre", "主播推荐页读取缓存");
            if (LiveLoadDataManager.getInstance().getDoneCount() == 2 || LiveLoadDataManager.getInstance().getDoneCount() == 3) {
                handler.postDelayed(runnable, 200);
            } else if (LiveLoadDataManager.getInstance().getDoneCount() == 4) {
                recommendData.setValue(LiveLoadDataManager.getInstance().getResultData());
                pageNum = LiveLoadDataManager.getInstance().getPage();
                isEnableLoadMore = LiveLoadDataManager.getInstance().isHasMore();
                totalCount = LiveLoadDataManager.getInstance().getTotalCount();
                LiveLoadDataManager.getInstance().reset();
            } else {
                intiData();
            }
        } else {
            Logan.i("0xpre", "主播推荐页从网络获取");
            intiData();
        }
    }

    /**
     * Re-requests only the recommend list, with isReset set to false before load().
     */
    public void reload() {
        isReset = false;
        load();
    }

    /**
     * Receives the result of super.refresh(). Success adds the hot anchors and counts them; a null
     * result, a failure or an exception counts as a failed report.
     */
    private Observer<LiveDataResult<List<AnchorInfo>>> refreshObsesrver = new Observer<LiveDataResult<List<AnchorInfo>>>() {
        @Override
        public void onChanged(LiveDataResult<List<AnchorInfo>> listLiveDataResult) {
            try {
                if (listLiveDataResult != null && listLiveDataResult.isSucceeded()) {
                    handlerHotAnchor(listLiveDataResult.getData());
                } else {
                    onResultBack(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                onResultBack(false);
            }
        }
    };

    /**
     * The observer and the LifecycleHandler are set up only for a non-null owner, but
     * dispatchResult is called either way.
     */
    @Override
    public void setOwner(LifecycleOwner owner) {
        if (owner != null) {
            refreshData.observe(owner, refreshObsesrver);
            handler = new LifecycleHandler(owner);
        }
        LiveLoadDataManager.getInstance().dispatchResult();
    }

    public void setRecommendData(MutableLiveData<LiveDataResult<List<MultiItemEntity>>> recommendData) {
        this.recommendData = recommendData;
    }
}
