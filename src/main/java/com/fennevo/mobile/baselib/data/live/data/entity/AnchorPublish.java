package com.fennevo.mobile.baselib.data.live.data.entity;

/**
 * A community post that an anchor publishes: its text, pictures or video, and the post and circle
 * it belongs to (0 for none).
 */
public class AnchorPublish {
    public String content;
    public String imgUrl;
    public String postImgLists;
    public String userId;
    public String videoUrl;
    public int replyId;
    public long circleId;
}
