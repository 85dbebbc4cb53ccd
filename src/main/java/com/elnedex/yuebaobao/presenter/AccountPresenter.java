/*
 * Forwards account actions to the server for a WishingPoolView. Open, select and use each send one
 * request and, on success, hand the typed response to the matching view method. After the view is
 * updated, an EventRefreshAccount is posted on the default EventBus so other subscribers can
 * reload account data. API and network errors only show the message as a toast, and the view is
 * not told. setView must be called before any request, since every success path calls the view.
 */
package com.elnedex.yuebaobao.presenter;

import com.elnedex.yuebaobao.eventbus.EventRefreshAccount;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespOpenAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespSelectAccount;
import com.elnedex.yuebaobao.net.bean.resp.RespUseAccount;
import com.elnedex.yuebaobao.presenter.view.WishingPoolView;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountPresenter implements AttachablePresenter<WishingPoolView> {
    /**
     * Set by setView and read only in success callbacks, so it must be non-null by the time a
     * response arrives.
     */
    private WishingPoolView view;

    public void setView(WishingPoolView view) {
        this.view = view;
    }

    /**
     * 开通账户
     */
    public void openAccount(String accountID) {
        ApiRequests.openAccount(accountID).subscribe(new ResultSubscriber<RespOpenAccount>() {
            @Override
            public void onSuccess(RespOpenAccount response) {
                // The refresh event is posted only after the view has been given the result.
                view.showOpenAccount(response);

                EventBus.getDefault().post(new EventRefreshAccount());
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                // No loading state is shown by these requests, so a failure needs nothing hidden
                // and only the server message is shown.
                ToastUtils.showToast(msg);
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 选择账户
     */
    public void selectAccount(String accountID, String accountType) {
        // Same flow as openAccount, except that the account type is sent along with the id.
        ApiRequests.selectAccount(accountID, accountType).subscribe(new ResultSubscriber<RespSelectAccount>() {
            @Override
            public void onSuccess(RespSelectAccount response) {
                view.showSelectAccount(response);

                EventBus.getDefault().post(new EventRefreshAccount());
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * 使用账户
     */
    public void useAccount(String accountId) {
        // Same flow again; only the request and the view method differ.
        ApiRequests.useAccount(accountId).subscribe(new ResultSubscriber<RespUseAccount>() {
            @Override
            public void onSuccess(RespUseAccount response) {
                view.showUseAccount(response);

                EventBus.getDefault().post(new EventRefreshAccount());
            }

            @Override
            public void onApiError(int status, String msg, Object obj) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
