package com.garneto.app1.baselib.api;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import com.google.gson.Gson;
import com.garneto.app1.anchor.MatchAnchorGroup;
import com.garneto.app1.baselib.R;
import com.garneto.app1.baselib.api.data.BasketBallExendBean;
import com.garneto.app1.baselib.api.data.BasketBallRankBean;
import com.garneto.app1.baselib.api.data.BasketballPlayerStatBean;
import com.garneto.app1.baselib.api.data.BasketballScoreDiff;
import com.garneto.app1.baselib.api.data.MatchPlanBean;
import com.garneto.app1.baselib.api.data.SoccerSurveyDigital;
import com.garneto.app1.baselib.api.data.SoccerSurveyInfo;
import com.garneto.app1.baselib.api.entity.AnalysisHistory;
import com.garneto.app1.baselib.api.entity.LeaguePointGroup;
import com.garneto.app1.baselib.api.entity.MatchTeamInfo;
import com.garneto.app1.baselib.api.entity.TeamRecentRecord;
import com.garneto.app1.baselib.data.live.data.entity.UserResources;
import com.garneto.app1.baselib.data.match.MatchScheduleListItemBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.garneto.app1.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.garneto.app1.baselib.data.match.SearchScheduleListItemBean;
import com.garneto.app1.baselib.entity.MatchListItemEntity;
import com.garneto.app1.baselib.repository.UserResourceRepository;
import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.ErrorInfo;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.common.callback.ScopeCallback;
import com.garneto.app1.common.data.bean.FootballCoachInfo;
import com.garneto.app1.common.data.bean.FootballPlayerInfoDetail;
import com.garneto.app1.common.im.entity.BasketballScore;
import com.garneto.app1.common.im.entity.BasketballStatic;
import com.garneto.app1.score.data.CompanyMatchOdd;
import com.garneto.app1.score.utils.YPanTransformation;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds the score-service endpoint paths and adapts server responses before passing them to a
 * ScopeCallback. Every success handler calls onSuccess once and every failure handler calls
 * onFailed once.
 */
public class MatchHttpApi extends BaseHttpApi {

    /**
     * Package-level base path. The half/full analysis and pts endpoints below are built on top of
     * it.
     */
    static final String PREFIX = StringChartEncrypt.url_qiu+"-score";
    public static final String DATA_BANK_BASKETBALL_TEAM_SURVEY_PLAYERLINEUP_SIZE = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/team/survey/playerLineupSize";
    public static final String DATA_BANK_BASKETBALL_TEAM_PLAYER_DATA_STAT = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/team/player/data/stat";
    public static final String DATA_BANK_BASKETBALL_TEAM_LINEUP_PLAYER = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/team/lineup/player";


    public static final String MATCH_LABLE_LIST = StringChartEncrypt.url_qiu+"-score/lable/matchLableList";

    //获取篮球球员信息
    public static final String DATA_BASKETBALL_PLAYER_INFO = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/detail";

    //获取足球球员信息
    public static final String DATA_FOOTBALL_PLAYER_INFO = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/detail";

    //获取篮球球员比赛记录（时间筛选）
    public static final String DATA_BASKETBALL_PLAYER_MATCH_TIME_SELECT = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/recent/match/timeSelect";

    //获取足球球员比赛记录（时间筛选）
    public static final String DATA_FOOTBALL_PLAYER_MATCH_TIME_SELECT = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/recent/match/timeSelect";

    //获取篮球球员生涯统计
    public static final String DATA_BASKETBALL_PLAYER_CAREER_STAT = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/career/stat";

    //获取篮球球员近期比赛
    public static final String DATA_BASKETBALL_PLAYER_RECENT_MATCH = StringChartEncrypt.url_qiu+"-score/app/data/bank/basketball/player/recent/match";

    //获取足球球员近期比赛
    public static final String DATA_BASKETBALL_FOOTBALL_RECENT_MATCH = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/recent/match";

    //获取足球球员生涯统计
    public static final String DATA_FOOTBALL_PLAYER_CAREER_STAT = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/career/stat";

    //获取足球球员能力
    public static final String DATA_FOOTBALL_PLAYER_ABILITY = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/ability";

    //获取足球球员转会记录
    public static final String DATA_FOOTBALL_PLAYER_TRANSFER = StringChartEncrypt.url_qiu+"-score/app/data/bank/soccer/player/transfer";

    public static String DATA_FOOTBALL_ANALYZE_HALF_Full = PREFIX + "/match/soccer/analyze/halfFull";
    public static String DATA_BBBALL_ANALYZE_HALF_Full = PREFIX + "/match/basketball/analyze/halfFullStat";
    /**
     * The %s placeholder must be filled with a match identifier before this path is requested. The
     * same applies to the /read variant and GET_CAN_OPENAI.
     */
    public static String PT_MATCH_PTS = PREFIX + "/openai/matches/" + StringChartEncrypt.pts + "/%s";
    public static String PT_MATCH_PTS_STATUS = PREFIX + "/openai/matches/" + StringChartEncrypt.pts + "/%s/read";
    public static final String GET_CAN_OPENAI = StringChartEncrypt.url_qiu+"-score/openai/matches/" + StringChartEncrypt.pts + "/v3/%s";


    //最佳类型
    public static final String FOOTBALL_BANK_BEST = StringChartEncrypt.url_qiu+"-score/data/bank/soccer/best/type/new";
    //最佳类型统计
    public static final String FOOTBALL_STAT_BEST = StringChartEncrypt.url_qiu+"-score/data/bank/soccer/best/stat/new";

    //篮球
    public static final String BASKETBALL_BANK_BEST = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/best/type";
    //最佳类型统计
    public static final String BASKETBALL_STAT_BEST = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/best/stat";
    public static final String BASKETBALL_RANK_SEASONSTAGE = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/rank/seasonStage";
    public static final String BASKETBALL_TEAM_RANK = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/team/rank";
    //升降级图例
    public static final String BASKETBALL_RANK_PROMOTION_CHART = StringChartEncrypt.url_qiu+"-score/data/bank/basketball/rank/promotionChart";


    private Gson gson = new Gson();

    /**
     * 赛程 -> 搜索  将比赛条目中的主客队全名填充到搜索结果
     * */
    public static void fillDataToMatchItem(MatchListItemEntity matchListItemEntity, SearchScheduleListItemBean searchScheduleListItemBean) {
        // Nothing is copied unless both items exist and refer to the same match. This keeps names
        // from one match out of another match's search row.
        if (matchListItemEntity == null || searchScheduleListItemBean == null) return;
        if (matchListItemEntity.matchId != searchScheduleListItemBean.matchId) return;

        // Data flows from the schedule entity into the search bean. The entity itself is not
        // modified.
        searchScheduleListItemBean.guestTeamFullName = matchListItemEntity.getGuestTeamFullName();
        searchScheduleListItemBean.hostTeamFullName = matchListItemEntity.getHostTeamFullName();
    }

    /**
     * 返回一个新的空Map
     */
    public static HashMap<String, String> getApiMap() {
        // A new map is returned on each call, so callers can add parameters without affecting one
        // another.
        HashMap<String, String> map = new HashMap<>();
        return map;
    }

    //时时比分
    private void getCurrentScore(MatchScheduleListItemBean b) {
        // Only sportType 2 is refreshed; other items keep their stored scores. Each call reads
        // only its own side's stored field, so the order of these two assignments does not matter.
        if (b.sportType == 2) {
            b.guestTeamScore = getScore(false, b);
            b.hostTeamScore = getScore(true, b);
        }
    }

    /**
     * Returns the larger of the current-period score and the score already stored on the item, so
     * a stale period can never lower a shown score. Example: period team1 = 80 and hostTeamScore =
     * 82 gives 82 for the host. A null item gives 0.
     */
    private int getScore(boolean host, MatchScheduleListItemBean b) {
        int score = 0;
        if (b != null) {
            MatchScheduleTodayPeriodBean period = b.period;
            // With no period or no current period, only the stored team score is used.
            if (period != null && period.getCurrent() != null) {
                MatchScheduleTodayPeriodItemScoreBean score1 = period.getCurrent();
                // Team1 is the host side and team2 the guest side.
                score = host ? score1.getTeam1() : score1.getTeam2();
            }
            int teamScore = host ? b.hostTeamScore : b.guestTeamScore;
            if (score < teamScore) {
                score = teamScore;
            }
        }
        return score;
    }

    /**
     * Colours every character of needHighLight that appears anywhere in res, ignoring case.
     * Example: res "ab" on "Abba" colours all four characters. An empty needHighLight returns an
     * empty builder, and an empty res returns the text with no spans.
     */
    private static SpannableStringBuilder highlight(String needHighLight, String res) {
        if (TextUtils.isEmpty(needHighLight)) return new SpannableStringBuilder();
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(needHighLight);
        if (TextUtils.isEmpty(res)) return mStringBuilder;

        char[] chars = res.toCharArray();
        // Collecting upper-cased characters in a set means a character repeated in res, or given
        // in both cases, is searched for only once.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < chars.length; i++) {
            set.add((chars[i] + "").toUpperCase());
        }
        for (String s : set) {
            // 每个字符按字面量匹配，忽略大小写
            String patternString = "(?i)" + Pattern.quote(s);
            Pattern pattern = Pattern.compile(patternString);
            Matcher matcher = pattern.matcher(needHighLight);
            while (matcher.find()) {
                // A span that cannot be set is logged and skipped, so the remaining matches are
                // still coloured.
                try {
                    mStringBuilder.setSpan(
                            new ForegroundColorSpan(AppUtils.getColorRes(R.color.color_67B6FF)),
                            matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return mStringBuilder;
    }

    /**
     * Failure handlers forward the server's error code and message unchanged. They declare
     * Exception because the callback methods they call may throw it.
     */
    private static void addLeagueAttentionFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void comitBookFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Converts the two odds values through YPanTransformation before delivery, and only for type
     * ids 1, 121, 13 and 132. The objects are changed in place, so the caller receives
     * already-converted values. Matches that are null, or that lack rate details or their first
     * entry, are left unchanged.
     */
    private static void getBBHistorySuccess(ScopeCallback callback, AnalysisHistory it) throws Exception {
        for (int i = 0; i < it.getMatches().size(); i++) {
            if (it.getMatches().get(i) != null && it.getMatches().get(i).getRateDetail() != null && it.getMatches().get(i).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean o = it.getMatches().get(i).getRateDetail().get_$1();
                if (o.getTypeId() == 1 || o.getTypeId() == 121 || o.getTypeId() == 13 || o.getTypeId() == 132) {
                    o.setOvalueNum(YPanTransformation.getValue(o.getOvalueNum()));
                    o.setOvalue0Slash(YPanTransformation.getValue(o.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(it);
    }

    private static void getBBHistoryFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Most success handlers pass the parsed response through untouched. Only the basketball
     * history, recent and survey-schedule handlers alter data first.
     */
    private static void getBBRankSuccess(ScopeCallback callback, LeaguePointGroup it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBBRankFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Applies the same in-place conversion as getBBHistorySuccess, for the same four type ids, so
     * history and recent data show the same format.
     */
    private static void getBBRecentSuccess(ScopeCallback callback, AnalysisHistory it) throws Exception {
        for (int i = 0; i < it.getMatches().size(); i++) {
            if (it.getMatches().get(i) != null && it.getMatches().get(i).getRateDetail() != null && it.getMatches().get(i).getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean o = it.getMatches().get(i).getRateDetail().get_$1();
                if (o.getTypeId() == 1 || o.getTypeId() == 121 || o.getTypeId() == 13 || o.getTypeId() == 132) {
                    o.setOvalueNum(YPanTransformation.getValue(o.getOvalueNum()));
                    o.setOvalue0Slash(YPanTransformation.getValue(o.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(it);
    }

    private static void getBBRecentFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallExtendSuccess(ScopeCallback callback, BasketBallExendBean it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketBallExtendFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallPlayerCareerStatFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallPlayerInfoFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallPlayerMatchFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketBallRankListDataAPISuccess(ScopeCallback callback, BasketBallRankBean it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketBallRankListDataAPIFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketFenChaDataSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketFenChaDataFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketSingleScoreDataSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketSingleScoreDataFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballBankBestSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballBankBestFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballBankPromotionChartSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballBankPromotionChartFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballBankSeasonStageSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballBankSeasonStageFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballContrastSuccess(ScopeCallback callback, BasketballScore it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballContrastFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballPlayerStatSuccess(ScopeCallback callback, BasketballPlayerStatBean it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballPlayerStatFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballScoreDiffSuccess(ScopeCallback callback, BasketballScoreDiff it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballScoreDiffFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballStatBestSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballStatBestFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballSurveyDigitalSuccess(ScopeCallback callback, SoccerSurveyDigital it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballSurveyDigitalFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballSurveyInfoSuccess(ScopeCallback callback, SoccerSurveyInfo it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballSurveyInfoFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    /**
     * Sets the appointment flag on each MatchPlanBean whose match id is in the user's booked ids.
     * When no user resources or booked ids are loaded, the list is passed on unchanged. Every
     * element must be a MatchPlanBean, or the cast fails before the callback is reached.
     */
    private static void getBasketballSurveyScheduleSuccess(ScopeCallback callback, List it) throws Exception {
        //标记用户已预约的比赛
        UserResources userResources = UserResourceRepository.userResources;
        if (userResources != null && userResources.getBookMatchIds() != null) {
            Iterator iterator = it.iterator();
            while(iterator.hasNext()) {
                MatchPlanBean bean = (MatchPlanBean)iterator.next();
                // The int id is compared with the bean's id as text, so "" + 1024 must equal
                // "1024" exactly. An id with padding or another format will not match.
                int[] bookMatchIds = UserResourceRepository.userResources.getBookMatchIds();
                int length = bookMatchIds.length;
                for (int i = 0; i < length; ++i) {
                    int matchId = bookMatchIds[i];
                    if (("" + matchId).equals(bean.getMatchId())) {
                        // The flag is only ever set to true here. A bean already marked true stays
                        // marked even if its id is no longer booked.
                        bean.setUserIsAppointment(true);
                    }
                }

            }
        }
        callback.onSuccess(it);
    }

    private static void getBasketballSurveyScheduleFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballTeamRankSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballTeamRankFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballTeamStatSuccess(ScopeCallback callback, BasketballStatic it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballTeamStatFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballTeamStatAltSuccess(ScopeCallback callback, BasketballStatic it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballTeamStatAltFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBasketballTeamStatDetailSuccess(ScopeCallback callback, String it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBasketballTeamStatDetailFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getBookDataByIdSuccess(ScopeCallback callback, CompanyMatchOdd it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getBookDataByIdFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getCoachInfoSuccess(ScopeCallback callback, FootballCoachInfo it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getCoachInfoFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getCurrentMatchPlayerInfoSuccess(ScopeCallback callback, FootballPlayerInfoDetail it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getCurrentMatchPlayerInfoFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getESportMatchAnchorsSuccess(ScopeCallback callback, MatchAnchorGroup it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getESportMatchAnchorsFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getFBAllRecentRecordsSuccess(ScopeCallback callback, TeamRecentRecord it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getFBAllRecentRecordsFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }

    private static void getFBDistributionSuccess(ScopeCallback callback, List it) throws Exception {
        callback.onSuccess(it);
    }

    private static void getFBDistributionFailed(ScopeCallback callback, ErrorInfo it) throws Exception {
        callback.onFailed(it.getErrorCode(), it.getErrorMsg());
    }
}
