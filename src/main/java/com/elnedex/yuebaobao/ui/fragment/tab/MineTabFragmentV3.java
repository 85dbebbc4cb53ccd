/*
 * Drives the "mine" tab screen: it shows the signed-in user's profile, membership tip, counters,
 * configurable entries and red dots, and routes taps to other screens while logging most taps
 * through UserApi.saveBehaviorLocally. bindViews wires ButterKnife views, registers with EventBus,
 * attaches a UserInfoPresenter with this fragment as its AppInitView, and paints from the
 * RespAppInit cached in AppSettings; onSupportVisible repeats the load each time the tab is shown.
 * The AppInitView callbacks showAppInit, showResult and showMember repaint from a RespAppInit, a
 * UserAccountEntity or a RespMember. Red-dot state lives in the LoginStateManager singleton, and
 * the updateXxxDot methods copy its flags into view visibility. EventBus handlers react to notice
 * messages, profile edits, payment, voucher and long-press events until onDestroyView unregisters
 * and unbinds.
 */
package com.elnedex.yuebaobao.ui.fragment.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.http.AgreementUrls;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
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
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.presenter.UserInfoPresenter;
import com.elnedex.yuebaobao.presenter.view.AppInitView;
import com.elnedex.yuebaobao.ui.activity.MainActivity;
import com.elnedex.yuebaobao.ui.fragment.base.DirectViewFragment;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.LineView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.PersonIdView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.ViewShaker;
import com.elnedex.yuebaobao.ui.widget.ViewImageTarget;
import com.elnedex.yuebaobao.ui.widget.dialog.BrowsingHistoryDialog;
import com.elnedex.yuebaobao.util.ChatRoomNavigator;
import com.elnedex.yuebaobao.util.LoginStateManager;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MineTabFragmentV3 extends DirectViewFragment implements AppInitView {
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder systemBarPlaceHolder;

    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.avatar)
    AvatarView avatar;
    @Bind(R.id.cl_friends)
    ConstraintLayout clFriends;
    @Bind(R.id.cl_bind_phone)
    ConstraintLayout bindPhoneLayout;

    @Bind(R.id.tv_bind_phone)
    TextView tvBindPhone;
    @Bind(R.id.tv_bind_tip_1)
    TextView tvBindTip1;
    @Bind(R.id.tv_bind_tip_2)
    TextView tvBindTip2;
    @Bind(R.id.iv_bind_phone_close)
    ImageView ivBindPhoneClose;
    @Bind(R.id.iv_bind_phone_next)
    ImageView ivBindPhoneNext;
    @Bind(R.id.v_bind_phone_bg)
    View vBindPhoneBg;
    /**
     * Badge showing "+N" new visitors, capped at "+99" by showAppInit and cleared on the look-me
     * click or an EventLookMeSuccess.
     */
    @Bind(R.id.tv_look_me_unread)
    TextView mTvLookMeUnRead;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    @Bind(R.id.cl_account)
    ConstraintLayout mClAccount;

    @Bind(R.id.tv_friends_count)
    TextView tvFriendsCount;

    @Bind(R.id.tv_friends_text)
    TextView tvFriendsText;

    @Bind(R.id.v_divider_1)
    View vDivider1;

    @Bind(R.id.v_divider_2)
    View vDivider2;

    @Bind(R.id.iv_top_icon_1)
    ImageView ivTopIcon1;

    @Bind(R.id.tv_top_text_1)
    TextView tvTopText1;

    @Bind(R.id.iv_top_icon_2)
    ImageView ivTopIcon2;

    @Bind(R.id.tv_top_text_2)
    TextView tvTopText2;

    @Bind(R.id.v_backpack_red_dot)
    View mBackpackDot;

    @Bind(R.id.iv_top_icon_3)
    ImageView ivTopIcon3;

    @Bind(R.id.tv_top_text_3)
    TextView tvTopText3;

    @Bind(R.id.iv_top_icon_4)
    ImageView ivTopIcon4;

    @Bind(R.id.tv_top_text_4)
    TextView tvTopText4;

    @Bind(R.id.tv_dynamic_count)
    TextView tvDynamicCount;

    @Bind(R.id.v_dot_wallet)
    View mVDotWallet;

    @Bind(R.id.tv_look_me_count)
    TextView tvLookMeCount;

    /**
     * Although bound to the order dot id, this view is driven by the task-center flag in
     * updateTaskCenterDot.
     */
    @Bind(R.id.v_dot_order)
    View mVTaskCenter;

    @Bind(R.id.tv_user_info_remind)
    TextView tvUserInfoRemind;

    /**
     * Toggled between VISIBLE and INVISIBLE rather than GONE, so hiding it keeps its layout space.
     */
    @Bind(R.id.v_dot_tip)
    View vDotTip;

    @Bind(R.id.iv_user_top_next)
    ImageView ivUserTopNext;

    @Bind(R.id.iv_settings)
    ImageView ivSettings;

    @Bind(R.id.iv_vip_level)
    ImageView ivVipLevel;

    /**
     * Its visibility also gates the wallet dot: updateWalletDot hides that dot while this label is
     * visible.
     */
    @Bind(R.id.tv_first_recharge)
    TextView mTvFirstRecharge;

    @Bind(R.id.v_vip_level)
    LineView vVipLevel;

    @Bind(R.id.nobilityIv)
    ImageView nobilityIv;

    @Bind(R.id.anchorIv)
    ImageView anchorIv;

    @Bind(R.id.v_income_red_dot)
    View mVIncomeRedDot;

    @Bind(R.id.v_tools_red_dot)
    View mVDotTools;

    @Bind(R.id.backpack_content)
    TextView mBackpackContent;

    @Bind(R.id.personidView)
    PersonIdView personidView;

    @Bind(R.id.v_family)
    LineView mVFamily;

    @Bind(R.id.v_accost)
    LineView mVAccost;

    @Bind(R.id.v_config_line)
    LineView vConfigLine;

    @Bind(R.id.iv_config_line)
    ImageView mIvConfigLine;
    /**
     * 长按复制提示
     */
    @Bind(R.id.longCopyTip)
    ImageView longCopyTip;

    /**
     * Created and attached in bindViews; loadPresenterData recreates it if it is null.
     */
    private UserInfoPresenter presenter;

    /**
     * 8dp converted to pixels once in bindViews, then used as the touch-area expansion on each
     * side of the bind-phone text and arrow.
     */
    private int cornerRadius;

    /**
     * Mirrors onSupportVisible and onSupportInvisible; passed to the avatar border so a border
     * started while hidden matches the tab state.
     */
    private boolean visible;

    /**
     * Kept only in memory for this fragment instance; once true, checkBindPhone keeps the banner
     * hidden until the fragment is recreated.
     */
    private boolean bindPhoneDismissed = false;

    @Bind(R.id.cl_root)
    ConstraintLayout clRoot;

    @Bind(R.id.memberDueTipLay)
    LinearLayout memberDueTipLay;

    @Bind(R.id.memberDueTipCloseIv)
    ImageView memberDueTipCloseIv;

    @Bind(R.id.memberDueTipRenewIV)
    ImageView memberDueTipRenewIv;

    @Bind(R.id.memberDueTipLabel)
    MemberLabelView memberDueTipLabel;

    /**
     * Set by the tip's close button; like the bind-phone flag it is not persisted, so a new
     * fragment instance shows the tip again.
     */
    private boolean memberDueTipClosed = false;

    private ViewShaker popupHelper;

    /**
     * Depends on the presenter created in bindViews; if it were still null this call would throw.
     */
    @Override
    protected void initData() {
        presenter.showCurrentUser();
    }

    /**
     * Two paths: with an existing presenter it requests init data and also refreshes every dot and
     * the avatar; with a null presenter it only creates, attaches and requests init, so dots and
     * avatar are not refreshed on that round.
     */
    public void loadPresenterData() {
        if (presenter != null) {
            presenter.initApp();
            refreshAllDots();
            refreshUserAvatar();
        } else {
            presenter = new UserInfoPresenter();
            presenter.attachView(this);
            presenter.initApp();
        }
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root layout params from the XML are not applied
        // against a container.
        return inflater.inflate(R.layout.fragment_mine_tab_v4, null);
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        // Supplies this fragment's own Lifecycle to the AppInitView contract.
        return this.getLifecycle();
    }

    /**
     * Once the user has closed the tip, later calls keep it hidden for this instance whatever
     * grade arrives. Otherwise the label gets the grade and the renew button plays the GIF through
     * Glide's asGif before the row is made visible.
     */
    public void showMemberDueTip(String grade) {
        if (memberDueTipClosed) {
            memberDueTipLay.setVisibility(View.GONE);
        } else {
            memberDueTipLabel.setLabel(grade, false, true);
            GlideApp.with(this)
                    .asGif()
                    .load(R.mipmap.ic_member_due_tip_renew)
                    .into(memberDueTipRenewIv);
            memberDueTipLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife routes every listed id here; each branch usually records the tap with a fixed
     * page name, the action and a label before navigating.
     */
    @OnClick({R.id.iv_settings,  R.id.anchorIv,
            R.id.avatar, R.id.cl_account, R.id.memberDueTipCloseIv, R.id.memberDueTipRenewIV, R.id.iv_bind_phone_close, R.id.iv_avatar_arrow,
            R.id.v_family, R.id.v_accost, R.id.v_tab_1, R.id.v_click_friends,
            R.id.v_click_look_me, R.id.v_click_dynamic, R.id.v_tab_2, R.id.v_tab_3, R.id.v_tab_4, R.id.v_backpack, R.id.v_vip_level, R.id.v_config_line})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_settings:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "设置");
                ActivityNavigator.openSettings(getContext3());
                break;
            case R.id.avatar:
            case R.id.cl_account:
            case R.id.iv_avatar_arrow:
                // Hides the profile bubble and stores false under a per-account key, for example
                // "UserInfoRemind" plus account "123" gives "UserInfoRemind123", so showAppInit
                // stops showing the bubble for that account.
                tvUserInfoRemind.setVisibility(View.GONE);
                AppPrefs.putBoolean("UserInfoRemind" + UserSession.getInstance().getAccount(), false);
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "头像");
                ActivityNavigator.openUserDetail(getContext());
                updateBindDot();
                break;
            case R.id.iv_bind_phone_close:
                // Dismissal is only in memory through bindPhoneDismissed; nothing is written to
                // preferences.
                setBindPhoneVisible(false);
                bindPhoneDismissed = true;
                break;
            case R.id.memberDueTipCloseIv:
                memberDueTipClosed = true;
                memberDueTipLay.setVisibility(View.GONE);
                break;
            case R.id.memberDueTipRenewIV:
                ActivityNavigator.openMemberPay(getContext3());
                break;
            case R.id.v_family:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", mVFamily.getText());
                // The family id comes from the account stored in the database. With no id, the
                // application page opens only when cached init data has a non-empty
                // familyApplicationUrl; otherwise the tap does nothing beyond logging.
                String familyId = UserSession.getInstance().loadFromDb().getFamilyId();
                if (TextUtils.isEmpty(familyId)) {
                    if (null != AppSettings.getAppInit() && !TextUtils.isEmpty(AppSettings.getAppInit().familyApplicationUrl)) {
                        ActivityNavigator.openHtmlWebViewNoFullscreen(getContext3(), AppSettings.getAppInit().familyApplicationUrl
                                , "申请家族");
                    }
                } else {
                    // Fills both placeholders in the family URL template; with a template such as
                    // ".../family?u=${userId}&f=${familyId}", user 42 and family 7 give
                    // ".../family?u=42&f=7".
                    String webUrl = AgreementUrls.getFamilyUrl().replace("${userId}", UserSession.getInstance().getUserId()).replace("${familyId}", familyId);
                    ActivityNavigator.openHtmlWebViewWithMethod(getActivity(), webUrl, "", "GET");
                }
                break;
            case R.id.v_backpack:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "我的背包");
                // Only the stored flag is cleared here; the dot view itself updates on the next
                // refreshAllDots, which runs from loadPresenterData when the tab is shown again.
                LoginStateManager.getInstance().setBackpackRedDot(false);
                ActivityNavigator.openMineBackpack(getActivity());
                break;
            case R.id.v_accost:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "搭讪助手");
                // Without cached init data or with an empty accostUrl the tap is logged but
                // nothing opens.
                String accostUrl = AppSettings.getAppInit() != null ? AppSettings.getAppInit().accostUrl : null;
                if (!TextUtils.isEmpty(accostUrl)) {
                    ActivityNavigator.openHtmlWebViewNoFullscreen(getContext(), accostUrl, "搭讪助手");
                }
                break;
            case R.id.v_vip_level:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "我的等级");
                ActivityNavigator.openMyLevelWeb(getContext3());
                break;
            case R.id.v_tab_1:
                // 充值
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "充值");
                // Fixed source and type labels and an empty diamondId are passed to the recharge
                // screen.
                String from = "个人中心";
                String type = "浏览";
                String diamondId = "";
                ActivityNavigator.openDiamondRecharge(getActivity(), from, type, diamondId);
                break;
            // Members whose isUserMember is "1" or "2" and whose isExpire is "2" go straight to
            // the trace page and the footprint count is reset to 0; everyone else triggers
            // fetchMember, and the unread badge is cleared immediately in both paths.
            case R.id.v_click_look_me:
                //大会员点击跳转到浏览页面
                if (AppSettings.getAppInit() != null
                        && ("1".equals(AppSettings.getAppInit().isUserMember) || "2".equals(AppSettings.getAppInit().isUserMember))
                        && "2".equals(AppSettings.getAppInit().isExpire)) {
                    UserApi.saveBehaviorLocally("我的页面", null, "点击", "谁看过我");
                    ActivityNavigator.openTraceOff(getContext3());
                    LoginStateManager.getInstance().setFootPrintCount(0);
                } else {
                    // The RespMember answer is handled by showMember, which either opens the trace
                    // page or shows BrowsingHistoryDialog.
                    presenter.fetchMember();
                    mTvLookMeUnRead.setVisibility(View.GONE);
                    mTvLookMeUnRead.setText("");
                }
                break;
            case R.id.v_tab_2:

                // 收益
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "收入");
                ActivityNavigator.openMineIncome(getContext3());
                break;
            case R.id.v_click_dynamic:
                // 去我的动态
                ActivityNavigator.openMyDynamicList(getContext3());
                break;
            case R.id.v_tab_3:
                // The task-center entry acts only when cached init data carries sysDailyTaskEx;
                // its type and content choose the destination through ChatRoomNavigator, and the
                // task dot flag is cleared first.
                if (null != AppSettings.getAppInit() && null != AppSettings.getAppInit().sysDailyTaskEx) {
                    UserApi.saveBehaviorLocally("我的页面", null, "点击", "任务中心");
                    LoginStateManager.getInstance().setTaskCenterRedDot(false);
                    ChatRoomNavigator.navigate(getContext3(), AppSettings.getAppInit().sysDailyTaskEx.type
                            , AppSettings.getAppInit().sysDailyTaskEx.content);
                }
                break;
            case R.id.v_tab_4:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "会员中心");
                RespAppInit appInit = AppSettings.getAppInit();
                // With no cached init data the tap is logged but the member center is not opened.
                if (null != appInit) {
                    ActivityNavigator.openHtmlWebViewMember(getContext(), appInit.memberCenterUrl, "会员中心");
                }
                break;
            case R.id.v_click_friends:
                UserApi.saveBehaviorLocally("我的页面", null, "点击", "好友数量");
                ActivityNavigator.openMyContactList(getContext());
                break;

            case R.id.v_config_line:
                // The configurable line navigates by the type and content of maskedBallViewNew and
                // logs its displayed text only when that entry exists.
                if (AppSettings.getAppInit() != null && AppSettings.getAppInit().maskedBallViewNew != null) {
                    ChatRoomNavigator.navigate(getContext3(), AppSettings.getAppInit().maskedBallViewNew.type, AppSettings.getAppInit().maskedBallViewNew.content);
                    UserApi.saveBehaviorLocally("我的页面", null, "点击", vConfigLine.getText());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering from EventBus before unbinding views stops later events from reaching
        // handlers that touch views which ButterKnife.unbind has released.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        if (popupHelper != null) {
            popupHelper.stop();
        }
    }

    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg eventSystemNoticeMsg) {
        if (TextUtils.equals(eventSystemNoticeMsg.msgType, "101")) {
            updateBackpackDot();
        } else if (TextUtils.equals(eventSystemNoticeMsg.msgType, "8")) {
            //代金券变化
            LoginStateManager.getInstance().setVoucherRedDot(true);
            updateWalletDot();
        } else if (TextUtils.equals(eventSystemNoticeMsg.msgType, "40")) {
            LoginStateManager.getInstance().setIncomeRedDot(true);
            updateIncomeDot();
        } else if (TextUtils.equals(eventSystemNoticeMsg.msgType, "30")) {
            // Type "30" carries review results for nickname, avatar and description; a null
            // msgEntity makes the message a no-op.
            SystemNoticeMsgEntity msgEntity = eventSystemNoticeMsg.msgEntity;
            if (null != msgEntity) {

                // Only status "1" (new name) and "2" (old name) set nickName; any other value
                // leaves it null, so neither the text view nor the session changes.
                if (!TextUtils.isEmpty(msgEntity.modifyNickNameStatus)) {
                        /*
                        0已过期
                        1已审核通过
                        2已审核未通过
                        */
                    String nickName = null;
                    if (TextUtils.equals(msgEntity.modifyNickNameStatus, "1")) {
                        nickName = msgEntity.modifyNickName;
                        tvNick.setText(nickName);
                        UserInfoCache.getInstance().cacheSelfInfo();
                    } else if (TextUtils.equals(msgEntity.modifyNickNameStatus, "2")) {
                        nickName = msgEntity.oldNickName;
                        tvNick.setText(nickName);
                    }

                    if (!TextUtils.isEmpty(nickName)) {
                        // The chosen name is written to the session and the self-info cache is
                        // refreshed so other screens read the same name.
                        UserSession.getInstance().setNickName(nickName, true);
                        UserInfoCache.getInstance().cacheSelfInfo();
                    }
                }

                if (!TextUtils.isEmpty(msgEntity.modifyHeadImgStatus)) {
                    /*
                    0已过期
                    1已审核通过
                    2已审核未通过
                    */
                    if (TextUtils.equals(msgEntity.modifyHeadImgStatus, "1")) {
                        // An approved avatar is stored in the session before loading it so later
                        // refreshUserAvatar calls read the same URL.
                        String headImg = msgEntity.modifyHeadImg;
                        UserSession.getInstance().setHeadImg(headImg, true);
                        loadAvatar(headImg);
                        UserInfoCache.getInstance().cacheSelfInfo();
                    }

                    if (TextUtils.equals(eventSystemNoticeMsg.msgEntity.modifyHeadImgStatus, "1")
                            || TextUtils.equals(eventSystemNoticeMsg.msgEntity.modifyHeadImgStatus, "2")) {
                        // Both approved and rejected results raise the head-image flag, and the
                        // tip dot is refreshed only when that setter returns true.
                        if (LoginStateManager.getInstance().setHeadImgRedDot(true)) {
                            updateBindDot();
                        }
                    }
                }
                if (!TextUtils.isEmpty(msgEntity.modifyDescrStatus)) {
                    // Statuses "1" and "2" both take modifyDescr, any other value takes oldDescr;
                    // for example status "0" with oldDescr "hello" restores "hello". The text is
                    // stored on the account entity and reloaded into the session, not shown on
                    // this screen.
                    String descr=null;
                    if (TextUtils.equals(msgEntity.modifyDescrStatus, "2")) {// 审核未通过
                        descr =msgEntity.modifyDescr;
                    } else if (TextUtils.equals(msgEntity.modifyDescrStatus, "1")) {// 审核已通过
                        descr =msgEntity.modifyDescr;
                    } else {// 失效
                        descr =msgEntity.oldDescr ;
                    }
                    UserAccountEntity userInfo = UserSession.getInstance().loadFromDb();
                    userInfo.setDescr(descr);
                    UserSession.getInstance().loadFromEntity(userInfo);
                }
            }
        } else if (TextUtils.equals(eventSystemNoticeMsg.msgType, "101")) {
            //背包更新
            if (LoginStateManager.getInstance().setBackpackRedDot(true)) {
                updateBindDot();
            }

        } else if (TextUtils.equals(eventSystemNoticeMsg.msgType, "36")) {
            // Type "36" sets the wallet flag only when newState is "2", then refreshes the tip dot
            // when the setter returns true.
            if (TextUtils.equals(eventSystemNoticeMsg.msgEntity.newState, "2")) {
                if (LoginStateManager.getInstance().setWalletRedDot(true)) {
                    updateBindDot();
                }
            }

        } else if (TextUtils.equals(eventSystemNoticeMsg.msgType, "30")) {


        } else if (TextUtils.equals(eventSystemNoticeMsg.msgType, "48")) {
            //刷新会员提示和头像挂件
            updateMemberAndAvatar(AppSettings.getAppInit());
        }
    }

    @Override
    public void onSupportInvisible() {
        // Pauses the avatar border animation while the tab is hidden.
        super.onSupportInvisible();
        visible = false;
        pauseAvatar();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Records a page view each time the tab becomes visible.
        UserApi.saveBehaviorLocally("我的页面", null, "浏览", "");

        // 显示这个页面
        visible = true;

        // visible is set before resuming and loading so any border started during this load runs
        // as visible.
        resumeAvatar();

        loadPresenterData();

        // The first-recharge label is reset to GONE and shown only when cached init data has
        // firstRecharge "1"; this happens after loadPresenterData, so the wallet dot computed
        // there saw the label's previous visibility.
        mTvFirstRecharge.setVisibility(View.GONE);
        if (null != AppSettings.getAppInit() && "1".equals(AppSettings.getAppInit().firstRecharge)) {
            mTvFirstRecharge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindViews(View view) {
        // Binding must come first because every following step reads a bound view.
        ButterKnife.bind(this, view);

        systemBarPlaceHolder.applyStatusBar();

        // Registered here and unregistered in onDestroyView, so the pair follows the view's
        // lifetime.
        EventBus.getDefault().register(this);

        presenter = new UserInfoPresenter();
        presenter.attachView(this);

        // Computed before checkBindPhone can run, since that method uses it for touch areas.
        cornerRadius = DensityUtils.dpToPx(getContext3(), 8);

        setSettingsIcons();

        refreshProfile();
        // With cached init data the screen paints immediately; without it the member-due tip is
        // hidden until data arrives.
        if (AppSettings.getAppInit() != null) {
            showAppInit(AppSettings.getAppInit());
        } else {
            memberDueTipLay.setVisibility(View.GONE);
        }
        refreshAllDots();
        avatar.setBorderColor(ContextCompat.getColor(getActivity(), R.color.mine_avatar_border));
        // 3dp border width in pixels.
        avatar.setBorderWith(DensityUtils.dpToPx(getActivity(), 3));//3dp
    }

    /**
     * Repaints the VIP icon from the session and the configurable parts from cached init data,
     * which may be null.
     */
    private void refreshProfile() {
        updateVipLevelIcon();
        applyAppInit(AppSettings.getAppInit());
    }

    /**
     * An empty level hides the icon. A level above 0 loads its drawable, and the width is 24dp for
     * levels up to 10 and 34dp above, for example level 12 gives 34dp; a missing drawable hides
     * the icon. Levels 0 or below leave the icon as it was, and a non-numeric string makes
     * parseInt throw NumberFormatException.
     */
    private void updateVipLevelIcon() {
        String levelStr = UserSession.getInstance().getVipLevel();
        if (TextUtils.isEmpty(levelStr)) {
            ivVipLevel.setVisibility(View.GONE);
            return;
        }

        int level = Integer.parseInt(levelStr);
        if (level > 0) {
            Drawable levelDrawable = DensityUtils.getChatMsgDrawable(getContext3(), "icon_chat_msg_vip_new_%d", level);
            if (levelDrawable != null) {
                ivVipLevel.setImageDrawable(levelDrawable);
                ivVipLevel.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = ivVipLevel.getLayoutParams();
                layoutParams.width = DensityUtils.dpToPx(level <= 10 ? getActivity() : getActivity(), level <= 10 ? 24 : 34);
                ivVipLevel.setLayoutParams(layoutParams);
                return;
            }
            ivVipLevel.setVisibility(View.GONE);
        }
    }


    @Override
    public Context getContext3() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    private void setSettingsIcons() {
        // Icons load through ViewImageTarget, so the target only has to be a View.
        loadCircleIcon(ivSettings, R.mipmap.ic_mine_settings);
        loadCircleIcon(ivUserTopNext, R.mipmap.ic_arrow_white_right);
    }


    /**
     * setFrom is called before bind so the id view uses that source when binding. The bind-phone
     * banner is checked last, using the account's phone-binding flag.
     */
    private void bindUserInfo(UserAccountEntity userInfoEntity) {
        tvNick.setText(userInfoEntity.getNickName());
        personidView.setFrom(0);
        personidView.bind(userInfoEntity.getIdentityId(), userInfoEntity.getIdNoLevel(), R.color.bottom_bar_test_normal);
        loadAvatar(userInfoEntity.getHeadImg());
        checkBindPhone(userInfoEntity.getIsBandPhone());
    }

    private void loadAvatar(String headImage) {
        // Glide is tied to this fragment's lifecycle; the URL is resolved at SIZE_300 and the
        // default avatar is shown while loading or when the URL is empty.
        GlideApp.with(this).load(ImageUrlUtils.resolveImageUrl(headImage, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId()).into(avatar.avatar);
    }

    // 是否显示绑定手机提示.
    private void checkBindPhone(String isBindPhone) {
        // Listeners and touch expansion are reapplied on each call that shows the banner. Tapping
        // the text dismisses the banner for this instance and opens the bind screen; tapping the
        // arrow only opens the bind screen, leaving the banner up.
        if (TextUtils.equals(isBindPhone, "1") || bindPhoneDismissed) {//是手机用户，或者已点击关闭，直接隐藏
            setBindPhoneVisible(false);
        } else {
            setBindPhoneVisible(true);

            DensityUtils.expandTouchArea(tvBindPhone, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
            DensityUtils.expandTouchArea(ivBindPhoneNext, cornerRadius, cornerRadius, cornerRadius, cornerRadius);

            tvBindPhone.setOnClickListener(view -> {
                bindPhoneDismissed = true;
                setBindPhoneVisible(false);
                ActivityNavigator.openBindPhoneDefault(getContext3());
            });

            ivBindPhoneNext.setOnClickListener(view -> {
                ActivityNavigator.openBindPhoneDefault(getContext3());
            });
        }
    }

    private void setBindPhoneVisible(boolean show) {
        if (show) {
            bindPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            bindPhoneLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(EventModifyProfile eventModifyProfile) {
        // Nickname edits show the new text unless the status is "2"; avatar edits load the new
        // image unless the status is "2" or "3". In both cases the self-info cache is refreshed.
        switch (eventModifyProfile.type) {
            case NICK:
                if (!TextUtils.equals(eventModifyProfile.state.modifyNickNameStatus, "2")) {
                   tvNick.setText(eventModifyProfile.content);
                }
                UserInfoCache.getInstance().cacheSelfInfo();
                break;
            case HEADER:
                if (!TextUtils.equals(eventModifyProfile.state.modifyHeadImgStatus, "2") && !TextUtils.equals(eventModifyProfile.state.modifyHeadImgStatus, "3")) {
                    loadAvatar(eventModifyProfile.state.headImg);
                }
                UserInfoCache.getInstance().cacheSelfInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAppInit(RespAppInit obj) {
        // obj is read here before any null check, so callers must pass a non-null RespAppInit.
        tvLookMeCount.setText(String.valueOf(obj.totalCount));


        try {
            // newUserShowBubble is a JSON string with "is_show" and "show_txt"; for example
            // {"is_show":"1","show_txt":"Complete your profile"} shows that text while the
            // per-account preference is still true (its default). A missing key makes getString
            // throw JSONException, which is caught and leaves the bubble's visibility unchanged.
            if (!TextUtils.isEmpty(obj.newUserShowBubble)) {
                JSONObject newUserShowBubbleobj = new JSONObject(obj.newUserShowBubble);
                String isShow = newUserShowBubbleobj.getString("is_show");
                String showTxt = newUserShowBubbleobj.getString("show_txt");

                if ("1".equals(isShow)
                        && AppPrefs.getBoolean("UserInfoRemind" + UserSession.getInstance().getAccount(), true)) {
                    tvUserInfoRemind.setText(showTxt);
                    tvUserInfoRemind.setVisibility(View.VISIBLE);
                } else {
                    tvUserInfoRemind.setVisibility(View.GONE);
                }
            } else {
                tvUserInfoRemind.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Member tip and avatar border, friend count and profile are repainted from the same
        // response before the footprint badge.
        updateMemberAndAvatar(obj);

        updateFriendCount(obj);

        refreshProfile();
        if (null != obj) {
            Integer footPrintNum = obj.footPrintNum;
            // Positive counts show "+N" capped at 99, for example 150 shows "+99" and 5 shows
            // "+5"; a null or non-positive count hides the badge and stores 0 or that value. Both
            // paths store the count in LoginStateManager before notifying the host activity.
            if (footPrintNum != null && footPrintNum.intValue() > 0) {
                mTvLookMeUnRead.setVisibility(View.VISIBLE);
                mTvLookMeUnRead.setText("+" + (obj.footPrintNum.intValue() > 99 ? "99" : obj.footPrintNum.toString()));
                LoginStateManager.getInstance().setFootPrintCount(obj.footPrintNum.intValue());
                selectMainTab();
            } else {
                mTvLookMeUnRead.setVisibility(View.GONE);
                mTvLookMeUnRead.setText("");
                LoginStateManager.getInstance().setFootPrintCount(footPrintNum != null ? footPrintNum.intValue() : 0);
                selectMainTab();
            }

        }

        // The accost line requires the local "myAccostAssistant" preference and a non-empty
        // accostUrl taken from the cached settings rather than from obj.
        if (AppPrefs.getBoolean("myAccostAssistant", false) && !TextUtils.isEmpty(AppSettings.getAppInit().accostUrl)) {
            mVAccost.setVisibility(View.VISIBLE);
        } else {
            mVAccost.setVisibility(View.GONE);
        }
    }

    private void applyAppInit(RespAppInit appInit) {
        // A null appInit skips every repaint and only refreshes the backpack dot.
        if (appInit != null) {
            if (appInit.sysDailyTaskEx != null) {
                // The task-center dot is recomputed only when taskDayRedDot is not "1".
                if (!TextUtils.equals(appInit.sysDailyTaskEx.taskDayRedDot, "1")) {
                    updateTaskCenterDot();
                }
            }

            // The configurable line shows the name, right text and both images, each resolved at
            // SIZE_100; without maskedBallViewNew both the line and its right image are hidden.
            if (appInit.maskedBallViewNew != null) {
                vConfigLine.setVisibility(View.VISIBLE);
                vConfigLine.setText(appInit.maskedBallViewNew.name);
                vConfigLine.setRightText(appInit.maskedBallViewNew.rightName);
                ImageView imageView = vConfigLine.getLeftImageView();
                String leftImg = appInit.maskedBallViewNew.leftImg;
                GlideApp.with(imageView).load(ImageUrlUtils.resolveImageUrl(leftImg, ImageStyle.SIZE_100)).into(imageView);
                mIvConfigLine.setVisibility(View.VISIBLE);
                GlideApp.with(mIvConfigLine).load(ImageUrlUtils.resolveImageUrl(appInit.maskedBallViewNew.rightImg, ImageStyle.SIZE_100)).into(mIvConfigLine);


            } else {
                vConfigLine.setVisibility(View.GONE);
                mIvConfigLine.setVisibility(View.GONE);
            }

            // Backpack text priority: a gift-box dot wins over a new-backpack dot, which wins over
            // the plain backpackMsg; for example both flags "1" give the gift-box text in the
            // focus colour.
            if ("1".equals(appInit.hasGiftBoxRedDot)) {
                mBackpackContent.setText(appInit.hasGiftBoxRightName);
                mBackpackContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.skill_details_tab_focus_text_color));
            } else if ("1".equals(appInit.backpackNewRedDot)) {
                mBackpackContent.setText(appInit.backpackNewRightName);
                mBackpackContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.skill_details_tab_focus_text_color));
            } else {
                mBackpackContent.setText(appInit.backpackMsg);
                mBackpackContent.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_bar_test_normal));
            }

            String dynamicNum = appInit.dynamicNum;
            // An empty dynamicNum keeps whatever count was shown before.
            if (!TextUtils.isEmpty(dynamicNum)) {
                tvDynamicCount.setText(dynamicNum);
            }

            //贵族图标
            DensityUtils.loadNobilityIcon(getContext(), nobilityIv, appInit.jueweiId, appInit.jueweiIsExpire);
            DensityUtils.loadChatLevelIcon(getContext(), anchorIv, appInit.anchorLevel);

            updateBackpackDot();
        }
        updateBackpackDot();

    }

    /**
     * 更新好友数量
     */
    private void updateFriendCount(RespAppInit obj) {
        // A null response leaves the previous friend count.
        if (null != obj) {
            tvFriendsCount.setText(obj.friendCount);
        }
    }

    private void updateMemberAndAvatar(RespAppInit obj) {
        // The tip appears when isUserMember is not "3" and isExpire is "1"; for example "1" and
        // "1" show it, "3" and "1" hide it. A null response leaves the tip unchanged.
        if (null != obj) {
            if (!TextUtils.equals("3", obj.isUserMember) && TextUtils.equals("1", obj.isExpire)) {
                showMemberDueTip(obj.grade);
            } else {
                memberDueTipLay.setVisibility(View.GONE);
            }
        }

        // A dress id or a head-dress image URL starts an animated border, using the visible flag;
        // otherwise, including a null response, the border is cancelled.
        if (null != obj && (!TextUtils.isEmpty(obj.dressId) || !TextUtils.isEmpty(obj.headDressImgUrl))) {
            avatar.setBorderAnimated(obj.dressId, obj.headDressImgUrl, visible);
        } else {
            avatar.cancelBorder();
        }
    }

    protected void loadCircleIcon(View view, int iconResId) {
        // A null view is skipped, so this can be called before binding without throwing.
        if (view != null) {
            GlideApp.with(getActivity()).load(iconResId).into(new ViewImageTarget(view));
        }
    }


    @Override
    public void showMember(RespMember obj) {
        // A trial member ("1") goes straight to the trace page with the footprint count reset to
        // 0; others get BrowsingHistoryDialog on the activity's support fragment manager.
        if ("1".equals(obj.isTrial)) {
            UserApi.saveBehaviorLocally("我的页面", null, "点击", "谁看过我");
            ActivityNavigator.openTraceOff(getContext3());
            LoginStateManager.getInstance().setFootPrintCount(0);
        } else {
            BrowsingHistoryDialog dialog = new BrowsingHistoryDialog();
            dialog.show(getActivity().getSupportFragmentManager(), "BrowsingHistoryDialog");
        }
    }

    @Override
    public void showResult(Object obj) {
        // Only a UserAccountEntity is handled; any other object or null is ignored.
        if (null != obj && obj instanceof UserAccountEntity) {
            UserAccountEntity entity = (UserAccountEntity) obj;
            bindUserInfo(entity);
            refreshProfile();
            showLongCopyTipIfNeeded();
            // The family line is made visible in every case: the manager text and icon when
            // familyManager is "1", the member text otherwise, and the apply text and icon when
            // there is no family id.
            if (!TextUtils.isEmpty(entity.getFamilyId())) {
                if (TextUtils.equals(entity.getFamilyManager(), "1")) {
                    mVFamily.setText("我管理的家族");
                    mVFamily.setSrc(R.mipmap.icon_mine_mange_family);
                } else {
                    mVFamily.setText("我的家族");
                    mVFamily.setSrc(R.mipmap.icon_mine_family);
                }
                mVFamily.setVisibility(View.VISIBLE);
            } else {
                mVFamily.setSrc(R.mipmap.icon_mine_family_join);
                mVFamily.setText("申请家族");
                mVFamily.setVisibility(View.VISIBLE);
            }
        }
    }

    private void pauseAvatar() {
        // The null check matters because visibility callbacks can arrive when the view is not
        // bound.
        if (avatar != null) {
            avatar.pauseBorderAnimation();
        }
    }

    private void resumeAvatar() {
        if (avatar != null) {
            avatar.resumeBorderAnimation();
        }
    }

    private void selectMainTab() {
        // Only a MainActivity host is notified, with the value 4, through onMineRedDotChange;
        // other hosts or a detached fragment get nothing.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.onMineRedDotChange(4);
            }
        }
    }

    private void updateBackpackDot() {
        // Each dot method maps one LoginStateManager flag straight to VISIBLE or GONE.
        if (LoginStateManager.getInstance().isBackpackRedDot()) {
            mBackpackDot.setVisibility(View.VISIBLE);
        } else {
            mBackpackDot.setVisibility(View.GONE);
        }
    }

    private void updateTaskCenterDot() {
        if (LoginStateManager.getInstance().isTaskCenterRedDot()) {
            mVTaskCenter.setVisibility(View.VISIBLE);
        } else {
            mVTaskCenter.setVisibility(View.GONE);
        }
    }

    private void updateBindDot() {
        // Unlike the other dots this one becomes INVISIBLE, keeping its layout space.
        if (LoginStateManager.getInstance().isTipRedDot()) {
            vDotTip.setVisibility(View.VISIBLE);
        } else {
            vDotTip.setVisibility(View.INVISIBLE);
        }
    }


    private void updateIncomeDot() {
        if (LoginStateManager.getInstance().isIncomeRedDot()) {
            mVIncomeRedDot.setVisibility(View.VISIBLE);
        } else {
            mVIncomeRedDot.setVisibility(View.GONE);
        }

    }

    /**
     * 刷新小红点等
     */
    private void refreshAllDots() {
        // Re-reads every stored flag and notifies the host activity, so a full repaint of the dots
        // needs only this call.
        clearPlaceholder();
        updateBindDot();
        updateWalletDot();
        selectMainTab();
        updateIncomeDot();
        updateTaskCenterDot();
        updateBackpackDot();
    }

    private void updateWalletDot() {
        // The dot needs the wallet flag and a first-recharge label that is not visible; with the
        // flag set and the label visible it stays GONE.
        if (LoginStateManager.getInstance().isWalletRedDot() && mTvFirstRecharge.getVisibility() != View.VISIBLE) {
            mVDotWallet.setVisibility(View.VISIBLE);
        } else {
            mVDotWallet.setVisibility(View.GONE);
        }
    }

    /**
     * 占位
     */
    private void clearPlaceholder() {
    }

    /**
     * 长按提示
     */
    private void showLongCopyTipIfNeeded() {
        clearPlaceholder();
        // Reads "showLongCopyTip" from the private "mine" preferences, defaulting to true; this
        // method only shows the tip, hiding happens in the EventLongClick handler.
        boolean curValue = getContext().getSharedPreferences("mine", Context.MODE_PRIVATE).getBoolean("showLongCopyTip", true);
        if (curValue) {
            longCopyTip.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe
    public void onEventMainThread(EventVoucher eventVoucher) {
        // A voucher event reloads the avatar and may clear the voucher flag.
        refreshUserAvatar();
    }

    @Subscribe
    public void onEventMainThread(EventMemberPaySuccess eventMemberPaySuccess) {
        // Hides the tip without setting memberDueTipClosed, so a later showAppInit can show it
        // again if the response still reports an expiry.
        if (memberDueTipLay.getVisibility() == View.VISIBLE) {
            memberDueTipLay.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(EventLookMeSuccess eventLookMeSuccess) {
        // Clears the unread badge the same way the look-me click does.
        mTvLookMeUnRead.setVisibility(View.GONE);
        mTvLookMeUnRead.setText("");
    }

    /**
     * 更新用户头像
     */
    private void refreshUserAvatar() {
        // Reloads the avatar from the session; when the session holds zero vouchers the voucher
        // flag is cleared and the wallet dot recomputed, otherwise the flag is left as is.
        loadAvatar(UserSession.getInstance().getHeadImg());
        if (UserSession.getInstance().getVoucherCount() == 0) {
            LoginStateManager.getInstance().setVoucherRedDot(false);
            updateWalletDot();
        }
    }

    @Subscribe
    public void onEventMainThread(EventLongClick eventLongClick) {
        // Hides the tip and stores false with apply, which writes asynchronously, so the tip stays
        // hidden on later visits.
        longCopyTip.setVisibility(View.GONE);
        if (getContext() != null) {
            getContext().getSharedPreferences("mine", Context.MODE_PRIVATE).edit().putBoolean("showLongCopyTip", false).apply();
        }
    }
}
