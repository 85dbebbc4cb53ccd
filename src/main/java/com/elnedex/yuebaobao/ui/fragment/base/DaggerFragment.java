/*
 * Fragment base that Dagger fills with a DispatchingAndroidInjector<Fragment> when it attaches,
 * and that hands this injector on to child fragments through HasSupportFragmentInjector.
 */
package com.elnedex.yuebaobao.ui.fragment.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

public abstract class DaggerFragment extends BaseFragment implements HasSupportFragmentInjector {

    private HashMap _$_findViewCache;

    @Inject
    @Nullable
    public DispatchingAndroidInjector<Fragment> androidInjector;

    @Override
    public void onAttach(@NotNull Context context) {
        // Injection runs before super.onAttach, so androidInjector is already set when the base
        // class attaches the delegate and child fragments can ask for it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    @Nullable
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns null if injection has not set the field.
        return this.androidInjector;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
