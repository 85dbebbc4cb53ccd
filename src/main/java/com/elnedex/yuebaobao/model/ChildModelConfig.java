/*
 * Keeps the minor-protection settings in one shared instance. The constructor seeds defaults, and
 * init copies values from a login response, parses the restricted periods from a JSON array
 * string, and derives showStartTime and showEndTime as whole hours. Until init runs with a
 * response, the period list is null and both show hours are 0.
 */
package com.elnedex.yuebaobao.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.TimeUtils;

import java.util.Iterator;
import java.util.List;

public class ChildModelConfig {
    private static ChildModelConfig config;

    private ChildModelConfig() {
        this.minor_protection_status = 0;
        this.minor_protection_recharge_status = 0;
        this.minor_protection_cost_status = 0;
        this.minor_protection_alert_status = 0;
        // 3600 seconds, one hour, kept until init overwrites it.
        this.minor_protection_every_day_time = 60 * 60;

    }

    /**
     * Created on the first call; later calls return the same object, so all callers share these
     * fields.
     */
    public static ChildModelConfig getInstance() {
        if (config == null) {
            config = new ChildModelConfig();
        }

        return config;
    }

    /**
     * 是否开启举报功能,0:开启,1:关闭
     */
    public int minor_protection_status;
    /**
     * 每天累计使用多少秒提示引导文案
     */
    public int minor_protection_every_day_time;
    /**
     * 每天有限制的时间区间字段
     */
    public String minor_protection_every_day_time_period;
    /**
     * 是否开启充值权限,0:不开启(不可充值),1:开启(可充值)
     */
    public int minor_protection_recharge_status;
    /**
     * 是否开启游戏功能,0:开启,1:关闭
     */
    public int minor_protection_cost_status;
    /**
     * 是否开启播放警告文案
     */
    public int minor_protection_alert_status;
    public List<ChildModelTimePeriod> childModelTimePeriods;

    public int showStartTime;
    public int showEndTime;


    public void init(RespLogin respLogin) {
        if (respLogin != null) {
            minor_protection_alert_status = respLogin.minor_protection_alert_status;

            minor_protection_every_day_time = respLogin.minor_protection_every_day_time;
            minor_protection_every_day_time_period = respLogin.minor_protection_every_day_time_period;

            minor_protection_recharge_status = respLogin.minor_protection_recharge_status;
            minor_protection_status = respLogin.minor_protection_status;
            minor_protection_cost_status = respLogin.minor_protection_cost_status;
            // An empty string skips parsing, which leaves the period list and the show hours as an
            // earlier init set them.
            if (!TextUtils.isEmpty(minor_protection_every_day_time_period)) {
                childModelTimePeriods = JSON.parseArray(minor_protection_every_day_time_period, ChildModelTimePeriod.class);
                if (!CollectionUtils.isNullOrEmpty(childModelTimePeriods)) {
                    int startCount = 0;
                    int endCount = 24;
                    Iterator<ChildModelTimePeriod> iterator = childModelTimePeriods.iterator();
                    while (iterator.hasNext()) {
                        ChildModelTimePeriod childModelTimePeriod = iterator.next();
                        // Periods missing either string stay in the list with parsed values of 0
                        // and do not move the counts.
                        if (!TextUtils.isEmpty(childModelTimePeriod.startTime) && !TextUtils.isEmpty(childModelTimePeriod.endTime)) {
                            childModelTimePeriod.startTimeParse = TimeUtils.parseDateMillisBeijing(childModelTimePeriod.startTime, "HH:mm");
                            childModelTimePeriod.endTimeParse = TimeUtils.parseDateMillisBeijing(childModelTimePeriod.endTime, "HH:mm");
                            // Integer division by 3,600,000 drops the minutes, so 81000000 ms
                            // becomes hour 22. Max keeps the latest start hour and min the
                            // earliest end hour, starting from the seeds 0 and 24.
                            startCount = (int) Math.max(childModelTimePeriod.startTimeParse / (60 * 60 * 1000), startCount);
                            endCount = (int) Math.min(childModelTimePeriod.endTimeParse / (60 * 60 * 1000), endCount);
                            // A period whose end parses before its start, such as 23:00 to 06:00,
                            // is removed, although its hours have already shaped the counts.
                            if (childModelTimePeriod.endTimeParse < childModelTimePeriod.startTimeParse) {
                                iterator.remove();
                            }
                        }
                    }
                    showStartTime = startCount;
                    showEndTime = endCount;
                }
            }


        }
    }
}
