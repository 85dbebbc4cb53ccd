/*
 * Binds the six view fields of MyDynamicListFragment from a layout source and clears them again.
 * bind must run before the fragment touches any of these fields, and unbind leaves them null.
 */
package com.elnedex.yuebaobao.ui.fragment.dynamic;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MyDynamicListFragment$$ViewBinder<T extends com.elnedex.yuebaobao.ui.fragment.dynamic.MyDynamicListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is a required one, so a layout without the id fails at bind time instead of
        // leaving a null field. The quoted field text names the field in that error.
        target.rcv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'"), R.id.rcv, "field 'rcv'");
        target.ivEmptyImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'"), R.id.iv_empty_image, "field 'ivEmptyImage'");
        target.tvEmptyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'"), R.id.tv_empty_text, "field 'tvEmptyText'");
        target.btnNetworkRefresh = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh'"), R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
        target.layoutNetworkError = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError'"), R.id.layout_network_error, "field 'layoutNetworkError'");
        target.mViewStub = (ViewStub) finder.castView((View) finder.findRequiredView(source, R.id.view_stub, "field 'mViewStub'"), R.id.view_stub, "field 'mViewStub'");
    }
    @Override
    public void unbind(T target) {
        // After unbind, code that runs later must treat these references as null, as the
        // fragment's null checks on rcv do.
        target.rcv = null;
        target.ivEmptyImage = null;
        target.tvEmptyText = null;
        target.btnNetworkRefresh = null;
        target.layoutNetworkError = null;
        target.mViewStub = null;
    }
}
