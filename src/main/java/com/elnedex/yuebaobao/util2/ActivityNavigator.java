/*
 * Static helpers that build an Intent for each app screen, put in the extras that screen reads,
 * and start it, mostly through startActivityWithFrom or startActivityClass. Those two routes share
 * a one-shot "from" tag. setPendingFrom stores a flag and a number, and the next launch through
 * them copies the number into the "from" extra and clears the flag, so the tag must be set right
 * before the launch it should mark. Methods that call context.startActivity directly skip the tag
 * and leave it pending for a later launch. The chat room entry methods check the existing room and
 * call state, open the room through ChatRoomOpenPresenter, and store the room response in
 * MemoryCache before starting RoomActivity.
 */
package com.elnedex.yuebaobao.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import cn.ciciyy.cc.R;

import com.google.gson.Gson;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.UserInfoField;
import com.elnedex.yuebaobao.eventbus.EventChatNeedGetMemberInfo;
import com.elnedex.yuebaobao.eventbus.EventChatRoomThumb;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.forward.SessionLauncher;
import com.elnedex.yuebaobao.friendroom.ShareInfo;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.FileUtils;
import com.elnedex.yuebaobao.util.GuestLoginHelper;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.floatwindow.FloatWindowHelper;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomConfig;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomList;
import com.elnedex.yuebaobao.net.bean.resp.RespLogin;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.net.bean.resp.RespWithdrawHistory;
import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.ApplyChatRoomActivityV2;
import com.elnedex.yuebaobao.nim.chatroom.activity.ApplySimpleChatRoomActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.ChatRoomInComeActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.DiamondRedpacketActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.GiftListActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.SelectBGMActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.SongListSetupActivity;
import com.elnedex.yuebaobao.nim.chatroom.activity.SongsLocalActivity;
import com.elnedex.yuebaobao.presenter.ChatRoomOpenPresenter;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.ui.RoomActivity;
import com.elnedex.yuebaobao.room.ui.RoomMasterCreatePKActivity;
import com.elnedex.yuebaobao.ui.activity.AccountLoginActivity;
import com.elnedex.yuebaobao.ui.activity.AccountSecurityActivity;
import com.elnedex.yuebaobao.ui.activity.ChatRoomRealRankActivity;
import com.elnedex.yuebaobao.ui.activity.LoginVerificationCodeAcitivty;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.activity.MineBackpackActivityV3;
import com.elnedex.yuebaobao.ui.activity.OtherLoginActivity;
import com.elnedex.yuebaobao.ui.activity.PhoneLoginActivity;
import com.elnedex.yuebaobao.ui.activity.ReportActivity;
import com.elnedex.yuebaobao.ui.activity.ReportActivityV2;
import com.elnedex.yuebaobao.ui.activity.RequestChatRoomActivity;
import com.elnedex.yuebaobao.ui.activity.UnRegisterActivity;
import com.elnedex.yuebaobao.ui.activity.attestation.BindPhoneActivity;
import com.elnedex.yuebaobao.ui.activity.attestation.LoginBindPhoneActivity;
import com.elnedex.yuebaobao.ui.activity.attestation.LoginSetInfoActivity;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.activity.chat.ChatRoomBackgroundSettingActivity;
import com.elnedex.yuebaobao.ui.activity.discover.ScoreCenterActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.ChooseTopicActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.DynamicDetailActivityV2;
import com.elnedex.yuebaobao.ui.activity.dynamic.DynamicDetailFlowerHeartActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.DynamicMsgActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.DynamicReportActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.DynamicTopicListActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.MyDynamicListActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.SendDynamicActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.SendDynamicActivityV2;
import com.elnedex.yuebaobao.ui.activity.dynamic.TopicDynamicActivity;
import com.elnedex.yuebaobao.ui.activity.dynamic.TransmitDynamicActivity;
import com.elnedex.yuebaobao.ui.activity.gift.GiftWallActivity;
import com.elnedex.yuebaobao.ui.activity.gift.MountWallActivity;
import com.elnedex.yuebaobao.ui.activity.gift.MyMountWallActivity;
import com.elnedex.yuebaobao.ui.activity.gift.ScreenShotResultActivity;
import com.elnedex.yuebaobao.ui.activity.home.ChatRoomTypeListActivity;
import com.elnedex.yuebaobao.ui.activity.home.HomeSearchActivityV2;
import com.elnedex.yuebaobao.ui.activity.home.OtherProfileActivityV2;
import com.elnedex.yuebaobao.ui.activity.image.ImageListShowActivity;
import com.elnedex.yuebaobao.ui.activity.image.ImageShowActivity;
import com.elnedex.yuebaobao.ui.activity.image.VideoDisplayActivity;
import com.elnedex.yuebaobao.ui.activity.member.AttireActivity;
import com.elnedex.yuebaobao.ui.activity.member.MemberPayActivity;
import com.elnedex.yuebaobao.ui.activity.member.MineAttireActivity;
import com.elnedex.yuebaobao.ui.activity.msg.HelperChatActivity;
import com.elnedex.yuebaobao.ui.activity.msg.LocalMsgActivity;
import com.elnedex.yuebaobao.ui.activity.msg.MyContactListActivity;
import com.elnedex.yuebaobao.ui.activity.msg.OfficialNoticeActivity;
import com.elnedex.yuebaobao.ui.activity.msg.OnlineUserRecommendActivity;
import com.elnedex.yuebaobao.ui.activity.msg.SystemNoticeActivity;
import com.elnedex.yuebaobao.ui.activity.pay.AuthenticationActivity;
import com.elnedex.yuebaobao.ui.activity.pay.InputPayPwdActivity;
import com.elnedex.yuebaobao.ui.activity.pay.InputPayPwdAgainActivity;
import com.elnedex.yuebaobao.ui.activity.pay.UpdatePayPwdActivity;
import com.elnedex.yuebaobao.ui.activity.setting.ChildModelActivity;
import com.elnedex.yuebaobao.ui.activity.setting.ChildModelDetailActivity;
import com.elnedex.yuebaobao.ui.activity.setting.ChildModelSettingActivity;
import com.elnedex.yuebaobao.ui.activity.setting.ModificationIDPassWordActivity;
import com.elnedex.yuebaobao.ui.activity.setting.ModificationPassWordActivity;
import com.elnedex.yuebaobao.ui.activity.setting.MsgSettingActivity;
import com.elnedex.yuebaobao.ui.activity.setting.SettingActivity;
import com.elnedex.yuebaobao.ui.activity.user.BlackListActivity;
import com.elnedex.yuebaobao.ui.activity.user.FeedBackActivity;
import com.elnedex.yuebaobao.ui.activity.user.ForgetPasswordActivity;
import com.elnedex.yuebaobao.ui.activity.user.GuestServeListActivity;
import com.elnedex.yuebaobao.ui.activity.user.HeartListActivity;
import com.elnedex.yuebaobao.ui.activity.user.IDAuthActivity;
import com.elnedex.yuebaobao.ui.activity.user.IntegralListActivity;
import com.elnedex.yuebaobao.ui.activity.user.LoginFirstActivity;
import com.elnedex.yuebaobao.ui.activity.user.MeRechargeListActivity;
import com.elnedex.yuebaobao.ui.activity.user.MineCharmHistoryActivity;
import com.elnedex.yuebaobao.ui.activity.user.MineHotListActivity;
import com.elnedex.yuebaobao.ui.activity.user.MineIncomeActivity2;
import com.elnedex.yuebaobao.ui.activity.user.MineIncomeDiamonHistoryActivity;
import com.elnedex.yuebaobao.ui.activity.user.MineRedEnvelopeActivity;
import com.elnedex.yuebaobao.ui.activity.user.ModifyBirthdayActivity;
import com.elnedex.yuebaobao.ui.activity.user.ModifyInputActivity;
import com.elnedex.yuebaobao.ui.activity.user.ModifyProfileActivity;
import com.elnedex.yuebaobao.ui.activity.user.ModifyStatureWeightActivity;
import com.elnedex.yuebaobao.ui.activity.user.MyWalletActivity;
import com.elnedex.yuebaobao.ui.activity.user.OtherFanceOrAttentionActivity;
import com.elnedex.yuebaobao.ui.activity.user.OtherHotListActivity;
import com.elnedex.yuebaobao.ui.activity.user.SelectDatingPurposeActivity;
import com.elnedex.yuebaobao.ui.activity.user.SelectFriendsActivity;
import com.elnedex.yuebaobao.ui.activity.user.SelectInterestActivity;
import com.elnedex.yuebaobao.ui.activity.user.SelectProfessionActivity;
import com.elnedex.yuebaobao.ui.activity.user.TraceActivity;
import com.elnedex.yuebaobao.ui.activity.user.UserDetailActivity;
import com.elnedex.yuebaobao.ui.activity.user.UserLevelAndEmblemActivity;
import com.elnedex.yuebaobao.ui.activity.user.WithDrawDetailActivity;
import com.elnedex.yuebaobao.ui.activity.user.WithdrawActivity;
import com.elnedex.yuebaobao.ui.activity.user.WithdrawAgreementActivity;
import com.elnedex.yuebaobao.ui.activity.user.WithdrawRecordActivity;
import com.elnedex.yuebaobao.ui.activity.user.WithdrawSettingActivity;
import com.elnedex.yuebaobao.ui.activity.web.HtmlWebViewX5Activity;
import com.elnedex.yuebaobao.ui.activity.web.WeChatPayWebActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPwdDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity跳转工具类
 */
public class ActivityNavigator {

    /**
     * Set by setPendingFrom and cleared by the first launch that reads it. While true,
     * pendingFromValue is copied into that launch's "from" extra. Because it is static, it
     * outlives screens and is shared by every caller.
     */
    private static boolean pendingFromFlag;
    /**
     * The number sent as the "from" extra. It keeps its last value after the flag is cleared and
     * is read only while pendingFromFlag is true; openHelperChat resets it to 0.
     */
    private static int pendingFromValue;

    /**
     * Goes through startActivityWithFrom, so a from tag set just before this call is attached to
     * the pay password input screen.
     */
    public static void openInputPayPwd(Context context) {
        Intent intent = new Intent(context, InputPayPwdActivity.class);
        startActivityWithFrom(context, intent);
    }

    /**
     * Page 0. openIntegralList starts the screen directly, so a pending from tag is not consumed
     * here.
     */
    public static void openIntegralListFirstPage(Context context) {
        openIntegralList(context, 0);
    }

    /**
     * Like every startActivityClass caller, this passes only the target class, so the intent's one
     * possible extra is a pending "from" tag.
     */
    public static void openChildModel(Context context) {
        startActivityClass(context, ChildModelActivity.class);
    }

    /**
     * Any exception from getInstance or dispose is reported to Bugly with postCatchedException and
     * swallowed, so callers go on even if the float window could not be torn down.
     */
    public static void disposeHelper(Context context) {
        try {
            FloatWindowHelper.getInstance(context).dispose();
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    public static void openLoginFirst(Context context) {
        Intent loginFirstIntent = new Intent(context, LoginFirstActivity.class);
        // An Application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK, while an Activity context launches into its current task.
        // addFlags keeps any flags already set on the intent.
        if (context instanceof Application) {
            loginFirstIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityWithFrom(context, loginFirstIntent);
    }

    /**
     * isTrace false selects the mode opposite to openTraceOn. openLookMe delegates here.
     */
    public static void openTraceOff(Context context) {
        Intent traceIntent = new Intent(context, TraceActivity.class);
        traceIntent.putExtra("isTrace", false);
        startActivityWithFrom(context, traceIntent);
    }

    /** 谁看过我: the visitor list. */
    public static void openLookMe(Context context) {
        openTraceOff(context);
    }

    public static void openMainHome(Context context) {
        if (AppUtils.isContextAlive(context)) {
            return;
        }
        Intent intent = new Intent(context, MainActivity.class);
        // Copies and clears the pending tag inline, the same way startActivityWithFrom does.
        if (pendingFromFlag) {
            intent.putExtra("from", pendingFromValue);
            pendingFromFlag = false;
        }
        context.startActivity(intent);

        startActivityClass(context, MainActivity.class);
    }

    public static void openMemberPay(Context context) {
        startActivityClass(context, MemberPayActivity.class);
    }

    public static void openMemberPayYearly(Context context) {
        // selectYear true is the only difference from openMemberPay. This method starts the screen
        // directly, so no pending from tag is attached.
        Intent memberPayIntent = new Intent(context, MemberPayActivity.class);
        memberPayIntent.putExtra("selectYear", true);
        context.startActivity(memberPayIntent);
    }

    public static void openMineAttire(Context context) {
        startActivityClass(context, MineAttireActivity.class);
    }

    public static void openMineBackpack(Context context) {
        Intent backpackIntent = new Intent(context, MineBackpackActivityV3.class);
        startActivityWithFrom(context, backpackIntent);
    }

    public static void openMineIncome(Context context) {
        startActivityClass(context, MineIncomeActivity2.class);
    }

    public static void openMyLevelWeb(Context context) {
        // Fills two placeholders in the level page template: ${userId} with the session's user id
        // and ${appVersion} with the fixed text "1.0.0". For user 42, a template ending
        // "u=${userId}&v=${appVersion}" becomes "u=42&v=1.0.0". String.replace replaces every
        // occurrence and leaves the URL unchanged when a placeholder is absent.
        String url = AgreementUrls.getMyLevelUrl().replace("${userId}", UserSession.getInstance().getUserId()).replace("${appVersion}", "1.0.0");
        openHtmlWebView(context, url, "我的等级");
    }

    public static void openMineIncomeDiamondHistory(Context context) {
        startActivityClass(context, MineIncomeDiamonHistoryActivity.class);
    }

    public static void openModificationIdPassword(Context context) {
        Intent modificationIdPasswordIntent = new Intent(context, ModificationIDPassWordActivity.class);
        startActivityWithFrom(context, modificationIdPasswordIntent);
    }

    public static void openModificationPassword(Context context) {
        Intent modificationPasswordIntent = new Intent(context, ModificationPassWordActivity.class);
        startActivityWithFrom(context, modificationPasswordIntent);
    }

    public static void openMsgSetting(Context context) {
        startActivityClass(context, MsgSettingActivity.class);
    }

    public static void openMyWallet(Context context) {
        startActivityClass(context, MyWalletActivity.class);
    }

    public static void openMyContactList(Context context) {
        startActivityClass(context, MyContactListActivity.class);
    }

    public static void openWebUrlWithType(Context context) {
        // "&type=3" is appended as plain text, so the result is a well-formed query only when the
        // user page template already has a "?" part. The page opens with an empty title.
        String url = AgreementUrls.getUserPageUrl().replace("${userId}", UserSession.getInstance().getUserId()) + "&type=3";
        openHtmlWebView(context, url, "");
    }

    public static void openOfficialNotice(Context context) {
        Intent officialNoticeIntent = new Intent(context, OfficialNoticeActivity.class);
        startActivityWithFrom(context, officialNoticeIntent);
    }

    public static void openOnlineUserRecommend(Context context) {
        startActivityClass(context, OnlineUserRecommendActivity.class);
    }

    public static void openPhoneLogin(Context context) {
        Intent activityIntent = new Intent(context, PhoneLoginActivity.class);
        // setFlags replaces any flags already on the intent, unlike the addFlags call in
        // openLoginFirst. The intent here is fresh, so both give the same result.
        if (context instanceof Application) {
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityWithFrom(context, activityIntent);
    }

    public static void openMainTabFirst(Context context) {
        // Main tab 1 with sub tab 1, the same arguments openMainTabFirstSub passes.
        openMainTabAndSub(context, 1, 1);
    }

    public static void openChatRoomRank(Context context) {
        Intent chatRoomIntent = new Intent(context, ChatRoomRealRankActivity.class);
        startActivityWithFrom(context, chatRoomIntent);
    }

    public static void openMeRechargeList(Context context) {
        Intent meRechargeIntent = new Intent(context, MeRechargeListActivity.class);
        startActivityWithFrom(context, meRechargeIntent);
    }

    /**
     * Arms the one-shot from tag. Calling it twice before a launch keeps only the second value.
     * Calling it with flag false cancels a pending tag without launching anything.
     */
    public static void setPendingFrom(boolean flag, int value) {
        pendingFromFlag = flag;
        pendingFromValue = value;
    }

    public static void openRequestChatRoom(Context context) {
        Intent requestChatRoomIntent = new Intent(context, RequestChatRoomActivity.class);
        startActivityWithFrom(context, requestChatRoomIntent);
    }

    /**
     * Attaches and clears the pending tag here and then passes a null bundle, so the check in
     * startActivityWithFromBundle, which needs a non-null bundle, does nothing. Most openers in
     * this class end up here, and the screen starts with no launch options.
     */
    public static void startActivityWithFrom(Context context, Intent intent) {
        if (pendingFromFlag) {
            intent.putExtra("from", pendingFromValue);
            pendingFromFlag = false;
        }
        startActivityWithFromBundle(context, intent, null);
    }

    public static void openSettings(Context context) {
        startActivityClass(context, SettingActivity.class);
    }

    public static void openMineHotList(Context context, int index) {
        Intent mineHotListIntent = new Intent(context, MineHotListActivity.class);
        // The "index" extra is an int here, while openOtherHotList puts a String under the same
        // key name.
        mineHotListIntent.putExtra("index", index);
        startActivityWithFrom(context, mineHotListIntent);
    }

    public static void openSongsLocalDefault(Context context) {
        // Sends -1 as the "count" extra.
        openSongsLocal(context, -1);
    }

    /**
     * Full-screen variant that sets HTML_FULL_SCREEN to true. openHtmlWebViewNoFullscreen leaves
     * that extra out and adds the new-task flag for Application contexts. openHtmlWebViewMember
     * also sets HTML_MEMBER, and openHtmlWebViewWithMethod adds HTML_METHOD.
     */
    public static void openHtmlWebView(Context context, String htmlUrl, String htmlTitle) {
        Intent htmlIntent = new Intent(context, HtmlWebViewX5Activity.class);
        htmlIntent.putExtra("HTML_URL", htmlUrl);
        htmlIntent.putExtra("HTML_TITLE", htmlTitle);
        htmlIntent.putExtra("HTML_FULL_SCREEN", true);
        startActivityWithFrom(context, htmlIntent);
    }

    public static void openSystemNotice(Context context) {
        Intent systemIntent = new Intent(context, SystemNoticeActivity.class);
        startActivityWithFrom(context, systemIntent);
    }

    /**
     * Sets only switch_tab. openMainTabAndSub also sets switch_tab_sub.
     */
    public static void openMainWithTab(Context context, int tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("switch_tab", tabIndex);
        startActivityWithFrom(context, intent);
    }

    public static void openTraceOn(Context context) {
        Intent traceIntent = new Intent(context, TraceActivity.class);
        traceIntent.putExtra("isTrace", true);
        startActivityWithFrom(context, traceIntent);
    }

    public static void openMainSubTab(Context context, int subTabIndex) {
        // Main tab 0 with the given sub tab.
        openMainTabAndSub(context, 0, subTabIndex);
    }

    public static void openUnRegister(Context context) {
        Intent unregisterIntent = new Intent(context, UnRegisterActivity.class);
        startActivityWithFrom(context, unregisterIntent);
    }

    public static void openBindPhoneDefault(Context context) {
        // With a null phone, openBindPhone leaves out the oldPhone extra.
        openBindPhone(context, null);
    }

    public static void openUpdatePayPwd(Context context) {
        Intent payPwdIntent = new Intent(context, UpdatePayPwdActivity.class);
        startActivityWithFrom(context, payPwdIntent);
    }

    public static void openBlackList(Context context) {
        Intent blackListIntent = new Intent(context, BlackListActivity.class);
        startActivityWithFrom(context, blackListIntent);
    }

    public static void openFriendShare(Context context) {
        String friendShareUrl = AgreementUrls.getFriendShareUrl();
        // Uses the non-full-screen web view with an empty title. That variant adds
        // FLAG_ACTIVITY_NEW_TASK, so an Application context also works.
        openHtmlWebViewNoFullscreen(context, friendShareUrl, "");
    }

    /**
     * Parses tabIndex and opens main tab 1 at that sub tab, so "3" opens tab 1, sub 3.
     * Integer.parseInt throws on null, empty or non-numeric text such as "3a", and the empty catch
     * turns that into a silent no-op that opens nothing.
     */
    public static void openMainTabFromString(Context context, String tabIndex) {
        try {
            int tab = Integer.parseInt(tabIndex);
            openMainTabAndSub(context, 1, tab);
        } catch (Exception e) {
        }
    }

    public static void openUserDetail(Context context) {
        Intent userDetailIntent = new Intent(context, UserDetailActivity.class);
        startActivityWithFrom(context, userDetailIntent);
    }

    public static void openMineCharmHistoryFirst(Context context) {
        // pageType 0. openMineCharmHistorySecond passes 1.
        openMineCharmHistory(context, 0);
    }

    public static void openLoginVerificationCode(Context context, String phone) {
        Intent loginVerificationIntent = new Intent(context, LoginVerificationCodeAcitivty.class);
        // The phone number goes under the key held in StorageKeys.phone, so the target must read
        // it with the same constant.
        loginVerificationIntent.putExtra(StorageKeys.phone, phone);
        startActivityWithFrom(context, loginVerificationIntent);
    }

    public static void openOtherLogin(Context context, String loginType, String thirdLoginCategory) {
        // Builds a fade-in/fade-out options bundle. Because the bundle is non-null,
        // startActivityWithFromBundle attaches any pending from tag.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
        Intent activityIntent = new Intent(context, OtherLoginActivity.class);
        activityIntent.putExtra(StorageKeys.loginType, loginType);
        activityIntent.putExtra("THIRD_LOGIN_CATEGORY", thirdLoginCategory);
        if (context instanceof Application) {
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityWithFromBundle(context, activityIntent, compat.toBundle());
    }

    public static void openSelectFriendsForResult(Context context, int requestCode) {
        // The context must be an Activity, or the cast throws ClassCastException. The result comes
        // back to that Activity's onActivityResult with the given requestCode.
        startActivityForResultClass((Activity) context, SelectFriendsActivity.class, requestCode);
    }

    public static void openVoucherPage(Context context) {
        // Opens the wallet with type "voucher" and every behavior field null.
        openMyWalletWithBehavior(context, "voucher", null, null, null, null);
    }

    public static void openChatRoomTypeList(Context context) {
        Intent chatRoomTypeIntent = new Intent(context, ChatRoomTypeListActivity.class);
        // The new screen slides in from the top while the old one fades out. The non-null options
        // bundle lets startActivityWithFromBundle attach a pending from tag.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_from_top, android.R.anim.fade_out);
        startActivityWithFromBundle(context, chatRoomTypeIntent, compat.toBundle());
    }

    public static void openMainChatRoomType(Context context, String chatRoomType) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        // CHAT_ROOM_TYPE is put as a String here, while openGiftList, openDiamondRedpacket and
        // others put an int under the same key.
        mainIntent.putExtra("CHAT_ROOM_TYPE", chatRoomType);
        startActivityWithFrom(context, mainIntent);
    }

    public static void openModifyStatureWeight(Context context, String stature, String weight) {
        Intent statureWeightIntent = new Intent(context, ModifyStatureWeightActivity.class);
        statureWeightIntent.putExtra("stature", stature);
        statureWeightIntent.putExtra("weight", weight);
        startActivityWithFrom(context, statureWeightIntent);
    }

    public static void openSelectFriendsFromFragment(Context context, int requestCode) {
        // Targets the SelectFriendsActivity in the ui.fragment.user package, not the imported one
        // from ui.activity.user that openSelectFriendsForResult uses. The context must also be an
        // Activity for the cast.
        Intent intent = new Intent(context, com.elnedex.yuebaobao.ui.fragment.user.SelectFriendsActivity.class);
        startActivityForResult((Activity) context, intent, requestCode);
    }

    public static void openWithdrawAgreement(Context context) {
        Intent withdrawAgreementIntent = new Intent(context, WithdrawAgreementActivity.class);
        startActivityWithFrom(context, withdrawAgreementIntent);
    }

    public static void openChildModelDetail(Context context) {
        Intent childModelDetailIntent = new Intent(context, ChildModelDetailActivity.class);
        // Starts the screen directly, so a pending from tag stays pending.
        context.startActivity(childModelDetailIntent);
    }

    public static void openRoomMasterCreatePK(Context context, String roomId) {
        Intent masterIntent = new Intent(context, RoomMasterCreatePKActivity.class);
        // roomId goes into a separate Bundle that putExtras merges into the intent's extras, so it
        // arrives like any other extra.
        Bundle masterBundle = new Bundle();
        masterBundle.putString("roomId", roomId);
        masterIntent.putExtras(masterBundle);
        startActivityWithFrom(context, masterIntent);
    }

    public static void openSongsLocal(Context context, int tag) {
        Intent songsLocalIntent = new Intent(context, SongsLocalActivity.class);
        // The tag value is stored under the key "count".
        songsLocalIntent.putExtra("count", tag);
        context.startActivity(songsLocalIntent);
    }

    public static void openWithdrawRecord(Context context) {
        Intent withdrawRecordIntent = new Intent(context, WithdrawRecordActivity.class);
        startActivityWithFrom(context, withdrawRecordIntent);
    }

    public static void openChooseTopic(Context context) {
        // Request code 2 comes back to the calling Activity's onActivityResult. The context must
        // be an Activity.
        startActivityForResultClass((Activity) context, ChooseTopicActivity.class, 2);
    }

    public static void openOtherProfile(Context context, String userId) {
        Intent otherProfileIntent = new Intent(context, OtherProfileActivityV2.class);
        otherProfileIntent.putExtra("userId", userId);
        // Adds FLAG_ACTIVITY_NEW_TASK for every context, not only Application ones, so the profile
        // opens from any kind of context.
        otherProfileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityWithFrom(context, otherProfileIntent);
    }

    public static void openWithdrawSettingDefault(Context context) {
        // Passes an empty fromPage.
        openWithdrawSetting(context, "");
    }

    public static void openMineHotListTop(Context context) {
        openMineHotList(context, 0);
    }

    public static void openSendDynamicV2(Context context, String fromPage) {
        Intent sendDynamicIntent = new Intent(context, SendDynamicActivityV2.class);
        sendDynamicIntent.putExtra("fromPage", fromPage);
        startActivityWithFrom(context, sendDynamicIntent);
    }

    public static void openMyDynamicList(Context context) {
        startActivityClass(context, MyDynamicListActivity.class);
    }

    public static void openSelectInterest(Context context, String interest) {
        Intent selectInterestIntent = new Intent(context, SelectInterestActivity.class);
        selectInterestIntent.putExtra("interest", interest);
        startActivityWithFrom(context, selectInterestIntent);
    }

    public static void openMainTabFirstSub(Context context) {
        openMainTabAndSub(context, 1, 1);
    }

    public static void openSelectProfession(Context context, String profession) {
        Intent selectProfessionIntent = new Intent(context, SelectProfessionActivity.class);
        selectProfessionIntent.putExtra("profession", profession);
        startActivityWithFrom(context, selectProfessionIntent);
    }

    public static void openDynamicMsg(Context context) {
        Intent dynamicMsgIntent = new Intent(context, DynamicMsgActivity.class);
        context.startActivity(dynamicMsgIntent);
    }

    public static void openVideoDisplay(Context context, String videoUri) {
        Intent videoDisplayIntent = new Intent(context, VideoDisplayActivity.class);
        videoDisplayIntent.putExtra("videoUri", videoUri);
        startActivityWithFrom(context, videoDisplayIntent);
    }

    public static void openDynamicTopicList(Context context) {
        startActivityClass(context, DynamicTopicListActivity.class);
    }

    public static void openWeChatPay(Context context, String payUrl) {
        Intent wechatIntent = new Intent(context, WeChatPayWebActivity.class);
        wechatIntent.putExtra("payUrl", payUrl);
        startActivityWithFrom(context, wechatIntent);
    }

    public static void openUserLevelAndEmblem(Context context) {
        startActivityClass(context, UserLevelAndEmblemActivity.class);
    }

    public static void openWithdrawWithAccount(Context context, String account) {
        Intent withdrawIntent = new Intent(context, WithdrawActivity.class);
        withdrawIntent.putExtra("alipayAccount", account);
        startActivityWithFrom(context, withdrawIntent);
    }

    public static void openFeedBack(Context context) {
        Intent feedBackIntent = new Intent(context, FeedBackActivity.class);
        startActivityWithFrom(context, feedBackIntent);
    }

    public static void openWithdrawSetting(Context context, String fromPage) {
        Intent settingIntent = new Intent(context, WithdrawSettingActivity.class);
        settingIntent.putExtra("fromPage", fromPage);
        startActivityWithFrom(context, settingIntent);
    }

    public static void openForgetPassword(Context context) {
        startActivityClass(context, ForgetPasswordActivity.class);
    }

    public static void openGuestServeList(Context context) {
        startActivityClass(context, GuestServeListActivity.class);
    }

    /**
     * startActivityClassBundle receives a non-null fade bundle, so a pending from tag is attached.
     */
    public static void openHomeSearch(Context context) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);
        startActivityClassBundle(context, HomeSearchActivityV2.class, compat.toBundle());
    }

    public static void openIdAuth(Context context) {
        startActivityClass(context, IDAuthActivity.class);
    }

    public static void openForgetPasswordWithId(Context context, String id) {
        Intent forgetIntent = new Intent(context, ForgetPasswordActivity.class);
        forgetIntent.putExtra("id", id);
        // Starts the screen directly with the "id" extra. No from tag is consumed.
        context.startActivity(forgetIntent);
    }

    public static void openMineRedEnvelope(Context context, int position) {
        Intent redEnvelopeIntent = new Intent(context, MineRedEnvelopeActivity.class);
        redEnvelopeIntent.putExtra("position", position);
        startActivityWithFrom(context, redEnvelopeIntent);
    }

    public static void openSendDynamicByType(Context context, int type) {
        // Opens with an empty topic id and topic title.
        openSendDynamic(context, type, "", "");
    }

    public static void openScoreCenter(Context context, int tag) {
        Intent scoreCenterIntent = new Intent(context, ScoreCenterActivity.class);
        startActivityWithFrom(context, scoreCenterIntent);
    }

    public static void openMineCharmHistorySecond(Context context) {
        openMineCharmHistory(context, 1);
    }

    /**
     * Does the same consume-then-launch as startActivityWithFrom, for screens that need no extras.
     * The intent carries a "from" extra only when a tag was pending.
     */
    public static void startActivityClass(Context context, Class targetClass) {
        Intent intent = new Intent(context, targetClass);
        if (pendingFromFlag) {
            intent.putExtra("from", pendingFromValue);
            pendingFromFlag = false;
        }
        startActivityWithFromBundle(context, intent, null);
    }

    public static void openMyMountWall(Context context, String userId, String userNickName) {
        // The putExtra calls are chained because each returns the same Intent. The screen starts
        // directly, so no from tag is attached.
        Intent intent = new Intent(context, MyMountWallActivity.class).putExtra("userId", userId).putExtra("userNickName", userNickName);
        context.startActivity(intent);
    }

    /**
     * Omits HTML_FULL_SCREEN and adds FLAG_ACTIVITY_NEW_TASK only for Application contexts.
     */
    public static void openHtmlWebViewNoFullscreen(Context context, String htmlUrl, String htmlTitle) {
        Intent htmlIntent = new Intent(context, HtmlWebViewX5Activity.class);
        htmlIntent.putExtra("HTML_URL", htmlUrl);
        htmlIntent.putExtra("HTML_TITLE", htmlTitle);
        if (context instanceof Application) {
            htmlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityWithFrom(context, htmlIntent);
    }

    public static void openHtmlWebViewMember(Context context, String htmlUrl, String htmlTitle) {
        Intent htmlIntent = new Intent(context, HtmlWebViewX5Activity.class);
        htmlIntent.putExtra("HTML_URL", htmlUrl);
        htmlIntent.putExtra("HTML_TITLE", htmlTitle);
        htmlIntent.putExtra("HTML_FULL_SCREEN", true);
        htmlIntent.putExtra("HTML_MEMBER", true);
        startActivityWithFrom(context, htmlIntent);
    }

    public static void openOtherHotList(Context context, String userId, String indexText) {
        Intent otherHotListIntent = new Intent(context, OtherHotListActivity.class);
        otherHotListIntent.putExtra("userId", userId);
        // indexText goes under "index" as a String, unlike the int in openMineHotList.
        otherHotListIntent.putExtra("index", indexText);
        startActivityWithFrom(context, otherHotListIntent);
    }

    public static void openLocalMsg(Context context, String msgAccount, String msgAccountTitle) {
        Intent localMsgIntent = new Intent(context, LocalMsgActivity.class);
        localMsgIntent.putExtra("msg_account", msgAccount);
        localMsgIntent.putExtra("msg_account_title", msgAccountTitle);
        startActivityWithFrom(context, localMsgIntent);
    }

    public static void openGiftWallByUser(Context context, String userId) {
        // Opens with an empty nickname and head image.
        openGiftWall(context, userId, "", "");
    }

    public static void openMainTabForResult(Context context) {
        openMainTabAndSub(context, 0, 997);
    }

    public static void shareChatRoom(Context context, String roomId, String roomTitle, String roomCover, String roomAnnouncement) {
        SessionLauncher.selectForwardTarget(context, roomId, roomAnnouncement);
    }

    public static void openHelperChat(Context context, String accid, String name, String imageUrl) {
        // Caches the basic profile only when accid, name and imageUrl are all non-empty, so a
        // partial set leaves the cache untouched.
        if (!TextUtils.isEmpty(accid) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(imageUrl)) {
            UserInfoCache.getInstance().cacheUserBasic(accid, name, imageUrl);
        }
        // A pending from tag sends the user to HelperChatActivity.startWithFrom with -1 and resets
        // both the flag and the stored value to 0. Without a tag, start is used and nothing is
        // passed as from.
        if (pendingFromFlag) {
            pendingFromFlag = false;
            HelperChatActivity.startWithFrom(context, accid, name, -1);
            pendingFromValue = 0;
            return;
        }
        HelperChatActivity.start(context, accid, name);
    }

    public static void openBindPhone(Context context, String phone) {
        Intent bindIntent = new Intent(context, BindPhoneActivity.class);
        // TextUtils.isEmpty treats null as empty, so oldPhone is attached only for a real,
        // non-blank-length phone string.
        if (!TextUtils.isEmpty(phone)) {
            bindIntent.putExtra("oldPhone", phone);
        }
        startActivityWithFrom(context, bindIntent);
    }

    public static void openMountWall(Context context, String userId, String userNickName) {
        Intent intent = new Intent(context, MountWallActivity.class).putExtra("userId", userId).putExtra("userNickName", userNickName);
        context.startActivity(intent);
    }

    public static void openInputPayPwdAgain(Context context, String payPwd) {
        Intent intent = new Intent(context, InputPayPwdAgainActivity.class);
        intent.putExtra(StorageKeys.payPassword, payPwd);
        startActivityWithFrom(context, intent);
    }

    /**
     * Attaches the pending from tag only when an options bundle is given. With a null bundle the
     * tag stays pending for a later launch. ContextCompat.startActivity applies the bundle's
     * options, such as the fade animation from openHomeSearch.
     */
    public static void startActivityClassBundle(Context context, Class targetClass, Bundle bundle) {
        Intent intent = new Intent(context, targetClass);
        if (pendingFromFlag && bundle != null) {
            intent.putExtra("from", pendingFromValue);
            pendingFromFlag = false;
        }
        androidx.core.content.ContextCompat.startActivity(context, intent, bundle);
    }

    public static void openAuthentication(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        startActivityWithFrom(context, intent);
    }

    /**
     * Sets no full-screen extra and no new-task flag. HTML_METHOD carries the method string as
     * given.
     */
    public static void openHtmlWebViewWithMethod(Context context, String htmlUrl, String htmlTitle, String method) {
        Intent htmlIntent = new Intent(context, HtmlWebViewX5Activity.class);
        htmlIntent.putExtra("HTML_URL", htmlUrl);
        htmlIntent.putExtra("HTML_TITLE", htmlTitle);
        htmlIntent.putExtra("HTML_METHOD", method);
        startActivityWithFrom(context, htmlIntent);
    }

    public static void openApplyChatRoomDefault(Context context) {
        openApplyChatRoom(context, "", "");
    }

    public static void openAttireDefault(Context context) {
        // Opens the attire screen at index 0.
        openAttire(context, 0);
    }

    public static void openDiamondRecharge(Context context, String behaviorLocation, String behaviorFrom, String behaviorAction) {
        // Opens the wallet with type "diamond" and the fixed page title as the first behavior
        // value.
        openMyWalletWithBehavior(context, "diamond", "充值页面", behaviorLocation, behaviorFrom, behaviorAction);
    }

    public static void openGiftWall(Context context, String userId, String userNickName, String userHeadImage) {
        Intent intent = new Intent(context, GiftWallActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userHead", userHeadImage);
        intent.putExtra("userNickName", userNickName);
        startActivityWithFrom(context, intent);
    }

    public static void openIntegralList(Context context, int page) {
        Intent integralIntent = new Intent(context, IntegralListActivity.class);
        integralIntent.putExtra("page", page);
        // Starts the screen directly, so a pending from tag is not consumed.
        context.startActivity(integralIntent);
    }

    /**
     * Consumes the pending tag only when the bundle is non-null. startActivityWithFrom and
     * startActivityClass consume the tag themselves and then pass null. Callers with animation
     * bundles, such as openOtherLogin, openChatRoomTypeList and openOtherLoginWithUsers, rely on
     * this branch. A null bundle starts the screen with no options.
     */
    public static void startActivityWithFromBundle(Context context, Intent intent, Bundle bundle) {
        if (pendingFromFlag && bundle != null) {
            intent.putExtra("from", pendingFromValue);
            pendingFromFlag = false;
        }
        androidx.core.content.ContextCompat.startActivity(context, intent, bundle);
    }

    public static void openReport(String userId, String userName, Context context) {
        // The argument order puts context last, unlike the other openers.
        Intent reportIntent = new Intent(context, ReportActivity.class);
        reportIntent.putExtra("SHARE_USER_ID", userId);
        reportIntent.putExtra("SHARE_USER_NAME", userName);
        startActivityWithFrom(context, reportIntent);
    }

    public static void openGiftList(Context context, int chatRoomType, String roomBgImg, String priceRanking, String roomId) {
        Intent giftListIntent = new Intent(context, GiftListActivity.class);
        giftListIntent.putExtra("CHAT_ROOM_TYPE", chatRoomType);
        giftListIntent.putExtra("ROOM_BG_IMG", roomBgImg);
        giftListIntent.putExtra("ROOM_RANK", priceRanking);
        giftListIntent.putExtra("roomId", roomId);
        startActivityWithFrom(context, giftListIntent);
    }

    public static void openChatRoomBackgroundSetting(Context context, String roomType) {
        Intent settingIntent = new Intent(context, ChatRoomBackgroundSettingActivity.class);
        settingIntent.putExtra("roomType", roomType);
        // Request code 1000. The context must be an Activity for the cast.
        startActivityForResult((Activity) context, settingIntent, 1000);
    }

    private static void startActivityForResultClass(Activity activity, Class targetClass, int requestCode) {
        Intent intent = new Intent(activity, targetClass);
        startActivityForResult(activity, intent, requestCode);
    }

    /**
     * Enters a room from a server response and returns at once for a null context. It posts an
     * EventChatRoomThumb with show and closeChatRoom both false, saves the room's admin switch in
     * AppSettings, and then picks the role. A role of -1 shows a toast and stops. Otherwise
     * RoomActivity starts with the role and SDK type, and the full response is put in MemoryCache
     * under "ROOM_INFO" instead of in the intent.
     */
    public static void enterChatRoom(Context context, RespChatRoomInCome inCome) {
        if (context == null) {
            return;
        }
        if (AppUtils.isContextAlive(context) && !(context instanceof Application)) {
            return;
        }
        RespChatRoomList.ChatRoomListEntity chatRoomInfo;
        int roleType;
        int sdkType;
        EventChatRoomThumb eventBusMsg = new EventChatRoomThumb();

        eventBusMsg.show = false;
        eventBusMsg.closeChatRoom = false;
        // The event is posted before the role is checked, so listeners receive it even when entry
        // is refused with the toast.
        EventBus.getDefault().post(eventBusMsg);

        chatRoomInfo = inCome.chatRoomInfo;
        // Precondition: inCome and inCome.chatRoomInfo must be non-null, because
        // chatRoomInfo.roomId is read here.
        AppSettings.setSwitch(chatRoomInfo.roomId,chatRoomInfo.isAdmin);

        roleType = resolveRoleType(inCome.chatRoomInfo);
        sdkType = getDefaultSdkType(inCome.chatRoomInfo);

        if (roleType == -1) {
            ToastUtils.showToast("请先关闭已开启的聊天室！");
        } else if (sdkType != 0 && sdkType != -1) {
            Intent intent = new Intent(context, RoomActivity.class);
            intent.putExtra("chatroom_role_type", roleType);
            intent.putExtra("CHATROOM_SDK_TYPE", sdkType);
            // Only non-Activity contexts get FLAG_ACTIVITY_NEW_TASK. An Activity launches into its
            // own task.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Stored before startActivityWithFrom, so the entry is already present when the new
            // screen starts.
            MemoryCache.put("ROOM_INFO", inCome);

            startActivityWithFrom(context, intent);
        }
    }

    /**
     * Ignores its argument and returns 3 for every room.
     */
    private static int getDefaultSdkType(RespChatRoomList.ChatRoomListEntity chatRoomInfo) {
        return 3;
    }

    private static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openImageListShow(Context context, ArrayList<String> imageList, int position, boolean showImageSave) {
        // isUrl defaults to true.
        openImageListShowWithUrl(context, imageList, position, showImageSave, true);
    }

    /**
     * position is the starting index into imageList. The whole list is sent as a String ArrayList
     * extra.
     */
    public static void openImageListShowWithUrl(Context context, ArrayList<String> imageList, int position, boolean showImageSave, boolean isUrl) {
        Intent intent = new Intent(context, ImageListShowActivity.class);
        intent.putStringArrayListExtra("ImageList", imageList);
        intent.putExtra("showImageSave", showImageSave);
        intent.putExtra("position", position);
        intent.putExtra("url_type", isUrl);
        startActivityWithFrom(context, intent);
    }

    public static void openOtherFanceOrAttention(Context context, String userId) {
        Intent intent = new Intent(context, OtherFanceOrAttentionActivity.class);
        intent.putExtra("userId", userId);
        startActivityWithFrom(context, intent);
    }

    /**
     * Main-screen launcher behind openMainTabFirst, openMainSubTab, openMainTabFromString and
     * other callers. switch_tab picks the tab and switch_tab_sub the sub tab, and those callers
     * differ only in the two numbers.
     */
    public static void openMainTabAndSub(Context context, int tabIndex, int subIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("switch_tab", tabIndex);
        intent.putExtra("switch_tab_sub", subIndex);
        startActivityWithFrom(context, intent);
    }

    public static void openTransmitDynamic(Context context, RespNewDynamicList.DynamicNewInfoListBean entity) {
        Intent intent = new Intent(context, TransmitDynamicActivity.class);
        // The entity goes in as an extra, so its class must be Serializable or Parcelable for a
        // putExtra overload to accept it.
        intent.putExtra("data", entity);
        startActivityWithFrom(context, intent);
    }

    public static void startIntentWithFrom(Context context, Intent intent) {
        // Alias for startActivityWithFrom.
        startActivityWithFrom(context, intent);
    }

    /**
     * Passes thirteen profile values as extras for the edit screen. MAX_PHOTO_WALLS_NUM is an int
     * array, and the integrity value uses the StorageKeys.userIntegrity key.
     */
    public static void openModifyProfile(Context context, String photoWalls, int photoWallsNum, int[] maxPhotoWallsNum, String memberContent, int duration, String voiceIntroduction, String verifyStatus, String datingType, String datingPurpose, String stature, String weight, int userIntegrity, int integrityCount) {
        Intent statureWeightIntent = new Intent(context, ModifyProfileActivity.class);
        statureWeightIntent.putExtra("PHOTO_WALLS", photoWalls);
        statureWeightIntent.putExtra("PHOTO_WALLS_NUM", photoWallsNum);
        statureWeightIntent.putExtra("MAX_PHOTO_WALLS_NUM", maxPhotoWallsNum);
        statureWeightIntent.putExtra("memberContent", memberContent);
        statureWeightIntent.putExtra("duration", duration);
        statureWeightIntent.putExtra("voiceIntroduction", voiceIntroduction);
        statureWeightIntent.putExtra("verifyStatus", verifyStatus);
        statureWeightIntent.putExtra("datingType", datingType);
        statureWeightIntent.putExtra("DATINGPURPOSE", datingPurpose);
        statureWeightIntent.putExtra("stature", stature);
        statureWeightIntent.putExtra("weight", weight);
        statureWeightIntent.putExtra(StorageKeys.userIntegrity, userIntegrity);
        statureWeightIntent.putExtra("USER_INTEGRITYCOUNT", integrityCount);
        startActivityWithFrom(context, statureWeightIntent);
    }

    public static void openDynamicReport(Context context, String shareDynamicId, String shareUserName) {
        Intent reportIntent = new Intent(context, DynamicReportActivity.class);
        reportIntent.putExtra("SHARE_DYNAMIC_ID", shareDynamicId);
        reportIntent.putExtra("SHARE_USER_NAME", shareUserName);
        startActivityWithFrom(context, reportIntent);
    }

    /**
     * Casts the context to Activity and starts directly, so a non-Activity context throws
     * ClassCastException and no from tag is attached. roomTypeString is sent under ROOM_BG_IMG.
     */
    public static void openDiamondRedpacket(Context context, int roomType, String roomId, String roomTypeString, String roomRank) {
        Intent diamondRedPacketIntent = new Intent(context, DiamondRedpacketActivity.class);
        diamondRedPacketIntent.putExtra("CHAT_ROOM_TYPE", roomType);
        diamondRedPacketIntent.putExtra("roomId", roomId);
        diamondRedPacketIntent.putExtra("ROOM_BG_IMG", roomTypeString);
        diamondRedPacketIntent.putExtra("ROOM_RANK", roomRank);
        ((Activity) context).startActivity(diamondRedPacketIntent);
    }

    public static void openSongListSetup(Context context, String roomId, int chatType) {
        Intent intent = new Intent(context, SongListSetupActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("CHAT_ROOM_TYPE", chatType);
        context.startActivity(intent);
    }

    /**
     * pageType is 0 or 1, passed by the two public wrappers.
     */
    private static void openMineCharmHistory(Context context, int type) {
        Intent mineCharmHistoryIntent = new Intent(context, MineCharmHistoryActivity.class);
        mineCharmHistoryIntent.putExtra("pageType", type);
        startActivityWithFrom(context, mineCharmHistoryIntent);
    }

    public static void openModifyInput(Context context, UserInfoField type, String content) {
        Intent modifyInputIntent = new Intent(context, ModifyInputActivity.class);
        // The UserInfoField is put as an extra, so its type must be Serializable or Parcelable.
        modifyInputIntent.putExtra("type", type);
        modifyInputIntent.putExtra("content", content);
        startActivityWithFrom(context, modifyInputIntent);
    }

    /**
     * 打开儿童模式
     */
    public static void openChildModelSetting(Context context, int from, int modelState) {
        // The from argument is stored under the key "type", next to modelState. The screen starts
        // directly.
        Intent intent = new Intent(context, ChildModelSettingActivity.class);
        intent.putExtra("type", from);
        intent.putExtra("modelState", modelState);
        context.startActivity(intent);
    }

    public static void openModifyBirthday(Context context, UserInfoField birthday, int age, String constellation) {
        Intent statusBirthdayIntent = new Intent(context, ModifyBirthdayActivity.class);
        statusBirthdayIntent.putExtra("type", birthday);
        // Concatenation turns the age into a String extra, so 25 is sent as "25". The
        // UserInfoField goes under "type".
        statusBirthdayIntent.putExtra("userAge", "" + age);
        statusBirthdayIntent.putExtra("userConstellation", constellation);
        startActivityWithFrom(context, statusBirthdayIntent);
    }

    public static void openAccountLogin(Context context, String from) {
        Intent accountIntent = new Intent(context, AccountLoginActivity.class);
        // from is a String here, while setPendingFrom tags use an int under the same "from" key. A
        // pending tag replaces this value, because startActivityWithFrom puts it later.
        accountIntent.putExtra("from", from);
        startActivityWithFrom(context, accountIntent);
    }

    /**
     * Starts the wallet directly, so a pending from tag is not consumed.
     */
    private static void openMyWalletWithBehavior(Context context, String type, String title, String behaviorLocation, String behaviorFrom, String behaviorAction) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("behavior_location", title);
        intent.putExtra("behavior_from", behaviorLocation);
        intent.putExtra("behavior_action", behaviorFrom);
        intent.putExtra("behavior_param", behaviorAction);
        context.startActivity(intent);
    }

    public static void openAccountSecurity(Context context) {
        Intent attireIntent = new Intent(context, AccountSecurityActivity.class);
        startActivityWithFrom(context, attireIntent);
    }

    /**
     * Caches the user's basic info, posts EventChatNeedGetMemberInfo for accid, and then starts
     * the session. Unlike openHelperChat, it caches even empty values.
     */
    public static void openChatRoomAfterInfo(Context context, String accid, String name, String imageUrl, String roomAnnouncement) {
        UserInfoCache.getInstance().cacheUserBasic(accid, name, imageUrl);
        EventBus.getDefault().post(new EventChatNeedGetMemberInfo(accid));

        SessionLauncher.startSession(context, accid, roomAnnouncement);
    }

    /**
     * Saves the view's drawing cache as reportScreen.jpg in the image directory and passes that
     * path to the report screen. Every call writes the same file name, so a later report replaces
     * the earlier screenshot.
     */
    public static void openReportWithScreenshot(Context context, String userId, String userName, String userHeadImage, String roomId, View screenshot) {
        // 保存截屏
        FileUtils.saveBitmapAsJpeg(screenshot.getDrawingCache(), FileUtils.getImageDir() + "/reportScreen.jpg");

        Intent intent = new Intent(context, ReportActivityV2.class);
        intent.putExtra("SHARE_USER_ID", userId);
        intent.putExtra("SHARE_USER_NAME", userName);
        intent.putExtra("userHead", userHeadImage);
        intent.putExtra(StorageKeys.filePath, FileUtils.getImageDir() + "/reportScreen.jpg");
        startActivityWithFrom(context, intent);
    }

    public static void openLoginBindPhone(Context context, boolean showSkip, boolean isCanBack, String loginAccount, String loginType) {
        Intent intent = new Intent(context, LoginBindPhoneActivity.class);
        intent.putExtra("showSkip", showSkip);
        intent.putExtra("canBack", isCanBack);
        intent.putExtra("login_account", loginAccount);
        intent.putExtra("login_type", loginType);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityWithFrom(context, intent);
    }

    /**
     * Opens the same screen as openLoginBindPhone. The from and flag arguments fill login_account
     * and login_type, and two switches for the complete-material step are added.
     */
    public static void openLoginBindPhoneComplete(Context context, boolean showSkip, boolean isCanBack, String from, String flag, boolean isShowCompleteMaterial, boolean isShowCompleteMaterialSkip) {
        Intent intent = new Intent(context, LoginBindPhoneActivity.class);
        intent.putExtra("showSkip", showSkip);
        intent.putExtra("canBack", isCanBack);
        intent.putExtra("login_account", from);
        intent.putExtra("login_type", flag);
        intent.putExtra("isShowCompleteMaterial", isShowCompleteMaterial);
        intent.putExtra("isShowCompleteMaterialSkip", isShowCompleteMaterialSkip);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityWithFrom(context, intent);
    }

    public static void openLoginSetInfo(Context context, boolean showSkip, boolean isCanBack, String phoneStatus, int from, String loginAccount, String loginType) {
        Intent intent = new Intent(context, LoginSetInfoActivity.class);
        intent.putExtra("showSkip", showSkip);
        // This int "from" is put before startActivityWithFrom runs, so a pending from tag replaces
        // it.
        intent.putExtra("from", from);
        intent.putExtra("canBack", isCanBack);
        intent.putExtra("phoneStatus", phoneStatus);
        intent.putExtra("login_account", loginAccount);
        intent.putExtra("login_type", loginType);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityWithFrom(context, intent);
    }

    public static void enterChatRoomSimple(Context context, RespChatRoomInCome inCome) {
        // Passes reason 0.
        enterChatRoomWithCode(context, inCome, 0);
    }

    public static void enterChatRoomWithCode(Context context, RespChatRoomInCome inCome, int reason) {
        enterChatRoom(context, inCome);
    }

    /**
     * Maps the room to a role. A match with the session's own room id gives CREATOR, so creator
     * wins over admin when both hold. An admin flag gives ADMIN, and anything else gives NORMAL. A
     * null room shows a failure toast and returns -1.
     */
    private static int resolveRoleType(RespChatRoomList.ChatRoomListEntity chatRoomInfo) {
        int roleType = -1;
        if (chatRoomInfo != null) {
            if (TextUtils.equals(chatRoomInfo.roomId, UserSession.getInstance().getRoomId())) {
                roleType = Integer.valueOf(RoomUser.RoleType.CREATOR.getValue());
            } else if (chatRoomInfo.isAdmin) {
                roleType = Integer.valueOf(RoomUser.RoleType.ADMIN.getValue());
            } else {
                roleType = Integer.valueOf(RoomUser.RoleType.NORMAL.getValue());
            }
        } else {
            ToastUtils.showToast("开启聊天室失败！");
        }
        return roleType;
    }

    public static void openApplyChatRoom(Context context, String roomType, String typeName) {
        Intent intent = new Intent(context, ApplyChatRoomActivityV2.class);
        // CHAT_ROOM_TYPE is a String here, unlike the int used by openGiftList.
        intent.putExtra("CHAT_ROOM_TYPE", roomType);
        intent.putExtra("CHAT_ROOM_NAME", typeName);
        context.startActivity(intent);
    }

    public static void openChatRoomInCome(Context context, String roomId, int roomType, String userId, String roomBgImg, String roomRank, int index) {
        // clickable defaults to true.
        openChatRoomInComeFull(context, roomId, roomType, userId, roomBgImg, roomRank, index, true);
    }

    public static void openChatRoomInComeFull(Context context, String roomId, int roomType, String userId, String roomBgImg, String roomRank, int index, boolean clickable) {
        Intent intent = new Intent(context, ChatRoomInComeActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("ROOM_BG_IMG", roomBgImg);
        intent.putExtra("ROOM_RANK", roomRank);
        intent.putExtra("CHAT_ROOM_TYPE", roomType);
        intent.putExtra("userId", userId);
        intent.putExtra("index", index);
        intent.putExtra("clickable", clickable);
        startActivityWithFrom(context, intent);
    }

    public static void openSendDynamic(Context context, int type, String topicId, String topicTitle) {
        Intent sendDynamicIntent = new Intent(context, SendDynamicActivity.class);
        sendDynamicIntent.putExtra("type", type).putExtra("topicId", topicId).putExtra("topicName", topicTitle);
        startActivityWithFrom(context, sendDynamicIntent);
    }

    public static void openTopicDynamic(Context context, RespNewDynamicList.TopIcInfoBean entity) {
        Intent intent = new Intent(context, TopicDynamicActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    public static void openDynamicDetail(Context context, String bodyDynamicId, String replyId, String fromTab) {
        Intent intent = new Intent(context, DynamicDetailActivityV2.class);
        intent.putExtra("dynamicid", bodyDynamicId).putExtra("replyid", replyId);
        intent.putExtra("fromSubTab", fromTab);
        // When the IN_USER_DETAIL preference is non-empty, a local behavior entry is recorded
        // before the launch. An empty or null value skips it.
        if (!TextUtils.isEmpty(AppPrefs.readString("IN_USER_DETAIL"))) {
            UserApi.saveBehaviorLocally("自己主页", "", "点击动态详情页");
        }
        startActivityWithFrom(context, intent);
    }

    public static void openAttire(Context context, int selectType) {
        Intent attireIntent = new Intent(context, AttireActivity.class);
        attireIntent.putExtra("index", selectType);
        context.startActivity(attireIntent);
    }

    public static void openWithDrawDetail(Context context, RespWithdrawHistory.DrawcashListBean drawcashListBean) {
        Intent intent = new Intent(context, WithDrawDetailActivity.class);
        // The list entity travels through MemoryCache under "withdraw_entity" rather than in the
        // intent.
        MemoryCache.put("withdraw_entity", drawcashListBean);
        startActivityWithFrom(context, intent);
    }

    public static void openImageShow(Context context, String uri, boolean showSave, String title) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra("IMAGE", uri);
        intent.putExtra("showImageOption", showSave);
        intent.putExtra("showImageTitle", title);
        startActivityWithFrom(context, intent);
    }

    /**
     * Uses the same extras as openDiamondRedpacket but starts for a result with request code 121
     * on the cast Activity.
     */
    public static void openDiamondRedpacketForResult(Context context, int roomType, String roomId, String roomBgImg, String roomRank) {
        Intent diamondRedPacketIntent = new Intent(context, DiamondRedpacketActivity.class);
        diamondRedPacketIntent.putExtra("CHAT_ROOM_TYPE", roomType);
        diamondRedPacketIntent.putExtra("roomId", roomId);
        diamondRedPacketIntent.putExtra("ROOM_BG_IMG", roomBgImg);
        diamondRedPacketIntent.putExtra("ROOM_RANK", roomRank);
        ((Activity) context).startActivityForResult(diamondRedPacketIntent, 121);
    }

    public static void openSelectBGM(Context context, String roomId, int chatType) {
        Intent musicIntent = new Intent(context, SelectBGMActivity.class);
        musicIntent.putExtra("roomId", roomId);
        musicIntent.putExtra("CHAT_ROOM_TYPE", chatType);
        startActivityWithFrom(context, musicIntent);
    }

    public static void openDynamicDetailFlowerHeart(Context context, String id, boolean isDynamic) {
        Intent detailIntent = new Intent(context, DynamicDetailFlowerHeartActivity.class);
        // isDynamic is sent under the key "isFlower".
        detailIntent.putExtra("isFlower", isDynamic);
        detailIntent.putExtra("dynamicId", id);
        startActivityWithFrom(context, detailIntent);
    }

    public static void openHeartList(Context context, String title) {
        Intent intent = new Intent(context, HeartListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openApplyChatRoomConfig(Context context, RespChatRoomConfig config) {
        Intent intent = new Intent(context, ApplyChatRoomActivityV2.class);
        // The config object goes in "data". openApplyChatRoom opens the same screen with type and
        // name extras instead.
        intent.putExtra("data", config);
        startActivityWithFrom(context, intent);
    }

    public static void openApplySimpleChatRoom(Context context) {
        startActivityClass(context, ApplySimpleChatRoomActivity.class);
    }

    public static void openScreenShotResult(Context context, HashMap<String, ShareInfo> map) {
        Intent intent = new Intent(context, ScreenShotResultActivity.class);
        // HashMap is Serializable, so the whole map travels as one extra.
        intent.putExtra("datas", map);
        context.startActivity(intent);
    }

    public static void enterChatRoomById(String roomId, String chatType, Context context) {
        // Passes an empty source.
        enterChatRoomWithPassword(roomId, chatType, "", context);
    }

    /**
     * Checks run in order. An already opened room is re-entered from RoomDataCenter's stored
     * response. An ongoing audio/video call or another active room shows a toast. Only otherwise
     * is the room opened through the presenter. If a password is required, a ChatRoomPwdDialog
     * asks for one and retries; showing it casts the context to BaseActivity, which throws
     * ClassCastException for other contexts.
     */
    public static void enterChatRoomWithPassword(String roomId, String chatType, String source, Context context) {
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            //已开启
            enterChatRoomSimple(context, RoomDataCenter.getInstance().getInCome());
        } else if (AVChatActivity.isInCall) {
            ToastUtils.showToast("当前正在进行音视频聊天无法进入聊天室");
        } else if (RoomEntranceController.getInstance().isChatRoomActive()) {
            ToastUtils.showToast("请先关闭已开启的聊天室");
        } else {
            ChatRoomOpenPresenter.openRoomWithCallback(context, roomId, "", chatType, "", "", source, new ChatRoomOpenPresenter.RoomEnterCallback() {
                @Override
                public void onResult(RespChatRoomInCome inCome) {
                    // A successful response goes to RoomEntranceController rather than straight to
                    // enterChatRoom in this class.
                    RoomEntranceController.getInstance().enterChatRoom(context, inCome);
                }

                @Override
                public void onPasswordRequired() {
                    ChatRoomPwdDialog dialog = new ChatRoomPwdDialog();
                    // The retry sends the typed password with the same room id, type and source.
                    // Its result also goes to the entrance controller.
                    dialog.setListener(pwd -> ChatRoomOpenPresenter.openRoom(context, roomId, pwd, chatType, "", "", source,
                            inCome -> RoomEntranceController.getInstance().enterChatRoom(context, inCome)));
                    dialog.show(((BaseActivity) context).getSupportFragmentManager(), "pwd");
                }
            });
        }
    }

    /**
     * Differs from enterChatRoomWithPassword in the first check, which looks for cached info for
     * this roomId, and in passing type as the source of the first request.
     */
    public static void enterChatRoomWithTypeCheck(String roomId, String chatType, Context context, String type) {
        if (RoomEntranceController.getInstance().findCachedRoomInfo(context, roomId) != null) {
            //已开启
            enterChatRoomSimple(context, RoomDataCenter.getInstance().getInCome());
        } else if (AVChatActivity.isInCall) {
            ToastUtils.showToast("当前正在进行音视频聊天无法进入聊天室");
        } else if (RoomEntranceController.getInstance().isChatRoomActive()) {
            ToastUtils.showToast("请先关闭已开启的聊天室");
        } else {
            ChatRoomOpenPresenter.openRoomWithCallback(context, roomId, "", chatType, "", "", type, new ChatRoomOpenPresenter.RoomEnterCallback() {
                @Override
                public void onResult(RespChatRoomInCome inCome) {
                    RoomEntranceController.getInstance().enterChatRoom(context, inCome);
                }

                @Override
                public void onPasswordRequired() {
                    ChatRoomPwdDialog dialog = new ChatRoomPwdDialog();
                    dialog.setListener(pwd -> ChatRoomOpenPresenter.openRoom(context, roomId, pwd, chatType, "", "", "",
                            inCome -> RoomEntranceController.getInstance().enterChatRoom(context, inCome)));
                    dialog.show(((BaseActivity) context).getSupportFragmentManager(), "pwd");
                }
            });
        }
    }

    /**
     * Takes a FragmentActivity, which is a Context, so it can reuse startActivityWithFrom.
     */
    public static void openSelectDatingPurpose(androidx.fragment.app.FragmentActivity activity, String datingType, String datingPurpose) {
        Intent selectInterestIntent = new Intent(activity, SelectDatingPurposeActivity.class);
        selectInterestIntent.putExtra("datingType", datingType);
        selectInterestIntent.putExtra("DATINGPURPOSE", datingPurpose);
        startActivityWithFrom(activity, selectInterestIntent);
    }

    public static void openOtherLoginWithUsers(Context context, String loginType, String manyUserToken, List<RespLogin.UserInfosBean> userInfos) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out);

        Intent activityIntent = new Intent(context, OtherLoginActivity.class);
        activityIntent.putExtra(StorageKeys.loginType, loginType);
        activityIntent.putExtra(StorageKeys.manyUserToken, manyUserToken);
        // The list travels as a Gson JSON string instead of a Parcelable list. A null list becomes
        // the text "null".
        activityIntent.putExtra(StorageKeys.manyUserUserInfos, new Gson().toJson(userInfos));
        if (context instanceof Application) {
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivityWithFromBundle(context, activityIntent, compat.toBundle());
    }

    public static void noOpFirst(Context context) {}

    public static void noOpSecond(Context context) {}

    // ---- the names other screens open these pages by ----

    public static void openRecharge(Context context) {
        // Diamond recharge with empty behavior strings.
        openDiamondRecharge(context, "", "", "");
    }

    public static void toProfile(Context context, String userId, String nickName, String headImg, String from) {
        openOtherProfile(context, userId);
    }

    /** The web pages' "onlineService" request: customer service. */
    public static void openWebTargetPage(Context context) {
        GuestLoginHelper.openCustomerService(context);
    }

    /** The close button of the room form: leaves the form. */
    public static void handleCloseClick(Activity activity) {
        // Finishes the given Activity without starting anything.
        activity.finish();
    }

    /**
     * The user's own chat room: its settings when the user has a room, else the request to open
     * one.
     */
    public static void openChatRoom(Context context) {
        // TextUtils.isEmpty treats a null or empty room id as no room, which leads to the request
        // page.
        if (TextUtils.isEmpty(UserSession.getInstance().getRoomId())) {
            openRequestChatRoom(context);
        } else {
            openApplyChatRoomDefault(context);
        }
    }
}
