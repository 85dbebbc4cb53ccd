/*
 * Fills seven view fields of OtherFanceOrAttentionActivity from layout ids and clears them again.
 * bind looks each id up in source through the finder and casts the view to the field's type.
 * unbind sets the same seven fields back to null, so the activity stops holding the views after
 * ButterKnife.unbind.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

public class OtherFanceOrAttentionActivity$$ViewBinder<T extends OtherFanceOrAttentionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so a missing id fails with an error that
        // names the field in the quoted description instead of leaving the field null.
        target.mLayoutTitle = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        target.mRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
        target.mPtr = (YbbRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.ptr, "field 'mPtr'"), R.id.ptr, "field 'mPtr'");
        target.mIvEmptyImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'"), R.id.iv_empty_image, "field 'mIvEmptyImage'");
        target.mTvEmptyText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'"), R.id.tv_empty_text, "field 'mTvEmptyText'");
        target.mBtnNetworkRefresh = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'"), R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        target.mLayoutNetworkError = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'"), R.id.layout_network_error, "field 'mLayoutNetworkError'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind set, so the views can be released once the activity
        // unbinds.
        target.mLayoutTitle = null;
        target.mRv = null;
        target.mPtr = null;
        target.mIvEmptyImage = null;
        target.mTvEmptyText = null;
        target.mBtnNetworkRefresh = null;
        target.mLayoutNetworkError = null;
    }
}
