/*
 * Holds a room admin query result: the admin list plus room flags kept as Strings, such as
 * showBeckoning "0" or "1".
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.elnedex.yuebaobao.model.ChatRoomAdmin;

import java.util.List;

public class RespQueryAdmin {

    public String autoConnMic;
    public String isPrivate;
    public String isPower;
    public List<ChatRoomAdmin> list;

    /**
     * 0不显示经验值，1显示
     */
    public String showBeckoning;

}
