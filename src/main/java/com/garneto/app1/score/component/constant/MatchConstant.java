/*
 * Integer codes for data-library list types and for sport types.
 */
package com.garneto.app1.score.component.constant;

public class MatchConstant {
    /**
     * 资料库相关
     */
    public static final int TYPE_BEST_TEAM = 1;//最佳球队类型
    public static final int TYPE_BEST_PLAYER = 2;//最佳球员类型
    public static final int TYPE_MATCH_FINISH = 3;//已结束类型传参

    /**
     * Sport codes 1 and 2 are the same ids that SettingProviderImpl treats as football and
     * basketball.
     */
    public static final int TYPE_SPORT_FOOTBALL = 1;
    public static final int TYPE_SPORT_BASKETBALL = 2;

    public static final String ZI_LIAO_KU_FOOTBALL_MATCH_NAME = "ZI_LIAO_KU_FOOTBALL_MATCH_NAME";
}
