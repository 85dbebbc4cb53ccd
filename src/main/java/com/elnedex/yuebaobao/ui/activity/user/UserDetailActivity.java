/*
 * Shows the signed-in user's own profile page: a photo banner, counters, a member badge, a voice
 * introduction, and a two-tab pager holding a profile tab and a posts tab. Data comes through
 * ProfileAudioPresenter. Each onResume calls loadUserDetail, and the answer arrives in showResult,
 * which stores userDetail and rebuilds the banner, the counts, the pager and the title scroll
 * listener. Recording a voice intro runs through four steps: a permission check, the record dialog
 * (fetching the guide list first if it is missing), an upload in onRecordComplete, and
 * showActionResult or showMessage patching userDetail in place. EventBus events, registered in
 * onCreate and unregistered in onDestroy, reload details or update the dot fields hasRedDot and
 * headImgChanged that updateDotViews draws from.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.pay.tencent.ShareToTencent;
import com.elnedex.pay.wechat.ShareToWechat;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.prefs.MmkvPrefs;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.eventbus.EventAttireHomeImageChanged;
import com.elnedex.yuebaobao.eventbus.EventMemberPaySuccess;
import com.elnedex.yuebaobao.eventbus.EventModifyProfile;
import com.elnedex.yuebaobao.eventbus.EventMuteChatRoom;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.eventbus.EventUserInfoUpdate;
import com.elnedex.yuebaobao.eventbus.EventUserPhotoUpdate;
import com.elnedex.yuebaobao.eventbus.EventWBShare;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.model.GuardUser;
import com.elnedex.yuebaobao.net.bean.req.RespProfileAudioGuide;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespServiceApplyItem;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.net.bean.resp.RespUserDetail;
import com.elnedex.yuebaobao.presenter.PresenterPlayNetAudio;
import com.elnedex.yuebaobao.presenter.ProfileAudioPresenter;
import com.elnedex.yuebaobao.presenter.view.ContextView;
import com.elnedex.yuebaobao.presenter.view.UserDetailView;
import com.elnedex.yuebaobao.ui.activity.attestation.CircleTimerView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.BannerPagerAdapter2;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.ProfileFragment;
import com.elnedex.yuebaobao.ui.fragment.dynamic.MyDynamicListFragment;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.BannerIndicator;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.ProfileAudioView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.ui.view.ViewShaker;
import com.elnedex.yuebaobao.ui.view.fallingview.FallingView;
import com.elnedex.yuebaobao.ui.view.home_view.HomeView;
import com.elnedex.yuebaobao.ui.view.home_view.ScrollableLayout;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.RecordAudioMediaDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.ShareDialog;
import com.elnedex.yuebaobao.ui.widget.pop.ItemMenuPopWindow;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.LoginStateManager;
import com.elnedex.yuebaobao.util.permission.PermissionSettings;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心页面
 */
public class UserDetailActivity extends BaseActivity implements UserDetailView, CircleTimerView.RecordSendListener, ContextView {

    @Bind(R.id.v_indicator)
    BannerIndicator mVIndicator;
    @Bind(R.id.indicator)
    LinearLayout mIndicator;
    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    @Bind(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @Bind(R.id.iv_official_tag)
    ImageView mIvOfficialTag;
    @Bind(R.id.ll_friends_count)
    LinearLayout mLlFriendsCount;
    @Bind(R.id.tv_freeze_tag)
    TextView mTvFreezeTag;
    @Bind(R.id.tv_heart_count)
    TextView mTvHeartCount;
    @Bind(R.id.tv_fance_count)
    TextView mTvFanceCount;
    @Bind(R.id.tv_attention_count)
    TextView mTvAttentionCount;
    @Bind(R.id.tv_friends_count)
    TextView mTvFriendsCount;
    @Bind(R.id.v_sex_age)
    SexAndAgeView mVSexAge;
    @Bind(R.id.tv_vip_level)
    VipLevelView mTvVipLevel;
    @Bind(R.id.page_indicator)
    MagicIndicator mPageIndicator;
    @Bind(R.id.v_record_dot)
    View mVRecordDot;
    @Bind(R.id.tv_edit)
    TextView mTvEdit;
    @Bind(R.id.cl_edit)
    ConstraintLayout mClEdit;
    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.iv_edit)
    TextView mIvEdit;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.iv_heart)
    ImageView mIvHeart;
    @Bind(R.id.v_dot)
    TextView mVDot;
    @Bind(R.id.layout_scroll_root)
    ScrollableLayout mLayoutScrollRoot;
    @Bind(R.id.vp_photos)
    ViewPager mVpPhotos;
    @Bind(R.id.guardIv)
    AvatarView guardIv;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder mVSystemHolder;

    @Bind(R.id.v_dot_tip)
    View mVDotTip;
    @Bind(R.id.ll_fance_count)
    LinearLayout mLlFanceCount;
    @Bind(R.id.ll_attention_count)
    LinearLayout mLlAttentionCount;
    @Bind(R.id.v_profile_audio)
    ProfileAudioView mAudioView;
    @Bind(R.id.top_layout)
    ConstraintLayout mTopLayout;
    @Bind(R.id.iv_id_identification)
    ImageView mIvIdIdentification;
    @Bind(R.id.fallingView)
    FallingView fallingView;
    @Bind(R.id.memberView)
    MemberLabelView memberLabelView;
    /**
     * Created anew each time the record dialog opens, with this activity as its listener so the
     * finished file reaches onRecordComplete.
     */
    protected RecordAudioMediaDialog recordDialog;
    /**
     * Passed to the presenter's parsePhotoItems to be filled from photoWalls, then read by
     * bindUserDetail to build the banner pages.
     */
    private List<RespAppInit.PhotoItem> photoItems = new ArrayList<>();
    /**
     * Stays null until showAudioGuide receives a non-empty list; showRecordDialog treats null as
     * "fetch the guide before opening the dialog".
     */
    private List<RespServiceApplyItem.Guide> guideList;

    /**
     * Tracks whether the title bar background has any opacity: false at alpha 0, true otherwise.
     */
    private boolean titleVisible = false;
    /**
     * Index of the selected tab, 0 for the profile tab and 1 for posts; it picks what the iv_edit
     * button does and whether the dot tip may show.
     */
    private int currentPage = 0;
    /**
     * True from onCreate until the first onPause, so setupPages opens tab 0 on the first load and
     * restores currentPage on later reloads.
     */
    private boolean firstVisit = true;
    private BannerPagerAdapter2 photoAdapter;
    /**
     * Copied from LoginStateManager in onResume and set by notice type "41"; drives mVDot in
     * updateDotViews.
     */
    private boolean hasRedDot;
    /**
     * Read from userInfoStore under "NEW_STATE_HEAD_IMG" on resume and set by notice type "30";
     * drives the shaking dot tip.
     */
    private boolean headImgChanged;

    /**
     * Null until the first showResult, so click handlers and audio helpers check it before use.
     */
    private RespUserDetail userDetail;

    private MmkvPrefs userInfoStore;
    private ViewShaker dotTipHelper;
    private ProfileAudioPresenter detailPresenter;
    /**
     * Per-account preference key that becomes true once the user closes the profile-completion
     * tip, keeping the tip hidden in later showResult calls.
     */
    private String editTipKey = UserSession.getInstance().getAccount() + "KEY_PROPFILE";
    /**
     * Per-account key holding the date of the last tap on the voice view; updateAudioView hides
     * the record dot when it equals today.
     */
    private String clickRecordKey = UserSession.getInstance().getAccount() + "CLICK_RECODER";
    private ShareToTencent shareToTencent;
    /**
     * Null until the first playback; startAudioPlayback replaces it with a new presenter on every
     * play.
     */
    private PresenterPlayNetAudio audioPresenter;
    private AnimationDrawable recordAnimation;

    /**
     * Maps the scroll offset to the opacity of the white title bar. Example: scrollY 150 and maxY
     * 300 give ratio 0.5, then alpha (int) 127.5 = 127. Past maxY the ratio is capped at 1, so
     * alpha stays 255. Math.abs makes negative offsets map the same way. If maxY is 0 with a
     * non-zero scrollY, the float division gives Infinity, which the cap turns into 1 and so alpha
     * 255.
     */
    private void initTitleScroll() {
        mLayoutScrollRoot.setOnScrollListener((scrollY, maxY) -> {
            float ratio = (Math.abs(scrollY)) * 1.0f / (Math.abs(maxY));
            if (ratio > 1.0f) {
                ratio = 1.0f;
            }
            int baseAlpha = 0;
            int alpha = baseAlpha + (int) (255 * ratio);
            if (alpha > 255) {
                alpha = 255;
            }

            // Each channel of 0xffffffff is 255, so this is plain white with the computed alpha.
            int colorClose = Color.argb(alpha, Color.red(0xffffffff), Color.green(0xffffffff),
                    Color.blue(0xffffffff));

            mLayoutTitle.setBackgroundColor(colorClose);


            if (alpha == 0) {
                titleVisible = false;
            } else {
                if (!titleVisible) {
                    titleVisible = true;
                }
            }
        });
    }

    /**
     * With no guide list yet, only loadAudioGuide is called, and showAudioGuide opens the dialog
     * once a non-empty list arrives. A later tap then finds guideList set and opens the dialog
     * directly.
     */
    private void showRecordDialog() {
        if (guideList == null) {
            detailPresenter.loadAudioGuide();
        } else {
            recordDialog = new RecordAudioMediaDialog();
            // The guide list goes to the dialog through MemoryCache under "data_record_tips", not
            // as an argument, and is stored before show.
            MemoryCache.put("data_record_tips", guideList);
            recordDialog.show(getSupportFragmentManager(), "aa");
            recordDialog.setRecordListener(this);
        }

    }


    /**
     * Three outcomes. With a voice intro that the presenter is playing, both the presenter and the
     * view stop and the method returns. With a voice intro that is not playing, including when no
     * presenter exists yet, the action menu opens. Without a voice intro, the tap is logged and
     * the record permission flow starts.
     */
    private void onAudioViewClick() {
        if (hasVoiceIntro()) {
            //如果语音简介存在
            if (audioPresenter != null && audioPresenter.isPlaying && userDetail != null) {
                audioPresenter.stop(userDetail.voiceIntroduction);
                mAudioView.stopPlayback();
                return;
            }
        } else {
            UserApi.saveBehaviorLocally("自己主页", "", "点击", "语音介绍", "点击录制");
            requestRecordPermission();
            return;

        }
        showAudioMenu();
    }

    /**
     * Creates the shaker on first use, because mVDotTip is only bound after initView.
     */
    private ViewShaker getDotTipHelper() {
        if (dotTipHelper == null) {
            dotTipHelper = new ViewShaker(mVDotTip);
        }
        return dotTipHelper;
    }

    /**
     * 刷新录音相关信息
     */
    private void refreshAudioState() {
        updateAudioView(hasVoiceIntro());
    }

    /**
     * 刷新红点和心动数量
     */
    private void refreshHeartState() {
        // Before details are loaded, or with a missing or empty heartCount, "0" is shown.
        if (userDetail != null && !TextUtils.isEmpty(userDetail.heartCount)) {
            mTvHeartCount.setText(userDetail.heartCount);
        } else {
            mTvHeartCount.setText("0");
        }
        // The dot's visibility comes from the global LoginStateManager flag, not from the
        // hasRedDot field.
        boolean redDot = LoginStateManager.getInstance().isRedDot();
        mVDot.setVisibility(redDot ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断语音简介是否存在
     *
     * @return true-存在，false-不存在
     */
    private boolean hasVoiceIntro() {
        // Needs both a positive duration and a non-empty URL; showMessage clears both, so this
        // turns false after it runs.
        return userDetail != null && userDetail.duration > 0 && !TextUtils.isEmpty(userDetail.voiceIntroduction);
    }

    /**
     * 播放录音的内容
     */
    private void startAudioPlayback() {
        // A new presenter is built on each play, with this activity passed as its view so progress
        // can come back through showStatus and onRefresh.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (userDetail != null) {
                    audioPresenter = new PresenterPlayNetAudio();
                    audioPresenter.setView(UserDetailActivity.this);
                    audioPresenter.play(userDetail.voiceIntroduction, userDetail.duration);
                }
            }
        });
    }

    /**
     * Resolves the URL to the 500 size style, center-crops the image, and shows the default avatar
     * while Glide loads.
     */
    private ImageView createPhotoView(String url) {
        url = ImageUrlUtils.resolveUrl(url, ImageConfig.ImageStyle.SIZE_500);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(this).load(url).placeholder(AvatarCache.getDefaultAvatarResId()).into(imageView);
        return imageView;
    }

    /**
     * Stops the record animation if it is running, then redraws the audio view from the current
     * userDetail, but only while fragmentHost is not destroyed.
     */
    @Override
    public void onRefresh() {
        if (recordAnimation != null && recordAnimation.isRunning()) {
            recordAnimation.stop();

        }
        if (!AppUtils.isDestroyed(fragmentHost)) {
            updateAudioView(hasVoiceIntro());
        }
    }

    /**
     * onResume uses detailPresenter and userInfoStore without null checks, so both must be set
     * here before the first resume. The store is keyed by user id, so the head-image flag is kept
     * per user.
     */
    @Override
    protected void initData() {
        userInfoStore = MmkvPrefs.init(this, UserSession.getInstance().getUserId());
        LoginStateManager.getInstance().setProfilePhotosDot(false);
        detailPresenter = new ProfileAudioPresenter();
        detailPresenter.attachView(UserDetailActivity.this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        UserApi.saveBehaviorLocally("自己主页", "", "浏览", "");

        int statusHeight = mVSystemHolder.applyStatusBar();
        // The scroll layout needs the status bar height taken by the placeholder to work out its
        // offsets.
        mLayoutScrollRoot.setSystemBarHeight(statusHeight);
        guardIv.avatar.setImageResource(R.mipmap.ic_guard_default);
        mLayoutScrollRoot.setHeadView(mTopLayout);
        // Posted 50 ms later, this makes the title background fully transparent until scrolling
        // raises its alpha. mutate keeps the change from spreading to other users of the same
        // drawable state, and onDestroy sets alpha back to 0xff.
        mLayoutTitle.postDelayed(() -> mLayoutTitle.getBackground().mutate().setAlpha(0), 50);
        refreshMemberBadge();
    }

    /**
     * The dot tip shows only on tab 0 while the head image has changed; otherwise it is INVISIBLE,
     * which keeps its layout space. The shaker follows headImgChanged alone, whatever the tab.
     */
    public void updateDotViews() {
        mVDot.setVisibility(hasRedDot ? View.VISIBLE : View.GONE);
        mVDotTip.setVisibility(headImgChanged && currentPage == 0 ? View.VISIBLE : View.INVISIBLE);
        if (headImgChanged) {
            getDotTipHelper().start();
        } else {
            getDotTipHelper().stop();
        }
    }

    /**
     * getContext returns the base class's fragmentHost, while getContext3 returns this activity
     * itself.
     */
    @Override
    public Context getContext() {
        return fragmentHost;
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }


    @Override
    public Context getContext3() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back_new, R.id.iv_edit, R.id.iv_heart, R.id.iv_share, R.id.guardIv,R.id.v_profile_audio,R.id.cl_edit,R.id.iv_close_edit})
    void onClick(View v) {
        switch (v.getId()) {

            // Does the same as the edit button on tab 0: logs, clears the global red dot, opens
            // the profile editor with the current detail fields, and hides the tip.
            case R.id.cl_edit:
                if (userDetail == null) {
                    return;
                }
                UserApi.saveBehaviorLocally("自己主页", "", "点击", "编辑资料");
                LoginStateManager.getInstance().setRedDot(false);
                ActivityNavigator.openModifyProfile(this, userDetail.photoWalls, userDetail.photoWallNum, userDetail.photoWallNumMaxs, userDetail.isUserMember, userDetail.duration, userDetail.voiceIntroduction, userDetail.verifyStatus, userDetail.datingType, userDetail.datingPurpose, userDetail.stature, userDetail.weight, userDetail.integrity, userDetail.integrityCount);
                mVDotTip.setVisibility(View.INVISIBLE);
                UserApi.saveBehaviorLocally("自己主页", "", "点击完善资料提示");
                break;
            case R.id.iv_back_new:
                //退出
                onBackPressed();
                break;
            case R.id.iv_edit://编辑资料点击
                if (userDetail == null) {
                    return;
                }
                // On the profile tab the button edits the profile; on the posts tab it opens the
                // post composer with an empty argument.
                if (currentPage == 0) {
                    UserApi.saveBehaviorLocally("自己主页", "", "点击", "编辑资料");
                    //点击编辑资料时，说明已经看过更改图片提示了
                    LoginStateManager.getInstance().setRedDot(false);
                    ActivityNavigator.openModifyProfile(this, userDetail.photoWalls, userDetail.photoWallNum, userDetail.photoWallNumMaxs, userDetail.isUserMember, userDetail.duration, userDetail.voiceIntroduction, userDetail.verifyStatus, userDetail.datingType, userDetail.datingPurpose, userDetail.stature, userDetail.weight, userDetail.integrity, userDetail.integrityCount);
                    mVDotTip.setVisibility(View.INVISIBLE);
                } else {
                    ActivityNavigator.openSendDynamicV2(this, "");
                    UserApi.saveBehaviorLocally("自己主页", "", "点击发布动态按钮");
                }

                break;

            case R.id.iv_heart://心动列表
                UserApi.saveBehaviorLocally("自己主页", "", "点击", "心动");
                ActivityNavigator.openHeartList(getContext3(), "对我心动的人");
                break;


            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.guardIv:
                //守护榜
                UserApi.saveBehaviorLocally("自己主页", "", "点击", "守护榜");
                ActivityNavigator.openMineHotList(getContext3(), 2);
                break;
            case R.id.v_profile_audio://点击语音简介

                // Today's date is stored before handling the tap, so the next updateAudioView
                // hides the record dot for the rest of the day.
                AppPrefs.putString(clickRecordKey, TimeFormatter.getToday());
                onAudioViewClick();
                break;
            // Sets editTipKey to true so showResult keeps the completion tip hidden from then on.
            case R.id.iv_close_edit://关闭完善资料提示
                UserApi.saveBehaviorLocally("自己主页", "", "点击完善资料提示的关闭");
                mClEdit.setVisibility(View.GONE);
                AppPrefs.putBoolean(editTipKey,true);
                break;
        }
    }


    /**
     * EventBus registration happens here and is undone in onDestroy; recreate() runs through both,
     * so the activity never stays registered twice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.dpToPx(this, 8);
        setStatusBarColor2(R.color.transparent);

        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_user_detail);
        firstVisit = true;
    }

    /**
     * Stops any playing voice intro in both the presenter and the view, clears the photos dot, and
     * restores the title background alpha changed in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioPresenter != null && userDetail != null) {
            audioPresenter.stop(userDetail.voiceIntroduction);
            audioPresenter.onDestroy();

        }
        if (mAudioView != null && mAudioView.isPlaying()) {
            mAudioView.stopPlayback();
        }
        LoginStateManager.getInstance().setProfilePhotosDot(false);
        mLayoutTitle.getBackground().setAlpha(0xff);
        EventBus.getDefault().unregister(this);
    }


    /**
     * After a membership payment the details are reloaded so the page shows the new member state.
     */
    @Subscribe
    public void onEventMainThread(EventMemberPaySuccess event) {
        if (detailPresenter != null) {
            detailPresenter.loadUserDetail();
        }
    }

    /**
     * Clearing firstVisit makes the next setupPages restore the last tab. The empty
     * "IN_USER_DETAIL" value undoes the "1" that showResult writes.
     */
    @Override
    public void onPause() {
        super.onPause();
        firstVisit = false;
        AppPrefs.putString("IN_USER_DETAIL", "");
    }

    /**
     * Details are reloaded on every return to the foreground, and the dot flags are reread from
     * storage so changes made elsewhere show up.
     */
    @Override
    public void onResume() {
        super.onResume();


        detailPresenter.loadUserDetail();

        headImgChanged = userInfoStore.getBoolean("NEW_STATE_HEAD_IMG", false);
        this.hasRedDot = LoginStateManager.getInstance().isRedDot();

        updateDotViews();
    }

    /**
     * Returns early on null data or a destroyed activity, so a late network answer does not touch
     * views that are gone.
     */
    private void bindUserDetail(RespUserDetail userDetail) {
        if (userDetail == null || AppUtils.isDestroyed((this))) {
            return;
        }

        int num = userDetail.photoWallNum;

        // 详情页面用户图片处理
        List<View> views = new ArrayList<>();
        // The views list goes to the adapter empty and is filled below; the adapter is attached to
        // mVpPhotos only after the loop.
        photoAdapter = new BannerPagerAdapter2(views, this);
        //填充数据
        String headImg = UserSession.getInstance().getHeadImg();


        detailPresenter.parsePhotoItems(userDetail.photoWalls, photoItems);
        if (!photoItems.isEmpty()) {
            for (int i = 0, size = photoItems.size(); i < size; i++) {
                RespAppInit.PhotoItem item = photoItems.get(i);
                // Only an item whose imgState is "1" gets its own image. A first item in any other
                // state is replaced by the session head image at index 0, and later such items are
                // skipped. Example: states "0","1","1" give three pages: the head image and the
                // two "1" photos.
                if (i == 0 && !"1".equals(item.imgState)) {
                    ImageView view = createPhotoView(headImg);
                    views.add(0, view);
                } else if (TextUtils.equals(item.imgState, "1")) {
                    ImageView view = createPhotoView(item.imgPath);
                    views.add(view);
                }
            }
        }

        // The indicator appears only for two or more pages; with zero or one it is INVISIBLE but
        // keeps its space.
        if (views.size() >= 2) {
            mVIndicator.setBannerSize(views.size());
            mVIndicator.setVisibility(View.VISIBLE);
        } else {
            mVIndicator.setVisibility(View.INVISIBLE);
        }
        mVpPhotos.setAdapter(photoAdapter);
        mTvNickName.setText(UserSession.getInstance().getRegion());

        if (TextUtils.equals(userDetail.isOurUser, "1")) {
            mIvOfficialTag.setVisibility(View.VISIBLE);
        } else {
            mIvOfficialTag.setVisibility(View.GONE);
        }


        mVSexAge.setSexAndAge(userDetail.sex, userDetail.age);
        mTvVipLevel.setVipLevel(userDetail.costLevel);

        mTvAttentionCount.setText(Integer.toString(userDetail.attentionCount));
        mTvFanceCount.setText(Integer.toString(userDetail.fansCount));
        mTvFriendsCount.setText(userDetail.friendCount);//好友数量
        mVIndicator.bindViewPager(mVpPhotos);

        if (TextUtils.equals(userDetail.isVeritified, "1")) {//身份证已认证
            mIvIdIdentification.setVisibility(View.VISIBLE);
        } else {
            mIvIdIdentification.setVisibility(View.GONE);
        }
        refreshAudioState();

        // When guard is null the default guard avatar set in initView stays.
        GuardUser guard = userDetail.guardUser;
        if (guard != null) {
            // Declared as Object because Glide's load accepts both a resource id and a URL string.
            Object avatarUrl;

            // isBlack "1" shows the mysterious avatar resource instead of the guard's own picture.
            if (TextUtils.equals("1", guard.isBlack)) {// 不透露
                avatarUrl = R.mipmap.ic_avatar_mysterious;
            } else {// 正常传头像
                avatarUrl = ImageUrlUtils.resolveImageUrl(guard.headImg, ImageConfig.ImageStyle.SIZE_300);
            }
            GlideApp.with(fragmentHost).load(avatarUrl).into(guardIv.avatar);
            guardIv.setBorderDrawable(DensityUtils.getGuardBorderDrawable(fragmentHost, guard.guardId));
        }

        refreshHeartState();

    }


    /**
     * Builds new fragments on every call, so each showResult replaces both tabs with ones bound to
     * the fresh userDetail.
     */
    private void setupPages(final RespUserDetail userDetail) {
        final List<Fragment> fragments = new ArrayList<>();
        ProfileFragment masterPageFragment = new ProfileFragment();
        masterPageFragment.setUserDetail(userDetail);
        fragments.add(masterPageFragment);

        MyDynamicListFragment dynamicFragment = new MyDynamicListFragment();
        dynamicFragment.setFragmentArguments("My", userDetail.userId, "发布你的第一条动态 让大家认识你吧");
        fragments.add(dynamicFragment);

        final String[] tabTitles = {"资料", "动态 "};
        mPageIndicator.setupPackedTabs(tabTitles,
                ContextCompat.getColor(fragmentHost, R.color.home_skill_name_text_color),
                ContextCompat.getColor(fragmentHost, R.color.item_describe_text_color),
                17, 13, false);
        FragmentPagerListAdapter pagerAdapter = new FragmentPagerListAdapter<>(getSupportFragmentManager(), fragments);
        // A limit of 2 keeps both tabs alive, so switching does not rebuild the other fragment.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(pagerAdapter);
        mPageIndicator.bindViewPager(mVp);
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                UserDetailActivity.this.currentPage = position;
                // The scroll layout forwards its events to the selected fragment, so every
                // fragment in the list must implement HomeView.HomeViewListener or this cast
                // fails.
                mLayoutScrollRoot.getHelper().setHomeViewListener((HomeView.HomeViewListener) fragments.get(position));
                if (position == 0) {
                    mIvEdit.setText("编辑资料");
                    mIvEdit.setBackgroundResource(R.drawable.selector_common_btn);
                    UserApi.saveBehaviorLocally("自己主页", "", "浏览资料tab");
                } else {
                    mIvEdit.setText("发布动态");
                    mIvEdit.setBackgroundResource(R.drawable.selector_profile_btn_attention);
                    UserApi.saveBehaviorLocally("自己主页", "", "浏览动态tab");
                }
                // Redraws the dots because the tip's visibility depends on currentPage.
                updateDotViews();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab 0's fragment is wired as the listener up front, since onPageSelected does not fire
        // for the initial page.
        mLayoutScrollRoot.getHelper().setHomeViewListener((HomeView.HomeViewListener) fragments.get(0));
        if (firstVisit) {
            mVp.setCurrentItem(0);
        } else {
            mVp.setCurrentItem(currentPage);
        }
    }

    /**
     * Forwards the second count from playback progress to the audio view.
     */
    @Override
    public void showStatus(int audioAutametion) {
        mAudioView.showSeconds(audioAutametion);
    }

    /**
     * Status 1 from this share event triggers loadShare to report the share.
     */
    @Subscribe
    public void onEventMainThread(EventWBShare event) {
        if (event != null && event.status == 1) {
            //分享成功
            detailPresenter.loadShare();

        }
    }


    /**
     * The notice type decides the action. "101" sets the notice dot. "36" with newState "2"
     * redraws the dots and clears the photos dot. "30" with modifyHeadImgStatus "1" or "2" marks
     * the head image as changed and turns on the global red dot. "41" refreshes the heart count
     * and sets hasRedDot if the global red dot was off. Types "36" and "30" read msgEntity without
     * a null check.
     */
    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg msgEvent) {

        if (TextUtils.equals(msgEvent.msgType, "101")) {
            LoginStateManager.getInstance().setNoticeDot(true);

        } else if (TextUtils.equals(msgEvent.msgType, "36")) {
            if (TextUtils.equals(msgEvent.msgEntity.newState, "2")) {
                updateDotViews();
                LoginStateManager.getInstance().setProfilePhotosDot(false);
            }

        } else if (TextUtils.equals(msgEvent.msgType, "30")) {
            if (!TextUtils.isEmpty(msgEvent.msgEntity.modifyHeadImgStatus)) {// 头像更改
                if (TextUtils.equals(msgEvent.msgEntity.modifyHeadImgStatus, "1") ||
                        TextUtils.equals(msgEvent.msgEntity.modifyHeadImgStatus, "2")) {
                    headImgChanged = true;
                    LoginStateManager.getInstance().setRedDot(true);
                    updateDotViews();
                }
            }

        } else if (TextUtils.equals(msgEvent.msgType, "41")) {
            refreshHeartState();
            // Only acts when the global red dot is off; if it is already on, the dot is already
            // showing.
            if (!LoginStateManager.getInstance().isRedDot()) {
                LoginStateManager.getInstance().setDotShown(true);
                hasRedDot = true;
                updateDotViews();
            }
        }

    }


    /**
     * Order matters: userDetail is stored first because the bind, page and heart steps all read
     * it, either as an argument or through the field.
     */
    @Override
    public void showResult(RespUserDetail userDetail) {
        AppPrefs.putString("IN_USER_DETAIL", "1");
        this.userDetail = userDetail;//获取用户详情
        bindUserDetail(userDetail);//绑定界面的数据
        setupPages(userDetail);
        initTitleScroll();//处理滚动方法
        refreshHeartState();//刷新红点

        // mVDot shows the unread heart count as its text.
        mVDot.setText(userDetail.heartUnreadNum);
        // Despite its name, show is true when the tip is hidden: either the two integrity values
        // are equal or the user closed the tip earlier. The tip is shown and its view logged only
        // when neither holds.
        boolean show=userDetail.integrityCount == userDetail.integrity ||AppPrefs.getBoolean(editTipKey, false);
        mClEdit.setVisibility(show ? View.GONE : View.VISIBLE);
        if (!show) {
            UserApi.saveBehaviorLocally("自己主页", "", "浏览完善资料提示");
        }
        mTvEdit.setText(userDetail.perfectDesc);
    }

    /**
     * After an upload the local userDetail is patched with the new URL, duration and verify status
     * instead of reloaded. audioFilePath and audioName are not used.
     */
    @Override
    public void showActionResult(String audioFilePath, int duration, String audioName, String verifyStatus, String url) {
        if (userDetail != null) {
            userDetail.verifyStatus = verifyStatus;
            userDetail.voiceIntroduction = url;
            userDetail.duration = duration;
            updateAudioView(hasVoiceIntro());
        }
    }

    /**
     * Clears the intro URL and duration and sets verifyStatus to "1". hasVoiceIntro then returns
     * false, so the view switches to the record prompt.
     */
    @Override
    public void showMessage(String audioFilePath) {

        if (userDetail != null) {
            userDetail.voiceIntroduction = "";
            userDetail.duration = 0;
            userDetail.verifyStatus = "1";
        }
        updateAudioView(hasVoiceIntro());
    }

    /**
     * The true branch reads userDetail.duration, so callers pass true only via hasVoiceIntro,
     * which also checks userDetail for null.
     */
    private void updateAudioView(boolean hasVoice) {
        if (hasVoice) {
            mVRecordDot.setVisibility(View.GONE);
            int duration = userDetail.duration;
            mAudioView.showSeconds(duration);
            mAudioView.onPlaybackStopped(duration);
        } else {

            // The record dot shows only when the per-user "isRecod" flag is false and the voice
            // view was not tapped today. Example: clickRecordKey holding today's date hides the
            // dot; an older or missing date shows it.
            if (!AppPrefs.getBoolean(UserSession.getInstance().getUserId() + "isRecod", false)) {
                String timeText = AppPrefs.readString(clickRecordKey);
                boolean isMyselfHomepage = !TimeFormatter.getToday().equals(timeText);
                mVRecordDot.setVisibility(isMyselfHomepage?View.VISIBLE:View.GONE);
            }else {
                mVRecordDot.setVisibility(View.GONE);
            }
            mAudioView.setDescribe("点击录制");
        }
    }

    @Subscribe
    public void onEventMainThread(EventModifyProfile event) {
        if (detailPresenter != null) {
            detailPresenter.loadUserDetail();
        }
    }

    /**
     * The home image and member state come from AppSettings, so only the badge and falling image
     * are refreshed, not the whole detail.
     */
    @Subscribe
    public void onEventMainThread(EventAttireHomeImageChanged event) {
        refreshMemberBadge();
    }

    /**
     * A null app-init result hides the label. isUserMember "3" skips the label; otherwise the
     * label gets the grade, a flag for isUserMember "2" and a flag for isExpire "1". isExpire "2"
     * tints the nickname with the theme color. A non-empty homeImageUrl is loaded at original size
     * into the falling view.
     */
    private void refreshMemberBadge() {
        RespAppInit appInit = AppSettings.getAppInit();
        if (appInit != null) {
            if (!TextUtils.equals("3", appInit.isUserMember)) {
                memberLabelView.setLabel(appInit.grade,
                        TextUtils.equals("2", appInit.isUserMember),
                        TextUtils.equals("1", appInit.isExpire));
                if (TextUtils.equals("2", appInit.isExpire)) {
                    mTvNickName.setTextColor(getResources().getColor(R.color.app_theme_color));
                }
            }
            if (!TextUtils.isEmpty(AppSettings.getAppInit().homeImageUrl)) {
                fallingView.loadImage(ImageUrlUtils.resolveImageUrl(AppSettings.getAppInit().homeImageUrl, ImageConfig.ImageStyle.SIZE_ORIGINAL));
            }
        } else {
            memberLabelView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the whole activity, which runs onDestroy and onCreate again, including EventBus
     * unregister and register.
     */
    @Subscribe
    public void onEventMainThread(EventUserInfoUpdate event) {
        this.recreate();
    }

    @Override
    public void showAudioGuide(RespProfileAudioGuide resp) {

        // A null or empty guide list opens no dialog and leaves guideList unchanged, so the next
        // tap fetches again.
        if (resp == null || CollectionUtils.isNullOrEmpty(resp.guideList)) {
            return;
        }
        this.guideList = resp.guideList;
        recordDialog = new RecordAudioMediaDialog();
        //保存到内存
        MemoryCache.put("data_record_tips", guideList);
        recordDialog.show(getSupportFragmentManager(), "aa");
        recordDialog.setRecordListener(this);

    }

    @Subscribe
    public void onEventMainThread(EventUserPhotoUpdate event) {
        if (detailPresenter != null) {
            detailPresenter.loadUserDetail();
        }
    }

    /**
     * Uploads the recorded file with its length in seconds; the result comes back through
     * showActionResult.
     */
    @Override
    public void onRecordComplete(String filePath, int second) {
        detailPresenter.uploadAudio(filePath, second);
    }

    @Override
    public void showShare(RespShare result) {
    }

    /**
     * Menu positions are 0 to delete the intro, 1 to record again, and 2 to play or stop.
     * voiceIntroUrl is captured when the menu opens, so position 2 compares against the URL of
     * that moment.
     */
    private void showAudioMenu() {
        final String voiceIntroUrl = userDetail == null ? "" : userDetail.voiceIntroduction;
        ItemMenuPopWindow audioMenuPop = new ItemMenuPopWindow(fragmentHost, R.array.menu_audio_record);
        // Background alpha 0 makes the popup's own background fully transparent.
        audioMenuPop.getBackground().setAlpha(0);
        audioMenuPop.setReversedCallback(new OnItemSelectListener<Integer>() {
            @Override
            public void onItemSelected(Integer position) {
                switch (position) {
                    case 0:
                        if (userDetail != null) {
                            detailPresenter.deleteAudio(userDetail.verifyStatus, userDetail.voiceIntroduction);
                        }
                        break;
                    case 1:
                        UserApi.saveBehaviorLocally("自己主页", "", "点击", "语音介绍", "点击录制");
                        requestRecordPermission();
                        break;
                    case 2:

                        if (!TextUtils.isEmpty(voiceIntroUrl) && userDetail != null) {
                            // If the presenter is playing, its flag is cleared and playback stops.
                            // Otherwise playback starts through muteChatAndPlay, and the view
                            // toggles between stopping and playing.
                            if (audioPresenter != null && audioPresenter.isPlaying) {
                                audioPresenter.isPlaying = false;
                                audioPresenter.stop(voiceIntroUrl);
                            } else {
                                muteChatAndPlay();
                                if (mAudioView.isPlaying()) {
                                    mAudioView.stopPlayback();
                                } else {
                                    mAudioView.play(userDetail.voiceIntroduction, userDetail.duration);
                                }

                                UserApi.saveBehaviorLocally("自己主页", "", "点击", "语音介绍", "点击查看");
                                //点击查看语音简介
                            }

                        }

                        break;

                }
            }
        });
        audioMenuPop.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Stored in the base class's popupWindow field.
        popupWindow = audioMenuPop;
    }

    /**
     * Explains that recording permission is missing and offers a button that dismisses the dialog
     * and opens this app's permission settings.
     */
    private void showPermissionDenied() {
        DialogFactory.createTextDialog(fragmentHost, "请为开启本应用的录音权限"
                , "前往设置", (dialog, which) -> {
            dialog.dismiss();
            PermissionSettings.openAppPermissionSettings(getContext3());
        }).show();
    }

    /**
     * 请求录制权限
     */
    @SuppressLint("AutoDispose")
    private void requestRecordPermission() {

        // If RECORD_AUDIO is already granted, the dialog opens at once. Otherwise the request
        // result is delivered through applyIoMainSchedulers, and a grant opens the dialog while a
        // denial shows the settings prompt.
        if (!checkPermissions(new String[]{"android.permission.RECORD_AUDIO"})) {
            rxPermissions.request(new String[]{"android.permission.RECORD_AUDIO"})
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(granted -> {
                        if (granted) { // 有权限
                            showRecordDialog();
                        } else { // 无权限
                            showPermissionDenied();
                        }
                    });
            return;
        }
        showRecordDialog();
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        String shareUrl = AppSettings.getCity();
        shareUrl = shareUrl.replace("${userId}", UserSession.getInstance().getUserId());
        boolean isMyselfInfoData = TextUtils.equals(UserSession.getInstance().getUserId(), UserSession.getInstance().getUserId());
        String shareState = isMyselfInfoData ? "1" : "2";

        ShareToWechat shareToWechat = ShareToWechat.getInstance();
        shareToWechat.init(fragmentHost);
        shareToTencent = ShareToTencent.getInstance();
        shareToTencent.init(fragmentHost);

        ShareDialog shareDialog = new ShareDialog();
        ArrayList<String> list = new ArrayList<>();
        // Only "SHARE_LINK" is passed to buildItems, but the listener below also handles the other
        // channel strings.
        list.add("SHARE_LINK");
        final String shareTitle = "这是你的宝宝" + UserSession.getInstance().getRegion() + "个人资料，还不快看过来～";

        shareDialog.setShareState(2, shareState);
        shareDialog.buildItems(list);
        shareDialog.show(getSupportFragmentManager(), "share");
        final String shareUrlFinal = shareUrl;
        // The listener is set after show; each channel string picks an action. The link is copied
        // to the clipboard, the chat and timeline channels share the title, link and a 100-size
        // head image, and the two Tencent channels call loadShare on completion. "SHARE_BABY" does
        // nothing, and "SHARE_REPORT" opens the report page for the current user.
        shareDialog.setListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(String channel) {
                switch (channel) {
                    case "SHARE_LINK":
                        DensityUtils.copyToClipboard(fragmentHost, shareUrlFinal);
                        break;
                    case "SHARE_WX_FIREND":
                        shareToWechat.shareToSceneSession(shareTitle, "男神女神约起来，陪聊天、陪视频、陪游戏",
                                shareUrlFinal, ImageUrlUtils.resolveImageUrl(UserSession.getInstance().getHeadImg(), ImageConfig.ImageStyle.SIZE_100), R.mipmap.ic_launcher);

                        break;
                    case "SHARE_WX_CIRCLE":
                        shareToWechat.shareToTimeline(shareTitle, "",
                                shareUrlFinal, ImageUrlUtils.resolveImageUrl(UserSession.getInstance().getHeadImg(), ImageConfig.ImageStyle.SIZE_100), R.mipmap.ic_launcher);

                        break;
                    case "SHARE_QQ":

                        shareToTencent.shareToQQ(shareTitle, "男神女神约起来，陪聊天、陪视频、陪游戏",
                                shareUrlFinal, ImageUrlUtils.resolveImageUrl(UserSession.getInstance().getHeadImg(), ImageConfig.ImageStyle.SIZE_100), new IUiListener() {
                                    @Override
                                    public void onComplete(Object response) {
                                        detailPresenter.loadShare();
                                    }

                                    @Override
                                    public void onError(UiError e) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });

                        break;
                    case "SHARE_BABY":
                        break;
                    case "SHARE_REPORT":
                        ActivityNavigator.openReport(UserSession.getInstance().getUserId(), UserSession.getInstance().getRegion(), fragmentHost);
                        break;
                    case "SHARE_QQ_ZONE":
                        shareToTencent.shareToQzone(shareTitle, "",
                                shareUrlFinal, ImageUrlUtils.resolveImageUrl(UserSession.getInstance().getHeadImg(), ImageConfig.ImageStyle.SIZE_100), new IUiListener() {
                                    @Override
                                    public void onComplete(Object response) {
                                        detailPresenter.loadShare();
                                    }

                                    @Override
                                    public void onError(UiError e) {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                }
            }
        });
    }

    /**
     * Starts playback through the presenter, then posts EventMuteChatRoom with muteChatRoom true
     * so subscribers can mute chat room audio while the intro plays.
     */
    private void muteChatAndPlay() {
        startAudioPlayback();

        EventMuteChatRoom eventMute = new EventMuteChatRoom();
        eventMute.muteChatRoom = true;
        EventBus.getDefault().post(eventMute);
    }


}
