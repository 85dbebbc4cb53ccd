/*
 * Holds paging fields plus order-state codes kept as String constants. A state read from a
 * response must be compared against these values as text, not as a number. Declaration order does
 * not follow numeric order: 17, 18 and 19 sit among the low values, and 13 comes after 10 but
 * before 11.
 */
package com.elnedex.yuebaobao.net.bean.resp;

public class BaseOrderState {

    public int rowStart;
    public int rows;

    /**
     * State "1". Compare states with equals, because == against a string parsed from a response is
     * not reliable.
     */
    public final static String ORDER_MAKE_NEW_STATE = "1";

    /**
     * State "2". All fourteen codes are distinct strings, so each state value matches exactly one
     * constant.
     */
    public final static String ORDER_WAITING_ACCEPT_STATE = "2";

    /**
     * 3：待服务 即 已支付 更名为 待服务
     */
    public final static String ORDER_WAITING_SERVICE_STATE = "3";

    /**
     * 4：进行中 即 服务中
     */
    public final static String ORDER_SERVICING_STATE = "4";

    /**
     * 17：人工处理 即 待确认
     */
    public final static String ORDER_MANUAL_STATE = "17";

    /**
     * 18:待服务中  选择宝宝中
     */
    public final static String ORDER_WAITING_SELECT_BAOBAO = "18";

    /**
     * 19.取消待确认
     */
    public final static String ORDER_CANCLED_SURING = "19";

    /**
     * 5：待评价
     */
    public final static String ORDER_APPRAISING_STATE = "5";

    /**
     * 6 : 已完成
     */
    public final static String ORDER_FINISH_STATE = "6";

    /**
     * 9：支付超时
     */
    public final static String ORDER_PAY_TIME_OUT_STATE = "9";

    /**
     * 10：发单人取消订单（已支付）
     */
    public final static String ORDER_SENDER_CANCEL_STATE = "10";

    /**
     * 13:(同意取消订单) -- 申请取消，同意取消订单，ps. 用户看的取消订单
     */
    public final static String ORDER_SENDER_CANCEL_STATE_NOPAY = "13";

    /**
     * 11：超时未接单
     */
    public final static String ORDER_EXPIRE_STATE = "11";

    /**
     * 12：拒绝订单
     */
    public final static String ORDER_REFUSE_STATE = "12";
}
