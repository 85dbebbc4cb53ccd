package com.elnedex.yuebaobao.net.bean.req;

/**
 * 获取视频推流地址
 */
public class ReqLiveApply extends BaseReqEntity {

    public Option options = new Option();

    public class Option {

        /**
         * 类型 0原画质 1超清 2普清
         */
        public String type;
    }
}
