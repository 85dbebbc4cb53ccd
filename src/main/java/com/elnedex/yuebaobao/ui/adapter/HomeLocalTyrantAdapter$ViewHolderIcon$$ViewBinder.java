/*
 * Sets and clears the single icon field of HomeLocalTyrantAdapter$ViewHolderIcon. It looks up
 * ic_icon in the source object and fails with the field's name if that view is absent.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeLocalTyrantAdapter$ViewHolderIcon$$ViewBinder<T extends HomeLocalTyrantAdapter$ViewHolderIcon> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T t, Object object) {

        t.mIcIcon = finder.castView(finder.findRequiredView(object, R.id.ic_icon, "field 'mIcIcon'"), R.id.ic_icon, "field 'mIcIcon'");
    }
    @Override
    public void unbind(T t) {
        // The icon is null after unbind.
        t.mIcIcon = null;
    }
}
