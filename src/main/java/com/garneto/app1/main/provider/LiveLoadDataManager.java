/*
 * Builds the live home list from four preloaded requests. loadData registers a Preloader listener
 * for each positive stored request id. Each arriving result is either wrapped as a leveled group
 * and appended to the shared items list, or counted as a failure. Every callback, success or not,
 * bumps doneCount, zeroes its own request id and calls dispatchResult, which publishes only once
 * four completions are counted, sorting the groups by level and pushing a copy into resultData.
 * The items list is also the lock for this bookkeeping, while page, totalCount and hasMore track
 * paging of the anchor list across loads.
 */
package com.garneto.app1.main.provider;

import com.ralnoria.lib.preloader.Preloader;
import com.ralnoria.lib.preloader.entity.PreloaderResult;
import com.ralnoria.lib.preloader.listener.DataListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garneto.app1.anchor.AnchorInfo;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatch;
import com.garneto.app1.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.garneto.app1.baselib.data.live.data.entity.AnchorResponse;
import com.garneto.app1.baselib.data.live.data.entity.AnchorSpecialGroup;
import com.garneto.app1.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.garneto.app1.baselib.utils.utils.AnchorConstant;
import com.garneto.app1.common.data.bean.LevelComparable;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.main.R;
import com.garneto.app1.skin.SkinUpdateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveLoadDataManager {



    /**
     * Single shared instance; it is volatile so the double-checked locking in getInstance sees a
     * fully built object.
     */
    private static volatile LiveLoadDataManager instance = null;

    /**
     * Orders groups by ascending level through the sign of the level difference. For example, lhs
     * level 3 against rhs level 1 gives 2, so it returns 1 and lhs goes after rhs. Equal levels
     * return 0 and keep their relative order, since Collections.sort is stable.
     */
    public static final Comparator LEVEL_COMPARATOR = new Comparator<LevelComparable>() {
        @Override
        public int compare(LevelComparable lhs, LevelComparable rhs) {
            int level = lhs.getLevel() - rhs.getLevel();
            if (level > 0) {
                return 1;// rhs 应该排在前，换
            } else if (level < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    };
    /**
     * Lazily creates the singleton. The second null check inside the lock stops two threads that
     * both passed the first check from making two instances.
     */
    public static LiveLoadDataManager getInstance() {
        if (instance == null) {
            synchronized (LiveLoadDataManager.class) {
                if (instance == null) {
                    instance = new LiveLoadDataManager();
                }
            }
        }
        return instance;
    }
    private int bannerRequestId;
    /**
     * Holds the groups collected for the current load, and is also the monitor that loadData and
     * every listener lock on while touching the counters.
     */
    private List<LevelComparable> items = new ArrayList<>();
    private int spareRequestId;
    private int specialRequestId;
    private int hotMatchRequestId;
    /**
     * doneCount counts finished requests, whether they succeeded or failed, and gates
     * dispatchResult; failCount counts only the failed ones.
     */
    private int failCount = 0, doneCount = 0;
    private int anchorRequestId;
    private LiveDataResult<List<MultiItemEntity>> resultData = new LiveDataResult<>();
    /**
     * Next page of the anchor list; it starts at 1 and is advanced after each successful anchor
     * response.
     */
    private int page = 1;
    private int totalCount = 0;
    private boolean hasMore;

    /**
     * Adds nothing for a null or empty list. Otherwise it gives each non-null banner a placeholder
     * drawable chosen by whether the default skin is active, then adds the whole list as one group
     * at level TYPE_NONE.
     */
    public static void addBanners(List<LevelComparable> items, List<CommonBannerInfo> bannerInfos) {
        if (bannerInfos != null && !bannerInfos.isEmpty()) {
        for (CommonBannerInfo bannerInfo:
               bannerInfos  ) {
            if(bannerInfo!=null) {
                if (SkinUpdateManager.getInstance().isDefaultSkinActive()) {
                    bannerInfo.setDefaultResId(R.drawable.e_26);
                } else {
                    bannerInfo.setDefaultResId(R.drawable.e_24);
                }
            }

        }
            AnchorBannerBeanGroup group = new AnchorBannerBeanGroup();
            group.setLevel(AnchorConstant.TYPE_NONE);
            group.setBannerBeans(bannerInfos);
            items.add(group);
        }
    }

    /**
     * Wraps a non-empty anchor list as a single group at level TYPE_THREE; null or empty input
     * adds nothing.
     */
    public static void addTodayHot(List<LevelComparable> items, List<AnchorInfo> response) {
        if (response != null && !response.isEmpty()) {
            AnchorTodayHotGroup group = new AnchorTodayHotGroup();
            group.setLevel(AnchorConstant.TYPE_THREE);
            group.setHotAnchors(response);
            items.add(group);
        }
    }

    /**
     * Adds a non-empty match list as a TYPE_TWO group. Any exception is printed and swallowed, and
     * items is left without that group.
     */
    public static void addHotMatches(List<LevelComparable> items, List<AnchorHotMatch> response) {
        try {
            if (response != null && !response.isEmpty()) {
                AnchorHotMatchGroup group = new AnchorHotMatchGroup();
                group.setLevel(AnchorConstant.TYPE_TWO);
                group.setHotMatchs(response);
                items.add(group);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the anchor's banner list as the TYPE_ONE specials group. If getBannerList or isEmpty
     * throws, the exception is printed and no group is added.
     */
    public static void addSpecials(List<LevelComparable> items, Anchor anchor) {
        try {
            if (anchor != null&& !anchor.getBannerList().isEmpty()) {
                AnchorSpecialGroup group = new AnchorSpecialGroup();
                group.setLevel(AnchorConstant.TYPE_ONE);
                group.setSpecials(anchor.getBannerList());
                items.add(group);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the Preloader id for the banner request; a value of 0 or below makes loadData skip
     * listening for banners.
     */
    public void setBannerRequestId(int bannerRequestId) {
        this.bannerRequestId = bannerRequestId;
    }

    public void setSpareRequestId(int spareRequestId) {
        this.spareRequestId = spareRequestId;
    }

    public void setAnchorRequestId(int anchorRequestId) {
        this.anchorRequestId = anchorRequestId;
    }

    public void setHotMatchRequestId(int hotMatchRequestId) {
        this.hotMatchRequestId = hotMatchRequestId;
    }

    public void setSpecialRequestId(int specialRequestId) {
        this.specialRequestId = specialRequestId;
    }

    /**
     * Clears the previous round under the lock before registering, so counts from an older load
     * cannot mix into this one. Request ids are read from the singleton, and an id that is not
     * positive registers no listener.
     */
    public void loadData() {
        synchronized (items) {
            doneCount = 0;
            failCount = 0;
            items.clear();
        }
        int bannerRequestId = getInstance().getBannerRequestId();
        if (bannerRequestId > 0) {
            Preloader.listen(bannerRequestId, new DataListener<PreloaderResult<List<CommonBannerInfo>>>() {
                @Override
                public void onDataArrived(PreloaderResult<List<CommonBannerInfo>> data) {
                    synchronized (items) {

                        if (data.isSuccess()) {
                            addBanners(items, data.getData());
                        } else {
                            failCount++;
                        }
                        //代表banner请求到了
                        doneCount++;
                        // Zeroing the id means a later loadData will not listen to this finished
                        // request again until a new id is set.
                        getInstance().setBannerRequestId(0);
                        dispatchResult();
                    }
                }
            });
        }

        int specialRequestId = getInstance().getSpecialRequestId();
        if (specialRequestId > 0) {
            Preloader.listen(specialRequestId, new DataListener<PreloaderResult<Anchor>>() {
                @Override
                public void onDataArrived(PreloaderResult<Anchor> data) {
                    synchronized (items) {

                        if (data.isSuccess()) {
                            addSpecials(items, data.getData());
                        } else {
                            failCount++;
                        }
                        doneCount++;
                        getInstance().setSpecialRequestId(0);
                        dispatchResult();
                    }
                }
            });
        }

        //热播
        int hotMatchRequestId = getInstance().getHotMatchRequestId();
        if (hotMatchRequestId > 0) {
            Preloader.listen(hotMatchRequestId, new DataListener<PreloaderResult<List<AnchorHotMatch>>>() {
                @Override
                public void onDataArrived(PreloaderResult<List<AnchorHotMatch>> data) {
                    synchronized (items) {

                        if (data.isSuccess()) {
                            addHotMatches(items, data.getData());
                        } else {
                            failCount++;
                        }
                        doneCount++;
                        getInstance().setHotMatchRequestId(0);
                        dispatchResult();
                    }
                }
            });
        }
      //主播列表
        int anchorRequestId = getInstance().getAnchorRequestId();
        if (anchorRequestId > 0) {
            Preloader.listen(anchorRequestId, new DataListener<PreloaderResult<AnchorResponse>>() {
                @Override
                public void onDataArrived(PreloaderResult<AnchorResponse> data) {
                    synchronized (items) {

                        if (data.isSuccess()) {
                            AnchorResponse response = data.getData();
                            // hasMore is decided before page advances. With page 1 and totalPage 3
                            // it becomes true and page moves to 2; with page 3 and totalPage 3 it
                            // becomes false.
                            hasMore = page < response.totalPage;
                            page++;
                            totalCount = response.totalCount;
                            if (response.list != null && !response.list.isEmpty()) {
                                addTodayHot(items, response.list);
                            }
                        } else {
                            failCount++;
                        }

                        doneCount++;
                        getInstance().setAnchorRequestId(0);
                        dispatchResult();
                    }
                }
            });
        }
    }

    /**
     * 数据刚好返回完，分发结果
     */
    public void dispatchResult() {
        // Publishes only when the fourth completion is counted; earlier calls do nothing.
        if (doneCount == 4) {
            try {
            if (items != null) {
                Collections.sort(items, LEVEL_COMPARATOR);
                List<LevelComparable> result = items;
                // The groups are copied into a new list, so the published data is a different
                // object from items, which the next loadData clears.
                ArrayList<MultiItemEntity> data = new ArrayList<>();
                data.addAll(result);
                resultData.setData(data);
            } else {
                resultData.setError(-1, "网络异常");
            }}catch (Exception e){
                // Any exception while sorting or copying is reported as error code -1 instead of
                // data.
                e.printStackTrace();
                resultData.setError(-1, "网络异常");
            }
        }
    }

    /**
     * Empties items and returns counters and paging to their starting values; request ids and
     * resultData are left as they are.
     */
    public void reset() {
        items.clear();
        failCount = 0;
        doneCount = 0;
        page = 1;
        totalCount = 0;
        hasMore = false;
    }

    public int getBannerRequestId() {
        return bannerRequestId;
    }

    /**
     * Returns the live list itself, so callers see the same groups that the listeners fill.
     */
    public List<LevelComparable> getItems() {
        return items;
    }

    public int getDoneCount() {
        return doneCount;
    }

    public int getAnchorRequestId() {
        return anchorRequestId;
    }

    public int getHotMatchRequestId() {
        return hotMatchRequestId;
    }

    public int getPage() {
        return page;
    }

    public LiveDataResult<List<MultiItemEntity>> getResultData() {
        return resultData;
    }

    public int getSpecialRequestId() {
        return specialRequestId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean hasItems() {
        return items!=null&&!items.isEmpty();
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
