/*
 * ButterKnife binder for GiftUserLayout: bind looks up the views with ids switchButton and
 * flexView in source, casts them and stores them in the target's fields, and unbind sets both
 * fields back to null.
 */
package com.elnedex.yuebaobao.nim.chatroom.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.kyleduo.switchbutton.SwitchButton;
import com.elnedex.yuebaobao.ui.view.flexview.CustomFlexView;

public class GiftUserLayout$$ViewBinder<T extends com.elnedex.yuebaobao.nim.chatroom.widget.GiftUserLayout> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the quoted field, when source holds no view with that id.
        view = finder.findRequiredView(source, R.id.switchButton, "field 'switchButton'");
        target.switchButton = (SwitchButton) finder.castView(view, R.id.switchButton, "field 'switchButton'");
        view = finder.findRequiredView(source, R.id.flexView, "field 'flexView'");
        target.flexView = (CustomFlexView) finder.castView(view, R.id.flexView, "field 'flexView'");
    }

    @Override
    public void unbind(T target) {
        target.switchButton = null;
        target.flexView = null;
    }
}
