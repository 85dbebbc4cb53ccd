/*
 * Holds the detail of one red packet: the packet itself in redBag, the item entries in redBagItem,
 * and the viewer's own amounts in selfReceiveMoney and selfRedBagMoney.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.List;

public class RespRedpacketDetail {

    /**
     * Keeps the snake_case key as its field name, so it binds to "red_bag_charge" directly.
     */
    public String red_bag_charge;
    public int selfReceiveMoney; // 我得到的钱
    public String redContent;
    public int selfRedBagMoney;

    public RedBagBean redBag;
    public List<RedBagItemBean> redBagItem;

    public static class RedBagBean {
        public String anonymousId;
        public String anonymousNickName;
        public String anonymousHeadImg;
        public String nickName;
        public String identityId;
        public String redBagId;
        public int redBagMoney; // 总钻石
        public String headImg;
        public String userId;
        public int redBagNum; // 总个数
        public String redBagState; // 1领取完毕
        public long expireTime;
        public String redBagType; // 1普通 2蓝钻
        public String redBagDescription;
        public String redBagThemeId;
    }

    public static class RedBagItemBean {

        public String anonymousId;
        public String anonymousNickName;
        public String anonymousHeadImg;
        public String userId;
        /**
         * isMax and isMin are Strings, so the "1" flag is tested as text.
         */
        public String isMax; // 是否手气最佳 1是
        public String isMin;
        public String identityId;
        public String nickName;
        public String headImg;
        public int receiveMoney;
        public long receiveTime;
        public int redBagMoney;
        public int selfRedBagMoney;
    }
}
