/*
 * Loads the nearby tab of the home screen and turns the raw dynamic entries into typed list items
 * before they reach the view. loadNearTab sends the stored request id with page 1, plus the
 * location and region from AppSettings. A map step runs buildDynamicList on each response, so the
 * subscriber receives an entity whose datas list is already built. attachView must run first: it
 * stores the view that supplies the AutoDispose scope, which ends the request at ON_DESTROY, and
 * that every callback reports to. It also computes itemWidth as the screen width minus 30 dp.
 */
package com.elnedex.yuebaobao.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSON;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.HomeApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.model.DynamicListBean;
import com.elnedex.yuebaobao.net.bean.resp.RespHomeNearTab;
import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;
import com.elnedex.yuebaobao.presenter.view.HomeNearView;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtil;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeNearPresenter implements AttachablePresenter<HomeNearView> {
   private int itemWidth;
   @NotNull
   private String requestId;
   @Nullable
   private HomeNearView view;

   public HomeNearPresenter() {
      this.requestId = String.valueOf(System.currentTimeMillis());
   }

   public void loadNearTab() {
      double latitude = AppSettings.latitude;
      double longitude = AppSettings.longitude;
      String region = AppSettings.getRegion();
      Observable observable = HomeApi.getNearHomeTab(this.requestId, 1, latitude, longitude, region)
              .map(new Function() {
                 @Override
                 public Object apply(Object value) {
                    RespHomeNearTab tab = (RespHomeNearTab) value;
                    this.applyTab(tab);
                    return tab;
                 }

                 @NotNull
                 public final RespHomeNearTab applyTab(@NotNull RespHomeNearTab it) {
                    HomeNearPresenter.this.buildDynamicList(it);
                    return it;
                 }
              });
      HomeNearView lifecycleView = this.view;
      ((com.uber.autodispose.ObservableSubscribeProxy) observable.as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleView != null ? lifecycleView.getLifecycle() : null, Lifecycle.Event.ON_DESTROY))))
              .subscribe(new ResultSubscriber<RespHomeNearTab>() {
                 @Override
                 public void onSuccess(@Nullable RespHomeNearTab resultEntity) {
                    // A null entity is treated like an empty result, the same as both failure
                    // paths.
                    if (resultEntity != null) {
                       HomeNearView nearView = HomeNearPresenter.this.getView();
                       if (nearView != null) {
                          nearView.showResult(resultEntity);
                       }
                    } else {
                       HomeNearView nearView = HomeNearPresenter.this.getView();
                       if (nearView != null) {
                          nearView.showEmpty();
                       }
                    }
                 }

                 @Override
                 public void onApiError(int errorCode, @NotNull String errorMessage, @Nullable Object body) {
                    HomeNearView nearView = HomeNearPresenter.this.getView();
                    if (nearView != null) {
                       nearView.showEmpty();
                    }
                    // Every API error empties the view, but error code 21135 skips the toast, so
                    // in that case the user sees only the empty state.
                    if (errorCode != 21135) {
                       ToastUtil.showMessage(errorMessage);
                    }

                 }

                 @Override
                 public void onNetError(@Nullable String error) {
                    HomeNearView nearView = HomeNearPresenter.this.getView();
                    if (nearView != null) {
                       nearView.showEmpty();
                    }

                    ToastUtil.showMessageRes(R.string.net_error);
                 }
              });
   }

   @Nullable
   public final HomeNearView getView() {
      return this.view;
   }

   public void attachView(@NotNull HomeNearView view) {
      this.view = view;
      this.itemWidth = DensityUtils.getScreenRect(view.getContext3()).width() - DensityUtils.dpToPx(view.getContext3(), 30);
   }

   /**
    * Converts dynamicNewInfoList into DynamicListBean items in server order, then clears the
    * source list so only datas carries the entries. A null source list yields an empty datas list,
    * not null.
    */
   private final RespHomeNearTab buildDynamicList(RespHomeNearTab nearTab) {
      ArrayList<DynamicListBean> mDatas = new ArrayList<>();
      if (nearTab.dynamicNewInfoList != null) {
         for (RespNewDynamicList.DynamicNewInfoListBean newDynamic : nearTab.dynamicNewInfoList) {
            DynamicListBean data = new DynamicListBean();
            data.obj = newDynamic;
            // Each entry gets the tab-level flower price, defaulting to 2 when the server sends
            // none. Its timeDiff is server time minus insdt; for example, nowDt 10000 and insdt
            // 4000 give 6000. Without nowDt the device clock is used instead.
            newDynamic.flowerPrice = nearTab.flowerPrice != null ? Integer.parseInt(nearTab.flowerPrice) : 2;
            newDynamic.timeDiff = (nearTab.nowDt != null ? Long.parseLong(nearTab.nowDt) : System.currentTimeMillis()) - newDynamic.insdt;
            // Images are parsed from the JSON string only when it is non-empty; otherwise images
            // keeps whatever value it already had.
            if (!TextUtils.isEmpty(newDynamic.resInfoJson)) {
               newDynamic.images = JSON.parseArray(newDynamic.resInfoJson, RespNewDynamicList.ResBean.class);
            }

            // Types 0, 7, 8, 9, 10 and 13 all become item type 0, with 13 also having its images
            // cleared. Type 4 becomes 2 and type 6 becomes 7. Any other dynamicType is left out of
            // datas.
            if (TextUtils.equals(newDynamic.dynamicType, "0") || TextUtils.equals(newDynamic.dynamicType, "7") || TextUtils.equals(newDynamic.dynamicType, "8") || TextUtils.equals(newDynamic.dynamicType, "9") || TextUtils.equals(newDynamic.dynamicType, "10")) {
               data.type = 0;
               mDatas.add(data);
            } else if (TextUtils.equals(newDynamic.dynamicType, "13")) {
               data.type = 0;
               newDynamic.images = null;
               mDatas.add(data);
            } else if (TextUtils.equals(newDynamic.dynamicType, "4")) {
               data.type = 2;
               data.obj = newDynamic;
               mDatas.add(data);
            } else if (TextUtils.equals(newDynamic.dynamicType, "6")) {
               data.type = 7;
               data.obj = newDynamic;
               mDatas.add(data);
               // For type 6 the entry's newUserInfo is built from the age followed by the 岁
               // suffix.
               newDynamic.newUserInfo = ImageUrlUtils.concat(new String[]{newDynamic.age + "岁"});
            }
         }
      }

      nearTab.datas = mDatas;
      nearTab.dynamicNewInfoList = null;
      return nearTab;
   }
}
