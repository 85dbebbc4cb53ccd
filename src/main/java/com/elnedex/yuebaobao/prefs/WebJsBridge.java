/*
 * Exposes Android methods to page JavaScript in a WebView and turns each call into native work.
 * Most methods build an EventJsContent stamped with the bridge name, a string type code and parsed
 * payload fields, then post it on the default EventBus so a subscriber elsewhere can act on it.
 * Other methods open screens directly through ActivityNavigator, write MemoryCache or AppPrefs
 * entries, save images, add calendar events or send an IM tip message. JSON payloads are parsed
 * with fastjson. Calls arrive on the WebView's JavaScript bridge thread rather than the UI thread,
 * so the methods that touch UI hop to it through BaseActivity.runOnUiThread.
 */
package com.elnedex.yuebaobao.prefs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.eventbus.EventJsContent;
import com.elnedex.yuebaobao.eventbus.EventNavToTopicDynamic;
import com.elnedex.yuebaobao.eventbus.EventSignState;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.eventbus.EventWebStatusBarTextColorWhite;
import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.service.ImageSaveTask;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CalendarReminderHelper;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespMeInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.util.NetConfig;
import com.elnedex.yuebaobao.net.util.NetworkUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WebJsBridge {
    /**
     * Used to start activities. saveImageByUrl and addCalendarEvent cast it to BaseActivity, so
     * those two methods require the context to be one.
     */
    private final Context context;
    /**
     * Null until setBridgeName is called. It is copied into every EventJsContent, which lets a
     * subscriber tell which bridge posted the event.
     */
    private String bridgeName;

    public WebJsBridge(Context context) {
        this.context = context;
    }

    /**
     * 测试
     */
    @JavascriptInterface
    public void testJs() {
        // Posts only the bridge name and type "28", with no payload.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "28";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 聊天室我的足迹点击跳转事件
     *
     * @param data
     */
    @JavascriptInterface
    public void enterChatRoomFootprint(String data) {
        // Expects a JSON object with roomId, nickName and userId. Any failure is caught and only
        // printed, including the NullPointerException from getString when parseObject returns null
        // for null input. In that case nothing is posted or cached.
        try {
            JSONObject dataJson = JSON.parseObject(data);
            String roomId = dataJson.getString("roomId");
            String nickName = dataJson.getString("nickName");
            String followUserId = dataJson.getString("userId");
            EventJsContent eventJsContent = new EventJsContent();
            eventJsContent.bridgeName = getBridgeName();
            eventJsContent.type = "30";
            eventJsContent.roomId = roomId;
            EventBus.getDefault().post(eventJsContent);

            // These cache entries are written after the event is posted. The two-string overload
            // below writes only the first two keys, so an enterFollowUserId left by an earlier
            // call stays in the cache.
            MemoryCache.put("chatRoomFromPage", "appList");
            MemoryCache.put("chatRoomFromNick", nickName);
            MemoryCache.put("enterFollowUserId", followUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 聊天室我的足迹点击跳转事件
     *
     * @param roomId
     */
    @JavascriptInterface
    public void enterChatRoomFootprint(String roomId, String nickName) {
        // Picked when script passes two arguments, because the bridge matches methods by name and
        // argument count. It posts the same type "30" event but takes the room id directly instead
        // of JSON, and nothing is caught here.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "30";
        eventJsContent.roomId = roomId;
        EventBus.getDefault().post(eventJsContent);

        MemoryCache.put("chatRoomFromPage", "appList");
        MemoryCache.put("chatRoomFromNick", nickName);
    }

    /**
     * 聊天辅助动作
     *
     * @param data
     */
    @JavascriptInterface
    public void assistantAction(String data) {
        // Unlike enterChatRoomFootprint, this has no try/catch. A payload that is not JSON throws
        // out of the method, and a null payload leaves dataJson null so getString throws.
        JSONObject dataJson = JSON.parseObject(data);
        String avatar = dataJson.getString("avatar");
        String nickName = dataJson.getString("nickName");
        String membId = dataJson.getString("id");
        // The JSON field "id" is passed as the member id, followed by the nick name and the
        // avatar.
        ActivityNavigator.openHelperChat(context, membId, nickName, avatar);
    }

    /**
     * 打开月豆充值页面
     */
    @JavascriptInterface
    public void openRechargeDiamond() {
        // The type code ("22" here, "21" in openRecharge) is the only thing separating the two
        // recharge requests; the subscriber chooses the page.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "22";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 打开月币充值页面
     */
    @JavascriptInterface
    public void openRecharge() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "21";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 进入聊天室列表
     */
    @JavascriptInterface
    public void chatroomList() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "20";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 进入聊天室ID
     *
     * @param roomId
     */
    @JavascriptInterface
    public void enterChatroom(String roomId) {
        // The one-argument form leaves source unset. The two-argument overload below fills it in,
        // and both forms post type "19".
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "19";
        eventJsContent.roomId = roomId;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 进入聊天室ID，带来源
     *
     * @param roomId
     * @param source
     */
    @JavascriptInterface
    public void enterChatroom(String roomId, String source) {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "19";
        eventJsContent.roomId = roomId;
        eventJsContent.source = source;
        EventBus.getDefault().post(eventJsContent);
    }


    /**
     * 技能详情服务品类
     *
     * @param data
     */
    @JavascriptInterface
    public void skillDetail(String data) {
        // A key missing from the payload makes fastjson's getString return null, so the event
        // carries null rather than failing.
        JSONObject dataJson = JSON.parseObject(data);
        String userId = dataJson.getString("userId");
        String serviceId = dataJson.getString("serviceId");
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "16";
        eventJsContent.userId = userId;
        eventJsContent.serviceId = serviceId;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 服务品类
     *
     * @param data
     */
    @JavascriptInterface
    public void refServiceList(String data) {
        // The event is created before parsing. A parse failure still throws before the post, so no
        // partial event is ever sent.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        JSONObject dataJson = JSON.parseObject(data);
        String serviceId = dataJson.getString("serviceId");
        String serviceName = dataJson.getString("serviceName");
        eventJsContent.type = "23";
        eventJsContent.serviceId = serviceId;
        eventJsContent.serviceName = serviceName;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 通话
     *
     * @param phoneNumber
     */
    @JavascriptInterface
    public void phoneCall(String phoneNumber) {
        // The raw string from script goes straight to AppUtils.dialPhone with no checks here.
        AppUtils.dialPhone(context, phoneNumber);
    }

    /**
     * 技能分类服务品类
     */
    @JavascriptInterface
    public void serviceList() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "18";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 向用户下单指定服务
     *
     * @param data
     */
    @JavascriptInterface
    public void orderingToUserWithService(String data) {
        // Unlike orderingToUser, which takes a bare user id string, this method reads both
        // serviceId and userId from a JSON object.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        JSONObject dataJson = JSON.parseObject(data);
        String serviceId = dataJson.getString("serviceId");
        eventJsContent.type = "24";
        eventJsContent.serviceId = serviceId;
        String userId = dataJson.getString("userId");
        eventJsContent.userId = userId;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 申请成为某项技能
     *
     * @param data
     */
    @JavascriptInterface
    public void applyRefTypeServicer(String data) {
        // applyState is copied through as a string. Its values are interpreted by the subscriber,
        // not here.
        JSONObject dataJson = JSON.parseObject(data);
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "17";
        eventJsContent.serviceId = dataJson.getString("serviceId");
        eventJsContent.serviceName = dataJson.getString("serviceName");
        eventJsContent.applyState = dataJson.getString("applyState");
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 向用户下单
     *
     * @param data
     */
    @JavascriptInterface
    public void orderingToUser(String data) {
        // The argument is the user id itself, not JSON, and it is stored without checks.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "15";
        eventJsContent.userId = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 失效提示弹窗
     *
     * @param userId
     */
    @JavascriptInterface
    public void invalidDialog(String userId) {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "1";
        eventJsContent.userId = userId;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 关闭页面
     */
    @JavascriptInterface
    public void finishPage() {
        // Closing the page is left to the subscriber; the bridge only posts type "7".
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "7";
        EventBus.getDefault().post(eventJsContent);
    }


    /**
     * 发送设备id，mac
     */
    @JavascriptInterface
    public void sendDeviceInfo() {
        // Built with fastjson's JSONObject, so toString yields JSON text with the keys mac and
        // deviceId. That text travels back in the content field of a type "31" event.
        JSONObject deviceJson = new JSONObject();

        try {
            // Uses the context held by NetConfig, not this bridge's context.
            String macAddress = NetworkUtil.getMacAddress(NetConfig.getContext());
            String deviceId = DeviceIdProvider.getDeviceId();
            deviceJson.put("mac", macAddress);
            deviceJson.put("deviceId", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "31";
        eventJsContent.content = deviceJson.toString();
        EventBus.getDefault().post(eventJsContent);
    }

    @JavascriptInterface
    public void personalCenter(String data) {
        // The script string is forwarded unchanged as the profile identifier.
        ActivityNavigator.openOtherProfile(context, data);
    }


    @JavascriptInterface
    public void footPrint() {
        ActivityNavigator.openTraceOn(context);
    }

    /**
     * 举报用户
     *
     * @param data
     */
    @JavascriptInterface
    public void toReport(String data) {
        JSONObject dataJson = JSON.parseObject(data);
        String userId = dataJson.getString("userId");
        String userName = dataJson.getString("userName");
        // The report screen opens only when both userId and userName are non-empty; otherwise the
        // call does nothing. A payload that is not JSON throws before this check is reached.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
            ActivityNavigator.openReport(userId, userName, context);
        }
    }

    @JavascriptInterface
    public void modifyProfile() {
        ActivityNavigator.openUserDetail(context);
    }

    @JavascriptInterface
    public void sneakUpMe() {
        ActivityNavigator.openTraceOff(context);
    }

    @JavascriptInterface
    public void forgetPassword() {
        ActivityNavigator.openAuthentication(context);
    }

    @JavascriptInterface
    public void navToChat(String data, String nickName) {
        // data is the target user id. An empty or null id skips both the cache write and the
        // navigation. The nick name is handed over through MemoryCache under "nickName" instead of
        // as an argument, which is why the last three arguments are null.
        if (!TextUtils.isEmpty(data)) {
            String userId = data;
            MemoryCache.put("nickName", nickName);
            ActivityNavigator.openChatRoomAfterInfo(context, userId, null, null, null);
        }
    }

    @JavascriptInterface
    public void goSinglePerson(String userId, String nickName, String avatar, String extra) {
        // Unlike navToChat, this passes nickName, avatar and extra straight through, with no empty
        // check and no cache write.
        ActivityNavigator.openChatRoomAfterInfo(context, userId, nickName, avatar, extra);
    }

    @JavascriptInterface
    public void VIPPay(String data) {
        // Only the exact string "1" selects the yearly page. Null, empty or any other value opens
        // the regular member page. The no-argument VIPPay at the end of the class always opens the
        // regular page.
        if(TextUtils.equals("1",data)){
            ActivityNavigator.openMemberPayYearly(context);
        } else {
            ActivityNavigator.openMemberPay(context);
        }
    }

    /**
     * 动态圈
     */
    @JavascriptInterface
    public void dynamicList() {
        ActivityNavigator.openMainTabFirstSub(context);
    }

    /**
     * 主播接单
     */
    @JavascriptInterface
    public void robOrder() {
        // Tab indices in this class run from 0 to 4. Index 1 is also used by openDiscoveryView,
        // and index 0 by ordering and openHomeView.
        ActivityNavigator.openMainWithTab(context, 1);
    }

    @JavascriptInterface
    public void ordering() {
        ActivityNavigator.openMainWithTab(context, 0);
    }

    /**
     * 客服页面
     */
    @JavascriptInterface
    public void onlineService() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "10";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 语音还是视频
     */
    @JavascriptInterface
    public void openMeet() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "11";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 语音
     */
    @JavascriptInterface
    public void openQChat() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "9";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 视频
     */
    @JavascriptInterface
    public void openVideo() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "12";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 某个视频详情
     *
     * @param data
     */
    @JavascriptInterface
    public void videoDetail(String data) {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "13";
        eventJsContent.videoId = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 排行榜
     */
    @JavascriptInterface
    public void topRank() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "14";
        EventBus.getDefault().post(eventJsContent);
    }


    /**
     * 签到状态通知，并刷新账户信息
     */
    @JavascriptInterface
    public void myActionNotify(String type) {
        // Only the value "1" marks the cached account as signed in and posts EventSignState. Every
        // call, whatever its type, then ends with a network refresh of the account.
        if (TextUtils.equals(type, "1")) {
            // Loads the stored account, sets its sign-in flag to "1" and reloads the session from
            // that entity, so the in-memory state matches before EventSignState goes out.
            UserAccountEntity userAccount = UserSession.getInstance().loadFromDb();
            userAccount.setSignInStatus("1");
            UserSession.getInstance().loadFromEntity(userAccount);

            EventSignState eventSignState = new EventSignState();
            EventBus.getDefault().post(eventSignState);
        }
        refreshUserAccount();
    }

    /**
     * 更新Token
     */
    @JavascriptInterface
    public void updateWebToken() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "26";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 打开用户资料
     */
    @JavascriptInterface
    public void userDetail() {
        ActivityNavigator.openUserDetail(context);
    }


    /**
     * 打开钻石充值
     */
    @JavascriptInterface
    public void myDiamond() {
        // Every call passes the fixed arguments "web" and "浏览" and an empty last argument.
        ActivityNavigator.openDiamondRecharge(context, "web", "浏览", "");
    }

    /**
     * 打开积分中心
     */
    @JavascriptInterface
    public void myScore() {
        // myScore and openSign open the same score center with the same argument, 1.
        ActivityNavigator.openScoreCenter(context, 1);
    }

    /**
     * 看视频分享接口
     */
    @JavascriptInterface
    public void shareAction(String... moreParams) {
        // Extra arguments from script are accepted but ignored; only type "4" is posted.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "4";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 设置Banner带标题分享函数
     *
     * @param data
     */
    @JavascriptInterface
    public void bannerShareConfig(String data) {
        // data is stored unparsed in shareContent. The four banner share methods differ only in
        // their type codes: 3, 32, 29 and 33.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "3";
        eventJsContent.shareContent = data;
        EventBus.getDefault().post(eventJsContent);
    }


    /**
     * 设置Banner带标题New Year分享函数
     *
     * @param data
     */
    @JavascriptInterface
    public void bannerShareConfigNewYear(String data) {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "32";
        eventJsContent.shareContent = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 设置不带标题Banner分享函数
     *
     * @param data
     */
    @JavascriptInterface
    public void noneTitleBannerShare(String data) {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "29";
        eventJsContent.shareContent = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 设置不带标题Banner New Year分享函数
     *
     * @param data
     */
    @JavascriptInterface
    public void noneTitleBannerShareNewYear(String data) {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "33";
        eventJsContent.shareContent = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 打开签到
     */
    @JavascriptInterface
    public void openSign() {
        ActivityNavigator.openScoreCenter(context, 1);
    }

    /**
     * 微信分享
     *
     * @param data
     */
    @JavascriptInterface
    public void WeChatShare(String data) {
        // Also carries its payload unparsed in shareContent, under type "34".
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "34";
        eventJsContent.shareContent = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 提交媒体
     *
     * @param data
     */
    @JavascriptInterface
    public void submitMedia(String data) {
        // submitMedia uses type "6". addMedia and selectImage both use "5", and only addMedia
        // attaches content.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "6";
        eventJsContent.shareContent = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 打开图片选择
     *
     * @param data
     */
    @JavascriptInterface
    public void addMedia(String data) {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "5";
        eventJsContent.shareContent = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 打开我的代金券
     */
    @JavascriptInterface
    public void skipMyVoucher(String... moreParams) {
        // Any arguments from script are ignored.
        ActivityNavigator.openVoucherPage(context);
    }

    /**
     * 刷新用户账户信息
     */
    private void refreshUserAccount() {
        // Fetches income data on an I/O thread and delivers the result on the main thread. Both
        // error callbacks are empty, so a failed refresh leaves the cached account unchanged and
        // posts nothing.
        ApiRequests.getMeInCome()
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespMeInCome>() {
                    @Override
                    public void onApiError(int errorCode, String errCode, Object errMsg) {

                    }

                    @Override
                    public void onNetError(String errorMsg) {

                    }

                    @Override
                    public void onSuccess(RespMeInCome respMeInCome) {
                        UserSession userSession = UserSession.getInstance();
                        // The account is reloaded from the database when the result arrives, not
                        // captured earlier. Fields changed in the meantime, such as the sign-in
                        // status set by myActionNotify, are kept, and only the six income fields
                        // below are overwritten.
                        UserAccountEntity userAccount = userSession.loadFromDb();
                        userAccount.setRecharge(respMeInCome.recharge);
                        userAccount.setDiamond(respMeInCome.diamond);
                        userAccount.setScore(respMeInCome.score);

                        userAccount.setVoucherCount(respMeInCome.voucherCount);
                        userAccount.setIsService(respMeInCome.isService);
                        userAccount.setIsVeritified(respMeInCome.isVeritified);
                        userSession.loadFromEntity(userAccount);
                        // EventVoucher is posted only after the session has been updated, so
                        // subscribers read the new values.
                        EventBus.getDefault().post(new EventVoucher());
                    }
                });
    }

    /**
     * 新建聊天室
     */
    @JavascriptInterface
    public void creatChatRoom() {
        ActivityNavigator.openApplyChatRoom(context, null, null);
    }


    /**
     * 开启录音
     *
     * @param data
     */
    @JavascriptInterface
    public void openAudioRecord(String data) {
        // The recording options arrive unparsed in shareContent under type "25".
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "25";
        eventJsContent.shareContent = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 开启录像
     */
    @JavascriptInterface
    public void openVideoRecord() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "27";
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 提现
     */
    @JavascriptInterface
    public void extractIncome() {
        ActivityNavigator.openMineIncome(context);
    }

    /**
     * 打开图片选择
     */
    @JavascriptInterface
    public void selectImage() {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "5";
        EventBus.getDefault().post(eventJsContent);
    }

    @JavascriptInterface
    public void logOutNext() {
        // Only writes the "logout" preference as "1"; nothing in this class clears that flag or
        // performs a logout.
        AppPrefs.putString("logout", "1");
    }

    @JavascriptInterface
    public void personalDress() {
        ActivityNavigator.openAttireDefault(context);
    }

    @JavascriptInterface
    public void copyToBoard(String content) {
        DensityUtils.copyToClipboard(context, content);
    }

    @JavascriptInterface
    public void navToMineBackpack() {
        ActivityNavigator.openMineBackpack(context);
    }

    @JavascriptInterface
    public void navToUnRegister() {
        ActivityNavigator.openUnRegister(context);
    }

    @JavascriptInterface
    public void openNewsView() {
        ActivityNavigator.openMainWithTab(context, 3);
    }

    @JavascriptInterface
    public void openHomeView() {
        ActivityNavigator.openMainWithTab(context, 0);
    }

    @JavascriptInterface
    public void openChatroomView() {
        ActivityNavigator.openMainWithTab(context, 2);
    }

    @JavascriptInterface
    public void openDiscoveryView() {
        ActivityNavigator.openMainWithTab(context, 1);
    }

    @JavascriptInterface
    public void openMyView() {
        ActivityNavigator.openMainWithTab(context, 4);
    }

    @JavascriptInterface
    public void saveImageByUrl(String url) {
        // Saving runs on a new plain thread, so the bridge call returns at once. The callbacks hop
        // to the UI thread for their toasts through a cast to BaseActivity. If the context is not
        // a BaseActivity, that cast throws ClassCastException when a callback fires.
        Thread t = new Thread(new ImageSaveTask(context, url, new ImageSaveTask.ImageSaveCallback() {
            @Override
            public void onSuccess() {
                ((BaseActivity) context).runOnUiThread(() -> ToastUtils.show("保存成功"));
            }

            @Override
            public void onFailure() {
                ((BaseActivity) context).runOnUiThread(() -> ToastUtils.show("保存失败"));
            }
        }));
        t.start();
    }

    @JavascriptInterface
    public void showAppToast(String message) {
        ToastUtils.show(message);
    }

    @JavascriptInterface
    public void navToBindPhone() {
        ActivityNavigator.openBindPhoneDefault(context);
    }

    @JavascriptInterface
    public void getSignCardInfo(float top, float bottom) {
        // Passes the two floats from script into the event's top and bottom fields.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "30";
        eventJsContent.top = top;
        eventJsContent.bottom = bottom;
        EventBus.getDefault().post(eventJsContent);
    }

    @JavascriptInterface
    public void setStatusBarTextColorWhite() {
        // Same as calling the overload with true.
        setStatusBarTextColorWhite(true);
    }

    @JavascriptInterface
    public void setStatusBarTextColorWhite(boolean isWhite) {
        // Posted as its own event class, not EventJsContent, and without the bridge name, so every
        // subscriber to EventWebStatusBarTextColorWhite receives it.
        EventWebStatusBarTextColorWhite messageEvent = new EventWebStatusBarTextColorWhite(isWhite);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    public void navigation(String data) {
        // No type is set, so the event carries only bridgeName and title, and its type field keeps
        // its default value.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.title = data;
        EventBus.getDefault().post(eventJsContent);
    }

    /**
     * 身份认证
     */
    @JavascriptInterface
    public void openIdentifyAuth() {
        ActivityNavigator.openIdAuth(context);
    }

    @JavascriptInterface
    public void sendTipMessage(String fromAccount, String msg) {
        // Skipped when fromAccount is empty. The same account is used both as the P2P session id
        // and as the sender.
        if (!TextUtils.isEmpty(fromAccount)) {
            IMMessage message = MessageBuilder.createTipMessage(fromAccount, SessionTypeEnum.P2P);
            message.setContent(msg);
            // Status is set to success before sending. The config turns off enableHistory and
            // enableUnreadCount, so the tip does not add to the unread count.
            message.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableHistory = false;
            config.enableUnreadCount = false;
            message.setConfig(config);
            // An empty local extension map is attached before the send.
            message.setLocalExtension(new HashMap<String, Object>());
            message.setFromAccount(fromAccount);
            // The second argument is false, so this is a first send, not a resend.
            NIMClient.getService(MsgService.class).sendMessage(message, false /*resend*/);
        }
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
        // Returns synchronously to script, which receives the value from DensityUtils as a number.
        return DensityUtils.getStatusBarHeight(context);
    }

    @JavascriptInterface
    public void openOuterBrowser(String url) {
        // Builds an ACTION_VIEW intent for the given URL and starts it from the held context. No
        // FLAG_ACTIVITY_NEW_TASK is added, so starting it needs an Activity context.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void pubRobOder() {
        // Posts type "8" with no payload.
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "8";
        EventBus.getDefault().post(eventJsContent);
    }


    @JavascriptInterface
    public void pubVideo(String... moreParams) {
        EventJsContent eventJsContent = new EventJsContent();
        eventJsContent.bridgeName = getBridgeName();
        eventJsContent.type = "1";
        EventBus.getDefault().post(eventJsContent);
    }

    @JavascriptInterface
    public void pubDynamic(String... moreParams) {
        // Ignores its arguments and switches to the first main tab.
        ActivityNavigator.openMainTabFirst(context);
    }

    @JavascriptInterface
    public void openWebPage(String data) {
        // url is null when the key is missing. getBooleanValue treats a missing fullpage as false,
        // so only an explicit true opens the fullscreen web view. Both variants pass an empty
        // title.
        JSONObject dataJson = JSON.parseObject(data);
        String url;
        url = dataJson.getString("url");
        boolean fullpage = dataJson.getBooleanValue("fullpage");
        if (fullpage) {
            ActivityNavigator.openHtmlWebView(context, url, "");
        } else {
            ActivityNavigator.openHtmlWebViewNoFullscreen(context, url, "");
        }
    }

    @JavascriptInterface
    public void addCalendarEvent(String title,String description, long startTime, long endTime,int advanceTime) {
        ((BaseActivity) context).runOnUiThread(()->{
            // The calendar helper is called on the UI thread, which again requires the context to
            // be a BaseActivity. Times and advanceTime are passed through as given, and only
            // failure is reported, as a toast.
            CalendarReminderHelper.addEventWithReminder(context, title, description, startTime, endTime, advanceTime, new CalendarReminderHelper.CalendarCallback() {
                @Override
                public void onFailed() {
                    ToastUtils.show("获取日历权限失败，请开启后重试");
                }
            });
        });
    }

    @JavascriptInterface
    public void requestChatRoomList() {
        ActivityNavigator.openRequestChatRoom(context);
    }

    @JavascriptInterface
    public void enterTopicDynamic(String data) {
        // parseObject returns null for null input, and that case is checked. The other fields are
        // always read, but nothing is posted when id is empty or missing.
        RespNewDynamicList.TopIcInfoBean topIcInfoBean = new RespNewDynamicList.TopIcInfoBean();
        JSONObject dataJson = JSON.parseObject(data);
        if(dataJson != null) {
            topIcInfoBean.id = dataJson.getString("id");
            topIcInfoBean.type = dataJson.getString("type");
            topIcInfoBean.name = dataJson.getString("name");
            topIcInfoBean.dynamicType = dataJson.getString("dynamicType");
            if (!TextUtils.isEmpty(topIcInfoBean.id)) {
                EventBus.getDefault().post(new EventNavToTopicDynamic(topIcInfoBean));
            }
        }
    }

    @JavascriptInterface
    public void showInviteIntroduce(String content) {
    }

    @JavascriptInterface
    public void showExchangeLifeCard() {
    }

    public String getBridgeName() {
        // Returns null until setBridgeName has run, and every event posted before then carries
        // null.
        return bridgeName;
    }

    public void setBridgeName(String bridgeName) {
        // Changing the name affects only the events posted after this call.
        this.bridgeName = bridgeName;
    }

    /**
     * 打开会员开通
     */
    @JavascriptInterface
    public void VIPPay() {
        // Picked when script calls VIPPay with no argument; it always opens the regular member
        // page.
        ActivityNavigator.openMemberPay(context);
    }

}
