/*
 * Wires ChatRoomEmojiDialog's five view fields to their layout views through ButterKnife's
 * ViewBinder contract. bind looks each id up in the source and stores the view on the target, and
 * unbind nulls the same five fields. bind has to run on the inflated view before the dialog reads
 * these fields.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.viewpagerindicator.PagerIndicator;

public class ChatRoomEmojiDialog$$ViewBinder<T extends ChatRoomEmojiDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so every id here must exist in the
        // dialog's layout. The quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
        target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
        view = finder.findRequiredView(source, R.id.v_indicator, "field 'mVIndicator'");
        target.mVIndicator = finder.castView(view, R.id.v_indicator, "field 'mVIndicator'");
        view = finder.findRequiredView(source, R.id.layout_emoji_bg, "field 'mLayoutEmojiBg'");
        target.mLayoutEmojiBg = finder.castView(view, R.id.layout_emoji_bg, "field 'mLayoutEmojiBg'");
        view = finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
        // mVLoading is declared as a plain View, so it is stored without a cast.
        target.mVLoading = view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
        target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mVp = null;
        target.mVIndicator = null;
        target.mLayoutEmojiBg = null;
        target.mVLoading = null;
        target.mRv = null;
    }
}
