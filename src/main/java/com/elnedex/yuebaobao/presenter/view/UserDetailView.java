/*
 * Result view for user detail. It adds messages, share data, audio guide and action results.
 */
package com.elnedex.yuebaobao.presenter.view;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;

public interface UserDetailView extends ResultView<RespUserDetail> {

    void showMessage(String msg);


    void showShare(RespShare data);

    void showAudioGuide(RespProfileAudioGuide audioGuide);

    /**
     * An action result carries a message, a black flag, an id and two count strings, all passed to
     * the view together.
     */
    void showActionResult(String msg, int isBlack, String exId, String otherCovCount,String heartListCount);

    Lifecycle getLifecycleProvider();
}
