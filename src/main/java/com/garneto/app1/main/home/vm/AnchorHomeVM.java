/*
 * Feeds the anchor home screen with server data. Each public method sends one LiveHttpApi request,
 * and its callback writes either data or an error into a dedicated LiveData field, so the UI
 * watches fields rather than waiting on calls. Null or empty responses are usually routed into the
 * same callback's onFailed, so observers see one error path for both cases. Marking notifications
 * read always ends with a fresh unread-count request. The registration-activity request is skipped
 * entirely unless AnchorConfig.isAnchorFeatureB() returns true.
 */
package com.garneto.app1.main.home.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.zalmebex.sncomponent.loglib.Logan;
import com.garneto.app1.baselib.data.RegisterMoneyActivities;
import com.garneto.app1.baselib.data.live.CommonBannerInfo;
import com.garneto.app1.baselib.data.live.data.entity.Anchor;
import com.garneto.app1.baselib.data.live.data.entity.AnchorGroup;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchPopular;
import com.garneto.app1.baselib.data.live.data.entity.Notification;
import com.garneto.app1.baselib.data.live.data.entity.NotificationCount;
import com.garneto.app1.baselib.data.live.data.entity.NotificationEntity;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.config.anchor.AnchorConfig;

import java.util.List;

public class AnchorHomeVM extends BaseViewModel {
    private LiveHttpApi api = new LiveHttpApi();
    /**
     * Written only by load(); each callback wraps the Anchor or an error in a new LiveDataResult.
     */
    public MutableLiveData<LiveDataResult<Anchor>> homeData = new MutableLiveData<>();
    /**
     * Written only by getAnchorHome() with the anchor group list or an error.
     */
    public MutableLiveData<LiveDataResult<List<AnchorGroup>>> homeTitle = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<LiveSearchPopular>>> hotSearchData = new MutableLiveData<>();
    public LiveDataWrap<RegisterMoneyActivities> registerMoney = new LiveDataWrap<>();
    public LiveDataWrap<List<CommonBannerInfo>> advertisingData = new LiveDataWrap<>();
    public LiveDataWrap<List<Notification>> notificationData = new LiveDataWrap<>();
    public LiveDataWrap<Integer> notificationCountData = new LiveDataWrap<>();
    /**
     * Set true when load() or getAnchorHome() starts, and set back to false in both of their
     * callbacks.
     */
    private boolean isLoadding;

    public AnchorHomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests the anchor home info and publishes it to homeData. A null body counts as failure
     * with code -1 and an empty message, which onFailed replaces with the default network-error
     * text.
     */
    private void load() {
        Logan.i("0xpre", "主播首页从网络获取");
        isLoadding = true;
        api.getAnchorHomeInfo(new ScopeCallback<Anchor>(this) {
            @Override
            public void onSuccess(Anchor entityList) {
                isLoadding = false;
                if (entityList != null) {
                    Logan.i("0xpre", "主播首页从网络获取成功");
                    LiveDataResult<Anchor> result = new LiveDataResult<>();
                    result.setData(entityList);
                    homeData.setValue(result);
                } else {
                    // Calling onFailed directly reuses the error path, so isLoadding is still
                    // reset and homeData still receives a result.
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isLoadding = false;
                Logan.i("0xpre", "主播首页从网络获取失败");
                LiveDataResult<Anchor> result = new LiveDataResult<>();
                // The fixed fallback text is used only when msg is null or empty; otherwise the
                // server message is passed through.
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                homeData.setValue(result);
            }
        });
    }

    /**
     * Publishes banners to advertisingData. An empty list is reported as error -1, so observers
     * never receive an empty list as data.
     */
    public void getAdvertising() {
        onScopeStart(api.getBannerList("7", new ScopeCallback<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> sBannerList) {
                if (sBannerList != null && sBannerList.size() > 0) {
                    advertisingData.setData(sBannerList);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                advertisingData.setError(code, TextUtils.isEmpty(msg) ? "网络出了小差，连接失败~" : msg);
            }
        }));
    }

    /**
     * Follows the same pattern as load() but targets homeTitle. Unlike getAdvertising, an empty
     * but non-null list is published as data.
     */
    public void getAnchorHome() {
        isLoadding = true;
        api.getAnchorGroups(new ScopeCallback<List<AnchorGroup>>(this) {
            @Override
            public void onSuccess(List<AnchorGroup> entityList) {
                isLoadding = false;
                if (entityList != null) {
                    Logan.i("0xpre", "主播首页从网络获取成功");
                    LiveDataResult<List<AnchorGroup>> result = new LiveDataResult<>();
                    result.setData(entityList);
                    homeTitle.setValue(result);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                isLoadding = false;
                LiveDataResult<List<AnchorGroup>> result = new LiveDataResult<>();
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                homeTitle.setValue(result);
            }
        });
    }

    /**
     * Publishes whatever arrives, including a null list. On failure msg is passed through
     * unchanged, even when it is empty.
     */
    public void getLiveHotSearch() {
        onScopeStart(api.getLiveHotSearch(new ScopeCallback<List<LiveSearchPopular>>(this) {

            @Override
            public void onSuccess(List<LiveSearchPopular> liveSearchPopularList) {
                LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
                result.setData(liveSearchPopularList);
                hotSearchData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<LiveSearchPopular>> result = new LiveDataResult<>();
                result.setError(code, msg);
                hotSearchData.setValue(result);
            }
        }));
    }

    /**
     * 获取是否拉新活动数据
     */
    public void getMoneyRegister(boolean show) {
        // When the feature check fails, no request is made and registerMoney keeps its previous
        // value.
        if (!AnchorConfig.isAnchorFeatureB()) {
            return;
        }
        api.getRegisterMoneyActivities(new ScopeCallback<RegisterMoneyActivities>(this) {
            @Override
            public void onSuccess(RegisterMoneyActivities bean) {
                if (bean != null) {
                    LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                    // The caller's show flag is written onto the response bean before publishing,
                    // so observers get both together.
                    bean.setShow(show);
                    result.setData(bean);
                    registerMoney.setValue(result);
                } else {
                    // A null bean is reported with code 0, not the -1 used by the other methods.
                    onFailed(0, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RegisterMoneyActivities> result = new LiveDataResult<>();
                new RegisterMoneyActivities().setShow(false);
                result.setError(code, msg);
                registerMoney.setValue(result);
            }
        });
    }

    /**
     * A null entity, a null list and an empty list all end in onFailed, so notificationData only
     * receives non-empty lists as data.
     */
    public void getNotificationList() {
        api.getNotificationList(new ScopeCallback<NotificationEntity>(this) {
            @Override
            public void onSuccess(NotificationEntity entity) {
                if (entity != null && entity.getList() != null && !entity.getList().isEmpty()) {
                    notificationData.setData(entity.getList());
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Ignores the incoming code and msg and always publishes -1 with a fixed message.
                notificationData.setError(-1, "网络出了小差,连接失败~");
            }
        });
    }

    /**
     * A count of zero or less is also reported as error -1 with an empty message, so an error here
     * may simply mean nothing is unread.
     */
    public void getUnreadNotificationCount() {
        api.getUnreadNotificationCount(new ScopeCallback<NotificationCount>(this) {
            @Override
            public void onSuccess(NotificationCount bean) {
                if (bean != null && bean.getUnreadCount() > 0) {
                    notificationCountData.setData(bean.getUnreadCount());
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Passes the server message through but always replaces the code with -1.
                notificationCountData.setError(-1, msg);
            }
        });
    }

    /**
     * Both callbacks re-query the unread count, so notificationCountData follows the server state
     * whether or not marking succeeded.
     */
    public void postReadNotifications(List<String> msgIds) {
        api.postReadNotifications(msgIds, new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int code, String msg) {
                getUnreadNotificationCount();
            }

            @Override
            public void onSuccess(String ret) {
                getUnreadNotificationCount();
            }
        });
    }
}
