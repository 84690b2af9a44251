/*
 * Integer codes for a topic's content kind: 0 for text, 1 for image and 2 for video.
 */
package com.fennevo.mobile.kqd1.ui.community.bean;

/**
 * @des:类型表
 */
public class TopicConstant {
    public static final int TYPE_TOPIC_TEXT = 0;//文本、文字
    public static final int TYPE_TOPIC_IMAGE = 1;//图片
    public static final int TYPE_TOPIC_VIDEO = 2;//视频短视频
}
