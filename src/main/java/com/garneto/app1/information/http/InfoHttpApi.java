/*
 * Issues the news and information HTTP requests through the base class's getApi and getUpApi
 * wrappers and hands each outcome to a callback. The hot, news and video list calls can first read
 * page one from SpUtil storage, parsed with Gson. They go to the network only when caching is off,
 * the entry is missing, unparseable or has an empty list. A remote page-one success is written
 * back to the same key off the calling thread. refreshHomeTabs downloads the tab layout,
 * prefetches the first page for the hot, news and video lists, and stores the layout for
 * loadHomeTabs. fetchLaunchImages downloads every launch image to app storage and saves the list
 * only after each entry has finished or failed. Calls that take a ScopeCallback or
 * LifecycleCallback are bound with RxLife.asOnMain to the callback's owner.
 */
package com.garneto.app1.information.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import capture.utils.SchedulersUtils;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.garneto.app1.base.user.bean.ActRule;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.OnError;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.OnUICallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.information.ui.home.bean.CommentBean;
import com.garneto.app1.information.ui.home.bean.FileDataBean;
import com.garneto.app1.information.ui.home.bean.IndexLableLetterBean;
import com.garneto.app1.information.ui.home.bean.LaunchImg;
import com.garneto.app1.information.ui.home.bean.OutSideIndexLableLetterBean;
import com.garneto.app1.information.ui.home.bean.PublishArticleOrVideoReqBody;
import com.garneto.app1.information.ui.home.bean.PublishCommentResBean;
import com.garneto.app1.information.ui.home.bean.TabEntity;
import com.garneto.app1.information.ui.home.bean.hot.InfoHotList;
import com.garneto.app1.information.ui.personal.bean.community.PostReleaseList;
import com.garneto.app1.information.ui.personal.bean.info.InfoNewsList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.Response;

/**
 * description：新闻资讯相关http接口
 */
@SuppressLint("CheckResult")
public class InfoHttpApi extends BaseHttpApi {
    /**
     * Each path is appended to StringChartEncrypt.url_qiu; most call sites also prefix
     * BaseHttpApi.getBaseUrl() when building the request.
     */
    private static final String newsListUrl = StringChartEncrypt.url_qiu + "-news/app/news/page";
    private static final String newsCountUrl = StringChartEncrypt.url_qiu + "-news/app/news/page/num";
    private static final String customLabelsUrl = StringChartEncrypt.url_qiu + "-news/app/custom/lables";
    private static final String indexUrl = StringChartEncrypt.url_qiu + "-news/app/index";
    /**
     * The %s is filled by String.format in likeNews, so news id 42 yields a path ending in
     * like/42.
     */
    private static final String likeUrl = StringChartEncrypt.url_qiu + "-news/app/news/like/%s";
    private static final String saveCommentUrl = StringChartEncrypt.url_qiu + "-news/app/news/savecomment";
    private static final String favoritesUrl = StringChartEncrypt.url_qiu + "-news/app/post/index/favorites";
    private static final String letterLabelsUrl = StringChartEncrypt.url_qiu + "-score/lable/list/letter";
    private static final String groupLabelsUrl = StringChartEncrypt.url_qiu + "-news/lable/list/group";
    private static final String labelsSearchUrl = StringChartEncrypt.url_qiu + "-score/lable/list";
    private static final String publishUrl = StringChartEncrypt.url_qiu + "-news/app/news/release";
    private static final String categoriesUrl = StringChartEncrypt.url_qiu + "-news/app/news/category";
    private static final String commentsUrl = StringChartEncrypt.url_qiu + "-news/app/news/comments";
    private static final String bannerUrl = StringChartEncrypt.url_qiu + "-support/cms/banner/app/open";

    /**
     * One Gson instance serves every cache read and write below, turning beans into the JSON
     * strings kept in SpUtil and back.
     */
    private Gson gson = new Gson();

    /**
     * Builds a new map on each call, so a caller can change its copy without affecting later
     * calls. The like entry is keyed by the path without the id segment, so it does not equal the
     * likeUrl template with its %s.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> urlDesc = new HashMap<>();
        urlDesc.put(newsListUrl, "资讯列表");
        urlDesc.put(newsCountUrl, "资讯列表-获取此次更新条数");
        urlDesc.put(customLabelsUrl, "获取资讯tab数据");
        urlDesc.put(indexUrl, "资讯主页热门列表");
        urlDesc.put(StringChartEncrypt.url_qiu + "-news/app/news/like", "资讯列表点赞");
        urlDesc.put(favoritesUrl, "帖子收藏列表");
        urlDesc.put(letterLabelsUrl, "查询球队标签");
        urlDesc.put(groupLabelsUrl, "请求标签组");
        urlDesc.put(labelsSearchUrl, "搜索标签");
        urlDesc.put(publishUrl, "资讯发布");
        urlDesc.put(categoriesUrl, "资讯发布分类");
        urlDesc.put(commentsUrl, "资讯评论列表");
        urlDesc.put(bannerUrl, "资讯banner列表");
        return urlDesc;
    }

    /**
     * Tries the stored hot list first when useCache is true. A usable cached list is passed to
     * onSuccess and the network is not contacted. Otherwise fetchHotNewsRemote runs and the
     * callback gets its success or failure.
     */
    public void fetchHotNews(boolean useCache,
                             String categoryId, String mediaType,
                             String sportType, String targetId,
                             final Map<String, String> reqMap,
                             final ScopeCallback<InfoHotList> scopeCallback) {
        boolean cacheReturned = false;
        if (useCache) {
            try {
                // The same key that saveHotListToCache writes, so only a page one saved earlier by
                // fetchHotNewsRemote or fetchHotIndex can be found here.
                String cachedJson = SpUtil.getString("info_hot_index");
                if (!TextUtils.isEmpty(cachedJson)) {
                    InfoHotList cachedData = gson.fromJson(cachedJson, InfoHotList.class);
                    // An entry whose news list is null or empty counts as a miss, so a stored
                    // empty page still leads to a network request.
                    if (cachedData != null && cachedData.getNews() != null &&
                            cachedData.getNews().list != null && cachedData.getNews().list.size() > 0) {
                        scopeCallback.onSuccess(cachedData);
                        cacheReturned = true;
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged; cacheReturned stays false and the remote fetch
                // below supplies the data.
                e.printStackTrace();
            }
        }

        if (!cacheReturned) {
            fetchHotNewsRemote(categoryId, mediaType, sportType, targetId, reqMap, scopeCallback);
        }
    }

    @SuppressLint("CheckResult")
    private void fetchHotNewsRemote(String categoryId, String mediaType,
                                    String sportType, String targetId,
                                    final Map<String, String> reqMap,
                                    final ScopeCallback<InfoHotList> scopeCallback) {
        // reqMap supplies paging and any extra query fields, and the four explicit values are
        // added after it. The response is bound to the callback owner, so delivery stops when that
        // owner ends.
        getApi(RxHttp.get(indexUrl))
                .addAll(reqMap)
                .add("categoryId", categoryId)
                .add("mediaType", mediaType)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .asResponse(InfoHotList.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(
                        s -> {
                            scopeCallback.onSuccess(s);
                            // Only the first page is cached, and pageNum is compared as the string
                            // "1". A null map, a missing pageNum, or a value such as "2" or "01"
                            // skips the write.
                            if (reqMap != null && "1".equals(reqMap.get("pageNum"))) {
                                cacheHotList(s);
                            }
                        },
                        (OnError) o -> {
                            // OnError exposes the failure as an error code and a message, which
                            // are passed to onFailed unchanged.
                            scopeCallback.onFailed(o.getErrorCode(), o.getErrorMsg());
                        }
                );
    }

    /**
     * Skips null results and passes the write to RxScheduler.runAsync with a result handler that
     * does nothing. The caller gets no signal when the write finishes.
     */
    private void cacheHotList(InfoHotList data) {
        if (data != null) {
            try {
                RxScheduler.runAsync(
                        () -> saveHotListToCache(data),
                        o -> {
                        }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null only to fit the task shape runAsync expects. A Gson or storage failure is
     * logged inside and never reaches the caller.
     */
    private Object saveHotListToCache(InfoHotList data) throws Exception {
        try {
            SpUtil.putString("info_hot_index", gson.toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same cache-first pattern as fetchHotNews, but per tab: the key is "info_no_hot_index_" plus
     * key, so key "7" reads "info_no_hot_index_7". A present entry with an empty list falls
     * through to the network.
     */
    public void fetchNonHotNewsCached(boolean useCache,
                                      String key, String categoryId,
                                      String sportType, String targetId,
                                      String mediaType, Map<String, String> reqMap,
                                      final ScopeCallback<InfoNewsList> scopeCallback) {
        boolean cacheReturned = false;
        if (useCache) {
            String json = SpUtil.getString("info_no_hot_index_" + key);
            if (!TextUtils.isEmpty(json)) {
                try {
                    // Only the Gson parse and the delivery sit inside the try; the SpUtil read
                    // above is outside it.
                    InfoNewsList resultData = gson.fromJson(json, InfoNewsList.class);
                    if (resultData != null && resultData.list != null && !resultData.list.isEmpty()) {
                        scopeCallback.onSuccess(resultData);
                        cacheReturned = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!cacheReturned) {
            fetchNewsList(key, categoryId, sportType, targetId, mediaType, reqMap, scopeCallback);
        }
    }

    @SuppressLint("CheckResult")
    private void fetchNewsList(String key,
                               String categoryId, String sportType,
                               String targetId, String mediaType,
                               final Map<String, String> reqMap,
                               final ScopeCallback<InfoNewsList> scopeCallback) {
        // Unlike fetchHotNewsRemote, the explicit values are added first and reqMap after them,
        // and the list endpoint is used instead of the index endpoint.
        getApi(RxHttp.get(newsListUrl))
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .addAll(reqMap)
                .asResponse(InfoNewsList.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(
                        s -> {
                            scopeCallback.onSuccess(s);
                            // Same page-one rule as the hot list: only a reqMap whose pageNum is
                            // exactly "1" stores the result, under the key passed by the caller.
                            if (reqMap != null && "1".equals(reqMap.get("pageNum"))) {
                                cacheNonHotNewsList(key, s);
                            }
                        },
                        (OnError) o -> {
                            scopeCallback.onFailed(o.getErrorCode(), o.getErrorMsg());
                        }
                );
    }

    /**
     * A null page is ignored, so nothing is written and any earlier entry for this key stays.
     */
    private void cacheNonHotNewsList(String key, InfoNewsList data) throws Exception {
        if (data != null) {
            cacheNonHotNewsAsync(data, key);
        }
    }

    private void cacheNonHotNewsAsync(InfoNewsList data, String key) {
        try {
            // Runs the write on SchedulersUtils.backgroundScheduler() so JSON serialization and
            // storage happen off the caller's thread.
            Observable.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            try {
                                // The key is built exactly as fetchNonHotNewsCached builds it, so
                                // the same key string must be used on read and write.
                                SpUtil.putString("info_no_hot_index_" + key, gson.toJson(data));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The inner catch makes the callable always return true, so the stream
                            // never emits an error to the subscriber below.
                            return true;
                        }
                    }).subscribeOn(SchedulersUtils.backgroundScheduler())
                    .subscribe(new Consumer<Boolean>() {
                        // The result is ignored, and the Disposable from subscribe is not kept, so
                        // the write cannot be cancelled once started.
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                        }
                    });
        } catch (Exception e) {
            // Covers only failures while building or subscribing to the stream, not the write
            // itself, which has its own catch.
            e.printStackTrace();
        }
    }

    /**
     * Same cache-first logic as fetchNonHotNewsCached with its own key prefix "info_video_index_",
     * so a tab's video page and news page are stored apart even for the same key.
     */
    public void fetchVideoListCached(boolean useCache,
                                     String key, String categoryId,
                                     String sportType, String targetId,
                                     String mediaType, Map<String, String> reqMap,
                                     final ScopeCallback<InfoNewsList> scopeCallback) {
        boolean cacheReturned = false;
        if (useCache) {
            String json = SpUtil.getString("info_video_index_" + key);
            if (!TextUtils.isEmpty(json)) {
                try {
                    InfoNewsList resultData = gson.fromJson(json, InfoNewsList.class);
                    if (resultData != null && resultData.list != null && !resultData.list.isEmpty()) {
                        scopeCallback.onSuccess(resultData);
                        cacheReturned = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (!cacheReturned) {
            fetchVideoList(key, categoryId, sportType, targetId, mediaType, reqMap, scopeCallback);
        }
    }

    @SuppressLint("CheckResult")
    private void fetchVideoList(String key,
                                String categoryId, String sportType,
                                String targetId, String mediaType,
                                final Map<String, String> reqMap,
                                final ScopeCallback<InfoNewsList> scopeCallback) {
        // Calls the same list endpoint as fetchNewsList; the video list is selected only by the
        // mediaType the caller passes.
        getApi(RxHttp.get(newsListUrl))
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .add("targetId", targetId)
                .addAll(reqMap)
                .asResponse(InfoNewsList.class)
                .as(RxLife.asOnMain(scopeCallback.getOwner()))
                .subscribe(
                        s -> {
                            scopeCallback.onSuccess(s);
                            if (reqMap != null && "1".equals(reqMap.get("pageNum"))) {
                                // Page-one results go to the video key, which fetchVideoListCached
                                // and fetchVideoFirstPage also use.
                                cacheVideoNewsList(key, s);
                            }
                        },
                        (OnError) o -> {
                            scopeCallback.onFailed(o.getErrorCode(), o.getErrorMsg());
                        }
                );
    }

    private void cacheVideoNewsList(String key, InfoNewsList data) throws Exception {
        if (data != null) {
            cacheVideoNewsAsync(data, key);
        }
    }

    /**
     * Mirrors cacheNonHotNewsAsync: a background write whose errors are logged and whose
     * Disposable is discarded.
     */
    private void cacheVideoNewsAsync(InfoNewsList data, String key) {
        try {
            Observable.fromCallable(new Callable<Boolean>() {
                        @Override
                        public Boolean call() throws Exception {
                            try {
                                SpUtil.putString("info_video_index_" + key, gson.toJson(data));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    }).subscribeOn(SchedulersUtils.backgroundScheduler())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads tabs only from storage when an entry exists, with no network call. The entry is
     * written by saveHomeTabs after refreshHomeTabs, never by fetchTabEntity. A missing or
     * unparseable entry falls back to fetchTabEntity.
     */
    public void loadHomeTabs(final ScopeCallback<TabEntity> callback) {
        String jsonString = SpUtil.getString("main_info_home_tab_index");
        // Prints the raw stored JSON to standard output on every call, including an empty value.
        System.out.println("jsonString=" + jsonString);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                TabEntity result = gson.fromJson(jsonString, TabEntity.class);
                callback.onSuccess(result);
            } catch (Exception e) {
                e.printStackTrace();
                // A corrupt stored value is not removed, so each later call parses it again and
                // falls back to the network again.
                fetchTabEntity(callback);
            }
        } else {
            fetchTabEntity(callback);
        }
    }

    @SuppressLint("CheckResult")
    private void fetchTabEntity(final ScopeCallback<TabEntity> callback) {
        // Network-only tab fetch tied to the callback owner. The result is delivered but not
        // stored, so loadHomeTabs keeps missing until refreshHomeTabs succeeds.
        getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + customLabelsUrl))
                .asResponse(TabEntity.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        s -> {
                            callback.onSuccess(s);
                        },
                        (OnError) o -> {
                            callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                        }
                );
    }

    public void refreshHomeTabs() {
        // Has no callback and no RxLife binding, so it is not tied to any owner's lifecycle.
        // Failures are dropped silently, leaving the stored tabs and lists as they were.
        getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + customLabelsUrl))
                .asResponse(TabEntity.class)
                .subscribe(
                        s -> saveHomeTabs(s),
                        (OnError) o -> {
                        }
                );
    }

    /**
     * Starts the list prefetches before saving the tab JSON. The prefetch requests run on their
     * own and may finish before or after this write.
     */
    private void saveHomeTabs(TabEntity tabEntity) throws Exception {
        prefetchTabLists(tabEntity);
        try {
            SpUtil.putString("main_info_home_tab_index", gson.toJson(tabEntity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first tab with lableType 2 supplies the hot list parameters, and every other tab gets a
     * news prefetch keyed by its id. Any tab, type 2 included, whose mediaType is "1" also gets a
     * video prefetch. With tabs [type 2], [id 5, type 1, mediaType "1"] and [id 6, type 1,
     * mediaType "0"], this gives one hot fetch, news fetches for 5 and 6, and a video fetch for 5.
     */
    private void prefetchTabLists(TabEntity data) {
        if (data == null) {
            return;
        }
        List<TabEntity.CustomLablesBean> customLables = data.getCustomLables();
        if (customLables != null && customLables.size() != 0) {
            String categoryId = "";
            String mediaType = "";
            String sportType = "";
            for (TabEntity.CustomLablesBean customLablesBean : customLables) {
                if (customLablesBean.getLableType() == 2) {
                    categoryId = customLablesBean.getCategoryId();
                    mediaType = customLablesBean.getMediaType();
                    sportType = customLablesBean.getSportType();
                    break;
                }
            }
            // Runs even when no type-2 tab exists, and then sends empty strings for categoryId,
            // mediaType and sportType.
            fetchHotIndex(categoryId, mediaType, sportType);
        }
        if (customLables != null && customLables.size() != 0) {
            for (TabEntity.CustomLablesBean tab : customLables) {
                if (tab.getLableType() != 2) {
                    fetchNewsFirstPage(tab.getId(), tab.getCategoryId(), tab.getMediaType(), tab.getSportType());
                }
                if ("1".equals(tab.getMediaType())) {
                    fetchVideoFirstPage(tab.getId(), tab.getCategoryId(), tab.getSportType());
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void fetchHotIndex(String categoryId, String mediaType,
                               String sportType) {
        // Fixed to page 1 with 15 items. The result is stored by cacheHotList under the same key
        // fetchHotNews reads, and errors are dropped.
        getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + indexUrl))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("categoryId", categoryId)
                .add("mediaType", mediaType)
                .add("sportType", sportType)
                .asResponse(InfoHotList.class)
                .subscribe(
                        s -> cacheHotList(s),
                        (OnError) o -> {
                        }
                );
    }

    @SuppressLint("CheckResult")
    private void fetchNewsFirstPage(String key, String categoryId,
                                    String mediaType, String sportType) {
        // Page-one prefetch for one tab, stored under "info_no_hot_index_" plus the tab id. A
        // later fetchNonHotNewsCached call with that id as key can then answer from storage.
        getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + newsListUrl))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("mediaType", mediaType)
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .asResponse(InfoNewsList.class)
                .subscribe(
                        s -> cacheNonHotNewsList(key, s),
                        (OnError) o -> {
                        }
                );
    }

    @SuppressLint("CheckResult")
    private void fetchVideoFirstPage(String key, String categoryId,
                                     String sportType) {
        // Always sends mediaType "1" whatever the tab says, and stores the page under the tab's
        // video key.
        getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + newsListUrl))
                .add("pageNum", 1)
                .add("pageSize", 15)
                .add("mediaType", "1")
                .add("categoryId", categoryId)
                .add("sportType", sportType)
                .asResponse(InfoNewsList.class)
                .subscribe(
                        s -> cacheVideoNewsList(key, s),
                        (OnError) o -> {
                        }
                );
    }

    @SuppressLint("CheckResult")
    public void likeNews(String newsId, final OnUICallback<Response> callback) {
        // The news id goes into the path, and the form body is empty. asObject parses the whole
        // body into rxhttp's Response, unlike the asResponse calls elsewhere. No RxLife binding or
        // observeOn is applied here.
        getApi(RxHttp.postForm(BaseHttpApi.getBaseUrl() + String.format(likeUrl, newsId)))
                .asObject(Response.class)
                .subscribe(
                        response -> callback.onSuccess(response),
                        (OnError) o -> {
                            callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                        }
                );
    }

    public Disposable fetchCategories(final ScopeCallback<String> callback) {
        // The category data is delivered as a raw String for the caller to parse. The returned
        // Disposable lets the caller cancel early, besides the owner binding.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + categoriesUrl))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        response -> callback.onSuccess(response),
                        (OnError) o -> {
                            callback.onFailed(o.getErrorCode(), o.getErrorMsg());
                        }
                );
    }

    /**
     * Copies the request body field by field into a JSON object. reqBody.getLabels() must not be
     * null, since the loop dereferences it and only JSONException is caught. If a put fails, the
     * object sent holds only the fields added before the failure.
     */
    public Disposable publishArticleOrVideo(PublishArticleOrVideoReqBody reqBody, final ScopeCallback<Response> callback) {
        JSONObject object = new JSONObject();
        ArrayList<IndexLableLetterBean> lables = reqBody.getLabels();
        try {
            JSONArray lableArr = new JSONArray();
            for (IndexLableLetterBean lable : lables) {
                JSONObject lableJson = new JSONObject();
                lableJson.put("lable", lable.getLable());
                // Every label is sent with an empty newsId; the other label fields come from the
                // selected IndexLableLetterBean.
                lableJson.put("newsId", "");
                lableJson.put("picUrl", lable.getPicUrl());
                lableJson.put("referId", lable.getReferId());
                lableJson.put("type", lable.getType());
                lableArr.put(lableJson);
            }
            object.put("categoryId", reqBody.getCategoryId());
            object.put("content", reqBody.getContent());
            object.put("coverPicture", reqBody.getCoverPicture());
            object.put("coverPictureHd", reqBody.getCoverPictureHd());
            object.put("imgUrl", reqBody.getImgUrl());
            object.put("keywords", reqBody.getKeywords());
            object.put("labels", lableArr);
            object.put("mediaType", reqBody.getMediaType());
            object.put("pageViews", reqBody.getPageViews());
            object.put("playUrl", reqBody.getPlayUrl());
            object.put("preview", reqBody.getPreview());
            object.put("releaseSource", reqBody.getReleaseSource());
            object.put("sportType", reqBody.getSportType());
            object.put("title", reqBody.getTitle());
            // The user id comes from the login state, not from reqBody, and is sent as a string.
            object.put("userId", String.valueOf(LoginManager.getUid2()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + publishUrl))
                .setJsonParams(object.toString())
                .asObject(Response.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        s -> callback.onSuccess(s),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public Disposable publishComment(String commentType, String content, String newsId,
                                     String replyId, final ApiCallback<PublishCommentResBean> callback) {
        // The JSON has type fixed to 2, and replyId is added only when non-empty, so a top-level
        // comment is sent without a replyId field.
        JSONObject object = new JSONObject();
        try {
            object.put("commentType", commentType);
            object.put("content", content);
            object.put("newsId", newsId);
            object.put("type", 2);
            if (!TextUtils.isEmpty(replyId)) {
                object.put("replyId", replyId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Not bound to any lifecycle: work runs on the background scheduler and results come back
        // on the Android main thread. The caller must dispose the returned Disposable to stop
        // delivery.
        return getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + saveCommentUrl))
                .setJsonParams(object.toString())
                .asResponse(PublishCommentResBean.class)
                .subscribeOn(SchedulersUtils.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> callback.onSuccess(s),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public Disposable publishCommentDetailed(String id, String commentType, String createdBy,
                                             String createdDate, String lastModifiedBy,
                                             String lastModifiedDate, String likeCount,
                                             String mainCommentId, String nickName, String userId,
                                             String newsId, String content, String imgUrl1,
                                             String imgUrl2, String imgUrl3, String replyId,
                                             String videoUrl, String videoCoverUrl,
                                             String type, final ScopeCallback<PublishCommentResBean> callback) {
        // org.json's put removes a key when the value is null, so any null argument is left out of
        // the request rather than sent as null. type is sent as the given string, unlike the fixed
        // number in publishComment.
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("commentType", commentType);
            object.put("content", content);
            object.put("createdBy", createdBy);
            object.put("createdDate", createdDate);
            object.put("id", id);
            object.put("imgUrl1", imgUrl1);
            object.put("imgUrl2", imgUrl2);
            object.put("imgUrl3", imgUrl3);
            object.put("lastModifiedBy", lastModifiedBy);
            object.put("lastModifiedDate", lastModifiedDate);
            object.put("likeCount", likeCount);
            object.put("mainCommentId", mainCommentId);
            object.put("newsId", newsId);
            object.put("nickName", nickName);
            object.put("replyId", replyId);
            object.put("userId", userId);
            object.put("videoUrl", videoUrl);
            object.put("videoCoverUrl", videoCoverUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to the same save-comment endpoint as publishComment but binds delivery to the
        // callback owner instead of explicit schedulers.
        return getApi(RxHttp.postJson(BaseHttpApi.getBaseUrl() + saveCommentUrl))
                .setJsonParams(object.toString())
                .asResponse(PublishCommentResBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        s -> callback.onSuccess(s),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public Disposable uploadFileWithLifecycle(File file, String type, int waterMark,
                                              final LifecycleCallback<FileDataBean> callback) {
        // The _tt query value is the current time in milliseconds, so no two requests share a URL.
        // The file is sent as multipart field "file" alongside uid, type and the isNeedWater flag.
        return getUpApi(RxHttp.postForm(BaseHttpApi.getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", LoginManager.getUid2())
                .add("type", type)
                .add("isNeedWater", waterMark)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        fileDataBean -> callback.onSuccess(fileDataBean),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public Disposable uploadFileScoped(File file, String type, int waterMark,
                                       final ScopeCallback<FileDataBean> callback) {
        // Identical request to uploadFileWithLifecycle. Only the callback type differs, and its
        // owner is used for the RxLife binding.
        return getUpApi(RxHttp.postForm(BaseHttpApi.getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .addFile("file", file)
                .add("uid", LoginManager.getUid2())
                .add("type", type)
                .add("isNeedWater", waterMark)
                .asResponse(FileDataBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        fileDataBean -> callback.onSuccess(fileDataBean),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public Disposable fetchGroupLabels(String type, String searchKey,
                                       final ScopeCallback<String> callback) {

        // Requests groupLabelsUrl with no query parameters and delivers the data as a raw String.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + groupLabelsUrl))
                .asResponse(String.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        s -> callback.onSuccess(s),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );

    }

    public Disposable searchLabels(String type, String searchKey,
                                   final ScopeCallback<List<IndexLableLetterBean>> callback) {
        // asResponseList parses the data as a list of IndexLableLetterBean, with type and
        // searchKey sent as query values.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + labelsSearchUrl))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponseList(IndexLableLetterBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        list -> callback.onSuccess(list),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public Disposable searchOutsideLabels(String type, String searchKey,
                                          final ScopeCallback<OutSideIndexLableLetterBean> callback) {
        // Same query values as searchLabels but against the letter endpoint, parsed as a single
        // OutSideIndexLableLetterBean.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + letterLabelsUrl))
                .add("type", type)
                .add("searchKey", searchKey)
                .asResponse(OutSideIndexLableLetterBean.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        bean -> callback.onSuccess(bean),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public Disposable fetchFavoritePosts(Map<String, String> reqMap,
                                         final ScopeCallback<? super PostReleaseList> callback) {
        // The ? super bound lets a callback typed for a supertype of PostReleaseList receive the
        // result. reqMap is added as is, including its paging fields.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + favoritesUrl))
                .addAll(reqMap)
                .asResponse(PostReleaseList.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (OnError) e -> {
                            callback.onFailed(e.getErrorCode(), e.getErrorMsg());
                        }
                );
    }

    public void fetchLaunchImages(final Context context) {
        // Not lifecycle-bound; a failed request is dropped, so the stored launch list is left
        // unchanged. Any successful reply replaces it.
        getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + bannerUrl))
                .asResponseList(LaunchImg.class)
                .subscribe(
                        list -> downloadLaunchImages(context, list),
                        (OnError) e -> {
                        }
                );
    }

    private void downloadLaunchImages(Context context, final List<LaunchImg> list) {
        try {
            // An empty or null reply clears the stored launch list and downloads nothing.
            if (list == null || list.isEmpty()) {
                SpUtil.remove("SP_LAUNCH_IMG_LIST");
                return;
            }
            final List<LaunchImg> convertList = new ArrayList<>();
            for (final LaunchImg img : list) {
                if (TextUtils.isEmpty(img.getImageUrl())) {
                    // An entry without an image URL is collected at once, with no local path, so
                    // it still counts toward completion.
                    collectLaunchImg(convertList, list, img);
                    continue;
                }
                String imageUrl = img.getImageUrl();
                // The file name is the part after the last '/', with anything from the first '?'
                // removed: ".../img/b.jpg?x=1" becomes "b.jpg".
                int index = imageUrl.lastIndexOf("/");

                if (index < 0) {
                    continue;
                }
                String fileName = imageUrl.substring(index + 1);

                String[] nameAndParam = fileName.split("\\?");
                // String.split drops trailing empty parts, so a name made only of '?' gives zero
                // parts and the entry is skipped.
                if (nameAndParam.length <= 0) {
                    continue;
                }
                fileName = nameAndParam[0];

                // With a null context the base path is empty and files go under the relative path
                // "img/".
                String path = getImageCacheDir(context);
                File dir = new File(path + "img/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Each image downloads to its own file, and results may arrive in any order. Every
                // outcome goes through collectLaunchImg, which saves the list once all collected
                // entries are in.
                RxHttp.get(img.getImageUrl())
                        .asDownload(path + "img/" + fileName)
                        .subscribe(
                                new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        // The suffix is taken from the last '.' in the saved path
                                        // and compared case-insensitively, so "b.JPG" gives
                                        // fileType 1 and "a.mp4" gives 2. Any other suffix leaves
                                        // fileType as it was.
                                        String suffix = "";
                                        int idx = s.lastIndexOf(".");
                                        if (idx >= 0) {
                                            suffix = s.substring(idx);
                                        }
                                        if (".jpg".equalsIgnoreCase(suffix) || ".jpeg".equalsIgnoreCase(suffix) ||
                                                ".png".equalsIgnoreCase(suffix) || ".bmp".equalsIgnoreCase(suffix)) {
                                            img.setFileType(1);
                                        } else if (".mp4".equalsIgnoreCase(suffix) || ".avi".equalsIgnoreCase(suffix) ||
                                                ".wav".equalsIgnoreCase(suffix) || ".mpg".equalsIgnoreCase(suffix)) {
                                            img.setFileType(2);
                                        }
                                        // A local path is set only when BitmapFactory can read the
                                        // file's bounds, so a video file gets fileType 2 but no
                                        // local path.
                                        if (isDecodableImage(s)) {
                                            img.setLocalPath(s);
                                        }
                                        collectLaunchImg(convertList, list, img);
                                    }
                                },
                                new OnError() {
                                    @Override
                                    public void onError(ErrorInfo error) throws Exception {
                                        // A failed download is still collected, without a local
                                        // path, so the completion count can still reach the reply
                                        // size.
                                        collectLaunchImg(convertList, list, img);
                                    }
                                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stores the list sorted by sort order once every image has been collected
    private synchronized void collectLaunchImg(List<LaunchImg> convertList, List<LaunchImg> source, LaunchImg img) {
        // Completion is found by count alone: with three entries in the reply, the third call
        // triggers the sort and save. The method is synchronized on this instance because several
        // download callbacks add to the same ArrayList.
        convertList.add(img);
        if (convertList.size() == source.size()) {
            // Orders by the sign of the sort difference, so sort values 3, 1, 2 are stored as 1,
            // 2, 3.
            Collections.sort(convertList, (LaunchImg pre, LaunchImg next) ->
                    pre.getSort() - next.getSort() < 0 ? -1 :
                            (pre.getSort() - next.getSort() > 0 ? 1 : 0));

            String allImg = gson.toJson(convertList);
            // The old value is removed before the new JSON array of entries, with fileType and
            // localPath where set, is written.
            SpUtil.remove("SP_LAUNCH_IMG_LIST");
            SpUtil.putString("SP_LAUNCH_IMG_LIST", allImg);
        }
    }

    private boolean isDecodableImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header and allocates no pixels, so the check is cheap
        // even for large files.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth keeps -1 when the file is missing or not a decodable image, which is read as
        // false.
        return options.outWidth != -1;
    }

    private static String getImageCacheDir(Context context) {

        if (context == null) {
            return "";
        }
        String dir;

        // Uses internal app storage and ensures one trailing separator, so ".../files" becomes
        // ".../files/" and callers can append "img/" directly.
        dir = context.getFilesDir().getAbsolutePath();
        if (!dir.endsWith(File.separator)) {
            dir += File.separator;
        }

        return dir;
    }

    public Disposable fetchComments(String newsId, String orderField, int pageNum,
                                    int pageSize, final ApiCallback<CommentBean> callback) {
        // Sends the page and sort field plus a fixed obriBex=true. Not lifecycle-bound: work runs
        // in the background and results come back on the main thread until the caller disposes the
        // returned Disposable.
        return getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + commentsUrl))
                .add("newsId", newsId)
                .add("orderField", orderField)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("obriBex", true)
                .asResponse(CommentBean.class)
                .subscribeOn(SchedulersUtils.backgroundScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> callback.onSuccess(bean),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    public void fetchActivityRule(final ScopeCallback<ActRule> callback) {
        // The request is built by a new InforMationHttpApi instance's getApi, not this one's. The
        // activity-rule path comes from ActRule.GET_ACTIVITY_RULE after the base URL.
        new InforMationHttpApi().getApi(RxHttp.get(BaseHttpApi.getBaseUrl() + ActRule.GET_ACTIVITY_RULE))
                .asResponse(ActRule.class)
                .as(RxLife.asOnMain(callback.getOwner()))
                .subscribe(
                        data -> callback.onSuccess(data),
                        (OnError) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())
                );
    }

    /** Used by ErrorReporter: the error is only logged, no caller hears of it. **/
    public static void dispatchIgnoredErrorTwo(ErrorInfo it) {
        // A null ErrorInfo prints nothing. Otherwise code 500 with message "x" prints "InfoHttpApi
        // ignored error 500: x" to standard output.
        if (it != null) {
            System.out.println("InfoHttpApi ignored error " + it.getErrorCode() + ": " + it.getErrorMsg());
        }
    }

    /** Used by ScopeErrorReporter: forwards the ErrorInfo code and message to onFailed. **/
    public static void dispatchScopeFailureTwelve(ScopeCallback callback, ErrorInfo it) {
        // Neither argument is checked, so both must be non-null. The raw ScopeCallback type
        // accepts a callback of any result type, since only onFailed is used.
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }
}
