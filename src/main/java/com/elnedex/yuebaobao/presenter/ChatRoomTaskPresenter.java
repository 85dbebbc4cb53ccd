/*
 * Drives a chat-room task screen through two server calls. loadTask fetches the task for a type
 * and hands it to the view, and removeTask submits a task id and then tells the view which list
 * position changed. Both follow the same pattern: show the loading indicator, bind the
 * subscription to the view's lifecycle with AutoDispose, and hide the indicator in every callback
 * path. Each callback reads the view again through getValue() because it may have been released
 * between the request and the response.
 */
package com.elnedex.yuebaobao.presenter;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomGetTask;
import com.elnedex.yuebaobao.presenter.view.ChatRoomGetTaskView;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatRoomTaskPresenter extends PresenterBase<ChatRoomGetTaskView> {
   @Inject
   public ChatRoomTaskPresenter(@NotNull ChatRoomGetTaskView v) {
      super(v);
   }

   /**
    * Loads the task for the given type. On success the entity, which may be null, goes straight to
    * showResult before loading is hidden. On failure only a toast is shown, so the view keeps its
    * previous content.
    */
   public final void loadTask(@NotNull String type) {
      ChatRoomGetTaskView loadingView = this.getValue();
      if (loadingView != null) {
         loadingView.showLoading();
      }

      Observable observable = ChatRoomApi.getChatRoomTask(type);
      // With no view attached, a null lifecycle is handed to the scope provider, so a view is
      // expected to be attached before a request starts.
      ChatRoomGetTaskView lifecycleView = this.getValue();
      ((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleView != null ? lifecycleView.getViewLifecycle() : null))))
              .subscribe(new ResultSubscriber<RespChatRoomGetTask>() {
         @Override
         public void onSuccess(@Nullable RespChatRoomGetTask resultEntity) {
            ChatRoomGetTaskView taskView = ChatRoomTaskPresenter.this.getValue();
            if (taskView != null) {
               taskView.showResult(resultEntity);
            }

            ChatRoomGetTaskView loadingView = ChatRoomTaskPresenter.this.getValue();
            if (loadingView != null) {
               loadingView.hideLoading();
            }

         }

         @Override
         public void onApiError(int errorCode, @Nullable String errorMessage, @Nullable Object body) {
            ToastUtils.showText(errorMessage);
            ChatRoomGetTaskView loadingView = ChatRoomTaskPresenter.this.getValue();
            if (loadingView != null) {
               loadingView.hideLoading();
            }

         }

         @Override
         public void onNetError(@Nullable String error) {
            ToastUtils.showTextRes(R.string.net_error);
            ChatRoomGetTaskView loadingView = ChatRoomTaskPresenter.this.getValue();
            if (loadingView != null) {
               loadingView.hideLoading();
            }

         }
      });
   }

   /**
    * Sends the id to ChatRoomApi.receiveTask. The position is captured only for the success
    * callback, so the view can update that one row through showChatRoomState. Errors leave the row
    * untouched.
    */
   public final void removeTask(@NotNull String id, final int position) {
      ChatRoomGetTaskView loadingView = this.getValue();
      if (loadingView != null) {
         loadingView.showLoading();
      }

      Observable observable = ChatRoomApi.receiveTask(id);
      ChatRoomGetTaskView lifecycleView = this.getValue();
      ((ObservableSubscribeProxy) observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleView != null ? lifecycleView.getViewLifecycle() : null))))
              .subscribe(new ResultSubscriber<Object>() {
         @Override
         public void onApiError(int errorCode, @Nullable String errorMessage, @Nullable Object body) {
            ToastUtils.showText(errorMessage);
            ChatRoomGetTaskView loadingView = ChatRoomTaskPresenter.this.getValue();
            if (loadingView != null) {
               loadingView.hideLoading();
            }

         }

         @Override
         public void onNetError(@Nullable String error) {
            ToastUtils.showTextRes(R.string.net_error);
            ChatRoomGetTaskView loadingView = ChatRoomTaskPresenter.this.getValue();
            if (loadingView != null) {
               loadingView.hideLoading();
            }

         }

         @Override
         public void onSuccess(@Nullable Object resultEntity) {
            ChatRoomGetTaskView taskView = ChatRoomTaskPresenter.this.getValue();
            if (taskView != null) {
               taskView.showChatRoomState(position);
            }

            ChatRoomGetTaskView loadingView = ChatRoomTaskPresenter.this.getValue();
            if (loadingView != null) {
               loadingView.hideLoading();
            }

         }
      });
   }
}
