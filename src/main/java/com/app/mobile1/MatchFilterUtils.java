/*
 * Stores and reads match-list filter settings as JSON in KvStorage, keyed by sport and tab.
 * buildCacheKey joins a sport prefix and a tab suffix. createFilterConfig and saveFilterConfig
 * write an entry, and readFilterConfig and loadFilterConfig parse it back. getSelectedIds turns a
 * stored entry into league or tab ids, but only when the entry's id and save type match the
 * caller's and, for status-filtered entries, its date does too. The to* helpers map tab numbers to
 * sport, tab and save types.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Log;

import com.fennevo.mobile.baselib.data.match.MatchFilterConfig;
import com.fennevo.mobile.baselib.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterUtils {

    // 将 tab 类型转换为球类类型
    public static int toSportType(int type) {
        // Passes -2, 1, 2, 3 and 5 through unchanged; any other value becomes -1, which
        // sportKeyPrefix turns into an empty prefix.
        if (type != -2) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 5) {
                            return -1;
                        }
                        return 5;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }
        return -2;
    }

    // 将 tab 类型转换为展示类型
    public static int toTabType(int type) {
        // 1, 2 and 5 map to themselves; every other value, 3 included, maps to 3.
        if (type != 1) {
            if (type != 2) {
                if (type != 3 && type == 5) {
                    return 5;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    public static void clearFilterCache(int sportType, int tabType) {
        // The sport type is converted here as in loadFilterConfig; the prefix comes out the same
        // as with the raw value, since anything outside 1, 2, 3 and 5 yields an empty prefix
        // either way.
        KvStorage.remove3(buildCacheKey(toSportType(sportType), tabType));
    }

    public static ArrayList<String> getSelectedIds(int sportType, int tabType, String date, int id, int saveType) {
        ArrayList arrayList = new ArrayList();
        String cacheKey = buildCacheKey(sportType, tabType);
        MatchFilterConfig readFilterConfig = readFilterConfig(cacheKey);
        if (readFilterConfig != null) {
            // Status "1" or "3" marks an entry filtered by match status; only for these must the
            // stored date also equal the caller's date.
            boolean statusFiltered = String.valueOf(1).equals(readFilterConfig.status) || String.valueOf(3).equals(readFilterConfig.status);
            // Save types 3, 4 and 5 read the tab id list, with null treated as empty; all other
            // save types read the league id list.
            boolean useTabIds = saveType == 4 || saveType == 5 || saveType == 3;
            List arrayList2;
            if (statusFiltered) {
                //筛选过
                if (readFilterConfig.id.intValue() == id && readFilterConfig.saveType == saveType) {
                    //判断是否是本tab
                    if (date == null || !date.equals(readFilterConfig.date)) {
                        // A status-filtered entry with a different or null date is deleted from
                        // storage, and an empty list is returned.
                        KvStorage.remove3(cacheKey);
                        return arrayList;
                    }
                    if (useTabIds) {
                        arrayList2 = readFilterConfig.getTabIdList() == null ? new ArrayList() : readFilterConfig.getTabIdList();
                    } else {
                        arrayList2 = readFilterConfig.getLeagueIdList();
                    }
                    if (arrayList2 == null) {
                        return arrayList;
                    }
                } else {
                    return arrayList;
                }
            } else if (readFilterConfig.isAll) {
                // An all selection without status filtering adds no ids, so the result stays
                // empty.
                return arrayList;
            } else {
                //联赛id一致
                if (readFilterConfig.id.intValue() != id || readFilterConfig.saveType != saveType) {
                    return arrayList;
                }
                if (useTabIds) {
                    arrayList2 = readFilterConfig.getTabIdList() == null ? new ArrayList() : readFilterConfig.getTabIdList();
                } else {
                    arrayList2 = readFilterConfig.getLeagueIdList();
                }
                if (arrayList2 == null) {
                    return arrayList;
                }
            }
            // Ids are copied into a new list, so the result is never null and changing it leaves
            // the parsed config untouched.
            arrayList.addAll(arrayList2);
        }
        return arrayList;
    }

    public static String buildCacheKey(int sportType, int tabType) {
        // For example, sport 1 and tab 5 give "football_hot", and sport 4 with tab 0 gives "all".
        return sportKeyPrefix(sportType) + tabKeySuffix(tabType);
    }

    public static String sportKeyPrefix(int sportType) {
        switch (sportType) {
            case 1:
                return "football_";
            case 2:
                return "basketball_";
            case 3:
                return "baseball_";
            case 5:
                return "tennisball_";
            default:
                return "";
        }
    }

    public static String tabKeySuffix(int tabType) {
        switch (tabType) {
            case 1:
                return "uncoming";
            case 2:
                return "going";
            case 3:
                return "finish";
            case 5:
                return "hot";
            default:
                return "all";
        }
    }

    /**
     * 1 maps to 1, 2 to 20 and 5 to 30; every other tab, 3 included, maps to 40.
     */
    public static int toSaveType(int tabType) {
        if (tabType != 1) {
            if (tabType != 2) {
                if (tabType != 3 && tabType == 5) {
                    return 30;
                }
            } else {
                return 20;
            }
        } else {
            return 1;
        }
        return 40;
    }

    // 判断是否是有效的 tab 类型
    public static boolean isValidTabType(int tabType) {
        // Accepts 0 and the four values toSaveType can return: 1, 20, 30 and 40.
        return tabType == 1 || tabType == 40 || tabType == 20 || tabType == 30 || tabType == 0;
    }

    // 判断是否是足球或篮球
    public static boolean isLiveSport(int sportType) {
        return sportType == 2 || sportType == 1;
    }

    // 通用方法来决定是否可以做状态筛选
    public static boolean isStatusFilterable(int sportType, int tabType) {
        // True only for sports 1 and 2 combined with one of those values.
        return isLiveSport(sportType) && isValidTabType(tabType);
    }


    /**
     * 根据球类和 tabType 读取相应的过滤配置
     */
    public static MatchFilterConfig loadFilterConfig(int sportType, int tabType) {
        String type = buildCacheKey(toSportType(sportType), tabType);
        MatchFilterConfig filterConfig = readFilterConfig(type);
        if (filterConfig != null) {
            // For the football hot key, the stored league ids are replaced by an empty list on
            // every load.
            if (type != null && type.equals("football_hot")) {
                filterConfig.setLeagueIdList(new ArrayList());
            }
        } else {
            // A missing entry or unparsable JSON gives today's default with isAll true, so this
            // never returns null.
            filterConfig = new MatchFilterConfig();
            filterConfig.isAll = true;
            filterConfig.date = DateUtils2.today();
        }
        return filterConfig;
    }

    /**
     * 根据缓存 key 读取过滤配置
     */
    public static MatchFilterConfig readFilterConfig(String key) {
        // Returns null for an empty key, for a missing or empty stored value, and for JSON that
        // fails to parse (the exception is printed).
        if (!TextUtils.isEmpty(key)) {
            String value = KvStorage.getStringOr(key, "");
            if (!TextUtils.isEmpty(value)) {
                try {
                    return JsonUtils.fromJson2(value, MatchFilterConfig.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 保存过滤配置到缓存中
     */
    public static void saveFilterConfig(int mSportType, int mTabType, MatchFilterConfig filterMap) {
        String key = buildCacheKey(mSportType, mTabType);
        // Status becomes "" for tab 0 and the tab number as text otherwise; getSelectedIds later
        // compares it with "1" and "3".
        filterMap.setStatus(mTabType == 0 ? "" : String.valueOf(mTabType));
        // Names containing StringConstants.secondaryKey or "热门" are always stored with isAll
        // false; createFilterConfig applies the same rule.
        if (filterMap.getName().contains(StringConstants.secondaryKey) || filterMap.getName().contains("热门")) {
            filterMap.isAll = false;
        }
        if (!filterMap.isAll && filterMap.getFilterId().intValue() == 0) {
            Log.getStackTraceString(new Throwable());
        }
        KvStorage.putString(key, GsonUtil2.toJson(filterMap));
    }

    /**
     * 创建过滤配置 FilterMap 并保存到缓存
     */
    public static MatchFilterConfig createFilterConfig(int sportType, int tabType, String date, int id,
                                                       String name, boolean isAll, ArrayList<String> leagueIdList,
                                                       ArrayList<String> tabIdList, int saveType) {
        // Uses the raw sport type in the key, and stores a null tabIdList as an empty list before
        // the config is written and returned.
        String key = buildCacheKey(sportType, tabType);
        if (name.contains(StringConstants.secondaryKey) || name.contains("热门")) {
            isAll = false;
        }
        MatchFilterConfig filterMap = new MatchFilterConfig(isAll, saveType,
                tabType == 0 ? "" : String.valueOf(tabType), date, name, tabIdList == null ? new ArrayList() : tabIdList, Integer.valueOf(sportType), Integer.valueOf(id), leagueIdList);
        KvStorage.putString(key, JsonUtils.toJson2(filterMap));
        return filterMap;
    }

    public static void saveFilterToast(int sportType, int tabType, String toast) {
        // Key example: sport 1 with tab 2 gives "FILTER__MATCH_TOAST1-2".
        KvStorage.putString("FILTER__MATCH_TOAST" + sportType + "-" + tabType, toast);
    }

}
