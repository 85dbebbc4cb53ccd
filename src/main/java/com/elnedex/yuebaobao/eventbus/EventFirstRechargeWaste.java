package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 做任务完成之后 刷新列表
 */
public class EventFirstRechargeWaste {
    /**
     * Carries no data; the type alone marks that the list must refresh.
     */
    public EventFirstRechargeWaste() {
    }
}
