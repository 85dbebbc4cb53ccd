/*
 * Shows a diamond red packet in a full-screen, transparent dialog, choosing an unopened or a
 * result layout from the packet state and the caller's own received amount. After the first layout
 * pass, the constructor either plays a two-stage card flip or shows the result at once. Both paths
 * end in initPager, which places the result container and a detail page in a ViewPager. Opening
 * the packet calls divideRedPacket and then getRedPacketDetail, which replaces detail and redBag
 * and rebuilds the views; selecting the detail page fetches the detail again. The dialog stays
 * registered on the default EventBus from construction until it is dismissed.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventAppendMessage;
import com.elnedex.yuebaobao.eventbus.EventRefreshRedpacketCount;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.RedpacketTheme;
import com.elnedex.yuebaobao.net.bean.resp.RespDiamondRedpacketDivide;
import com.elnedex.yuebaobao.net.bean.resp.RespRedpacketDetail;
import com.elnedex.yuebaobao.api.RedPacketApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.adapter.RedpacketDetailAdapter;
import com.elnedex.yuebaobao.ui.adapter.ViewListPagerAdapter;
import com.elnedex.yuebaobao.ui.view.DividerDecoration;
import com.elnedex.yuebaobao.ui.view.RotateFlipAnimation;
import com.elnedex.yuebaobao.ui.view.viewpager.ScrollViewPager;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 钻石的样式需要翻转动画
// 分为几个页面：
//  a.点击之前
//  b.点击之后 -- 直接显示效果之后的页面
//  c.点击之后 -- 播放动画，切换到效果之后的页面
//  d.详情页
public class DiamondRedpacketDialog extends AppCompatDialog {

    /**
     * Packet being shown. It is kept equal to detail.redBag by loadRedpacketDetail, and
     * openRedpacket's error handling may overwrite its redBagState in place.
     */
    private RespRedpacketDetail.RedBagBean redBag;

    /**
     * Thank button of the latest result layout. It is reassigned on every bindResultView call.
     */
    TextView thankBossView;

    /**
     * Theme passed in; only loadThemeUrlsAndColors reads it, to fill the URL and colour fields
     * below.
     */
    private RedpacketTheme theme;

    /**
     * Resolved once in the constructor from theme.themeId and not refreshed when detail is
     * reloaded; initPager reads its background from detail.redBag.redBagThemeId instead.
     */
    public String coverImageUrl, bgImageUrl, openBtnImageUrl, nextImageUrl, backImageUrl, detailsImageUrl;
    /**
     * Colour ints parsed from the theme strings, applied to text in the result, unopened and
     * detail layouts.
     */
    public int nickColor, moneyColor, pinColor, tipColor;

    /**
     * View.inflate with a non-null root attaches the layout and returns that root, so after
     * inflation this is mResultContainer itself. It stays null when updateResultView matches
     * neither state branch.
     */
    public View resultView;

    /**
     * Cover image shown before the flip; hidden once the result side is made visible.
     */
    @Bind(R.id.iv_cover)
    ImageView mIvCover;
    /**
     * Card that both flip animations run on; its width and height fix the rotation centre.
     */
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    /**
     * Holds the unopened or result layout; initPager detaches it from its layout parent and makes
     * it page 0 of mVp.
     */
    @Bind(R.id.rl_result_container)
    RelativeLayout mResultContainer;
    @Bind(R.id.vp)
    ScrollViewPager mVp;
    /**
     * Tapping this area dismisses the dialog, as set in updateResultView.
     */
    @Bind(R.id.rl_root2)
    RelativeLayout mRlRoot2;

    /**
     * True plays the flip once after the first layout; false shows the result and pager directly.
     */
    private boolean animateOpen;
    /**
     * Second half of the flip, 270 to 360 degrees; its end builds the pager.
     */
    private RotateFlipAnimation flipInAnimation;
    /**
     * First half, 0 to 90 degrees; its end listener starts flipInAnimation, so both must exist
     * before it plays.
     */
    private RotateFlipAnimation flipOutAnimation;

    private int flipDepth = 300;//透视图的深度

    private int animDuration = 400;//动画时常

    /**
     * Half of mRlRoot's width and height, e.g. a 720 by 1000 card gives 360 and 500. They are
     * valid only after layout, which is why they are set inside the global layout callback.
     */
    private int centerX, centerY;

    /**
     * Latest detail response; its selfReceiveMoney, redBagItem and redBag decide which layout and
     * numbers appear.
     */
    private RespRedpacketDetail detail;

    /**
     * detail and theme are dereferenced during construction. Each theme colour must be a decimal
     * number string, because Long.parseLong throws on anything else and the exception leaves the
     * constructor.
     */
    public DiamondRedpacketDialog(Context context, int themeResId, RespRedpacketDetail detail, RedpacketTheme theme, boolean animateOpen) {
        super(context, themeResId);
        View view = View.inflate(context, R.layout.dialog_diamond_redpacket, null);
        // ButterKnife fills the @Bind fields from the inflated view, and the layout callback below
        // relies on them.
        ButterKnife.bind(this, view);

        // A transparent background and full-size window let the layout cover the whole screen
        // without the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        setContentView(view);

        this.theme = theme;
        this.detail = detail;
        this.redBag = detail.redBag;
        this.animateOpen = animateOpen;

        // Registers for CloseRedpacketDialogEvent; the matching unregister is in the dismiss
        // listener below.
        EventBus.getDefault().register(this);

        loadThemeUrlsAndColors();

        Window window = getWindow();
        ViewTreeObserver observer = window.getDecorView().getViewTreeObserver();
        // Waits for the first layout pass, because mRlRoot has no size before it and the flip
        // centre is derived from that size.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateResultView();

                if (animateOpen) {
                    // Order matters: initFlipOutAnimation computes centerX and centerY, which
                    // initFlipInAnimation reads.
                    initFlipOutAnimation();
                    initFlipInAnimation();

                    playFlipOutAnimation();
                } else {
                    mIvCover.setVisibility(View.INVISIBLE);
                    mResultContainer.setVisibility(View.VISIBLE);
                    initPager();
                }

                // Removing the listener makes this block run only once, even though later layout
                // changes, such as inflating new results, fire global layout again.
                window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Pairs with the register call in the constructor, so the bus stops delivering to
                // this dialog once it is dismissed.
                EventBus.getDefault().unregister(DiamondRedpacketDialog.this);
            }
        });
    }


    /**
     * Lets other screens close the dialog by posting CloseRedpacketDialogEvent on the default bus.
     */
    @Subscribe
    public void onEventMainThread(CloseRedpacketDialogEvent e) {
        dismiss();
    }


    /**
     * Builds a two-page pager: page 0 is mResultContainer with its current layout, and page 1 is a
     * freshly inflated detail view. It runs when the flip ends, directly after the first layout,
     * or after a successful open reloads the detail, and each call creates a new detail view and
     * adapter.
     */
    private void initPager() {
        mVp.setVisibility(View.VISIBLE);
        // Page changes in this dialog go through setCurrentItem calls from the see-detail and back
        // buttons.
        mVp.setNoScroll(true);

        mResultContainer.setVisibility(View.VISIBLE);
        // A view can have only one parent, so the container is detached from the dialog layout, or
        // from the pager on a repeat call, before the adapter adds it as a page.
        ViewGroup vp = (ViewGroup) mResultContainer.getParent();
        if (null != vp) {
            vp.removeView(mResultContainer);
        }
        List<View> views = new ArrayList<>();
        views.add(mResultContainer);
        // Kept in a field so that loadRedpacketDetail can rebind it when fresh data arrives.
        detailView = View.inflate(getContext(), R.layout.dialog_diamond_redpacket_detail, null);
        views.add(detailView);
        bindDetailView(detailView);

        ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(views);
        mVp.setAdapter(pagerAdapter);
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Each time the detail page is selected, the detail is fetched again and only the
                // detail view is rebound, because showDetail is true.
                if (index == 1) {
                    // 加载详情数据
                    if (redBag != null) {
                        loadRedpacketDetail(redBag.redBagId, true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int index, float v, int arg2) {
            }
        });

        // A custom target sets the loaded image as the pager's background instead of loading it
        // into an ImageView.
        SimpleTarget<Drawable> coverTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                mVp.setBackground(resource);
            }
        };
        // Uses the packet's own theme id with NAME_BGIMAGE, showing a bundled image until the load
        // completes.
        GlideApp.with(mIvCover).load(RedpacketTheme.getImageUrl(detail.redBag.redBagThemeId, RedpacketTheme.NAME_BGIMAGE)).placeholder(R.mipmap.ic_diamond_redpacket_bg).into(coverTarget);
    }

    /**
     * Turns the card through the last quarter of a full turn, around the centre computed by
     * initFlipOutAnimation.
     */
    private void initFlipInAnimation() {
        flipInAnimation = new RotateFlipAnimation(270, 360, centerX, centerY, flipDepth, false);
        flipInAnimation.setDuration(animDuration);
        // fillAfter keeps the end transform once the animation finishes.
        flipInAnimation.setFillAfter(true);
        flipInAnimation.setInterpolator(new LinearInterpolator());
        flipInAnimation.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // 后半个动画执行完毕之后，初始化分页
                initPager();
            }
        });
    }

    // 为红包结果页面添加翻转动画
    private void initFlipOutAnimation() {
        // The result side stays hidden while the cover turns away; it is shown when the first half
        // ends.
        mResultContainer.setVisibility(View.INVISIBLE);
        centerX = mRlRoot.getWidth() / 2;
        centerY = mRlRoot.getHeight() / 2;

        // The cover face turns from 0 to 90 degrees; the swap to the result face happens in the
        // end listener, before the 270-to-360 half starts.
        flipOutAnimation = new RotateFlipAnimation(0, 90, centerX, centerY, flipDepth, true);
        flipOutAnimation.setDuration(animDuration);
        flipOutAnimation.setFillAfter(true);
        flipOutAnimation.setInterpolator(new LinearInterpolator());
        flipOutAnimation.setAnimationListener(new AnimationListenerAdapter() {

            @Override
            public void onAnimationEnd(Animation animation) {
                mResultContainer.setVisibility(View.VISIBLE);
                mIvCover.setVisibility(View.INVISIBLE);
                // flipInAnimation already exists here, because the layout callback calls
                // initFlipInAnimation before playing this animation.
                mRlRoot.startAnimation(flipInAnimation);
            }
        });

    }

    /**
     * Resolves every theme image URL and text colour once, from the constructor, before any layout
     * is bound to data.
     */
    private void loadThemeUrlsAndColors() {
        coverImageUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_COVERIMAGE);
        bgImageUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_BGIMAGE);
        openBtnImageUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_OPENBTNIMAGE);
        nextImageUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_NEXTIMAGE);
        backImageUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_BACKIMAGE);
        detailsImageUrl = RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_DETAILSIMAGE);
        RedpacketTheme.getImageUrl(theme.themeId, RedpacketTheme.NAME_QUESTIONIMAGE);


        // Theme colours arrive as decimal integer strings and are turned into hex for parseColor.
        // Example: "4294901760" is 0xFFFF0000, which becomes "#ffff0000", opaque red.
        // Values are parsed as long and narrowed to int, so full-alpha values above 2147483647 work;
        // shorter hex forms are zero-padded to six digits, since parseColor accepts only 6 or 8.
        nickColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(theme.nickColor)));
        moneyColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(theme.moneyColor)));
        pinColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(theme.pinColor)));
        tipColor = Color.parseColor(String.format("#%06x", (int) Long.parseLong(theme.tipColor)));
    }

    /**
     * Starts the first half of the flip; both init methods must have run beforehand.
     */
    private void playFlipOutAnimation() {
        mRlRoot.startAnimation(flipOutAnimation);
    }

    /**
     * 刷新结果视图
     */
    private void updateResultView() {

        // Does nothing without a packet or while the dialog is not showing; it is reached from the
        // layout callback and after a reload.
        if (redBag == null || !isShowing()) {
            return;
        }

        // Reloads the cover on every call, even once it has been hidden.
        GlideApp.with(mIvCover).load(coverImageUrl).into(mIvCover);

        resultView = null;

        // 未领取
        if (TextUtils.equals(redBag.redBagState, "1") && (detail.selfReceiveMoney == 0)) {
            // State "1" with nothing received shows the unopened layout. Inflating with a root
            // appends to it, so clearing first keeps only one layout in the container.
            mResultContainer.removeAllViews();
            resultView = View.inflate(getContext(), R.layout.dialog_redpaket_un_open, mResultContainer);
            bindUnopenedView(resultView);

        } else if (TextUtils.equals(redBag.redBagState, "2") || (TextUtils.equals(redBag.redBagState, "3") || detail.selfReceiveMoney > 0)) {
            // 领取完成 || 领取错过或者手慢
            mResultContainer.removeAllViews();
            // Reached for state "2" or "3", or whenever selfReceiveMoney is positive whatever the
            // state, e.g. state "1" with 5 received. Any other combination, e.g. state "4" with 0
            // received, matches neither branch, and the container keeps its previous contents.
            resultView = View.inflate(getContext(), R.layout.dialog_diamond_redpacket_result, mResultContainer);
            bindResultView(resultView);
        }
        //关闭红包框
        mRlRoot2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiamondRedpacketDialog.this.dismiss();
            }
        });
        // The empty listener makes mRlRoot clickable, so taps on the card are consumed there
        // instead of reaching an enclosing clickable view.
        mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Pending task that hides the charge tip; kept so a new tap can cancel it before another is
     * scheduled.
     */
    private Runnable hideTipRunnable;

    /**
     * Page 1 of the pager; null until initPager inflates it, which bindDetailView checks for.
     */
    private View detailView;

    /**
     * 绑定领取结果界面
     */
    private void bindResultView(View resultView) {
        // Fills the claimed or missed layout. It is called from updateResultView and from
        // openRedpacket's error path, each time on a freshly inflated layout.
        LinearLayout llBg = (LinearLayout) resultView.findViewById(R.id.ll_bg);
        ImageView ivIcon = (ImageView) resultView.findViewById(R.id.iv_icon);
        TextView tvNick = (TextView) resultView.findViewById(R.id.tv_nick);
        TextView tvPin = (TextView) resultView.findViewById(R.id.tv_pin);
        TextView tvContent = (TextView) resultView.findViewById(R.id.tv_content);
        TextView tvMoney = (TextView) resultView.findViewById(R.id.tv_get_money);
        TextView tvUnit = (TextView) resultView.findViewById(R.id.tv_unit_zuan);
        TextView tvOtherState = (TextView) resultView.findViewById(R.id.tv_other_state);
        TextView tv = (TextView) resultView.findViewById(R.id.tv_tip1);

        thankBossView = (TextView) resultView.findViewById(R.id.thank_boss_tv);

        TextView tvQuestion = (TextView) resultView.findViewById(R.id.tv_question);
        TextView tvSeeUsers = (TextView) resultView.findViewById(R.id.tv_see_users);
        ImageView ivQuestion = (ImageView) resultView.findViewById(R.id.iv_question);
        ImageView ivNext = (ImageView) resultView.findViewById(R.id.iv_next);
        RelativeLayout rlQuestion = (RelativeLayout) resultView.findViewById(R.id.rl_question);
        LinearLayout llSeeDetail = (LinearLayout) resultView.findViewById(R.id.ll_see_detail);


        // Records locally that the result popup was viewed, tagged with the current room id.
        UserApi.saveBehaviorLocally("聊天室页面", "", "浏览获得聊天室红包弹窗", null, null, AppPrefs.getRoomId(), "int");
        if (thankBossView != null) {
            thankBossView.setVisibility(View.VISIBLE);

            View.OnClickListener thankListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UserApi.saveBehaviorLocally("聊天室页面", "", "点击获得聊天室红包弹窗谢谢老板按钮", null, null, AppPrefs.getRoomId(), "int");

                    // No message is posted when the packet's nickName equals UserSession's
                    // getRegion() value; the dialog is dismissed either way.
                    if (!TextUtils.equals(detail.redBag.nickName, UserSession.getInstance().getRegion())) {
                        if (AppPrefs.isAnonymous()) {
                            // In anonymous mode the mention uses anonymousNickName, e.g. " @X "
                            // followed by redContent; the second argument is nickName in both
                            // branches.
                            String content = " @" + detail.redBag.anonymousNickName + " " + detail.redContent;
                            EventBus.getDefault().post(new EventAppendMessage(content, detail.redBag.nickName));
                        } else {
                            String content = " @" + detail.redBag.nickName + " " + detail.redContent;
                            EventBus.getDefault().post(new EventAppendMessage(content, detail.redBag.nickName));
                        }

                    }
                    dismiss();

                }
            };

            thankBossView.setOnClickListener(thankListener);
        }

        SimpleTarget<Drawable> target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition transition) {
                llBg.setBackground(resource);
            }
        };
        GlideApp.with(llBg).load(bgImageUrl).into(target);

        String nick = redBag.nickName;
        String headImg = ImageUrlUtils.resolveUrl(redBag.headImg, ImageStyle.SIZE_300);
        // The anonymous name and avatar are shown only when anonymous mode is on and
        // needsAnonymousCheck returns true for this sender's ids.
        if (AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(redBag.userId, redBag.anonymousId)) {
            nick = redBag.anonymousNickName;
            headImg = ImageUrlUtils.resolveUrl(redBag.anonymousHeadImg, ImageStyle.SIZE_300);
        }
        GlideApp.with(ivIcon).load(headImg).placeholder(AvatarCache.getDefaultAvatarResId()).into(ivIcon);

        tvNick.setText(nick);
        tvNick.setTextColor(nickColor);
        tvPin.setTextColor(pinColor);
        tvContent.setText(redBag.redBagDescription);
        tvContent.setTextColor(tipColor);
        // Pin label is visible only for redBagType "2".
        if (TextUtils.equals(redBag.redBagType, "2")) {
            tvPin.setVisibility(View.VISIBLE);
        } else {
            tvPin.setVisibility(View.GONE);
        }
        // A positive own amount shows the amount, unit, note and question icon. Otherwise the
        // missed text is shown: desc4 for state "3" and desc3 for all other states.
        if (detail.selfReceiveMoney > 0) {
            tvOtherState.setVisibility(View.INVISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            tvUnit.setVisibility(View.VISIBLE);

            // The large figure is selfRedBagMoney, while the note below prints selfReceiveMoney
            // followed by the desc1 string.
            tvMoney.setText("" + detail.selfRedBagMoney);
            tvMoney.setTextColor(moneyColor);

            tvUnit.setTextColor(moneyColor);

            tv.setVisibility(View.VISIBLE);
            tv.setTextColor(moneyColor);
            String receiverDesc = getContext().getResources().getString(R.string.redpacket_receiver_desc1);
            tv.setText(detail.selfReceiveMoney + receiverDesc);

            ivQuestion.setVisibility(View.VISIBLE);
            GlideApp.with(ivQuestion).load(RedpacketTheme.getImageUrlSmall(redBag.redBagThemeId, RedpacketTheme.NAME_QUESTIONIMAGE)).into(ivQuestion);

        } else {
            tvOtherState.setVisibility(View.VISIBLE);
            tvOtherState.setTextColor(moneyColor);

            String resultString = getContext().getResources().getString(R.string.redpacket_receiver_desc3);

            if (TextUtils.equals(redBag.redBagState, "3")) {
                resultString = getContext().getResources().getString(R.string.redpacket_receiver_desc4);
            }
            tvOtherState.setText(resultString);
            tvUnit.setVisibility(View.INVISIBLE);
            tvMoney.setVisibility(View.INVISIBLE);
            tv.setVisibility(View.INVISIBLE);
            ivQuestion.setVisibility(View.INVISIBLE);
        }


        // Tapping again cancels the pending hide and shows the tip with a fresh 3-second timer;
        // without the removal, an earlier timer could hide the new tip early.
        rlQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hideTipRunnable != null) {
                    tvQuestion.removeCallbacks(hideTipRunnable);
                }
                showChargeTip(tvQuestion);
            }
        });


        tvSeeUsers.setTextColor(tipColor);
        GlideApp.with(ivNext).load(nextImageUrl).into(ivNext);
        llSeeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before initPager sets the adapter, for example during the flip, the pager has no
                // page views, so the tap is ignored until the detail page exists.
                if (mVp.getChildCount() > 1) {
                    mVp.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * 绑定详情页面
     */
    private void bindDetailView(View view) {

        // Skips binding when no detail view has been inflated yet.
        if (view == null) {
            return;
        }
        ImageView back = (ImageView) view.findViewById(R.id.iv_back);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        TextView tvDivideState = (TextView) view.findViewById(R.id.tv_divide_state);
        GlideApp.with(ivBg).load(detailsImageUrl).into(ivBg);

        GlideApp.with(back).load(backImageUrl).into(back);


        tvTitle.setTextColor(moneyColor);
        tvDivideState.setTextColor(tipColor);
        // The claimed count is the item list size, e.g. 3 items out of 10 packets worth 100 gives
        // "3/10个红包共100钻"; a null list counts as 0.
        int redBagItemSize = detail.redBagItem != null ? detail.redBagItem.size() : 0;
        tvDivideState.setText(redBagItemSize + "/" + redBag.redBagNum + "个红包共" + this.redBag.redBagMoney + "钻");


        // 初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv);
        rcv.setLayoutManager(layoutManager);
        // The adapter receives detail.redBagItem as it stands at this call, so a reload rebinds
        // the list with a new adapter.
        RedpacketDetailAdapter adapter = new RedpacketDetailAdapter(getContext(), detail.redBagItem, this);
        rcv.setAdapter(adapter);

        // 添加分割线
        int dividerColor = getContext().getResources().getColor(R.color.view_line);
        // The divider thickness is 0.6 dp converted to a whole number of pixels.
        int dividerSize = DensityUtils.dpToPxRounded(getContext(), 0.6f);
        rcv.addItemDecoration(new DividerDecoration(dividerColor, dividerSize));


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns to the result page, page 0.
                mVp.setCurrentItem(0);
            }
        });

    }

    /**
     * 绑定未打开视图
     */
    private void bindUnopenedView(View resultView) {
        // Fills the unopened layout with the sender, the description and the open button, which
        // starts openRedpacket.
        ImageView ivBg = (ImageView) resultView.findViewById(R.id.iv_bg);
        ImageView ivIcon = (ImageView) resultView.findViewById(R.id.iv_icon);
        TextView tvNick = (TextView) resultView.findViewById(R.id.tv_nick);
        ImageView ivIconOpen = (ImageView) resultView.findViewById(R.id.iv_icon_open);
        TextView tvDesc = (TextView) resultView.findViewById(R.id.tv_desc);

        LinearLayout llSeeDetail = (LinearLayout) resultView.findViewById(R.id.ll_see_detail);
        TextView tvSeeUsers = (TextView) resultView.findViewById(R.id.tv_see_users);
        ImageView ivNext = (ImageView) resultView.findViewById(R.id.iv_next);

        GlideApp.with(ivBg).load(bgImageUrl).into(ivBg);

        String nick = redBag.nickName;
        String headImg = ImageUrlUtils.resolveUrl(redBag.headImg, ImageStyle.SIZE_300);
        if (AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(redBag.userId, redBag.anonymousId)) {
            nick = redBag.anonymousNickName;
            headImg = ImageUrlUtils.resolveUrl(redBag.anonymousHeadImg, ImageStyle.SIZE_300);
        }
        GlideApp.with(ivIcon).load(headImg).into(ivIcon);
        GlideApp.with(ivIconOpen).load(openBtnImageUrl).into(ivIconOpen);


        tvNick.setTextColor(nickColor);
        tvNick.setText(nick);
        tvDesc.setTextColor(moneyColor);
        tvDesc.setText(redBag.redBagDescription);

        ivIconOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 打开红包
                openRedpacket();
            }
        });

        // The see-detail link works only when redBag.userId equals AppSettings.getToken();
        // otherwise it is made INVISIBLE and keeps its space.
        if (TextUtils.equals(redBag.userId, AppSettings.getToken())) {
            llSeeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mVp.setCurrentItem(1);
                }
            });
            tvSeeUsers.setTextColor(tipColor);
            GlideApp.with(ivNext).load(nextImageUrl).into(ivNext);
        } else {
            llSeeDetail.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the service-charge note and hides it after 3000 ms. This method only replaces
     * hideTipRunnable, so callers must remove any earlier runnable first.
     */
    public void showChargeTip(final TextView tvQuestion) {
        tvQuestion.setVisibility(View.VISIBLE);
        tvQuestion.setTextColor(tipColor);
        if (detail != null) {
            // Falls back to 0.2 when red_bag_charge is null or not a number, because
            // Float.parseFloat throws in both cases and the exception is swallowed.
            float charge = 0.2f;
            try {
                charge = Float.parseFloat(detail.red_bag_charge);
            } catch (Exception e) {
                // 忽略
            }
            // The percentage is charge times 100 truncated to an int, e.g. "0.2" gives 20 and
            // "0.255" gives 25. With a null detail the previous text stays.
            tvQuestion.setText("实际到账金额为收取" + (int) (charge * 100) + "%服务费后的钻石数");
        }
        hideTipRunnable = new Runnable() {
            @Override
            public void run() {
                tvQuestion.setVisibility(View.INVISIBLE);
            }
        };
        tvQuestion.postDelayed(hideTipRunnable, 3000);
    }

    /**
     * 发起红包领取
     */
    private void openRedpacket() {
        // The request runs on the IO scheduler and its callbacks run on the main thread, so the
        // callbacks can touch views.
        RedPacketApi.divideRedPacket(redBag.redBagId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespDiamondRedpacketDivide>() {
                    @Override
                    public void onSuccess(RespDiamondRedpacketDivide respDiamondRedpacketDivide) {
                        // Passes the diamond value to setShowGuide. It then reloads with
                        // showDetail false, which rebuilds the result and pager, and posts
                        // EventRefreshRedpacketCount.
                        AppSettings.setShowGuide(respDiamondRedpacketDivide.diamond);
                        loadRedpacketDetail(respDiamondRedpacketDivide.redBagId, false);
                        EventBus.getDefault().post(new EventRefreshRedpacketCount());
                    }

                    @Override
                    public void onApiError(int code, String errorMessage, Object data) {
                        // Error code 20162 sets state "2" and 20165 sets state "3"; the change is
                        // made on redBag in place.
                        if (code == 20162) {
                            redBag.redBagState = "2";
                        } else if (code == 20165) {
                            redBag.redBagState = "3";
                        }

                        // 领取错过或者领取完成
                        if (TextUtils.equals(redBag.redBagState, "2") || TextUtils.equals(redBag.redBagState, "3")) {
                            // Only the container contents are swapped here and the pager is not
                            // rebuilt; any other error just shows its message.
                            mResultContainer.removeAllViews();
                            resultView = View.inflate(getContext(), R.layout.dialog_diamond_redpacket_result, mResultContainer);
                            bindResultView(resultView);
                        } else {
                            ToastUtils.show(errorMessage);
                        }
                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    /**
     * 加载红包详情
     *
     * @param showDetail   点击查看详情时刷新红包详情
     */
    private void loadRedpacketDetail(String redBagId, final boolean showDetail) {
        // API and network errors are ignored, so detail and redBag keep their previous values.
        RedPacketApi.getRedPacketDetail(redBagId).compose(RxSchedulers.<RespRedpacketDetail>applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespRedpacketDetail>() {
                    @Override
                    public void onSuccess(RespRedpacketDetail redPacketDetail) {
                        // Both fields are replaced together, so redBag stays equal to
                        // detail.redBag, which the bind methods read.
                        detail = redPacketDetail;
                        redBag = detail.redBag;
                        if (!showDetail) {
                            // After an open, the new state is shown and the pager is rebuilt with
                            // the result layout as page 0; a request from the detail page rebinds
                            // only that page.
                            updateResultView();
                            initPager();
                        } else {
                            bindDetailView(detailView);
                        }
                    }

                    @Override
                    public void onApiError(int code, String errorMessage, Object data) {

                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

}
