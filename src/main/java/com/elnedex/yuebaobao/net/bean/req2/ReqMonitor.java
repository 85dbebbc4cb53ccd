/*
 * Request bean whose options carry picUrl, toUserId, fromUserId, picTime and signature, all
 * strings left null until set, with apiVersion preset to "2.0".
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 上传监控截图
 */
public class ReqMonitor extends BaseReqEntity {
    public Option options = new Option();

    public static class Option {
        public String picUrl;
        public String toUserId;
        public String fromUserId;
        public String picTime;
        public String signature;
        public String apiVersion = "2.0";
    }
}
