/*
 * Holds host and guest goal figures, with each team's six-part breakdown kept in a nested
 * GoalDistribute. The outer class exposes only getters, so its values come from whatever fills the
 * fields directly, and GoalDistribute adds a cached maximum and a string-array view of its six
 * parts.
 */
package com.garneto.app1.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

public class GoalDistributeResult implements Serializable {

    /**
     * 客队进球分布
     */
    private GoalDistribute guestTeamGoalDistribute;
    /**
     * 客队名称
     */
    private String guestTeamName;
    /**
     * 客队进球数
     */
    private String guestTeamTotalGoal;
    /**
     * 主队进球分布
     */
    private GoalDistribute hostTeamGoalDistribute;
    /**
     * 主队名称
     */
    private String hostTeamName;
    /**
     * 主队进球数
     */
    private String hostTeamTotalGoal;
    /**
     * 进球最多的阶段
     */
    private List<Integer> mostGoalPeriods;


    public GoalDistribute getGuestTeamGoalDistribute() {
        return guestTeamGoalDistribute;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamTotalGoal() {
        return guestTeamTotalGoal;
    }

    public GoalDistribute getHostTeamGoalDistribute() {
        return hostTeamGoalDistribute;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamTotalGoal() {
        return hostTeamTotalGoal;
    }

    /**
     * Returns the mostGoalPeriods field; the getter name is singular but the value is the whole
     * list, null if absent.
     */
    public List<Integer> getMostGoalPeriod() {
        return mostGoalPeriods;
    }

    public static class GoalDistribute implements Serializable {

        private String maxPart = null;
        private int part1;
        private int part2;
        private int part3;
        private int part4;
        private int part5;
        private int part6;

        /**
         * Computed on the first call and cached in maxPart, which is never reset afterwards. The
         * running maximum starts at 0, so only a positive part can win: parts 2,0,5,1,0,3 give
         * "5", while all zeros give "".
         */
        public String getMaxPart() {
            if (null == maxPart) {
                int max = 0;
                int[] parts = new int[]{part1, part2, part3, part4, part5, part6};
                for (int j = 0; j < 6; j++) {
                    max = Math.max(max, parts[j]);
                }

                if (max > 0) {
                    maxPart = String.valueOf(max);
                } else {
                    maxPart = "";
                }
            }
            return maxPart;
        }

        public int getPart1() {
            return part1;
        }

        public int getPart2() {
            return part2;
        }

        public int getPart3() {
            return part3;
        }

        public int getPart4() {
            return part4;
        }

        public int getPart5() {
            return part5;
        }

        public int getPart6() {
            return part6;
        }

        /**
         * Unlike getMaxPart, zeros are kept: parts 2,0,5,1,0,3 give "2","0","5","1","0","3", with
         * index 0 holding part1.
         */
        public String[] toArray() {
            String[] arr = new String[6];
            arr[0] = String.valueOf(this.part1);
            arr[1] = String.valueOf(this.part2);
            arr[2] = String.valueOf(this.part3);
            arr[3] = String.valueOf(this.part4);
            arr[4] = String.valueOf(this.part5);
            arr[5] = String.valueOf(this.part6);
            return arr;
        }
    }

}
