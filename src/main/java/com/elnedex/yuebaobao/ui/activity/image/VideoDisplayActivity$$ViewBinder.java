/*
 * Binds VideoDisplayActivity's single player container. bind requires R.id.player_view in source
 * and casts it into the FrameLayout mSimpleExoView, and unbind sets that field back to null.
 */
package com.elnedex.yuebaobao.ui.activity.image;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class VideoDisplayActivity$$ViewBinder<T extends VideoDisplayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.player_view, "field 'mSimpleExoView'");
        target.mSimpleExoView = finder.castView(view, R.id.player_view, "field 'mSimpleExoView'");
    }

    @Override
    public void unbind(T target) {
        target.mSimpleExoView = null;
    }
}
