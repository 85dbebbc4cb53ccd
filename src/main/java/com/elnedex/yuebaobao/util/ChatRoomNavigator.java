/*
 * Routes navigation requests either to app screens or into chat rooms. The many public entry
 * points are aliases that lead to routeWithCode, which picks a screen from a numeric router
 * string, or to joinRoomWithPrompt, which enters a room. Calls without a scene code pass "99".
 * Room entry first asks RoomEntranceController whether a room is already joined and reopens that
 * room; otherwise ChatRoomOpenPresenter opens the room and ChatRoomPwdDialog collects a password
 * when one is required. Each result has its showTxt cached in MemoryCache and is then handed to
 * enterRoomOrClosed.
 */
package com.elnedex.yuebaobao.util;

import android.content.Context;
import android.text.TextUtils;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.eventbus.EventNavChatRoomType;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPwdDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间跳转
 */
public class ChatRoomNavigator {

    public static void openRoom(String roomId, Context context, String code) {
        // Goes through joinRoomWithPrompt, so while a room is already joined that room is reopened
        // and roomId is not used.
        joinRoomWithPrompt(roomId, context, code);
    }

    public static void openRoom(String roomId, Context context) {
        // This call has no scene code of its own; routeById supplies "99".
        routeById(roomId, context);
    }

    public static void openChatRoom(String roomId, Context context) {
        routeById(roomId, context);
    }

    /**
     * Enters the room from the user's entry (scene code); the user id is not needed to enter.
     */
    public static void enterRoom(String roomId, Context context, String code, String userId) {
        openRoom(roomId, context, code);
    }

    public static void navigate(Context context, String type, String desc) {
        // Same as openCommonType: routeWithCode with the scene code fixed at "99".
        openCommonType(context, type, desc);
    }

    public static void navigate(Context context, String type, String desc, String code) {
        // Identical to routeWithCode; the scene code matters only for routers "9" and "49", the
        // two branches that enter a room.
        routeWithCode(context, type, desc, code);
    }

    public static void navigateFrom(Context context, String type, String desc, String code) {
        routeWithCode(context, type, desc, code);
    }

    public static void openByType(Context context, String type, String desc) {
        openCommonType(context, type, desc);
    }

    public static void openLink(Context context, String type, String desc) {
        openCommonType(context, type, desc);
    }

    public static void openCommonType(Context context, String type, String desc) {
        // Fixes the scene code at "99", the same value routeById uses when a room is entered
        // without a caller-supplied code.
        routeWithCode(context, type, desc, "99");
    }

    /**
     * Package-private hook shared by every room-entry callback in this class; a null property is
     * treated as a closed room.
     */
    static void openRoomResult(Context context, RespChatRoomInCome property) {
        enterRoomOrClosed(context, property);
    }

    private static void enterRoomOrClosed(Context context, RespChatRoomInCome property) {
        if (property == null) {
            // A null result posts EventNavChatRoomType with the label "推荐" on the default EventBus
            // and shows the closed-room toast; no room is entered.
            EventBus.getDefault().post(new EventNavChatRoomType("推荐"));
            ToastUtils.showToast("聊天室已关闭");
        } else {
            // A non-null result goes to RoomEntranceController, which performs the actual entry.
            RoomEntranceController.getInstance().enterChatRoom(context, property);
        }
    }

    /**
     * Compares router against fixed strings with TextUtils.equals, so a null or unrecognised
     * router matches no branch and the call does nothing. categoryDesc is read only by some
     * branches: it is passed to the web view openers for "1", "25" and "38", parsed as a tab index
     * for "8", used as the room id for "9", passed on for "14" and "19", and split into three
     * parts for "49".
     */
    public static void routeWithCode(Context context, String router, String categoryDesc, String code) {
        if (TextUtils.equals(router, "1")) {//外部H5页面
            // Only router "1" skips an empty categoryDesc; "25" and "38" pass it on without this
            // check.
            if (!TextUtils.isEmpty(categoryDesc)) {
                ActivityNavigator.openHtmlWebViewNoFullscreen(context, categoryDesc, "");
            }
        } else if (TextUtils.equals(router, "3")) {
            ActivityNavigator.openMainTabForResult(context);
        } else if (TextUtils.equals(router, "5")) {
            ActivityNavigator.openMainTabFirstSub(context);
        } else if (TextUtils.equals(router, "8")) {
            // tabIndex stays 0 when categoryDesc is null or not an integer, because
            // Integer.valueOf throws NumberFormatException in both cases. For example, "2" opens
            // main tab 1 with sub tab 2, and "abc" opens sub tab 0.
            int tabIndex = 0;
            try {
                tabIndex = Integer.valueOf(categoryDesc);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            ActivityNavigator.openMainTabAndSub(context, 1, tabIndex);
        } else if (TextUtils.equals(router, "9")) {//进入房间
            // Forwards the caller's scene code, unlike routeById, which always uses "99".
            openRoom(categoryDesc, context, code);
        } else if (TextUtils.equals(router, "13")) {
            ActivityNavigator.openMainWithTab(context, 3);
        } else if (TextUtils.equals(router, "14")) {//跳转到个人主页
            ActivityNavigator.openOtherProfile(context, categoryDesc);
        } else if (TextUtils.equals(router, "15")) {
            ActivityNavigator.openAttireDefault(context);
        } else if (TextUtils.equals(router, "17")) {
            ActivityNavigator.openScoreCenter(context, 1);
        } else if (TextUtils.equals(router, "18")) {
            ActivityNavigator.openTraceOff(context);
        } else if (TextUtils.equals(router, "19")) {//礼物墙
            ActivityNavigator.openGiftWallByUser(context, categoryDesc);
        } else if (TextUtils.equals(router, "21")) {//背包
            ActivityNavigator.openMineBackpack(context);
        } else if (TextUtils.equals(router, "23")) {//发动态
            ActivityNavigator.openSendDynamicByType(context, 0);
        } else if (TextUtils.equals(router, "25")) {//家族申请页
            ActivityNavigator.openHtmlWebViewNoFullscreen(context, categoryDesc, "申请家族");
        } else if (TextUtils.equals(router, "26")) {//跳转开通聊天室  如果已登录用户有房间号，跳转房间设置
            if (TextUtils.isEmpty(UserSession.getInstance().getRoomId())) {
                ActivityNavigator.openRequestChatRoom(context);
            } else {
                ActivityNavigator.openApplyChatRoomDefault(context);
            }
        } else if (TextUtils.equals(router, "27")) {
            ActivityNavigator.openScoreCenter(context, 0);
        } else if (TextUtils.equals(router, "30")) {//进入聊天室，自动切换到第一个二级页面
            ActivityNavigator.openMainTabAndSub(context, 0, 0);
        } else if (TextUtils.equals(router, "31")) {//跳转我的页面
            ActivityNavigator.openUserDetail(context);
        } else if (TextUtils.equals(router, "32")) {
            ActivityNavigator.openBindPhoneDefault(context);
        } else if (TextUtils.equals(router, "33")) {//跳转实名认证
            ActivityNavigator.openIdAuth(context);
        } else if (TextUtils.equals(router, "34")) {//跳转提现账户编辑
            ActivityNavigator.openWithdrawSettingDefault(context);
        } else if (TextUtils.equals(router, "35")) {//个人主页编辑
            ActivityNavigator.openUserDetail(context);
        } else if (TextUtils.equals(router, "38")) {
            ActivityNavigator.openHtmlWebView(context, categoryDesc, "");
        } else if (TextUtils.equals(router, "49")) {// 进入聊天室，categoryDesc 为逗号分隔的三段参数
            // An empty descriptor is ignored before it is split.
            if (TextUtils.isEmpty(categoryDesc)) {
                return;
            }
            // String.split drops trailing empty fields, so "a,b," yields two parts and is ignored,
            // while "a,b,c" gives [a, b, c]. Any part count other than three returns without
            // navigating.
            final String[] str = categoryDesc.split(",");
            if (str == null || str.length != 3) {
                return;
            }
            // The three parts are passed in order together with code; the callback either delivers
            // a room result or reports that a password is needed.
            ChatRoomOpenPresenter.enterRoomByDesc(
                    context,
                    str[0],
                    str[1],
                    str[2],
                    code,
                    new ChatRoomOpenPresenter.RoomEnterCallback() {//进入房间
                        @Override
                        public void onResult(RespChatRoomInCome property) {
                            // showTxt is cached under "DEFAULT_TEXT_KEY" only for a non-null
                            // result, and before entry is attempted.
                            if (property != null) MemoryCache.put("DEFAULT_TEXT_KEY", property.showTxt);
                            openRoomResult(context, property);
                        }

                        @Override
                        public void onPasswordRequired() {
                            //输入密码
                            ChatRoomPwdDialog chatRoomPwdDialog = new ChatRoomPwdDialog();
                            // The password retry reuses only str[0], with the typed password and
                            // blank strings for the remaining arguments; its callback is a single
                            // lambda, so it has no password-required branch of its own.
                            chatRoomPwdDialog.setListener(password -> {
                                //用输入的密码进入房间
                                ChatRoomOpenPresenter.openRoom(
                                        context,
                                        str[0],
                                        password,
                                        code,
                                        "",
                                        "",
                                        "",
                                        property -> {
                                            if (property != null) MemoryCache.put("DEFAULT_TEXT_KEY", property.showTxt);
                                            openRoomResult(context, property);//进入房间
                                        }
                                );
                            });
                            // The cast means this path requires context to be a BaseActivity; any
                            // other Context throws ClassCastException here.
                            chatRoomPwdDialog.show(((BaseActivity) context).getSupportFragmentManager(), "pwd");
                        }
                    });
        } else if (TextUtils.equals(router, "43")) {
            ActivityNavigator.noOpSecond(context);
        }
    }


    /**
     * Used for room entry without a caller-supplied scene code; the code is fixed at "99".
     */
    public static void routeById(String roomId, Context context) {
        openRoom(roomId, context, "99");
    }

    /**
     * 进入房间
     *
     * @param channelName
     * @param context
     * @param code        进入房间的触发场景code
     */
    public static void enterRoomFromNav(String channelName, Context context, String code, String showText) {
        //1.是否已经在房间
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            // When RoomEntranceController reports a joined room, the room held in RoomDataCenter
            // is reopened whatever channelName is, and no open request is made.
            ActivityNavigator.enterChatRoomSimple(context, RoomDataCenter.getInstance().getInCome());
            return;
        }
        // Unlike joinRoomWithPrompt, this path passes the caller's showText; the password retry
        // below passes an empty string in that position instead.
        ChatRoomOpenPresenter.openRoomWithCallback(context, channelName, "", code, "", "", showText, new ChatRoomOpenPresenter.RoomEnterCallback() {
            //进入房间
            @Override
            public void onResult(RespChatRoomInCome property) {
                if (property != null) MemoryCache.put("DEFAULT_TEXT_KEY", property.showTxt);
                openRoomResult(context, property);
            }

            @Override
            public void onPasswordRequired() {
                //输入密码
                ChatRoomPwdDialog chatRoomPwdDialog = new ChatRoomPwdDialog();
                chatRoomPwdDialog.setListener(password -> {
                    //用输入的密码进入房间
                    ChatRoomOpenPresenter.openRoom(context, channelName, password, code, "", "", "", property -> {
                        if (property != null) MemoryCache.put("DEFAULT_TEXT_KEY", property.showTxt);
                        openRoomResult(context, property);//进入房间
                    });
                });
                chatRoomPwdDialog.show(((BaseActivity) context).getSupportFragmentManager(), "pwd");
            }
        });
    }

    /**
     * 1.是否已经在房间
     * 2.不在房间则请求进入，需要密码时弹出密码输入框
     *
     * @param channelId
     * @param context
     * @param code      进入房间的触发场景code
     */
    private static void joinRoomWithPrompt(String channelId, Context context, String code) {
        //1  是否已经在房间
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            // Same early return as in enterRoomFromNav: an already joined room takes precedence
            // over channelId.
            ActivityNavigator.enterChatRoomSimple(context, RoomDataCenter.getInstance().getInCome());
            return;
        }
        // Passes empty strings for both the password and the show text; apart from the loading
        // dialog, the flow matches enterRoomFromNav.
        ChatRoomOpenPresenter.openRoomWithCallback(context, channelId, "", code, "", "", "", new ChatRoomOpenPresenter.RoomEnterCallback() {
            //进入房间
            @Override
            public void onResult(RespChatRoomInCome property) {
                // The shared loading dialog is shown and dismissed at once.
                LoadingDialog.getInstance(context).show();
                LoadingDialog.getInstance(context).dismiss();
                if (property != null) MemoryCache.put("DEFAULT_TEXT_KEY", property.showTxt);
                openRoomResult(context, property);
            }

            @Override
            public void onPasswordRequired() {
                //输入密码
                ChatRoomPwdDialog chatRoomPwdDialog = new ChatRoomPwdDialog();
                chatRoomPwdDialog.setListener(password -> {
                    //用输入的密码进入房间
                    ChatRoomOpenPresenter.openRoom(context, channelId, password, code, "", "", "", property -> {
                        if (property != null) MemoryCache.put("DEFAULT_TEXT_KEY", property.showTxt);
                        openRoomResult(context, property);//进入房间
                    });
                });
                chatRoomPwdDialog.show(((BaseActivity) context).getSupportFragmentManager(), "pwd");
            }
        });
    }
}
