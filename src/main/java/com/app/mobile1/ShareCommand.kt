/*
 * Commands to start or stop, with one stop variant that also resets a replay cache.
 */
package com.app.mobile1

public enum class ShareCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE
}
