/*
 * Decides whether a chat room may be entered, kept as one lazily built instance that reads room
 * state from ChatRoomManager. It reports whether a room id is held and whether the user owns that
 * room, and it returns cached room data only for the current room. Entry is refused with a toast
 * during an audio/video call or while the user owns an open room. Otherwise a different current
 * room is left before navigating.
 */
package com.elnedex.yuebaobao.room.control;

import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import android.content.Context;
import android.text.TextUtils;

import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.ToastUtils;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomEntranceController {

    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first getInstance call by RoomEntranceControllerFactory, with one instance
     * shared under SYNCHRONIZED mode.
     */
    @NotNull
    private static final kotlin.Lazy instanceHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RoomEntranceControllerFactory.INSTANCE);

    /**
     * True only when a room id is present and the user is its creator; a listener in a room gets
     * false, so switching rooms stays allowed.
     */
    public final boolean isChatRoomActive(){
        return hasChatRoomId() && ChatRoomManager.getInstance().isCreator();
    }

    public final boolean hasChatRoomId(){
        return !TextUtils.isEmpty(ChatRoomManager.getInstance().getRoomId());
    }

    /**
     * Returns the cached RespChatRoomInCome when roomId is the manager's current room, and null
     * otherwise.
     */
    @Nullable
    public final RespChatRoomInCome findCachedRoomInfo(@Nullable Context ctx, @Nullable String roomId){
        return ChatRoomManager.getInstance().isCurrentRoom(roomId) ? ChatRoomManager.getInstance().getInCome() : null;
    }

    public final void enterChatRoom(@Nullable Context ctx, @Nullable RespChatRoomInCome roomInfo){
        // A missing context or missing room data makes entry a silent no-op, with no toast.
        if (ctx  == null || roomInfo == null){
            return;
        }
        // An ongoing call is checked first, so its message wins over the open-room one.
        if (AVChatActivity.isCalling){
            ToastUtils.showToast("当前正在进行音视频聊天无法进入聊天室");
        }else if (isChatRoomActive()){
            ToastUtils.showToast("请先关闭已开启的聊天室");
        }else {
            // The target id comes from roomInfo.chatRoomInfo, or is null when that is absent.
            // Example: sitting in room A and entering B leaves A first, while entering A again
            // keeps it and only navigates.
            if (ChatRoomManager.getInstance().isNotCurrentRoom(roomInfo.chatRoomInfo != null ? roomInfo.chatRoomInfo.roomId : null)){
                ChatRoomManager.getInstance().leaveRoom();
            }
            ActivityNavigator.enterChatRoomSimple(ctx,roomInfo);
        }
    }


    /**
     * Static holder whose getInstance reads the lazy value and casts it to the controller.
     */
    public static final class Companion {
        static final kotlin.reflect.KProperty[] $$delegatedProperties;

        static {
            kotlin.reflect.KProperty[] refs = new kotlin.reflect.KProperty[1];
            PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/elnedex/yuebaobao/room/control/RoomEntranceController;");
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
        public final RoomEntranceController getInstance() {
            return (RoomEntranceController) RoomEntranceController.getInstanceLazy().getValue();
        }
    }

    public static final kotlin.Lazy getInstanceLazy() {
        return instanceHolder;
    }

    @NotNull
    public static final RoomEntranceController getInstance() {
        return Companion.getInstance();
    }
}
