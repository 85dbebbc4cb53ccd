/*
 * Runs one friends chat room round: a timed phase (`state` 1 to 3) and two maps of numbered seats,
 * each seat holding a user, an accumulated money amount and the seat number it chose. Every change
 * is written to the room queue through `ChatRoomMessageSender.updateQueue`, under `friend_state`
 * for the phase or a per-seat key, and is also stored locally with `putSeat`. `refreshSeats` then
 * sorts the seats and pushes them to the listener. At the end of a choice round,
 * `buildHeartResults` pairs seats whose indexes point at each other, and `sendChoiceResult`
 * broadcasts the pairs and clears the indexes. One instance is shared through `getInstance` until
 * `destroy` drops it.
 */
package com.elnedex.yuebaobao.friendroom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.socket.message.ChatRoomChoiceMessage;
import com.elnedex.yuebaobao.chatroom.event.MicCommand;
import com.elnedex.yuebaobao.chatroom.event.SeatGenderUtils;
import com.elnedex.yuebaobao.friendchatroom.callback.FriendsRoomListener;
import com.elnedex.yuebaobao.chatroom.manager.ChatRoomMessageSender;
import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas;
import com.elnedex.yuebaobao.model.ChatRoomFriendsStateDatas;
import com.elnedex.yuebaobao.model.ChatRoomHeartResult;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.util.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The constructor starts the countdown at once, so the shared instance begins ticking as soon as
 * `getInstance` first creates it.
 */
public class FriendSeatManager extends CountdownTimer {

    /**
     * While this is null, `refreshSeats` still rebuilds `sortedSeats` but sets no `haveCap` flag
     * and sends no callbacks, and `saveSeat` skips its refresh.
     */
    private FriendsRoomListener listener;

    /**
     * Created lazily in `getInstance` and cleared by `destroy`, so the next `getInstance` builds a
     * new object and starts a new countdown.
     */
    private static FriendSeatManager instance;


    private FriendSeatManager() {

        startCountdown();

    }

    /**
     * Rebuilds `sortedSeats` from the map that `getSeatMap` returns for the argument, sorts it
     * with `seatComparator`, and reports each seat twice to the listener. Only the first seat
     * after sorting can get `haveCap`, and only with money of at least 500. For example, sorted
     * amounts 800 and 300 give a cap to the first seat only, while 450 and 300 give none.
     */
    private void refreshSeats(int gender) {
        Map<Integer, ChatRoomFriendsSeatDatas> map = getSeatMap(gender);
        if (map == null) {
            return;
        }
        Set<Map.Entry<Integer, ChatRoomFriendsSeatDatas>> entries = map.entrySet();
        // A new list on each call, so seats no longer in the map do not stay in it.
        sortedSeats = new ArrayList<>();
        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> entry : entries) {
            sortedSeats.add(entry.getValue());
        }
        Collections.sort(sortedSeats, seatComparator);

        if (listener != null) {
            for (int k = 1; k <= sortedSeats.size(); k++) {
                ChatRoomFriendsSeatDatas seat = sortedSeats.get(k - 1);
                if (k == 1) {
                    seat.haveCap = seat.money >= 500;
                } else {
                    seat.haveCap = false;
                }
                listener.onSeatUpdate(seat.seatNum, state, seat);
                listener.onSeatQueueUpdate(seat.seatNum, state, seat);
            }

        }
    }

    public static FriendSeatManager getInstance() {
        if (instance == null) {
            instance = new FriendSeatManager();
        }
        return instance;
    }

    /**
     * Sends the phase to one user as a custom notification, with the remaining seconds worked out
     * from `timeStamp`: 300 s started 40 s ago sends 260. The state JSON is nested as a string
     * under `friend_state`.
     */
    public void sendRoomState(String userId) {
        ChatRoomFriendsStateDatas datas = new ChatRoomFriendsStateDatas();
        datas.state = state;
        datas.timeLength = timeLength - (int) ((System.currentTimeMillis() - timeStamp) / 1000);
        datas.timeStamp = timeStamp;
        String json = datas.toJson();
        JSONObject object = new JSONObject();
        object.put("friend_state", json);
        ChatRoomMessageSender.getInstance().sendCustomNotification(roomId, userId, MicCommand.FRIENDS_ROOM_STATE.getValue(), object, true, null);
    }

    @Override
    protected void onTick() {
        // Counts down one unit and reports the remainder times 1000, so 12 left is reported as
        // 12000. Reaching zero stops the countdown and calls `onFinish`, but only while a listener
        // is set; without one, nothing here stops the countdown.
        countdownSeconds--;
        if (countdownSeconds > 0) {
            if (listener != null) {
                listener.onCountdown(state, countdownSeconds*1000);
            }
        } else if (countdownSeconds <= 0){
                //结束
                if (listener != null) {
                    setCountdownState(false, 0);
                    listener.onFinish(state);
                }
        }
    }

    /**
     * Starts a new phase: state 1 lasts 20 minutes, and states 2 and 3 last five minutes each. The
     * phase is written to the queue under `friend_state`, the countdown restarts with the length
     * in seconds, and the listener is told for every state except 2.
     */
    public void changeState(int _state) {
        ChatRoomFriendsStateDatas datas = new ChatRoomFriendsStateDatas();
        datas.timeStamp = System.currentTimeMillis();
        timeStamp = datas.timeStamp;
        // A value outside 1 to 3 leaves timeLength at its default, and that duration is then
        // stored and used for the countdownSeconds.
        switch (_state) {
            case 1 :
                datas.state = 1;
                datas.timeLength = 20 * 60;

                break;
            case 2 :
                datas.state = 2;
                datas.timeLength = 5 * 60;
                break;
            case 3 :
                datas.state = 3;
                datas.timeLength = 5* 60;
                break;
        }
        timeLength = datas.timeLength;
        state = _state;
        String jsonresult = datas.toJson();
        ChatRoomMessageSender.getInstance().updateQueue(roomId, "friend_state", jsonresult, null);

        setCountdownState(true, timeLength);

        if (listener != null) {
            if (_state != 2) {
                listener.onStateChanged(datas);
            }
        }
    }

    /**
     * Same steps as `changeState`, except that the listener is told for every state, including 2.
     */
    public void updateState(int _state) {
        ChatRoomFriendsStateDatas datas = new ChatRoomFriendsStateDatas();
        datas.timeStamp = System.currentTimeMillis();
        timeStamp = datas.timeStamp;
        switch (_state) {
            case 1 :
                datas.state = 1;
                datas.timeLength = 20 * 60;

                break;
            case 2 :
                datas.state = 2;
                datas.timeLength = 5 * 60;
                break;
            case 3 :
                datas.state = 3;
                datas.timeLength = 5* 60;
                break;
        }
        timeLength = datas.timeLength;
        state = _state;
        String jsonresult = datas.toJson();
        ChatRoomMessageSender.getInstance().updateQueue(roomId, "friend_state", jsonresult, null);

        setCountdownState(true, timeLength);

        if (listener != null) {
            listener.onStateChanged(datas);
        }
    }

    /**
     * Sets state 1 and writes eight empty seats numbered 1 to 8, each through `saveSeat` with
     * gender 1, so each save also refreshes while a listener is set.
     */
    public void initSeats() {
        state = 1;
        for (int k = 1; k <= 8; k++) {
            ChatRoomFriendsSeatDatas seat = new ChatRoomFriendsSeatDatas();
            seat.seatNum = k;

            seat.index = 0;
            seat.userId = "";
            seat.money = 0;
            seat.moneyUpdateTime = 0;
            saveSeat(seat.seatNum, seat, 1);
        }
    }

    /**
     * Sets the chosen index of every seat on both sides back to 0 and saves each with gender 3,
     * which writes to the queue without a refresh. Null map entries are skipped.
     */
    public void clearSeatIndexes() {
        //女性
        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> entry : primarySeats.entrySet()) {
            Integer key = entry.getKey();
            ChatRoomFriendsSeatDatas value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.index = 0;
            saveSeat(key, value, 3);
        }
        //男性
        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> entry : secondarySeats.entrySet()) {
            Integer key = entry.getKey();
            ChatRoomFriendsSeatDatas value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.index = 0;
            saveSeat(key, value, 3);
        }


    }

    /**
     * Zeroes money, cap, index and update time on every seat and saves each with gender 4, so no
     * per-seat refresh runs. Instead, each side is refreshed once, with arguments 3 and 1. Only
     * entries in `primarySeats` are marked `isNewUser`.
     */
    public void clearSeatMoney() {
        //女性
        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> entry : primarySeats.entrySet()) {
            ChatRoomFriendsSeatDatas value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.money = 0;
            value.haveCap = false;
            value.isNewUser = true;
            value.index = 0;
            value.seatNum = entry.getKey();
            value.moneyUpdateTime = 0;
            saveSeat(entry.getKey(), value, 4);
        }
        refreshSeats(3);
        //男性
        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> entry : secondarySeats.entrySet()) {
            ChatRoomFriendsSeatDatas value = entry.getValue();
            if (value == null) {
                continue;
            }
            value.money = 0;
            value.haveCap = false;
            value.index = 0;
            value.seatNum = entry.getKey();
            value.moneyUpdateTime = 0;
            saveSeat(entry.getKey(), value, 4);
        }

        refreshSeats(1);
    }

    /**
     * Serializes the matched pairs from `buildHeartResults` to a JSON string under
     * `friend_chatroom_choice_result` and sends them as a choice message. It then clears all
     * indexes for the next round.
     */
    public void sendChoiceResult() {
        ArrayList results = buildHeartResults();
        String jsonStr = JSON.toJSONString(results);
        JSONObject object = new JSONObject();
        object.put("friend_chatroom_choice_result", jsonStr);
        CustomAttachment attachment = new ChatRoomChoiceMessage();
        attachment.load(object);
        sendChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment), true, true);
        clearSeatIndexes();

    }

    /**
     * Applies a seat read from the room queue to the local copy without writing it back. It
     * creates the seat when absent, copies `userId`, `money`, `index` and `moneyUpdateTime`, then
     * refreshes. Any exception, from parsing through to the listener calls, is swallowed.
     */
    public void updateSeatFromJson(int pos, String jsonPos, int gender) {
        try {
            JSONObject object = JSON.parseObject(jsonPos);
            String userId = object.getString("userId");
            int money = object.getIntValue("money");
            int index = object.getIntValue("index");
            long updateTime = object.getLongValue("moneyUpdateTime");

            ChatRoomFriendsSeatDatas seat = getSeat(pos);
            if (seat == null) {
                seat = new ChatRoomFriendsSeatDatas();
                putSeat(pos, seat);
            }
            // The concatenation turns a missing `userId` into the text "null" rather than a null
            // reference.
            seat.userId = "" + userId;
            seat.money = money;
            seat.index = index;
            seat.moneyUpdateTime = updateTime;
            refreshSeats(pos);
            if (listener != null) {
                LogHelper.logError("更新队列显示");
                listener.onSeatQueueUpdate(pos, state, seat);
            }
        }catch (Exception e) {}
    }


    public void saveSeat(int pos, ChatRoomFriendsSeatDatas seat, int gender) {
        // The key ends in the seat number; for example, seat 3 is stored under
        // `firend_chatroom_seat_num3`.
        String key = "firend_chatroom_seat_num" + pos;
        String value = seat.toJson();
        ChatRoomMessageSender.getInstance().updateQueue(roomId, key, value, null);
        putSeat(pos, seat);
        // 3、4 只保存不刷新
        if ((gender != 3) && (gender != 4)) {
            if (listener != null) {
                refreshSeats(pos);
            }
        }
    }
    public int getState() {
        return state;
    }

    /**
     * Looks up and saves the seat keyed by the gender argument and stores `pos` as its index. When
     * `isUserChanged` returns true, the money is first reset to 0. Saving with gender 3 writes
     * without a refresh.
     */
    public void placeUser(int pos, String userId, int gender) {

        ChatRoomFriendsSeatDatas seat = getSeat(gender);
        if (seat == null) {
            return;
        }
        boolean sameUser = isUserChanged(userId, seat.userId, gender);
        if (sameUser) {
            seat.money = 0;
        }
        //被选中的用户所在的坑位database代表当前是谁选中我了
        seat.index = pos;
        seat.userId = userId;
        seat.seatNum = gender;
        seat.isNewUser = false;
        saveSeat(gender, seat, 3);
    }

    /**
     * Walks the seat numbers in `SeatGenderUtils.ALL_SEAT_NUM` and records a pair only when a
     * secondary seat's index names a primary seat whose own index names it back. For example,
     * secondary seat 2 with index 5 and primary seat 5 with index 2 match; if primary seat 5 had
     * index 4, there is no pair.
     */
    public ArrayList buildHeartResults() {
        ArrayList<ChatRoomHeartResult> heartList = new ArrayList<>();
        for (int k = 0; k < SeatGenderUtils.ALL_SEAT_NUM.length; k++) {
            int seatNum = SeatGenderUtils.ALL_SEAT_NUM[k];

            ChatRoomFriendsSeatDatas maleSeat = secondarySeats.get(seatNum);
            if (maleSeat == null) {
                continue;
            }
                int femaleId = maleSeat.index;

                // Index 0, as set by the clear methods, falls outside 1 to 8 and so yields no
                // pair.
                if (femaleId > 8 || femaleId < 1) {
                    continue;
                }
                //双方键值对应
                ChatRoomFriendsSeatDatas femaleSeat = primarySeats.get(femaleId);
                if (femaleSeat == null) {
                    continue;
                }
                if (femaleSeat.index == seatNum) {
                    //配对成功
                    addHeartResult(heartList, maleSeat, femaleSeat);
                }
        }

        return heartList;
    }

    /**
     * When `isUserChanged` returns true, the new amount replaces the stored one; otherwise it is
     * added, so 200 on a seat holding 300 gives 500. Saving with gender 2 refreshes while a
     * listener is set.
     */
    public void addSeatMoney(String userId, int money, int pos) {

        ChatRoomFriendsSeatDatas seat = getSeat(pos);
        if (seat == null) {
            return;
        }


        boolean sameUser = isUserChanged(userId, seat.userId, pos);
        if (sameUser) {
            seat.money = money;
        } else {
            seat.money = seat.money + money;
        }
        seat.userId = userId;
        seat.seatNum = pos;
        seat.isNewUser = false;
        seat.moneyUpdateTime = System.currentTimeMillis();
        saveSeat(pos, seat, 2);

    }

    /**
     * Unlike `changeState`, this writes nothing to the room queue; it only sets the local fields,
     * the countdown and the listener.
     */
    public void restoreState(String jsonState) {
        ChatRoomFriendsStateDatas datas = JSON.parseObject(jsonState, ChatRoomFriendsStateDatas.class);
        state = datas.state;

        // Remaining seconds from the stored start time; a state of 300 s stored 100 s ago restarts
        // the countdownSeconds at 200. An expired state gives a negative value here.
        int remain = (int)(datas.timeLength - (System.currentTimeMillis() - datas.timeStamp) / 1000);

        timeLength = datas.timeLength;
        timeStamp = datas.timeStamp;
        setCountdownState(true, remain);

        if (listener != null) {
            listener.onStateChanged(datas);
        }
    }

    /**
     * Uses `isUserChanged` to flag the seat at `pos`: true sets `isNewUser`, and false sets
     * `oldUserReJoinMic`. The seat is stored locally only, not written to the queue, and then
     * refreshed. An unknown seat is left alone.
     */
    public void joinMic(String micUserId, int pos) {
        LogHelper.logError("micUserId = " + micUserId + "   seatNum = " + pos);
        ChatRoomFriendsSeatDatas datas = getSeat(pos);
        if (datas != null) {
            datas.seatNum = pos;
            boolean sameUser = isUserChanged(micUserId, datas.userId, pos);
            if (sameUser) {
                datas.isNewUser = true;
                datas.oldUserReJoinMic = false;
            } else {
                datas.isNewUser = false;
                datas.oldUserReJoinMic = true;
            }
            LogHelper.logError("join  is new user = " + datas.isNewUser);
            putSeat(pos, datas);
            refreshSeats(pos);
        }
    }

    public void setListener(FriendsRoomListener friendListener) {
        this.listener = friendListener;
    }




    /**
     * Adds one pair using the names, ids and head images of the listener's room users. The pair is
     * dropped when there is no listener or when either user cannot be found.
     */
    public void addHeartResult(ArrayList<ChatRoomHeartResult> heartList, ChatRoomFriendsSeatDatas maleSeat, ChatRoomFriendsSeatDatas femaleSeat) {
        ChatRoomHeartResult result = new ChatRoomHeartResult();
        ChatRoomHeartResult.HeartUser woman = new ChatRoomHeartResult.HeartUser();
        ChatRoomHeartResult.HeartUser man = new ChatRoomHeartResult.HeartUser();

        if (listener != null) {
            RoomUser manUser = listener.findRoomUser(maleSeat.userId);
            if (manUser == null) {
                return;
            }
            RoomUser womanUser = listener.findRoomUser(femaleSeat.userId);
            if (womanUser == null) {
                return;
            }
            man.name = manUser.getNickName();
            man.userId = manUser.getUserId();
            man.header = manUser.getHeadImg();
            woman.userId = womanUser.getUserId();
            woman.name = womanUser.getNickName();
            woman.header = womanUser.getHeadImg();
            result.woman = woman;
            result.man = man;
            heartList.add(result);
        }

    }

    @Override
    protected void onMessageAttachment(MsgAttachment msgAttachment) {
        if (listener != null) {
            if (msgAttachment instanceof ChatRoomChoiceMessage) {
                // 聚友选择结果
               List<ChatRoomHeartResult> choiceResults =  ((ChatRoomChoiceMessage)msgAttachment).getChoiceResults();

                listener.onHeartResults(choiceResults);
            }
        }
    }

    public void destroy() {
        // The listener stays on this object; a new instance from `getInstance` starts without one.
        stopCountdown();
        instance = null;
    }
}
