/*
 * Extends the multi-tab binder: super.bind first fills the fields inherited from MultiTabActivity,
 * then this binder adds vBgTop. unbind likewise clears the inherited fields before vBgTop.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.MultiTabActivity$$ViewBinder;

public class MineIncomeActivity2$$ViewBinder<T extends MineIncomeActivity2> extends MultiTabActivity$$ViewBinder<T> {
    public MineIncomeActivity2$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
            super.bind(finder, target, source);
            target.vBgTop = (View)finder.findRequiredView(source, R.id.v_bg_top, "field 'vBgTop'");
    }

    @Override
    public void unbind(T target) {
            super.unbind(target);
            target.vBgTop = null;
    }
}
