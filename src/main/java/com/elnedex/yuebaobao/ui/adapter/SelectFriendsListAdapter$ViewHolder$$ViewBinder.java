/*
 * Binds a SelectFriendsListAdapter.ViewHolder to one contact row. bind finds the avatar, nickname,
 * sex-and-age, description, member label and checkbox views; each is required, so a missing id
 * fails at bind time rather than at first use. It casts them into the holder's six fields by name,
 * so renaming a holder field means renaming it here too. unbind nulls all six, and the holder's
 * constructor triggers bind through ButterKnife.bind.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;

public class SelectFriendsListAdapter$ViewHolder$$ViewBinder<T extends SelectFriendsListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.avatarView = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'");
        target.mTvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.mVSexAge = finder.castView((View) finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'"), R.id.v_sex_age, "field 'mVSexAge'");
        target.mTvDescription = finder.castView((View) finder.findRequiredView(source, R.id.tv_description, "field 'mTvDescription'"), R.id.tv_description, "field 'mTvDescription'");
        target.memberLabelView = finder.castView((View) finder.findRequiredView(source, R.id.member, "field 'memberLabelView'"), R.id.member, "field 'memberLabelView'");
        target.mCb = finder.castView((View) finder.findRequiredView(source, R.id.cb, "field 'mCb'"), R.id.cb, "field 'mCb'");
    }

    @Override
    public void unbind(T target) {
        target.avatarView = null;
        target.mTvNickName = null;
        target.mVSexAge = null;
        target.mTvDescription = null;
        target.memberLabelView = null;
        target.mCb = null;
    }
}
