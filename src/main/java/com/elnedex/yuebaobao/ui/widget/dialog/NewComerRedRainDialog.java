/*
 * Shows a newcomer red-packet dialog: init reads the stage, room id and chat-room type from the
 * arguments, and tapping the open button disables it, requests the packet from the server and logs
 * the tap. A successful reply makes showPrize switch the layout to its opened state. The prize
 * shown depends on prizeMap.type: a gift shows an image and a name and may post a gift reminder,
 * while diamonds and coins show the amount with a unit and store a parsed value in AppSettings.
 * Views are looked up through a lazily created id-to-view cache that onDestroyView clears, so
 * views from a destroyed layout are not reused.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventGiftRemind;
import com.elnedex.yuebaobao.im.DialogStateManager;
import com.elnedex.yuebaobao.net.bean.resp.RespNewComerRedPack;
import com.elnedex.yuebaobao.ui.widget.TouchDownImageView;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 说明: 新手红雨弹窗
 */

public final class NewComerRedRainDialog extends BaseDialog2 {

    /**
     * Read from the arguments in init; sent with the open request and appended, parsed as an int,
     * to the logged behaviour label.
     */
    private String stage;
    private String roomId;
    private String chatRoomType;

    /**
     * Maps a view id to its found View. It is created on the first lookup and emptied in
     * onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Static holder exposing the three argument key names, so callers can build the Bundle that
     * init reads.
     */
    public static final Companion companion = new Companion();
    public static final class Companion {
        @NotNull
        public final String getChatRoomTypeKey() {
            return NewComerRedRainDialog.chatRoomTypeKey;
        }

        @NotNull
        public final String getRoomIdKey() {
            return NewComerRedRainDialog.roomIdKey;
        }

        @NotNull
        public final String getStageKey() {
            return NewComerRedRainDialog.stageKey;
        }

        private Companion() {
        }

    }

    /**
     * Bundle keys read in init; a value not stored under these exact keys leaves the matching
     * field null.
     */
    @NotNull
    private static String stageKey = "KEY_STAGE";
    @NotNull
    private static String roomIdKey = "KEY_ROOM_ID";
    @NotNull
    private static String chatRoomTypeKey = "KEY_CHAT_ROOM_TYPE";

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Returns the cached view for the id, or searches the dialog's root view and caches the
     * result. It returns null without caching when getView() is null. A null search result is
     * stored, but get then returns null, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_new_comer_red_rain;
    }

    @Override
    protected void init(@NotNull View view) {
        // The first headline; showPrize replaces it after a successful open.
        TextView tv = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.tv);
        if(tv != null) {
            tv.setText("恭喜您抢到新人专属红包");
        }

        // Each field stays null when its key is absent from the Bundle.
        if (this.getArguments() != null) {
            Bundle arguments = this.getArguments();
            this.stage = arguments != null ? arguments.getString(stageKey) : null;
            arguments = this.getArguments();
            this.roomId = arguments != null ? arguments.getString(roomIdKey) : null;
            arguments = this.getArguments();
            chatRoomType = arguments != null ? arguments.getString(chatRoomTypeKey) : null;
        }

    }

    /**
     * Handles both buttons bound by the view binder; confirm only becomes visible once showPrize
     * has run.
     */
    @OnClick({R.id.openBtn, R.id.confirm})
    public final void onViewClicked(@NotNull View view) {
        switch(view.getId()) {

            case R.id.confirm:
                dismiss();
                break;
            case R.id.openBtn:
                // Disabling the open button blocks a second request while this one is in flight;
                // both error callbacks enable it again.
                TouchDownImageView openBtn = (TouchDownImageView) _$_findCachedViewById(cn.ciciyy.cc.R.id.openBtn);
                if(openBtn != null) {
                    openBtn.setClickable(false);
                }
                this.requestOpenRedPack();
                // The stage passes through parseInt before it is appended, so a stage of "02" logs
                // a label ending in "2".
                UserApi.saveBehaviorLocally("聊天室页面", "", "点击新人红包弹窗" + Integer.parseInt(this.stage), "", "", this.roomId, this.chatRoomType);
        }

    }

    /**
     * When the context is invalid it dismisses instead of calling the server. AutoDispose ties the
     * subscription to the dialog's lifecycle, so callbacks stop once that scope ends.
     */
    private final void requestOpenRedPack() {
        if (AppUtils.isContextInvalid(this.getContext())) {
            this.dismiss();
        } else {
            ChatRoomApi.openNewcomerRedPack(this.stage, "2")
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getLifecycle())))
                    .subscribe(new ResultSubscriber<RespNewComerRedPack>() {
                        @Override
                        public void onSuccess(@NotNull RespNewComerRedPack value) {
                            showPrize(value);
                        }

                        @Override
                        public void onApiError(int code, @NotNull String message, @Nullable Object data) {
                            // Enables the button again so the user can retry after a server-side
                            // refusal, and shows the server's message.
                            TouchDownImageView openBtn = (TouchDownImageView) _$_findCachedViewById(cn.ciciyy.cc.R.id.openBtn);
                            if(openBtn != null) {
                                openBtn.setClickable(true);
                            }
                            ToastUtils.show(message);
                        }

                        @Override
                        public void onNetError(@NotNull String message) {
                            // A network failure also enables a retry but shows a fixed string
                            // resource instead of the message.
                            TouchDownImageView openBtn = (TouchDownImageView) _$_findCachedViewById(cn.ciciyy.cc.R.id.openBtn);
                            if(openBtn != null) {
                                openBtn.setClickable(true);
                            }
                            ToastUtils.show(R.string.net_error);
                        }
                    });
        }
    }

    /**
     * The reply can arrive after the dialog has lost its context; the method then returns with no
     * view changes.
     */
    private final void showPrize(RespNewComerRedPack pack) {
        if (this.getContext() == null) {
            return;
        }
        TextView tv = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.tv);
        if(tv != null) {
            tv.setText("恭喜您打开红包，获得\n专属礼物");
        }

        // These steps switch to the opened state: a new headline, the empty-packet background, the
        // confirm button shown and the open button removed as GONE, so it takes no layout space.
        ConstraintLayout root = (ConstraintLayout) _$_findCachedViewById(cn.ciciyy.cc.R.id.root);
        if(root != null) {
            root.setBackgroundResource(R.mipmap.bg_red_rain_package_empty);
        }

        TextView confirm = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.confirm);
        if(confirm != null) {
            confirm.setVisibility(View.VISIBLE);
        }

        TouchDownImageView openBtn = (TouchDownImageView) _$_findCachedViewById(cn.ciciyy.cc.R.id.openBtn);
        if(openBtn != null) {
            openBtn.setVisibility(View.GONE);
        }

        // 1: 礼物, 2: 钻, 3: 金币
        String type = pack.prizeMap.type;
        // A null or unmatched type leaves only the generic opened state, with no prize shown.
        if(type != null) {
            switch (type) {
                case "1":
                    ImageView ivGift = (ImageView) _$_findCachedViewById(cn.ciciyy.cc.R.id.iv_gift);
                    if(ivGift != null) {
                        ivGift.setVisibility(View.VISIBLE);
                    }

                    TextView tvGift = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.tv_gift);
                    if(tvGift != null) {
                        tvGift.setVisibility(View.VISIBLE);
                    }

                    ImageView ivGift2 = (ImageView) _$_findCachedViewById(cn.ciciyy.cc.R.id.iv_gift);
                    if(ivGift2 != null) {
                        // Glide loads the image URL resolved at the SIZE_50 style, bound to this
                        // fragment's lifecycle.
                        GlideApp.with(this).load(ImageUrlUtils.resolveImageUrl(pack.prizeMap.image, ImageConfig.ImageStyle.SIZE_50)).into(ivGift2);
                    }

                    TextView tvGift2 = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.tv_gift);
                    if(tvGift2 != null) {
                        tvGift2.setText(pack.prizeMap.name);
                    }

                    // The reminder is posted only while DialogStateManager is at -1. The state is
                    // set to 0 first, so later gift prizes post nothing until something resets it.
                    if (DialogStateManager.getState() == -1) {
                        DialogStateManager.setState(0);
                        EventBus.getDefault().post(new EventGiftRemind());
                    }
                    break;
                case "2":
                    TextView diamondTv = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondTv);
                    if(diamondTv != null) {
                        diamondTv.setVisibility(View.VISIBLE);
                    }

                    TextView diamondUnitTv = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondUnitTv);
                    if(diamondUnitTv != null) {
                        diamondUnitTv.setVisibility(View.VISIBLE);
                    }

                    TextView diamondTv2 = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondTv);
                    if(diamondTv2 != null) {
                        diamondTv2.setText(pack.prizeMap.prize);
                    }

                    TextView diamondUnitTv2 = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondUnitTv);
                    if(diamondUnitTv2 != null) {
                        diamondUnitTv2.setText("钻");
                    }

                    // An empty or null diamond value skips this step; otherwise the value is
                    // parsed as an int and passed on.
                    if (!TextUtils.isEmpty(pack.diamond)) {
                        AppSettings.setShowGuide(Integer.parseInt(pack.diamond));
                    }
                    break;
                case "3":
                    TextView diamondTv3 = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondTv);
                    if(diamondTv3 != null) {
                        diamondTv3.setVisibility(View.VISIBLE);
                    }

                    TextView diamondUnitTv3 = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondUnitTv);
                    if(diamondUnitTv3 != null) {
                        diamondUnitTv3.setVisibility(View.VISIBLE);
                    }

                    TextView diamondTv4 = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondTv);
                    if(diamondTv4 != null) {
                        diamondTv4.setText(pack.prizeMap.prize);
                    }

                    TextView diamondUnitTv4 = (TextView) _$_findCachedViewById(cn.ciciyy.cc.R.id.diamondUnitTv);
                    if(diamondUnitTv4 != null) {
                        diamondUnitTv4.setText("金币");
                    }

                    // Same rule for signInScore: empty or null skips it, otherwise it is parsed as
                    // an int.
                    if (!TextUtils.isEmpty(pack.signInScore)) {
                        AppSettings.setShowRedPoint(Integer.parseInt(pack.signInScore));
                    }
                    break;
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the view is destroyed, so the next layout's views are looked
        // up afresh.
        this._$_clearFindViewByIdCache();
    }

}
