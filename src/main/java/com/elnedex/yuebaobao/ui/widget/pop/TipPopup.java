/*
 * A content-sized drop-down popup that shows its tip layout as it is, with no text set and no
 * listeners.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.ciciyy.cc.R;

public class TipPopup extends DropDownPopup {

    public TipPopup(Context context) {
        super(View.inflate(context, R.layout.pop_master_admin_setting_tip, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
