/*
 * Fills the single effectTv field of a SoundEffectsAdapter$ViewHolder from the effect_tv view in
 * the source, and sets it back to null on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class SoundEffectsAdapter$ViewHolder$$ViewBinder<T extends SoundEffectsAdapter$ViewHolder> implements ButterKnife.ViewBinder<T>  
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.effectTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.effect_tv, "field 'effectTv'"), R.id.effect_tv, "field 'effectTv'");
  }

  @Override
  public void unbind(T target) {
    target.effectTv = null;
  }
}
