/*
 * Fetches a circle's data from the backend with RxHttp requests built through the inherited
 * getApi: the hot circles, a paged post list, and one circle's info. RxLife binds each result to
 * the callback owner's lifecycle and delivers it on the main thread, and errors go to handler
 * objects. Page 1 of the post list is saved as JSON in SpUtil, keyed by circle id. With isCache
 * set, that copy is returned instead of making a request, and the network is used only when the
 * copy is empty or fails to parse.
 */
package com.garneto.app1.circle.model.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.circle.model.entity.CircleHotItemBean;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.ui.community.data.CommunityPostBean;

import app.circle.errors.CircleScopeErrorHandler;
import app.circle.errors.CircleLifecycleErrorHandler;
import app.circle.errors.CircleScopeCallbackErrorHandler;
import app.circle.errors.CircleLifecycleCallbackErrorHandler;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class CircleApi extends BaseHttpApi {

    /**
     * Each path is appended to a base URL from StringChartEncrypt. CIRCLE_DETAIL_INFO holds a %s
     * that the circle id fills.
     */
    private static final String CIRCLE_HOT_CIRCLE_LIST = StringChartEncrypt.url_qiu + "-news/app/get/circle";
    public static final String CIRCLE_DETAIL_LIST = StringChartEncrypt.url_qiu + "-news/app/circle/post/list";
    public static final String CIRCLE_DETAIL_INFO = StringChartEncrypt.url_qiu + "-news/app/post/circle/%s";

    /**
     * Only the typed post-list request sends this as pageSize; the map-based variant sends
     * whatever the caller's map holds.
     */
    private static final int PAGE_SIZE = 15;

    private Gson gson = new Gson();

    /**
     * Builds a new map from request URL to a display label. The circle-info entry is keyed by the
     * path before the id, not by the %s template.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put(CIRCLE_HOT_CIRCLE_LIST, "热门圈子");
        map.put(CIRCLE_DETAIL_LIST, "圈子-帖子列表");
        map.put(StringChartEncrypt.url_qiu + "-news/app/post/circle/", "获取圈子信息");
        return map;
    }

    /**
     * The returned Disposable lets the caller cancel early. RxLife also disposes the request when
     * the owner's lifecycle ends.
     */
    public Disposable getHotCircles(ScopeCallback<List<CircleHotItemBean>> callback) {
        return getApi(RxHttp.get(CIRCLE_HOT_CIRCLE_LIST))
                .asResponseList(CircleHotItemBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        callback::onSuccess,
                        new CircleScopeCallbackErrorHandler(callback)
                );
    }

    /**
     * isCache 为 true 时优先读取缓存，无缓存或解析失败时请求网络
     */
    public void getCommunityCircleList(boolean isCache, Map<String, String> map, ScopeCallback<CommunityPostBean> callback) {
        if (isCache) {
            // For circleId 42 the key is community_circle_list_42. A map without circleId gives
            // community_circle_list_null.
            String cacheStr = SpUtil.getString("community_circle_list_" + map.get("circleId"));
            if (!TextUtils.isEmpty(cacheStr)) {
                try {
                    CommunityPostBean bean = gson.fromJson(cacheStr, CommunityPostBean.class);
                    // Cached data arrives synchronously on the calling thread, while network
                    // results arrive on the main thread. The copy is always the page 1 that was
                    // last saved.
                    callback.onSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    getCommunityCircleListFromNet(map, callback);
                }
            } else {
                getCommunityCircleListFromNet(map, callback);
            }
        } else {
            getCommunityCircleListFromNet(map, callback);
        }
    }

    private void getCommunityCircleListFromNet(Map<String, String> map, ScopeCallback<CommunityPostBean> callback) {
        getApi(RxHttp.get(CIRCLE_DETAIL_LIST))
                .addAll(map)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        bean -> {
                            callback.onSuccess(bean);
                            // pageNum is compared as a string, so only exactly "1" is cached; "01"
                            // or a missing key skips caching.
                            if ("1".equals(map.get("pageNum"))) {
                                cacheCirceDetailListData(bean);
                            }
                        },
                        new CircleScopeErrorHandler(callback)
                );
    }

    public void getCommunityCircleList(boolean isCache,
                                       long circleId,
                                       String recommendStatus,
                                       String sort,
                                       int pageNum,
                                       LifecycleCallback<CommunityPostBean> callback) {
        if (isCache) {
            String cacheList = SpUtil.getString("community_circle_list_" + circleId);
            if (!TextUtils.isEmpty(cacheList)) {
                try {
                    CommunityPostBean bean = gson.fromJson(cacheList, CommunityPostBean.class);
                    callback.onSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                    getCommunityCircleListFromNet(circleId, pageNum, recommendStatus, sort, callback);
                }
            } else {
                getCommunityCircleListFromNet(circleId, pageNum, recommendStatus, sort, callback);
            }
        } else {
            getCommunityCircleListFromNet(circleId, pageNum, recommendStatus, sort, callback);
        }
    }

    private void getCommunityCircleListFromNet(long circleId,
                                               int pageNum,
                                               String recommendStatus,
                                               String sort,
                                               LifecycleCallback<CommunityPostBean> callback) {
        // Sends five query parameters, with pageSize fixed at PAGE_SIZE and recommendStatus and
        // sort passed as given.
        getApi(RxHttp.get(CIRCLE_DETAIL_LIST))
                .add("circleId", circleId)
                .add("recommendStatus", recommendStatus)
                .add("sort", sort)
                .add("pageNum", pageNum)
                .add("pageSize", PAGE_SIZE)
                .asResponse(CommunityPostBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        bean -> {
                            callback.onSuccess(bean);
                            // Only the first page is cached, so a later isCache read restores page
                            // 1, not the last page loaded.
                            if (pageNum == 1) {
                                cacheCirceDetailListData(bean);
                            }
                        },
                        new CircleLifecycleCallbackErrorHandler(callback)
                );
    }

    public Disposable getCircleInfo(Long circleId, LifecycleCallback<CircleHotItemBean> callback) {
        // String.format writes a null circleId as the text null, so the path then ends in /null.
        return getApi(RxHttp
                .postForm(String.format(CIRCLE_DETAIL_INFO, circleId)))
                .asResponse(CircleHotItemBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        bean -> callback.onSuccess(bean),
                        new CircleLifecycleErrorHandler(callback)
                );
    }

    /**
     * Stores the list under its first post's circle id, not the requested id. A null or empty list
     * is not saved, so any older entry stays.
     */
    private void cacheCirceDetailListData(CommunityPostBean bean) {
        if (null != bean) {
            try {
                List<CommunityPost> posts = bean.list;
                if (null != posts && posts.size() > 0) {
                    SpUtil.putString("community_circle_list_" + posts.get(0).getCircleId(), gson.toJson(bean));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards the error code and message; the four static helpers differ only in name and
     * callback type.
     */
    public static void onCommunityListFailed(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onCircleInfoFailed(LifecycleCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onCommunityListScopeFailed(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onHotCirclesFailed(ScopeCallback callback, ErrorInfo error) {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }
}
