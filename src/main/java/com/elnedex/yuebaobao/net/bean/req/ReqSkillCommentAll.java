/*
 * Request bean whose options is a ReqSkillShow.Option, so rowStart, rows, serviceId and userId
 * come from that class; the Option nested here declares the same fields.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqSkillCommentAll extends BaseReqEntity{
    /**
     * options : {"rows":"5","serviceId":"","rowStart":"","userId":""}
     */

    public ReqSkillShow.Option options = new ReqSkillShow.Option();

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
