/*
 * Carries a host and a guest team's name, total goals as a string and a GoalDistribute of six
 * integer parts, plus a list of integers. Nothing in this class assigns these fields; they are
 * only read.
 */
package com.fennevo.mobile.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

public class GoalDistributeResult implements Serializable {

    private List<Integer> mostGoalPeriods;
    private String guestTeamName;
    private String guestTeamTotalGoal;
    private GoalDistribute guestTeamGoalDistribute;
    private String hostTeamName;
    private String hostTeamTotalGoal;
    private GoalDistribute hostTeamGoalDistribute;

    /**
     * Returns the mostGoalPeriods field despite the singular name, or null if it was never filled.
     */
    public List<Integer> getMostGoalPeriod() {
        return mostGoalPeriods;
    }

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

    public static class GoalDistribute implements Serializable {
        private int part1, part2, part3, part4, part5, part6;
        private String maxPart = null;
        /**
         * Computes the largest of the six parts once and caches it in maxPart, which is not
         * transient, so a serialized copy carries the cached value. The running max starts at 0,
         * so negatives never win and all-zero parts yield "" rather than "0". For example, parts
         * 2, 5, 0, 1, 3, 4 give "5".
         */
        public String getMaxPart() {
            if (maxPart == null) {
                int arrays[] = {part1, part2, part3, part4, part5, part6};
                int max = 0;
                for (int i = 0; i < 6; i++) {
                    max = Math.max(max, arrays[i]);
                }
                maxPart = max > 0 ? String.valueOf(max) : "";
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
         * Unlike getMaxPart, zeros are kept: all-zero parts give six "0" strings, in order from
         * part1 to part6.
         */
        public String[] toArray() {
            return new String[] {
                    String.valueOf(part1),
                    String.valueOf(part2),
                    String.valueOf(part3),
                    String.valueOf(part4),
                    String.valueOf(part5),
                    String.valueOf(part6)
            };
        }
    }
}
