/*
 * Shows a horizontal strip of gifts inside a chat session and sends the selected gift, paid in
 * score or in diamonds. Making the view visible inflates its ViewStub once. It then fills the
 * strip from a gift list cached in the local database if that list is under ten minutes old;
 * otherwise it fetches the list and writes the result back to the cache. Pressing send checks the
 * balance, then shows a shortage dialog or calls the send API. A score gift also posts a custom IM
 * message through the SessionContext given by setContainer. Found views are memoized in a map
 * keyed by id.
 */
package com.elnedex.yuebaobao.nim.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.github.ybq.android.spinkit.SpinKitView;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.common.account.UserAccountProvider;
import com.elnedex.yuebaobao.dao.GiftListDao;
import com.elnedex.yuebaobao.db.entity.GiftListEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.eventbus.EventDiamond;
import com.elnedex.yuebaobao.eventbus.EventScore;
import com.elnedex.yuebaobao.eventbus.EventVoucher;
import com.elnedex.yuebaobao.socket.message2.ScoreGiftMsg;
import com.elnedex.yuebaobao.im.session.module.SessionContext;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespGiftList;
import com.elnedex.yuebaobao.net.bean.resp.RespSendDiamondGift;
import com.elnedex.yuebaobao.net.bean.resp.RespSendScoreGift_V2;
import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.GsonUtil;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.ui.adapter.GiftAdapter2;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述：聊天消息垃圾桶送礼
 */

public final class MsgRubbishGiftView extends FrameLayout {

    /**
     * Supplies sessionId, sessionType and chatView. When unset, sends use an empty uid and no IM
     * message is posted.
     */
    private SessionContext container;
    /**
     * Set after the first visible call so the stub is inflated only once; a ViewStub leaves the
     * hierarchy after inflate, so a second findViewById for it would return null.
     */
    private boolean inflated;

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (!inflated) {
                ViewStub viewStub = findViewById(cn.ciciyy.cc.R.id.viewStub);
                viewStub.inflate();
            }

            GiftListDao giftListDao = DaoManager.getGiftListDao();
            // Reads the row written by GiftListToEntityMapper for the same type "8" and the
            // current user id, so each user has a separate cache.
            GiftListEntity entity = giftListDao.findByTypeAndUserId("8",
                    UserAccountProvider.instance().getUserId());
            long currentTime = System.currentTimeMillis();
            // a cached gift list is reused for ten minutes
            long timeOut = currentTime - 1000 * 60 * 10;
            // Example: a row inserted at 1,000,000 ms is reused while the current time is below
            // 1,600,000 ms. A missing row or empty content also forces a reload.
            if (entity != null
                    && !TextUtils.isEmpty(entity.getContent())
                    && entity.getInsertTime() > timeOut) {
                // Decodes the JSON that GiftListToEntityMapper stored back into the response type.
                RespGiftList bean = GsonUtil.fromJson(entity.getContent(), RespGiftList.class);
                renderGiftList(bean);
            } else {
                // The network path renders the list and refreshes the cache row on success.
                loadGiftList();
            }
            inflated = true;
        }
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.viewstub_msg_rubbish_gift, this, true);
    }

    /**
     * The shorter constructors chain to the three-argument one, so every path inflates the layout.
     */
    public MsgRubbishGiftView(@NotNull Context context) {
        this(context, null);
    }

    public MsgRubbishGiftView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgRubbishGiftView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the outer layout is inflated here; the ViewStub inside it stays collapsed until the
        // view is first made visible.
        inflateLayout();
    }


    /**
     * Without this call, sends use an empty uid and score gifts build a message that is never
     * posted.
     */
    public void setContainer(@NotNull SessionContext container) {
        this.container = container;
    }

    /**
     * Flattens every category's giftInfo list into one list and skips null lists. An empty or null
     * giftList yields an empty strip. The first gift is marked selected.
     */
    private void renderGiftList(RespGiftList bean) {
        final List<RespGiftList.GiftInfoEntity> gifts = new ArrayList<>();
        if (!CollectionUtils.isNullOrEmpty(bean.giftList)) {
            for (RespGiftList.GiftListEntity giftListEntity : bean.giftList) {
                if (giftListEntity.giftInfo != null) {
                    for (RespGiftList.GiftInfoEntity giftInfoEntity : giftListEntity.giftInfo) {
                        gifts.add(giftInfoEntity);
                    }
                }
            }
        }
        if (gifts.size() > 0) {
            gifts.get(0).isSelect = true;
        }
        // Every render creates a new adapter and sets fresh click listeners, which replace those
        // from any earlier render.
        GiftAdapter2 mAdapter = new GiftAdapter2(gifts, 0);
        RecyclerView rcv = (RecyclerView) _$_findCachedViewById(cn.ciciyy.cc.R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rcv.setAdapter(mAdapter);
        RecyclerView.ItemAnimator itemAnimator = rcv.getItemAnimator();
        if (itemAnimator != null) {
            // A zero change duration removes the cross-fade when an item is rebound through a
            // change notification.
            itemAnimator.setChangeDuration(0);
        }
        ((TouchDownButton) _$_findCachedViewById(cn.ciciyy.cc.R.id.tv_send)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs and sends each gift whose isSelect is true. If no gift is selected, only a
                // toast is shown.
                boolean isSelected = false;
                for (RespGiftList.GiftInfoEntity giftInfoEntity : gifts) {
                    if (giftInfoEntity.isSelect) {
                        isSelected = true;
                        UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击扔个挑衅物",
                                "发送", "1");
                        sendGift(giftInfoEntity);
                    }
                }
                if (!isSelected) {
                    DensityUtils.showToast("请选择礼物");
                }
            }
        });
        ((TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.payTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击扔个挑衅物", "充值");
                // Opens diamond recharge from here whatever the current balance is.
                ActivityNavigator.openDiamondRecharge(getContext(), "单聊", "浏览", "钻石礼物");
            }
        });
        TextView diamondTv = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondTv);
        // Shows the diamond balance held by UserAccountProvider, formatted by formatCountW.
        diamondTv.setText(ImageUrlUtils.formatCountW(UserAccountProvider.instance().getDiamond()));
    }

    private void loadGiftList() {
        ((SpinKitView) _$_findCachedViewById(cn.ciciyy.cc.R.id.v_loading)).setVisibility(View.VISIBLE);
        // Fetches gifts of type "8", the same type used as the cache key.
        UserApi2.getGiftList("8", "").compose(RxSchedulers.<RespGiftList>applyIoMainSchedulers()).subscribe(new ResultSubscriber<RespGiftList>() {
            @Override
            public void onSuccess(@NotNull RespGiftList value) {
                ((SpinKitView) _$_findCachedViewById(cn.ciciyy.cc.R.id.v_loading)).setVisibility(View.GONE);
                renderGiftList(value);
                // Caches the response apart from rendering. The mapper inserts the row and both
                // consumers discard the outcome, so a failed cache write does not touch what is
                // already shown.
                Observable.just(value).map(GiftListToEntityMapper.INSTANCE)
                        .compose(RxSchedulers.<GiftListEntity>applyIoMainSchedulers())
                        .subscribe(EntityIgnoreConsumer.INSTANCE, ErrorIgnoreConsumer.INSTANCE);
            }

            @Override
            public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                ((SpinKitView) _$_findCachedViewById(cn.ciciyy.cc.R.id.v_loading)).setVisibility(View.GONE);
            }

            @Override
            public void onNetError(@NotNull String message) {
                ((SpinKitView) _$_findCachedViewById(cn.ciciyy.cc.R.id.v_loading)).setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                // Runs the base subscriber's start handling before showing the spinner again.
                super.onStart();
                ((SpinKitView) _$_findCachedViewById(cn.ciciyy.cc.R.id.v_loading)).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * isMoney "1" means a diamond gift. Any other value, including null, is paid in score.
     */
    private void sendGift(RespGiftList.GiftInfoEntity entity) {
        if (!TextUtils.equals(entity.isMoney, "1")) {//积分
            // Cost is the price times a fixed count of one. Example: a price of 50 with a score of
            // 40 opens the coin-shortage dialog; with a score of 50 the request is sent.
            int selectedTotalScore = (entity.price * 1);
            if (selectedTotalScore > UserAccountProvider.instance().getScore()) {
                showCoinShortageDialog();
            } else {
                // Count 1 and type "15" go to the send API unchanged. A missing container or
                // session id gives uid "".
                sendScoreGiftRequest(container == null || container.sessionId == null ? "" : container.sessionId, entity, 1, "15");
            }
        } else { //钻石
            int selectedTotalDiamond = (entity.price * 1);
            if (selectedTotalDiamond > UserAccountProvider.instance().getDiamond()) {
                showDiamondShortageDialog();
            } else {
                sendDiamondGift(container == null || container.sessionId == null ? "" : container.sessionId, entity, 1, "15");
            }
        }
    }

    public void sendScoreGiftRequest(@NotNull final String uid, @NotNull final RespGiftList.GiftInfoEntity giftEntity, final int giftNum, @NotNull final String type) {
        // Returns at once when canSendGift reports false, so no request, toast or dialog follows.
        if (!AppUtils2.canSendGift()) {
            return;
        }

        GiftRechargeApi.sendScoreGiftSimple(uid, giftEntity.id, giftNum, type, "-1")
                .compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSendScoreGift_V2>() {
                    @Override
                    public void onSuccess(@NotNull RespSendScoreGift_V2 value) {
                        // The server's remaining score replaces the local balance. EventScore
                        // tells other listeners to refresh before the IM message is built.
                        UserAccountProvider.instance().setScore(value.remainScore, true);
                        EventBus.getDefault().post(new EventScore());

                        sendScoreGift(value, giftEntity, giftNum);
                    }

                    @Override
                    public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onNetError(@NotNull String message) {

                    }
                });
    }

    private void sendScoreGift(RespSendScoreGift_V2 value, RespGiftList.GiftInfoEntity giftEntity,
                               int giftNum) {
        // Building the message also writes remainScore again and posts EventVoucher.
        IMMessage imMessage = buildGiftMessage(value, giftEntity, giftNum);
        // The message is built in every case but posted only when a container with a chat view is
        // set.
        if (container != null && container.chatView != null) {
            container.chatView.sendMessage(imMessage);
        }
    }

    /**
     * Confirm opens diamond recharge with the same source labels as the pay button. Cancel uses
     * the shared no-op listener.
     */
    private void showDiamondShortageDialog() {
        DialogFactory.createTitledTwoButtonDialog(getContext(),
                "钻石不足", "当前钻石不够打赏啦，充值后再继续赏Ta吧～", "充值",
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.openDiamondRecharge(getContext(),
                                "单聊", "浏览", "钻石礼物");
                    }
                }, DiamondDialogCancelListener.INSTANCE).show();
    }

    /**
     * Confirm opens the score center. Cancel uses the shared no-op listener.
     */
    private void showCoinShortageDialog() {
        DialogFactory.createTitledTwoButtonDialog(getContext(),
                "金币不足", "当前金币不足，赚取金币后可以继续送礼物", "赚金币",
                "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityNavigator.openScoreCenter(getContext(), 1);
                    }
                }, CoinDialogCancelListener.INSTANCE).show();
    }

    public void sendDiamondGift(@NotNull final String uid, @NotNull final RespGiftList.GiftInfoEntity giftEntity,
                                final int giftNum, @NotNull final String type) {
        if (!AppUtils2.canSendGift()) {
            return;
        }

        // Unlike the score path, a successful diamond send posts no IM message; it only updates
        // the balance, the event and the label.
        Observable<RespSendDiamondGift> observable = GiftRechargeApi.sendDiamondGift(uid, giftEntity.id, giftNum, "", type, "-1");
        observable.compose(RxSchedulers.applyIoMainSchedulers())
                .subscribe(new ResultSubscriber<RespSendDiamondGift>() {

                    @Override
                    public void onSuccess(@NotNull RespSendDiamondGift value) {

                        AppSettings.setShowGuide(value.diamond);
                        // EventDiamond notifies other subscribers before this view updates its own
                        // diamond label.
                        EventBus.getDefault().post(new EventDiamond());
                        value.money = giftEntity.price;
                        TextView diamondTv = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondTv);
                        // Reads the balance that setShowGuide stored above.
                        diamondTv.setText(ImageUrlUtils.formatCountW(UserAccountProvider.instance().getDiamond()));
                    }

                    @Override
                    public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                        ToastUtils.showToast(message);
                    }

                    @Override
                    public void onNetError(@NotNull String message) {

                    }
                });
    }

    private IMMessage buildGiftMessage(RespSendScoreGift_V2 value, RespGiftList.GiftInfoEntity giftEntity,
                                       int giftNum) {
        ScoreGiftMsg scoreGiftMsg = new ScoreGiftMsg();
        scoreGiftMsg.setScoreImgPath(giftEntity.image);
        // The count is appended only above one. Example: "Rose" with giftNum 3 becomes "RoseX3";
        // with giftNum 1 it stays "Rose".
        String scoreName = giftNum > 1 ? giftEntity.name + "X" + giftNum : giftEntity.name;
        scoreGiftMsg.setScoreName(scoreName);
        scoreGiftMsg.setPresentId(giftEntity.id);
        scoreGiftMsg.setScoreScore(String.valueOf(giftEntity.price));
        scoreGiftMsg.setPresentNewName(giftEntity.name);
        scoreGiftMsg.setPresentNum(giftNum);
        scoreGiftMsg.setGiftAnim(giftEntity.animationName);
        // If container is null, the session id and type passed here are null. The caller posts the
        // message only when container is set.
        IMMessage imMessage = MessageBuilder.createCustomMessage(container != null ? container.sessionId : null,
                container != null ? container.sessionType : null, scoreGiftMsg);
        CustomMessageConfig config = new CustomMessageConfig();
        // Keeps this custom message out of history storage while leaving push and the unread count
        // on.
        config.enableHistory = false;
        config.enablePush = true;
        config.enableUnreadCount = true;
        imMessage.setConfig(config);

        UserAccountProvider.instance().setScore(value.remainScore, true);
        EventBus.getDefault().post(new EventVoucher());
        return imMessage;
    }

    /**
     * Maps a view id to its found view. The map is created lazily on the first lookup.
     */
    private HashMap _$_findViewCache;

    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        // The id is boxed as the key. A null result, whether the id was never seen or was not
        // found, triggers a fresh findViewById. This lets ids inside the ViewStub resolve once it
        // has been inflated.
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }
}
