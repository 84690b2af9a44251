package com.app.mobile1;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Anchor;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorBannerBeanGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatchGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorTodayHotGroup;
import com.fennevo.mobile.common.data.bean.LevelComparable;
import com.fennevo.mobile.kqd5.entity.PreloaderResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The anchor recommend page built ahead from the start's preloads: the hot matches and the hot
 * anchors, merged into the page's three level entries the way the page merges its own requests.
 * State 0 is no cache, 2 the preloads are running, 3 one has answered and 4 the page is ready.
 * The page reads a ready cache once and clears it.
 */
public class AnchorCacheManager {

    public static final Comparator<LevelComparable> levelComparator = (a, b) -> Integer.compare(a.getLevel(), b.getLevel());

    public static final AnchorCacheManager INSTANCE = new AnchorCacheManager();

    public int anchorPreloadId;
    public int hotPreloadId;
    public int recommendPreloadId;
    public int categoryPreloadId;
    public int bannerPreloadId;
    public boolean started;
    public volatile int state;
    public final List<LevelComparable> levelList = new ArrayList<>();
    public Resource<List<ItemTyped>> cachedResult;

    public static AnchorCacheManager getInstance() {
        return INSTANCE;
    }

    /** The hot matches' entry. */
    public static void mergeHotMatches(List<LevelComparable> levelList, List<AnchorHotMatch> hotMatches) {
        levelList.add(new AnchorHotMatchGroup(hotMatches == null ? new ArrayList<>() : hotMatches));
    }

    /** The hot anchors' entry, and the banner entry that goes with the anchors. */
    public static void mergeAnchors(List<LevelComparable> levelList, List<AnchorInfo> anchors) {
        levelList.add(new AnchorTodayHotGroup(anchors == null ? new ArrayList<>() : anchors));
        levelList.add(new AnchorBannerBeanGroup());
    }

    public void setAnchorPreloadId(int id) {
        anchorPreloadId = id;
    }

    public void setHotPreloadId(int id) {
        hotPreloadId = id;
    }

    public void setRecommendPreloadId(int id) {
        recommendPreloadId = id;
    }

    public void setCategoryPreloadId(int id) {
        categoryPreloadId = id;
    }

    public void setBannerPreloadId(int id) {
        bannerPreloadId = id;
    }

    /** Listens for the anchors' and hot matches' preloads; their answers come on the main thread. */
    public synchronized void preloadAll() {
        started = true;
        state = 2;
        levelList.clear();
        ServiceFacade.isTypeEnabledFor(hotPreloadId, (ValueCallback2<PreloaderResult<List<AnchorHotMatch>>>) result ->
                onLoaded(levels -> mergeHotMatches(levels, result != null && result.isSucceed() ? result.getData() : null)));
        ServiceFacade.isTypeEnabledFor(anchorPreloadId, (ValueCallback2<PreloaderResult<Anchor>>) result ->
                onLoaded(levels -> mergeAnchors(levels, result != null && result.isSucceed() && result.getData() != null
                        ? result.getData().getHotAnchorList() : null)));
    }

    /** Starts the preloads' cache once the start has submitted them; later calls change nothing. */
    public synchronized void preload() {
        if (!started && anchorPreloadId != 0 && hotPreloadId != 0) {
            preloadAll();
        }
    }

    public final synchronized void onLoaded(ValueCallback2<List<LevelComparable>> merge) {
        if (state == 0) {
            return;
        }
        merge.accept(levelList);
        if (levelList.size() == 3) {
            Collections.sort(levelList, levelComparator);
            Resource<List<ItemTyped>> resource = new Resource<>();
            List<ItemTyped> items = new ArrayList<>();
            for (LevelComparable level : levelList) {
                items.add((ItemTyped) level);
            }
            resource.setData(items);
            cachedResult = resource;
            state = 4;
        } else {
            state = 3;
        }
    }

    public boolean hasCache() {
        return state != 0;
    }

    public boolean isCacheValid() {
        return hasCache();
    }

    public int getState() {
        return state;
    }

    public Resource<List<ItemTyped>> getCachedResult() {
        return cachedResult;
    }

    /** The cache holds the first page. */
    public int getPage() {
        return 1;
    }

    public boolean hasMore() {
        return false;
    }

    /** The number of anchors the cache holds. */
    public synchronized int getTotal() {
        for (LevelComparable level : levelList) {
            if (level instanceof AnchorTodayHotGroup) {
                return ((AnchorTodayHotGroup) level).getHotAnchors().size();
            }
        }
        return 0;
    }

    public synchronized void clearCache() {
        state = 0;
        levelList.clear();
        cachedResult = null;
    }
}
