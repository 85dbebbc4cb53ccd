/*
 * Flips the held checkbox on each click, so tapping another view acts like tapping the box and
 * fires the box's own change listener.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

final class ScreenShotCheckToggleListener implements View.OnClickListener {
    final CheckBox checkBox;

    @Override
    public final void onClick(View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    ScreenShotCheckToggleListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
