/*
 * Request bean whose options carry roomId, type, num, themeId, description, totalMoney and
 * signature, all strings left null, with apiVersion preset to "2.0"; num and totalMoney are
 * strings.
 */
package com.elnedex.yuebaobao.net.bean.req2;

import com.elnedex.yuebaobao.net.bean.req.BaseReqEntity;

/**
 * 发钻石红包
 */
public class ReqDiamondRedpacket extends BaseReqEntity {

    public Option options = new Option();

    public static class Option {
        public String roomId;
        public String type;
        public String num;
        public String themeId;
        public String description;
        public String totalMoney;
        public String signature;
        public String apiVersion = "2.0";
    }

}
