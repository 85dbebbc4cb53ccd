/*
 * Participant of the shaker game: user id, avatar and nickname.
 */
package com.elnedex.yuebaobao.model;

public class GameShakerUser {
    public String userId;
    public String headImg;
    public String nickName;
}
