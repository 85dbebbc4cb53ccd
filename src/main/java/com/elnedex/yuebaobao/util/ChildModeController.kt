/*
 * Decides whether minor protection applies to the current user and publishes the result through
 * AppSettings.mode and EventBus. checkChildMode reads the server config singleton and the user's
 * stored entity. It then either lifts restrictions (mode 0 plus EventChildModelClose), or sets
 * mode 1 when the daily usage limit is reached, or mode 2 inside a protected time period. Daily
 * usage is stored in the database: it grows by AppSettings.refreshInterval on each non-first check
 * while this app's task is on top, and resets when the saved day changes. For modes 1 and 2,
 * checkTopActivity posts EventChildModel unless the lock screen is already showing or another app
 * is on top.
 */
package com.elnedex.yuebaobao.util

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import com.elnedex.yuebaobao.app.AppSettings
import com.elnedex.yuebaobao.db.entity.ChildModelEntity
import com.elnedex.yuebaobao.db.util.DaoManager
import com.elnedex.yuebaobao.eventbus.EventChildModel
import com.elnedex.yuebaobao.eventbus.EventChildModelClose
import com.elnedex.yuebaobao.model.ChildModelConfig
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

class ChildModeController(private val context: Context) {

    fun refreshChildMode(firstCheck: Boolean, needReport: Boolean) {
        checkChildMode(firstCheck, needReport, false)
    }

    /**
     * Each unrestricted outcome sets mode 0 and posts EventChildModelClose.
     */
    fun checkChildMode(firstCheck: Boolean, needReport: Boolean, needCheckTopActivity: Boolean) {

        val childModelConfig = ChildModelConfig.getInstance()

        //防沉迷服务关闭了，则通过，不受限制
        if (childModelConfig.minor_protection_status != 1) {
            AppSettings.mode = 0
            EventBus.getDefault().post(EventChildModelClose())
            return
        }

        val childModelDao = DaoManager.getChildModelDao()
        val childModelEntity = childModelDao.getByUserId(AppSettings.getUserId())
        //数据库没有数据，认为没有设置过成年模式，校验通过，不受限制
        if (childModelEntity == null) {
            AppSettings.mode = 0
            EventBus.getDefault().post(EventChildModelClose())
            return
        }

        //保护模式没有打开，则通过，不受限制
        if (childModelEntity.state != 1 || TextUtils.isEmpty(childModelEntity.password)) {
            AppSettings.mode = 0
            EventBus.getDefault().post(EventChildModelClose())
            return
        }

        //非保护时间，则需要每日保护
        if (!isInTimePeriod(childModelConfig)) {

            //更新累计使用时间
            val totalTime = updateTotalTime(childModelEntity, firstCheck)

            //没有达到每日上限，则校验通过
            if (totalTime < childModelConfig.minor_protection_every_day_time) {
                AppSettings.mode = 0
                EventBus.getDefault().post(EventChildModelClose())
                return
            }
            //开启保护模式-每日模式
            AppSettings.mode = 1
        } else {
            //开启保护模式-保护
            AppSettings.mode = 2
        }
        // Reached only with mode 1 or 2.
        checkTopActivity(needReport)
    }

    /**
     * 判断当前是否处于保护时间段
     * @return true 保护中 false 没有保护
     */
    private fun isInTimePeriod(childModelConfig: ChildModelConfig): Boolean {

        val childModelTimePeriods = childModelConfig.childModelTimePeriods
        if (CollectionUtils.isNullOrEmpty(childModelTimePeriods)) {
            return false
        }

        val calendar = Calendar.getInstance()
        // Milliseconds since local midnight; for example, 08:30:15.250 gives
        // (8*3600+30*60+15)*1000+250 = 30615250.
        val currentTime =
            (calendar[Calendar.HOUR_OF_DAY] * 3600 + calendar[Calendar.MINUTE] * 60 + calendar[Calendar.SECOND]) * 1000 + calendar[Calendar.MILLISECOND]

        for (childModelTimePeriod in childModelTimePeriods) {
            // Both bounds are inclusive, and the parsed start and end are compared directly with
            // currentTime.
            if (currentTime >= childModelTimePeriod.startTimeParse && currentTime <= childModelTimePeriod.endTimeParse) {
                return true
            }
        }
        return false
    }

    /**
     * 更新累计使用时间
     * @param firstCheck true 第一次启动 false 不是第一次
     */
    private fun updateTotalTime(childModelEntity: ChildModelEntity, firstCheck: Boolean): Int {
        // currDate holds the start-of-day millis of the day the stored total belongs to.
        val savedDate = childModelEntity.currDate
        val todayStartMillis = AppUtils2.getTodayStartMillis().toLong()


        //如果数据库记录的是当天的使用时留，则返回
        if (savedDate == todayStartMillis) {
            // The first check of a launch returns the stored total unchanged, so starting the app
            // does not count an interval.
            if (firstCheck) {
                LogHelper.logErrorWithTag(
                    "child_model", "首次启动，   累计时间 = ${childModelEntity.totalTime}"
                )
            } else if (isAppInForeground) {
                // Each check made while the app is in the foreground adds one refreshInterval and
                // writes the total back under the same day.
                childModelEntity.totalTime =
                    childModelEntity.totalTime + AppSettings.refreshInterval
                LogHelper.logErrorWithTag("child_model", "累计时间 = ${childModelEntity.totalTime}")
                val childModelDao = DaoManager.getChildModelDao()
                childModelDao.updateTimeByUserId(
                    AppSettings.getUserId(), savedDate, childModelEntity.totalTime
                )
            } else {
                LogHelper.logErrorWithTag("child_model", "后台不计时")
            }
            return childModelEntity.totalTime

        } else {

            //否则，清空数据库，返回0
            childModelEntity.totalTime = 0
            val childModelDao = DaoManager.getChildModelDao()
            childModelDao.updateTimeByUserId(
                AppSettings.getUserId(), todayStartMillis, childModelEntity.totalTime
            )

            LogHelper.logErrorWithTag("child_model", "当天首次启动")
            return 0
        }
    }

    /**
     * 检查顶层Activity是否是屏保
     * @param needReport true 需要上报数据 false 不需要上报数据
     */
    private fun checkTopActivity(needReport: Boolean) {

        // Mode 0 means there is nothing to enforce.
        if (AppSettings.mode == 0) {
            return
        }
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTasks = am.getRunningTasks(2)

        if (CollectionUtils.isNullOrEmpty(runningTasks)) {
            return
        }

        val topActivity = runningTasks[0].topActivity
        val topActivityName = topActivity?.className
        LogHelper.logErrorWithTag("child_model", topActivityName)

        // Only the simple class name is compared; if the lock screen is already on top, no second
        // event is posted.
        if (TextUtils.equals(topActivityName?.substringAfterLast('.'), "ChildModelActivity")) {
            return
        }

        val taskTopActivity = runningTasks[0].topActivity
        if (!TextUtils.equals(taskTopActivity?.packageName, AppUtils.getPackageName())) {
            // When another app is on top, no event is posted and retryCount is set to 1 instead.
            AppSettings.retryCount = 1
            return
        }

        // needReport is carried to subscribers, which decide whether to report.
        EventBus.getDefault().post(EventChildModel(needReport))
    }

    /**
     * 判断应用是否处于前台
     * @return true 前台处于前台 false 不在前台
     */
    private val isAppInForeground: Boolean
        get() {
            // Only the top task is checked: the app counts as foreground when that task's top
            // activity belongs to this package, and an empty list counts as background.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfos = activityManager.getRunningTasks(1)
            return if (!CollectionUtils.isNullOrEmpty(runningTaskInfos)) {
                val componentName = runningTaskInfos[0].topActivity
                TextUtils.equals(componentName?.packageName, AppUtils.getPackageName())
            } else {
                false
            }
        }
}
