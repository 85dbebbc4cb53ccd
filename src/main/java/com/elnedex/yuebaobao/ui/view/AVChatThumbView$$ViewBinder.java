/*
 * Fills the floating call window's six view fields from the inflated thumbnail layout, and clears
 * them again. AVChatThumbView binds its root view in initWindow. Every lookup is required, so a
 * layout missing one of these ids fails at bind time, and the message names the field. unbind sets
 * all six fields to null.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class AVChatThumbView$$ViewBinder<T extends com.elnedex.yuebaobao.ui.view.AVChatThumbView> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
		target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
		view = finder.findRequiredView(source, R.id.tv_time_audio, "field 'mTvTimeAudio'");
		target.mTvTimeAudio = finder.castView(view, R.id.tv_time_audio, "field 'mTvTimeAudio'");
		view = finder.findRequiredView(source, R.id.layout_video_thumb, "field 'mLayoutVideoThumb'");
		target.mLayoutVideoThumb = finder.castView(view, R.id.layout_video_thumb, "field 'mLayoutVideoThumb'");
		view = finder.findRequiredView(source, R.id.layout_thumb_drag, "field 'drag'");
		// drag is declared as a plain View, so it is assigned without a cast.
		target.drag = view;
		view = finder.findRequiredView(source, R.id.iv, "field 'shape'");
		target.shape = finder.castView(view, R.id.iv, "field 'shape'");
		view = finder.findRequiredView(source, R.id.layout_audio_thumb, "field 'audioLay'");
		target.audioLay = finder.castView(view, R.id.layout_audio_thumb, "field 'audioLay'");
	}

	@Override
	public void unbind(T target) {
		target.mTvTime = null;
		target.mTvTimeAudio = null;
		target.mLayoutVideoThumb = null;
		target.drag = null;
		target.shape = null;
		target.audioLay = null;
	}
}
