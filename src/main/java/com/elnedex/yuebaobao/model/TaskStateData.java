/*
 * Tracks task progress; finishCount is private and its setter also recomputes isFinish.
 */
package com.elnedex.yuebaobao.model;

public class TaskStateData {
    /**
     * 任务数
     */
    public int taskCount;

    /**
     * 完成数
     */
    private int finishCount;

    /**
     * 当前开放的任务下标
     */
    public int currIndex;

    /**
     * 任务是否全部完成
     */
    public boolean isFinish;

    /**
     * 可完成的任务数
     */
    public int enableCount;

    public int getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(int finishCount) {
        this.finishCount = finishCount;
        // Compares against the taskCount held at call time, so set taskCount first. Example:
        // taskCount 5 with finishCount 5 gives true, and with 4 gives false.
        this.isFinish =  finishCount == taskCount;
    }
}
