/*
 * Loads tournament standings data: the stage list, a standings list chosen by game, and
 * promotion-line data for one stage. Each call sends a GET or a JSON POST built from
 * MatchHttpConstant, parses on the io scheduler, and publishes on the main thread to one
 * LiveDataWrap field. Failures go to a handler object built with this VM, and the static error
 * methods write the code and message into the matching field. getMatchList flattens the rows into
 * a display list in which each stage is preceded by a title row and a marker row. getPromote
 * reorders the pvp list so that entries on a promotion line come first.
 */
package com.garneto.app1.match.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.data.MatchEnum;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.base.BaseViewModel;
import com.garneto.app1.common.livedata.LiveDataWrap;
import com.garneto.app1.match.constant.MatchHttpConstant;
import com.garneto.app1.match.model.MatchIntegral;
import com.garneto.app1.match.model.MatchIntegralData;
import com.garneto.app1.match.model.MatchIntegralPromotion;
import com.garneto.app1.match.model.MatchIntegralStage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.wrapper.parse.ResponseListParser;
import rxhttp.wrapper.parse.ResponseParser;

public class MatchIntegralVM extends BaseViewModel {

    public LiveDataWrap<List<MatchIntegralStage>> getMatchListStageResult = new LiveDataWrap<>();
    public LiveDataWrap<List<MatchIntegral>> getMatchListResult = new LiveDataWrap<>();
    public LiveDataWrap<MatchIntegralData> getMatchListPromotionResult = new LiveDataWrap<>();

    public MatchIntegralVM(@NonNull Application application) {
        super(application);
    }

    public void getMatchList(int game, String tournamentId) {

        // Only the four listed game codes choose an endpoint. Any other code leaves url at its
        // initial value.
        String url = "";
        if (game == MatchEnum.DOTA.code) {
            url = MatchHttpConstant.dotaTournamentScheduleUrl;
        } else if (game == MatchEnum.CS.code) {
            url = MatchHttpConstant.csgoTournamentScheduleUrl;
        } else if (game == MatchEnum.LOL.code) {
            url = MatchHttpConstant.lolTournamentScheduleUrl;
        } else if (game == MatchEnum.KOG.code) {
            url = MatchHttpConstant.kogTournamentScheduleUrl;
        }

        onScopeStart(getRxHttp(
                RxHttp.get(
                        MatchHttpConstant.buildUrl(url)))
                .add("tournamentId", tournamentId)
                .asParser(new ResponseListParser<MatchIntegral>() {
                })
                .map(new Function<List<MatchIntegral>, List<MatchIntegral>>() {
                    @Override
                    public List<MatchIntegral> apply(List<MatchIntegral> matchIntegralList) {
                        // A null or empty response becomes an empty list, never null.
                        if (matchIntegralList == null || matchIntegralList.isEmpty()) {
                            return new ArrayList<>();
                        }
                        List<MatchIntegral> matchIntegrals = new ArrayList<>();
                        // For KOG and CS, groups follow runs of adjacent stageName-groupName
                        // pairs. Other games take the stage-collecting path further down.
                        if (game == MatchEnum.KOG.code || game == MatchEnum.CS.code) {
                            String stageName = "";
                            for (MatchIntegral item : matchIntegralList) {
                                if (item != null) {
                                    // Only the first non-null item lands here, because after it
                                    // stageName is never empty. A missing stage gives the fixed
                                    // default label, and otherwise the stage and group names are
                                    // joined with a hyphen.
                                    if (TextUtils.isEmpty(stageName)) {
                                        String itemStageName = item.getStageName();
                                        if (TextUtils.isEmpty(itemStageName)) {
                                            stageName = "第一级别";
                                        } else {
                                            stageName = itemStageName + "-" + item.getGroupName();
                                        }
                                        // Every group starts with a title row built with 0 and a
                                        // blank row built with 1, placed before its members.
                                        matchIntegrals.add(new MatchIntegral(stageName, 0));
                                        matchIntegrals.add(new MatchIntegral("", 1));
                                    } else {
                                        // Later items without a stage name stay in the current
                                        // group. Example: A/g1, none, A/g2 give title A-g1, blank,
                                        // item, item, then title A-g2, blank, item.
                                        if (!TextUtils.isEmpty(item.getStageName())) {
                                            String name = item.getStageName() + "-" + item.getGroupName();
                                            if (!stageName.equals(name)) {
                                                matchIntegrals.add(new MatchIntegral(name, 0));
                                                matchIntegrals.add(new MatchIntegral("", 1));
                                                stageName = name;
                                            }
                                        }
                                    }
                                    matchIntegrals.add(item);
                                }
                            }
                            return matchIntegrals;
                        }

                        // Here stage names are rewritten in place on the parsed items. An empty
                        // one becomes the default label and a part stage name is appended after a
                        // hyphen. The distinct results are kept in first-seen order.
                        List<String> stageNames = new ArrayList<>();
                        for (int i = 0; i < matchIntegralList.size(); i++) {
                            if (TextUtils.isEmpty(matchIntegralList.get(i).getStageName())) {
                                matchIntegralList.get(i).setStageName("第一级别");
                            }
                            if (!TextUtils.isEmpty(matchIntegralList.get(i).getPartStageName())) {
                                matchIntegralList.get(i).setStageName(matchIntegralList.get(i).getStageName() + "-" + matchIntegralList.get(i).getPartStageName());
                            }
                            if (!stageNames.contains(matchIntegralList.get(i).getStageName())) {
                                stageNames.add(matchIntegralList.get(i).getStageName());
                            }
                        }
                        // Unlike the adjacent-run branch, each stage collects every item with that
                        // stage wherever it appears and tags it with item type 2. Example: stages
                        // X, Y, X give title X, blank, item 1, item 3, then title Y, blank, item
                        // 2.
                        for (int j = 0; j < stageNames.size(); j++) {
                            MatchIntegral matchIntegral = new MatchIntegral();
                            matchIntegral.setShowStageName(stageNames.get(j));
                            matchIntegral.setItemType(0);
                            matchIntegrals.add(matchIntegral);
                            MatchIntegral integral = new MatchIntegral();
                            integral.setItemType(1);
                            matchIntegrals.add(integral);
                            for (int k = 0; k < matchIntegralList.size(); k++) {
                                if (matchIntegralList.get(k).getStageName().equals(stageNames.get(j))) {
                                    matchIntegralList.get(k).setItemType(2);
                                    matchIntegrals.add(matchIntegralList.get(k));
                                }
                            }
                        }

                        return matchIntegrals;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchIntegrals -> getMatchListResult.setData(matchIntegrals),
                        new MatchIntegralMatchListErrorHandler(this)));
    }

    // 获取积分晋级线
    public void getPromote(int game, int stageId, String tournamentId, String groupId) {
        // Posts as JSON, with groupId sent under the key partId, and reorders the promotion list
        // before publishing.
        onScopeStart(getRxHttp(RxHttp.postJson(MatchHttpConstant.buildUrl(MatchHttpConstant.statTournamentStagePromoteUrl)))
                .add("game", game).add("stageId", stageId).add("tournamentId", tournamentId).add("partId", groupId)
                .asParser(new ResponseParser<MatchIntegralData>() {
                })
                .map(new Function<MatchIntegralData, MatchIntegralData>() {
                    @Override
                    public MatchIntegralData apply(MatchIntegralData matchIntegralData) {
                        List<List<Object>> pvpLineList = matchIntegralData.getPvpLineList();
                        // The cast requires the parser to have produced an ArrayList, because the
                        // clone call below needs one.
                        ArrayList<MatchIntegralPromotion> pvpList = (ArrayList<MatchIntegralPromotion>) matchIntegralData.getPvpList();
                        // pvpList is rebuilt only when both lists are non-empty. Otherwise the
                        // data is published unchanged.
                        if (pvpLineList != null && !pvpLineList.isEmpty() && pvpList != null && !pvpList.isEmpty()) {
                            List<MatchIntegralPromotion> matchIntegralPromotions = new ArrayList<>();
                            for (List<Object> list : pvpLineList) {
                                // Each line is read as [number, [number, ...]]. The casts require
                                // the numbers to be Double values, which are truncated to int, and
                                // lines with fewer than two elements are skipped.
                                if (list.size() <= 1) {
                                    continue;
                                }
                                int leftNum = ((Double) list.get(0)).intValue();
                                ArrayList<Object> rightNun = (ArrayList<Object>) list.get(1);
                                int rightNum = ((Double) rightNun.get(0)).intValue();
                                // A promotion whose num matches either end is flagged and
                                // collected. One that matches several lines is added once per
                                // line, so it can appear more than once.
                                for (MatchIntegralPromotion promotion : pvpList) {
                                    if (promotion.getNum() == leftNum || promotion.getNum() == rightNum) {
                                        promotion.setHasLine(true);
                                        matchIntegralPromotions.add(promotion);
                                    }
                                }
                            }
                            List<MatchIntegralPromotion> result = new ArrayList<>(matchIntegralPromotions);
                            ArrayList<MatchIntegralPromotion> clone = (ArrayList<MatchIntegralPromotion>) pvpList.clone();
                            // What remains keeps pvpList order after every element equal to a
                            // collected one is removed.
                            clone.removeAll(matchIntegralPromotions);
                            for (MatchIntegralPromotion matchIntegralPromotion : new ArrayList<>(clone)) {
                                // Leftovers whose two team ids are both 0 are dropped. Example:
                                // nums 1 to 4, one line [2, [3]], and entry 4 with no teams give
                                // the order 2, 3, 1.
                                if (matchIntegralPromotion.getHomeTeamId() == 0 && matchIntegralPromotion.getAwayTeamId() == 0) {
                                    continue;
                                }
                                result.add(matchIntegralPromotion);
                            }
                            // Replaces the parsed list, so observers only ever see the reordered
                            // list.
                            matchIntegralData.setPvpList(result);
                        }
                        return matchIntegralData;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchIntegralData -> getMatchListPromotionResult.setData(matchIntegralData),
                        new MatchIntegralPromoteErrorHandler(this)));
    }

    public void getStage(int game, String tournamentId) {
        // Posts game and tournamentId as JSON and publishes the stage list exactly as parsed.
        onScopeStart(getRxHttp(
                RxHttp.postJson(
                        MatchHttpConstant.buildUrl(MatchHttpConstant.statTournamentStageUrl)))
                .add("game", game)
                .add("tournamentId", tournamentId)
                .asParser(new ResponseListParser<MatchIntegralStage>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(matchIntegralStages -> getMatchListStageResult.setData(matchIntegralStages),
                        new MatchIntegralStageErrorHandler(this)));
    }

    /**
     * Publishes the failure on the standings list field.
     */
    public static void onMatchListError(MatchIntegralVM vm, ErrorInfo error) {
        vm.getMatchListResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Publishes the failure on the promotion field.
     */
    public static void onPromoteError(MatchIntegralVM vm, ErrorInfo error) {
        vm.getMatchListPromotionResult.setError(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Publishes the failure on the stage list field.
     */
    public static void onStageError(MatchIntegralVM vm, ErrorInfo error) {
        vm.getMatchListStageResult.setError(error.getErrorCode(), error.getErrorMsg());
    }
}
