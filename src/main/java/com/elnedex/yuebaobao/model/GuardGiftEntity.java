/*
 * Guard gift package: id, name, price, gift image and name, propNum and a day code.
 */
package com.elnedex.yuebaobao.model;

public class GuardGiftEntity {
    public String id;
    public String name;
    public int price;
    public String giftUrl;
    public String giftName;
    public String propNum;       //  时间戳
    public String day; // 0 永久  1 一个月
}
