/*
 * Keeps the three views of a recent-song row, each one filled by
 * RecentSongAdapter$ViewHolder$$ViewBinder from the id in its annotation.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

class RecentSongAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_play_state)
        ImageView mIvPlayState;
        @Bind(R.id.tv_song_name)
        TextView mTvSongName;
        @Bind(R.id.iv_delete)
        ImageView mIvDelete;

        protected RecentSongAdapter$ViewHolder() {
            super(null);
        }
}
