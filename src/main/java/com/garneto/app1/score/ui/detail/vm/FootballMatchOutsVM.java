/*
 * Holds the observable state behind a football match detail screen and fills it from MatchHttpApi
 * requests. Each load method issues one request through the shared matchHttpApi, passes it to
 * onScopeStart, and supplies a ScopeCallback bound to this view model that writes the outcome into
 * one matching holder. Most holders are LiveDataWrap, which get setData on success and setError
 * with the code and message on failure. The two data-tracking holders are plain MutableLiveData
 * that only receive non-null successes. The load methods share no state besides the API instance,
 * can be called in any order, and each writes only its own holder.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgress;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgressBarBean;
import com.garneto.app1.baselib.api.data.MatchPhraseBean;
import com.garneto.app1.baselib.api.data.TeamDataTracking;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.im.entity.EventPhraseBean;
import com.garneto.app1.common.im.entity.FootballStatisticsSoccer;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.data.MatchItemBean;

import java.util.List;

public class FootballMatchOutsVM extends BaseViewModel {
    /**
     * One API instance serves every load method, so all requests go through the same object.
     */
    private MatchHttpApi matchHttpApi = new MatchHttpApi();
    /**
     * Kept private and exposed through getMatchEventProgressBar; it holds a list from
     * getMatchEventProgressBar, while matchEventProgressBar1 holds a single object from the
     * separate getMatchEventProgressBar1 call.
     */
    private LiveDataWrap<List<FootballMatchEventProgressBarBean>> matchEventProgressBar = new LiveDataWrap<>();
    public LiveDataWrap<FootballMatchEventProgress> matchEventProgressBar1 = new LiveDataWrap<>();
    public LiveDataWrap<MatchItemBean> matchPlaceInfo = new LiveDataWrap<>();
    private LiveDataWrap<FootballStatisticsSoccer> matchContrastSoccer = new LiveDataWrap<>();//详情-对比
    private LiveDataWrap<List<EventPhraseBean>> matchEvent = new LiveDataWrap<>();//详情-事件
    public LiveDataWrap<List<MatchPhraseBean>> matchPhrase = new LiveDataWrap<>(); //详情-text
    public LiveDataWrap<List<MatchPhraseBean>> matchPhraseIncrease = new LiveDataWrap<>(); //详情-text 增量
    /**
     * Both tracking holders are filled by the same getFootballDataTracking call and differ only by
     * its boolean first argument: false writes here, true writes the Collection holder below.
     */
    public MutableLiveData<TeamDataTracking> bindTeamDataTracking = new MutableLiveData();//数据追踪
    public MutableLiveData<TeamDataTracking> bindTeamDataTrackingCollection = new MutableLiveData();//数据追踪收藏

    public FootballMatchOutsVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<EventPhraseBean>> getLiveEvent() {
        return matchEvent;
    }

    public LiveDataWrap<FootballStatisticsSoccer> getMatchContrastSoccer() {
        return matchContrastSoccer;
    }

    public LiveDataWrap<List<FootballMatchEventProgressBarBean>> getMatchEventProgressBar() {
        return matchEventProgressBar;
    }

    /**
     * 足球 数据统计 追踪 主页
     *
     * @param matchId 赛程号
     */
    public void loadDataTracking(List<Integer> matchId) {
        // Passing false routes the result to bindTeamDataTracking; onFailed does nothing, so after
        // a failure observers keep whatever value the holder had before.
        onScopeStart(matchHttpApi.getFootballDataTracking(false, matchId, new ScopeCallback<TeamDataTracking>(this) {
            @Override
            public void onSuccess(TeamDataTracking dataTracking) {
                // A null result is dropped rather than published, so observers never receive null
                // from this request.
                if (dataTracking != null) {
                    bindTeamDataTracking.setValue(dataTracking);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /**
     * 足球 数据统计 追踪 收藏
     *
     * @param matchId 赛程号
     */
    public void loadDataTrackingCollection(List<Integer> matchId) {
        // Same request as loadDataTracking but with true, and the result goes to
        // bindTeamDataTrackingCollection, so the two loads never overwrite each other.
        onScopeStart(matchHttpApi.getFootballDataTracking(true, matchId, new ScopeCallback<TeamDataTracking>(this) {
            @Override
            public void onSuccess(TeamDataTracking dataTracking) {
                if (dataTracking != null) {
                    bindTeamDataTrackingCollection.setValue(dataTracking);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        }));
    }

    /**
     * 足球 数据统计
     *
     * @param matchId 赛程号
     */
    public void loadMatchContrastSoccer(int matchId) {
        onScopeStart(matchHttpApi.getMatchContrastSoccer(matchId, new ScopeCallback<FootballStatisticsSoccer>(this) {
            @Override
            public void onFailed(int errCode, String msg) {
                // Failures go into the same holder as data, so one observer sees both outcomes.
                matchContrastSoccer.setError(errCode, msg);
            }

            @Override
            public void onSuccess(FootballStatisticsSoccer data) {
                matchContrastSoccer.setData(data);
            }
        }));
    }

    /**
     * 足球 详情 事件
     *
     * @param matchId 赛程号
     */
    public void loadMatchEvent(int matchId) {
        onScopeStart(matchHttpApi.getMatchEvent(matchId, new ScopeCallback<List<EventPhraseBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                matchEvent.setError(code, msg);
            }

            @Override
            public void onSuccess(List<EventPhraseBean> input) {
                // A list of exactly one event whose type id is 0 is emptied before publishing. For
                // example, [typeId 0] becomes [], while [typeId 0, typeId 3] is published
                // unchanged because its size is 2. A null list skips the check and is passed to
                // setData as null.
                if (input != null && 1 == input.size() && input.get(0).getTypeId() == 0) {
                    input.remove(0);
                }
                // The list is changed in place, so the object published is the one the callback
                // received.
                matchEvent.setData(input);
            }
        }));
    }

    /**
     * 足球 - 详情 - 赛况
     *
     * @param matchId 赛程ID
     */
    public void loadMatchEventProgressBar(int matchId) {
        onScopeStart(matchHttpApi.getMatchEventProgressBar(matchId, new ScopeCallback<List<FootballMatchEventProgressBarBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                matchEventProgressBar.setError(code, msg);
            }

            @Override
            public void onSuccess(List<FootballMatchEventProgressBarBean> input) {
                matchEventProgressBar.setData(input);
            }
        }));
    }

    /**
     * 足球 - 详情 - 赛况
     *
     * @param matchId 赛程ID
     */
    public void loadMatchEventProgressBar1(int matchId) {
        onScopeStart(matchHttpApi.getMatchEventProgressBar1(matchId, new ScopeCallback<FootballMatchEventProgress>(this) {
            @Override
            public void onFailed(int code, String msg) {
                matchEventProgressBar1.setError(code, msg);
            }

            @Override
            public void onSuccess(FootballMatchEventProgress input) {
                matchEventProgressBar1.setData(input);
            }
        }));
    }

    /**
     * 足球 文字直播
     *
     * @param matchId 赛程号
     */
    public void loadMatchPhrase(int matchId) {
        // Every call passes the same fixed arguments 1 and 20. The result lands only in
        // matchPhrase, so a full load never replaces what loadMatchPhraseIncrease has published.
        onScopeStart(matchHttpApi.getMatchPhraseV8(matchId, 1, 20, new ScopeCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                matchPhrase.setError(code, msg);
            }

            @Override
            public void onSuccess(List<MatchPhraseBean> input) {
                matchPhrase.setData(input);
            }
        }));
    }

    /**
     * 足球 文字直播 增量
     *
     * @param matchId 赛程号
     */
    public void loadMatchPhraseIncrease(int matchId, int lastSeq) {
        // lastSeq is forwarded unchecked; the caller must track it between calls, and each
        // response replaces the previous value in matchPhraseIncrease.
        onScopeStart(matchHttpApi.getMatchPhraseIncrease(matchId, lastSeq, new ScopeCallback<List<MatchPhraseBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                matchPhraseIncrease.setError(code, msg);
            }

            @Override
            public void onSuccess(List<MatchPhraseBean> input) {
                matchPhraseIncrease.setData(input);
            }
        }));
    }

    /**
     * 比赛场次信息
     *
     * @param key 赛程key 唯一
     */
    public void loadMatchPlaceInfo(String key) {
        // The only load keyed by a String instead of an int match id.
        onScopeStart(matchHttpApi.getMatchPlayPlaceInfo(key, new ScopeCallback<MatchItemBean>(this) {
            @Override
            public void onFailed(int code, String msg) {
                matchPlaceInfo.setError(code, msg);
            }

            @Override
            public void onSuccess(MatchItemBean input) {
                matchPlaceInfo.setData(input);
            }
        }));
    }
}
