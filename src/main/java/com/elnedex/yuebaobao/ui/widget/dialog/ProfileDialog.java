/*
 * Shows a chat-room member's profile in a dialog fragment: initView reads the user id, nickname,
 * anonymous id and reward flag from the arguments and sets button visibility, then loadProfile
 * fetches a RespChatInfo, and bindProfile fills the views and badges from it. Anonymous mode, read
 * from AccountManager, decides what the viewer may see and do: isProfileVisible and
 * RoomDataCenter.needsAnonymousCheck control blurring and whether follow, message and avatar taps
 * first pass through a CheckAnonymousActionDialog. onViewClicked routes taps to an optional
 * ProfileActionListener, a ChatMessageDialog or the profile screen. nickName, headImg, anonymousId
 * and hasAnonymousId are refreshed by bindProfile and read by later taps, so taps made before the
 * load finishes see only the argument values.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.eventbus.EventChatNeedGetMemberInfo;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.chatroom.manager.ChatRoomMemberCache;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatInfo;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.PersonIdView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** 聊天室个人资料弹窗 */
public class ProfileDialog extends BaseDialogFragment {

    /**
     * Views are injected by ButterKnife from the dialog_chat_room_user_profile layout, so each id
     * here must exist in that layout.
     */
    @Bind(R.id.avatar)
    FixCircleImageView avatar;
    @Bind(R.id.nick)
    TextView nick;
    @Bind(R.id.sexAndAge)
    SexAndAgeView sexAndAge;
    @Bind(R.id.personIdView)
    PersonIdView personIdView;
    @Bind(R.id.attestationLay)
    LinearLayout attestationLay;
    @Bind(R.id.locationIv)
    ImageView locationIv;
    @Bind(R.id.locationTv)
    TextView locationTv;
    @Bind(R.id.descTv)
    TextView descTv;
    @Bind(R.id.attentionTv)
    TextView attentionTv;
    @Bind(R.id.fansTv)
    TextView fansTv;
    @Bind(R.id.expBgView)
    View expBgView;
    @Bind(R.id.expView)
    View expView;
    @Bind(R.id.giftLeftTv)
    TextView giftLeftTv;
    @Bind(R.id.giftRightTv)
    TextView giftRightTv;
    @Bind(R.id.memberIv)
    ImageView memberIv;
    @Bind(R.id.memberNumTv)
    TextView memberNumTv;
    @Bind(R.id.memberLay)
    ConstraintLayout memberLay;
    @Bind(R.id.vipIv)
    ImageView vipIv;
    @Bind(R.id.vipNumTv)
    TextView vipNumTv;
    @Bind(R.id.vipLay)
    ConstraintLayout vipLay;
    @Bind(R.id.nobilityIv)
    ImageView nobilityIv;
    @Bind(R.id.nobilityTv)
    TextView nobilityTv;
    @Bind(R.id.nobilityLay)
    ConstraintLayout nobilityLay;
    @Bind(R.id.anchorLay)
    ConstraintLayout anchorLay;
    @Bind(R.id.anchorIv)
    ImageView anchorIv;
    @Bind(R.id.anchorNumTv)
    TextView anchorNumTv;
    @Bind(R.id.badgeLay)
    LinearLayout badgeLay;
    @Bind(R.id.sendBtn)
    TextView mSendBtn;
    @Bind(R.id.attentionBtn)
    TextView attentionBtn;
    @Bind(R.id.msgBtn)
    TextView msgBtn;
    @Bind(R.id.iv_blur)
    ImageView mIvBlur;

    @Bind(R.id.v_space)
    View mSpace;
    @Bind(R.id.reference)
    TextView mRefrerence;
    @Bind(R.id.v_loading)
    View mVLoading;

    /**
     * userId and nickName come from the arguments; bindProfile overwrites nickName with the server
     * value.
     */
    private String userId;
    private String nickName;
    /**
     * headImg stays null until bindProfile runs; the message paths pass it to UserInfoCache as is.
     */
    private String headImg;
    /**
     * Starts as the argument value; bindProfile replaces it only when the server sends a non-empty
     * anonymousId.
     */
    private String anonymousId;
    /**
     * "1" shows the gift button and its spacer; any other value hides both.
     */
    private String rewardControl;
    /**
     * True only after a loaded profile carried a non-empty anonymousId; the gift tap in anonymous
     * mode refuses to act while this is false.
     */
    private boolean hasAnonymousId = false;

    /**
     * Fetches the member's chat profile for userId and hands a successful response to bindProfile.
     */
    private void loadProfile() {
        Observable<RespChatInfo> observable = ChatRoomApi.getChatInfo(userId);
        ResultSubscriber<RespChatInfo> sub = new ResultSubscriber<RespChatInfo>() {
            @Override
            public void onSuccess(RespChatInfo response) {
                // Every outcome hides the loading view; only API errors show a toast, and network
                // errors are silent.
                mVLoading.setVisibility(View.GONE);
                bindProfile(response);
            }

            @Override
            public void onApiError(int code, String error, Object exception) {
                mVLoading.setVisibility(View.GONE);
                ToastUtils.show(error);
            }

            @Override
            public void onNetError(String error) {
                mVLoading.setVisibility(View.GONE);
            }
        };
        // AutoDispose ties the subscription to this fragment's lifecycle, so the request is
        // disposed at the matching end event and the callbacks do not touch views of a torn-down
        // dialog.
        observable.compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(sub);
    }

    /**
     * Reads the arguments, sets the visibility of the gift, message, follow and mention buttons,
     * then starts the load; with no arguments the dialog dismisses itself at once and loads
     * nothing.
     */
    @Override
    protected void initView() {

        if (getArguments() == null) {
            dismiss();
            return;
        }
        nickName = getArguments().getString("userNickName");
        userId = getArguments().getString("userId");
        anonymousId = getArguments().getString("USER_ANONYMOUS_ID");
        // Missing key defaults to "1", so the gift button shows unless the caller turns it off.
        rewardControl = getArguments().getString("Reward_control", "1");
        if ("1".equals(rewardControl)) {
            mSpace.setVisibility(View.VISIBLE);
            mSendBtn.setVisibility(View.VISIBLE);
        } else {
            mSpace.setVisibility(View.GONE);
            mSendBtn.setVisibility(View.GONE);
        }

        //关注与发消息是否可用，取决于个人资料是否可见
        if (!isProfileVisible()) {
            // A hidden profile is covered by a blur image and loses the message and follow
            // buttons; the gift and mention buttons are not affected.
            mIvBlur.setVisibility(View.VISIBLE);
            msgBtn.setVisibility(View.GONE);
            attentionBtn.setVisibility(View.GONE);
            GlideApp.with(this).load(R.mipmap.ic_profile_dialog_blur).into(mIvBlur);
        } else {
            mIvBlur.setVisibility(View.GONE);
            msgBtn.setVisibility(View.VISIBLE);
            attentionBtn.setVisibility(View.VISIBLE);
        }

        //赠送按钮显示由控制位确定，控制@TA的显示
        mRefrerence.setVisibility(View.VISIBLE);

        // Loading runs last so the visibility decisions above are already made when bindProfile
        // fills in data.
        loadProfile();

    }

    /**
     * Returns whether the viewer may see this member's profile: outside anonymous mode always
     * true; in anonymous mode false when the member is not in ChatRoomMemberCache for the current
     * room, otherwise the inverse of needsAnonymousCheck using the anonymousId stored in the
     * member's extension map.
     */
    public boolean isProfileVisible() {
        boolean isVisiable = true;
        if (AccountManager.AppPrefs.isAnonymous()) {
            ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getMember(AccountManager.AppPrefs.getRoomId(), userId);
            if (chatRoomMember != null) {
                String anonymousId = (String) chatRoomMember.getExtension().get("anonymousId");
                isVisiable = !RoomDataCenter.getInstance().needsAnonymousCheck(userId, anonymousId);
            } else {
                isVisiable = false;
            }
        }
        return isVisiable;
    }

    /**
     * Keeps the follow button in step with follow-state events: "1" disables it with the followed
     * label, anything else re-enables it; null events are ignored. Delivered only after
     * bindProfile registers this fragment.
     */
    @Subscribe
    public void onEventMainThread(EventAttentionState event) {
        if (event != null) {
            if (TextUtils.equals(event.isAttention, "1")) {
                attentionBtn.setText("已关注");
                attentionBtn.setEnabled(false);
            } else {
                attentionBtn.setText("+ 关注");
                attentionBtn.setEnabled(true);
            }
        }
    }

    /**
     * Handles the outside area, follow, message, gift and mention taps; each branch except the
     * outside area logs a local behaviour record with its own label, and taps on the viewer's own
     * user id skip the chat actions.
     */
    @OnClick({R.id.msgBtn, R.id.other, R.id.sendBtn, R.id.attentionBtn, R.id.reference})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.other:
                dismiss();
                break;
            case R.id.attentionBtn:
                //关注
                if (AccountManager.AppPrefs.isAnonymous()) {
                    boolean needsAnonymousCheck = RoomDataCenter.getInstance().needsAnonymousCheck(userId, anonymousId);
                    if (!needsAnonymousCheck) {
                        if (!AccountManager.AppPrefs.isAnonymousRemind() && !TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                            // A new confirmation dialog is built only when none is showing, so
                            // repeated taps do not stack dialogs.
                            if (anonymousActionDialog == null || !anonymousActionDialog.isShowing()) {
                                anonymousActionDialog = new CheckAnonymousActionDialog(getContext());
                                anonymousActionDialog.setCancelAction("取消", view1 -> anonymousActionDialog.dismiss());
                                anonymousActionDialog.setConfirmAction("确认", view1 -> {
                                    if (actionListener != null && !TextUtils.isEmpty(nickName) && !TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                                        actionListener.onChat(userId, nickName);
                                    }
                                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "关注");
                                });
                                anonymousActionDialog.show();
                            }
                        } else {
                            if (actionListener != null && !TextUtils.isEmpty(nickName) && !TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                                actionListener.onChat(userId, nickName);
                            }
                            UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "关注");
                        }
                    }
                } else {
                    if (actionListener != null && !TextUtils.isEmpty(nickName) && !TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                        actionListener.onChat(userId, nickName);
                    }
                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "关注");
                }
                break;
            case R.id.msgBtn:
                // The direct path covers non-anonymous viewers and anonymous viewers who turned
                // off reminders; the else branch therefore always has reminders on.
                if (!AccountManager.AppPrefs.isAnonymous() || AccountManager.AppPrefs.isAnonymousRemind()) { //非匿名或者匿名的免提醒
                    if (!TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                        // The basic user info is cached and a member-info event posted before the
                        // chat dialog opens, so the chat can show the name and avatar at once.
                        UserInfoCache.getInstance().cacheUserBasic(userId, nickName, headImg);
                        EventBus.getDefault().post(new EventChatNeedGetMemberInfo(userId));
                        if (getActivity() != null) {
                            ChatMessageDialog chatDetailDialog = new ChatMessageDialog(userId);
                            chatDetailDialog.show(getActivity().getSupportFragmentManager(), "MessageDetailDialog");
                        }
                    }
                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "聊天");
                } else {
                    // When an anonymous check is needed the tap does nothing; otherwise a
                    // confirmation dialog opens the chat on confirm, and the behaviour record is
                    // logged when the dialog is shown rather than on confirm.
                    boolean needsAnonymousCheck = RoomDataCenter.getInstance().needsAnonymousCheck(userId, anonymousId);
                    if (!needsAnonymousCheck) {
                        if (!AccountManager.AppPrefs.isAnonymousRemind() && !TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                            if (anonymousActionDialog == null || !anonymousActionDialog.isShowing()) {
                                anonymousActionDialog = new CheckAnonymousActionDialog(getContext());
                                anonymousActionDialog.setCancelAction("取消", view1 -> anonymousActionDialog.dismiss());
                                anonymousActionDialog.setConfirmAction("确认", view1 -> {
                                    if (!TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                                        UserInfoCache.getInstance().cacheUserBasic(userId, nickName, headImg);
                                        EventBus.getDefault().post(new EventChatNeedGetMemberInfo(userId));
                                        if (getActivity() != null) {
                                            ChatMessageDialog chatDetailDialog = new ChatMessageDialog(userId);
                                            chatDetailDialog.show(getActivity().getSupportFragmentManager(), "MessageDetailDialog");
                                        }
                                    }
                                });
                                anonymousActionDialog.show();
                                UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "聊天");
                            }
                        } else if (!TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                            UserInfoCache.getInstance().cacheUserBasic(userId, nickName, headImg);
                            EventBus.getDefault().post(new EventChatNeedGetMemberInfo(userId));
                            if (getActivity() != null) {
                                ChatMessageDialog chatDetailDialog = new ChatMessageDialog(userId);
                                chatDetailDialog.show(getActivity().getSupportFragmentManager(), "MessageDetailDialog");
                            }
                        }
                    }
                }
                break;
            case R.id.sendBtn:
                // In anonymous mode a member whose profile carried no anonymousId is treated as
                // gone from the room; this is also the case when the tap comes before the profile
                // has loaded.
                if (AccountManager.AppPrefs.isAnonymous() && !hasAnonymousId) {
                    ToastUtils.show("当前用户已离开聊天室");
                    dismiss();
                    return;
                }
                // The listener gets the gift request, and the dialog closes, only when a listener
                // is set and a nickname is known.
                if (actionListener != null && !TextUtils.isEmpty(nickName)) {
                    actionListener.onGift(userId, nickName);
                    dismiss();
                }
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "打赏");
                break;
            case R.id.reference:
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "@TA");
                // The dialog is dismissed before onMention fires, so the listener can open its own
                // input without this dialog on top.
                if (actionListener != null) {
                    dismiss();
                    actionListener.onMention(userId, nickName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reused while it is showing; the follow, message and avatar paths replace it with a new
     * instance otherwise.
     */
    CheckAnonymousActionDialog anonymousActionDialog;

    /**
     * Copies the response into the shared fields and fills every view; runs on the main thread
     * from loadProfile's success callback, after initView has confirmed the arguments are present.
     */
    private void bindProfile(final RespChatInfo info) {
        // Registering here means follow-state and close events reach the dialog only once a
        // profile has been bound.
        EventBus.getDefault().register(this);
        nickName = info.nickName;
        headImg = info.headImg;
        // An empty server anonymousId keeps the argument value in anonymousId but still marks
        // hasAnonymousId false.
        if (!TextUtils.isEmpty(info.anonymousId)) {
            anonymousId = info.anonymousId;
            hasAnonymousId = true;
        } else {
            hasAnonymousId = false;
        }
        // Members that need an anonymous check get their anonymous avatar blurred; the others get
        // their normal avatar, both at the 200 size style.
        if (RoomDataCenter.getInstance().needsAnonymousCheck(userId, anonymousId)) {
            GlideApp.with(avatar).load(ImageUrlUtils.resolveImageUrl(info.anonymousHeadImg, ImageConfig.ImageStyle.SIZE_200)).transform(new jp.wasabeef.glide.transformations.BlurTransformation(4, 3)).into(avatar);
        } else {
            GlideApp.with(avatar).load(ImageUrlUtils.resolveImageUrl(info.headImg, ImageConfig.ImageStyle.SIZE_200)).into(avatar);
        }
        // Callers can pass clickable=false to keep the avatar from opening the full profile.
        boolean clickable = getArguments().getBoolean("clickable", true);
        if (clickable) {
            avatar.setOnClickListener(v -> {
                // The avatar opens the full profile only when the profile is visible, and in
                // anonymous mode goes through the same reminder confirmation as the follow and
                // message buttons.
                if (isProfileVisible()) {
                    if (AccountManager.AppPrefs.isAnonymous() && !RoomDataCenter.getInstance().needsAnonymousCheck(userId, anonymousId)) {
                        if (!AccountManager.AppPrefs.isAnonymousRemind() && !TextUtils.equals(userId, AccountManager.UserSession.getInstance().getUserId())) {
                            if (anonymousActionDialog == null || !anonymousActionDialog.isShowing()) {
                                anonymousActionDialog = new CheckAnonymousActionDialog(getContext());
                                anonymousActionDialog.setCancelAction("取消", view1 -> anonymousActionDialog.dismiss());
                                anonymousActionDialog.setConfirmAction("确认", view1 -> {
                                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "头像");
                                    dismiss();
                                    ActivityNavigator.openOtherProfile(getContext(), info.userId);
                                });
                                anonymousActionDialog.show();
                            }
                        } else {
                            UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "头像");
                            dismiss();
                            ActivityNavigator.openOtherProfile(getContext(), info.userId);
                        }
                    } else {
                        UserApi.saveBehaviorLocally("聊天室页面", "", "点击个人资料弹窗内部按钮", "头像");
                        dismiss();
                        ActivityNavigator.openOtherProfile(getContext(), info.userId);
                    }
                }
            });
        }
        nick.setText(info.nickName);
        sexAndAge.setSexAndAge(info.sex, info.age);
        personIdView.bind(info.identityId, info.idNoLevel, R.color.item_describe_text_color);
        // INVISIBLE rather than GONE keeps the verified badge's space so the row layout does not
        // shift.
        attestationLay.setVisibility(TextUtils.equals(info.isVeritified, "1") ? View.VISIBLE : View.INVISIBLE);
        if (TextUtils.isEmpty(info.city)) {
            locationIv.setVisibility(View.GONE);
            locationTv.setVisibility(View.GONE);
        } else {
            locationIv.setVisibility(View.VISIBLE);
            locationTv.setVisibility(View.VISIBLE);
            locationTv.setText(info.city);
        }

        descTv.setVisibility(View.VISIBLE);
        // When isDefault is "1" the own description is preferred and descrEx is only a fallback
        // for an empty one; otherwise descrEx is always shown.
        if (!TextUtils.equals("1", info.isDefault)) {
            descTv.setText(info.descrEx);
        } else {
            if (!TextUtils.isEmpty(info.descr)) {
                descTv.setText(info.descr);
            } else {
                descTv.setText(info.descrEx);
            }
        }
        UserApi.saveBehaviorLocally("聊天室页面", "", "浏览个人资料弹窗", info.descrEx, info.userId, AccountManager.AppPrefs.getRoomId(), "int");
        attentionTv.setText(info.attentionCount);
        fansTv.setText(info.fansCount);
        giftLeftTv.setText(String.valueOf(info.giftHaveNum));
        giftRightTv.setText(String.valueOf(info.giftAllNum));
        // The bar width is only known after layout, so it is set from a one-shot global layout
        // listener.
        expBgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = expBgView.getWidth();
                // The float cast avoids integer division: width 300 with 2 of 8 gifts gives 300 ×
                // 0.25 = 75 px, where int division would give 0. With 0 of 0, 0/0f is NaN, the
                // cast yields 0, and the minimum below applies.
                int expWidth = (int) (width * (info.giftHaveNum / (float) info.giftAllNum));
                // A minimum of 3 dp keeps a sliver of progress visible for zero or tiny ratios.
                if (expWidth < DensityUtils.dpToPx(getContext(), 3)) {
                    expWidth = DensityUtils.dpToPx(getContext(), 3);
                }
                ViewGroup.LayoutParams params = expView.getLayoutParams();
                params.width = expWidth;
                expView.setLayoutParams(params);
                // Removing the listener makes the width update run once instead of on every later
                // layout pass.
                expBgView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Sets the initial follow-button state; later changes come through the follow-state event
        // handler above.
        if (TextUtils.equals(info.isAttention, "1")) {
            attentionBtn.setText("已关注");
            attentionBtn.setEnabled(false);
        } else {
            attentionBtn.setText("+ 关注");
            attentionBtn.setEnabled(true);
        }

        // Set by any badge that is shown, so the badge row is hidden when the member has none.
        boolean hasBadge = false;

        // isUserMember "1" and "2" pick the normal or yearly member icon, each with an expired
        // variant when memberIsExpire is "1"; the grade text is shown either way.
        if (TextUtils.equals("1", info.isUserMember) || TextUtils.equals("2", info.isUserMember)) {
            memberLay.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", info.isUserMember)) {
                if (TextUtils.equals("1", info.memberIsExpire)) {
                    memberIv.setImageResource(R.mipmap.icon_profile_member_normal_expire);
                } else {
                    memberIv.setImageResource(R.mipmap.icon_profile_member_normal);
                }
                memberNumTv.setText(info.grade);
            } else if (TextUtils.equals("2", info.isUserMember)) {
                if (TextUtils.equals("1", info.memberIsExpire)) {
                    memberIv.setImageResource(R.mipmap.icon_profile_member_year_expire);
                } else {
                    memberIv.setImageResource(R.mipmap.icon_profile_member_year);
                }
                memberNumTv.setText(info.grade);
            }
            hasBadge = true;
        }
        //VIP
        if (info.costLevel > 0) {
            vipLay.setVisibility(View.VISIBLE);
            // Values above 1000 mark a disabled VIP badge whose level is the excess: 1005 shows
            // level 5 using the disable pattern, while 5 shows level 5 using the normal pattern.
            if (info.costLevel > 1000) {
                int level = info.costLevel - 1000;
                vipIv.setImageDrawable(DensityUtils.getChatMsgDrawable(getContext(), "icon_vip_badge_disable_%s", level));
                vipNumTv.setText(String.valueOf(level));
            } else {
                vipIv.setImageDrawable(DensityUtils.getChatMsgDrawable(getContext(), "icon_vip_badge_%s", info.costLevel));
                vipNumTv.setText(String.valueOf(info.costLevel));
            }
            hasBadge = true;
        }

        //爵位
        if (info.jueweiId > 0 && !TextUtils.equals("1", info.jueweiIsExpire)) {
            Drawable nobilityDrawable = DensityUtils.getChatMsgDrawable(getContext(), "ic_nobility_badge_%s", info.jueweiId);
            if (nobilityDrawable != null) {
                nobilityLay.setVisibility(View.VISIBLE);
                nobilityIv.setImageDrawable(nobilityDrawable);
                nobilityTv.setText(ImageUrlUtils.getNobleTitle(info.jueweiId));
                hasBadge = true;
            }
        }
        //主播
        if (info.anchorLevel > 0) {
            // The anchor badge likewise appears only when a drawable exists for the level.
            Drawable anchorDrawable = DensityUtils.getChatMsgDrawable(getContext(), "ic_chat_level_badge_%s", info.anchorLevel);
            if (anchorDrawable != null) {
                anchorLay.setVisibility(View.VISIBLE);
                anchorIv.setImageDrawable(anchorDrawable);
                anchorNumTv.setText(String.valueOf(info.anchorLevel));
                hasBadge = true;
            }
        }

        // INVISIBLE keeps the row's space even when no badge is shown.
        badgeLay.setVisibility(hasBadge ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Closes this dialog when a CloseRedpacketDialogEvent arrives after registration.
     */
    @Subscribe
    public void onEventMainThread(CloseRedpacketDialogEvent event) {
        dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_user_profile;
    }

    /**
     * Optional; every use checks it for null, so the dialog works without one but then the follow,
     * gift and mention actions do nothing.
     */
    private ProfileActionListener actionListener;

    public void setActionListener(ProfileActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Callbacks the hosting screen supplies for the mention, chat and gift actions, each given the
     * member's user id and nickname.
     */
    public interface ProfileActionListener {
        void onMention(String userId, String nickName);
        void onChat(String userId, String nickName);
        void onGift(String userId, String nickName);
    }
}
