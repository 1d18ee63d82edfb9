/*
 * Converts per-sport push-notification toggles kept in SpUtil to and from SettingData, whose event
 * type picks a toggle and whose isSelect of 1 or 0 gives its state. Base, basketball and tennis
 * each have three toggles under types 2, 3 and 8, and football has seven under types 1 to 7. Each
 * group has a builder that reads stored booleans into a map, a save method that writes them from a
 * list and records an enabled-count summary, and an apply method that feeds a map's values to
 * save. The three-toggle groups also have counters and default to true; football defaults to
 * false.
 */
package com.garneto.app1.utils;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.garneto.app1.baselib.data.SettingData;
import com.garneto.app1.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class ScoreSettingHelper {

    /**
     * Reads the same three keys and defaults as buildBaseSettingsMap, so the result (0 to 3)
     * equals the number of that map's entries with isSelect 1.
     */
    public static int countEnabledBaseSettings() {
        int count = 0;
        if (SpUtil.getBoolean("base_t_attPushStarting_Base", true)) {
            count++;
        }
        if (SpUtil.getBoolean("base_t_attPushFinish_Base", true)) {
            count++;
        }
        if (SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_Base", true)) {
            count++;
        }
        return count;
    }

    public static SimpleArrayMap<String, SettingData> buildBaseSettingsMap() {
        SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>(3);
        // Event types 2, 3 and 8 must match the ones saveBaseSettings maps back to these keys.
        // Otherwise a round trip through applyBaseSettings writes to the wrong toggle or drops the
        // entry.
        settings.put("base_t_attPushStarting_Base", new SettingData(2, SpUtil.getBoolean("base_t_attPushStarting_Base", true) ? 1 : 0));
        settings.put("base_t_attPushFinish_Base", new SettingData(3, SpUtil.getBoolean("base_t_attPushFinish_Base", true) ? 1 : 0));
        settings.put("TENNIS_MATCH_PAN_SCORE_Base", new SettingData(8, SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_Base", true) ? 1 : 0));
        return settings;
    }

    public static int countEnabledBasketballSettings() {
        int count = 0;
        if (SpUtil.getBoolean("b_attPushStarting_basket", true)) {
            count++;
        }
        if (SpUtil.getBoolean("b_attPushFinish_basket", true)) {
            count++;
        }
        if (SpUtil.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true)) {
            count++;
        }
        return count;
    }

    public static SimpleArrayMap<String, SettingData> buildBasketballSettingsMap() {
        SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>(3);
        settings.put("b_attPushStarting_basket", new SettingData(2, SpUtil.getBoolean("b_attPushStarting_basket", true) ? 1 : 0));
        settings.put("b_attPushFinish_basket", new SettingData(3, SpUtil.getBoolean("b_attPushFinish_basket", true) ? 1 : 0));
        settings.put("BASKETBALL_MATCH_CHAPTER_HINT_basket", new SettingData(8, SpUtil.getBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true) ? 1 : 0));
        return settings;
    }

    public static SimpleArrayMap<String, SettingData> buildFootballSettingsMap() {
        // Football toggles default to false, so on first use every entry has isSelect 0. Types 1
        // to 7 match the branches in saveFootballSettings.
        SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>(7);
        settings.put("f_attPushLiveup", new SettingData(1, SpUtil.getBoolean("f_attPushLiveup", false) ? 1 : 0));
        settings.put("f_attPushStart", new SettingData(2, SpUtil.getBoolean("f_attPushStart", false) ? 1 : 0));
        settings.put("f_attPushFinish", new SettingData(3, SpUtil.getBoolean("f_attPushFinish", false) ? 1 : 0));
        settings.put("f_attPushScore", new SettingData(4, SpUtil.getBoolean("f_attPushScore", false) ? 1 : 0));
        settings.put("f_attPushRedcard", new SettingData(5, SpUtil.getBoolean("f_attPushRedcard", false) ? 1 : 0));
        settings.put("f_attPushYellowcard", new SettingData(6, SpUtil.getBoolean("f_attPushYellowcard", false) ? 1 : 0));
        settings.put("f_attPushJiaoQiu", new SettingData(7, SpUtil.getBoolean("f_attPushJiaoQiu", false) ? 1 : 0));
        return settings;
    }

    /**
     * Tennis counterpart of countEnabledBaseSettings, reading the same keys and default true as
     * buildTennisSettingsMap.
     */
    public static int countEnabledTennisSettings() {
        int count = 0;
        if (SpUtil.getBoolean("t_attPushStarting_tenis", true)) {
            count++;
        }
        if (SpUtil.getBoolean("t_attPushFinish_tenis", true)) {
            count++;
        }
        if (SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true)) {
            count++;
        }
        return count;
    }

    public static SimpleArrayMap<String, SettingData> buildTennisSettingsMap() {
        SimpleArrayMap<String, SettingData> settings = new SimpleArrayMap<>(3);
        settings.put("t_attPushStarting_tenis", new SettingData(2, SpUtil.getBoolean("t_attPushStarting_tenis", true) ? 1 : 0));
        settings.put("t_attPushFinish_tenis", new SettingData(3, SpUtil.getBoolean("t_attPushFinish_tenis", true) ? 1 : 0));
        settings.put("TENNIS_MATCH_PAN_SCORE_tenis", new SettingData(8, SpUtil.getBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true) ? 1 : 0));
        return settings;
    }

    /**
     * Writes each entry's isSelect as a boolean under the key chosen by its event type, then
     * stores count/3 under base_t_attPushSwitchNum_Base. An empty list resets all three toggles to
     * true and, with count still 0, stores 0/3. E.g. entries (2,1), (3,0), (8,1) set the starting
     * key true, the finish key false and TENNIS_MATCH_PAN_SCORE_Base true, and store 2/3.
     */
    public static void saveBaseSettings(List<SettingData> settings) {
        int count = 0;
        if (settings.size() == 0) {
            SpUtil.putBoolean("base_t_attPushStarting_Base", true);
            SpUtil.putBoolean("base_t_attPushFinish_Base", true);
            SpUtil.putBoolean("TENNIS_MATCH_PAN_SCORE_Base", true);
        } else {
            for (SettingData setting : settings) {
                int type = setting.getEventType();
                int status = setting.getIsSelect();
                // The count includes every selected entry, whatever its type, and counts a type
                // again each time it repeats.
                if (status == 1) {
                    count ++;
                }
                String key = null;
                if (type == 2) {
                    key = "base_t_attPushStarting_Base";
                } else if (type == 3) {
                    key = "base_t_attPushFinish_Base";
                } else if (type == 8) {
                    key = "TENNIS_MATCH_PAN_SCORE_Base";
                }

                // An unmatched type leaves key null, which TextUtils.isEmpty treats as empty, so
                // such an entry changes no toggle.
                if (!TextUtils.isEmpty(key)) {
                    SpUtil.putBoolean(key, status == 1);
                }
            }
        }
        SpUtil.putString("base_t_attPushSwitchNum_Base", count + "/3");

    }

    /**
     * Same steps as saveBaseSettings for the basketball keys: types 2, 3 and 8, a reset to true on
     * an empty list, and a count/3 summary under b_attPushSwitchNum_basket.
     */
    public static void saveBasketballSettings(List<SettingData> settings) {
        int count = 0;
        if (settings.size() == 0) {
            SpUtil.putBoolean("b_attPushStarting_basket", true);
            SpUtil.putBoolean("b_attPushFinish_basket", true);
            SpUtil.putBoolean("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
        } else {
            for (SettingData setting : settings) {
                int type = setting.getEventType();
                int status = setting.getIsSelect();
                if (status == 1) {
                    count ++;
                }
                String key = null;
                if (type == 2) {
                    key = "b_attPushStarting_basket";
                } else if (type == 3) {
                    key = "b_attPushFinish_basket";
                } else if (type == 8) {
                    key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
                }

                if (!TextUtils.isEmpty(key)) {
                    SpUtil.putBoolean(key, status == 1);
                }
            }
        }
        SpUtil.putString("b_attPushSwitchNum_basket", count + "/3");

    }

    /**
     * Seven-toggle variant: types 1 to 7 each map to one key, an empty list resets all of them to
     * false, and the summary is count/7 under f_attPushSwitchNum. E.g. entries (1,1), (4,1), (9,1)
     * set f_attPushLiveup and f_attPushScore true and store 3/7, because type 9 is counted but
     * stored under no key.
     */
    public static void saveFootballSettings(List<SettingData> settings) {
        int count = 0;
        if (settings.size() == 0) {
            SpUtil.putBoolean("f_attPushLiveup", false);
            SpUtil.putBoolean("f_attPushStart", false);
            SpUtil.putBoolean("f_attPushFinish", false);
            SpUtil.putBoolean("f_attPushScore", false);
            SpUtil.putBoolean("f_attPushRedcard", false);
            SpUtil.putBoolean("f_attPushYellowcard", false);
            SpUtil.putBoolean("f_attPushJiaoQiu", false);
        } else {
            for (SettingData setting : settings) {
                int type = setting.getEventType();
                int status = setting.getIsSelect();
                if (status == 1) {
                    count ++;
                }
                String key = null;
                if (type == 1) {
                    key = "f_attPushLiveup";
                } else if (type == 2) {
                    key = "f_attPushStart";
                } else if (type == 3) {
                    key = "f_attPushFinish";
                } else if (type == 4) {
                    key = "f_attPushScore";
                } else if (type == 5) {
                    key = "f_attPushRedcard";
                } else if (type == 6) {
                    key = "f_attPushYellowcard";
                } else if (type == 7) {
                    key = "f_attPushJiaoQiu";
                }

                if (!TextUtils.isEmpty(key)) {
                    SpUtil.putBoolean(key, status == 1);
                }
            }
        }
        SpUtil.putString("f_attPushSwitchNum", count + "/7");

    }

    /**
     * Tennis variant of saveBaseSettings, using the _tenis keys and the summary key
     * t_attPushSwitchNum_tenis.
     */
    public static void saveTennisSettings(List<SettingData> settings) {
        int count = 0;
        if (settings.size() == 0) {
            SpUtil.putBoolean("t_attPushStarting_tenis", true);
            SpUtil.putBoolean("t_attPushFinish_tenis", true);
            SpUtil.putBoolean("TENNIS_MATCH_PAN_SCORE_tenis", true);
        } else {
            for (SettingData setting : settings) {
                int type = setting.getEventType();
                int status = setting.getIsSelect();
                if (status == 1) {
                    count ++;
                }
                String key = null;
                if (type == 2) {
                    key = "t_attPushStarting_tenis";
                } else if (type == 3) {
                    key = "t_attPushFinish_tenis";
                } else if (type == 8) {
                    key = "TENNIS_MATCH_PAN_SCORE_tenis";
                }

                if (!TextUtils.isEmpty(key)) {
                    SpUtil.putBoolean(key, status == 1);
                }
            }
        }
        SpUtil.putString("t_attPushSwitchNum_tenis", count + "/3");

    }

    /**
     * Only the map's values are used; each entry's own event type, not its map key, decides which
     * toggle is written. An empty map skips saveBaseSettings, so it neither resets the toggles nor
     * rewrites the summary.
     */
    public static void applyBaseSettings(SimpleArrayMap<String, SettingData> settingsMap) {
        int size = settingsMap.size();
        List<SettingData> settings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            String key = settingsMap.keyAt(i);
            // Looking up keyAt(i) returns the value at index i, since SimpleArrayMap keys are
            // unique.
            SettingData data = settingsMap.get(key);
            settings.add(data);
        }
        if (settings.size() > 0) {
            saveBaseSettings(settings);
        }
    }

    /**
     * Same flattening as applyBaseSettings, passed to saveBasketballSettings; an empty map writes
     * nothing.
     */
    public static void applyBasketballSettings(SimpleArrayMap<String, SettingData> settingsMap) {
        int size = settingsMap.size();
        List<SettingData> settings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            String key = settingsMap.keyAt(i);
            SettingData data = settingsMap.get(key);
            settings.add(data);
        }
        if (settings.size() > 0) {
            saveBasketballSettings(settings);
        }
    }

    /**
     * Same flattening as applyBaseSettings, passed to saveFootballSettings; an empty map writes
     * nothing.
     */
    public static void applyFootballSettings(SimpleArrayMap<String, SettingData> settingsMap) {
        int size = settingsMap.size();
        List<SettingData> settings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            String key = settingsMap.keyAt(i);
            SettingData data = settingsMap.get(key);
            settings.add(data);
        }
        if (settings.size() > 0) {
            saveFootballSettings(settings);
        }
    }

    /**
     * Same flattening as applyBaseSettings, passed to saveTennisSettings; an empty map writes
     * nothing.
     */
    public static void applyTennisSettings(SimpleArrayMap<String, SettingData> settingsMap) {
        int size = settingsMap.size();
        List<SettingData> settings = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            String key = settingsMap.keyAt(i);
            SettingData data = settingsMap.get(key);
            settings.add(data);
        }
        if (settings.size() > 0) {
            saveTennisSettings(settings);
        }
    }
}
