/*
 * Finds the title, icon and red-dot views of a gift tab by id and writes them into the tab holder;
 * unbind nulls the three fields.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GiftTabAdapter$ViewHolder$$ViewBinder<T extends GiftTabAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public GiftTabAdapter$ViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj) {
        // Each lookup fails with the quoted field name when the id is absent from the source.
        t.mTvTabTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_tab_title, "field 'mTvTabTitle'"), R.id.tv_tab_title, "field 'mTvTabTitle'");
        t.mIvSendGiftTabTag = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_send_gift_tab_tag, "field 'mIvSendGiftTabTag'"), R.id.iv_send_gift_tab_tag, "field 'mIvSendGiftTabTag'");
        // The red dot is declared as a plain View, so it is stored as found without a castView
        // step.
        t.mRedDot = (View) finder.findRequiredView(obj, R.id.v_red_dot, "field 'mRedDot'");
    }

    @Override
    public void unbind(T t) {
        t.mTvTabTitle = null;
        t.mIvSendGiftTabTag = null;
        t.mRedDot = null;
    }
}
