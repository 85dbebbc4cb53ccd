package com.elnedex.yuebaobao.util2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Executors with named threads.
 */
public class ThreadUtils {

    public static ScheduledExecutorService newScheduledExecutor(int poolSize, final String name) {
        final AtomicInteger count = new AtomicInteger();
        return Executors.newScheduledThreadPool(poolSize, runnable -> {
            // Threads are numbered from 1 per executor, e.g. name-1, name-2.
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            // Daemon threads do not keep the JVM alive once the other threads end.
            thread.setDaemon(true);
            return thread;
        });
    }
}
