/*
 * Small parsing and display helpers for JSON, localized names, colours and rank labels. Each one
 * falls back to null, a default value, an empty string or a placeholder resource instead of
 * throwing.
 */
package com.garneto.app1.score.common.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.JsonUtils;
import com.garneto.app1.score.R;

import java.lang.reflect.Type;

public class Utils {

    /**
     * Every branch, and the fallthrough, returns true, so every channel id is allowed to switch
     * language.
     */
    private static Boolean canSwitchLanguage(int channelId) {
        if (channelId == 0) {
            return true;
        } else if (channelId == 1) {
            return true;
        } else if (channelId == 4) {
            return true;
        }
        return true;
    }

    /**
     * Null and empty input both return null without calling the parser. Any exception from
     * JsonUtils is swallowed and also yields null.
     */
    public static <T> T getData(String json, Type cls) {
        try {
            if (json == null) {
                json = "";
            }
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JsonUtils.INSTANCE.fromJsonWithType(json, cls);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Type 1 always uses the plain name. Type 3 prefers nameCn, and every other type prefers
     * nameEn, with each falling back to name and then to the R.string.u_e resource. The preferred
     * names are checked after trimming, but name is only checked for emptiness, so a name of
     * spaces is returned as is. defaultId is not read.
     */
    public static String getName(int type, String name, String nameEn, String nameCn, int defaultId, int channelId) {
        if (type == 1) {
            if (name != null && !TextUtils.isEmpty(name)) {
                return name;
            } else {
                return AppUtils.getString2(R.string.u_e);
            }
        } else {
            if (canSwitchLanguage(channelId)) {
                if (type == 3) {
                    if (nameCn != null && !nameCn.trim().isEmpty()) {
                        return nameCn;
                    } else {
                        if (name != null && !TextUtils.isEmpty(name)) {
                            return name;
                        } else {
                            return AppUtils.getString2(R.string.u_e);
                        }
                    }
                } else {
                    if (nameEn != null && !nameEn.trim().isEmpty()) {
                        return nameEn;
                    } else {
                        if (name != null && !TextUtils.isEmpty(name)) {
                            return name;
                        } else {
                            return AppUtils.getString2(R.string.u_e);
                        }
                    }
                }
            } else {
                if (name != null && !TextUtils.isEmpty(name)) {
                    return name;
                } else {
                    return AppUtils.getString2(R.string.u_e);
                }
            }
        }
    }

    public static int getParseColor(String colorStr, int defaultVal) {
        int returnType = defaultVal;
        try {
            if (colorStr != null) {
                int index = colorStr.indexOf('#');
                // A '#' found anywhere counts as present, so only strings without one get a '#'
                // prefixed; for example, "FF0000" becomes "#FF0000". Null input or a string that
                // Color.parseColor rejects leaves defaultVal.
                if (index >= 0) {
                    returnType = Color.parseColor(colorStr);
                } else {
                    returnType = Color.parseColor("#" + colorStr);
                }
            }
        } catch (Exception e) {

        }

        return returnType;
    }

    public static String getDefaultStr(String data) {
        // The literal text "null", in any letter case, is treated the same as a missing value.
        return (data == null || "null".equalsIgnoreCase(data)) ? "" : data;
    }

    public static String getRankStr(String rankKey, String rankVal, String rankUnit) {

        String rankKeyTmp = getDefaultStr(rankKey);
        String rankValTmp = getDefaultStr(rankVal).trim();
        String rankUnitTmp = getDefaultStr(rankUnit);
        // An empty or whitespace-only value gives "". When both key and unit are empty, a fixed
        // bracketed label wraps the value; otherwise the R.string.u_s resource formats key, value
        // and unit, and empty strings stand in for missing parts.
        if (!TextUtils.isEmpty(rankValTmp)) {
            if (TextUtils.isEmpty(rankKeyTmp) && TextUtils.isEmpty(rankUnitTmp)) {
                return String.format("【排名 %s】", rankValTmp);
            }
            return AppUtils.getContext().getString(R.string.u_s, rankKeyTmp, rankValTmp, rankUnitTmp);
        }
        return "";
    }

}
