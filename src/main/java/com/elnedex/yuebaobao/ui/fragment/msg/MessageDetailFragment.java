/*
 * Runs a chat screen on the NIM SDK. Bundle arguments build a SessionContainer, which drives a
 * MessageListPanel and an InputMenuPanel; both panels survive view rebuilds and are reloaded
 * rather than recreated. Two SDK observers deliver incoming messages and read receipts; they are
 * registered in initSession and removed in onDestroy. sendMessage attaches user extensions, push
 * text and delivery config before handing a message to MsgService and the list. Images picked with
 * request code 4 come back through onActivityResult, and EventSendMessage posts on EventBus insert
 * messages into the list directly.
 */
package com.elnedex.yuebaobao.ui.fragment.msg;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.eventbus.EventSendMessage;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.im.PushContentProvider;
import com.elnedex.yuebaobao.im.SessionManager;
import com.elnedex.yuebaobao.chat.input.action.InputAction;
import com.elnedex.yuebaobao.im.session.module.SessionContainer;
import com.elnedex.yuebaobao.im.session.module.SessionModuleProxy;
import com.elnedex.yuebaobao.im.session.module.input.InputMenuPanel;
import com.elnedex.yuebaobao.im.session.module.list.MessageListPanel;
import com.elnedex.yuebaobao.im.ui.fragment.BaseImFragment;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.net.bean.resp.RespP2PInfo;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.RequestThrottle;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.bean.Image;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageDetailFragment extends BaseImFragment implements SessionModuleProxy {
    /**
     * Peer or team id taken from the "account" argument; used for the P2P info request, the
     * chatting-account flag and the SessionManager release.
     */
    protected String account;
    protected SessionTypeEnum sessionType;
    private TouchDownButton sendImageButton;

    protected SessionContainer chatSession;
    protected InputMenuPanel menuPanel;

    protected MessageListPanel messageList;

    protected View rootView;

    /**
     * Fetches per-peer settings on each view creation. On success it stores the quick-reply data
     * under "fastMsg" in MemoryCache and sets RequestThrottle's interval before notifying the
     * list, so the list reads the new values. The null check guards against messageList having
     * been cleared in onDestroy.
     */
    private void loadP2PInfo() {
        // AutoDispose ties the subscription to the fragment lifecycle, so callbacks stop once that
        // lifecycle ends.
        ApiRequests.getP2PInfo(account, 0L).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(new ResultSubscriber<RespP2PInfo>() {
            @Override
            public void onSuccess(RespP2PInfo data) {
                MemoryCache.put("fastMsg", data.quickReply);
                RequestThrottle.setIntervalSeconds(data.oneToOneFastContentStintDt);
                if (messageList != null) {
                    messageList.onP2PInfoLoaded();
                }
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.show(R.string.net_error);
            }

            @Override
            public void onApiError(int errorCode, String cause, Object innerData) {
                ToastUtils.show(cause);
            }
        });
    }

    /**
     * Hook for the extra input actions handed to the menu panel; this version returns an empty
     * list.
     */
    protected List<InputAction> createItems() {
        List<InputAction> items = new ArrayList<>();
        return items;
    }

    /**
     * Builds the menu panel on first use; when the view is rebuilt, the existing panel is reloaded
     * with the new session instead.
     */
    protected void initMenuPanel() {
        if (menuPanel == null) {
            menuPanel = new InputMenuPanel(chatSession, rootView, createItems(), true);
        } else {
            menuPanel.reload(chatSession);
        }
    }

    protected void initSession() {
        // Requires arguments holding "account" and a serializable "type"; "anchor" is passed on to
        // the list panel as is.
        account = getArguments().getString("account");
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        int fromType = getArguments().getInt("from");
        IMMessage anchor = (IMMessage) getArguments().getSerializable("anchor");

        // A fresh SessionContainer is built on every call, with this fragment as proxy, so the
        // panels can call back into sendMessage and the menu queries.
        chatSession = new SessionContainer(getActivity(), account, sessionType, this);

        // The list panel outlives the view: the first call builds it, and later calls rebind it to
        // the new session and anchor.
        if (messageList == null) {
            messageList = new MessageListPanel(chatSession, rootView, anchor, false, false, false);
        } else {
            messageList.reload(chatSession, anchor);
        }

        // menu
        initMenuPanel();

        // 监听消息
        observeMessages(true);
    }

    /**
     * Handles message batches pushed by the SDK; a null or empty batch returns early and causes no
     * list refresh.
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    if (messages == null || messages.isEmpty()) {
                        return;
                    }

                    // 收到消息，更新消息列表
                    messageList.onIncomingMessage(messages);
                    // Refreshing after the messages are added makes the panel redraw with the new
                    // items.
                    refreshMessages();
                }
            };

    private void refreshMessages() {
        messageList.refreshMessageList();
    }

    /**
     * Any receipt batch, whatever it contains, triggers a full receipt refresh of the list.
     */
    private Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            MessageDetailFragment.this.refreshReceipts();
        }
    };

    public void refreshReceipts() {
        messageList.onReceiptReceived();
    }

    /**
     * 发送消息后，更新本地消息列表
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        // canSend is a subclass hook; when it returns false, the message is neither prepared, sent
        // nor shown.
        if (!canSend(message)) {
            return false;
        }

        // Sender profile data is attached first; prepareOutgoingMessage then adds push text and
        // delivery config.
        UserInfoCache.getInstance().fillMessageExtension(message);

        prepareOutgoingMessage(message);

        // The second argument false marks this as a new send, not a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);

        // The list is updated locally at once, without waiting for a send result.
        messageList.onMessageSent(message);

        return true;
    }

    protected boolean canSend(IMMessage message) {
        return true;
    }

    private void prepareOutgoingMessage(IMMessage message) {
        // Push text and payload are set only when a PushContentProvider is registered; otherwise
        // the message keeps the push fields it already had.
        PushContentProvider extension = AppContext.getPushContentProvider();
        if (extension != null) {
            String pushContent = extension.getPushContent(message);
            Map<String, Object> payload = extension.getPushPayload(message);
            message.setPushContent(pushContent);
            message.setPushPayload(payload);
        }

        // An existing config is reused, so other flags the caller set survive; only history,
        // self-sync and roaming are switched off.
        CustomMessageConfig config = message.getConfig();
        if (config == null) {
            config = new CustomMessageConfig();
        }
        config.enableHistory = false;
        config.enableSelfSync = false;
        config.enableRoaming = false;
        // A new option replaces any the message carried. Image messages get the image config id,
        // and every other type gets the text one.
        NIMAntiSpamOption option = new NIMAntiSpamOption();
        if (message.getMsgType() == MsgTypeEnum.image) {
            option.antiSpamConfigId = "YOUR_IMAGE_ANTISPAM_CONFIG_ID";
        } else {
            option.antiSpamConfigId = "YOUR_TEXT_ANTISPAM_CONFIG_ID";
        }
        message.setNIMAntiSpamOption(option);
        message.setConfig(config);
    }

    /**
     * A single switch registers or removes both observers together: true in initSession, false in
     * onDestroy.
     */
    private void observeMessages(boolean enable) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, enable);
        service.observeMessageReceipt(receiptObserver, enable);
    }

    @Override
    public void onEnter() {
        // On entering the session, the list state is reset and scrolled to the newest message.
        messageList.reset();
        messageList.scrollToBottom();
    }

    @Override
    public void onLeave() {
        menuPanel.collapse(false);
    }

    @Override
    public boolean handleBackPress() {
        // Back first closes an open menu. Only when nothing was collapsed does the list get a
        // chance to consume it, and false leaves the press to the host.
        if (menuPanel.collapse(true)) {
            return true;
        }

        return messageList.onBackPressed();
    }

    @Override
    public boolean isMenuHidden() {
        return !menuPanel.isMenuShown();
    }

    public interface MessageCallback {
    }

    public void setMessageCallback(MessageCallback callback) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adjust-resize keeps the input bar above the keyboard, and state-hidden keeps the
        // keyboard closed on entry.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_message_detail, container, false);
        // EventBus throws when an object registers twice. The fragment stays registered until
        // onDestroy, so a rebuilt view must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 菜单上的组件
        LinearLayout menuLayout = (LinearLayout) rootView.findViewById(R.id.menu_layout);
        RelativeLayout textLayout = rootView.findViewById(R.id.textMessageLayout);
        sendImageButton = rootView.findViewById(R.id.iv_send_image);
        sendImageButton.setVisibility(View.VISIBLE);

        // Of the menu area, only the image button is shown; the menu layout itself stays hidden.
        menuLayout.setVisibility(View.GONE);
        String open = (String) MemoryCache.remove("args_open_send_gift");
        // 初始化会话、消息列表和菜单
        initSession();

        // Both camera and storage permission are needed because the picker shows a camera tile. It
        // opens for up to 9 images with request code 4, which onActivityResult matches.
        sendImageButton.setOnClickListener(view -> {
            RxPermissions rxPermission = new RxPermissions(getActivity());
            boolean granted = rxPermission.isGranted(Manifest.permission.CAMERA);
            boolean granted2 = rxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (granted2 && granted) {
                MultiImageSelector selector = MultiImageSelector.create();
                selector.showCamera(true);
                selector.count(9);
                selector.start(getActivity(), 4);
            } else {
                // With several permissions, the emitted value is true only when all are granted;
                // any denial shows a tip pointing to the settings.
                rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .compose(RxSchedulers.applyIoMainSchedulers())
                        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                        .subscribe(camGranted -> {
                            if (camGranted) {
                                MultiImageSelector selector = MultiImageSelector.create();
                                selector.showCamera(true);
                                selector.count(9);
                                selector.start(getActivity(), 4);
                            } else {
                                ToastUtils.showTip("请在设置中开启照片权限");
                            }
                        });
            }
        });

        // Called after initSession so that messageList exists when the response arrives.
        loadP2PInfo();
        return rootView;
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    @Override
    public void onResume() {
        super.onResume();
        messageList.onResume();
        // Tells the SDK which session is open; onPause clears the flag with the NONE constants.
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
        // Volume keys adjust the voice-call stream while this screen is in front.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        menuPanel.onPause();
        messageList.onPause();
    }

    @Override
    public void onDestroy() {
        // Panels are torn down and nulled here rather than in onDestroyView because they are
        // reused across view rebuilds. The null checks cover a destroy that happens without any
        // view ever having been created.
        super.onDestroy();
        if (menuPanel != null) {
            menuPanel.onDestroy();
            menuPanel.release();
        }

        if (messageList != null) {
            messageList.onDestroy();
        }

        menuPanel = null;
        messageList = null;

        observeMessages(false);

        EventBus.getDefault().unregister(this);

        // Releases the per-account session state held by SessionManager.
        SessionManager.Companion.getInstance().release(this.account);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drop the child fragment manager so a fresh one is created when the view is rebuilt
        try {
            // Reflection on the Fragment class's private field; any failure is reported to Bugly
            // and otherwise ignored.
            Field childFragmentManager = Fragment.class.
                    getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            CrashReport.postCatchedException(e);
        } catch (IllegalAccessException e) {
            CrashReport.postCatchedException(e);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that is cancelled returns null data, which is ignored.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 4: {
                // Each selected image is sent as a separate image message, in selection order,
                // through sendMessage. Each one therefore passes canSend and gets the same
                // preparation.
                List<Image> path = data.getParcelableArrayListExtra("select_result");
                if (path != null && path.size() > 0) {
                    for (int i = 0; i < path.size(); i++) {
                        File file = new File(String.valueOf(path.get(i).path));
                        IMMessage message = MessageBuilder.createImageMessage(chatSession.account, chatSession.sessionType, file, file.getName());
                        sendMessage(message);
                    }
                }
            }
            break;
        }
    }

    @Subscribe
    public void onEventMainThread(EventSendMessage event) {
        IMMessage imMessage = event.imMessage;
        // Messages posted from elsewhere are only inserted into the list; nothing is sent from
        // here.
        if (imMessage != null) messageList.insertMessage(imMessage);
    }
}
