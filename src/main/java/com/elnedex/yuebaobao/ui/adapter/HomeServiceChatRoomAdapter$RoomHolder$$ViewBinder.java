/*
 * Binds the four view fields of a RoomHolder to the views with matching ids in the item layout,
 * and sets them back to null on unbind so the holder stops referencing those views.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class HomeServiceChatRoomAdapter$RoomHolder$$ViewBinder<T extends HomeServiceChatRoomAdapter.RoomHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails if the id is absent and names the field in the message; the cast then
        // checks the view type.
        view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'mIvHead'");
        view = (View) finder.findRequiredView(source, R.id.iv_living_bg, "field 'mIvLivingBg'");
        target.mIvLivingBg = (ImageView) finder.castView(view, R.id.iv_living_bg, "field 'mIvLivingBg'");
        view = (View) finder.findRequiredView(source, R.id.iv_living, "field 'mIvLiving'");
        target.mIvLiving = (ImageView) finder.castView(view, R.id.iv_living, "field 'mIvLiving'");
        view = (View) finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
        target.mTvNick = (TextView) finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
    }

    @Override
    public void unbind(T target) {
        // Only the holder's fields are cleared; the views themselves are left as they are.
        target.mIvHead = null;
        target.mIvLivingBg = null;
        target.mIvLiving = null;
        target.mTvNick = null;
    }
}
