/*
 * Loads the data behind a match's lineup, player, coach, referee and basketball statistics views,
 * and publishes each result or error into its own observable wrapper. Every public loader sends
 * one request through the shared MatchHttpApi with a ScopeCallback bound to this view model, then
 * calls setData or setError on the wrapper that belongs to it. Observers read the public fields
 * directly, or get the private lineup and basketball wrappers through their getters. Most results
 * pass through unchanged. The coach gets the caller's team logo, the referee gets a fallback name,
 * and the basketball team statistics arrive as a raw string that is parsed here.
 */
package com.garneto.app1.score.ui.detail.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garneto.app1.baselib.api.MatchHttpApi;
import com.garneto.app1.baselib.api.data.BasketballPlayerStatBean;
import com.garneto.app1.baselib.api.data.BasketballStatDetail;
import com.garneto.app1.baselib.api.data.MatchLineup;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FootballCoachInfo;
import com.garneto.app1.common.data.bean.FootballJudgeInfo;
import com.garneto.app1.common.data.bean.FootballPlayerInfo;
import com.garneto.app1.common.data.bean.FootballPlayerInfoDetail;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.score.R;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public class MatchBattleArrayVM extends BaseViewModel {
    /**
     * One API instance serves every loader in this view model.
     */
    MatchHttpApi matchHttpApi = new MatchHttpApi();

    /**
     * Each wrapper is written by exactly one loader, so an observer of one wrapper never sees
     * results from another request type.
     */
    private LiveDataWrap<MatchLineup> matchLineup = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerInfo> footballPlayerInfo = new LiveDataWrap<>();
    public LiveDataWrap<FootballPlayerInfoDetail> footballPlayerInfoDetail = new LiveDataWrap<>();
    public LiveDataWrap<FootballCoachInfo> footballCoachInfo = new LiveDataWrap<>();
    public LiveDataWrap<FootballJudgeInfo> footballJudgeInfo = new LiveDataWrap<>();
    private LiveDataWrap<BasketballPlayerStatBean> playerStat = new LiveDataWrap<>();
    private LiveDataWrap<Map<String,BasketballStatDetail>> statDetail = new LiveDataWrap<>();

    public MatchBattleArrayVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The caller supplies the team logo because it is copied onto the coach bean before
     * publishing. Observers of footballCoachInfo therefore receive the logo together with the
     * server's coach data.
     */
    public void getFootballCoachInfo(int matchId, int teamType, int coachId, String teamLogn) {
        matchHttpApi.getCoachInfo(matchId, teamType, coachId, new ScopeCallback<FootballCoachInfo>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                footballCoachInfo.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(FootballCoachInfo footballCoachInfo1) {
                // Any logo the server sent for the coach is overwritten by the caller's value,
                // including a null value.
                footballCoachInfo1.setTeamLogo(teamLogn);
                footballCoachInfo.setData(footballCoachInfo1);
            }
        });
    }

    /**
     * This takes the same arguments as getFootballPlayerInfo but calls a different endpoint and
     * fills footballPlayerInfoDetail. The two results can load independently.
     */
    public void getFootballCurrentMatchPlayerInfo(int matchId, int teamType, int playerId,int matchStatus) {
        matchHttpApi.getCurrentMatchPlayerInfo(matchId, teamType, playerId, matchStatus,new ScopeCallback<FootballPlayerInfoDetail>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                footballPlayerInfoDetail.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(FootballPlayerInfoDetail footballPlayerInfoDetail1) {
                footballPlayerInfoDetail.setData(footballPlayerInfoDetail1);
            }
        });
    }
    /**
     * refereeName is not sent to the server. It is used only as a fallback display name for the
     * bean returned on success.
     */
    public void getFootballJudgeInfo(int matchId, int teamType, int refereeId,String refereeName) {
        matchHttpApi.getJudgeInfo(matchId, teamType, refereeId, new ScopeCallback<FootballJudgeInfo>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                footballJudgeInfo.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(FootballJudgeInfo footballJudgeInfo1) {
                // TextUtils.isEmpty is true for both null and "". A referee with no name from the
                // server therefore shows the caller's name instead.
                if( TextUtils.isEmpty(footballJudgeInfo1.getName())){
                    footballJudgeInfo1.setName(refereeName);
                }
                footballJudgeInfo.setData(footballJudgeInfo1);
            }
        });
    }

    public void getFootballPlayerInfo(int matchId, int teamType, int playerId, int matchStatus) {
        matchHttpApi.getPlayerInfo(matchId, teamType, playerId, matchStatus, new ScopeCallback<FootballPlayerInfo>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                footballPlayerInfo.setError(errorCode, errorMsg);
            }

            @Override
            public void onSuccess(FootballPlayerInfo data) {
                footballPlayerInfo.setData(data);
            }
        });
    }

    public LiveDataWrap<MatchLineup> getMatchLineup() {
        return matchLineup;
    }

    public LiveDataWrap<BasketballPlayerStatBean> getPlayerStat() {
        return playerStat;
    }

    public LiveDataWrap<Map<String, BasketballStatDetail>> getStatDetail() {
        return statDetail;
    }

    /**
     * Basketball player statistics for the whole match are published unchanged into playerStat.
     */
    public void loadBasketballPlayerStat(int matchId){
        matchHttpApi.getBasketballPlayerStat(matchId, new ScopeCallback<BasketballPlayerStatBean>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                playerStat.setError(errorCode,errorMsg);
            }

            @Override
            public void onSuccess(BasketballPlayerStatBean basketballPlayerStatBean) {
                playerStat.setData(basketballPlayerStatBean);

            }
        });
    }

    /**
     * Unlike the other loaders, this request yields a raw String. It is unwrapped and parsed by
     * hand, so every failure path ends in setError on statDetail.
     */
    public void loadBasketballTeamStatDetail(int matchId,String lang,boolean isFinish){
        matchHttpApi.getBasketballTeamStatDetail(matchId, lang, isFinish,new ScopeCallback<String>(this) {
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                statDetail.setError(errorCode,errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // An empty or null body counts as a failure with code -1 and a localized
                    // message.
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject jSONObject = new JSONObject(s);
                        // The response envelope must carry code 200. Otherwise the server's own
                        // code and msg are forwarded. optInt returns 0 when "code" is missing, so
                        // such a body becomes an error with code 0.
                        if (200 == jSONObject.optInt("code")) {
                            String data = jSONObject.optString("data");
                            if (data != null) {
                                // The anonymous TypeToken subclass keeps the generic type
                                // Map<String, BasketballStatDetail> for Gson. Each top-level key
                                // of the "data" object becomes a map key.
                                Type type = new TypeToken<Map<String, BasketballStatDetail>>(){}.getType();
                                Map<String, BasketballStatDetail> map = new Gson().fromJson(data,type);
                                statDetail.setData(map);
                            }else {
                                statDetail.setData(null);
                            }
                        } else {
                            // The code is read a second time here because the branch above did not
                            // keep it.
                            statDetail.setError(jSONObject.optInt("code"),jSONObject.optString("msg"));
                        }
                    }else {
                        statDetail.setError(-1,AppUtils.getString2(R.string.b_e));
                    }
                } catch (Exception e) {
                    // A malformed JSON envelope or a Gson mapping failure ends here as code -1
                    // with a different localized message. No partial map is published.
                    statDetail.setError(-1,AppUtils.getString2(R.string.b_n));
                }
            }
        });
    }

    /**
     * The id is passed straight through as the match id of the lineup request.
     */
    public void loadMatchLineup(int id){
        matchHttpApi.getMatchLineup(id, new ScopeCallback<MatchLineup>(this){
            @Override
            public void onFailed(int errorCode, String errorMsg) {
                matchLineup.setError(errorCode,errorMsg);
            }

            @Override
            public void onSuccess(MatchLineup matchLineup1) {
                matchLineup.setData(matchLineup1);

            }
        });
    }
}
