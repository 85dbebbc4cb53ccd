/*
 * Lists the red packet service types, each a serviceName and serviceId pair such as "1" and "2" in
 * the sample; the ids are Strings.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespRedNetSummary {

    /**
     * redNetServiceList : [{"serviceName":"红包随机","serviceId":"1"},{"serviceName":"等额红包","serviceId":"2"}]
     */

    public List<RedNetServiceListBean> redNetServiceList;

    public static class RedNetServiceListBean {
        /**
         * serviceName : 红包随机
         * serviceId : 1
         */

        public String serviceName;
        public String serviceId;
    }
}
