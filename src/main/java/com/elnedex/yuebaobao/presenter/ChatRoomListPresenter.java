/*
 * Drives a screen that pages room requests and opens a chat room. loadRequests fetches pageSize
 * rows from offset and grows offset by how many came back; reset starts again from zero. openRoom
 * sends the room, music and game settings, and on success saveRoomInfo builds a local room entry
 * from the reply and the signed-in user's session, opens the room screen, posts an event to finish
 * activities and asks the view to refresh its requests. setView must be called before any request,
 * since every callback uses the view.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventFinishActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomOpen;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRequestList;
import com.elnedex.yuebaobao.presenter.view.ChatRoomRequestView;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomListPresenter implements AttachablePresenter<ChatRoomRequestView> {

    private ChatRoomRequestView view;
    /**
     * Count of rows already received; it starts the next page and, while zero, marks a response as
     * the first page.
     */
    int offset = 0;
    int pageSize = 20;

    public void loadRequests() {
        ChatRoomApi.getRequestList(pageSize, offset)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespChatRoomRequestList>() {

                    @Override
                    public void onSuccess(RespChatRoomRequestList data) {
                        // The row count in the reply is replaced with the requested page size
                        // before the view sees it.
                        data.rows = pageSize;
                        // offset is read before it grows on the next line, so the first page after
                        // reset is flagged true; with 20 rows back offset becomes 20 and the next
                        // response is not first.
                        view.showList(data, offset == 0);
                        offset += data.chatroomConfigList.size();
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });

    }


    public void setView(ChatRoomRequestView view) {
        this.view = view;
    }

    public void openRoom(String roomId,String type,String roomIntroduce, String roomName,String coverImg,String password,String bgImg, String songName,
                         int gameModel,String musicId,int musicType,String musicName,String singerName) {

        view.showLoading();
        // The two null arguments fill parameters of openChatRoomWithGames that openRoom does not
        // take.
        ChatRoomApi.openChatRoomWithGames(roomId, type, roomIntroduce,roomName,coverImg,password, bgImg,songName,gameModel,musicId,musicType,null,null,musicName, singerName)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespChatRoomOpen>() {
                    public void onSuccess(RespChatRoomOpen respChatRoomOpen) {
                        // Each of the three outcomes hides loading first, so the indicator ends
                        // with the request.
                        view.hideLoading();
                        saveRoomInfo(respChatRoomOpen);
                    }

                    @Override
                    public void onApiError(int errorCode, String errorMsg, Object data) {
                        view.hideLoading();
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {
                        view.hideLoading();
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });

    }

    private void saveRoomInfo(RespChatRoomOpen data) {
        RespChatRoomInCome entity = new RespChatRoomInCome();
        // The session room id is only set when it is empty, so an id already held is kept.
        if (TextUtils.isEmpty(UserSession.getInstance().getRoomId())) {
            UserSession.getInstance().setRoomId(data.roomId, true);
        }

        RespChatRoomList.ChatRoomListEntity chatRoomInfo = new RespChatRoomList.ChatRoomListEntity();
        entity.chatRoomInfo = chatRoomInfo;
        chatRoomInfo.seatNum = data.seatNum;
        // Manager fields are taken from the local session and settings, not the reply, making the
        // signed-in user the room's manager.
        chatRoomInfo.managerHeadImg = UserSession.getInstance().getHeadImg();
        chatRoomInfo.managerNickName = UserSession.getInstance().getNickName();
        chatRoomInfo.managerUserId = AppSettings.getUserId();
        chatRoomInfo.roomName = data.roomName;
        chatRoomInfo.roomAnnouncement = data.roomAnnouncement;
        chatRoomInfo.roomId = data.roomId;
        chatRoomInfo.costList =data.costList;
        chatRoomInfo.roomType = data.roomType;

        chatRoomInfo.identityId = data.roomIdentityId;
        chatRoomInfo.idNoLevel = data.roomIdNoLevel;
        chatRoomInfo.isIntroduce = data.isIntroduce;
        chatRoomInfo.roomIntroduce = data.roomIntroduce;
        chatRoomInfo.introduceShowType = "1";

        entity.songType = data.songType;
        entity.num = data.num;
        entity.songName = data.songName;
        entity.nickName = data.nickName;
        entity.userId = data.userId;
        entity.headImg = data.headImg;


        entity.chatRoomSendLotteryTicket = data.chatRoomSendLotteryTicket;
        entity.isCostUser = data.isCostUser;

        // 有房间等级和装扮且房间类型不是11时使用装扮作为背景
        String chatRoomBgImg = data.chatRoomBgImg;
        // Example: roomRank and roomDress both set with roomType "5" uses the dress as background;
        // the same reply with roomType "11" keeps chatRoomBgImg.
        if (!TextUtils.isEmpty(data.roomRank) && !TextUtils.isEmpty(data.roomDress) && !TextUtils.equals(data.roomType, String.valueOf(11))) {
            chatRoomBgImg = data.roomDress;
        }
        chatRoomInfo.chatRoomBgImg = chatRoomBgImg;
        chatRoomInfo.roomRank = data.roomRank;

        try {
            // A missing stream type becomes "1"; if reading it throws, "2" is used instead.
            if (TextUtils.isEmpty(data.streamType)) {
                chatRoomInfo.streamType = "1";
            } else {
                chatRoomInfo.streamType = data.streamType;
            }
        } catch (Exception e) {
            e.printStackTrace();
            chatRoomInfo.streamType = "2";
        }
        // Navigation happens first, then the finish event and the request refresh, all on the
        // thread that delivered the reply.
        ActivityNavigator.enterChatRoomSimple(view.getContext2(), entity);
        EventBus.getDefault().post(new EventFinishActivity());
        view.refreshRequests();
    }

    /**
     * 重置
     */
    public void reset() {
        offset = 0;
        loadRequests();

    }

}
