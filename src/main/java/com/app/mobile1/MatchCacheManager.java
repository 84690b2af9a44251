/*
 * Turns schedule response groups (top, going, upcoming, finished, unknown) into flat lists of
 * score beans and date separators for a list UI, and keeps static per-sport soft-reference caches
 * of the match beans last listed. Subclasses supply getType(), which selects one of the maps
 * pre-created under keys 1, 2, 5 and 3, and getManager maps the same keys to singleton subclasses.
 * Responses are stored by updateFromResponse, then buildAllDataList assembles the groups in order,
 * waits up to 3 seconds for the asynchronous finished group and rewrites the session cache. Follow
 * state comes from FollowCache, and notifyItemChanged posts throttled change events on the event
 * bus.
 */
package com.app.mobile1;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.NotifyItemChangedEvent;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.data.response.MatchScheduleTodayResponse;
import com.fennevo.mobile.baselib.data.response.MathScheduleTodayResponseItem;
import com.fennevo.mobile.baselib.entity.MatchExtendsEntity;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.fennevo.mobile.kqd.data.MatchTimeBean;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class MatchCacheManager {
    /**
     * The yyyy-MM-dd string is the day key that isNewDay compares, taken in the default time zone.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");
    /**
     * The five group fields hold the last response groups stored by updateFromResponse and are
     * read by buildAllDataList, getGoingItems, getUpcomingItems and loadTodayItems.
     */
    public MathScheduleTodayResponseItem topItems;
    public MathScheduleTodayResponseItem goingItems;
    public MathScheduleTodayResponseItem upcomingItems;
    public MathScheduleTodayResponseItem finishedItems;
    public MathScheduleTodayResponseItem unknownItems;
    /**
     * Set to the current time by both update methods, even when the response was null.
     */
    public long lastUpdateTime;
    public boolean loaded = false;
    // 上次请求时间
    public long lastRequestTime = 0;
    public long lastCheckTime = 0;
    /**
     * Time of the last posted change event, with 0 meaning none posted yet, so the first call to
     * notifyItemChanged is never throttled.
     */
    public long lastNotifyTime = 0;
    // 每个类型的会话缓存，key为matchId，value为软引用的比赛数据。
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> sessionCache = new HashMap<>();
    // 每个类型的二级缓存，key为matchId，value为软引用的比赛数据。
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> secondaryCache = new HashMap<>();

    static {
        // Only keys 1, 2, 5 and 3 exist, so getSessionCache and getSecondaryCache return null for
        // any other type, and the clear() in the replace methods would then throw.
        sessionCache.put(1, new HashMap<>());
        sessionCache.put(2, new HashMap<>());
        sessionCache.put(5, new HashMap<>());
        sessionCache.put(3, new HashMap<>());
        secondaryCache.put(1, new HashMap<>());
        secondaryCache.put(2, new HashMap<>());
        secondaryCache.put(5, new HashMap<>());
        secondaryCache.put(3, new HashMap<>());
    }

    /**
     * 加载比分数据（带日期分隔）
     */
    public static void loadScoreItems(MathScheduleTodayResponseItem response, AppDataRepository.Callback2<List<ItemTyped>> cb) {
        // Finished-style list with date separators on and the hot flag off.
        buildScoreItems(response, true, false, cb);
    }
    /**
     * 构建比分数据
     */
    public static void buildScoreItems(MathScheduleTodayResponseItem response, boolean includeDateSeparator,
                                       boolean flag, AppDataRepository.Callback2<List<ItemTyped>> cb) {
        // Both collections are captured by the callback below, which fills them once the extension
        // data answers.
        final List<ItemTyped> items = new ArrayList<>();
        HashMap<Integer, MatchExtendsEntity> extendsMap = new HashMap<>();
        // A null response answers cb synchronously with an empty list and never queries
        // extensions.
        if (response == null) {
            cb.onSuccess(items);
            return;
        }

        // The list is only built inside this callback, so whether cb runs on the calling thread
        // depends on MatchExtendsCache. On error cb gets only onError and no partial list.
        MatchExtendsCache.loadExtendsByIds(response.getMatchIds(), new AppDataRepository.Callback2<HashMap<Integer, MatchExtendsEntity>>() {
            @Override
            public void onSuccess(HashMap<Integer, MatchExtendsEntity> map) {
                if (map != null && !map.isEmpty()) {
                    extendsMap.putAll(map);
                }
                buildItems();
            }

            @Override
            public void onError(Exception e) {
                cb.onError(e);
            }

            private void buildItems() {
                if (response == null || response.getMatches() == null || response.getCount() == 0) {
                    cb.onSuccess(items);
                    return;
                }

                // Starting at null makes isNewDay compare the first match with today, so a first
                // match dated today gets no separator.
                String lastDateStr = null;
                for (MatchScheduleListItemBean match : response.getMatches()) {
                    String currDateStr = dateFormat.format(match.matchTime);
                    if (MatchCacheManager.isNewDay(match, lastDateStr, currDateStr)) {
                        MatchTimeBean dateBean = MatchCacheManager.createTimeBean(match, currDateStr);
                        if (includeDateSeparator) {
                            items.add(dateBean);
                        }
                        lastDateStr = currDateStr;
                    }

                    // extendsMap is keyed by matchId, and merge writes the extension data into the
                    // match object itself before it is wrapped.
                    MatchExtendsEntity extendsEntity = extendsMap.get(match.matchId);
                    if (extendsEntity != null) {
                        MatchExtendsMerger.merge(extendsEntity, match);
                    }
                    // Every match here becomes (1, 3) whatever its status; for example a status-1
                    // match still gets subtype 3.
                    ItemTyped bean = new MatchScheduleScoreBean(match, 1, 3);
                    ((MatchScheduleScoreBean) bean).isHotItem = flag;
                    items.add(bean);
                }

                cb.onSuccess(items);
            }
        });
    }

    /**
     * 转换为比分Bean
     */
    public static MatchScheduleScoreBean toScoreBean(MatchScheduleListItemBean match) {
        // Status codes 40 to 43 override status: the match's status field is overwritten with 4
        // and it becomes (2, 4). For example status 2 with statusCode 41 leaves status 4 on the
        // shared match object.
        if (match.statusCode != 40 &&
                match.statusCode != 41 &&
                match.statusCode != 42 &&
                match.statusCode != 43) {
            // Status 1 gives (2, 1), status 2 gives (1, 2), status 3 gives (1, 3), and 4 or any
            // other value gives (2, 4).
            switch (match.status) {
                case 1:
                    return new MatchScheduleScoreBean(match, 2, 1);

                case 2:
                    return new MatchScheduleScoreBean(match, 1, 2);

                case 3:
                    return new MatchScheduleScoreBean(match, 1, 3);

                case 4:
                default:
                    return new MatchScheduleScoreBean(match, 2, 4);
            }
        } else {
            match.status = 4;
            return new MatchScheduleScoreBean(match, 2, 4);
        }
    }

    /**
     * 将比赛响应数据转换为列表项（不插入日期分隔符，不设置热门标记）
     */
    public static List<ItemTyped> toItemList(MathScheduleTodayResponseItem response) {
        // Same as buildUpcomingList with no separators and the hot flag off.
        return buildUpcomingList(response, false, false);
    }

    /**
     * 将服务器返回的比赛响应数据转换为列表项
     * <p>
     * 处理流程：
     * 1. 遍历所有比赛数据
     * 2. 根据比赛日期决定是否插入日期分隔符
     * 3. 将比赛数据转换为UI需要的格式
     *
     * @param response 服务器返回的比赛数据响应（包含所有比赛信息）
     * @param includeDateSeparator 是否显示日期分隔条
     * @param flag 热门标记
     * @return 可直接用于列表显示的数据项列表
     */
    public static List<ItemTyped> buildUpcomingList(MathScheduleTodayResponseItem response, boolean includeDateSeparator, boolean flag) {
        List<ItemTyped> items = new ArrayList<>();
        if (response == null || response.getMatches() == null || response.getCount() == 0) {
            return items;
        }
        // 跟踪上一条比赛的日期
        String lastDateStr = null;
        for (MatchScheduleListItemBean match : response.getMatches()) {
            // 格式化当前比赛日期
            String currDateStr = dateFormat.format(match.matchTime);
            // 检查是否需要插入新的日期分隔条
            if (MatchCacheManager.isNewDay(match, lastDateStr, currDateStr)) {
                // 创建新的日期分隔条目
                MatchTimeBean dateBean = createTimeBean(match, currDateStr);
                // 根据参数决定是否显示日期分隔条
                if (includeDateSeparator) {
                    items.add(dateBean);
                }
                lastDateStr = currDateStr;
            }

            // Status 2 and 3 get type 1, all other statuses type 2; the third argument is 1 in
            // both branches. For example status 1 gives (2, 1) and status 3 gives (1, 1).
            int type;
            MatchScheduleScoreBean bean;
            // 判断比赛状态
            if (match.status != 3 && match.status != 2) {
                type = 2;  // 类型2
                bean = new MatchScheduleScoreBean(match, type, 1);
            } else {
                type = 1;  // 类型1
                bean = new MatchScheduleScoreBean(match, type, 1);
            }
            // 设置热门标记
            bean.isHotItem = flag;
            items.add(bean);
        }
        return items;
    }

    /**
     * 转换为列表（不插入日期分隔符，不设置热门标记）
     */
    public static List<ItemTyped> toUpcomingList(MathScheduleTodayResponseItem response) {
        // Delegates to buildUnknownList, so every match comes back as (1, 4) regardless of status.
        return buildUnknownList(response, false, false);
    }

    /**
     * 转换为列表，每场比赛使用状态4
     */
    public static List<ItemTyped> buildUnknownList(MathScheduleTodayResponseItem response, boolean includeDateSeparator, boolean hotItem) {
        final List<ItemTyped> items = new ArrayList<>();

        if (response == null || response.getMatches() == null || response.getCount() == 0) {
            return items;
        }

        String dateStr = null;
        // Subtype is fixed at 4 and type at 1 for every match in this list.
        int subType = 4;

        for (MatchScheduleListItemBean match : response.getMatches()) {
            String matchDateStr = dateFormat.format(match.matchTime);
            if (isNewDay(match, dateStr, matchDateStr)) {
                MatchTimeBean dateBean = createTimeBean(match, matchDateStr);
                if (includeDateSeparator) {
                    items.add(dateBean);
                }
                dateStr = matchDateStr;
            }

            MatchScheduleScoreBean matchBean = new MatchScheduleScoreBean(match, 1, subType);
            matchBean.isHotItem = hotItem;
            items.add(matchBean);
        }

        return items;
    }

        /**
         * 判断是否需要插入新的日期分隔条
         * <p>
         * 判断逻辑：
         * 1. 上一条比赛日期为null（表示是第一条比赛）时，仅当比赛不是今天才插入
         * 2. 否则当前比赛日期与上一条比赛日期不同时插入
         *
         * @param match             当前比赛数据
         * @param lastDateStr       上一条比赛的日期字符串（可能为null）
         * @param currentDateString 当前比赛的日期字符串
         * @return true 需要插入新的日期分隔条，false 不需要插入
         */
        public static boolean isNewDay(MatchScheduleListItemBean match, String lastDateStr, String currentDateString) {
            // 获取当前系统日期（格式化为"yyyy-MM-dd"）
            String today = dateFormat.format(System.currentTimeMillis());

            // 判断逻辑分支
            if (lastDateStr == null) {
                // 情况1：上一条比赛为null（表示是第一条比赛）
                // 只有当比赛不是今天时才添加日期分隔条（今天的比赛不需要单独分隔）
                return !currentDateString.equals(today);
            } else {
                // 情况2：当前比赛日期与上一条比赛不同
                // 这表示进入了新的日期，需要添加新的分隔条
                return !lastDateStr.equals(currentDateString);
            }
        }

        /**
         * 创建日期分隔条目
         * <p>
         * 创建格式：日期+时间
         *
         * @param match   比赛数据（用于获取时间信息）
         * @param dateStr 日期字符串（格式：yyyy-MM-dd）
         * @return 创建好的日期分隔条目（MatchTimeBean对象）
         */
        public static MatchTimeBean createTimeBean(MatchScheduleListItemBean match, String dateStr) {
            // 从比赛数据中获取时间部分
            String timeStr = AppUtils.formatTime(match.matchTime);
            // 组合日期和时间，中间用4个空格分隔
            return new MatchTimeBean(dateStr + "    " + timeStr, match.matchTime, match.status);
        }


        /**
         * 合并加载两组比赛数据
         *
         * @param response  第一组比赛数据（带扩展数据和日期分隔）
         * @param response2 第二组比赛数据（追加在第一组之后）
         * @param cb        异步回调接口，用于在数据加载完成后返回数据
         */
        public static void loadCombinedItems(MathScheduleTodayResponseItem response, MathScheduleTodayResponseItem response2,
                                             AppDataRepository.Callback2<List<ItemTyped>> cb) {
            // 创建一个列表来存储准备传递给回调的数据项
            final List<ItemTyped> data = new ArrayList<>();

            // The first group goes through the asynchronous extension load with date separators.
            // The second group is appended inside its success callback, so it always follows the
            // first, and on error cb gets only the error.
            loadScoreItems(response, new AppDataRepository.Callback2<List<ItemTyped>>() {
                @Override
                public void onSuccess(List<ItemTyped> items) {
                    if (items != null) {
                        data.addAll(items);
                    }
                    // toUpcomingList never returns null and gives an empty list for a null
                    // response2.
                    List<ItemTyped> items1 = toUpcomingList(response2);
                    if (items1 != null) {
                        data.addAll(items1);
                    }
                    cb.onSuccess(data);
                }

                @Override
                public void onError(Exception e) {
                    cb.onError(e);
                }
            });
        }

    /**
     * 更新指定赛事的关注状态
     * <p>
     * 该方法用于更新用户对某场赛事的关注状态，并同步更新到会话缓存和次级缓存中
     * 不执行网络请求，仅更新内存中的数据
     */
    public void updateFocus(long matchId, int focus) {
        // The long id is narrowed to an int key, so it only matches entries whose matchId equals
        // the low 32 bits of matchId. The catch also absorbs the exception thrown when getType()
        // has no cache map.
        try {
            // 1. 更新会话缓存中的关注状态
            SoftReference<MatchScheduleListItemBean> matchRef =
                    getCurrentSessionCache().get( (int) matchId);
            // An absent id or a cleared soft reference leaves that cache as it is.
            if (matchRef != null) {
                MatchScheduleListItemBean match = matchRef.get();
                if (match != null) {
                    match.setFocus(focus);  // 更新关注状态
                }
            }

            // 2. 更新次级缓存中的关注状态
            SoftReference<MatchScheduleListItemBean> secondaryRef =
                    getCurrentSecondaryCache().get((int)matchId);
            if (secondaryRef != null) {
                MatchScheduleListItemBean match = secondaryRef.get();
                if (match != null) {
                    match.setFocus(focus);  // 更新关注状态
                }
            }

        } catch (Exception e) {
            // 捕获并打印异常，避免程序崩溃
            e.printStackTrace();
        }
    }

    /**
     * 从服务器响应更新比赛数据
     *
     * @param data     服务器返回的比赛数据响应（可能为null）
     * @param loadType 本次数据加载的来源类型（决定如何处理空数据）
     */
    public synchronized void updateFromResponse(MatchScheduleTodayResponse data, LoadingState2 loadType) {
        // The timestamp moves forward even when nothing is stored.
        this.lastUpdateTime = System.currentTimeMillis();
        // 更新内存数据
        if (data != null) {
            // 成功获取数据时，更新缓存
            this.topItems = data.top;
            this.goingItems = data.going;
            this.upcomingItems = data.uncoming;
            this.finishedItems = data.finished;
            this.unknownItems = data.unknown;
        } else if (LoadingState2.CACHE != loadType) {
            this.goingItems = null;
            this.upcomingItems = null;
            this.finishedItems = null;
            this.unknownItems = null;
        }
    }

    /**
     * 更新进行中的比赛数据
     */
    public synchronized void updateGoingFromResponse(MatchScheduleTodayResponse data, LoadingState2 loadType) {
        // Only goingItems is touched; the other groups keep their values.
        this.lastUpdateTime = System.currentTimeMillis();
        // 数据为空，且加载类型不为本地缓存，则清空缓存
        if (data != null) {
            // 成功获取数据时，更新缓存
            this.goingItems = data.going;
        } else if (LoadingState2.CACHE != loadType) {
            this.goingItems = null;
        }
    }

    /**
     * 替换当前会话的会话缓存
     *
     * @param newCache 新的会话缓存数据（比赛ID到比赛数据的映射）
     */
    public synchronized void replaceSessionCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> newCache) {
        // 通过类型获取对应的会话缓存并清空旧数据
        getSessionCache(getType()).clear();
        // 如果新缓存不为空，则替换缓存内容
        if (newCache != null) {
            // The map is cleared and refilled in place, so any caller already holding it from
            // getCurrentSessionCache sees the new contents. A null newCache leaves it empty.
            getSessionCache(getType()).putAll(newCache);
        }
    }

    /**
     * 替换当前会话的二级缓存
     *
     * @param newCache 新的二级缓存数据（比赛ID到比赛数据的映射）
     */
    public synchronized void replaceSecondaryCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> newCache) {
        // 通过类型获取对应的二级缓存并清空旧数据
        getSecondaryCache(getType()).clear();
        // 如果新缓存不为空，则替换缓存内容
        if (newCache != null) {
            // Same in-place clear and refill as the session cache, so a null newCache also leaves
            // it empty.
            getSecondaryCache(getType()).putAll(newCache);
        }
    }
    /**
     * 构建指定类型的比赛列表（不含日期头部，不设置热门标志）
     */
    public List<ItemTyped> getItemsForType(int type,MathScheduleTodayResponseItem finishedItems) {
        // Delegates to buildItemsForType with no date headers and the hot flag off, which also
        // rewrites both caches.
        return buildItemsForType(type,finishedItems, false, false);
    }


    /**
     * 构建指定类型的比赛项目列表
     * <p>
     * 根据比赛类型从缓存中获取数据，处理比赛状态，
     * 并构建最终的列表项数据。
     *
     * @param type              比赛类型
     * @param response          比赛数据
     * @param includeDateHeader 是否包含日期头部
     * @param flag              热门标志
     * @return 构建好的列表项数据
     */
    public List<ItemTyped> buildItemsForType(int type,MathScheduleTodayResponseItem response, boolean includeDateHeader, boolean flag) {
        // The sequence is: collect the ids of live (status 2) matches from the session cache of
        // type, build the beans, replace the secondary cache, remove the live ids, then replace
        // the session cache. Both caches end holding exactly the matches of response.
        List<ItemTyped> result = new ArrayList<>();
        // 用于收集状态为2的比赛ID的列表
        List<Integer> liveMatchIds = new ArrayList<>();

        // 遍历会话缓存，收集所有状态为2的比赛ID
        for (Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> entry : getSessionCache(type).entrySet()) {
            // 检查缓存条目是否有效
            if (entry == null || entry.getValue() == null) continue;

            MatchScheduleListItemBean match = null;
            try {
                // 1. 获取会话缓存中的软引用
                SoftReference<MatchScheduleListItemBean> ref = entry.getValue();
                if (ref != null) {
                    // 软引用可能已被垃圾回收，需要检查是否为null
                    match = ref.get();
                    // Only status 2 matches are collected. Entries whose soft reference was
                    // cleared are skipped.
                    if (match != null && match.status == 2) {
                        liveMatchIds.add(match.matchId);
                    }
                }
            } catch (Exception e) {
                // 捕获并记录异常，避免程序崩溃
                Log.e("ScoreDataManager", "buildGoingDataList: ", e);
            }
        }

        // Every match of the response is keyed here by matchId, so a null response empties both
        // caches after the call.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> map = new HashMap<>();
        // 遍历新比赛数据并转换为UI项目
        // 如果响应对象不为null，处理比赛数据
        if (response != null && response.getMatches() != null) {
            String lastDate = null;  // 用于跟踪上一条比赛的日期，控制日期头部显示
            // The user id is read once per call, while the device id is asked for again for each
            // match.
            String uidStr = ApiHelper.getUidStr();  // 获取用户ID


            // 遍历所有比赛
            for (MatchScheduleListItemBean match : response.getMatches()) {
                // 格式化当前比赛的日期
                String currentDate = dateFormat.format(match.matchTime);

                // 检查是否需要添加日期头部（日期变化时）
                if (isNewDay(match, lastDate, currentDate)) {
                    // 创建日期头部
                    MatchTimeBean timeHeader = createTimeBean(match, currentDate);
                    // 如果需要显示日期头部，添加到结果列表
                    if (includeDateHeader) {
                        result.add(timeHeader);
                    }
                    // 更新最后日期
                    lastDate = currentDate;
                }

                // Status 1 becomes (2, 1) and every other status becomes (1, 2). For example a
                // status 3 match in this group still gets subtype 2.
                MatchScheduleScoreBean bean;
                // 根据比赛状态创建不同类型的项目
                if (match.status == 1) {  // 比赛状态为1
                    bean = new MatchScheduleScoreBean(match, 2, 1);
                } else {
                    bean = new MatchScheduleScoreBean(match, 1, 2);  // 其他状态（类型1，状态2）
                }
                bean.isHotItem = flag;  // 设置热门标志
                result.add(bean);  // 添加到结果列表

                // 将比赛数据记录到新的缓存映射
                map.put(bean.match.matchId, new SoftReference<>(bean.match));
                // 检查用户是否关注了该比赛
                if (FollowCache.isFollowed(uidStr,ApiHelper.getDeviceId(), String.valueOf(bean.match.matchId), type)) {
                    // Focus is only ever set to 1 here; a match that is not followed keeps
                    // whatever focus value it already had.
                    bean.match.setFocus(1);
                }
            }
        }

        // The secondary cache is replaced before the session cache is scanned again for removal.
        replaceSecondaryCache(map);
        // 从缓存中移除所有状态为2的比赛
        try {
            // The removal and scan use the type argument, while the replacement below uses
            // getType(). When they differ, the live ids are removed from another sport's map.
            for (Integer id : liveMatchIds) {
                getSessionCache(type).remove(id);
            }
        } catch (Exception e) {
            Log.e("ScoreDataManager", "buildGoingDataList: ", e);
        }

        // After this call the session cache for getType() holds only this response's matches.
        replaceSessionCache(map);

        return result;
    }

    /**
     * 构建置顶比赛数据列表
     */
    public List<ItemTyped> buildTopItems(int type,MathScheduleTodayResponseItem topItems, boolean includeDateHeader, boolean flag) {
        List<ItemTyped> items = new ArrayList<>();
        // A null group returns an empty list and leaves both caches untouched, unlike
        // buildItemsForType, which empties them.
        if (topItems == null) {
            return items;
        }
        List<Integer> liveMatchIds = new ArrayList<>();

        for (Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> entry : getSessionCache(type).entrySet()) {
            if (entry == null || entry.getValue() == null) continue;

            MatchScheduleListItemBean match = null;
            try {
                // 1. 获取会话缓存中的软引用
                SoftReference<MatchScheduleListItemBean> ref = entry.getValue();
                if (ref != null) {
                    match = ref.get();
                    if(match != null){
                        if (match.status == 2) {
                            liveMatchIds.add(match.matchId);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("ScoreDataManager", "buildTopDataList: ", e);
            }
        }
        Map<Integer, SoftReference<MatchScheduleListItemBean>> map = new HashMap<>();
        // 遍历新比赛数据并转换为UI项目
        // 如果比赛列表不为null，处理比赛数据
        if (topItems.getMatches() != null) {
            String lastDateStr = null;
            String uidStr = ApiHelper.getUidStr();
            for (MatchScheduleListItemBean match : topItems.getMatches()) {
                String currDateStr = dateFormat.format(match.matchTime);
                if (isNewDay(match, lastDateStr, currDateStr)) {
                    MatchTimeBean dateBean = createTimeBean(match, currDateStr);
                    if (includeDateHeader) {
                        items.add(dateBean);
                    }
                    lastDateStr = currDateStr;
                }

                MatchScheduleScoreBean bean;
                // Status 1 gives (2, 1), status 2 gives (1, 2), status 3 gives (1, 3), and any
                // other value gives (1, 4).
                switch (match.status) {
                    case 1:
                        bean = new MatchScheduleScoreBean(match, 2, 1);
                        break;
                    case 2:
                        bean = new MatchScheduleScoreBean(match, 1, 2);
                        bean.isHotItem = flag;
                        break;
                    case 3:
                        bean = new MatchScheduleScoreBean(match, 1, 3);
                        bean.isHotItem = flag;
                        break;
                    default:
                        bean = new MatchScheduleScoreBean(match, 1, 4);
                        break;
                }
                // flag is applied to every bean here, including status 1 and the default case.
                bean.isHotItem = flag;
                items.add(bean);
                map.put(bean.match.matchId, new SoftReference<>(bean.match));
                if (FollowCache.isFollowed(uidStr,ApiHelper.getDeviceId(), String.valueOf(bean.match.matchId), type)) {
                    bean.match.setFocus(1);
                }
            }
        }
        // Replaces the secondary cache with the top matches only; the next build call in
        // buildAllDataList replaces it again.
        replaceSecondaryCache(map);

        // Live ids are removed from the map of the type argument, while the replacement below
        // writes the map of getType().
        for (Integer id : liveMatchIds) {
            getSessionCache(type).remove(id);
        }
        replaceSessionCache(map);

        return items;
    }

    /**
     * 获取所有比赛的完整数据列表
     */
    public synchronized List<ItemTyped> getAllItems(int type,boolean includeDateHeader) {
        // 依次获取各个类型的数据，组合成列表：
        // 1. 置顶比赛数据
        // 2. 进行中的比赛数据
        // 3. 即将开始的比赛数据
        // 4. 结束的比赛数据
        // 5. 未知状态的比赛数据
        return buildAllDataList(false
                ,type == 0 && !includeDateHeader, false, false
                , includeDateHeader);
    }

    /**
     * 获取所有比赛的完整数据列表
     * <p>
     * 该方法将各种比赛状态的数据按特定顺序组合，并构建最终的列表
     *
     * @param includeDateHeader    进行中比赛是否包含日期头部
     * @param includeSectionHeader 即将开始比赛是否包含日期头部，以及是否添加已结束分组头部
     * @param alsoHotItem          已结束比赛是否包含日期头部
     * @param includeUnknownHeader 未知状态比赛是否包含日期头部
     * @param flag                 热门标志
     * @return 完整的比赛数据列表
     */
    public final synchronized List<ItemTyped> buildAllDataList(boolean includeDateHeader, boolean includeSectionHeader
            , boolean alsoHotItem, boolean includeUnknownHeader, boolean flag) {

        // Groups are appended in a fixed order: top, going, upcoming, finished, unknown. Each
        // build call below also rewrites the shared caches.
        List<ItemTyped> result = new ArrayList<>();

        // 1. 添加置顶比赛（在最顶部）
        List<ItemTyped> topItems = buildTopItems(getType(),this.topItems, false, flag);

        // Top matches never get date headers here, whatever the arguments say.
        if (!CollectionUtils.isEmpty(topItems)) {
            result.addAll(topItems);
        }

        // 2. 添加进行中的比赛
        List<ItemTyped> goingItems = buildItemsForType(getType(),this.goingItems, includeDateHeader, flag);
        // buildItemsForType ran after buildTopItems, so after this method the secondary cache
        // holds only the going matches.
        if (goingItems != null && !goingItems.isEmpty()) {
            // 如果第一个是时间对象，移除该对象
            if (goingItems.get(0) instanceof MatchTimeBean) {
                // Drops a leading date header so the going group does not open with a separator.
                // This only happens when headers were requested and the first going match is not
                // dated today.
                goingItems.remove(0);
            }
            result.addAll(goingItems);
        }


        // 3. 添加即将开始的比赛
        List<ItemTyped> upcomingItems = buildUpcomingList(this.upcomingItems, includeSectionHeader, flag);
        // buildUpcomingList never returns null, so this check always passes.
        if (upcomingItems != null) {
            result.addAll(upcomingItems);
        }

        // 4. 异步获取已结束比赛数据，最多等待3秒
        CountDownLatch finishedLatch = new CountDownLatch(1);
        final List<ItemTyped> finishedBuffer = new ArrayList<>();
        // The callback fills a separate buffer. It is appended to the result list only if the
        // callback answered within the wait below.
        buildScoreItems(this.finishedItems, alsoHotItem, flag, new AppDataRepository.Callback2<List<ItemTyped>>() {
            @Override
            public void onSuccess(List<ItemTyped> items) {
                if (items != null && !items.isEmpty()) {
                    finishedBuffer.addAll(items);
                }
                // Both callback paths count down, so an error ends the wait at once instead of
                // after the full 3 seconds.
                finishedLatch.countDown();
            }

            @Override
            public void onError(Exception e) {
                finishedLatch.countDown();
            }
        });

        // Stays false on timeout or interrupt, and in either case the finished group is left out
        // of this list.
        boolean finishedReady = false;
        try {
            // The wait is capped at 3 seconds. The method carries on whether or not the finished
            // items arrived.
            finishedReady = finishedLatch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Items that a late callback adds after the timeout go into a buffer that nothing reads
        // afterwards.
        if (finishedReady && !finishedBuffer.isEmpty()) {
            // The "已结束" header (status 3) is added only when something already comes before it.
            // For example, with no top, going or upcoming items, the finished list starts without
            // it.
            if (includeSectionHeader && !ListUtils.isEmpty(result)) {
                // 添加已结束比赛分组头部
                MatchTimeBean headerBean = new MatchTimeBean("已结束", System.currentTimeMillis(), 3);
                result.add(headerBean);
            }
            // 添加已结束的比赛到结果列表
            result.addAll(finishedBuffer);
        }

        // 5. 添加未知状态的比赛
        List<ItemTyped> unknownItems = buildUnknownList(this.unknownItems, includeUnknownHeader, flag);
        // buildUnknownList never returns null; unknown matches always come last.
        if (unknownItems != null) {
            result.addAll(unknownItems);
        }
        AppLogger.log("scorelist--> getAllDataList");

        // The session cache is rebuilt from every score bean in the combined list. If the same
        // matchId appears in two groups, the later group's match object wins.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> sessionCacheMap = new HashMap<>();
        String uidStr = ApiHelper.getUidStr();

        for (ItemTyped item1 : result) {
            ItemTyped item = item1;
            if(item instanceof MatchScheduleScoreBean){
                MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                if(scoreBean != null && scoreBean.match != null){
                    sessionCacheMap.put(scoreBean.match.matchId, new SoftReference<>(scoreBean.match));
                }
                // Here the device id is passed as an empty string, while the build methods pass
                // ApiHelper.getDeviceId().
                if (FollowCache.isFollowed(uidStr,"", String.valueOf(scoreBean.match.matchId), getType())) {
                    scoreBean.match.setFocus(1);
                }
            }
        }


        // This last replacement decides the session cache contents, overriding the ones written by
        // buildTopItems and buildItemsForType above.
        replaceSessionCache(sessionCacheMap);
        return result;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long time) {
        lastRequestTime = time;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * 加载已结束和未知状态比赛的数据
     *
     * @param cb 异步回调接口，用于在数据加载完成后返回处理好的比赛列表
     */
    public void loadTodayItems(AppDataRepository.Callback2<List<ItemTyped>> cb) {
        // 合并加载已结束的比赛数据和未知状态的比赛数据
        loadCombinedItems(this.finishedItems, this.unknownItems, cb);
    }

    /**
     * 获取当前进行中的比赛列表
     */
    public synchronized List<ItemTyped> getGoingItems() {

        // Builds the going group without headers and with the hot flag off. As a side effect it
        // replaces both caches with the going matches only.
        List<ItemTyped> result = getItemsForType(getType(),this.goingItems);
        if (result != null) {
            for (ItemTyped item : result) {
                if (item instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean scoreBean = (MatchScheduleScoreBean) item;
                }
            }
        }
        return result;
    }

    /**
     * 获取即将开始的比赛列表
     */
    public List<ItemTyped> getUpcomingItems() {
        // Upcoming list without separators and with the hot flag off; unlike the going path it
        // does not touch the caches.
        return toItemList(upcomingItems);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /** Setting 0 makes the next filter check treat the cached lists as out of date. */
    public void updateTimestamp(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public abstract int getType();
    /**
     * Returns the live shared map, not a copy, so changes made through it affect every manager of
     * the same type.
     */
    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentSessionCache() {
        return getSessionCache(getType());
    }
    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentSecondaryCache() {
        return getSecondaryCache(getType());
    }
    /**
     * Static synchronized methods lock the class object, while the synchronized instance methods
     * lock the manager instance.
     */
    public static synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getSessionCache(int type) {
        return sessionCache.get(type);
    }

    public static synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getSecondaryCache(int type) {
        return secondaryCache.get(type);
    }

    /**
     * Types 1, 2, 5 and 3 map to their singletons; any other value falls back to the type-1
     * manager.
     */
    public static MatchCacheManager getManager(int type) {
        if (type == 1) {
            return FootballPushManager.getInstance();
        } else if (type == 2) {
            return BasketballDataManager.getInstance();
        } else if (type == 5) {
            return TennisScoreManager.getInstance();
        } else if (type == 3) {
            return PushScoreManager.getInstance();
        }else{
            return FootballPushManager.getInstance();
        }
    }

    /**
     * 通知列表项内容变化，触发UI刷新
     * <p>
     * 通过事件总线通知界面刷新，400毫秒内的重复通知会被忽略。
     */
    public void notifyItemChanged(MatchScheduleListItemBean match,boolean status) {
        // Calls within 400 ms of the last posted event are dropped, not delayed. For example,
        // events at 0, 300 and 450 ms post at 0 and 450, because 450 is still compared against 0.
        if (lastNotifyTime != 0  && System.currentTimeMillis() - lastNotifyTime < 400) {
            return;
        }
        lastNotifyTime = System.currentTimeMillis();
        // The event carries the match and this manager's type and is posted on the
        // "key_notifyItemChanged" channel.
        NotifyItemChangedEvent event = new NotifyItemChangedEvent(match,getType());
        event.setStatus(status);
        LiveEventBus.get("key_notifyItemChanged").post(event);
    }


}
