/*
 * Keeps a cache of followed matches and their counts for each game type. getInstance hands out one
 * shared instance. init fills enableTypes from SportPermissions, creates the maps and the
 * CompositeDisposable, subscribes to two LiveEventBus keys and runs a first load. Each load sends
 * one request per enabled type, and storeCollectionData replaces that type's list with its going,
 * uncoming and finished matches in that order and records the count. A MATCH_COLLECTION_NUM_CHANGE
 * event suffixed with the type is then posted. init must run before any load, because
 * loadAllCollectionList reads enableTypes without a null check.
 */
package com.app.mobile1;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.data.MatchRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 赛事收藏管理器
 */
public class MatchCollectionManager {

    public static MatchCollectionManager sInstance;
    public Set<Integer> enableTypes;
    public Map<Integer, List<MatchItem>> matchList;
    public Map<Integer, Integer> numMap;
    public CompositeDisposable compositeDisposable;
    public Observer<Boolean> observerCollection;
    public Observer<Boolean> observerCollectionAdd;
    public boolean isCreate = false;
    public boolean isResume = false;
    /** Set by the football list: true while its filter type is 4. */
    public boolean started = false;
    /** Set by the basketball list: true while its filter type is 4. */
    public boolean paused = false;
    public Map<Integer, Map<Integer, List<MatchItem>>> map;

    /**
     * The outer check skips the lock after creation, and the inner check stops two threads that
     * both saw null from each creating an instance.
     */
    public static MatchCollectionManager getInstance() {
        if (sInstance == null) {
            synchronized (MatchCollectionManager.class) {
                if (sInstance == null) {
                    sInstance = new MatchCollectionManager();
                }
            }
        }
        return sInstance;
    }

    public void init() {

        if (map == null) {
            map = new HashMap<>();
        }

        // The enabled game types are fixed by the first init call. If no SportPermissions flag is on,
        // the set is empty and every reload does nothing.
        if (enableTypes == null) {
            enableTypes = new HashSet<>();
            if (SportPermissions.isDotaEnabled()) {
                enableTypes.add(MatchEnum.DOTA.code);
            }
            if (SportPermissions.isCsEnabled()) {
                enableTypes.add(MatchEnum.CS.code);
            }
            if (SportPermissions.isLolEnabled()) {
                enableTypes.add(MatchEnum.LOL.code);
            }
            if (SportPermissions.isKogEnabled()) {
                enableTypes.add(MatchEnum.KOG.code);
            }
        }

        if (matchList == null) {
            matchList = new HashMap<>(enableTypes.size() + 1);
        }

        if (numMap == null) {
            numMap = new HashMap<>(enableTypes.size() + 1);
        }

        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        // Both observers trigger a full reload and ignore the posted Boolean.
        if (observerCollection == null) {
            observerCollection = this::onTimerPost;
        }
        if (observerCollectionAdd == null) {
            observerCollectionAdd = this::onObserverCollectionAdd;
        }

        //定时刷新
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observeForever(observerCollection);
        //收藏或取消收藏
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).observeForever(observerCollectionAdd);

        // Loads once during init instead of waiting for the first posted event.
        loadAllCollectionList();
    }

    private void onTimerPost(Boolean aBoolean) {
        loadAllCollectionList();
    }

    private void onObserverCollectionAdd(Boolean aBoolean) {
        loadAllCollectionList();
    }

    /**
     * 加载所有收藏的类型
     */
    public final void loadAllCollectionList() {

        Log.e("TAG", "loadAllCollectionList: " + enableTypes.size());
        for (Integer gameType : enableTypes) {
            loadCollectionList(gameType);
        }
    }

    /**
     * 加载收藏的赛事
     */
    public final void loadCollectionList(final int queryGameType) {
        // Before init the disposable is null, so the request is skipped without any error.
        if (compositeDisposable == null) return;
        // The game parameter is sent only for types other than E_SPORT, so an E_SPORT query goes
        // out without it.
        compositeDisposable.add(new ApiHelper().getApi(RequestBuilder.get(ApiUrls.fullUrl(StringConstants.API_PREFIX + "-esport-score/data/api/v1/match/follows")))
                .paramIf("game", queryGameType, queryGameType != MatchEnum.E_SPORT.code)
                .parse(new GsonResponseConverter<MatchRes>() {
                })
                .subscribeOn(ThreadPools.getExecutor())
                .K((MatchRes result) -> this.onCollectionLoaded(queryGameType, result), (ApiErrorHandler) MatchCollectionManager::onCollectionError));
    }

    private void onCollectionLoaded(int queryGameType, MatchRes result) throws Exception {
        AppLogger.logWithTag("getCollectionList", result);

        // A null response leaves the cached list and count as they were and posts no event.
        if (result == null) return;

        storeCollectionData(queryGameType, result);
        // The event key carries the game type, so type 3, for example, posts on
        // MATCH_COLLECTION_NUM_CHANGE3 and observers listen per type.
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + queryGameType, Boolean.class).post(true);
    }

    public static void onCollectionError(ApiError2 throwable) throws Exception {
        AppLogger.logWithTag("getCollectionList", throwable);
    }

    /**
     * Synchronized with getMatchesByGame so that a reader never copies a list while it is being
     * cleared and refilled.
     */
    public final synchronized void storeCollectionData(int queryGameType, MatchRes result) {
        if (result == null) return;

        List<MatchItem> listGoing = result.getGoing();
        List<MatchItem> listUnComing = result.getUncoming();
        List<MatchItem> listFinish = result.getFinish();

        if (matchList == null) {
            matchList = new HashMap<>();
        }

        List<MatchItem> list = matchList.get(queryGameType);
        if (list == null) {
            list = new ArrayList<>();
            matchList.put(queryGameType, list);
        }

        // The list object for a type is reused and refilled in place, so only copies of it should
        // leave this class.
        list.clear();
        if (listGoing != null) {
            list.addAll(listGoing);
        }
        if (listUnComing != null) {
            list.addAll(listUnComing);
        }
        if (listFinish != null) {
            list.addAll(listFinish);
        }

        // The count equals the merged size: 2 going, 1 uncoming and 5 finished give 8, and an
        // empty list gives 0.
        setCollectionCount(queryGameType, CollectionUtils.isEmpty(list) ? 0 : list.size());

    }

    @NonNull
    public synchronized List<MatchItem> getMatchesByGame(int queryGameType) {
        if (matchList == null) {
            matchList = new HashMap<>();
        }

        List<MatchItem> list = matchList.get(queryGameType);
        if (list == null) {
            list = new ArrayList<>();
            matchList.put(queryGameType, list);
        }
        // Returns a copy, so later refills cannot change what the caller holds; an unknown type
        // gets an empty list registered for it.
        return new ArrayList<>(list);
    }

    public void setCollectionCount(int queryGameType, int num) {
        if (numMap == null) {
            // Uses enableTypes for the initial size, which requires init to have run first.
            numMap = new HashMap<Integer, Integer>(enableTypes.size() + 1);
        }
        numMap.put(queryGameType, num);
    }

    public int getCollectionCount(int queryGameType) {
        if (numMap == null) {
            return 0;
        }
        Integer num = numMap.get(queryGameType);
        return num == null ? 0 : num;
    }

}
