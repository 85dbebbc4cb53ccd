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
    /**
     * Deprecated; post(Runnable) is the other entry point that takes a Runnable.
     */
    @Deprecated
    public void enqueueAction(Runnable runnable) {
        mDelegate.a(runnable);
    }

    public me.yokeyword.fragmentation.ExtraTransaction extraTransaction() {
        return mDelegate.a();
    }

    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.e();
    }

    /**
     * Returns false once onDestroy has cleared the delegate, instead of throwing.
     */
    @Override
    public final boolean isSupportVisible() {
        return mDelegate != null && mDelegate.h();
    }

    public void loadRootFragment(int containerId, me.yokeyword.fragmentation.ISupportFragment toFragment) {
        mDelegate.a(containerId, toFragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.a(savedInstanceState);
    }

    /**
     * The delegate is attached first and _mActivity is read back from it, so _mActivity is null
     * before attach and again after onDestroy.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mDelegate.a(activity);
        _mActivity = mDelegate.b();
    }


    @Override
    public boolean onBackPressedSupport() {
        return mDelegate.i();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.b(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return mDelegate.a(transit, enter, nextAnim);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.j();
    }

    /**
     * The delegate is told before super.onDestroy runs, then both references are dropped. After
     * this only the methods that test mDelegate for null may still be called; the others would
     * throw NullPointerException.
     */
    @Override
    public void onDestroy() {
        if (mDelegate != null) {
            mDelegate.k();
        }
        super.onDestroy();
        _mActivity = null;
        mDelegate = null;
    }

    /**
     * The delegate runs before super, and is skipped if onDestroy already cleared it.
     */
    @Override
    public void onDestroyView() {
        if (mDelegate != null) {
            mDelegate.l();
        }
        super.onDestroyView();
    }

    /**
     * The optional external listener runs after the base dismissal handling. It can be replaced or
     * cleared at any time through setOnDismissListener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        mDelegate.c(savedInstanceState);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        mDelegate.a(requestCode, resultCode, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mDelegate != null) {
            mDelegate.a(hidden);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        mDelegate.d(savedInstanceState);
    }

    @Override
    public void onNewBundle(Bundle newBundle) {
        mDelegate.e(newBundle);
    }

    /**
     * Like the other guarded callbacks, this tolerates a delegate already cleared by onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mDelegate != null) {
            mDelegate.m();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDelegate != null) {
            mDelegate.n();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.f(outState);
    }

    @Override
    public void onSupportInvisible() {
        if (mDelegate != null) {
            mDelegate.o();
        }
    }

    @Override
    public void onSupportVisible() {
        if (mDelegate != null) {
            mDelegate.p();
        }
    }

    public void pop() {
        mDelegate.q();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.a(targetFragmentClass, includeTargetFragment);
    }

    public void post(final Runnable runnable) {
        mDelegate.b(runnable);
    }

    public void putNewBundle(Bundle newBundle) {
        mDelegate.g(newBundle);
    }

    public void replaceFragment(me.yokeyword.fragmentation.ISupportFragment toFragment, boolean addToBack) {
        mDelegate.a(toFragment, addToBack);
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.a(fragmentAnimator);
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.a(resultCode, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mDelegate != null) {
            mDelegate.b(isVisibleToUser);
        }
    }

    public void start(me.yokeyword.fragmentation.ISupportFragment toFragment) {
        mDelegate.a(toFragment);
    }

    public void startForResult(me.yokeyword.fragmentation.ISupportFragment toFragment, int requestCode) {
        mDelegate.b(toFragment, requestCode);
    }


    public void startWithPop(me.yokeyword.fragmentation.ISupportFragment toFragment) {
        mDelegate.b(toFragment);
    }

    public void startWithPopTo(me.yokeyword.fragmentation.ISupportFragment toFragment, Class<?> targetFragmentClass,
                               boolean includeTargetFragment) {
        mDelegate.a(toFragment, targetFragmentClass, includeTargetFragment);
    }

    protected void hideSoftInput() {
        mDelegate.g();
    }

    protected void showSoftInput(final View view) {
        mDelegate.showSoftInput(view);
    }

    public void loadRootFragment(int containerId, me.yokeyword.fragmentation.ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        mDelegate.a(containerId, toFragment, addToBack, allowAnim);
    }

    public void start(final me.yokeyword.fragmentation.ISupportFragment toFragment, int launchMode) {
        mDelegate.a(toFragment, launchMode);
    }

    /**
     * Searches this fragment's child manager, not the host's.
     */
    public <T extends me.yokeyword.fragmentation.ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    @Override
    public me.yokeyword.fragmentation.SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    /**
     * Simple name of the runtime class, so each subclass gets its own. For example, a ListDialog
     * instance yields "ListDialog".
     */
    public final String DIALOG_NAME = this.getClass().getSimpleName();

    protected FragmentActivity _mActivity;
    /**
     * Created with this fragment at construction and set to null only in onDestroy.
     */
    private me.yokeyword.fragmentation.SupportFragmentDelegate mDelegate = new me.yokeyword.fragmentation.SupportFragmentDelegate(this);

    /** 消失监听 */
    private OnDismissListener mOnDismissListener;

    /** 消失监听接口 */
    public interface OnDismissListener {

        /**
         * Receives the same DialogInterface that was passed to onDismiss.
         */
        public void onDismiss(DialogInterface dialog);
    }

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
        if (getLayout() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {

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

        // The fragment is added to the given manager under tag whether or not the reflective step
        // above threw. Any exception there is only printed.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
