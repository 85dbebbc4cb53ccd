/*
 * One row of a multi-type feed list. type selects the layout through getItemType for the adapter
 * library's multi-item support, and obj carries the row's payload, whose class depends on the
 * type.
 */
package com.elnedex.yuebaobao.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DynamicListBean implements MultiItemEntity, Serializable{
    /**
     * 图片分享动态
     */
    public static final int TYPE_IMG = 0;
    /**
     * 转发动态
     */
    public static final int TYPE_TRANSMIT = 2;
    /**
     * 话题推荐动态
     */
    public static final int TYPE_TOPIC_RECOMMEND = 3;
    /**
     * 话题item
     */
    public static final int TYPE_TOPIC = 4;
    /**
     * 於友对话
     */
    public static final int TYPE_MSG = 6;
    /**
     * 新用户加入
     */
    public static final int TYPE_NEW_USER = 7;
    /**
     * 首页banner
     */
    public static final int TYPE_BANNER = 8;
    /**
     * 同城动态获取位置
     */
    public static final int TYPE_LOCATION = 9;

    /**
     * Expected to hold one of the TYPE_ constants, which skip 1 and 5.
     */
    public int type;
    public Object obj;

    public DynamicListBean() {
    }

    @Override
    public int getItemType() {
        return type;
    }

    public DynamicListBean(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }
}
