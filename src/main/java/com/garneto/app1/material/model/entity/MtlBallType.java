/*
 * Groups constants under nested interfaces; every field declared in an interface is implicitly
 * public, static and final. Some groups encode values as ints and others as String codes, so
 * checks must use == for the former and equals for the latter. MatchState and StatusType use
 * different types and numbering. Several String groups take their values from StringChartEncrypt
 * rather than from literals.
 */
package com.garneto.app1.material.model.entity;

import com.garneto.app1.common.api.encrypt.StringChartEncrypt;

public interface MtlBallType {

    public interface CommunityType {
        public static final int attention = 1;
        public static final int hot = 0;
    }

    public interface HeadType {
        /**
         * Each label includes a trailing space, which appears in any text built from it.
         */
        public static final String BIG = "大 ";
        public static final String DRAW = "平 ";
        public static final String GEUST = "客 ";
        public static final String HOST = "主 ";
        public static final String LOSE = "负 ";
        public static final String SMALL = "小 ";
        public static final String WIN = "胜 ";
    }

    public interface InfoRefreshDataState {
        public static final int no_net = 3;
        public static final int normal_data = 2;
        public static final int now_no_data = 1;
    }

    public interface InsType {
        public static final int CONTENT = 2;
        public static final int TITLE = 1;
    }

    public interface LeftStateType {
        public static final int ready_buy = 1;
        public static final int ready_not_buy = 2;
    }

    public interface MatchState {
        /**
         * These codes are Strings, so a check must use equals against values such as "1", not an
         * int comparison.
         */
        public static final String BLACK = "3";
        public static final String BLACK_HALF = "4";
        public static final String CANCEL = "6";
        public static final String NO_START = "0";
        public static final String RED = "1";
        public static final String RED_HALF = "2";
        public static final String RUN = "5";
    }

    public interface NumCount {
        /**
         * Each minimum here is below its maximum: title 10 is below 15, and content 30 is below
         * 1000.
         */
        public static final int MAX_TEXT = 5000;
        public static final int MTL_CONT_MAX_NUM = 1000;
        public static final int MTL_CONT_MIN_NUM = 30;
        public static final int MTL_DELAY_TIME = 3000;
        public static final int MTL_HANDLER_TIME = 200;
        public static final int MTL_HANDLER_TIME_LONG = 500;
        public static final int MTL_HANDLER_TIME_SHORT = 300;
        public static final int MTL_TITLE_MAX_NUM = 15;
        public static final int MTL_TITLE_MIN_NUM = 10;
        public static final int MULTI_CLICK_TIMES = 3;
        public static final int RED_NUM_SHOW = 2;
    }

    public interface PlayType {
        /**
         * Play types are String codes "1" to "3", unlike the int groups, so they are compared with
         * equals.
         */
        public static final String DXQ = "3";
        public static final String OP = "2";
        public static final String YP = "1";
    }

    public interface PreResultType {
        /**
         * These take the values of StringChartEncrypt fields rather than literals.
         */
        public static final String DRAW = StringChartEncrypt.BTTING_ITEM_DRAW;
        public static final String LOSE = StringChartEncrypt.BTTING_ITEM_LOSE;
        public static final String WIN = StringChartEncrypt.BTTING_ITEM_WIN;
    }

    public interface PublishSuccessMtl {
        public static final String MTL_ACTIVITY_HASHCODE = "MTL_ACTIVITY_HASHCODE";
        public static final String MTL_ID = "MTL_ID";
        public static final String MTL_OPEN_VIDEO = "MTL_OPEN_VIDEO";
    }

    public interface ResultType {
        public static final String RUN = "走";
    }

    public interface RightStateType {
        public static final int person_look__price_free = 1;
        public static final int price_free = 3;
        public static final int ready_return_back = 2;
    }

    public interface StatusType {
        /**
         * Unlike the String codes in MatchState, these are ints from 1 to 4, so a MatchState code
         * cannot be compared with them directly.
         */
        public static final int CANCEL = 4;
        public static final int FINISH = 3;
        public static final int GOING = 2;
        public static final int NO_START = 1;
    }

    public interface TabEnableType {
        /**
         * getDxq() is a method call, so DXQ is not a compile-time constant. It is set when
         * TabEnableType is initialised and cannot serve as a switch case label, unlike a literal.
         */
        public static final String DXQ = StringChartEncrypt.getDxq();
        public static final String SPF = StringChartEncrypt.sh_p_fu;
        public static final String YP = StringChartEncrypt.rang_q;
    }

    public interface UserType {
        public static final int MTDK = 0;
        public static final int ZSWJ = 2;
        public static final int ZYJB = 1;
        public static final int ZYQY = 3;
    }
}
