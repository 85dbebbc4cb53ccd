/*
 * Connects SongListOrderingFragment's ivEmpty, tvDesc and rcv fields to the views with the same
 * ids in a layout, and sets them back to null on unbind. findRequiredView fails when an id is
 * absent, so the layout must contain all three views.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SongListOrderingFragment$$ViewBinder<T extends SongListOrderingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.ivEmpty = finder.castView(finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'"), R.id.iv_empty, "field 'ivEmpty'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.rcv = finder.castView(finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
    }

    /**
     * After this runs, the null checks in clearView and showLoading make both methods do nothing
     * until the views are bound again.
     */
    @Override
    public void unbind(T target) {
        target.ivEmpty = null;
        target.tvDesc = null;
        target.rcv = null;
    }
}
