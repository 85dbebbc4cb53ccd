/*
 * Request bean whose options field is typed ReqSkillDetailsList.Option. It therefore carries that
 * class's fields, including apiVersion "2.0", rather than the serviceId-only Option nested here.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSkillBannerList extends BaseReqEntity {
    /**
     * options : {"page":"0","rows":"5","userId":"","listType":"","orderType":"","serviceId":"","serviceTagIds":""}
     */

    public ReqSkillDetailsList.Option options = new ReqSkillDetailsList.Option();

    public static class Option {
        /**
         * page : 0
         * rows : 5
         * userId :
         * listType :
         * orderType :
         * serviceId :
         * serviceTagIds :
         */

        public String serviceId;
    }
}
