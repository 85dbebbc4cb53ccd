/*
 * Holds two integer toggles, one for 4G and one for wifi, both 0 until assigned.
 */
package com.elnedex.yuebaobao.eventbus;

public class EventNetState {

    //0,可以使用.1不可以使用
    public int _4gToggle;
    public int wifiToggle;
}
