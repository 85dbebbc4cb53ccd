/*
 * Base class for a once-a-second room countdown that also keeps two seat maps, chosen per seat
 * number by SeatGenderUtils. startCountdown subscribes an interval whose ticks reach the
 * subclass's onTick only while the running flag set through setCountdownState is true, so pausing
 * never stops the interval itself. Seats are read and written through getSeat, putSeat and
 * getSeatMap, which apply the same routing. The comparator orders seats by money for ranking.
 * Chat-room messages are sent with the session user's profile attached, and the attachment is
 * handed back to the subclass after a successful send.
 */
package com.elnedex.yuebaobao.friendroom;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.chatroom.event.SeatGenderUtils;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.model.ChatRoomFriendsSeatDatas;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class CountdownTimer {

    protected String userId, roomId;
    protected DisposableObserver timer;
    protected int state;
    protected long timeStamp;
    /**
     * Remaining seconds; the 1200-second default is replaced by each setCountdownState call.
     */
    protected int countdownSeconds = 20 * 60;
    protected int timeLength;
    protected boolean running = false;
    /**
     * Seats whose number passes isSpecialType but not isValidType; isValidType is checked first
     * everywhere, so a number matching both lands in secondarySeats.
     */
    protected Map<Integer, ChatRoomFriendsSeatDatas> primarySeats = new HashMap<>();
    protected Map<Integer, ChatRoomFriendsSeatDatas> secondarySeats = new HashMap<>();

    protected List<ChatRoomFriendsSeatDatas> sortedSeats;
    /**
     * 金额降序（新用户按0计），金额相同按更新时间先后
     */
    protected Comparator<ChatRoomFriendsSeatDatas> seatComparator = new Comparator<ChatRoomFriendsSeatDatas>() {
        // Descending by money, with a new user counted as 0; ties go to the earlier
        // moneyUpdateTime. Example: 800 against 300 gives 300 - 800 = -500, so the 800 seat sorts
        // first.
        @Override
        public int compare(ChatRoomFriendsSeatDatas first, ChatRoomFriendsSeatDatas second) {
            int firstMoney = first.isNewUser ? 0 : first.money;
            int secondMoney = second.isNewUser ? 0 : second.money;
            int moneyDiff = secondMoney - firstMoney;
            if (moneyDiff == 0) {
                return (int) (first.moneyUpdateTime - second.moneyUpdateTime);
            } else {
                return moneyDiff;
            }
        }
    };

    public void setRoomInfo(String userId, String roomId) {
        this.userId = userId;
        this.roomId = roomId;
    }

    /**
     * Returns null for a number that matches neither type, or when no seat is stored yet.
     */
    public ChatRoomFriendsSeatDatas getSeat(int seatNum) {
        if (SeatGenderUtils.isValidType(seatNum)) {
            return secondarySeats.get(seatNum);
        } else if (SeatGenderUtils.isSpecialType(seatNum)) {
            return primarySeats.get(seatNum);
        }

        return null;
    }

    /**
     * Disposes any earlier subscription so only one interval feeds onTick.
     */
    public void startCountdown() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        timer = new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                if (running) {
                    onTick();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The zero initial delay makes the first tick fire right away, then one every 1000 ms.
        Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(timer);
    }

    /**
     * The subclass decrements this count once per tick, so passing seconds restarts the count from
     * that value.
     */
    public void setCountdownState(boolean running, int seconds) {
        this.running = running;
        this.countdownSeconds = seconds;
    }

    /**
     * True when the seat's user differs from the previous one. Emptying a seat counts as a change
     * only if the previous user still sits in another seat. Example: src "a", dest "" gives false
     * unless "a" is found elsewhere; src "a", dest "b" gives true.
     */
    protected boolean isUserChanged(String src, String dest, int seatNum) {
        if (TextUtils.isEmpty(dest) && !hasOtherSeatWithUser(src, seatNum)) {
            return false;
        } else {
            return !TextUtils.equals(dest, src);
        }
    }

    /**
     * Scans both maps and skips the entry for seatNum itself.
     */
    private boolean hasOtherSeatWithUser(String src, int seatNum) {
        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> primary : primarySeats.entrySet()) {
            if (primary.getKey() != seatNum && TextUtils.equals(primary.getValue().userId, src)) {
                return true;
            }
        }

        for (Map.Entry<Integer, ChatRoomFriendsSeatDatas> secondary : secondarySeats.entrySet()) {
            if (secondary.getKey() != seatNum && TextUtils.equals(secondary.getValue().userId, src)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Overwrites headImg, nickName, vip and role in the message's remote extension with the
     * session user's values, keeping any other keys already there.
     */
    public boolean sendChatRoomMessage(ChatRoomMessage message, boolean resend, boolean persist) {
        Map<String, Object> remoteExt = message.getRemoteExtension();
        if (remoteExt == null) {
            remoteExt = new HashMap<>();
        }
        remoteExt.put("headImg", UserSession.getInstance().getHeadImg());
        remoteExt.put("nickName", UserSession.getInstance().getNickName());
        remoteExt.put("vip", UserSession.getInstance().getVip());
        remoteExt.put("role", String.valueOf(MemberType.NORMAL.getValue()));
        message.setRemoteExtension(remoteExt);
        // The SDK's resend flag is passed as false here.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                // Only a successful send hands the attachment to the subclass; failure codes are
                // ignored and an exception only shows a toast.
                onMessageAttachment(message.getAttachment());
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showToast("消息发送失败");
            }
        });

        // Returns before the send completes, so true says nothing about delivery.
        return true;
    }

    protected abstract void onTick();

    protected abstract void onMessageAttachment(MsgAttachment attachment);

    /**
     * Resuming after this needs startCountdown, which builds a new subscription.
     */
    public void stopCountdown() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
    }

    /**
     * A seat number matching neither type is dropped without being stored.
     */
    public void putSeat(int seatNum, ChatRoomFriendsSeatDatas seat) {
        if (SeatGenderUtils.isValidType(seatNum)) {
            secondarySeats.put(seatNum, seat);
        } else if (SeatGenderUtils.isSpecialType(seatNum)) {
            primarySeats.put(seatNum, seat);
        }
    }

    /**
     * Returns the live map, so changes made by the caller write through to this object.
     */
    public Map<Integer, ChatRoomFriendsSeatDatas> getSeatMap(int seatNum) {
        if (SeatGenderUtils.isValidType(seatNum)) {
            return secondarySeats;
        } else if (SeatGenderUtils.isSpecialType(seatNum)) {
            return primarySeats;
        }

        return null;
    }
}
