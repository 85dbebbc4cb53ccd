package com.elnedex.yuebaobao.ui.activity;

import android.Manifest;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elnedex.yuebaobao.ui.session.ItemHolder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.pay.tencent.ShareToTencent;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppBase;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.AgoraEngine;
import com.elnedex.yuebaobao.prefs.AppPrefs;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventAVChatDestroy;
import com.elnedex.yuebaobao.eventbus.EventAVChatThumb;
import com.elnedex.yuebaobao.eventbus.EventAppForeground;
import com.elnedex.yuebaobao.eventbus.EventChangeChatroom;
import com.elnedex.yuebaobao.eventbus.EventChatRoomThumb;
import com.elnedex.yuebaobao.eventbus.EventCheckChildModel;
import com.elnedex.yuebaobao.eventbus.EventChildModeFunction;
import com.elnedex.yuebaobao.eventbus.EventChildModel;
import com.elnedex.yuebaobao.eventbus.EventDownloadApkSuccess;
import com.elnedex.yuebaobao.eventbus.EventDynamicMsgCount;
import com.elnedex.yuebaobao.eventbus.EventGiftScreenShotResult;
import com.elnedex.yuebaobao.eventbus.EventHomeGuideChatRoom;
import com.elnedex.yuebaobao.eventbus.EventMainClose;
import com.elnedex.yuebaobao.eventbus.EventMainExit;
import com.elnedex.yuebaobao.eventbus.EventMainSubTab;
import com.elnedex.yuebaobao.eventbus.EventMainTabClick;
import com.elnedex.yuebaobao.eventbus.EventNavChatRoomType;
import com.elnedex.yuebaobao.eventbus.EventNavChatTab;
import com.elnedex.yuebaobao.eventbus.EventNavToTopicDynamic;
import com.elnedex.yuebaobao.eventbus.EventNotifyClick;
import com.elnedex.yuebaobao.eventbus.EventRequestAppInit;
import com.elnedex.yuebaobao.eventbus.EventScrollPage;
import com.elnedex.yuebaobao.eventbus.EventShareDynamic;
import com.elnedex.yuebaobao.eventbus.EventShowRecommendPop;
import com.elnedex.yuebaobao.eventbus.EventSplashSkip;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventUpdateAVChatThumb;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.im.ImBootstrap;
import com.elnedex.yuebaobao.avchat.video.CallState;
import com.elnedex.yuebaobao.im.msg.unread.BadgeManager;
import com.elnedex.yuebaobao.im.msg.unread.UnreadCount;
import com.elnedex.yuebaobao.friendroom.ShareInfo;
import com.elnedex.yuebaobao.chatroom.event.SeatGenderUtils;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.model.HomeTabViewEntity;
import com.elnedex.yuebaobao.model.SystemMessageEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespRecommendConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespSystemConfig;
import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.presenter.HomePresenter;
import com.elnedex.yuebaobao.presenter.view.HomeTabView;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.service.HeartbeatManager;
import com.elnedex.yuebaobao.service.ReqLocationService;
import com.elnedex.yuebaobao.service.ReqLocationServiceNew;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.tab.HomeTabFragment;
import com.elnedex.yuebaobao.ui.view.AVChatThumbView;
import com.elnedex.yuebaobao.ui.view.ChatRoomThumbViewNew;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.floatingview.FloatingViewManager;
import com.elnedex.yuebaobao.ui.widget.dialog.ActivityHolder;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.ChildModeController;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.LoginStateManager;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.RecommendDialogManager;
import com.elnedex.yuebaobao.util.SessionStatusCache;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.permission.LocationDialogPrefs;
import com.elnedex.yuebaobao.util.permission.PermissionSettings;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements HomeTabView, BadgeManager.UnreadListener {

    @Bind(R.id.activity_main)
    RelativeLayout mActivityMain;
    @Bind(R.id.iv_tab_home)
    ImageTextView mIvTabHome;
    @Bind(R.id.iv_tab_live)
    ImageTextView mIvTabLive;
    @Bind(R.id.iv_tab_message)
    ImageTextView mIvTabMessage;
    @Bind(R.id.iv_tab_mine)
    ImageTextView mIvTabMine;
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @Bind(R.id.layout_container)
    FrameLayout mLayoutContainer;
    @Bind(R.id.v_mine_red_dot)
    View mVMineRedDot;
    @Bind(R.id.iv_bottom_bg)
    ImageView bottomBgIv;

    private int currentTab = 0;
    private RecommendDialogManager recommendPopManager;
    private HomePresenter homePresenter;
    private List<HomeTabViewEntity> homeTabs;
    private BaseFragment currentFragment;
    private AppPrefs loginPrefs;
    private MmkvPrefs userPrefs;
    @Bind(R.id.v_unread_number_tip)
    TextView mVUnreadNumberTip;
    private ChatRoomThumbViewNew chatRoomThumbView;
    private AVChatThumbView avChatThumbView;
    private boolean canLogout = true;
    private int dynamicMsgCount = 0;
    boolean noticeShown = false;
    private String downloadedApkPath = null;
    private boolean isStopped;

    private void loadBottomTabIcons() {
        RespLogin.FirstPageBottomBean iconBean;
        try {
            iconBean = JSON.parseObject(com.elnedex.yuebaobao.account.AppPrefs.getMainIconJson(), RespLogin.FirstPageBottomBean.class);
            if (iconBean == null)
                return;
        } catch (Exception e) {
            return;
        }
        String bg = iconBean.bg;
        if (!TextUtils.isEmpty(bg)) {
            int screenWidth = DensityUtils.getScreenSize(this).x;
            GlideApp.with(AppBase.appContext).asBitmap().load(ImageUrlUtils.resolveImageUrl(bg, ImageStyle.SIZE_400)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap newBitmap = Bitmap.createScaledBitmap(resource, screenWidth, DensityUtils.dpToPx(AppBase.appContext, 100), true);
                    Drawable drawable = new BitmapDrawable(getResources(), newBitmap);
                    drawable.setBounds(0, 0, screenWidth, DensityUtils.dpToPx(AppBase.appContext, 100));
                    mLayoutBottom.setBackground(drawable);
                }
            });
        }
        List<RespLogin.FirstPageIconBean> icons = iconBean.icon;
        if (icons != null && icons.size() > 0 && homeTabs != null && homeTabs.size() >= icons.size()) {
            for (int i = 0; i < icons.size(); i++) {
                StateListDrawable drawable = new StateListDrawable();
                int finalI = i;
                GlideApp.with(AppBase.appContext).asBitmap().load(ImageUrlUtils.resolveImageUrl(icons.get(i).selectImg, ImageStyle.SIZE_100)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Drawable selectedImg = new BitmapDrawable(getResources(), resource);
                        drawable.addState(new int[]{android.R.attr.state_pressed}, selectedImg);
                        drawable.addState(new int[]{android.R.attr.state_focused}, selectedImg);
                        drawable.addState(new int[]{android.R.attr.state_selected}, selectedImg);
                        GlideApp.with(AppBase.appContext).asBitmap().load(ImageUrlUtils.resolveImageUrl(icons.get(finalI).image, ImageStyle.SIZE_100)).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                Drawable normalImg = new BitmapDrawable(getResources(), resource);
                                drawable.addState(new int[]{-android.R.attr.state_pressed}, normalImg);
                                drawable.addState(new int[]{-android.R.attr.state_focused}, normalImg);
                                drawable.addState(new int[]{-android.R.attr.state_selected}, normalImg);

                                try {
                                    ((ImageTextView) homeTabs.get(finalI).getTabView()).setImage(drawable);
                                    ((ImageTextView) homeTabs.get(finalI).getTabView()).setText(icons.get(finalI).name);
                                    ((ImageTextView) homeTabs.get(finalI).getTabView()).setTextColor(AppBase.appContext.getResources().getColor(R.color.black));
                                } catch (Exception e) {

                                }

                            }
                        });

                    }
                });
            }
        }
    }

    private void hideAVChatThumb() {
        if (avChatThumbView != null) {
            AVChatActivity.inCall = false;
            avChatThumbView.removeThumbView();
            avChatThumbView.sendCloseEvent();
        }
    }

    private void hideChatRoomThumb() {
        if (chatRoomThumbView != null) {
            chatRoomThumbView.removeThumbView();
            chatRoomThumbView.closeChatRoom();
        }
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            RoomDataCenter.getInstance().leaveRoom();
        }
    }

    private void initTabFragments() {
        currentFragment = homeTabs.get(0).getTabFragment();
        BaseFragment[] fs = new BaseFragment[homeTabs.size()];
        for (int i = 0; i < homeTabs.size(); i++) {
            HomeTabViewEntity entity = homeTabs.get(i);
            fs[i] = entity.getTabFragment();
            if (i == 0) {
                currentFragment = entity.getTabFragment();
                try {
                    entity.getTabView().setSelected(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        getSupportDelegate().loadMultipleRootFragment(R.id.layout_container, 0, fs);
    }

    private void handleLaunchIntent() {
        Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            switch (message.getSessionType()) {
                case P2P:
                    if (TextUtils.equals(message.getFromAccount(), "77777777")) {
                        ActivityNavigator.openLocalMsg(fragmentHost, "77777777", "官方通告");
                    } else if (TextUtils.equals(message.getFromAccount(), "99999999")) {
                        Map<String, Object> map = message.getRemoteExtension();
                        if (map != null) {
                            Object data = map.get("data");
                            if (data instanceof Map) {
                                SystemMessageEntity entity = GsonUtil.mapToObject((Map<String, Object>) data, SystemMessageEntity.class);
                                entity.timestamp = message.getTime();
                                entity.msgId = message.getUuid();
                                if (!CollectionUtils.isNullOrEmpty(entity.msgList1)) {
                                    SystemMessageEntity.ClickEntity clickEntity = entity.msgList1.get(0);
                                    if (TextUtils.equals(clickEntity.listType, "6")) {
                                        DensityUtils.getMainHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                openChatRoom(clickEntity.listUrl, "2");
                                            }
                                        }, 1000);
                                        return;
                                    } else if (TextUtils.equals(clickEntity.listType, "8")) {
                                        ActivityNavigator.noOpFirst(fragmentHost);
                                        return;
                                    } else if (TextUtils.equals(clickEntity.listType, "2")) {
                                        ActivityNavigator.openOtherProfile(fragmentHost, clickEntity.listUrl);
                                        return;
                                    } else if (TextUtils.equals(clickEntity.listType, "29")) {
                                        ActivityNavigator.noOpSecond(fragmentHost);
                                        return;
                                    }
                                }
                            }
                        }
                        ActivityNavigator.openLocalMsg(fragmentHost, "99999999", "系统消息");
                    } else if (TextUtils.equals(message.getFromAccount(), "33333333")) {
                        String[] helper = ItemHolder.helper(); // the helper's name and avatar
                        ActivityNavigator.openHelperChat(fragmentHost
                                , message.getFromAccount(), helper[0], helper[1]);
                    } else {

                        if (message.getFromAccount().length() != 8) {
                            ActivityNavigator.openChatRoomAfterInfo(fragmentHost, message.getSessionId(), null, null, null);
                        }
                    }
                    break;
            }
        } else if (intent.hasExtra("INTENT_ACTION_AVCHAT")) {
            if (CallState.getInstance().isCalling()) {
                Intent chatIntent = new Intent();
                chatIntent.setClass(this, AVChatActivity.class);
                chatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(chatIntent);
            }
        } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
            Intent data = intent.getParcelableExtra("data");
            String account = data.getStringExtra("account");
            if (!TextUtils.isEmpty(account)) {
                ActivityNavigator.openChatRoomAfterInfo(fragmentHost, account, null, null, null);
            }
        } else if (intent.hasExtra("switch_tab")) {
            int tabIndex = intent.getIntExtra("switch_tab", 0);
            switchTab(tabIndex);

            int subTab = intent.getIntExtra("switch_tab_sub", 0);
            EventBus.getDefault().post(new EventMainSubTab(subTab));
        } else if (intent.hasExtra("url_nav")) {
            Intent fbt = new Intent();
            String nav = intent.getStringExtra("url_nav");
            fbt.setClassName(fragmentHost, nav);
            JSONObject param = JSON.parseObject(intent.getStringExtra("url_nav_param"));
            if (param != null) {
                String key1 = param.getString("key1");
                String value1 = param.getString("value1");
                if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(value1)) {
                    fbt.putExtra(key1, value1.replace("@{userId}", "${userId}"));
                }
                String key2 = param.getString("key2");
                String value2 = param.getString("value2");
                if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
                    fbt.putExtra(key2, value2.replace("@{userId}", "${userId}"));
                }
            }

            startActivity(fbt);
        } else if (intent.hasExtra("cn.elnedex.yuebaobao.notificationClickType")) {
            handleNotificationClick(intent.getStringExtra("cn.elnedex.yuebaobao.notificationClickType"));
        } else if (intent.hasExtra("CHAT_ROOM_TYPE")) {
            String extra = intent.getStringExtra("CHAT_ROOM_TYPE");
            try {
                JSONObject object = JSON.parseObject(extra);
                String linkTo = object.getString("linkTo");
                String type = object.getString("type");

                ChatRoomNavigator.navigate(getContext3(), type, linkTo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (null != intent) {
            int from = intent.getIntExtra("from", 0);
            if (from == -10) {
                reportEvent("首页", "完善资料页面", "点击", new String[]{"开启哩咔旅程"});
            } else if (from == -11) {
                reportEvent("首页", "完善资料页面", "点击", new String[]{"跳过"});
            }
        }
    }

    @Subscribe
    public void LocationSuccess(EventAppForeground event) {
        if (event.foreground) {
            requestLocation(false);
        }
    }


    @Override
    protected void initData() {
        homePresenter.loadTabs();

        loginPrefs = AppPrefs.getInstance(fragmentHost);
        userPrefs = MmkvPrefs.init(fragmentHost, UserSession.getInstance().getUserId());
        dynamicMsgCount = userPrefs.getInt("dynamic_msg_count", 0);

        handleLaunchIntent();
        BadgeManager.getInstance().addListener(this);
        refreshMineRedDot();
        mIvTabHome.setVisibility(View.VISIBLE);

        homePresenter.initApp();
        (new ChildModeController(this)).refreshChildMode(true, false);
        // the keep-alive heartbeat: each beat re-checks the child mode as a later (not the first) check
        HeartbeatManager.Companion.obtain(getApplicationContext()).startHeart(false);

        if (com.elnedex.yuebaobao.account.AppPrefs.isMainIconShown()) {
            loadBottomTabIcons();
        }

        SessionStatusCache.getInstance();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        homePresenter = new HomePresenter();
        homePresenter.setView(this);
    }

    public void initApp() {
        if (homePresenter != null) {
            homePresenter.initApp();
        }
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showLoading() {
        showLoading3();
    }

    public void onMineRedDotChange(int dynamicMsgCount) {
        refreshMineRedDot();
    }

    public void openUrl(String url) {
        openChatRoom(url, "2");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK && requestCode == 9099 && !TextUtils.isEmpty(downloadedApkPath)) {
            AppUtils.buildInstallIntent(fragmentHost, downloadedApkPath);
        }
    }

    @OnClick({R.id.iv_tab_home, R.id.iv_tab_live, R.id.iv_tab_message, R.id.iv_tab_mine})
    public void onClick(View view) {
        onTabClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppSettings.handleWriteOrder(null);
        EventBus.getDefault().unregister(this);
        BadgeManager.getInstance().removeListener(this);
        homePresenter.detachView();
        homePresenter = null;
        if (recommendPopManager != null) {
            recommendPopManager.reset();
        }
    }

    @Subscribe
    public void onEvent(EventRequestAppInit event) {
        initApp();
    }

    @Subscribe
    public void onEventMainThread(EventNavToTopicDynamic event) {
        ActivityNavigator.openTopicDynamic(this.fragmentHost, event.topic);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (AppSettings.mode != 0) {
            ActivityNavigator.openChildModel(this);
        } else {
            setIntent(intent);
            handleLaunchIntent();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            CrashReport.setUserId(UserSession.getInstance().getIdentityId() + "");
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

        DensityUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed()) {
                    if (!isStopped) {
                        checkSystemNotice();
                    }
                }
            }
        }, 1000);
        homePresenter.updateUserInfo();
        homePresenter.checkDiagnosticUpload();
        homePresenter.startAnimationService();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
        if (homePresenter != null) {
            homePresenter.clearSession();
        }
    }

    public void openChatRoom(String id, String firstTab) {
        showLoading();
        ChatRoomOpenPresenter.enterRoom(id, firstTab, (inCome) -> {
            hideLoading();
            if (inCome != null) {
                MemoryCache.put("DEFAULT_TEXT_KEY", inCome.showTxt);
                enterChatRoom(inCome);
            }
        });
    }

    @Override
    public FragmentActivity getHostActivity() {
        return fragmentHost;
    }

    @Override
    public Context getContext3() {
        return fragmentHost;
    }

    @Override
    public void showResult(List<HomeTabViewEntity> homeTabViewEntities) {
        homeTabs = homeTabViewEntities;
        List<View> tabViewList = new ArrayList<>();
        tabViewList.add(mIvTabHome);
        tabViewList.add(mIvTabLive);
        tabViewList.add(mIvTabMessage);
        tabViewList.add(mIvTabMine);

        for (int i = 0; i < homeTabViewEntities.size(); i++) {
            homeTabViewEntities.get(i).setTabView(tabViewList.get(i));
        }

        initTabFragments();
    }

    @Subscribe
    public void onEvent(EventNavChatTab event) {
        switchTab(1);
    }

    @Subscribe
    public void onEventMainThread(EventChangeChatroom event) {
        com.elnedex.yuebaobao.account.AppPrefs.setRoomIsBlack(event.entity.isBlack);
        com.elnedex.yuebaobao.account.AppPrefs.setRoomNickName(event.entity.nickName);
        mActivityMain.postDelayed(() -> {
            ActivityNavigator.enterChatRoomWithCode(fragmentHost, event.entity, 1);
        }, 400);
    }

    private void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tab_home:
                switchTab(0);
                break;
            case R.id.iv_tab_live:
                switchTab(1);
                break;
            case R.id.iv_tab_message:
                UserApi.saveBehaviorLocally("消息-浏览", null, "点击", "");
                switchTab(2);
                break;
            case R.id.iv_tab_mine:
                UserApi.saveBehaviorLocally("我的页面-浏览", null, "点击", "");
                switchTab(3);
                break;
            default:
                break;
        }
    }

    private void requestLocation(boolean agree) {
        if (AppUtils.isNotAdChannel(fragmentHost)) {
            return;
        }

        if (agree) {
            return;
        }

        if (AppSettings.latitude != 0 && AppSettings.longitude != 0) {
            return;
        }

        if (!checkPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // the permission prompt is only shown once
            if (!LocationDialogPrefs.shouldShow("requestLocation")) {
                return;
            } else {
                LocationDialogPrefs.markShown("requestLocation");
            }
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(MainActivity.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ResultSubscriber<Boolean>() {

                        @Override
                        public void onSuccess(Boolean accept) {
                            if (accept) {
                                startLocationService();
                            } else {
                                UserApi.uploadPosition(0, 0);
                            }
                        }

                        @Override
                        public void onApiError(int code, String message, Object data) {
                        }

                        @Override
                        public void onNetError(String message) {
                        }
                    });
        } else {
            startLocationService();
        }
    }

    private void startLocationService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                JobInfo.Builder builder = new JobInfo.Builder(1002, new ComponentName(fragmentHost, ReqLocationServiceNew.class));
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                JobInfo jobInfo = builder.build();
                if (jobScheduler != null) {
                    jobScheduler.schedule(jobInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(fragmentHost, ReqLocationService.class);
            startService(intent);
        }
    }

    private void enterChatRoom(RespChatRoomInCome inCome) {
        RoomEntranceController.getInstance().enterChatRoom(fragmentHost, inCome);
    }


    @Subscribe
    public void onEventMainThread(EventMainExit event) {
        hideChatRoomThumb();
        hideAVChatThumb();
        AppSettings.handleWriteOrder(null);
        if (event.tag == 1) {
            AppSettings.logout();
            loginPrefs.putString("login_password", "");
            loginPrefs.putString("login_type", "");
            loginPrefs.putString("login_user_id", "");

            ImBootstrap.init();
            NIMClient.getService(AuthService.class).logout();

            finishActivity();
        } else {
            logoutToLoginScreen(event.exitReason);
        }
    }

    @Override
    public void onUnreadCountChanged(UnreadCount count) {
        int unreadNumber = count.getCount();
        String countStr = String.valueOf(unreadNumber);
        if (unreadNumber > 99) {
            countStr = "99+";
        }
        if (unreadNumber > 0) {
            mVUnreadNumberTip.setText(countStr);
            mVUnreadNumberTip.setVisibility(View.VISIBLE);
        } else {
            mVUnreadNumberTip.setVisibility(View.GONE);
        }
    }

    public boolean handleBackPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentFragment instanceof HomeTabFragment) {
                HomeTabFragment homeTabFragment = (HomeTabFragment) currentFragment;
                if (homeTabFragment.onBackPressedSupport()) {
                    return true;
                }
            }
            // a second back press within two seconds exits the app
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.show("再按一次退出程序");

                lastBackPressTime = System.currentTimeMillis();
            } else {
                SplashActivity.isFirstStart = true;
                hideChatRoomThumb();
                hideAVChatThumb();
                AppSettings.logout();
                AgoraEngine engine = AgoraEngine.getInstance();
                if (engine != null) {
                    engine.destroyWorker();
                }

                finishActivity();
                System.exit(0);
            }
        }
        return true;
    }

    private long lastBackPressTime = 0;

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg event) {
        if (TextUtils.equals(event.msgType, "8")) {
            if (LoginStateManager.getInstance().markType8(true)) {
                refreshMineRedDot();
            }
        } else if (TextUtils.equals(event.msgType, "40")) {
            LoginStateManager.getInstance().markType40(true);
            refreshMineRedDot();

        } else if (TextUtils.equals(event.msgType, "19")) {
            dynamicMsgCount = event.msgEntity.msgNum;

            LoginStateManager.getInstance().setDynamicMsgCount(event.msgEntity.msgNum);
            if (event.msgEntity.msgNum == 0) {
                dynamicMsgCount = 0;
            } else {
                EventBus.getDefault().post(new EventDynamicMsgCount(dynamicMsgCount));
            }

        } else if (TextUtils.equals(event.msgType, "18") || TextUtils.equals(event.msgType, "20")) {
        } else {
            if (TextUtils.equals(event.msgType, "17")) {
                SeatGenderUtils.markRoomRead(event);
            } else if (TextUtils.equals(event.msgType, "25")) {
                LoginStateManager.getInstance().markType25(true);
                refreshMineRedDot();
            } else if (TextUtils.equals(event.msgType, "41")) {
                LoginStateManager.getInstance().markType41(true);
                refreshMineRedDot();
            } else if (TextUtils.equals(event.msgType, "51")) {
                LoginStateManager.getInstance().markType51(true);
                refreshMineRedDot();
            } else if (TextUtils.equals(event.msgType, "23")) {
                AppSettings.getAppInit().firstRecharge = "2";
            }
        }
    }


    @Override
    public void showRecommendConfig(RespRecommendConfig config) {
        recommendPopManager = RecommendDialogManager.getInstance(this, noticeShown);
        recommendPopManager.runTasks(config);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventDynamicMsgCount event) {
        dynamicMsgCount = event.count;
        LoginStateManager.getInstance().setDynamicMsgCount(event.count);
    }

    @Subscribe
    public void onEventMainThread(EventShowRecommendPop event) {
        if (recommendPopManager != null) {
            recommendPopManager.showRecommendDialog(null);
        }
    }

    @Subscribe
    public void onEventMainThread(EventChatRoomThumb event) {
        if (event.showType == 1) {
            return;
        }
        if (chatRoomThumbView != null) {
            chatRoomThumbView.removeThumbView();
        }
        if (event.show) {
            if (chatRoomThumbView == null) {
                chatRoomThumbView = new ChatRoomThumbViewNew(fragmentHost);
            }

            if (!PermissionSettings.hasFloatPermission(this)) {
                return;
            }
            event.thumbType = PermissionSettings.getInstance().getWindowType();
            chatRoomThumbView.showThumb(event);
        } else {
            if (chatRoomThumbView != null && event.closeChatRoom) {
                chatRoomThumbView.closeChatRoom();
            } else {
                FloatingViewManager.getInstance().hide();
            }
        }


    }

    @Subscribe
    public void onEventMainThread(EventChildModeFunction eventChildModeFunction) {
        hideAVChatThumb();
        hideChatRoomThumb();
    }

    @Subscribe
    public void onEventMainThread(EventAVChatThumb event) {
        try {
            avChatThumbView = new AVChatThumbView(fragmentHost, event.type);
            avChatThumbView.showWindow(PermissionSettings.getInstance().getWindowType());
            avChatThumbView.showCall(event.renderer, event.time);
        } catch (Exception e) {
            avChatThumbView = null;
            AVChatActivity.inThumbnail = false;
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventMainThread(EventUpdateAVChatThumb event) {
        try {
            if (avChatThumbView != null) {
                avChatThumbView.showCall(event.renderer, event.time);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventMainThread(EventAVChatDestroy event) {
        if (avChatThumbView != null) {
            avChatThumbView.removeThumbView();
            avChatThumbView = null;
        }
    }

    @Subscribe
    public void onEventMainThread(EventDownloadApkSuccess event) {
        downloadedApkPath = event.getPath();
        AppUtils.buildInstallIntent(fragmentHost, event.getPath());
    }

    @Subscribe
    public void onEventMainThread(EventHomeGuideChatRoom event) {
        openChatRoom(event.getRoomId(), "2");
    }

    @Subscribe(sticky = true)
    public void onEventMainThread(EventNotifyClick event) {
        if (TextUtils.equals(event.pushEventType, "997") && !TextUtils.isEmpty(event.pushContent)) {
            handleNotificationClick(event.pushContent);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void handleNotificationClick(String content) {
        if (FastClickChecker.isRapidClick(500L)) {
            return;
        }
        JSONObject object = JSON.parseObject(content);
        String clickType = object.getString("clickType");
        String clickParam1 = object.getString("clickParam1");
        String clickParam2 = object.getString("clickParam2");
        if (TextUtils.equals(clickType, "1")) {
            ActivityNavigator.openHtmlWebViewNoFullscreen(fragmentHost, clickParam1, clickParam2);
        } else if (TextUtils.equals(clickType, "6")) {
            DensityUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openUrl(clickParam1);
                }
            }, 1000);
        } else if (TextUtils.equals(clickType, "2")) {
            ActivityNavigator.openOtherProfile(fragmentHost, clickParam1);
        } else if (TextUtils.equals(clickType, "20")) {
            ActivityNavigator.openDynamicMsg(fragmentHost);
        } else if (TextUtils.equals(clickType, "22")) {
            ActivityNavigator.openDynamicDetail(fragmentHost, clickParam1, "", "");
        } else if (TextUtils.equals(clickType, "23")) {
            ActivityNavigator.openUserDetail(fragmentHost);
        } else if (TextUtils.equals(clickType, "24")) {
            RespNewDynamicList.TopIcInfoBean bean = new RespNewDynamicList.TopIcInfoBean();
            bean.id = clickParam1;
            ActivityNavigator.openTopicDynamic(fragmentHost, bean);
        } else if (TextUtils.equals(clickType, "29")) {
            ActivityNavigator.noOpSecond(fragmentHost);
        } else if (TextUtils.equals(clickType, "30")) {
            if (AppSettings.getAppInit() == null) {
                return;
            }
            if (AppSettings.getAppInit().sysDailyTaskEx == null) {
                return;
            }
            ChatRoomNavigator.navigate(getContext3(), AppSettings.getAppInit().sysDailyTaskEx.type, AppSettings.getAppInit().sysDailyTaskEx.content);
        }
    }

    @Subscribe
    public void onEventMainThread(EventNavChatRoomType event) {
        switchTab(1);

        EventBus.getDefault().postSticky(new EventScrollPage(event.titleName));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventSplashSkip event) {
        ChatRoomNavigator.navigateFrom(this, event.type, event.content, "5");
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe
    public void onEventMainThread(EventChildModel event) {
        if (event.getCloseOthersPage()) {
            ActivityNavigator.openMainHome(this);
        }

        ActivityNavigator.openChildModel(this);
    }

    @Subscribe
    public void onEventMainThread(EventMainClose event) {
        finishActivity();
    }

    @Subscribe
    public void onEventMainThread(EventCheckChildModel event) {
        AppSettings.retryCount = 0;
        ActivityNavigator.openChildModel(this);
    }

    private void logoutToLoginScreen(String msg) {
        if (canLogout == false) {
            return;
        }

        loginPrefs.putString("login_password", "");
        loginPrefs.putString("login_user_id", "");
        loginPrefs.putString("login_type", "");
        AppSettings.logout();
        AppSettings.mode = 0;
        AppSettings.retryCount = 0;

        MemoryCache.clear();

        DeviceIdProvider.setUserToken("");

        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            RoomDataCenter.getInstance().leaveRoom();
        }
        AgoraEngine engine = AgoraEngine.getInstance();
        if (engine != null) {
            engine.destroyWorker();
        }

        ImBootstrap.init();
        NIMClient.getService(AuthService.class).logout();

        Intent intent = new Intent(fragmentHost, LoginFirstActivity.class);
        intent.putExtra("loginOutMessage", msg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppBase.appContext.startActivity(intent);
        finishActivity();
        canLogout = false;
    }
    @Subscribe
    public void onEventMainThread(EventGiftScreenShotResult event) {
LogHelper.d("shot", "screenShotDatas.size = " + (null == event.getScreenShotDatas() ? 0 : event.getScreenShotDatas().size()));
HashMap<String, ShareInfo> data = event.getScreenShotDatas();
        if (data != null && data.size() > 0) {
HashMap<String, ShareInfo> shareInfoHashMap = new HashMap<>(data.size());
            Set<Map.Entry<String, ShareInfo>> entrySet = data.entrySet();
            Iterator<Map.Entry<String, ShareInfo>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, ShareInfo> entry = iterator.next();
shareInfoHashMap.put(entry.getKey(), entry.getValue());
            }

mIvTabHome.postDelayed(new Runnable() {
                @Override
                public void run() {
ActivityNavigator.openScreenShotResult(MainActivity.this, shareInfoHashMap);
                }
            }, 888);
        } else if (data == null) {
LogHelper.d("shot", "screenShotDatas == null");
        } else if (data.size() == 0) {
LogHelper.d("shot", "screenShotDatas.size() == 0");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventShareDynamic eventBusPost) {
        String link = AgreementUrls.dynamicShareUrl().replace("${dynamicId}", eventBusPost.dynamicId)
                .replace("${userId}", AppSettings.getToken());
        String title = "快来围观" + UserSession.getInstance().getRegion() + "精彩动态";
        String des = TextUtils.isEmpty(eventBusPost.mDynamicText) ? ""
                : eventBusPost.mDynamicText;
        switch (eventBusPost.type) {
            case "SHARE_QQ": {
                String imageUrl = ImageUrlUtils.resolveImageUrl(eventBusPost.image, ImageStyle.SIZE_100);
                ShareToTencent shareUtil = ShareToTencent.getInstance();
                shareUtil.init(ActivityHolder.getInstance().getActivity());
                shareUtil.shareToQzone(title, des, link, imageUrl, new IUiListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {

                    }
                });
            }
            break;
            case "SHARE_WX_FIREND": {
                String imageUrl = ImageUrlUtils.resolveImageUrl(eventBusPost.image, ImageStyle.SIZE_100);
                ShareToWechat shareUtil = ShareToWechat.getInstance();
                shareUtil.init(ActivityHolder.getInstance().getActivity());
                shareUtil.shareToTimeline(title,
                        des, link, imageUrl, R.mipmap.ic_launcher);
            }
            break;
            default:
                break;
        }
    }

    private void refreshMineRedDot() {
        if (LoginStateManager.getInstance().hasMineRedDot()) {
            mVMineRedDot.setVisibility(View.VISIBLE);
        } else {
            mVMineRedDot.setVisibility(View.GONE);
        }
    }

    private void switchTab(int index) {
        if (currentTab == index) {
            EventBus.getDefault().post(new EventMainTabClick(index));
            return;
        }

        currentTab = index;

        for (HomeTabViewEntity entity : homeTabs) {
            View tab = entity.getTabView();
            try {
                tab.setSelected(false);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }

        showTabFragment(index);
    }

    private void checkSystemNotice() {
        RespSystemConfig.NoticeEntity entity = AppSettings.getNoticeEntity();
        String noticeId = userPrefs.getString("system_notice_id", "");
        if (entity != null && !TextUtils.equals(noticeId, entity.id)) {
            userPrefs.putString("system_notice_id", entity.id);
            DialogFactory.createTitledTextDialog(fragmentHost, entity.title, entity.content, "确定", null).show();
            AppSettings.setNoticeEntity(null);
        } else {
            noticeShown = true;
        }

        homePresenter.loadRecommendConfig();
        requestLocation(isStopped);
    }

    private void showTabFragment(int index) {
        HomeTabViewEntity entity = homeTabs.get(index);
        BaseFragment targetFragment = entity.getTabFragment();

        View tabView = entity.getTabView();

        try {
            tabView.setSelected(true);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

        if (currentFragment == targetFragment) {
            return;
        }
        getSupportDelegate().showHideFragment(targetFragment, currentFragment);
        currentFragment = targetFragment;
    }
}
