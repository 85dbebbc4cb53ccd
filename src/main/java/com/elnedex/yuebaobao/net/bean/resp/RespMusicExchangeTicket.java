package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 复活卡信息
 */
public class RespMusicExchangeTicket {

    /**
     * resurrectionCardNum : 复活卡数量
     */

    public String resurrectionCardNum;
}
