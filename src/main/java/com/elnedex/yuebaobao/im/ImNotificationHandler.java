package com.elnedex.yuebaobao.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.dao.HeartbeatDao;
import com.elnedex.yuebaobao.db.entity.HeartbeatEntity;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventFirstRechargeWaste;
import com.elnedex.yuebaobao.eventbus.EventFreshMsgCenter;
import com.elnedex.yuebaobao.eventbus.EventMainExit;
import com.elnedex.yuebaobao.eventbus.EventMemberUpgrade;
import com.elnedex.yuebaobao.eventbus.EventNobilityStatus;
import com.elnedex.yuebaobao.eventbus.EventReceiveRedEnvelope;
import com.elnedex.yuebaobao.eventbus.EventRequestAppInit;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.FileUploader;
import com.elnedex.yuebaobao.api.LogUploadApi;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.socket.message2.GiftMsg;
import com.elnedex.yuebaobao.socket.message2.ScoreGiftMsg;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.SessionStatusCache;
import com.elnedex.yuebaobao.model.SystemNoticeMsgEntity;
import com.elnedex.yuebaobao.net.bean.UploadFileResponse;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.net.bean.resp.RespMeInCome;
import com.elnedex.yuebaobao.ui.activity.SplashActivity;
import com.elnedex.yuebaobao.ui.activity.user.MemberUpgradePopActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 云信消息、通知接收类
 */
public class ImNotificationHandler {

    // 通知id，初始为3，每条新通知递增
    private static int notificationId = 3;

    // 用户信息缓存
    private final UserInfoCache messageStore;

    // 观察者
    private Observer<List<IMMessage>> messageObserver;
    private Observer<CustomNotification> customNotificationObserver;

    private static ImNotificationHandler instance;

    private NotificationManager notificationManager;

    private ImNotificationHandler() {
        // Observers must exist before registerObservers runs, otherwise null observers would be
        // handed to the SDK.
        initObserver();
        messageStore = UserInfoCache.getInstance();
        // Unregistering first and then registering leaves each observer attached once; the SDK's
        // observe calls take a register flag, and false detaches a previously added observer.
        registerObservers(false);
        registerObservers(true);
    }

    private void initObserver() {
        customNotificationObserver = notification -> ImNotificationHandler.this.onCustomNotification(notification);

        messageObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> messages) {
                if (CollectionUtils.isNullOrEmpty(messages)) {
                    return;
                }

                // 同步消息相关的用户信息
                messageStore.syncMessageUsers(messages);

                // Runs before the heartbeat check; it reads messages.get(0) and, when the sender
                // matches its special account, its remote extension if present.
                handleRedEnvelopeMessages(messages);
                // Only the first message of a batch is checked for the heartbeat marker; later
                // messages in the same batch with actionType "47" are not recorded.
                if (messages.size() > 0 && messages.get(0) != null && messages.get(0).getRemoteExtension() != null) {
                    Map<String, Object> extras = messages.get(0).getRemoteExtension();
                    // 心跳消息
                    if (extras.containsKey("actionType") && "47".equals(extras.get("actionType"))) {
                        HeartbeatDao heartbeatDao = DaoManager.getHeartbeatDao();
                        HeartbeatEntity heartbeatEntity = new HeartbeatEntity();
                        heartbeatEntity.setSessionId(messages.get(0).getSessionId());
                        heartbeatEntity.setUserId(AppSettings.getToken());
                        heartbeatEntity.setStatus("1");
                        heartbeatEntity.setHeartStatus("1");
                        // A heartbeat row is inserted on every matching message, so repeated
                        // heartbeats for one session add repeated rows.
                        heartbeatDao.insert(heartbeatEntity);
                        SessionStatusCache.getInstance().putSessionStatus(messages.get(0).getSessionId(), "1");
                    }
                }

            }
        };
    }

    /**
     * Lazy singleton without synchronization; two threads calling this at the same time could each
     * build an instance and register observers twice.
     */
    public static ImNotificationHandler getInstance() {
        if (instance == null) {
            instance = new ImNotificationHandler();
        }
        return instance;
    }

    private void onCustomNotification(CustomNotification notification) {
        if (notification == null) {
            return;
        }
        handleCustomNotification(notification);
    }

    /**
     * 处理自定义通知
     */
    private void handleCustomNotification(CustomNotification notification) {
        if (!TextUtils.isEmpty(notification.getContent())) {
            // If the content is not valid for SystemNoticeMsgEntity, sysEntity may be null and the
            // next line would throw.
            SystemNoticeMsgEntity sysEntity = GsonUtil.fromJson(notification.getContent(), SystemNoticeMsgEntity.class);
            if (!TextUtils.isEmpty(sysEntity.msgType)) {
                // Switching on a String throws NullPointerException when the sender account is
                // null.
                switch (notification.getFromAccount()) {
                    // Only this sender's notices are turned into EventSystemNoticeMsg; every other
                    // sender falls to the default branch.
                    case "00000000":
                        EventSystemNoticeMsg msg = new EventSystemNoticeMsg();
                        msg.msgType = sysEntity.msgType;
                        msg.msgEntity = sysEntity;
                        if (TextUtils.equals(msg.msgType, "19")) {
                            // Fields copied onto msg.msgEntity are copied from the same object,
                            // since msgEntity is sysEntity itself.
                            msg.msgEntity.msgNum = sysEntity.msgNum;
                        } else if (TextUtils.equals(sysEntity.msgType, "18")) {
                            msg.msgEntity.msgVideo = 1;
                        } else if (TextUtils.equals(sysEntity.msgType, "20")) {
                            msg.msgEntity.msgOrder = 1;
                        } else if (TextUtils.equals(sysEntity.msgType, "12")) {
                            msg.msgEntity.curCostLevel = sysEntity.curCostLevel;
                            // A failure while storing the cost level is swallowed so the event
                            // below is still posted.
                            try {
                                UserSession.getInstance().setCostLevel(sysEntity.curCostLevel, true);
                            } catch (Exception e) {

                            }
                        } else if (TextUtils.equals(sysEntity.msgType, "25")) {
                            msg.msgEntity.taskId = sysEntity.taskId;
                            msg.msgEntity.subTaskId = sysEntity.subTaskId;
                        } else if (TextUtils.equals(sysEntity.msgType, "30")) {
                            applyUserInfoChanges(msg);
                        } else if (TextUtils.equals(sysEntity.msgType, "36")) {

                        } else if (TextUtils.equals(sysEntity.msgType, "38")) {
                            sendTextMessage(sysEntity.toUserId, sysEntity.type, sysEntity.content);
                            // Returns before the common post, so type "38" sends a chat message
                            // and posts no event.
                            return;
                        } else if (TextUtils.equals(sysEntity.msgType, "101")) {
                            MmkvPrefs.init(AppBase.appContext, UserSession.getInstance().getUserId()).putBoolean("NEW_GIFT_BAG", true);
                        } else if (TextUtils.equals(sysEntity.msgType, "102")) {
                            refreshUserAccount();
                        } else if (TextUtils.equals(sysEntity.msgType, "999")) {
                            uploadLogsByType(sysEntity.type);
                        } else if (TextUtils.equals(sysEntity.msgType, "997")) {
                            showSystemNotification(notification.getApnsText(), sysEntity.ext);
                        } else if (TextUtils.equals(sysEntity.msgType, "47")) {

                        } else if (TextUtils.equals(sysEntity.msgType, "48")) {
                            if (AppSettings.getAppInit() != null) {
                                int curGrade = 0;
                                if (!TextUtils.isEmpty(AppSettings.getAppInit().grade)) {
                                    // Integer.valueOf throws on a non-numeric grade string, and
                                    // the comparison below throws if sysEntity.grade is null or
                                    // non-numeric.
                                    curGrade = Integer.valueOf(AppSettings.getAppInit().grade);
                                }
                                // The upgrade screen opens only when the pushed grade is higher
                                // than the cached one; for example cached "2" and pushed "3" opens
                                // it, pushed "2" does not.
                                if (curGrade < Integer.valueOf(sysEntity.grade)) {
                                    try {
                                        Intent intent = new Intent(AppBase.appContext, MemberUpgradePopActivity.class);
                                        intent.putExtra("grade", sysEntity.grade);
                                        // NEW_TASK is required because the activity is started
                                        // from the application context, not from an activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        AppBase.appContext.startActivity(intent);
                                        EventBus.getDefault().post(new EventMemberUpgrade());
                                    } catch (Exception e) {
                                    }
                                }
                                // The login cache is updated whether or not the grade went up.
                                AppSettings.saveLoginCache(sysEntity.isUserMember, sysEntity.isExpire, sysEntity.grade, sysEntity.expire);
                            }
                        } else if (TextUtils.equals(sysEntity.msgType, "49")) {
                            if (sysEntity.propList != null && !sysEntity.propList.isEmpty()) {
                                // The prop list is replaced only when the notice carries a
                                // non-empty list; it then keeps only items whose propType is
                                // "401".
                                AppSettings.propList = new ArrayList<>();
                                for (RespBackpack.propInfo propInfo : sysEntity.propList) {
                                    if (TextUtils.equals(propInfo.propType, "401")) {
                                        AppSettings.propList.add(propInfo);
                                    }
                                }
                            }
                        } else if (TextUtils.equals(sysEntity.msgType, "81")) {
                            UserSession.getInstance().setIdentityId(sysEntity.identityId, true);
                            UserSession.getInstance().persistString(sysEntity.idNoLevel, true);
                        } else if (TextUtils.equals(sysEntity.msgType, "40")) {

                        } else if (TextUtils.equals(sysEntity.msgType, "53")) {
                            if (AppSettings.getAppInit() != null) {
                                AppSettings.getAppInit().jueweiId = sysEntity.jueweiId;
                                AppSettings.getAppInit().jueweiIsExpire = sysEntity.jueweiIsExpire;
                                DaoManager.getAppInitDao().updateNobility(sysEntity.jueweiId, sysEntity.jueweiIsExpire, AppSettings.getAppInit().userId);
                            }
                            EventBus.getDefault().post(new EventNobilityStatus());
                        } else if (TextUtils.equals(sysEntity.msgType, "56")) {
                            if (AppSettings.getAppInit() != null) {
                                // "2" is written directly into the cached init data; this branch
                                // does not persist it to the database as the type "53" branch
                                // does.
                                AppSettings.getAppInit().firstRecharge = "2";
                            }
                            EventBus.getDefault().post(new EventFirstRechargeWaste());
                        } else if (TextUtils.equals(sysEntity.msgType, "57")) {
                            if (AppSettings.getAppInit() != null) {
                                AppSettings.getAppInit().anchorLevel = sysEntity.anchorLevel;
                            }
                        } else if (TextUtils.equals(msg.msgType, "41")) {

                        } else if (TextUtils.equals(msg.msgType, "59")) {
                            RoomDataCenter.getInstance().getRoomController().onRoomUserNotice(sysEntity.id, sysEntity.nickName);
                        } else if (TextUtils.equals(msg.msgType, "60")) {
                            RoomDataCenter.getInstance().getRoomController().onRoomStatusNotice(sysEntity.status, sysEntity.nickName);
                        } else if (TextUtils.equals(msg.msgType, "62")) {
                            EventBus.getDefault().post(new EventRequestAppInit());
                        } else if (TextUtils.equals(msg.msgType, "74")) {
                            // Room block status is saved only when the room is found in the
                            // entrance controller's cache.
                            if (RoomEntranceController.getInstance().findCachedRoomInfo(null, sysEntity.roomId) != null) {
                                AppPrefs.setRoomIsBlack(sysEntity.status);
                                AppPrefs.setRoomNickName(sysEntity.nickName);
                            }
                        } else if (TextUtils.equals(msg.msgType, "107")) {

                        } else if (TextUtils.equals(msg.msgType, "108")) {
                            // Type "108" posts the event and returns so it is not posted a second
                            // time by the common post below.
                            EventBus.getDefault().post(msg);
                            return;
                        }
                        // Every other type handled by this branch ends here, including types that
                        // did no extra work above.
                        EventBus.getDefault().post(msg);
                        break;

                    default:
                        // Only type "7" from other senders is acted on; it refreshes the cached
                        // nickname and avatar of that sender.
                        if (TextUtils.equals(sysEntity.msgType, "7")) {
                            // cache & update name
                            UserInfoCache.getInstance().cacheUserBasic(notification.getFromAccount(), sysEntity.nickName, sysEntity.headImg);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 注册/注销观察者
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // 接收消息
        service.observeReceiveMessage(messageObserver, register);
        // 自定义通知
        service.observeCustomNotification(customNotificationObserver, register);
        // The online status observer is a new object on each call, so passing false cannot detach
        // the one registered earlier.
        observeOnlineStatus(register);
    }

    /**
     * 在线状态观察者
     *
     * @param register 是否注册
     */
    private void observeOnlineStatus(boolean register) {
        Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                LogHelper.logErrorWithTag("OnlineStatus", " ==> " + code);
                // States that will not auto-login end the session; FORBIDDEN is shown as a ban
                // unless a logout flag was set just before.
                if (code.wontAutoLogin()) {
                    if (code == StatusCode.FORBIDDEN) {
                        // A "1" logout flag marks a FORBIDDEN caused by the app's own logout; the
                        // flag is cleared and no exit event is posted.
                        if ("1".equals(AppPrefs.readString("logout"))) {
                            AppPrefs.putString("logout", "");
                        } else {
                            EventMainExit mainExit = new EventMainExit();
                            mainExit.exitReason = "该账号已被封!\n如有疑问请联系在线客服进行咨询\n";
                            EventBus.getDefault().post(mainExit);
                        }
                    } else if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT) {
                        EventMainExit mainExit = new EventMainExit();
                        mainExit.exitReason = "当前账号已在其他设备上登录";
                        EventBus.getDefault().post(mainExit);
                    }
                } else {
                    // The result is discarded; for auto-login states nothing else is done here.
                    code.shouldReLogin();
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    private void showSystemNotification(String text, String clickType) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppBase.appContext, "cn.ciciyy.cc.system_msg");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(AppBase.appContext.getResources().getString(R.string.app_name));
        builder.setContentText(text);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        // The manager and channel are set up once; later calls reuse the stored manager.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) AppBase.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Channels exist only from Android O; before that the channel id given to the
                // builder is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel("cn.ciciyy.cc.system_msg");
                    // An existing channel is reused so importance changes made by the user are
                    // kept.
                    if (notificationChannel == null) {
                        notificationChannel = new NotificationChannel("cn.ciciyy.cc.system_msg", "System Push Message", NotificationManager.IMPORTANCE_HIGH);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
            }
        }
        Intent intent = new Intent(AppBase.appContext, SplashActivity.class);
        if (!TextUtils.isEmpty(clickType)) {
            intent.putExtra("cn.elnedex.yuebaobao.notificationClickType", clickType);
        }
        // Request code 1 and FLAG_CANCEL_CURRENT mean each new notice replaces the previous
        // pending intent, so older notices open with the newest click type.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppBase.appContext, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        // Pre-increment gives the first notice id 4; each notice gets a new id so earlier ones are
        // not replaced.
        notificationManager.notify(++notificationId, builder.build());
    }

    /**
     * 应用用户信息变化
     */
    private void applyUserInfoChanges(EventSystemNoticeMsg msg) {
        SystemNoticeMsgEntity entity = msg.msgEntity;
        if (entity != null) {
            // The stored account is needed to save the review statuses; without it nothing changes
            // and the event still goes out with the notice data.
            UserAccountEntity accountEntity  = UserSession.getInstance().loadFromDb();
            if (accountEntity == null) {
                return;
            }
            // Each field group is applied only when its status is non-empty, so absent groups keep
            // their stored status.
            if (!TextUtils.isEmpty(entity.modifyNickNameStatus)) {
                msg.msgEntity.modifyNickNameStatus = entity.modifyNickNameStatus;
                msg.msgEntity.modifyNickName = entity.modifyNickName;
                msg.msgEntity.oldNickName = entity.oldNickName;
                accountEntity.setModifyNickNameStatus(entity.modifyNickNameStatus);
            }

            if (!TextUtils.isEmpty(entity.modifyHeadImgStatus)) {
                msg.msgEntity.modifyHeadImgStatus = entity.modifyHeadImgStatus;
                msg.msgEntity.modifyHeadImg = entity.modifyHeadImg;
                msg.msgEntity.oldHeadImg = entity.oldHeadImg;
                accountEntity.setModifyHeadImgStatus(entity.modifyHeadImgStatus);
            }

            if (!TextUtils.isEmpty(entity.modifyDescrStatus)) {
                msg.msgEntity.modifyDescrStatus = entity.modifyDescrStatus;
                msg.msgEntity.modifyDescr = entity.modifyDescr;
                msg.msgEntity.oldDescr = entity.oldDescr;
                accountEntity.setModifyDescrStatus(entity.modifyDescrStatus);
            }
            // Loading the edited entity back into the session makes the new statuses visible to
            // the rest of the app.
            UserSession.getInstance().loadFromEntity(accountEntity);
        }
    }

    /**
     * 处理账户更新及红包消息
     */
    private void handleRedEnvelopeMessages(List<IMMessage> messages) {
        IMMessage message = messages.get(0);
        // Messages from this account may ask for an account balance refresh through the
        // isNeedUpdate flag.
        switch (message.getFromAccount()) {
            case "99999999":
                Object value = message.getRemoteExtension() != null ? message.getRemoteExtension().get("isNeedUpdate") : null;
                // The flag counts only when it is a real Boolean; the string "true" is ignored.
                if (value instanceof Boolean) {
                    boolean isNeedUpdate = (boolean) value;
                    if (isNeedUpdate) {
                        refreshUserAccount();
                    }
                }
                break;
        }
        // Every message in the batch is checked, not only the first, so each gift attachment
        // produces its own event.
        for (IMMessage msg : messages) {
            MsgAttachment attachment = msg.getAttachment();
            if (attachment != null && (attachment instanceof GiftMsg || attachment instanceof ScoreGiftMsg)) {
                EventReceiveRedEnvelope redGiftMessage = new EventReceiveRedEnvelope();
                redGiftMessage.messages = msg;
                EventBus.getDefault().post(redGiftMessage);
                SessionManager.Companion.getInstance().onRedEnvelopeReceived(msg);
            }
        }
    }

    /**
     * 向指定用户发送文本消息
     *
     * @param sessionId 对方用户id
     * @param content   内容
     */
    private void sendTextMessage(String sessionId, String type, String content) {
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        // 发送消息
        IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, content);
        // Extension fields are filled before sending so the receiver gets the sender's cached
        // profile data.
        UserInfoCache.getInstance().fillMessageExtension(message);
        InvocationFuture<Void> future = NIMClient.getService(MsgService.class).sendMessage(message, false);
        NIMAntiSpamOption nimAntiSpamOption = new NIMAntiSpamOption();
        nimAntiSpamOption.enable = false;
        // The anti-spam option is set after sendMessage has already been called with this message.
        message.setNIMAntiSpamOption(nimAntiSpamOption);
        future.setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogHelper.logErrorWithTag("order", "onSuccess");
            }

            @Override
            public void onFailed(int i) {

                LogHelper.logErrorWithTag("order", "onFailed  i  = " + i);
            }

            @Override
            public void onException(Throwable thro) {
                LogHelper.logErrorWithTag("order", "onException thro = " + thro.getMessage());
            }
        });
    }

    /**
     * 上传日志，先检测对应的日志文件是否存在，存在就上传
     */
    private void uploadLogsByType(String type) {
        // "1" uploads the IM SDK log, "2" uploads the device log, any other value including null
        // uploads the voice log.
        if (TextUtils.equals(type, "1")) {
            // sdk日志
            File sdkFile = new File(Environment.getExternalStorageDirectory() + File.separator + "cn.ciciyy.cc/nim/log/nim_sdk.log");
            // Missing or empty files are skipped so no empty upload is made.
            if (sdkFile.exists() && sdkFile.length() > 0) {
                uploadLogFile(sdkFile, "1");
            }
        } else if (TextUtils.equals(type,"2")) {
            File phoneFile = new File(Environment.getExternalStorageDirectory() + "/sflog/di.txt");
            if (phoneFile.exists() && phoneFile.length() > 0) {
                uploadLogFile(phoneFile, "2");
            }
        } else {
            uploadAgoraLog();
        }

    }

    /**
     * 上传声网日志
     */
    private void uploadAgoraLog() {
        File agoraFile = new File(Environment.getExternalStorageDirectory() + File.separator + "cn.ciciyy.cc/log/agora-rtc.log");
        if (agoraFile.exists() && agoraFile.length() > 0) {
            // The voice log is reported with type "1", the same type as the SDK log.
            uploadLogFile(agoraFile, "1");
        }
    }

    /**
     * 上传日志文件
     *
     * @param file 文件
     * @param type 类型
     */
    private void uploadLogFile(File file, String type) {
        FileUploader.uploadLogFile(file.getAbsolutePath())
                .subscribeOn(RxSchedulers.computationScheduler())
                .flatMap(new Function<UploadFileResponse, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<BaseResponseEntity> apply(UploadFileResponse response) throws Exception {
                        // A blank upload URL yields an empty response, so the second request is
                        // skipped without an error.
                        if (!TextUtils.isEmpty(response.vedioUrl)) {
                            return LogUploadApi.uploadLog(ImageUrlUtils.toRemoteUrl(response.vedioUrl), type);
                        }
                        return Observable.just(new BaseResponseEntity());
                    }
                })
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(baseResponseEntity -> {

                }, throwable -> {
                    // Failures of either the upload or the report are sent to the crash reporter;
                    // successes are ignored.
                    CrashReport.postCatchedException(throwable);
                });
    }

    /**
     * 刷新用户账户余额信息
     */
    private void refreshUserAccount() {
        ApiRequests.getMeInCome()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespMeInCome>() {
                    @Override
                    public void onSuccess(RespMeInCome resp) {
                        // A response arriving after logout is dropped so no account data is
                        // written without a user.
                        if (TextUtils.isEmpty(UserSession.getInstance().getUserId())) {
                            return;
                        }
                        UserAccountEntity user =  UserSession.getInstance().loadFromDb();
                        if (user != null) {
                            String beforeServiceStatus = user.getIsService();
                            String afterServiceStatus = resp.isService;
                            user.setRecharge(resp.recharge);
                            user.setDiamond(resp.diamond);
                            user.setScore(resp.score);
                            user.setVoucherCount(resp.voucherCount);
                            user.setIsService(resp.isService);
                            user.setIsVeritified(resp.isVeritified);
                            // Verified account and name are replaced only by non-empty values,
                            // keeping the stored ones otherwise.
                            if (!TextUtils.isEmpty(resp.veritifiedAccount)) {
                                user.setVeritifiedAccount(resp.veritifiedAccount);
                            }

                            if (!TextUtils.isEmpty(resp.veritifiedName)) {
                                user.setVeritifiedName(resp.veritifiedName);
                            }
                            UserSession.getInstance().setAssets(resp.diamond, resp.curDiamondIncome, resp.score);
                            UserSession.getInstance().loadFromEntity(user);
                            // The message center is refreshed only when the service flag changes
                            // to "1", for example from "0" or null to "1".
                            if (!TextUtils.equals(beforeServiceStatus, "1") && TextUtils.equals(afterServiceStatus, "1")) {
                                // Sticky post lets a subscriber that registers later still receive
                                // the refresh.
                                EventBus.getDefault().postSticky(new EventFreshMsgCenter());
                            }
                        }
                        // Posted on every success even when no stored account was found.
                        EventBus.getDefault().post(new EventVoucher());
                    }

                    @Override
                    public void onApiError(int code, String message, Object data) {

                    }

                    @Override
                    public void onNetError(String err) {

                    }
                });
    }

}
