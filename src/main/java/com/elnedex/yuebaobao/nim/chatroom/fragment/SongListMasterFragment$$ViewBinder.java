/*
 * Connects SongListMasterFragment's three fields to the empty-state image, the description text
 * and the list in its layout, and nulls them again in unbind. Each lookup is required and typed: a
 * missing id or a view of the wrong class fails binding with the quoted field name.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SongListMasterFragment$$ViewBinder<T extends SongListMasterFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
        target.ivEmpty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
        view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = (View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = (RecyclerView) finder.castView(view, R.id.rcv, "field 'rcv'");
    }

    @Override
    public void unbind(T target) {
        target.ivEmpty = null;
        target.tvDesc = null;
        target.rcv = null;
    }
}
