/*
 * Fetches the team ranking list for one competition and publishes it through a LiveDataWrap.
 * getCompetitionRankingList picks an endpoint by sport, runs the GET on the IO scheduler and
 * delivers the parsed list on the main thread via setData. Failures go to an error handler object
 * built with this view model, which calls the public static wrapper so the private
 * onCompetitionRankingListError can set the error code and message.
 */
package com.garneto.app1.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.CompetitionTeamRankingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;

public class CompetitionTeamRankingVM extends BaseViewModel {

    /**
     * Holds either the ranking list or an error code and message, and is written only by the
     * request callbacks below.
     */
    public LiveDataWrap<List<CompetitionTeamRankingBean>> getCompetitionRankingResult = new LiveDataWrap<>();

    public CompetitionTeamRankingVM(@NonNull Application application) {
        super(application);
    }

    private void onCompetitionRankingListError(ErrorInfo error) throws Exception {
        getCompetitionRankingResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    public void getCompetitionRankingList(long compeId, int sportId) {
        String compeRankingUrl;
        // Any sportId other than DOTA, CS or LOL falls through to the KOG endpoint, so an unknown
        // value such as 99 still queries KOG.
        if (sportId==MatchEnum.DOTA.code){
            compeRankingUrl=MatchHttpConstant.dotaTournamentTeamRankUrl;
        }else if (sportId==MatchEnum.CS.code){
            compeRankingUrl=MatchHttpConstant.csgoTournamentTeamRankUrl;
        }else if(sportId==MatchEnum.LOL.code){
            compeRankingUrl=MatchHttpConstant.lolTournamentTeamRankUrl;
        }else {
            compeRankingUrl=MatchHttpConstant.kogTournamentTeamRankUrl;
        }
        // compeId is sent as the id query parameter, and the anonymous ResponseListParser subclass
        // keeps the element type so the response parses into CompetitionTeamRankingBean items.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(compeRankingUrl)))
                .add("id", compeId)
                .asParser(new ResponseListParser<CompetitionTeamRankingBean>() {})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            getCompetitionRankingResult.setData(s);
                        },
                        new CompetitionTeamRankingErrorHandler(this)
                ));
    }

    // Called by the error handler; checked exceptions are passed on unchecked.
    public static void handleCompetitionRankingListError(CompetitionTeamRankingVM vm, ErrorInfo error) {
        try {
            vm.onCompetitionRankingListError(error);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the original throwable propagates unchanged; T
        // is inferred as RuntimeException at the call site, which is why callers need no throws
        // clause.
        throw (T) thrown;
    }
}
