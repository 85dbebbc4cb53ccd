/*
 * Fills the ten view fields of a dynamic-item holder from a view hierarchy and clears them again.
 * bind looks each id up with findRequiredView and then casts the result with castView to the type
 * of the field it is assigned to. unbind sets the same fields to null. A holder's fields are
 * usable only between these two calls.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

/**
 * The bound T reaches the holder's package-private fields, so this binder has to stay in the
 * holder's package.
 */
public class OtherDynamicAdapter$DynamicViewHolder$$ViewBinder<T extends OtherDynamicAdapter$DynamicViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines finds a view and then casts it
        // under the same id and description string, which ButterKnife puts into the exception
        // message when the id is absent or the view has another type.
        View view;
            view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
            target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
            view = finder.findRequiredView(source, R.id.tv_image_money, "field 'mTvImageMoney'");
            target.mTvImageMoney = finder.castView(view, R.id.tv_image_money, "field 'mTvImageMoney'");
            view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
            target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
            view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
            target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
            view = finder.findRequiredView(source, R.id.tv_heart_count, "field 'mTvHeartCount'");
            target.mTvHeartCount = finder.castView(view, R.id.tv_heart_count, "field 'mTvHeartCount'");
            view = finder.findRequiredView(source, R.id.ll_other_dynamic_title, "field 'mLlOtherDynamicTitle'");
            target.mLlOtherDynamicTitle = finder.castView(view, R.id.ll_other_dynamic_title, "field 'mLlOtherDynamicTitle'");
            view = finder.findRequiredView(source, R.id.layout_heart_count, "field 'mLayoutHeartCount'");
            target.mLayoutHeartCount = finder.castView(view, R.id.layout_heart_count, "field 'mLayoutHeartCount'");
            view = finder.findRequiredView(source, R.id.layout_comment_count, "field 'mLayoutCommentCount'");
            target.mLayoutCommentCount = finder.castView(view, R.id.layout_comment_count, "field 'mLayoutCommentCount'");
            // castView takes its target type from the assignment, so this view must be an
            // ImageTextView from the project's view package rather than a plain TextView.
            view = finder.findRequiredView(source, R.id.it_show_image_count, "field 'mItShowImageCount'");
            target.mItShowImageCount = finder.castView(view, R.id.it_show_image_count, "field 'mItShowImageCount'");
            view = finder.findRequiredView(source, R.id.ll_comment, "field 'mLlComment'");
            target.mLlComment = finder.castView(view, R.id.ll_comment, "field 'mLlComment'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field drops the holder's references to the views, and the fields then read
        // null until bind runs again.
        target.mIvImage = null;
        target.mTvImageMoney = null;
        target.mTvDesc = null;
        target.mTvMessage = null;
        target.mTvHeartCount = null;
        target.mLlOtherDynamicTitle = null;
        target.mLayoutHeartCount = null;
        target.mLayoutCommentCount = null;
        target.mItShowImageCount = null;
        target.mLlComment = null;
    }
}
