/*
 * Holds the root layout and number text of one row. The constructor binds both from the row's item
 * view, so they are usable once it returns.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

class MusicSendNumPop$RecyAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_num)
    TextView mNumTv;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;

    protected MusicSendNumPop$RecyAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
