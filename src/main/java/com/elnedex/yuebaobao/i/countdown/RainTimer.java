/*
 * Abstract RxCountdown base that adds a stop method and a private Companion created once when the
 * class loads.
 */
package com.elnedex.yuebaobao.i.countdown;

public abstract class RainTimer extends RxCountdown {

    public final void stop() {
        throw null;
    }

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        new Companion();
    }
}
