/*
 * Runs a chat screen that shows one conversation, sends outgoing messages and handles taps on
 * gift-wall messages. onCreateView inflates the layout, registers with EventBus and takes any
 * pending gift arguments. onActivityCreated decides whether calls include video, then
 * initFromArguments builds the SessionContext, the message list panel and the input panel, and
 * starts the NIM receive and receipt observers; onDestroy releases and unregisters all of these.
 * Outgoing messages go through sendMessage2, which checks the stored account status, adds user
 * extension, push and anti-spam settings, then sends through MsgService and shows the message
 * locally. A gift-wall tap fetches the gift's server status and branches into dialogs that send a
 * backpack or diamond gift, open a web page or show a toast.
 */
package com.elnedex.yuebaobao.chat.gift;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventClickGfitWallMsg;
import com.elnedex.yuebaobao.eventbus.EventDiamond;
import com.elnedex.yuebaobao.eventbus.EventMessageSelectComplete;
import com.elnedex.yuebaobao.eventbus.EventOpenGiftWindow;
import com.elnedex.yuebaobao.eventbus.EventRefreshBackpack;
import com.elnedex.yuebaobao.eventbus.EventSendMessage;
import com.elnedex.yuebaobao.eventbus.EventSendSelectMessages;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.im.ImMessageConverter;
import com.elnedex.yuebaobao.im.SessionManager;
import com.elnedex.yuebaobao.im.base.fragment.BaseChatFragment;
import com.elnedex.yuebaobao.chat.input.action.AudioVideoCallAction;
import com.elnedex.yuebaobao.chat.input.action.InputAction;
import com.elnedex.yuebaobao.chat.input.action.NameCardAction;
import com.elnedex.yuebaobao.chat.input.action.PhotoAction;
import com.elnedex.yuebaobao.chat.input.action.RedEnvelopeAction;
import com.elnedex.yuebaobao.chat.input.action.VideoAction;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.socket.message2.GiftMsg;
import com.elnedex.yuebaobao.im.uikit.session.ChatView;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.chat.sendlayout.InputPanel;
import com.elnedex.yuebaobao.im.uikit.session.input.InputPanelConfig;
import com.elnedex.yuebaobao.im.session.module.list.MessageListPanel;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.net.bean.resp.RespEachotherOrder;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftWallStatus;
import com.elnedex.yuebaobao.net.bean.resp.RespP2PInfo;
import com.elnedex.yuebaobao.net.bean.resp.RespSendBackpackGift;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDiamondGift;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.ui.widget.pop.PopupManager;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天主界面
 */
public class MessageFragment2 extends BaseChatFragment implements ChatView {
    /**
     * Rebuilt on each initFromArguments call and handed to both panels; sendGiftMessage also sends
     * through its messageSender.
     */
    protected SessionContext sessionContext;
    protected String account; // 聊天对象账号

    protected SessionTypeEnum sessionType; // 会话类型: 单聊或群组
    protected int from;
    protected View rootView;
    private LoadingDialog loadingDialog;

    // modules
    protected InputPanel inputPanel;
    protected MessageListPanel messageList;
    /**
     * Taken once out of MemoryCache in onCreateView; when it is non-empty, the gift panel opens as
     * soon as an input panel exists, unless that panel is already expanded.
     */
    protected String pendingGiftArgs;
    /**
     * Text handed to both call actions. Only applyEachotherOrder sets it, so actions built before
     * that call receive null.
     */
    private String videoFlagMessage;
    //是否有视频按钮
    protected boolean videoEnabled = false;
    /**
     * Set from the pair-order response. An empty value turns off the gift wall in the input panel
     * that applyEachotherOrder rebuilds.
     */
    private String serviceId;

    //监听消息
    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Null or empty batches are ignored. Otherwise every received message is appended and
            // the whole list is refreshed once.
            if (messages != null && !messages.isEmpty()) {
                messageList.addMessages(messages);
                refreshMessageList();
            }
        }

    };

    /**
     * Forwards the account change to the list panel, which must already exist.
     */
    public void onAccountUpdate(String account) {
        messageList.updateAccount(account);
    }

    public void onStatusUpdate(String status) {
        messageList.updateStatus(status);
    }

    /**
     * Prepares a message just before sending. When a converter is registered, push text and
     * payload are derived from the message. History, self-sync and roaming are then turned off.
     * The anti-spam config id is chosen by type: image messages get one id and every other type
     * gets the other.
     */
    private void applyMessageConfig(IMMessage imMessage) {
        ImMessageConverter converter = AppContext.getMessageConverter();
        if (converter != null) {
            String pushText = converter.getText(imMessage);
            Map<String, Object> pushPayload = converter.toExtraMap(imMessage);
            imMessage.setPushContent(pushText);
            imMessage.setPushPayload(pushPayload);
        }
        // A config already on the message is reused, so only the three flags below are overwritten
        // and its other settings survive.
        CustomMessageConfig config = imMessage.getConfig();
        if (config == null) {
            config = new CustomMessageConfig();
        }
        //应用层控制消息是否存本地
        config.enableHistory = false;
        //应用层控制消息是否能提供给漫游拉取
        config.enableSelfSync = false;
        //应用层控制消息是否存在服务器
        config.enableRoaming = false;
        NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
        if (imMessage.getMsgType() == MsgTypeEnum.image) {
            antiSpamOption.antiSpamConfigId = "YOUR_IMAGE_ANTISPAM_CONFIG_ID";
        } else {
            antiSpamOption.antiSpamConfigId = "YOUR_TEXT_ANTISPAM_CONFIG_ID";
        }
        // Anti-spam is on only when the stored value is exactly "1". For example "1" gives true,
        // while "0" or a missing value gives false.
        antiSpamOption.enable = "1".equals(AppPrefs.readString("isAntiGarbage"));

        imMessage.setNIMAntiSpamOption(antiSpamOption);
        imMessage.setConfig(config);
    }

    /**
     * Needs non-null arguments, or getString throws, and needs rootView from onCreateView. On a
     * repeat call the existing panels are pointed at the new session instead of being rebuilt over
     * the same views. The anchor message may be null and is passed through as is.
     */
    protected void initFromArguments() {
        Bundle arguments = getArguments();
        account = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        from = arguments.getInt("from");
        IMMessage anchor = (IMMessage) arguments.getSerializable("anchor");

        sessionContext = new SessionContext(getActivity(), account, sessionType, this);
        if (null == messageList) {
            messageList = new MessageListPanel(sessionContext, rootView, anchor, false, false);
        } else {
            messageList.setSession(sessionContext, anchor);
        }
        initInputPanel();
        // Observers start only after both panels exist, because messageObserver writes straight
        // into messageList.
        observeMessages(true);
    }

    protected void initInputPanel() {
        if (null == inputPanel) {
            inputPanel = new InputPanel(sessionContext, rootView, createActions());
        } else {
            inputPanel.updateSession(sessionContext);
        }

        // Opens the gift panel for gift arguments carried over from another screen, but never
        // forces it over an already expanded panel.
        if (!TextUtils.isEmpty(pendingGiftArgs) && !inputPanel.isExpanded()) {
            inputPanel.showGiftPanel();
        }

        //如果打开过礼物面板，要执行
        if (giftWindowOpen) {
            // The sticky EventOpenGiftWindow can arrive before this panel exists. The flag replays
            // its effect here, after first resetting the gift state.
            inputPanel.resetGiftState();
            inputPanel.showGiftPanel();
        }

        // Per-user flag. Tips show when the gift window was not opened. When it was opened, tips
        // still show if this flag is true and are skipped if it is false or missing.
        boolean isFirst = AppPrefs.getBoolean("SendGiftRemindPopWindow" + UserSession.getInstance().getUserId(), false);
        if (!giftWindowOpen || isFirst) {
            messageList.showTipsIfNeeded();
        }
    }

    /**
     * Reads the field into a local and skips the update when the panel has not been built yet.
     */
    public void updateMessageList() {
        MessageListPanel messageList = this.messageList;
        if (messageList != null) {
            messageList.update();
        }
    }


    /**
     * Builds six actions in a fixed order. Both call actions capture videoEnabled and
     * videoFlagMessage at creation time, so later changes only take effect when the panel is
     * rebuilt, as applyEachotherOrder does.
     */
    protected List<InputAction> createActions() {
        List<InputAction> actions = new ArrayList<>();
        actions.add(new PhotoAction());
        actions.add(new VideoAction());//视频
        actions.add(new AudioVideoCallAction(AVChatType.AUDIO, videoEnabled, videoFlagMessage)); //语音
        actions.add(new AudioVideoCallAction(AVChatType.VIDEO, videoEnabled, videoFlagMessage)); //视频
        actions.add(new RedEnvelopeAction());//红包
        actions.add(new NameCardAction());
        return actions;
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    /**
     * The same method registers (true, from initFromArguments) and unregisters (false, from
     * onDestroy) both observers. Calls must be paired so the observers do not outlive the
     * fragment.
     */
    protected void observeMessages(boolean enable) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, enable);
        service.observeMessageReceipt(receiptObserver, enable);
    }

    /**
     * The receipt contents are ignored. Any batch triggers a full receipt refresh on the list.
     */
    private Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            refreshReceipts();
        }
    };

    public void refreshReceipts() {
        messageList.updateReceipts();
    }

    private void refreshMessageList() {
        messageList.refresh();
    }

    /**
     * videoEnabled is computed before initFromArguments, because createActions reads it when the
     * input panel is first built.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        int level = ImageUrlUtils.toInt(UserSession.getInstance().getLevel());
        // Levels 1001 to 1003 are excluded even though they exceed 3. For example level 4 gives
        // true, 3 gives false, 1002 gives false and 1004 gives true.
        boolean gt3 = level > 3 && level != 1001 && level != 1002 && level != 1003; //判断目前等级是否视频3级以上
        String isCusFlag = UserSession.getInstance().getIsService();
        // Accounts flagged "1" as service get video whatever their level.
        videoEnabled = gt3 || TextUtils.equals(isCusFlag, "1");
        initFromArguments();
    }


    /**
     * Forwards results so actions launched from the input panel receive them. Nothing is forwarded
     * before the panel exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (inputPanel != null) {
            inputPanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The guard avoids registering the same subscriber twice, which EventBus rejects, if the view
     * is created again for this instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nim_message_fragment, container, false);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // remove makes the gift arguments one-shot, so a later screen does not reopen the gift
        // panel.
        pendingGiftArgs = (String) MemoryCache.remove("args_open_send_gift");

        return rootView;
    }


    /**
     * Releases both panels, stops the NIM observers and EventBus delivery, then drops this account
     * from the shared session cache.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inputPanel != null) {
            inputPanel.release();
        }

        if (messageList != null) {
            messageList.destroy();
        }
        observeMessages(false);
        EventBus.getDefault().unregister(this);

        SessionManager.sessionCache.get().remove(account);
    }

    /**
     * Only shows a message that was sent elsewhere; nothing is sent here. With no thread mode
     * given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(EventSendMessage event) {
        IMMessage imMessage = event.imMessage;
        if (imMessage != null) {
            messageList.addMessage(imMessage);
        }
    }

    /**
     * Clears the SDK's chatting account while the screen is hidden; onResume sets it again.
     * messageList must already exist at this point.
     */
    @Override
    public void onPause() {
        super.onPause();

        // 会话窗口消失时，将当前会话置空
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        if (inputPanel != null) {
            inputPanel.onPause();
        }
        messageList.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs messageList built by initFromArguments, which onActivityCreated runs before the
        // first resume.
        messageList.resume();

        // 发消息时，一定要传本次会话的account和sessionType
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);

        // While this screen is shown, the hardware volume keys adjust the voice-call stream.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * Reports false, meaning not hidden, when no input panel exists yet.
     */
    @Override
    public boolean isPanelHidden() {
        if (inputPanel != null) {
            return !inputPanel.isPanelOpen();
        }

        return false;
    }

    /**
     * Clears the list before reloading it, so old items are not merged with the reloaded ones.
     */
    @Override
    public void onSessionRefresh() {
        messageList.reset();
        messageList.reload();
    }

    @Override
    public void hideInputPanel() {
        if (inputPanel != null) {
            inputPanel.dismissPanel(false);
        }
    }

    /**
     * Back first closes any shared popup. The input panel then consumes it if dismissPanel(true)
     * returns true. Otherwise the list panel decides whether back is handled.
     */
    @Override
    public boolean onBackPressed() {
        PopupManager.companion.dismiss();
        if (inputPanel != null && inputPanel.dismissPanel(true)) {
            return true;
        }

        return messageList.onBackPressed();
    }

    /**
     * Any previous dialog is closed first, so repeated calls leave only one loading dialog on
     * screen.
     */
    @Override
    public void showLoading() {
        hideLoading();
        loadingDialog = LoadingDialog.create(getActivity());
        loadingDialog.show();
    }

    /**
     * Dismisses and releases the current dialog; it is safe to call when no dialog was ever shown.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.release();
        }
    }


    /**
     * Asks whether to light the gift for its diamond price. On confirm, the price string is parsed
     * and compared with the balance. For example, price "50" with 80 diamonds sends; with 30
     * diamonds it shows the shortage dialog. A null price also leads to the shortage dialog, and a
     * non-numeric price throws NumberFormatException.
     */
    private void confirmGiftPurchase(RespGiftWallStatus status, String serviceId) {
        DialogFactory.createTwoButtonTextDialog(getContext(), "该礼物需花费" + status.price + "钻石，是否为Ta点亮", "点亮", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (status.price != null && Integer.parseInt(status.price) <= UserSession.getInstance().getDiamond()) {
                    // 化钻
                    sendDiamondGift(serviceId, status);
                } else {
                    // 充值
                    showDiamondShortage(status);
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Republishes the list's currently selected items as EventSendSelectMessages; nothing happens
     * when the list has not been built.
     */
    @Subscribe
    public void onEventMainThread(EventMessageSelectComplete event) {
        if (null != messageList) {
            EventSendSelectMessages eventSendSelectMessages = new EventSendSelectMessages();
            eventSendSelectMessages.setItems(messageList.getSelectedItems());
            EventBus.getDefault().post(eventSendSelectMessages);
        }
    }

    /**
     * Hook that subclasses can override to block sending. Here it allows every message.
     */
    protected boolean canSendMessage(IMMessage message) {
        return true;
    }

    /**
     * Stored status "2" (frozen) or "3" (cancelled) blocks the send with a toast and returns
     * false. Otherwise the order is: hook check, user extension, push and anti-spam config, SDK
     * send, local display. A true result means the message was handed to the SDK, not that it was
     * delivered.
     */
    @Override
    public boolean sendMessage2(IMMessage message) {
        String accountStatus = AppPrefs.readString("accountStatus");
        if (TextUtils.equals(accountStatus, "2")) {
            ToastUtils.show("该账户存在风险,已被冻结");
            return false;
        }

        if (TextUtils.equals(accountStatus, "3")) {
            ToastUtils.show("该账户已注销");
            return false;
        }

        if (!canSendMessage(message)) {
            return false;
        }

        UserInfoCache.getInstance().fillMessageExtension(message);
        applyMessageConfig(message);
        // send message to server and save to db
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        // The message is shown right away, without waiting for the server's send result.
        messageList.addMessage(message);
        return true;
    }

    /**
     * Set by the sticky gift-window event and read by initInputPanel. Nothing shown here ever sets
     * it back to false.
     */
    boolean giftWindowOpen = false;

    /**
     * Sticky events are delivered when the fragment registers in onCreateView, before inputPanel
     * exists. The flag lets initInputPanel finish the work then. Removing the sticky event stops
     * it replaying for later registrations.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventOpenGiftWindow event) {
        //如果打开过礼物面板，要执行
        giftWindowOpen = true;
        EventBus.getDefault().removeStickyEvent(event);
        if (giftWindowOpen) {
            InputPanel inputPanel = this.inputPanel;
            if (inputPanel != null) {
                inputPanel.resetGiftState();
                inputPanel.showGiftPanel();
            }
        }
    }

    /**
     * Loading shows while the gift's wall status is fetched off the main thread. Status "1" means
     * someone else has already lit it, so the user is asked first; any other value goes straight
     * to dispatch. Errors only close the loading dialog.
     */
    @SuppressLint("AutoDispose")
    @Subscribe
    public void onEventMainThread(EventClickGfitWallMsg event) {
        showLoading();
        GiftRechargeApi.getGiftWallStatus(event.account, event.giftId)
                .compose(RxSchedulers.<RespGiftWallStatus>applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespGiftWallStatus>() {
                    @Override
                    public void onSuccess(RespGiftWallStatus status) {
                        hideLoading();
                        if (TextUtils.equals(status.giftWallStatus, "1")) {
                            // 被人抢点亮了
                            showGiftTakenDialog(status, event.account);
                        } else {
                            // 可以点亮
                            dispatchGiftWallGift(status, event.account);
                        }

                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {
                        hideLoading();
                    }

                    @Override
                    public void onNetError(String strResId) {
                        hideLoading();
                    }
                });
    }

    /**
     * Rebuilds the input panel with settings from the pair order. For example, an empty serviceId
     * hides the gift wall, and videoFlag "1" enables video. The old panel is released first
     * because the new one binds to the same rootView, and the call actions are recreated so they
     * pick up the new video values.
     */
    public void applyEachotherOrder(RespEachotherOrder pairs) {
        if (sessionContext != null) {
            this.serviceId = pairs.serviceId;
            boolean isShowGfitWall = !TextUtils.isEmpty(serviceId);
            this.videoEnabled = TextUtils.equals(pairs.videoFlag, "1");
            this.videoFlagMessage = pairs.videoFlagMsg;
            InputPanelConfig config = new InputPanelConfig(videoEnabled, true, true, isShowGfitWall, false);
            if (null != inputPanel) {
                inputPanel.release();
                inputPanel = null;
            }
            inputPanel = new InputPanel(sessionContext, rootView, createActions(), config);
        }

        // Pending gift arguments are applied again to the freshly built panel.
        if (!TextUtils.isEmpty(pendingGiftArgs) && !inputPanel.isExpanded()) {
            inputPanel.showGiftPanel();
        }
        messageList.reload();
    }

    /**
     * 礼物已被别人点亮时询问是否继续赠送
     */
    private void showGiftTakenDialog(RespGiftWallStatus status, String serviceId) {
        // "Give anyway" continues into the same dispatch used when the gift is still available.
        // Cancel also closes any loading dialog.
        DialogFactory.createTwoButtonTextDialog(getContext(), "被别人抢先点亮了哦~是否继续赠送", "依旧赠送", "再考虑下", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatchGiftWallGift(status, serviceId);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                hideLoading();
            }
        }).show();
    }

    /**
     * 显示钻石不足的提示框
     */
    private void showDiamondShortage(RespGiftWallStatus status) {
        // Confirm opens the diamond recharge page. No cancel listener is given.
        DialogFactory.createTitledTwoButtonDialog(getActivity(), "钻石不足", "当前钻石不足，充值才可以继续为Ta点亮，是否去充值？", "充值", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityNavigator.openDiamondRecharge(getActivity(), "单聊", "浏览", "");
            }
        }, null).show();
    }

    /**
     * 送礼物
     */
    private void dispatchGiftWallGift(RespGiftWallStatus status, String serviceId) {
        // Checks run in a fixed order, and the first match wins. A gift already in the backpack is
        // offered first, before the status check.
        if (status.propMap != null && !TextUtils.isEmpty(status.propMap.amId)) {
            // 背包道具
            confirmBackpackGift(status.propMap, status, serviceId);
            return;
        }

        // Only status "1" continues past this point; any other value, including null, ends with
        // this toast.
        if (!TextUtils.equals(status.status, "1")) {
            ToastUtils.show("该礼物仅在特定时期出现，敬请期待");
            return;
        }

        //钻石类型并且不是道具类型
        if (TextUtils.equals(status.giftCategory, "1") && !TextUtils.equals(status.isProp, "1"))
        {
            // Diamond gifts that are not props go to the price dialog only when viewStatus is "1".
            // For example, category "1", isProp "0" and viewStatus "1" reach confirmGiftPurchase.
            if (TextUtils.equals(status.viewStatus, "1")) {
                //弹框提示
                confirmGiftPurchase(status, serviceId);
            } else {
                ToastUtils.show("抱歉，当前暂无权限发送此礼物");
            }
            return;
        }

        //发送礼物等级
        if (!TextUtils.isEmpty(status.sendLevel)) {
            // Level gate. For example, sendLevel "5" with user level "3" shows the tip, and so
            // does an empty user level. Non-numeric values throw NumberFormatException.
            int sendLevel = Integer.parseInt(status.sendLevel);
            if (TextUtils.isEmpty(UserSession.getInstance().getLevel())) {
                ToastUtils.show(getString(R.string.tip_gift_wall_level, sendLevel));
                return;
            } else if (Integer.parseInt(UserSession.getInstance().getLevel()) < sendLevel) {
                ToastUtils.show(getString(R.string.tip_gift_wall_level, sendLevel));
                return;
            }
        }

        //2-活动专属礼物
        if (TextUtils.equals(status.giftCategory, "2")) {
            // Activity gifts need a non-empty webUrl, and a status other than "2", before the web
            // page dialog is offered.
            if (!TextUtils.equals(status.status, "2") && !TextUtils.isEmpty(status.webUrl)) {
                //这里需要弹框提示
                showActivityGiftDialog(status.webUrl);
            } else {
                ToastUtils.show("该活动尚未开启，敬请期待");
            }
            return;
        }

        //4-抽奖
        if (TextUtils.equals(status.giftCategory, "4")) {
            // Lottery gifts (category "4") open their page. Every other category ends with the
            // unavailable toast.
            showLotteryGiftDialog(status.webUrl);
        } else {
            ToastUtils.show("该礼物被关小黑屋了，敬请期待哦~");
        }
    }

    /**
     * 活动
     */
    private void showActivityGiftDialog(String link) {
        DialogFactory.createTwoButtonTextDialog(getContext(), "该礼物为活动专属礼物，快去参与获得吧~", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.openHtmlWebViewNoFullscreen(getActivity(), link, "");
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 抽奖
     */
    private void showLotteryGiftDialog(String link) {
        DialogFactory.createTwoButtonTextDialog(getContext(), "该礼物为抽奖专属礼物，快去试试运气吧~", "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.openHtmlWebViewNoFullscreen(getActivity(), link, "");
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 确认背包礼物
     */
    private void confirmBackpackGift(RespBackpack.propInfo item, RespGiftWallStatus status, String serviceId) {
        // Confirm sends one unit of the backpack item. A null item makes confirm do nothing.
        DialogFactory.createTwoButtonTextDialog(getContext(), "该礼物在背包中已存在，是否为Ta点亮", "点亮", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (item != null) {
                    // 点亮
                    sendBackpackGift(item, serviceId);
                }
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 背包送礼
     */
    @SuppressLint("AutoDispose")
    private void sendBackpackGift(final RespBackpack.propInfo item, String serviceId) {
        // Returns silently when AppUtils2.canSendGift() reports false, with no loading shown.
        if (!AppUtils2.canSendGift()) {
            return;
        }

        showLoading();
        // Sends exactly one unit of the item.
        GiftRechargeApi.sendBackpackGift(serviceId, item.amId, 1, "", "1", "-1")
                .compose(RxSchedulers.<RespSendBackpackGift>applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSendBackpackGift>() {
                    @Override
                    public void onSuccess(RespSendBackpackGift respSendBackpackGift) {
                        hideLoading();
                        //实际发送了1个礼物
                        if (item.propNum > 0) {
                            item.propNum -= 1;
                        } else {
                            item.propNum = 0;
                        }
                        // Tells backpack views to refresh this prop, then sends the chat gift
                        // message using the item's price and the receiver amount the server
                        // returned.
                        EventBus.getDefault().post(new EventRefreshBackpack(item.propId));
                        //发送礼物消息
                        sendGiftMessage("" + item.price, "" + respSendBackpackGift.userGetMoney, item.image, item.propId, 1, item.propName, serviceId);
                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {
                        ToastUtils.showError(message);
                        hideLoading();
                    }

                    @Override
                    public void onNetError(String strResId) {
                        hideLoading();
                    }
                });
    }

    /**
     * 钻石赠送
     */
    @SuppressLint("AutoDispose")
    public void sendDiamondGift(String serviceId, RespGiftWallStatus status) {
        // Same gate as the backpack path. On success the returned diamond value is stored and
        // EventDiamond is posted. Unlike the backpack path, no chat gift message is sent here.
        if (!AppUtils2.canSendGift()) {
            return;
        }

        showLoading();
        GiftRechargeApi.sendDiamondGift(serviceId, status.id, 1, "", "1", "-1")
                .compose(RxSchedulers.<RespSendDiamondGift>applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSendDiamondGift>() {
                    @Override
                    public void onSuccess(RespSendDiamondGift giftEntity) {
                        AppSettings.setShowGuide(giftEntity.diamond);
                        EventBus.getDefault().post(new EventDiamond());
                        hideLoading();
                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {
                        ToastUtils.showError(message);
                        hideLoading();
                    }

                    @Override
                    public void onNetError(String strResId) {
                        hideLoading();
                    }
                });
    }


    /**
     * Builds the gift attachment from a JSON object; isDiamond is always "1". The display name
     * gets a count suffix only above one, so "Rose" with 3 becomes "RoseX3" and with 1 stays
     * "Rose". The P2P message to serviceId is kept out of history but pushed and counted as
     * unread. It goes through sessionContext.messageSender, not sendMessage2, so the
     * account-status checks do not apply.
     */
    private void sendGiftMessage(String money, String reciverMoney, String image, String giftId, int num, String giftName, String serviceId) {
        CustomAttachment attachment = new GiftMsg();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sendMoney", String.valueOf(money));
        jsonObject.put("receivedMoney", String.valueOf(reciverMoney));
        jsonObject.put("isDiamond", "1");
        jsonObject.put("imagePath", image);
        jsonObject.put("presentId", giftId);
        jsonObject.put("presentName", num > 1 ? giftName + "X" + num : giftName);
        jsonObject.put("presentNewName", giftName);
        jsonObject.put("presentNum", num);
        attachment.load(jsonObject);
        //构建消息体
        IMMessage giftMessage = MessageBuilder.createCustomMessage(serviceId, SessionTypeEnum.P2P, "给你发了一个礼物", attachment);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enablePush = true;
        config.enableUnreadCount = true;
        giftMessage.setConfig(config);
        EventBus.getDefault().post(new EventVoucher());
        sessionContext.messageSender.send(giftMessage);
    }


    //发送动态绑定消息
    public void sendDynamicMessage(RespP2PInfo.DynamicMapBean dynamicMap) {
        // The list panel builds the dynamic message and only adds it to the list; no SDK send call
        // is made here. Nothing happens before the list exists.
        if (null != messageList) {
            IMMessage dynamicMessage = messageList.createDynamicMessage(dynamicMap);
            messageList.addMessage(dynamicMessage);
        }
    }
}
