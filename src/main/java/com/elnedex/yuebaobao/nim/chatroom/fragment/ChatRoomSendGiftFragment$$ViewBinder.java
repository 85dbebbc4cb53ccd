/*
 * Attaches the gift fragment's three view fields to views looked up by id in the given source, and
 * clears them again. bind finds each required view, casts it to the field's declared type and
 * assigns it. unbind sets the same three fields to null so the fragment stops holding views from a
 * destroyed layout.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatRoomSendGiftFragment$$ViewBinder<T extends ChatRoomSendGiftFragment> implements ButterKnife.ViewBinder<T> {

    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRvGift'");
        target.mRvGift = finder.castView(view, R.id.rv, "field 'mRvGift'");
        view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
        target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.magic_indicator, "field 'indicator'");
    }

    @Override 
    public void unbind(T target) {

        target.mRvGift = null;
        target.mVp = null;
        target.indicator = null;
    }
}
