/*
 * A dialog button listener whose onClick does nothing; the constructor ignores its DynamicNineView
 * argument.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

    EmptyClickListener(DynamicNineView view) {
        super();
    }

}
