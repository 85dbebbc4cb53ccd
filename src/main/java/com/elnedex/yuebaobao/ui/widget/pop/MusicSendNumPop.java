/*
 * A drop-down popup whose only field is a RecyclerView bound from R.id.rv.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

/**
 * 选择语音数量的Popwindow
 */
public class MusicSendNumPop extends DropDownPopup {


    @Bind(R.id.rv)
    RecyclerView mRv;
}
