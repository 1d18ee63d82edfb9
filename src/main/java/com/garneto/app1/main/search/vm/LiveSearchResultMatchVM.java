/*
 * Runs a live search for the stored term and publishes the match list through the inherited
 * refreshData, or an error result on failure, with each match's date text filled in first.
 * setSearch must run before startSearch or the inherited load hook. getHotAnchorId is a separate
 * helper that returns the anchor with the largest hot value in a given list.
 */
package com.garneto.app1.main.search.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.garneto.app1.baselib.data.live.data.anchor.entity.MatchInfo;
import com.garneto.app1.baselib.data.live.data.entity.LiveSearch;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.api.httpapi.LiveHttpApi;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.common.utils.TimeUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveSearchResultMatchVM extends LoadMoreVM<MatchInfo> {
    private LiveHttpApi api = new LiveHttpApi();
    private String search;

    // Sorts anchors by hotness, highest first
    private Comparator hotComparator = (Comparator<AnchorInfo2>) (info, t1) -> {
        // Both hot values are parsed to long and only the sign of the difference is returned, so
        // 120 vs 80 gives l = 40, returns -1, and places 120 first.
        long l = StringParser.parseLong(info.getAnchorHot()) - StringParser.parseLong(t1.getAnchorHot());
        if (l > 0) return -1;
        else if (l < 0) return 1;
        else return 0;
    };

    public String getHotAnchorId(List<AnchorInfo2> list) {
        // Sorts the caller's list in place, so it stays reordered after the call; the list must be
        // non-empty or get(0) throws.
        Collections.sort(list, hotComparator);
        return list.get(0).getAnchorId();
    }

    public LiveSearchResultMatchVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void load() {
        startSearch();
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void startSearch() {
        // The term is sent as-is and is null until setSearch runs; only the literal second
        // argument and the list read back differ from the sibling result view models.
        onScopeStart(api.postLiveSearch(search, "4", null, new ScopeCallback<LiveSearch>(this) {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveDataResult<List<MatchInfo>> result = new LiveDataResult<>();
                result.setError(errorCode,errorMessage);
                refreshData.setValue(result);
            }

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response publishes nothing, so observers keep their previous value.
                if (liveSearch!=null){
                    List<MatchInfo> list =  liveSearch.getMatchList();
                    int size = list.size();
                    if (size>0){
                        for (int i = 0; i < size; i++) {
                            MatchInfo matchInfo = list.get(i);
                            // Each matchTime is parsed to a long and rendered with the yyyy-MM-dd
                            // pattern into matchDate, changing the response objects before they
                            // are published.
                            matchInfo.setMatchDate(TimeUtil.formatTime(
                                    StringParser.parseLong(matchInfo.getMatchTime()),"yyyy-MM-dd"));
                        }
                    }

                    LiveDataResult<List<MatchInfo>> result = new LiveDataResult<>();
                    result.setData(list);
                    refreshData.setValue(result);
                }
            }
        }));
    }
}
