/*
 * Result view that is generic over the message item type; regular and system messages each arrive
 * with an IMMessage list, alongside load completion and a room id.
 */
package com.elnedex.yuebaobao.presenter.view;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespNewUserMsgRoomId;

import java.util.List;

public interface MessageListView<T> extends ResultView {
    void showMessages(List<T> messages,List<IMMessage> list);

    void showSystemMessages(List<SystemMessageEntity> messages, List<IMMessage> list);

    void onLoadComplete();

    void showRoomId(RespNewUserMsgRoomId result);
}
