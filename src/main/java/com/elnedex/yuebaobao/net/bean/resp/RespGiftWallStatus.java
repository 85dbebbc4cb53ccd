/*
 * Holder for one gift wall entry's lit state, carrying the gift's display fields, grey image
 * variants, price and flags as strings, plus a RespBackpack.propInfo holding prop details.
 */
package com.elnedex.yuebaobao.net.bean.resp;

/**
 * 礼物墙是否点亮
 */

public class RespGiftWallStatus {

    public String giftCategory;
    public String giftWallStatus;
    public String id;
    public String name;
    public String image;
    public String grayimage;
    public String imageIcon;
    public String isProp;
    public String grayimageIcon;
    public String imageTypeIcon;
    public String grayimageTypeIcon;
    public String webUrl;
    public String viewStatus;
    public String status;
    public String sendLevel;
    public String price;
    public String isMoney;//  1可购买且可赠送 2不可购买可赠送 3不可购买不可赠送
    public String isRandom;//是否是随机道具（0不是  1是）
    public RespBackpack.propInfo propMap;
}
