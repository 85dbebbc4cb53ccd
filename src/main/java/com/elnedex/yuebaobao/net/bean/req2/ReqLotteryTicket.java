/*
 * Request bean whose non-static inner Option declares no fields.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 贵族专属彩票
 */
public class ReqLotteryTicket extends BaseReqEntity {
    public Option options = new Option();


    public class Option {

    }


}
