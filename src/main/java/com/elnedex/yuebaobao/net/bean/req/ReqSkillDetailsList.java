package com.elnedex.yuebaobao.net.bean.req;

/**
 * Paged skill list with city, time and type filters.
 */
public class ReqSkillDetailsList extends BaseReqEntity {
    /**
     * options : {"serviceTagIds":"","latestTime":"","searchTime":"","rowStart":"0","city":"string","orderType":1,"rows":"5"
     * , "listType":"","id":""}
     */

    public Option options = new Option();

    /**
     * The ints default to 0; the boxed and String fields default to null.
     */
    public static class Option {

        /**
         * serviceTagIds :
         * latestTime :
         * searchTime :
         * rowStart : 0
         * city : string
         * orderType : 1
         * rows : 5
         * listType :
         * id :
         */

        public int rowStart;//int 列表开始位置
        public int rows;//int 行数
        public String city;//string 城市
        /**
         * Fixed to "2.0" on each instance.
         */
        public String apiVersion="2.0";
        /**
         * Boxed Long, so it can stay null and be left out, rather than default to 0.
         */
        public Long latestTime;//最后一次接口返回的大服务类型下小服务类型个数
        public String searchTime;//string 搜索
        /**
         * Declared as a String although the note says int: "0" means signed in, anything else
         * means not.
         */
        public String listType;//int 签到/推荐 签到：0, 未签到: 非0
        public String serviceId;
        public String servicePrice;
    }
}
