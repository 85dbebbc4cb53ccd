/*
 * One numbered step of a TaskQueue that is also the TaskCallback handed to its owner. attach
 * stores the queue's NodeCallback and asks the owning TaskStep to execute this task. When the step
 * calls run, the stored callback fires and the queue moves on. clearCallback drops that link, so a
 * stale run does nothing.
 */
package com.elnedex.yuebaobao.util.task;

/**
 * 执行的节点
 */
public class Task implements TaskCallback {

    /**
     * 节点id
     */
    private int id;

    /**
     * 当前任务拥有者
     */
    private TaskStep owner;

    /**
     * 节点回调
     */
    private NodeCallback callback;

    public Task(int id, TaskStep owner) {
        this.id = id;
        this.owner = owner;
    }

    public static Task create(int id, TaskStep owner){
        return new Task(id, owner);
    }

    public int getId() {
        return id;
    }

    void clearCallback(){
        callback = null;
    }

    @Override
    public String toString() {
        return "nodeId : " + getId();
    }

    void attach(NodeCallback callback) {
        this.callback = callback;
        // The callback is stored before execute, so a step that calls run synchronously still
        // advances the queue.
        owner.execute(this);
    }

    /**
     * 运行结束，则执行参数中NodeCallback中定义的方法
     */
    @Override
    public void run() {
        // run does nothing before attach or after clearCallback.
        if (callback != null) {
            callback.onComplete();
        }
    }

    interface NodeCallback {
        void onComplete();
    }
}
