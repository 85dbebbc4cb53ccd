package com.elnedex.yuebaobao;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this as each test's environment is set up, before it empties the main looper.
 * A request the last test sent just before it ended may still be answered by the backend stand-in
 * and post its result to the main looper: waiting here lets that post land before the looper is
 * emptied, instead of laying out the last test's screen while this test's application doesn't exist.
 */
public final class SettleBetweenTests implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared, so the setup that follows still sees
            // the interruption; the settle wait is simply cut short.
            Thread.currentThread().interrupt();
        }
    }
}
