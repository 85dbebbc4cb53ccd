// Stand-in for Fragmentation (me.yokeyword.fragmentation): fragment start/pop on the
// FragmentManager back stack, with visible/invisible and lazy-init callbacks.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator animator;
    private boolean visible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private ISupportFragment resultTarget;
    private int requestCode;
    private int resultCode = ISupportFragment.RESULT_CANCELED;
    private Bundle resultData;

    public SupportFragmentDelegate(ISupportFragment support) {
        this.support = support;
        this.fragment = (Fragment) support;
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) onResume();
            else if (event == Lifecycle.Event.ON_PAUSE) onPause();
            else if (event == Lifecycle.Event.ON_DESTROY) onDestroy();
        });
    }

    // ---- lifecycle, forwarded by the fragment (or seen through its Lifecycle) ----
    public void onAttach(Activity a) {
        if (a instanceof FragmentActivity) activity = (FragmentActivity) a;
    }

    public FragmentActivity getActivity() {
        return activity != null ? activity : fragment.getActivity();
    }

    public void onCreate(Bundle savedInstanceState) {
        savedState = savedInstanceState;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        HANDLER.post(() -> {
            if (fragment.isAdded()) support.onEnterAnimationEnd(savedInstanceState);
        });
    }

    public void onResume() {
        if (!fragment.isHidden() && fragment.getUserVisibleHint()) dispatchVisible(true);
    }

    public void onPause() {
        dispatchVisible(false);
    }

    public void onHiddenChanged(boolean hidden) {
        if (fragment.isResumed()) dispatchVisible(!hidden);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment.isResumed()) dispatchVisible(isVisibleToUser);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
        dispatchVisible(false);
        if (resultTarget != null) {
            ISupportFragment target = resultTarget;
            resultTarget = null;
            int rc = requestCode, res = resultCode;
            Bundle data = resultData;
            HANDLER.post(() -> target.onFragmentResult(rc, res, data));
        }
    }

    private void dispatchVisible(boolean v) {
        if (v == visible) return;
        visible = v;
        if (v) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
    }

    // ---- default bodies of the ISupportFragment hooks ----
    public boolean isSupportVisible() { return visible; }
    public void onSupportVisible() { }
    public void onSupportInvisible() { }
    public void onLazyInitView(Bundle savedInstanceState) { }
    public void onEnterAnimationEnd(Bundle savedInstanceState) { }
    public void onNewBundle(Bundle args) { }
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) { }
    public boolean onBackPressedSupport() { return false; }

    public void putNewBundle(Bundle newBundle) {
        support.onNewBundle(newBundle);
    }

    // ---- animation ----
    public FragmentAnimator onCreateFragmentAnimator() {
        FragmentActivity a = getActivity();
        if (a instanceof ISupportActivity) return ((ISupportActivity) a).getFragmentAnimator();
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (animator == null) animator = support.onCreateFragmentAnimator();
        return animator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.animator = fragmentAnimator;
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        FragmentAnimator a = getFragmentAnimator();
        if (a == null || fragment.getContext() == null) return null;
        int res;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) res = enter ? a.getEnter() : a.getPopExit();
        else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) res = enter ? a.getPopEnter() : a.getExit();
        else return null;
        return res == 0 ? null : AnimationUtils.loadAnimation(fragment.getContext(), res);
    }

    // ---- transactions ----
    private FragmentManager fm() {
        return fragment.getParentFragmentManager();
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    public void loadRootFragment(int containerId, ISupportFragment to) {
        loadRootFragment(containerId, to, false, true);
    }

    public void loadRootFragment(int containerId, ISupportFragment to, boolean addToBackStack, boolean allowAnim) {
        Fragment f = (Fragment) to;
        FragmentTransaction t = fragment.getChildFragmentManager().beginTransaction()
                .replace(containerId, f, f.getClass().getName());
        if (addToBackStack) t.addToBackStack(f.getClass().getName());
        t.commitAllowingStateLoss();
    }

    public void start(ISupportFragment to) {
        start(to, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment to, int launchMode) {
        Fragment f = (Fragment) to;
        FragmentManager fm = fm();
        if (launchMode != ISupportFragment.STANDARD) {
            Fragment existing = fm.findFragmentByTag(f.getClass().getName());
            if (existing instanceof ISupportFragment && existing.isAdded()) {
                if (launchMode == ISupportFragment.SINGLETASK) fm.popBackStack(f.getClass().getName(), 0);
                ((ISupportFragment) existing).onNewBundle(f.getArguments());
                return;
            }
        }
        fm.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .hide(fragment)
                .add(fragment.getId(), f, f.getClass().getName())
                .addToBackStack(f.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        Bundle args = ((Fragment) to).getArguments();
        if (args == null) args = new Bundle();
        args.putInt(KEY_REQUEST_CODE, requestCode);
        ((Fragment) to).setArguments(args);
        to.getSupportDelegate().resultTarget = support;
        to.getSupportDelegate().requestCode = requestCode;
        start(to);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void startWithPop(ISupportFragment to) {
        Fragment f = (Fragment) to;
        FragmentManager fm = fm();
        int container = fragment.getId();
        fm.popBackStackImmediate();
        fm.beginTransaction().add(container, f, f.getClass().getName())
                .addToBackStack(f.getClass().getName()).commitAllowingStateLoss();
    }

    public void startWithPopTo(ISupportFragment to, Class<?> targetClass, boolean includeTarget) {
        int container = fragment.getId();
        popTo(targetClass, includeTarget);
        Fragment f = (Fragment) to;
        fm().beginTransaction().add(container, f, f.getClass().getName())
                .addToBackStack(f.getClass().getName()).commitAllowingStateLoss();
    }

    public void replaceFragment(ISupportFragment to, boolean addToBackStack) {
        Fragment f = (Fragment) to;
        FragmentTransaction t = fm().beginTransaction().replace(fragment.getId(), f, f.getClass().getName());
        if (addToBackStack) t.addToBackStack(f.getClass().getName());
        t.commitAllowingStateLoss();
    }

    public void pop() {
        fm().popBackStack();
    }

    public void popTo(Class<?> targetClass, boolean includeTarget) {
        fm().popBackStackImmediate(targetClass.getName(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    public void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public void enqueueAction(Runnable runnable) {
        post(runnable);
    }

    public void showSoftInput(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideSoftInput() {
        View view = fragment.getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
