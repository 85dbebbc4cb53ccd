/*
 * Serves another user's profile screen. targetUserId and the page source values sent with the
 * profile request are fixed at construction. Each request method reads view.getLifecycleProvider()
 * to bind its subscription, then reports through OtherProfileView callbacks or ToastUtils.
 * onAttentionClick chooses between unfollow, behind a confirmation dialog, and follow. Each of
 * those, on success, passes the new attention value to view.showMessage and posts an
 * EventFreshAttentionState on the default EventBus. onChatClick either enters a password room
 * directly or falls back to loading recommended rooms.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi2;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventFreshAttentionState;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespAttention;
import com.elnedex.yuebaobao.net.bean.resp.RespBlackResult;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRecommend;
import com.elnedex.yuebaobao.net.bean.resp.RespDoHeart;
import com.elnedex.yuebaobao.net.bean.resp.RespOtherProfile;
import com.elnedex.yuebaobao.net.bean.resp.RespShare;
import com.elnedex.yuebaobao.presenter.view.OtherProfileView;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

public class OtherProfilePresenter implements AttachablePresenter<OtherProfileView> {
    /**
     * Read by loadProfile and onAttentionClick; onAttentionClick does nothing when it is empty.
     */
    private final String targetUserId;
    private OtherProfileView view;

    private String pageSource;
    private String pageSourceId;
    private String otherNickName;

    public OtherProfilePresenter(String targetUserId, String pageSource, String pageSourceId) {
        this.targetUserId = targetUserId;
        this.pageSource = pageSource;
        this.pageSourceId = pageSourceId;
    }

    /**
     * Success callbacks use view without a null check.
     */
    public void loadProfile() {
        view.showLoading();
        ApiRequests.getOtherProfile(targetUserId, pageSource, pageSourceId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespOtherProfile>() {
                    @Override
                    public void onSuccess(RespOtherProfile bean) {
                        // Cached before parsing, straight from the response.
                        otherNickName = bean.nickName;
                        view.hideLoading();
                        // Both parse steps run before showResult, so the view receives the bean
                        // already converted by parseToMember and parse(photoWalls).
                        bean.parseToMember();
                        bean.parse(bean.photoWalls);
                        view.showResult(bean);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object o) {
                        ToastUtils.showToast(msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                        view.hideLoading();
                    }
                });
    }

    /**
     * Reached from onChatClick for any room type other than "1", and shows the loading state while
     * it runs.
     */
    public void loadRecommendedRooms() {
        view.showLoading();
        String type = "2";
        ChatRoomApi.getRecommendChatRooms(type).compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespChatRoomRecommend>() {

            @Override
            public void onSuccess(RespChatRoomRecommend bean) {
                // Success calls view directly, while the error paths guard against a null view.
                view.hideLoading();
                view.showChatRoomRecommend(bean);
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
     * Must be called before any request method, because they all read view.getLifecycleProvider()
     * while they build the chain.
     */
    public void setView(OtherProfileView view) {
        this.view = view;
    }

    /**
     * No loading indicator; the share data goes straight to showShare.
     */
    public void loadShare() {
        UserApi2.getShare().compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespShare>() {
                    @Override
                    public void onSuccess(RespShare bean) {
                        view.showShare(bean);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object o) {
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * Calls attentionUser, which unfollows, and on success it sets the attention state to
     * "2". Other screens learn of the change through the EventBus post.
     */
    public void unfollow(final String userId) {
        ApiRequests.attentionUser(userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespAttention>() {

                    @Override
                    public void onSuccess(RespAttention bean) {
                        // The view receives the new attention value "2" through showMessage,
                        // matching the value put in the event below.
                        view.showMessage("2");
                        EventFreshAttentionState state = new EventFreshAttentionState();
                        state.isAttention = "2";
                        // userId is the captured method argument, so listeners can match the event
                        // to the affected user.
                        state.userId = userId;
                        EventBus.getDefault().post(state);
                    }

                    @Override
                    public void onApiError(int status, String msg, Object o) {
                        ToastUtils.showToast(msg);

                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * Private and called only from onAttentionClick. It uses attentionUserDirect with no
     * confirmation and reports "1" to the view and in the event.
     */
    private void follow(final String userId) {
        ApiRequests.attentionUserDirect(userId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider()))).subscribe(new ResultSubscriber<RespAttention>() {

            @Override
            public void onSuccess(RespAttention bean) {
                view.showMessage("1");
                EventFreshAttentionState state = new EventFreshAttentionState();
                state.isAttention = "1";
                state.userId = userId;
                EventBus.getDefault().post(state);

            }

            @Override
            public void onApiError(int status, String msg, Object o) {
                ToastUtils.showToast(msg);
            }

            @Override
            public void onNetError(String msg) {
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }

    /**
     * Passes null as doHeart's second argument. This chain is disposed at ON_DESTROY and has no
     * RxSchedulers step, unlike the compose-based methods here.
     */
    public void doHeart(String toUserId) {
        view.showLoading();
        ApiRequests.doHeart(toUserId, null).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider(), Lifecycle.Event.ON_DESTROY))).subscribe(new ResultSubscriber<RespDoHeart>() {
            @Override
            public void onSuccess(RespDoHeart bean) {
                view.hideLoading();
                view.showDoHeart(bean);
            }

            @Override
            public void onApiError(int status, String msg, Object o) {
                view.hideLoading();

                ToastUtils.showToast(msg);
            }

            @Override
            public void onNetError(String msg) {
                view.hideLoading();
                ToastUtils.showToast(R.string.net_error);
            }
        });
    }

    /**
     * isBlack is forwarded unchanged to blackUser. On success, showBlackResult runs before
     * hideLoading.
     */
    public void blacklist(String toUserId, int isBlack) {
        view.showLoading();
        //黑名单接口
        ApiRequests.blackUser(toUserId, isBlack)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleProvider())))
                .subscribe(new ResultSubscriber<RespBlackResult>() {
                    @Override
                    public void onSuccess(RespBlackResult bean) {
                        view.showBlackResult(bean);
                        view.hideLoading();
                    }

                    @Override
                    public void onApiError(int status, String msg, Object o) {
                        view.hideLoading();
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onNetError(String msg) {
                        view.hideLoading();
                        ToastUtils.showToast(R.string.net_error);
                    }
                });
    }

    /**
     * For "1", a dialog is shown: its first button's listener is empty, and its second calls
     * unfollow. Any other non-empty value follows at once. An empty isAttention or targetUserId
     * leaves the click with no effect.
     */
    public void onAttentionClick(String isAttention) {
        if (!TextUtils.isEmpty(isAttention) && !TextUtils.isEmpty(targetUserId)) {
            if (TextUtils.equals("1", isAttention)) {
                DialogFactory.createTitledTwoButtonDialog(view.getContext(), "取消关注后就不再是好友关系了呦，\n确定取消么？", "再观察一下", "不再关注", (dialog, which) -> {

                }, (dialog, which) -> {
                    unfollow(targetUserId);
                }).show();
            } else {
                follow(targetUserId);
            }
        }
    }

    public void onChatClick(String roomId, String type, String password) {
        // TextUtils.equals accepts a null type, which falls to the recommended-rooms branch.
        if (TextUtils.equals(type, "1")) {
            // Enters the room directly with the given password and the view's context, bypassing
            // any request in this presenter.
            ActivityNavigator.enterChatRoomWithPassword(roomId, "17", password, view.getContext());
        } else {
            loadRecommendedRooms();
        }
    }


}
