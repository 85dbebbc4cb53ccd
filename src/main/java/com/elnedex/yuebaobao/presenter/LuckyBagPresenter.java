/*
 * Loads lucky-bag info, buys bags and switches lucky-bag messages on or off through ChatRoomApi
 * for one LuckyBagView. The bag id is fixed when the presenter is built and sent with every
 * purchase. Each request is bound to the view's lifecycle until ON_DESTROY, and every callback
 * checks that the view is still set before using it. A purchase also updates the diamond balance
 * in UserSession and, when a voucher was used, posts an EventLuckyBagVoucherUsed on EventBus.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventLuckyBagVoucherUsed;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespBuyLuckyBag;
import com.elnedex.yuebaobao.net.bean.resp.RespLuckyBag;
import com.elnedex.yuebaobao.presenter.view.LuckyBagView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

public class LuckyBagPresenter implements AttachablePresenter<LuckyBagView> {
    private String bagId;
    private LuckyBagView view;

    public LuckyBagPresenter(String bagId) {
        // bagId is kept for the presenter's life and passed to every buyLuckyBag request.
        this.bagId = bagId;
    }

    public void setView(LuckyBagView view) {
        this.view = view;
    }

    /**
     * On success the requested isOpen value is echoed to showMsgOpen, so the view changes only
     * after the server accepts it; errors only show a toast and leave the view as it was.
     */
    public void updateFlag(final boolean isOpen) {
        ChatRoomApi.setLuckyBagMsgOpen(isOpen).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<Object>() {
            @Override
            public void onApiError(int resultCode, String message, Object data) {
                ToastUtils.showError(message);
            }

            @Override
            public void onNetError(String message) {
                ToastUtils.showToast(R.string.net_error);
            }

            @Override
            public void onSuccess(Object o) {
                if (LuckyBagPresenter.this.view != null) {
                    LuckyBagPresenter.this.view.showMsgOpen(isOpen);
                }
            }
        });
    }

    /**
     * The null check guards only showLoading; the lifecycle scope built below still reads
     * this.view, so setView must have run first.
     */
    public void buyLuckyBag(String roomId, final int count, final String voucherId) {
        LuckyBagView luckyBagView = this.view;
        if (luckyBagView != null) {
            luckyBagView.showLoading();
        }
        ChatRoomApi.buyLuckyBag(roomId, count, this.bagId, voucherId).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespBuyLuckyBag>() {
            @Override
            public void onSuccess(RespBuyLuckyBag response) {
                if (LuckyBagPresenter.this.view != null) {
                    LuckyBagPresenter.this.view.hideLoading();
                    LuckyBagPresenter.this.view.showBuyResult(response);
                }
                // The diamond balance from the reply is stored even if the view has been detached.
                UserSession.getInstance().setDiamond(response.diamond, true);
                // Skipped for a null or empty voucherId; with count 3 and voucher "v1", the event
                // carries ("v1", -3).
                if (!TextUtils.isEmpty(voucherId)) {
                    // A voucher was spent: tell listeners how many were consumed
                    EventBus.getDefault().post(new EventLuckyBagVoucherUsed(voucherId, -count));
                }
            }

            @Override
            public void onApiError(int resultCode, String message, Object data) {
                if (LuckyBagPresenter.this.view != null) {
                    LuckyBagPresenter.this.view.hideLoading();
                }
                ToastUtils.showError(message);
            }

            @Override
            public void onNetError(String message) {
                if (LuckyBagPresenter.this.view != null) {
                    LuckyBagPresenter.this.view.hideLoading();
                }
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }

    public void loadLuckyBags() {
        this.view.showLoading();
        // On either error path showLuckyBag(null) follows hideLoading, so the view gets a
        // showLuckyBag call in every outcome.
        ChatRoomApi.getLuckyBagInfo().as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespLuckyBag>() {
            @Override
            public void onSuccess(RespLuckyBag response) {
                if (LuckyBagPresenter.this.view != null) {
                    LuckyBagPresenter.this.view.hideLoading();
                    LuckyBagPresenter.this.view.showLuckyBag(response);
                }
            }

            @Override
            public void onApiError(int resultCode, String message, Object data) {
                ToastUtils.showError(message);
                if (LuckyBagPresenter.this.view != null) {
                    LuckyBagPresenter.this.view.hideLoading();
                    LuckyBagPresenter.this.view.showLuckyBag(null);
                }
            }

            @Override
            public void onNetError(String message) {
                ToastUtils.showToast(R.string.net_error);
                if (LuckyBagPresenter.this.view != null) {
                    LuckyBagPresenter.this.view.hideLoading();
                    LuckyBagPresenter.this.view.showLuckyBag(null);
                }
            }
        });
    }
}
