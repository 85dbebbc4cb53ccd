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

    /** The eight guest seats; seat 0 is the host's. */
    public static final int[] ALL_SEAT_NUM = new int[]{1, 2, 3, 4, 5, 6, 7, 8};

    /** The boys' seats of the friend room: the left pair of each row, the same numbers as isValidType. */
    public static boolean isBoySeat(int seatNum) {
        return isValidType(seatNum);
    }

    public static boolean isBoyIndex(int index) {
        return isBoySeat(index);
    }

    /** In a team battle the boys' seats make the blue team and the girls' seats the red one. */
    public static boolean isBlueTeamSeat(int seatNum) {
        return isValidType(seatNum);
    }

    public static boolean isRedTeamSeat(int seatNum) {
        return isSpecialType(seatNum);
    }
}
