/*
 * Request to redeem a song ticket that sends the ticket code in its options.
 */
package com.elnedex.yuebaobao.net.bean.req;

/**
 * 点歌车房 兑换点歌券
 */
public class ReqMusicExchangeTicket extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        /**
         * 点歌券码
         */
        public String code;
    }
}
