package com.fennevo.mobile.common.data.bean;

/**
 * 直播清晰度：Definition 的字段名为配置里的清晰度键，字段值为播放器使用的清晰度名称
 */
public class LiveVideo {

    public static class Definition {
        public static final String AUTO = "自动";
        public static final String HD = "高清";
        public static final String ORIGIN = "原画质";
    }

    public interface OnDefinitionChangeListener {
        /**
         * @param from 1 为用户在面板中选择，2 为网络变化时自动切换
         * @return 是否切换了播放地址
         */
        boolean onChange(String name, int from);
    }
}
