package com.garneto.app1.baselib.api;
import com.garneto.app1.anchor.MatchAnchorGroup;
import com.garneto.app1.baselib.api.data.FootBallRankBean;
import com.garneto.app1.baselib.api.data.FootballMatchEventProgress;
import com.garneto.app1.baselib.api.data.IntegralAppendInfo;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.TeamDataTracking;
import com.garneto.app1.baselib.api.entity.AnalysisFbHistory;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.BaseGoalInfo;
import com.garneto.app1.baselib.api.entity.GoalDistributeResult;
import com.garneto.app1.baselib.api.entity.LeaguePointGroup;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.RecentHistory;
import com.garneto.app1.baselib.api.entity.TeamIntegralRecord;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.callback.ApiCallback;
import com.garneto.app1.common.callback.LifecycleCallback;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FootballJudgeInfo;
import com.garneto.app1.common.im.entity.BaseballAllScore;
import com.garneto.app1.common.im.entity.FootballStatisticsSoccer;
import com.garneto.app1.score.data.IndexHistoryData;
import com.garneto.app1.score.data.IndexHistoryItem;
import com.garneto.app1.score.data.MatchCountryResponse;
import com.garneto.app1.score.data.MatchEventFilterResponse;
import com.garneto.app1.score.data.MatchIndex;
import com.garneto.app1.score.utils.YPanTransformation;
import java.util.List;
import java.util.Map;

/**
 * Static adapters between network results and the UI callbacks. Every error handler forwards the
 * ErrorInfo code and message unchanged, except the two event-filter handlers that turn code 200
 * into a success. Success handlers pass the payload through, and a few first rewrite odds strings
 * in place. All of them declare throws Exception, so an exception thrown inside a callback reaches
 * the caller of the handler.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * Rewrites the odds strings of each match in place and only then calls onSuccess, so the
     * callback always sees converted values. getMatches() must be non-null. A null match, a
     * missing rate detail or a missing get_$1 entry is skipped.
     */
    private static void handleFBFeatureSuccess(ScopeCallback scopeCallback, AnalysisHistory data)throws Exception{
        for (int k = 0; k < data.getMatches().size(); k++) {
            if (data.getMatches().get(k) != null
                    && data.getMatches().get(k).getRateDetail() != null
                    && data.getMatches().get(k).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean twodetail = data.getMatches().get(k).getRateDetail().get_$1();
                // The type id is compared as an int against 1, 121, 13 and 132. Any other type
                // keeps its raw strings.
                if (twodetail.getTypeId() == 1 || twodetail.getTypeId() == 121 || twodetail.getTypeId() == 13 || twodetail.getTypeId() == 132) {
                    //Yp 转 升水降水盘：
                    //获取ovalue
                    String ovalue = twodetail.getOvalueNum();
                    // Both ovalueNum and ovalue0Slash are converted. Converting only one would
                    // leave the two values of a match in different forms.
                    twodetail.setOvalueNum(YPanTransformation.getValue(ovalue));
                    //获取ovalue0
                    String ovalue0 = twodetail.getOvalue0Slash();
                    twodetail.setOvalue0Slash(YPanTransformation.getValue(ovalue0));
                }
            }
        }
        // Called after the loop, so a null getMatches() or any exception in a conversion means
        // onSuccess is never reached for this result.
        scopeCallback.onSuccess(data);
    }

    /**
     * data must be non-null, since its code and message are read unconditionally. They are
     * forwarded as they are, with no mapping.
     */
    private static void handleFBFeatureError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBGoalNumSuccess(ScopeCallback scopeCallback,BaseGoalInfo data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFBGoalNumError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * Same in-place conversion as handleFBFeatureSuccess, applied to AnalysisFbHistory, with the
     * same four type ids and the same null skips.
     */
    private static void handleFBHistorySuccess(ScopeCallback scopeCallback,AnalysisFbHistory data)throws Exception{
        for (int k = 0; k < data.getMatches().size(); k++) {
            if (data.getMatches().get(k) != null
                    && data.getMatches().get(k).getRateDetail() != null
                    && data.getMatches().get(k).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean twodetail = data.getMatches().get(k).getRateDetail().get_$1();
                if (twodetail.getTypeId() == 1 || twodetail.getTypeId() == 121 || twodetail.getTypeId() == 13 || twodetail.getTypeId() == 132) {
                    //Yp 转 升水降水盘：
                    //获取ovalue
                    String ovalue = twodetail.getOvalueNum();
                    twodetail.setOvalueNum(YPanTransformation.getValue(ovalue));
                    //获取ovalue0
                    String ovalue0 = twodetail.getOvalue0Slash();
                    twodetail.setOvalue0Slash(YPanTransformation.getValue(ovalue0));
                }
            }
        }
        scopeCallback.onSuccess(data);
    }

    private static void handleFBHistoryError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * Raw List passed through with no element check. Whatever element type arrives is what the
     * callback receives.
     */
    private static void handleFBHostScoreTopDataSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFBHostScoreTopDataError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBRankSuccess(ScopeCallback scopeCallback,LeaguePointGroup data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFBRankError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * Same in-place conversion again, applied to RecentHistory. The three copies must use the same
     * type-id set to give matching output.
     */
    private static void handleFBRecentSuccess(ScopeCallback scopeCallback,RecentHistory data)throws Exception{
        for (int k = 0; k < data.getMatches().size(); k++) {
            if (data.getMatches().get(k) != null
                    && data.getMatches().get(k).getRateDetail() != null
                    && data.getMatches().get(k).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean twodetail = data.getMatches().get(k).getRateDetail().get_$1();
                if (twodetail.getTypeId() == 1 || twodetail.getTypeId() == 121 || twodetail.getTypeId() == 13 || twodetail.getTypeId() == 132) {
                    //Yp 转 升水降水盘：
                    //获取ovalue
                    String ovalue = twodetail.getOvalueNum();
                    twodetail.setOvalueNum(YPanTransformation.getValue(ovalue));
                    //获取ovalue0
                    String ovalue0 = twodetail.getOvalue0Slash();
                    twodetail.setOvalue0Slash(YPanTransformation.getValue(ovalue0));
                }
            }
        }
        scopeCallback.onSuccess(data);
    }

    private static void handleFBRecentError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBTeamIntegralRankSuccess(ScopeCallback scopeCallback,TeamIntegralRecord data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFBTeamIntegralRankError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFBTrendsSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFBTrendsError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballBankBestSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFootballBankBestError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballDataTrackingSuccess(ScopeCallback scopeCallback,TeamDataTracking data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFootballDataTrackingError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * Behaves the same as handleFootballDataTrackingSuccess, but it is a separate method, so a
     * change to one does not carry over to the other.
     */
    private static void handleFootballDataTrackingSuccessAlt(ScopeCallback scopeCallback,TeamDataTracking data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    /**
     * Same as handleFootballDataTrackingError, kept as its own method.
     */
    private static void handleFootballDataTrackingErrorAlt(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballPlayerTransferError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballPlayerabilityError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballRankListSuccess(ScopeCallback scopeCallback,FootBallRankBean data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFootballRankListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleFootballStatBestSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleFootballStatBestError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleGoalDistributeSuccess(ScopeCallback scopeCallback,GoalDistributeResult data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleGoalDistributeError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleHotScoreBottomListSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleHotScoreBottomListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * The payload arrives as Object and is cast to List. A non-list payload throws
     * ClassCastException instead of reaching onSuccess, and null is passed on as null.
     */
    private static void handleHotSearchSuccess(ApiCallback apiCallback,Object data)throws Exception{
        apiCallback.onSuccess((List) data);
    }

    private static void handleHotSearchError(ApiCallback apiCallback,ErrorInfo data)throws Exception{
        apiCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleHotSearchKeyError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * Map passed through unchanged. Keys and values are not inspected here.
     */
    private static void handleIndexSuccess(ScopeCallback scopeCallback,Map data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIndexError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * Every element is cast to MatchIndex, so a list holding any other type throws
     * ClassCastException before the callback runs. There is no null check here, so elements and
     * their typeId must be non-null.
     */
    private static void handleIndexDetailSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        for (int i = 0; i < data.size(); i++) {
            MatchIndex matchIndex = (MatchIndex) data.get(i);
            // Here the type id is a String, and only "1" and "121" are converted. Types "13" and
            // "132", which the match handlers above convert, pass through raw.
            if (matchIndex.getTypeId().equals("1") || matchIndex.getTypeId().equals("121")) {
                //Yp 转 升水降水盘：
                //获取ovalue
                String ovalue = matchIndex.getOvalueSlash();
                // This type uses the ovalueSlash field, not ovalueNum, and it is rewritten in
                // place in the list the callback receives.
                matchIndex.setOvalueSlash(YPanTransformation.getValue(ovalue));
                //获取ovalue0
                String ovalue0 = matchIndex.getOvalue0Slash();
                matchIndex.setOvalue0Slash(YPanTransformation.getValue(ovalue0));
            }
        }
        scopeCallback.onSuccess(data);
    }

    private static void handleIndexDetailError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * Returns the instance it was given, changed in place. Null data, a null list or an empty list
     * come back untouched. When the list has items, typeId must be non-null, because equals is
     * called on it.
     */
    private static IndexHistoryData transformIndexHistory(String typeId,IndexHistoryData data)throws Exception {
        if (data != null  && data.list != null && !data.list.isEmpty()) {
            //把头部信息设置到第一个IndexHistoryItem中
            IndexHistoryItem firstBean = data.list.get(0);
            if (firstBean != null){
                firstBean.setIndexHistory(data);
            }

            //Yp 转 升水降水盘：
            if (typeId.equals("1") || typeId.equals("121") || typeId.equals("13") || typeId.equals("132")) {
                data.setValuex(YPanTransformation.getValue(data.getValuex()));
            }
            for (int i = 0; i < data.list.size(); i++) {
                IndexHistoryItem mIndexHistoryItem = data.list.get(i);
                // Null rows are skipped, not removed, so the list size and the positions of the
                // other rows stay the same.
                if (mIndexHistoryItem != null) {
                    if (typeId.equals("1")){
                        //获取ovalue
                        String value = mIndexHistoryItem.getOvalue();
                        mIndexHistoryItem.setOvalue(YPanTransformation.getValue(value));
                    }
                }
            }
        }
        return data;
    }

    /**
     * Does not call transformIndexHistory itself, so the payload reaches the callback exactly as
     * it was passed in.
     */
    private static void handleIndexHistorySuccess(ScopeCallback scopeCallback,IndexHistoryData data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIndexHistoryError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIndexHistoryAllSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIndexHistoryAllError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralCurrentTabDataSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIntegralCurrentTabDataError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralCurrentTabDataInfoSuccess(ScopeCallback scopeCallback,IntegralAppendInfo data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIntegralCurrentTabDataInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralListSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIntegralListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralPromotionDataListSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIntegralPromotionDataListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleIntegralTabListSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleIntegralTabListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleJudgeInfoSuccess(ScopeCallback scopeCallback,FootballJudgeInfo data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleJudgeInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleLeagueDetailError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchAnchorsSuccess(ScopeCallback scopeCallback,MatchAnchorGroup data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchAnchorsError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchBBHalfFullInfoSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchBBHalfFullInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchBaseballScoreSuccess(ScopeCallback scopeCallback,BaseballAllScore data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchBaseballScoreError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchContrastSoccerSuccess(ScopeCallback scopeCallback,FootballStatisticsSoccer data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchContrastSoccerError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchDataSuccess(ScopeCallback scopeCallback,SoccerSurveyDigital data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchDataError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchDataListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchDataTabError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchEventSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchEventFilterCountrySuccess(ScopeCallback scopeCallback,MatchCountryResponse data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventFilterCountryError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Code 200 arriving on the error path is reported as onSuccess with a null payload, so
        // this callback's onSuccess must accept null. Any other code goes to onFailed.
        if(data.getErrorCode()==200){
            scopeCallback.onSuccess(null);
        }else{
            scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
        }
    }

    private static void handleMatchEventFilterTabSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventFilterTabError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchEventFilterTournamentMatchSuccess(ScopeCallback scopeCallback,MatchEventFilterResponse data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventFilterTournamentMatchError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        // Same rule as the country filter: code 200 becomes onSuccess(null) and every other code
        // goes to onFailed.
        if(data.getErrorCode()==200){
            scopeCallback.onSuccess(null);
        }else{
            scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
        }
    }

    private static void handleMatchEventProgressBarSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventProgressBarError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchEventProgressBar1Success(ScopeCallback scopeCallback,FootballMatchEventProgress data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchEventProgressBar1Error(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchHalfFullInfoSuccess(ScopeCallback scopeCallback,List data)throws Exception{
        scopeCallback.onSuccess(data);
    }

    private static void handleMatchHalfFullInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    /**
     * Only this pair checks the callback for null, and the result is dropped silently when there
     * is none. The other handlers throw NullPointerException when given a null callback.
     */
    private static void handleMatchHotScheduleListSuccess(ApiCallback apiCallback,List data)throws Exception{
        if(apiCallback!=null){
            apiCallback.onSuccess(data);
        }
    }

    /**
     * data is read only when a callback is present, so a null callback with null data does not
     * throw here.
     */
    private static void handleMatchHotScheduleListError(ApiCallback apiCallback,ErrorInfo data)throws Exception{
        if(apiCallback!=null){
            apiCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
        }
    }

    /**
     * This handler reports to a LifecycleCallback rather than a ScopeCallback, and its payload is
     * a single Integer.
     */
    private static void handleMatchItemWithTipSuccess(LifecycleCallback lifecycleCallback,Integer data)throws Exception{
        lifecycleCallback.onSuccess((Integer) data);
    }

    private static void handleMatchItemWithTipError(LifecycleCallback lifecycleCallback,ErrorInfo data)throws Exception{
        lifecycleCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLableListSuccess(ApiCallback apiCallback,List data)throws Exception{
        apiCallback.onSuccess(data);
    }

    private static void handleMatchLableListError(ApiCallback apiCallback,ErrorInfo data)throws Exception{
        apiCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibArchiveListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibBestListError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibDetailInfoError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibDetailInfoBarStatError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibDetailInfoSeasonSurveyBestError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibFollowError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

    private static void handleMatchLibNearMatchError(ScopeCallback scopeCallback,ErrorInfo data)throws Exception{
        scopeCallback.onFailed(data.getErrorCode(),data.getErrorMsg());
    }

}
