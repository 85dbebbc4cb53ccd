/*
 * The "mine" tab shows the signed-in user's nickname, id, avatar with an optional dress border,
 * visitor, post and friend counters, and a column of menu rows with red-dot badges. bindViews
 * binds views with ButterKnife, registers on EventBus, creates a UserInfoPresenter with this
 * fragment as its AppInitView, and fills the screen from cached app-init data; initData then asks
 * the presenter for the current user. Badge state lives in the LoginStateManager singleton: click
 * handlers and notice events change flags there, and the update methods copy them into the menu
 * rows. Becoming visible re-runs app init and resumes the avatar border animation; onDestroyView
 * undoes the registration and binding made in bindViews.
 */
package com.elnedex.yuebaobao.ui.fragment.tab;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.db.entity.UserAccountEntity;
import com.elnedex.yuebaobao.eventbus.EventLongClick;
import com.elnedex.yuebaobao.eventbus.EventLookMeSuccess;
import com.elnedex.yuebaobao.eventbus.EventMemberPaySuccess;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.model.SystemNoticeMsgEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.presenter.UserInfoPresenter;
import com.elnedex.yuebaobao.presenter.view.AppInitView;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.fragment.base.DirectViewFragment;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.PersonIdView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.ViewShaker;
import com.elnedex.yuebaobao.ui.widget.MenuLineView;
import com.elnedex.yuebaobao.ui.widget.dialog.BrowsingHistoryDialog;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.LoginStateManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineTabFragmentAuto extends DirectViewFragment implements AppInitView {

    @Bind(R.id.iv_settings)
    MenuLineView ivSettings;
    @Bind(R.id.v_vip_level)
    MenuLineView vVipLevel;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder systemBarPlaceHolder;
    @Bind(R.id.cl_root)
    ConstraintLayout clRoot;
    @Bind(R.id.avatar)
    AvatarView avatar;
    @Bind(R.id.personidView)
    PersonIdView personidView;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_look_me_count)
    TextView tvLookMeCount;
    @Bind(R.id.tv_dynamic_count)
    TextView tvDynamicCount;
    @Bind(R.id.tv_friends_count)
    TextView tvFriendsCount;
    /**
     * The four numbered rows are, per the click cases below, recharge, income, task centre and
     * member centre; the income and task rows also carry red dots.
     */
    @Bind(R.id.v_tab_1)
    MenuLineView rechargeMenu;
    @Bind(R.id.v_tab_2)
    MenuLineView incomeMenu;
    @Bind(R.id.v_tab_3)
    MenuLineView taskMenu;
    @Bind(R.id.v_tab_4)
    MenuLineView memberMenu;
    /**
     * Row whose red dot mirrors the backpack flag in LoginStateManager and which opens the
     * backpack screen.
     */
    @Bind(R.id.v_backpack)
    MenuLineView pagMenu;

    /**
     * Created and attached in bindViews, or in refreshOnVisible if the tab becomes visible while
     * it is still null.
     */
    private UserInfoPresenter presenter;

    private ViewShaker popupController;

    /**
     * Set once the close button on the bind-phone prompt is tapped; from then on
     * updatePhoneBinding keeps the prompt hidden for this fragment instance, even if later user
     * data still says no phone is bound.
     */
    private boolean bindPhoneDismissed = false;
    /**
     * Follows onSupportVisible and onSupportInvisible, and is passed to setBorderAnimated so the
     * border setup knows whether the tab is on screen.
     */
    private boolean visibleToUser;
    @Bind(R.id.cl_friends)
    ConstraintLayout clFriends;
    @Bind(R.id.tv_friends_text)
    TextView tvFriendsText;
    @Bind(R.id.v_divider_1)
    View vDivider1;
    @Bind(R.id.v_divider_2)
    View vDivider2;

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflating with a null parent means the inflater applies no layout parameters from the
        // root element.
        return inflater.inflate(R.layout.fragment_tab_me, null);
    }

    @Override
    protected void bindViews(View rootView) {
        // Must run before any step below, since every later step reads bound views.
        ButterKnife.bind(this, rootView);
        systemBarPlaceHolder.applyStatusBar();
        // Pairs with the unregister in onDestroyView; registering the same subscriber twice makes
        // EventBus throw, so the two must stay balanced.
        EventBus.getDefault().register(this);
        presenter = new UserInfoPresenter();
        presenter.attachView(this);

        DensityUtils.dpToPx(getHostContext(), 8);

        initLayout();

        // loadData reloads the session and applies the cached init; showAppInit below repeats that
        // through its own loadData call when cached init data exists.
        loadData();
        // 更新自己信息和动态数量
        if (AppSettings.getAppInit() != null) {
            showAppInit(AppSettings.getAppInit());
        }
        refreshMenus();
        // Border colour and a 3 dp width are set on every bind, independent of whether a dress
        // border is shown.
        avatar.setBorderColor(ContextCompat.getColor(getActivity(), R.color.mine_avatar_border));
        avatar.setBorderWith(DensityUtils.dpToPx(getActivity(), 3));
    }

    public Context getHostContext() {
        return getActivity();
    }

    @Override
    protected void initData() {
        // Starts loading the current user for the header; the data comes back through showResult.
        presenter.showCurrentUser();
    }


    private void loadData() {
        // The session is reloaded first so that later reads in this pass see fresh session state.
        resetUserState();
        applyAppInit(AppSettings.getAppInit());
    }

    private void applyAppInit(RespAppInit appInit) {
        if (appInit != null) {
            RespAppInit.LineConfig sysDailyTaskEx = appInit.sysDailyTaskEx;
            // The task badge is refreshed only when the task config exists and its taskDayRedDot
            // is not "1"; a null config skips it.
            if (sysDailyTaskEx != null && !TextUtils.equals(sysDailyTaskEx.taskDayRedDot, "1")) {
                updateTaskBadge();
            }
            String dynamicNum = appInit.dynamicNum;
            // An empty dynamicNum leaves the previous number on screen instead of clearing it.
            if (!TextUtils.isEmpty(dynamicNum)) {
                tvDynamicCount.setText(dynamicNum);
            }
            updateBackpackBadge();
        }
        // The backpack badge is refreshed even when no init data is cached.
        updateBackpackBadge();
    }

    private void refreshMenus() {
        // Re-reads badge state into the rows and tells MainActivity to refresh its tab dot; called
        // at bind time and on every visible pass.
        updateFriendsBadge();
        refreshAvatarFrame();
        refreshMemberBadge();
        switchToMainTab();
        updateIncomeBadge();
        updateTaskBadge();
        updateBackpackBadge();
    }

    /**
     * Fills the header from a stored account entity: nickname, identity id with its level in
     * white, avatar and the bind-phone prompt.
     */
    private void bindUserInfo(UserAccountEntity accountEntity) {
        tvNick.setText(accountEntity.getNickName());
        personidView.setFrom(0);
        personidView.bind(accountEntity.getIdentityId(), accountEntity.getIdNoLevel(), R.color.white);
        String headerImg = accountEntity.getHeadImg();
        loadAvatar(headerImg);

        String isBandPhone = accountEntity.getIsBandPhone();
        updatePhoneBinding(isBandPhone);
    }


    private void loadAvatar(String headerImg) {
        // The stored image value is resolved to its 300-size style URL; Glide shows the default
        // avatar resource while loading and ties the request to this fragment's lifecycle.
        String realHeaderImg = ImageUrlUtils.resolveImageUrl(headerImg, ImageStyle.SIZE_300);
        GlideApp.with(this)
                .load(realHeaderImg)
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(avatar.avatar);
    }


    /**
     * 更新绑定手机号入口
     *
     * @param isBandPhone 1为已绑定
     */
    private void updatePhoneBinding(String isBandPhone) {
        //判断是否绑定了手机号
        if (!TextUtils.equals(isBandPhone, "1") && !bindPhoneDismissed) {
            // Example: isBandPhone "0" or null with no dismissal shows the prompt; "1", or any
            // value after the close tap, hides it.
            setBindPhoneVisible(true);
        } else {
            setBindPhoneVisible(false);
        }
    }

    private void setBindPhoneVisible(boolean visible) {
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Hands the presenter the fragment lifecycle, not the view lifecycle.
        return this.getLifecycle();
    }

    /**
     * 点击事件监听
     */
    @OnClick({2131299684, 2131299671, 2131297464, 2131299667, 2131299668, 2131299669, 2131299670, 2131299557,
            2131299555, 2131296391, 2131299521, 2131299556})
    public void onClick(View v) {
        // Most cases record a local behaviour event first, then navigate; ids absent from the
        // annotation never reach this method.
        switch (v.getId()) {
            case R.id.v_accost:
                // 搭讪助手
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "搭讪助手");
                // No link opens while init data is missing or its accostUrl is empty.
                String accostUrl = AppSettings.getAppInit() != null ? AppSettings.getAppInit().accostUrl : null;
                if (!TextUtils.isEmpty(accostUrl)) {
                    ActivityNavigator.openHtmlWebView(getContext(), accostUrl, "搭讪助手");
                }

                break;
            case R.id.v_tab_income:
                ActivityNavigator.openMineIncome(getHostContext());
                break;
            case R.id.iv_settings:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "设置");
                ActivityNavigator.openSettings(getHostContext());
                break;
            case R.id.cl_account:
            case R.id.avatar:
                // 移除用户资料提示
                AppPrefs.putBoolean("UserInfoRemind" + UserSession.getInstance().getAccount(), false);
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "头像");
                ActivityNavigator.openUserDetail(getContext());
                refreshAvatarFrame();
                break;
            case R.id.v_tab_1:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "充值");
                ActivityNavigator.openDiamondRecharge(getActivity(), "个人中心", "浏览", "");
                break;
            case R.id.v_tab_2:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "收入");
                ActivityNavigator.openMineIncome(getHostContext());
                break;
            case R.id.v_tab_3:
                // The task centre needs the task config; the task dot is cleared before
                // navigating, and the config's type and content choose the destination.
                if (AppSettings.getAppInit() != null && AppSettings.getAppInit().sysDailyTaskEx != null) {
                    UserApi.saveBehaviorLocally("我的页面", null, "点击", "任务中心");
                    LoginStateManager.getInstance().setTaskDot(false);
                    ChatRoomNavigator.navigate(getHostContext(), AppSettings.getAppInit().sysDailyTaskEx.type,
                            AppSettings.getAppInit().sysDailyTaskEx.content);
                }
                break;
            case R.id.v_tab_4:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "会员中心");
                // The member centre page opens only once init data is cached.
                RespAppInit appInit = AppSettings.getAppInit();
                if (appInit != null) {
                    ActivityNavigator.openHtmlWebView(getContext(), appInit.memberCenterUrl, "会员中心");
                }
                break;
            case R.id.memberDueTipRenewIV:
                ActivityNavigator.openMemberPay(getHostContext());
                break;
            case R.id.v_vip_level:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "我的等级");
                ActivityNavigator.openMyLevelWeb(getHostContext());
                break;
            case R.id.iv_bind_phone_close:
                // Hiding and setting the flag together keeps the prompt hidden when later user
                // data reaches updatePhoneBinding.
                setBindPhoneVisible(false);
                bindPhoneDismissed = true;
                break;
            case R.id.v_config_line:
                // The masked ball entry navigates only when its config exists; type and content
                // choose the destination.
                if (AppSettings.getAppInit() != null && AppSettings.getAppInit().maskedBallViewNew != null) {
                    ChatRoomNavigator.navigate(getHostContext(), AppSettings.getAppInit().maskedBallViewNew.type
                            , AppSettings.getAppInit().maskedBallViewNew.content);
                }
                break;
            case R.id.v_click_look_me:

                // The visitor list opens directly only when init data exists, isUserMember is "1"
                // or "2", and isExpire is "2". Any other mix asks the presenter for member data
                // and leaves the choice to showMember. Example: isUserMember "1" with isExpire "1"
                // takes the fetchMember branch.
                if (AppSettings.getAppInit() == null || !("1".equals(AppSettings.getAppInit().isUserMember) ||
                        "2".equals(AppSettings.getAppInit().isUserMember)) || !"2".equals(AppSettings.getAppInit().isExpire)) {
                    presenter.fetchMember();
                } else {
                    UserApi.saveBehaviorLocally("我的页面", null, "点击", "谁看过我");
                    ActivityNavigator.openLookMe(getHostContext());
                    // The visitor count resets to zero once the list is opened.
                    LoginStateManager.getInstance().setFootprintCount(0);
                }
                break;

            case R.id.v_click_dynamic:
                ActivityNavigator.openMyDynamicList(getHostContext());
                break;
            case R.id.v_click_friends:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "好友数量");
                ActivityNavigator.openMyContactList(getContext());
                break;
            case R.id.v_backpack:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "我的背包");
                // The backpack dot is cleared before the screen opens, so returning to this tab
                // shows no dot.
                LoginStateManager.getInstance().setBackpackDot(false);
                ActivityNavigator.openMineBackpack(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // The shaker is stopped only if one was set.
        if (this.popupController != null) {
            this.popupController.stop();
        }
    }

    @Subscribe
    public void onEventMainThread(final EventSystemNoticeMsg event) {
        // The first branch whose msgType matches handles the event: "101" refreshes the backpack
        // row, "8" raises the member dot, "40" raises the income dot, "30" applies profile review
        // results, "36" handles the auth dot and "48" re-applies the avatar dress.
        if (TextUtils.equals(event.msgType, "101")) {
            updateBackpackBadge();
        } else if (TextUtils.equals(event.msgType, "8")) {
            LoginStateManager.getInstance().setMemberDot(true);
            refreshMemberBadge();
        } else if (TextUtils.equals(event.msgType, "40")) {
            // 收入有变化
            LoginStateManager.getInstance().setIncomeDot(true);
            updateIncomeBadge();
        } else if (TextUtils.equals(event.msgType, "30")) {
            // 更新个人资料
            SystemNoticeMsgEntity msgEntity = event.msgEntity;
            if (msgEntity == null) {
                // A profile notice without its entity is ignored.
                return;
            }
            // 更新昵称
            if (!TextUtils.isEmpty(msgEntity.modifyNickNameStatus)) {
                // Status "1" shows the new nickname, status "2" restores the old one; any other
                // non-empty status leaves newNick null, so nothing is shown or saved.
                String newNick = null;
                if (TextUtils.equals(msgEntity.modifyNickNameStatus, "1")) {
                    // 修改成功
                    newNick = msgEntity.modifyNickName;
                    tvNick.setText(newNick);
                    UserInfoCache.getInstance().cacheSelfInfo();
                } else if (TextUtils.equals(msgEntity.modifyNickNameStatus, "2")) {
                    // 修改失败
                    newNick = msgEntity.oldNickName;
                    tvNick.setText(newNick);
                }
                if (!TextUtils.isEmpty(newNick)) {
                    // A non-empty chosen name is written to the session and the self-info cache
                    // refreshed.
                    UserSession.getInstance().setNickName(newNick, true);
                    UserInfoCache.getInstance().cacheSelfInfo();
                }
            }

            // 更新头像
            if (!TextUtils.isEmpty(msgEntity.modifyHeadImgStatus)) {
                // Only status "1" loads and stores the new avatar URL.
                if (TextUtils.equals(msgEntity.modifyHeadImgStatus, "1")) {
                    String newHeader = msgEntity.modifyHeadImg;
                    UserSession.getInstance().setHeadImg(newHeader, true);
                    loadAvatar(newHeader);
                    UserInfoCache.getInstance().cacheSelfInfo();
                }
                // 更新头像气泡显示
                if (TextUtils.equals(event.msgEntity.modifyHeadImgStatus, "1") || TextUtils.equals(event
                        .msgEntity.modifyHeadImgStatus, "2")) {
                    // Status "1" or "2" raises the avatar dot; the frame is refreshed only when
                    // setAvatarDot reports true.
                    if (LoginStateManager.getInstance().setAvatarDot(true)) {
                        refreshAvatarFrame();
                    }
                }

            }

            // 更新签名
            if (!TextUtils.isEmpty(msgEntity.modifyDescrStatus)) {
                // Status "1" or "2" takes the new signature and any other non-empty status takes
                // the old one; the entity is read from the database, updated, then loaded back
                // into the session.
                String newDescr = "";
                if (TextUtils.equals(msgEntity.modifyDescrStatus, "2")) {
                    newDescr = msgEntity.modifyDescr;
                } else if (TextUtils.equals(msgEntity.modifyDescrStatus, "1")) {
                    newDescr = msgEntity.modifyDescr;
                } else {
                    newDescr = msgEntity.oldDescr;
                }
                UserAccountEntity userAccountEntity = UserSession.getInstance().loadFromDb();
                userAccountEntity.setDescr(newDescr);
                UserSession.getInstance().loadFromEntity(userAccountEntity);
            }
        } else if (TextUtils.equals(event.msgType, "101")) {
            // 刷新背包显示
            if (LoginStateManager.getInstance().setBackpackDot(true)) {
                refreshAvatarFrame();
            }
        } else if (TextUtils.equals(event.msgType, "36")) {
            // The auth dot is raised and the frame refreshed only for newState "2", and only when
            // setAuthDot reports true.
            if (TextUtils.equals(event.msgEntity.newState, "2") && LoginStateManager.getInstance().setAuthDot(true)) {
                refreshAvatarFrame();
            }
        } else if (TextUtils.equals(event.msgType, "48")) {
            // Re-applies the dress border from the cached init data, clearing it when that data is
            // missing.
            applyAvatarDress(AppSettings.getAppInit());
        }


    }

    @Subscribe
    public void onEventMainThread(EventLongClick eventLongClick) {


    }

    @Subscribe
    public void onEventMainThread(EventLookMeSuccess m) {

    }

    @Subscribe
    public void onEventMainThread(final EventMemberPaySuccess event) {

    }

    @Subscribe
    public void onEventMainThread(EventVoucher eventVoucher) {
        // A voucher event reloads the avatar and may clear the member dot.
        refreshHeader();
    }

    private void initLayout() {

    }

    private void refreshHeader() {
        // Reads the avatar from the session, so it reflects any setHeadImg done by the notice
        // handlers.
        loadAvatar(UserSession.getInstance().getHeadImg());
        long voucherCount = UserSession.getInstance().getVoucherCount();
        // A zero voucher count clears the member dot and refreshes the member badge; any other
        // count leaves the dot unchanged.
        if (voucherCount == 0) {
            LoginStateManager.getInstance().setMemberDot(false);
            refreshMemberBadge();
        }
    }

    private void refreshMemberBadge() {
    }

    private void refreshAvatarFrame() {
    }

    private void updateFriendsBadge() {
    }

    /**
     * Fills the visitor count, avatar dress and friend count from the init data, then runs
     * loadData, which reloads the session and re-reads the cached init from AppSettings rather
     * than this argument.
     */
    @Override
    public void showAppInit(RespAppInit appInit) {
        tvLookMeCount.setText(String.valueOf(appInit.totalCount));
        applyAvatarDress(appInit);
        applyFriendCount(appInit);
        loadData();

        if (appInit != null) {
            // Both branches store footPrintNum in LoginStateManager and tell MainActivity to
            // refresh its tab dot.
            if (appInit.footPrintNum != null && appInit.footPrintNum > 0) {
                LoginStateManager.getInstance().setFootprintCount(appInit.footPrintNum);
                switchToMainTab();
            } else {
                LoginStateManager.getInstance().setFootprintCount(appInit.footPrintNum);
                switchToMainTab();
            }
        }

    }

    private void applyFriendCount(RespAppInit appInit) {
        if (appInit != null) {
            tvFriendsCount.setText(appInit.friendCount);
        }
    }

    private void applyAvatarDress(RespAppInit appInit) {
        // A border is set when either dressId or headDressImgUrl is non-empty, otherwise it is
        // cancelled. Example: empty dressId with a non-empty URL still gets a border.
        if (appInit != null && (!TextUtils.isEmpty(appInit.dressId)
                || !TextUtils.isEmpty(appInit.headDressImgUrl))) {
            avatar.setBorderAnimated(appInit.dressId, appInit.headDressImgUrl,
                    visibleToUser);
        } else {
            avatar.cancelBorder();
        }
    }

    @Override
    public void showMember(RespMember member) {
        // Trial member data ("1") opens the visitor list and resets its count; any other value
        // shows the browsing-history dialog.
        if ("1".equals(member.isTrial)) {
            UserApi.saveBehaviorLocally("我的页面", null, "点击", "谁看过我");
            ActivityNavigator.openLookMe(getHostContext());
            LoginStateManager.getInstance().setFootprintCount(0);
        } else {
            new BrowsingHistoryDialog().show(getActivity().getSupportFragmentManager(), "BrowsingHistoryDialog");
        }
    }

    @Override
    public void showResult(Object t) {
        // Results other than a UserAccountEntity, including null, are ignored.
        if (t != null && t instanceof UserAccountEntity) {
            UserAccountEntity userAccountEntity = (UserAccountEntity) t;
            bindUserInfo(userAccountEntity);
            loadData();
            refreshMemberStatus();
        }
    }

    private void refreshMemberStatus() {
    }

    @Subscribe
    public void onEventMainThread(EventModifyProfile modifyProfile) {
        // Profile edits made in this app: a nickname is shown unless its status is "2", an avatar
        // is loaded unless its status is "2" or "3", and the self-info cache is refreshed in both
        // cases.
        switch (modifyProfile.type) {
            case NICK:
                // 修改了昵称
                if (!TextUtils.equals(modifyProfile.state.modifyNickNameStatus, "2")) {
                    tvNick.setText(modifyProfile.content);
                }
                UserInfoCache.getInstance().cacheSelfInfo();
                break;
            case HEADER:
                // 修改了头像
                if (!TextUtils.equals(modifyProfile.state.modifyHeadImgStatus, "2")
                        && !TextUtils.equals(modifyProfile.state.modifyHeadImgStatus, "3")) {
                    loadAvatar(modifyProfile.state.headImg);
                }
                UserInfoCache.getInstance().cacheSelfInfo();
                break;
            default:
                break;
        }
    }

    private void resetUserState() {
        // Reloads the session singleton.
        UserSession.getInstance().reload();
    }

    private void updateIncomeBadge() {
        // The income row's dot follows the income flag in LoginStateManager.
        incomeMenu.setDotVisible(LoginStateManager.getInstance().isIncomeDotShown());
    }

    private void switchToMainTab() {
        // Only acts when hosted by MainActivity; the number passed is given as it stands.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.onMineRedDotChange(4);
            }
        }

    }

    private void updateTaskBadge() {
        // The task row's dot follows the task flag in LoginStateManager.
        taskMenu.setDotVisible(LoginStateManager.getInstance().isTaskDotShown());
    }

    private void stopAvatarAnimation() {
        // The avatar is null before binding and after unbind, so the guard lets visibility
        // callbacks run at those times.
        if (avatar != null) {
            avatar.pauseBorderAnimation();
        }
    }

    private void startAvatarAnimation() {
        if (avatar != null) {
            avatar.resumeBorderAnimation();
        }
    }

    private void updateBackpackBadge() {
        // The backpack row's dot follows the backpack flag in LoginStateManager.
        pagMenu.setDotVisible(LoginStateManager.getInstance().isBackpackDotShown());
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Clearing the flag before pausing means any dress border applied while hidden is set up
        // with visibleToUser false.
        visibleToUser = false;
        stopAvatarAnimation();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Records a browse event each time the tab becomes visible, then marks it visible and
        // resumes the border animation.
        UserApi.saveBehaviorLocally("我的页面", null, "浏览", "");
        visibleToUser = true;
        startAvatarAnimation();
        refreshOnVisible();
    }

    public void refreshOnVisible() {
        // With a presenter, init is re-run and the menus and header re-read. Without one, a
        // presenter is created and only init is run, so views are not refreshed on this pass.
        if (presenter != null) {
            presenter.initApp();
            refreshMenus();
            refreshHeader();
        } else {
            presenter = new UserInfoPresenter();
            presenter.attachView(this);
            presenter.initApp();
        }
    }


}
