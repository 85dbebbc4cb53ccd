/*
 * Wires the ID-lookup screen's views into ForgetIDPasswordActivity and detaches them again. bind
 * finds each view by resource id and casts it into the matching target field. It gives the back,
 * verify and unsupported-case buttons a debounced click listener that routes to
 * target.onViewClicked. unbind nulls every field that bind set, so the activity stops holding its
 * views.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ForgetIDPasswordActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.user.ForgetIDPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with this description if the id is not in the activity's inflated
        // layout, so every id bound here must exist there.
        View view = (View) finder.findRequiredView(source, R.id.iv_back_new, "field \'ivBackNew\' and method \'onViewClicked\'");
        target.ivBackNew = (ImageView) finder.castView(view, R.id.iv_back_new, "field \'ivBackNew\'");
        // DebouncingOnClickListener collapses rapid repeated taps into one call. The clicked view
        // is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.verifyEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.verifyEt, "field \'verifyEt\'"), R.id.verifyEt, "field \'verifyEt\'");
        // view is reused for each clickable widget. Each listener captures target, not view, so
        // reassigning view does not affect listeners already attached.
        view = (View) finder.findRequiredView(source, R.id.verifyBtn, "field \'verifyBtn\' and method \'onViewClicked\'");
        target.verifyBtn = (Button) finder.castView(view, R.id.verifyBtn, "field \'verifyBtn\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // verifyLin and nonsupportLin are the two panels that showData swaps between, so both must
        // be bound.
        target.verifyLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.verifyLin, "field \'verifyLin\'"), R.id.verifyLin, "field \'verifyLin\'");
        view = (View) finder.findRequiredView(source, R.id.nonsupportBtn, "field \'nonsupportBtn\' and method \'onViewClicked\'");
        target.nonsupportBtn = (Button) finder.castView(view, R.id.nonsupportBtn, "field \'nonsupportBtn\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.nonsupportLin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.nonsupportLin, "field \'nonsupportLin\'"), R.id.nonsupportLin, "field \'nonsupportLin\'");
        target.descTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.descTv, "field \'descTv\'"), R.id.descTv, "field \'descTv\'");
    }

    /**
     * Clears exactly the seven fields bind set. It does not remove the click listeners from the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.ivBackNew = null;
        target.verifyEt = null;
        target.verifyBtn = null;
        target.verifyLin = null;
        target.nonsupportBtn = null;
        target.nonsupportLin = null;
        target.descTv = null;
    }
}
