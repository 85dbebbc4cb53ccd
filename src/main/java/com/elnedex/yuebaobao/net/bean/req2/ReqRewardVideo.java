/*
 * Request bean whose options carry vedioId, giftId, a string giftNum and signature, each null
 * until set, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 赠送视频礼物
 */
public class ReqRewardVideo extends BaseReqEntity {

    public Option options = new Option();
    public static class Option {
        public String vedioId;
        public String giftId;
        public String giftNum;
        public String signature;
        public String apiVersion = "2.0";
    }
}
