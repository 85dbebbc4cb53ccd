/*
 * Holds a list of red packets plus a count field, and turns each packet's theme JSON text into a
 * RedpacketTheme object. Packets arrive with redBagTheme as raw text. parse() must run after the
 * response is filled and before any code reads theme, because theme stays null until then.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.model.RedpacketTheme;

import java.io.Serializable;
import java.util.List;

/**
 * 社交社交红包列表
 */

public class RespDiamondRedpacketListEntity {

    public List<RedBagListBean> redBagList;
    public int newRedBagNum;

    /**
     * Walks redBagList and fills each theme with fastjson's JSON.parseObject. A null list returns
     * at once. List elements must be non-null. Calling it twice simply parses the text again.
     */
    public void parse() {
        List<RedBagListBean> redBagLists = redBagList;
        if (redBagLists == null) {
            return;
        }

        for (RedBagListBean redBagListBean : redBagList) {
            // Packets without theme text keep whatever theme already holds, which is null by
            // default.
            if (redBagListBean.redBagTheme != null) {
                redBagListBean.theme = JSON.parseObject(redBagListBean.redBagTheme, RedpacketTheme.class);
            }
        }
    }

    public static class RedBagListBean implements Serializable {

        public String headImg;
        public String nickName;
        public String identityId;
        public String userId;
        public int redBagMoney;//红包金额
        public int redBagNum;//领取人数
        public String redBagType;//1 有规则的红包    0无规则的红包
        public String redBagDescription;//红包文案
        public String redBagState; //0： 未过期未领完 1：过期未领完 2：未过期已领完

        public String anonymousId;
        public String anonymousNickName;
        public String anonymousHeadImg;
        public String redBagTheme;
        public int selfReceiveMoney;
        public int selfRedBagMoney;
        public String redBagId;

        public String redBagThemeId;
        public long expireTime;

        public RedpacketTheme theme;//红包主题

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

    }
}
