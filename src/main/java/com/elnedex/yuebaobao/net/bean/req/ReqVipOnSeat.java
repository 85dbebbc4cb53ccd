/*
 * Holds a room id and a seat number in an inner Option tied to its enclosing request.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqVipOnSeat extends BaseReqEntity {
    public Option options = new Option();

    public class Option {
        public String roomId;
        public String seatNum;
    }
}
