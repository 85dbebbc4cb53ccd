package com.elnedex.yuebaobao.eventbus;

/**
 * Desc: 录制进度音量等
 */
public class EventRecordState {
    public EventRecordState() {
    }

    public int state; //0 start    1 playing     2 stop
    public int volume;    //直接显示音量为0与100
    public String filePath;
    /**
     * Both times are in milliseconds, for example 1500 means 1.5 seconds.
     */
    public int currTime; //单位毫秒
    public int timeLength;  //单位毫秒 is   100 \ 1000
}
