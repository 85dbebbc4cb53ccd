/*
 * Holds one icon ImageView, filled from ic_icon by its binder.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class HomeLocalTyrantAdapter$ViewHolderIcon extends RecyclerView.ViewHolder {
    @Bind(R.id.ic_icon)
    ImageView mIcIcon;

    protected HomeLocalTyrantAdapter$ViewHolderIcon() {
        super(null);
    }
}
