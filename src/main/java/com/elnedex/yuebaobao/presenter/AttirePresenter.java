/*
 * Runs the attire (dress) screen's network requests. Each request method first shows the view's
 * loading state and calls one ApiRequests endpoint. AutoDispose ties the subscription to the
 * view's lifecycle provider, and every method except loadUserInfo moves the work onto the IO/main
 * schedulers with RxSchedulers. On success, AppSettings is updated with member info or the diamond
 * balance. The result then goes to the view, or to a callback from the calling activity. API
 * errors toast the server message, and network errors usually toast a fixed resource string.
 * setView must run before any request, because each request method dereferences view at once.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespBuyAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespSendAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespUseAttire;
import com.elnedex.yuebaobao.net.bean.resp.RespUserInfo;
import com.elnedex.yuebaobao.presenter.view.AttireView;
import com.elnedex.yuebaobao.ui.activity.member.AttireActivity;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AttirePresenter implements AttachablePresenter<AttireView> {
    /**
     * Assigned only through setView. Most success and error callbacks check it for null before
     * use, but the callbacks in loadUserInfo do not.
     */
    private AttireView view;

    /**
     * Fetches the user's own dress data via getMyDress and hands the whole RespAttire to
     * view.showData.
     */
    public void loadAttire() {
        view.showLoading();
        ApiRequests.getMyDress().compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespAttire>() {
            @Override
            public void onSuccess(RespAttire bean) {
                // Runs before the null check, so the cached membership state is refreshed even if
                // the view has been cleared by the time the response arrives.
                AppSettings.setMemberInfo(bean.isUserMember, bean.isExpire, bean.grade, bean.expire);
                if (view != null) {
                    view.showData(bean);
                    view.hideLoading();
                }
            }

            // hideLoading is guarded by the null check, but the toast is always shown, even with
            // no view attached.
            @Override
            public void onApiError(int status, String msg, Object o) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(msg);

            }

            @Override
            public void onNetError(String msg) {
                if (view != null) {
                    view.hideLoading();
                }
                // The message passed in is ignored in favour of the fixed net_error string
                // resource.
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }


    public void setView(AttireView view) {
        this.view = view;
    }


    /**
     * Same flow as loadAttire against getDressUpAttire. Both methods feed view.showData with a
     * RespAttire, so the view displays whichever response arrived last.
     */
    public void loadAttireList() {
        view.showLoading();
        ApiRequests.getDressUpAttire().compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespAttire>() {
            @Override
            public void onSuccess(RespAttire bean) {
                AppSettings.setMemberInfo(bean.isUserMember, bean.isExpire, bean.grade, bean.expire);
                if (view != null) {
                    view.showData(bean);
                    view.hideLoading();
                }
            }

            @Override
            public void onApiError(int status, String msg, Object o) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(msg);

            }

            @Override
            public void onNetError(String msg) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }


    /**
     * Buys dressId for the given number of days. Success does not call showData. Instead, the new
     * diamond balance from the response is cached, and the callback receives the dress id and
     * status taken from the response, not from the arguments.
     */
    public void buyAttire(String dressId, int days, final AttireActivity.AttireSelectCallback callback) {
        view.showLoading();
        ApiRequests.buyAttire(dressId, days).compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespBuyAttire>() {
            @Override
            public void onSuccess(RespBuyAttire bean) {

                if (view != null) {
                    view.hideLoading();
                }
                // Written before the callback runs, so a callback that reads AppSettings already
                // sees the post-purchase balance.
                AppSettings.setDiamond(bean.diamond);

                // callback may be null; the purchase and the balance update still take effect.
                if (callback != null) {
                    callback.onAttireSelected(bean.dressId, bean.dressStatus);
                }
            }

            @Override
            public void onApiError(int status, String msg, Object o) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(msg);

            }

            @Override
            public void onNetError(String msg) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }

    /**
     * Gifts a dress to userId for the given days. ApiRequests.sendAttire takes its arguments in
     * the order userId, days, dressId, which differs from this method's signature.
     */
    public void sendAttire(String userId, int days, String dressId, final AttireActivity.AttireSendCallback callback) {
        view.showLoading();
        ApiRequests.sendAttire(userId,  days,dressId).compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespSendAttire>() {
            @Override
            public void onSuccess(RespSendAttire bean) {

                if (view != null) {
                    view.hideLoading();
                }
                AppSettings.setDiamond(bean.diamond);

                if (callback != null) {
                    // The callback gets the whole RespSendAttire rather than single fields, unlike
                    // buyAttire.
                    callback.onAttireSent(bean);
                }
            }

            @Override
            public void onApiError(int status, String msg, Object o) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(msg);
            }

            @Override
            public void onNetError(String msg) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }


    /**
     * Puts on the dress when isUse is true and takes it off when false. The success toast and the
     * flag passed to the callback come from the captured isUse argument. The dress id comes from
     * the response.
     */
    public void useAttire(String dressId, final boolean isUse, final AttireActivity.HomeToggleCallback callback) {
        view.showLoading();
        ApiRequests.useAttire(dressId, isUse).compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespUseAttire>() {
            @Override
            public void onSuccess(RespUseAttire bean) {

                if (view != null) {
                    view.hideLoading();
                }
                if (isUse) {
                    ToastUtils.showToast("使用成功");
                } else {
                    ToastUtils.showToast("取消成功");
                }

                if (callback != null) {
                    callback.onHomeToggled(bean.dressId, isUse);
                }
            }

            @Override
            public void onApiError(int status, String msg, Object o) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(msg);

            }

            @Override
            public void onNetError(String msg) {
                if (view != null) {
                    view.hideLoading();
                }
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }


    /**
     * 加载用户信息
     */
    public void loadUserInfo(String userId) {
        // This chain has no compose(RxSchedulers.applyIoMainSchedulers()) step, so its callbacks
        // run on whatever thread getUserInfo delivers on. The callbacks also call view without a
        // null check.
        view.showLoading();
        ApiRequests.getUserInfo(userId)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespUserInfo>() {

                    @Override
                    public void onSuccess(RespUserInfo bean) {
                        view.hideLoading();
                        view.showUserInfo(bean);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object o) {
                        view.hideLoading();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        // Toasts the message it receives, where the other methods here show
                        // R.string.net_error.
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
