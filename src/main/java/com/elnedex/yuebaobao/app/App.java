package com.elnedex.yuebaobao.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.elnedex.yuebaobao.injection.DaggerAppComponent;
import com.elnedex.yuebaobao.forward.SessionLauncher;
import com.elnedex.yuebaobao.im.ImNotificationHandler;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.mmkv.MMKV;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasBroadcastReceiverInjector;
import dagger.android.HasContentProviderInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The Application named by the manifest: sets the shared context, the key-value store, the file
 * downloader (the update service downloads through it) and the Dagger injectors the activities and
 * fragments take theirs from.
 */
public class App extends AppBase implements HasActivityInjector, HasFragmentInjector,
        HasServiceInjector, HasBroadcastReceiverInjector, HasContentProviderInjector,
        HasSupportFragmentInjector {

    /**
     * Package-private so Dagger's generated injector can set them; null until the component has
     * injected.
     */
    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    DispatchingAndroidInjector<Service> serviceInjector;
    DispatchingAndroidInjector<ContentProvider> contentProviderInjector;
    DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector;

    volatile boolean injected;

    @Override
    public void onCreate() {
        super.onCreate();
        // MMKV has to be initialized before any MMKV instance is opened.
        MMKV.initialize(this);
        // The downloader is set up before anything can start a download.
        FileDownloader.setup(this);
        injectIfNecessary();
        AppSettings.initChannel(this);
        // the chat's message parser, view holders, filters and revoke observer
        SessionLauncher.registerHandlers();
        // the IM's received messages and the server's system notices (custom notifications)
        ImNotificationHandler.getInstance();
    }

    /**
     * Content providers may ask for their injector before onCreate, so the component is built on
     * first demand, once.
     */
    private void injectIfNecessary() {
        if (!injected) {
            synchronized (this) {
                if (!injected) {
                    DaggerAppComponent.create().inject(this);
                }
            }
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Fragment> fragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    @Override
    public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return broadcastReceiverInjector;
    }

    @Override
    public AndroidInjector<ContentProvider> contentProviderInjector() {
        // Content providers are created before Application.onCreate, so only this getter builds
        // the component when asked.
        injectIfNecessary();
        return contentProviderInjector;
    }

    @Override
    public AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
