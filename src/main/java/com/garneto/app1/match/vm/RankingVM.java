/*
 * Fetches three tournament leaderboards (map, hero and player), each by tournament id with a GET,
 * and publishes each into its own LiveDataWrap. Hero and player requests pick an endpoint from the
 * game id; all three parse a list response on the io scheduler and deliver on the main thread.
 * Each request gets its own error handler built with this view model, and the three static error
 * methods set the error code and message on the matching result.
 */
package com.garneto.app1.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.HeroRankingBean;
import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.CompetitionPlayerRankingBean;
import com.garneto.app1.match.model.MapRankingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;

/**
 * 排行
 */
public class RankingVM extends BaseViewModel {

    /**
     * Each of the three results is written only by its own request and its own static error
     * method.
     */
    public LiveDataWrap<List<MapRankingBean>> getMpaRankingDataListResult = new LiveDataWrap<>();
    public LiveDataWrap<List<HeroRankingBean>> getHeroRankingListResult = new LiveDataWrap<>();
    public LiveDataWrap<List<CompetitionPlayerRankingBean>> getPlayerRankingResult = new LiveDataWrap<>();

    public RankingVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 地图排行榜
     *
     * @param tournamentId 赛事ID
     */
    public void getMapRankingList(long tournamentId) {
        // The empty anonymous ResponseListParser subclass keeps MapRankingBean as a type argument
        // of its generic superclass, which survives erasure and lets the parser know the element
        // type.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.csgoTournamentMapRankUrl)))
                .add("id", tournamentId)
                .asParser(new ResponseListParser<MapRankingBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> getMpaRankingDataListResult.setData(t), new MapRankingErrorHandler(this))
        );
    }

    /**
     * 英雄排行榜
     *
     * @param tournamentId 赛事ID
     */
    public void getHeroRankingList(long tournamentId, int gameId) {
        // DOTA and LOL have their own hero endpoints; every other game id, CS included, falls
        // through to the kog endpoint.
        String url = "";
        if (gameId == MatchEnum.DOTA.code) {
            url = MatchHttpConstant.dotaTournamentHeroRankUrl;
        } else if (gameId == MatchEnum.LOL.code) {
            url = MatchHttpConstant.lolTournamentHeroRankUrl;
        } else {
            url = MatchHttpConstant.kogTournamentHeroRankUrl;
        }
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(url)))
                .add("id", tournamentId)
                .asParser(new ResponseListParser<HeroRankingBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> getHeroRankingListResult.setData(t), new HeroRankingErrorHandler(this))
        );
    }

    /**
     * 赛事选手排行
     *
     * @param tournamentId 赛事ID
     */
    public void getCompetitionRankingList(long tournamentId, int gameId) {
        // Same pattern with an extra CS branch; any unrecognised game id also uses the kog player
        // endpoint.
        String url = "";
        if (gameId == MatchEnum.DOTA.code) {
            url = MatchHttpConstant.dotaTournamentPlayerRankUrl;
        } else if (gameId == MatchEnum.CS.code) {
            url = MatchHttpConstant.csgoTournamentPlayerRankUrl;
        } else if (gameId == MatchEnum.LOL.code) {
            url = MatchHttpConstant.lolTournamentPlayerRankUrl;
        } else {
            url = MatchHttpConstant.kogTournamentPlayerRankUrl;
        }
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(url)))
                .add("id", tournamentId)
                .asParser(new ResponseListParser<CompetitionPlayerRankingBean>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> getPlayerRankingResult.setData(t), new CompetitionRankingErrorHandler(this))
        );
    }

    /**
     * Takes the view model explicitly and sets code and message with no refresh flag, unlike the
     * match list errors.
     */
    public static void onMapRankingListError(RankingVM that, ErrorInfo error) {
        that.getMpaRankingDataListResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onHeroRankingListError(RankingVM that, ErrorInfo error) {
        that.getHeroRankingListResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    public static void onPlayerRankingError(RankingVM that, ErrorInfo error) {
        that.getPlayerRankingResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
}
