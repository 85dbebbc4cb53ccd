/*
 * Connects the views in the fragment's layout to its fields and its click handler, and later
 * releases them. bind looks up each required id in source, casts it to its field type and assigns
 * it. The view with id tv gets no field and only receives a debounced click listener that calls
 * onViewClicked. unbind sets every field that bind assigned back to null.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class LookAndTrace2MemberFragment$$ViewBinder<T extends LookAndTrace2MemberFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error ButterKnife raises if this id is not
        // in the layout.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
        view = finder.findRequiredView(source, R.id.leftTv, "field 'leftTv'");
        target.leftTv = finder.castView(view, R.id.leftTv, "field 'leftTv'");
        view = finder.findRequiredView(source, R.id.middleTv, "field 'middleTv'");
        target.middleTv = finder.castView(view, R.id.middleTv, "field 'middleTv'");
        view = finder.findRequiredView(source, R.id.rightTv, "field 'rightTv'");
        target.rightTv = finder.castView(view, R.id.rightTv, "field 'rightTv'");
        view = finder.findRequiredView(source, R.id.topLay, "field 'topLay'");
        target.topLay = finder.castView(view, R.id.topLay, "field 'topLay'");
        view = finder.findRequiredView(source, R.id.bbTv, "field 'bbTv'");
        target.bbTv = finder.castView(view, R.id.bbTv, "field 'bbTv'");
        view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
        target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
        // mViewClick is a plain View, so it is assigned without a cast.
        view = finder.findRequiredView(source, R.id.v_click, "field 'mViewClick'");
        target.mViewClick = view;
        // This id has no field, and only its click is bound; the description names the method for
        // the error on a missing view.
        view = finder.findRequiredView(source, R.id.tv, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v
                    ) {
                        target.onViewClicked();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigned so the fragment keeps no views after unbinding;
        // the listener set on tv stays on that view.
        target.mRv = null;
        target.leftTv = null;
        target.middleTv = null;
        target.rightTv = null;
        target.topLay = null;
        target.bbTv = null;
        target.descTv = null;
        target.mViewClick = null;
    }
}
