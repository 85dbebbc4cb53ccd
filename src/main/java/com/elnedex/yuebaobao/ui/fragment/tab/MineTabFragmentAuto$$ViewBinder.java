/*
 * Connects the views of an inflated layout to the fields of a MineTabFragmentAuto and sends their
 * clicks to its onClick method. bind looks up each view by resource ID on the given source through
 * the Finder, casts it to the field's type and stores it in the target. For twelve of the IDs it
 * also attaches a debouncing click listener that calls target.onClick. unbind later sets back to
 * null every field that bind filled, and bind must run before the target reads those fields.
 */
package com.elnedex.yuebaobao.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

// Generated code from Butter Knife. Do not modify!
public class MineTabFragmentAuto$$ViewBinder<T extends com.elnedex.yuebaobao.ui.fragment.tab.MineTabFragmentAuto> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom once per bind, reusing the single local view for each lookup, so each
   * setOnClickListener call must come straight after the lookup of its own view and before the
   * next findRequiredView replaces it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats every ID here as mandatory: if the source has no view with that ID,
    // Butter Knife fails with an error that quotes the description string, such as "field
    // 'tvNick'", rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    // The description names both the field and the method because this one view fills avatar and
    // also receives a click listener further down.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    // The debouncing listener drops a further click that arrives while an earlier one is still
    // pending, so a quick double tap reaches target.onClick once; the view passed in lets the
    // single onClick method tell which of the twelve views was pressed.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personidView, "field 'personidView'");
    target.personidView = finder.castView(view, R.id.personidView, "field 'personidView'");
    view = finder.findRequiredView(source, R.id.tv_friends_count, "field 'tvFriendsCount'");
    target.tvFriendsCount = finder.castView(view, R.id.tv_friends_count, "field 'tvFriendsCount'");
    view = finder.findRequiredView(source, R.id.tv_friends_text, "field 'tvFriendsText'");
    target.tvFriendsText = finder.castView(view, R.id.tv_friends_text, "field 'tvFriendsText'");
    // The divider fields take the found view as a plain View, so no castView check is needed for
    // them.
    view = finder.findRequiredView(source, R.id.v_divider_1, "field 'vDivider1'");
    target.vDivider1 = view;
    view = finder.findRequiredView(source, R.id.tv_look_me_count, "field 'tvLookMeCount'");
    target.tvLookMeCount = finder.castView(view, R.id.tv_look_me_count, "field 'tvLookMeCount'");
    view = finder.findRequiredView(source, R.id.v_divider_2, "field 'vDivider2'");
    target.vDivider2 = view;
    view = finder.findRequiredView(source, R.id.tv_dynamic_count, "field 'tvDynamicCount'");
    target.tvDynamicCount = finder.castView(view, R.id.tv_dynamic_count, "field 'tvDynamicCount'");
    view = finder.findRequiredView(source, R.id.cl_friends, "field 'clFriends'");
    target.clFriends = finder.castView(view, R.id.cl_friends, "field 'clFriends'");
    view = finder.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    target.clRoot = finder.castView(view, R.id.cl_root, "field 'clRoot'");
    view = finder.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClick'");
    target.ivSettings = finder.castView(view, R.id.iv_settings, "field 'ivSettings'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
    target.systemBarPlaceHolder = finder.castView(view, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
    // The tab and backpack IDs fill fields whose names differ from the ID names, for example
    // v_tab_1 fills rechargeMenu and v_backpack fills pagMenu, so a search by ID or by field name
    // alone finds only one side.
    view = finder.findRequiredView(source, R.id.v_tab_1, "field 'rechargeMenu' and method 'onClick'");
    target.rechargeMenu = finder.castView(view, R.id.v_tab_1, "field 'rechargeMenu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_tab_2, "field 'incomeMenu' and method 'onClick'");
    target.incomeMenu = finder.castView(view, R.id.v_tab_2, "field 'incomeMenu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_tab_3, "field 'taskMenu' and method 'onClick'");
    target.taskMenu = finder.castView(view, R.id.v_tab_3, "field 'taskMenu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_tab_4, "field 'memberMenu' and method 'onClick'");
    target.memberMenu = finder.castView(view, R.id.v_tab_4, "field 'memberMenu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_backpack, "field 'pagMenu' and method 'onClick'");
    target.pagMenu = finder.castView(view, R.id.v_backpack, "field 'pagMenu'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_vip_level, "field 'vVipLevel' and method 'onClick'");
    target.vVipLevel = finder.castView(view, R.id.v_vip_level, "field 'vVipLevel'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // From here on the views are looked up only to receive a click listener; no field keeps them,
    // which is why unbind does not mention them.
    view = finder.findRequiredView(source, R.id.v_tab_income, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_click_look_me, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_click_dynamic, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    // v_click_friends is the last of the click-only views; like the other three, a missing ID
    // still fails the whole bind because the lookup is required.
    view = finder.findRequiredView(source, R.id.v_click_friends, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the same nineteen fields that bind assigned, in the same order, so that the target no
   * longer holds these views; the click listeners set in bind stay on the views, and a field added
   * to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvNick = null;
    target.avatar = null;
    target.personidView = null;
    target.tvFriendsCount = null;
    target.tvFriendsText = null;
    target.vDivider1 = null;
    target.tvLookMeCount = null;
    target.vDivider2 = null;
    target.tvDynamicCount = null;
    target.clFriends = null;
    target.clRoot = null;
    target.ivSettings = null;
    target.systemBarPlaceHolder = null;
    target.rechargeMenu = null;
    target.incomeMenu = null;
    target.taskMenu = null;
    target.memberMenu = null;
    target.pagMenu = null;
    target.vVipLevel = null;
  }
}
