package com.elnedex.yuebaobao.net.bean.resp;

/**
 * Description: 接单写单的bean
 */
public class RespAcceptWriteOrder {
    // 如果需要添加两个以上的技能传serviceId逗号分隔,如果只写一个单的话只传一个serviceId
    public String serviceId;
    // 如果需要抢单就传orderId,直接写单可以不传orderId
    public String orderId;
}
