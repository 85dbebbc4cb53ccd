/*
 * Room controller for the room's creator, kept as one lazily built instance. Entering a room joins
 * the audio channel, puts the creator on seat 0 when no one else is online, and then loads the
 * room's income data so its props can be cached. After the channel join the seats are refreshed
 * and, in video rooms, the stream is published. Destroying the room closes it on the server, tears
 * down the FriendSeatManager for room type 3 and clears the shared ChatRoomManager state, all
 * before the parent's destroy handling runs.
 */
package com.elnedex.yuebaobao.room.control;

import android.text.TextUtils;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.friendroom.FriendSeatManager;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.util.LogHelper;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

public final class RoomCreatorController extends RoomController {

    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getInstance call by RoomCreatorControllerFactory; SYNCHRONIZED mode makes
     * concurrent first calls share one instance.
     */
    @NotNull
    private static final kotlin.Lazy instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomCreatorControllerFactory.INSTANCE);
    /**
     * Runs from onRoomDestroyed before the parent's handling, and CloseRoomCallback ignores the
     * close result. The room type and seat module are read from ChatRoomManager before
     * clearRoomData runs last. Each link of the seat manager chain is null-checked, so a missing
     * module or manager skips the destroy.
     */
    private final void releaseRoomState(){
        ChatRoomApi.closeChatRoom(getRoomId()).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new CloseRoomCallback());
        if (ChatRoomManager.getInstance().getRoomType() == 3){
            RoomSeatModule seatModule = ChatRoomManager.getInstance().getRoomController().getSeatModule();
            if (seatModule != null){
                FriendSeatManager seatManager = seatModule.getSeatManager();
                if (seatManager != null){
                    seatManager.destroy();
                }
            }
        }
        ChatRoomManager.getInstance().setOnStage(false);
        ChatRoomManager.getInstance().clearRoomData();
    }

    /**
     * Owner teardown: onRoomDestroyed first releases the room state, and only then does
     * onOwnerDestroy run.
     */
    public final void destroyOwner(){
        onRoomDestroyed();
        onOwnerDestroy();
    }

    @Override
    public void onEnterSuccess(@NotNull EnterChatRoomResultData result) {
        super.onEnterSuccess(result);
        ChatRoomInfo roomInfo = result.getRoomInfo();
        // An online count of 0 or 1 means at most the creator is present, so the room counts as
        // empty; for example, 1 gives true and 2 gives false.
        enterAgoraAudioRoom(roomInfo .getOnlineUserCount() <= 1);
        loadRoomInCome();
    }

    /**
     * RoomInComeCallback filters the response's props into AppSettings; API and network errors are
     * ignored.
     */
    private final void loadRoomInCome(){
        ChatRoomApi.getChatRoomInComeSimple(getRoomId()).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new RoomInComeCallback());
    }

    @Override
    public void onRoomDestroyed() {
        releaseRoomState();
        super.onRoomDestroyed();
    }

    @Override
    public void onJoinChannelSuccess(int uid) {
        super.onJoinChannelSuccess(uid);
        // Seats are refreshed once the channel join succeeds. In a video room, local audio is
        // switched off and the stream is published to ChatRoomManager's push URL, which is skipped
        // when that URL is empty.
        getSeatModule().refresh();
        if (ChatRoomManager.getInstance().isVideoRoom()){
            getAudioEngine().setAudioEnabled(false);
            String pullUrl = ChatRoomManager.getInstance().getPushUrl();
            if (!TextUtils.isEmpty(pullUrl)){
                getAudioEngine().startPublishStream(uid,pullUrl,1);
            }
        }
    }

    @Override
    public void onUserOffline(int uid) {
        super.onUserOffline(uid);
        // After the parent's handling, the offline uid is also removed from the audio engine.
        getAudioEngine().removeUser(uid);
    }


    @Override
    public void enterAgoraAudioRoom(boolean isEmptyRoom) {
        super.enterAgoraAudioRoom(isEmptyRoom);
        LogHelper.logErrorWithTag("RoomController","enterAgoraAudioRoom");
        // Sets up the engine and then joins the channel named by ChatRoomManager, using its token
        // and the user id from AppSettings.
        getAudioEngine().setupEngine(1, -1, 2, 0);
        getAudioEngine().joinChannel(ChatRoomManager.getInstance().getToken(),ChatRoomManager.getInstance().getChannelId(), AppSettings.getUserId());
        if (isEmptyRoom){
            // Alone in the room, the creator sits on seat 0 as the room's answer names it (its
            // user, name and head image); the seats held so far are kept.
            java.util.HashMap<String, RoomUser> seats = new java.util.HashMap<>(ChatRoomManager.getInstance().getOnSeatUsers());
            RespChatRoomInCome inCome = ChatRoomManager.getInstance().getInCome();
            if (inCome != null && !TextUtils.isEmpty(inCome.userId)) {
                RoomUser creator = new RoomUser();
                creator.setUserId(inCome.userId);
                creator.setNickName(inCome.nickName);
                creator.setHeadImg(inCome.headImg);
                creator.setSeat("0");
                seats.put(inCome.userId, creator);
            }
            // Called even when no creator entry was added, in which case the copy holds only the
            // existing seats. Rooms that are not empty skip this update and get the seat refresh
            // in onJoinChannelSuccess.
            getSeatModule().updateSeats(seats);
        }
    }



    /**
     * Static holder whose getInstance reads the lazy value and casts it to the controller.
     */
    public static final class Companion {
        static final kotlin.reflect.KProperty[] $$delegatedProperties;

        static {
            kotlin.reflect.KProperty[] refs = new kotlin.reflect.KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/elnedex/yuebaobao/room/control/RoomCreatorController;");
            Reflection.property1(property);
            refs[0] = property;
            $$delegatedProperties = refs;
        }

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final RoomCreatorController getInstance() {
            return (RoomCreatorController) RoomCreatorController.getInstanceLazy().getValue();
        }
    }

    public static final kotlin.Lazy getInstanceLazy() {
        return instanceHolder;
    }

    /**
     * Static entry point; it goes through Companion, so every caller gets the same lazily built
     * controller.
     */
    @NotNull
    public static final RoomCreatorController getInstance() {
        return Companion.getInstance();
    }
}
