/*
 * Request to set or clear a heart on a post, sending isHeart as "1" or "0" with the post id.
 */
package com.elnedex.yuebaobao.net.bean.req;

public class ReqHeartDynamic extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {

        /**
         * 是否心动    非匿名类型（唯心主义）才能心动
         * 1是心动(心动取消传0)
         */
        public String isHeart;
        // 匿名动态id或唯心主义动态id 根据是否匿名而定
        public String dynamicId;
    }

}
