/*
 * Posts false on the KEY_MATCH_AI_STATUS event after each successful result, ignoring the status
 * value.
 */
package com.app.mobile1

import com.jeremyliao.liveeventbus.LiveEventBus

class AiStatusObserver : ResultObserver2<String?>() {
    override fun onSuccess(status: String?) {
        LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean::class.java)
            .post(false)
    }
}
