/*
 * Connects the seven view fields of EmblemAdapter.ViewHolder to their ids in a badge row, and
 * clears them on unbind. bind finds each view as required and casts it to the field's declared
 * type, so rrl must be a RoundAngleRelativeLayout2 in the layout. unbind nulls the same fields,
 * and the two methods must be kept in step whenever fields change.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleRelativeLayout2;

public class EmblemAdapter$ViewHolder$$ViewBinder<T extends EmblemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Lookups run in this order, not the holder's field order. A missing or wrongly typed view
     * stops binding at that field and names the quoted field in the message.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.statusTv = finder.castView((View) finder.findRequiredView(source, R.id.emblem_status_tv, "field 'statusTv'"), R.id.emblem_status_tv, "field 'statusTv'");
        target.nameTv = finder.castView((View) finder.findRequiredView(source, R.id.emblem_name_tv, "field 'nameTv'"), R.id.emblem_name_tv, "field 'nameTv'");
        target.emblemIv = finder.castView((View) finder.findRequiredView(source, R.id.emblem_iv, "field 'emblemIv'"), R.id.emblem_iv, "field 'emblemIv'");
        target.miniStatus = finder.castView((View) finder.findRequiredView(source, R.id.emblem_status_mini_tv, "field 'miniStatus'"), R.id.emblem_status_mini_tv, "field 'miniStatus'");
        target.emTagIv = finder.castView((View) finder.findRequiredView(source, R.id.emblem_tag_iv, "field 'emTagIv'"), R.id.emblem_tag_iv, "field 'emTagIv'");
        target.emblemBgIv = finder.castView((View) finder.findRequiredView(source, R.id.emblem_bg_iv, "field 'emblemBgIv'"), R.id.emblem_bg_iv, "field 'emblemBgIv'");
        target.rrl = finder.castView((View) finder.findRequiredView(source, R.id.emblem_iv_rrl, "field 'rrl'"), R.id.emblem_iv_rrl, "field 'rrl'");
    }

    @Override public void unbind(T target) {
        target.statusTv = null;
        target.nameTv = null;
        target.emblemIv = null;
        target.miniStatus = null;
        target.emTagIv = null;
        target.emblemBgIv = null;
        target.rrl = null;
    }
}
