// Stand-in for the QQ open SDK (com.tencent.tauth): QQ is not available here, so sign-in and
// share requests end in onError, as the SDK does when QQ is missing.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
