// Stand-in for the MSA OAID SDK (com.bun.miitmdid): this device offers no OAID service, so
// InitSdk answers "device not supported" and calls no listener, as the SDK does there.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
