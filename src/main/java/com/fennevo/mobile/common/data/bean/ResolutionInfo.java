/*
 * Describes one playable stream variant by resolution type, format and URL, plus an int sort key
 * and a float-window flag. Its natural ordering compares only sort, so sorting a list places lower
 * sort values first whatever the type or format.
 */
package com.fennevo.mobile.common.data.bean;

/**  分辨率Bean
 *
 */

public class ResolutionInfo implements Comparable<ResolutionInfo> {

    public static final String TYPE_UD = "ud";//标清
    public static final String TYPE_ORI = "ori";//原画
    public static final String TYPE_HD = "hd";//超清
    public static final String TYPE_SD = "sd";//高清
    public static final String TYPE_LD = "ld";//流畅

    public static final String FORMAT_FLV = "flv";
    public static final String FORMAT_RTMP = "rtmp";
    public static final String FORMAT_M3U8 = "m3u8";

    private String resolutionType;// 分辨率类型
    private String videoFormat;// 视频格式
    private String url;// 拉流地址
    /**
     * Defaults to 0, so instances that never get setSort all tie with each other in compareTo.
     */
    private int sort;// 排序

    /**
     * Neither constructor sets this flag, so it starts false, and toString leaves it out.
     */
    private boolean isFromFloatWindow;

    public ResolutionInfo() {
    }

    public ResolutionInfo(String resolutionType, String videoFormat, String url) {
        this.resolutionType = resolutionType;
        this.videoFormat = videoFormat;
        this.url = url;
    }

    public String getResolutionType() {
        return resolutionType;
    }

    public void setResolutionType(String resolutionType) {
        this.resolutionType = resolutionType;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isFromFloatWindow() {
        return isFromFloatWindow;
    }

    public void setFromFloatWindow(boolean fromFloatWindow) {
        isFromFloatWindow = fromFloatWindow;
    }


    /**
     * Orders by ascending sort. With sorts 3 and 1, the instance holding 3 returns 1 and
     * Collections.sort places the other first. Equal sorts return 0 even when the URLs differ, so
     * a sorted set using this ordering would keep only one of them.
     */
    @Override
    public int compareTo(ResolutionInfo o) {
        if (this.getSort() > o.getSort()) {
            return 1;
        } else if (this.getSort() < o.getSort()) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "ResolutionInfo{" +
                "resolutionType='" + resolutionType + '\'' +
                ", videoFormat='" + videoFormat + '\'' +
                ", url='" + url + '\'' +
                ", sort=" + sort +
                '}';
    }
}
