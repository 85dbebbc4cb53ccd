/*
 * Declares a RecyclerView row holder for a dynamic item whose ten annotated view fields are filled
 * by the matching generated binder when the constructor runs.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.ImageTextView;

class OtherDynamicAdapter$DynamicViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.iv_image)
    ImageView mIvImage;
    @Bind(R.id.tv_image_money)
    TextView mTvImageMoney;
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_message)
    ImageTextView mTvMessage;
    @Bind(R.id.tv_heart_count)
    ImageTextView mTvHeartCount;
    @Bind(R.id.ll_other_dynamic_title)
    LinearLayout mLlOtherDynamicTitle;
    @Bind(R.id.layout_heart_count)
    RelativeLayout mLayoutHeartCount;
    @Bind(R.id.layout_comment_count)
    RelativeLayout mLayoutCommentCount;
    @Bind(R.id.it_show_image_count)
    ImageTextView mItShowImageCount;
    @Bind(R.id.ll_comment)
    LinearLayout mLlComment;


    /**
     * Passes the item view to the superclass. The real views reach the fields only through the
     * binder.
     */
    protected OtherDynamicAdapter$DynamicViewHolder(View itemView) {
        super(itemView);
        // ButterKnife finds the binder class by this class's name plus "$$ViewBinder". The binder
        // throws if any of the ten ids is absent from itemView, so the item layout must contain
        // them all.
        ButterKnife.bind(this, itemView);
    }
}
