/*
 * Gift option with an id, name, image, a nullable price and count, and a UI selection flag.
 */
package com.elnedex.yuebaobao.model;

public class GiftEntity {
    /**
     * id : 1
     * price : 20
     * num:粉丝数
     */
    public String id;
    public String name;
    public String giftImage;
    public Integer price;
    public Integer num;
    public boolean isSelected = false;
}
