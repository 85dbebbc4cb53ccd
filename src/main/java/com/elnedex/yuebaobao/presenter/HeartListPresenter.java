/*
 * Loads the heart list from the server in batches and lets the user send a heart back to one user
 * in it. fetchHeartList requests a batch by offset, size and timestamp, and passes each response
 * through HeartThrobMapper to attach the send-back flags stored on the device before the view gets
 * it. On success it advances pageIndex by the number of entries received and keeps the timestamp
 * the server returned, so reload carries on from where the last batch ended. sendHeartBack records
 * each heart it sends in the local database, and the mapper reads those records on later loads.
 * All subscriptions end when the view's lifecycle reaches ON_DESTROY.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.dao.HeartToBackDao;
import com.elnedex.yuebaobao.db.entity.HeartToBackEntity;
import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.net.bean.resp.RespDoHeart;
import com.elnedex.yuebaobao.net.bean.resp.RespHeartList;
import com.elnedex.yuebaobao.presenter.view.HeartListView;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeartListPresenter implements Presenter<HeartListView> {
    @NotNull
    private HeartListView view;
    /**
     * pageIndex is an entry offset, not a page number, because it grows by the size of each
     * received list. For example, offset 0 followed by 30 entries gives 30, and a next batch of 12
     * gives 42.
     */
    private int pageIndex;
    private int pageSize = 30;
    @NotNull
    private String timeStamp = String.valueOf(System.currentTimeMillis());

    /**
     * This is the load-more path: it sends the stored offset and timestamp unchanged, so it
     * depends on an earlier successful fetch having advanced them.
     */
    public void reload() {
        this.fetchHeartList(this.pageIndex, this.pageSize, this.timeStamp);
    }

    public void refresh() {
        // Starts over at offset 0 with a fresh timestamp. pageIndex is not reset here; onSuccess
        // sets it from the requested offset plus the entries received.
        this.fetchHeartList(0, this.pageSize, String.valueOf(System.currentTimeMillis()));
    }


    public final int getPageIndex() {
        return this.pageIndex;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setTimeStamp(@NotNull String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * An offset of 0 marks a refresh. Only then is the view's refresh indicator stopped, whether
     * the call succeeds or fails, and only then does showList get true so the view can replace
     * rather than append.
     */
    public final void fetchHeartList(final int pageIndex, int pageSize, @NotNull String timeStamp) {
        ((ObservableSubscribeProxy) ApiRequests.getHeartList(timeStamp, String.valueOf(pageIndex), String.valueOf(pageSize)).map(HeartThrobMapper.INSTANCE).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY)))).subscribe(new ResultSubscriber<RespHeartList>() {
            public void onSuccess(@Nullable RespHeartList mRespHeartListEntity) {
                if (pageIndex == 0) {
                    HeartListPresenter.this.getView().finishRefresh();
                }

                if (mRespHeartListEntity != null) {
                    HeartListPresenter.this.getView().showList(mRespHeartListEntity, pageIndex == 0);
                    // A null or empty list leaves pageIndex as it was, so the next reload asks for
                    // the same offset again.
                    if (!CollectionUtils.isNullOrEmpty(mRespHeartListEntity.getHeartList())) {
                        HeartListPresenter.this.setPageIndex(pageIndex + mRespHeartListEntity.getHeartList().size());
                    }

                    // The timestamp is taken even when the list is empty, so the next reload sends
                    // the server's latest value.
                    HeartListPresenter.this.setTimeStamp(mRespHeartListEntity.getTimestamp());
                }

            }

            public void onApiError(int code, @Nullable String msg, @Nullable Object data) {
                if (pageIndex == 0) {
                    HeartListPresenter.this.getView().finishRefresh();
                }

                ToastUtils.showToast(msg);
            }

            public void onNetError(@Nullable String throwable) {
                if (pageIndex == 0) {
                    HeartListPresenter.this.getView().finishRefresh();
                }

                ToastUtils.showToast(R.string.net_error);
            }
        });
    }

    /**
     * Loading is shown before the request and hidden in each of the three callbacks. The literal
     * "thanksToMove" is sent as the second argument of doHeart.
     */
    public final void sendHeartBack(@NotNull String userId) {
        this.view.showLoading();
        ApiRequests.doHeart(userId, "thanksToMove").as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespDoHeart>() {
            public void onSuccess(@NotNull RespDoHeart value) {
                HeartListPresenter.this.getView().hideLoading();
                HeartListPresenter.this.getView().onHeartBackSuccess();
                // The stored record is keyed on the session user as sender and userId as receiver,
                // with flag "1". HeartThrobMapper looks it up by exactly that pair.
                HeartToBackDao dao = DaoManager.getHeartToBackDao();
                UserSession session = UserSession.getInstance();
                String fromUserId = session.getUserId();
                String toUserId = userId;
                dao.insert(new HeartToBackEntity(fromUserId, toUserId, "1"));
            }

            public void onApiError(int code, @NotNull String msg, @Nullable Object data) {
                HeartListPresenter.this.getView().hideLoading();
                ToastUtils.showToast(msg);
            }

            public void onNetError(@NotNull String throwable) {
                HeartListPresenter.this.getView().hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }

    @NotNull
    public final HeartListView getView() {
        return this.view;
    }

    public HeartListPresenter(@NotNull HeartListView mView) {
        this.view = mView;
    }
}
