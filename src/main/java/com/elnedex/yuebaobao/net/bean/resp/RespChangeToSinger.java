/*
 * Result of a singer-anchor application: a status code, a queue position and a role number.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class RespChangeToSinger {

    public String code; //003 用于提示审核通过
    public int sortNum; //前面有多少人
    public int role; //进入歌手主播申请页依然是普通用户（但processRole为1）还是申请中（processRole为2）还是已经是歌手主播（processRole为3）
}
