/*
 * Binds the two required text views tv1 and tv2 of MemberUpgradePopActivity by id, casting each to
 * TextView, and unbind sets both back to null.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class MemberUpgradePopActivity$$ViewBinder<T extends MemberUpgradePopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    }

    @Override
    public void unbind(T target) {
        target.tv1 = null;
        target.tv2 = null;
    }
}
