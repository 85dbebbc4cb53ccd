package com.elnedex.yuebaobao.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected fields of {@link App}; used by the component.
 */
public final class AppMembersInjector {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private AppMembersInjector() {
    }

    /**
     * Each setter stores the injector exactly as given, with no null check, so a null argument
     * leaves the field null.
     */
    public static void injectActivityInjector(App instance, DispatchingAndroidInjector<Activity> injector) {
        instance.activityInjector = injector;
    }

    public static void injectBroadcastReceiverInjector(App instance, DispatchingAndroidInjector<BroadcastReceiver> injector) {
        instance.broadcastReceiverInjector = injector;
    }

    public static void injectFragmentInjector(App instance, DispatchingAndroidInjector<Fragment> injector) {
        instance.fragmentInjector = injector;
    }

    public static void injectServiceInjector(App instance, DispatchingAndroidInjector<Service> injector) {
        instance.serviceInjector = injector;
    }

    public static void injectContentProviderInjector(App instance, DispatchingAndroidInjector<ContentProvider> injector) {
        instance.contentProviderInjector = injector;
    }

    public static void injectSupportFragmentInjector(App instance, DispatchingAndroidInjector<androidx.fragment.app.Fragment> injector) {
        instance.supportFragmentInjector = injector;
    }

    /**
     * Marks the application injected once all injector fields are set.
     */
    public static void injectMembers(App instance) {
        // Only sets the flag. It does not check that the setters above ran, so call it after all
        // of them.
        instance.injected = true;
    }
}
