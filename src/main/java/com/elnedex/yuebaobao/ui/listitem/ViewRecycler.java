/*
 * Single-method callback that receives a view through reclaimView.
 */
package com.elnedex.yuebaobao.ui.listitem;

import android.view.View;

public interface ViewRecycler {
    void reclaimView(View view);
}
