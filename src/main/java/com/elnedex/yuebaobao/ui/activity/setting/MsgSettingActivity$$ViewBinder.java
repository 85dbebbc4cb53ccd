/*
 * Binds the MsgSettingActivity title bar and list. bind looks up both required views by id in the
 * source, which throws if either is absent, and casts them into the fields; unbind sets both
 * fields back to null.
 */
package com.elnedex.yuebaobao.ui.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class MsgSettingActivity$$ViewBinder<T extends MsgSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
        target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
        // The list field takes the view whose id is rv.
        view = finder.findRequiredView(source, R.id.rv, "field 'mLayoutMsgSetContent'");
        target.mLayoutMsgSetContent = finder.castView(view, R.id.rv, "field 'mLayoutMsgSetContent'");
    }

    @Override
    public void unbind(T target) {
        target.mLayoutTitle = null;
        target.mLayoutMsgSetContent = null;
    }
}
