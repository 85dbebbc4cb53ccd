/*
 * Flat bean of song order strings plus int price and num; it extends no base request class, so it
 * carries none of the base request fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class SongListOrderItemBean {
    public String giftId;
    public String songId;
    public String songName;
    public String u_2_order;
    public String singer;
    public String userId;
    public String u_who_order;
    public int price;
    public String type;
    public int num;
    public String nickName;
    public String giftName;
    public String roomId;
    public String s_2_finish;
    public String s_who_order;
    public String u_orderDesc;
    public String u_orderTimes;
    public String s_2_do;
    public String songRecordId;
}
