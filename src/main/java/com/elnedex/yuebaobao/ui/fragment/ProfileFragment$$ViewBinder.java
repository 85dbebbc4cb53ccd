/*
 * Connects a ProfileFragment's four clickable rows to its onClick handler once its views exist.
 * Each required view gets a debouncing listener that forwards the clicked view to target.onClick,
 * so the handler tells the rows apart by view id.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class ProfileFragment$$ViewBinder<T extends ProfileFragment> implements ButterKnife.ViewBinder<T> {
   public ProfileFragment$$ViewBinder() {
   }

   @Override
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      ((View)finder.findRequiredView(source, R.id.click_account, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      ((View)finder.findRequiredView(source, R.id.click_mount, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      ((View)finder.findRequiredView(source, R.id.click_gift, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
      ((View)finder.findRequiredView(source, R.id.click_contribute, "method \'onClick\'")).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });
   }

   /**
    * Nothing to release, since no view is stored on the target.
    */
   @Override
   public void unbind(T target) {
   }
}
