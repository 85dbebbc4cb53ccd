package com.elnedex.yuebaobao.model;

/**
 * prizeType, prizeNum and prizePrice arrive as Strings; propId applies only to mount prizes.
 */
public class LuckyBagResultEntity {

    //奖品 0牛币，1七天VIP，2月VIP，3经验值，4普通坐骑，5 指定坐骑
    public String prizeType;
    public String prizeNum;//奖品数量
    public String prizeImage;//奖品图片
    public String prizeName;//奖品名称
    public String prizePrice;//奖品总价
    public String propId;//坐骑ID
}
