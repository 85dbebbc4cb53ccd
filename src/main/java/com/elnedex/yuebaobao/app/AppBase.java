package com.elnedex.yuebaobao.app;

import android.app.Application;
import android.content.Context;

import com.elnedex.yuebaobao.db.util.DaoManager;
import com.elnedex.yuebaobao.net.util.NetConfig;

/**
 * Base of the Application: holds the process-wide application object and its context for code
 * that has no context of its own.
 */
public abstract class AppBase extends Application {

    public static Application instance;
    public static Context appContext;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the two calls below, so anything NetConfig or DaoManager reads from
        // these fields during setup is already set.
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        // the API helpers and the DAO getters read these; without them every call fails
        NetConfig.setContext(this);
        new DaoManager(this);
    }
}
