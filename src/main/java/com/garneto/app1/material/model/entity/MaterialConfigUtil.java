package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;
import com.garneto.app1.information.R;

/**
 * Display names of play types and icons of result codes, with the codes CommonFilterView uses for
 * play types ("1" handicap, "2" 1X2, "3" over/under, "4" two-match parlay, "5" lottery) and
 * MtlBallType.MatchState for results.
 */
public class MaterialConfigUtil {

    /**
     * Icon of a result code: red for a win or half win, black for a loss or half loss, the push
     * icon for a push. Any other code, "0" (undecided) and "6" (cancelled) included, gives 0.
     */
    public static int getProphecyResultIcon(String prophecyResult) {
        if (MtlBallType.MatchState.RED.equals(prophecyResult) || MtlBallType.MatchState.RED_HALF.equals(prophecyResult)) {
            return R.drawable.e_d5;
        } else if (MtlBallType.MatchState.BLACK.equals(prophecyResult) || MtlBallType.MatchState.BLACK_HALF.equals(prophecyResult)) {
            return R.drawable.e_dv;
        } else if (MtlBallType.MatchState.RUN.equals(prophecyResult)) {
            return R.drawable.k_mb;
        }
        return 0;
    }

    /**
     * Football play type name; an unknown code gives "".
     */
    public static String getPlayTypeStr(String playType) {
        if ("1".equals(playType)) {
            return StringChartEncrypt.rang_q;
        } else if ("3".equals(playType)) {
            return StringChartEncrypt.da_x;
        }
        return getCommonPlayTypeStr(playType);
    }

    /**
     * Basketball play type name; an unknown code gives "".
     */
    public static String getBasketballPlayTypeStr(String playType) {
        if ("1".equals(playType)) {
            return StringChartEncrypt.rang_f;
        } else if ("3".equals(playType)) {
            return "总分";
        }
        return getCommonPlayTypeStr(playType);
    }

    private static String getCommonPlayTypeStr(String playType) {
        if ("2".equals(playType)) {
            return StringChartEncrypt.o_z;
        } else if ("4".equals(playType)) {
            return StringChartEncrypt.chuan_2_1;
        } else if ("5".equals(playType)) {
            return StringChartEncrypt.getJCai();
        }
        return "";
    }
}
