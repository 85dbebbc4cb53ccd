/*
 * Keeps small app settings and flags in MMKV's default store, through typed get and put helpers
 * that the named accessors below call. Most keys are global, but the room id, first-pager time,
 * heartache count and anonymous-remind flag append the current user id from UserSession, so each
 * account on a device keeps its own value; the rain-guide flag appends a room id instead. Several
 * flags arrive as strings where "1" means on and are saved as booleans, while the kicked-out and
 * black-list states stay as strings.
 */
package com.elnedex.yuebaobao.account;

import com.tencent.mmkv.MMKV;

public class AppPrefs {
    private static String roomFocusKey = "ROOM_FOCUS";
    private static String newUserKey = "NEW_USER";
    private static String newUserRainGuideKey = "NEW_USER_RAIN_GUIDE";
    private static String mainIconShownKey = "MAIN_ICON_IS_SHOW";
    private static String mainIconJsonKey = "MAIN_ICON_JSON";
    private static String heartacheNumberKey = "HEARTACHE_NUMBER";
    private static String heartacheShownKey = "HEARTACHE_IS_SHOW";
    private static String anonymousKey = "IS_ANONYMOUS";
    private static String roomIdKey = "ROOM_ID";
    private static String anonymousRemindKey = "ANONYMOUS_REMIND";
    private static String firstPagerActivityTimeKey = "FIRST_PAGER_ACTIVITY_TIME";
    private static String friendPurposeNumKey = "FRIEND_PURPOSE_NUM";
    private static String friendPurposeContentKey = "FRIEND_PURPOSE_CONTENT";
    private static String newUserGoBagKey = "NEW_USER_GO_BAG";
    private static String payingUserKey = "IS_PAYING_USER";
    private static String giftUpdateVersionTimeKey = "giftUpdateVersionTime";
    private static String timeDifferenceKey = "TIME_DIFFERENCE";
    private static String lastLoginWayKey = "LAST_LOGIN_WAY";


    // 通过 mmkv 存储

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    public static String readString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    // 清除 房间焦点
    public static void clearRoomFocus() {
        // Clearing writes false rather than removing the key, so a later getBoolean returns false
        // whatever default it passes.
        putBoolean(roomFocusKey, false);
    }

    // 保存房间被踢出状态
    public static void setRoomKickedOut() {
        // The kicked-out state is a string: "1" after a kick and "0" once cleared;
        // getRoomKickedOut hands back the raw string, so callers compare it themselves.
        putString("ROOM_IS_KICK_OUT", "1");
    }

    public static String getRoomKickedOut() {
        return readString("ROOM_IS_KICK_OUT");
    }

    public static void clearRoomKickedOut() {
        putString("ROOM_IS_KICK_OUT", "0");
    }

    // 静态变量与方法

    public static String getNewUser() {
        return readString(newUserKey);
    }

    public static boolean isPaying() {
        return getBoolean(payingUserKey, false);
    }

    public static long getTimeDifference() {
        return getLong(timeDifferenceKey, 0L);
    }

    /**
     * defaultValue is unboxed before the call, so passing null throws NullPointerException.
     */
    public static Long getLong(String key, Long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue.longValue());
    }

    public static void setFirstPagerActivityTime(long value) {
        // The key is the prefix plus the current user id, e.g. user 1001 writes
        // FIRST_PAGER_ACTIVITY_TIME1001; getUserId may first reload the id from preferences and
        // the database.
        MMKV.defaultMMKV().encode(firstPagerActivityTimeKey + UserSession.getInstance().getUserId(), value);
    }

    public static void setFriendPurposeContent(String value) {
        putString(friendPurposeContentKey, value);
    }

    public static String getFriendPurposeContent() {
        return readString(friendPurposeContentKey);
    }

    public static void setFriendPurposeNum(int value) {
        MMKV.defaultMMKV().encode(friendPurposeNumKey, value);
    }

    public static int getFriendPurposeNum() {
        // Falls back to 3 when no count has been stored.
        return MMKV.defaultMMKV().decodeInt(friendPurposeNumKey, 3);
    }

    public static void setRoomNickName(String value) {
        putString("ROOM_NICK_NAME", value);
    }

    public static String getRoomNickName() {
        return readString("ROOM_NICK_NAME");
    }

    public static void setRoomId(String value) {
        // Stored per user; getRoomId reads the same user-suffixed key and returns "" when nothing
        // is there.
        putString(roomIdKey + UserSession.getInstance().getUserId(), value);
    }

    public static void setRoomIsBlack(String value) {
        putString("ROOM_IS_BLACK", value);
    }

    public static String getRoomIsBlack() {
        // Defaults to "2" when unset, so isRoomBlack stays false until "1" is saved.
        return MMKV.defaultMMKV().decodeString("ROOM_IS_BLACK", "2");
    }

    public static boolean isRoomBlack() {
        return "1".equals(getRoomIsBlack());
    }

    public static void setMainIconJson(String value) {
        putString(mainIconJsonKey, value);
    }

    public static String getMainIconJson() {
        return readString(mainIconJsonKey);
    }

    public static void setMainIconShown(boolean value) {
        putBoolean(mainIconShownKey, value);
    }

    public static boolean isMainIconShown() {
        return getBoolean(mainIconShownKey, false);
    }

    public static void setHeartacheShown(String value) {
        // Only the exact string "1" turns the flag on; null or any other value stores false.
        if ("1".equals(value)) {
            MMKV.defaultMMKV().encode(heartacheShownKey, true);
        } else {
            MMKV.defaultMMKV().encode(heartacheShownKey, false);
        }
    }

    public static void resetRoomHeartache() {
        // Resets the count to 0 under the key suffixed with the current user id, leaving other
        // accounts' counts alone.
        MMKV.defaultMMKV().encode(heartacheNumberKey + UserSession.getInstance().getUserId(), 0);
    }

    public static boolean isAnonymousRemind() {
        return MMKV.defaultMMKV().decodeBool(anonymousRemindKey + UserSession.getInstance().getUserId(), false);
    }

    public static void setAnonymousRemind(boolean value) {
        MMKV.defaultMMKV().encode(anonymousRemindKey + UserSession.getInstance().getUserId(), value);
    }

    public static boolean isAnonymous() {
        return MMKV.defaultMMKV().decodeBool(anonymousKey, false);
    }

    public static void setIsAnonymous(boolean value) {
        // Same effect as setAnonymous; both write the global IS_ANONYMOUS flag.
        setAnonymous(value);
    }

    public static void setAnonymous(boolean value) {
        MMKV.defaultMMKV().encode(anonymousKey, value);
    }

    public static void setLastLoginWay(String value) {
        putString(lastLoginWayKey, value);
    }

    public static void setNewUserGoBag(boolean value) {
        MMKV.defaultMMKV().encode(newUserGoBagKey, value);
    }

    public static boolean isNewUserGoBag() {
        return MMKV.defaultMMKV().decodeBool(newUserGoBagKey, false);
    }

    public static void setPaying(boolean value) {
        MMKV.defaultMMKV().encode(payingUserKey, value);
    }

    public static void setPayingFlag(String value) {
        // "1" marks a paying user; any other value, including null, clears the flag.
        setPaying("1".equals(value));
    }

    public static void setGiftUpdateVersionTime(long value) {
        MMKV.defaultMMKV().encode(giftUpdateVersionTimeKey, value);
    }

    public static long getGiftUpdateVersionTime() {
        return MMKV.defaultMMKV().decodeLong(giftUpdateVersionTimeKey);
    }

    public static String getRoomId() {
        return MMKV.defaultMMKV().decodeString(roomIdKey + UserSession.getInstance().getUserId(), "");
    }

    public static boolean hasNewUserRainGuide(String roomId) {
        // Keyed by room id, not user id, so once set the guide flag holds for every account on the
        // device in that room.
        return MMKV.defaultMMKV().decodeBool(newUserRainGuideKey + roomId, false);
    }

    public static void setNewUserRainGuide(String roomId) {
        MMKV.defaultMMKV().encode(newUserRainGuideKey + roomId, true);
    }
}
