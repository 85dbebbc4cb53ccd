/*
 * Completion signal a TaskStep calls when its work is done; Task implements it to advance the
 * queue.
 */
package com.elnedex.yuebaobao.util.task;

public interface TaskCallback {
    void run();
}
