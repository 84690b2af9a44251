package com.app.mobile1;

/**
 * Posted on "KEY_ATTENTION_COUNT_EVENT" with the number of followed matches of one match type;
 * action is -1, or the league or filter the count was taken under.
 */
public class AttentionCountEvent {
    public final int count;
    public final int matchType;
    public final int action;

    public AttentionCountEvent(int count, int matchType, int action) {
        this.count = count;
        this.matchType = matchType;
        this.action = action;
    }
}
