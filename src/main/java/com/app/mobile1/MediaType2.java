package com.app.mobile1;

/**
 * Declaration order fixes each constant's ordinal: All 0, Image 1, Video 2.
 */
public enum MediaType2 {

    All,//全部
    Image,//图文
    Video//视频

}
