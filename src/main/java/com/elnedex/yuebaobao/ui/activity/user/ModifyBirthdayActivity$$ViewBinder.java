/*
 * Connects a ModifyBirthdayActivity instance to its inflated layout. bind looks up five views by
 * id and casts each into the matching field. It also attaches click handling to the age and
 * constellation rows. unbind clears the same five fields so the activity no longer holds the
 * views.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class ModifyBirthdayActivity$$ViewBinder<T extends ModifyBirthdayActivity>
implements ButterKnife.ViewBinder<T> {
 /**
  * Lookups run in layout order. findRequiredView fails with the quoted field description when an
  * id is absent, and castView fails the same way if the view has a different class, so a layout
  * change must keep these ids and types.
  */
 public void bind(final ButterKnife.Finder finder, final T target, Object source) {
  View view;
  view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
  target.mLayoutTitle = (TitleView) finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
  view = (View) finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
  target.mTvAge = (TextView) finder.castView(view, R.id.tv_age, "field 'mTvAge'");
  view = (View) finder.findRequiredView(source, R.id.layout_age, "field 'mLayoutAge' and method 'onClick'");
  target.mLayoutAge = (RelativeLayout) finder.castView(view, R.id.layout_age, "field 'mLayoutAge'");
  // Both rows forward to the one target.onClick, which tells them apart by view id. The debouncing
  // listener from ButterKnife suppresses rapid repeat clicks on the row.
  view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
  });
  view = (View) finder.findRequiredView(source, R.id.tv_constellation, "field 'mTvConstellation'");
  target.mTvConstellation = (TextView) finder.castView(view, R.id.tv_constellation, "field 'mTvConstellation'");
  view = (View) finder.findRequiredView(source, R.id.layout_constellation, "field 'mLayoutConstellation' and method 'onClick'");
  target.mLayoutConstellation = (RelativeLayout) finder.castView(view, R.id.layout_constellation, "field 'mLayoutConstellation'");
  view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
              target.onClick(v);
            }
  });
 }
 /**
  * Nulls only the fields set in bind; the click listeners stay attached to the views themselves.
  */
 public void unbind(T target) {
  target.mLayoutTitle = null;
  target.mTvAge = null;
  target.mLayoutAge = null;
  target.mTvConstellation = null;
  target.mLayoutConstellation = null;
 }
}
