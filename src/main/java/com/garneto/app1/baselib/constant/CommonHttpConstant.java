package com.garneto.app1.baselib.constant;

import com.garneto.app1.common.api.BaseHttpApi;
import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

/**
 * Request paths shared by several screens; each is appended to the base url at call time,
 * except buildEsportUrl, which gives the whole address.
 */
public class CommonHttpConstant {

    /**
     * Root of the esports data service, as in MatchHttpApi's tournament paths.
     */
    private static final String ESPORT = StringChartEncrypt.url_dd + "-esport-score";
    private static final String SCORE = StringChartEncrypt.url_qiu + "-score";
    private static final String SUPPORT = StringChartEncrypt.url_qiu + "-support";

    public static final String ADD_COLLECTION = ESPORT + "/data/api/v1/match/follow/add";
    public static final String CANCEL_COLLECTION = ESPORT + "/data/api/v1/match/follow/cancel";
    public static final String MATCH_INFO = ESPORT + "/data/api/v1/match/info";
    public static final String MATCH_SURVEY = ESPORT + "/data/api/v1/match/survey";
    public static final String VOTE = ESPORT + "/data/api/v1/match/vote";
    public static final String COMPETITION_TEAM_SELECT = ESPORT + "/data/api/v1/team/follow/add";
    public static final String COMPETITION_TEAM_UNSELECT = ESPORT + "/data/api/v1/team/follow/cancel";
    public static final String PLAYER_SELECT = ESPORT + "/data/api/v1/player/follow/add";
    public static final String PLAYER_UNSELECT = ESPORT + "/data/api/v1/player/follow/cancel";

    public static final String FOOTBALL_PLAYER_INFO = SCORE + "/v4/player/info";
    public static final String getMatchInfoDetailsUrl = SCORE + "/v4/match/info/details";
    public static final String getRefereeInfoUrl = SCORE + "/v4/referee/info";
    public static final String getCoachInfoUrl = SCORE + "/v4/coach/info";

    public static final String SUBMIT_PAYMENT = StringChartEncrypt.url_qiu + "-user/app/payment/submit";
    public static final String osUpUrl = SUPPORT + "/app/oss/upload";
    public static final String jpushRegisterPath = SUPPORT + "/app/jpush/register";

    /**
     * The whole address of an esports data path.
     */
    public static String buildEsportUrl(String path) {
        return BaseHttpApi.getBaseUrl() + ESPORT + path;
    }
}
