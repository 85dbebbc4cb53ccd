package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 发布动态的结果
 */
public class RespSendDynamic {
    public String id;
    public String content;
    public String coverPicture;
}
