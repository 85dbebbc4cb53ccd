/*
 * Connects a recent-song row's play-state image, song-name text and delete image to
 * RecentSongAdapter$ViewHolder. bind resolves each id in source and casts the view to the field's
 * type; unbind sets all three fields back to null.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class RecentSongAdapter$ViewHolder$$ViewBinder<T extends RecentSongAdapter$ViewHolder>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {

        View view;
        // Each lookup is required, so a layout without iv_play_state, tv_song_name or iv_delete
        // makes binding fail with the quoted field name.
        view = (View) finder.findRequiredView(source, R.id.iv_play_state, "field \'mIvPlayState\'");
        target.mIvPlayState = (ImageView) finder.castView(view, R.id.iv_play_state, "field \'mIvPlayState\'");
        view = (View) finder.findRequiredView(source, R.id.tv_song_name, "field \'mTvSongName\'");
        target.mTvSongName = (TextView) finder.castView(view, R.id.tv_song_name, "field \'mTvSongName\'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete, "field \'mIvDelete\'");
        target.mIvDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field \'mIvDelete\'");
    }

    @Override
    public void unbind(T target)
    {
        target.mIvPlayState = null;
        target.mTvSongName = null;
        target.mIvDelete = null;
    }
}
