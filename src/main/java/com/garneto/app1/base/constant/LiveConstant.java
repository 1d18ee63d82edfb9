/*
 * Holds display strings for the live room. Each is built by joining fixed Chinese text with
 * fragments from StringChartEncrypt, which are read once when the class initializes. Most fields
 * are public and not final, so other code can replace them. The BT_ constants copy their source
 * fields at initialization and do not follow later changes to those fields.
 */
package com.garneto.app1.base.constant;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

public class LiveConstant {
    public static String promoText = "\"看高清英超，上示例直播,\" +\n" +
            " \"最全高清赛事，就上范例直播,\" +\n" +
            "\"免费高清赛事，专家推单分析,\" +\n" +
            " \"看英超，分" + StringChartEncrypt.hb + "，撩主播\"";
    public static String encryptedText = StringChartEncrypt.string_encrypt3;
    public static String ballText = StringChartEncrypt.hb + "球钻";
    public static final String joinText = "大家快去领" + StringChartEncrypt.hb + "啊！";
    public static String singleDoubleText = StringChartEncrypt.single_double;
    public static String cashRewardText = "看球领现金," + StringChartEncrypt.tx + "秒到账";
    /**
     * jcText and jcPlainText hold the same fragment.
     */
    public static String jcText = StringChartEncrypt.jc;
    public static String successText = "成功" + StringChartEncrypt.jc;
    public static String joinedText = "参与" + StringChartEncrypt.jc;
    public static String stopText = "停止" + StringChartEncrypt.jc;
    public static String jcPlainText = StringChartEncrypt.jc;
    public static String alreadyText = "已" + StringChartEncrypt.js;
    public static final String ballSuffixText = StringChartEncrypt.hb + "球钻";

    /** Texts of the betting panel: a bet placed, the count of bettors, a settled round, a closed one. */
    public static final String BT_COMMIT_SUCCESS = successText;
    public static final String BT_PARTICIPANT_PREFIX = joinedText;
    public static final String BT_STATUS_FINISHED = alreadyText;
    public static final String BT_STATUS_OTHER = stopText;
}
