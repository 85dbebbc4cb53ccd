/*
 * Starts the app's heartbeat through a singleton created on first use. On API 23 and up it
 * schedules SystemHeartService as a job that needs a network; below that it starts
 * SystemHeartNormalService directly. Either path does nothing if its service is already running.
 * The firstLaunch flag is passed on to whichever service is used.
 */
package com.elnedex.yuebaobao.service

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PersistableBundle
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.util.AppUtils

class HeartbeatManager private constructor(private var context: Context) {

    companion object {

        private var appContext: Context? = null

        private var instance: HeartbeatManager? = null

        private fun ensureInstance(): HeartbeatManager? {
            if (instance == null) {
                instance = HeartbeatManager(appContext!!)
            }
            return instance
        }

        /**
         * Each call overwrites appContext, but the instance is built only once, so it keeps the
         * context from the first call.
         */
        fun obtain(context: Context): HeartbeatManager {
            appContext = context
            return ensureInstance()!!
        }
    }

    fun scheduleHeart(firstLaunch: Boolean) {
        if (AppUtils.isServiceRunning(context, "com.elnedex.yuebaobao.service.SystemHeartService")) {
            return
        }
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Job id 1001 is fixed, so a new schedule replaces any pending job with that id instead of
        // adding a second one.
        val builder = JobInfo.Builder(1001, ComponentName(context, SystemHeartService::class.java))
        val heartInterval = AppSettings.refreshInterval

        // The extra is set only when firstLaunch is true, so on later launches the job gets no
        // firstLaunch key instead of a false value.
        if (firstLaunch) {
            val persistableBundle = PersistableBundle()
            persistableBundle.putBoolean("firstLaunch", firstLaunch)
            builder.setExtras(persistableBundle)
        }
        // NETWORK_TYPE_ANY holds the job back until some network connection is available.
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        scheduler.schedule(builder.build())
    }

    private fun startNormalHeart(firstLaunch: Boolean) {
        if (AppUtils.isServiceRunning(context, "com.elnedex.yuebaobao.service.SystemHeartNormalService")) {
            return
        }
        val intent = Intent(context, SystemHeartNormalService::class.java)
        intent.putExtra("firstLaunch", firstLaunch)
        context.startService(intent)
    }

    fun startHeart(firstLaunch: Boolean) {
        // The API level decides the path; for example, API 22 goes to startNormalHeart.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scheduleHeart(firstLaunch)
        } else {
            startNormalHeart(firstLaunch)
        }
    }
}
