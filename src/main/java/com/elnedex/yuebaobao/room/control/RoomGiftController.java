package com.elnedex.yuebaobao.room.control;

import android.os.Handler;
import android.os.Looper;

import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Batches combo gift taps: gifts added within one interval are handed to the listener together,
 * so one send request carries the repeat count.
 */
public final class RoomGiftController {

    public interface RoomGiftListener {
        void onGiftsUpdated(@NotNull List<? extends RespGiftList.GiftInfoEntity> gifts);
    }

    /** How long taps are gathered before they are sent, in ms. */
    private static final long BATCH_INTERVAL = 1000L;

    private static final RoomGiftController INSTANCE = new RoomGiftController();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<RespGiftList.GiftInfoEntity> pending = new ArrayList<>();
    private RoomGiftListener listener;

    private final Runnable flush = new Runnable() {
        @Override
        public void run() {
            // With nothing gathered, the listener is not called at all.
            if (pending.isEmpty()) {
                return;
            }
            // The listener gets a copy, so clearing and later taps never change the list it holds.
            List<RespGiftList.GiftInfoEntity> batch = new ArrayList<>(pending);
            pending.clear();
            if (listener != null) {
                listener.onGiftsUpdated(batch);
            }
        }
    };

    public static RoomGiftController getInstance() {
        return INSTANCE;
    }

    public void setListener(RoomGiftListener listener) {
        this.listener = listener;
    }

    public void setGiftListener(RoomGiftListener listener) {
        setListener(listener);
    }

    /**
     * Queues one tap; a different gift first sends the taps gathered so far.
     */
    public void addGift(RespGiftList.GiftInfoEntity gift) {
        // Gifts are compared by reference, so tapping a different gift object sends the earlier
        // taps first and no batch ever mixes two gifts.
        if (!pending.isEmpty() && pending.get(0) != gift) {
            handler.removeCallbacks(flush);
            flush.run();
        }
        pending.add(gift);
        // Removing and reposting restarts the interval, so a batch goes out 1000 ms after the last
        // tap, not the first.
        handler.removeCallbacks(flush);
        handler.postDelayed(flush, BATCH_INTERVAL);
    }

    /**
     * Sends what was gathered and forgets the listener.
     */
    public void release() {
        // The taps are sent at once, on the caller's thread, before the listener is dropped so it
        // still receives them.
        handler.removeCallbacks(flush);
        flush.run();
        listener = null;
    }
}
