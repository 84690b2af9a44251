package com.app.mobile1;

/**
 * A recommended community post, as the recommend list carries it.
 */
public class CommunityPostRecommend {
    public String id;
    public String circleName;
}
