/*
 * Plain public string fields for one dress item, with no methods.
 */
package com.elnedex.yuebaobao.db.entity;

public class AttireMountEntity {
    public String dressId;
    public String inRoomColor;
    public String nickNameColor;
    public String horseUrl;
    public String animationType;
}
