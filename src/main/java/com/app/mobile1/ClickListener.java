/*
 * Callback contract delivering a community post recommendation and an integer action type to a
 * listener.
 */
package com.app.mobile1;

public interface ClickListener {

    void onAction(CommunityPostRecommend object, int type);
}
