/*
 * Gift wall response holding gift entries and prop entries; both lists start empty rather than
 * null when the object is constructed. GiftWallItemBean sets status to an empty string, price to
 * "0" and giftCategory to "1" at construction, so those three begin non-null; every other field
 * starts null.
 */
package com.elnedex.yuebaobao.net.bean.resp;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物墙
 */

public class RespGiftWall {

    public List<GiftWallItemBean> giftList = new ArrayList<>();
    public List<RespBackpack.propInfo> propList = new ArrayList<>();
    public static class GiftWallItemBean {

        public String status = "";
        public String price = "0";
        public String giftCategory = "1";

        public String id;
        public String name;
        public String animationName;
        public String animationUrl;
        public String animationMD5;
        public String image;
        public String grayimage;
        public String imageIcon;
        public String isProp;
        public String grayimageIcon;
        public String imageTypeIcon;
        public String grayimageTypeIcon;
        public String webUrl;
        public String gainWay;
        public String viewStatus;
        public int receiveNum;
        public String expireTime;
        /**
         * Sort number and send level are strings here, unlike the int fields in
         * RespGiftList.GiftInfoEntity, so they need parsing before numeric sorting.
         */
        public String giftSortNum;
        public String sendLevel;
        public String wallId;
        public String isMoney;//  1可购买且可赠送 2不可购买可赠送 3不可购买不可赠送
        public String isRandom;//是否是随机道具（0不是  1是）
        public String isExpire;//礼物是否过期（0未过期 1过期）
        public String bannerAnimationId;
    }
}
