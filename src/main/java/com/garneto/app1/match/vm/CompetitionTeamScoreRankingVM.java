/*
 * Loads team score rankings for a sport: getCompetitionTeamWorldRankingType fetches the available
 * ranking types, and getCompetitionTeamWorldRanking fetches one page of ranked teams. Each call
 * runs its GET on the IO scheduler and writes its own LiveDataWrap on the main thread, using
 * setData on success. On failure an error handler object, built with this view model, reaches the
 * private error setters through the public static wrappers. The two requests read and write
 * separate fields, so neither depends on the other having run.
 */
package com.garneto.app1.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.PageResponse;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.CompetitionTeamWorldRanking;
import com.garneto.app1.match.model.CompetitionTeamWorldRankingType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

public class CompetitionTeamScoreRankingVM extends BaseViewModel {
    /**
     * Holds the ranking types, while a page of rankings goes to the field below, so an error from
     * one request never overwrites the other's result.
     */
    public LiveDataWrap<List<CompetitionTeamWorldRankingType>> competitionTeamWorldRankingType = new LiveDataWrap<>();
    public LiveDataWrap<PageResponse<CompetitionTeamWorldRanking>> competitionTeamWorldRanking = new LiveDataWrap<>();

    public CompetitionTeamScoreRankingVM(@NonNull Application application) {
        super(application);
    }

    private void onCompetitionTeamWorldRankingError(ErrorInfo error) throws Exception {
        competitionTeamWorldRanking.setError(error.getErrorCode(), error.getErrorMsg());
    }

    private void onCompetitionTeamWorldRankingTypeError(ErrorInfo error) throws Exception {
        competitionTeamWorldRankingType.setError(error.getErrorCode(), error.getErrorMsg());
    }

    public void getCompetitionTeamWorldRanking(int sportId, int regionId, int page, int year, boolean isT1) {
        // isT1 chooses between two ranking endpoints, and the same flag selects the matching type
        // endpoint in getCompetitionTeamWorldRankingType. regionId and year are sent only when
        // non-zero, so 0 means no filter. Each page is fixed at 15 items sorted in descending
        // order.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(isT1 ? MatchHttpConstant.worldTeamRankUrl : MatchHttpConstant.t1TeamRankUrl)))
                .add("sportId", sportId)
                .add("page", page)
                .add("regionId", regionId, regionId != 0)
                .add("limit", 15)
                .add("year", year, year != 0)
                .add("sort", "desc")
                .asParser(new ResponseParser<PageResponse<CompetitionTeamWorldRanking>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            competitionTeamWorldRanking.setData(s);
                        },
                        new CompetitionTeamScoreRankingErrorHandler(this)
                ));
    }

    public void getCompetitionTeamWorldRankingType(int sportId, boolean isT1) {
        // Only sportId is sent, so the type list does not depend on region, year or page.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(isT1 ? MatchHttpConstant.worldTeamRankTypeUrl : MatchHttpConstant.t1TeamRankTypeUrl)))
                .add("sportId", sportId)
                .asParser(new ResponseListParser<CompetitionTeamWorldRankingType>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            competitionTeamWorldRankingType.setData(s);
                        },
                        new CompetitionTeamScoreRankingHandler(this)
                ));
    }

    // Called by the error handlers; checked exceptions are passed on unchecked.
    public static void handleCompetitionTeamWorldRankingError(CompetitionTeamScoreRankingVM vm, ErrorInfo error) {
        try {
            vm.onCompetitionTeamWorldRankingError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Follows the same rethrow path as the wrapper above, but sets the error on the ranking-type
     * field instead of the ranking page.
     */
    public static void handleCompetitionTeamWorldRankingTypeError(CompetitionTeamScoreRankingVM vm, ErrorInfo error) {
        try {
            vm.onCompetitionTeamWorldRankingTypeError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does not check the type and rethrows the same throwable
        // object. The RuntimeException return type lets callers write throw so their catch block
        // ends there.
        throw (T) thrown;
    }
}
