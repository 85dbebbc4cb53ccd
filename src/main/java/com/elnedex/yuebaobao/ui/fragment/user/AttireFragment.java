/*
 * Shows one category of attire items in a three-column grid, with a footer panel under it that
 * offers buy, use, cancel, send or unlock actions for the tapped item. Tapping a tile in the inner
 * adapter sets currentAttire and currentPrice and then calls showAttireDetail. That method picks
 * which footer section to show from the item's dressType and dressStatus and from the membership
 * flags in AppSettings.getAppInit(). Every action is handed to the host, which must be an
 * AttireActivity because getContext() is cast to it. The host reports results back through
 * onAttireSelected, onHomeToggled, onAttireSent and onUserInfoReceived, and each of these updates
 * the shared list and redraws the footer. A successful gift also sends a custom peer-to-peer IM
 * message to the recipient.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventSystemNoticeMsg;
import com.elnedex.yuebaobao.model.AttireEntity;
import com.elnedex.yuebaobao.model.AttirePrice;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.socket.message2.DressMsg;
import com.elnedex.yuebaobao.ui.activity.member.AttireActivity;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.BaseRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ItemTypeProvider;
import com.elnedex.yuebaobao.ui.adapter.ViewHolder;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.dialog.SendMemberAttireDialog;
import com.elnedex.yuebaobao.ui.widget.pop.AttireBuyDayPop;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the three AttireActivity callback interfaces so the activity can report the outcome
 * of buy, use, cancel, home-toggle and send requests. Each request passes this fragment as its
 * target.
 */
public class AttireFragment extends BaseFragment implements AttireActivity.AttireSelectCallback, AttireActivity.HomeToggleCallback, AttireActivity.AttireSendCallback {


    @Bind(R.id.recyclerView)
    RecyclerView mRv;

    @Bind(R.id.footerLay)
    LinearLayout footerLay;
    @Bind(R.id.footerUnlockLay)
    LinearLayout footerUnlockLay;
    @Bind(R.id.footerUnLockDescTv)
    TextView footerUnLockDescTv;
    @Bind(R.id.footerUnlockBtnTv)
    TextView footerUnlockBtnTv;
    @Bind(R.id.footerUseTv)
    TextView footerUseTv;

    @Bind(R.id.footerBuyLay)
    LinearLayout footerBuyLay;
    @Bind(R.id.footerBuyPrice)
    TextView footerBuyPrice;
    @Bind(R.id.footerBuyDayTv)
    TextView footerBuyDayTv;
    @Bind(R.id.footerBuyDayLay)
    LinearLayout footerBuyDayLay;
    @Bind(R.id.footerBuyDayIv)
    ImageView footerBuyDayIv;
    @Bind(R.id.footerBuyBtnTv)
    TextView footerBuyBtnTv;
    @Bind(R.id.footerSendTv)
    TextView footerSendTv;


    private AttireAdapter adapter;
    /**
     * Handed to the adapter only if setListener runs before initData. onAttireSelected and
     * onHomeToggled call it without a null check, so a listener must be set before either callback
     * can arrive.
     */
    private AttireListener listener;
    private String typeName;
    /**
     * The same list object is given to the adapter, so the callbacks that change isUsed and
     * dressStatus in place are seen by the grid. refreshAttireList replaces it.
     */
    private List<AttireEntity> attireList;
    private SendMemberAttireDialog sendDialog;
    /**
     * Source of every unlock-panel text and button label, and of the lottery URL. initData
     * dereferences it directly, so the arguments must carry it.
     */
    private RespAttire.MemberDressUpConfigBean memberDressUpConfig;
    /**
     * The item that showAttireDetail last rendered. The notice event handler redraws it, and the
     * unlock button reads its otherType and dressType.
     */
    private AttireEntity selectedAttire;
    private String lotteryUrl;
    /**
     * The tile currently picked in the grid. It is set on selection and set back to null when the
     * same tile is tapped again; the buy, use, send and home-toggle paths dereference it.
     */
    private AttireEntity currentAttire;
    /**
     * The price option used for buying and gifting. Selection defaults it to the first
     * dressPriceList entry; the day picker or a price flagged isSelected in showBuyOptions
     * replaces it.
     */
    private AttirePrice currentPrice;
    /**
     * Gift recipient built in onUserInfoReceived. It is reset whenever the send dialog opens or
     * the grid selection changes, so an earlier recipient is not reused.
     */
    private RespMyContactList.FriendEntity friend = null;

    /**
     * Hides only the outer container. The inner sections keep their visibility until the next
     * showAttireDetail resets them.
     */
    private void hideFooter() {
        footerLay.setVisibility(View.GONE);
    }

    /**
     * Called at the start of every showAttireDetail so that only the sections chosen for the
     * current item end up visible. Texts already set on the unlock views are left in place.
     */
    private void hideAllFooterViews() {
        footerLay.setVisibility(View.GONE);
        footerUnlockLay.setVisibility(View.GONE);
        footerBuyLay.setVisibility(View.GONE);
        footerUseTv.setVisibility(View.GONE);
    }

    /**
     * The confirm button opens diamond recharge with fixed tracking labels. The cancel listener
     * does nothing, so closing is left to the dialog itself.
     */
    private void showDiamondInsufficientDialog() {
        DialogFactory.createTitledTwoButtonDialog(getContext(),
                "钻石不足",
                "钻石余额不足～",
                "充值",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.openDiamondRecharge(getContext(), "个性装扮", "浏览", "钻石礼物");
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * friend is cleared first so a recipient from an earlier gift cannot carry over. On confirm,
     * the entered user id goes to the activity's dressUpAttire; the gift result later comes back
     * through onUserInfoReceived and onAttireSent.
     */
    private void showSendDialog() {
        friend = null;
        sendDialog = new SendMemberAttireDialog();
        sendDialog.setListener(new SendMemberAttireDialog.OnSendListener() {
            @Override
            public void onConfirm(String toUserId) {
                ((AttireActivity) getContext()).dressUpAttire(toUserId);
            }
        });
        // The dialog reads its title from the "title" argument.
        Bundle args = new Bundle();
        args.putString("title", "赠送装扮");
        sendDialog.setArguments(args);
        sendDialog.show(getFragmentManager(), "send");
    }


    @Override
    protected void initData() {
        // Registers before the early returns so that the unconditional unregister in onDestroyView
        // always has a matching registration, even when the arguments are missing.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        typeName = args.getString("typeName");
        // Unchecked cast. The caller must put a serializable List of AttireEntity under
        // "attireList".
        attireList = (List<AttireEntity>) args.getSerializable("attireList");

        memberDressUpConfig = (RespAttire.MemberDressUpConfigBean) args.getSerializable("memberDressUpConfig");
        lotteryUrl = memberDressUpConfig.lotteryUrl;

        // With no list, neither a layout manager nor an adapter is installed, and adapter stays
        // null.
        if (attireList == null) {
            return;
        }

        mRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);

        // Only the last item uses a footer layout. It uses the small footer when its position is a
        // multiple of 3, that is when it starts a new row. For example, 7 items give last position
        // 6, 6 % 3 == 0, so type 2; 8 items give last position 7, so type 1. convert binds only
        // type 0, so the last entry gets no image or click handling.
        adapter = new AttireAdapter(getContext(), attireList, new ItemTypeProvider<AttireEntity>() {
            @Override
            public int getItemType(int position, AttireEntity item) {
                if (position == attireList.size() - 1) {
                    return (position % 3 == 0) ? 2 : 1;
                } else {
                    return 0;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 0) {
                    return R.layout.item_attire;
                } else if (itemType == 1) {
                    return R.layout.item_attire_footer;
                } else {
                    return R.layout.item_attire_footer_small;
                }
            }

            @Override
            public int getViewTypeCount() {
                return 3;
            }
        });
        // The adapter keeps its own copy of the listener; a listener set after this point reaches
        // only the fragment's field.
        if (listener != null) {
            adapter.setListener(listener);
        }
        mRv.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results, such as a contact picked from inside the send dialog, on to the
        // dialog while it is showing. Results that arrive while it is hidden are dropped.
        if (sendDialog != null && sendDialog.isVisible()) {
            sendDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after unregistering so no event can reach the unbound views.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * On a system notice of type "47", redraws the footer for the selected item. This re-reads the
     * membership flags from AppSettings, so a membership change is reflected without a new tap.
     */
    @Subscribe
    public void onEventMainThread(EventSystemNoticeMsg msg) {
        if (TextUtils.equals(msg.msgType, "47")) {
            if (selectedAttire != null) {
                showAttireDetail(selectedAttire);
            }
        }
    }

    /**
     * Views are bound by ButterKnife in createView, so nothing is needed here.
     */
    @Override
    protected void bindViews(View parent) {
    }


    @OnClick({R.id.footerBuyBtnTv, R.id.footerUseTv, R.id.footerBuyDayLay, R.id.footerSendTv, R.id.footerUnlockBtnTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.footerBuyBtnTv:
                // When recharging is not allowed, the click is ignored before anything is logged.
                if (!AppUtils2.canRecharge()) {
                    return;
                }

                UserApi.saveBehaviorLocally("个性装扮页面", "", "点击", typeName, currentPrice + "", "购买");
                // The button text doubles as its state: showBuyOptions sets it to "购买" (buy), "使用"
                // (use) or "取消" (cancel), and this branch dispatches on it. Changing those labels
                // means changing both places.
                String btnTxt = footerBuyBtnTv.getText().toString();
                if (TextUtils.equals(btnTxt, "购买")) {
                    DialogFactory.createTwoButtonTextDialog(getContext(),
                            "确认花费" + currentPrice.price + "钻石购买此装扮吗？",
                            "确认",
                            "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The diamond balance is checked locally before the purchase
                                    // request. The activity reports success through
                                    // onAttireSelected with the bought number of days.
                                    if (UserSession.getInstance().getDiamond() >= currentPrice.price) {
                                        ((AttireActivity) getContext()).applyAttireIndex(currentAttire.id, currentPrice.day, AttireFragment.this);
                                    } else {
                                        showDiamondInsufficientDialog();
                                    }
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                } else if (TextUtils.equals(btnTxt, "使用")) {
                    ((AttireActivity) getContext()).applyAttireFlag(currentAttire.id, true, AttireFragment.this);
                } else if (TextUtils.equals(btnTxt, "取消")) {
                    ((AttireActivity) getContext()).applyAttireFlag(currentAttire.id, false, AttireFragment.this);
                }
                break;
            // Shown by showUseButton for items that are already owned; it turns the usage flag on.
            // The activity answers through the callbacks.
            case R.id.footerUseTv:
                ((AttireActivity) getContext()).applyAttireFlag(currentAttire.id, true, this);
                break;
            case R.id.footerSendTv:
                if (!AppUtils2.canRecharge()) {
                    return;
                }

                // Logs the click, then opens the send dialog. The gift uses currentPrice, which
                // must already be set by a selection.
                UserApi.saveBehaviorLocally("个性装扮页面", "", "点击", typeName, currentPrice + "", "赠送");
                showSendDialog();
                break;
            case R.id.footerBuyDayLay:
                // Lists the current item's price options. Picking one updates the footer text and
                // currentPrice together, so a later buy or send charges the chosen day count.
                AttireBuyDayPop pop = new AttireBuyDayPop(getContext(), currentAttire.dressPriceList, new AttireBuyDayPop.OnPriceSelectListener() {
                    @Override
                    public void onPriceSelected(AttirePrice price) {
                        showPrice(price.price + "", price.day + "");
                        currentPrice = price;
                    }
                });
                // The arrow points down while the popup is open and goes back up when it is
                // dismissed.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        footerBuyDayIv.setImageResource(R.mipmap.ic_arrows_up_yellow);
                    }
                });
                pop.setFocusable(true);
                pop.setOutsideTouchable(true);
                // A background drawable, together with focusable and outside-touchable, lets a tap
                // outside close the popup.
                pop.setBackgroundDrawable(new BitmapDrawable());
                pop.showAboveCentered(footerBuyDayLay, 30);
                footerBuyDayIv.setImageResource(R.mipmap.ic_arrows_down_yellow);
                break;
            case R.id.footerUnlockBtnTv:
                // Needs an item to have been rendered and a non-empty otherType, otherwise the tap
                // does nothing.
                if (selectedAttire == null) {
                    return;
                }
                if (TextUtils.isEmpty(selectedAttire.otherType)) {
                    return;
                }
                // "0" opens yearly membership payment only for dressType 2 or 3, "1" opens
                // membership payment only for dressType 1 or 4, "2" opens the lottery page, and
                // "3" or any other value does nothing.
                switch (selectedAttire.otherType) {
                    case "0":
                        UserApi.saveBehaviorLocally("个性装扮页面", null, "点击开通会员即解锁弹窗开通按钮");
                        if ("2".equals(selectedAttire.dressType) ||
                                "3".equals(selectedAttire.dressType)) {
                            ActivityNavigator.openMemberPayYearly(getContext());
                        }
                        break;
                    case "1":
                        UserApi.saveBehaviorLocally("个性装扮页面", null, "点击开通会员即解锁弹窗开通按钮");
                        if ("1".equals(selectedAttire.dressType) ||
                                "4".equals(selectedAttire.dressType)) {
                            ActivityNavigator.openMemberPay(getContext());
                        }
                        break;
                    case "2":
                        UserApi.saveBehaviorLocally("个性装扮页面", null, "点击参与抽奖即解锁弹窗解锁按钮");
                        // 抽奖解锁
                        ActivityNavigator.openHtmlWebViewNoFullscreen(getActivity(), lotteryUrl, "");
                        break;
                    case "3":
                        break;
                }
                break;
        }
    }

    /**
     * The button is shown but disabled when the item is already in use, so it cannot be applied
     * twice.
     */
    private void showUseButton(AttireEntity attire) {
        footerUseTv.setVisibility(View.VISIBLE);
        footerUseTv.setEnabled(!attire.isUsed);
    }

    @Override
    public void onAttireSelected(String attireId, int day) {
        // Called after a successful buy or use. The matching id becomes used and its dressStatus
        // becomes the day count, for example 30, so its tile shows "30天". Every other used item is
        // cleared and redrawn; items that were not used need no redraw.
        for (AttireEntity attire : attireList) {
            if (TextUtils.equals(attire.id, attireId)) {
                attire.dressStatus = day;
                attire.isUsed = true;
                listener.onAttireUsed(attire.id);
            } else if (attire.isUsed) {
                attire.isUsed = false;
                adapter.notifyItemChanged(attireList.indexOf(attire));
            } else {
                attire.isUsed = false;
            }
        }
        // The selected tile is redrawn separately and the footer rebuilt, so the buy button
        // switches from "购买" to "取消". currentAttire must be non-null here.
        adapter.notifyItemChanged(adapter.selectedPosition);
        showAttireDetail(currentAttire);
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        // Inflated without a parent, and bound here so the ButterKnife fields exist before
        // initData runs.
        View view = inflater.inflate(
                R.layout.fragment_attire, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Callbacks to the host about grid selection and about which item id started or stopped being
     * used.
     */
    public interface AttireListener {
        void onPositionSelected(int position);

        void onSelectionCleared();

        void onAttireUnused(String id);

        void onAttireUsed(String id);
    }

    /**
     * Must be called before initData for the adapter to receive it as well.
     */
    public void setListener(AttireListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHomeToggled(String id, boolean isUseHome) {
        // Clears the usage mark on every item first, so at most one stays used. When isUseHome is
        // true only currentAttire is marked again, and the listener is told whether id became used
        // or unused.
        for (AttireEntity attire : attireList) {
            if (attire.isUsed) {
                attire.isUsed = false;
                adapter.notifyItemChanged(attireList.indexOf(attire));
            }
        }
        if (isUseHome) {
            currentAttire.isUsed = true;
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        showAttireDetail(currentAttire);
        if (isUseHome) {
            listener.onAttireUsed(id);
        } else {
            listener.onAttireUnused(id);
        }
    }

    private void sendAttireMessage(RespSendAttire attire) {
        // The attachment carries the attire's name, image URL and day count for the recipient's
        // chat view.
        CustomAttachment attachment = new DressMsg();
        JSONObject json = new JSONObject();
        json.put("dressName", attire.dressName);
        json.put("dressUrl", attire.dressUrl);
        json.put("dressDay", attire.day);
        attachment.load(json);

        // A peer-to-peer custom message to the recipient, with a fixed text shown where the custom
        // content cannot be rendered.
        IMMessage message = MessageBuilder.createCustomMessage(attire.toUser,
                SessionTypeEnum.P2P, "赠送你个性装扮", attachment);

        // The IM config flags turn off server history, roaming and syncing to the sender's other
        // devices for this message.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableSelfSync = false;
        message.setConfig(config);

        // A newly built message may have no remote extension yet, so a map is created. The
        // sender's head image and a value under "nickName" go into the push payload.
        Map<String, Object> pushMap = message.getRemoteExtension();
        if (pushMap == null) {
            pushMap = new HashMap<>();
        }
        pushMap.put("headImg", UserSession.getInstance().getHeadImg());
        pushMap.put("nickName", UserSession.getInstance().getRegion());
        message.setRemoteExtension(pushMap);

        NIMClient.getService(MsgService.class).sendMessage(message, true);
    }


    @Override
    public void onAttireSent(RespSendAttire attire) {
        // Shows the success toast first, then notifies the recipient over IM.
        ToastUtils.show("赠送成功");
        sendAttireMessage(attire);
    }

    /**
     * dressType 装扮类型：1.会员专属 2.年度会员专属 3.年费会员解锁 4.会员解锁
     * otherType 装扮其它：2.参与抽奖即解锁 3.参与限时活动即解锁
     */
    public void showAttireDetail(AttireEntity attire) {
        // Always resets the footer before choosing sections. When app init data is missing, the
        // flags default to "3" and "1", which fail every membership test below, so the user is
        // treated as a non-member.
        selectedAttire = attire;

        hideAllFooterViews();

        String isUserMember = "3";
        String isExpire = "1";
        if (AppSettings.getAppInit() != null) {
            isUserMember = AppSettings.getAppInit().isUserMember;
            isExpire = AppSettings.getAppInit().isExpire;
        }
        // dressType "1", "2" and any unknown value fall to the default branch and show the generic
        // unlock panel.
        switch (attire.dressType) {
            case "3":
                footerLay.setVisibility(View.VISIBLE);
                // Buying is offered only when both flags equal "2". Otherwise an owned item
                // (dressStatus > 0) gets the use button, and an unowned one gets the yearly-member
                // unlock texts.
                if (TextUtils.equals("2", isUserMember) && TextUtils.equals("2", isExpire)) {
                    showBuyOptions(attire);
                } else {
                    if (attire.dressStatus > 0) {
                        footerLay.setVisibility(View.VISIBLE);
                        showUseButton(attire);
                    } else {
                        UserApi.saveBehaviorLocally("个性装扮页面", null, "浏览开通会员即解锁弹窗");
                        footerUnlockLay.setVisibility(View.VISIBLE);
                        footerUnLockDescTv.setText(memberDressUpConfig.yearMemberTxt);
                        footerUnlockBtnTv.setText(memberDressUpConfig.yearMemberButton);
                    }
                }
                break;
            case "4":
                footerLay.setVisibility(View.VISIBLE);

                // Buying is offered when isUserMember is "1" or "2" and isExpire is "2"; otherwise
                // the code falls back to the use button or the member unlock panel.
                if ((!TextUtils.equals("1", isUserMember) && !TextUtils.equals("2", isUserMember))
                        || !TextUtils.equals("2", isExpire)) {
                    if (attire.dressStatus > 0) {
                        footerLay.setVisibility(View.VISIBLE);
                        showUseButton(attire);
                    } else {
                        footerUnlockLay.setVisibility(View.VISIBLE);
                        footerUnLockDescTv.setText(memberDressUpConfig.memberTxt);
                        footerUnlockBtnTv.setText(memberDressUpConfig.memberButton);
                        UserApi.saveBehaviorLocally("个性装扮页面", null, "浏览开通会员即解锁弹窗");
                    }
                } else {
                    showBuyOptions(attire);
                }

                break;
            case "5":
                footerLay.setVisibility(View.VISIBLE);
                // The buy section depends on a price list being present; without one the footer
                // shows as an empty container.
                showBuyOptions(attire);
                break;
            case "7":
                footerLay.setVisibility(View.VISIBLE);
                showBuyOptions(attire);
                break;
            case "8":
                // An owned item gets only the use button. An unowned one shows the unlock panel,
                // whose texts come from otherType: "2" for the lottery, "3" for a limited
                // activity. Any other value keeps whatever texts the panel held before.
                if (attire.dressStatus > 0) {
                    // 已解锁
                    footerLay.setVisibility(View.VISIBLE);
                    showUseButton(attire);
                } else {
                    footerLay.setVisibility(View.VISIBLE);
                    footerUnlockLay.setVisibility(View.VISIBLE);
                    if ("2".equals(attire.otherType)) {
                        UserApi.saveBehaviorLocally("个性装扮页面", null, "浏览参与抽奖即解锁弹窗");
                        // 未解锁，显示抽奖解锁
                        footerUnlockBtnTv.setVisibility(View.VISIBLE);
                        footerUnLockDescTv.setText(memberDressUpConfig.lotteryTxt);
                        footerUnlockBtnTv.setText(memberDressUpConfig.lotteryButton);
                    } else if ("3".equals(attire.otherType)) {
                        footerUnLockDescTv.setText(memberDressUpConfig.otherTxt);
                        // The activity unlock button appears only when the configuration supplies
                        // a label for it.
                        if (!TextUtils.isEmpty(memberDressUpConfig.otherButton)) {
                            footerUnlockBtnTv.setVisibility(View.VISIBLE);
                            footerUnlockBtnTv.setText(memberDressUpConfig.otherButton);
                        } else {
                            footerUnlockBtnTv.setVisibility(View.GONE);
                        }
                        UserApi.saveBehaviorLocally("个性装扮页面", null, "浏览参与限时活动弹窗");
                    }
                }

                break;
            default:
                footerLay.setVisibility(View.VISIBLE);
                footerUnlockLay.setVisibility(View.VISIBLE);
                footerUnLockDescTv.setText(memberDressUpConfig.otherTxt);
                if (!TextUtils.isEmpty(memberDressUpConfig.otherButton)) {
                    footerUnlockBtnTv.setVisibility(View.VISIBLE);
                    footerUnlockBtnTv.setText(memberDressUpConfig.otherButton);
                } else {
                    footerUnlockBtnTv.setVisibility(View.VISIBLE);
                    footerUnlockBtnTv.setText(memberDressUpConfig.otherButton);
                }
                break;
        }

    }

    private void showBuyOptions(AttireEntity attire) {
        // Without price options the buy section stays hidden.
        if (attire.dressPriceList == null || attire.dressPriceList.size() <= 0) {
            return;
        }

        footerBuyLay.setVisibility(View.VISIBLE);
        boolean hasSelected = false;
        // If several options are flagged isSelected, the last one wins the display and
        // currentPrice.
        for (AttirePrice price : attire.dressPriceList) {
            if (price.isSelected) {
                hasSelected = true;
                showPrice(price.price + "", price.day + "");
                currentPrice = price;
            }

        }
        // With no flagged option the first entry is displayed. currentPrice keeps the value set at
        // selection, which is also the first entry.
        if (!hasSelected) {
            showPrice(attire.dressPriceList.get(0).price + "", attire.dressPriceList.get(0).day + "");
        }

        // An owned item that is not in use shows "使用", an owned item in use shows "取消", and an
        // unowned item shows "购买"; onViewClicked acts on these labels.
        if (attire.dressStatus > 0) {
            if (!attire.isUsed) {
                footerBuyBtnTv.setText("使用");
            } else {
                footerBuyBtnTv.setText("取消");
            }
        } else {
            footerBuyBtnTv.setText("购买");
        }
    }

    public void refreshAttireList(List<AttireEntity> list) {
        // Needs the adapter from initData. The old selection index is kept, so the item at that
        // index in the new list is redrawn; it must be within the new list's size.
        adapter.clearData();
        attireList = list;
        adapter.setData(attireList);
        adapter.refresh();

        if (adapter.selectedPosition != -1) {
            showAttireDetail(attireList.get(adapter.selectedPosition));
        }
    }

    /**
     * Keeps grid selection state: selectedPosition is -1 when nothing is picked, and
     * pendingPosition briefly blocks clicks on a tile that is being rebound.
     */
    private class AttireAdapter extends BaseRecyclerAdapter<AttireEntity> {
        private AttireListener listener;
        private int selectedPosition = -1;
        /**
         * Set to the previously selected tile while it is rebound and cleared 300 ms later after a
         * selection change. A tap on that position in the meantime is ignored.
         */
        private int pendingPosition = -1;

        public AttireAdapter(Context context, List<AttireEntity> dataList, ItemTypeProvider<AttireEntity> itemTypeProvider) {
            super(context, dataList, itemTypeProvider);
        }

        public void setListener(AttireListener listener) {
            this.listener = listener;
        }

        /**
         * Clears the fragment's gift recipient whenever the selection changes.
         */
        private void clearFriend() {
            friend = null;
        }

        @Override
        public void convert(final ViewHolder holder, int itemType, int position, final AttireEntity attire) {
            if (itemType == 0) {
                // The selection mark is derived from selectedPosition on every bind, so recycled
                // holders never keep a stale mark.
                holder.setVisibility(R.id.selectedIv, position == selectedPosition ? View.VISIBLE : View.GONE);

                holder.setOnClickListener(R.id.root, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps on the tile still being refreshed after a switch.
                        if (position == pendingPosition) {
                            return;
                        }

                        UserApi.saveBehaviorLocally("个性装扮页面", "", "点击", typeName, attire.name);

                        // There are three cases. Tapping another tile moves the mark and rebinds
                        // the old one. Tapping the selected tile deselects it, hides the footer
                        // and clears the current item and price. Tapping with nothing selected
                        // simply selects.
                        if (selectedPosition != -1) {
                            if (selectedPosition != position) {
                                int lastPosition = selectedPosition;
                                selectedPosition = position;
                                holder.setVisibility(R.id.selectedIv, View.VISIBLE);
                                notifyPositionChanged(lastPosition);
                                // Lifts the tap block on the old tile once its rebind has settled.
                                holder.getView(R.id.root).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pendingPosition = -1;
                                    }
                                }, 300);
                            } else {
                                clearFriend();
                                selectedPosition = -1;
                                holder.setVisibility(R.id.selectedIv, View.GONE);
                                if (listener != null) {
                                    listener.onSelectionCleared();
                                }

                                hideFooter();
                                currentAttire = null;
                                currentPrice = null;
                            }
                        } else {
                            selectedPosition = position;
                            holder.setVisibility(R.id.selectedIv, View.VISIBLE);
                        }

                        // After a selection, and not after a deselection since selectedPosition is
                        // then -1, the host is told and the footer is built. All of this is
                        // skipped when no listener was set at initData.
                        if (listener != null && selectedPosition != -1) {
                            clearFriend();
                            listener.onPositionSelected(position);
                            currentAttire = attire;

                            // Defaults the price to the first option. An item without options
                            // keeps the previous currentPrice.
                            if (attire.dressPriceList != null && attire.dressPriceList.size() > 0) {
                                currentPrice = attire.dressPriceList.get(0);
                            }

                            showAttireDetail(attire);
                        }
                    }
                });

                // Loads the original-size image for the tile.
                ImageView iv = (ImageView) holder.getView(R.id.iv);
                GlideApp.with(iv)
                        .load(ImageUrlUtils.resolveImageUrl(attire.imageUrl, ImageStyle.SIZE_ORIGINAL))
                        .into(iv);

                // Holders are recycled and each case below only switches views on, so every
                // overlay is reset first.
                resetItemViews(holder);

                // Same defaults as in showAttireDetail, so a missing app init shows non-member
                // badges.
                String isUserMember = "3";
                String isExpire = "1";
                if (AppSettings.getAppInit() != null) {
                    isUserMember = AppSettings.getAppInit().isUserMember;
                    isExpire = AppSettings.getAppInit().isExpire;
                }

                switch (attire.dressType) {
                    case "1"://会员专属
                        // For members ("1" or "2") with isExpire "2" the tile gets the member
                        // badge plus a free-to-use or in-use state. Every other user sees the
                        // "会员免费" (free for members) unlock label.
                        if (TextUtils.equals("1", isUserMember) || TextUtils.equals("2", isUserMember)) {
                            if (TextUtils.equals("2", isExpire)) {
                                holder.setVisibility(R.id.memberLabelIv, View.VISIBLE);
                                holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member);
                                if (!attire.isUsed) {
                                    holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_unlock);
                                    holder.setVisibility(R.id.footerFreeUsedTv, View.VISIBLE);
                                } else {
                                    // 已使用
                                    holder.setBackgroundColor(R.id.footerLay, Color.parseColor("#f3f3ff"));
                                    holder.setVisibility(R.id.footerUsedTv, View.VISIBLE);
                                }
                            } else {
                                holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_unlock);

                                holder.setVisibility(R.id.footerUnlockLay, View.VISIBLE);
                                holder.setText(R.id.footerUnlockTv, "会员免费");
                            }
                        } else {
                            holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_unlock);

                            holder.setVisibility(R.id.footerUnlockLay, View.VISIBLE);
                            holder.setText(R.id.footerUnlockTv, "会员免费");
                        }

                        break;
                    case "2"://年度会员专属
                        // Only when both flags are "2" does the yearly badge with free or in-use
                        // state appear; everyone else sees the yearly unlock label.
                        if (TextUtils.equals("2", isUserMember) && TextUtils.equals("2", isExpire)) {
                            holder.setVisibility(R.id.memberLabelIv, View.VISIBLE);
                            holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_year);
                            if (!attire.isUsed) {
                                holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_year_unlock);
                                holder.setVisibility(R.id.footerFreeUsedTv, View.VISIBLE);
                            } else {
                                // 已使用
                                holder.setBackgroundColor(R.id.footerLay, Color.parseColor("#f3f3ff"));
                                holder.setVisibility(R.id.footerUsedTv, View.VISIBLE);
                            }
                        } else {
                            holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_year_unlock);

                            holder.setVisibility(R.id.footerUnlockLay, View.VISIBLE);
                            holder.setText(R.id.footerUnlockTv, "年费会员免费");
                        }
                        break;
                    case "3"://年费会员解锁
                        // Qualifying users see the yearly badge plus price or ownership. Others
                        // see an expired-style badge if they own it, or the unlock label if they
                        // do not.
                        if (TextUtils.equals("2", isUserMember) && TextUtils.equals("2", isExpire)) {
                            holder.setVisibility(R.id.memberLabelIv, View.VISIBLE);
                            holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_year);
                            bindPriceOrStatus(holder, attire);
                        } else {
                            if (attire.dressStatus > 0) {
                                holder.setVisibility(R.id.memberLabelIv, View.VISIBLE);
                                holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_year_due);
                                bindPriceOrStatus(holder, attire);
                            } else {
                                holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_year_unlock);

                                holder.setVisibility(R.id.footerUnlockLay, View.VISIBLE);
                                holder.setText(R.id.footerUnlockTv, "年费会员解锁");
                            }
                        }
                        break;
                    case "4"://会员解锁
                        // Qualifying users see the member badge plus price or ownership. Otherwise
                        // owned items show the expired-style member badge and unowned ones show
                        // "会员解锁" (member unlock).
                        if (TextUtils.equals("1", isUserMember) || TextUtils.equals("2", isUserMember)) {
                            if (TextUtils.equals("2", isExpire)) {
                                holder.setVisibility(R.id.memberLabelIv, View.VISIBLE);
                                holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member);
                                bindPriceOrStatus(holder, attire);
                            } else {
                                if (attire.dressStatus > 0) {
                                    holder.setVisibility(R.id.memberLabelIv, View.VISIBLE);
                                    holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_due);
                                    bindPriceOrStatus(holder, attire);
                                } else {
                                    // 显示解锁
                                    holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_unlock);
                                    holder.setVisibility(R.id.footerUnlockLay, View.VISIBLE);
                                    holder.setText(R.id.footerUnlockTv, "会员解锁");
                                }
                            }
                        } else {
                            if (attire.dressStatus > 0) {
                                holder.setVisibility(R.id.memberLabelIv, View.VISIBLE);
                                holder.setImageResource(R.id.memberLabelIv, R.mipmap.ic_attire_label_member_due);
                                bindPriceOrStatus(holder, attire);
                            } else {
                                // 显示解锁
                                holder.setBackgroundRes(R.id.footerLay, R.mipmap.bg_attire_member_unlock);
                                holder.setVisibility(R.id.footerUnlockLay, View.VISIBLE);
                                holder.setText(R.id.footerUnlockTv, "会员解锁");
                            }
                        }
                        break;
                    case "5":
                        // Shows the price, or the ownership state and remaining days.
                        bindPriceOrStatus(holder, attire);
                        break;
                    case "7":
                        // 显示特殊标志
                        bindSign(holder, attire);
                        bindPriceOrStatus(holder, attire);
                        break;
                    case "8":
                        // 显示特殊标志
                        bindSign(holder, attire);
                        // Unowned items in this category show only the activity sign, with no
                        // price.
                        if (attire.dressStatus > 0) {
                            bindUsedState(holder, attire);
                        }
                        break;
                }
            }
        }

        /**
         * Blocks taps on the tile during its rebind; the click handler clears the block.
         */
        public void notifyPositionChanged(final int currentPosition) {
            pendingPosition = currentPosition;
            notifyItemChanged(currentPosition);
        }


        /**
         * Shows the activity image in the sign view on top of the tile.
         */
        private void bindSign(ViewHolder holder, AttireEntity attire) {
            holder.setVisibility(R.id.sign, View.VISIBLE);

            GlideApp.with(getContext())
                    .load(ImageUrlUtils.resolveImageUrl(attire.activityImageUrl, ImageStyle.SIZE_ORIGINAL))
                    .into((ImageView) holder.getView(R.id.sign));

        }

        /**
         * Returns the footer to its plain background, hides every label, clears both price texts
         * and hides the timer.
         */
        private void resetItemViews(ViewHolder holder) {
            holder.setVisibility(R.id.sign, View.GONE);
            holder.setVisibility(R.id.memberLabelIv, View.GONE);

            holder.setBackgroundColor(R.id.footerLay, Color.parseColor("#f3f3ff"));
            holder.setVisibility(R.id.footerHasTv, View.GONE);
            holder.setVisibility(R.id.footerUsedTv, View.GONE);
            holder.setVisibility(R.id.footerFreeUsedTv, View.GONE);
            holder.setVisibility(R.id.footerUnlockLay, View.GONE);

            holder.setVisibility(R.id.priceLay, View.GONE);
            holder.setText(R.id.priceTv, "");
            holder.setText(R.id.originPriceTv, "");

            holder.setVisibility(R.id.timeIv, View.GONE);
            holder.setVisibility(R.id.timeTv, View.GONE);
        }


        /**
         * Owned items (dressStatus > 0) show ownership and remaining days; the rest show a price.
         */
        private void bindPriceOrStatus(ViewHolder holder, AttireEntity attire) {
            if (attire.dressStatus > 0) {
                bindUsedState(holder, attire);
            } else {
                bindPrice(holder, attire);
            }
        }


        private void bindPrice(ViewHolder holder, AttireEntity attire) {
            // Only the first option appears on the tile, and a price of 0 or less shows nothing.
            // For example, originalPrice 200 and price 150 give a red "150" with a struck-through
            // "200", while equal values give a dark price with no original.
            if (attire.dressPriceList == null || attire.dressPriceList.size() <= 0) {
                return;
            }

            // 默认显示第一个价格
            AttirePrice price = attire.dressPriceList.get(0);

            if (price.price > 0) {
                holder.setVisibility(R.id.priceLay, View.VISIBLE);
                holder.setVisibility(R.id.timeTv, View.VISIBLE);

                if (price.originalPrice > price.price) {
                    holder.setTextColor(R.id.priceTv, Color.parseColor("#ff574d"));

                    holder.setVisibility(R.id.originPriceTv, View.VISIBLE);
                    holder.setText(R.id.originPriceTv, ImageUrlUtils.formatCountK(price.originalPrice));
                    ((TextView) holder.getView(R.id.originPriceTv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.setTextColor(R.id.priceTv, Color.parseColor("#333333"));
                }
                holder.setText(R.id.priceTv, ImageUrlUtils.formatCountK(price.price));

                holder.setText(R.id.timeTv, price.day + "天");
                holder.setTextColor(R.id.timeTv, Color.parseColor("#333333"));

            }
        }

        private void bindUsedState(ViewHolder holder, AttireEntity attire) {
            // Shows the owned label or the in-use label, then the remaining days in red;
            // dressStatus 7 shows "7天".
            if (!attire.isUsed) {
                holder.setVisibility(R.id.footerHasTv, View.VISIBLE);
                holder.setVisibility(R.id.footerUsedTv, View.GONE);
            } else {
                holder.setVisibility(R.id.footerUsedTv, View.VISIBLE);
                holder.setVisibility(R.id.footerHasTv, View.GONE);
            }

            holder.setVisibility(R.id.timeIv, View.VISIBLE);
            holder.setVisibility(R.id.timeTv, View.VISIBLE);
            holder.setText(R.id.timeTv, attire.dressStatus + "天");
            holder.setTextColor(R.id.timeTv, Color.parseColor("#ff574d"));
        }
    }


    private void showPrice(String price, String day) {
        // The price text goes through ImageUrlUtils.trimTrailingZeros before the diamond unit is
        // added; the day text is shown as given.
        footerBuyPrice.setText(ImageUrlUtils.trimTrailingZeros(price) + "钻石");
        footerBuyDayTv.setText(day);
    }


    public void onUserInfoReceived(RespUserInfo resp) {
        // Builds the recipient from the looked-up user, then asks for confirmation, showing their
        // nickname, ID and the current attire's name. currentAttire and currentPrice must already
        // be set by a selection.
        friend = new RespMyContactList.FriendEntity();
        friend.nickName = resp.getNickName();
        friend.identityId = resp.getIdentityId();
        DialogFactory.createTwoButtonTextDialog(getContext(),
                "是否确定为" + friend.nickName + "(ID:" + friend.identityId + ")" + "购买" + currentAttire.name + "装扮?",
                "确定支付",
                "再考虑下",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same local balance check as a purchase. On success the activity gifts
                        // the attire to friend.identityId and reports back through onAttireSent.
                        if (UserSession.getInstance().getDiamond() >= currentPrice.price) {

                            ((AttireActivity) getContext()).applyAttireWithText(currentAttire.id, currentPrice.day, friend.identityId, AttireFragment.this);
                        } else {
                            showDiamondInsufficientDialog();
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }
}
