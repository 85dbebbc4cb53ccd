/*
 * Binds a VideoChatThumbView_old to views found in a source by resource id. Each required view is
 * looked up, cast to its field's type and stored on the target, and the cover and audio-thumb
 * layouts also forward clicks to the target's onClick. unbind only nulls the four fields; the
 * click listeners stay on the views.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class VideoChatThumbView_old$$ViewBinder<T extends VideoChatThumbView_old> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.layout_video_thumb, "field 'mLayoutVideoThumb'");
        target.mLayoutVideoThumb = finder.castView(view, R.id.layout_video_thumb, "field 'mLayoutVideoThumb'");
        // The description names both the field and the method, so an error for a missing view
        // reports both.
        view = finder.findRequiredView(source, R.id.layout_thumb_cover, "field 'mLayoutThumbCover' and method 'onClick'");
        target.mLayoutThumbCover = finder.castView(view, R.id.layout_thumb_cover, "field 'mLayoutThumbCover'");
        // Debouncing drops repeat clicks that arrive before the listener re-enables itself, so a
        // quick double tap starts the chat screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_audio_thumb, "field 'mLayoutAudioThumb' and method 'onClick'");
        target.mLayoutAudioThumb = finder.castView(view, R.id.layout_audio_thumb, "field 'mLayoutAudioThumb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvTime = null;
        target.mLayoutVideoThumb = null;
        target.mLayoutThumbCover = null;
        target.mLayoutAudioThumb = null;
    }
}
