/*
 * Folds integer match status codes (sc) into four coarse phases and builds Chinese display labels
 * from them. getMatchStatus maps each sc to UNCOMING, GOING, FINISH or UNKNOW by switch
 * fall-through. The isUnComing, isGoing, isFinished and isCancelled checks all go through it, so
 * any code it does not list counts as not started. The six-argument getSCString first decides by
 * the coarse matchStatus and otherwise calls the five-argument one. That one picks the text by sc,
 * and for some codes by period, working out a running minute from play_time or from the wall clock
 * and matchTime. No state is held; every member is static.
 */
package com.fennevo.mobile.baselib.data.match;

import com.app.mobile1.DurationUtils;

public class ConstantStatusCode {

    //未知
    public static final int UNKNOW = 4;
    //未开始
    public static final int UNCOMING = 1;
    //进行中
    public static final int GOING = 2;
    //已结束
    public static final int FINISH = 3;


    /**
     * getSCString shows SC_1 and SC_2 as a running minute when period is 1, capping the label at
     * 45 and 90; for other periods it shows "上半场" and "下半场". getFirstPeriodStatus returns SC_1 for
     * sport type 1.
     */
    public static final int SC_1 = 1;
    public static final int SC_2 = 2;
    /**
     * getFirstPeriodStatus falls back to SC_10 for unlisted sport types, and getSCString turns it
     * into a first-period label or a plain minute count depending on period.
     */
    public static final int SC_10 = 10;
    //第一节
    public static final int SC_11 = 11;
    //第二节
    public static final int SC_12 = 12;
    //第三节
    public static final int SC_13 = 13;
    //第四节
    public static final int SC_14 = 14;
    //点球
    public static final int SC_25 = 25;
    //完场
    public static final int SC_100 = 100;

    //未开始
    public static final int SC_0 = 0;
    /**
     * SC_31 is labelled "中" and counts as GOING. SC_32 to SC_34 share the overtime handling with
     * SC_20 to SC_22. SC_35 and SC_36 are penalty codes alongside SC_25 in both isPenalties and
     * getSCString.
     */
    public static final int SC_31 = 31;
    public static final int SC_32 = 32;
    public static final int SC_33 = 33;
    public static final int SC_34 = 34;
    public static final int SC_35 = 35;
    public static final int SC_36 = 36;
    public static final int SC_20 = 20;
    public static final int SC_21 = 21;
    public static final int SC_22 = 22;
    //取消
    public static final int SC_40 = 40;
    //延期
    public static final int SC_41 = 41;
    //推迟
    public static final int SC_42 = 42;
    //中断
    public static final int SC_43 = 43;
    //暂停
    public static final int SC_30 = 30;

    /**
     * SC_404 is labelled "未知" and maps to UNKNOW in getMatchStatus, but isFinishQuit does not list
     * it among its sc checks, so there only a status of UNKNOW covers it.
     */
    public static final int SC_404 = 404;


    //第一局
    public static final int SC_301 = 301;
    //第二局
    public static final int SC_302 = 302;
    //第三局
    public static final int SC_303 = 303;
    //第四局
    public static final int SC_304 = 304;
    //第五局
    public static final int SC_305 = 305;
    //第六局
    public static final int SC_306 = 306;
    //第七局
    public static final int SC_307 = 307;
    //第八局
    public static final int SC_308 = 308;
    //第九局
    public static final int SC_309 = 309;
    //加时
    public static final int SC_310 = 310;

    /**
     * No switch in this class handles SC_311 to SC_320, so getSCString labels them "未知" and
     * getMatchStatus returns UNCOMING for them.
     */
    public static final int SC_311 = 311;
    public static final int SC_312 = 312;
    public static final int SC_313 = 313;
    public static final int SC_314 = 314;
    public static final int SC_315 = 315;
    public static final int SC_316 = 316;
    public static final int SC_317 = 317;
    public static final int SC_318 = 318;
    public static final int SC_319 = 319;
    public static final int SC_320 = 320;


    //第一盘
    public static final int SC_501 = 501;
    //第二盘
    public static final int SC_502 = 502;
    //第三盘
    public static final int SC_503 = 503;
    //第四盘
    public static final int SC_504 = 504;
    //第五盘
    public static final int SC_505 = 505;
    //第六盘
    public static final int SC_506 = 506;
    //第七盘
    public static final int SC_507 = 507;


    /**
     * Returns the sc of the opening period for a sport type: 1 gives SC_1, 2 gives SC_11, 3 gives
     * SC_301 and 5 gives SC_501. Any other value, such as -2 or 4, keeps the SC_10 default.
     */
    public static int getFirstPeriodStatus(int sportType) {
        int currentStatus = SC_10;

        switch (sportType) {
            case 1:
                currentStatus = SC_1;
                break;
            case 2:
                currentStatus = SC_11;
                break;
            case 3:
                currentStatus = SC_301;
                break;
            case 5:
                currentStatus = SC_501;
                break;
            default:
                break;
        }
        return currentStatus;
    }

    //比赛进行的分钟数, play_time 为 0 时按开赛时间推算
    public static int getFootballMatchTime(long matchTime, int play_time) {
        int minutes;
        // With no play_time, elapsed wall-clock milliseconds are turned into minutes rounded up
        // and then reduced by 15. For example, 1,800,000 ms since matchTime gives 30 - 15 = 15,
        // and anything under about 15 minutes goes negative and is clamped to 0. Otherwise
        // play_time is divided by 60 and rounded up, so 2,710 gives 46.
        if (play_time == 0) {
            minutes = ((int) Math.ceil((System.currentTimeMillis() - matchTime) * 1f / 60000)) - 15;
            minutes = minutes < 0 ? 0 : minutes;
        } else minutes = (int) Math.ceil(play_time * 1f / 60);
        return minutes;
    }


    public static String getSCString(long matchTime, int sc, int play_time, int data_precision, int period) {
        // A negative matchTime is clamped to 0 before any elapsed-time arithmetic uses it.
        matchTime = matchTime >= 0 ? matchTime : 0;
        int realseconds = 0;
        // Every branch of the switch below assigns status, so this starting value is replaced
        // before the method returns.
        String status = "第一盘";
        switch (sc) {
            case 0:
                status = "未开始";
                break;
            case 2:
                // With period 1 the label is a minute count, worked out as in getFootballMatchTime
                // and capped at 90. For example, 93 minutes with data_precision 3 gives "90 +3",
                // and 93 with data_precision 0 gives "90+". Exactly 90 with a positive
                // data_precision also gives "90 +N"; otherwise the bare minute shows, such as "67"
                // or "90".
                if (period != 1)
                    status = "下半场";
                else {
                    if (play_time == 0) {
                        realseconds = ((int) Math.ceil((System.currentTimeMillis() - matchTime) * 1f / 60000)) - 15;
                        realseconds = realseconds < 0 ? 0 : realseconds;
                    } else realseconds = (int) Math.ceil(play_time * 1f / 60);
                    status = "90 +";
                    if (realseconds > 90) {
                        if (data_precision > 0)
                            status += data_precision;
                        else status = "90+";
                    } else {
                        if (realseconds == 90 && data_precision > 0)
                            status += data_precision;
                        else status = String.valueOf(realseconds);

                    }
                }
                break;
            case 1:
                // Same scheme as case 2 with a 45 cap. For example, 50 minutes with data_precision
                // 2 gives "45 +2", 50 with 0 gives "45+", and 30 gives "30".
                if (period != 1)
                    status = "上半场";
                else {
                    if (play_time == 0) {
                        realseconds = ((int) Math.ceil((System.currentTimeMillis() - matchTime) * 1f / 60000)) - 15;
                        realseconds = realseconds < 0 ? 0 : realseconds;
                    } else realseconds = (int) Math.ceil(play_time * 1f / 60);
                    status = "45 +";
                    if (realseconds > 45) {
                        if (data_precision > 0)
                            status += data_precision;
                        else status = "45+";
                    } else {
                        if (realseconds == 45 && data_precision > 0)
                            status += data_precision;
                        else status = String.valueOf(realseconds);

                    }
                }
                break;
            case 25:
            case 36:
            case 35:
                status = "点球";
                break;
            case 10:
                // Periods 2, 3 and 5 get the same first-period labels that getFirstPeriodStatus's
                // sport numbering implies. Any other period shows the elapsed or play_time minute
                // with no cap, so 100 minutes reads "100".
                if (period == 2)
                    status = "第一节";
                else if (period == 5) status = "第一盘";
                else if (period == 3) status = "第一局";
                else {
                    if (play_time == 0) {
                        realseconds = ((int) Math.ceil((System.currentTimeMillis() - matchTime) * 1f / 60000)) - 15;
                        realseconds = realseconds < 0 ? 0 : realseconds;
                    } else {
                        realseconds = (int) Math.ceil(play_time * 1f / 60);
                    }
                    status = String.valueOf(realseconds);

                }
                break;

            case 100:
                status = "完场";
                break;

            case 404:
                status = "未知";
                break;

            case SC_11:
                status = "第一节";
                break;
            case SC_12:
                status = "第二节";
                break;
            case SC_13:
                status = "第三节";
                break;
            case SC_14:
                status = "第四节";
                break;
            case SC_20:
            case SC_21:
            case SC_22:
            case SC_32:
            case SC_33:
            case SC_34:
                // Overtime codes. With period 1 and a non-zero play_time the label is the
                // rounded-up minute, e.g. play_time 6,000 gives "100". With play_time 0 it is
                // fixed at "90+" and the clock is not read. Other periods show "加", and for period
                // 2 with SC_20 the formatted play_time is then appended.
                if (period == 1) {
                    if (play_time == 0) {
                        status = "90+";
                        break;
                    }
                    realseconds = (int) Math.ceil(play_time * 1f / 60);
                    status = String.valueOf(realseconds);
                } else
                    status = "加";
                break;
            case SC_30:
                status = "暂停";
                break;
            case SC_40:
                status = "取消";
                break;
            case SC_31:
                status = "中";
                break;
            case SC_41:
                status = "延期";
                break;
            case SC_42:
                status = "推迟";
                break;
            case SC_43:
                status = "中断";
                break;
            case SC_301:
                status = "第一局";
                break;
            case SC_302:
                status = "第二局";
                break;
            case SC_303:
                status = "第三局";
                break;
            case SC_304:
                status = "第四局";
                break;
            case SC_305:
                status = "第五局";
                break;
            case SC_306:
                status = "第六局";
                break;
            case SC_307:
                status = "第七局";
                break;
            case SC_308:
                status = "第八局";
                break;
            case SC_309:
                status = "第九局";
                break;
            case SC_310:
                status = "加时";
                break;

            case SC_501:
                status = "第一盘";
                break;
            case SC_502:
                status = "第二盘";
                break;
            case SC_503:
                status = "第三盘";
                break;
            case SC_504:
                status = "第四盘";
                break;
            case SC_505:
                status = "第五盘";
                break;
            case SC_506:
                status = "第六盘";
                break;
            case SC_507:
                status = "第七盘";
                break;
            default:
                status = "未知";
                break;


        }
        // For period 2 and these codes, the formatted play_time is appended after a space. For
        // example, sc 11 with play_time 300 gives "第一节 " followed by DurationUtils.format(300). Math.abs
        // makes a negative play_time format as positive.
        if (period == 2 && (sc == 2 || sc == 11 || sc == 12 || sc == 13 || sc == 14 || sc == 1 || sc == 20))
            status = new StringBuffer(status).append(" ").append(DurationUtils.format(Math.abs(play_time))).toString();
        return status;
    }


    /**
     * 比分赛果的sc转换
     */
    public static String getSCString(long matchTime, int matchStatus, int sc, int play_time, int data_precision, int period) {

        String status = "";

        // matchStatus 1 and 3 equal UNCOMING and FINISH, and for them the sc label is skipped.
        // Before the start, though, sc 41 and 42 still show their own text, so matchStatus 1 with
        // sc 2 gives "未". Any other matchStatus, including GOING and UNKNOW, defers to the
        // five-argument overload.
        switch (matchStatus) {
            case 1:
                if (sc == 41)
                    status = "延期";
                else if (sc == 42)
                    status = "推迟";
                else
                    status = "未";
                break;
            case 3:
                status = "完";
                break;
            default:
                status = getSCString(matchTime, sc, play_time, data_precision, period);
                break;
        }
        return status;

    }


    /**
     * True for SC_0 and also for any code getMatchStatus does not list, such as 999 or SC_311,
     * because its fallback is UNCOMING.
     */
    public static boolean isUnComing(int sc) {
        return getMatchStatus(sc) == UNCOMING;
    }

    /**
     * Either the coarse status or the sc alone is enough here; isFinished looks only at sc.
     */
    public static boolean isFinish(int status, int sc) {
        return status == FINISH || sc == SC_100;
    }


    /**
     * Wider than isFinish: it is also true for a coarse status of UNKNOW and for sc 40 to 43.
     */
    public static boolean isFinishQuit(int status, int sc) {
        return status == FINISH || status == UNKNOW || sc == SC_40 || sc == SC_41 || sc == SC_42 || sc == SC_43 || sc == SC_100;
    }

    public static boolean isGoing(int sc) {
        return getMatchStatus(sc) == GOING;
    }

    public static boolean isFinished(int sc) {
        return getMatchStatus(sc) == FINISH;
    }


    /**
     * True for SC_40, SC_404, SC_41, SC_42 and SC_43, the codes getMatchStatus maps to UNKNOW, so
     * postponed or interrupted codes count here too.
     */
    public static boolean isCancelled(int sc) {
        return getMatchStatus(sc) == UNKNOW;
    }


    public static boolean isHalfPlayType(int playType) {
        return 2 == playType || 1 == playType;
    }

    /**
     * playType 2 treats only SC_20 as overtime. playType 1 accepts SC_20 to SC_22 and SC_32 to
     * SC_34, the same set getSCString groups together. Any other playType returns false.
     */
    public static boolean isOverTime(int sc, int playType) {
        if (playType == 2) {
            if (sc == SC_20) {
                return true;
            }
        } else if (playType == 1) {
            if (sc == SC_32 || sc == SC_33 || sc == SC_34 || sc == SC_20 || sc == SC_21 || sc == SC_22)
                return true;
        }
        return false;
    }


    public static boolean isPenalties(int sc) {
        return sc == SC_35 || sc == SC_36 || sc == SC_25;
    }


    /**
     * The status text is compared exactly against two literals, so null or any other text,
     * including an empty string, gives true.
     */
    public static boolean isCanPlayVideo(String status) {
        return !"未开赛".equals(status) && !"未开".equals(status);
    }

    /**
     * Uses the same numbering as getFirstPeriodStatus plus -2; every other value, such as 4, falls
     * to "其他".
     */
    public static String getBallNameBySportType(int sportType) {
        String string;
        switch (sportType) {
            case 1:
                string = "足球";
                break;
            case 2:
                string = "篮球";
                break;
            case 3:
                string = "棒球";
                break;
            case 5:
                string = "网球";
                break;
            case -2:
                string = "电竞";
                break;
            default:
                string = "其他";
                break;
        }
        return string;
    }


    /**
     * A code listed nowhere in the switch returns UNCOMING from the final line rather than UNKNOW.
     */
    public static int getMatchStatus(int sc) {
        switch (sc) {
            case SC_0:
                //未开始
                return UNCOMING;

            // Every case from here down to SC_507 falls through to return GOING, including SC_30
            // and SC_31; the comments between cases do not break the fall-through.
            case SC_1:
            case SC_2:
            case SC_10:
            case SC_11:
                //第一节
            case SC_12:
                //第二节
            case SC_13:
                //第三节
            case SC_14:
                //第四节
            case SC_25:
                //点球
            case SC_20:
            case SC_21:
            case SC_22:
            case SC_35:
            case SC_36:
            case SC_31:
            case SC_32:
            case SC_33:
            case SC_34:
            case SC_30:

            case SC_301:
                //第一局
            case SC_302:
                //第二局
            case SC_303:
                //第三局
            case SC_304:
                //第四局
            case SC_305:
                //第五局
            case SC_306:
                //第六局
            case SC_307:
                //第七局
            case SC_308:
                //第八局
            case SC_309:
                //第九局
            case SC_310:
                //加时


            case SC_501:
                //第一盘
            case SC_502:
            case SC_503:
            case SC_504:
            case SC_505:
            case SC_506:
            case SC_507:
                return GOING;

            // These five codes return UNKNOW, which isCancelled tests for.
            case SC_40:
                //取消
            case SC_404:
            case SC_41:
                //延期
            case SC_42:
                //推迟
            case SC_43:
                //中断
                return UNKNOW;

            // SC_100 is the only code that maps to FINISH.
            case SC_100:
                //终场
                return FINISH;
        }
        return UNCOMING;
    }


// ################################## EVENT ######1#################################  //


    public interface Event {
        /**
         * Interface fields are implicitly static and final, so callers read these as
         * ConstantStatusCode.Event.SCORE and the like.
         */
        public static final int RED_CARDS = 22;
        public static final int YELLOW_CARD_EVENT = 18;
        public static final int CORNER_KICKS = 30;
        //比分
        public static final int SCORE = 9;
    }

}
