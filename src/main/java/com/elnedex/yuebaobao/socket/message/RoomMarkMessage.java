/*
 * Attachment of type 88 carrying score data between two rooms: marks, room ids, a winning-streak
 * mark, a success count and a success mark. All are ints with getters. buildJson sends an empty
 * object, so values come in only through fromJson. A null payload is skipped and leaves every
 * field at 0.
 */
package com.elnedex.yuebaobao.socket.message;

import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomMarkMessage extends CustomAttachment {

    private int fromMark;

    private int toMark;

    private int fromRoomId;

    private int toRoomId;

    private int winningStreakMark;

    private int successCount;//获胜次数

    private int successMark;



    public RoomMarkMessage() {
        super(88);
    }

    @Override
    @NotNull
    protected JSONObject buildJson() {
        return new JSONObject();
    }

    public final int getFromMark() {
        return this.fromMark;
    }


    public final int getFromRoomId() {
        return this.fromRoomId;
    }

    public final int getSuccessCount() {
        return this.successCount;
    }

    public final int getSuccessMark() {
        return this.successMark;
    }

    public final int getToMark() {
        return this.toMark;
    }


    public final int getToRoomId() {
        return this.toRoomId;
    }

    public final int getWinningStreakMark() {
        return this.winningStreakMark;
    }

    @Override
    protected void fromJson(@Nullable JSONObject data) {
        // The null check makes a null payload a no-op, so the fields keep their earlier values.
        if (null != data) {
            data.getString("fromRoomName");
            data.getString("toRoomName");
            data.getString("fromHeadImg");
            data.getString("toHeadImg");
            // getInteger returns an Integer, and assigning it to an int unboxes it. If any of the
            // seven keys is absent, a NullPointerException is thrown, and the fields assigned
            // before it stay updated. For example, a payload missing toRoomId leaves fromMark,
            // toMark and fromRoomId set, while the rest keep their old values.
            Integer value = data.getInteger("fromMark");
            this.fromMark = value;
            value = data.getInteger("toMark");
            this.toMark = value;
            value = data.getInteger("fromRoomId");
            this.fromRoomId = value;
            value = data.getInteger("toRoomId");
            this.toRoomId = value;
            value = data.getInteger("winningStreakMark");
            this.winningStreakMark = value;

            value = data.getInteger("successCount");
            this.successCount = value;

            value = data.getInteger("successMark");
            this.successMark = value;
        }
    }

}
