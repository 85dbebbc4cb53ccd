/*
 * One chat room background image, with flags for whether it is in use and whether it is unlocked.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

public class ChatRoomBackgroundEntity implements Serializable {
    public String id;
    public String imgUrl;
    public int isUse;  //表示是否使用中 1表示使用中
    public int status; //表示是否已经解锁 1表示已解锁
}
