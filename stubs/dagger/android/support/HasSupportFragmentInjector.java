package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * Stand-in for dagger-android-support's HasSupportFragmentInjector: the served versions that have
 * it are built on android.support.v4, not AndroidX. Something that can inject AndroidX fragments.
 */
public interface HasSupportFragmentInjector {
    AndroidInjector<Fragment> supportFragmentInjector();
}
