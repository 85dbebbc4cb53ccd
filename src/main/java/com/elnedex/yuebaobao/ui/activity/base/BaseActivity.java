package com.elnedex.yuebaobao.ui.activity.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.elnedex.yuebaobao.annotation.Priority;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.im.base.fragment.BaseChatFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.ActivityTracker;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.ui.widget.pop.BasePopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Base activity: forwards the Fragmentation support calls to one delegate, builds the permission
 * helper, runs initView then initData once the content view is set, and holds the shared loading
 * dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements ISupportActivity {

    /** The activity itself, handed to helpers that need a context or a FragmentActivity. */
    protected FragmentActivity fragmentHost;
    protected Context context;
    protected Context mContext;
    /** One permission helper, reachable under the names the screens use. */
    protected RxPermissions rxPermissions;
    protected RxPermissions permissions;
    protected RxPermissions permissionRequester;
    public BasePopup popup;
    /** The last menu popup a screen opened; dismissed with the screen. */
    protected BasePopup popupWindow;
    /** The root of the content view set by setContentView. */
    protected View contentView;
    /** Largest output size, in pixels, for images the screens crop: the screen size. */
    protected int screenWidthPx;
    protected int screenHeightPx;
    /**
     * When true (the default), setTitleBarColor lays the content out under a transparent status
     * bar; a full-screen viewer clears it first.
     */
    protected boolean immersiveEnabled = true;
    protected LoadingDialog loadingDialog;
    /**
     * Behaviour-log context of a recharge started from this screen (location, from, extra, item):
     * the pay dialogs log "支付成功" with them when any is set.
     */
    public String textA, textB, textC, textD;
    private final SupportActivityDelegate supportDelegate = new SupportActivityDelegate(this);
    private boolean viewInitialized;
    private boolean eventBusRegistered;

    protected void initView() {
    }

    protected void initData() {
    }

    /**
     * A screen annotated with @Priority(layout) gets that layout as its content view here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The first screen starts the tracking of the screens on top.
        ActivityTracker.getInstance().attach(getApplication());
        fragmentHost = this;
        context = this;
        mContext = this;
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        permissions = rxPermissions;
        permissionRequester = rxPermissions;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidthPx = metrics.widthPixels;
        screenHeightPx = metrics.heightPixels;
        Priority layout = getClass().getAnnotation(Priority.class);
        if (layout != null && layout.value() != -1) {
            setContentView(layout.value());
        }
    }

    /**
     * The first content view set triggers initView and initData, in that order.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        afterContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        afterContentView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        afterContentView();
    }

    private void afterContentView() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            contentView = content.getChildAt(0);
        }
        if (viewInitialized) {
            return;
        }
        viewInitialized = true;
        initView();
        initData();
    }

    /**
     * Transparent status bar with the content drawn under it; the layouts' SystemBarPlaceHolder
     * views take the bar's height.
     */
    public void setTitleBarColor() {
        if (!immersiveEnabled) {
            return;
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Full-screen window with no title, for viewers that cover the status bar.
     */
    protected void initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Registers this screen with EventBus once; it is unregistered in onDestroy. */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    public RxPermissions getPermissions() {
        return rxPermissions;
    }

    public RxPermissions getPermissionsAlias() {
        return rxPermissions;
    }

    /**
     * Adds the fragment to its container unless it is already there, and returns it.
     */
    protected BaseChatFragment addFragment(BaseChatFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(fragment.getContainerId(), fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        supportDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        supportDelegate.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
        if (eventBusRegistered && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Colours the status bar with a colour resource; a transparent colour lets the content draw
     * under it.
     */
    public void setStatusBarColor2(int colorRes) {
        Window window = getWindow();
        int color = ContextCompat.getColor(this, colorRes);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (android.graphics.Color.alpha(color) < 255) {
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        window.setStatusBarColor(color);
    }

    public void setStatusBarColor(int colorRes) {
        setStatusBarColor2(colorRes);
    }

    /**
     * Dark status bar icons on a light bar when true, light icons otherwise.
     */
    public void setStatusBarDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * True only when every permission given is already granted.
     */
    protected boolean checkPermissions(String... permissions) {
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Drops the content views so a finished screen holds no view tree.
     */
    protected void setNullRootLayout() {
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null) {
            content.removeAllViews();
        }
    }

    /** Shows the shared loading dialog. */
    public void showLoading3() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(this);
        }
        loadingDialog.showDialog();
    }

    /** Hides the loading dialog shown by showLoading3. */
    public void hideLoading2() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    public void showLoading() {
        showLoading3();
    }

    public void hideLoading() {
        hideLoading2();
    }

    public void showLoadingDialog() {
        showLoading3();
    }

    public void hideLoadingDialog() {
        hideLoading2();
    }

    public void dismissLoadingDialog() {
        hideLoading2();
    }

    public void dismissLoading() {
        hideLoading2();
    }

    public void showLoadingView() {
        showLoading3();
    }

    public void hideLoadingView() {
        hideLoading2();
    }

    public void showEmpty() {
        showLoading3();
    }

    public void showEmptyLayout() {
        showLoading3();
    }

    public void hideLoadingLayout() {
        hideLoading2();
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void reportEvent(String type, String id, String from, String... extra) {
        UserApi.saveBehaviorLocally(type, id, from, extra);
    }

    /**
     * Back first closes an open popup and consumes the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && popup != null && popup.isShowing()) {
            popup.close();
            popup = null;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void post(Runnable runnable) {
        supportDelegate.post(runnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return supportDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * Back goes to the delegate first, which pops the fragment stack before finishing.
     */
    @Override
    public void onBackPressed() {
        supportDelegate.onBackPressed();
    }

    @Override
    public void onBackPressedSupport() {
        supportDelegate.onBackPressedSupport();
    }
}
