/*
 * Drop-down popup that only declares a list view and a footer image, bound by id from its layout.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

public class ChatRoomFoolToPop extends DropDownPopup {

    @Bind(R.id.rv)
    RecyclerView mRv;
    @Bind(R.id.footer)
    ImageView mFooter;
}
