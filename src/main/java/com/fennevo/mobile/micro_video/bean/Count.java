package com.fennevo.mobile.micro_video.bean;

/**
 * Event a list page posts to its parent: how many items it holds, and which tab it is.
 */
public class Count {
    public int count;
    public int index;

    public Count(int count, int index) {
        this.count = count;
        this.index = index;
    }
}
