/*
 * Result view for score task data that also receives a single task, a receive result tagged with a
 * request place, task progress as a video count, and audio guide data, and that exposes its
 * lifecycle.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.resp.RespReceiveTask;
import com.elnedex.yuebaobao.net.bean.resp.RespScoreTask;
import com.elnedex.yuebaobao.net.bean.resp.RespTask;

public interface ScoreTaskView extends ResultView<RespScoreTask> {
    androidx.lifecycle.Lifecycle getLifecycleProvider();

    void showTask(RespTask task);

    void showReceiveResult(RespReceiveTask result, int requestPlace);

    void showTaskProgress(int videoCount);

    void showAudioGuide(RespProfileAudioGuide resp);
}
