package com.elnedex.yuebaobao.ui.activity.base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the two fragment injectors of a BaseDaggerActivity.
 */
public final class BaseDaggerActivity_MembersInjector {

  /**
   * Static setters only; never instantiated.
   */
  private BaseDaggerActivity_MembersInjector() {
  }

  public static void injectSupportFragmentInjector(BaseDaggerActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // The fields are package-private, so this class in the same package can set them directly.
    instance.supportFragmentInjector = supportFragmentInjector;
  }

  public static void injectAppFragmentInjector(BaseDaggerActivity instance,
      DispatchingAndroidInjector<android.app.Fragment> appFragmentInjector) {
    instance.appFragmentInjector = appFragmentInjector;
  }
}
