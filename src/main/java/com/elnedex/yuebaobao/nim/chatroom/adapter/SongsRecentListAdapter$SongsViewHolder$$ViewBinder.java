/*
 * Copies the four views of a recent-song row (cover, name, singer and play button) into its
 * holder's fields, and sets them back to null when unbound. Each id is looked up with
 * findRequiredView and cast to the field's type. A missing id or a view of another type fails
 * during bind, naming the field in the message.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SongsRecentListAdapter$SongsViewHolder$$ViewBinder<T extends SongsRecentListAdapter.SongsViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_song_cover, "field 'mIvSongCover'");
        target.mIvSongCover = (ImageView) finder.castView(view, R.id.iv_song_cover, "field 'mIvSongCover'");
        view = finder.findRequiredView(source, R.id.tv_song_name, "field 'mTvSongName'");
        target.mTvSongName = (TextView) finder.castView(view, R.id.tv_song_name, "field 'mTvSongName'");
        view = finder.findRequiredView(source, R.id.tv_song_singer, "field 'mTvSongSinger'");
        target.mTvSongSinger = (TextView) finder.castView(view, R.id.tv_song_singer, "field 'mTvSongSinger'");
        view = finder.findRequiredView(source, R.id.btn_songs_play, "field 'mBtnSongsPlay'");
        target.mBtnSongsPlay = (Button) finder.castView(view, R.id.btn_songs_play, "field 'mBtnSongsPlay'");
    }

    /**
     * Clears the same four fields bind set, so the holder keeps no references to the row's views.
     */
    @Override
    public void unbind(T target) {
        target.mIvSongCover = null;
        target.mTvSongName = null;
        target.mTvSongSinger = null;
        target.mBtnSongsPlay = null;
    }
}
