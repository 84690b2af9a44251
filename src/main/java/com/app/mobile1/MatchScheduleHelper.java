/*
 * Static helpers for a match schedule screen: they turn a picked date into a string, build lists
 * of date tabs, create, compare and save filter configs, assemble request parameter maps, and fold
 * cached push scores into schedule list items. The date picker hands each selection to
 * onDateSelected, which formats it and passes it to the caller's callback. The parameter builders
 * read a MatchFilterConfig and may save it back through MatchFilterUtils as a side effect. The
 * apply* methods look up per-match cache entries, keyed by a type prefix plus matchId, and pass
 * them to the merge* methods, which change the list item in place. Each push merge returns early
 * on a null push or one older than the item, and uses the compare* helpers so that a push lowering
 * either side's score is not applied.
 */
package com.app.mobile1;

import android.app.Activity;
import android.text.TextUtils;

import com.fennevo.mobile.baselib.data.match.ConstantStatusCode;
import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.fennevo.mobile.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.fennevo.mobile.baselib.utils.Utils;
import com.fennevo.mobile.common.im.entity.BaseballScore;
import com.fennevo.mobile.common.im.entity.BasketballScore;
import com.fennevo.mobile.common.im.entity.FootballScore;
import com.fennevo.mobile.common.im.entity.PsScore;
import com.fennevo.mobile.common.im.entity.PsStatus;
import com.fennevo.mobile.common.im.entity.TennisballScore;
import com.fennevo.mobile.common.widget.FilterHeaderView;
import com.fennevo.mobile.common.widget.calendar.CalendarDialog;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛事调度辅助类
 * 1. 日期选择器与日期筛选项
 * 2. 筛选配置对象（MatchFilterConfig）的获取与创建
 * 3. 请求参数组装
 * 4. 比分合并、状态缓存、推送比分合并
 */
public class MatchScheduleHelper {

    /**
     * Public and non-final, so any class can reassign it at runtime, and every later reader sees
     * the new value.
     */
    public static int REFRESH_INTERVAL_MS = 1000;
    
    public static int DAYS_PER_WEEK = 7;
    
    public static int REQUEST_TIMEOUT_MS = 5000;

    // ==================== 日期格式化 ====================

    /**
     * 显示日期选择器
     * @param activity 宿主 Activity
     * @param isForward true=选择未来日期（后 30 天内），false=选择过去日期（前 30 天内）
     * @param callback 回调函数，选中日期后调用 callback.onCall(dateStr) 传递选中的日期字符串
     */
    public static void showDatePicker(Activity activity, boolean isForward, 
                                       Utils.Callback<String> callback) {
        // 创建日历弹窗
        CalendarDialog dialog = new CalendarDialog(activity);
        // The listener forwards the picked year, month and day to onDateSelected, so the callback
        // runs only after a date is chosen.
        dialog.setOnDateSelectListener((year, month, day, weekOfDay) -> {
            onDateSelected(callback, year, month, day, weekOfDay);
        });
        // 获取当前时间戳（毫秒），可选范围为当前时间前后 30 天
        long currentTimeMillis = System.currentTimeMillis();
        if(isForward){
            // 86400000 ms is one day, so forward mode allows from this instant to 30 days ahead;
            // both bounds come from the same currentTimeMillis reading.
            dialog.setDateRange(currentTimeMillis, currentTimeMillis + 86400000L * 30);
        }else{
            // Backward mode mirrors the window: from 30 days before this instant up to the instant
            // itself.
            dialog.setDateRange(currentTimeMillis - 86400000L * 30, currentTimeMillis);
        }

        // 使用 PopupBuilder 以弹窗形式显示
        new PopupConstants.PopupBuilder(activity)
                .hasBlurBg(true)
                .attachOptions(dialog)
                .show();
    }

    /**
     * 日期选择回调
     * 将选中的日期拼接成 "yyyy-MM-dd" 格式（月、日不足两位补 0）
     * @param callback 回调函数
     * @param year 年
     * @param month 月
     * @param day 日
     * @param weekOfDay 星期几（未使用）
     */
    public static void onDateSelected(Utils.Callback callback, int year, int month, int day, int weekOfDay) {
        // Month and day are padded to two digits, but the year is not: month 3 and day 7 give
        // "-03-07", while month 11 and day 25 stay "-11-25".
        String m = String.valueOf(month);
        String d = String.valueOf(day);
        String date = year + "-" + (month < 10 ? "0" + m : m) + "-" + (day < 10 ? "0" + d : d);
        // A null callback is allowed; the formatted string is then simply dropped.
        if (callback != null) {
            callback.onCall(date);
        }
    }

    // ==================== 筛选配置对象的获取与创建 ====================

    /**
     * 获取今日筛选配置
     * 1. 加载已保存的配置
     * 2. 如果没有已保存的配置 → 创建新的默认配置
     * 3. 如果已保存配置的日期不是今日 → 创建新的默认配置并设为非全部
     * 4. 保存配置
     * 
     * @return 今日的筛选配置对象
     */
    public static MatchFilterConfig getTodayFilterConfig() {
        // 加载已保存的筛选配置
        MatchFilterConfig matchFilterConfig = MatchFilterUtils.loadFilterConfig(1, 0);
        // A missing saved config is replaced by the default "all" config for today. Every path
        // reaches the save below, so this method writes storage on each call. A saved config must
        // carry a non-null date, because equals is called on it.
        if (matchFilterConfig == null) {
            // 无已保存配置 → 创建新的默认配置
            matchFilterConfig = createFilterConfig(0);
        } else if (!matchFilterConfig.getDate().equals(DateUtils2.todayString())) {
            // 已保存配置的日期与今日不一致（跨天）→ 重新创建配置
            matchFilterConfig = createFilterConfig(0);
            // A config saved on an earlier day is also replaced by a fresh default, but unlike the
            // first-run case its isAll flag is cleared, so a day rollover starts with a not-all
            // selection.
            matchFilterConfig.setAll(false);
        }
        // 保存配置
        MatchFilterUtils.saveFilterConfig(1,  0, matchFilterConfig);
        return matchFilterConfig;
    }

    /**
     * 根据 customType 创建不同类型的筛选配置
     * 
     * @param customType 自定义类型：
     *                   0=全部，9=热门，其他=空配置
     * @return 新创建的筛选配置对象
     */
    public static MatchFilterConfig createFilterConfig(int customType) {
        // Starts as an empty config; any customType other than 0 or 9 returns this blank object
        // unchanged.
        MatchFilterConfig matchFilterConfig = new MatchFilterConfig();
        // Both preset branches set today's date, an empty string list and a display name, and pass
        // customType itself (0 or 9) as the fourth argument; they differ in the isAll flag.
        if (customType == 0) {
            // 全部：isAll=true, date=today
            matchFilterConfig = new MatchFilterConfig(
                true,
                "",
                DateUtils2.todayString(),
                0,
                "全部",
                new ArrayList<String>()
            );
        } else if (customType == 9) {
            // 热门：isAll=false, date=today
            matchFilterConfig = new MatchFilterConfig(
                false,
                "",
                DateUtils2.todayString(),
                9,
                "热门",
                new ArrayList<String>()
            );
        }
        return matchFilterConfig;
    }

    /**
     * 比较两个筛选配置对象是否相同
     * 比较字段：id, type, isAll, name
     * 
     * @param oldConfig 旧配置
     * @param newConfig 新配置
     * @return true=相同，false=不同
     */
    public static boolean isSameFilterConfig(MatchFilterConfig oldConfig, MatchFilterConfig newConfig) {
        // Two null configs count as equal; exactly one null counts as different.
        if (oldConfig == null && newConfig == null) return true;
        if (oldConfig == null || newConfig == null) return false;
        // equals is called on the old config's id, type and name, so those must be non-null. The
        // date and the ID list are not compared, so configs from different days with the same id,
        // type, isAll and name count as the same.
        if (!oldConfig.id.equals(newConfig.id)) return false;
        if (!oldConfig.type.equals(newConfig.type)) return false;
        if (oldConfig.isAll != newConfig.isAll) return false;
        if (!oldConfig.getName().equals(newConfig.getName())) return false;
        return true;
    }

    // ==================== 比赛状态名映射 ====================

    /**
     * 根据状态索引返回状态名字符串
     * (1=进行中, 2=未开始, 3=已结束, 其他=全部)
     *
     * @param position 状态索引
     * @return 状态名称字符串（"all", "uncoming", "going", "finish"）
     */
    public static String statusNameFromIndex(int position) {
        // Index order puts "going" at 1 and "uncoming" at 2, while statusNameFromKey maps "1" and
        // "2" the other way round. Any index outside 0 to 3 falls back to "all".
        switch (position) {
            case 0:  return "all";
            case 1:  return "going";
            case 2:  return "uncoming";
            case 3:  return "finish";
            default: return "all";
        }
    }

    /**
     * 根据状态键返回状态名字符串
     *
     * @param subType 状态键字符串（"1"=未开始, "2"=进行中, "3"=已结束, 其他=全部）
     * @return 状态名称字符串
     */
    public static String statusNameFromKey(String subType) {
        // A switch on a String calls hashCode on it, so a null subType throws NullPointerException
        // instead of reaching default.
        switch (subType) {
            case "1":  return "uncoming";
            case "2":  return "going";
            case "3":  return "finish";
            case "0":
            default:   return "all";
        }
    }

    // ==================== 比赛数据排序 ====================

    /**
     * 将关注的赛事按状态分组并转换为列表项
     * 顺序：状态 2 → 状态 1 → 状态 3 → 状态 4，其他状态不加入列表
     * 同时将每场比赛标记为已关注，并把 matchId 加入 matchIds
     *
     * @return 排序后的列表项
     */
    public static List<ItemTyped> sortedScheduleItems(List<MatchScheduleListItemBean> orderItems, List<Integer> matchIds) {
        
        //分组
        List<MatchScheduleScoreBean> rundingList = new ArrayList<>();
        List<MatchScheduleScoreBean> uncomingList = new ArrayList<>();
        List<MatchScheduleScoreBean> finishList = new ArrayList<>();
        List<MatchScheduleScoreBean> otherList = new ArrayList<>();
        // An empty input skips the loop and returns an empty list, leaving matchIds untouched.
        if (!orderItems.isEmpty()) {
            for (MatchScheduleListItemBean resItem : orderItems) {
                // Side effects on the inputs: every item, whatever its status, is marked focus = 1
                // and has its matchId appended to the caller's matchIds, even if its status later
                // keeps it out of the output.
                resItem.focus = 1;
                matchIds.add(resItem.matchId);
                
                // Conversion runs before the status switch, so items with a status outside 1 to 4
                // are still converted and then dropped.
                MatchScheduleScoreBean scoreBean = MatchCacheManager.toScoreBean(resItem);
                // Groups are emitted as 2, 1, 3, 4, and each group keeps the input order. Example:
                // statuses [3, 2, 1, 7] come out as 2, 1, 3, and the status-7 item is left out.
                switch (resItem.status) {
                    case 2:
                        rundingList.add(scoreBean);
                        break;
                    case 1:
                        uncomingList.add(scoreBean);
                        break;
                    case 3:
                        finishList.add(scoreBean);
                        break;
                    case 4:
                        otherList.add(scoreBean);
                        break;
                    default:
                        break;
                }
            }
        }
        // MatchScheduleScoreBean has to be an ItemTyped for these addAll calls to compile, so the
        // score beans go into the typed list directly.
        List<ItemTyped> itemTypedList = new ArrayList<>();
        itemTypedList.addAll(rundingList);
        itemTypedList.addAll(uncomingList);
        itemTypedList.addAll(finishList);
        itemTypedList.addAll(otherList);
        return itemTypedList;
    }

    /**
     * 构建足球赛程请求参数
     *
     * 参数构建规则：
     * - sportType：固定为 1
     * - date：今日日期
     * - bookId：从用户设置获取
     * - sortType：从用户设置获取（true=1, false=2）
     * - status：""
     * - isFormated：固定为 1
     * - isComplete：固定为 1
     * - saveType 为 3/4/5 且非全部时，使用 leagueIdList 作为 "matchIds" 参数
     * - 其他 saveType：非全部且 leagueIdList 非空时作为 "leagueIds" 参数，filterId 大于 0 时作为 "filterType" 参数
     * - leagueIdList 为空时保存筛选配置
     *
     * @return 构建好的参数 Map
     */
    public static Map<String, Object> buildScheduleParams(MatchFilterConfig matchFilterConfig) {
        Map<String, Object> params = new HashMap<>();
        // Football-only request: sportType is fixed at 1 and date is always today, whatever date
        // the screen shows.
        params.put("sportType", 1);
        params.put("date", DateUtils2.todayString());
        AppSwitches.ScoreSettingsValues settings = AppSwitches.scoreSettings;
        // bookId is sent as a string and sortType as an int; the match-sort switch maps true to 1
        // and false to 2.
        params.put("bookId", String.valueOf(settings.getOddCompanyId()));
        params.put("sortType", settings.isMatchSort() ? 1 : 2);

        // Status is always sent empty here, so this builder never narrows the request by match
        // status.
        params.put("status", "");
        params.put("isFormated", 1);
        params.put("isComplete", 1);

        if (matchFilterConfig != null) {
            int saveType = matchFilterConfig.saveType;
            // saveTypes 4, 5 and 3 behave the same way. When the config is not "all" and the list
            // is non-null, the list is sent as matchIds even when it is empty. leagueIds and
            // filterType are never set for these types.
            if (saveType == 4) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else if (saveType == 5) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else if (saveType == 3) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else {
                // 联赛筛选
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null && matchFilterConfig.getLeagueIdList().size() > 0) {
                    // For any other saveType, the same list is sent as leagueIds, but only when it
                    // is non-empty and the config is not "all".
                    params.put("leagueIds", matchFilterConfig.getLeagueIdList());
                }
                // filterType ignores isAll, so a positive filter id is sent even for an "all"
                // config; 0 or below leaves the key out.
                if (matchFilterConfig.getFilterId() > 0) {
                    params.put("filterType", String.valueOf(matchFilterConfig.getFilterId()));
                }
            }
            // leagueIdList 非空时不保存筛选配置
            if (matchFilterConfig.getLeagueIdList() != null && matchFilterConfig.getLeagueIdList().size() != 0) {
                // A non-empty ID list returns here without saving, so only configs with a null or
                // empty list reach the save below.
                return params;
            }
        } else {
            // With no config, a blank one is created so that the save below has an object to store
            // for sport 1 and dataType 0.
            matchFilterConfig = new MatchFilterConfig();
        }
        // 保存筛选配置
        MatchFilterUtils.saveFilterConfig(MatchFilterUtils.toSportType(1), 0, matchFilterConfig);
        
        return params;
    }
    
    /**
     * 根据页面当前状态构建赛程请求参数
     * 包含：联赛筛选模式与筛选配置模式两套参数逻辑
     *
     * @param mFragment 赛程页面（为 null 时返回空 Map）
     * @param matchFilterConfig 筛选配置（可为 null）
     * @return 构建好的参数 Map
     */
    public static Map<String, Object> buildScheduleParamsForSport(MatchListFragment5 mFragment, MatchFilterConfig matchFilterConfig) {
        // A null fragment gives an empty map with no sportType or date keys at all.
        if (mFragment == null) {
            return new HashMap<>();
        }

        Map<String, Object> params = new HashMap<>();
        // Unlike buildScheduleParams, sport, date and sort come from the fragment's current state,
        // and sortType is read from getExtraTopOffset.
        params.put("sportType", mFragment.getSportType());
        params.put("date", mFragment.getCurrentKey());
        params.put("bookId", String.valueOf(AppSwitches.scoreSettings.getOddCompanyId()));
        params.put("sortType", mFragment.getExtraTopOffset());
        // A positive dataType becomes the status string, so dataType 2 sends "2"; zero or below
        // sends an empty status.
        if (mFragment.getDataType() > 0) {
            params.put("status", String.valueOf(mFragment.getDataType()));
        } else {
            params.put("status", "");
        }

        // League-filter mode clears status again and sets isAll to "1", and it also skips the
        // whole config branch below.
        if (mFragment.hasLeagueFilter()) {
            // Both -1 and 0 mean that no tournament is sent; any other id is sent as a string.
            if (mFragment.getLeagueId() != -1 && mFragment.getLeagueId() != 0) {
                params.put("tournamentId", String.valueOf(mFragment.getLeagueId()));
            }
            //联赛 id 字符串非空时按逗号拆分
            if (!TextUtils.isEmpty(mFragment.getLeagueIds())) {
                String leagueIds = mFragment.getLeagueIds();
                // A comma list is split into an array, so "12,34" becomes ["12", "34"], and a
                // single id becomes a one-element array. String.split drops trailing empty parts,
                // so "12," gives ["12"].
                params.put("leagueIds", leagueIds.contains(",") ? leagueIds.split(",") : new String[]{leagueIds});
            }
            params.put("isAll", String.valueOf(1));
            params.put("status", "");
        }

        // Config mode runs only when there is no league filter. Unlike buildScheduleParams, the
        // league branch here does not check isAll, so any non-empty list is sent as leagueIds; the
        // 3, 4 and 5 branches still require a not-"all" config.
        if (matchFilterConfig != null && !mFragment.hasLeagueFilter()) {
            int saveType = matchFilterConfig.saveType;
            if (saveType == 4) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else if (saveType == 5) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else if (saveType == 3) {
                if (!matchFilterConfig.isAll() && matchFilterConfig.getLeagueIdList() != null) {
                    params.put("matchIds", matchFilterConfig.getLeagueIdList());
                }
            } else {
                // 联赛筛选
                if (matchFilterConfig.getLeagueIdList() != null && matchFilterConfig.getLeagueIdList().size() > 0) {
                    params.put("leagueIds", matchFilterConfig.getLeagueIdList());
                }
                if (matchFilterConfig.getFilterId() > 0) {
                    params.put("filterType", String.valueOf(matchFilterConfig.getFilterId()));
                }
            }
            //状态 5 时清空 status，按运动类型设置 filterType
            if (!mFragment.hasLeagueFilter() && mFragment.getDataType() == 5) {
                // dataType 5 overrides the config: status is cleared and filterType becomes "9"
                // for sport 1 and "10" for any other sport, replacing any filterType set just
                // above.
                params.put("status", "");
                params.put("filterType", mFragment.getSportType() == 1 ? "9" : "10");
            }
            // Only configs with a null or empty list are saved, under the fragment's sport and
            // dataType, so each sport and dataType pair keeps its own saved config.
            if (matchFilterConfig.getLeagueIdList() == null || matchFilterConfig.getLeagueIdList().size() == 0) {
                //leagueIdList 为空时保存筛选配置
                MatchFilterUtils.saveFilterConfig(MatchFilterUtils.toSportType(mFragment.getSportType()), mFragment.getDataType(), matchFilterConfig);
            }
            
        } else {
            matchFilterConfig = new MatchFilterConfig();
        }
        return params;
    }
    
    /**
     * 检查选中日期是否可用，可用且与当前日期不同时刷新页面
     * dateId 为 2 时不允许早于今日，其他情况不允许晚于今日
     *
     * @param dateId 日期类型
     * @param mFragment 赛程页面
     * @param activeDate 选中的日期
     * @param incomingDate 当前日期
     */
    public static void checkMatchDate(int dateId, MatchListFragment5 mFragment, String activeDate, String incomingDate) {
        // Does nothing without a fragment; no tip is shown and nothing is reloaded.
        if (mFragment == null) {
            return;
        }
        Date currentDate = DateUtils2.parseDate(activeDate);
        // "Today" is built by formatting now and parsing it again, which makes it a day-level
        // value for comparing with the parsed activeDate. dateId 2 rejects days before today;
        // every other dateId rejects days after today.
        if (dateId == 2) {
            //选中的日期早于今日
            if (currentDate.before(DateUtils2.parseDate(DateUtils2.formatDate(new Date())))) {
                //提示没有当天的赛事
                mFragment.showTip("当天没有任何比赛");
                // A rejected date shows a tip and returns, leaving the page and the header
                // unchanged.
                return;
            }
        } else {
            //选中的日期晚于今日
            if (currentDate.after(DateUtils2.parseDate(DateUtils2.formatDate(new Date())))) {
                //提示没有当天的赛事
                mFragment.showTip("当天没有任何比赛");
                return;
            }
        }
        //刷新日期
        if (!incomingDate.equals(activeDate)) {
            // Reached only when the chosen date string differs from incomingDate; equal strings
            // leave the page as it is.
            if (dateId == 2) {
                DateUtils2.plusDays(currentDate.getTime(), 5L);
            } else if (dateId == 3) {
                DateUtils2.minusDays(currentDate.getTime(), 5L);
            }
            // After reloading, the header's date highlight is moved to the parsed date.
            // createFilterHeader is called once for the null test and once more for the toggle.
            mFragment.reloadOnRetry();
            if (mFragment.createFilterHeader() != null) {
                mFragment.createFilterHeader().toggleDate(currentDate);
            }
        }
        
    }
    
    /**
     * 构建日期选项卡列表
     *
     * @param type 类型：2=从今日起向后，其他=截至今日向前
     * @param len 获取数量
     * @return 日期选项列表（今日项为选中）
     */
    public static List<FilterHeaderView.DateItem> buildDateFilterItems(int type, int len) {
        // now is read once, so every tab is offset from the same instant. A len of 0 or below
        // skips the loops and returns an empty list.
        Date now = new Date(System.currentTimeMillis());
        List<FilterHeaderView.DateItem> dates = new ArrayList<>();
        
        if (type == 2) {
            // Type 2 lists len days starting from today, with today first and selected. Example
            // for len 3: today, +1, +2.
            for (int i = 0; i < len; i++) {
                Date d = DateUtils2.shiftDate(now, i);
                dates.add(new FilterHeaderView.DateItem(d, i == 0));
            }
        } else if (type == 3) {
            // Counting i down from len-1 puts the oldest day first and ends with today, the
            // selected item. Example for len 3: -2, -1, today.
            for (int i = len-1; i >= 0; i--) {
                Date d = DateUtils2.shiftDate(now, 0 - i);
                dates.add(new FilterHeaderView.DateItem(d, i == 0));
            }
        } else {
            // Any other type uses the same backward layout as type 3.
            for (int i = len-1; i >= 0; i--) {
                Date d = DateUtils2.shiftDate(now, 0 - i);
                dates.add(new FilterHeaderView.DateItem(d, i == 0));
            }
        }
        
        return dates;
    }

    // ==================== 比分合并与增量更新 ====================

    /**
     * 合并足球推送比分
     * 1. 更新 updateTimestamp
     * 2. 合并半场比分与角球/黄牌/红牌统计
     * 3. 点球、加时或有加时/点球数据时，合并常规时间、加时赛、点球大战得分
     *
     * @param resItem 原始比赛项数据
     * @param incomingScore 足球推送数据
     */
    public static void mergeFootballScore(MatchScheduleListItemBean resItem, FootballScore incomingScore) {
        // A null push is ignored and the item is left unchanged.
        if (incomingScore == null) return;
        
        long currentTimestamp = incomingScore.updateTimestamp;
        // Equal or older timestamps are dropped, so applying the same cached push again does
        // nothing.
        if (currentTimestamp <= resItem.updateTimestamp) return; // 旧数据过滤

        // The timestamp is advanced before any field is merged, so another push with this
        // timestamp is dropped later, even if this one changed nothing.
        resItem.updateTimestamp = currentTimestamp;
        
        // Half-time scores only rise: each side is replaced when its pushed value is larger,
        // independently of the other side.
        if (incomingScore.getHalfScore() != null) {
            if (incomingScore.getHalfScore().getTeam1() > (resItem.hostHalfScore)) {
                resItem.hostHalfScore = (incomingScore.getHalfScore().getTeam1());
            }
            if (incomingScore.getHalfScore().getTeam2() > (resItem.guestHalfScore)) {
                resItem.guestHalfScore = (incomingScore.getHalfScore().getTeam2());
            }
        }
        if (incomingScore.getCornerKicks() != null) {
            // Corner, yellow and red counts share one stats object. It is created with zeros and
            // this matchId when first needed, so whichever stat arrives first creates it and the
            // others reuse it.
            MatchScheduleTodayStatsResponseItemBean penalty = resItem.penalty;
            if (penalty == null) penalty = new MatchScheduleTodayStatsResponseItemBean(incomingScore.getMatchId(), 0, 0, 0, 0, 0, 0);
            // Corners, and the yellow cards below, take a per-side maximum, so one side can rise
            // while the other keeps its old value.
            if (incomingScore.getCornerKicks().getTeam1() > penalty.getHostCorner()) {
                penalty.setHostCorner(incomingScore.getCornerKicks().getTeam1());
            }
            if (incomingScore.getCornerKicks().getTeam2() > penalty.getGuestCorner()) {
                penalty.setGuestCorner(incomingScore.getCornerKicks().getTeam2());
            }
            resItem.penalty = penalty;
        }
        if (incomingScore.getYellowCards() != null) {
            MatchScheduleTodayStatsResponseItemBean penalty = resItem.penalty;
            if (penalty == null) penalty = new MatchScheduleTodayStatsResponseItemBean(incomingScore.getMatchId(), 0, 0, 0, 0, 0, 0);
            if (incomingScore.getYellowCards().getTeam1() > penalty.getHostYellow()) {
                penalty.setHostYellow(incomingScore.getYellowCards().getTeam1());
            }
            if (incomingScore.getYellowCards().getTeam2() > penalty.getGuestYellow()) {
                penalty.setGuestYellow(incomingScore.getYellowCards().getTeam2());
            }
            resItem.penalty = penalty;
        }
        if (incomingScore.getRedCards() != null) {
            MatchScheduleTodayStatsResponseItemBean penalty = resItem.penalty;
            if (penalty == null) penalty = new MatchScheduleTodayStatsResponseItemBean(incomingScore.getMatchId(), 0, 0, 0, 0, 0, 0);
            // Red cards use compareScores instead of a per-side maximum: both sides are replaced
            // together, and only when neither side goes down. Example: stored 1:0 and pushed 1:1
            // give flag 2 and set 1:1; pushed 0:2 is rejected and 1:0 stays.
            int[] result = compareScores(penalty.getHostRed(), incomingScore.getRedCards().getTeam1(),
                                        penalty.getGuestRed(), incomingScore.getRedCards().getTeam2());
            if (result[2] > 0) {
                penalty.setHostRed(result[0]);
                penalty.setGuestRed(result[1]);
            }
            resItem.penalty = penalty;
        }
        
        // 合并加时赛和点球大战得分（当前为点球或加时赛，或推送带有加时/点球数据时）
        if (ConstantStatusCode.isPenalties(resItem.statusCode) || ConstantStatusCode.isOverTime(1, resItem.statusCode)
                || incomingScore.getOvertime() != null || incomingScore.getPenalties() != null) {
            // Period data is built when the item's status code is penalties or overtime, or when
            // the push carries overtime or shootout scores.
            MatchScheduleTodayPeriodBean period = resItem.period;
            if (period == null) period = new MatchScheduleTodayPeriodBean();
            MatchScheduleTodayPeriodItemScoreBean normaltime = period.Normaltime;
            // Normal time is seeded from the item's current totals and afterwards only raised
            // toward them, so it holds the highest totals seen so far.
            if (normaltime == null) normaltime = new MatchScheduleTodayPeriodItemScoreBean(resItem.hostTeamScore, resItem.guestTeamScore);
            else {
                if (normaltime.getTeam1() < resItem.hostTeamScore) {
                    normaltime.setTeam1(resItem.hostTeamScore);
                }
                if (normaltime.getTeam2() < resItem.guestTeamScore) {
                    normaltime.setTeam2(resItem.guestTeamScore);
                }
            }
            period.Normaltime = normaltime;
            MatchScheduleTodayPeriodItemScoreBean overtime = period.Overtime;
            // Overtime and penalties start at 0:0 when missing, and each side takes the pushed
            // value when it is larger.
            if (overtime == null) overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
            if (incomingScore.getOvertime() != null) {
                if (overtime.getTeam1() < incomingScore.getOvertime().getTeam1()) {
                    overtime.setTeam1(incomingScore.getOvertime().getTeam1());
                }
                if (overtime.getTeam2() < incomingScore.getOvertime().getTeam2()) {
                    overtime.setTeam2(incomingScore.getOvertime().getTeam2());
                }
            }
            period.Overtime = overtime;
            MatchScheduleTodayPeriodItemScoreBean penaltiesOne = period.Penalties;
            if (penaltiesOne == null) penaltiesOne = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
            if (incomingScore.getPenalties() != null) {
                if (penaltiesOne.getTeam1() < incomingScore.getPenalties().getTeam1()) {
                    penaltiesOne.setTeam1(incomingScore.getPenalties().getTeam1());
                }
                if (penaltiesOne.getTeam2() < incomingScore.getPenalties().getTeam2()) {
                    penaltiesOne.setTeam2(incomingScore.getPenalties().getTeam2());
                }
            }
            period.Penalties = penaltiesOne;
            // Assigning back is what keeps a period created in this call; an existing period is
            // the same object and was already updated in place.
            resItem.period = period;
        }
        

    }
    
    /**
     * 合并网球推送比分
     *
     * @param resItem 原始比赛项数据
     * @param incomingScore 网球推送数据
     */
    public static void mergeTennisballScore(MatchScheduleListItemBean resItem, TennisballScore incomingScore) {
        if (incomingScore == null) return;
        
        long currentTimestamp = incomingScore.updateTimestamp;
        // Like football, this drops pushes whose timestamp is equal to or older than the item's.
        if (currentTimestamp <= resItem.updateTimestamp) return; // 旧数据过滤

        resItem.updateTimestamp = currentTimestamp;
        // 由局分、当前盘和比分组合出比较值后比较主客两方
        int[] result = compareScores(
            ScoreOverlay.buildSortKey(resItem.hostGameScore, resItem.hostCurrentDisk, resItem.hostTeamScore),
            ScoreOverlay.buildSortKey(incomingScore.getHostGameScore(), incomingScore.getHostCurrentDisk(), incomingScore.getHostTeamScore()),
            ScoreOverlay.buildSortKey(resItem.guestGameScore, resItem.guestCurrentDisk, resItem.guestTeamScore),
            ScoreOverlay.buildSortKey(incomingScore.getGuestGameScore(), incomingScore.getGuestCurrentDisk(), incomingScore.getGuestTeamScore())
        );
        // On any accepted push, every tennis display field is copied from the push at once,
        // including side and statusCode, and isScorePush is set. Nothing is copied when either key
        // went down, or when both keys are unchanged and zero.
        if (result[2] > 0) {
            resItem.hostTeamScore = (incomingScore.getHostTeamScore());
            resItem.guestTeamScore = (incomingScore.getGuestTeamScore());
            // The combined game score joins the host and guest game scores with a colon, host
            // first.
            resItem.gameScore = incomingScore.getHostGameScore() + ":" + incomingScore.getGuestGameScore();
            resItem.hostGameScore = incomingScore.getHostGameScore();
            resItem.guestGameScore = incomingScore.getGuestGameScore();
            resItem.isScorePush = true;
            resItem.guestCurrentDisk = (incomingScore.getGuestCurrentDisk());
            resItem.hostCurrentDisk = (incomingScore.getHostCurrentDisk());
            resItem.side = (incomingScore.getSide());
            resItem.statusCode = (incomingScore.getStatusCode());
        }
    }
    
    /**
     * 合并 PS 推送比分
     * 主客比分都不小于旧值且有变化时替换，并标记是否为主队得分
     *
     * @param resItem 原始比赛项数据
     * @param incomingScore PS推送数据
     */
    public static void mergePsScore(MatchScheduleListItemBean resItem, PsScore incomingScore) {
        if (incomingScore == null) return;
        
        long currentTimestamp = incomingScore.updateTimestamp;
        // This check uses <, so a push with the same timestamp as the item is still merged, unlike
        // the football, tennis and normal-time merges.
        if (currentTimestamp < resItem.updateTimestamp) return; // 旧数据过滤

        resItem.updateTimestamp = currentTimestamp;
        // The arguments go in the order old host, new host, old guest, new guest, matching
        // compareScoreList's parameters.
        List<Integer> result = compareScoreList(resItem.hostTeamScore, incomingScore.hostTeamScore, resItem.guestTeamScore, incomingScore.guestTeamScore);
        int matchChangeCode = result.get(2);
        // A positive code means the scores were accepted, including unchanged non-zero ones. The
        // push object itself is modified: it gets the item's matchTime and a host flag (code 1 is
        // host, code 2 is guest). Example: item 1:0 and push 1:1 give code 2, setHostScore(false),
        // and the item becomes 1:1.
        if (matchChangeCode > 0) {
            incomingScore.matchTime = resItem.matchTime;
            incomingScore.setHostScore(matchChangeCode == 1);
            resItem.hostTeamScore = (result.get(0));
            resItem.guestTeamScore = (result.get(1));
        }
    }
    
    /**
     * 合并 PS 常规时间比分
     * 比较 hostTeamNormalTimeScore 和 guestTeamNormalTimeScore
     *
     * @param resItem 原始比赛项数据
     * @param incomingScore PS推送数据
     */
    public static void mergePsScoreNormalTime(MatchScheduleListItemBean resItem, PsScore incomingScore) {
        if (incomingScore == null) return;
        
        long currentTimestamp = incomingScore.updateTimestamp;
        if (currentTimestamp <= resItem.updateTimestamp) return; // 旧数据过滤

        // matchTime is copied onto the push before the comparison as well as inside the branch, so
        // a push that passes the timestamp check gets it even when its scores are rejected.
        incomingScore.matchTime = resItem.matchTime;
        resItem.updateTimestamp = currentTimestamp;
        // The push's normal-time scores are compared with the item's team totals under
        // compareScores' rules.
        int[] result = compareScores(resItem.hostTeamScore, incomingScore.hostTeamNormalTimeScore, resItem.guestTeamScore, incomingScore.guestTeamNormalTimeScore);
        if (result[2] > 0) {
            incomingScore.matchTime = resItem.matchTime;
            incomingScore.setHostScore(result[2] == 1);
            resItem.hostTeamScore = (incomingScore.hostTeamNormalTimeScore);
            resItem.guestTeamScore = (incomingScore.guestTeamNormalTimeScore);
        }
    }
    
    /**
     * 合并篮球推送比分
     *
     * 阶段合并：
     *  Overtime、Current、Period1~6 → 逐阶段合并
     *  合并后按 Current 与现有比分比较，有变化时更新主客比分
     *
     * @param resItem 原始比赛项数据
     * @param incomingScore 篮球推送数据
     */
    public static void mergeBasketballScore(MatchScheduleListItemBean resItem, BasketballScore incomingScore) {
        if (incomingScore == null) return;
        // 旧数据过滤
        long currentTimestamp = incomingScore.updateTimestamp;
        // Equal timestamps pass here, as in mergePsScore.
        if (currentTimestamp < resItem.updateTimestamp) return;
        // The item's timestamp is taken from the push before the matchId check, so it changes even
        // when the push is then ignored for belonging to another match.
        resItem.updateTimestamp = currentTimestamp;
        // 一致性校验——matchId 必须匹配
        if (resItem.matchId != incomingScore.matchId) return;

        MatchScheduleTodayPeriodBean scoreBean = resItem.period;
        if (scoreBean == null) scoreBean = new MatchScheduleTodayPeriodBean();
        // Each period is merged side by side with pickLargerScore. A missing pushed period leaves
        // the stored one as it is, and a missing stored one becomes a copy of the pushed one.
        scoreBean.Overtime = mergePeriodScore(scoreBean.Overtime, incomingScore.getOvertime());
        scoreBean.Current = mergePeriodScore(scoreBean.Current, incomingScore.getCurrent());
        scoreBean.Period1 = mergePeriodItem(scoreBean.Period1, incomingScore.getPeriod1());
        scoreBean.Period2 = mergePeriodItem(scoreBean.Period2, incomingScore.getPeriod2());
        scoreBean.Period3 = mergePeriodItem(scoreBean.Period3, incomingScore.getPeriod3());
        scoreBean.Period4 = mergePeriodItem(scoreBean.Period4, incomingScore.getPeriod4());
        scoreBean.Period5 = mergePeriodItem(scoreBean.Period5, incomingScore.getPeriod5());
        scoreBean.Period6 = mergePeriodItem(scoreBean.Period6, incomingScore.getPeriod6());

        // 根据合并后的 Current 重新计算主客总得分
        MatchScheduleTodayPeriodItemScoreBean current = scoreBean.Current;
        // When the item already had a period, Current was merged in place above, so maxPeriodScore
        // already sees the new values. The totals then become the larger of Current and the old
        // totals on each side. Example: item 50:48 and merged Current 52:48 give totals 52:48.
        if (current != null) {
            // 已有得分与 current 值比较
            List<Integer> merge = compareScoreList(
                    maxPeriodScore(Boolean.TRUE, resItem), current.team1,
                    maxPeriodScore(Boolean.FALSE, resItem), current.team2
            );

            int matchChangeCode = merge.get(2);
            if (matchChangeCode > 0) {
                resItem.guestTeamScore = merge.get(1);
                resItem.hostTeamScore = merge.get(0);
            }

        }
        // Stored last, so a period created in this call is attached to the item only at this
        // point.
        resItem.period = scoreBean;
    }
    

    
    // ==================== 工具方法 ====================

    /**
     * 比较新旧比分，决定是否应该用新值替换旧值
     * 逻辑：
     * - 任一方新值小于旧值 → 不替换
     * - team1 增加 → 替换，flag=1
     * - team1 不变、team2 增加 → 替换，flag=2
     * - 都不变时，team1 大于 0 → flag=1，否则 team2 大于 0 → flag=2，否则 flag=0
     *
     * @param oldTeam1 旧 team1 分数
     * @param newTeam1 新 team1 分数
     * @param oldTeam2 旧 team2 分数
     * @param newTeam2 新 team2 分数
     * @return int[]{最终team1, 最终team2, flag}
     *   flag: 0=不替换, 1=team1方变化, 2=team2方变化
     */
    public static int[] compareScores(int oldTeam1, int newTeam1, int oldTeam2, int newTeam2) {
        // 任一方分数减少 → 不替换
        if (newTeam1 < oldTeam1 || newTeam2 < oldTeam2) {
            // Any decrease rejects the whole pair, even if the other side rose: old 2:1 and new
            // 3:0 return 2:1 with flag 0.
            return new int[]{oldTeam1, oldTeam2, 0};
        }
        // team1 进步 → 替换（不管 team2 变化）
        if (newTeam1 > oldTeam1) {
            // A host rise sets flag 1 even when the guest also rose, so 1:1 to 2:2 gives flag 1.
            return new int[]{newTeam1, newTeam2, 1};
        }
        // team1 不变，team2 进步 → 替换
        if (newTeam2 > oldTeam2) {
            return new int[]{newTeam1, newTeam2, 2};
        }
        // 两方都不变，team1 优先
        if (newTeam1 > 0) {
            // Unchanged but non-zero scores still return a non-zero flag, so callers treat a
            // repeated push as an update: 2:0 to 2:0 gives flag 1, 0:3 to 0:3 gives flag 2, and
            // 0:0 to 0:0 gives 0.
            return new int[]{newTeam1, newTeam2, 1};
        }
        if (newTeam2 > 0) {
            return new int[]{newTeam1, newTeam2, 2};
        }
        return new int[]{oldTeam1, oldTeam2, 0};
    }

    /**
     * 带时间戳判断的比分比较
     * 两方都不变时，仅在新时间戳大于旧时间戳时返回变化
     */
    public static int[] compareScoresWithTime(int oldTeam1, int newTeam1, int oldTeam2, int newTeam2, long oldUpdateTime, long newUpdateTime) {
        if (newTeam1 < oldTeam1 || newTeam2 < oldTeam2) {
            return new int[]{oldTeam1, oldTeam2, 0};
        }
        if (newTeam1 > oldTeam1) {
            return new int[]{newTeam1, newTeam2, 1};
        }
        if (newTeam2 > oldTeam2) {
            return new int[]{newTeam1, newTeam2, 2};
        }
        // Same outcomes as compareScores except here: unchanged non-zero scores report a change
        // only when newUpdateTime is strictly later, so equal timestamps give flag 0.
        if (newTeam1 > 0 && (newUpdateTime - oldUpdateTime) > 0) {
            return new int[]{newTeam1, newTeam2, 1};
        }
        if (newTeam2 > 0 && (newUpdateTime - oldUpdateTime) > 0) {
            return new int[]{newTeam1, newTeam2, 2};
        }
        return new int[]{oldTeam1, oldTeam2, 0};
    }

    /**
     * 比较主客比分，返回比较结果列表
     * - 两方新值都不小于旧值时可更新（flag=1），否则 code=0、flag=0
     * - code 规则与 compareScores 相同
     *
     * @return 返回 list：[0]=team1, [1]=team2, [2]=变化code(0=不变,1=team1变,2=team2变), [3]=更新标识
     */
    public static List<Integer> compareScoreStatus(int oldTeam1, int newTeam1, int oldTeam2, int newTeam2) {
        // Index 3 is 1 whenever neither side went down, even when the code is 0, so callers need
        // both code > 0 and flag > 0 to know that an update happened. The list from Arrays.asList
        // has a fixed size.
        int curTn1 = oldTeam1;
        int curTn2 = oldTeam2;
        int code = 0;
        int flag = 0;

        if (newTeam1 >= curTn1 && newTeam2 >= curTn2) {
            flag = 1; // 可以更新
            if (newTeam1 > curTn1) {
                curTn1 = newTeam1;
                curTn2 = newTeam2;
                code = 1;
            } else if (newTeam2 > curTn2) {
                curTn1 = newTeam1;
                curTn2 = newTeam2;
                code = 2;
            } else if (newTeam1 <= 0) {
                // team1 为 0 时看 team2
                if (newTeam2 > 0) {
                    // When both sides are unchanged, a zero host with a positive guest gives code
                    // 2, and two zeros give code 0; the else below gives code 1 for a positive
                    // host. In these cases the returned scores are the old ones.
                    code = 2;
                }
            } else {
                code = 1;
            }
        }
        return Arrays.asList(curTn1, curTn2, code, flag);
    }

    /**
     * 比较主客比分，规则与 compareScores 相同
     *
     * @return list：[0]=team1, [1]=team2, [2]=变化code
     */
    public static List<Integer> compareScoreList(int oldTeam1, int newTeam1, int oldTeam2, int newTeam2) {
        // Returns a growable three-element list with the same outcomes as compareScores. Example:
        // old 3:2 and new 3:4 give [3, 4, 2]; old 3:2 and new 2:5 give [3, 2, 0].
        int curTn1 = oldTeam1;
        int curTn2 = oldTeam2;
        int code = 0;
        if (newTeam1 >= curTn1 && newTeam2 >= curTn2) {
            if (newTeam1 > curTn1) {
                curTn1 = newTeam1;
                curTn2 = newTeam2;
                code = 1;
            } else if (newTeam2 > curTn2) {
                curTn1 = newTeam1;
                curTn2 = newTeam2;
                code = 2;
            } else {
                if (newTeam1 <= 0) {
                    if (newTeam2 > 0) {
                        code = 2;
                    }
                } else {
                    code = 1;
                }
            }
        }
        List<Integer> list = new ArrayList<>();
        list.add(curTn1);
        list.add(curTn2);
        list.add(code);
        return list;
    }

    // 新值更大或大于 0 时取新值，否则保留旧值
    public static int pickLargerScore(int oldValue, int newValue) {
        // Any positive new value is taken even when it is smaller, so old 5 and new 3 give 3; a
        // new value of zero or below that is not larger keeps the old one, so old 5 and new 0 give
        // 5.
        return oldValue < newValue || newValue > 0 ? newValue : oldValue;
    }
    
    // 当前阶段得分与总比分中的较大值
    public static int maxPeriodScore(Boolean matchChangeCode, MatchScheduleListItemBean item) {
        // The Boolean selects the host when TRUE and the guest when FALSE; it is unboxed, so null
        // throws. A null item gives 0. Otherwise the result is the larger of the Current period
        // value (0 when absent) and the team total, so Current 20 and total 65 give 65.
        int v = 0;
        if (item != null) {
            MatchScheduleTodayPeriodBean period = item.period;
            if (period != null && period.getCurrent() != null) {
                v = matchChangeCode ? period.getCurrent().getTeam1() : period.getCurrent().getTeam2();
            }
            int teamScore = matchChangeCode ? item.hostTeamScore : item.guestTeamScore;
            if (v < teamScore) {
                v = teamScore;
            }
        }
        return v;
    }
    
    // 比赛阶段分数合并
    public static MatchScheduleTodayPeriodItemBean mergePeriodItem(
            MatchScheduleTodayPeriodItemBean existing,
            MatchScheduleTodayPeriodItemBean incoming) {
        // A null push returns the existing object, which may itself be null. The first push is
        // copied into a new object, so the item does not share the cached push's period instance.
        if (incoming == null) return existing;
        if (existing == null) {
            return new MatchScheduleTodayPeriodItemBean(incoming.team1, incoming.team2);
        }
        // An existing object is updated in place and returned, so the caller's reference stays the
        // same.
        existing.team1 = pickLargerScore(existing.team1, incoming.team1);
        existing.team2 = pickLargerScore(existing.team2, incoming.team2);
        return existing;
    }
    
    // 比赛阶段分数合并
    public static MatchScheduleTodayPeriodItemScoreBean mergePeriodScore(
            MatchScheduleTodayPeriodItemScoreBean existing,
            MatchScheduleTodayPeriodItemScoreBean incoming) {
        // Same rules as mergePeriodItem, applied to the Current and Overtime score beans.
        if (incoming == null) return existing;
        if (existing == null) {
            return new MatchScheduleTodayPeriodItemScoreBean(incoming.team1, incoming.team2);
        }
        existing.team1 = pickLargerScore(existing.team1, incoming.team1);
        existing.team2 = pickLargerScore(existing.team2, incoming.team2);
        return existing;
    }
    
    /**
     * 获取当前阶段得分
     * @param isHost 是否主队
     * @return 当前阶段得分
     */
    public static int getCurrentPeriodScore(MatchScheduleListItemBean scheduleListItemBean, boolean isHost) {
        // scheduleListItemBean must be non-null; a missing period or Current counts as 0 for the
        // requested side.
        MatchScheduleTodayPeriodBean period = scheduleListItemBean.getPeriod();
        if (period != null) {
            MatchScheduleTodayPeriodItemScoreBean current = period.getCurrent();
            if (current != null) {
                int hostPeriodScore = current.getTeam1();
                int guestPeriodScore = current.getTeam2();
                return isHost ? hostPeriodScore : guestPeriodScore;
            }
        }
        return 0;
    }
    
    /**
     * Merges a baseball push when it advances either side. Each side's old key combines its
     * current-disk value with its Current period score, and its new key combines the pushed
     * current-disk value with the pushed team score, both through ScoreOverlay.buildKey.
     * compareScoreStatus must then report both a change code and its can-update flag, so a lower
     * key on either side, or keys that are unchanged and zero, leave the item as it is.
     */
    public static void mergeBaseballScore(MatchScheduleListItemBean scheduleListItemBean, final BaseballScore incomingScore) {
        if (incomingScore == null) return;
        // 旧数据过滤
        long currentTimestamp = incomingScore.updateTimestamp;
        // Equal timestamps pass, and the item's timestamp is advanced before the matchId check, so
        // a push for another match still changes it.
        if (currentTimestamp < scheduleListItemBean.updateTimestamp) return;
        scheduleListItemBean.updateTimestamp = currentTimestamp;
        // 一致性校验——matchId 必须匹配
        if (scheduleListItemBean.matchId != incomingScore.getMatchId()) return;
        
        int hostPeriodScore = getCurrentPeriodScore(scheduleListItemBean, true);
        int guestPeriodScore = getCurrentPeriodScore(scheduleListItemBean, false);
        int oldSortKey = ScoreOverlay.buildKey(scheduleListItemBean.getHostCurrentDisk(), hostPeriodScore);
        int newSortKey = ScoreOverlay.buildKey(incomingScore.getHostCurrentDisk(), incomingScore.getHostTeamScore());
        int oldGuestSortKey = ScoreOverlay.buildKey(scheduleListItemBean.getGuestCurrentDisk(), guestPeriodScore);
        int newGuestSortKey = ScoreOverlay.buildKey(incomingScore.getGuestCurrentDisk(), incomingScore.getGuestTeamScore());
        List<Integer> merge = compareScoreStatus(oldSortKey, newSortKey, oldGuestSortKey, newGuestSortKey);
        if (merge != null && merge.size() >= 3) {
            // In the list from compareScoreStatus, index 2 holds the change code and index 3 the
            // can-update flag.
            boolean matchChangeCode = merge.get(2) > 0 && merge.get(3) > 0;
            if (matchChangeCode) {
                scheduleListItemBean.setHostTeamScore(incomingScore.getHostTeamScore());
                scheduleListItemBean.setGuestTeamScore(incomingScore.getGuestTeamScore());
                String hostGameScore = incomingScore.getHostGameScore();
                String guestGameScore = incomingScore.getGuestGameScore();
                // A null or empty pushed game score is stored as an empty string, so these two
                // fields are never set to null here.
                scheduleListItemBean.setHostGameScore(TextUtils.isEmpty(hostGameScore) ? "" : hostGameScore);
                scheduleListItemBean.setGuestGameScore(TextUtils.isEmpty(guestGameScore) ? "" : guestGameScore);
                scheduleListItemBean.setGuestCurrentDisk(incomingScore.getGuestCurrentDisk());
                scheduleListItemBean.setHostCurrentDisk(incomingScore.getHostCurrentDisk());
                scheduleListItemBean.setSide(incomingScore.getSide());
                scheduleListItemBean.setStatusCode(incomingScore.getStatusCode());
            }
        }
        
    }
    
    
    /**
     * 应用缓存的棒球比分到列表项
     */
    public static void applyBaseballScore(MatchScheduleListItemBean resItem) {
        Object cachedObj = PushScoreManager.getInstance().getCachedScores().get("BaseballScore_" + resItem.matchId);
        // instanceof is false for null, so a missing entry, or a value of another type under this
        // key, is skipped.
        if (cachedObj instanceof BaseballScore && cachedObj != null) {
            mergeBaseballScore(resItem, (BaseballScore) cachedObj);
        }
    }



    /**
     * 应用缓存的比赛状态到列表项
     * 缓存状态不早于列表项时更新列表项，否则交给管理器处理列表项
     */
    public static void applyCachedStatus(MatchScheduleListItemBean resItem) {
        BasketballTimeManager mgr = BasketballTimeManager.INSTANCE;
        // 状态更新
        PsStatus cachedStatus = mgr.findStatus(mgr.keyFor(resItem.matchId));
        // The cached status comes from BasketballTimeManager, looked up with keyFor(matchId).
        // Items whose own status code marks them as not yet started are left alone even when a
        // cached status exists.
        if (cachedStatus != null && !ConstantStatusCode.isUnComing(resItem.statusCode)) {
            // A cached status at least as new as the item overwrites time played, timestamp,
            // status code and status. An older one is not applied; the item is handed to the
            // manager through onScheduleItem instead.
            if (cachedStatus.updateTimestamp >= resItem.updateTimestamp) {
                resItem.timePlayed = (cachedStatus.getTimePlayed());
                resItem.updateTimestamp = (cachedStatus.getUpdateTimestamp());
                resItem.statusCode = (cachedStatus.getStatusCode());
                resItem.status = (cachedStatus.getStatus());
            } else {
                mgr.onScheduleItem(resItem);
            }
        }
    }
    
    /**
     * 应用缓存的 PS 比分和篮球比分到列表项
     * 先 PS → 后篮球
     */
    public static void applyBasketballAndPushScores(MatchScheduleListItemBean resItem) {
        // PS 比分推送
        Object pushScoreObj = BasketballDataManager.getInstance().getScoreCache().get("PushScore_" + resItem.matchId);
        // The PS merge runs first and may raise the totals and the timestamp that the basketball
        // merge then reads, so a basketball push older than the PS push is dropped. Both merges
        // accept equal timestamps, so both run when the stamps match.
        if (pushScoreObj instanceof PsScore && pushScoreObj != null) {
            mergePsScore(resItem, (PsScore) pushScoreObj);
        }
        
        // 篮球比分推送
        Object basketballScoreObj = BasketballDataManager.getInstance().getScoreCache().get("BasketballScore_" + resItem.matchId);
        if (basketballScoreObj instanceof BasketballScore && basketballScoreObj != null) {
            mergeBasketballScore(resItem, (BasketballScore) basketballScoreObj);
        }
    }
    

    

    
    /**
     * 应用缓存的 PS 比分和足球比分到列表项
     * 从 FootballPushManager 缓存中读取
     */
    public static void applyFootballAndPushScores(MatchScheduleListItemBean resItem) {
        // PS 比分推送
        Object pushScoreObj = FootballPushManager.getInstance().getCacheMap().get("PushScore_" + resItem.matchId);
        if (pushScoreObj instanceof PsScore && pushScoreObj != null) {
            // Football uses the normal-time PS merge, which rejects equal timestamps. Once it has
            // advanced the item's timestamp, a football push with the same or an older stamp is
            // skipped by the next merge.
            mergePsScoreNormalTime(resItem, (PsScore) pushScoreObj);
        }
        
        // 足球比分推送
        Object footballScoreObj = FootballPushManager.getInstance().getCacheMap().get("FootballScore_" + resItem.matchId);
        if (footballScoreObj instanceof FootballScore && footballScoreObj != null) {
            // Running after the PS merge lets the football normal-time period pick up totals that
            // the PS push has just raised.
            mergeFootballScore(resItem, (FootballScore) footballScoreObj);
        }
    }
    
    /**
     * 应用缓存的网球比分到列表项
     * 从 TennisScoreManager 缓存中读取
     */
    public static void applyTennisballScore(MatchScheduleListItemBean resItem) {
        // Tennis reads its own manager's cache under "TennisballScore_" plus the matchId; a
        // missing or mistyped entry is skipped.
        Object cachedObj = TennisScoreManager.getInstance().getCache().get("TennisballScore_" + resItem.matchId);
        if (cachedObj instanceof TennisballScore && cachedObj != null) {
            mergeTennisballScore(resItem, (TennisballScore) cachedObj);
        }
    }
}
