/*
 * Declares the injector that fills in the members of the App instance.
 */
package com.elnedex.yuebaobao.injection;

import com.elnedex.yuebaobao.app.App;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {

}
