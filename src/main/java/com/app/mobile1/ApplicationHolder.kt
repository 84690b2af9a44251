/*
 * Returns the process Application, found by calling ActivityThread.currentApplication through
 * reflection and cached after the first lookup that succeeds.
 */
package com.app.mobile1

import android.app.Application

object ApplicationHolder {
    private var application: Application? = null

    fun getApplication(): Application? {
        // A failed lookup leaves the field null, so the next call tries again.
        if (application == null) {

            try {
                val activityThread = Class.forName("android.app.ActivityThread")
                application = activityThread.getMethod("currentApplication").invoke(null) as Application
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return application
    }

}
