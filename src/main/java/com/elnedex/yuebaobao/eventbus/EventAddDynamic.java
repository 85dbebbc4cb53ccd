package com.elnedex.yuebaobao.eventbus;

/**
 * Description: 添加动态
 */
public class EventAddDynamic {

    //动态id
    public String dynamicId;
}
