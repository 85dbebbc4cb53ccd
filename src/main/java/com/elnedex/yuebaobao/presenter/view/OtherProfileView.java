/*
 * Result view for another user's profile. It also shows heart, share, chat-room recommendation and
 * blacklist results, plus plain messages.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.net.bean.resp.RespBlackResult;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRecommend;
import com.elnedex.yuebaobao.net.bean.resp.RespDoHeart;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;

/**
 *  他人资料主界面
 */
public interface OtherProfileView extends ResultView<RespOtherProfile> {

    void showMessage(String msg);

    void showDoHeart(RespDoHeart data);

    void showShare(RespShare data);

    void showChatRoomRecommend(RespChatRoomRecommend data);

    void showBlackResult(RespBlackResult data);

    /**
     * getContext here is separate from ResultView's getContext3, so an implementer provides both.
     */
    Context getContext();

    Lifecycle getLifecycleProvider();
}
