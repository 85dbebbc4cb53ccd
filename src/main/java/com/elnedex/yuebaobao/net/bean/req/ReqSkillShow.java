/*
 * Paged request for a service and a user: int rowStart and rows, which default to 0, plus string
 * serviceId and userId. ReqSkillCommentAll reuses this Option.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSkillShow extends BaseReqEntity{
    /**
     * options : {"rows":"5","serviceId":"","rowStart":"","userId":""}
     */

    public Option options = new Option();

    public static class Option {
        /**
         * rows : 5
         * serviceId :
         * rowStart :
         * userId :
         */

        public int rowStart;
        public int rows;
        public String serviceId;
        public String userId;
    }
}
