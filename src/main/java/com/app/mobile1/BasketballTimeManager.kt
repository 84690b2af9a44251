/*
 * Keeps an in-memory table of live basketball match clocks, keyed by keyFor(matchId), and counts
 * them down on each tick of the shared CountdownTicker. start() registers the tick listener and
 * subscribes to statuses pushed on the "status_basketball" bus channel. handleStatus,
 * onScheduleItem and applyUpdate merge pushed, list and direct updates into the table, and
 * handleStatus and onScheduleItem compare updateTimestamp so older data does not replace newer. On
 * each tick, broadcastTimes decrements running clocks and posts only the entries whose time or
 * status code changed since their last post.
 */
package com.app.mobile1

import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.fennevo.mobile.baselib.data.match.ConstantStatusCode
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean
import com.fennevo.mobile.common.im.entity.PsStatus

object BasketballTimeManager {
    /**
     * In the code here this only picks which match gets detailed log lines in handleStatus and
     * updateFromSchedule.
     */
    @JvmField
    public var currentMatchId: Int = 0
    // 最新状态数据
    @JvmField
    public val statuses: MutableMap<String, PsStatus> = linkedMapOf()
    @JvmField
    public var focusMatchId: Int? = -1

    /**
     * The amount taken off each running clock per tick is ticker.count, not the passedTime
     * argument.
     */
    public val ticker = object : TimerTickListener {
        override fun onTick(passedTime: Long) {
            broadcastTimes()
        }
    }

    /**
     * Until this runs, pushed statuses are not received and no tick broadcasts happen.
     */
    public fun start() {
        CountdownTicker.INSTANCE.addListener(ticker)
        LiveEventBus.get("status_basketball", PsStatus::class.java)
            .observeForever(statusObserver)
    }

    /**
     * Forwards every pushed status, null included, to handleStatus, which drops nulls.
     */
    public val statusObserver = Observer<PsStatus> { data ->
        this.handleStatus(data)
    }


    /**
     * Replaces any stored object for the match outright, so the previous object's oldTimePlayed
     * and oldStatusCode are lost with it.
     */
    public fun putStatus(status: PsStatus?) {
        if (status == null) return
        val key = keyFor(status.matchId)
        statuses[key] = status
    }


    /**
     * Status codes that are neither going nor finished are ignored.
     */
    public fun onScheduleItem(bean: MatchScheduleListItemBean) {
        if (ConstantStatusCode.isGoing(bean.statusCode)) {
            updateFromSchedule(bean)
        } else if (ConstantStatusCode.isFinished(bean.statusCode)) {
            removeStatus(bean.matchId)
        }
    }

    // 接收推送数据（仅更新比赛中的 matchId）
    fun handleStatus(status: PsStatus?) {
        if (status == null) return

        if (currentMatchId == status.matchId) {
            AppLogger.log("BasketballTimeManager time ===>>>   推送来的数据 matchId: ${status.matchId}  ${status.updateTimestamp}  ${status.timeRemaining}   messageId: ${status.messageId}  ${status.timeRunning}" +
                    "\n 旧数据 剩余秒数 ${statuses.get(keyFor(status.matchId))?.timePlayed}-->${formatTime(statuses.get(keyFor(status.matchId))?.timePlayed ?: 0L)}  ${statuses.get(keyFor(status.matchId))?.updateTimestamp}")
        }

        // Only in-progress statuses whose timestamp is not older than the stored one are kept.
        if (shouldUpdate(statuses.get(keyFor(status.matchId)), status)) {
            // timePlayed is the field that broadcastTimes counts down and posts, so the pushed
            // remaining time is copied into it: a push with timeRemaining 600 stores 600, and
            // after three ticks with a count of 1 the clock reads 597.
            status.timePlayed = status.timeRemaining
            putStatus(status)
        }
    }

    /**
     * Returns the bus key that broadcastTimes posts the focused match under, so the caller can
     * observe that channel.
     */
    fun setFocusMatchId(value: Int?): String {
        this.focusMatchId = value
        return keyFor(focusMatchId)
    }

    // 从列表更新
    private fun updateFromSchedule(bean: MatchScheduleListItemBean) {
        // List data only refreshes a match already in the table; a match with no pushed status
        // stays absent.
        var oldBean = statuses.get(keyFor(bean.matchId))
        if (oldBean != null) {
            if (isNewer(bean, oldBean)) {
                if (currentMatchId == bean.matchId) {
                    AppLogger.log("BasketballTimeManager time ===>>>  从列表拉数据 matchId: ${bean.matchId}   ${bean.updateTimestamp}   ${bean.timePlayed}" +
                            "\n 旧数据 剩余秒数 ${statuses.get(keyFor(bean.matchId))?.timePlayed}  ${statuses.get(keyFor(bean.matchId))?.updateTimestamp}")

                }
                // Changes the shared object in place; timeRunning is left as the last push set it.
                oldBean.timePlayed = bean.timePlayed
                oldBean.status = bean.status
                oldBean.statusCode = bean.statusCode
                oldBean.updateTimestamp = bean.updateTimestamp
            }
        }

    }

    /**
     * The same string serves as the map key and as the bus channel for the focused match; a null
     * id gives "Countdown_null".
     */
    fun keyFor(matchId: Int?) = "Countdown_$matchId"

    fun findStatus(key: String): PsStatus? {
        var result = statuses.get(key)
        return result
    }

    /**
     * 比较时间戳策略
     */
    private fun isNewer(bean: MatchScheduleListItemBean, oldBean: PsStatus?): Boolean {
        if (oldBean == null) return false
        // Equal timestamps count as newer, so list data wins a tie.
        if (oldBean.updateTimestamp <= bean.updateTimestamp) return true
        return false
    }

    /**
     * 状态和时间校验：仅在比赛中且时间戳不旧于已有数据时更新
     */
    private fun shouldUpdate(oldBean: PsStatus?, bean: PsStatus): Boolean {
        if (!ConstantStatusCode.isGoing(bean.statusCode)) {
            return false
        }

        if (oldBean == null) return true

        // Ties are accepted here too, so a repeated push with the same timestamp replaces the
        // stored object.
        if (oldBean.updateTimestamp <= bean.updateTimestamp) {
            if (ConstantStatusCode.isGoing(bean.statusCode)) {
                return true
            }
        }
        return false
    }

    private fun broadcastTimes() {
        AppLogger.log("BasketballTimeManager time ===>>>   optData ")
        statuses.forEach { (key, item) ->
            val running = item.timeRunning
            if (running) {
                // Each tick subtracts the ticker's count and clamps at 0, so the remaining time never goes
                // negative.
                item.timePlayed -= ticker.count
                if (item.timePlayed < 0) item.timePlayed = 0
            }

            // Unchanged entries are not posted: a paused clock, or one clamped at 0, is sent once
            // and then suppressed until its time or status code changes.
            if (item.oldTimePlayed == item.timePlayed && item.oldStatusCode == item.statusCode) {
                AppLogger.log("BasketballTimeManager time ===>>>   发送数据 节省 ==>>  ${item.matchId} ${item.timePlayed} ${item.oldTimePlayed}  ${item.timeRunning}")


                // Skips only this entry; the loop goes on with the next one.
                return@forEach
            }else{
                AppLogger.log("BasketballTimeManager time ===>>>   发送数据 ${item.matchId} ${item.timePlayed} ${item.oldTimePlayed} ${item.timeRunning}")
            }

            // The posted values are recorded first, so the next tick compares against what was
            // last sent.
            item.oldTimePlayed = item.timePlayed
            item.oldStatusCode = item.statusCode

            LiveEventBus.get("KEY_REFRESH_BASKETBALL_LIST_TIME", PsStatus::class.java).post(item)

            // The focused match is posted a second time on its own key channel.
            if (focusMatchId != -1 && key == keyFor(focusMatchId)) {
                LiveEventBus.get(keyFor(focusMatchId), PsStatus::class.java).post(item)
            }
        }
    }

    fun removeStatus(matchId: Int?) {
        statuses.remove(keyFor(matchId))
    }

    /**
     * Used only in log lines; seconds are not zero-padded, so 125 becomes "2:5".
     */
    private fun formatTime(l: Long): String {
        var minute = l / 60
        var seconds = l % 60
        return """$minute:$seconds"""
    }

    fun applyUpdate(
        matchId: Int,
        timePlayed: Long,
        status: Int,
        statusCode: Int,
        updateTimestamp: Long
    ) {
        // A non-going status code removes the match instead of updating it.
        if (ConstantStatusCode.isGoing(statusCode).not()) {
            removeStatus(matchId)
            return
        }

        val key = keyFor(matchId)
        var statusItem = findStatus(key)
        // Only an existing entry is changed, with no timestamp comparison, and a match missing
        // from the table is not added.
        if (statusItem != null) {
            statusItem.status = status
            statusItem.timePlayed = timePlayed
            statusItem.statusCode = statusCode
            statusItem.updateTimestamp = updateTimestamp
        }
    }
}
