package com.elnedex.yuebaobao.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public class ExecutorUtils {

    /**
     * Idle threads are reused, and new ones are created without a fixed limit.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static ExecutorService getInstance() {
        return executor;
    }
}
