/*
 * Runs the combined search and spreads one response across six LiveData streams: anchors, live
 * rooms, matches, news, posts and teams. setSearch stores the query. startSearch sends it with the
 * type argument "1" and a LiveSearchNewsHandler. On success it fills each stream from the matching
 * list, after giving every match a formatted date. On failure the same error goes into all six
 * streams. Each startSearch call also writes the query to the front of a stored history list of at
 * most 25 entries. Follow and unfollow report through one shared LiveDataWrap, and getHotAnchorId
 * picks the anchor with the highest heat from a list.
 */
package com.garneto.app1.main.search.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchAnchor;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearchLive;
import com.garneto.app1.baselib.data.live.data.entity.Teams;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.baserx.RxScheduler;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.SpUtil;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.common.vm.LiveSearchNewsHandler;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.InfoNews;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveSearchResultComplexVM extends BaseViewModel {

    private LiveHttpApi api = new LiveHttpApi();

    /**
     * Each section has its own stream, so a screen can observe only the parts it shows; every
     * search result or failure sets all of them together.
     */
    public MutableLiveData<LiveDataResult<List<LiveSearchAnchor>>> anchorData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<LiveSearchLive>>>   liveData   = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<List<MatchInfo>>>    matchData = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<InfoNews>>>     newsData  = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<CommunityPost>>> postData  = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<Teams>>> teamData = new MutableLiveData<>();

    /**
     * Written by both attention and deleteAttention and exposed through attentionDelete; it holds
     * an empty string on success or an error code and message on failure.
     */
    private LiveDataWrap<String> attention = new LiveDataWrap<>();

    private String search;

    private LiveSearchNewsHandler newsHandler = new LiveSearchNewsHandler();

    public LiveSearchResultComplexVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 保存搜索历史
     */
    private void saveSearchHistory() {
        // The history is rebuilt inside RxScheduler.runInBackground, and the result callback does
        // nothing. The current query always goes first, and a stored copy of it is dropped, so it
        // is never listed twice. For example, the stored list ["a","b","c"] and the query "b" give
        // ["b","a","c"].
        RxScheduler.runInBackground(() -> {
            List<String> history = new ArrayList<>();
            history.add(search);

            Gson gson = new Gson();
            // The history is kept as a JSON array of strings under "key_live_search_history". If
            // that value is unreadable, the parse error is printed and only the current query is
            // saved.
            String historyCache = SpUtil.getString("key_live_search_history", "");
            if (!TextUtils.isEmpty(historyCache)) {
                List<String> cache = null;
                try {
                    cache = gson.fromJson(historyCache, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (cache != null && cache.size() > 0) {
                    for (String item : cache) {
                        if (search.equals(item)) {
                            // break right after remove is required, because continuing the
                            // for-each loop over the changed list would throw a
                            // ConcurrentModificationException.
                            cache.remove(item);
                            break;
                        }
                    }
                    if (cache.size() > 0) {
                        history.addAll(cache);
                    }
                }
            }
            // Keeps the newest 25 entries. With 26 entries, the oldest one at the end is dropped.
            if (history.size() > 25) {
                history = history.subList(0, 25);
            }

            SpUtil.putString("key_live_search_history", gson.toJson(history));

            return history;
        }, history -> {
        });
    }

    /**
     * 关注
     */
    public void attention(long userId, String anchorId) {
        api.addAttention(anchorId, new ScopeCallback(LiveSearchResultComplexVM.this) {

            @Override
            public void onFailed(int errCode, String errorMsg) {
                // A blank server message is replaced by a fixed follow-failure text.
                LiveSearchResultComplexVM.this.attention.setError(errCode, TextUtils.isEmpty(errorMsg) ? "关注失败" : errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LiveSearchResultComplexVM.this.attention.setData("");
            }
        });
    }

    /**
     * Returns the single wrap used by both follow and unfollow.
     */
    public LiveDataWrap<String> attentionDelete() {
        return attention;
    }

    /**
     * 取消关注
     */
    public void deleteAttention(long userId, String anchorId) {
        api.cancelAttention(anchorId, new ScopeCallback(LiveSearchResultComplexVM.this) {

            @Override
            public void onFailed(int errCode, String errorMsg) {
                // Same fallback as attention, with the unfollow-failure text.
                LiveSearchResultComplexVM.this.attention.setError(errCode, TextUtils.isEmpty(errorMsg) ? "取消关注失败" : errorMsg);
            }

            @Override
            public void onSuccess(Object data) {
                LiveSearchResultComplexVM.this.attention.setData("");
            }
        });
    }

    // 按热度从高到低排序
    private Comparator<AnchorInfo2> hotComparator = (Comparator<AnchorInfo2>) (o1, o2) -> {
        long hot1 = StringParser.toLong(o1.getAnchorHot());
        long hot2 = StringParser.toLong(o2.getAnchorHot());
        // Returns a negative value when the first anchor is hotter, so sorting puts the highest
        // heat first. For example, heats "300" and "120" give 300 - 120 > 0, so the anchor with
        // 300 comes first.
        if ((hot1 - hot2) > 0) {
            return -1;
        } else if ((hot1 - hot2) < 0) {
            return 1;
        } else {
            return 0;
        }
    };

    /**
     * Sorts the caller's list in place by heat, highest first, and returns the id of the first
     * anchor. The list must be non-empty, or get(0) throws.
     */
    public String getHotAnchorId(List<AnchorInfo2> anchorInfo2List) {
        //主播排序
        Collections.sort(anchorInfo2List, hotComparator);
        //顶部主播id
        AnchorInfo2 anchorInfo2 = anchorInfo2List.get(0);
        final String anchorId = anchorInfo2.getAnchorId();
        return anchorId;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void startSearch() {
        // search is read when the request is built, so setSearch must come first. Only this search
        // passes newsHandler to postLiveSearch.
        onScopeStart(api.postLiveSearch(search, "1", newsHandler, new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onFailed(int errCode, String errorMsg) {
                // The same error code and message go to the anchor, live, match, news, post and
                // team sections.
                LiveDataResult<List<LiveSearchAnchor>> anchorResult = new LiveDataResult<>();
                anchorResult.setError(errCode, errorMsg);
                anchorData.setValue(anchorResult);

                LiveDataResult<List<LiveSearchLive>> liveResult = new LiveDataResult<>();
                liveResult.setError(errCode, errorMsg);
                liveData.setValue(liveResult);

                LiveDataResult<List<MatchInfo>> matchResult = new LiveDataResult<>();
                matchResult.setError(errCode, errorMsg);
                matchData.setValue(matchResult);

                LiveDataResult<List<InfoNews>> newsResult = new LiveDataResult<>();
                newsResult.setError(errCode, errorMsg);
                newsData.setValue(newsResult);

                LiveDataResult<List<CommunityPost>> postResult = new LiveDataResult<>();
                postResult.setError(errCode, errorMsg);
                postData.setValue(postResult);

                LiveDataResult<List<Teams>> teamResult = new LiveDataResult<>();
                teamResult.setError(errCode, errorMsg);
                teamData.setValue(teamResult);
            }

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null LiveSearch on success sets none of the six streams.
                if (liveSearch != null) {
                    //主播
                    List<LiveSearchAnchor> anchors = liveSearch.getAnchors();
                    LiveDataResult<List<LiveSearchAnchor>> anchorResult = new LiveDataResult<>();
                    anchorResult.setData(anchors);
                    anchorData.setValue(anchorResult);
                    //直播间
                    List<LiveSearchLive> lives = liveSearch.getLiveRooms();
                    LiveDataResult<List<LiveSearchLive>> liveResult = new LiveDataResult<>();
                    liveResult.setData(lives);
                    liveData.setValue(liveResult);
                    //赛事
                    List<MatchInfo> matchInfos = liveSearch.getMatchList();
                    // getMatchList must return a non-null list here. Each match's matchTime is
                    // parsed to a long and formatted as "yyyy-MM-dd" into its matchDate before the
                    // list is published.
                    int size = matchInfos.size();
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            MatchInfo matchInfo = matchInfos.get(i);
                            String matchTime = matchInfo.getMatchTime();
                            long l = StringParser.toLong(matchTime);
                            String format = TimeUtil.formatTime(l, "yyyy-MM-dd");
                            //用来设置日期
                            matchInfo.setMatchDate(format);
                        }
                    }
                    LiveDataResult<List<MatchInfo>> matchResult = new LiveDataResult<>();
                    matchResult.setData(matchInfos);
                    matchData.setValue(matchResult);
                    //资讯
                    List<InfoNews> newses = liveSearch.getNewsList();
                    LiveDataResult<List<InfoNews>> newsResult = new LiveDataResult<>();
                    newsResult.setData(newses);
                    newsData.setValue(newsResult);
                    //帖子
                    List<CommunityPost> posts = liveSearch.getPostList();
                    LiveDataResult<List<CommunityPost>> postResult = new LiveDataResult<>();
                    postResult.setData(posts);
                    postData.setValue(postResult);
                    //球队
                    List<Teams> teams = liveSearch.getTeamList();
                    LiveDataResult<List<Teams>> teamResult = new LiveDataResult<>();
                    teamResult.setData(teams);
                    teamData.setValue(teamResult);
                }
            }
        }));

        // History is saved as soon as the request is started, before any response arrives, so a
        // failed search is recorded too.
        saveSearchHistory();
    }
}
