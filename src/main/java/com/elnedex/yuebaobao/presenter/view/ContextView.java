/*
 * Gives access to a context, a status display keyed by an int, and a refresh call.
 */
package com.elnedex.yuebaobao.presenter.view;

import android.content.Context;

public interface ContextView {

    Context getContext();

    void showStatus(int requestPlace);

    void onRefresh();
}
