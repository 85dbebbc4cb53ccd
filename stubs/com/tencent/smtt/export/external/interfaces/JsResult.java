// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), built on android.webkit.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
