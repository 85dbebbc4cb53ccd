package com.elnedex.yuebaobao.model;

import java.io.Serializable;
import java.util.List;

/**
 * 装扮实体类
 * <p>
 * 头像框 dressType 1
 * 气泡 dressType 2
 * 用户坐骑 dressMountAnimInfo.type 3
 */

public class AttireEntity implements Serializable {
    /**
     * 装扮id
     */
    public String id;
    /**
     * 装扮类型（1头像框，2气泡，3用户坐骑
     */
    public String dressType;
    /**
     * 装扮名称
     */
    public String name;
    /**
     * 缩略图
     */
    public String imageUrl;
    /**
     * 放大图
     */
    public String imageUrlDown;
    /**
     * （1上架，0下架
     */
    public int dressStatus;
    /**
     * 开启状态下的颜色
     */
    public String activityImageUrl;
    /**
     * 1、可永久获得
     * 2、购买礼物赠送
     * 3、周星
     * 4、月星
     * 5、星王
     */
    public String otherType;

    /**
     * Local selection state for the UI, kept apart from the server-side dressStatus.
     */
    public boolean isUsed = false;

    /**
     * 价格
     */
    public List<AttirePrice> dressPriceList;
}
