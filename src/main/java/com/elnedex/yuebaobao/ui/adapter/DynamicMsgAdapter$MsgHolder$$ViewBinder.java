/*
 * Fills the six view fields of DynamicMsgAdapter.MsgHolder from a row, pairing each field with its
 * layout id, and nulls them again on unbind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

public class DynamicMsgAdapter$MsgHolder$$ViewBinder<T extends DynamicMsgAdapter.MsgHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is required and cast to its field's declared type. ivImg must therefore be a
     * RoundAngleImageView in the layout. A missing or wrongly typed view stops binding at that
     * field, with the quoted field name in the message.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.avatarView = finder.castView((View) finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'"), R.id.avatarView, "field 'avatarView'");
        target.tvNick = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'"), R.id.tv_nick, "field 'tvNick'");
        target.tvAction = finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'"), R.id.tv_action, "field 'tvAction'");
        target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'"), R.id.iv_img, "field 'ivImg'");
    }

    @Override public void unbind(T target) {
        target.avatarView = null;
        target.tvNick = null;
        target.tvAction = null;
        target.tvDesc = null;
        target.tvTime = null;
        target.ivImg = null;
    }
}
