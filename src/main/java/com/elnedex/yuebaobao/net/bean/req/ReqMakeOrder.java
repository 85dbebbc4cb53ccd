package com.elnedex.yuebaobao.net.bean.req;

/**
 * <p>
 * 1、下单
 * <p>
 * 参数名      类型         必填          说明
 * serviceId         String       Y        服务项id
 * toUserId         String       Y      下单人  “，”分割字符串
 * nickName          String      N
 * totalPrice  String      N
 * times  String      N           下单时间 当前日期 2017-01-03
 * roomId String   N                房间Id //视频app用
 * dispatchId String  Y         派发ID，类型1时为派发ID;类型2为奖池剩余ID;类型3为开奖场次期号
 */

public class ReqMakeOrder extends BaseReqEntity {

    /**
     * Each order request gets its own Option.
     */
    public Option options = new Option();

    public static class Option {


        /**
         * 服务项ID
         */
        public String serviceId;

        /**
         * 偶遇派发单id
         * 类型1时 传大厅 MeetActivity 中 派发订单列表 getOtoOrderId()
         * 类型2 传 流量池 CitysBean 中 他人头像点击的 getId()
         */
        public String dispatchId;

        //总价格
        public String totalPrice;
        //多个派发人id
        public String toUserId;
        //房间Id
        public String roomId;
        //下单数量
        public String orderNum;



        //时间
        public String times;
        //昵称
        public String nickName;
    }
}
