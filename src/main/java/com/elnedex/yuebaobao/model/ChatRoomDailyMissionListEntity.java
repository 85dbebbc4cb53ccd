/*
 * Serializable row of the daily mission list: experience, amount, gift image URL and count.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

public class ChatRoomDailyMissionListEntity implements Serializable {
    public int exp;
    public int amount;
    public String giftUrl;
    public int number;

}
