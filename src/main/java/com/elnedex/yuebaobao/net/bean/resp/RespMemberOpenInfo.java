/*
 * Holds the membership purchase info: an agreement URL and a list of plans, each with original and
 * current price, a count, a unit and an id.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

/**
 * 类说明：会员信息
 */
public class RespMemberOpenInfo {
    /**
     * memberProtocolUrl : 会员协议地址
     * memberPriceList : [{"originalPrice":30,"price":25,"num":30,"unit":"DAY","id":"1"},{"originalPrice":30,"price":25,"num":30,"unit":"DAY","id":"1"},{"originalPrice":30,"price":25,"num":30,"unit":"DAY","id":"1"}]
     */

    public String memberProtocolUrl;
    public List<MemberOpenInfo> memberPriceList;

    public class MemberOpenInfo {
        /**
         * originalPrice : 30
         * price : 25
         * num : 30
         * unit : DAY
         * id : 1
         */

        public Float originalPrice;
        /**
         * Boxed types, so a missing value is null and must be checked before unboxing.
         */
        public Float price;
        public Integer num;
        public String unit;
        public String id;
    }
}
