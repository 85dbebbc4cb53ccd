/*
 * Runs a bottom-sheet dialog for sending gifts and backpack props to users on seats in a chat
 * room, and gives admins seat-management actions for the target user. Gift data comes from a
 * ten-minute database cache or the network and is turned into sorted tabs, each with a pager
 * fragment. The fragments call back into onGiftSelected or onPropSelected, which set storeGift or
 * propGift. The send button, the count popup and the balance bar all read that selection. A send
 * either goes straight to the room controller or, for continuable gifts, is queued in
 * RoomGiftController and repeated from the continue view until sentCount passes maxCount, with the
 * controller's listener doing the sending. EventBus and RoomGiftDialogObserver registrations last
 * from initViews until onDestroyView.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.db.entity.GiftListEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EvemtGuideSendProp;
import com.elnedex.yuebaobao.eventbus.EventGiftInnerViewPagerChanged;
import com.elnedex.yuebaobao.eventbus.EventNobilityStatus;
import com.elnedex.yuebaobao.eventbus.EventShowFoolPop;
import com.elnedex.yuebaobao.eventbus.EventShowSendDamaku;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.chatroom.manager.ChatRoomMessageSender;
import com.elnedex.yuebaobao.model.ChatRoomSeatUser;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic;
import com.elnedex.yuebaobao.net.bean.resp.RespGetCostLevel;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.nim.chatroom.adapter.SendGiftFragmentAdapter;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomSendGiftFragment;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomSendPropFragment;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.control.RoomGiftController;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.room.data.RoomManager;
import com.elnedex.yuebaobao.room.callback.RoomGiftDialogObserver;
import com.elnedex.yuebaobao.ui.adapter.GiftTabAdapter;
import com.elnedex.yuebaobao.ui.adapter.GiftUserAdapter;
import com.elnedex.yuebaobao.ui.adapter.SelectableListAdapter;
import com.elnedex.yuebaobao.ui.view.GiftContinueView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseBottomAnimDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.FirstRechargeManager;
import com.elnedex.yuebaobao.ui.widget.dialog.RechargeDialog2;
import com.elnedex.yuebaobao.ui.widget.pop.ChatRoomSendNumPop;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.TimeUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

/**
 * Serves as the gift-selection listener for the pager fragments. storeGift and propGift are kept
 * mutually exclusive: every selection path sets one and clears the other, and tab or page changes
 * clear both.
 */
public class RoomGiftDialogV2 extends BaseBottomAnimDialog implements ChatRoomSendGiftFragment.GiftSelectListener {

    /**
     * Root layout that bindKeyboardScroll scrolls so the custom-count input stays above the soft
     * keyboard.
     */
    @Bind(R.id.main)
    RelativeLayout main;
    @Bind(R.id.rv_tab)
    RecyclerView mRvTab;
    @Bind(R.id.vp_gift)
    ViewPager mVpGift;
    @Bind(R.id.layout_body)
    LinearLayout mLayoutBody;
    @Bind(R.id.layout_gift_list)
    LinearLayout mLayoutGiftList;
    @Bind(R.id.tv_custom_count)
    EditText mTvCustomCount;
    @Bind(R.id.tv_send_image)
    TextView mTvSendImage;
    @Bind(R.id.tv_send_image_inner)
    TextView mTvSendImageInner;
    @Bind(R.id.layout_gift_input_inner)
    RelativeLayout mLayoutGiftInputInner;
    @Bind(R.id.layout_gift_input)
    LinearLayout mLayoutGiftInput;
    @Bind(R.id.rl_gift_content)
    RelativeLayout mRlGiftContent;
    @Bind(R.id.rv)
    RecyclerView mRv;
    /**
     * Tab strip background, coloured with the room type's title colour in applyTheme.
     */
    @Bind(R.id.tabBg)
    View tabBg;
    @Bind(R.id.v_loading)
    SpinKitView mVLoading;
    @Bind(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;
    @Bind(R.id.tv_first_recharge)
    TextView mTvFirstRecharge;
    /**
     * Select-all toggle for seat users; when checked, item taps are ignored and
     * getSelectedSeatNums takes every on-seat user rather than the flagged ones.
     */
    @Bind(R.id.switchButton)
    CheckBox switchButton;

    /**
     * Container for the VIP level bar, made visible only after bindVipLevel has filled it from the
     * cost-level response.
     */
    @Bind(R.id.vipLay)
    ViewGroup vipLay;
    @Bind(R.id.vipLeftTv)
    TextView vipLeftTv;
    @Bind(R.id.vipRightTv)
    TextView vipRightTv;
    @Bind(R.id.vipProgressView)
    View vipProgressView;
    @Bind(R.id.vipBgView)
    View vipBgView;

    @Bind(R.id.nobilityIv)
    ImageView nobilityIv;
    @Bind(R.id.openNobilityIv)
    ImageView openNobilityIv;

    private GiftTabAdapter tabAdapter;
    private List<HTabEntity> tabs = new ArrayList<>();
    private HTabEntity selectedTab;
    private HashMap<String, List<RespGiftList.GiftInfoEntity>> giftsByTab = new HashMap<>();

    @Bind(R.id.continueView)
    GiftContinueView continueView;
    private SendGiftFragmentAdapter pagerAdapter;

    @Bind(R.id.giftUserLayout)
    LinearLayout giftUserLayout;

    @Bind(R.id.giftLin)
    LinearLayout giftLin;
    @Bind(R.id.propLin)
    LinearLayout propLin;

    @Bind(R.id.sendNumLin)
    LinearLayout sendNumLin;
    @Bind(R.id.sendNumTv)
    TextView sendNumTv;
    @Bind(R.id.sendNumIv)
    ImageView sendNumIv;

    @Bind(R.id.expireTv)
    TextView expireTv;
    @Bind(R.id.loseTv)
    TextView loseTv;

    /**
     * Mirrors the enabled state of the inner send button; each path that changes one also sets the
     * other.
     */
    private boolean canSend = false;
    /**
     * Three-state balance mode read by updateBalanceView: null for the props tab, true for the
     * coin tab, false for diamond tabs.
     */
    private Boolean coinMode = false;
    private Context context;
    private AppCompatDialog alertDialog;

    /**
     * First three values of the room type's filter theme, passed to the count popup's applyStyle.
     */
    private int presetNum1, presetNum2, presetNum3;
    private List<ChatRoomSendNumPop.SendNumItem> sendNumItems;
    private ChatRoomSendNumPop sendNumPop;
    /**
     * 1 when the target user is on a seat; the admin action buttons are only shown in that case.
     */
    private int onSeat;
    private ArrayList<ChatRoomSeatUser> seatUsers;

    private String roomId;
    private String userId;
    /**
     * Role of the current user in the room, compared against ADMIN and CREATOR to decide whether
     * management actions appear.
     */
    private int roleType;
    private String userNickName;
    /**
     * Number of recipients, recomputed by refreshSelectedUsers; every price and quantity check
     * multiplies by it.
     */
    private Integer selectedCount = 1;
    private List<String> selectedUserNames;
    private List<String> selectedUserIds;
    /**
     * Input panel state: 3 at start, 2 while the custom-count editor is open, 1 after it has been
     * closed back to the list.
     */
    private int inputMode = 3;
    private Integer sendNum = 1; //连续发送的个数
    private int chatRoomType;
    /**
     * Content colour of the current room theme, set in applyTheme and read when the rounded
     * backgrounds are built.
     */
    private int bgColor;
    private RespGiftList.GiftInfoEntity storeGift; //普通礼物
    private RespGiftList.GiftInfoEntity propGift; //背包道具
    private LinearLayout closeSeatLayout;
    private ImageTextView micButton, tickButton, leaveMicButton, gameButton;
    private String giftScene = "2"; //礼物场景
    /**
     * With sentCount, drives the continue-send loop: sending stops once the running total exceeds
     * this affordable maximum.
     */
    private int maxCount = -1; //最大数量，决定是否显示continue
    private int sentCount = -1; //发送的数量，决定是否显示continue

    private List<ChatRoomSendGiftFragment> fragments = new ArrayList<>();

    /**
     * 是否能继续发送
     */
    private boolean checkSendableCount() {
        // Called after sentCount has been raised for a continue tap. Example: maxCount 2, sendNum
        // 1, one recipient gives sentCount 1, 2, 3 on successive sends, and the third is refused
        // here.
        if (sentCount > maxCount) {
            // A store gift runs out of balance and gets the recharge or earn-coins dialog; a prop
            // runs out of stock and only gets a toast. Either way the send button comes back in
            // place of the continue view.
            if (storeGift != null) {
                if (TextUtils.equals("1", storeGift.isMoney)) {
                    //余额不足
                    showBalanceInsufficient(true);
                } else {
                    //余额不足
                    showBalanceInsufficient(false);
                }
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);

                showSendButton();
            } else if (propGift != null) {
                //数量不足
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);
                ToastUtils.show("背包道具数量不足");

                showSendButton();
            }
            return false;
        }
        return true;
    }

    /**
     * Reads the launch arguments, applies the room theme and count presets, and wires the
     * click-outside, controller and continue callbacks. Without arguments the dialog closes at
     * once, and only the cost-level request has been started.
     */
    @Override
    protected void initViews() {
        loadCostLevel();

        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }

        giftScene = arguments.getString("giftScene", giftScene);
        chatRoomType = arguments.getInt("CHAT_ROOM_TYPE", 3);
        userId = arguments.getString("userId");
        // Defaults to the NORMAL role's numeric value, so a caller that passes no role gets no
        // admin actions.
        roleType = arguments.getInt("chatroom_role_type", Integer.valueOf(RoomUser.RoleType.NORMAL.getValue()));
        onSeat = arguments.getInt("chatroom_on_seat", 0);
        roomId = arguments.getString("roomId");
        selectedUserIds = new ArrayList<>();
        userNickName = arguments.getString("userNickName");
        selectedUserNames = new ArrayList<>();
        // Preseeds the recipient names with the target's nickname; refreshSelectedUsers later
        // replaces both recipient lists.
        selectedUserNames.add(userNickName);

        setupTypeBackground(chatRoomType);

        loadPresetSendNums(chatRoomType);

        // The guard stops a second registration if the dialog's views are rebuilt, because
        // EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        context = getContext();

        // A tap on the dim area first closes the custom-count editor if it is open (mode 2); only
        // a tap outside the list view dismisses the dialog.
        contentView.setOnClickListener(v -> {
            if (inputMode == 2) {
                toggleGiftInput(false);
            } else {
                dismiss();
            }
        });

        //添加监听
        RoomGiftController.getInstance().setListener(new RoomGiftController.RoomGiftListener() {
            @Override
            public void onGiftsUpdated(@NotNull List<? extends RespGiftList.GiftInfoEntity> list) {
                // Only the first entry of the delivered list is inspected, and the list size
                // becomes the count. The isStore flag, set in onGiftSelected or onPropSelected,
                // picks the path: store gifts also pass the room type, props do not.
                try {
                    if (!CollectionUtils.isNullOrEmpty(list)) {
                        boolean isStore = list.get(0).isStore;
                        if (isStore) {
                            sendStoreGiftWithCount(list.get(0), list.size());
                        } else {
                            sendGiftWithCount(list.get(0), list.size());
                        }
                    }
                } catch (Exception ex) {
                    // Errors during the send are reported to the crash service instead of being
                    // thrown back into RoomGiftController.
                    CrashReport.postCatchedException(ex);
                }
            }
        });

        // Each continue tap re-reads the recipients and adds one round of sendNum times recipients
        // to sentCount before checking affordability. Example: 10 per send to 3 users adds 30 per
        // tap.
        continueView.setCallBack(new GiftContinueView.ContinueCallback() {
            @Override
            public void onClick2() {
                //进行连续赠送
                refreshSelectedUsers();
                if (selectedCount <= 0 || selectedUserIds == null || selectedUserIds.size() == 0) {
                    ToastUtils.show("未选择送礼物对象");
                    return;
                }

                if (storeGift != null) {
                    //每送一次增加一次
                    sentCount += sendNum * selectedCount;
                    //判断数量是否足够
                    if (checkSendableCount()) publishSelectedGift(storeGift);
                } else if (propGift != null) {
                    sentCount += sendNum * selectedCount;
                    if (checkSendableCount()) publishSelectedGift(propGift);
                }
            }

            @Override
            public void onFinish() {
                // When the continue view's timer ends, the normal send button is shown again.
                showSendButton();
            }
        });

        updateNobilityIcon();
        // The first-recharge badge shows only when app init data exists and its firstRecharge flag
        // is "1".
        mTvFirstRecharge.setVisibility(AppSettings.getAppInit() == null
                || !"1".equals(AppSettings.getAppInit().firstRecharge) ? View.GONE : View.VISIBLE);

        //设置监听
        RoomGiftDialogObserver.getInstance().setGiftSendListener(this, true);
    }

    /**
     * 加载礼物列表数据
     */
    public void loadGifts() {
        // Clears the fragment list first so a reload does not keep pages from an earlier call; the
        // list is filled again in setupGiftTabs.
        fragments.clear();

        //先查数据库
        Observable.create(emitter -> {
            // The cache is looked up by gift scene, room and logged-in user, so each combination
            // keeps its own record.
            GiftListEntity record = DaoManager.getGiftListDao().findRecord(giftScene, roomId, UserSession.getInstance().getUserId());
            // A record counts as fresh if it was stored within the last 600,000 ms. Example: one
            // stored 4 minutes ago has an insertTime above now minus 10 minutes, so it is used.
            long invalidTime = System.currentTimeMillis() - 10 * 60 * 1000; //缓存10分钟
            if (record != null && !TextUtils.isEmpty(record.getContent()) && record.getInsertTime() > invalidTime) {
                emitter.onNext(GsonUtil.fromJson(record.getContent(), RespGiftList.class));
            } else {
                // An empty response is emitted instead of an error so that the subscriber falls
                // through to the network request.
                emitter.onNext(new RespGiftList());
            }
            emitter.onComplete();
        }).subscribeOn(RxSchedulers.ioScheduler()).observeOn(RxSchedulers.mainScheduler())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()))).subscribe(giftList -> {
            if (giftList instanceof RespGiftList) {
                RespGiftList respGiftList = (RespGiftList) giftList;
                // A cache entry that parses but has no gift groups is treated like a miss.
                if (!CollectionUtils.isNullOrEmpty(respGiftList.giftList)) {
                    //初始化布局
                    setupGiftTabs(respGiftList.giftList);
                    return;
                }
            }
            //数据库无记录，查询网络
            loadGiftList();
        }, throwable -> CrashReport.postCatchedException(throwable));
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Teardown order matters: ButterKnife unbinding, releasing the shared controller and
        // removing the observer listener keep the singletons from calling into a dialog whose
        // views are gone.
        super.onDestroyView();
        ButterKnife.unbind(this);
        RoomGiftController.getInstance().release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // 移除礼物数量监听的回调
        RoomGiftDialogObserver.getInstance().setGiftSendListener(this, false);

        // Clears both adapters together with the view bindings at view teardown.
        pagerAdapter = null;
        tabAdapter = null;
    }

    @Subscribe
    public void onEventMainThread(EventNobilityStatus e) {
        updateNobilityIcon();
    }

    /**
     * Handles nobility, recharge, confirming a custom count and the main send button.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_send_image, R.id.tv_send_image_inner, R.id.nobilityIv, R.id.openNobilityIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nobilityIv:
            case R.id.openNobilityIv:
                ActivityNavigator.openMemberPay(context);
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "礼物", "开通爵位", roomId, "" + chatRoomType);
                break;

            case R.id.tv_recharge:
                openRecharge();
                break;

            case R.id.tv_send_image:
                // The TextWatcher in onViewCreated keeps this button enabled only for non-empty
                // text without a leading zero, so the parse sees such text.
                sendNum = Integer.parseInt(mTvCustomCount.getText().toString());
                sendNumTv.setText(String.valueOf(sendNum));
                if (sendNumPop != null) {
                    // The last popup item is always the "other amount" entry (count 0) built in
                    // buildSendNumOptions, so this index marks a custom count as the active
                    // choice.
                    sendNumPop.adapter.selectItem(sendNumItems.size() - 1); //选择其他数量
                }
                toggleGiftInput(false);
                break;

            case R.id.tv_send_image_inner:
                //循环或者单个发送
                refreshSelectedUsers();
                // Recipients are refreshed before every send so that toggles on the seat list
                // since the last send are included.
                if (selectedCount <= 0 || selectedUserIds == null || selectedUserIds.size() == 0) {
                    ToastUtils.show("未选择送礼物对象");
                    return;
                }

                boolean continuable = false;
                if (storeGift != null) {
                    continuable = TextUtils.equals("1", storeGift.isContinue);
                } else if (propGift != null) {
                    continuable = TextUtils.equals("1", propGift.isContinue);
                }

                // Continuable props need more than one in the bag. Example: propNum 1 falls
                // through to sendBagGift, which sends once.
                if (continuable && (storeGift != null || (propGift != null && propGift.propNum > 1))) { //道具至少为2个才能连续发送
                    if (storeGift != null && checkMoneyBalance(storeGift)) {
                        // maxCount must be fixed before the first send so that the continue taps
                        // measure against the balance or stock at this moment.
                        computeMaxCount(storeGift); //计算最大数量
                        // The first round counts toward the total. Example: 10 per send to 2 users
                        // starts sentCount at 20.
                        sentCount = sendNum * selectedCount; //已发送的数量
                        publishSelectedGift(storeGift);

                        showContinueView();//显示Continue页面
                    } else if (propGift != null && checkBagCount(propGift)) {
                        computeMaxCount(propGift);
                        sentCount = sendNum * selectedCount; //已发送的数量
                        publishSelectedGift(propGift);

                        showContinueView();
                    }
                } else {
                    // Non-continuable selections send once through the room controller after their
                    // own balance or stock check.
                    if (storeGift != null) {
                        sendNormalGift(storeGift);
                    } else if (propGift != null) {
                        sendBagGift(propGift);
                    }
                }
                break;
        }
    }

    /**
     * 计算剩余余额或数量可以连续发送的最大数量
     */
    private void computeMaxCount(RespGiftList.GiftInfoEntity gift) {
        // Integer division gives how many single units the balance covers. Example: 250 diamonds
        // at price 100 gives maxCount 2. Props use the bag stock directly.
        if (gift.isStore) {
            //普通礼物
            if (TextUtils.equals(gift.isMoney, "1")) {
                //钻石
                maxCount = UserSession.getInstance().getDiamond() / gift.price;
            } else {
                //金币
                maxCount = UserSession.getInstance().getScore() / gift.price;
            }
        } else {
            //背包道具
            maxCount = gift.propNum;
        }
    }

    /**
     * Queues the gift in the shared controller; the sending itself happens in the listener set up
     * in initViews.
     */
    private void publishSelectedGift(RespGiftList.GiftInfoEntity gift) {
        RoomGiftController.getInstance().addGift(gift);
    }

    /**
     * INVISIBLE rather than GONE keeps the send button's space, so the continue view takes its
     * place without a layout shift.
     */
    private void showContinueView() {
        mTvSendImageInner.setVisibility(View.INVISIBLE);
        continueView.setVisibility(View.VISIBLE);
        continueView.startTimer();
    }

    @Subscribe
    public void onEventMainThread(EvemtGuideSendProp evemtGuideSendProp) {
        // Triggers the same path as a user tap on the send button, including the recipient and
        // balance checks.
        mTvSendImageInner.performClick();
    }

    @Subscribe
    public void onEventMainThread(EventGiftInnerViewPagerChanged eventGiftInnerViewPagerChanged) {
        showSendButton();
        storeGift = null;
        propGift = null;
        canSend = false;
        mTvSendImageInner.setEnabled(canSend);
    }

    private void showSendButton() {
        mTvSendImageInner.setVisibility(View.VISIBLE);
        continueView.setVisibility(View.INVISIBLE);
    }

    /**
     * Ignored when the tab is already selected; the pager callback relies on this. selectedTab is
     * assigned before setCurrentItem, so the onPageSelected that follows calls back in and returns
     * at once.
     */
    private void selectTab(int position) {
        HTabEntity selTab = tabs.get(position);
        if (selectedTab == selTab) return;
        showSendButton();

        storeGift = null;
        propGift = null;
        canSend = false;
        mTvSendImageInner.setEnabled(canSend);

        for (HTabEntity entity : tabs) {
            entity.select = false;
        }
        selTab.select = true;
        selectedTab = selTab;
        // Every tab's select flag is rewritten and the whole adapter refreshed, which clears the
        // previous highlight.
        tabAdapter.notifyDataSetChanged();

        if (mVpGift.getCurrentItem() != position) {
            mVpGift.setCurrentItem(position);
        }

        // Assumes the adapter's page at this index is the fragment built for the same tab, which
        // holds because pages and tabs are created in the same sorted order.
        pagerAdapter.getPage(position).refreshSelection();
        // Tab "10" holds backpack props and tab "2" coin gifts; every other tab is priced in
        // diamonds.
        if (TextUtils.equals(selTab.tabId, "10")) {
            coinMode = null;
        } else {
            coinMode = TextUtils.equals(selTab.tabId, "2");
        }
        updateBalanceView();
    }

    /**
     * Turns each gift group into a tab and a fragment. Example: groups with sortNum 3, 1 and 2
     * become tabs in order 1, 2, 3, and fragment i always belongs to tab i.
     */
    private void setupGiftTabs(List<RespGiftList.GiftListEntity> data) {
        for (RespGiftList.GiftListEntity item : data) {
            HTabEntity entity = new HTabEntity();
            entity.tabId = item.typeId;
            entity.tabName = item.typeName;
            entity.tabIcon = item.typeIcon;
            entity.position = item.sortNum;
            // Marks tab "1" as selected up front; selectTab later rewrites every flag anyway.
            if (TextUtils.equals(entity.tabId, "1")) {
                entity.select = true;
            }
            tabs.add(entity);

            giftsByTab.put(item.typeId, item.giftInfo);
        }

        // Orders tabs by ascending sortNum, equal values keeping their input order because
        // Collections.sort is stable.
        Collections.sort(tabs, new Comparator<HTabEntity>() {
            @Override
            public int compare(HTabEntity dept, HTabEntity newDept) {
                int flag = 0;
                if (dept.position < newDept.position) {
                    flag = -1;
                } else if (dept.position > newDept.position) {
                    flag = 1;
                }
                return flag;
            }
        });

        //初始化页面
        for (HTabEntity tabEntity : tabs) {
            if (TextUtils.equals(tabEntity.tabId, "10")) {
                //道具
                Fragment fragment = new ChatRoomSendPropFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tabId", tabEntity.tabId);
                bundle.putString("giftScene", giftScene);
                bundle.putString("CHAT_ROOM_TYPE", "" + chatRoomType);
                fragment.setArguments(bundle);
                ((List) fragments).add(fragment);
            } else {
                Fragment fragment = new ChatRoomSendGiftFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tabId", tabEntity.tabId);
                // Each gift page receives its group's gift list in the arguments, matched to the
                // tab by typeId.
                bundle.putBoolean("showRandom", true);
                for (RespGiftList.GiftListEntity item : data) {
                    if (TextUtils.equals(item.typeId, tabEntity.tabId)) {
                        bundle.putSerializable("gifts", (Serializable) item.giftInfo);
                        break;
                    }
                }
                fragment.setArguments(bundle);
                ((List) fragments).add(fragment);
            }
        }

        pagerAdapter = new SendGiftFragmentAdapter(getChildFragmentManager(), fragments);
        mVpGift.setAdapter(pagerAdapter);
        mVpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Prop pages reload their items every time they are shown, then the page index is
                // reset and the tab strip follows the pager.
                if (fragments.get(i) == null) return;
                if (fragments.get(i) instanceof ChatRoomSendPropFragment) {
                    ((ChatRoomSendPropFragment) fragments.get(i)).requestProps();
                }

                fragments.get(i).resetPage(); //刷新页码
                selectTab(i);
                mRvTab.smoothScrollToPosition(i);
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "礼物", fragments.get(i).getArguments().getString("tabId")
                        , roomId, chatRoomType + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvTab.setLayoutManager(layoutManager);
        tabAdapter = new GiftTabAdapter(getContext(), tabs);
        mRvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new SelectableListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                selectTab(position);
            }
        });

        // Starts on the second tab in sorted order, which assumes at least two gift groups;
        // updateBalanceView then draws the matching balance bar.
        selectTab(1);
        updateBalanceView();
    }

    /**
     * Fetches the gift groups over the network, shows the spinner during the request, and hides it
     * on success and on both error paths.
     */
    private void loadGiftList() {
        UserApi2.getGiftList(giftScene, roomId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ResultSubscriber<RespGiftList>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mVLoading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(RespGiftList respGiftList) {
                        mVLoading.setVisibility(View.GONE);
                        // The tabs are built from the response before the cache write starts, so
                        // the UI does not wait on the database.
                        setupGiftTabs(respGiftList.giftList);

                        //礼物列表插入数据库
                        Observable.just(respGiftList).map(giftList -> {
                            //插入数据库
                            GiftListEntity dataEntity = new GiftListEntity();
                            dataEntity.setType(giftScene);
                            dataEntity.setRoomId(roomId);
                            dataEntity.setContent(GsonUtil.toJson(giftList));
                            dataEntity.setUserId(UserSession.getInstance().getUserId()); //保存用户id
                            dataEntity.setInsertTime(System.currentTimeMillis());
                            DaoManager.getGiftListDao().insert(dataEntity);
                            return dataEntity;
                        }).compose(RxSchedulers.applyIoMainSchedulers())
                                .subscribe(dataEntity -> {
                                }, throwable -> {
                                });
                    }

                    @Override
                    public void onApiError(int status, String msg, Object errorData) {
                        mVLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNetError(String msg) {
                        mVLoading.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Builds the recipient strip and the count selector. The strip stays hidden when nobody other
     * than the current user is on a seat.
     */
    private void initGiftPanel() {
        loadSeatUsers(); //加载在座位上的人员

        if (CollectionUtils.isNullOrEmpty(seatUsers)) {
            giftUserLayout.setVisibility(View.GONE);
        } else {
            giftUserLayout.setVisibility(View.VISIBLE);

            mRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
            // The first seat user in seat order is always selected, so a fresh dialog has at least
            // one recipient in the list.
            seatUsers.get(0).isSelected = true;
            GiftUserAdapter adapter = new GiftUserAdapter(seatUsers);
            adapter.setOnItemClickListener(new GiftUserAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // While select-all is on, individual taps are ignored so the list cannot drift
                    // from "everyone".
                    if (!switchButton.isChecked()) {
                        seatUsers.get(position).isSelected = !seatUsers.get(position).isSelected;
                        adapter.notifyItemChanged(position); //刷新某个位置
                    }
                }
            });
            mRv.setAdapter(adapter);

            switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Select-all marks every user; turning it off leaves only the first one selected,
                // matching the strip's starting state.
                for (int i = 0; i < seatUsers.size(); i++) {
                    if (i != 0) {
                        seatUsers.get(i).isSelected = isChecked;
                    } else {
                        seatUsers.get(i).isSelected = true;
                    }
                }
                switchButton.setTextColor(ContextCompat.getColor(getActivity(), isChecked ? R.color.white : R.color.c_ff3b5c));
                adapter.notifyDataSetChanged();
                refreshSelectedUsers();
            });
        }

        sendNumTv.setText(String.valueOf(sendNum));
        sendNumLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while the popup is open does nothing; the dismiss listener clears
                // sendNumPop, so the guard resets.
                if (sendNumPop != null && sendNumPop.isShowing()) return;
                // The popup only opens once a gift or prop is selected, which also means
                // buildSendNumOptions always has a gift to read the wall id from.
                if (storeGift != null || propGift != null) {
                    buildSendNumOptions(); //创建礼物数量
                    sendNumPop = new ChatRoomSendNumPop(getContext(), sendNumItems, new ChatRoomSendNumPop.SendNumListener() {
                        @Override
                        public void onItemSelected(ChatRoomSendNumPop.SendNumItem item) {
                            sendNumTv.setText(String.valueOf(item.count));
                            sendNum = item.count;
                            // Picking a count enables sending only when a target id exists;
                            // isSelfAndManager keeps the button disabled in the case where the
                            // target is both the room manager and the current user.
                            if (!TextUtils.isEmpty(userId) && (storeGift != null || propGift != null)) {
                                canSend = true;
                                mTvSendImageInner.setEnabled(!isSelfAndManager() && canSend);
                                updateBalanceView();
                            }
                        }

                        @Override
                        public void onContinue() {
                            toggleGiftInput(true);
                        }
                    });
                    sendNumPop.applyStyle(presetNum1, presetNum2, presetNum3);
                    sendNumPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            sendNumIv.setImageResource(R.mipmap.send_gift_up);
                            sendNumPop = null;
                        }
                    });
                    sendNumPop.setFocusable(true);
                    sendNumPop.setOutsideTouchable(true);
                    sendNumPop.setBackgroundDrawable(new BitmapDrawable());
                    sendNumPop.update();
                    sendNumIv.setImageResource(R.mipmap.send_gift_down);
                    // measure(0, 0) uses UNSPECIFIED specs, so the popup reports its natural size
                    // before it is shown.
                    sendNumPop.getContentView().measure(0, 0);
                    int measuredWidth = sendNumPop.getContentView().getMeasuredWidth();
                    // Centres the popup over the count selector. Example: popup 300 px wide and
                    // anchor 100 px gives xOff 100, and shifting left by 100 lines up both
                    // centres.
                    int xOff = (measuredWidth - sendNumLin.getWidth()) / 2;
                    // A negative y offset equal to the popup height plus the anchor height plus 5
                    // px places the popup above the selector instead of below it.
                    int measuredHeight = sendNumPop.getContentView().getMeasuredHeight() + sendNumLin.getHeight() + 5;
                    sendNumPop.showAsDropDown(sendNumLin, -xOff, -measuredHeight);
                }
            }
        });
    }

    /**
     * Inserts the admin action row at index 0 of the gift list so it sits above the gifts, then
     * sets which buttons show.
     */
    private void initActionButtons() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_room_send_gift_action_master, null, false);
        mLayoutGiftList.addView(view, 0);
        micButton = view.findViewById(R.id.tv_mic);
        tickButton = view.findViewById(R.id.tv_tick);
        leaveMicButton = view.findViewById(R.id.tv_leave_mic);
        closeSeatLayout = view.findViewById(R.id.ll_close_seat);
        gameButton = view.findViewById(R.id.tv_game);

        // Each view gets its own drawable because one Drawable instance holds a single set of
        // bounds and callback and cannot back several views at once.
        Drawable drawable = createAllCornerBg(bgColor);
        micButton.setBackgroundDrawable(drawable);
        Drawable drawable2 = createAllCornerBg(bgColor);
        tickButton.setBackground(drawable2);
        Drawable drawable3 = createAllCornerBg(bgColor);
        leaveMicButton.setBackground(drawable3);
        Drawable drawable4 = createAllCornerBg(bgColor);
        closeSeatLayout.setBackground(drawable4);
        Drawable drawable5 = createAllCornerBg(bgColor);
        gameButton.setBackground(drawable5);

        // The game button starts hidden, and hideActionButtons also hides it; updateActionButtons
        // never shows it.
        gameButton.setVisibility(View.GONE);
        bindActionClicks(micButton, tickButton, leaveMicButton, closeSeatLayout, gameButton);
        updateActionButtons();

        // Nicknames longer than 8 characters are cut to their first 8 plus "...". Example: a
        // 10-character name keeps 8 characters.
        if (!TextUtils.isEmpty(userNickName) && userNickName.length() > 8) {
            userNickName = userNickName.substring(0, 8) + "...";
        }
    }

    private void bindActionClicks(ImageTextView micButton, ImageTextView tickButton, ImageTextView leaveMicButton,
                                  View closeSeatView, ImageTextView gameButton) {
        micButton.setOnClickListener(v -> toggleMicMute(micButton));
        tickButton.setOnClickListener(v -> kickSeatUser());
        leaveMicButton.setOnClickListener(v -> leaveSeat());
        closeSeatView.setOnClickListener(v -> applyForMic());
        gameButton.setOnClickListener(v -> showFoolPop());
        mTvFirstRecharge.setOnClickListener(v -> FirstRechargeManager.Companion.getInstance()
                .withContext(context, "点击礼物内首充特惠按钮").loadFirstRecharge());
    }

    /**
     * True only when the target id is both the room's manager id and the logged-in user's id.
     */
    private boolean isSelfAndManager() {
        return TextUtils.equals(userId, RoomDataCenter.getInstance().getInCome().chatRoomInfo.managerUserId)
                && TextUtils.equals(userId, UserSession.getInstance().getUserId());
    }

    /**
     * Actions show only when the current user is admin or creator, the target is another user
     * found in RoomManager, and the target is on a seat (onSeat 1). Every other case hides the
     * whole row.
     */
    private void updateActionButtons() {
        RoomUser roomUser = getRoomUser();
        //判断是否可以管理
        if (roleType == Integer.valueOf(RoomUser.RoleType.ADMIN.getValue())
                || roleType == Integer.valueOf(RoomUser.RoleType.CREATOR.getValue())) {
            if (roomUser == null || TextUtils.equals(userId, UserSession.getInstance().getUserId())) {
                hideActionButtons();
            } else {
                if (onSeat == 1) {
                    micButton.setVisibility(View.VISIBLE);
                    tickButton.setVisibility(View.VISIBLE);
                    leaveMicButton.setVisibility(View.VISIBLE);

                    // The label and tag give the action a tap will perform: a muted user shows
                    // "开麦" and tag MENU_CLOSE_MIC, an unmuted one shows "禁麦" and tag
                    // MENU_OPEN_MIC.
                    if (roomUser.isMuted()) {
                        micButton.setText("开麦");
                        micButton.setImage(R.mipmap.ic_chatroom_action_mic_open);
                        micButton.setTag("MENU_CLOSE_MIC");
                    } else {
                        micButton.setImage(R.mipmap.ic_chatroom_action_mic_no);
                        micButton.setText("禁麦");
                        micButton.setTag("MENU_OPEN_MIC");
                    }

                    // The seat-close action is hidden while the target's videoLive flag is "1".
                    if (TextUtils.equals(roomUser.getVideoLive(), "1")) {
                        closeSeatLayout.setVisibility(View.GONE);
                    } else {
                        closeSeatLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    hideActionButtons();
                }
            }
        } else {
            hideActionButtons();
        }
    }

    /**
     * Finds the target's seat number in the seat list built at panel setup, returning -1 if the
     * target is not on it; the seat requests and the kick command send the result unchanged.
     */
    private int getTargetSeatNum() {
        for (int i = 0; i < seatUsers.size(); i++) {
            if (seatUsers.get(i).id.equals(userId)) {
                return seatUsers.get(i).seatNum;
            }
        }
        //未找到对应座位
        return -1;
    }

    private void hideActionButtons() {
        micButton.setVisibility(View.GONE);
        tickButton.setVisibility(View.GONE);
        leaveMicButton.setVisibility(View.GONE);
        closeSeatLayout.setVisibility(View.GONE);
        gameButton.setVisibility(View.GONE);
    }

    /**
     * Returns null without asking RoomManager when no target id was passed, which also hides the
     * admin actions.
     */
    private RoomUser getRoomUser() {
        if (TextUtils.isEmpty(userId)) return null;
        return RoomManager.getInstance().findUser(roomId, userId);
    }

    /**
     * Posts the event for another screen to handle and then closes this dialog.
     */
    private void showFoolPop() {
        EventBus.getDefault().post(new EventShowFoolPop());
        getDialog().dismiss();
    }

    /**
     * Sends the seat toggle for the target's seat and closes the dialog on success; API errors are
     * toasted and network errors ignored.
     */
    @SuppressLint("AutoDispose")
    private void applyForMic() {
        ChatRoomApi.toggleSeat(getTargetSeatNum(), roomId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespChatRoomApplyMic>() {
                    @Override
                    public void onSuccess(RespChatRoomApplyMic respChatRoomApplyMic) {
                        getDialog().dismiss();
                    }

                    @Override
                    public void onApiError(int status, String msg, Object errorData) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    /**
     * Removes the target from their seat. Both failure paths toast, and the success dismiss is
     * wrapped because the dialog may already be gone when the response arrives.
     */
    @SuppressLint("AutoDispose")
    private void leaveSeat() {
        ChatRoomApi.offSeat(getTargetSeatNum(), roomId).compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespChatRoomApplyMic>() {
                    @Override
                    public void onSuccess(RespChatRoomApplyMic respChatRoomApplyMic) {
                        try {
                            dismiss();
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                        }

                    }

                    @Override
                    public void onApiError(int status, String msg, Object errorData) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * A missing or non-positive nobility id, or the expired flag "1", shows the "open nobility"
     * entry; otherwise the icon for that id is loaded.
     */
    private void updateNobilityIcon() {
        if (AppSettings.getAppInit() == null) return;
        int jueweiId = AppSettings.getAppInit().jueweiId;
        String jueweiIsExpire = AppSettings.getAppInit().jueweiIsExpire;

        if (jueweiId <= 0 || TextUtils.equals("1", jueweiIsExpire)) {
            nobilityIv.setVisibility(View.GONE);
            openNobilityIv.setVisibility(View.VISIBLE);
        } else {
            openNobilityIv.setVisibility(View.GONE);
            DensityUtils.loadNobilityIcon(getContext(), nobilityIv, jueweiId, jueweiIsExpire);
        }
    }

    /**
     * Single send of a store gift: the balance is checked for sendNum times the recipients, then
     * the controller is called with the room type and the selected seat numbers.
     */
    private void sendNormalGift(RespGiftList.GiftInfoEntity selectedGift) {
        if (checkMoneyBalance(selectedGift)) {
            RoomDataCenter.getInstance().getRoomController().sendGiftWithType(selectedUserIds,
                    sendNum, chatRoomType, selectedGift, getSelectedSeatNums());
            //请求行为统计接口
            UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "礼物", "发送", selectedGift.id, sendNum + "", roomId, chatRoomType + "");
        }
    }

    /**
     * Cost is price × sendNum × recipients. Example: price 100, 10 each to 3 users needs 3,000
     * diamonds. A product that wraps past int range to a negative value is refused too.
     */
    private boolean checkMoneyBalance(RespGiftList.GiftInfoEntity selectedGift) {
        if (TextUtils.equals(selectedGift.isMoney, "1")) {
            //钻石礼物
            if (selectedGift.price * sendNum * selectedCount < 0 || selectedGift.price * sendNum * selectedCount > UserSession.getInstance().getDiamond()) {
                //余额不足
                showBalanceInsufficient(true);
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);
                showSendButton();
                return false;
            }
        } else {
            //金币
            if (selectedGift.price * sendNum * selectedCount < 0 || selectedGift.price * sendNum * selectedCount > UserSession.getInstance().getScore()) {
                //余额不足
                showBalanceInsufficient(false);
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);
                showSendButton();
                return false;
            }
        }
        return true;
    }

    /**
     * Called from the controller listener with the number of queued entries as count.
     */
    private void sendStoreGiftWithCount(RespGiftList.GiftInfoEntity gift, int count) {
        RoomDataCenter.getInstance().getRoomController().sendGift(selectedUserIds, sendNum, chatRoomType, gift, getSelectedSeatNums(), count);
    }

    /**
     * Single send of a backpack prop after checkBagCount; unlike store gifts, the room type is not
     * passed.
     */
    private void sendBagGift(RespGiftList.GiftInfoEntity selectedGift) {
        if (checkBagCount(selectedGift)) {
            RoomDataCenter.getInstance().getRoomController().sendGift(selectedUserIds, sendNum, selectedGift, getSelectedSeatNums());
            //请求行为统计接口
            UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "礼物", "发送", selectedGift.id, sendNum + "", roomId, chatRoomType + "");
        }
    }

    /**
     * Requires propNum ≥ sendNum × recipients. Example: 5 in the bag, 2 each to 3 users needs 6
     * and is refused. Unlike checkMoneyBalance, it leaves canSend and the button enabled.
     */
    private boolean checkBagCount(RespGiftList.GiftInfoEntity selectedGift) {
        //背包礼物
        if (sendNum * selectedCount < 0 || selectedGift.propNum < sendNum * selectedCount) {
            //数量不足
            ToastUtils.show("背包道具数量不足");
            showSendButton();
            return false;
        }
        return true;
    }

    /**
     * Without select-all, returns the seat numbers of flagged users in list order; with
     * select-all, rebuilds the on-seat list with nothing preselected and takes every seat number.
     */
    private List<Integer> getSelectedSeatNums() {
        List<Integer> list = new ArrayList<>();
        if (!switchButton.isChecked()) {
            if (!CollectionUtils.isNullOrEmpty(seatUsers)) {
                for (ChatRoomSeatUser user : seatUsers) {
                    if (user.isSelected) {
                        list.add(user.seatNum);
                    }
                }
            }
        } else {
            //全选
            selectedCount = 0;
            List<ChatRoomSeatUser> seatUsers = buildSeatUsers(null);
            if (!CollectionUtils.isNullOrEmpty(seatUsers)) {
                for (ChatRoomSeatUser user : seatUsers) {
                    list.add(user.seatNum);
                }
            }
        }
        return list;
    }

    /**
     * 重新根据选中的用户id进行选择
     */
    private void refreshSelectedUsers() {
        // Rebuilds the recipient lists from the seat flags on every call, so the latest toggles
        // are always used.
        selectedUserIds = new ArrayList<>();
        selectedUserNames = new ArrayList<>();
        selectedCount = 0;

        if (!CollectionUtils.isNullOrEmpty(seatUsers)) {
            for (ChatRoomSeatUser user : seatUsers) {
                if (user.isSelected) {
                    selectedUserIds.add(user.id);
                    selectedUserNames.add(user.name);
                    selectedCount++;
                }
            }
        }

        // With nobody on a seat flagged, a target that is the logged-in user becomes the sole
        // recipient with count 1; otherwise the count stays 0 and senders show "no recipient".
        if (selectedCount == 0) {
            if (TextUtils.equals(userId, UserSession.getInstance().getUserId())) {
                //点击的是自己
                selectedUserIds.add(userId);
                selectedUserNames.add(userNickName);
                selectedCount = 1;
            }
        }
    }

    /**
     * A failure while building the seat list is reported and leaves the list empty, which hides
     * the recipient strip instead of failing setup.
     */
    private void loadSeatUsers() {
        seatUsers = new ArrayList<>();
        try {
            seatUsers.addAll(buildSeatUsers(userId));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        refreshSelectedUsers();
    }

    /**
     * 构建除自己以外的座位用户列表，按座位号排序
     */
    public List<ChatRoomSeatUser> buildSeatUsers(String selectedUserId) {
        // Skips empty keys and the logged-in user, flags the user whose id matches selectedUserId
        // (none when null), then sorts by ascending seat number.
        List<ChatRoomSeatUser> list = new ArrayList<>();
        ConcurrentHashMap<String, RoomUser> users = RoomDataCenter.getInstance().getOnSeatUsers();
        if (!users.isEmpty()) {
            for (String key : ((AbstractMap<String, RoomUser>) users).keySet()) {
                if (!TextUtils.isEmpty(key) && !key.equals(UserSession.getInstance().getUserId())) {
                    RoomUser user = users.get(key);
                    list.add(new ChatRoomSeatUser(user.getUserId(), user.getNickName(), user.getSeatNum(),
                            user.getHeadImg(), user.getUserId().equals(selectedUserId)));
                }
            }
            Collections.sort(list, (user1, user2) -> user1.seatNum - user2.seatNum);
        }
        return list;
    }

    /**
     * 构建礼物数量
     */
    private void buildSendNumOptions() {
        // Looks up a count list configured for the selected gift's wall id; without one, eight
        // fixed presets are used.
        sendNumItems = new ArrayList<>();
        // 构建数据信息
        Integer[] array = null;
        if (AppSettings.getAppInit() != null
                && AppSettings.getAppInit().giftsInSuccessionConfig != null
                && AppSettings.getAppInit().giftsInSuccessionConfig.size() > 0) {
            RespGiftList.GiftInfoEntity temp = storeGift != null ? storeGift : propGift != null ? propGift : null;
            for (String key : AppSettings.getAppInit().giftsInSuccessionConfig.keySet()) {
                if (TextUtils.equals(key, temp.wallId)) {
                    array = AppSettings.getAppInit().giftsInSuccessionConfig.get(key);
                    break;
                }
            }
        }

        if (array == null) {
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1, "一心一意", true));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(10, "十全十美", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(66, "一切顺利", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(99, "长长久久", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(188, "要抱抱", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(520, "我爱你", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1314, "一生一世", false));
            // The zero-count "other amount" item must stay last, because the custom-count confirm
            // selects index size() - 1.
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(0, "其他数量", false));
        } else {
            //服务器动态配置
            List<Integer> temp = Arrays.asList(array);
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1, "一心一意", true, temp.contains(1)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(10, "十全十美", false, temp.contains(10)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(66, "一切顺利", false, temp.contains(66)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(99, "长长久久", false, temp.contains(99)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(188, "要抱抱", false, temp.contains(188)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(520, "我爱你", false, temp.contains(520)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1314, "一生一世", false, temp.contains(1314)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(0, "其他数量", false));
        }

    }

    /**
     * The diamond dialog offers a recharge; the coin dialog instead offers "send another gift",
     * which switches to the first tab in sort order. Cancel does nothing in either case.
     */
    private void showBalanceInsufficient(boolean isDiamond) {
        if (isDiamond) {
            alertDialog = DialogFactory.createTitledTwoButtonDialog(context, "钻石不足", "当前钻石不够打赏啦，充值后再继续赏Ta吧～", "充值", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openRecharge();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        } else {
            alertDialog = DialogFactory.createTitledTwoButtonDialog(context, "金币不足", "当前金币不足，赚取金币后可以继续送礼物", "赠送其他礼物", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    selectTab(0);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Closes this dialog before showing the recharge dialog, and does nothing at all when
     * AppUtils2.canRecharge returns false.
     */
    private void openRecharge() {
        if (AppUtils2.canRecharge()) {
            dismiss();
            new RechargeDialog2().show(getFragmentManager(), "recharge");
        }
    }

    private void hideGiftList() {
        mLayoutGiftList.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_send_gift_action_v2;
    }

    /**
     * The count editor's watcher is set up first, then data loading, the recipient panel, the
     * keyboard scroll and the action row.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTvCustomCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading zero clears the field. Example: typing "0" empties it, and the empty
                // text that follows disables the confirm button, while "50" stays and enables it.
                if (editable.toString().indexOf("0") == 0) {
                    mTvCustomCount.setText("");
                }
                mTvSendImage.setEnabled(!TextUtils.isEmpty(editable) && editable.toString().indexOf("0") != 0);
            }
        });

        loadGifts();
        initGiftPanel();

        bindKeyboardScroll(main, mLayoutGiftInputInner);

        // Built after bgColor has been stored by applyTheme so the rounded body background uses
        // the room's content colour.
        Drawable bg = createTopCornerBg(bgColor);
        mLayoutBody.setBackground(bg);

        initActionButtons();

    }

    /**
     * Rejects a gift whose sendLevel is above the user's level and clears any selection; otherwise
     * makes it the sole selection and marks it isStore for the controller listener.
     */
    @Override
    public void onGiftSelected(RespGiftList.GiftInfoEntity item) {
        if (item != null) {
            // The level is the spending level kept in the session. A non-numeric value would throw
            // NumberFormatException.
            int userLevel = Integer.valueOf(UserSession.getInstance().getVipLevel());
            if (userLevel < item.sendLevel) {
                ToastUtils.show("VIP等级不足不能发送此礼物");
                storeGift = null;
                propGift = null;
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);
                return;
            }

            showSendButton();
            storeGift = item;
            propGift = null;
            storeGift.isStore = true;

            // Sending needs a target id; with none, the gift stays selected but the button is
            // disabled.
            canSend = !TextUtils.isEmpty(userId);
            mTvSendImageInner.setEnabled(canSend);

            //请求行为统计接口
            UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "礼物", "礼物", storeGift.id, roomId, chatRoomType + "");
        }
    }

    @Override
    public void onPropSelected(RespGiftList.GiftInfoEntity item) {
        if (item != null) {
            // Props of type "401" are not sent from here: the dialog closes and an event carrying
            // the prop's price is posted 500 ms later on the main handler.
            if (TextUtils.equals(item.propType, "401")) {
                //弹幕卡
                dismiss();
                DensityUtils.getMainHandler().postDelayed(() -> {
                    EventShowSendDamaku eventShowSendDamaku = new EventShowSendDamaku();
                    eventShowSendDamaku.price = item.price;
                    EventBus.getDefault().post(eventShowSendDamaku);
                }, 500);
            } else {
                showSendButton();
                storeGift = null;
                propGift = item;
                // isStore false makes the controller listener send queued entries of this prop
                // through sendGiftWithCount.
                propGift.isStore = false;

                canSend = !TextUtils.isEmpty(userId);
                mTvSendImageInner.setEnabled(canSend);
                updateBalanceView();

                //请求行为统计接口
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击", "礼物", "礼物", propGift.id, roomId, chatRoomType + "");
            }
        }
    }

    /**
     * 更新余额，在赠送状态改变的时候，在选择某种礼物的时候
     */
    private void updateBalanceView() {
        // The props tab shows the bag panel with an expiry line only when the selected prop's
        // isExpire flag is "1". Diamond tabs show the diamond balance with a recharge link; the
        // coin tab shows the score balance with a link to the score centre.
        if (coinMode == null) {
            giftLin.setVisibility(View.GONE);
            if (propGift != null) {
                propLin.setVisibility(View.VISIBLE);

                if (TextUtils.equals("1", propGift.isExpire)) {
                    expireTv.setVisibility(View.VISIBLE);
                    loseTv.setVisibility(View.VISIBLE);
                    expireTv.setText(TimeUtils.formatDate(propGift.expireTime, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    expireTv.setVisibility(View.GONE);
                    loseTv.setVisibility(View.GONE);
                }
            } else {
                propLin.setVisibility(View.GONE);
            }
        } else {
            if (!coinMode) {
                propLin.setVisibility(View.GONE);
                giftLin.setVisibility(View.VISIBLE);
                String balanceStr = "钻石: " + ImageUrlUtils.formatCountW(UserSession.getInstance().getDiamond());

                //物品余额风格如下
                mTvCurrentBalance.setText(balanceStr);
                //显示充值
                mTvRecharge.setText("充值");
                // The recharge label's click listener is replaced on every refresh, so it always
                // matches the current mode.
                mTvRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openRecharge();
                    }
                });
            } else {
                propLin.setVisibility(View.GONE);
                giftLin.setVisibility(View.VISIBLE);
                String balanceStr = "金币" + ": " + ImageUrlUtils.formatCountW(UserSession.getInstance().getScore());

                //物品余额风格如下
                mTvCurrentBalance.setText(balanceStr);
                //显示充值
                mTvRecharge.setText("获取金币");
                mTvRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openScoreCenter(context, 1);
                    }
                });
            }
        }
    }

    /**
     * A 3 dp radius on all four corners needs eight values, an x and y radius per corner. Alpha
     * 229 comes from 255 × 0.9 truncated, slightly see-through.
     */
    private Drawable createAllCornerBg(int color) {
        float radius = DensityUtils.dpToPx(getContext(), 3);
        float[] radioArr = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setAlpha((int) (255 * 0.9f));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(radioArr);
        StateListDrawable drawable = new StateListDrawable();
        // An empty state set matches every view state, so the same background is shown pressed or
        // not.
        drawable.addState(new int[]{}, gradientDrawable);
        return drawable;
    }

    private Drawable createTopCornerBg(int color) {
        float radius = DensityUtils.dpToPx(getContext(), 6);
        // Only the first four values, the top-left and top-right corners, get the 6 dp radius,
        // leaving the bottom edge square to meet the screen bottom.
        float[] radioArr = {radius, radius, radius, radius, 0, 0, 0, 0};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(radioArr);
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{}, gradientDrawable);
        return drawable;
    }

    /**
     * true opens the custom-count editor and shows the keyboard 400 ms later. false closes the
     * editor from mode 2, or hides the gift list from mode 1 and returns true; from mode 3 it does
     * nothing.
     */
    public boolean toggleGiftInput(boolean inputOn) {
        if (inputOn) {
            //输入框
            mLayoutGiftList.setVisibility(View.GONE);
            mLayoutGiftInput.setVisibility(View.VISIBLE);
            mTvCustomCount.requestFocus();
            inputMode = 2;

            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    DensityUtils.showSoftInput(getContext(), mTvCustomCount);
                }
            }, 400);
        } else {
            //礼物列表
            if (inputMode == 1) {
                hideGiftList();
                return true;
            } else if (inputMode == 2) {
                mLayoutGiftList.setVisibility(View.VISIBLE);
                mLayoutGiftInput.setVisibility(View.GONE);
                DensityUtils.hideSoftInput(getContext(), mTvCustomCount);
                inputMode = 1;
            }
            return false;
        }
        return false;
    }

    /**
     * Runs once at the first global layout and then removes itself. A visible frame more than a
     * quarter shorter than the root counts as keyboard shown. Example: root 2000, frame bottom
     * 1200 gives 800 > 500, and a target at y 1100 with height 200 scrolls the root by 100.
     */
    public void bindKeyboardScroll(final View rootView, final View targetView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int heightDiff = rootView.getRootView().getHeight() - r.bottom;
                if (heightDiff > rootView.getRootView().getHeight() / 4) {
                    int[] ints = new int[2];
                    targetView.getLocationInWindow(ints);
                    int keyboardTop = ints[1] + targetView.getHeight() - r.bottom;

                    rootView.scrollTo(0, keyboardTop);
                } else {
                    rootView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Only the first three entries of the theme array are read.
     */
    private void loadPresetSendNums(int type) {
        int[] filterTheme = AppUtils2.getFilterTheme(type);
        presetNum1 = filterTheme[0];
        presetNum2 = filterTheme[1];
        presetNum3 = filterTheme[2];
    }

    /**
     * Listed room types use their own numbered colour and input-shape resources; any other type
     * falls back to the resources for type 1.
     */
    private void setupTypeBackground(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 18:
            case 20:
            case 21:
                applyTheme(DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_title", type), DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_content", type), DensityUtils.getDrawableByName(getActivity(), "shape_send_gift_input_%d_custom", type));
                break;
            default:
                applyTheme(DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_title", 1), DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_content", 1), DensityUtils.getDrawableByName(getActivity(), "shape_send_gift_input_%d_custom", 1));
                break;
        }
    }

    /**
     * 主题的应用
     */
    private void applyTheme(int tabBgColor, int bgColor, Drawable drawable) {
        // Stores the content colour for the rounded backgrounds built later in onViewCreated and
        // initActionButtons, then colours the tab strip, body, input panel and count editor.
        this.bgColor = bgColor;
        tabBg.setBackgroundColor(tabBgColor);
        mLayoutBody.setBackgroundColor(bgColor);
        mLayoutGiftInput.setBackgroundColor(bgColor);
        mTvCustomCount.setBackground(drawable);
    }

    /**
     * Used by the controller listener for props, with the number of queued entries as count.
     */
    private void sendGiftWithCount(RespGiftList.GiftInfoEntity gift, int count) {
        RoomDataCenter.getInstance().getRoomController().sendGift(selectedUserIds, sendNum, gift, getSelectedSeatNums(), count);
    }

    /**
     * Kicks the target from the chat room through the NIM service. On success it sends a room
     * command with the target's seat number, calls the kick API for the seat and closes the
     * dialog; failures are silent.
     */
    private void kickSeatUser() {
        NIMClient.getService(ChatRoomService.class)
                .kickMember(roomId, userId, null)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ChatRoomMessageSender.getInstance()
                                .sendRoomCommand(roomId, userId, getTargetSeatNum());
                        ToastUtils.show("踢出成功!");
                        ChatRoomApi.kickOutUserNoSeat("seat", roomId, userId);
                        getDialog().dismiss();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /**
     * Flips the target's mute state locally, updates the label, icon and tag to the opposite
     * action, and stores the user back in RoomManager.
     */
    private void toggleMicMute(ImageTextView micButton) {
        RoomUser roomUser = getRoomUser();
        if (roomUser == null) return;

        if (!roomUser.isMuted()) {
            ToastUtils.show("关闭成功");
            micButton.setText("开麦");
            micButton.setImage(R.mipmap.ic_chatroom_action_mic_open);
            roomUser.setMuted(true);
            micButton.setTag("MENU_CLOSE_MIC");
        } else {
            ToastUtils.show("开启成功");
            micButton.setImage(R.mipmap.ic_chatroom_action_mic_no);
            roomUser.setMuted(false);
            micButton.setText("禁麦");
            micButton.setTag("MENU_OPEN_MIC");
        }

        // 更新内存数据
        RoomManager.getInstance().updateUser(roomId, roomUser);

        // 发送消息, 通知其他人，此人禁言
        ChatRoomMessage message = ChatRoomMessageSender.getInstance().buildMicStatusMessage(roomId, userId, !roomUser.isMuted(), roomUser.getNickName(), UserSession.getInstance().getRegion(), null, null, null, null);
        // The message carries the negation of the new mute flag, so muting sends false and
        // unmuting sends true.
        RoomDataCenter.getInstance().getRoomController().sendMessage(message);
    }

    @Subscribe
    public void onEventMainThread(EventVoucher eventVoucher) {
        updateBalanceView();
        loadCostLevel();
    }

    /**
     * The request is tied to this fragment's lifecycle; failures leave the VIP bar hidden.
     */
    private void loadCostLevel() {
        ChatRoomApi.getCostLevel().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResultSubscriber<RespGetCostLevel>() {
                    @Override
                    public void onSuccess(RespGetCostLevel respGetCostLevel) {
                        try {
                            bindVipLevel(respGetCostLevel);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onApiError(int status, String msg, Object errorData) {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     * A cost level above 1000 marks an expired VIP and has 1000 removed. Example: 1005 shows "VIP
     * 5" to "VIP 6" with the expired bar style.
     */
    private void bindVipLevel(RespGetCostLevel respGetCostLevel) {
        int isExpire = 0;
        if (respGetCostLevel.costLevel > 1000) {
            isExpire = 1;
        }
        int level = respGetCostLevel.costLevel;
        if (level > 1000) {
            level -= 1000;
        }
        vipLeftTv.setText("VIP " + level);
        vipRightTv.setText("VIP " + (level + 1));
        // Fraction of the way from the level's minimum to its maximum cost. Example: total 150,
        // min 100, max 300 gives 0.25. The float cast comes before the division so it is not
        // truncated to 0.
        final float progress = (float) (respGetCostLevel.totalCost - respGetCostLevel.costMin) / (respGetCostLevel.costMax - respGetCostLevel.costMin);
        // The bar width is set once vipBgView has been laid out, then the listener removes itself
        // so it runs only once. Example: a 400 px background and 0.25 give a 100 px bar.
        vipBgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = (int) (vipBgView.getWidth() * progress);
                ViewGroup.LayoutParams layoutParams = vipProgressView.getLayoutParams();
                layoutParams.width = width;
                vipProgressView.setLayoutParams(layoutParams);
                vipBgView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        if (isExpire != 0) {
            vipProgressView.setBackgroundResource(R.drawable.shape_chat_room_vip_progress_expire);
        }

        vipLay.setVisibility(View.VISIBLE);
    }

}
