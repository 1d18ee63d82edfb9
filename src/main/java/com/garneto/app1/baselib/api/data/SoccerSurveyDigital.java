package com.garneto.app1.baselib.api.data;

public class SoccerSurveyDigital {
    public CommonSurveyDigitalOdStat adAsiaOStat;
    public CommonSurveyDigitalOdStat adDxOStat;
    public CommonSurveyDigitalOdStat adEuroOStat;
    public Object finishNum;
    public SoccerSurveyDigitalAvgStat guestAvgStat;
    public SoccerSurveyDigitalAvgStat hostAvgStat;
    public Object totalNum;
}
