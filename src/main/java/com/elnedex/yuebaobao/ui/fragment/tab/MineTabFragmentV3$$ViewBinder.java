/*
 * Looks up views by resource id in a layout and stores them in fields of a MineTabFragmentV3, then
 * wires twenty of those views so that every tap reaches the single target.onClick(View) method.
 * The library calls bind once the fragment's view hierarchy exists, passing a Finder and the
 * source to search; unbind later clears the same fields. The fragment and this binder share state
 * only through those fields, so fragment code may read them only between bind and unbind. Every
 * lookup is required, so the layout and the fragment's fields must stay in step with the ids
 * listed here.
 */
package com.elnedex.yuebaobao.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * The bound T extends MineTabFragmentV3, so the same binder also serves any subclass of the
 * fragment, writing into the fields it inherits.
 */
public class MineTabFragmentV3$$ViewBinder<T extends MineTabFragmentV3> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with no branching, so a missing view stops the binding at that lookup and
   * leaves the later fields unassigned. The finder decides how source is searched, so the same
   * code works whether source is a root View or another host.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener block must follow its own lookup
    // directly, before view is overwritten by the next id.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the quoted
    // description goes into that message so the failing field can be named. castView then casts to
    // the field's declared type and fails with the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    // The description names both the field and the method because this view serves both roles; a
    // failure message therefore tells a maintainer that removing the id breaks the click handler
    // too.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    // The anonymous listener captures target through the final parameter.
    // DebouncingOnClickListener drops further clicks from any debouncing listener until the main
    // thread has run its re-enable step, so a fast double tap on two of these views triggers only
    // one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler forwards to the same method, so target.onClick must tell views apart by
        // v.getId(); for example, a tap on the settings icon arrives with v.getId() equal to
        // R.id.iv_settings.
        target.onClick(v);
      }
    });
    // The field is a plain View, so the found view is assigned without a castView check.
    view = finder.findRequiredView(source, R.id.v_dot_tip, "field 'vDotTip'");
    target.vDotTip = view;
    view = finder.findRequiredView(source, R.id.personidView, "field 'personidView'");
    target.personidView = finder.castView(view, R.id.personidView, "field 'personidView'");
    view = finder.findRequiredView(source, R.id.tv_friends_count, "field 'tvFriendsCount'");
    target.tvFriendsCount = finder.castView(view, R.id.tv_friends_count, "field 'tvFriendsCount'");
    view = finder.findRequiredView(source, R.id.tv_friends_text, "field 'tvFriendsText'");
    target.tvFriendsText = finder.castView(view, R.id.tv_friends_text, "field 'tvFriendsText'");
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
    view = finder.findRequiredView(source, R.id.v_bind_phone_bg, "field 'vBindPhoneBg'");
    target.vBindPhoneBg = view;
    // The id cl_bind_phone feeds a field named bindPhoneLayout; renaming either side means
    // updating this pair and the description text together.
    view = finder.findRequiredView(source, R.id.cl_bind_phone, "field 'bindPhoneLayout'");
    target.bindPhoneLayout = finder.castView(view, R.id.cl_bind_phone, "field 'bindPhoneLayout'");
    view = finder.findRequiredView(source, R.id.iv_bind_phone_close, "field 'ivBindPhoneClose' and method 'onClick'");
    target.ivBindPhoneClose = finder.castView(view, R.id.iv_bind_phone_close, "field 'ivBindPhoneClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_tip_1, "field 'tvBindTip1'");
    target.tvBindTip1 = finder.castView(view, R.id.tv_bind_tip_1, "field 'tvBindTip1'");
    view = finder.findRequiredView(source, R.id.iv_bind_phone_next, "field 'ivBindPhoneNext'");
    target.ivBindPhoneNext = finder.castView(view, R.id.iv_bind_phone_next, "field 'ivBindPhoneNext'");
    view = finder.findRequiredView(source, R.id.iv_top_icon_1, "field 'ivTopIcon1'");
    target.ivTopIcon1 = finder.castView(view, R.id.iv_top_icon_1, "field 'ivTopIcon1'");
    view = finder.findRequiredView(source, R.id.iv_top_icon_2, "field 'ivTopIcon2'");
    target.ivTopIcon2 = finder.castView(view, R.id.iv_top_icon_2, "field 'ivTopIcon2'");
    view = finder.findRequiredView(source, R.id.iv_top_icon_3, "field 'ivTopIcon3'");
    target.ivTopIcon3 = finder.castView(view, R.id.iv_top_icon_3, "field 'ivTopIcon3'");
    view = finder.findRequiredView(source, R.id.iv_top_icon_4, "field 'ivTopIcon4'");
    target.ivTopIcon4 = finder.castView(view, R.id.iv_top_icon_4, "field 'ivTopIcon4'");
    view = finder.findRequiredView(source, R.id.tv_top_text_1, "field 'tvTopText1'");
    target.tvTopText1 = finder.castView(view, R.id.tv_top_text_1, "field 'tvTopText1'");
    view = finder.findRequiredView(source, R.id.tv_top_text_2, "field 'tvTopText2'");
    target.tvTopText2 = finder.castView(view, R.id.tv_top_text_2, "field 'tvTopText2'");
    view = finder.findRequiredView(source, R.id.tv_top_text_3, "field 'tvTopText3'");
    target.tvTopText3 = finder.castView(view, R.id.tv_top_text_3, "field 'tvTopText3'");
    view = finder.findRequiredView(source, R.id.tv_top_text_4, "field 'tvTopText4'");
    target.tvTopText4 = finder.castView(view, R.id.tv_top_text_4, "field 'tvTopText4'");
    // vVipLevel is both stored and clickable, so the fragment can change its look while taps still
    // reach onClick.
    view = finder.findRequiredView(source, R.id.v_vip_level, "field 'vVipLevel' and method 'onClick'");
    target.vVipLevel = finder.castView(view, R.id.v_vip_level, "field 'vVipLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_config_line, "field 'vConfigLine' and method 'onClick'");
    target.vConfigLine = finder.castView(view, R.id.v_config_line, "field 'vConfigLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_root, "field 'clRoot'");
    target.clRoot = finder.castView(view, R.id.cl_root, "field 'clRoot'");
    // The settings icon follows the same stored-and-clickable pattern as the avatar above.
    view = finder.findRequiredView(source, R.id.iv_settings, "field 'ivSettings' and method 'onClick'");
    target.ivSettings = finder.castView(view, R.id.iv_settings, "field 'ivSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_top_next, "field 'ivUserTopNext'");
    target.ivUserTopNext = finder.castView(view, R.id.iv_user_top_next, "field 'ivUserTopNext'");
    view = finder.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone'");
    target.tvBindPhone = finder.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vip_level, "field 'ivVipLevel'");
    target.ivVipLevel = finder.castView(view, R.id.iv_vip_level, "field 'ivVipLevel'");
    // The id v_dot_order is stored in mVTaskCenter, so code that shows or hides this dot refers to
    // it by a field name unlike its id.
    view = finder.findRequiredView(source, R.id.v_dot_order, "field 'mVTaskCenter'");
    target.mVTaskCenter = view;
    view = finder.findRequiredView(source, R.id.v_dot_wallet, "field 'mVDotWallet'");
    target.mVDotWallet = view;
    // Several dot indicators here are kept as plain Views, which the fragment can toggle without
    // needing any subtype.
    view = finder.findRequiredView(source, R.id.v_income_red_dot, "field 'mVIncomeRedDot'");
    target.mVIncomeRedDot = view;
    view = finder.findRequiredView(source, R.id.v_tools_red_dot, "field 'mVDotTools'");
    target.mVDotTools = view;
    view = finder.findRequiredView(source, R.id.iv_config_line, "field 'mIvConfigLine'");
    target.mIvConfigLine = finder.castView(view, R.id.iv_config_line, "field 'mIvConfigLine'");
    view = finder.findRequiredView(source, R.id.v_family, "field 'mVFamily' and method 'onClick'");
    target.mVFamily = finder.castView(view, R.id.v_family, "field 'mVFamily'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_tip_2, "field 'tvBindTip2'");
    target.tvBindTip2 = finder.castView(view, R.id.tv_bind_tip_2, "field 'tvBindTip2'");
    view = finder.findRequiredView(source, R.id.longCopyTip, "field 'longCopyTip'");
    target.longCopyTip = finder.castView(view, R.id.longCopyTip, "field 'longCopyTip'");
    // mVAccost is cast to its declared field type before the listener is attached, so a layout
    // that changes this view's class fails here rather than on the first tap.
    view = finder.findRequiredView(source, R.id.v_accost, "field 'mVAccost' and method 'onClick'");
    target.mVAccost = finder.castView(view, R.id.v_accost, "field 'mVAccost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.memberDueTipLabel, "field 'memberDueTipLabel'");
    target.memberDueTipLabel = finder.castView(view, R.id.memberDueTipLabel, "field 'memberDueTipLabel'");
    // The id ends in IV while the field ends in Iv; the id must match the layout exactly, and the
    // field name must match the fragment.
    view = finder.findRequiredView(source, R.id.memberDueTipRenewIV, "field 'memberDueTipRenewIv' and method 'onClick'");
    target.memberDueTipRenewIv = finder.castView(view, R.id.memberDueTipRenewIV, "field 'memberDueTipRenewIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.memberDueTipCloseIv, "field 'memberDueTipCloseIv' and method 'onClick'");
    target.memberDueTipCloseIv = finder.castView(view, R.id.memberDueTipCloseIv, "field 'memberDueTipCloseIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container and its label, renew and close children are bound separately, so the fragment
    // can hide the whole tip through memberDueTipLay while the two icons keep their own click
    // handlers.
    view = finder.findRequiredView(source, R.id.memberDueTipLay, "field 'memberDueTipLay'");
    target.memberDueTipLay = finder.castView(view, R.id.memberDueTipLay, "field 'memberDueTipLay'");
    // The field is systemBarPlaceHolder although the id is v_system_holder; the description uses
    // the field name so failures point at the fragment side.
    view = finder.findRequiredView(source, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
    target.systemBarPlaceHolder = finder.castView(view, R.id.v_system_holder, "field 'systemBarPlaceHolder'");
    view = finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'");
    target.nobilityIv = finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
    view = finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'");
    target.anchorIv = finder.castView(view, R.id.anchorIv, "field 'anchorIv'");
    // mClAccount is the last view in this method that is both stored in a field and given a
    // listener.
    view = finder.findRequiredView(source, R.id.cl_account, "field 'mClAccount' and method 'onClick'");
    target.mClAccount = finder.castView(view, R.id.cl_account, "field 'mClAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_first_recharge, "field 'mTvFirstRecharge'");
    target.mTvFirstRecharge = finder.castView(view, R.id.tv_first_recharge, "field 'mTvFirstRecharge'");
    view = finder.findRequiredView(source, R.id.backpack_content, "field 'mBackpackContent'");
    target.mBackpackContent = finder.castView(view, R.id.backpack_content, "field 'mBackpackContent'");
    view = finder.findRequiredView(source, R.id.tv_user_info_remind, "field 'tvUserInfoRemind'");
    target.tvUserInfoRemind = finder.castView(view, R.id.tv_user_info_remind, "field 'tvUserInfoRemind'");
    view = finder.findRequiredView(source, R.id.tv_look_me_unread, "field 'mTvLookMeUnRead'");
    target.mTvLookMeUnRead = finder.castView(view, R.id.tv_look_me_unread, "field 'mTvLookMeUnRead'");
    view = finder.findRequiredView(source, R.id.v_backpack_red_dot, "field 'mBackpackDot'");
    target.mBackpackDot = view;
    // From here the views are looked up only to attach listeners and are stored in no field, so
    // unbind has nothing of theirs to clear, and the fragment cannot reach them except through the
    // v passed to onClick.
    view = finder.findRequiredView(source, R.id.v_tab_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_tab_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_tab_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four tab views are wired the same way, so onClick receives one of four distinct ids for
    // them.
    view = finder.findRequiredView(source, R.id.v_tab_4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_click_friends, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_click_look_me, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_click_dynamic, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // v_backpack gets the listener while mBackpackContent and mBackpackDot above hold its
    // contents, so onClick receives the id of this outer view, not of its children.
    view = finder.findRequiredView(source, R.id.v_backpack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The arrow beside the avatar also forwards to onClick, so the fragment may treat its id and
    // R.id.avatar the same way.
    view = finder.findRequiredView(source, R.id.iv_avatar_arrow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets to null every field that bind assigned, in the same order, so the fragment stops holding
   * its views after its view is torn down. The listeners attached in bind stay on the views, so
   * onClick may still be reached through them unless the views are discarded.
   */
  @Override
  public void unbind(T target) {
    // After this point each field reads null, so fragment code that runs after unbind, such as an
    // async callback, must check before touching these views.
    target.tvNick = null;
    target.avatar = null;
    target.vDotTip = null;
    target.personidView = null;
    target.tvFriendsCount = null;
    target.tvFriendsText = null;
    target.vDivider1 = null;
    target.tvLookMeCount = null;
    target.vDivider2 = null;
    target.tvDynamicCount = null;
    target.clFriends = null;
    target.vBindPhoneBg = null;
    target.bindPhoneLayout = null;
    target.ivBindPhoneClose = null;
    target.tvBindTip1 = null;
    target.ivBindPhoneNext = null;
    target.ivTopIcon1 = null;
    target.ivTopIcon2 = null;
    target.ivTopIcon3 = null;
    target.ivTopIcon4 = null;
    target.tvTopText1 = null;
    target.tvTopText2 = null;
    target.tvTopText3 = null;
    target.tvTopText4 = null;
    target.vVipLevel = null;
    target.vConfigLine = null;
    target.clRoot = null;
    target.ivSettings = null;
    target.ivUserTopNext = null;
    target.tvBindPhone = null;
    target.ivMore = null;
    target.ivVipLevel = null;
    // The mismatched names such as mVTaskCenter are cleared by field name, the same as in bind, so
    // the id plays no part here.
    target.mVTaskCenter = null;
    target.mVDotWallet = null;
    target.mVIncomeRedDot = null;
    target.mVDotTools = null;
    target.mIvConfigLine = null;
    target.mVFamily = null;
    target.tvBindTip2 = null;
    target.longCopyTip = null;
    target.mVAccost = null;
    target.memberDueTipLabel = null;
    target.memberDueTipRenewIv = null;
    target.memberDueTipCloseIv = null;
    target.memberDueTipLay = null;
    target.systemBarPlaceHolder = null;
    target.nobilityIv = null;
    target.anchorIv = null;
    target.mClAccount = null;
    target.mTvFirstRecharge = null;
    target.mBackpackContent = null;
    target.tvUserInfoRemind = null;
    target.mTvLookMeUnRead = null;
    // mBackpackDot is the last field cleared; a field added to bind must also be added to this
    // list.
    target.mBackpackDot = null;
  }
}
