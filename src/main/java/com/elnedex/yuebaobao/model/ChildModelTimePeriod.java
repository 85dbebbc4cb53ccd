/*
 * One restricted period: HH:mm strings plus their parsed millisecond values, filled by
 * ChildModelConfig.init.
 */
package com.elnedex.yuebaobao.model;

public class ChildModelTimePeriod {
    public String startTime;
    public String endTime;
    public long startTimeParse;
    public long endTimeParse;
}
