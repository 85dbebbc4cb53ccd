package com.elnedex.yuebaobao.ui.activity.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Activity base class for Dagger injection: injects itself before onCreate runs and serves the
 * injectors for its support and framework fragments.
 */
public abstract class BaseDaggerActivity extends BaseActivity implements HasSupportFragmentInjector, HasFragmentInjector {

    /**
     * Set by BaseDaggerActivity_MembersInjector during the injection in onCreate.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Inject
    DispatchingAndroidInjector<android.app.Fragment> appFragmentInjector;

    /**
     * Injection comes first, so the presenter is set before initView and initData use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate. The annotated layout set there runs initView and
        // initData, and fragments restored there ask this activity for their injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return appFragmentInjector;
    }
}
