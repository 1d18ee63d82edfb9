/*
 * Queries paged lists of favorites, browsing history, personal posts and videos, and removes
 * favorites. Each query builds a parameter map with the requested page and the shared page size,
 * and appends an endpoint path to StringChartEncrypt.url_qiu. It hands the map, URL, target
 * LiveDataWrap and result class to the inherited getEntity, which fills that field. News favorites
 * and browsing history both parse as CollectionNews; post favorites and post records both parse as
 * CommunityPost.
 */
package com.garneto.app1.user.ui.account.activity.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.user.data.UserHttpApi;
import com.garneto.app1.user.entity.CollectionNews;
import com.garneto.app1.user.entity.CommunityPost;
import com.garneto.app1.user.entity.ObriBex;

import java.util.HashMap;
import java.util.Map;

public class CollectionVM extends BaseViewModel {

    UserHttpApi userHttpApi = new UserHttpApi();
    public LiveDataWrap<CollectionNews> news = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> post = new LiveDataWrap<>();
    public LiveDataWrap<ObriBex> obriBex = new LiveDataWrap<>();

    public LiveDataWrap<CollectionNews> recordNews = new LiveDataWrap<>();
    public LiveDataWrap<CommunityPost> recordPost = new LiveDataWrap<>();

    /**
     * The page size for every query below; changing it changes the paging of all five lists.
     */
    public int pagesize = 10;


    public CollectionVM(@NonNull Application application, LifecycleOwner parent, FragmentManager parentFragmentManager) {
        super(application);
    }


    /**
     * The author id is put in the map even when null, and type is always the fixed value 3.
     */
    public void queryObriBex(int page, Long authorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pagesize);
        map.put("authorId", authorId);
        map.put("type", 3);

        getEntity(map, StringChartEncrypt.url_qiu + "-news/app/query/video/personal", obriBex, ObriBex.class);
    }

    public void queryNews(int page, Long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pagesize);
        map.put("order", "desc");
        map.put("orderField", "createdDate");
        // userId is left out of the map when null, unlike the author id in the post and video
        // queries.
        if (userId != null)
            map.put("userId", userId);
        getEntity(map, StringChartEncrypt.url_qiu + "-news/app/personal/favorites", news, CollectionNews.class);
    }

    /**
     * Same parameters as queryNews but with the footprint path and the recordNews field, so
     * favorites and history results stay apart.
     */
    public void queryNewsRecord(int page, Long userId) {
        //浏览记录
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pagesize);
        map.put("order", "desc");
        map.put("orderField", "createdDate");
        if (userId != null)
            map.put("userId", userId);
        getEntity(map, StringChartEncrypt.url_qiu + "-news/app/personal/footprint", recordNews, CollectionNews.class);
    }

    /**
     * The userId argument is sent as the authorId parameter, and it is sent even when null.
     */
    public void queryPostRecord(int page, Long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pagesize);
        map.put("authorId", userId);

        getEntity(map, StringChartEncrypt.url_qiu + "-news/app/post/space/record", recordPost, CommunityPost.class);
    }

    public void querySpace(int page, Long userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pagesize);
        map.put("authorId", userId);

        getEntity(map, StringChartEncrypt.url_qiu + "-news/app/post/space/favorites", post, CommunityPost.class);
    }

    public void removeConcerns(String id, int type) {
        //取消订阅
        HashMap<String, Object> map = new HashMap<>();

        String url = StringChartEncrypt.url_qiu + "-news/app/news/favorites/removeConcerns/";
        // Types 2 and 4 use the post favorites path; any other type uses the news path. The id is
        // appended directly, so id "12" with type 2 gives a URL ending in
        // "/post/favorites/removeConcerns/12". The map sent is empty.
        if (type == 2 || type == 4) {
            url = StringChartEncrypt.url_qiu + "-news/app/post/favorites/removeConcerns/";
        }
        post(map, url + id);
    }
}
