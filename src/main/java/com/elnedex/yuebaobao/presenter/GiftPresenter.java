/*
 * Loads a gift wall and sends gifts for a GiftWallView, in two kinds. A backpack gift is taken
 * from the user's items and followed by a custom NIM P2P message that announces it to the
 * receiver. A diamond gift stores the new diamond balance and posts EventDiamond, and sends no
 * message. setGiftInfo must be called before loading the wall or sending a backpack gift, because
 * the wall request and the message bookkeeping read the user, target and session ids it stores.
 * All network calls here use IO scheduling with main-thread delivery.
 */
package com.elnedex.yuebaobao.presenter;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventDiamond;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.socket.message2.GiftMsg;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftWall;
import com.elnedex.yuebaobao.net.bean.resp.RespSendBackpackGift;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDiamondGift;
import com.elnedex.yuebaobao.presenter.view.GiftWallView;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

//礼物
public class GiftPresenter implements AttachablePresenter<GiftWallView> {

    private GiftWallView view;
    /**
     * The kind of wall to request; it stays "diamond" until setGiftInfo replaces it.
     */
    private String type = "diamond";
    private String userId = "";
    private String targetId = "";
    /**
     * Used only to cache the basic user details alongside the outgoing gift message.
     */
    private String sessionId = "";

    public void setView(GiftWallView view) {
        this.view = view;
    }

    public void setGiftInfo(String type, String userId, String targetId,String sessionId) {
        this.type = type;
        this.userId = userId;
        this.sessionId = sessionId;
        this.targetId = targetId;
    }

    //获取砖石或者背包礼物列表
    public void loadGiftWall() {
        // Fetches the wall for the stored user and type; each outcome calls showLoadingView on the
        // view.
        GiftRechargeApi.getGiftWall(userId, type).compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespGiftWall>() {
            @Override
            public void onSuccess(RespGiftWall obj) {
                view.showLoadingView();
                view.showResult(obj);
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                ToastUtils.showToast(msg);
                view.showLoadingView();
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(R.string.net_error);
                view.showLoadingView();
            }
        });
    }

    //背包礼物发送
    public void sendBackpackGift(final RespBackpack.propInfo propInfo, final String receiverId) {
        view.showLoading();
        // Always sends exactly one unit of the item, identified by its amId rather than its
        // propId.
        GiftRechargeApi.sendBackpackGift(receiverId, propInfo.amId, 1, "", "1", "-1").compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespSendBackpackGift>() {
            @Override
            public void onSuccess(RespSendBackpackGift obj) {
                view.hideLoading();
                // The caller's propInfo object is changed in place so that the shown count drops
                // without a reload; a count already at 0 stays 0 rather than going negative.
                if (propInfo.propNum > 0) {
                    propInfo.propNum -= 1;
                } else {
                    propInfo.propNum = 0;
                }
                view.hideLoadingView();

                // The announcement uses the catalogue price and the receiver's share taken from
                // the reply, each turned into a string.
                sendGiftMessage(propInfo.price + "", obj.userGetMoney + "", propInfo.image, propInfo.propId, 1, propInfo.propName, receiverId);

            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                ToastUtils.showErrorToast(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                view.hideLoading();
            }
        });
    }

    //砖石礼物发送
    public void sendDiamondGift(final String receiverId, final RespGiftWall.GiftWallItemBean giftWallItem) {
        view.showLoading();
        GiftRechargeApi.sendDiamondGift(receiverId, giftWallItem.id, 1, "", "1", "-1").compose(RxSchedulers.applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespSendDiamondGift>() {
            @Override
            public void onSuccess(RespSendDiamondGift obj) {
                // The reply's diamond balance is stored through AppSettings.setShowGuide before
                // EventDiamond is posted, so that listeners read the updated value.
                AppSettings.setShowGuide(obj.diamond);

                EventBus.getDefault().post(new EventDiamond());
                view.hideLoading();
                view.hideLoadingView();
            }

            @Override
            public void onApiError(int code, String msg, Object data) {
                ToastUtils.showErrorToast(msg);
                view.hideLoading();
            }

            @Override
            public void onNetError(String msg) {
                view.hideLoading();
            }
        });
    }

    /**
     * Builds the gift payload as fastjson key-value pairs, attaches it to a GiftMsg, and sends it
     * as a custom P2P message to receiveId.
     */
    private void sendGiftMessage(String price, String userGetMoney, String image, String propId, int sendNum, String propName, String receiveId) {
        CustomAttachment customAttachment = new GiftMsg();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("sendMoney", String.valueOf(price));
        jsonObj.put("receivedMoney", String.valueOf(userGetMoney));
        jsonObj.put("isDiamond", "1");
        jsonObj.put("imagePath", image);
        jsonObj.put("presentId", propId);
        // The count is appended only for more than one: "Rose" with 3 becomes "RoseX3", while a
        // single gift keeps the plain name; presentNewName always carries the plain name.
        jsonObj.put("presentName", sendNum > 1 ? propName + "X" + sendNum : propName);
        jsonObj.put("presentNewName", propName);

        jsonObj.put("presentNum", sendNum);

        customAttachment.load(jsonObj);

        IMMessage msgCustom = MessageBuilder.createCustomMessage(receiveId, SessionTypeEnum.P2P, "给你发了一个礼物", customAttachment);
        // Sender details are added to the message's extension before it is sent, so the receiver
        // can show who sent the gift.
        UserInfoCache.getInstance().fillMessageExtension(msgCustom);
        UserInfoCache.getInstance().cacheUserBasic(userId, targetId, sessionId);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = true;
        config.enableUnreadCount = true;
        // Push and unread counting are on, and server history is off for this message.
        config.enableHistory = false;
        msgCustom.setConfig(config);

        // EventVoucher is posted before the message is handed to the NIM service, whether or not
        // the send later succeeds.
        EventBus.getDefault().post(new EventVoucher());
        NIMClient.getService(MsgService.class).sendMessage(msgCustom, false);
    }
}
