/*
 * Event payload pairing a gift attachment with two optional animation views: a Lottie view and a
 * ChatRoomLuckyGiftLayout. The attachment is required, and both the constructor and its setter
 * reject null through Intrinsics.checkNotNullParameter, which throws at once. Either view may be
 * null, so receivers must check them before use. The class is final, and its fields are private
 * behind final getters and setters.
 */
package com.elnedex.yuebaobao.eventbus;

import com.airbnb.lottie.LottieAnimationView;
import com.elnedex.yuebaobao.socket.message.GiftAttachment;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomLuckyGiftLayout;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventChatRoomGiftScreenShot {
    @NotNull
    private GiftAttachment attachment;
    @Nullable
    private LottieAnimationView lottieAnimView;
    @Nullable
    private ChatRoomLuckyGiftLayout luckyGiftAnimView;

    public EventChatRoomGiftScreenShot(@NotNull GiftAttachment attachment, @Nullable LottieAnimationView lottieAnimView, @Nullable ChatRoomLuckyGiftLayout luckyGiftAnimView) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        this.attachment = attachment;
        this.lottieAnimView = lottieAnimView;
        this.luckyGiftAnimView = luckyGiftAnimView;
    }

    @NotNull
    public final GiftAttachment getAttachment() {
        return this.attachment;
    }

    @Nullable
    public final LottieAnimationView getLottieAnimView() {
        return this.lottieAnimView;
    }

    @Nullable
    public final ChatRoomLuckyGiftLayout getLuckyGiftAnimView() {
        return this.luckyGiftAnimView;
    }

    public final void setAttachment(@NotNull GiftAttachment attachment) {
        // Repeating the constructor's null check means attachment can never become null later, so
        // getAttachment never returns null.
        Intrinsics.checkNotNullParameter(attachment, "<set-?>");
        this.attachment = attachment;
    }

    public final void setLottieAnimView(@Nullable LottieAnimationView lottieAnimView) {
        this.lottieAnimView = lottieAnimView;
    }

    public final void setLuckyGiftAnimView(@Nullable ChatRoomLuckyGiftLayout luckyGiftAnimView) {
        this.luckyGiftAnimView = luckyGiftAnimView;
    }
}
