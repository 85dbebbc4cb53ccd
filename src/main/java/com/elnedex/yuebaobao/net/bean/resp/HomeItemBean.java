package com.elnedex.yuebaobao.net.bean.resp;

/**
 * The type value decides what datas holds, so callers cast datas by type.
 */
public class HomeItemBean {
    public int type; //0顶部 1标识  2主播fm 3用户
    public Object datas;
}
