/*
 * Shows the dress-up screen with three pager tabs for head frames, home-page falling images and
 * mounts. It previews each choice on the avatar, on a falling-image layer or as a Lottie mount
 * animation. onCreate builds an AttirePresenter and asks it for the list. showData stores the
 * response in currentAttire, marks the worn entry of each list and starts a looping danmaku feed
 * from its banner texts; on the first load it also builds the three fragments with listeners,
 * while later loads only refresh their lists. Fragments call back through those listeners to
 * preview an item or to store the worn item in AppSettings and DaoManager, and they reach the
 * presenter through the public apply and dressUp methods.
 */
package com.elnedex.yuebaobao.ui.activity.member;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;

import cn.ciciyy.cc.R;

import com.airbnb.lottie.LottieAnimationView;
import com.danmuku.DanMuView;
import com.danmuku.model.DanmakuEntity;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.MountAnimManager;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventAttireHomeImageChanged;
import com.elnedex.yuebaobao.eventbus.EventMineAttireFinish;
import com.elnedex.yuebaobao.model.AttireEntity;
import com.elnedex.yuebaobao.model.AttireMountAnim;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespSendAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;
import com.elnedex.yuebaobao.presenter.AttirePresenter;
import com.elnedex.yuebaobao.presenter.view.AttireView;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.adapter.AttireFragmentAdapter;
import com.elnedex.yuebaobao.ui.fragment.user.AttireFragment;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.WaveView;
import com.elnedex.yuebaobao.ui.view.fallingview.FallingView;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.UnderlinePageIndicator;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.AnimResLoader;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DanmakuController;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * As the AttireView it receives the presenter's results in showData, showUserInfo and the loading
 * methods. As a page listener, registered on the indicator rather than directly on the pager, it
 * restyles the tabs in onPageSelected.
 */
public class AttireActivity extends BaseActivity implements AttireView, ViewPager.OnPageChangeListener {
    @Bind(R.id.indicator_tv1)
    TextView indicatorTv1;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder vSystemHolder;
    @Bind(R.id.iv_extra)
    ImageView ivExtra;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back_new)
    ImageView ivBackNew;
    @Bind(R.id.indicator_tv2)
    TextView indicatorTv2;
    @Bind(R.id.indicator_tv3)
    TextView indicatorTv3;
    @Bind(R.id.indicator)
    UnderlinePageIndicator indicator;
    @Bind(R.id.layout_indicator_tab)
    LinearLayout layoutIndicatorTab;
    @Bind(R.id.vp)
    ViewPager viewPager;
    @Bind(R.id.wv)
    WaveView wv;
    @Bind(R.id.fallingView)
    FallingView fallingView;
    @Bind(R.id.avatarView)
    AvatarView avatar;
    @Bind(R.id.danmaku_container_room)
    DanMuView mDanMuView;//弹幕
    @Bind(R.id.masking)
    View masking;
    @Bind(R.id.layout_anim_attire_mount)
    FrameLayout mLayoutAnimAttireMount;
    @Bind(R.id.memberDueTipLay)
    LinearLayout memberDueTipLay;
    @Bind(R.id.memberDueTipLabel)
    MemberLabelView memberDueTipLabel;

    private boolean falling; //是否正在下落动画
    private DanmakuController danmakuController;//弹幕控制
    private List<String> bannerList = new ArrayList<>(); //弹幕内容
    private int danmakuIndex = 0; //弹幕轮询下标
    private AttireFragmentAdapter pagerAdapter;
    private AttirePresenter attirePresenter;
    /**
     * Message 0 sends a burst of five danmaku, then starts a chain of message 1; each message 1
     * sends one more and posts the next a second later, until onDestroy removes pending messages.
     * danmakuIndex modulo the list size cycles through the texts: with three banners the burst
     * sends indices 0,1,2,0,1 and the next tick sends 5 % 3 = 2. The list must be non-empty here,
     * which showData checks before posting message 0.
     */
    private Handler danmakuHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 0:
                    for (int i = 0; i < 5; i++) {
                        DanmakuEntity danmakuEntity = new DanmakuEntity();
                        danmakuEntity.setText(bannerList.get(danmakuIndex % bannerList.size()));
                        sendDanmaku(danmakuEntity);
                        danmakuIndex++;
                    }
                    //循环获取弹幕
                    danmakuHandler.sendEmptyMessageDelayed(1, 1000);

                    break;
                case 1:
                    DanmakuEntity danmakuEntity = new DanmakuEntity();
                    danmakuEntity.setText(bannerList.get(danmakuIndex % bannerList.size()));
                    sendDanmaku(danmakuEntity);
                    danmakuIndex++;
                    //循环获取弹幕
                    danmakuHandler.sendEmptyMessageDelayed(1, 1000);

                    break;
            }
        }
    };
    /**
     * Holds the head, home and mount fragments in pager order, so a pager position indexes this
     * list in onActivityResult and showUserInfo; it is filled only when showData takes the
     * building branch.
     */
    private List<AttireFragment> fragments = new ArrayList<>();
    /**
     * True until the first showData finishes; it decides between previewing the worn items and
     * building the fragments, or just updating the marks and refreshing the existing fragments.
     */
    private boolean firstLoad = true;
    /**
     * The latest response. The pager's listeners read their lists from it, as the fragments show.
     */
    private RespAttire currentAttire;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarColor(R.color.transparent);
        setContentView(R.layout.activity_attire);
        ButterKnife.bind(this);
        initView();
        initAttirePage();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Attaches the danmaku view to the controller before any message can send to it, logs the page
     * view, starts the wave and shows the avatar, and only then asks the presenter for the list,
     * whose answer arrives in showData.
     */
    private void initAttirePage() {
        danmakuController = new DanmakuController(this);
        mDanMuView.prepare();
        danmakuController.addView(mDanMuView);

        UserApi.saveBehaviorLocally("个性装扮页面", "", "浏览", "");

        vSystemHolder.applyStatusBar();
        wv.start();
        avatar.setAvatarUrl(UserSession.getInstance().getHeadImg());
        attirePresenter = new AttirePresenter();
        attirePresenter.setView(this);
        attirePresenter.loadAttireList();
    }

    @Override
    public void showData(final RespAttire attire) {
        currentAttire = attire;
        // Banners are appended, not replaced, so every load that carries banners lengthens the
        // cycle and posts another message 0, which starts its own one-second chain.
        if (!CollectionUtils.isNullOrEmpty(attire.bannerList)) {
            bannerList.addAll(attire.bannerList);
            //获取弹幕
            danmakuHandler.sendEmptyMessageDelayed(0, 0);
        }

        // The expiry tip shows only when app init data exists, isUserMember is not "3" and
        // isExpire is "1"; the label gets the grade, whether isUserMember is "2", and the expired
        // flag, which is always true on this path.
        if (AppSettings.getAppInit() != null && !TextUtils.equals("3", AppSettings.getAppInit().isUserMember)
                && TextUtils.equals("1", AppSettings.getAppInit().isExpire)) {
            memberDueTipLay.setVisibility(View.VISIBLE);
            memberDueTipLabel.setLabel(AppSettings.getAppInit().grade, TextUtils.equals("2", AppSettings.getAppInit().isUserMember), TextUtils.equals("1", AppSettings.getAppInit().isExpire));
        }

        //头饰
        if (!TextUtils.isEmpty(attire.dressUpHeadId)) {
            // On the first load the loop stops at the worn entry after setting the avatar border,
            // so entries after it are not visited and none are reset; on later loads it visits
            // every entry and clears isUsed on each that doesn't match. Example: ids a, b, c with
            // worn id b mark b and border b on the first load, while a later load marks b true and
            // a and c false.
            for (AttireEntity entity : attire.headList) {
                if (TextUtils.equals(entity.id, attire.dressUpHeadId)) {
                    entity.isUsed = true;

                    if (firstLoad) {
                        avatar.setBorder(entity.id, entity.imageUrl);
                        break;
                    }
                } else {
                    if (!firstLoad) {
                        entity.isUsed = false;
                    }
                }
            }
        } else {
            // With no head frame worn, the first load removes any border; later loads leave the
            // avatar as the user last previewed it.
            if (firstLoad) {
                avatar.cancelBorder();
            }
        }
        // A blank AttireEntity is appended to each list only after its marking pass, so it is
        // never compared with the worn id, and it goes on into the fragment arguments or the
        // refresh.
        attire.headList.add(new AttireEntity());

        //主页飘
        if (!TextUtils.isEmpty(attire.dressUpHomeId)) {
            // Same marking rule as the head list; on the first load the worn item's imageUrlDown,
            // at original size, starts the falling layer after any earlier items are cleared.
            for (AttireEntity entity : attire.homeList) {
                if (TextUtils.equals(entity.id, attire.dressUpHomeId)) {
                    entity.isUsed = true;

                    if (firstLoad) {
                        if (falling) {
                            stopFalling();
                        }
                        startFalling(ImageUrlUtils.resolveImageUrl(entity.imageUrlDown, ImageStyle.SIZE_ORIGINAL));
                        break;
                    }
                } else {
                    if (!firstLoad) {
                        entity.isUsed = false;
                    }
                }
            }
        } else {
            if (firstLoad) {
                stopFalling();
            }
        }
        attire.homeList.add(new AttireEntity());

        //坐骑
        if (!TextUtils.isEmpty(attire.dressUpHorseId)) {
            // Mounts are only marked: unlike the other two types, the worn mount plays no preview
            // on load.
            for (AttireEntity entity : attire.horseList) {
                if (TextUtils.equals(entity.id, attire.dressUpHorseId)) {
                    entity.isUsed = true;

                    if (firstLoad) {
                        break;
                    }
                } else {
                    if (!firstLoad) {
                        entity.isUsed = false;
                    }
                }
            }
        }
        attire.horseList.add(new AttireEntity());


        // Building adds three fragments, so after the first load this condition fails and later
        // loads go to the refresh branch, which reaches the fragments through the adapter's
        // getItem.
        if (firstLoad || fragments.size() < 3) {
            AttireFragment headFragment = new AttireFragment();
            Bundle bundle = new Bundle();
            bundle.putString("typeName", "头饰");
            bundle.putSerializable("memberDressUpConfig", attire.memberDressUpConfig);
            bundle.putSerializable("attireList", (Serializable) attire.headList);
            headFragment.setArguments(bundle);
            // The listeners read the latest response's lists, which the fragments also get through
            // refreshAttireList on later loads, so a position indexes the list it was picked from.
            headFragment.setListener(new AttireFragment.AttireListener() {
                @Override
                public void onPositionSelected(int position) {
                    // Preview only: the border changes on the avatar view, and nothing is saved
                    // until onAttireUsed.
                    avatar.setBorder(currentAttire.headList.get(position).id, currentAttire.headList.get(position).imageUrl);
                }

                @Override
                public void onAttireUsed(String attireId) {
                    // Stores the first entry whose id matches, both in the in-memory app init and
                    // in the local database for the current user; an id not in the list saves
                    // nothing.
                    for (AttireEntity entity : currentAttire.headList) {
                        if (TextUtils.equals(entity.id, attireId)) {
                            //更新本地信息
                            AppSettings.getAppInit().dressId = entity.id;
                            AppSettings.getAppInit().headDressImgUrl = entity.imageUrl;
                            DaoManager.getAppInitDao().saveHeadDress(entity.id, entity.imageUrl, UserSession.getInstance().getUserId());
                            break;
                        }
                    }
                }

                @Override
                public void onAttireUnused(String attireId) {
                    //更新本地信息
                    AppSettings.getAppInit().dressId = "";
                    AppSettings.getAppInit().headDressImgUrl = "";
                    DaoManager.getAppInitDao().saveHeadDress("", "", UserSession.getInstance().getUserId());
                }

                @Override
                public void onSelectionCleared() {
                    avatar.cancelBorder();
                }
            });
            fragments.add(headFragment);

            AttireFragment homeFragment = new AttireFragment();
            Bundle home = new Bundle();
            home.putSerializable("memberDressUpConfig", attire.memberDressUpConfig);
            home.putString("typeName", "主页飘");
            home.putSerializable("attireList", (Serializable) attire.homeList);
            homeFragment.setArguments(home);
            homeFragment.setListener(new AttireFragment.AttireListener() {
                @Override
                public void onPositionSelected(int position) {
                    // Clearing first keeps the old image's items from mixing with the new one's.
                    if (falling) {
                        stopFalling();
                    }
                    startFalling(ImageUrlUtils.resolveImageUrl(currentAttire.homeList.get(position).imageUrlDown, ImageStyle.SIZE_ORIGINAL));
                }

                @Override
                public void onAttireUsed(String attireId) {
                    // Unlike the head case, the home-change event is posted after the loop whether
                    // or not an entry matched, so it goes out even when nothing was saved.
                    for (AttireEntity entity : currentAttire.homeList) {
                        if (TextUtils.equals(entity.id, attireId)) {
                            //更新本地信息
                            AppSettings.getAppInit().homeImageUrl = entity.imageUrl;
                            DaoManager.getAppInitDao().saveHomeDress(entity.imageUrl, UserSession.getInstance().getUserId());
                            break;
                        }
                    }
                    //通知首页
                    EventBus.getDefault().post(new EventAttireHomeImageChanged());
                }

                @Override
                public void onAttireUnused(String attireId) {
                    //更新本地信息
                    AppSettings.getAppInit().homeImageUrl = "";
                    DaoManager.getAppInitDao().saveHomeDress("", UserSession.getInstance().getUserId());
                    //通知首页
                    EventBus.getDefault().post(new EventAttireHomeImageChanged());
                }

                @Override
                public void onSelectionCleared() {
                    stopFalling();
                }
            });
            fragments.add(homeFragment);

            AttireFragment ridingFragment = new AttireFragment();
            Bundle riding = new Bundle();
            riding.putSerializable("memberDressUpConfig", attire.memberDressUpConfig);
            riding.putSerializable("attireList", (Serializable) attire.horseList);
            riding.putString("typeName", "坐骑");
            ridingFragment.setArguments(riding);
            ridingFragment.setListener(new AttireFragment.AttireListener() {
                @Override
                public void onPositionSelected(int position) {
                    // The mount preview needs the avatar bitmap, so it goes through
                    // playMountAnimation rather than straight to showMountAnim.
                    playMountAnimation(currentAttire.horseList.get(position).id);
                }

                @Override
                public void onAttireUsed(String attireId) {
                    //更新本地信息
                    AppSettings.getAppInit().dressUpHorseId = attireId;
                    DaoManager.getAppInitDao().saveHorseDress(attireId, UserSession.getInstance().getUserId());
                }

                @Override
                public void onAttireUnused(String attireId) {
                    //更新本地信息
                    AppSettings.getAppInit().dressUpHorseId = "";
                    DaoManager.getAppInitDao().saveHorseDress("", UserSession.getInstance().getUserId());
                }

                @Override
                public void onSelectionCleared() {
                    // Removes any running or faded mount animation view, and hides the mask it may
                    // have shown.
                    mLayoutAnimAttireMount.removeAllViews();
                    masking.setVisibility(View.GONE);
                }
            });
            fragments.add(ridingFragment);

            pagerAdapter = new AttireFragmentAdapter(getSupportFragmentManager(), fragments);
            // With a limit of two and three pages, every fragment stays attached whichever page is
            // shown.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(pagerAdapter);
            indicator.setIndicatorView(layoutIndicatorTab);
            indicator.setViewPager(viewPager, 0);
            indicator.setOnPageChangeListener(this);
            // The intent's index picks both the first page and the bold tab; values other than 0,
            // 1 or 2 bold no tab.
            int index = getIntent().getIntExtra("index", 0);
            switch (index) {
                case 0:
                    indicatorTv1.setTextAppearance(getContext4(), R.style.IndicatorTextBoldAppearance);
                    break;
                case 1:
                    indicatorTv2.setTextAppearance(getContext4(), R.style.IndicatorTextBoldAppearance);
                    break;
                case 2:
                    indicatorTv3.setTextAppearance(getContext4(), R.style.IndicatorTextBoldAppearance);
                    break;
            }
            viewPager.setCurrentItem(index);
        } else {
            //刷新已有页面的数据
            ((AttireFragment) pagerAdapter.getItem(0)).refreshAttireList(attire.headList);
            ((AttireFragment) pagerAdapter.getItem(1)).refreshAttireList(attire.homeList);
            ((AttireFragment) pagerAdapter.getItem(2)).refreshAttireList(attire.horseList);
        }
        firstLoad = false;
    }

    private void playMountAnimation(String attireId) {
        // Glide's synchronous get() must not run on the main thread, so the avatar bitmap is
        // loaded on a worker thread and the animation is built back on the UI thread, unless the
        // screen has been destroyed (and its views unbound) meanwhile.
        new Thread(() -> {
            try {
                // Passing Integer.MIN_VALUE for both sizes asks Glide for the image at its own
                // size, since that value equals Glide's Target.SIZE_ORIGINAL.
                Bitmap bitmap = GlideApp.with(AttireActivity.this).asBitmap()
                        .load(ImageUrlUtils.resolveImageUrl(UserSession.getInstance().getHeadImg(), ImageStyle.SIZE_100))
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .submit().get();
                runOnUiThread(() -> {
                    if (bitmap != null && !isDestroyed()) {
                        showMountAnim(attireId, bitmap);
                    }
                });
            } catch (Exception e) {
                // Any load failure, including an interrupted wait, is only printed, so no
                // animation plays.
                e.printStackTrace();
            }
        }).start();
    }

    private void showMountAnim(String id, Bitmap bitmap) {
        // The container is emptied first, so only one mount animation exists at a time, and an id
        // without an animation leaves it empty.
        mLayoutAnimAttireMount.removeAllViews();
        AttireMountAnim anim = MountAnimManager.getInstance().getAnimation(id);
        if (anim != null) {
            String active = UserSession.getInstance().getRegion();
            LottieAnimationView animView = AnimResLoader.loadAttireMountAnim(AttireActivity.this,
                    anim,
                    bitmap,
                    active,
                    null,
                    Integer.parseInt(UserSession.getInstance().getSex()));
            if (animView != null) {
                animView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        //显示遮罩
                        masking.setVisibility(View.VISIBLE);
                    }

                    // When playback ends, the mask is hidden, the Lottie view is cancelled and
                    // faded from alpha 1 to 0 over 300 ms; the faded view stays in the container
                    // until the next removeAllViews.
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        //移除遮罩
                        masking.setVisibility(View.GONE);
                        animView.cancelAnimation();
                        //渐隐动画
                        ObjectAnimator anim = ObjectAnimator.ofFloat(animView, "alpha", new float[]{1.0f, 0.0f});
                        anim.addListener(new AnimatorEndListener() {
                            @Override
                            public void onAnimationEnd(com.nineoldandroids.animation.Animator event) {
                                //释放绘制缓存
                                animView.destroyDrawingCache();
                            }
                        });
                        anim.setDuration(300L);
                        anim.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                mLayoutAnimAttireMount.addView(animView);
            }
        }
    }

    /**
     * falling records whether the layer has items, so callers know to clear it before loading
     * another image; stopFalling clears items even when nothing is falling.
     */
    private void startFalling(String url) {
        fallingView.loadImage(url);
        falling = true;
    }

    private void stopFalling() {
        fallingView.clearItems();
        falling = false;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        switch (i) {
            case 0:
                UserApi.saveBehaviorLocally("个性装扮页面", "", "点击", "头饰");
                indicatorTv1.setTextAppearance(getContext4(), R.style.IndicatorTextBoldAppearance);
                indicatorTv2.setTextAppearance(getContext4(), R.style.IndicatorTextAppearance);
                indicatorTv3.setTextAppearance(getContext4(), R.style.IndicatorTextAppearance);
                break;
            case 1:
                UserApi.saveBehaviorLocally("个性装扮页面", "", "点击", "主页飘");
                indicatorTv1.setTextAppearance(getContext4(), R.style.IndicatorTextAppearance);
                indicatorTv2.setTextAppearance(getContext4(), R.style.IndicatorTextBoldAppearance);
                indicatorTv3.setTextAppearance(getContext4(), R.style.IndicatorTextAppearance);
                break;
            case 2:
                UserApi.saveBehaviorLocally("个性装扮页面", "", "点击", "坐骑");
                indicatorTv1.setTextAppearance(getContext4(), R.style.IndicatorTextAppearance);
                indicatorTv2.setTextAppearance(getContext4(), R.style.IndicatorTextAppearance);
                indicatorTv3.setTextAppearance(getContext4(), R.style.IndicatorTextBoldAppearance);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        // Removing the handler's messages ends the one-second danmaku chain, so no tick runs after
        // the controller and view are released; ButterKnife unbinds only after super.onDestroy.
        if (danmakuController != null) {
            danmakuController.release();
        }

        wv.stop();

        if (mDanMuView != null) {
            mDanMuView.release();
        }

        if (danmakuHandler != null) {
            danmakuHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ButterKnife.unbind(this);
        setNullRootLayout();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the fragment on the current page, looked up by its pager position in
        // fragments.
        fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onEventMainThread(EventMineAttireFinish event) { //收到通知刷新数据
        if (attirePresenter != null) {
            try {
                attirePresenter.loadAttireList();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showEmpty() {
        showLoading3();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public Context getContext4() {
        return this;
    }

    /**
     * User info for the item reaches the screen through showUserInfo, which hands it to the
     * fragment on the current page, so the request should come from the page being shown.
     */
    public void dressUpAttire(String attireId) {
        attirePresenter.loadUserInfo(attireId);
    }

    private void sendDanmaku(DanmakuEntity danmakuEntity) {
        danmakuEntity.setType(2);

        if (danmakuController != null) {
            danmakuController.sendDanmaku(danmakuEntity, true);
        }
    }

    @Override
    public void showUserInfo(RespUserInfo resp) {
        fragments.get(viewPager.getCurrentItem()).onUserInfoReceived(resp);
    }

    /**
     * This method and the two below let fragments reach the presenter through the activity, each
     * passing its own callback, one of the interfaces declared below, to get the result.
     */
    public void applyAttireIndex(String attireId, int index, AttireSelectCallback callback) {
        attirePresenter.buyAttire(attireId, index, callback);
    }

    public void applyAttireFlag(String attireId, boolean use, HomeToggleCallback callback) {
        attirePresenter.useAttire(attireId, use, callback);
    }

    public void applyAttireWithText(String attireId, int which, String text, AttireSendCallback callback) {
        attirePresenter.sendAttire(attireId, which, text, callback);
    }

    @Override
    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }
    /**
     * Callbacks the fragments pass in: a buy result with a pay status and position, a send result,
     * and a use toggle with a message and the new on state.
     */
    public interface AttireSelectCallback {
        void onAttireSelected(String payStatus, int position);
    }

    public interface AttireSendCallback {
        void onAttireSent(RespSendAttire sendAttire);
    }

    public interface HomeToggleCallback {
        void onHomeToggled(String msg, boolean isOn);
    }

    @OnClick({R.id.memberDueTipCloseIv, R.id.memberDueTipRenewIV, R.id.iv_extra, R.id.iv_back_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_extra:
                UserApi.saveBehaviorLocally("个性装扮页面", "", "点击", "我的");
                ActivityNavigator.openMineAttire(this);
                break;
            case R.id.iv_back_new:
                finishActivity();
                break;
            case R.id.memberDueTipCloseIv:
                memberDueTipLay.setVisibility(View.GONE);
                break;
            case R.id.memberDueTipRenewIV:
                memberDueTipLay.setVisibility(View.GONE);

                ActivityNavigator.openMemberPay(getContext4());
                break;
            default:
                break;
        }
    }
}
