/*
 * Binds the single list view of a MineBackpackFragment from the rv id, and unbind clears it again.
 */
package com.elnedex.yuebaobao.ui.fragment.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MineBackpackFragment$$ViewBinder<T extends MineBackpackFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The backpack layout uses the rv id, not the recyclerView id used by the attire screen.
        target.mRv =  finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mRv = null;
    }
}
