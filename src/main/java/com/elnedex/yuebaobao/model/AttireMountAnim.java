/*
 * Plain holder for a mount's in-room display details, linked to an attire through dressId, with no
 * behavior.
 */
package com.elnedex.yuebaobao.model;

public class AttireMountAnim {
    /**
     * 坐骑id
     */
    public String dressId;
    /**
     * 房间内有坐骑时字体颜色（180,255,120）
     */
    public String inRoomColor;
    /**
     * 房间内有坐骑时昵称后面的图标
     */
    public String horseUrl;
    /**
     * 流行乐队或者机车围观归属用户、七夕表白专用
     */
    public String nickNameColor;

    public String animationType;
}
