/*
 * Connects SelectBGMActivity's fields and click handling to the inflated background-music layout.
 * bind resolves each required view by id and casts it into the named field. For the queue-mode,
 * play, clear and next controls it also attaches a debouncing listener that forwards to the single
 * onViewClicked handler. The clear and next controls get only a listener and no field, so the
 * activity never holds them. unbind nulls the twelve fields set in bind and leaves the listeners
 * in place.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class SelectBGMActivity$$ViewBinder<T extends SelectBGMActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.songsNumTv, "field 'songsNumTv'");
        target.songsNumTv = (TextView) finder.castView(view, R.id.songsNumTv, "field 'songsNumTv'");
        view = (View) finder.findRequiredView(source, R.id.layout_song_recent, "field 'layoutSongRecent'");
        target.layoutSongRecent = (FrameLayout) finder.castView(view, R.id.layout_song_recent, "field 'layoutSongRecent'");
        view = (View) finder.findRequiredView(source, R.id.playLay, "field 'playLay'");
        target.playLay = (RelativeLayout) finder.castView(view, R.id.playLay, "field 'playLay'");
        view = (View) finder.findRequiredView(source, R.id.iv_song_cover, "field 'ivSongCover'");
        target.ivSongCover = (ImageView) finder.castView(view, R.id.iv_song_cover, "field 'ivSongCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_song_name, "field 'tvSongName'");
        target.tvSongName = (TextView) finder.castView(view, R.id.tv_song_name, "field 'tvSongName'");
        view = (View) finder.findRequiredView(source, R.id.tv_song_singer, "field 'tvSongSinger'");
        target.tvSongSinger = (TextView) finder.castView(view, R.id.tv_song_singer, "field 'tvSongSinger'");
        // The queue-mode and play buttons are kept in fields because the activity changes their
        // icons, and they also forward clicks. onViewClicked switches on the view id to tell all
        // four clickable controls apart.
        view = (View) finder.findRequiredView(source, R.id.songsQueueIv, "field 'songsQueueIv' and method 'onViewClicked'");
        target.songsQueueIv = (ImageView) finder.castView(view, R.id.songsQueueIv, "field 'songsQueueIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.songsPlayIv, "field 'songsPlayIv' and method 'onViewClicked'");
        target.songsPlayIv = (ImageView) finder.castView(view, R.id.songsPlayIv, "field 'songsPlayIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.currentTv, "field 'currentTv'");
        target.currentTv = (TextView) finder.castView(view, R.id.currentTv, "field 'currentTv'");
        view = (View) finder.findRequiredView(source, R.id.durationTv, "field 'durationTv'");
        target.durationTv = (TextView) finder.castView(view, R.id.durationTv, "field 'durationTv'");
        // The field name differs from the id here: R.id.progress binds to progressBar, which the
        // activity also uses as the host for its repeating progress callback.
        view = (View) finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = (ProgressBar) finder.castView(view, R.id.progress, "field 'progressBar'");
        // This lookup has no cast because only the click listener is needed, so the description
        // names just the method.
        view = (View) finder.findRequiredView(source, R.id.songsClearTv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The next control follows the same pattern; a tap reaches onViewClicked, which calls
        // replayIfQueued on the player.
        view = (View) finder.findRequiredView(source, R.id.songsNextIv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this runs the fields are null, so activity code that touches them later, such as a
        // still-pending progress callback, sees null.
        target.title = null;
        target.songsNumTv = null;
        target.layoutSongRecent = null;
        target.playLay = null;
        target.ivSongCover = null;
        target.tvSongName = null;
        target.tvSongSinger = null;
        target.songsQueueIv = null;
        target.songsPlayIv = null;
        target.currentTv = null;
        target.durationTv = null;
        target.progressBar = null;
    }
}
