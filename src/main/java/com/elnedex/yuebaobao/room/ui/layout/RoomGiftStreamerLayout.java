/*
 * Shows incoming gift messages on three streamer views, merging repeats of a continuous gift and
 * queuing the rest until a streamer is idle. addMessage first hands a message with a continue id
 * to a busy streamer already showing that id. Failing that, it folds the message into a queued
 * message with the same id, and otherwise appends it to the queue. dispatchQueued moves at most
 * one queued message per call onto an idle streamer, and each streamer's finish callback calls it
 * again, so the queue drains one message per freed streamer. streamerMap is filled in
 * onFinishInflate, so messages must not arrive before inflation completes.
 */
package com.elnedex.yuebaobao.room.ui.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.socket.message.GiftAttachment;
import com.elnedex.yuebaobao.room.control.RoomGiftContinueCache;
import com.elnedex.yuebaobao.room.ui.seat.GiftStreamable;
import com.elnedex.yuebaobao.room.ui.widget.RoomGiftStreamerView;
import com.elnedex.yuebaobao.ui.view.BaseRelativeLayout;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomGiftStreamerLayout extends BaseRelativeLayout implements GiftStreamable {

    private final ConcurrentLinkedQueue<GiftAttachment> messageQueue = new ConcurrentLinkedQueue();
    /**
     * Keys 0, 1 and 2 map to the center, top and bottom streamers; which idle streamer gets picked
     * depends on this map's iteration order.
     */
    private HashMap<Integer, RoomGiftStreamerView> streamerMap;

    @Override
    public void initView() {
        // Lets streamer animations draw outside this layout's bounds; onFinishInflate sets the
        // same flag again.
        this.setClipChildren(false);
    }

    public void addMessage(@NotNull GiftAttachment message) {
        // Same monitor as getUsableStreamer; Java locks are reentrant, so the nested call through
        // dispatchQueued does not block.
        synchronized(this) {
            // A message with an empty or null continue id skips the streamer search, and since the
            // queue match below also needs a non-empty id, it is always appended.
            if(!TextUtils.isEmpty((CharSequence)message.giftContinueId)) {
                Iterator streamerIterator = this.streamerMap.entrySet().iterator();

                while(streamerIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)streamerIterator.next();
                    if(!((RoomGiftStreamerView)entry.getValue()).isEmpty()) {
                        GiftAttachment current = ((RoomGiftStreamerView)entry.getValue()).getMessage();

                        // a streamer already showing the same continuous gift absorbs the new one
                        if(TextUtils.equals((CharSequence)current.giftContinueId, (CharSequence)message.giftContinueId)) {
                            this.mergeMessage((RoomGiftStreamerView)entry.getValue(), message);
                            return;
                        }
                    }
                }
            }

            Iterator queueIterator = this.messageQueue.iterator();

            while(queueIterator.hasNext()) {
                GiftAttachment queueMsg = (GiftAttachment)queueIterator.next();
                if(!TextUtils.isEmpty((CharSequence)queueMsg.giftContinueId) && TextUtils.equals((CharSequence)queueMsg.giftContinueId, (CharSequence)message.giftContinueId)) {
                    // Only giftContinue is copied onto the waiting message and the new message is
                    // dropped, so the queue holds one entry per continue id.
                    queueMsg.setGiftContinue(message.giftContinue);
                    // A dispatch is attempted even though the queue did not grow, so a waiting
                    // message starts at once if a streamer is idle.
                    this.dispatchQueued();
                    return;
                }
            }

            this.messageQueue.offer(message);
            this.dispatchQueued();
            return;
        }
    }

    private final void mergeMessage( RoomGiftStreamerView streamer,  GiftAttachment message) {
        streamer.pushGift(message);
    }

    private final void showMessage( RoomGiftStreamerView streamer,  GiftAttachment message) {
        streamer.showGift(message);
    }

    private final void dispatchQueued() {
        // A message is polled only after an idle streamer is found, so when all are busy it stays
        // at the head of the queue for the next onStreamerFree.
        if(!this.messageQueue.isEmpty()) {
            RoomGiftStreamerView streamer = this.getUsableStreamer();
            if(streamer != null) {
                Object polled = this.messageQueue.poll();
                this.showMessage(streamer, (GiftAttachment) polled);
            }
        }
    }

    // first idle streamer, or null when all are busy
    private final RoomGiftStreamerView getUsableStreamer() {
        synchronized(this) {
            Iterator streamerIterator = this.streamerMap.entrySet().iterator();

            Map.Entry entry;
            do {
                if(!streamerIterator.hasNext()) {
                   return  null;
                }

                entry = (Map.Entry)streamerIterator.next();
            } while(!((RoomGiftStreamerView)entry.getValue()).isEmpty());

            return  (RoomGiftStreamerView)entry.getValue();
        }
    }

    /**
     * Reached from every streamer's onFinished callback; one finished streamer pulls at most one
     * queued message.
     */
    public static final void onStreamerFree( RoomGiftStreamerLayout layout) {
        layout.dispatchQueued();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the shared RoomGiftContinueCache instance whenever this layout leaves the window.
        RoomGiftContinueCache.Companion.getInstance().clear();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.setClipChildren(false);

       // findViewById returns null when the inflated layout lacks one of these ids, and the
       // setCallBack calls below would then throw.
       RoomGiftStreamerView topStreamer = (RoomGiftStreamerView)this.findViewById(R.id.item_room_gift_stream_top);
       RoomGiftStreamerView centerStreamer = (RoomGiftStreamerView)this.findViewById(R.id.item_room_gift_stream_center);
       RoomGiftStreamerView bottomStreamer = (RoomGiftStreamerView)this.findViewById(R.id.item_room_gift_stream_bottom);
        topStreamer.setCallBack(new RoomGiftStreamerView.Callback() {
            @Override
            public void onFinished() {
                onStreamerFree(RoomGiftStreamerLayout.this);
            }
        });
        centerStreamer.setCallBack(new RoomGiftStreamerView.Callback() {
            @Override
            public void onFinished() {
                onStreamerFree(RoomGiftStreamerLayout.this);
            }
        });
        bottomStreamer.setCallBack(new RoomGiftStreamerView.Callback() {
            @Override
            public void onFinished() {
                onStreamerFree(RoomGiftStreamerLayout.this);
            }
        });
        // Built last, after all three callbacks are set, as a mutable HashMap copy of the pairs.
        this.streamerMap = new HashMap<>(MapsKt.mapOf(TuplesKt.to(0, centerStreamer), TuplesKt.to(1, topStreamer), TuplesKt.to(2, bottomStreamer)));
    }

    public RoomGiftStreamerLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Default-argument bridge: set bits in mask select the default for attrs (2) and defStyleAttr (4)
    public RoomGiftStreamerLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoomGiftStreamerLayout(@NotNull Context context) {
        // Mask 6 selects both defaults: null attrs and defStyleAttr 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public RoomGiftStreamerLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }
}
