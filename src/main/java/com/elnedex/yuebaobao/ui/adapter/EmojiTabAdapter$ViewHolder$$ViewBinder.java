/*
 * Binds the tab title, tab icon and red-dot views of EmojiTabAdapter.ViewHolder, and clears them
 * on unbind. The red dot is a plain View, so it comes from findRequiredView without castView; the
 * other two are cast to TextView and ImageView.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class EmojiTabAdapter$ViewHolder$$ViewBinder<T extends EmojiTabAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mTvTabTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tab_title, "field 'mTvTabTitle'"), R.id.tv_tab_title, "field 'mTvTabTitle'");
        target.mIvSendGiftTabTag = finder.castView((View) finder.findRequiredView(source, R.id.iv_send_gift_tab_tag, "field 'mIvSendGiftTabTag'"), R.id.iv_send_gift_tab_tag, "field 'mIvSendGiftTabTag'");
        target.mRedDot = (View) finder.findRequiredView(source, R.id.v_red_dot, "field 'mRedDot'");
    }

    @Override public void unbind(T target) {
        target.mTvTabTitle = null;
        target.mIvSendGiftTabTag = null;
        target.mRedDot = null;
    }
}
