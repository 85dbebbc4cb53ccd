package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 赠送装扮的结果
 */
public class RespSendAttire {
    public String toUser;
    public String dressName;
    public String dressUrl;
    public String day;
    public int diamond;
}
