/*
 * Formats team names and win/draw/lose shares for score displays. Both percentage methods choose
 * win, draw or lose by index 0, 1 or 2 and return "0%" for any other index or a failure.
 */
package com.garneto.app1.score.common.utils;

import android.util.Log;

import com.garneto.app1.baselib.utils.StringParser;

public class ScorePercentUtil {

    public static String splitTeamName(String s) {
        try {
            // Names of three or more characters are cut to the first three, and shorter ones come
            // back unchanged. A null name throws inside the try block, so the result is then "".
            int len = s.length();
            if (len == 2) {
                s.charAt(0);
            } else {
                if (len >= 3) {
                    s = s.substring(0, 3);
                }
            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getWinDrawLosePercent(int index, String winN, String drawN, String loseN) {
        try {
            int win = StringParser.parseInt(winN);
            int draw = StringParser.parseInt(drawN);
            int lose = StringParser.parseInt(loseN);

            // Integer division truncates: win 2, draw 1, lose 0 gives 200 / 3 = 66%. A zero total
            // throws ArithmeticException, which is caught, so the result is "0%".
            int temp = win + draw + lose;

            if (index == 0) {
                return (win * 100 / temp) + "%";
            } else if (index == 1) {
                return (draw * 100 / temp) + "%";
            } else if (index == 2) {
                return (lose * 100 / temp) + "%";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0%";
    }

    public static String getWinDrawLosePercent(int index, int win, int drawN, int loseN) {
        try {
            int totalAll = win + drawN + loseN;

            // Guards the division so an all-zero record returns "0%".
            if (totalAll == 0) {
                return "0%";
            }
            if (index == 0) {
                float winPer = win * 1f / totalAll * 100f;
                // The "%.0f" pattern rounds rather than truncates: win 2 of 3 gives 66.67, which
                // formats as "67%".
                String resultPercent = String.format("%.0f", winPer) + "%";

                Log.e("====z", "计算的结果百分比win = " + winPer + "----resultPercent = " + resultPercent);
                return resultPercent;
            } else if (index == 1) {
                float drawPer = drawN * 1f / totalAll * 100f;
                String resultPercent = String.format("%.0f", drawPer) + "%";
                Log.e("====z", "计算的结果百分比draw = " + drawPer + "----resultPercent = " + resultPercent);
                return resultPercent;
            } else if (index == 2) {
                float losePer = loseN * 1f / totalAll * 100f;
                String resultPercent = String.format("%.0f", losePer) + "%";
                Log.e("====z", "计算的结果百分比lose = " + losePer + "----resultPercent = " + resultPercent);
                return resultPercent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0%";
    }


}
