/*
 * Holds in-memory state for the match home screen as a lazily created singleton. That state covers
 * football and basketball filter configs, each paired with the time it was stored, plus a preload
 * id, a click flag and the current sport, status and date selection. The selected score tab is
 * kept separately in SpUtil under a single key. setSocreCurrPage writes a code there, and
 * getSocreCurrPage reads it back and maps it to another code.
 */
package com.garneto.app1.score.ui.match.manager;

import com.garneto.app1.baselib.data.match.MatchFilterConfig;
import com.garneto.app1.baselib.utils.TimeUtils;
import com.garneto.app1.common.utils.SpUtil;

public class MatchHomeDataManager {
    private static volatile MatchHomeDataManager instance;

    private MatchFilterConfig footAllFilterConfig;
    private long footAllLastUpdateTime;
    private MatchFilterConfig basketAllFilterConfig;
    private long basketAllLastUpdateTime;
    private int preloadId = 0;

    /**
     * The config and its time are always set together, and nothing in this class compares or
     * checks the time.
     */
    public void setBasketAllFilterConfig(MatchFilterConfig basketAllFilterConfig, long lastUpdateTime) {
        this.basketAllFilterConfig = basketAllFilterConfig;
        this.basketAllLastUpdateTime = lastUpdateTime;
    }

    public void setFootAllFilterConfig(MatchFilterConfig footAllFilterConfig, long lastUpdateTime) {
        this.footAllFilterConfig = footAllFilterConfig;
        this.footAllLastUpdateTime = lastUpdateTime;
    }

    public MatchFilterConfig getBasketAllFilterConfig() {
        return basketAllFilterConfig;
    }

    public long getBasketAllLastUpdateTime() {
        return basketAllLastUpdateTime;
    }

    public MatchFilterConfig getFootAllFilterConfig() {
        return footAllFilterConfig;
    }

    public long getFootAllLastUpdateTime() {
        return footAllLastUpdateTime;
    }

    public int getPreloadId() {
        return preloadId;
    }

    public void setPreloadId(int preloadId) {
        this.preloadId = preloadId;
    }

    private boolean isClickScore = false;

    public boolean isClickScore() {
        return isClickScore;
    }

    public void setClickScore(boolean clickScore) {
        isClickScore = clickScore;
    }

    public static MatchHomeDataManager getInstance() {
        if (instance == null) {
            synchronized (MatchHomeDataManager.class) {
                if (instance == null) {
                    instance = new MatchHomeDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * This object is created in the constructor, so the getters never see null. getCurrMatchBean
     * returns the live object, so changes a caller makes to it are visible here.
     */
    private CurrMatchBean currMatchBean;

    /**
     * The selection starts with sportType 1, sportStatus 0 and today's date from TimeUtils, and
     * only setMatchDate changes the date afterwards.
     */
    private MatchHomeDataManager() {
        currMatchBean = new CurrMatchBean();
        currMatchBean.sportType = 1;
        currMatchBean.sportStatus = 0;
        currMatchBean.matchDate = TimeUtils.getTodayDate();
    }

    public int getSportType() {
        return currMatchBean.sportType;
    }

    public void setSportType(int sportType) {
        currMatchBean.sportType = sportType;
    }

    public CurrMatchBean getCurrMatchBean() {
        return currMatchBean;
    }

    public void setSportStatus(int sportStatus) {
        currMatchBean.sportStatus = sportStatus;
    }

    public int getSportStatus() {
        return currMatchBean.sportStatus;
    }

    public void setMatchDate(String matchDate) {
        currMatchBean.matchDate = matchDate;
    }

    /**
     * The football, esports and basketball labels store 0, 1 and 2. Any other label, including
     * null, stores -1.
     */
    public static void setSocreCurrPage(String selectType) {
        if ("足球".equals(selectType)) {
            SpUtil.putInt("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        } else if ("电竞".equals(selectType)) {
            SpUtil.putInt("KEY_MAIN_SCORE_TBA_SELECTED", 1);
        } else if ("篮球".equals(selectType)) {
            SpUtil.putInt("KEY_MAIN_SCORE_TBA_SELECTED", 2);
        } else {
            SpUtil.putInt("KEY_MAIN_SCORE_TBA_SELECTED", -1);
        }
    }

    /**
     * Maps the stored code: 0 becomes 1, 1 becomes -2 and 2 stays 2, while -1 or any other value
     * is returned unchanged. With nothing stored, the default 0 yields 1. After
     * setSocreCurrPage("电竞") this returns -2.
     */
    public int getSocreCurrPage() { //0 足球 1 电竞 2篮球
        int result = SpUtil.getInt("KEY_MAIN_SCORE_TBA_SELECTED", 0);
        if (result == 0) result = 1;
        else if (result == 1) result = -2;
        else if (result == 2) result = 2;
        return result;
    }
}
