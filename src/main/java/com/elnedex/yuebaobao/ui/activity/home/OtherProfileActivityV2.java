/*
 * Shows another user's profile page. initData reads the user id and two one-shot MemoryCache
 * values, then builds an OtherProfilePresenter whose results come back through the
 * OtherProfileView callbacks. showResult either shows a frozen or deregistered placeholder, or
 * calls bindProfile to fill the header, photo pager, chat-room card, tabbed fragments and bottom
 * buttons. The loaded RespOtherProfile stays in `profile` and is changed in place by attention,
 * heart, remark and blacklist results, so later clicks and the share menu read current state.
 * EventBus events from other screens update that state; registration happens in initView and is
 * undone in onDestroy.
 */
package com.elnedex.yuebaobao.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.airbnb.lottie.LottieAnimationView;
import com.elnedex.pay.tencent.ShareToTencent;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.analytics.behavior.BehaviorTracker;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.eventbus.EventAttentionState;
import com.elnedex.yuebaobao.eventbus.EventBlackSuccess;
import com.elnedex.yuebaobao.eventbus.EventEnterChatroom;
import com.elnedex.yuebaobao.eventbus.EventFreshRemark;
import com.elnedex.yuebaobao.eventbus.EventOpenGuardSuccess;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackResult;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRecommend;
import com.elnedex.yuebaobao.net.bean.resp.RespDoHeart;
import com.elnedex.yuebaobao.net.bean.resp.RespMember;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.presenter.OtherProfilePresenter;
import com.elnedex.yuebaobao.presenter.view.OtherProfileView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BannerPagerAdapter2;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.fragment.dynamic.DynamicListFragment;
import com.elnedex.yuebaobao.ui.fragment.home.OtherProfileInfoFragment;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.BannerIndicator;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.ProfileAudioView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.ui.view.fallingview.FallingView;
import com.elnedex.yuebaobao.ui.view.home_view.HomeView;
import com.elnedex.yuebaobao.ui.view.home_view.ScrollableLayout;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.ui.widget.TouchDownTextView;
import com.elnedex.yuebaobao.ui.widget.dialog.GuardOpenDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.SignetDialog;
import com.elnedex.yuebaobao.ui.widget.pop.OtherProfileLiveEndDialog;
import com.elnedex.yuebaobao.ui.widget.pop.AttentionPopup;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.FastClickChecker;
import com.elnedex.yuebaobao.util.MemberViewUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherProfileActivityV2 extends BaseActivity implements OtherProfileView {
    @Bind(R.id.vp_photos)
    ViewPager mVpPhotos;
    @Bind(R.id.v_indicator)
    BannerIndicator mVIndicator;
    @Bind(R.id.tv_nick)
    TextView mTvNick;
    @Bind(R.id.v_sex_age)
    SexAndAgeView mVSexAge;
    @Bind(R.id.vipView)
    VipLevelView mVipView;
    @Bind(R.id.memberView)
    MemberLabelView mMemberView;
    @Bind(R.id.tv_online)
    TextView mTvOnline;
    @Bind(R.id.tv_in_service_tag)
    View mTvInServiceTag;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder mVSystemHolder;
    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_more)
    ImageView mIvMore;
    @Bind(R.id.v_line)
    View mVLine;
    @Bind(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @Bind(R.id.page_indicator)
    MagicIndicator mPageIndicator;
    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.btn_chat)
    AppCompatButton mBtnChat;
    @Bind(R.id.btn_heart)
    TouchDownButton mIvHeart;
    @Bind(R.id.layout_profile_bottom_single)
    View mLayoutProfileBottomSingle;
    @Bind(R.id.layout_scroll_root)
    ScrollableLayout mLayoutScrollRoot;
    @Bind(R.id.iv_id_auth)
    ImageView mIvIdAuth;
    /**
     * Created in initData, so it is null before that; the guard-success handler checks for null.
     */
    private OtherProfilePresenter profilePresenter;

    private ShareToWechat wechatShare;
    private ShareToTencent tencentShare;
    /**
     * Null until the first showResult, and replaced on every reload; most click paths return early
     * while it is null.
     */
    private RespOtherProfile profile;
    /**
     * Rebuilt by setupFragments; index 0 is the info fragment and index 1 the dynamic list,
     * matching the tab titles and pager positions.
     */
    private List<BaseFragment> fragments;
    private DynamicListFragment dynamicListFragment;
    private OtherProfileInfoFragment profileInfoFragment;

    /**
     * Compared with AppSettings.getToken() in several places to detect whether the viewer is
     * looking at their own page.
     */
    private String profileUserId; //个人页面用户id

    @Bind(R.id.layout_profile_header)
    ConstraintLayout mLayoutProfileHeader;
    @Bind(R.id.iv_official_tag)
    ImageView mIvOfficialTag;
    @Bind(R.id.tv_attention_count)
    TextView mTvAttentionCount;
    @Bind(R.id.tv_fans_count_count)
    TextView mTvFansCountCount;
    @Bind(R.id.v_profile_audio)
    ProfileAudioView mAudioView;
    @Bind(R.id.btn_attention)
    AppCompatButton mBtnAttention;
    @Bind(R.id.btn_make_order)
    AppCompatButton mBtnMakeOrder;
    @Bind(R.id.stub_chat_room_open)
    ViewStub mStubChatRoomOpen;
    @Bind(R.id.stub_freeze)
    ViewStub mStubFreeze;
    @Bind(R.id.stub_falling_view)
    ViewStub mStubFallingView;
    @Bind(R.id.guardIv)
    AvatarView guardIv;
    @Bind(R.id.guardBtn)
    TouchDownTextView guardBtn;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_remark)
    TextView mTvRemark;

    /**
     * Records whether the title bar is in its opaque style, so icons and title are swapped only
     * when alpha crosses zero, not on every scroll step.
     */
    private boolean titleVisible = false;

    private void setupScrollListener() {
        mLayoutScrollRoot.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Scroll progress as a fraction of the maximum, capped at 1; for example currentY
                // -150 with maxY 300 gives 0.5. With maxY 0 a nonzero currentY gives Infinity,
                // which is capped to 1, and 0/0 gives NaN, which later casts to alpha 0.
                float a = (float) Math.abs(currentY) / Math.abs(maxY);
                if (a > 1f) {
                    a = 1;
                }
                // Maps the fraction onto 0..255; 0.5 gives (int)127.5 = 127.
                int alpha = Math.min(255, 0 + (int) (a * (255 - 0)));
                alpha = Math.min(alpha, 255);
                // Keeps the RGB of opaque white and applies only the computed alpha, so the bar
                // fades from transparent to solid white.
                int colorAlpha = Color.argb(alpha, Color.red(0xffffffff), Color.green
                        (0xffffffff), Color.blue(0xffffffff));
                mLayoutTitle.setBackgroundColor(colorAlpha);

                // At full transparency the white icons return and the title is cleared, and the
                // flag is reset so the next nonzero alpha switches styles again.
                if (alpha == 0) {
                    titleVisible = false;
                    mIvMore.setImageResource(R.drawable.selector_other_profile_more_white);
                    mIvBackNew.setImageResource(R.mipmap.icon_back_arrow_white);
                    mTvTitle.setText("");
                } else if (!titleVisible) {
                    titleVisible = true;
                    mIvMore.setImageResource(R.drawable.selector_title_bar_more);
                    mIvBackNew.setImageResource(R.mipmap.icon_back_arrow_normal);
                    if (profile != null) {
                        mTvTitle.setText(profile.nickName);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor2(R.color.transparent);
        setContentView(R.layout.activity_profile_other_v2);

    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    public void showContent() {
        hideLoading();
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    @Override
    protected void onDestroy() {
        // Frees the audio view's playback and ends the EventBus subscription started in initView.
        super.onDestroy();
        mAudioView.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        setupScrollListener();

        // removeOrDefault consumes both entries, so they apply to this opening only; they fall
        // back to "" when absent.
        String pofileParamsFrom = (String) MemoryCache.removeOrDefault("profile_from", "");
        String pofileParams = (String) MemoryCache.removeOrDefault("profile_params", "");
        Intent intent = getIntent();
        intent.getIntExtra("from", -1);
        // May be null if the extra is missing; the TextUtils.equals checks below treat null
        // without throwing.
        profileUserId = intent.getStringExtra("userId");

        // On one's own page the open-guard button is hidden.
        if (TextUtils.equals(profileUserId, AppSettings.getToken())) {
            guardBtn.setVisibility(View.GONE);
        }

        // loadProfile answers through showResult; showEmpty and showContent drive the loading
        // indicator.
        profilePresenter = new OtherProfilePresenter(profileUserId, pofileParamsFrom, pofileParams);
        profilePresenter.setView(this);
        profilePresenter.loadProfile();

        BehaviorTracker.saveBehaviorLocally("个人页面", null, "浏览", "", "", profileUserId);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Default guard image, shown until bindProfile loads a guard user's avatar.
        guardIv.avatar.setImageResource(R.mipmap.ic_guard_default);

        // applyStatusBar returns the status bar height, and the same amount is added to the guard
        // avatar's top margin; for example a height of 60 with a margin of 20 gives 80.
        int height = mVSystemHolder.applyStatusBar();
        mLayoutScrollRoot.setSystemBarHeight(height);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guardIv.getLayoutParams();
        layoutParams.topMargin += height;
        guardIv.setLayoutParams(layoutParams);
    }

    /**
     * Shows the edited remark wrapped in the "(", ")" pieces and makes the label visible even if
     * updateRemark had hidden it.
     */
    @Subscribe
    public void onEventMainThread(EventFreshRemark remark) {
        mTvRemark.setText(ImageUrlUtils.concat("(", remark.getRemark(), ")"));
        mTvRemark.setVisibility(View.VISIBLE);
    }

    /**
     * The blacklist flag is copied only when the profile already carries one, so the share menu
     * later parses the updated value.
     */
    @Subscribe
    public void onEventMainThread(EventBlackSuccess event) {
        if (event == null || profile.isBlack == null) {
            return;
        }
        profile.isBlack = event.isBlack;
    }

    /**
     * Events for other users are ignored; only this page's user updates the attention button.
     */
    @Subscribe
    public void onEventMainThread(EventAttentionState event) {
        if (TextUtils.equals(event.userId, profileUserId)) {
            updateAttention(event.isAttention);
        }
    }

    /**
     * After a guard is opened the whole profile is requested again, so showResult rebinds with the
     * new guard data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventOpenGuardSuccess event) {
        if (profilePresenter != null) {
            profilePresenter.loadProfile();
        }
    }

    /**
     * An event with a room id enters that room with room state "1" through the presenter.
     */
    @Subscribe
    public void onEventMainThread(EventEnterChatroom event) {
        if (!TextUtils.isEmpty(event.roomId)) {
            profilePresenter.onChatClick(event.roomId, "1", profileUserId);
        }
    }

    /**
     * Set when a follow succeeds and the greeting popup is shown; cleared when chat is tapped, and
     * logged with the chat click as greeting guidance present or absent.
     */
    boolean greetingPending = false;

    @Override
    public void showMessage(String isAttention) {
        updateAttention(isAttention);
        ToastUtils.showShort(TextUtils.equals("1", isAttention) ? "关注成功" : "取消关注成功");
        // The scroll root is hidden only by showFreezeView, so this branch covers frozen or
        // deregistered accounts; an unfollow result ("2") there removes the bottom bar whose only
        // button was the unfollow button.
        if (mLayoutScrollRoot.getVisibility() != View.VISIBLE) {
            if (TextUtils.equals(isAttention, "2")) {
                mLayoutProfileBottomSingle.setVisibility(View.GONE);
            }
        }
        // 刷新备注
        updateRemark(profile);
        if (profileInfoFragment != null) {
            profileInfoFragment.updateRemark(profile);
        }
        // 通知关注状态变化
        EventAttentionState event = new EventAttentionState();
        event.userId = profileUserId;
        event.isAttention = isAttention;
        EventBus.getDefault().post(event);

    }

    /**
     * The remark shows only when it is non-empty and either side has attention "1". It is cut to
     * 10 characters plus "...", and the shortened text is written back into the profile. Repeat
     * calls keep the same text: a 13-character "abcdefghij..." is cut again to the same value.
     */
    private void updateRemark(RespOtherProfile profile) {
        if (!TextUtils.isEmpty(profile.remark) && (TextUtils.equals(profile.isAttention, "1")
                || TextUtils.equals(profile.isReAttention, "1"))) {
            if (profile.remark.length() > 10) {
                profile.remark = profile.remark.substring(0, 10) + "...";
            }
            mTvRemark.setText(ImageUrlUtils.concat("(", profile.remark, ")"));
            mTvRemark.setVisibility(View.VISIBLE);
        } else {
            mTvRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBlackResult(RespBlackResult respBlackResult) {
        // Ignored when either the result or the profile's current flag is null; blackState "1"
        // means blocked and shows the success toast, anything else shows the unblock toast.
        if (respBlackResult == null || profile.isBlack == null) {
            return;
        }
        profile.isBlack = respBlackResult.blackState;
        if (TextUtils.equals(profile.isBlack, "1")) {
            ToastUtils.showShort("拉黑成功");
        } else {
            ToastUtils.showShort("取消拉黑成功");
        }
    }

    @Override
    public void showShare(RespShare result) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showChatRoomRecommend(RespChatRoomRecommend data) {
        if (profile == null || data == null || data.chatRoomList == null) {
            return;
        }

        OtherProfileLiveEndDialog dialog = new OtherProfileLiveEndDialog();
        Bundle params = new Bundle();
        params.putSerializable("chatroom", (Serializable) data.chatRoomList);
        params.putSerializable("userinfo", profile.liveEndInfo);
        dialog.setArguments(params);
        dialog.show(getSupportFragmentManager(), "OtherProfileLiveEndDialog");
    }

    @Override
    public void showDoHeart(RespDoHeart data) {
        BehaviorTracker.saveBehaviorLocally("个人资料", "", "点击", "点击心动", null, profile.userId);
        updateHeartIcon(true);
        if (profile != null) {
            profile.isHeart = "1";
        }

        // A mutual heart ("1") opens SignetDialog, whose button goes straight into chat with this
        // user; otherwise a long toast explains that the other side must accept.
        if ("1".equals(data.isEachOtherHeart())) {
            BehaviorTracker.saveBehaviorLocally("个人页面", null, "浏览互相心动弹窗", "", profileUserId);

            SignetDialog dialog = new SignetDialog();
            dialog.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (profile == null) {
                        return;
                    }
                    BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击互相心动弹窗马上开聊按钮", "", profileUserId);
                    ActivityNavigator.openChatRoomAfterInfo(fragmentHost, profileUserId, profile.nickName, profile.headImg, null);
                }
            });
            dialog.show(getSupportFragmentManager(), "SignetDialog");
        } else {
            ToastUtils.showLong("心动成功~\n对方接受心动即可开启亲密关系~");
        }
    }

    @Override
    public void showResult(RespOtherProfile p) {
        this.profile = p;
        updateOfficialTag(profile.isOurUser);
        // Status "2" (frozen) and "3" (deregistered) replace the page with the freeze view and
        // skip bindProfile. If the viewer still follows this user, the bottom bar keeps only the
        // attention button, relabelled as unfollow.
        if (TextUtils.equals(p.status, "2") || TextUtils.equals(p.status, "3")) {
            if (TextUtils.equals(p.status, "2")) {
                showFreezeView("该账户存在风险已被冻结");
                ToastUtils.showShort("该账户存在风险,已被冻结");
            } else if (TextUtils.equals(p.status, "3")) {
                showFreezeView("该账户已注销");
                ToastUtils.showShort("该账户已注销");
            }
            if (TextUtils.equals(p.isAttention, "1")) {
                mLayoutProfileBottomSingle.setVisibility(View.VISIBLE);
                mBtnChat.setVisibility(View.GONE);
                mBtnMakeOrder.setVisibility(View.GONE);
                mBtnAttention.setVisibility(View.VISIBLE);
                mBtnAttention.setText("取消关注");
            } else {
                mLayoutProfileBottomSingle.setVisibility(View.GONE);
            }
            return;
        }
        bindProfile(p);
    }

    @Override
    public Context getContext3() {
        return fragmentHost;
    }

    @OnClick({R.id.btn_attention, R.id.btn_chat, R.id.iv_back_new, R.id.iv_more, R.id.btn_heart,
            R.id.ll_fans, R.id.ll_attention, R.id.v_profile_audio,
            R.id.guardIv, R.id.guardBtn, R.id.btn_make_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fans:
                BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击宝宝粉丝数", "", profileUserId);
                ActivityNavigator.openOtherFanceOrAttention(fragmentHost, profileUserId);
                break;
            case R.id.ll_attention:
                BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击宝宝关注数", "", profileUserId);
                // The attention count opens the same screen as the fans count; the only difference
                // is this setPendingFrom(true, 1) call before navigating.
                ActivityNavigator.setPendingFrom(true, 1);
                ActivityNavigator.openOtherFanceOrAttention(fragmentHost, profileUserId);
                break;
            case R.id.iv_back_new:
                finishActivity();
                break;
            case R.id.btn_heart:
                BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击心动按钮", "", profileUserId);
                // The click is logged even when ignored; a null profile or a rapid repeat tap
                // (FastClickChecker) stops here.
                if (profile == null || FastClickChecker.isFastClick()) {
                    return;
                }
                if (TextUtils.equals(profile.isHeart, "1")) {
                    ToastUtils.showShort("您已经点过心动了哦~");
                } else {
                    profilePresenter.doHeart(profile.userId);
                }
                break;
            case R.id.btn_attention:
                BehaviorTracker.saveBehaviorLocally("个人页面", "", "点击", "点击关注按钮", profileUserId);
                if (profile == null) {
                    return;
                }

                // On a normal page the presenter toggles based on the current isAttention. On the
                // freeze view, where the button reads unfollow, it calls unfollow directly.
                if (mLayoutScrollRoot.getVisibility() == View.VISIBLE) {
                    profilePresenter.onAttentionClick(profile.isAttention);
                } else {
                    profilePresenter.unfollow(profile.userId);
                }
                break;
            case R.id.btn_chat:
                BehaviorTracker.saveBehaviorLocally("个人页面", "", "点击", "点击聊天按钮", greetingPending ? "有打招呼引导" : "无打招呼引导", profileUserId);
                if (profile == null) {
                    return;
                }
                // Taking the chat path clears the greeting flag and dismisses the follow popup
                // before opening the chat.
                greetingPending = false;
                AttentionPopup.Companion.dismiss();
                ActivityNavigator.openChatRoomAfterInfo(fragmentHost, profileUserId, profile.nickName, profile.headImg, null);
                break;
            case R.id.iv_more:
                BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击右上角更多", "", profileUserId);

                showShareDialog();
                break;

            case R.id.v_profile_audio:
                BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击资料语音播放", "", profileUserId);
                if (profile == null) {
                    return;
                }
                // Works as a toggle. Stopping calls updateAudio so the view returns to its idle
                // state showing the duration.
                if (mAudioView.isPlaying()) {
                    mAudioView.stopPlayback();
                    updateAudio(profile);
                } else {
                    mAudioView.play(profile.voiceIntroduction, profile.duration);
                }
                break;
            case R.id.guardIv:
                if (profile == null) {
                    return;
                }
                ActivityNavigator.openOtherHotList(fragmentHost, profile.userId, "2");

                //埋点
                BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击守护", "", profileUserId);
                break;
            // Opens the guard dialog for this user with type "2"; unlike the other cases it does
            // not wait for the profile to load.
            case R.id.guardBtn:
                //埋点
                BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击开通守护", "", profileUserId);

                GuardOpenDialog guardOpenDialog = new GuardOpenDialog();
                Bundle bundle = new Bundle();
                bundle.putString("userId", profileUserId);
                bundle.putString("type", "2");
                guardOpenDialog.setArguments(bundle);
                guardOpenDialog.show(getSupportFragmentManager(), "guard");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The dynamic list fragment gets the back press first; if it returns true the activity
        // stays open.
        if (!CollectionUtils.isNullOrEmpty(fragments)) {
            for (int i = 0; i < fragments.size(); i++) {
                BaseFragment fragment = fragments.get(i);
                if (fragment instanceof DynamicListFragment) {
                    if (((DynamicListFragment) fragment).onBackPressedSupport()) {
                        return;
                    }
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void updateAudio(RespOtherProfile profile) {
        // The voice bar is shown only when there is both a positive duration and a non-empty audio
        // url; in that case onPlaybackStopped resets it.
        if (profile.duration > 0 && !TextUtils.isEmpty(profile.voiceIntroduction)) {
            mAudioView.setVisibility(View.VISIBLE);
            mAudioView.onPlaybackStopped(profile.duration);
        } else {
            mAudioView.setVisibility(View.GONE);
        }
    }

    private void showShareDialog() {
        if (profile == null) {
            return;
        }
        //是否本人
        String isSelf = TextUtils.equals(profile.userId, AppSettings.getToken()) ? "1" : "2";
        //是否黑名单
        int isBlacklist = 2;
        // parseInt throws on null or non-numeric isBlack, and such a value falls back to 2.
        try {
            isBlacklist = Integer.parseInt(profile.isBlack);
        } catch (Exception e) {
            isBlacklist = 2;
        }

        ShareDialog shareDialog = new ShareDialog();
        ArrayList<String> shareList = new ArrayList<>();

        // Link, report and blacklist items are always listed; the attention item appears only
        // while following, so tapping it unfollows.
        shareList.add("SHARE_LINK");
        shareList.add("SHARE_REPORT");

        shareList.add("SHARE_BLACK");
        if (TextUtils.equals(profile.isAttention, "1")) {
            shareList.add("SHARE_ATTENTION");
        }

        final String title = "这是你的宝宝" + profile.nickName + "个人资料，还不快看过来～";

        //分享链接
        String url = AppSettings.getCity();
        final String shareUrl = url.replace("${userId}", profileUserId);

        shareDialog.setShareState(isBlacklist, isSelf);
        shareDialog.buildItems(shareList);
        shareDialog.show(getSupportFragmentManager(), "share");
        // The listener is attached after show, and it receives the key of whichever item is
        // tapped.
        shareDialog.setListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(String key) {
                switch (key) {
                    case "SHARE_WX_CIRCLE":
                        // Each share helper is fetched and initialised on first use only, then
                        // reused for later taps in this activity.
                        if (wechatShare == null) {
                            wechatShare = ShareToWechat.getInstance();
                            wechatShare.init(OtherProfileActivityV2.this.fragmentHost);
                        }
                        wechatShare.shareToTimeline(title, "", shareUrl,
                                ImageUrlUtils.resolveImageUrl(profile.headImg,
                                        ImageStyle.SIZE_100), R.mipmap.ic_launcher);
                        break;
                    case "SHARE_WX_FIREND":
                        if (wechatShare == null) {
                            wechatShare = ShareToWechat.getInstance();
                            wechatShare.init(OtherProfileActivityV2.this.fragmentHost);
                        }

                        wechatShare.shareToSceneSession(title, "男神女神约起来，陪聊天、陪视频、陪游戏"
                                , shareUrl, ImageUrlUtils.resolveImageUrl(profile.headImg,
                                        ImageStyle.SIZE_100), R.mipmap.ic_launcher);
                        break;
                    case "SHARE_QQ":
                        if (tencentShare == null) {
                            tencentShare = ShareToTencent.getInstance();
                            tencentShare.init(OtherProfileActivityV2.this.fragmentHost);
                        }
                        tencentShare.shareToQQ(title, "男神女神约起来，陪聊天、陪视频、陪游戏"
                                , shareUrl, ImageUrlUtils.resolveImageUrl(profile.headImg,
                                        ImageStyle.SIZE_100), new IUiListener() {
                                    // Only a completed share notifies the presenter through
                                    // loadShare; errors and cancels do nothing.
                                    @Override
                                    public void onComplete(Object o) {
                                        profilePresenter.loadShare();
                                    }

                                    @Override
                                    public void onError(UiError uiError) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                    case "SHARE_QQ_ZONE":
                        if (tencentShare == null) {
                            tencentShare = ShareToTencent.getInstance();
                            tencentShare.init(OtherProfileActivityV2.this.fragmentHost);
                        }
                        tencentShare.shareToQzone(title, "", shareUrl, ImageUrlUtils.resolveImageUrl
                                (profile.headImg, ImageStyle.SIZE_100), new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                profilePresenter.loadShare();
                            }

                            @Override
                            public void onError(UiError uiError) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    case "SHARE_BLACK":
                        toggleBlacklist();
                        break;
                    case "SHARE_REPORT":
                        // The decor view is passed to the report screen with drawing cache enabled
                        // first, so a screenshot of this page can be taken from it.
                        getWindow().getDecorView().setDrawingCacheEnabled(true);
                        View contentView = getWindow().getDecorView();
                        ActivityNavigator.openReportWithScreenshot(fragmentHost, profileUserId, profile.nickName,
                                profile.headImg, null, contentView);
                        break;

                    case "SHARE_LINK":
                        DensityUtils.copyToClipboard(fragmentHost, shareUrl);
                        break;

                    case "SHARE_ATTENTION":
                        // Same toggle as the attention button, driven by the current isAttention
                        // value.
                        profilePresenter.onAttentionClick(profile.isAttention);
                        break;

                    case "SHARE_BABY":
                        break;
                }
            }
        });
    }

    /**
     * Asks the presenter for the opposite state: isBlack "1" sends 2, while "2", null or
     * unparsable values send 1.
     */
    private void toggleBlacklist() {
        int isBlacklist = 2;
        try {
            isBlacklist = Integer.parseInt(profile.isBlack);
        } catch (Exception e) {
            isBlacklist = 2;
        }
        int blackStatus = isBlacklist == 1 ? 2 : 1;
        profilePresenter.blacklist(profile.userId, blackStatus);
    }

    private void bindProfile(RespOtherProfile p) {
        // 照片
        setupPhotos(p.headImg, p.mPhotoItems);
        // 关注数、粉丝数、昵称、年龄、性别
        mTvAttentionCount.setText("" + p.attentionCount);
        mTvFansCountCount.setText("" + p.fansCount);
        mTvNick.setText(p.nickName);
        mTvPosition.setText(p.city);
        mVSexAge.setVisibility(View.VISIBLE);
        mVSexAge.setSexAndAge(p.sex, p.age);
        mTvOnline.setText(TimeUtils.getOnlineStatusSince(p.latestLoginTime));
        mVipView.setVipLevel(p.costLevel);
        // 音频
        updateAudio(p);
        updateMember(p.memberInfo);
        // isServicing "1" shows the in-service tag and isVeritified "1" shows the identity badge;
        // any other value, including null, hides them.
        if (TextUtils.equals(p.isServicing, "1")) {
            mTvInServiceTag.setVisibility(View.VISIBLE);
        } else {
            mTvInServiceTag.setVisibility(View.GONE);
        }
        // 实名认证徽章
        if (TextUtils.equals(p.isVeritified, "1")) {
            mIvIdAuth.setVisibility(View.VISIBLE);
        } else {
            mIvIdAuth.setVisibility(View.GONE);
        }

        // The chat-room card is built only when there is a room id or a room map; any exception
        // while building it is swallowed so the rest of the page still binds.
        if (!TextUtils.isEmpty(p.roomId) || p.chatRoomMap != null) {
            try {
                bindChatRoom(p);
            } catch (Exception e) {
            }
        }

        // The header is handed to the scroll layout before the fragments are set up, because they
        // scroll beneath it.
        mLayoutScrollRoot.setHeadView(mLayoutProfileHeader);

        // The make-order button needs isService "1", a non-empty allServices and the preference
        // switch checked in updateBottomButtons.
        boolean serviceType = TextUtils.equals(p.isService, "1");
        boolean allServices = !CollectionUtils.isNullOrEmpty(p.allServices);
        setupFragments(p, serviceType, allServices);
        updateBottomButtons(p.userId, p.isAttention, serviceType && allServices);

        // A blacklisted guard ("1") shows the mysterious-avatar resource instead of their photo;
        // the border drawable is chosen by guardId.
        if (profile.guardUser != null) {
            GlideApp.with(fragmentHost)
                    .load(TextUtils.equals("1", profile.guardUser.isBlack) ? Integer.valueOf(R.mipmap.ic_avatar_mysterious) : ImageUrlUtils.resolveImageUrl(profile.guardUser.headImg, ImageStyle.SIZE_ORIGINAL))
                    .into(guardIv.avatar);

            guardIv.setBorderDrawable(DensityUtils.getGuardBorderDrawable(fragmentHost, profile.guardUser.guardId));

        }

        updateRemark(profile);

        // Heart values "1" and "3" both count as sent for the icon, but only "1" blocks another
        // tap in onViewClicked.
        updateHeartIcon(TextUtils.equals(p.isHeart, "1") || TextUtils.equals(p.isHeart, "3"));
    }

    private void setupPhotos(String headImg, List<RespAppInit.PhotoItem> mPhotoItems) {
        // views and urls are filled in the same order, so the page position passed to the image
        // viewer indexes the matching url.
        List<View> views = new ArrayList();
        final ArrayList<String> urls = new ArrayList<>();

        // The head image is always page 0. Two photos give three pages and show the indicator; a
        // null list gives one page and the indicator is made INVISIBLE, keeping its layout space.
        if (mPhotoItems != null) {
            ImageView iv;

            //头像放在第一张
            iv = loadImageView(headImg);
            urls.add(headImg);
            views.add(iv);
            for (int i = 0; i < mPhotoItems.size(); i++) {
                String url = mPhotoItems.get(i).imgPath;
                iv = loadImageView(url);
                //放入大图预览中
                urls.add(url);
                views.add(iv);
            }
        } else {
            ImageView iv = loadImageView(headImg);
            urls.add(headImg);
            views.add(iv);
        }
        BannerPagerAdapter2 bannerPagerAdapter = new BannerPagerAdapter2(views, OtherProfileActivityV2.this);
        mVpPhotos.setAdapter(bannerPagerAdapter);
        bannerPagerAdapter.setOnPageClickListener(position -> {
            ActivityNavigator.openImageListShow(fragmentHost, urls, position, false);
        });
        if (views.size() >= 2) {
            mVIndicator.setBannerSize(views.size());
            mVIndicator.bindViewPager(mVpPhotos);
            mVIndicator.setVisibility(View.VISIBLE);
        } else {
            mVIndicator.setVisibility(View.INVISIBLE);

        }
    }

    private ImageView loadImageView(String url) {
        // Each pager image is resolved at SIZE_500, center-cropped, and shows the default avatar
        // while loading.
        url = ImageUrlUtils.resolveUrl(url, ImageStyle.SIZE_500);
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(this)
                .load(url)
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(iv);
        return iv;
    }

    private void bindChatRoom(RespOtherProfile p) {

        // The stub inflates here. What follows picks one of three layouts from
        // chatRoomMap.userSeatStatus: 1, 2 or 3, or no map at all.
        View contentView = mStubChatRoomOpen.inflate();
        ImageView iv_head = (ImageView) contentView.findViewById(R.id.iv_head);
        TextView tv_chat_name = (TextView) contentView.findViewById(R.id.tv_chat_name);
        TextView tv_state = (TextView) contentView.findViewById(R.id.tv_state);
        ImageView iv_anim = (ImageView) contentView.findViewById(R.id.iv_anim);
        LottieAnimationView chat_room_loading = contentView.findViewById(R.id.chat_room_loading);
        ImageView iv_lock = contentView.findViewById(R.id.iv_lock);

        // Live styling is applied first and replaced only in the not-started case at the end.
        tv_state.setTextColor(ContextCompat.getColor(fragmentHost, R.color.c_5a00b7));
        tv_state.setBackgroundResource(R.mipmap.bg_looking_for_her);

        // Seat status 1 shows this user's own head image. The click is wired only when the
        // profile's roomId is non-empty, but it enters chatRoomMap.roomId after storing three
        // MemoryCache entries for the chat room screen.
        if (p.chatRoomMap != null && p.chatRoomMap.userSeatStatus == 1) {
            chat_room_loading.setVisibility(View.VISIBLE);
            chat_room_loading.playAnimation();
            iv_anim.setVisibility(View.VISIBLE);
            iv_anim.setImageResource(R.drawable.anim_dynamic_audio_playing);
            AnimationDrawable anim = (AnimationDrawable) iv_anim.getDrawable();
            anim.start();
            tv_chat_name.setText(p.chatRoomMap.describe);
            iv_lock.setVisibility(TextUtils.equals("1", p.chatRoomMap.isPrivate) ? View.VISIBLE : View.GONE);

            GlideApp.with(iv_head).load(ImageUrlUtils.resolveImageUrl(p.headImg, ImageStyle.SIZE_300)).into(iv_head);
            if (!TextUtils.isEmpty(p.roomId)) {
                contentView.setOnClickListener(v -> {
                    BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击聊天室", profileUserId, p.roomId, p.roomType);

                    //已经开播的
                    MemoryCache.put("chatRoomFromPage", "profile");
                    MemoryCache.put("chatRoomFromNick", p.nickName);
                    MemoryCache.put("enterFollowUserId", profileUserId);
                    profilePresenter.onChatClick(p.chatRoomMap.roomId, p.chatRoomMap.roomState, profileUserId);
                });
            }
            return;
        }

        // Seat status 2 or 3 shows the room manager's head and is wired when chatRoomMap.roomId is
        // non-empty; the three MemoryCache entries are stored only for status 2.
        if (p.chatRoomMap != null && (p.chatRoomMap.userSeatStatus == 2 || p.chatRoomMap.userSeatStatus == 3)) {
            chat_room_loading.setVisibility(View.VISIBLE);
            chat_room_loading.playAnimation();
            iv_anim.setVisibility(View.VISIBLE);
            iv_anim.setImageResource(R.drawable.anim_dynamic_audio_playing);
            AnimationDrawable anim = (AnimationDrawable) iv_anim.getDrawable();
            anim.start();
            tv_chat_name.setText(p.chatRoomMap.describe);
            iv_lock.setVisibility(TextUtils.equals("1", p.chatRoomMap.isPrivate) ? View.VISIBLE : View.GONE);

            GlideApp.with(iv_head).load(ImageUrlUtils.resolveImageUrl(p.chatRoomMap.roomManagerHeadImg, ImageStyle.SIZE_300)).into(iv_head);

            if (!TextUtils.isEmpty(p.chatRoomMap.roomId)) {
                contentView.setOnClickListener(v -> {
                    BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击聊天室", profileUserId, p.roomId, p.roomType);

                    if (p.chatRoomMap.userSeatStatus == 2) {
                        MemoryCache.put("chatRoomFromPage", "profile");
                        MemoryCache.put("chatRoomFromNick", p.nickName);
                        MemoryCache.put("enterFollowUserId", profileUserId);
                    }
                    profilePresenter.onChatClick(p.chatRoomMap.roomId, p.chatRoomMap.roomState, profileUserId);
                });
            }
            return;
        }

        // Without a usable map the card shows a static room; it is hidden when either roomName or
        // roomId is empty.
        chat_room_loading.setVisibility(View.GONE);
        iv_lock.setVisibility(View.GONE);
        iv_anim.setVisibility(View.GONE);
        if (TextUtils.isEmpty(p.roomName) || TextUtils.isEmpty(p.roomId)) {
            // After inflation, setting the stub's visibility is applied to the inflated card, so
            // this hides it.
            mStubChatRoomOpen.setVisibility(View.GONE);
            return;
        }
        tv_chat_name.setText(p.roomName);
        tv_state.setBackgroundResource(R.mipmap.bg_chat_room_not_start);
        tv_state.setText("尚未开厅");
        tv_state.setTextColor(ContextCompat.getColor(fragmentHost, R.color.c_e0d1ff));
        // With the state label used as a "not started" badge, the name is centred vertically by
        // pinning it to both the top and bottom of the parent.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_chat_name.getLayoutParams();
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        GlideApp.with(iv_head).load(ImageUrlUtils.resolveImageUrl(p.headImg, ImageStyle.SIZE_300)).into(iv_head);
        contentView.setOnClickListener(v -> {
            BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击聊天室", profileUserId, p.roomId, p.roomType);
            // Tapping a room that has not started requests recommended rooms, which arrive in
            // showChatRoomRecommend.
            profilePresenter.loadRecommendedRooms();
        });
    }

    private void updateMember(RespMember memberInfo) {
        if (memberInfo != null) {

            // Member styling is skipped when isUserMember is "3". A non-empty homeImageUrl
            // inflates the falling-image view, and errors from that are swallowed.
            if (!TextUtils.equals("3", memberInfo.isUserMember)) {
                MemberViewUtils.bindMember(memberInfo, mMemberView, null, mTvNick);
            }

            try {
                if (!TextUtils.isEmpty(memberInfo.homeImageUrl)) {
                    ViewStub viewStub = mStubFallingView;
                    View view;
                    view = viewStub.inflate();
                    FallingView fallView = view.findViewById(R.id.fallingView);
                    fallView.loadImage(ImageUrlUtils.resolveImageUrl(memberInfo.homeImageUrl, ImageStyle.SIZE_ORIGINAL));
                }
            } catch (Exception e) {
            }

        }
    }

    private void updateHeartIcon(boolean isHeart) {
        // The button is made visible on every call; only its background reflects the heart state.
        mIvHeart.setVisibility(View.VISIBLE);
        if (isHeart) {
            mIvHeart.setBackgroundResource(R.mipmap.ic_profile_heart);
        } else {
            mIvHeart.setBackgroundResource(R.mipmap.ic_profile_heart_no);
        }
    }

    /**
     * Inflates the freeze stub with the given message and hides the scrollable profile. The hidden
     * scroll root is the signal showMessage and the attention click use to detect this mode.
     */
    private void showFreezeView(String label) {
        ViewStub viewStub = mStubFreeze;
        View view;
        view = viewStub.inflate();

        TextView tvLabel = view.findViewById(R.id.tv_content);
        tvLabel.setText(label);
        mLayoutScrollRoot.setVisibility(View.GONE);
    }

    /**
     * The first argument is a user id compared with AppSettings.getToken(); on one's own page the
     * whole bottom bar is hidden.
     */
    private void updateBottomButtons(String isSelf, String isAttention, boolean showMakeOrder) {
        // 是否本人
        if (TextUtils.equals(isSelf, AppSettings.getToken())) {
            mLayoutProfileBottomSingle.setVisibility(View.GONE);
        } else {
            mLayoutProfileBottomSingle.setVisibility(View.VISIBLE);
            mBtnChat.setVisibility(View.VISIBLE);

            // The attention button is hidden for the fixed id "33333333", for oneself, or when
            // already following ("1").
            if (TextUtils.equals(isSelf, "33333333") || TextUtils.equals(isSelf, AppSettings
                    .getToken()) || TextUtils.equals(isAttention, "1")) {
                mBtnAttention.setVisibility(View.GONE);
            } else {
                mBtnAttention.setVisibility(View.VISIBLE);
            }

            if (TextUtils.equals(isSelf, AppSettings.getToken())) {
                mBtnChat.setVisibility(View.GONE);
            }

            // 邀约按钮开关
            boolean orderBtnSwitch = AppPrefs.getBoolean("otherDataAboutherButton",
                    false);

            if (showMakeOrder && orderBtnSwitch) {
                mBtnMakeOrder.setVisibility(View.VISIBLE);
            } else {
                mBtnMakeOrder.setVisibility(View.GONE);
            }
        }
    }

    private void updateAttention(String isAttention) {
        // Writes the new value into profile, which must already be loaded. The button hides when
        // following ("1").
        mBtnAttention.setVisibility(TextUtils.equals("1", isAttention) ? View.GONE : View.VISIBLE);
        profile.isAttention = isAttention;

        // A new follow arms greetingPending and shows the greeting popup anchored to the chat
        // button.
        if (TextUtils.equals("1", isAttention)) {
            greetingPending = true;
            AttentionPopup.Companion.show(this, mBtnChat);
            BehaviorTracker.saveBehaviorLocally("个人页面", "", "浏览关注后打招呼弹窗");
        }
    }

    private void updateOfficialTag(String isOurUser) {
        // Only isOurUser "1" shows the official tag; null or any other value hides it.
        if (TextUtils.equals(isOurUser, "1")) {
            mIvOfficialTag.setVisibility(View.VISIBLE);
        } else {
            mIvOfficialTag.setVisibility(View.GONE);
        }

    }

    private void setupFragments(RespOtherProfile profile, boolean isService, boolean allServices) {
        fragments = new ArrayList<>();
        profileInfoFragment = new OtherProfileInfoFragment();
        profileInfoFragment.setProfile(profile);
        fragments.add(profileInfoFragment);

        dynamicListFragment = new DynamicListFragment();
        dynamicListFragment.setTypeAndValue("others", profileUserId);
        fragments.add(dynamicListFragment);

        // The second tab title adds the dynamic count when it is zero or more, for example "动态 5";
        // a negative count leaves "动态 " with a trailing space.
        String[] valueStrings = new String[]{"资料", "动态 " + (profile.dynamicNum >= 0 ? profile
                .dynamicNum : "")};
        // Tab titles use the two colours with sizes 17 and 13, in the order setupPackedTabs takes
        // them.
        mPageIndicator.setupPackedTabs(valueStrings, ContextCompat.getColor(fragmentHost, R.color
                .home_skill_name_text_color), ContextCompat.getColor(fragmentHost, R.color.item_describe_text_color
        ), 17, 13, false);

        FragmentPagerListAdapter pagerAdapter = new FragmentPagerListAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 exceeds the two pages, so both fragments stay alive when switching tabs.
        mVp.setOffscreenPageLimit(3);
        mVp.setAdapter(pagerAdapter);
        mPageIndicator.bindViewPager(mVp);
        int currentI = 0;
        // With at least one dynamic post the page opens on the dynamic tab (index 1); otherwise it
        // stays on the info tab.
        if (profile.dynamicNum > 0) {
            currentI = 1;
            mVp.setCurrentItem(currentI);
        }
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each fragment is cast to HomeView.HomeViewListener so the scroll layout knows
                // which list drives the collapsing header; a fragment without that interface would
                // throw here.
                mLayoutScrollRoot.getHelper().setCurrentScrollableContainer((HomeView.HomeViewListener) fragments.get(i));

                BaseFragment fragment = fragments.get(i);
                if (fragment instanceof DynamicListFragment) {
                    //动态
                    BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击动态", "", profileUserId);
                } else if (fragment instanceof OtherProfileInfoFragment) {
                    //资料
                    BehaviorTracker.saveBehaviorLocally("个人页面", null, "点击", "点击资料", null, profileUserId);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setCurrentItem ran before the listener was attached, so the starting container is set by
        // hand to match the opening tab.
        mLayoutScrollRoot.getHelper().setCurrentScrollableContainer((HomeView.HomeViewListener) fragments.get(currentI));
    }

}
