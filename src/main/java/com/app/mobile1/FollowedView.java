/*
 * Callback through which a listener receives a follow result for one match and sport type.
 */
package com.app.mobile1;

public interface FollowedView extends BaseListener {
    void showFollowResult(int matchId, int sportType, ResponseInfo pair);
}
