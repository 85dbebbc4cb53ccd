package com.elnedex.yuebaobao.chatroom.event;

import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.prefs.room.RoomFlagStore;

public class SeatGenderUtils {

    public static int[] VALID_TYPES = new int[]{1, 2, 5, 6};

    public static void markRoomRead(EventSystemNoticeMsg msg) {
        RoomFlagStore.getInstance().setRoomFlag(msg.msgEntity.roomId, true);
    }

    /**
     * Maps a score to a level from 0 to 4 by lower bounds checked from the highest down; for
     * example 6600 gives 3, 6599 gives 2, and anything below 500, including negatives, gives 0.
     */
    public static int levelOf(int score) {
        if (score >= 18800) {
            return 4;
        } else if (score >= 6600) {
            return 3;
        } else if (score >= 2100) {
            return 2;
        } else if (score >= 500) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Accepts exactly the values listed in VALID_TYPES; the two are written separately, so a
     * change to one must be copied to the other.
     */
    public static boolean isValidType(int imageType) {
        return imageType == 1 || imageType == 2 || imageType == 5 || imageType == 6;
    }

    public static boolean isSpecialType(int imageType) {
        return imageType == 3 || imageType == 4 || imageType == 7 || imageType == 8;
    }
}
