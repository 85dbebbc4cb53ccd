package com.elnedex.yuebaobao.service

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.elnedex.yuebaobao.im.uikit.common.util.DensityUtil
import com.elnedex.yuebaobao.prefs.AppPrefs

class StartupInitializer(private val context: Context, private val showSplash: Boolean) {

    init {
        // From Android O this schedules the jobs and starts ConfigService. Before O only
        // SystemConfigService is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startServices()
        } else {
            context.startService(Intent(context, SystemConfigService::class.java))
        }
        // Runs on both paths, after the services are requested.
        initialize()
    }

    private fun scheduleCheckDomain() {
        val mScheduler = context.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Job ids 1003 and 1004 must stay distinct, because scheduling with an id already in use
        // replaces that job.
        val builder = JobInfo.Builder(1003, ComponentName(context, CheckDomainService::class.java))
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        mScheduler.schedule(builder.build())
    }

    /**
     * 初始化系统配置
     */
    private fun startConfigService() {
        val intent = Intent(context, ConfigService::class.java)
        intent.putExtra("showSplashImage", showSplash)
        context.startService(intent)
    }

    private fun initialize() {
        DensityUtil.initDensity(context)
    }

    private fun startServices() {
        scheduleCheckDomain()
        scheduleDeviceActive()
        startConfigService()
    }

    private fun scheduleDeviceActive() {
        // Skipped once ACTIVE_INTO is stored as true. Its default is false, so a first run
        // schedules the job.
        if (AppPrefs.getInstance(context).getBoolean("ACTIVE_INTO", false)) {
            return
        }
        val mScheduler = context.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        val builder = JobInfo.Builder(1004, ComponentName(context, DeviceActiveService::class.java))
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        mScheduler.schedule(builder.build())
    }


}
