/*
 * Heart match result: one man and one woman, each with a name, avatar and user id.
 */
package com.elnedex.yuebaobao.model;

public class ChatRoomHeartResult {
    public static class HeartUser {
        public String name;
        public String header;
        public String userId;
    }

    public HeartUser man;
    public HeartUser woman;
}
