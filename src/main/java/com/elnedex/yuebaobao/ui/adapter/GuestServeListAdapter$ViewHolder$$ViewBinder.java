/*
 * Binds and unbinds the three view fields of GuestServeListAdapter.ViewHolder. bind looks up each
 * id in the source as a required view and casts it to the field's type. unbind nulls the same
 * three fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GuestServeListAdapter$ViewHolder$$ViewBinder<T extends GuestServeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // All three ids must exist in item_guest_serve, or binding throws while the holder is
        // constructed.
        target.mIvHeadView = finder.castView(finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'"), R.id.iv_head_view, "field 'mIvHeadView'");
        target.mTvNickName = finder.castView(finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvDescribe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'"), R.id.tv_describe, "field 'mTvDescribe'");
    }

    @Override
    public void unbind(T target) {
        target.mIvHeadView = null;
        target.mTvNickName = null;
        target.mTvDescribe = null;
    }
}
