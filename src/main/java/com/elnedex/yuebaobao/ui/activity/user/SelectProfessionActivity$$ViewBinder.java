/*
 * Connects SelectProfessionActivity's title bar and list fields to views in the given source, and
 * clears both fields again on unbind.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class SelectProfessionActivity$$ViewBinder<T extends SelectProfessionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with the quoted field name if the id is missing or the view has
        // another type, so a layout without these ids stops binding here.
        target.mLayoutTitle = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        target.mLv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
    }

    @Override
    public void unbind(T target) {
        target.mLayoutTitle = null;
        target.mLv = null;
    }
}
