/*
 * Runs the one-to-one chat screen for the partner account passed in the intent extra "account".
 * initData binds the views, attaches a UserInfoPresenter2 with this activity as its P2PInfoView,
 * then defers to the parent. initData2 sets the title and requests order data for the "service_id"
 * extra, and each onResume asks the presenter for the partner's info, which comes back through
 * showData. Order data fills eachotherOrder, videoFlag and videoFlagMessage, which gate calls in
 * the EventCall handler and feed enterChatRoom. showData sets roomId, stores prefs, heartbeat and
 * last-dynamic rows, and chooses between the chat-room banner and the partner-info banner.
 */
package com.elnedex.yuebaobao.nim.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.dao.HeartbeatDao;
import com.elnedex.yuebaobao.db.entity.HeartbeatEntity;
import com.elnedex.yuebaobao.db.entity.LastDynamic;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.eventbus.EventCall;
import com.elnedex.yuebaobao.eventbus.EventClickDynamic;
import com.elnedex.yuebaobao.eventbus.EventNimRefresh;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespEachotherOrder;
import com.elnedex.yuebaobao.net.bean.resp.RespP2PInfo;
import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.presenter.UserInfoPresenter2;
import com.elnedex.yuebaobao.presenter.view.P2PInfoView;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPwdDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.HeartBeatDialog;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.forward.ForwardConfig;
import com.elnedex.yuebaobao.chat.gift.MessageFragment2;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.RequestThrottle;
import com.elnedex.yuebaobao.util.SessionStatusCache;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import me.codeboy.android.aligntextview.AlignTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P2PMessageActivityV2 extends SessionActivity implements P2PInfoView {

    @Bind(R.id.message_fragment_container)
    LinearLayout mMessageFragmentContainer;
    @Bind(R.id.layout_into_chatroom)
    ConstraintLayout mLayoutIntoChatRoom;
    @Bind(R.id.tv_room_name)
    TextView mTvRoomName;
    @Bind(R.id.avatar)
    FixCircleImageView mAvatar;
    @Bind(R.id.iv_extra)
    ImageView mIvExtra;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_back_new)
    ImageView mIvBack;
    @Bind(R.id.iv_heartbeat)
    ImageView mIvHeartBeat;
    @Bind(R.id.tv_attention)
    TouchDownButton mTvAttention;
    @Bind(R.id.layout_user_info)
    ConstraintLayout mLayoutUserInfo;
    @Bind(R.id.user_avatar)
    FixCircleImageView mUserAvatar;
    @Bind(R.id.tv_user_info)
    AlignTextView mTvUserInfo;
    @Bind(R.id.iv_lock)
    ImageView mIvLock;

    /**
     * Created in createPresenter and handed the order data in applyEachotherOrder; it stays null
     * until createPresenter runs.
     */
    private MessageFragment2 messageFragment;
    /**
     * True only after an order response whose videoFlag is exactly "1"; while false, the EventCall
     * handler refuses the call and shows a message instead.
     */
    protected boolean videoFlag = false;
    /**
     * Null until the order request succeeds; in that case enterChatRoom falls back to an empty
     * partner id and an empty logged room id.
     */
    private RespEachotherOrder eachotherOrder;
    /**
     * Set only in showData when the response has a chat room; enterChatRoom uses it for both the
     * cached-room lookup and the open request.
     */
    private String roomId;
    /**
     * Server text shown when a call is refused; when it is empty, a message built from the call
     * type is shown instead.
     */
    private String videoFlagMessage;

    private UserInfoPresenter2 presenter;
    private String serviceId;

    /**
     * The mapping is inverse: true makes the button INVISIBLE (keeping its space in the layout)
     * and false makes it VISIBLE. refreshInfo passes true after a follow, and showData passes
     * attentionStatus == 1, so status 1 hides the button.
     */
    private void setAttentionVisible(boolean show) {
        mTvAttention.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 加载订单信息
     *
     * @param to 导流Id
     */
    private void loadEachotherOrder(String to) {
        // The request runs on an IO scheduler and delivers on the main thread, and AutoDispose
        // ties it to this activity's lifecycle so the callback is disposed rather than run after
        // teardown. API and network errors are ignored, which leaves videoFlag false and
        // eachotherOrder null.
        ApiRequests.eachotherOrder(account, to).compose(RxSchedulers.applyIoMainSchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(new ResultSubscriber<RespEachotherOrder>() {
            @Override
            public void onSuccess(RespEachotherOrder respEachotherOrder) {
                // Order data is applied only for a non-null response when AppUtils.isNotAdChannel
                // returns false for this activity; otherwise nothing changes.
                if (respEachotherOrder != null&& !AppUtils.isNotAdChannel(P2PMessageActivityV2.this)) {
                    applyEachotherOrder(respEachotherOrder);
                }
            }

            @Override
            public void onApiError(int errCode, String errMsg, Object t) {

            }

            @Override
            public void onNetError(String msg) {

            }
        });
    }

    @Override
    protected void initData2() {
        super.initData2();
        // Both stored values for the partner must be "1": the heart status in the heartbeat table
        // under the current token, and the session status cache. updateHeartbeat fills both from
        // an earlier info response.
        if ("1".equals(DaoManager.getRechargeDao().findHeartStatus(getIntent().getStringExtra("account"), AppSettings.getToken())) && "1".equals(SessionStatusCache.getInstance().getSessionStatus(getIntent().getStringExtra("account")))) {
            ToastUtils.showNotice("恭喜配对成功，解锁专属心动标识~");
        }

        String name = UserInfoCache.getInstance().getDisplayName(account);
        // When the user cache has no display name for account, the nickname held in MemoryCache is
        // used instead, and that may still be null.
        if (TextUtils.isEmpty(name)) {
            name = (String) MemoryCache.get("nickName");
        }
        mTvTitle.setText(name);
        ImageLoader.with(this).load(R.drawable.selector_msg_profile).into(mIvExtra);

        // The service id extra set by launch selects the order data; a missing extra is passed to
        // the request as null.
        serviceId = getIntent().getStringExtra("service_id");
        loadEachotherOrder(serviceId);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Views are bound first so that initView and the presenter callbacks can use the fields,
        // and the presenter is attached before super.initData runs.
        ButterKnife.bind(this);
        initView();

        presenter = new UserInfoPresenter2();
        presenter.attachView(this);
        super.initData();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The intent's extras become the fragment's arguments with the session type forced to P2P, and
     * the fragment is told to place itself in the view bound as mMessageFragmentContainer.
     */
    @Override
    protected MessageFragment2 createPresenter() {
        Bundle extras = getIntent().getExtras();
        extras.putSerializable("type", SessionTypeEnum.P2P);
        messageFragment = new MessageFragment2();
        messageFragment.setArguments(extras);
        messageFragment.setContainerId(R.id.message_fragment_container);

        return messageFragment;
    }

    /**
     * 进入聊天室
     */
    public void enterChatRoom() {

        // When RoomEntranceController has cached info for roomId, the screen goes straight into
        // the room using RoomDataCenter's stored entry data; execution then continues to the open
        // request below.
        if (RoomEntranceController.getInstance().findCachedRoomInfo(context, roomId) != null) {
            RespChatRoomInCome chatRoomInfo = RoomDataCenter.getInstance().getInCome();
            ActivityNavigator.enterChatRoomSimple(context, chatRoomInfo);
        }

        String partnerId = eachotherOrder == null ? "" : eachotherOrder.chatUserId;
        // roomId is sent as a string along with the partner id from the order data. onResult acts
        // only on non-null room info: it records the entry source, the partner's display name and
        // account, and the room's showTxt in MemoryCache, then opens the room.
        ChatRoomOpenPresenter.openRoomWithCallback(this, "" + roomId, "", "16", "", "", partnerId, new ChatRoomOpenPresenter.RoomEnterCallback() {

            @Override
            public void onResult(RespChatRoomInCome chatRoomInfo) {
                if (chatRoomInfo != null) {
                    MemoryCache.put("chatRoomFromPage", "profile");
                    MemoryCache.put("chatRoomFromNick", UserInfoCache.getInstance().getDisplayName(account));
                    MemoryCache.put("enterFollowUserId", getIntent().getStringExtra("account"));
                    MemoryCache.put("DEFAULT_TEXT_KEY", chatRoomInfo.showTxt);
                    openChatRoom(chatRoomInfo);
                }
            }

            @Override
            public void onPasswordRequired() {
                // For a locked room, the password dialog collects a password and repeats the open
                // with it, but with an empty partner id; on success it does the same MemoryCache
                // writes.
                ChatRoomPwdDialog chatRoomPwdDialog = new ChatRoomPwdDialog();
                chatRoomPwdDialog.setListener(pwd -> ChatRoomOpenPresenter.openRoom(P2PMessageActivityV2.this, "" + roomId, pwd, "16", "", "", "", chatRoomInfo -> {
                    if (chatRoomInfo != null) {
                        MemoryCache.put("chatRoomFromPage", "profile");
                        MemoryCache.put("chatRoomFromNick", UserInfoCache.getInstance().getDisplayName(account));
                        MemoryCache.put("enterFollowUserId", getIntent().getStringExtra("account"));
                        MemoryCache.put("DEFAULT_TEXT_KEY", chatRoomInfo.showTxt);
                        openChatRoom(chatRoomInfo);
                    }
                }));
                chatRoomPwdDialog.show(getSupportFragmentManager(), "pwd");
            }
        });

        RespEachotherOrder.ChatRoomMapBean chatRoomMap;
        // The logged room id comes from the order data, not from the roomId field set by showData.
        // It is an empty string when either the order or its chat room map is missing.
        chatRoomMap = eachotherOrder != null && eachotherOrder.chatRoomMap != null ? eachotherOrder.chatRoomMap : null;
        String s = "";
        if (chatRoomMap != null) {
            s = String.valueOf((chatRoomMap.roomId));
        }
        UserApi.saveBehaviorLocally("聊天页面", "", "点击", "进入聊天室", s, account);
    }

    @OnClick({R.id.iv_extra, R.id.iv_back_new, R.id.btn_into_chat, R.id.iv_close_chatroom_window, R.id.iv_close_chatroom_window2, R.id.tv_attention})
    public void onClick(View v) {
        // One handler serves every click wired in the view binder, chosen by view id; ids not
        // listed fall through to the empty default.
        switch (v.getId()) {
            case R.id.iv_extra:
                // The profile opens and the click is logged for every partner account except the
                // one compared here.
                if (!TextUtils.equals(account, "33333333")) {
                    ActivityNavigator.openOtherProfile(context, account);
                    UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击个人资料");
                }
                break;
            case R.id.tv_attention:
                //关注用户
                UserApi.saveBehaviorLocally("聊天页面", "", "点击上方关注", "", account);
                // Logs the click before asking the presenter to toggle the follow state for the
                // partner.
                presenter.toggleAttention(account);
                break;
            case R.id.iv_back_new:
                onBackPressed();
                break;
            case R.id.btn_into_chat:
                enterChatRoom();
                break;
            // Both close buttons only hide their banner; showData shows it again when a later info
            // response reaches the same branch.
            case R.id.iv_close_chatroom_window:
                mLayoutIntoChatRoom.setVisibility(View.GONE);
                break;
            case R.id.iv_close_chatroom_window2:
                mLayoutUserInfo.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout comes from getLayoutId so a subclass can swap it while keeping the same view
        // ids; initWindow runs before the content view is set.
        super.onCreate(savedInstanceState);
        initWindow();
        setContentView(getLayoutId());
    }

    protected int getLayoutId() {
        return R.layout.nim_message_activity_v2;
    }

    @Override
    protected void onDestroy() {
        // Clears the per-partner flags written in showData so they do not outlive this
        // screen.
        super.onDestroy();
        AppPrefs.putString("isAntiGarbage", "");
        AppPrefs.putString("accountStatus", "");
    }

    /**
     * 视频语音通话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCall call) {
        // Calls go through only when the order data allowed them. Otherwise a server message wins;
        // without one, an audio call type gets the 语音 text and any other type gets 视频.
        if (videoFlag) {
            AVChatActivity.launchCallWithAccount(this, getIntent().getStringExtra("account"), call.getCallType(), 1);
        } else {
            if (!TextUtils.isEmpty(videoFlagMessage)) {
                ToastUtils.show(videoFlagMessage);
            } else {
                ToastUtils.show("你暂时还不能向对方拨打" + (call.getCallType() == AVChatType.AUDIO.getValue() ? "语音" : "视频") + "通话哦");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // launch uses FLAG_ACTIVITY_SINGLE_TOP, so opening another chat while this one is on top
        // lands here. setIntent makes later getIntent reads see the new extras. Only the parent's
        // initData is rerun, so views are not rebound and the presenter is not recreated.
        setIntent(intent);
        super.initData();
        mTvTitle.setText(UserInfoCache.getInstance().getDisplayName(account));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the stored last dynamic time for this partner, which showData updates.
        presenter.loadUserInfo(account, DaoManager.getLastDynamicDao().getLastDynamicTime(AppSettings.getToken(), account));
    }

    /**
     * 关注成功回调
     */
    @Override
    public void refreshInfo() {
        // Tells other screens that this partner is now followed, then hides the follow button.
        EventAttentionState eventAttentionState = new EventAttentionState();
        eventAttentionState.userId = getIntent().getStringExtra("account");
        eventAttentionState.isAttention = "1";
        EventBus.getDefault().post(eventAttentionState);
        ToastUtils.show("已关注");
        // 隐藏关注
        setAttentionVisible(true);
    }

    /**
     * On every info response, inserts a heartbeat row for this partner under the current token,
     * with the server's mutual-heart value as status and heartStatus fixed at "2". It then
     * refreshes the session list and caches the value. The icon is visible only for "1"; for "0"
     * or null it is INVISIBLE and keeps its place in the title bar.
     */
    private void updateHeartbeat(RespP2PInfo resp) {
        // 心动标识
        final boolean isHeart = "1".equals(resp.isEachOtherHeart);

        // 心动标识入库
        HeartbeatDao rechargeDao = DaoManager.getRechargeDao();
        HeartbeatEntity entity = new HeartbeatEntity();
        entity.setUserId(AppSettings.getToken());
        entity.setSessionId(account);
        entity.setStatus(resp.isEachOtherHeart);
        entity.setHeartStatus("2");
        rechargeDao.insert(entity);

        // 刷新消息列表
        EventBus.getDefault().post(new EventNimRefresh());

        SessionStatusCache.getInstance().putSessionStatus(account, resp.isEachOtherHeart);

        mIvHeartBeat.setVisibility(isHeart ? View.VISIBLE : View.INVISIBLE);
        mIvHeartBeat.setOnClickListener(v -> {
            UserApi.saveBehaviorLocally("聊天页面", "", "点击上方心动");
            // 显示对话框
            new HeartBeatDialog().show(getSupportFragmentManager(), "HeartBeatDialog");
        });
    }

    /**
     * 启动
     *
     * @param context       上下文
     * @param account       对方ID
     * @param serviceID     导流Id
     * @param customization 自定义数据
     * @param anchor        起始消息
     */
    public static void launch(Context context, String account, String serviceID, ForwardConfig customization, IMMessage anchor) {
        // The anchor is added only when given, so the receiving screen sees no anchor extra rather
        // than a null one; the browse event is logged before the activity starts.
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("service_id", serviceID);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context, P2PMessageActivityV2.class);
        // With SINGLE_TOP, an instance already on top receives the intent in onNewIntent instead
        // of a new instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        UserApi.saveBehaviorLocally("聊天页面", "", "浏览", "", account);
        context.startActivity(intent);
    }

    /**
     * Both hooks hand this activity to the presenter, as its context and as its lifecycle owner.
     */
    @Override
    public Context getContext4() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleProvider() {
        return this;
    }

    @Subscribe
    public void onEventMainThread(EventClickDynamic eventClickDynamic) {
        // Reacts like the iv_extra click: opens the partner's profile and logs it, except for the
        // one account compared here.
        if (!TextUtils.equals(account, "33333333")) {
            ActivityNavigator.openOtherProfile(context, account);
            UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击个人资料");
        }
    }

    private void applyEachotherOrder(RespEachotherOrder eachotherOrder) {
        // Stores the order for enterChatRoom, forwards it to the fragment once that exists, and
        // derives the call gate: a videoFlag of "1" gives true, while "0", any other text or null
        // gives false.
        this.eachotherOrder = eachotherOrder;
        if (messageFragment != null) {
            messageFragment.applyEachotherOrder(eachotherOrder);
        }
        videoFlag = TextUtils.equals("1", eachotherOrder.videoFlag);
        videoFlagMessage = eachotherOrder.videoFlagMsg;
    }

    private void openChatRoom(RespChatRoomInCome chatRoomInfo) {
        RoomEntranceController.getInstance().enterChatRoom(context, chatRoomInfo);
    }

    @Override
    public void showData(RespP2PInfo resp) {

        // Status "2" and status "3" each show a warning toast, but processing continues; the two
        // prefs written next are cleared again in onDestroy.
        if (TextUtils.equals(resp.status, "2")) {
            ToastUtils.show("该账户存在风险,已被冻结");
        } else if (TextUtils.equals(resp.status, "3")) {
            ToastUtils.show("该账户已注销");
        }
        AppPrefs.putString("isAntiGarbage", resp.isAntiGarbage);
        AppPrefs.putString("accountStatus", resp.status);

        //设置聊天时间间隔
        RequestThrottle.setIntervalSeconds(resp.oneToOneFastContentStintDt);
        // The quick-reply list is kept in MemoryCache under "fastMsg", alongside the send interval
        // set just above from the same response.
        MemoryCache.put("fastMsg", resp.quickReply);
        this.sessionPresenter.onAccountUpdate(resp.userGivePropFlag);
        this.sessionPresenter.onStatusUpdate(resp.sendTxt);

        if (resp.dynamicMap != null) {
            // The stored last dynamic time is what onResume passes to loadUserInfo next time, and
            // the dynamic itself is then shown as a message.
            LastDynamic lastDynamic = new LastDynamic();
            lastDynamic.setAccount(account);
            lastDynamic.setUserId(AppSettings.getToken());
            lastDynamic.setLastDynamicTime(resp.dynamicMap.dynamicTime);
            DaoManager.getLastDynamicDao().save(lastDynamic);

            // 动态消息
            this.sessionPresenter.sendDynamicMessage(resp.dynamicMap);
        }
        if (this.sessionPresenter != null) {
            this.sessionPresenter.updateMessageList();
        }

        // 更新心动标识
        updateHeartbeat(resp);

        // 更新关注按钮显示状态
        setAttentionVisible(1 == resp.attentionStatus);

        UserApi.saveBehaviorLocally("聊天页面", "", "浏览悬浮状态", resp.chatRoomMap == null ? "无聊天室状态" : "有聊天室状态", account);

        // A chat room in the response takes precedence: its banner is shown and the user-info
        // banner hidden, with the lock icon only when isPrivate is "1". Without a room, the
        // user-info banner is shown only when userInfoMap is present; when both are absent, that
        // banner stays as it was.
        if (resp.chatRoomMap != null) {
            roomId = resp.chatRoomMap.roomId;
            mLayoutIntoChatRoom.setVisibility(View.VISIBLE);
            mLayoutUserInfo.setVisibility(View.GONE);
            mTvRoomName.setText(resp.chatRoomMap.describe);
            ImageLoader.with(this).load(ImageUrlUtils.resolveImageUrl(resp.chatRoomMap.roomManagerHeadImg, ImageStyle.SIZE_300)).into(mAvatar);
            mIvLock.setVisibility("1".equals(resp.chatRoomMap.isPrivate) ? View.VISIBLE : View.GONE);
        } else {
            mLayoutIntoChatRoom.setVisibility(View.GONE);
            if (resp.userInfoMap != null) {
                mLayoutUserInfo.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(ImageUrlUtils.resolveImageUrl(resp.userInfoMap.headImg, ImageStyle.SIZE_300)).placeholder(AvatarCache.getDefaultAvatarResId()).into(mUserAvatar);
                mTvUserInfo.setText(resp.userInfoMap.describe);
                // Tapping the banner or the avatar opens the partner's profile, and each tap is
                // logged as a separate event.
                mLayoutUserInfo.setOnClickListener(v -> {
                    ActivityNavigator.openOtherProfile(context, account);
                    UserApi.saveBehaviorLocally("聊天页面", "", "点击悬浮状态", "", account);
                });

                mUserAvatar.setOnClickListener(v -> {
                    ActivityNavigator.openOtherProfile(context, account);
                    UserApi.saveBehaviorLocally("聊天页面", "", "点击悬浮头像", "", account);
                });
            }
        }
    }
    
}
