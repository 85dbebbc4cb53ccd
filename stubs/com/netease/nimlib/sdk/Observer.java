// Stand-in for the IM SDK's observer callback (not served by any registry).
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
