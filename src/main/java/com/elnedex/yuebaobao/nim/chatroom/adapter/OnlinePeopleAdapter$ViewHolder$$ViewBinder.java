/*
 * Attaches the seven views of an online-people row to OnlinePeopleAdapter$ViewHolder: an
 * iv_head_view image, a name text, a SexAndAgeView, a VipLevelView, a LinearLayout and two more
 * image views. bind looks up each id in source and casts the view to the field's declared type, so
 * the row layout must use matching view classes for those ids. unbind nulls every field it set.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

public class OnlinePeopleAdapter$ViewHolder$$ViewBinder<T extends OnlinePeopleAdapter$ViewHolder>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {

        View view;
        // A required lookup: a missing id stops binding with an error that names the quoted field,
        // instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.iv_head_view, "field \'mIvHeadView\'");
        target.mIvHeadView = (ImageView) finder.castView(view, R.id.iv_head_view, "field \'mIvHeadView\'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field \'mTvName\'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field \'mTvName\'");
        view = (View) finder.findRequiredView(source, R.id.v_sex_age, "field \'mVSexAge\'");
        // castView targets the app's SexAndAgeView, so the view behind v_sex_age must be that
        // class or a subclass, or the cast fails.
        target.mVSexAge = (SexAndAgeView) finder.castView(view, R.id.v_sex_age, "field \'mVSexAge\'");
        view = (View) finder.findRequiredView(source, R.id.tv_vip_level, "field \'mTvVipLevel\'");
        target.mTvVipLevel = (VipLevelView) finder.castView(view, R.id.tv_vip_level, "field \'mTvVipLevel\'");
        view = (View) finder.findRequiredView(source, R.id.ll_attestation, "field \'mLlAttestation\'");
        target.mLlAttestation = (LinearLayout) finder.castView(view, R.id.ll_attestation, "field \'mLlAttestation\'");
        view = (View) finder.findRequiredView(source, R.id.nobilityIv, "field \'mNobilityIv\'");
        target.mNobilityIv = (ImageView) finder.castView(view, R.id.nobilityIv, "field \'mNobilityIv\'");
        view = (View) finder.findRequiredView(source, R.id.official_iv, "field \'mOfficialIv\'");
        target.mOfficialIv = (ImageView) finder.castView(view, R.id.official_iv, "field \'mOfficialIv\'");
    }

    @Override
    public void unbind(T target)
    {

        // Clearing exactly the fields that bind filled leaves the holder with no references to the
        // row's views.
        target.mIvHeadView = null;
        target.mTvName = null;
        target.mVSexAge = null;
        target.mTvVipLevel = null;
        target.mLlAttestation = null;
        target.mNobilityIv = null;
        target.mOfficialIv = null;
    }
}
