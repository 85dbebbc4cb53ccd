/*
 * Finds the tag title and dynamic count text views by id under the source and stores them on a
 * HotTagListAdapter.ViewHolder when its constructor calls ButterKnife.bind. Unbind nulls both
 * fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HotTagListAdapter$ViewHolder$$ViewBinder<T extends HotTagListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTagTitle = finder.castView(finder.findRequiredView(source, R.id.tv_tag_title, "field 'mTagTitle'"), R.id.tv_tag_title, "field 'mTagTitle'");
        target.mDynamicCount = finder.castView(finder.findRequiredView(source, R.id.tv_dynamic_count, "field 'mDynamicCount'"), R.id.tv_dynamic_count, "field 'mDynamicCount'");
    }


    @Override
    public void unbind(T target) {
        target.mTagTitle = null;
        target.mDynamicCount = null;
    }
}
