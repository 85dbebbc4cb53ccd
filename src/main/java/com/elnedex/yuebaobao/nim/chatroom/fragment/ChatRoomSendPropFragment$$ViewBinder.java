/*
 * Binds the prop fragment's views by first letting the parent binder fill the grid, pager and
 * indicator fields, then finding the empty-state image and the root view by id. unbind clears
 * these two after the parent's three. mRoot is kept as a plain View, so it needs no cast.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomSendPropFragment$$ViewBinder<T extends com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomSendPropFragment> extends com.elnedex.yuebaobao.nim.chatroom.fragment.ChatRoomSendGiftFragment$$ViewBinder<T> {

    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.iv, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.iv, "field 'mEmpty'");
        target.mRoot = (View) finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    }

    @Override 
    public void unbind(T target) {
        super.unbind(target);

        target.mEmpty = null;
        target.mRoot = null;
    }
}
