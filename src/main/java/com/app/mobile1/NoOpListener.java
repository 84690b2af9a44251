/*
 * Implements FollowedView with empty callbacks, so completion and follow results are ignored.
 */
package com.app.mobile1;

public class NoOpListener implements FollowedView {
    public NoOpListener() {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showFollowResult(int code, int eventType, ResponseInfo responseInfo) {

    }
}
