/*
 * One weekday in a repeat picker, with its selection flag and a selection type string.
 */
package com.elnedex.yuebaobao.model;

public class RepetitionWeekEntity {
    /**
     * 周
     */
    public String weekDay;

    /**
     * 是否选中
     */
    public boolean isSelect;

    /**
     * 选中类型
     */
    public String type;
}
