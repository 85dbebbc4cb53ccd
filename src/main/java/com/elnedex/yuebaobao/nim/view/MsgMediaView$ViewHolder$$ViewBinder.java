/*
 * ButterKnife binder for MsgMediaView.ViewHolder, used when the holder binds the layout inflated
 * from the view stub. bind resolves six ids in the source view into the holder's fields, and
 * unbind nulls the same six so the holder no longer keeps those views.
 */
package com.elnedex.yuebaobao.nim.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

public class MsgMediaView$ViewHolder$$ViewBinder<T extends com.elnedex.yuebaobao.nim.view.MsgMediaView.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required: findRequiredView fails with the quoted field description if the id
     * is missing from the inflated layout, and castView fails the same way if the view has another
     * type, so renaming an id or changing a widget type in the layout must be matched here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvOriginalImage = (ImageTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_original_image, "field 'mTvOriginalImage'"), R.id.tv_original_image, "field 'mTvOriginalImage'");
        target.mTvSendImage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_send_image, "field 'mTvSendImage'"), R.id.tv_send_image, "field 'mTvSendImage'");
        target.mLayoutBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'"), R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mIvMsgMediaCamera = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_msg_media_camera, "field 'mIvMsgMediaCamera'"), R.id.iv_msg_media_camera, "field 'mIvMsgMediaCamera'");
        target.mIvMsgMediaGallery = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_msg_media_gallery, "field 'mIvMsgMediaGallery'"), R.id.iv_msg_media_gallery, "field 'mIvMsgMediaGallery'");
        target.mRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRv'"), R.id.rv, "field 'mRv'");
    }

    @Override
    public void unbind(T target) {
        target.mTvOriginalImage = null;
        target.mTvSendImage = null;
        target.mLayoutBottom = null;
        target.mIvMsgMediaCamera = null;
        target.mIvMsgMediaGallery = null;
        target.mRv = null;
    }
}
