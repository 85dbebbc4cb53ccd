package com.elnedex.yuebaobao.ui.fragment.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjector implements d.a_2<DaggerFragment> {

    /**
     * Sets the injector field directly.
     */
    public static void injectAndroidInjector(DaggerFragment fragment, DispatchingAndroidInjector<Fragment> androidInjector) {
        fragment.androidInjector = androidInjector;
    }

}
