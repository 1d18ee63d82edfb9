/*
 * Fetches the pre-match analysis data for one football match (goal-time distribution, goal counts,
 * corner goals, trends and frequent scores) and publishes each result to its own LiveDataWrap for
 * observers. Every request builds its parameters from the shared MatchTeamInfo, so setInfo must be
 * called before any request method. Some responses are reshaped before publishing: entries are
 * reordered host then guest, goal ranges are normalised to own versus conceded, and score lists
 * are padded to a fixed size. Failures go through the same wrapper's setError, often with a
 * string-resource fallback message.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.HotScoreBottomData;
import com.garneto.app1.baselib.api.entity.BaseGoalInfo;
import com.garneto.app1.baselib.api.entity.Bdan;
import com.garneto.app1.baselib.api.entity.Distribution;
import com.garneto.app1.baselib.api.entity.GoalInfo;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.Trend;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.R;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FBProAnaVM extends BaseViewModel {
    protected MatchHttpApi api = new MatchHttpApi();
    /**
     * Holds the match, league and team ids, names and logos; read by every request and by the
     * response handlers that match entries to the host or guest team.
     */
    protected MatchTeamInfo info;

    public FBProAnaVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each request has its own wrapper. Success replaces the data and failure calls setError on
     * that wrapper, so an observer sees exactly one stream per section.
     */
    public LiveDataWrap<List<Distribution>> successTimeLiveData = new LiveDataWrap<>();
    public LiveDataWrap<BaseGoalInfo> successNumLiveData = new LiveDataWrap();
    public LiveDataWrap<ArrayList<GoalInfo>> cornerGoalLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<Trend>> successTrendLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<List<Bdan>>> successHotScoreTopLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<HotScoreBottomData>> successHotScoreBottomLiveData = new LiveDataWrap<>();

    /**
     * Requests goal-time distributions for both teams. It rewrites each entry so the host fields
     * hold the team's own goals and the guest fields its conceded goals, then publishes exactly
     * [host, guest]. The limit value is sent under the key "matchSize".
     */
    public void getDistribution(String limit, boolean useLeagueId, boolean isSameTeam) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", info.getMatchId());
        param.put("matchSize", limit);
        // The isSameTeam flag is sent to the server as "fixed" and also decides below how the
        // ranges are read.
        param.put("fixed", String.valueOf(isSameTeam));
        if (useLeagueId) {
            param.put("leagueId", info.getLeagueId());
        } else {
            // Without league filtering the key is still sent, with an empty value, as in every
            // other request here.
            param.put("leagueId", "");
        }
        api.getFBDistribution(param, new ScopeCallback<List<Distribution>>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                // An empty server message is replaced by the b_w string resource.
                successTimeLiveData.setError(errorCode, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w): msg);
            }

            @Override
            public void onSuccess(List<Distribution> data) {
                // A null or empty list neither publishes data nor reports an error.
                if (data != null && !data.isEmpty()) {
                    String hostTeamId = info.getHostTeamId();
                    String guestTeamId = info.getGuestTeamId();
                    Distribution guestDistribution = null;
                    Distribution hostDistribution = null;
                    for (Distribution distribution : data) {
                        // Null entries are skipped and never reach the result.
                        if (distribution == null) {
                            continue;
                        }
                        String teamId = distribution.getTeamId();
                        // "win" ranges are the team's own goals, "lost" ranges the goals against it
                        int win15 = 0;
                        int win30;
                        int win45;
                        int win60;
                        int win75;
                        int win90;
                        int lost15;
                        int lost30;
                        int lost45;
                        int lost60;
                        int lost75;
                        int lost90;
                        // With isSameTeam, an entry for the guest team holds its own goals in the
                        // guest ranges, so those become the wins. For the host team the host
                        // ranges are the wins. For example, a guest entry with guestRange15 "2"
                        // and hostRange15 "1" gives win15 = 2 and lost15 = 1.
                        if (isSameTeam) {
                            if (guestTeamId.equals(teamId)) {
                                win15 = StringParser.parseInt(distribution.getGuestRange15());
                                win30 = StringParser.parseInt(distribution.getGuestRange30());
                                win45 = StringParser.parseInt(distribution.getGuestRange45());
                                win60 = StringParser.parseInt(distribution.getGuestRange60());
                                win75 = StringParser.parseInt(distribution.getGuestRange75());
                                win90 = StringParser.parseInt(distribution.getGuestRange90());
                                lost15 = StringParser.parseInt(distribution.getHostRange15());
                                lost30 = StringParser.parseInt(distribution.getHostRange30());
                                lost45 = StringParser.parseInt(distribution.getHostRange45());
                                lost60 = StringParser.parseInt(distribution.getHostRange60());
                                lost75 = StringParser.parseInt(distribution.getHostRange75());
                                lost90 = StringParser.parseInt(distribution.getHostRange90());
                            } else if (hostTeamId.equals(teamId)) {
                                win15 = StringParser.parseInt(distribution.getHostRange15());
                                win30 = StringParser.parseInt(distribution.getHostRange30());
                                win45 = StringParser.parseInt(distribution.getHostRange45());
                                win60 = StringParser.parseInt(distribution.getHostRange60());
                                win75 = StringParser.parseInt(distribution.getHostRange75());
                                win90 = StringParser.parseInt(distribution.getHostRange90());
                                lost15 = StringParser.parseInt(distribution.getGuestRange15());
                                lost30 = StringParser.parseInt(distribution.getGuestRange30());
                                lost45 = StringParser.parseInt(distribution.getGuestRange45());
                                lost60 = StringParser.parseInt(distribution.getGuestRange60());
                                lost75 = StringParser.parseInt(distribution.getGuestRange75());
                                lost90 = StringParser.parseInt(distribution.getGuestRange90());
                            } else {
                                // An entry that matches neither team gets all zero ranges; win15
                                // is already 0 from its initialiser.
                                win30 = 0;
                                win45 = 0;
                                win60 = 0;
                                win75 = 0;
                                win90 = 0;
                                lost15 = 0;
                                lost30 = 0;
                                lost45 = 0;
                                lost60 = 0;
                                lost75 = 0;
                                lost90 = 0;
                            }
                        } else {
                            // Without isSameTeam, every entry reads host ranges as wins and guest
                            // ranges as losses, whichever team it belongs to.
                            win15 = StringParser.parseInt(distribution.getHostRange15());
                            win30 = StringParser.parseInt(distribution.getHostRange30());
                            win45 = StringParser.parseInt(distribution.getHostRange45());
                            win60 = StringParser.parseInt(distribution.getHostRange60());
                            win75 = StringParser.parseInt(distribution.getHostRange75());
                            win90 = StringParser.parseInt(distribution.getHostRange90());
                            lost15 = StringParser.parseInt(distribution.getGuestRange15());
                            lost30 = StringParser.parseInt(distribution.getGuestRange30());
                            lost45 = StringParser.parseInt(distribution.getGuestRange45());
                            lost60 = StringParser.parseInt(distribution.getGuestRange60());
                            lost75 = StringParser.parseInt(distribution.getGuestRange75());
                            lost90 = StringParser.parseInt(distribution.getGuestRange90());
                        }
                        // The entry is overwritten in place, so from here on its host fields
                        // always mean the team's own goals, whatever branch filled them.
                        distribution.setHostRange15(String.valueOf(win15));
                        distribution.setHostRange30(String.valueOf(win30));
                        distribution.setHostRange45(String.valueOf(win45));
                        distribution.setHostRange60(String.valueOf(win60));
                        distribution.setHostRange75(String.valueOf(win75));
                        distribution.setHostRange90(String.valueOf(win90));
                        distribution.setGuestRange15(String.valueOf(lost15));
                        distribution.setGuestRange30(String.valueOf(lost30));
                        distribution.setGuestRange45(String.valueOf(lost45));
                        distribution.setGuestRange60(String.valueOf(lost60));
                        distribution.setGuestRange75(String.valueOf(lost75));
                        distribution.setGuestRange90(String.valueOf(lost90));
                        // The totals are the sums of the six 15-minute ranges. For example, ranges
                        // 1,0,2,1,0,3 give a winTotal of "7".
                        distribution.setWinTotal(String.valueOf(win15 + win30 + win45 + win60 + win75 + win90));
                        distribution.setLostTotal(String.valueOf(lost15 + lost30 + lost45 + lost60 + lost75 + lost90));
                        // Any entry whose team id is not the host's is labelled and stored as the
                        // guest. If several entries match one side, the last one wins.
                        if (hostTeamId.equals(teamId)) {
                            distribution.setTeamLogo(info.getHostTeamLogo());
                            distribution.setTeamName(info.getHostTeamName());
                            hostDistribution = distribution;
                        } else {
                            distribution.setTeamLogo(info.getGuestTeamLogo());
                            distribution.setTeamName(info.getGuestTeamName());
                            guestDistribution = distribution;
                        }
                    }
                    // Both sides must be found. The list is cleared and reused, so the host always
                    // comes first and the guest second.
                    if (guestDistribution != null && hostDistribution != null) {
                        data.clear();
                        data.add(hostDistribution);
                        data.add(guestDistribution);
                        successTimeLiveData.setData(data);
                    } else {
                        // A missing side is reported through this callback's own onFailed, with
                        // Integer.MIN_VALUE as the code.
                        onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                    }
                }
            }
        });
    }

    /**
     * Requests goal-count statistics for the match, with the same league and fixed filters as the
     * distribution request, sending the size as "limit".
     */
    public void getGoalNum(String matchSize, boolean fixed, boolean useLeagueId) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", info.getMatchId());
        param.put("limit", matchSize);
        param.put("fixed", String.valueOf(fixed));
        if (useLeagueId) {
            param.put("leagueId", info.getLeagueId());
        } else {
            param.put("leagueId", "");
        }
        api.getFBGoalNum(param, new ScopeCallback<BaseGoalInfo>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                successNumLiveData.setError(errorCode, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w): msg);
            }

            @Override
            public void onSuccess(BaseGoalInfo data) {
                // A response counts as success only when its getGoalStatRateVOS list is non-empty.
                // Otherwise the b_w message is sent as an error.
                if (data != null && !data.getGoalStatRateVOS().isEmpty()) {
                    successNumLiveData.setData(data);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * 角球进球
     */
    public void getCornerGoal(String matchSize, boolean fixed, boolean useLeagueId) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", info.getMatchId());
        param.put("limit", matchSize);
        param.put("fixed", String.valueOf(fixed));
        if (useLeagueId) {
            param.put("leagueId", info.getLeagueId());
        } else {
            param.put("leagueId", "");
        }

        // The response body is requested as a raw String and parsed here with Gson into a list of
        // GoalInfo. Failures in this section use the b_z fallback text instead of b_w.
        api.getRequest(MatchHttpApi.API_GET_FB_GOAL_CCRNER, param, String.class, new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                cornerGoalLiveData.setError(errorCode, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_z): msg);
            }

            @Override
            public void onSuccess(String data) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<GoalInfo>>() {}.getType();
                // Gson builds an ArrayList for a List type. A null result, such as for an empty
                // body, is turned into a failure below.
                ArrayList<GoalInfo> goalNums = gson.fromJson(data, type);

                if (goalNums != null) {
                    cornerGoalLiveData.setData(goalNums);
                } else {
                    onFailed(Integer.MIN_VALUE, AppUtils.getString2(R.string.b_z));
                }
            }
        });
    }

    /**
     * Requests goal trends and converts the response in a transform Function before the callback
     * runs. The size is sent as "size" here.
     */
    public void getTrends(String matchSize, boolean fixed, boolean useLeaugeId) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", info.getMatchId());
        param.put("size", matchSize);
        if (useLeaugeId) {
            param.put("leagueId", info.getLeagueId());
        } else {
            param.put("leagueId", "");
        }
        param.put("fixed", fixed + "");
        api.getFBTrends(param, new Function<String, List<Trend>>() {

            @Override
            public List<Trend> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                List<Trend> trendList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The response JSON object is keyed by team id. optString returns an empty
                    // string for a missing key, and Gson then yields null for that team.
                    String hostTrendStr = jsonObject.optString(info.getHostTeamId());
                    String guestTrendStr = jsonObject.optString(info.getGuestTeamId());
                    Gson gson = new Gson();
                    Trend hostTrend = gson.fromJson(hostTrendStr, Trend.class);
                    Trend guestrend = gson.fromJson(guestTrendStr, Trend.class);
                    // If at least one team has a trend, the list is always [host, guest], and a
                    // missing side is replaced by an empty Trend. If both are missing, the list
                    // stays empty.
                    if (hostTrend != null || guestrend != null) {
                        trendList.add(hostTrend == null ? new Trend() : hostTrend);
                        trendList.add(guestrend == null ? new Trend() : guestrend);
                    }
                } catch (Exception e) {
                    // Any exception during parsing leaves the list empty, and that empty list is
                    // still passed to onSuccess and published.
                    e.printStackTrace();
                }

                return trendList;
            }
        }, new ScopeCallback<List<Trend>>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                successTrendLiveData.setError(errorCode, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w): msg);
            }

            @Override
            public void onSuccess(List<Trend> data) {
                successTrendLiveData.setData(data);
            }
        });
    }

    /**
     * Starts two independent requests, one for each hot-score wrapper. Either can finish first, or
     * fail alone.
     */
    public void getHotScoreList(String matchSize, boolean fixed, boolean isSamLeague) {
        getHostScoreTopData(matchSize, fixed, isSamLeague);
        getHostScoreBottomData(matchSize, fixed, isSamLeague);
    }

    private void getHostScoreTopData(String matchSize, boolean fixed, boolean isSamLeague) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", info.getMatchId());
        param.put("limit", matchSize);
        if (isSamLeague) {
            param.put("leagueId", info.getLeagueId());
        } else {
            param.put("leagueId", "");
        }
        param.put("fixed", fixed + "");
        // Converts a JSON object keyed by team id into two lists of frequent scores, host first
        // and guest second, each padded to three entries by getBDanList.
        api.getFBHostScoreTopData(param, new Function<String, List<List<Bdan>>>() {
            @Override
            public List<List<Bdan>> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                List<List<Bdan>> totalList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String hostList = jsonObject.optString(info.getHostTeamId());
                    String guestList = jsonObject.optString(info.getGuestTeamId());
                    Gson gson = new Gson();
                    List<Bdan> hostBdanList = gson.fromJson(hostList, new TypeToken<List<Bdan>>() {}.getType());
                    List<Bdan> guestBdanList = gson.fromJson(guestList, new TypeToken<List<Bdan>>() {}.getType());
                    totalList.add(getBDanList(hostBdanList));
                    totalList.add(getBDanList(guestBdanList));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    totalList.clear();
                    totalList.add(getBDanList(null));
                    totalList.add(getBDanList(null));
                }
                return totalList;
            }
        }, new ScopeCallback<List<List<Bdan>>>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                // A request failure still passes two placeholder lists with the error, so
                // observers of the error get the same shape as on success.
                List<List<Bdan>> temp = new ArrayList<>();
                temp.add(getBDanList(null));
                temp.add(getBDanList(null));
                successHotScoreTopLiveData.setError(errorCode, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w) : msg, temp);
            }

            @Override
            public void onSuccess(List<List<Bdan>> data) {
                successHotScoreTopLiveData.setData(data);
            }
        });
    }

    // Always returns three entries, padding missing ones with placeholders
    private ArrayList<Bdan> getBDanList(List<Bdan> mBdans) {
        // Builds a list of exactly three entries from the first three of the input, replacing
        // absent or null ones with "-/-" placeholders. Each valid score such as "2-1" is split
        // into hostScore 2 and guestScore 1. The times of the real entries are summed and stored
        // as total on all three. For example, times "5", "3" and "2" give a total of 10 on every
        // entry.
        int total = 0;
        ArrayList<Bdan> bdans = new ArrayList<>();
        Bdan bdan;
        for (int index = 0; index < 3; index++) {
            // Covers a null input, a list shorter than three and null elements; any of these falls
            // through to a placeholder.
            if (mBdans != null && index < mBdans.size() && mBdans.get(index) != null) {
                bdan = mBdans.get(index);
                try {
                    // The times are added before the score is split, so an entry whose score fails
                    // to parse still counts towards total.
                    total += StringParser.parseInt(mBdans.get(index).getTimes());
                    bdan.setHostScore(StringParser.parseInt(bdan.getScores().split("-")[0]));
                    bdan.setGuestScore(StringParser.parseInt(bdan.getScores().split("-")[1]));
                } catch (Exception e) {
                    // A score without a second part after "-", or a null score, throws here. The
                    // entry is then reset to placeholder values but keeps its times.
                    bdan.setSession(0);
                    bdan.setHostScore(0);
                    bdan.setGuestScore(0);
                    bdan.setScores("-/-");
                    e.printStackTrace();
                }
            } else {
                bdan = new Bdan();
                bdan.setSession(0);
                bdan.setHostScore(0);
                bdan.setGuestScore(0);
                bdan.setScores("-/-");
            }
            bdans.add(bdan);
        }

        // The placeholders also receive the total, so every entry in the list carries the same
        // value.
        for (Bdan bdan1 : bdans) {
            bdan1.setTotal(total);
        }
        return bdans;
    }

    /**
     * Requests the lower hot-score table. It publishes only a non-empty list and reports an empty
     * or null response as an error with code -1.
     */
    private void getHostScoreBottomData(String matchSize, boolean fixed, boolean isSamLeague) {
        Map<String, String> param = new HashMap<>();
        param.put("matchId", info.getMatchId());
        param.put("limit", matchSize);
        if (isSamLeague) {
            param.put("leagueId", info.getLeagueId());
        } else {
            param.put("leagueId", "");
        }
        param.put("fixed", fixed + "");
        api.getHotScoreBottomList(param, new ScopeCallback<List<HotScoreBottomData>>(this) {
            @Override
            public void onFailed(int errorCode, String msg) {
                successHotScoreBottomLiveData.setError(errorCode, TextUtils.isEmpty(msg) ? AppUtils.getString2(R.string.b_w) : msg);
            }

            @Override
            public void onSuccess(List<HotScoreBottomData> data) {
                if (data != null && !data.isEmpty()) {
                    successHotScoreBottomLiveData.setData(data);
                } else {
                    onFailed(-1, AppUtils.getString2(R.string.b_w));
                }
            }
        });
    }

    /**
     * Must be called before any request method, because each one reads ids from info right away.
     */
    public void setInfo(MatchTeamInfo info) {
        this.info = info;
    }
}
