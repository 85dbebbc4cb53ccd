/*
 * Row holder for ChatRoomFoolToPop declaring a text view and a row container.
 * ChatRoomFoolToPop$RecyAdapter$ViewHolder$$ViewBinder fills both by id.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class ChatRoomFoolToPop$RecyAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv)
    TextView mTv;
    @Bind(R.id.itemLin)
    LinearLayout mItemLin;

    protected ChatRoomFoolToPop$RecyAdapter$ViewHolder() {
        super(null);
    }
}
