/*
 * Dagger members injector for DaggerFragment: it writes the DispatchingAndroidInjector<Fragment>
 * from the provider into the fragment's public androidInjector field.
 */
package com.elnedex.yuebaobao.ui.fragment.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FragmentInjector implements dagger.MembersInjector<DaggerFragment> {
    private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

    public FragmentInjector(Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    @Override
    public void injectMembers(DaggerFragment instance) {
        // Takes a fresh value from the provider on each call, so scoping is up to that provider.
        injectAndroidInjector(instance, androidInjectorProvider.get());
    }

    /**
     * Static so that the field can be set without a MembersInjector instance.
     */
    public static void injectAndroidInjector(DaggerFragment fragment, DispatchingAndroidInjector<Fragment> androidInjector) {
        fragment.androidInjector = androidInjector;
    }

}
