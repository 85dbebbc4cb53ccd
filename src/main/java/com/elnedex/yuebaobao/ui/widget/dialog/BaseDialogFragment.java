/*
 * Base dialog fragment that hands the Fragmentation library's ISupportFragment contract to a
 * SupportFragmentDelegate, so a dialog takes part in that library's stack operations, visibility
 * callbacks and back handling. Most lifecycle overrides call super first and then the delegate;
 * onDestroy, onDestroyView and the two support-visibility callbacks skip the delegate once it has
 * been set to null in onDestroy. A subclass either returns a layout from getLayout, which is
 * inflated, bound with ButterKnife and followed by initView, or returns 0 and builds its own
 * content in onCreateDialog. show adds the fragment through its own transaction, and an optional
 * OnDismissListener hears about each dismissal.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

import butterknife.ButterKnife;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * dialogFragment基类
 */
public class BaseDialogFragment extends AppCompatDialogFragment implements me.yokeyword.fragmentation.ISupportFragment {
    @Deprecated
    public void enqueueAction(Runnable runnable) {
        mDelegate.enqueueAction(runnable);
    }

    public me.yokeyword.fragmentation.ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    @Override
    public final boolean isSupportVisible() {
        // mDelegate is set to null in onDestroy, so this returns false rather than throwing once
        // the fragment is destroyed.
        return mDelegate != null && mDelegate.isSupportVisible();
    }

    public void loadRootFragment(int containerId, me.yokeyword.fragmentation.ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mDelegate.onAttach(activity);
        // _mActivity is read from the delegate only after the delegate has received onAttach, and
        // it is cleared again in onDestroy.
        _mActivity = mDelegate.getActivity();
    }


    @Override
    public boolean onBackPressedSupport() {
        return mDelegate.onBackPressedSupport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return mDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void onDestroy() {
        // The delegate is told first, then super runs, and then both references are cleared. After
        // this, isSupportVisible returns false and the null-guarded callbacks below do nothing.
        if (mDelegate != null) {
            mDelegate.onDestroy();
        }
        super.onDestroy();
        _mActivity = null;
        mDelegate = null;
    }

    @Override
    public void onDestroyView() {
        if (mDelegate != null) {
            mDelegate.onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the DialogFragment finishes its own dismissal before the outside
        // listener is called. With no listener set, nothing more happens.
        super.onDismiss(dialog);

        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        mDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        mDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mDelegate != null) {
            mDelegate.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        mDelegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onNewBundle(Bundle newBundle) {
        mDelegate.onNewBundle(newBundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDelegate != null) {
            mDelegate.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDelegate != null) {
            mDelegate.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onSupportInvisible() {
        if (mDelegate != null) {
            mDelegate.onSupportInvisible();
        }
    }

    @Override
    public void onSupportVisible() {
        if (mDelegate != null) {
            mDelegate.onSupportVisible();
        }
    }

    public void pop() {
        mDelegate.pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void post(final Runnable runnable) {
        mDelegate.post(runnable);
    }

    public void putNewBundle(Bundle newBundle) {
        mDelegate.putNewBundle(newBundle);
    }

    public void replaceFragment(me.yokeyword.fragmentation.ISupportFragment toFragment, boolean addToBack) {
        mDelegate.replaceFragment(toFragment, addToBack);
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mDelegate != null) {
            mDelegate.setUserVisibleHint(isVisibleToUser);
        }
    }

    public void start(me.yokeyword.fragmentation.ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    public void startForResult(me.yokeyword.fragmentation.ISupportFragment toFragment, int requestCode) {
        mDelegate.startForResult(toFragment, requestCode);
    }


    public void startWithPop(me.yokeyword.fragmentation.ISupportFragment toFragment) {
        mDelegate.startWithPop(toFragment);
    }

    public void startWithPopTo(me.yokeyword.fragmentation.ISupportFragment toFragment, Class<?> targetFragmentClass,
                               boolean includeTargetFragment) {
        mDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }

    protected void hideSoftInput() {
        mDelegate.hideSoftInput();
    }

    protected void showSoftInput(final View view) {
        mDelegate.showSoftInput(view);
    }

    public void loadRootFragment(int containerId, me.yokeyword.fragmentation.ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        mDelegate.loadRootFragment(containerId, toFragment, addToBack, allowAnim);
    }

    public void start(final me.yokeyword.fragmentation.ISupportFragment toFragment, int launchMode) {
        mDelegate.start(toFragment, launchMode);
    }

    public <T extends me.yokeyword.fragmentation.ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        // Searches only this fragment's child fragment manager, not the activity's manager, for a
        // fragment of the given class.
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    @Override
    public me.yokeyword.fragmentation.SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    /**
     * Simple name of the runtime class, read once per instance. For example, a ListDialog instance
     * holds "ListDialog".
     */
    public final String DIALOG_NAME = this.getClass().getSimpleName();

    protected FragmentActivity _mActivity;
    /**
     * Built when the field is initialised, so it exists before any lifecycle callback can reach
     * it. Each fragment owns one delegate, which holds this fragment.
     */
    private me.yokeyword.fragmentation.SupportFragmentDelegate mDelegate = new me.yokeyword.fragmentation.SupportFragmentDelegate(this);

    /** 消失监听 */
    private OnDismissListener mOnDismissListener;

    /** 消失监听接口 */
    public interface OnDismissListener {

        public void onDismiss(DialogInterface dialog);
    }

    /**
     * Only one listener is held. A new call replaces the old one, and null turns notification off.
     */
    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    /** Layout of the dialog's content; 0 when the subclass makes its own view or dialog. */
    protected int getLayout() {
        return 0;
    }

    /** Runs once the content from getLayout is inflated and bound. */
    protected void initView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getLayout is called twice in this method, so it must return the same value each time.
        // With 0, the default fragment view, which is null, is returned and the dialog's own
        // content is used instead.
        if (getLayout() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(getLayout(), container, false);
        // Binding happens here, before onViewCreated, so ButterKnife-annotated fields are already
        // set when initView runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The framework calls onViewCreated only for a non-null view, so initView runs only for
        // subclasses that return a layout.
        initView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // Any exception thrown in this block is printed and ignored, so the transaction below runs
        // either way.
        try {
            // 利用反射，修改DialogFragment中mDismissed, mShownByMe字段值
            Class<?> dialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");
            Object dialogFragmentObject = dialogFragmentClass.getConstructor().newInstance();
            Field dismissedField = dialogFragmentClass.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(dialogFragmentObject, false);

            Field shownByMeField = dialogFragmentClass.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(dialogFragmentObject, true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The fragment is added under the given tag with commitAllowingStateLoss, so showing after
        // the activity has saved its state does not throw. A fragment added that way can be lost
        // if the activity is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
