/*
 * Loads the player line-up for one match and reshapes it into five rows, one per position from 1
 * to 5, each holding at most two home and two away players. The map step runs on the io scheduler,
 * and the result is posted to getPlayerInfoResult on the main thread. Errors go through
 * LolPlayerErrorCallback to handlePlayerInfoError, which sets them on that same field.
 */
package com.garneto.app1.match.vm.lol;

import android.app.Application;

import androidx.annotation.NonNull;

import capture.utils.SchedulersUtils;

import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.lol.LolPlayer;
import com.garneto.app1.match.model.lol.LolPlayerRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rxhttp.RxHttp;

public class LolDetailVM extends BaseViewModel {

    public LolDetailVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<List<LolPlayerRes>> getPlayerInfoResult = new LiveDataWrap<>();

    public void getPlayerInfo(String matchId,String hostId,String awayId) {
        String url = MatchHttpConstant.buildUrl(MatchHttpConstant.lolMatchTeamPlayersV2Url);
        onScopeStart(getRxHttp(RxHttp.get(url))
                .add("awayId", awayId)
                .add("matchId", matchId)
                .add("hostId", hostId)
                .asResponseList(LolPlayerRes.class)
                .map(new Function<List<LolPlayerRes>, List<LolPlayerRes>>() {
                    @Override
                    public List<LolPlayerRes> apply(List<LolPlayerRes> response) {
                        // A null response gives an empty list with no placeholder rows, while an
                        // empty response list gives five placeholders.
                        if (response == null) return new ArrayList<>();
                        List<LolPlayerRes> list = new ArrayList<>();
                        // For each position, the first response item with that position is kept
                        // and any later item with the same position is ignored. A missing position
                        // gets a new row with empty home and away lists, so the result has five
                        // rows in position order.
                        for (int position = 1; position <= 5; position ++) {
                            boolean hasPosition = false;
                            for (LolPlayerRes item : response) {
                                if (item.getPosition() == position) {
                                    list.add(item);
                                    hasPosition = true;
                                    break;
                                } else continue;
                            }
                            if (!hasPosition) {
                                LolPlayerRes item = new LolPlayerRes();
                                item.setPosition(position);
                                item.setHome(new ArrayList<>());
                                item.setAway(new ArrayList<>());
                                list.add(item);
                            }
                        }
                        for (LolPlayerRes item : list) {
                            List<LolPlayer> homeTeam = item.getHome();
                            List<LolPlayer> awayTeam = item.getAway();
                            if (homeTeam != null && !homeTeam.isEmpty()) {
                                // Players are ordered by status ascending, then by player id
                                // compared as long values; statuses 2, 1, 1 with ids 5, 9, 3 sort
                                // to (1,3), (1,9), (2,5).
                                Collections.sort(homeTeam, new Comparator<LolPlayer>() {
                                    @Override
                                    public int compare(LolPlayer o1, LolPlayer o2) {
                                       if(o1.getStatus()<o2.getStatus()){
                                           return -1;
                                       }
                                       if(o1.getStatus()>o2.getStatus()){
                                           return 1;
                                       }
                                       return  Long.compare(o1.getPlayerId(),o2.getPlayerId());
                                    }
                                });
                                // Keeps only the first two sorted players, copied into a new list
                                // rather than a subList view; a side with two or fewer players
                                // keeps its sorted list.
                                if(homeTeam.size()>2){
                                    item.setHome(new ArrayList<>(homeTeam.subList(0,2)));
                                }
                            }

                            if (awayTeam != null && !awayTeam.isEmpty()) {
                                // Uses the same ordering and the same two-player limit as the home
                                // side.
                                Collections.sort(awayTeam, new Comparator<LolPlayer>() {
                                    @Override
                                    public int compare(LolPlayer o1, LolPlayer o2) {
                                        if(o1.getStatus()<o2.getStatus()){
                                            return -1;
                                        }
                                        if(o1.getStatus()>o2.getStatus()){
                                            return 1;
                                        }
                                        return  Long.compare(o1.getPlayerId(),o2.getPlayerId());
                                    }
                                });
                                if(awayTeam.size()>2){
                                    item.setAway(new ArrayList<>(awayTeam.subList(0,2)));
                                }
                            }
                        }

                        return list;
                    }
                })
                .subscribeOn(SchedulersUtils.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((@NonNull List<LolPlayerRes> list) -> {
                    // Runs on the main thread because of observeOn.
                    getPlayerInfoResult.setData(list);
                }, new LolPlayerErrorCallback(this)));
    }

    /**
     * Called by LolPlayerErrorCallback; copies the failure's code and message into
     * getPlayerInfoResult.
     */
    public static void handlePlayerInfoError(LolDetailVM vm, ErrorInfo error) {
        vm.getPlayerInfoResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
}
