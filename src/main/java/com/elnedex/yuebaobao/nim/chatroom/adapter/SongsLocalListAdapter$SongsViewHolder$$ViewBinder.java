/*
 * Copies the five views of a local-song row into its holder's fields, and sets them back to null
 * when unbound. bind looks up each id with findRequiredView and casts it to the field's type. A
 * layout that lacks any of these ids, or holds a view of another type there, fails during bind
 * with an error naming the quoted field.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SongsLocalListAdapter$SongsViewHolder$$ViewBinder<T extends SongsLocalListAdapter.SongsViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_song_cover, "field 'mIvSongCover'");
        target.mIvSongCover = (ImageView) finder.castView(view, R.id.iv_song_cover, "field 'mIvSongCover'");
        view = finder.findRequiredView(source, R.id.tv_song_name, "field 'mTvSongName'");
        target.mTvSongName = (TextView) finder.castView(view, R.id.tv_song_name, "field 'mTvSongName'");
        view = finder.findRequiredView(source, R.id.tv_song_singer, "field 'mTvSongSinger'");
        target.mTvSongSinger = (TextView) finder.castView(view, R.id.tv_song_singer, "field 'mTvSongSinger'");
        view = finder.findRequiredView(source, R.id.itemRoot, "field 'mItemRoot'");
        target.mItemRoot = (CardView) finder.castView(view, R.id.itemRoot, "field 'mItemRoot'");
        view = finder.findRequiredView(source, R.id.cb, "field 'mCb'");
        target.mCb = (CheckBox) finder.castView(view, R.id.cb, "field 'mCb'");
    }

    /**
     * Must mirror bind field for field, so the holder stops referencing any view of the unbound
     * row.
     */
    @Override
    public void unbind(T target) {
        target.mIvSongCover = null;
        target.mTvSongName = null;
        target.mTvSongSinger = null;
        target.mItemRoot = null;
        target.mCb = null;
    }
}
