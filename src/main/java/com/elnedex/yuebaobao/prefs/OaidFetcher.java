/*
 * Reads the device OAID through MdidSdkHelper and reports it to an OaidCallback. fetchOaid
 * registers this object as the SDK listener and returns the init code. The SDK then calls
 * OnSupport, which reads the OAID, shuts the supplier down and passes the support flag and the
 * OAID on.
 */
package com.elnedex.yuebaobao.prefs;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class OaidFetcher implements IIdentifierListener {
    private OaidCallback callback;
    public OaidFetcher(OaidCallback callback) {
        this.callback = callback;
    }

    /**
     * 初始化SDK
     */
    private int initSdk(Context context) {
        // 第三个参数为自定义当收到回调后的执行
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    /**
     * 实现IIdentifierListener的OnSupport()
     * @param isSupport oaid库是否支持获取
     * @param idSupplier 获取接口封装类
     */
    @Override
    public void OnSupport(boolean isSupport,IdSupplier idSupplier) {
        // With no supplier, the callback is never invoked.
        if (idSupplier == null) {
            return;
        }
        // 获取oaid
        String oaid = idSupplier.getOAID();
        // Runs only after the OAID has been read, because the supplier is not used again.
        idSupplier.shutDown();
        if (callback != null) {
            callback.onOaidResult(isSupport, oaid);
        }
    }

    public int fetchOaid(Context context) {
        // 注册回调
        int errCode = initSdk(context);
        Log.d(OaidFetcher.class.getSimpleName(), "return value: " + errCode);
        return errCode;
    }

    public interface OaidCallback {
        void onOaidResult(boolean isSuppport, String oaid);
    }
}
