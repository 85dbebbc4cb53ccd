// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk): the service is unavailable
// here, so every call answers as an uninitialised SDK does and the app falls back to SMS login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
