/*
 * Connects the seven views of a gift-list row to GiftListAdapter.ViewHolder. bind finds each view
 * id in source, in the order the fields are declared, and casts it to the field's type (TextView,
 * ImageView or RelativeLayout). unbind clears all seven references. GiftListAdapter's holder
 * reaches this through ButterKnife.bind in its constructor, so every id must exist in
 * item_gift_list.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GiftListAdapter$ViewHolder$$ViewBinder<T extends GiftListAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {

        View view;
        // Every lookup is required: a missing id stops binding with an error naming the quoted
        // field, rather than leaving that field null.
        view = (View) finder.findRequiredView(source, R.id.tv_from_user, "field \'mTvFromUser\'");
        target.mTvFromUser = (TextView) finder.castView(view, R.id.tv_from_user, "field \'mTvFromUser\'");
        view = (View) finder.findRequiredView(source, R.id.iv_red_envelope, "field \'mIvRedEnvelope\'");
        target.mIvRedEnvelope = (ImageView) finder.castView(view, R.id.iv_red_envelope, "field \'mIvRedEnvelope\'");
        view = (View) finder.findRequiredView(source, R.id.giftNumTv, "field \'mGiftNumTv\'");
        target.mGiftNumTv = (TextView) finder.castView(view, R.id.giftNumTv, "field \'mGiftNumTv\'");
        view = (View) finder.findRequiredView(source, R.id.rl_image, "field \'mRlImage\'");
        target.mRlImage = (RelativeLayout) finder.castView(view, R.id.rl_image, "field \'mRlImage\'");
        view = (View) finder.findRequiredView(source, R.id.tv_gift_name, "field \'mTvGiftName\'");
        target.mTvGiftName = (TextView) finder.castView(view, R.id.tv_gift_name, "field \'mTvGiftName\'");
        view = (View) finder.findRequiredView(source, R.id.tv_money, "field \'mTvMoney\'");
        target.mTvMoney = (TextView) finder.castView(view, R.id.tv_money, "field \'mTvMoney\'");
        view = (View) finder.findRequiredView(source, R.id.rl_root, "field \'mRlRoot\'");
        target.mRlRoot = (RelativeLayout) finder.castView(view, R.id.rl_root, "field \'mRlRoot\'");
    }

    @Override
    public void unbind(T target)
    {

        // Nulling the fields lets the row's views be released while the holder object itself may
        // still be referenced.
        target.mTvFromUser = null;
        target.mIvRedEnvelope = null;
        target.mGiftNumTv = null;
        target.mRlImage = null;
        target.mTvGiftName = null;
        target.mTvMoney = null;
        target.mRlRoot = null;
    }
}
