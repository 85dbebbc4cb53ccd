package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Stand-in for dagger-android-support's AndroidSupportInjection (the served versions are built on
 * android.support.v4): injects an AndroidX fragment from the nearest parent fragment, then its
 * activity, then the application that has a support-fragment injector.
 */
public final class AndroidSupportInjection {

    private AndroidSupportInjection() {
    }

    public static void inject(Fragment fragment) {
        // A null injector ends in NullPointerException here; dagger checks it and names the class
        // instead.
        AndroidInjector<Fragment> injector = findInjector(fragment).supportFragmentInjector();
        injector.inject(fragment);
    }

    private static HasSupportFragmentInjector findInjector(Fragment fragment) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof HasSupportFragmentInjector) {
                return (HasSupportFragmentInjector) parent;
            }
        }
        Activity activity = fragment.getActivity();
        if (activity instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity;
        }
        if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
            return (HasSupportFragmentInjector) activity.getApplication();
        }
        throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
    }
}
