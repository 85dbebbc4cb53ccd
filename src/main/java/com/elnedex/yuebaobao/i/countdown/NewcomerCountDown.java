/*
 * Singleton newcomer red-rain countdown over an array of phase lengths in seconds. tick reads the
 * seconds already elapsed from DialogStateManager. It then either finishes the current phase at
 * once or starts a one-second RxCountdown for the rest. Each emission posts the seconds left to
 * EventBus and to the listener. onFinish moves to the next phase and requests that phase's red
 * pack. Once the index passes the end of times, tick reports onAllFinish instead. Instances come
 * from FACTORY.getOrCreate, and clear drops the singleton so a later call builds a new one.
 */
package com.elnedex.yuebaobao.i.countdown;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.eventbus.EventTimerRedRain;
import com.elnedex.yuebaobao.im.DialogStateManager;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新人红包倒数时间
 */
public final class NewcomerCountDown extends RxCountdown {

    @NotNull
    private int[] times;
    private int index;
    private long elapsed;
    private NewcomerCountDown.Listener listener;

    private NewcomerCountDown(@NotNull int[] times, @NotNull String phaseStr) {
        this.times = times;
        // phaseStr must parse as a decimal integer, or NumberFormatException is thrown; the result
        // is used directly as the index into times.
        index = Integer.parseInt(phaseStr);
    }

    @NotNull
    public final String getPhaseText() {
        return String.valueOf(this.index);
    }

    /**
     * Resets the persisted elapsed time to 0 and drops the singleton, so the next getOrCreate uses
     * fresh times and phase arguments.
     */
    public final void clear() {
        elapsed = 0;
        index = 0;
        DialogStateManager.setNewcomerAwardCountdown(elapsed);
        instance = null;
    }

    @NotNull
    public final NewcomerCountDown tick() {
        int size = this.times.length;

        if (index < size) {
            long elapsed = DialogStateManager.getNewcomerAwardCountdown();

            // Example: times[index] = 60 and elapsed = 20 gives value 40, and start(20, 40, 1, 1,
            // SECONDS) emits 20 through 59. An elapsed value exactly equal to times[index] takes
            // this branch with a count of 0.
            if (elapsed > times[index]) {
                onFinish();
            } else {
                long value = times[index] - elapsed;
                // The toast is shown only from the second phase on.
                if (index >= 1) {
                    ToastUtils.show("距离下次红包雨剩余" + TimeUtils.formatDurationCn(value - 1) + "\n" + "还有更多礼物等你来拆~");
                }
                // RxCountdown ignores this call if a countdown is already running.
                start(elapsed, value , 1, 1, TimeUnit.SECONDS);
            }
        } else {
            if (listener != null) {
                listener.onAllFinish();
            }
        }
        return this;
    }

    @NotNull
    public final NewcomerCountDown setListener(@NotNull NewcomerCountDown.Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onTick(long time) {
        this.elapsed = time;
        int[] temp = times;
        // Seconds left in the phase. In the 60-second example, emission 20 gives 39 and emission
        // 59 gives 0.
        EventBus.getDefault().post(new EventTimerRedRain(temp[index] - time - 1));
        if (listener != null) {
            listener.onTick(temp[index] - time - 1);
        }
    }

    @Override
    public void onFinish() {
        if (listener != null){
            listener.onPhaseFinish();
        }
        // 倒计时结束领取红包
        this.elapsed = 0L;
        // The index advances after onPhaseFinish, so the listener still sees the old phase in
        // getPhaseText. Finishing phase 0 requests red pack "1". Nothing here starts the next
        // phase; a later tick call does.
        this.index += 1;

        ChatRoomApi.openNewcomerRedPack(String.valueOf(index), "1")
            .subscribe(new RedPackSubscriber());
    }

    private volatile static NewcomerCountDown instance;

    public final static NewcomerCountDown getInstance() {
        return instance;
    }

    private static void setInstance(NewcomerCountDown instance) {
        NewcomerCountDown.instance = instance;
    }

    /**
     * 工厂方法，创建对象
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {
        }

        @NotNull
        public final NewcomerCountDown getOrCreate(@NotNull int[] times, @NotNull String phaseStr) {
            NewcomerCountDown instance = NewcomerCountDown.getInstance();

            if (instance == null) {
                synchronized (this) {
                    instance = NewcomerCountDown.getInstance();

                    if (instance == null) {
                        instance = new NewcomerCountDown(times, phaseStr);
                        NewcomerCountDown.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        @Nullable
        public final NewcomerCountDown get() {
            return NewcomerCountDown.getInstance();
        }
    }

    public interface Listener {
        /**
         * 定时器减少时间
         */
        void onTick(long millisUntilFinished);

        void onPhaseFinish();

        /**
         * 定时器结束时间
         */
        void onAllFinish();
    }

}
