/*
 * Fetches analysis data for one match through MatchHttpApi and posts each response on its own
 * LiveDataWrap: head-to-head history, each team's recent matches, each team's feature data, the
 * two teams' league rank rows and the half-full info list. setInfo must supply the MatchTeamInfo
 * first, because every request reads match, team and league ids from it, and the callbacks attach
 * it to results. History and recent-match results go through handleResult before posting.
 * handleResult tallies scores, wins, losses, draws and two line-based counts from one team's side.
 * A failure or null result becomes an error on the same LiveDataWrap, with R.string.b_w used when
 * the server sends no message.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.MatchHalfFullInfoBean;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.LeaguePoint;
import com.garneto.app1.baselib.api.entity.LeaguePointGroup;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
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

public abstract class IBBBasicAnaVM extends BaseViewModel {
    /**
     * One client serves every request method; each call builds its own parameter map and callback.
     */
    protected MatchHttpApi api = new MatchHttpApi();
    /**
     * Head-to-head history from getHistory, already tallied by handleResult from the host team's
     * side.
     */
    public LiveDataWrap<AnalysisHistory> analysisHistoryLiveData = new LiveDataWrap();
    /**
     * Recent matches of the host team, tallied with the host team id as the current team;
     * guestRecentLiveData below is the same for the guest team.
     */
    public LiveDataWrap<AnalysisHistory> hostRecentLiveData = new LiveDataWrap();
    public LiveDataWrap<AnalysisHistory> guestRecentLiveData = new LiveDataWrap();
    /**
     * Seven-entry list built by getMatchHalfFullInfo; it is never set when the server returns
     * anything other than exactly six entries.
     */
    public LiveDataWrap<List<MatchHalfFullInfoBean>> halfullInfo = new LiveDataWrap();
    /**
     * Feature results for each team; unlike recent matches they are not tallied, only stamped with
     * that team's name, logo and id.
     */
    public LiveDataWrap<AnalysisHistory> hostFeatureLiveData = new LiveDataWrap();
    public LiveDataWrap<AnalysisHistory> guestFeatureLiveData = new LiveDataWrap();
    /**
     * Holds zero to two LeaguePoint rows built by getRank, guest row first and then host row.
     */
    public LiveDataWrap<List<LeaguePoint>> successFBRankLiveData = new LiveDataWrap();
    /**
     * Set by setInfo and must be non-null before any request method runs; it is attached to each
     * history, recent and feature result as its team info.
     */
    protected MatchTeamInfo info;

    public IBBBasicAnaVM(@NonNull Application application) {
        super(application);
    }

    public void setInfo(MatchTeamInfo info) {
        this.info = info;
    }

    /**
     * Host team's recent matches sent with side "host"; getAllHostRecents differs only by sending
     * side "all". Both send an empty leagueId.
     */
    public void getHostSameTeamRecents(String size) {
        this.getHostRecents(this.info.getMatchId(), "", this.info.getHostTeamId(), "host", size);
    }

    public void getAllHostRecents(String size) {
        this.getHostRecents(this.info.getMatchId(), "", this.info.getHostTeamId(), "all", size);
    }

    /**
     * Routes a recent-match response into hostRecentLiveData. A null result becomes an error with
     * code Integer.MIN_VALUE, and an empty server message is replaced by R.string.b_w.
     */
    private void getHostRecents(String matchId, String leagueId, String teamId, String side, String size) {
        this.getRecent(matchId, leagueId, teamId, side, size,new ScopeCallback<AnalysisHistory>(this){
            @Override
            public void onFailed(int code, String msg) {
                hostRecentLiveData.setError(code,
                        TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w) : msg);
            }

            @Override
            public void onSuccess(AnalysisHistory result) {
                if (result != null) {
                    // Team info must be attached before handleResult runs, because handleResult
                    // reads it to choose the current team's name, id and logo.
                    result.setTeamInfo(info);
                    hostRecentLiveData.setData(handleResult(result, result.getTeamInfo().getHostTeamId()));
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Guest counterpart of the host recent requests: it sends side "guest" or "all", and results
     * are tallied from the guest team's side into guestRecentLiveData.
     */
    public void getGuestSameTeamRecents(String size) {
        this.getGuestRecents(this.info.getMatchId(), "", this.info.getGuestTeamId(), "guest", size);
    }

    public void getAllGuestRecents(String size) {
        this.getGuestRecents(this.info.getMatchId(), "", this.info.getGuestTeamId(), "all", size);
    }

    private void getGuestRecents(String matchId, String leagueId, String teamId, String side, String size) {
        this.getRecent(matchId, leagueId, teamId, side, size,new ScopeCallback<AnalysisHistory>(this){
            @Override
            public void onFailed(int code, String msg) {
                guestRecentLiveData.setError(code,
                        TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w) : msg);
            }

            @Override
            public void onSuccess(AnalysisHistory result) {
                if (result != null) {
                    result.setTeamInfo(info);
                    guestRecentLiveData.setData(handleResult(result, result.getTeamInfo().getGuestTeamId()));
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Feature data for the host team; the result is stamped with the host's name, logo and id and
     * is not tallied.
     */
    public void getHostFeatures() {
        this.getFeatures(this.info.getMatchId(), this.info.getHostTeamId(),new ScopeCallback<AnalysisHistory>(this){
            @Override
            public void onFailed(int code, String msg) {
                hostFeatureLiveData.setError(code,
                        TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w) : msg);
            }

            @Override
            public void onSuccess(AnalysisHistory result) {
                if (result != null) {
                    result.setTeamInfo(info);
                    result.setCurrTeamName(result.getTeamInfo().getHostTeamName());
                    result.setCurrTeamLogo(result.getTeamInfo().getHostTeamLogo());
                    result.setCurrTeamId(result.getTeamInfo().getHostTeamId());
                    hostFeatureLiveData.setData(result);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Same as getHostFeatures, but for the guest team and guestFeatureLiveData.
     */
    public void getGuestFeatures() {
        this.getFeatures(this.info.getMatchId(), this.info.getGuestTeamId(),new ScopeCallback<AnalysisHistory>(this){
            @Override
            public void onFailed(int code, String msg) {
                guestFeatureLiveData.setError(code,
                        TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w) : msg);
            }

            @Override
            public void onSuccess(AnalysisHistory result) {
                if (result != null) {
                    result.setTeamInfo(info);
                    result.setCurrTeamName(result.getTeamInfo().getGuestTeamName());
                    result.setCurrTeamLogo(result.getTeamInfo().getGuestTeamLogo());
                    result.setCurrTeamId(result.getTeamInfo().getGuestTeamId());
                    guestFeatureLiveData.setData(result);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Builds the two-key map shared by both feature requests.
     */
    private void getFeatures(String matchId, String teamId, ScopeCallback<AnalysisHistory> callback) {
        Map<String, String> params = new HashMap();
        params.put("matchId", matchId);
        params.put("teamId", teamId);
        this.api.getFBFeature(params, callback);
    }

    /**
     * Builds the five-key map for the recent request; the callers shown always pass an empty
     * leagueId, and size is sent exactly as given.
     */
    private void getRecent(String matchId, String leagueId, String teamId, String side, String size,ScopeCallback<AnalysisHistory> callback) {
        Map<String, String> params = new HashMap();
        params.put("matchId", matchId);
        params.put("teamId", teamId);
        params.put("side", side);
        params.put("leagueId", leagueId);
        params.put("size", size);
        this.api.getBBRecent(params,callback);
    }

    /**
     * Picks the two teams' league rows. With isSameTeam true, it takes the first row matching the
     * host id from the host list and the first row matching the guest id from the guest list.
     * Otherwise it scans the whole all list, where a later matching row replaces an earlier one.
     * Each row found is relabelled with the match's team name.
     */
    public void getRank(boolean isSameTeam) {
        Map<String, String> params = new HashMap();
        params.put("matchId", this.info.getMatchId());
        this.api.getBBRank(params, new ScopeCallback<LeaguePointGroup>(this) {
            @Override
            public void onFailed(int code, String msg) {
                successFBRankLiveData.setError(code,
                        TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w) : msg);
            }

            @Override
            public void onSuccess(LeaguePointGroup result) {
                if (result != null) {
                    List<LeaguePoint> data = new ArrayList();
                    LeaguePoint guestPoint = null;
                    LeaguePoint hostPoint = null;
                    String guestTeamId;
                    if (isSameTeam) {
                        List<LeaguePoint> host = result.getHost();
                        List<LeaguePoint> guest = result.getGuest();
                        if (host != null && !host.isEmpty()) {
                            Iterator hostIterator = host.iterator();

                            while (hostIterator.hasNext()) {
                                LeaguePoint l = (LeaguePoint) hostIterator.next();
                                if (l != null && info.getHostTeamId().equals(l.getTeamId())) {
                                    hostPoint = l;
                                    l.setCurrTeamName(info.getHostTeamName());
                                    break;
                                }
                            }
                        }

                        if (guest != null && !guest.isEmpty()) {
                            Iterator guestIterator = guest.iterator();

                            while (guestIterator.hasNext()) {
                                LeaguePoint l = (LeaguePoint) guestIterator.next();
                                if (l != null && info.getGuestTeamId().equals(l.getTeamId())) {
                                    guestPoint = l;
                                    l.setCurrTeamName(info.getGuestTeamName());
                                    break;
                                }
                            }
                        }
                    } else {
                        List<LeaguePoint> all = result.getAll();
                        if (all != null && !all.isEmpty()) {
                            String hostTeamId = info.getHostTeamId();
                            guestTeamId = info.getGuestTeamId();
                            Iterator allIterator = all.iterator();

                            while (allIterator.hasNext()) {
                                LeaguePoint l = (LeaguePoint) allIterator.next();
                                if (l != null) {
                                    if (hostTeamId.equals(l.getTeamId())) {
                                        hostPoint = l;
                                        l.setCurrTeamName(info.getHostTeamName());
                                    } else if (guestTeamId.equals(l.getTeamId())) {
                                        guestPoint = l;
                                        l.setCurrTeamName(info.getGuestTeamName());
                                    }
                                }
                            }
                        }
                    }

                    // Guest row goes before host row; if neither team id is found, an empty list
                    // is posted rather than an error.
                    if (guestPoint != null) {
                        data.add(guestPoint);
                    }

                    if (hostPoint != null) {
                        data.add(hostPoint);
                    }

                    successFBRankLiveData.setData(data);
                } else {
                    // A null group is reported as an error with code Integer.MIN_VALUE.
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }

            }
        });
    }

    /**
     * matchIsReverse is sent under "fixed" as the text "true" or "false". The match's league id is
     * sent only when isSameLeague is true; otherwise leagueId is an empty string.
     */
    public void getMatchHalfFullInfo(boolean isSameLeague, boolean matchIsReverse, String matchNum) {
        Map<String, String> params = new HashMap();
        params.put("matchId", this.info.getMatchId());
        params.put("fixed", String.valueOf(matchIsReverse));
        params.put("matchSize", matchNum);
        if (isSameLeague) {
            params.put("leagueId", this.info.getLeagueId());
        } else {
            params.put("leagueId", "");
        }

        this.api.getMatchBBHalfFullInfo(params, new ScopeCallback<List<MatchHalfFullInfoBean>>(this) {
            @Override
            public void onFailed(int code, String msg) {
                // Server code and message are dropped: every failure posts code 0 with
                // R.string.b_w.
                halfullInfo.setError(0, AppUtils.getString2(R.string.b_w));
            }

            @Override
            public void onSuccess(List<MatchHalfFullInfoBean>  result) {
                // Only a response with exactly six entries is used; any other size, including
                // null, posts nothing, so observers keep their previous value.
                if (result != null && result.size() == 6) {
                    List<MatchHalfFullInfoBean> huiceList = new ArrayList();
                    MatchHalfFullInfoBean title = null;
                    // Reorders the entries to 1, 2, 0, then a blank separator bean whose
                    // hostGuestType is "3", then 3, 5, 4, giving seven entries in total.
                    huiceList.add(result.get(1));
                    huiceList.add(result.get(2));
                    huiceList.add(result.get(0));
                    title = new MatchHalfFullInfoBean();
                    title.setHostGuestType("3");
                    huiceList.add(title);
                    huiceList.add(result.get(3));
                    huiceList.add(result.get(5));
                    huiceList.add(result.get(4));
                    halfullInfo.setData(huiceList);
                }

            }
        });
    }

    /**
     * Head-to-head history; the parameters match getMatchHalfFullInfo except that the count is
     * sent under "size".
     */
    public void getHistory(boolean matchIsReverse, boolean isSameLeague, String matchNum) {
        Map<String, String> params = new HashMap();
        params.put("matchId", this.info.getMatchId());
        params.put("fixed", String.valueOf(matchIsReverse));
        params.put("size", matchNum);
        if (isSameLeague) {
            params.put("leagueId", this.info.getLeagueId());
        } else {
            params.put("leagueId", "");
        }

        this.api.getBBHistory(params, new ScopeCallback<AnalysisHistory>(this) {
            @Override
            public void onFailed(int code, String msg) {
                analysisHistoryLiveData.setError(code,
                        TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w) : msg);
            }

            @Override
            public void onSuccess(AnalysisHistory result) {
                // A result with no match list becomes an error with code 0; an empty list still
                // passes, and handleResult returns it unchanged.
                if (result != null && result.getMatches() != null) {
                    result.setTeamInfo(info);
                    // History is always tallied from the host team's side.
                    analysisHistoryLiveData.setData(handleResult(result, info.getHostTeamId()));
                } else {
                    onFailed(0, AppUtils.getString2(R.string.b_w));
                }

            }
        });
    }

    /**
     * Walks the matches once and tallies them for currTeamId: points for and against,
     * win/loss/draw counts, and pk and size counts taken from the rate-detail entries get_$1 and
     * get_$3. It also sets each match's result to 1, -1 or 0. A null or empty match list returns
     * the input unchanged, without the current-team name, id or logo being set.
     * result.getTeamInfo() must be non-null.
     */
    private AnalysisHistory handleResult(AnalysisHistory result, String currTeamId) {
        if (result != null && result.getMatches() != null && !result.getMatches().isEmpty()) {
            int guestScoreCount = 0;
            int hostScoreCount = 0;
            int hostWinCount = 0;
            int hostLoseCount = 0;
            int hostDrawCount = 0;
            int hostPKWinCount = 0;
            int hostPKLoseCount = 0;
            int hostPKDrawCount = 0;
            int hostSizeWinCount = 0;
            int hostSizeLoseCount = 0;
            int hostSizeDrawCount = 0;
            Iterator matchIterator = result.getMatches().iterator();

            // The two outer while(true) loops never repeat, because once the inner loop runs out
            // of matches the code after it always returns.
            while (true) {
                while (true) {
                    while (matchIterator.hasNext()) {
                        MatchTeamInfo t = (MatchTeamInfo) matchIterator.next();
                        String hostTeamId = t.getHostTeamId();
                        String guestTeamId = t.getGuestTeamId();
                        // A null or non-numeric score counts as 0 through string2Integer.
                        int hostScore = this.string2Integer(t.getHostTeamScore());
                        int guestScore = this.string2Integer(t.getGuestTeamScore());
                        MatchTeamInfo.WfBean pkWF = null;
                        MatchTeamInfo.WfBean sizeWF = null;
                        MatchTeamInfo.RateDetail rateDetail = t.getRateDetail();
                        if (rateDetail != null) {
                            pkWF = t.getRateDetail().get_$1();
                            sizeWF = t.getRateDetail().get_$3();
                        }

                        // When currTeamId is the match's host, the scores are used as they are;
                        // when it is the guest, they are swapped. Either way, hostScoreCount ends
                        // up as points scored by currTeamId. If currTeamId is neither team, the
                        // match gets no result and adds nothing to the scores or to the
                        // win/loss/draw counts.
                        if (currTeamId.equals(hostTeamId)) {
                            guestScoreCount += guestScore;
                            hostScoreCount += hostScore;
                            if (hostScore > guestScore) {
                                ++hostWinCount;
                                t.setResult(1);
                            } else if (hostScore < guestScore) {
                                ++hostLoseCount;
                                t.setResult(-1);
                            } else {
                                ++hostDrawCount;
                                t.setResult(0);
                            }
                        } else if (currTeamId.equals(guestTeamId)) {
                            guestScoreCount += hostScore;
                            hostScoreCount += guestScore;
                            if (hostScore > guestScore) {
                                ++hostLoseCount;
                                t.setResult(-1);
                            } else if (hostScore < guestScore) {
                                ++hostWinCount;
                                t.setResult(1);
                            } else {
                                ++hostDrawCount;
                                t.setResult(0);
                            }
                        }

                        // The pk margin is host score minus guest score plus the get_$1 line. A
                        // positive margin is a pk win only if currTeamId is the host, zero is a pk
                        // draw, and a negative margin is a pk win only if it is not. Example: 100
                        // to 95 with line "-7.5" gives -2.5, a pk loss for the host and a pk win
                        // otherwise. This count also runs when currTeamId is neither team, which
                        // then counts as the non-host side.
                        if (pkWF != null) {
                            try {
                                float pkOvalue0 = (float) (hostScore - guestScore) + this.toFloat(pkWF.getOvalue0());
                                if (pkOvalue0 > 0.0F) {
                                    if (currTeamId.equals(t.getHostTeamId())) {
                                        ++hostPKWinCount;
                                    } else {
                                        ++hostPKLoseCount;
                                    }
                                } else if (!(pkOvalue0 < 0.0F)) {
                                    ++hostPKDrawCount;
                                } else if (!currTeamId.equals(t.getHostTeamId())) {
                                    ++hostPKWinCount;
                                } else {
                                    ++hostPKLoseCount;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The size margin is total points minus the get_$3 line: above zero is a
                        // size win only when currTeamId is the host, and below zero is a size win
                        // only when it is not. Example: 100 to 95 with line "190.5" gives 4.5, a
                        // size win for the host and a size loss otherwise.
                        if (sizeWF != null) {
                            try {
                                float sizeOvalue0 = (float) (hostScore + guestScore) - this.toFloat(sizeWF.getOvalue0());
                                if (sizeOvalue0 > 0.0F) {
                                    if (currTeamId.equals(t.getHostTeamId())) {
                                        ++hostSizeWinCount;
                                    } else {
                                        ++hostSizeLoseCount;
                                    }
                                } else if (!(sizeOvalue0 < 0.0F)) {
                                    ++hostSizeDrawCount;
                                } else if (!currTeamId.equals(t.getHostTeamId())) {
                                    ++hostSizeWinCount;
                                } else {
                                    ++hostSizeLoseCount;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The win score holds points scored by currTeamId and the lose score holds
                    // points conceded; win/loss/draw totals are stored as strings, while pk and
                    // size counts are stored as ints.
                    result.setHostWinScore(String.valueOf(hostScoreCount));
                    result.setHostLoseScore(String.valueOf(guestScoreCount));
                    result.setHostWinNum(String.valueOf(hostWinCount));
                    result.setHostLoseNum(String.valueOf(hostLoseCount));
                    result.setHostDrawNum(String.valueOf(hostDrawCount));
                    result.setHostPKWinNum(hostPKWinCount);
                    result.setHostPKLoseNum(hostPKLoseCount);
                    result.setHostPKDrawNum(hostPKDrawCount);
                    result.setHostSizeWinNum(hostSizeWinCount);
                    result.setHostSizeLoseNum(hostSizeLoseCount);
                    result.setHostSizeDrawNum(hostSizeDrawCount);
                    // Current-team labels come from the attached team info: the guest's when
                    // currTeamId equals its guest id, and the host's in every other case.
                    if (result.getTeamInfo().getGuestTeamId().equals(currTeamId)) {
                        result.setCurrTeamName(result.getTeamInfo().getGuestTeamName());
                        result.setCurrTeamId(result.getTeamInfo().getGuestTeamId());
                        result.setCurrTeamLogo(result.getTeamInfo().getGuestTeamLogo());
                    } else {
                        result.setCurrTeamName(result.getTeamInfo().getHostTeamName());
                        result.setCurrTeamId(result.getTeamInfo().getHostTeamId());
                        result.setCurrTeamLogo(result.getTeamInfo().getHostTeamLogo());
                    }

                    return result;
                }
            }
        } else {
            return result;
        }
    }

    /**
     * Returns 0 for null or unparsable text, printing the stack trace instead of throwing.
     */
    private int string2Integer(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Null, empty or unparsable text gives Float.MIN_VALUE, which is the smallest positive float,
     * not a negative value. So a level score with no pk line ends just above zero and is counted
     * on the positive side rather than as a draw.
     */
    private float toFloat(String str) {
        try {
            return TextUtils.isEmpty(str) ? Float.MIN_VALUE : Float.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            return Float.MIN_VALUE;
        }
    }
}
