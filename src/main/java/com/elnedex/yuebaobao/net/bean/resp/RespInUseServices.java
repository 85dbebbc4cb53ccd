/*
 * Paged list of services in use, plus a nested CostTopBean that wraps a top list of the same rows.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespInUseServices {

    public List<ListBean> list;
    public int rowStart;
    public int rows;

    /**
     * Reuses ListBean for its rows, so both lists share one row layout.
     */
    public static class CostTopBean extends BaseResponseEntity {
        public List<ListBean> topList;
    }

    /**
     * Each row extends BaseResponseEntity, so it carries that base's fields as well as its own.
     */
    public static class ListBean extends BaseResponseEntity {
        public String serviceLevel;
        public String isVeritified;
        public String serviceName;
        public String userId;
        /**
         * A double here, while RespHomeTabV2 keeps service discount as a float.
         */
        public double discount;
        public String serviceId;
        public String sex;
        public String nickName;
        public String headImg;
        public int age;
        public int num;
        public int orderNum;
        public long latestTime;
    }


}
