/*
 * Groups the data of one survey in public fields: three CommonSurveyDigitalOdStat blocks, host and
 * guest average stats, and finished and total counts as strings.
 */
package com.garneto.app1.baselib.api.data;

public class SoccerSurveyDigital {
    public CommonSurveyDigitalOdStat adAsiaOStat;
    public CommonSurveyDigitalOdStat adDxOStat;
    public CommonSurveyDigitalOdStat adEuroOStat;
    public String finishNum;
    public SoccerSurveyDigitalAvgStat guestAvgStat;
    public SoccerSurveyDigitalAvgStat hostAvgStat;
    public String totalNum;
}
