/*
 * Wires the views of a comment-or-reply row into the seven fields of
 * DynamicMsgAdapter.CommentOrReplyViewHolder, and releases them again. bind looks up each view by
 * its layout id and casts it to the field's type. unbind clears the same seven fields, so a field
 * added to or removed from the holder has to change in both methods.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

public class DynamicMsgAdapter$CommentOrReplyViewHolder$$ViewBinder<T extends DynamicMsgAdapter.CommentOrReplyViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup here is required. If the row lacks one of these ids, or holds a view of another
     * type, ButterKnife fails at this point and names the quoted field in its message, so a layout
     * change shows up here rather than as a null field later.
     */
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.mAvatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
        target.mTvNikename = finder.castView((View) finder.findRequiredView(source, R.id.tv_nikename, "field 'mTvNikename'"), R.id.tv_nikename, "field 'mTvNikename'");
        target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        target.mIvIconTransmit = finder.castView((View) finder.findRequiredView(source, R.id.iv_icon_transmit, "field 'mIvIconTransmit'"), R.id.iv_icon_transmit, "field 'mIvIconTransmit'");
        target.mTvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        target.mVContent = finder.castView((View) finder.findRequiredView(source, R.id.v_content, "field 'mVContent'"), R.id.v_content, "field 'mVContent'");
    }

    /**
     * Dropping the references lets the holder outlive the row without keeping its views alive.
     */
    @Override public void unbind(T target) {
        target.mAvatar = null;
        target.mTvNikename = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.mIvIconTransmit = null;
        target.mTvDesc = null;
        target.mVContent = null;
    }
}
