/*
 * Connects each of the eleven view fields of SongListStateView to the view with the matching id
 * under the given source, and clears those fields again on unbind. SongListStateView.initViews
 * binds through ButterKnife right after inflating its layout, which is what fills these fields, so
 * they are usable only after that step.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SongListStateView$$ViewBinder<T extends SongListStateView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so an id absent from the layout fails the
        // bind and the quoted field name shows which one. The three fields typed as plain View
        // skip the castView type check.
        target.vBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.tvSong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_song, "field 'tvSong'"), R.id.tv_song, "field 'tvSong'");
        target.ivHeadImg = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg'"), R.id.iv_head_img, "field 'ivHeadImg'");
        target.tvFromUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_from_user, "field 'tvFromUser'"), R.id.tv_from_user, "field 'tvFromUser'");
        target.vBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.v_back, "field 'vBack'"), R.id.v_back, "field 'vBack'");
        target.tvNumUnfold = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_unfold, "field 'tvNumUnfold'"), R.id.tv_num_unfold, "field 'tvNumUnfold'");
        target.vBgFold = (View) finder.findRequiredView(source, R.id.v_bg_fold, "field 'vBgFold'");
        target.vBgFoldCenter = (View) finder.findRequiredView(source, R.id.v_bg_fold_center, "field 'vBgFoldCenter'");
        target.tvNumFold = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num_fold, "field 'tvNumFold'"), R.id.tv_num_fold, "field 'tvNumFold'");
        target.clUnFold = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_unfold, "field 'clUnFold'"), R.id.cl_unfold, "field 'clUnFold'");
        target.clFold = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_fold, "field 'clFold'"), R.id.cl_fold, "field 'clFold'");
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here, so after unbind the view keeps no child
        // references and any later call on those fields throws NullPointerException.
        target.vBg = null;
        target.tvSong = null;
        target.ivHeadImg = null;
        target.tvFromUser = null;
        target.vBack = null;
        target.tvNumUnfold = null;
        target.vBgFold = null;
        target.vBgFoldCenter = null;
        target.tvNumFold = null;
        target.clUnFold = null;
        target.clFold = null;
    }
}
