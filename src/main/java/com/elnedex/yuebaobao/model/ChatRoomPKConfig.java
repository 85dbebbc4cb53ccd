/*
 * One PK duration option with a flag marking whether it is the default.
 */
package com.elnedex.yuebaobao.model;

import java.io.Serializable;

public class ChatRoomPKConfig implements Serializable {
    public int time;
    public int isDefault;
}
