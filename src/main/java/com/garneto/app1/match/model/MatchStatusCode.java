/*
 * Maps detailed live-match status codes, such as halves, pauses, delays and numbered rounds, to
 * Chinese descriptions and back. Each lookup scans values() in declaration order and falls back to
 * INVALID, whose code is -3235 and whose text is empty, when nothing matches.
 */
package com.garneto.app1.match.model;

import android.text.TextUtils;

/**
 * 比赛状态码
 */
public enum MatchStatusCode {

    INVALID(-3235, ""),
    UN_START(0, "未开始"),
    UP_HALF(1, "上半场"),
    DOWN_HALF(2, "下半场"),
    MATCHING(10, "进行中"),
    PAUSE(30, "暂停"),
    CANCEL(40, "取消"),
    DELAY(41, "延期"),
    PUT_OFF(42, "推迟"),
    SHUT_DOWN(43, "中断"),
    FIRST_ROUND(10001, "第一局"),
    SECOND_ROUND(10002, "第二局"),
    THIRD_ROUND(10003, "第三局"),
    FORTH_ROUND(10004, "第四局"),
    FIFTH_ROUND(10005, "第五局");

    public int code;
    public String desc;

    MatchStatusCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Empty or null text returns -3235 at once; otherwise the first constant whose text equals the
     * input wins.
     */
    public static int getCode(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return INVALID.code;
        }
        for (MatchStatusCode code : values()) {
            if (desc.equals(code.desc)) {
                return code.code;
            }
        }
        return INVALID.code;
    }

    /**
     * Unknown codes give the empty string rather than null; for example, 41 gives the DELAY text
     * and 99 gives "".
     */
    public static String getDesc(int code) {
        for (MatchStatusCode status : values()){
            if (status.code==code){
                return status.desc;
            }
        }
        return INVALID.desc;
    }

    public static MatchStatusCode typeOfValue(int code) {
        for (MatchStatusCode type : values()) {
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
