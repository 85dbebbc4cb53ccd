/*
 * Maps the numeric gift codes of a chat room to constants and back. fromValue scans the constants
 * in declaration order and returns the first whose number matches, so a code with no constant,
 * such as 8, yields UNKNOWN, while 9999 yields RED_ENVELOPE_END.
 */
package com.elnedex.yuebaobao.chatroom.event;

public enum GiftTypeResolver {
    UNKNOWN(-1),
    /** 玫瑰 */
    ROSE(0),
    /** 巧克力 */
    CHOCOLATE(1),
    /** 熊偶 */
    BEAR(2),
    /** 冰淇淋 */
    ICE_CREAM(3),
    /** 红包 */
    RED_ENVELOPE(4),
    /** 评分礼物 */
    SCORE_GIFT(5),
    /** 房间表情 */
    CHAT_ROOM_EMOJI(6),
    /** 房间幸运礼物 */
    CHAT_ROOM_LUCKY_GIFT(7),
    /** 红包结束 */
    RED_ENVELOPE_END(9999);

    GiftTypeResolver(int value) {
        this.value = value;
    }

    private int value;

    public int getValue() {
        return value;
    }

    public static GiftTypeResolver fromValue(int value) {
        for (GiftTypeResolver giftType : GiftTypeResolver.values()) {
            if (giftType.getValue() == value) {
                return giftType;
            }
        }
        return GiftTypeResolver.UNKNOWN;
    }
}
