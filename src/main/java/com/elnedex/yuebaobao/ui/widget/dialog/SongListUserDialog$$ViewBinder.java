/*
 * Binds the views of SongListUserDialog's layout to its fields and wires the action text's click;
 * unbind later clears those fields. Every lookup goes through findRequiredView, so bind fails at
 * once if the inflated layout lacks any of these ids. unbind nulls the same seven fields, so the
 * dialog keeps no view references after its view is destroyed.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class SongListUserDialog$$ViewBinder<T extends SongListUserDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'tvAction'");
    // Clicks go through a debouncing listener, so rapid repeated taps reach target.onClick once
    // rather than repeating the dismiss or tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc_1, "field 'tvDesc1'");
    target.tvDesc1 = (TextView) finder.castView(view, R.id.tv_desc_1, "field 'tvDesc1'");
    view = finder.findRequiredView(source, R.id.tv_desc_num, "field 'tvDescNum'");
    target.tvDescNum = (TextView) finder.castView(view, R.id.tv_desc_num, "field 'tvDescNum'");
    view = finder.findRequiredView(source, R.id.tv_desc_2, "field 'tvDesc2'");
    target.tvDesc2 = (TextView) finder.castView(view, R.id.tv_desc_2, "field 'tvDesc2'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.group_desc, "field 'groupDesc'");
    target.groupDesc = (Group) finder.castView(view, R.id.group_desc, "field 'groupDesc'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.tvDesc1 = null;
    target.tvDescNum = null;
    target.tvDesc2 = null;
    target.vp = null;
    target.groupDesc = null;
  }
}
