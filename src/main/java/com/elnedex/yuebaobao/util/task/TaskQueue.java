/*
 * Runs Tasks one after another in ascending id order, moving on only when each task's step calls
 * back. startFrom attaches a callback to the chosen task. When that task completes, the callback
 * runs the task at the next index, and so on up to the last index. start begins at the smallest
 * id.
 */
package com.elnedex.yuebaobao.util.task;

import android.util.SparseArray;

/**
 * 任务队列
 */
public class TaskQueue {

    /**
     * 任务节点（有序，使用SparseArray）
     */
    private SparseArray<Task> nodes;

    /**
     * 是否在运行
     */
    private boolean running = false;

    public TaskQueue(SparseArray<Task> nodes) {
        this.nodes = nodes;
    }

    /**
     * 按顺序运行任务
     * @param position  当前任务所在的下标
     */
    private void runNodeAt(final int position) {
        // Example: ids 10, 20 and 30 sit at indexes 0, 1 and 2. startFrom(20) uses position 1, and
        // its completion runs index 2. That task's completion calls runNodeAt(2), where 3 is not
        // below the size, so the chain stops.
        int next = position + 1;
        // 已经是最后一个节点
        if (next >= nodes.size()) {
            return;
        }
        Task node = nodes.valueAt(next);
        if (node != null) {
            node.attach(new Task.NodeCallback() {
                @Override
                public void onComplete() {
                    runNodeAt(position + 1);
                }
            });
        }
    }

    /**
     * 启动工作流程
     */
    public void start() {
        if (running) {
            throw new IllegalStateException("you can not operate a disposed workflow");
        } else {
            startFrom(nodes.keyAt(0));
        }
    }

    private void disposeNodes(){
        if (nodes != null){
            for (int i = 0; i < nodes.size(); i++) {
                nodes.valueAt(i).clearCallback();
            }
        }
    }

    /**
     * 从指定节点开始工作流程
     */
    public void startFrom(int nodeId) {
        if (running) {
            throw new IllegalStateException("you can not operate a disposed workflow");
        }

        // An unknown id is a silent no-op.
        if (nodes.indexOfKey(nodeId) < 0){
            //不存在的节点 直接返回
            return;
        }
        if (nodes.size() == 0){
            return;
        }
        // Clearing old callbacks stops a task left over from an earlier start from advancing the
        // chain when it finishes.
        disposeNodes();//清除原有的callback
        final int position = nodes.indexOfKey(nodeId);
        Task node = nodes.valueAt(position);
        node.attach(new Task.NodeCallback() {
            @Override
            public void onComplete() {
                runNodeAt(position);
            }
        });

    }

    public static class Builder {
        private SparseArray<Task> nodes;

        public Builder() {
            this.nodes = new SparseArray<>();
        }

        public Builder add(Task node) {
            // Tasks are keyed by id, so order follows ids rather than the order of add calls. A
            // second task with the same id replaces the first.
            this.nodes.append(node.getId(), node);
            return this;
        }

        public TaskQueue build() {
            return new TaskQueue(nodes);
        }

    }
}
