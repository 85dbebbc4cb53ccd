// Stand-in for Fragmentation (me.yokeyword.fragmentation): fragment start/pop on the
// FragmentManager back stack, with visible/invisible and lazy-init callbacks.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator animator;

    public SupportActivityDelegate(ISupportActivity support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        animator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (animator == null) animator = support.onCreateFragmentAnimator();
        return animator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.animator = fragmentAnimator;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    /** Back goes first to the top visible fragment; if it does not take it, onBackPressedSupport. */
    public void onBackPressed() {
        ISupportFragment top = SupportHelper.getTopFragment(activity.getSupportFragmentManager());
        if (top != null && dispatchBack(top)) return;
        support.onBackPressedSupport();
    }

    private boolean dispatchBack(ISupportFragment f) {
        ISupportFragment child = SupportHelper.getTopFragment(((androidx.fragment.app.Fragment) f).getChildFragmentManager());
        if (child != null && dispatchBack(child)) return true;
        return f.onBackPressedSupport();
    }

    public void loadRootFragment(int containerId, ISupportFragment to, boolean addToBackStack, boolean allowAnimation) {
        androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) to;
        androidx.fragment.app.FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, f, f.getClass().getName());
        if (addToBackStack) t.addToBackStack(f.getClass().getName());
        t.commitAllowingStateLoss();
    }

    /** Adds all the fragments to the container and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... fragments) {
        androidx.fragment.app.FragmentTransaction t = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) fragments[i];
            t.add(containerId, f, f.getClass().getName());
            if (i != showPosition) t.hide(f);
        }
        t.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides another (null hides every other added fragment). */
    public void showHideFragment(ISupportFragment show, ISupportFragment hide) {
        FragmentManager fm = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction t = fm.beginTransaction().show((androidx.fragment.app.Fragment) show);
        if (hide != null && hide != show) {
            t.hide((androidx.fragment.app.Fragment) hide);
        } else if (hide == null) {
            for (androidx.fragment.app.Fragment f : fm.getFragments()) if (f != show && f instanceof ISupportFragment) t.hide(f);
        }
        t.commitAllowingStateLoss();
    }

    public void onBackPressedSupport() {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) fm.popBackStack();
        else ActivityCompat.finishAfterTransition(activity);
    }
}
