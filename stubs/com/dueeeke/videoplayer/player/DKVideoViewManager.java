// Stand-in for the DKVideoPlayer fork's player registry (com.dueeeke.videoplayer, not served): the
// global settings and the players kept under a tag.
package com.dueeeke.videoplayer.player;

import com.dueeeke.videoplayer.util.PlayerLog;

import java.util.HashMap;
import java.util.Map;

public class DKVideoViewManager {

    private static final DKVideoViewManager INSTANCE = new DKVideoViewManager();
    private static DKVideoViewConfig sConfig;

    private final Map<String, DKVideoView> mVideoViews = new HashMap<>();

    public static DKVideoViewManager instance() {
        return INSTANCE;
    }

    public static void setConfig(DKVideoViewConfig config) {
        sConfig = config;
        PlayerLog.setDebug(config.mIsEnableLog);
    }

    public static DKVideoViewConfig getConfig() {
        if (sConfig == null) setConfig(DKVideoViewConfig.newBuilder().build());
        return sConfig;
    }

    public void add(DKVideoView videoView, String tag) {
        mVideoViews.put(tag, videoView);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }
}
