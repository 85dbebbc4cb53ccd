package com.elnedex.yuebaobao.net.bean.resp;

public class RespVisitorBlack {
    /**
     * 1 means the filter is off and 0 means it is on.
     */
    public int visitorBlackStatus; // //关闭过滤设置  1:false  关闭   0:true 开启
}
