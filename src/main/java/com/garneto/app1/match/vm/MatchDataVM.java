/*
 * Fetches match statistics over HTTP and publishes each result through one of three LiveDataWrap
 * fields: a tournament data list, a match list for one tournament, and a single game data detail.
 * Each fetch method builds a GET request from a MatchHttpConstant path and parses the body on the
 * io scheduler. It delivers on the Android main thread and passes success to setData on its own
 * field. Failures go to a handler object built with this VM, and the static error methods write
 * the code and message into the matching field. Only the match list is reshaped, gaining a header
 * row wherever the MM-dd date changes.
 */
package com.garneto.app1.match.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.MatchDataItem;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.common.utils.TimeUtil;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.TournamentMatchListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

public class MatchDataVM extends BaseViewModel {
    public LiveDataWrap<List<MatchDataItem>> getTournamentDataListResult = new LiveDataWrap<>();
    public LiveDataWrap<List<TournamentMatchListBean>> getTournamentMatchDataListResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchDataItem> getGameDataDetailResult = new LiveDataWrap<>();

    public MatchDataVM(@NonNull Application application) {
        super(application);
    }

    /**
     * sportId and type go out as query parameters. ResponseListParser is subclassed anonymously so
     * that its generic element type, MatchDataItem, is available when the body is parsed.
     */
    public void getTournamentDataList(int sportId, String type) {
        onScopeStart(getRxHttp(
                RxHttp.get(
                    MatchHttpConstant.buildUrl(MatchHttpConstant.gameTournamentDataListUrl)))
                .add("sportId", sportId).add("type", type)
                .asParser(new ResponseListParser<MatchDataItem>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchDataItems -> getTournamentDataListResult.setData(matchDataItems),
                        new MatchDataTournamentErrorHandler(this)));
    }

    /**
     * sportId, id and userId are sent as query parameters, and the parsed list is regrouped by day
     * before it is published.
     */
    public void getMatchDataList(int sportId, String id, String userId) {
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.gameTournamentMatchDataListUrl)))
                .add("sportId", sportId).add("id", id).add("userId", userId)
                .asParser(new ResponseListParser<TournamentMatchListBean>(){})
                .map(new Function<List<TournamentMatchListBean>, List<TournamentMatchListBean>>() {
                    @Override
                    public List<TournamentMatchListBean> apply(List<TournamentMatchListBean> tournamentMatchList) {
                        if (tournamentMatchList == null) {
                            return null;
                        }
                        List<TournamentMatchListBean> result = new ArrayList<>();
                        // Day key of the group now being built, compared with each item's
                        // formatted matchTime.
                        String date = "";
                        for (TournamentMatchListBean matchListBean : tournamentMatchList) {
                            // The key is month and day only, and only a change from the previous
                            // item opens a new header, so the input order decides the grouping.
                            // Example: times on 03-01, 03-01, 03-02 give header, item, item,
                            // header, item.
                            String month = TimeUtil.formatTime(TimeUtil.parseTime(matchListBean.matchTime), "MM-dd");
                            if (!date.equals(month)) {
                                date = month;
                                // The header row copies the first match's time and stage name and
                                // is built with the three-argument constructor and a third
                                // argument of 1, which the real items never pass through.
                                result.add(new TournamentMatchListBean(matchListBean.matchTime, matchListBean.stageName, 1));
                            }
                            result.add(matchListBean);
                        }
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchDataItems -> getTournamentMatchDataListResult.setData(matchDataItems),
                        new MatchDataFetchErrorHandler(this)));
    }

    // 游戏数据详情
    public void getGameDataDetail(long postId, int sportId) {
        // Unlike the list calls, this parses a single MatchDataItem, and postId is sent under the
        // key id.
        onScopeStart(getRxHttp(RxHttp.get(MatchHttpConstant.buildUrl(MatchHttpConstant.gameTournamentDataInfoUrl)))
                .add("id", postId).add("sportId", sportId)
                .asParser(new ResponseParser<MatchDataItem>(){})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchDataItem -> getGameDataDetailResult.setData(matchDataItem),
                        new MatchDataInfoErrorHandler(this)));
    }

    /**
     * Publishes the failure's code and message on the tournament list field, so its observers get
     * the error in place of data.
     */
    public static void onTournamentDataError(MatchDataVM vm, ErrorInfo error) {
        vm.getTournamentDataListResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Publishes the failure on the grouped match list field.
     */
    public static void onMatchDataListError(MatchDataVM vm, ErrorInfo error) {
        vm.getTournamentMatchDataListResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Publishes the failure on the detail field.
     */
    public static void onGameDataDetailError(MatchDataVM vm, ErrorInfo error) {
        vm.getGameDataDetailResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
}
