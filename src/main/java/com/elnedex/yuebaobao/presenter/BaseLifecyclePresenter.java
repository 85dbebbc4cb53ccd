/*
 * Holds a view and a table of tagged RxJava subscriptions, and registers itself as a lifecycle
 * observer when the view is a LifecycleOwner. On ON_DESTROY it disposes every stored subscription
 * that is still live and then drops the view, so subclasses must store their work through
 * addDisposable for it to be cancelled.
 */
package com.elnedex.yuebaobao.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.elnedex.yuebaobao.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.Hashtable;

/**
 * 带生命周期的presenter基类
 */

public abstract class BaseLifecyclePresenter<V> implements LifecycleObserver {

    protected V view;

    protected Hashtable<String, Disposable> disposables = new Hashtable<>();

    public void attachView(V view) {
        this.view = view;
        // A view that is not a LifecycleOwner never triggers onDestroy automatically, so its
        // stored subscriptions are never disposed by this class.
        if ((view instanceof LifecycleOwner)) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        if (!CollectionUtils.isNullOrEmpty(disposables.keySet())) {
            for (String key : disposables.keySet()) {
                if (disposables.get(key) != null && !disposables.get(key).isDisposed())
                    disposables.get(key).dispose();
            }
        }
        this.view = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onResume() {

    }

    @Deprecated
    protected void addDisposable(String requestTag, Disposable disposable) {
        // Hashtable throws on a null tag or subscription. A second call with the same tag replaces
        // the entry, so onDestroy disposes only the newest subscription under that tag.
        disposables.put(requestTag, disposable);
    }

}
