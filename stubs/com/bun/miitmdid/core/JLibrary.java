// Stand-in for the MSA OAID SDK (com.bun.miitmdid): this device offers no OAID service, so
// InitSdk answers "device not supported" and calls no listener, as the SDK does there.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    private static Context context;

    public static void InitEntry(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
