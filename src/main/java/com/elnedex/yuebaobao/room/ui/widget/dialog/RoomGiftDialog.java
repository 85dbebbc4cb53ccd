/*
 * Shows a bottom dialog where the current user picks a gift or backpack prop, picks one seated
 * user or all of them, picks a count and sends it into the chat room; for admins and creators it
 * also shows seat actions on the chosen user. initViews reads the arguments, applies the room
 * theme and registers the listeners. onViewCreated loads the gift list from a ten-minute database
 * cache or from the network. setupTabs then builds one tab and one pager page per gift group. The
 * pages report picks through onGiftSelected and onPropSelected, which set exactly one of storeGift
 * or propGift and enable the send button. A send checks the balance or backpack against sendNum ×
 * sendMultiplier. It then goes straight to the room controller, or, for continuous gifts, into the
 * RoomGiftController queue, which hands batches back through onGiftsUpdated. EventBus events from
 * elsewhere clear the selection, refresh the balance or trigger a send.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.db.entity.GiftListEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EvemtGuideSendProp;
import com.elnedex.yuebaobao.eventbus.EventGiftInnerViewPagerChanged;
import com.elnedex.yuebaobao.eventbus.EventNobilityStatus;
import com.elnedex.yuebaobao.eventbus.EventShowFoolPop;
import com.elnedex.yuebaobao.eventbus.EventShowSendDamaku;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.socket.message2.NickPairStateMsg;
import com.elnedex.yuebaobao.chatroom.manager.ChatRoomMessageSender;
import com.elnedex.yuebaobao.model.ChatRoomSeatUser;
import com.elnedex.yuebaobao.model.HTabEntity;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.BaseResponseEntity;
import com.elnedex.yuebaobao.net.bean.resp.RespAppInit;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomApplyMic;
import com.elnedex.yuebaobao.net.bean.resp.RespGetCostLevel;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.nim.chatroom.adapter.SendGiftFragmentAdapter;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomSendGiftFragment;
import com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomSendPropFragment;
import com.elnedex.yuebaobao.nim.chatroom.widget.GiftUserLayout;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.control.RoomGiftController;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.adapter.BaseDataAdapter;
import com.elnedex.yuebaobao.ui.adapter.GiftTabAdapter;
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
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.room.data.RoomManager;
import com.elnedex.yuebaobao.room.callback.RoomGiftDialogObserver;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.io.Serializable;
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
 * The dialog implements GiftSelectListener so the pager fragments can hand their picked gift or
 * prop back to onGiftSelected and onPropSelected.
 */
public class RoomGiftDialog extends BaseBottomAnimDialog implements ChatRoomSendGiftFragment.GiftSelectListener {

    /**
     * Sorted by sortNum in setupTabs, so an index here is also the ViewPager page index and the
     * index into giftFragments.
     */
    private List<HTabEntity> tabs = new ArrayList<>();
    /**
     * Keyed by the group typeId; if two groups share a typeId, the later list replaces the earlier
     * one.
     */
    private HashMap<String, List<RespGiftList.GiftInfoEntity>> giftsByTab = new HashMap<>();
    /**
     * Tracks whether the inner send button should be enabled; every place that changes it also
     * pushes it to mTvSendImageInner.
     */
    private boolean canSend = false;
    @Bind(R.id.main)
    RelativeLayout main;
    @Bind(R.id.rv_tab)
    RecyclerView mRvTab;
    @Bind(R.id.vp_gift)
    ViewPager mVpGift;
    @Bind(R.id.layout_body)
    LinearLayout mLayoutBody;
    /**
     * Three states chosen in selectTab: null for the backpack tab (tabId "10"), true for tabId "2"
     * (paid with score), false for any other tab (paid with diamonds); refreshBalanceView branches
     * on all three.
     */
    private Boolean useCoin = false;
    @Bind(R.id.tv_send_image_inner)
    TextView mTvSendImageInner;
    @Bind(R.id.continueView)
    GiftContinueView continueView;
    @Bind(R.id.tv_current_balance)
    TextView mTvCurrentBalance;
    @Bind(R.id.tv_first_recharge)
    TextView mTvFirstRecharge;

    @Bind(R.id.tv_recharge)
    TextView mTvRecharge;
    @Bind(R.id.layout_gift_input)
    LinearLayout mLayoutGiftInput;
    @Bind(R.id.layout_gift_input_inner)
    RelativeLayout mLayoutGiftInputInner;
    @Bind(R.id.tv_custom_count)
    EditText mTvCustomCount;
    @Bind(R.id.tv_send_image)
    TextView mTvSendImage;
    // 1: gift list shown, 2: custom count input shown
    private int panelState = 3;
    @Bind(R.id.rl_gift_content)
    RelativeLayout mRlGiftContent;
    @Bind(R.id.layout_gift_list)
    LinearLayout mLayoutGiftList;
    /**
     * Count per recipient; the total charged or consumed is sendNum × sendMultiplier, e.g. 10 to
     * each of 3 seated users is 30.
     */
    private Integer sendNum = 1;
    /**
     * Number of recipients, set by initTargetLists and getTargetSeatNums: 1 for a single target,
     * or the count of other seated users for "all".
     */
    private Integer sendMultiplier = 1;
    /**
     * At most one of storeGift and propGift is non-null; every selection path clears the other
     * one.
     */
    private RespGiftList.GiftInfoEntity storeGift;
    private RespGiftList.GiftInfoEntity propGift;
    private GiftTabAdapter tabAdapter;
    private HTabEntity selectedTab;
    /**
     * Default scene sent to the gift-list request and used as the cache key; initViews replaces it
     * when the arguments carry "giftScene".
     */
    private String giftScene = "2";
    private int chatRoomType;
    private String roomId;
    private Context context;
    @Bind(R.id.tabBg)
    View tabBg;
    /**
     * How many units the balance or backpack allows for a continuous send, set by updateMaxCount;
     * -1 until the first continuous send.
     */
    private int maxCount = -1;
    /**
     * Units already sent in the current continuous run; it starts at the first send's total and
     * grows with each tap on continueView.
     */
    private int continueCount = -1;
    /**
     * One page per entry in tabs, in the same order; loadCachedGifts clears it before the list is
     * rebuilt.
     */
    private List<ChatRoomSendGiftFragment> giftFragments = new ArrayList<>();
    private SendGiftFragmentAdapter giftPagerAdapter;
    @Bind(R.id.giftUserLayout)
    GiftUserLayout giftUserLayout;
    @Bind(R.id.sendNumLin)
    LinearLayout sendNumLin;
    @Bind(R.id.sendNumTv)
    TextView sendNumTv;
    @Bind(R.id.sendNumIv)
    ImageView sendNumIv;
    /**
     * Non-null only while the count popup is showing; its dismiss listener sets it back to null,
     * so the click guard lets it be opened again.
     */
    private ChatRoomSendNumPop sendNumPop;
    private int chatRoomOnSeat;
    private String targetNickName;
    private LinearLayout closeSeatLayout;
    private ImageTextView leaveMicView;
    private String targetUserId;
    private List<String> targetUserIds;
    /**
     * Snapshot of the other users on seat, excluding the current user and sorted by seat number,
     * taken when refreshSeatUsers runs.
     */
    private ArrayList<ChatRoomSeatUser> seatUsers;
    private List<String> targetNicknames;
    private int userRole;
    private ImageTextView tickView;
    private ImageTextView micView;
    @Bind(R.id.nobilityIv)
    ImageView nobilityIv;
    @Bind(R.id.openNobilityIv)
    ImageView openNobilityIv;
    /**
     * Built fresh for each popup; the last entry has count 0 and stands for a custom count, which
     * is why the custom-count send selects index size - 1.
     */
    private List<ChatRoomSendNumPop.SendNumItem> sendNumItems;
    private AppCompatDialog alertDialog;
    private int sendNumDefault;
    private int sendNumMin;
    private int sendNumMax;
    private ImageTextView playBgmView;
    @Bind(R.id.v_loading)
    SpinKitView mVLoading;
    private ImageTextView gameView;
    @Bind(R.id.vipLeftTv)
    TextView vipLeftTv;
    @Bind(R.id.vipRightTv)
    TextView vipRightTv;
    @Bind(R.id.vipBgView)
    View vipBgView;
    @Bind(R.id.vipProgressView)
    View vipProgressView;
    @Bind(R.id.vipLay)
    ViewGroup vipLay;
    @Bind(R.id.loseTv)
    TextView loseTv;
    @Bind(R.id.expireTv)
    TextView expireTv;
    @Bind(R.id.giftLin)
    LinearLayout giftLin;
    @Bind(R.id.propLin)
    LinearLayout propLin;
    /**
     * Body colour from the room theme, reused for the admin action buttons and the rounded body
     * background.
     */
    private int themeColor;

    /**
     * Called after continueCount has already been raised by the tap. For example, 500 diamonds at
     * price 100 gives maxCount 5; with sendNum 1 and sendMultiplier 2 the run goes 2, 4, then 6 >
     * 5, so the third tap is refused. A refused run shows the insufficient dialog for store gifts
     * or a toast for props, and restores the send button. With no gift selected it returns false
     * without any UI change.
     */
    private boolean canContinueSend() {
        if (continueCount > maxCount) {
            if (storeGift != null) {
                if (TextUtils.equals("1", storeGift.isMoney)) {
                    showBalanceInsufficient(true);
                } else {
                    showBalanceInsufficient(false);
                }
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);
                showSendButton();
            } else if (propGift != null) {
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);
                ToastUtils.showToast("\u80cc\u5305\u9053\u5177\u6570\u91cf\u4e0d\u8db3");
                showSendButton();
            }
            return false;
        }
        return true;
    }

    /**
     * True only when the chosen target is both the room's manager and the current user; the count
     * popup keeps the send button disabled in that case.
     */
    private boolean isTargetManagerSelf() {
        return TextUtils.equals(targetUserId, RoomDataCenter.getInstance().getInCome().chatRoomInfo.managerUserId)
                && TextUtils.equals(targetUserId, UserSession.getInstance().getUserId());
    }

    /**
     * Linear search of the seatUsers snapshot; returns -1 when the target is not seated. The seat
     * actions pass this number straight to the server calls.
     */
    private int getTargetSeatNum() {
        for (int i = 0; i < seatUsers.size(); i++) {
            if (seatUsers.get(i).id.equals(targetUserId)) {
                return seatUsers.get(i).seatNum;
            }
        }
        return -1;
    }

    private RoomUser getTargetRoomUser() {
        // An empty target id means nobody is chosen, so no room user is looked up.
        if (TextUtils.isEmpty(targetUserId)) {
            return null;
        }
        return RoomManager.getInstance().getUser(roomId, targetUserId);
    }

    /**
     * Reads the live on-seat map through getSeatUsers instead of the seatUsers snapshot, so the
     * seat numbers sent match whoever is seated at send time. A single target who has left the
     * seat yields an empty list.
     */
    private List<Integer> getTargetSeatNums() {
        List<Integer> seatNums = new ArrayList<>();
        if (!"all".equals(targetUserId)) {
            List<ChatRoomSeatUser> seatList = getSeatUsers(null);
            if (!CollectionUtils.isNullOrEmpty(seatList)) {
                for (ChatRoomSeatUser seatUser : seatList) {
                    if (TextUtils.equals(seatUser.id, targetUserId)) {
                        seatNums.add(seatUser.seatNum);
                        break;
                    }
                }
            }
        } else {
            // This also recounts the multiplier as the number of seated users listed here, the
            // same count initTargetLists uses for the "all" case.
            sendMultiplier = 0;
            List<ChatRoomSeatUser> seatList = getSeatUsers(null);
            if (!CollectionUtils.isNullOrEmpty(seatList)) {
                for (ChatRoomSeatUser seatUser : seatList) {
                    seatNums.add(seatUser.seatNum);
                    sendMultiplier++;
                }
            }
        }
        return seatNums;
    }

    private void hideGiftList() {
        mLayoutGiftList.setVisibility(View.GONE);
    }

    private void hideAdminActions() {
        micView.setVisibility(View.GONE);
        tickView.setVisibility(View.GONE);
        leaveMicView.setVisibility(View.GONE);
        closeSeatLayout.setVisibility(View.GONE);
        gameView.setVisibility(View.GONE);
    }

    /**
     * Takes a fresh seat snapshot, rebuilds the target lists, and shows the recipient row only
     * when someone other than the current user is seated; the preset target is highlighted when
     * one was passed in.
     */
    private void setupGiftUsers() {
        refreshSeatUsers();
        if (!CollectionUtils.isNullOrEmpty(seatUsers)) {
            giftUserLayout.setVisibility(View.VISIBLE);
            giftUserLayout.setData(seatUsers);
            if (!TextUtils.isEmpty(targetUserId)) {
                giftUserLayout.setDefault(targetUserId);
            }
        } else {
            giftUserLayout.setVisibility(View.GONE);
        }

        sendNumTv.setText(String.valueOf(sendNum));
        // The popup is not opened again while it is already showing, or before a gift or prop is
        // picked, because buildSendNumItems reads the selected gift's wallId.
        sendNumLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sendNumPop != null && sendNumPop.isShowing()) {
                    return;
                }
                if (storeGift == null && propGift == null) {
                    return;
                }
                buildSendNumItems();
                sendNumPop = new ChatRoomSendNumPop(getContext(), sendNumItems, new ChatRoomSendNumPop.SendNumListener() {
                    @Override
                    public void onItemSelected(ChatRoomSendNumPop.SendNumItem item) {
                        sendNumTv.setText(String.valueOf(item.count));
                        sendNum = item.count;
                        // Picking a count re-enables sending only when both a target and a gift
                        // exist; otherwise the earlier button state is kept.
                        if (!TextUtils.isEmpty(targetUserId) && (storeGift != null || propGift != null)) {
                            canSend = true;
                            mTvSendImageInner.setEnabled(!isTargetManagerSelf() && canSend);
                            refreshBalanceView();
                        }
                    }

                    @Override
                    public void onContinue() {
                        setGiftInputVisible(true);
                    }
                });
                // Passes the three values from loadSendNumLimits on to the popup.
                sendNumPop.applyStyle(sendNumDefault, sendNumMin, sendNumMax);
                sendNumPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        sendNumIv.setImageResource(R.mipmap.send_gift_up);
                        sendNumPop = null;
                    }
                });
                sendNumPop.setFocusable(true);
                sendNumPop.setOutsideTouchable(true);
                // An empty BitmapDrawable background together with focusable and outside-touchable
                // settings lets taps outside the popup dismiss it.
                sendNumPop.setBackgroundDrawable(new BitmapDrawable());
                sendNumPop.update();
                sendNumIv.setImageResource(R.mipmap.send_gift_down);

                // measure(0, 0) uses UNSPECIFIED specs, which gives the popup's natural size
                // before it is shown so the offsets can be worked out.
                sendNumPop.getContentView().measure(0, 0);
                // Centres the popup over the count button. For example, a popup 300 px wide over a
                // 100 px button gives offsetLeft 100; shifting left by 100 puts both centres at
                // the same x.
                int offsetLeft = (sendNumPop.getContentView().getMeasuredWidth() - sendNumLin.getWidth()) / 2;
                // showAsDropDown places the popup below its anchor, so a negative y of popup
                // height + anchor height + 5 lifts it to sit 5 px above the button. For example,
                // 400 + 60 + 5 = 465 px.
                int offsetTop = sendNumPop.getContentView().getMeasuredHeight() + sendNumLin.getHeight() + 5;
                sendNumPop.showAsDropDown(sendNumLin, -offsetLeft, -offsetTop);
            }
        });
    }

    /**
     * Inflates the admin action row and inserts it at index 0 of the gift list layout, so it sits
     * above the gifts. Its views must exist before updateAdminActions or hideAdminActions touch
     * them.
     */
    private void addAdminActionView() {
        View actionView = LayoutInflater.from(context).inflate(
                R.layout.dialog_chat_room_send_gift_action_master, null, false);
        mLayoutGiftList.addView(actionView, 0);

        micView = (ImageTextView) actionView.findViewById(R.id.tv_mic);
        tickView = (ImageTextView) actionView.findViewById(R.id.tv_tick);
        leaveMicView = (ImageTextView) actionView.findViewById(R.id.tv_leave_mic);
        closeSeatLayout = (LinearLayout) actionView.findViewById(R.id.ll_close_seat);
        gameView = (ImageTextView) actionView.findViewById(R.id.tv_game);
        playBgmView = (ImageTextView) actionView.findViewById(R.id.tv_play_bgm);
        // Each view gets its own drawable, because one Drawable instance keeps a single callback
        // and set of bounds and should not back several views.
        Drawable tabBg = createTabBackground(themeColor);
        micView.setBackgroundDrawable(tabBg);
        Drawable tabBg2 = createTabBackground(themeColor);
        tickView.setBackground(tabBg2);
        Drawable tabBg3 = createTabBackground(themeColor);
        leaveMicView.setBackground(tabBg3);
        Drawable tabBg4 = createTabBackground(themeColor);
        closeSeatLayout.setBackground(tabBg4);
        Drawable tabBg5 = createTabBackground(themeColor);
        gameView.setBackground(tabBg5);
        Drawable tabBg6 = createTabBackground(themeColor);
        playBgmView.setBackground(tabBg6);
        // The game action is always hidden here; updateAdminActions never makes it visible again.
        gameView.setVisibility(View.GONE);
        if (RoomDataCenter.getInstance().isVideoRoom()) {
            playBgmView.setVisibility(View.GONE);
        } else {
            // A target not in the on-seat map has no music permission to toggle, so the action is
            // hidden.
            RoomUser roomUser = TextUtils.isEmpty(targetUserId) ? null : RoomDataCenter.getInstance().getOnSeatUsers().get(targetUserId);
            if (roomUser == null) {
                playBgmView.setVisibility(View.GONE);
            } else {
                // The label depends on whether the seated target currently has the music
                // permission; toggleMusicPermission sends the opposite value.
                playBgmView.setText(roomUser.isHavePlayMusicPermissions() ? "\u5173\u97f3\u4e50" : "\u5f00\u97f3\u4e50");
            }
        }

        // Wires the six actions, then sets their visibility for the current target and role.
        bindActions(micView, tickView, leaveMicView, closeSeatLayout, gameView, playBgmView);
        updateAdminActions();
        // Names longer than 8 characters are cut to their first 8 plus "...". This only affects
        // later reads of targetNickName; targetNicknames was already filled by setupGiftUsers.
        if (!TextUtils.isEmpty(targetNickName) && targetNickName.length() > 8) {
            targetNickName = targetNickName.substring(0, 8) + "...";
        }
    }

    /**
     * Fetches the user's spending level for the VIP bar. Errors are ignored and vipLay stays as it
     * was, so the bar only appears after a successful response; exceptions from drawing it are
     * swallowed.
     */
    private void loadCostLevel() {
        ChatRoomApi.getCostLevel()
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResultSubscriber<RespGetCostLevel>() {
                    @Override
                    public void onSuccess(RespGetCostLevel respGetCostLevel) {
                        try {
                            updateVipProgress(respGetCostLevel);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onApiError(int code, String message, Object errorBody) {
                    }

                    @Override
                    public void onNetError(String msg) {
                    }
                });
    }

    /**
     * Fetches the gift list for giftScene and roomId and shows the spinner from onStart until any
     * result arrives.
     */
    private void loadGiftList() {
        UserApi2.getGiftList(giftScene, roomId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ResultSubscriber<RespGiftList>() {
                    @Override
                    public void onSuccess(final RespGiftList data) {
                        mVLoading.setVisibility(View.GONE);
                        // The tabs are built first, so the UI does not wait for the cache write.
                        setupTabs(data.giftList);
                        // cache the list for later openings of the dialog
                        Observable.just(data)
                                .map(respGiftList -> {
                                    GiftListEntity entity = new GiftListEntity();
                                    entity.setType(giftScene);
                                    entity.setRoomId(roomId);
                                    entity.setContent(GsonUtil.toJson(respGiftList));
                                    entity.setUserId(UserSession.getInstance().getUserId());
                                    entity.setInsertTime(System.currentTimeMillis());
                                    DaoManager.getGiftListDao().saveGiftList(entity);
                                    return entity;
                                })
                                .compose(RxSchedulers.applyIoMainSchedulers())
                                .subscribe(entity -> {
                                }, throwable -> {
                                });
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errorBody) {
                        mVLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNetError(String msg) {
                        mVLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        mVLoading.setVisibility(View.VISIBLE);
                    }


                });
    }

    /**
     * Rebuilds recipients from targetUserId. "all" expands to every user in the seatUsers
     * snapshot, e.g. 3 other seated users gives 3 ids, 3 names and sendMultiplier 3, or 0 when
     * nobody else is seated. Any other value, even null or a user not on seat, gives a one-element
     * list and sendMultiplier 1.
     */
    private void initTargetLists() {
        targetUserIds = new ArrayList<>();
        targetNicknames = new ArrayList<>();
        if (!"all".equals(targetUserId)) {
            targetUserIds.add(targetUserId);
            targetNicknames.add(targetNickName);
            sendMultiplier = 1;
        } else {
            sendMultiplier = 0;
            if (!CollectionUtils.isNullOrEmpty(seatUsers)) {
                for (ChatRoomSeatUser seatUser : seatUsers) {
                    targetUserIds.add(seatUser.id);
                    targetNicknames.add(seatUser.name);
                    sendMultiplier++;
                }
            }
        }
    }

    /**
     * The presets are fixed; only the extra flag varies. When the app-init config has an entry
     * whose key equals the selected gift's wallId, each preset is flagged by whether its count is
     * in that entry's array. For example, an entry holding 1 and 66 flags only those two. The
     * final custom entry (count 0) never gets the flag.
     */
    private void buildSendNumItems() {
        sendNumItems = new ArrayList<>();
        RespAppInit appInit = AppSettings.getAppInit();
        Integer[] succession = null;
        if (appInit != null
                && AppSettings.getAppInit().giftsInSuccessionConfig != null
                && AppSettings.getAppInit().giftsInSuccessionConfig.size() > 0) {
            // The click handler returns early unless a gift or prop is chosen, so selectedGift is
            // not null here.
            RespGiftList.GiftInfoEntity selectedGift = storeGift != null ? storeGift : propGift;
            for (String wallId : AppSettings.getAppInit().giftsInSuccessionConfig.keySet()) {
                // TextUtils.equals tolerates a null wallId, which a direct map lookup by a null
                // key would not match the same way.
                if (TextUtils.equals(wallId, selectedGift.wallId)) {
                    succession = AppSettings.getAppInit().giftsInSuccessionConfig.get(wallId);
                    break;
                }
            }
        }
        if (succession == null) {
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1, "\u4e00\u5fc3\u4e00\u610f", true));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(10, "\u5341\u5168\u5341\u7f8e", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(66, "\u4e00\u5207\u987a\u5229", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(99, "\u957f\u957f\u4e45\u4e45", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(188, "\u8981\u62b1\u62b1", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(520, "\u6211\u7231\u4f60", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1314, "\u4e00\u751f\u4e00\u4e16", false));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(0, "\u5176\u4ed6\u6570\u91cf", false));
        } else {
            List<Integer> currentSuccession = Arrays.asList(succession);
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1, "\u4e00\u5fc3\u4e00\u610f", true, currentSuccession.contains(1)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(10, "\u5341\u5168\u5341\u7f8e", false, currentSuccession.contains(10)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(66, "\u4e00\u5207\u987a\u5229", false, currentSuccession.contains(66)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(99, "\u957f\u957f\u4e45\u4e45", false, currentSuccession.contains(99)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(188, "\u8981\u62b1\u62b1", false, currentSuccession.contains(188)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(520, "\u6211\u7231\u4f60", false, currentSuccession.contains(520)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(1314, "\u4e00\u751f\u4e00\u4e16", false, currentSuccession.contains(1314)));
            sendNumItems.add(new ChatRoomSendNumPop.SendNumItem(0, "\u5176\u4ed6\u6570\u91cf", false));
        }
    }

    /**
     * A failure while reading seats is reported to the crash service and leaves the snapshot
     * empty. initTargetLists still runs, so the recipient lists are always rebuilt.
     */
    private void refreshSeatUsers() {
        seatUsers = new ArrayList<>();
        try {
            seatUsers.addAll(getSeatUsers(targetUserId));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        initTargetLists();
    }

    /**
     * Admin actions show only when the current user is an admin or creator, the target is a known
     * room user other than self, and the dialog was opened with chatroom_on_seat 1; every other
     * case hides them all.
     */
    private void updateAdminActions() {
        RoomUser targetRoomUser = getTargetRoomUser();
        if ((userRole == Integer.valueOf(RoomUser.RoleType.ADMIN.getValue())
                || userRole == Integer.valueOf(RoomUser.RoleType.CREATOR.getValue()))
                && targetRoomUser != null
                && !TextUtils.equals(targetUserId, UserSession.getInstance().getUserId())
                && chatRoomOnSeat == 1) {
            micView.setVisibility(View.VISIBLE);
            tickView.setVisibility(View.VISIBLE);
            leaveMicView.setVisibility(View.VISIBLE);
            if (targetRoomUser.isMuted()) {
                micView.setText("\u5f00\u9ea6");
                micView.setImage(R.mipmap.ic_chatroom_action_mic_open);
                // The tag records the target's current state: MENU_CLOSE_MIC when muted,
                // MENU_OPEN_MIC when not; toggleMic writes the same pairs.
                micView.setTag("MENU_CLOSE_MIC");
            } else {
                micView.setImage(R.mipmap.ic_chatroom_action_mic_no);
                micView.setText("\u7981\u9ea6");
                micView.setTag("MENU_OPEN_MIC");
            }
            // The seat action in closeSeatLayout is hidden while the target's video live flag is
            // "1".
            if (!TextUtils.equals(targetRoomUser.getVideoLive(), "1")) {
                closeSeatLayout.setVisibility(View.VISIBLE);
            } else {
                closeSeatLayout.setVisibility(View.GONE);
            }
        } else {
            hideAdminActions();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps continueView's space, so the send button and the continue
     * control swap in place.
     */
    private void showSendButton() {
        mTvSendImageInner.setVisibility(View.VISIBLE);
        continueView.setVisibility(View.INVISIBLE);
    }

    private void showFoolPop() {
        EventBus.getDefault().post(new EventShowFoolPop());
        getDialog().dismiss();
    }

    @SuppressLint("AutoDispose")
    private void toggleMusicPermission() {
        // enable is the new state, the opposite of the current permission. On success a
        // NickPairStateMsg with that state goes to the room, then the dialog closes.
        RoomUser roomUser = RoomDataCenter.getInstance().getOnSeatUsers().get(targetUserId);
        boolean enable = !roomUser.isHavePlayMusicPermissions();
        ChatRoomApi.editPlayMusic(roomId, targetUserId, enable, RoomDataCenter.getInstance().getOnSeatUsers().get(targetUserId).getSeatNum())
                .subscribe(new ResultSubscriber<BaseResponseEntity>() {
                    @Override
                    public void onSuccess(BaseResponseEntity result) {
                        ToastUtils.showToast("\u64cd\u4f5c\u6210\u529f");
                        NickPairStateMsg mic = new NickPairStateMsg();
                        mic.state = enable;
                        mic.fromNickName = UserSession.getInstance().getRegion();
                        mic.toNickName = RoomDataCenter.getInstance().getOnSeatUsers().get(targetUserId).getNickName();
                        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(RoomDataCenter.getInstance().getRoomId(), mic);
                        RoomDataCenter.getInstance().getRoomController().sendMessage(chatRoomMessage);
                        dismiss();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errorBody) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToastRes(R.string.net_error);
                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void leaveSeat() {
        // Reached from closeSeatLayout; calls toggleSeat with the target's seat number from the
        // seatUsers snapshot and closes the dialog on success.
        ChatRoomApi.toggleSeat(getTargetSeatNum(), roomId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespChatRoomApplyMic>() {
                    @Override
                    public void onSuccess(RespChatRoomApplyMic data) {
                        getDialog().dismiss();
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errorBody) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {

                    }
                });
    }

    @SuppressLint("AutoDispose")
    private void closeSeat() {
        // Reached from the leave-mic view; dismiss is wrapped because the response can arrive
        // after the dialog's state no longer allows it, and that failure is only reported.
        ChatRoomApi.offSeat(getTargetSeatNum(), roomId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespChatRoomApplyMic>() {
                    @Override
                    public void onSuccess(RespChatRoomApplyMic data) {
                        try {
                            dismiss();
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                        }
                    }

                    @Override
                    public void onApiError(int code, String msg, Object errorBody) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * The badge shows only for a positive jueweiId whose expiry flag is not "1"; otherwise the
     * open-nobility entry shows instead. With no app-init data both are left as they are.
     */
    private void showNobilityIcon() {
        if (AppSettings.getAppInit() == null) return;
        int nobilityId = AppSettings.getAppInit().jueweiId;
        String isExpire = AppSettings.getAppInit().jueweiIsExpire;
        if (nobilityId > 0 && !TextUtils.equals("1", isExpire)) {
            openNobilityIv.setVisibility(View.GONE);
            DensityUtils.loadNobilityIcon(getContext(), nobilityIv, nobilityId, isExpire);
        } else {
            nobilityIv.setVisibility(View.GONE);
            openNobilityIv.setVisibility(View.VISIBLE);
        }
    }

    private void kickSeatUser() {
        // The IM kick goes first; only on its success are the room command with the seat number
        // and the server call made and the dialog closed. IM failures are silent.
        NIMClient.getService(ChatRoomService.class).kickMember(roomId, targetUserId, null).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                ChatRoomMessageSender.getInstance().sendRoomCommand(roomId, targetUserId, getTargetSeatNum());
                ToastUtils.showToast("\u8e22\u51fa\u6210\u529f!");
                ChatRoomApi.kickOutUserNoSeat("seat", roomId, targetUserId);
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
     * startTimer begins the countdown; when it ends, onFinish puts the normal send button back.
     */
    private void showContinueView() {
        mTvSendImageInner.setVisibility(View.INVISIBLE);
        continueView.setVisibility(View.VISIBLE);
        continueView.startTimer();
    }

    /**
     * When recharge is allowed, this dialog is dismissed before the recharge dialog is shown in
     * the same fragment manager.
     */
    private void showRechargeDialog() {
        if (AppUtils2.canRecharge()) {
            dismiss();
            RechargeDialog2 rechargeDialog = new RechargeDialog2();
            rechargeDialog.show(getFragmentManager(), "recharge");
        }
    }

    /**
     * Switches the footer between the backpack line (useCoin null) and the balance line. Diamonds
     * are shown when useCoin is false and score when true. setOnClickListener replaces the
     * ButterKnife click on tv_recharge, so after the first refresh that view follows the branch
     * chosen here, e.g. opening the score center on the score tab.
     */
    private void refreshBalanceView() {
        if (useCoin == null) {
            giftLin.setVisibility(View.GONE);
            if (propGift != null) {
                propLin.setVisibility(View.VISIBLE);
                // Only a prop whose isExpire is "1" shows its expiry time, formatted from
                // expireTime.
                if (TextUtils.equals("1", propGift.isExpire)) {
                    expireTv.setVisibility(View.VISIBLE);
                    loseTv.setVisibility(View.VISIBLE);
                    expireTv.setText(TimeUtils.formatTime(propGift.expireTime, "yyyy-MM-dd HH:mm:ss"));
                } else {
                    expireTv.setVisibility(View.GONE);
                    loseTv.setVisibility(View.GONE);
                }
            } else {
                propLin.setVisibility(View.GONE);
            }
        } else if (!useCoin) {
            propLin.setVisibility(View.GONE);
            giftLin.setVisibility(View.VISIBLE);
            mTvCurrentBalance.setText("\u94bb\u77f3: " + ImageUrlUtils.formatCountW(UserSession.getInstance().getDiamond()));
            mTvRecharge.setText("\u5145\u503c");
            mTvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRechargeDialog();
                }
            });
        } else {
            propLin.setVisibility(View.GONE);
            giftLin.setVisibility(View.VISIBLE);
            mTvCurrentBalance.setText("\u91d1\u5e01: " + ImageUrlUtils.formatCountW(UserSession.getInstance().getScore()));
            mTvRecharge.setText("\u83b7\u53d6\u91d1\u5e01");
            mTvRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openScoreCenter(context, 1);
                }
            });
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_send_gift_action;
    }

    /**
     * Reads the room, target and role from the arguments and closes the dialog at once without
     * them. The theme is applied before EventBus registration, so themeColor is set for the views
     * built in onViewCreated.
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
        // Rooms default to type 3, which picks theme resources in applyChatRoomTheme and the popup
        // values in loadSendNumLimits.
        chatRoomType = arguments.getInt("CHAT_ROOM_TYPE", 3);
        targetUserId = arguments.getString("userId");
        userRole = arguments.getInt("chatroom_role_type", Integer.valueOf(RoomUser.RoleType.NORMAL.getValue()));
        chatRoomOnSeat = arguments.getInt("chatroom_on_seat", 0);
        roomId = arguments.getString("roomId");
        targetUserIds = new ArrayList<>();
        targetNickName = arguments.getString("userNickName");
        targetNicknames = new ArrayList<>();
        // Seeds the name list with the passed name; initTargetLists replaces it once the seat
        // snapshot is taken.
        targetNicknames.add(targetNickName);
        applyChatRoomTheme(chatRoomType);
        loadSendNumLimits(chatRoomType);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getContext();
        // A tap outside the panel leaves the custom-count input when it is open (state 2); in any
        // other state it closes the dialog.
        contentView.setOnClickListener(view -> {
            if (panelState == 2) {
                setGiftInputVisible(false);
            } else {
                dismiss();
            }
        });

        // Picking a recipient updates the admin actions first, then the recipient lists and
        // multiplier. Sending is allowed only when a non-empty user and a gift are both chosen.
        giftUserLayout.setOnSelectedChangedListener((userId, nickName) -> {
            targetUserId = userId;
            targetNickName = nickName;
            updateAdminActions();
            initTargetLists();
            if (!TextUtils.isEmpty(userId) && (storeGift != null || propGift != null)) {
                canSend = true;
                UserApi.saveBehaviorLocally("\u804a\u5929\u5ba4\u9875\u9762", "", "\u70b9\u51fb", "\u793c\u7269", userId, roomId, "" + chatRoomType);
            } else {
                canSend = false;
            }
            mTvSendImageInner.setEnabled(canSend);
            refreshBalanceView();
        });

        giftUserLayout.setOnAttention(new GiftUserLayout.OnGiftUserActionListener() {
            @Override
            public void onAttentionClicked(String userId, String nickName) {
                RoomDataCenter.getInstance().getRoomController().attention(userId, nickName);
            }

            @Override
            public void onProfileClicked(String userId, String nickName) {
                if (!TextUtils.isEmpty(userId)) {
                    RoomDataCenter.getInstance().getRoomController().showUserCard(userId, nickName, 0);
                    getDialog().dismiss();
                }
            }
        });

        // RoomGiftController returns the queued continuous taps as one list; the first item's
        // isStore picks the store or prop batch path, and the list size is the batch count. For
        // example, five quick taps on one store gift arrive as one list of 5.
        RoomGiftController.getInstance().setGiftListener(new RoomGiftController.RoomGiftListener() {
            @Override
            public void onGiftsUpdated(@NotNull List<? extends RespGiftList.GiftInfoEntity> giftInfos) {
                try {
                    if (!CollectionUtils.isNullOrEmpty(giftInfos)) {
                        RespGiftList.GiftInfoEntity giftInfo = giftInfos.get(0);
                        if (giftInfo.isStore) {
                            sendStoreGiftBatch(giftInfo, giftInfos.size());
                        } else {
                            sendGiftBatch(giftInfo, giftInfos.size());
                        }
                    }
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        });

        // Each tap in a continuous run adds one send's total to continueCount before the limit
        // check, so a refused tap never reaches the queue.
        continueView.setCallBack(new GiftContinueView.ContinueCallback() {
            @Override
            public void onClick2() {
                if (storeGift != null) {
                    continueCount += sendNum * sendMultiplier;
                    if (canContinueSend()) {
                        sendContinueGift(storeGift);
                    }
                } else if (propGift != null) {
                    continueCount += sendNum * sendMultiplier;
                    if (canContinueSend()) {
                        sendContinueGift(propGift);
                    }
                }
            }

            @Override
            public void onFinish() {
                showSendButton();
            }
        });
        showNobilityIcon();
        // The first-recharge entry shows only when app-init exists and its firstRecharge flag is
        // "1".
        mTvFirstRecharge.setVisibility(AppSettings.getAppInit() == null
                || !"1".equals(AppSettings.getAppInit().firstRecharge) ? View.GONE : View.VISIBLE);

        // Registers this dialog as the gift-send listener; onDestroyView removes it with the same
        // call and false.
        RoomGiftDialogObserver.getInstance().setGiftSendListener(this, true);
    }


    /**
     * Uses the cached list for this scene, room and user when it was stored under ten minutes ago
     * (600000 ms). For example, a list saved 9 minutes ago is reused and one saved 11 minutes ago
     * is not. A stale or missing entry emits an empty RespGiftList, which falls through to
     * loadGiftList.
     */
    public void loadCachedGifts() {
        // Cleared first so rebuilding the pages does not append to the pages of an earlier load.
        giftFragments.clear();
        // a cached list younger than ten minutes is used instead of a request
        Observable.<RespGiftList>create(emitter -> {
            GiftListEntity entity = DaoManager.getGiftListDao().queryGiftList(giftScene, roomId, UserSession.getInstance().getUserId());
            if (entity != null && !TextUtils.isEmpty(entity.getContent()) && entity.getInsertTime() > System.currentTimeMillis() - (1000 * 60 * 10)) {
                emitter.onNext(GsonUtil.fromJson(entity.getContent(), RespGiftList.class));
            } else {
                emitter.onNext(new RespGiftList());
            }
            emitter.onComplete();
        }).subscribeOn(RxSchedulers.ioScheduler())
                .observeOn(RxSchedulers.mainScheduler())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(bean -> {
                    if (!CollectionUtils.isNullOrEmpty(bean.giftList)) {
                        setupTabs(bean.giftList);
                    } else {
                        loadGiftList();
                    }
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

    /**
     * Releases everything tied to the view: view bindings, the gift-send listener, the shared
     * RoomGiftController and the EventBus registration. The adapters are dropped too, since the
     * view they served is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        RoomGiftDialogObserver.getInstance().setGiftSendListener(this, false);
        RoomGiftController.getInstance().release();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        giftPagerAdapter = null;
        tabAdapter = null;
    }


    @Subscribe
    public void onEventMainThread(EventNobilityStatus event) {
        showNobilityIcon();
    }

    /**
     * The nobility views open the nobility page, tv_recharge recharges, tv_send_image confirms a
     * custom count, and tv_send_image_inner sends the current selection.
     */
    @OnClick({R.id.nobilityIv, R.id.openNobilityIv, R.id.tv_recharge, R.id.tv_send_image, R.id.tv_send_image_inner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nobilityIv:
            case R.id.openNobilityIv:
                ActivityNavigator.openWebUrlWithType(context);
                UserApi.saveBehaviorLocally("\u804a\u5929\u5ba4\u9875\u9762", "", "\u70b9\u51fb", "\u793c\u7269", "\u5f00\u901a\u7235\u4f4d", roomId, "" + chatRoomType);
                break;
            case R.id.tv_recharge:
                showRechargeDialog();
                break;
            case R.id.tv_send_image:
                // The text watcher enables this button only for non-empty text that does not start
                // with 0, so the parsed value is at least 1 when it comes from digits.
                sendNum = Integer.parseInt(mTvCustomCount.getText().toString());
                sendNumTv.setText(String.valueOf(sendNum));
                if (sendNumPop != null) {
                    // Marks the popup's last entry, the custom count, as selected.
                    sendNumPop.adapter.selectPosition(sendNumItems.size() - 1);
                }
                // Returns from the input (state 2) to the gift list.
                setGiftInputVisible(false);
                break;
            case R.id.tv_send_image_inner:
                boolean sendContinue = false;
                if (storeGift != null) {
                    sendContinue = TextUtils.equals("1", storeGift.isContinue);
                } else if (propGift != null) {
                    sendContinue = TextUtils.equals("1", propGift.isContinue);
                }
                // The continuous path needs the gift's isContinue set to "1", plus either a store
                // gift or a prop with more than one in the backpack. A prop with propNum 1 is sent
                // once through sendPropGift. propGift is non-null here because sendContinue can
                // only be true when one of the two was set.
                if (sendContinue && (storeGift != null || propGift.propNum > 1)) {
                    if (storeGift != null && checkBalanceEnough(storeGift)) {
                        updateMaxCount(storeGift);
                        // Starts the run at the first send's total, e.g. sendNum 10 to 2 users
                        // makes continueCount 20.
                        continueCount = sendNum * sendMultiplier;
                        sendContinueGift(storeGift);
                        showContinueView();
                    } else if (propGift != null && checkPropEnough(propGift)) {
                        updateMaxCount(propGift);
                        continueCount = sendNum * sendMultiplier;
                        sendContinueGift(propGift);
                        showContinueView();
                    }
                } else {
                    if (storeGift != null) {
                        sendStoreGift(storeGift);
                    } else if (propGift != null) {
                        sendPropGift(propGift);
                    }
                }
                break;
            default:
                break;
        }
    }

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

            // A leading 0 clears the field. setText re-enters this watcher with empty text, which
            // then disables the confirm button, so typing 0 first leaves an empty box.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().indexOf("0") == 0) {
                    mTvCustomCount.setText("");
                }
                mTvSendImage.setEnabled(!TextUtils.isEmpty(editable) && editable.toString().indexOf("0") != 0);
            }
        });
        // The gift list load starts first; the seat snapshot must exist before addAdminActionView,
        // whose updateAdminActions reads the target; themeColor was set in initViews.
        loadCachedGifts();
        setupGiftUsers();
        // Lets the custom-count box move above the soft keyboard.
        keepInputVisible(main, mLayoutGiftInputInner);
        Drawable bodyBg = createBodyBackground(themeColor);
        mLayoutBody.setBackground(bodyBg);
        addAdminActionView();
    }

    /**
     * A prop send goes through the room controller only when the backpack holds at least sendNum ×
     * sendMultiplier.
     */
    private void sendPropGift(RespGiftList.GiftInfoEntity giftInfo) {
        if (checkPropEnough(giftInfo)) {
            RoomDataCenter.getInstance().getRoomController().sendGift(targetUserIds, sendNum,
                    giftInfo, getTargetSeatNums());
            UserApi.saveBehaviorLocally("\u804a\u5929\u5ba4\u9875\u9762", "", "\u70b9\u51fb", "\u793c\u7269", "\u53d1\u9001", giftInfo.id, "" + sendNum,
                    roomId, "" + chatRoomType);
        }
    }

    /**
     * Queues one tap; RoomGiftController hands collected taps back through onGiftsUpdated, which
     * sends them as a batch.
     */
    private void sendContinueGift(RespGiftList.GiftInfoEntity giftInfo) {
        RoomGiftController.getInstance().addGift(giftInfo);
    }

    /**
     * Selecting the tab that is already selected does nothing, which stops the loop between tab
     * clicks and page changes. selectedTab is set before setCurrentItem, so the onPageSelected it
     * fires returns at the top. Any real change clears the chosen gift and disables sending.
     */
    private void selectTab(int position) {
        HTabEntity tabEntity = tabs.get(position);
        if (selectedTab == tabEntity) {
            return;
        }
        showSendButton();
        storeGift = null;
        propGift = null;
        canSend = false;
        mTvSendImageInner.setEnabled(canSend);
        for (HTabEntity tab : tabs) {
            tab.select = false;
        }
        tabEntity.select = true;
        selectedTab = tabEntity;
        tabAdapter.notifyDataSetChanged();
        if (mVpGift.getCurrentItem() != position) {
            mVpGift.setCurrentItem(position);
        }

        // The page refreshes its own selection display so it matches the cleared storeGift and
        // propGift.
        ChatRoomSendGiftFragment fragment = giftPagerAdapter.getPage(position);
        fragment.refreshSelection();

        // Tab "10" is the backpack (useCoin null) and tab "2" is paid in score; every other tab is
        // paid in diamonds.
        if (TextUtils.equals(tabEntity.tabId, "10")) {
            useCoin = null;
        } else {
            useCoin = TextUtils.equals(tabEntity.tabId, "2");
        }
        refreshBalanceView();
    }

    /**
     * A rectangle with all eight corner radii at 3 dp, filled with the theme colour at alpha 229
     * of 255, about 90% opaque. The empty state set in the StateListDrawable matches every state.
     */
    private Drawable createTabBackground(int color) {
        int radius = DensityUtils.dpToPx(getContext(), 3);
        float[] radiusArray = {radius, radius, radius, radius, radius, radius, radius, radius};
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setAlpha(229);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadii(radiusArray);
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{}, gd);
        return sld;
    }

    private Drawable createBodyBackground(int color) {
        int radius = DensityUtils.dpToPx(getContext(), 6);
        // GradientDrawable takes radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top two corners are rounded by 6 dp.
        float[] radiusArray = {radius, radius, radius, radius, 0, 0, 0, 0};
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadii(radiusArray);
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{}, gd);
        return sld;
    }

    /**
     * Copies the first three values returned for this room type into the fields later passed to
     * sendNumPop.applyStyle.
     */
    private void loadSendNumLimits(int chatRoomType) {
        // The count popup's theme (ChatRoomSendNumPop.applyStyle): background colour, chosen row
        // colour and footer image.
        int[] limits = AppUtils2.getFilterTheme(chatRoomType);
        sendNumDefault = limits[0];
        sendNumMin = limits[1];
        sendNumMax = limits[2];
    }

    /**
     * Listed room types use resources named with their own number, e.g. type 5 reads
     * cr_gift_bg_5_title. Any other type, e.g. 9, falls back to the number 1 resources.
     */
    private void applyChatRoomTheme(int chatRoomTheme) {
        switch (chatRoomTheme) {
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
                applyColors(DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_title", chatRoomTheme),
                        DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_content", chatRoomTheme),
                        DensityUtils.getDrawableByName(getActivity(), "shape_send_gift_input_%d_custom", chatRoomTheme));
                break;
            default:
                applyColors(DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_title", 1),
                        DensityUtils.getColorByName(getActivity(), "cr_gift_bg_%d_content", 1),
                        DensityUtils.getDrawableByName(getActivity(), "shape_send_gift_input_%d_custom", 1));
        }
    }

    /**
     * A voucher event re-reads the balance line and the VIP progress.
     */
    @Subscribe
    public void onEventMainThread(EventVoucher event) {
        refreshBalanceView();
        loadCostLevel();
    }

    /**
     * Batch path for non-store items queued by continuous sends; size is how many taps were
     * collected.
     */
    private void sendGiftBatch(RespGiftList.GiftInfoEntity giftInfo, int size) {
        RoomDataCenter.getInstance().getRoomController().sendPropGift(targetUserIds, sendNum, giftInfo, getTargetSeatNums(), size);
    }


    /**
     * Gifts with isMoney "1" are paid from diamonds, others from score. For example, price 100 ×
     * 10 × 3 users = 3000 against 2500 diamonds fails and shows the diamond dialog. A negative
     * product, as int overflow of the count gives, is treated as not enough.
     */
    private boolean checkBalanceEnough(RespGiftList.GiftInfoEntity giftInfo) {
        if (TextUtils.equals(giftInfo.isMoney, "1")) {
            if (giftInfo.price * sendNum * sendMultiplier < 0 || giftInfo.price * sendNum * sendMultiplier > UserSession.getInstance().getDiamond()) {
                showBalanceInsufficient(true);
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);
                showSendButton();
                return false;
            }
        } else {
            if (giftInfo.price * sendNum * sendMultiplier < 0 || giftInfo.price * sendNum * sendMultiplier > UserSession.getInstance().getScore()) {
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
     * sendNum × sendMultiplier is int arithmetic, so a typed count of 2147483647 to 2 users wraps
     * to -2. The < 0 test treats that as not enough instead of letting it pass the backpack
     * comparison. Unlike the balance check, this one leaves canSend unchanged.
     */
    private boolean checkPropEnough(RespGiftList.GiftInfoEntity giftInfo) {
        if (sendNum * sendMultiplier < 0 || giftInfo.propNum < sendNum * sendMultiplier) {
            ToastUtils.showToast("\u80cc\u5305\u9053\u5177\u6570\u91cf\u4e0d\u8db3");
            showSendButton();
            return false;
        }
        return true;
    }

    /**
     * Store gifts allow balance / price units, rounded down by integer division, e.g. 950 diamonds
     * at price 100 gives 9. Props allow their backpack count.
     */
    private void updateMaxCount(RespGiftList.GiftInfoEntity giftInfo) {
        if (giftInfo.isStore) {
            if (TextUtils.equals(giftInfo.isMoney, "1")) {
                maxCount = UserSession.getInstance().getDiamond() / giftInfo.price;
            } else {
                maxCount = UserSession.getInstance().getScore() / giftInfo.price;
            }
        } else {
            maxCount = giftInfo.propNum;
        }
    }

    /**
     * Builds seat entries for every user in the live on-seat map except the current user and empty
     * ids. The entry whose id equals checkId is marked for preselection. Entries are sorted by
     * ascending seat number, and an empty map gives an empty list.
     */
    public List<ChatRoomSeatUser> getSeatUsers(String checkId) {
        List<ChatRoomSeatUser> seatUsers = new ArrayList<>();
        ConcurrentHashMap<String, RoomUser> onSeatUsers = RoomDataCenter.getInstance().getOnSeatUsers();
        if (!onSeatUsers.isEmpty()) {
            for (String userId : onSeatUsers.keySet()) {
                if (!TextUtils.isEmpty(userId) && !userId.equals(UserSession.getInstance().getUserId())) {
                    RoomUser user = onSeatUsers.get(userId);
                    ChatRoomSeatUser seatUser = new ChatRoomSeatUser(user.getUserId(),
                            user.getNickName(), user.getSeatNum(), user.getHeadImg(), user.getUserId().equals(checkId));
                    seatUsers.add(seatUser);
                }
            }

            Collections.sort(seatUsers, new Comparator<ChatRoomSeatUser>() {

                @Override
                public int compare(ChatRoomSeatUser lhs, ChatRoomSeatUser rhs) {
                    // Subtraction is enough for a comparator here, since seat numbers are small
                    // and cannot overflow it.
                    return lhs.seatNum - rhs.seatNum;
                }

            });
        }
        return seatUsers;
    }


    /**
     * A prop of type "401" closes the dialog and, 500 ms later on the main handler, posts
     * EventShowSendDamaku with its price instead of selecting it. Any other prop becomes propGift
     * with isStore false, so a continuous batch of it takes the sendGiftBatch path.
     */
    @Override
    public void onPropSelected(RespGiftList.GiftInfoEntity entity) {
        if (entity != null) {
            if (TextUtils.equals(entity.propType, "401")) {
                dismiss();
                DensityUtils.getMainHandler().postDelayed(() -> {
                    EventShowSendDamaku event = new EventShowSendDamaku();
                    event.price = entity.price;
                    EventBus.getDefault().post(event);
                }, 500);
            } else {
                showSendButton();
                storeGift = null;
                propGift = entity;
                propGift.isStore = false;
                canSend = !TextUtils.isEmpty(targetUserId);
                mTvSendImageInner.setEnabled(canSend);
                refreshBalanceView();
                UserApi.saveBehaviorLocally("\u804a\u5929\u5ba4\u9875\u9762", "", "\u70b9\u51fb", "\u793c\u7269", "\u793c\u7269", propGift.id, roomId, "" + chatRoomType);
            }
        }
    }

    /**
     * A page change inside a gift page drops the current choice and returns to the plain send
     * button with sending disabled.
     */
    @Subscribe
    public void onEventMainThread(EventGiftInnerViewPagerChanged event) {
        showSendButton();
        storeGift = null;
        propGift = null;
        canSend = false;
        mTvSendImageInner.setEnabled(canSend);
    }

    /**
     * Batch path for store gifts; like the single store send, it passes chatRoomType.
     */
    private void sendStoreGiftBatch(RespGiftList.GiftInfoEntity giftInfo, int size) {
        RoomDataCenter.getInstance().getRoomController().sendGift(targetUserIds, sendNum, chatRoomType, giftInfo, getTargetSeatNums(), size);
    }

    /**
     * The diamond variant's confirm button opens recharge. The score variant's confirm button
     * switches to the first tab through selectTab(0). Both cancel buttons take no action of their
     * own.
     */
    private void showBalanceInsufficient(boolean isDiamond) {
        if (isDiamond) {
            alertDialog = DialogFactory.createTitledTwoButtonDialog(context, "\u94bb\u77f3\u4e0d\u8db3",
                    "\u5f53\u524d\u94bb\u77f3\u4e0d\u591f\u6253\u8d4f\u5566\uff0c\u5145\u503c\u540e\u518d\u7ee7\u7eed\u8d4fTa\u5427\uff5e",
                    "\u5145\u503c", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showRechargeDialog();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.show();
        } else {
            alertDialog = DialogFactory.createTitledTwoButtonDialog(context, "\u91d1\u5e01\u4e0d\u8db3",
                    "\u5f53\u524d\u91d1\u5e01\u4e0d\u8db3\uff0c\u8d5a\u53d6\u91d1\u5e01\u540e\u53ef\u4ee5\u7ee7\u7eed\u9001\u793c\u7269",
                    "\u8d60\u9001\u5176\u4ed6\u793c\u7269", "\u53d6\u6d88", new DialogInterface.OnClickListener() {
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
     * Sends the current selection as if the user had tapped the inner send button.
     */
    @Subscribe
    public void onEventMainThread(EvemtGuideSendProp event) {
        mTvSendImageInner.performClick();
    }

    /**
     * Creates one tab per gift group, sorts by sortNum, creates the matching pages and wires the
     * pager and the tab strip to each other. It ends by selecting the tab at index 1 in sorted
     * order, which clears the select flag set on tabId "1".
     */
    private void setupTabs(List<RespGiftList.GiftListEntity> giftList) {
        for (RespGiftList.GiftListEntity giftListEntity : giftList) {
            HTabEntity tab = new HTabEntity();
            tab.tabId = giftListEntity.typeId;
            tab.tabName = giftListEntity.typeName;
            tab.tabIcon = giftListEntity.typeIcon;
            tab.position = giftListEntity.sortNum;
            if (TextUtils.equals(tab.tabId, "1")) {
                tab.select = true;
            }
            tabs.add(tab);
            giftsByTab.put(giftListEntity.typeId, giftListEntity.giftInfo);
        }
        Collections.sort(tabs, new Comparator<HTabEntity>() {
            @Override
            public int compare(HTabEntity o1, HTabEntity o2) {
                // Explicit comparisons; Collections.sort is stable, so groups with equal sortNum
                // keep their server order.
                return o1.position < o2.position ? -1 : ((o1.position > o2.position) ? 1 : 0);
            }
        });
        // The backpack tab gets a ChatRoomSendPropFragment with no gift list; it loads its items
        // through requestProps when its page is selected. Because it is stored in a
        // List<ChatRoomSendGiftFragment>, it must extend that class.
        for (HTabEntity tab : tabs) {
            if (TextUtils.equals(tab.tabId, "10")) {
                ChatRoomSendPropFragment fragment = new ChatRoomSendPropFragment();
                Bundle fragmentArgs = new Bundle();
                fragmentArgs.putString("tabId", tab.tabId);
                fragmentArgs.putString("giftScene", giftScene);
                fragmentArgs.putString("CHAT_ROOM_TYPE", "" + chatRoomType);
                fragment.setArguments(fragmentArgs);
                giftFragments.add(fragment);
            } else {
                ChatRoomSendGiftFragment fragment = new ChatRoomSendGiftFragment();
                Bundle fragmentArgs = new Bundle();
                fragmentArgs.putString("tabId", tab.tabId);
                fragmentArgs.putBoolean("showRandom", true);
                for (RespGiftList.GiftListEntity giftListEntity : giftList) {
                    if (TextUtils.equals(giftListEntity.typeId, tab.tabId)) {
                        // The group's gift list is passed as the page's "gifts" argument, so the
                        // list object must be Serializable.
                        fragmentArgs.putSerializable("gifts", (Serializable) giftListEntity.giftInfo);
                        break;
                    }
                }
                fragment.setArguments(fragmentArgs);
                giftFragments.add(fragment);
            }
        }
        giftPagerAdapter = new SendGiftFragmentAdapter(getChildFragmentManager(), giftFragments);
        mVpGift.setAdapter(giftPagerAdapter);
        mVpGift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A page change loads props for the backpack page, resets the page, syncs the tab
                // strip and scrolls it to the tab.
                if (giftFragments.get(i) == null) return;

                if (giftFragments.get(i) instanceof ChatRoomSendPropFragment) {
                    ((ChatRoomSendPropFragment) giftFragments.get(i)).requestProps();
                }
                giftFragments.get(i).resetPage();
                selectTab(i);
                mRvTab.smoothScrollToPosition(i);
                UserApi.saveBehaviorLocally("\u804a\u5929\u5ba4\u9875\u9762", "", "\u70b9\u51fb", "\u793c\u7269", giftFragments.get(i).getArguments().getString("tabId"), roomId, "" + chatRoomType);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvTab.setLayoutManager(layoutManager);
        tabAdapter = new GiftTabAdapter(getContext(), tabs);
        mRvTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                selectTab(position);
            }
        });
        // Leaves the first sorted tab unselected on open and shows the second one.
        selectTab(1);
        refreshBalanceView();
    }

    /**
     * Maps views to actions: mic toggles mute, tick kicks, the leave-mic view runs closeSeat, the
     * exit view (closeSeatLayout) runs leaveSeat, and the BGM view toggles the music permission.
     */
    private void bindActions(ImageTextView micView, ImageTextView tickView,
                             ImageTextView leaveMicView, View exitView,
                             ImageTextView gameView, ImageTextView playBgmView) {
        micView.setOnClickListener(v -> toggleMic(micView));
        tickView.setOnClickListener(v -> kickSeatUser());
        leaveMicView.setOnClickListener(v -> closeSeat());
        exitView.setOnClickListener(v -> leaveSeat());
        gameView.setOnClickListener(v -> showFoolPop());
        mTvFirstRecharge.setOnClickListener(v -> FirstRechargeManager.Companion.getInstance()
                .withContext(context, "\u70b9\u51fb\u793c\u7269\u5185\u9996\u5145\u7279\u60e0\u6309\u94ae").loadFirstRecharge());
        playBgmView.setOnClickListener(v -> toggleMusicPermission());
    }

    /**
     * Flips the target's mute state locally, updates the label, icon and tag, and stores the user
     * in RoomManager. It then broadcasts a mic status message whose open flag is the new !isMuted.
     * No server request is made here.
     */
    private void toggleMic(ImageTextView iv) {
        RoomUser targetRoomUser = getTargetRoomUser();
        if (targetRoomUser == null) {
            return;
        }
        if (!targetRoomUser.isMuted()) {
            ToastUtils.showToast("\u5173\u95ed\u6210\u529f");
            iv.setText("\u5f00\u9ea6");
            iv.setImage(R.mipmap.ic_chatroom_action_mic_open);
            targetRoomUser.setMuted(true);
            iv.setTag("MENU_CLOSE_MIC");
        } else {
            ToastUtils.showToast("\u5f00\u542f\u6210\u529f");
            iv.setImage(R.mipmap.ic_chatroom_action_mic_no);
            targetRoomUser.setMuted(false);
            iv.setText("\u7981\u9ea6");
            iv.setTag("MENU_OPEN_MIC");

        }
        RoomManager.getInstance().updateUser(roomId, targetRoomUser);
        ChatRoomMessage mic = ChatRoomMessageSender.getInstance().buildMicStatusMessage(
                roomId, targetUserId, !targetRoomUser.isMuted(), targetRoomUser.getNickName(),
                UserSession.getInstance().getRegion(), null, null, null, null);

        RoomDataCenter.getInstance().getRoomController().sendMessage(mic);
    }

    /**
     * Checks the balance for the full total, then sends through sendGiftWithType with the room
     * type and live seat numbers.
     */
    private void sendStoreGift(RespGiftList.GiftInfoEntity giftInfo) {
        if (checkBalanceEnough(giftInfo)) {
            RoomDataCenter.getInstance().getRoomController().sendGiftWithType(targetUserIds, sendNum, chatRoomType, giftInfo, getTargetSeatNums());
            UserApi.saveBehaviorLocally("\u804a\u5929\u5ba4\u9875\u9762", "", "\u70b9\u51fb", "\u793c\u7269", "\u53d1\u9001", giftInfo.id, "" + sendNum,
                    roomId, "" + chatRoomType);
        }
    }

    @Override
    public void onGiftSelected(RespGiftList.GiftInfoEntity entity) {
        if (entity != null) {
            // A gift above the user's VIP level is refused with a toast, and any earlier pick is
            // cleared so nothing stale can be sent.
            if (Integer.valueOf(UserSession.getInstance().getVipLevel()).intValue() < entity.sendLevel) {
                ToastUtils.showToast("VIP\u7b49\u7ea7\u4e0d\u8db3\u4e0d\u80fd\u53d1\u9001\u6b64\u793c\u7269");
                storeGift = null;
                propGift = null;
                canSend = false;
                mTvSendImageInner.setEnabled(canSend);
                return;
            }
            showSendButton();
            storeGift = entity;
            propGift = null;
            storeGift.isStore = true;
            // Sending is enabled as soon as a target id exists; the balance is checked only when
            // the send button is pressed.
            canSend = !TextUtils.isEmpty(targetUserId);
            mTvSendImageInner.setEnabled(canSend);
            UserApi.saveBehaviorLocally("\u804a\u5929\u5ba4\u9875\u9762", "", "\u70b9\u51fb", "\u793c\u7269", "\u793c\u7269", storeGift.id, roomId, "" + chatRoomType);
        }
    }

    /**
     * Stores the body colour for later backgrounds and paints the title strip, body, input area
     * and input box at once. The bound views must already exist.
     */
    private void applyColors(int tabColor, int bodyColor, Drawable drawable) {
        this.themeColor = bodyColor;
        tabBg.setBackgroundColor(tabColor);
        mLayoutBody.setBackgroundColor(bodyColor);
        mLayoutGiftInput.setBackgroundColor(bodyColor);
        mTvCustomCount.setBackground(drawable);
    }

    /**
     * Passing true opens the custom-count input (state 2) and shows the keyboard after 400 ms.
     * Passing false from state 2 returns to the gift list (state 1). Passing false in state 1
     * hides the list and returns true. In the initial state 3 nothing changes and it returns
     * false.
     */
    public boolean setGiftInputVisible(boolean isEditState) {
        if (isEditState) {
            mLayoutGiftList.setVisibility(View.GONE);
            mLayoutGiftInput.setVisibility(View.VISIBLE);
            mTvCustomCount.requestFocus();
            panelState = 2;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    DensityUtils.focusAndShowSoftInput(getContext(), mTvCustomCount);
                }
            }, 400);
        } else {
            if (panelState == 1) {
                hideGiftList();
                return true;
            } else if (panelState == 2) {
                mLayoutGiftList.setVisibility(View.VISIBLE);
                mLayoutGiftInput.setVisibility(View.GONE);
                DensityUtils.hideSoftInput(getContext(), mTvCustomCount);
                panelState = 1;
            }
        }
        return false;
    }

    /**
     * Runs once on the next layout and removes its listener first. When the hidden part of the
     * screen is over a quarter of its height, the root scrolls so the target's bottom meets the
     * visible bottom. For example, screen 2000 and visible bottom 1200 gives 800 > 500; a target
     * at y 1500 with height 100 scrolls by 400. Otherwise the scroll is reset.
     */
    public void keepInputVisible(final View rootView, final View targetView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = rootView.getRootView().getHeight();
                        int heightDifference = screenHeight - r.bottom;
                        if (heightDifference > screenHeight / 4) {
                            int[] location = new int[2];
                            targetView.getLocationInWindow(location);
                            int x = 0;
                            int y = location[1] + targetView.getHeight() - r.bottom;
                            rootView.scrollTo(x, y);
                        } else {
                            rootView.scrollTo(0, 0);
                        }
                    }
                });
    }

    private void updateVipProgress(RespGetCostLevel entity) {
        // A costLevel above 1000 marks an expired VIP and carries the level plus 1000. For
        // example, 1005 shows VIP 5 and VIP 6 and uses the expired bar style.
        boolean vipExpire = entity.costLevel > 1000;
        int vipNum = entity.costLevel;
        if (entity.costLevel > 1000) {
            vipNum -= 1000;
        }
        vipLeftTv.setText("VIP " + vipNum);
        vipRightTv.setText("VIP " + (vipNum + 1));
        int costProgress = entity.totalCost - entity.costMin;
        int costDifference = entity.costMax - entity.costMin;
        // Progress is the share of the current level's range already spent. For example, total
        // 1500 with min 1000 and max 3000 gives 500 / 2000 = 0.25.
        float progressRatio = ((float) costProgress) / ((float) costDifference);
        // Waits for a layout pass so the bar's width is known, sets the fill to ratio × width,
        // e.g. 25% of the bar, then removes itself.
        vipBgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int progressWidth = (int) (vipBgView.getWidth() * progressRatio);
                ViewGroup.LayoutParams lp = vipProgressView.getLayoutParams();
                lp.width = progressWidth;
                vipProgressView.setLayoutParams(lp);
                vipBgView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        if (vipExpire) {
            vipProgressView.setBackgroundResource(R.drawable.shape_chat_room_vip_progress_expire);
        }
        vipLay.setVisibility(View.VISIBLE);
    }
}
