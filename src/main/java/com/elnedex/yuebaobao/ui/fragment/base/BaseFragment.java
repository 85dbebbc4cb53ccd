/*
 * Base class for the app's fragments. It hands lifecycle, visibility, animation and navigation
 * calls to a Fragmentation SupportFragmentDelegate, and it builds every view in three abstract
 * steps: createView, then bindViews, then initData. It also keeps at most one LoadingDialog and a
 * lazily created RxPermissions bound to the host activity. The back key first closes a showing
 * popup before it asks handleBack. Subclasses supply the three view steps and override the
 * loading, empty and back hooks they need.
 */
package com.elnedex.yuebaobao.ui.fragment.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.ui.widget.dialog.LoadingDialog;
import com.elnedex.yuebaobao.ui.widget.pop.BasePopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseFragment extends Fragment implements ISupportFragment {
    /**
     * Popup shown over this fragment. On back, handleKeyDown closes it only if it is showing, and
     * then clears the field.
     */
    public BasePopup popup;
    public View rootView;
    protected LoadingDialog loadingDialog;
    protected RxPermissions permissions;
    /**
     * Created with the instance so it exists before any lifecycle callback arrives; every
     * ISupportFragment method below forwards to it.
     */
    private SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);

    protected abstract void initData();

    /**
     * Does nothing until showLoading4 has created a dialog. The dialog is only hidden, not
     * released, so showLoading4 can release it later.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

    /**
     * The loading, empty, context and lifecycle members the presenters' view interfaces ask of a
     * fragment; a subclass with its own loading or empty state overrides them.
     */
    public void showLoading() {
        showLoading4();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showEmpty() {
    }

    public Context getContext2() {
        return getActivity();
    }

    public Context getContext3() {
        return getActivity();
    }

    public Context getContext4() {
        return getActivity();
    }

    public Lifecycle getLifecycleProvider() {
        return getLifecycle();
    }

    public Lifecycle getViewLifecycle() {
        return getLifecycle();
    }

    /**
     * Created once and then reused. While the fragment is not added it returns null and leaves the
     * field null, so a later call after attach creates it.
     */
    public RxPermissions getPermissions() {
        if (permissions == null) {
            if (!isAdded()) {
                return null;
            }

            permissions = new RxPermissions(getActivity());
        }
        return permissions;
    }

    /**
     * Each call hides and releases any previous dialog, then creates and shows a new one.
     */
    public void showLoading4() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
            loadingDialog.release();
        }
        loadingDialog = LoadingDialog.create(getActivity());
        loadingDialog.showLoading();
    }

    /**
     * Returns true only if every permission is granted, so an empty argument list returns true.
     * Returns false as soon as one permission is missing or the fragment is not added.
     */
    protected boolean checkPermissions(String... args) {
        for (String permission : args) {
            RxPermissions permissions = getPermissions();
            if (permissions == null) {
                return false;
            }
            if (!permissions.isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    protected abstract View createView(LayoutInflater inflater);

    protected abstract void bindViews(View view);

    /**
     * For the back key, a showing popup wins and the key is consumed; otherwise handleBack
     * decides. Any other key returns false.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popup != null && popup.isShowing()) {
                popup.close();
                popup = null;
                return true;
            }

            return handleBack();
        }

        return false;
    }

    /**
     * Default leaves the back key unconsumed; subclasses override it to consume the key.
     */
    public boolean handleBack() {
        return false;
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }


    @Override
    public final boolean isSupportVisible() {
        return supportDelegate.isSupportVisible();
    }

    @Override
    public void onSupportVisible() {
        supportDelegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        supportDelegate.onSupportInvisible();
    }

    @Override
    public void onNewBundle(Bundle args) {
        supportDelegate.onNewBundle(args);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        supportDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        supportDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        supportDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * 跳转Fragment
     */
    public void start(ISupportFragment toFragment) {
        supportDelegate.start(toFragment);
    }

    /**
     * 出栈
     */
    public void pop() {
        supportDelegate.pop();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        supportDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = createView(inflater);
        bindViews(rootView);
        initData();
        return rootView;
    }

    @Override
    public boolean onBackPressedSupport() {
        return supportDelegate.onBackPressedSupport();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        supportDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        supportDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.onPause();
    }

    /**
     * The delegate is told before super tears down the view, and any loading dialog is released
     * with the view.
     */
    @Override
    public void onDestroyView() {
        supportDelegate.onDestroyView();
        super.onDestroyView();
        if (loadingDialog != null) {
            loadingDialog.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        supportDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        supportDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The delegate needs an Activity, so a non-Activity context is not passed on.
        if (context instanceof Activity) {
            supportDelegate.onAttach((Activity) context);
        }
    }

    @SuppressLint("AutoDispose")
    public void reportEvent(String type, String id, String from, String... extra) {
        UserApi.saveBehaviorLocally(type, id, from, extra);
    }
}
