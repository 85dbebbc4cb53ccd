/*
 * Request bean whose options carry propNum, vedioId, signature and amId as strings, each null
 * until set, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 加载视频道具列表
 */
public class ReqRewardPropVideo extends BaseReqEntity {

    public Option options = new Option();
    public static class Option {
        public String propNum;
        public String vedioId;
        public String signature;
        public String amId;
        public String apiVersion = "2.0";
    }
}
