/*
 * Shows a paged grid of gifts in a chat session and sends the chosen gift, in a chosen count, for
 * either diamonds or coins. The gift list comes from the fragment arguments, and initPages cuts it
 * into page fragments of eight. Each page reports taps back through onGiftSelected, which records
 * the gift and whether it costs diamonds. The send button checks the balance held by
 * AccountManager and calls the matching gift API; after a coin gift succeeds, it stores the new
 * balance, posts an event and sends a custom IM message to the session. The caller sets the
 * session id, type and chat target; type 2 shows the coin balance, any other type the diamond
 * balance, and EventBus events keep that number current.
 */
package com.elnedex.yuebaobao.nim.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.eventbus.EventDiamond;
import com.elnedex.yuebaobao.eventbus.EventScore;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.socket.message2.ScoreGiftMsg;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDiamondGift;
import com.elnedex.yuebaobao.net.bean.resp.RespSendScoreGift_V2;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.adapter.FragmentPagerListAdapter;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.ui.widget.pop.ChatSendNumPop;
import com.elnedex.yuebaobao.ui.widget.pop.TipPopHelper;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the selection listener of every page, so a tap on any page sets the single selected
 * gift for the whole panel.
 */
public class ChatMsgGiftFragment extends BaseFragment implements MsgRedEnvelopePageFragment.OnGiftSelectListener {

    // 接收参数
    private String sessionId;
    /**
     * 2 means the coin panel; initData and refresh treat any other value as diamonds. It is also
     * passed to each page as its envelope type.
     */
    private int type;

    // 视图
    @Bind(R.id.vp)
    ViewPager mVp;
    @Bind(R.id.v_indicator)
    PagerIndicator mVIndicator;
    @Bind(R.id.tv_send_image)
    TextView mTvSendImage;
    @Bind(R.id.numTv)
    TextView numTv;
    @Bind(R.id.numIv)
    ImageView numIv;
    @Bind(R.id.numLay)
    LinearLayout numLay;
    @Bind(R.id.diamondTv)
    TextView diamondTv;
    @Bind(R.id.nameTv)
    TextView nameTv;
    @Bind(R.id.payTv)
    TextView payTv;

    @Bind(R.id.inputLay)
    LinearLayout inputLay;
    @Bind(R.id.inputEt)
    EditText inputEt;
    @Bind(R.id.inputSubmitTv)
    TextView inputSubmit;
    @Bind(R.id.bottomLay)
    LinearLayout bottomLay;

    // 数据
    private ArrayList<BaseFragment> pageFragments = new ArrayList<>();
    /**
     * Pages hold subList views over this list, so it must not be structurally changed after
     * initPages, or those views become invalid.
     */
    private List<RespGiftList.GiftInfoEntity> gifts = new ArrayList<>();

    /**
     * Null until a page reports a selection; sendSelectedGift refuses to send while it is null.
     */
    public RespGiftList.GiftInfoEntity selectedGift = null;
    private SessionContext chatTarget;
    /**
     * Set either by the count pop-up or by the custom input bar, and multiplied by the gift price
     * for the balance check.
     */
    private Integer sendNum = 1;            // 礼物默认个数
    private ChatSendNumPop numPop;          // 数量下拉弹窗
    private List<ChatSendNumPop.GiftNumItem> sendNumOptions;
    public FragmentPagerListAdapter<BaseFragment> pagerAdapter;
    /**
     * Taken from the selected gift's isMoney flag, not from type; it decides which balance and
     * which API sendSelectedGift uses.
     */
    public boolean moneyGift; // 是否为钻石礼物

    /**
     * Example: a gift priced 10 sent 66 times needs 660, so with a cached balance of 500 the
     * insufficient dialog opens and no request is made. The server can still reject a send, and
     * that surfaces through onApiError.
     */
    private void sendSelectedGift() {
        if (selectedGift == null) {
            ToastUtils.showToast("请选择礼物");
            return;
        }
        if (moneyGift) {
            // 钻石礼物
            if (selectedGift.price * sendNum > AccountManager.getInstance().getDiamond()) {
                showDiamondInsufficientDialog();
                return;
            }
            // Both kinds of gift pass "1" as the isMoneyIou argument.
            sendDiamondGift(chatTarget.sessionId, selectedGift, sendNum, "1");
        } else {
            // 金币礼物
            if (selectedGift.price * sendNum > AccountManager.getInstance().getScore()) {
                showCoinInsufficientDialog();
                return;
            }
            sendScoreGift(chatTarget.sessionId, selectedGift, sendNum, "1");
        }
    }

    private void hideInputBar() {
        inputLay.setVisibility(View.GONE);
        bottomLay.setVisibility(View.VISIBLE);
    }

    /**
     * The last option, count 0, is the entry for a custom number; the input bar's submit selects
     * it by index size - 1, so it must stay last. The first option starts selected, matching the
     * default sendNum of 1.
     */
    private void initSendNumOptions() {
        sendNumOptions = new ArrayList<>();
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(1, "一心一意", true));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(10, "十全十美", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(66, "一切顺利", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(99, "长长久久", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(188, "要抱抱", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(520, "我爱你", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(1314, "一生一世", false));
        sendNumOptions.add(new ChatSendNumPop.GiftNumItem(0, "其他数量", false));
    }

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_msg_envelope, null, false);
    }

    @Override
    protected void bindViews(View parent) {
        ButterKnife.bind(this, parent);
        // The guard avoids the exception EventBus throws on a second registration of the same
        // subscriber; the only unregister is in onDetach.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // The arguments must carry the gift list as a serialized list under the key giftDatas.
        List<RespGiftList.GiftInfoEntity> giftDatas = (List<RespGiftList.GiftInfoEntity>) getArguments().getSerializable("giftDatas");
        gifts.addAll(giftDatas);
        if (gifts == null) return;

        initPages();

    }

    /**
     * Builds the page fragments on the first call only, but attaches the input listeners on every
     * call, because inputEt and inputSubmit belong to the view that was just bound.
     */
    private void initPages() {
        // Pages are built once. Binding views again keeps the existing page fragments.
        boolean pagesBuilt = !pageFragments.isEmpty();

        // 拆分页面, 每页8个礼物
        int total = gifts.size();
        // Example: 19 gifts give mod 3 and pageCount 2 + 1 = 3, so the pages cover 0-7, 8-15 and
        // 16-18. With no gifts, pageCount stays 0 and no page is made.
        int mod = total % 8;
        int pageCount = total / 8;
        if (mod >= 1) {
            pageCount++;
        }
        // For an exact multiple of eight the remainder is 0, so the last page is given a full
        // eight: 16 gifts end with the sublist 8-15, not an empty one.
        if (pageCount >= 1 && mod == 0) {
            mod = 8;
        }

        List<RespGiftList.GiftInfoEntity> currentList;
        // Because pagesBuilt sits in the loop condition, the whole loop is skipped once pages
        // exist, so a rebound view reuses the same page fragments.
        for (int i = 0; !pagesBuilt && i < pageCount; i++) {
            if (i == pageCount - 1) {
                // 最后一页时, 取余下的礼物
                currentList = gifts.subList(i * 8, i * 8 + mod);
            } else {
                // 其余按照8个
                currentList = gifts.subList(i * 8, (i + 1) * 8);
            }

            MsgRedEnvelopePageFragment pageFragment = new MsgRedEnvelopePageFragment();
            pageFragment.setPageIndex(i);
            // The session id reaches the page through setGiftTypeName.
            pageFragment.setGiftTypeName(sessionId);
            pageFragment.setGiftList(currentList);
            pageFragment.setEnvelopeType(type);
            pageFragment.setOnGiftSelectListener(this);
            pageFragments.add(pageFragment);

        }

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text starting with 0 is cleared, so counts like 0 or 05 can't be entered. Submit
                // is enabled only for non-empty text that does not start with 0.
                if (s.toString().indexOf("0") == 0) {
                    inputEt.setText("");
                }
                inputSubmit.setEnabled(!TextUtils.isEmpty(s) && s.toString().indexOf("0") != 0);
            }
        });
        inputSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // parseInt fails for numbers beyond int range, such as 99999999999; the catch
                    // then shows a toast and leaves the input bar open.
                    sendNum = Integer.parseInt(inputEt.getText().toString());
                    numTv.setText(sendNum.toString());
                    // Marks the last option, the custom-count entry, as selected in the pop-up. In
                    // the shown flow the input bar opens from the pop-up's onCancel, after numPop
                    // exists.
                    numPop.adapter.selectItem(sendNumOptions.size() - 1);
                    hideInputBar();
                } catch (Exception e) {
                    ToastUtils.showToast("请输入正确的数量");
                }
            }
        });
    }

    /**
     * 钻石不足提示窗
     */
    private void showDiamondInsufficientDialog() {
        // The recharge button opens diamond recharge with the same source labels as the payTv
        // click; cancel only dismisses the dialog.
        DialogFactory.createTitledTwoButtonDialog(getContext(), "钻石不足", "当前钻石不够打赏啦，充值后再继续赏Ta吧～", "充值", "取消"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.openDiamondRecharge(ChatMsgGiftFragment.this.getContext(), "单聊", "浏览", "钻石礼物");
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * 金币不足提示窗
     */
    private void showCoinInsufficientDialog() {
        // The earn button opens the coin task screen; cancel only dismisses the dialog.
        DialogFactory.createTitledTwoButtonDialog(getContext(), "金币不足", "当前金币不足，赚取金币后可以继续送礼物", "赚金币", "取消"
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 跳转金币任务界面
                        ActivityNavigator.openScoreCenter(ChatMsgGiftFragment.this.getActivity(), 1);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * Swaps the bottom bar for the input bar, then asks for the keyboard 400 ms later. The
     * TimerTask runs on the Timer's own thread, not the main thread.
     */
    private void showInputBar() {
        bottomLay.setVisibility(View.GONE);
        inputLay.setVisibility(View.VISIBLE);

        // 延迟弹出软键盘
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                DensityUtils.focusAndShowSoftInput(getContext(), inputEt);
            }
        }, 400);
    }

    /**
     * 数量选择弹窗
     */
    private void showSendNumPop() {

        // The arrow points down while the pop-up is open; the dismiss listener turns it back up.
        numIv.setImageResource(R.mipmap.ic_chat_arrows_down);

        // The pop-up and its options are built once and reused, so the last chosen option stays
        // selected between openings.
        if (numPop == null) {
            initSendNumOptions();
            numPop = new ChatSendNumPop(getContext(), sendNumOptions, new ChatSendNumPop.NumSelectListener() {
                @Override
                public void onSelect(ChatSendNumPop.GiftNumItem option) {
                    numTv.setText(option.count.toString());
                    sendNum = option.count;
                }

                @Override
                public void onCancel() {
                    showInputBar();
                }
            });
            numPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    numIv.setImageResource(R.mipmap.ic_chat_arrows_up);
                }
            });
            numPop.setFocusable(true);// 设置PopupWindow可获得焦点
            numPop.setTouchable(true);// 设置PopupWindow可触摸
            numPop.setBackgroundDrawable(new PaintDrawable(Color.parseColor("#00000000")));
        }
        numPop.showAbove(numLay, 0);
    }

    /**
     * 更新页面显示
     */
    public void notifyPagesInvisible() {
        if (!pageFragments.isEmpty()) {
            // The cast holds because initPages adds only MsgRedEnvelopePageFragment instances to
            // pageFragments.
            for (MsgRedEnvelopePageFragment f : (ArrayList<MsgRedEnvelopePageFragment>) (ArrayList) pageFragments) {
                f.clearAllSelections();
            }
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 设置数据
     */
    @Override
    protected void initData() {
        // With an empty gift list no page exists, so no adapter is attached and the pager stays
        // blank.
        if (!pageFragments.isEmpty()) {
            pagerAdapter = new FragmentPagerListAdapter<>(getChildFragmentManager(), pageFragments);
            mVp.setAdapter(pagerAdapter);
            mVIndicator.setViewPager(mVp);
        }
        // The coin panel hides payTv, since that link opens diamond recharge.
        if (type == 2) {
            //金币
            nameTv.setText("金币:");
            payTv.setVisibility(View.GONE);
        } else {
            //钻石
            nameTv.setText("钻石:");
        }

        refresh();


    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reached through the view binder's debounced listeners.
     */
    @OnClick({R.id.tv_send_image, R.id.numLay, R.id.payTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_image:
                sendSelectedGift();
                break;
            case R.id.numLay:
                showSendNumPop();
                break;
            case R.id.payTv:
                // 跳转充值页面
                ActivityNavigator.openDiamondRecharge(getContext(), "单聊", "浏览", "钻石礼物");
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        notifyPagesInvisible();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Balance events keep arriving after onDestroyView until this point; refresh catches the
        // failure from the views it can no longer reach.
        EventBus.getDefault().unregister(this);
    }

    public void sendScoreGift(String userIds, final RespGiftList.GiftInfoEntity giftInfo
            , final int count, String isMoneyIou) {

        // When canSendGift is false the call ends with no request and no message.
        if (!AppUtils2.canSendGift()) return;

        // Results arrive on the main thread, and the subscription is disposed at ON_DESTROY, so
        // the callbacks do not run after the fragment is destroyed.
        GiftRechargeApi.sendScoreGift(userIds, giftInfo.id, count, isMoneyIou, "-1")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespSendScoreGift_V2>() {
                    // The balance is stored here, and buildGiftMessage stores it again from the
                    // same response.
                    @Override
                    public void onSuccess(RespSendScoreGift_V2 respSendScoreGift) {
                        // 扣除金币, 更新金币余量
                        AccountManager.getInstance().setScore(respSendScoreGift.remainScore, true);
                        EventBus.getDefault().post(new EventScore());

                        // 发送IM消息
                        sendScoreGiftMessage(respSendScoreGift, giftInfo, count);
                    }

                    @Override
                    public void onApiError(int code, String errorMsg, Object t) {
                        ToastUtils.showErrorToast(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {

                    }
                });

    }

    private void sendScoreGiftMessage(RespSendScoreGift_V2 respSendScoreGift, RespGiftList.GiftInfoEntity gift, int count) {
        IMMessage item = buildGiftMessage(respSendScoreGift, gift, count);
        // Sends through the service of the chat target given to setChatTarget, which must be set
        // before any gift is sent.
        chatTarget.msgService.sendMessage(item);
    }

    private IMMessage buildGiftMessage(RespSendScoreGift_V2 respSendScoreGift, RespGiftList.GiftInfoEntity gift, int count) {
        ScoreGiftMsg msg = new ScoreGiftMsg();
        msg.setScoreImgPath(gift.image);
        // Example: a gift named Rose sent 3 times shows as RoseX3, while a count of 1 shows just
        // Rose.
        msg.setScoreName(count > 1 ? gift.name + "X" + count : gift.name);
        msg.setPresentId(gift.id);
        msg.setScoreScore(String.valueOf(gift.price));
        msg.setPresentNewName(gift.name);
        msg.setPresentNum(count);
        msg.setGiftAnim(gift.animationName);

        final IMMessage item = MessageBuilder.createCustomMessage(
                chatTarget.sessionId
                , chatTarget.sessionType
                , msg
        );
        final CustomMessageConfig config = new CustomMessageConfig();
        // The message is kept out of server history, but it still triggers push and counts as
        // unread.
        config.enableHistory = false;
        config.enablePush = true;       //支持被推送离线消息
        config.enableUnreadCount = true; //支持未读计数
        item.setConfig(config);
        // Building the message therefore also updates the score and posts EventVoucher, not just
        // returns the message.
        AccountManager.getInstance().setScore(respSendScoreGift.remainScore, true);
        EventBus.getDefault().post(new EventVoucher());
        return item;
    }

    /**
     * 发钻石礼物
     */
    public void sendDiamondGift(String userId, final RespGiftList.GiftInfoEntity giftInfo, final int count, String isMoneyIou) {

        if (!AppUtils2.canSendGift()) return;

        // On success the diamond path sends no IM message; it passes the response's diamond value
        // to AppSettings.setShowGuide and posts EventDiamond, whose handler refreshes panels that
        // are not type 2.
        GiftRechargeApi.sendDiamondGift(userId, giftInfo.id, count, "", isMoneyIou, "-1")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespSendDiamondGift>() {
                    @Override
                    public void onSuccess(RespSendDiamondGift respSendDiamondGift) {
                        AppSettings.setShowGuide(respSendDiamondGift.diamond);
                        EventBus.getDefault().post(new EventDiamond());
                    }

                    @Override
                    public void onApiError(int code, String errorMsg, Object t) {
                        ToastUtils.showErrorToast(errorMsg);
                    }

                    @Override
                    public void onNetError(String errorMsg) {

                    }
                });
    }

    public void setChatTarget(SessionContext chatTarget) {
        this.chatTarget = chatTarget;
    }

    @Override
    public void onGiftSelected(RespGiftList.GiftInfoEntity gift, int position) {
        selectedGift = gift;
        // Only an isMoney of exactly "1" makes a diamond gift; null or any other value makes a
        // coin gift.
        moneyGift = TextUtils.equals("1", gift.isMoney);
        String name = gift.name;
        // Position -1 shows a tip anchored at the send button.
        if (position == -1) {
            TipPopHelper.companion.show(getActivity(), mTvSendImage);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, while the fragment stays registered with EventBus until
        // onDetach.
        ButterKnife.unbind(this);
    }

    /**
     * 钻石
     *
     * @param diamond
     */
    @Subscribe
    public void onEventMainThread(EventDiamond diamond) {
        // Every panel except the coin panel, type 2, refreshes on a diamond change.
        if (type != 2) refresh();
    }

    /**
     * 金币
     *
     * @param score
     */
    @Subscribe
    public void onEventMainThread(EventScore score) {
        // Only type 1 skips coin events, so a panel of type 0 shows diamonds yet still refreshes
        // here.
        if (type != 1) refresh();
    }

    /**
     * The catch absorbs failures such as diamondTv already cleared by unbind when an event arrives
     * after the view is destroyed.
     */
    private void refresh() {
        try {
            if (type == 2) {
                diamondTv.setText("" + AccountManager.getInstance().getScore());
            } else {
                //钻石
                diamondTv.setText("" + AccountManager.getInstance().getDiamond());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
