/*
 * Maps a match's overall state between an integer code and a Chinese description. INVALID, with
 * code 0 and empty text, is returned whenever a lookup finds no match.
 */
package com.garneto.app1.match.model;

import android.text.TextUtils;

/**
 * 比赛状态
 * <p>
 * 1：未开始
 * 2：进行中
 * 3：已结束
 * 4：已取消
 */
public enum MatchStatus {

    INVALID(0, ""),

    UN_START(1, "未开始"),

    MATCHING(2, "进行中"),

    FINISH(3, "已结束"),

    CANCEL(4, "已取消");

    public int code;
    public String desc;

    MatchStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Looks up by exact description text; empty or null input, or text that no constant carries,
     * yields 0, the INVALID code.
     */
    public static int getCode(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return INVALID.code;
        }
        for (MatchStatus code : values()) {
            if (desc.equals(code.desc)) {
                return code.code;
            }
        }
        return INVALID.code;
    }

    /**
     * Scans values() in order; an unknown code such as 5 gives INVALID rather than null.
     */
    public static MatchStatus typeOfValue(int code) {
        for (MatchStatus type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return INVALID;
    }

    @Override
    public String toString() {
        return "MatchStatusCode{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                '}';
    }
}
