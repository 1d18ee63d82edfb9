/*
 * Backs a league detail screen with one MutableLiveData per request, each holding a
 * LiveDataResult. Every public method starts one httpApi call with a ScopeCallback. onSuccess
 * wraps the payload and marks it succeeded, while a null payload is rerouted to onFailed with code
 * -1; onFailed stores an error whose empty message is replaced by a generic network-error text.
 * The archive and stat-best calls pass their request through onScopeStart and choose the team or
 * player LiveData by mode (1 team, 2 player). League detail and follow/unfollow identify the
 * caller by user id when logged in, otherwise by a device id.
 */
package com.garneto.app1.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.AttentionResultBean;
import com.garneto.app1.baselib.api.data.LeagueInfo;
import com.garneto.app1.baselib.api.data.MatchLibBest;
import com.garneto.app1.baselib.api.data.MatchLibSeason;
import com.garneto.app1.baselib.api.data.MatchLibSeasonResponse;
import com.garneto.app1.baselib.api.data.RoundInfoResponse;
import com.garneto.app1.baselib.api.data.ScheduleMatch;
import com.garneto.app1.baselib.api.data.ScheduleMatchResponse;
import com.garneto.app1.baselib.api.data.TeamArchive;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataResult;
import com.garneto.app1.common.manager.LoginManager;
import com.garneto.app1.score.utils.YPanTransformation;

import java.util.List;

public class MatchLibDetailVM extends BaseViewModel {

    private MatchHttpApi httpApi = new MatchHttpApi();
    /**
     * Receives mode 1 archive results for either sport, while playerArchiveListResult receives
     * mode 2; success and error wrappers go to the same LiveData, so observers must check the
     * succeeded flag.
     */
    public MutableLiveData<LiveDataResult<List<TeamArchive>>> teamArchiveListResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<TeamArchive>>> playerArchiveListResult = new MutableLiveData<>();

    /**
     * Best-list results carry the requested statType as their tag, so an observer can match a
     * response to the stat it asked for when requests overlap.
     */
    public MutableLiveData<LiveDataResult<List<MatchLibBest>>> teamBestListResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MatchLibBest>>> playerBestListResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<MatchLibSeason>>> seasonListResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<LeagueInfo>> leagueInfoResult = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<RoundInfoResponse>> roundInfoResult = new MutableLiveData<>();

    // 联赛赛程信息
    public MutableLiveData<LiveDataResult<ScheduleMatchResponse>> scheduleMatchResponseResult = new MutableLiveData<>();

    /**
     * Follow and unfollow outcomes are kept in separate LiveData, so each action's observer sees
     * only its own result.
     */
    public MutableLiveData<LiveDataResult<AttentionResultBean>> addLeagueAttentionResult = new MutableLiveData<>();

    public MutableLiveData<LiveDataResult<AttentionResultBean>> removeLeagueAttentionResult = new MutableLiveData<>();

    public MatchLibDetailVM(@NonNull Application application) {
        super(application);
    }

    /**
     * sport 1 selects football and 2 basketball; any other value makes no request.
     */
    public void getArchiveList(int mode, int sport) {
        if (sport == 1)
            getFootballBankBest(mode);
        else if (sport == 2)
            getBasketballBankBest(mode);
    }

    /**
     * Same flow as getFootballBankBest against the basketball endpoint; a mode other than 1 or 2
     * still sends the request, but the result is stored nowhere.
     */
    public void getBasketballBankBest(int mode) {
        onScopeStart(httpApi.getBasketballBankBest(mode,
                new ScopeCallback<List<TeamArchive>>(this) {
                    @Override
                    public void onSuccess(List<TeamArchive> data) {
                        if (data == null) {
                            // A null list counts as failure: onFailed(-1, "") turns the empty
                            // message into the generic network-error text.
                            onFailed(-1, "");
                        } else {
                            LiveDataResult<List<TeamArchive>> wrap = new LiveDataResult<>();
                            wrap.setData(data);
                            wrap.setSucceeded(true);
                            if (mode == 1)
                                teamArchiveListResult.setValue(wrap);
                            else if (mode == 2)
                                playerArchiveListResult.setValue(wrap);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        LiveDataResult<List<TeamArchive>> wrap = new LiveDataResult<>();
                        wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                        if (mode == 1)
                            teamArchiveListResult.setValue(wrap);
                        else if (mode == 2) {
                            playerArchiveListResult.setValue(wrap);
                        }
                    }
                }
        ));
    }

    /**
     * Fetches the football archive list for the given mode and routes the result by mode to the
     * team or player LiveData.
     */
    public void getFootballBankBest(int mode) {
        onScopeStart(httpApi.getFootballBankBest(mode,
                new ScopeCallback<List<TeamArchive>>(this) {
                    @Override
                    public void onSuccess(List<TeamArchive> data) {
                        if (data == null) {
                            onFailed(-1, "");
                        } else {
                            LiveDataResult<List<TeamArchive>> wrap = new LiveDataResult<>();
                            wrap.setData(data);
                            wrap.setSucceeded(true);
                            if (mode == 1)
                                teamArchiveListResult.setValue(wrap);
                            else if (mode == 2)
                                playerArchiveListResult.setValue(wrap);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        LiveDataResult<List<TeamArchive>> wrap = new LiveDataResult<>();
                        wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                        if (mode == 1)
                            teamArchiveListResult.setValue(wrap);
                        else if (mode == 2) {
                            playerArchiveListResult.setValue(wrap);
                        }
                    }
                }
        ));
    }

    /**
     * 获取联赛最佳球员/最佳球队列表
     */
    public void getFootballBestList(String leagueId, int statType, int pageNum, int mode, int sport) {
        // pageNum is not forwarded and sport is passed through, so every call, whatever its sport,
        // goes to getFootballStatBest rather than getBasketballStatBest.
        getFootballStatBest(leagueId, statType, mode, sport);
    }

    /**
     * Basketball counterpart of getFootballStatBest; this endpoint takes no sport argument.
     */
    public void getBasketballStatBest(String leagueId, int statType, int mode) {
        onScopeStart(httpApi.getBasketballStatBest(leagueId, statType, mode, new ScopeCallback<List<MatchLibBest>>(this) {
            @Override
            public void onSuccess(List<MatchLibBest> data) {
                if (data == null) {
                    onFailed(-1, "");
                } else {
                    LiveDataResult<List<MatchLibBest>> wrap = new LiveDataResult<>();
                    wrap.setData(data);
                    wrap.setSucceeded(true);
                    wrap.setTag(statType);
                    if (mode == 1) {
                        teamBestListResult.setValue(wrap);
                    } else if (mode == 2) {
                        playerBestListResult.setValue(wrap);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<MatchLibBest>> wrap = new LiveDataResult<>();
                wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                // The tag is set on failures too, so an observer can tell which stat's request
                // failed.
                wrap.setTag(statType);
                if (mode == 1) {
                    teamBestListResult.setValue(wrap);
                } else if (mode == 2) {
                    playerBestListResult.setValue(wrap);
                }
            }
        }));
    }

    public void getFootballStatBest(String leagueId, int statType, int mode, int sport) {
        // sport is forwarded to the football endpoint together with leagueId, statType and mode.
        onScopeStart(httpApi.getFootballStatBest(leagueId, statType, mode, sport, new ScopeCallback<List<MatchLibBest>>(this) {
            @Override
            public void onSuccess(List<MatchLibBest> data) {
                if (data == null) {
                    onFailed(-1, "");
                } else {
                    LiveDataResult<List<MatchLibBest>> wrap = new LiveDataResult<>();
                    wrap.setData(data);
                    wrap.setSucceeded(true);
                    wrap.setTag(statType);
                    // mode 1 fills the team list and 2 the player list; any other mode drops the
                    // result.
                    if (mode == 1) {
                        teamBestListResult.setValue(wrap);
                    } else if (mode == 2) {
                        playerBestListResult.setValue(wrap);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<MatchLibBest>> wrap = new LiveDataResult<>();
                wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                wrap.setTag(statType);
                if (mode == 1) {
                    teamBestListResult.setValue(wrap);
                } else if (mode == 2) {
                    playerBestListResult.setValue(wrap);
                }
            }
        }));
    }

    public void getSeasonList(String leagueId) {
        // Unlike the archive and stat calls, this request is not passed to onScopeStart.
        httpApi.getSeasonList(leagueId, new ScopeCallback<MatchLibSeasonResponse>(this) {
            @Override
            public void onSuccess(MatchLibSeasonResponse data) {
                // Both the response and its season list must be non-null; otherwise the failure
                // path runs with code -1 and the generic message.
                if (data != null && data.getSeasons() != null) {
                    LiveDataResult<List<MatchLibSeason>> wrap = new LiveDataResult<>();
                    data.getSeasons();
                    wrap.setData(data.getSeasons());
                    wrap.setSucceeded(true);
                    seasonListResult.setValue(wrap);
                } else onFailed(-1, "");
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<List<MatchLibSeason>> wrap = new LiveDataResult<>();
                wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                seasonListResult.setValue(wrap);
            }
        });
    }

    /**
     * 获取联赛赛程信息
     *
     * @param season     赛季
     * @param filterType 过滤类型
     * @param roundCode  轮次代码
     * @param pageNum    请求页面
     */
    public void getScheduleMatchList(String leagueId, String season, String filterType, String roundCode, int pageNum) {
        httpApi.getScheduleMatchList(leagueId, season, filterType, roundCode, pageNum, new ScopeCallback<ScheduleMatchResponse>(this) {
            @Override
            public void onSuccess(ScheduleMatchResponse data) {
                if (data == null) {
                    // This failure text is non-empty, so it survives the fallback check: a null
                    // response reaches observers as code -1 with "暂无数据" (no data) rather than the
                    // network-error text.
                    onFailed(-1, "暂无数据");
                } else {
                    // Each match's asiaRate2ndStr is rewritten in place through
                    // YPanTransformation.getValue before the response is published, so observers
                    // receive the converted strings.
                    for (int i = 0; i < data.getMatches().size(); i++) {
                        ScheduleMatch match = data.getMatches().get(i);
                        match.setAsiaRate2ndStr(YPanTransformation.getValue(data.getMatches().get(i).getAsiaRate2ndStr()));
                    }
                    LiveDataResult<ScheduleMatchResponse> wrap = new LiveDataResult<>();
                    wrap.setData(data);
                    wrap.setSucceeded(true);
                    scheduleMatchResponseResult.setValue(wrap);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<ScheduleMatchResponse> wrap = new LiveDataResult<>();
                wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                scheduleMatchResponseResult.setValue(wrap);
            }
        });
    }


    /**
     * 获取联赛轮次信息
     *
     * @param leagueId   联赛ID
     */
    public void getRoundInfoList(String leagueId, int season) {
        // leagueId and season go to the round endpoint, and the RoundInfoResponse is published as
        // returned.
        httpApi.getRoundList(leagueId, season, new ScopeCallback<RoundInfoResponse>(this) {
            @Override
            public void onSuccess(RoundInfoResponse data) {
                if (data == null) {
                    onFailed(-1, "暂无数据");
                } else {
                    LiveDataResult<RoundInfoResponse> wrap = new LiveDataResult<>();
                    wrap.setData(data);
                    wrap.setSucceeded(true);
                    roundInfoResult.setValue(wrap);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<RoundInfoResponse> wrap = new LiveDataResult<>();
                wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                roundInfoResult.setValue(wrap);
            }
        });
    }

    /**
     * 获取联赛信息
     *
     * @param leagueId 联赛ID
     */
    public void getLeagueDetail(String leagueId) {
        // A logged-in user is identified by LoginManager.getUid2() as a string; otherwise the
        // value from AppUtils.getDeviceId32() is sent.
        String uid;
        if (LoginManager.isLogin())
            uid = String.valueOf(LoginManager.getUid2());
        else {
            uid = AppUtils.getDeviceId32();
        }
        httpApi.getLeagueDetail(leagueId, uid, new ScopeCallback<LeagueInfo>(this) {
            @Override
            public void onSuccess(LeagueInfo data) {
                if (data == null) {
                    // A null detail is reported as failure with code -1, and its empty message
                    // becomes the generic text.
                    onFailed(-1, "");
                } else {
                    LiveDataResult<LeagueInfo> wrap = new LiveDataResult<>();
                    wrap.setData(data);
                    wrap.setSucceeded(true);
                    leagueInfoResult.setValue(wrap);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<LeagueInfo> wrap = new LiveDataResult<>();
                wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                leagueInfoResult.setValue(wrap);
            }
        });
    }

    /**
     * 关注联赛
     */
    public void addLeagueAttention(String leagueId, int sport) {
        // Same uid choice as getLeagueDetail, so a follow made while logged out is sent with the
        // device id.
        String uid;
        if (LoginManager.isLogin())
            uid = String.valueOf(LoginManager.getUid2());
        else {
            uid = AppUtils.getDeviceId32();
        }
        // sport is sent along with the league id and uid, and on success the AttentionResultBean
        // is published unchanged.
        httpApi.addLeagueAttention(leagueId, uid, sport,
                new ScopeCallback<AttentionResultBean>(this) {
                    @Override
                    public void onSuccess(AttentionResultBean data) {
                        if (data == null) {
                            onFailed(-1, "");
                        } else {
                            LiveDataResult<AttentionResultBean> wrap = new LiveDataResult<>();
                            wrap.setData(data);
                            wrap.setSucceeded(true);
                            addLeagueAttentionResult.setValue(wrap);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        LiveDataResult<AttentionResultBean> wrap = new LiveDataResult<>();
                        wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                        addLeagueAttentionResult.setValue(wrap);
                    }
                });
    }

    /**
     * 取消关注联赛
     */
    public void removeLeagueAttention(String leagueId, int sport) {
        // Uses the same uid rule as addLeagueAttention, so unfollowing after logging in sends the
        // user id, not the device id that was sent if the follow was made while logged out.
        String uid;
        if (LoginManager.isLogin())
            uid = String.valueOf(LoginManager.getUid2());
        else {
            uid = AppUtils.getDeviceId32();
        }
        httpApi.removeLeagueAttention(leagueId, uid, sport, new ScopeCallback<AttentionResultBean>(this) {
            @Override
            public void onSuccess(AttentionResultBean data) {
                if (data == null) {
                    onFailed(-1, "");
                } else {
                    LiveDataResult<AttentionResultBean> wrap = new LiveDataResult<>();
                    wrap.setData(data);
                    wrap.setSucceeded(true);
                    removeLeagueAttentionResult.setValue(wrap);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                LiveDataResult<AttentionResultBean> wrap = new LiveDataResult<>();
                wrap.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
                removeLeagueAttentionResult.setValue(wrap);
            }
        });
    }
}
