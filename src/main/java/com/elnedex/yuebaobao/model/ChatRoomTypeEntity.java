package com.elnedex.yuebaobao.model;

/**
 * Room category; labelBackground and color hold int values, not URLs.
 */
public class ChatRoomTypeEntity {
    ////类型 0-音乐 1-电台 2-情感 3-游戏 4-学习 5-其它
    public String chatRoomTypeName; //陪陪类型
    public String type;
    public int labelBackground; //背景图
    public int color;
}
