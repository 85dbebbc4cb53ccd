/*
 * One share target: its id, display name and an int image reference.
 */
package com.elnedex.yuebaobao.model;

public class ShareEntity {
    /**分享标识 1:微信好友，2：微信朋友圈，3：QQ好友，4：QQ空间*/
    public String shareId;
    public String shareName;
    public int shareImage;
}
