/*
 * ButterKnife binder that finds lucky_bag_special_tv in the source, casts it and stores it on the
 * streamer, and nulls that field again on unbind.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class ChatRoomLuckyBagSpecialStreamer$$ViewBinder<T extends ChatRoomLuckyBagSpecialStreamer> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is missing from the bound view
        // tree.
        view = finder.findRequiredView(source, R.id.lucky_bag_special_tv, "field 'lucky_bag_special_tv'");
        target.lucky_bag_special_tv = finder.castView(view, R.id.lucky_bag_special_tv, "field 'lucky_bag_special_tv'");
    }

    @Override public void unbind(T target) {
        target.lucky_bag_special_tv = null;
    }
}
