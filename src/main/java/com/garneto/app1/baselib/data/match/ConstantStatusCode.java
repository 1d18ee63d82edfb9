package com.garneto.app1.baselib.data.match;

/**
 * Match states. A match's status is 1 not started, 2 in play, 3 finished, 4 called off. Its
 * status code names the period: 0 before kick-off; football 1 first half, 2 half time, 3 second
 * half, 4 extra time, 5 penalties; basketball 11 to 14 the quarters, 15 overtime, 16 and 17 the
 * halves of a game played in halves; tennis 21 to 25 the sets; baseball 31 to 39 the innings,
 * 40 extra innings; 100 finished, 101 postponed, 102 interrupted, 103 cancelled, 104 undecided.
 */
public class ConstantStatusCode {

    public static final int STATUS_NOT_STARTED = 1;
    public static final int STATUS_GOING = 2;
    public static final int STATUS_FINISHED = 3;
    public static final int STATUS_CALLED_OFF = 4;

    public static final int NOT_STARTED = 0;
    public static final int FOOTBALL_FIRST_HALF = 1;
    public static final int FOOTBALL_HALF_TIME = 2;
    public static final int FOOTBALL_SECOND_HALF = 3;
    public static final int FOOTBALL_OVERTIME = 4;
    public static final int FOOTBALL_PENALTIES = 5;
    public static final int BASKETBALL_FIRST_QUARTER = 11;
    public static final int BASKETBALL_OVERTIME = 15;
    public static final int BASKETBALL_FIRST_HALF = 16;
    public static final int BASKETBALL_SECOND_HALF = 17;
    public static final int TENNIS_FIRST_SET = 21;
    public static final int BASEBALL_FIRST_INNING = 31;
    public static final int BASEBALL_EXTRA_INNINGS = 40;
    public static final int FINISHED = 100;
    public static final int POSTPONED = 101;
    public static final int INTERRUPTED = 102;
    public static final int CANCELLED = 103;
    public static final int UNDECIDED = 104;

    private static final String[] NUMBERS = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String getBallNameBySportType(int sportType) {
        switch (sportType) {
            case 1:
                return "足球";
            case 2:
                return "篮球";
            case 3:
                return "棒球";
            case 5:
                return "网球";
            default:
                return "";
        }
    }

    /**
     * The status code of the first period of the sport.
     */
    public static int getFirstPeriodStatus(int sportType) {
        switch (sportType) {
            case 2:
                return BASKETBALL_FIRST_QUARTER;
            case 3:
                return BASEBALL_FIRST_INNING;
            case 5:
                return TENNIS_FIRST_SET;
            default:
                return FOOTBALL_FIRST_HALF;
        }
    }

    /**
     * The status that a status code belongs to.
     */
    public static int getMatchStatus(int statusCode) {
        if (statusCode == NOT_STARTED) {
            return STATUS_NOT_STARTED;
        }
        if (statusCode == FINISHED) {
            return STATUS_FINISHED;
        }
        return statusCode > FINISHED ? STATUS_CALLED_OFF : STATUS_GOING;
    }

    public static boolean isUnComing(int statusCode) {
        return statusCode == NOT_STARTED;
    }

    public static boolean isGoing(int statusCode) {
        return getMatchStatus(statusCode) == STATUS_GOING;
    }

    public static boolean isFinished(int statusCode) {
        return statusCode == FINISHED;
    }

    public static boolean isFinish(int status, int statusCode) {
        return status == STATUS_FINISHED || isFinished(statusCode);
    }

    public static boolean isOverTime(int sportType, int statusCode) {
        return sportType == 2 ? statusCode == BASKETBALL_OVERTIME : statusCode == FOOTBALL_OVERTIME;
    }

    public static boolean isPenalties(int statusCode) {
        return statusCode == FOOTBALL_PENALTIES;
    }

    /**
     * Whether a basketball game is played in two halves rather than four quarters.
     */
    public static boolean isHalfPlayType(int statusCode) {
        return statusCode == BASKETBALL_FIRST_HALF || statusCode == BASKETBALL_SECOND_HALF;
    }

    private static String periodName(int statusCode) {
        if (statusCode >= FOOTBALL_FIRST_HALF && statusCode <= FOOTBALL_PENALTIES) {
            return new String[]{"上半场", "中场", "下半场", "加时", "点球"}[statusCode - FOOTBALL_FIRST_HALF];
        }
        if (statusCode >= BASKETBALL_FIRST_QUARTER && statusCode < BASKETBALL_OVERTIME) {
            return "第" + NUMBERS[statusCode - BASKETBALL_FIRST_QUARTER] + "节";
        }
        if (statusCode == BASKETBALL_OVERTIME) {
            return "加时";
        }
        if (statusCode == BASKETBALL_FIRST_HALF || statusCode == BASKETBALL_SECOND_HALF) {
            return statusCode == BASKETBALL_FIRST_HALF ? "上半场" : "下半场";
        }
        if (statusCode >= TENNIS_FIRST_SET && statusCode < TENNIS_FIRST_SET + 5) {
            return "第" + NUMBERS[statusCode - TENNIS_FIRST_SET] + "盘";
        }
        if (statusCode >= BASEBALL_FIRST_INNING && statusCode < BASEBALL_EXTRA_INNINGS) {
            return "第" + NUMBERS[statusCode - BASEBALL_FIRST_INNING] + "局";
        }
        if (statusCode == BASEBALL_EXTRA_INNINGS) {
            return "加局";
        }
        return "进行中";
    }

    /**
     * The state shown for a match: "未开始", the period in play (a football half with its
     * minute, such as "上半场 23'"), "完场", or why it was called off.
     */
    public static String getSCString(Long matchTime, int status, int statusCode, int playedSeconds, int sportType) {
        if (status == STATUS_NOT_STARTED || statusCode == NOT_STARTED) {
            return "未开始";
        }
        if (isFinish(status, statusCode)) {
            return "完场";
        }
        switch (statusCode) {
            case POSTPONED:
                return "推迟";
            case INTERRUPTED:
                return "中断";
            case CANCELLED:
                return "取消";
            case UNDECIDED:
                return "待定";
            default:
                break;
        }
        String period = periodName(statusCode);
        boolean runningHalf = sportType == 1 && (statusCode == FOOTBALL_FIRST_HALF || statusCode == FOOTBALL_SECOND_HALF);
        return runningHalf && playedSeconds > 0 ? period + " " + (playedSeconds / 60 + 1) + "'" : period;
    }

    /**
     * Video plays only for a match in play: not before it, after it, or once it is called off.
     */
    public static boolean isCanPlayVideo(String statusText) {
        if (statusText == null || statusText.isEmpty()) {
            return false;
        }
        for (String idle : new String[]{"未开始", "完场", "推迟", "中断", "取消", "待定"}) {
            if (idle.equals(statusText)) {
                return false;
            }
        }
        return true;
    }
}
