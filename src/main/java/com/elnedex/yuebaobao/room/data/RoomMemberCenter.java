package com.elnedex.yuebaobao.room.data;

/**
 * Member bookkeeping of the current room.
 */
public class RoomMemberCenter {

    /**
     * Removes members (kicked ones) from the room's cached member list.
     */
    public static class MemberManager {

        private static final MemberManager INSTANCE = new MemberManager();

        public static MemberManager getInstance() {
            return INSTANCE;
        }

        /**
         * Works on the same RoomMemberCache that RoomManager reads, so the removal shows in its
         * member lookups.
         */
        public void removeMember(String roomId, String userId) {
            RoomMemberCache.getInstance().removeOnlineMember(roomId, userId);
        }
    }
}
