/*
 * Carries the content, an int money amount and an image name for publishing a dynamic.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqPublishDynamic extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String dynamicContent;
        public int dynamicMoney;
        public String dynamicImageName;
    }
}
