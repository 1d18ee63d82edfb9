/*
 * Loads the football analysis sections for one match and publishes each result or error on its own
 * LiveDataWrap field. The sections are head-to-head history, half/full-time statistics, each
 * team's recent form, season features, league rank and lineup, all fetched through one
 * MatchHttpApi. Every request except loadMatchLineup reads ids from the shared MatchTeamInfo, so
 * setInfo must be called first or those methods throw a NullPointerException. Successful payloads
 * are stamped with that same info before posting. Season features run as a chain, host first and
 * then guest, and build one list between them. When the server message is empty, errors fall back
 * to the b_w string resource.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.MatchHalfFullInfoBean;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.api.data.MatchLineupItemBean;
import com.garneto.app1.baselib.api.entity.AnalysisFbHistory;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.LeaguePoint;
import com.garneto.app1.baselib.api.entity.LeaguePointGroup;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.RecentHistory;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnalysisFbVM extends BaseViewModel {
    protected MatchHttpApi api;
    /**
     * Null until setInfo is called. Callbacks read this field when the response arrives, so a
     * newer info set while a request is pending is the one they stamp.
     */
    protected MatchTeamInfo info;
    public MatchBattleArrayVM matchBattleArrayVM;//历史交锋
    public LiveDataWrap<AnalysisFbHistory> analysisFbHistoryLiveData;//过去同赛
    public LiveDataWrap<LeaguePointGroup> leagueCupLiveDataWrap;//联赛杯分数
    public LiveDataWrap<MatchLineup> matchLineup;//获取双方阵容数据
    public LiveDataWrap<List<MatchHalfFullInfoBean>> halfullInfo;//半全场信息
    //近期战绩
    public LiveDataWrap<RecentHistory> hostHistoryLiveData;//主队近期战绩
    public LiveDataWrap<RecentHistory> guestHistoryLiveData;//客队近期战绩
    //     本赛季数据
    public LiveDataWrap<AnalysisHistory> successHostFeatureLiveData;//获取主队本赛季数据
    public LiveDataWrap<AnalysisHistory> successGuestFeatureLiveData;//获取客队本赛季数据
    /**
     * Filled only by the getAllFeatures chain. It can hold the host entry, the guest entry or
     * both, always with host first.
     */
    public LiveDataWrap<List<AnalysisHistory>> successAllFeatureLiveData;//获取双方本赛季数据
    //    排名
    public LiveDataWrap<List<LeaguePoint>> successFBRankLiveData;

    /**
     * Every wrapper is created here, so views can observe them before the first request is made.
     */
    public AnalysisFbVM(@NonNull Application application) {
        super(application);
        api = new MatchHttpApi();
        analysisFbHistoryLiveData = new LiveDataWrap<>();
        matchLineup = new LiveDataWrap<>();
        successGuestFeatureLiveData = new LiveDataWrap<>();
        successHostFeatureLiveData = new LiveDataWrap<>();
        successAllFeatureLiveData = new LiveDataWrap<>();
        leagueCupLiveDataWrap = new LiveDataWrap<>();
        halfullInfo = new LiveDataWrap<>();
        hostHistoryLiveData = new LiveDataWrap<>();
        guestHistoryLiveData = new LiveDataWrap<>();
        matchBattleArrayVM = new MatchBattleArrayVM(application);
        successFBRankLiveData = new LiveDataWrap<>();
    }

    /**
     * Sends only matchId and teamId. The callback passed in decides which side's fields the result
     * fills.
     */
    private void getFeatures(String matchId, String teamId, ScopeCallback<AnalysisHistory> l) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("matchId", matchId);
        map.put("teamId", teamId);
        api.getFBFeature(map, l);
    }

    /**
     * Second step of the getAllFeatures chain. It appends the guest entry to the list, which may
     * already contain the host entry.
     */
    private void getGuestFeatures(List<AnalysisHistory> list) {
        getFeatures(info.getMatchId(), info.getGuestTeamId(), new ScopeCallback<AnalysisHistory>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                // A guest failure marks both the guest wrapper and the combined wrapper as errors.
                AnalysisFbVM.this.successAllFeatureLiveData.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_w) : errMsg);
                AnalysisFbVM.this.successGuestFeatureLiveData.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_w) : errMsg);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                // A payload counts as success only if it is non-null and has at least one match.
                // An empty match list is handled like a failure.
                if (data != null && data.getMatches() != null && data.getMatches().size() > 0) {
                    data.setTeamInfo(AnalysisFbVM.this.info);
                    // The curr* fields are copied from the guest side of info, so one row layout
                    // can render either team.
                    data.setCurrTeamName(data.getTeamInfo().getGuestTeamName());
                    data.setCurrTeamLogo(data.getTeamInfo().getGuestTeamLogo());
                    data.setCurrTeamId(data.getTeamInfo().getGuestTeamId());

                    list.add(data);
                    // The combined list is published only here. If the host request failed, it
                    // holds just the guest entry. For example, host fails and guest succeeds gives
                    // a list of size one.
                    AnalysisFbVM.this.successAllFeatureLiveData.setData(list);
                    AnalysisFbVM.this.successGuestFeatureLiveData.setData(data);
                } else {
                    // The combined wrapper gets Integer.MIN_VALUE here, and the onFailed call
                    // below sets it again with code -1. That later error is the one observers see
                    // last.
                    AnalysisFbVM.this.successAllFeatureLiveData.setError(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                    onFailed(-1, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Routes a recent-form request to guestHistoryLiveData. A null payload becomes an
     * Integer.MIN_VALUE error.
     */
    private void getGuestRecent(String matchId, String leagueId, String teamId, String side, String size) {
        getRecent(matchId, leagueId, teamId, side, size, new ScopeCallback<RecentHistory>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                AnalysisFbVM.this.guestHistoryLiveData.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_w) : errMsg);
            }

            @Override
            public void onSuccess(RecentHistory data) {
                if (data != null) {
                    data.setTeamInfo(AnalysisFbVM.this.info);
                    AnalysisFbVM.this.guestHistoryLiveData.setData(data);
                } else {
                    AnalysisFbVM.this.guestHistoryLiveData.setError(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Same as getGuestRecent, but it posts to hostHistoryLiveData.
     */
    private void getHostRecent(String matchId, String leagueId, String teamId, String side, String size) {
        getRecent(matchId, leagueId, teamId, side, size, new ScopeCallback<RecentHistory>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                AnalysisFbVM.this.hostHistoryLiveData.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_w) : errMsg);
            }

            @Override
            public void onSuccess(RecentHistory data) {
                if (data != null) {
                    data.setTeamInfo(AnalysisFbVM.this.info);
                    AnalysisFbVM.this.hostHistoryLiveData.setData(data);
                } else {
                    AnalysisFbVM.this.hostHistoryLiveData.setError(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }

            }
        });
    }

    /**
     * Builds the five request parameters. Callers pass an empty leagueId for the variants that are
     * not limited to the match's league, and pass a side of "all", "host" or "guest".
     */
    private void getRecent(String matchId, String leagueId, String teamId, String side, String size, ScopeCallback<RecentHistory> l) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("matchId", matchId);
        map.put("teamId", teamId);
        map.put("side", side);
        map.put("leagueId", leagueId);
        map.put("size", size);
        api.getFBRecent(map, l);
    }

    /**
     * Requests host features first, and starts the guest request from inside the host callback
     * whatever its outcome. The two calls therefore never overlap, and the list order is host then
     * guest. If both succeed, the guest callback publishes [host, guest].
     */
    public void getAllFeatures() {
        // A new list is made on each call and captured by both callbacks, so results from separate
        // calls never mix.
        List<AnalysisHistory> list = new ArrayList<>();
        getFeatures(info.getMatchId(), info.getHostTeamId(), new ScopeCallback<AnalysisHistory>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                AnalysisFbVM.this.successHostFeatureLiveData.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_w) : errMsg);
                // The guest request still runs after a host failure, so the combined view can show
                // the guest side.
                AnalysisFbVM.this.getGuestFeatures(list);
            }

            @Override
            public void onSuccess(AnalysisHistory data) {
                if (data != null && data.getMatches() != null && data.getMatches().size() > 0) {
                    data.setTeamInfo(AnalysisFbVM.this.info);
                    data.setCurrTeamName(data.getTeamInfo().getHostTeamName());
                    data.setCurrTeamLogo(data.getTeamInfo().getHostTeamLogo());
                    data.setCurrTeamId(data.getTeamInfo().getHostTeamId());
                    AnalysisFbVM.this.successHostFeatureLiveData.setData(data);

                    list.add(data);

                    AnalysisFbVM.this.getGuestFeatures(list);
                } else {
                    // An empty or missing host payload also continues the chain. The guest request
                    // is started before the host error is posted.
                    AnalysisFbVM.this.getGuestFeatures(list);
                    AnalysisFbVM.this.successHostFeatureLiveData.setError(-1, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Guest form with no league filter (empty leagueId) and side "all".
     */
    public void getAllGuestRecent(String size) {
        getGuestRecent(info.getMatchId(), "", info.getGuestTeamId(), "all", size);
    }

    /**
     * Host form with no league filter (empty leagueId) and side "all".
     */
    public void getAllHostRecent(String size) {
        getHostRecent(info.getMatchId(), "", info.getHostTeamId(), "all", size);
    }

    /**
     * Guest form limited to the match's league, with side "all".
     */
    public void getGuestSameLeagueRecent(String size) {
        getGuestRecent(info.getMatchId(), info.getLeagueId(), info.getGuestTeamId(), "all", size);
    }

    /**
     * Guest form limited to the match's league and to side "guest".
     */
    public void getGuestSameTeamAndSameLeagueRecents(String size) {
        getGuestRecent(info.getMatchId(), info.getLeagueId(), info.getGuestTeamId(), "guest", size);
    }


    /**
     * Guest form with side "guest" and no league filter.
     */
    public void getGuestSameTeamRecent(String size) {
        getGuestRecent(info.getMatchId(), "", info.getGuestTeamId(), "guest", size);
    }

    /**
     * The boolean isFixed is sent as the text "true" or "false". leagueId is sent empty unless
     * isSameLeague is true.
     */
    public void getHistory(boolean isSameLeague, boolean isFixed, String size) {
//        isFix  固定
//        true 同赛事  false  非同赛事
        Map<String, String> map = new HashMap<String, String>();
        map.put("matchId", info.getMatchId());
        map.put("fixed", String.valueOf(isFixed));
        map.put("size", size);
        if (isSameLeague) {
            map.put("leagueId", info.getLeagueId());
        } else {
            map.put("leagueId", "");
        }

        api.getFBHistory(map, new ScopeCallback<AnalysisFbHistory>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                AnalysisFbVM.this.analysisFbHistoryLiveData.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_w) : errMsg);
            }

            @Override
            public void onSuccess(AnalysisFbHistory data) {
                // Unlike the season features, an empty match list is accepted and published. Only
                // a null payload or null matches become an error, with code 0.
                if (data != null && data.getMatches() != null) {
                    data.setTeamInfo(AnalysisFbVM.this.info);
                    AnalysisFbVM.this.analysisFbHistoryLiveData.setData(data);
                } else {
                    AnalysisFbVM.this.analysisFbHistoryLiveData.setError(0, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Host form limited to the match's league, with side "all".
     */
    public void getHostSameLeagueRecent(String size) {
        getHostRecent(info.getMatchId(), info.getLeagueId(), info.getHostTeamId(), "all", size);
    }

    /**
     * Host form limited to the match's league and to side "host".
     */
    public void getHostSameTeamAndSameLeagueRecents(String size) {
        getHostRecent(info.getMatchId(), info.getLeagueId(), info.getHostTeamId(), "host", size);
    }

    /**
     * Host form with side "host" and no league filter.
     */
    public void getHostSameTeamRecent(String size) {
        getHostRecent(info.getMatchId(), "", info.getHostTeamId(), "host", size);
    }

    /**
     * Same parameters as getHistory, except the count is sent under the key "matchSize" rather
     * than "size".
     */
    public void getMatchHalfFullInfo(boolean isSameLeague, boolean isFixed, String size) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("matchId", info.getMatchId());
        map.put("fixed", String.valueOf(isFixed));
        map.put("matchSize", size);
        if (isSameLeague) {
            map.put("leagueId", info.getLeagueId());
        } else {
            map.put("leagueId", "");
        }

        api.getMatchHalfFullInfo(map, new ScopeCallback<List<MatchHalfFullInfoBean>>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                // The server's code and message are ignored. The error is always code 0 with the
                // b_w text.
                AnalysisFbVM.this.halfullInfo.setError(0, AppUtils.getString2(R.string.b_w));
            }

            @Override
            public void onSuccess(List<MatchHalfFullInfoBean> data) {
                // Only a list of exactly six entries is accepted. A null list or any other size
                // publishes nothing, so observers keep their previous value. The six entries are
                // reordered into seven: input [a0,a1,a2,a3,a4,a5] becomes
                // [a1,a2,a0,placeholder,a3,a5,a4].
                if (data != null && data.size() == 6) {
                    List<MatchHalfFullInfoBean> newData = new ArrayList<>();
                    newData.add(data.get(1));
                    newData.add(data.get(2));
                    newData.add(data.get(0));
                    // The placeholder has only hostGuestType set to "3", and it splits the output
                    // into two groups of three.
                    MatchHalfFullInfoBean tmp = new MatchHalfFullInfoBean();
                    tmp.setHostGuestType("3");
                    newData.add(tmp);
                    newData.add(data.get(3));
                    newData.add(data.get(5));
                    newData.add(data.get(4));
                    AnalysisFbVM.this.halfullInfo.setData(newData);
                }
            }
        });
    }

    /**
     * With isSameTeam true, the method searches the separate host and guest tables. Otherwise it
     * searches the combined all table. The single response feeds both the rank list and
     * leagueCupLiveDataWrap, which receives the whole group.
     */
    public void getRank(boolean isSameTeam) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("matchId", info.getMatchId());

        api.getFBRank(map, new ScopeCallback<LeaguePointGroup>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                AnalysisFbVM.this.successFBRankLiveData.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_w) : errMsg);
                //  联赛杯对战分数
                AnalysisFbVM.this.leagueCupLiveDataWrap.setError(errCode, TextUtils.isEmpty(errMsg) ? AppUtils.getString2(R.string.b_w) : errMsg);

            }

            @Override
            public void onSuccess(LeaguePointGroup data) {
                if (data != null) {
                    List<LeaguePoint> list = new ArrayList<>();
                    LeaguePoint hostTeamPoint = null;
                    LeaguePoint guestTeamPoint = null;

                    if (isSameTeam) {
                        List<LeaguePoint> host = data.getHost();
                        List<LeaguePoint> guest = data.getGuest();
                        if (host != null) {
                            for (LeaguePoint point : host) {
                                // equals is called on the info id, so a point with a null teamId
                                // simply does not match. The loop stops at the first match, and
                                // the matched point is renamed in place.
                                if (point != null && AnalysisFbVM.this.info.getHostTeamId().equals(point.getTeamId())) {
                                    hostTeamPoint = point;
                                    point.setCurrTeamName(AnalysisFbVM.this.info.getHostTeamName());
                                    break;
                                }
                            }
                        }
                        if (guest != null) {
                            for (LeaguePoint point : guest) {
                                if (point != null && AnalysisFbVM.this.info.getGuestTeamId().equals(point.getTeamId())) {
                                    guestTeamPoint = point;
                                    point.setCurrTeamName(AnalysisFbVM.this.info.getGuestTeamName());
                                    break;
                                }
                            }
                        }
                    } else {
                        List<LeaguePoint> all = data.getAll();
                        if (all != null && !all.isEmpty()) {
                            String hostTeamId = AnalysisFbVM.this.info.getHostTeamId();
                            String guestTeamId = AnalysisFbVM.this.info.getGuestTeamId();
                            // This loop has no break, so it scans the whole table. If a team id
                            // appears more than once, the last point found wins.
                            for (LeaguePoint point : all) {
                                if (point != null) {
                                    // Because this is an else-if, when the host and guest ids are
                                    // equal only the host point is set.
                                    if (hostTeamId.equals(point.getTeamId())) {
                                        hostTeamPoint = point;
                                        point.setCurrTeamName(AnalysisFbVM.this.info.getHostTeamName());
                                    } else if (guestTeamId.equals(point.getTeamId())) {
                                        guestTeamPoint = point;
                                        point.setCurrTeamName(AnalysisFbVM.this.info.getGuestTeamName());
                                    }
                                }
                            }
                        }
                    }
                    // Teams that were not found are skipped, so an empty list can still be
                    // published as data rather than as an error.
                    if (hostTeamPoint != null) {
                        list.add(hostTeamPoint);
                    }
                    if (guestTeamPoint != null) {
                        list.add(guestTeamPoint);
                    }
                    AnalysisFbVM.this.successFBRankLiveData.setData(list);
                    AnalysisFbVM.this.leagueCupLiveDataWrap.setData(data);
                } else {
                    // A null group goes through onFailed, so both the rank wrapper and the cup
                    // wrapper get an Integer.MIN_VALUE error.
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Takes the match id directly and does not read info. It keeps only lineup entries that have a
     * non-empty reason. A null payload publishes nothing.
     */
    public void loadMatchLineup(int matchId) {
        api.getMatchLineup(matchId, new ScopeCallback<MatchLineup>(this) {
            @Override
            public void onFailed(int errCode, String errMsg) {
                // The server's code and message are ignored. The error is always code 0 with the
                // b_w text.
                AnalysisFbVM.this.matchLineup.setError(0, AppUtils.getString2(R.string.b_w));
            }

            @Override
            public void onSuccess(MatchLineup data) {
                if (data != null) {
                    if (data.getHostTeamMatchLineupList() != null) {
                        // Entries are removed through the iterator, so the list can be changed
                        // while it is being walked. For example, entries with reasons ["", "x",
                        // null] shrink to ["x"].
                        Iterator<MatchLineupItemBean> iterator = data.getHostTeamMatchLineupList().iterator();
                        while (iterator.hasNext()) {
                            MatchLineupItemBean matchLineupItemBean = iterator.next();
                            if (TextUtils.isEmpty(matchLineupItemBean.getReason()))
                                iterator.remove();
                        }
                    }

                    if (data.getGuestTeamMatchLineupList() != null) {
                        Iterator<MatchLineupItemBean> iterator = data.getGuestTeamMatchLineupList().iterator();
                        while (iterator.hasNext()) {
                            MatchLineupItemBean matchLineupItemBean = iterator.next();
                            if (TextUtils.isEmpty(matchLineupItemBean.getReason()))
                                iterator.remove();
                        }
                    }
                    // Published only after both sides have been filtered in place.
                    AnalysisFbVM.this.matchLineup.setData(data);
                }
            }
        });
    }

    /**
     * Must be called before the request methods that read info. Pending callbacks read the new
     * value when their responses arrive.
     */
    public void setInfo(MatchTeamInfo info) {
        this.info = info;
    }
}
