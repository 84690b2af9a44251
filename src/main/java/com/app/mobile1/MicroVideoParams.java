/*
 * Packs micro-video paging options into a string map and reads them back with defaults. It also
 * keeps a one-shot static cache of a video list. Callers build the map with buildParams, and each
 * getter reads its key, falling back to an empty string, 0, -1 or false when the map or key is
 * absent. cacheVideos stores a copy of a list, and getCachedVideos hands that copy out once and
 * then clears it.
 */
package com.app.mobile1;

import com.fennevo.mobile.micro_video.bean.MicroVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicroVideoParams {
    /**
     * 获取参数组
     *
     * @Params [frome, type, authorId, pageNum, pageSize, isEnableLoadMore, isReset, position]
     */
    public static Map<String, String> buildParams(String frome, String type, String authorId, String pageNum, String pageSize, String isEnableLoadMore, String isReset, String position) {
        Map<String, String> params = new HashMap<>();
        // These keys must match the ones the getters read; every argument is stored as given,
        // including null.
        params.put("frome", frome);
        params.put("authorId", authorId);
        params.put("type", type);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("isEnableLoadMore", isEnableLoadMore);
        params.put("isReset", isReset);
        params.put("position", position);
        return params;
    }

    public static String getFrome(Map<String, String> params) {
        if (params == null) return "";
        String frome = params.get("frome");
        return frome != null ? frome : "";
    }

    public static int getPageNum(Map<String, String> params) {
        if (params == null) return 0;
        String pageNum = params.get("pageNum");
        // A missing key passes null on to NumberUtils.parseInt, so the result for an absent page
        // number depends on that helper.
        return NumberUtils.parseInt(pageNum);
    }

    public static int getPageSize(Map<String, String> params) {
        if (params == null) return 0;
        String pageSize = params.get("pageSize");
        return NumberUtils.parseInt(pageSize);
    }

    public static int getPosition(Map<String, String> params) {
        if (params == null) return -1;
        String position = params.get("position");
        // The fallback is -1 rather than 0, so a missing position is not confused with index 0.
        return NumberUtils.toIntOrDefault(position, -1);
    }

    /**
     * 缓存VIDEOS
     */
    public static List<MicroVideo> cachedVideos;

    /**
     * 从外界传过来videos，复制一份缓存起来
     */
    public static void cacheVideos(List<MicroVideo> videos) {
        // Copies into a new list, so later changes to the caller's list do not reach the cache.
        // Null or empty input caches an empty list rather than null.
        List<MicroVideo> newVideos = new ArrayList<>();
        if (videos != null && !videos.isEmpty()) {
            newVideos.addAll(videos);
        }
        cachedVideos = newVideos;
    }

    /**
     * 获取当前缓存的视频列表
     */
    public static List<MicroVideo> getCachedVideos() {
        // Returns a new empty list when nothing is cached. The copy is handed out once, so a pager
        // opened later from another list finds none and loads its own.
        List<MicroVideo> videos = cachedVideos;
        cachedVideos = null;
        if (videos != null) {
            return videos;
        }
        return new ArrayList<>();
    }

    /**
     * 作者id
     */
    public static String getAuthorId(Map<String, String> params) {
        if (params == null) return "";
        String authorId = params.get("authorId");
        return authorId != null ? authorId : "";
    }

    /**
     * 是否响应页面加载更多回调
     */
    public static boolean isLoadMoreEnabled(Map<String, String> params) {
        if (params == null) return false;
        String isEnableLoadMore = params.get("isEnableLoadMore");
        // Boolean.parseBoolean returns true only for "true" in any letter case; null or any other
        // text gives false, and isReset below follows the same rule.
        return Boolean.parseBoolean(isEnableLoadMore);
    }

    /**
     * 是否是重置请求
     */
    public static boolean isReset(Map<String, String> params) {
        if (params == null) return false;
        String isReset = params.get("isReset");
        return Boolean.parseBoolean(isReset);
    }
}
