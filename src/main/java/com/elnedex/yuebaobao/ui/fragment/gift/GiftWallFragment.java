/*
 * Shows one user's gift wall as a grid and, when a gift is tapped, sends it, explains why it can't
 * be sent, or invites friends to light it. initData reads the wall owner from the arguments, sets
 * up a GiftPresenter and starts a load; the presenter answers through showResult, which fills the
 * adapter and rebuilds propMap. Taps on another user's wall go through handleGiftClick. Taps on
 * the viewer's own wall open an invite dialog that stores selectedGift and opens friend selection.
 * The chosen friends come back as an EventSendFriendsMsg, and each one gets an IM invite.
 */
package com.elnedex.yuebaobao.ui.fragment.gift;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventSendFriendsMsg;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.presenter.GiftPresenter;
import com.elnedex.yuebaobao.presenter.view.GiftWallView;
import com.elnedex.yuebaobao.net.bean.resp.RespBackpack;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftWall;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftWall.GiftWallItemBean;
import com.elnedex.yuebaobao.net.bean.resp.RespMyContactList.FriendEntity;
import com.elnedex.yuebaobao.ui.adapter.GiftWallAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GiftWallFragment extends BaseFragment implements GiftWallView {

    @Bind(R.id.rv)
    RecyclerView mRcv;
    @Bind(R.id.iv_empty_image)
    ImageView mIvEmptyImage;
    @Bind(R.id.tv_empty_text)
    TextView mTvEmptyText;
    @Bind(R.id.btn_network_refresh)
    Button mBtnNetworkRefresh;
    @Bind(R.id.layout_network_error)
    RelativeLayout mLayoutNetworkError;
    @Bind(R.id.ptr)
    YbbRefreshLayout mPtr;

    /**
     * Only the adapter's constructor receives this list; loads reach the adapter through setData.
     */
    private ArrayList<GiftWallItemBean> gifts;

    private GiftWallAdapter adapter;
    private GiftPresenter presenter;

    private GridLayoutManager layoutManager;
    /**
     * Maps wallId to the backpack prop the viewer already owns. It is rebuilt on every load.
     */
    private HashMap<String, RespBackpack.propInfo> propMap = new HashMap<>();

    /**
     * Identity of the wall's owner; each value is an empty string when its argument is absent.
     * userId decides whether a tap sends or invites, and it is the recipient of sent gifts.
     */
    private String userId;
    private String userNickName;
    private String userHead;

    /**
     * Set only when the owner confirms an invite dialog and never cleared, so later
     * friend-selection events also send invites for this gift.
     */
    private GiftWallItemBean selectedGift;

    @Override
    protected void initData() {
        // The bundle is dereferenced without a check, so the fragment must be created with
        // arguments.
        Bundle bundle = getArguments();
        userId = bundle.getString("userId", "");
        userNickName = bundle.getString("userNickName", "");
        userHead = bundle.getString("userHead", "");

        presenter = new GiftPresenter();
        presenter.setView(this);
        presenter.setGiftInfo("diamond", userId, userNickName, userHead);
        // The spinner starts before the request; showResult stops it through showLoadingView.
        mPtr.startRefreshing();

        presenter.loadGiftWall();
    }


    /**
     * Used by the retry button of showEmpty; it only restores visibility and does not request data
     * again.
     */
    public void showContent() {
        if (mPtr != null) {
            mPtr.setVisibility(View.VISIBLE);
        }
        mLayoutNetworkError.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmpty() {
        // The null checks cover calls that arrive after onDestroyView has unbound the views.
        if (mPtr != null) {
            mPtr.setVisibility(View.GONE);
        }
        if (mLayoutNetworkError == null) {
            return;
        }
        mLayoutNetworkError.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setVisibility(View.VISIBLE);
        mBtnNetworkRefresh.setText("重试");
        mBtnNetworkRefresh.setOnClickListener(view -> showContent());
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showLoading() {
        showLoading4();
    }

    /**
     * This stops the pull-to-refresh animation; showResult calls it first, so the spinner stops on
     * every result.
     */
    @Override
    public void showLoadingView() {
        if (mPtr != null) {
            mPtr.stopRefreshing();
        }
    }

    @Override
    public void hideLoadingView() {
        // Scrolls to the top, then after 50 ms starts the spinner and reloads. The inner check
        // repeats because the views may be unbound during the delay.
        if (mRcv != null) {
            mRcv.scrollToPosition(0);
        }
        if (mPtr != null) {
            mPtr.postDelayed(() -> {
                if (mPtr != null) {
                    mPtr.startRefreshing();
                    presenter.loadGiftWall();
                }
            }, 50);
        }
    }

    @Override
    public void showResult(RespGiftWall backpack) {
        showLoadingView();
        // backpack must be non-null, since its giftList is read directly.
        if (CollectionUtils.isNullOrEmpty(backpack.giftList)) {
            showEmpty();
        } else {
            // setData replaces the list, so a reload shows each gift once.
            adapter.setData(backpack.giftList);
            adapter.notifyDataSetChanged();
        }

        // propMap is cleared and refilled even when the gift list is empty. For duplicate wallIds
        // the later prop replaces the earlier one. Example: propList [{wallId "a", propNum 2}]
        // gives {"a" → that prop}, so a tap on the gift with wallId "a" offers the backpack send.
        propMap.clear();
        if (!CollectionUtils.isNullOrEmpty(backpack.propList)) {
            for(RespBackpack.propInfo prop : backpack.propList) {
                propMap.put(prop.wallId, prop);
            }
        }
    }


    @Override
    protected View createView(LayoutInflater inflater) {
        // The layout is inflated without a parent. The EventBus registration made here is undone
        // in onDestroy, so it lasts for the fragment's life rather than the view's.
        rootView = inflater.inflate(R.layout.fragment_gift_wall, null);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        // Three columns, scrolling vertically.
        layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        mRcv.setLayoutManager(layoutManager);
        gifts = new ArrayList<>();
        adapter = new GiftWallAdapter(getContext(), gifts);
        mRcv.setAdapter(adapter);
        // A 3 dp gap added to the right and bottom of every cell, so the last column also gets a
        // trailing gap.
        final int cellGap = DensityUtils.dpToPx(getActivity(), 3);

        // Example: at a density of 2, cellGap is 6 px, so every cell gets 6 px on its right and 6
        // px below.
        mRcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0,0,cellGap,cellGap);
            }
        });

        // A pull reloads through the presenter, and the result comes back through showResult.
        mPtr.setOnYbbRefreshListener(() -> presenter.loadGiftWall());

        adapter.setOnItemClickListener((itemView, position, data, id) -> {
            // A userId that differs from the session user means the viewer is on someone else's
            // wall; otherwise it is the viewer's own wall, and a tap invites friends.
            if (!TextUtils.equals(userId, UserSession.getInstance().getUserId())) {
                handleGiftClick(data);
            } else {
                showInviteDialog(data);
            }

        });
    }

    /**
     * Checks run in a fixed order. An owned prop with propNum > 0 wins before any status check;
     * then status must be "1"; a category "1" gift that isn't a prop needs viewStatus "1". Any
     * other gift must pass the level check, then category "2" opens the activity page and "4" the
     * lottery page.
     */
    private void handleGiftClick(GiftWallItemBean data) {
        RespBackpack.propInfo prop = propMap.get(data.wallId);

        if (prop != null && prop.propNum > 0) {
            showBackpackSendDialog(prop, data);
        } else {
            if (!TextUtils.equals(data.status, "1")) {
                ToastUtils.show("该礼物仅在特定时期出现，敬请期待");
                return;
            }
            // Gifts in category "1" with isProp "1" skip this branch and fall through to the level
            // check.
            if (TextUtils.equals(data.giftCategory, "1") && !TextUtils.equals(data.isProp, "1")) {//普通礼物
                if (TextUtils.equals(data.viewStatus, "1")) {
                    showSendGiftDialog(data);
                } else {
                    ToastUtils.show("抱歉，当前暂无权限发送此礼物");
                }
                return;
            }
            if (!TextUtils.isEmpty(data.sendLevel)) {//有发送等级限制
                // parseInt throws NumberFormatException on a non-numeric sendLevel or session
                // level. Example: sendLevel "10" with session level "8" shows the level toast for
                // 10 and returns.
                int level = Integer.parseInt(data.sendLevel);
                if (TextUtils.isEmpty(UserSession.getInstance().getLevel())) {
                    ToastUtils.show(getString(R.string.tip_gift_wall_level, level));
                    return;
                } else if (Integer.parseInt(UserSession.getInstance().getLevel()) < level) {
                    ToastUtils.show(getString(R.string.tip_gift_wall_level, level));
                    return;
                }
            }
            if (TextUtils.equals(data.giftCategory, "2")) {//活动礼物。
                if (!TextUtils.equals(data.status, "2") && !TextUtils.isEmpty(data.webUrl)) {
                    showActivityGiftDialog(data.webUrl);
                } else {
                    ToastUtils.show("该活动尚未开启，敬请期待");
                }
            } else if (TextUtils.equals(data.giftCategory, "4")) {// 抽奖礼物
                showLotteryGiftDialog(data.webUrl);
            } else {
                ToastUtils.show("该礼物被关小黑屋了，敬请期待哦~");
            }
        }
    }

    private void showInviteDialog(GiftWallItemBean data) {
        // The wording uses 赠送 when the gift has been received before (receiveNum > 0) and 点亮
        // otherwise; the same choice recurs in the other dialogs.
        DialogFactory.createTextDialog(getContext(), "邀请Ta为你"
                + (data.receiveNum > 0 ? "赠送" : "点亮") + "该图标哦~", "邀请" + (data.receiveNum > 0 ? "赠送" : "点亮"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // selectedGift is set only on confirm, giving onEventMainThread a gift to put in
                // the invites.
                selectedGift = data;
                ActivityNavigator.openSelectFriendsFromFragment(getContext(), 10);
            }
        }).show();
    }

    /**
     * Confirm sends the owned prop to the wall owner through the presenter; cancel only dismisses.
     */
    private void showBackpackSendDialog(RespBackpack.propInfo prop, GiftWallItemBean data) {
        DialogFactory.createTwoButtonTextDialog(getContext(),
                "该礼物在背包中已存在，是否为Ta" + (data.receiveNum > 0 ? "赠送" : "点亮"),
                (data.receiveNum > 0 ? "赠送" : "点亮"), "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (prop != null) {
                            presenter.sendBackpackGift(prop, userId);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 发送钻石礼物
     */
    private void showSendGiftDialog(final GiftWallItemBean gift) {
        DialogFactory.createTwoButtonTextDialog(getContext(),
                "该礼物需花费" + gift.price + "钻石，是否为Ta" + (gift.receiveNum > 0 ? "赠送" : "点亮"),
                (gift.receiveNum > 0 ? "赠送" : "点亮"), "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The price is a string parsed on confirm, and a non-numeric price throws.
                        // Example: price "520" with a balance of 300 opens the recharge dialog
                        // instead of sending.
                        if (UserSession.getInstance().getDiamond() >= Integer.parseInt(gift.price)) {
                            presenter.sendDiamondGift(userId, gift);
                        } else {
                            showDiamondShortDialog(gift);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showDiamondShortDialog(GiftWallItemBean gift) {
        // The cancel button has no listener.
        DialogFactory.createTitledTwoButtonDialog(getActivity(), "钻石不足", "当前钻石不足，充值才可以继续为Ta" + (gift.receiveNum > 0 ? "赠送" : "点亮") + "，是否去充值？", "充值", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityNavigator.openDiamondRecharge(getContext(), "礼物墙", "浏览", "");
            }
        }, null).show();
    }

    private void showActivityGiftDialog(String webUrl) {
        // Confirm opens the gift's activity page in a non-fullscreen web view.
        DialogFactory.createTwoButtonTextDialog(getContext(), "该礼物为活动专属礼物，快去参与获得吧~", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityNavigator.openHtmlWebViewNoFullscreen(getActivity(), webUrl, "");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void showLotteryGiftDialog(String webUrl) {
        // Same flow as the activity dialog, but with lottery wording.
        DialogFactory.createTwoButtonTextDialog(getContext(), "该礼物为抽奖专属礼物，快去试试运气吧~", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityNavigator.openHtmlWebViewNoFullscreen(getActivity(), webUrl, "");
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }


    @Override
    public void onDestroy() {
        // Pairs with the registration in createView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound fields are null, which is why view callbacks check them before
        // use.
        ButterKnife.unbind(this);
    }

    /**
     * 选择联系人返回
     */
    @Subscribe
    public void onEventMainThread(EventSendFriendsMsg messageEvent) {
        // Events are ignored until an invite gift has been chosen; otherwise each selected friend
        // gets one message.
        if (selectedGift != null) {
            for (FriendEntity entity : messageEvent.friends) {
                sendInviteMessage(entity);
            }
        }
    }

    private void sendInviteMessage(FriendEntity friend) {
        IMMessage message = buildInviteMessage(friend);
        // The false argument marks this as a first send rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }

    /**
     * Builds a P2P text message to the friend. Its remote extension carries actionType "36" and,
     * under "action", a JSON string with selectedGift's image and id. selectedGift must be
     * non-null here.
     */
    private IMMessage buildInviteMessage(FriendEntity friend) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lightImage", selectedGift.image);
        jsonObject.put("lightGiftId", selectedGift.id);

        IMMessage message = MessageBuilder.createTextMessage(
                friend.userId, SessionTypeEnum.P2P, "点亮邀请"
        );
        // The extension is filled before getRemoteExtension is read, so the keys added below join
        // whatever this method put there.
        UserInfoCache.getInstance().fillMessageExtension(message);
        UserInfoCache.getInstance().cacheUserBasic(friend.userId, friend.nickName, friend.headImg);
        Map<String, Object> content = message.getRemoteExtension();
        content.put("actionType", "36");    // 邀请点亮
        content.put("action", jsonObject.toJSONString());
        message.setRemoteExtension(content);
        message.setPushContent("可以帮我点亮这个图标么");

        // The message is kept out of history, roaming and routing, and anti-spam checking is
        // turned off for it.
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableHistory = false;
        config.enableRoaming = false;
        config.enableRoute = false;
        NIMAntiSpamOption option = new NIMAntiSpamOption();
        option.enable = false;
        message.setNIMAntiSpamOption(option);
        message.setConfig(config);
        return message;
    }
}
