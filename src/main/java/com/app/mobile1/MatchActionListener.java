/*
 * Callback for actions with match type and event text, and for state codes.
 */
package com.app.mobile1;

public interface MatchActionListener {

    void onAction(int action, int matchType, String event);

    void onState(int satus);
}
