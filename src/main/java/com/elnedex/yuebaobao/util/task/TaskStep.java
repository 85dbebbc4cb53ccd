/*
 * Unit of work a Task hands itself to. execute must eventually call run on the given callback, or
 * the queue stops at this step.
 */
package com.elnedex.yuebaobao.util.task;

public interface TaskStep {

    /**
     *
     * @param callback
     *            执行当前步骤，执行完成之后需要执行TaskCallback中定义的方法
     */
    void execute(TaskCallback callback);

}
