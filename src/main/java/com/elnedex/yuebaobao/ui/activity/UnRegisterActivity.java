/*
 * Landing page after account cancellation. Once its views are set up, it sends a server logout;
 * when that request ends, it clears the local session, app state and stored device id and posts an
 * event telling the main screen to exit. The confirm button then opens login, one-key when
 * enabled, and finishes this page. Back does nothing and the title shows no back icon.
 */
package com.elnedex.yuebaobao.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import cn.ciciyy.cc.R;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.eventbus.EventMainExit;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.api.DeviceIdProvider;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.widget.TouchDownButton;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.JVerifyLoginHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

/** 注销落地页 */
public final class UnRegisterActivity extends BaseActivity {
  @Override
  public void onBackPressed() {
  }

  /**
   * Local sign-out waits until the server logout has ended, whatever its result, which the
   * callback ignores: the request is signed with the session's key, which the sign-out clears.
   */
  private final void logoutFromServer() {
    UserApi.logout()
        .compose(RxSchedulers.applyIoMainSchedulers())
        .doFinally(this::signOutLocally)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
        .subscribe(new UnRegisterActivity$LogoutCallback());
  }

  private void signOutLocally() {
    AppSettings.logout();
    EventMainExit exit = new EventMainExit();
    exit.tag = 1;
    EventBus.getDefault().post(exit);
    AppSettings.mode = 0;
    AppSettings.retryCount = 0;
    MemoryCache.clear();
    DeviceIdProvider.saveDeviceId("");
  }

  private final void openLoginScreen() {
    // The one-key path finishes only in preLogin's callback: code 7000 starts one-key login, and
    // any other code falls back to the login page.
    if (AppUtils.isOneKeyLoginEnabled()) {
      JVerificationInterface.preLogin(
          fragmentHost,
          2400,
          new PreLoginListener() {
            @Override
            public final void onResult(int code, String message) {
              if (code == 7000) JVerifyLoginHelper.startOneKeyLogin();
              else ActivityNavigator.openLoginFirst(fragmentHost);
              finishActivity();
            }
          });
    } else {
      ActivityNavigator.openLoginFirst(fragmentHost);
      finishActivity();
    }
  }

  @Override
  protected void initView() {
    // The logout is sent as soon as the views are set up, before any button press.
    logoutFromServer();
    ((TouchDownButton) findViewCached(cn.ciciyy.cc.R.id.btn_confirm))
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View it) {
                openLoginScreen();
              }
            });
    ((TitleView) findViewCached(cn.ciciyy.cc.R.id.titleview)).setShowBackIcon(false);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_unregister);
  }

  @Override
  protected void initData() {}

  private HashMap viewCache;

  public View findViewCached(int id) {
    // Views are cached by id; a null lookup is stored, but get then returns null, so the next call
    // queries again.
    if (viewCache == null) viewCache = new HashMap();
    View v = (View) this.viewCache.get(id);
    if (v == null) {
      v = findViewById(id);
      this.viewCache.put(id, v);
    }
    return v;
  }
}
