/*
 * Binds DynamicGiftDialog's two lists, title texts, confirm button and loading view from the
 * source by id, and nulls every field on unbind. Each lookup is required, so a layout missing any
 * of these ids fails the bind with the quoted field name.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class DynamicGiftDialog$$ViewBinder<T extends DynamicGiftDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_titile, "field 'tvTitile'");
    // castView converts the found view to the field's declared type, here a TextView.
    target.tvTitile = finder.castView(view, R.id.tv_titile, "field 'tvTitile'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.rcv_gift, "field 'rcvGift'");
    target.rcvGift = finder.castView(view, R.id.rcv_gift, "field 'rcvGift'");
    view = finder.findRequiredView(source, R.id.tv_title_2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title_2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.rcv_pic, "field 'rcvPic'");
    target.rcvPic = finder.castView(view, R.id.rcv_pic, "field 'rcvPic'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    // mVLoading is a plain View, so the found view is assigned without a cast.
    target.mVLoading = finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the dialog release its references to the view tree once the views
    // are destroyed.
    target.tvTitile = null;
    target.tvTitle1 = null;
    target.rcvGift = null;
    target.tvTitle2 = null;
    target.rcvPic = null;
    target.btnSure = null;
    target.mVLoading = null;
  }
}
