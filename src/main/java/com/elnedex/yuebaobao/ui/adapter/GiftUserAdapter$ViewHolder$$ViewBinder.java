/*
 * Binds the avatar, select mark and seat label of a seat-user row into the holder, and nulls them
 * again in unbind. bind looks each id up in the source and casts it, failing with the quoted field
 * name if the id is missing or the type differs.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.FixCircleImageView;

public class GiftUserAdapter$ViewHolder$$ViewBinder<T extends GiftUserAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public GiftUserAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        t.mAvatar = (FixCircleImageView) finder.castView((View) finder.findRequiredView(obj, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
        t.mIvSelect = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_select, "field 'mIvSelect'"), R.id.iv_select, "field 'mIvSelect'");
        t.mTvSeat = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_seat, "field 'mTvSeat'"), R.id.tv_seat, "field 'mTvSeat'");
    }

    @Override
    public void unbind(T t) {
        // Clearing the fields drops the holder's references to the row's views.
        t.mAvatar = null;
        t.mIvSelect = null;
        t.mTvSeat = null;
    }
}
