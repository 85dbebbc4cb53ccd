/*
 * Declares a row holder with a text, a container and an image field, which the matching ViewBinder
 * fills. Its only constructor passes null as the item view.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class ChatRoomSendToPop$RecyAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv)
    TextView mTv;

    @Bind(R.id.itemLin)
    LinearLayout mItemLin;

    @Bind(R.id.iv)
    ImageView mIv;

    protected ChatRoomSendToPop$RecyAdapter$ViewHolder() {
        super(null);
    }
}
