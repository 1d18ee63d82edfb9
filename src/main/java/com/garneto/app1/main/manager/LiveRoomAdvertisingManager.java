/*
 * Runs the activity banner carousel in a live room and the per-banner activity managers behind it.
 * The constructor binds the AdvertisingVM observer and the click listeners, then setupBanner
 * requests ads and the lucky-box list. Each successful ad result replaces the banner list and
 * appends a lucky-box banner when a group is known. It then rebuilds managerMap, so banners with
 * transit "1" or "2" keep one manager each across refreshes, while managers for vanished banners
 * are destroyed. show, dismissIf and onDestroy go to the selected manager, or to defaultManager
 * when none is selected. refreshIf re-requests ads and reaches every mapped manager.
 */
package com.garneto.app1.main.manager;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveActivitiesParam;
import com.garneto.app1.baselib.data.live.data.entity.LuckyBoxGroup;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.utils.BannerClickManager;
import com.garneto.app1.main.R;
import com.garneto.app1.main.vm.AdvertisingVM;
import com.garneto.app1.material.widget.CommonBannerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 直播间活动管理者
 */
public class LiveRoomAdvertisingManager implements ILiveActivitiesManager {

    private LuckyBoxGroup         luckyBoxGroup;
    private LuckyBoxManager       luckyBoxManager;
    private FragmentActivity      activity;
    private CommonBannerView<CommonBannerInfo> bannerView;
    private List<CommonBannerInfo> banners = new ArrayList<>();
    private ImageView             closeButton;
    /**
     * Starts as the chat tab. The tab decides whether setupBanner requests ads and which closed
     * flag the close button sets. Calling setTab after construction does not re-run setupBanner.
     */
    private String                tab    = "聊天";
    private ILiveActivitiesManager selectedManager;
    /**
     * Fallback target for show, dismissIf and onDestroy when nothing is selected or the selected
     * manager was destroyed.
     */
    private ILiveActivitiesManager defaultManager = new LiveActivitiesManagerImp();
    /**
     * Keyed by buildKey, which joins relateType and transit with "_".
     */
    private Map<String, ILiveActivitiesManager> managerMap = new HashMap<>();
    private LiveActivitiesParam    activitiesParam;
    private RelativeLayout         container;
    private AdvertisingVM          advertisingVM;
    /**
     * True until the first successful ad result. It is passed to register managers created during
     * that first rebuild.
     */
    private boolean                firstLoad;
    //关闭横幅广告
    private boolean anchorAdClosed; //主播侧
    private boolean chatAdClosed; //聊天侧

    public LiveRoomAdvertisingManager(FragmentActivity activity, AdvertisingVM advertisingVM, RelativeLayout container, LiveActivitiesParam activitiesParam, LuckyBoxManager luckyBoxManager) {
        this.activity = activity;
        this.luckyBoxManager = luckyBoxManager;
        bannerView = container.findViewById(R.id.rvActivities);
        closeButton = container.findViewById(R.id.iv_advertising_del);
        bannerView.setDelayTime(3000);
        this.activitiesParam = activitiesParam;
        this.container = container;
        this.advertisingVM = advertisingVM;
        firstLoad = true;
        // Listeners are bound before setupBanner issues the request, so the result has an
        // observer.
        bindListeners();
        setupBanner();
    }

    /**
     * 绑定监听
     */
    private void bindListeners() {
        advertisingVM.advertisingData.observe(activity, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommonBannerInfo>> listLiveDataResult) {
                if (listLiveDataResult == null || activity == null || activity.isFinishing() || bannerView == null) {
                    return;
                }
                if (listLiveDataResult.isSucceeded()) {
                    // Replacing the list drops any earlier lucky-box entry, which is appended
                    // again below.
                    banners.clear();
                    banners.addAll(listLiveDataResult.getData());
                    // The close button is only made visible here, never hidden, even when a later
                    // result is empty.
                    if (banners.size() > 0) {
                        closeButton.setVisibility(View.VISIBLE);
                    }

                    addLuckyBoxBanner();
                    bannerView.setData(banners);
                    // Managers are rebuilt only after the new list is set.
                    refreshManagers();
                    firstLoad = false;
                }
            }
        });
        bannerView.setListener(this::onBannerClick);
        closeButton.setOnClickListener(this::onCloseClick);
    }

    private ILiveActivitiesManager getCurrentManager() {
        return selectedManager == null ? defaultManager : selectedManager;
    }

    /**
     * 活动请求完成时刷新活动管理者
     */
    private void refreshManagers() {
        if (banners != null && !banners.isEmpty()) {
            Map<String, ILiveActivitiesManager> tempMap = new HashMap<>();
            String transit;
            CommonBannerInfo item;
            ILiveActivitiesManager manager;
            ILiveActivitiesManager temp;
            String key;

            int len = banners.size();

            for (int i = 0; i < len; i++) {
                item = banners.get(i);
                // Banners with transit "0", and any banner whose transit is neither "1" nor "2",
                // get no manager.
                if (item == null || "0".equals(item.getTransit())) {
                    continue;
                }

                transit = item.getTransit();
                key = buildKey(item);

                //报名
                if ("2".equals(transit)) {
                    // Checking tempMap first means that a duplicate key keeps the manager of its
                    // first banner. Reused managers are moved out of managerMap, so whatever
                    // remains there afterwards belongs to banners no longer listed.
                    manager = tempMap.get(key);
                    if (manager == null) {
                        temp = managerMap.get(key);
                        if (temp == null) {
                            manager = new LiveActivitiesRegisterManager(activity, activitiesParam.getAnchorId(), item, firstLoad);
                        } else {
                            manager = temp;
                            managerMap.remove(key);
                        }
                        tempMap.put(key, manager);
                    }
                }
                //邀约
                else if ("1".equals(transit)) {
                    manager = tempMap.get(key);
                    if (manager == null) {
                        temp = managerMap.get(key);
                        if (temp == null) {
                            manager = new LiveActivitiesInviteManager(activity, item);
                        } else {
                            manager = temp;
                            managerMap.remove(key);
                        }
                        tempMap.put(key, manager);
                    }
                }
            }

            //以前的摧毁
            if (managerMap != null && !managerMap.isEmpty()) {
                Collection<ILiveActivitiesManager> tempCol = managerMap.values();
                if (tempCol != null && !tempCol.isEmpty()) {
                    for (ILiveActivitiesManager tempManager : tempCol) {
                        if (tempManager == null) {
                            continue;
                        }
                        if (!tempMap.containsValue(tempManager)) {
                            // A destroyed selected manager is swapped for the default, so later
                            // show calls reach a live manager.
                            if (selectedManager != null && selectedManager == tempManager) {
                                selectedManager = defaultManager;
                            }
                            tempManager.onDestroy();
                        }
                    }
                }
            }
            managerMap = tempMap;
        } else {
            // An empty result destroys every manager and resets the selection, but only when the
            // map held something.
            if (managerMap != null && !managerMap.isEmpty()) {
                Collection<ILiveActivitiesManager> tempCol = managerMap.values();
                if (tempCol != null && !tempCol.isEmpty()) {
                    for (ILiveActivitiesManager tempManager : tempCol) {
                        tempManager.onDestroy();
                    }
                }
                managerMap.clear();
                selectedManager = defaultManager;
            }
        }
    }

    private String buildKey(CommonBannerInfo item) {
        // A null item gives the key "_"; relateType "5" with transit "2" gives "5_2". Including
        // transit keeps register and invite entries for the same relateType apart.
        String mKey = "";
        String mId = "";
        if (item != null) {
            mKey = item.getRelateType();
            mId = item.getTransit();
        }
        String key = mKey + "_" + mId;
        return key;
    }

    /**
     * 横幅相关信息，初始化
     */
    private void setupBanner() {
        bannerView.setPageTransformer(null);
        bannerView.setUnSelectRes(-1);
        bannerView.setSelectRes(-1);
        bannerView.setDelayTime(3000);
        bannerView.setCurrentType(2);
        bannerView.setLeftRightMargin(0);

        // 横幅广告
        if ("聊天".equals(tab)) {
            // Ads are only requested on the chat tab.
            advertisingVM.getAdvertising();
        }
        // 抽奖横幅广告
        if (luckyBoxManager == null) {
            return;
        }
        // Without a LuckyBoxManager, no lucky-box banner is ever added.
        luckyBoxManager.setLuckyListener(this::onLuckyBoxChanged);
        luckyBoxManager.requestLuckyBoxList();
    }


    /**
     * 横幅广告点击
     */
    private void onBannerClick(CommonBannerInfo data, int position) {
        //抽奖广告点击
        if (data.getLuckyBoxGroup() != null) {
            // Lucky-box entries open that dialog; all other banners are routed by transit.
            luckyBoxManager.showOrLoadDialog();
        } else {
            String transit = data.getTransit();
            // An empty or "0" transit goes to the generic banner handler. "2" selects the matching
            // register manager, or defaultManager if none is mapped, and shows it. "1" and other
            // values do nothing on click.
            if (TextUtils.isEmpty(transit) || transit.equals("0")) {
                BannerClickManager.handleBannerClick(activity, data);
            } else {
                if (transit.equals("2")) {
                    String key = buildKey(data);
                    selectManager(key);
                    show();
                }


            }

        }
    }

    /**
     * 关闭按钮点击
     */
    private void onCloseClick(View view) {
        if ("聊天".equals(tab)) {
            // Tabs other than chat and anchor set neither flag but still hide the container.
            chatAdClosed = true;
        } else if ("主播".equals(tab)) {
            anchorAdClosed = true;
        }
        // Looping is stopped as well as the container hidden.
        bannerView.setBannerCanLoop(false);
        container.setVisibility(View.GONE);
    }

    /**
     * 抽奖改变回调
     */
    private void onLuckyBoxChanged(LuckyBoxGroup luckyBoxGroup) {
        // If a group already exists, the banner is swapped in place and repainted without a new
        // request. Passing null here removes the banner, so the next change takes the else branch.
        // The first group instead triggers a fresh ad request, whose observer appends the banner.
        if (this.luckyBoxGroup != null) {
            removeLuckyBoxBanner();
            this.luckyBoxGroup = luckyBoxGroup;
            addLuckyBoxBanner();
            refreshBanners();
        } else {
            this.luckyBoxGroup = luckyBoxGroup;
            advertisingVM.getAdvertising();
        }
    }

    private void selectManager(String type) {
        ILiveActivitiesManager manager = managerMap.get(type);
        if (manager != null) {
            selectedManager = manager;
        } else {
            selectedManager = defaultManager;
        }
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    /**
     * 刷新横幅广告
     */
    public void refreshBanners() {
        bannerView.setData(banners);
    }

    @Override
    public void show() {
        getCurrentManager().show();
    }

    @Override
    public void dismissIf(boolean shouldDismiss) {
        getCurrentManager().dismissIf(shouldDismiss);
    }

    @Override
    public void refreshIf(boolean isShowing) {
        // Re-requests ads, then forwards isShowing to every manager currently in the map.
        if (advertisingVM != null) {
            advertisingVM.getAdvertising();
        }

        if (managerMap == null || managerMap.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, ILiveActivitiesManager>> entrySet = managerMap.entrySet();
        Iterator<Map.Entry<String, ILiveActivitiesManager>> iterator = entrySet.iterator();
        Map.Entry<String, ILiveActivitiesManager> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            entry.getValue().refreshIf(isShowing);
        }
    }

    /**
     * 添加抽奖横幅广告
     */
    public void addLuckyBoxBanner() {
        // Appends at the end without checking for an existing entry; callers clear the list or
        // remove the old entry first.
        if (luckyBoxGroup != null) {
            CommonBannerInfo banner = new CommonBannerInfo();
            banner.setLuckyBoxGroup(luckyBoxGroup);
            banners.add(banner);
        }
    }

    /**
     * 移除抽奖横幅广告
     */
    public void removeLuckyBoxBanner() {
        Iterator<CommonBannerInfo> iterator = banners.iterator();
        while (iterator.hasNext()) {
            CommonBannerInfo next = iterator.next();
            // Only the first lucky-box entry is removed.
            if (next.getLuckyBoxGroup() != null) {
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only the current manager is destroyed; destroyManagers handles the whole map.
        getCurrentManager().onDestroy();
    }

    /**
     * 销毁管理者s
     */
    public void destroyManagers() {
        // Empties the map but leaves selectedManager as it was.
        if (managerMap != null && !managerMap.isEmpty()) {
            Collection<ILiveActivitiesManager> tempCol = managerMap.values();
            if (tempCol != null && !tempCol.isEmpty()) {
                for (ILiveActivitiesManager tempManager : tempCol) {
                    tempManager.onDestroy();
                }
            }
            managerMap.clear();
        }
    }

    public boolean isAnchorAdClosed() {
        return anchorAdClosed;
    }

    public boolean isChatAdClosed() {
        return chatAdClosed;
    }
}
