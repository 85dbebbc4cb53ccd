/*
 * Fills the nine view fields of a ChatRoomHeatListAdapter.ItemViewHolder from its item layout and
 * clears them again. bind looks up each view by id in the source through the Finder, casts it to
 * the field's type and stores it. unbind sets the same nine fields back to null, so the holder's
 * views are only usable after bind has run.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.VipLevelView;

/**
 * Bounding T by ItemViewHolder lets this binder fill that holder or any subclass of it, since it
 * writes only the fields that type declares.
 */
public class ChatRoomHeatListAdapter$ItemViewHolder$$ViewBinder<T extends ChatRoomHeatListAdapter.ItemViewHolder>
    implements ButterKnife.ViewBinder<T>
  {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
      // Every id here is required: findRequiredView throws if the layout lacks it and puts the
      // quoted field name into that error. Each of the three item layouts the adapter inflates
      // must therefore contain all nine ids.
      target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
      target.vSexAge = ((SexAndAgeView)finder.castView((View)finder.findRequiredView(source, R.id.v_sex_age, "field 'vSexAge'"), R.id.v_sex_age, "field 'vSexAge'"));
      target.tvVipLevel = ((VipLevelView)finder.castView((View)finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel'"), R.id.tv_vip_level, "field 'tvVipLevel'"));
      target.tvMoney = ((ImageTextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'"));
      target.tvNum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'"));
      target.ivNum = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_num, "field 'ivNum'"), R.id.iv_num, "field 'ivNum'"));
      target.avatarView = ((AvatarView)finder.castView((View)finder.findRequiredView(source, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'"));
      target.nobilityIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'"), R.id.nobilityIv, "field 'nobilityIv'"));
      target.anchorIv = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'"), R.id.anchorIv, "field 'anchorIv'"));
    }
    
    @Override
    public void unbind(T target)
    {
      target.tvName = null;
      target.vSexAge = null;
      target.tvVipLevel = null;
      target.tvMoney = null;
      target.tvNum = null;
      target.ivNum = null;
      target.avatarView = null;
      target.nobilityIv = null;
      target.anchorIv = null;
    }
}
