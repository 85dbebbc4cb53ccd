/*
 * Concrete countdown that tracks room state and seat rankings and reports them to a
 * FriendsStateCallback. The server pushes state through syncState or updateState, which set the
 * remaining seconds and resume ticking. Queue entries come in through updateSeatFromQueue and user
 * changes through refreshSeatUser. Each of these re-sorts the affected seat maps, marks the top
 * seat with a cap and pushes every seat to the listener. onTick counts down and reports remaining
 * milliseconds until zero, then pauses and reports finish.
 */
package com.elnedex.yuebaobao.friendroom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.yuebaobao.chatroom.event.MicCommand;
import com.elnedex.yuebaobao.chatroom.manager.ChatRoomMessageSender;
import com.elnedex.yuebaobao.friendchatroom.callback.FriendsStateCallback;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas;
import com.elnedex.yuebaobao.model.ChatRoomFriendsStateDatas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SeatActionHandler extends CountdownTimer {

    /**
     * While null, every notification and the cap marking in sortSeatsAndNotify are skipped.
     */
    private FriendsStateCallback listener;

    /**
     * The interval starts at construction, but ticks stay ignored until a state call sets running
     * to true.
     */
    public SeatActionHandler() {
        if (timer == null) {
            startCountdown();
        }
    }

    /**
     * Zeroes index on every non-null seat in both maps.
     */
    private void resetSeatIndex() {
        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> entry : primarySeats.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().index = 0;
            }
        }

        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> entry : secondarySeats.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().index = 0;
            }
        }
    }

    /**
     * Fastjson's getIntValue and getLongValue yield 0 for missing keys. Any exception, such as a
     * null parse result on empty input, is swallowed, leaving the seat as far as it was updated.
     */
    public void updateSeatFromQueue(int seatNum, String queueString) {
        LogHelper.logError("updateSeatDataFromQueue queueData = " + queueString + "   seatNum = " + seatNum);
        ChatRoomFriendsSeatDatas seat;
        try {
            JSONObject jsonObject = JSON.parseObject(queueString);
            String userId = jsonObject.getString("userId");
            int money = jsonObject.getIntValue("money");
            int index = jsonObject.getIntValue("index");
            long moneyUpdateTime = jsonObject.getLongValue("moneyUpdateTime");
            // For a number matching neither type, putSeat drops the new seat and
            // sortSeatsAndNotify then returns early, so nothing changes.
            seat = getSeat(seatNum);
            if (seat == null) {
                seat = new ChatRoomFriendsSeatDatas();
                putSeat(seatNum, seat);
            }
            // Concatenation turns a missing userId into the string "null" rather than null.
            seat.userId = "" + userId;
            seat.money = money;
            seat.index = index;
            seat.seatNum = seatNum;
            seat.moneyUpdateTime = moneyUpdateTime;
            // Queue data marks the seat as not new, so its money counts in the ranking.
            seat.isNewUser = false;
            sortSeatsAndNotify(seatNum);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onMessageAttachment(MsgAttachment attachment) {

    }

    @Override
    protected void onTick() {
        // Pre-decrement: starting at 3 reports 2000 ms, then 1000 ms, then finish. A start at or
        // below 0 reaches neither branch.
        if (--countdownSeconds > 0) {
            if (listener != null) {
                listener.onCountdown(state, countdownSeconds * 1000);
            }
        } else if (countdownSeconds == 0) {
            if (listener != null) {
                // Only pauses when a listener exists; otherwise the count goes negative and no
                // further callbacks fire.
                setCountdownState(false, 0);
                listener.onFinish(state);
            }
        }
    }

    /**
     * Uses the roomId and userId from setRoomInfo. The listener is told right after the
     * notification is handed off, without waiting for a result.
     */
    public void sendChoice(int index) {
        JSONObject customObj = new JSONObject();
        customObj.put("firend_chatroom_choice_index", index);
        ChatRoomMessageSender.getInstance().sendCustomNotification(roomId, userId, MicCommand.FRIEND_CHATROOM_CHOICE_INDEX.getValue(), customObj, true, null);
        if (listener != null) {
            listener.onChoiceChanged(index);
        }
    }

    /**
     * 按金额对座位排序，第一名且金额不少于500时戴帽，并逐个通知
     */
    private void sortSeatsAndNotify(int seatType) {
        // Returns for a seat number matching neither type; callers pass 1 and 3 to pick the two
        // maps.
        Map<Integer, ChatRoomFriendsSeatDatas> seatMap = getSeatMap(seatType);
        if (seatMap == null) {
            return;
        }

        Set<Map.Entry<Integer, ChatRoomFriendsSeatDatas>> entrySet = seatMap.entrySet();
        // Replaced on each call, so it ends up holding the map sorted last.
        sortedSeats = new ArrayList<>();
        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> entry : entrySet) {
            sortedSeats.add(entry.getValue());
        }
        Collections.sort(sortedSeats, seatComparator);
        if (listener != null) {
            for (int i = 1; i <= sortedSeats.size(); i++) {
                ChatRoomFriendsSeatDatas seat = sortedSeats.get(i - 1);
                // Only rank 1 can get the cap, and it uses raw money even for a new user who
                // sorted as 0. Example: sorted money 800 and 300 caps the first; a lone 400 caps
                // none.
                seat.haveCap = (i == 1 && seat.money >= 500);
                listener.onSeatUpdate(state, seat.seatNum, seat);
            }
        }
    }

    /**
     * Unlike updateState, timeLength is used as sent, with no deduction for elapsed time.
     */
    public void syncState(String body) {
        ChatRoomFriendsStateDatas fsb = JSON.parseObject(body, ChatRoomFriendsStateDatas.class);
        state = fsb.state;
        int time = fsb.timeLength;
        LogHelper.logError("剩余时间 time = " + time);
        timeStamp = fsb.timeStamp;
        setCountdownState(true, time);
        if (listener != null) {
            listener.onStateChanged(fsb);
            sortSeatsAndNotify(1);
            sortSeatsAndNotify(3);
        }
    }

    public void updateState(String body) {
        ChatRoomFriendsStateDatas fsb = JSON.parseObject(body, ChatRoomFriendsStateDatas.class);
        state = fsb.state;

        // 扣除消息发出后已经过去的秒数
        int time = (int) (fsb.timeLength - (System.currentTimeMillis() - fsb.timeStamp) / 1000L);
        LogHelper.logError("剩余时间 time = " + time);
        timeStamp = fsb.timeStamp;
        // Example: timeLength 60 sent 12,500 ms ago gives 60 - 12 = 48, since the division
        // truncates first. A stale message can give a negative value, which stops any tick
        // callbacks.
        setCountdownState(true, time);
        // Any state other than 2 clears every seat's index.
        if (state != 2) {
            resetSeatIndex();
        }
        if (listener != null) {
            listener.onStateChanged(fsb);
            sortSeatsAndNotify(1);
            sortSeatsAndNotify(3);
        }
    }

    public void setListener(FriendsStateCallback listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no seat is stored for seatNum.
     */
    public void refreshSeatUser(String prevUserId, int seatNum) {
        ChatRoomFriendsSeatDatas seat = getSeat(seatNum);
        if (seat != null) {
            seat.seatNum = seatNum;
            // A changed user ranks with money 0 until updateSeatFromQueue clears the flag.
            seat.isNewUser = isUserChanged(prevUserId, seat.userId, seatNum);
            if (listener != null) {
                // Sends the listener a fresh state built from cached fields before re-sorting both
                // maps.
                ChatRoomFriendsStateDatas s = new ChatRoomFriendsStateDatas();
                s.timeLength = timeLength;
                s.timeStamp = timeStamp;
                s.state = state;
                listener.onStateChanged(s);
                sortSeatsAndNotify(1);
                sortSeatsAndNotify(3);
            }
        }
    }
}
