/*
 * Connects every view of the diamond red packet screen to the activity's fields and routes the
 * views' events back to it. bind looks up each view by id, assigns it to the matching field and
 * attaches listeners as it goes. The money, count and greeting inputs forward each text change to
 * the activity's handlers, and the clickable views all forward to the single OnClick handler.
 * unbind clears the field references. The activity calls ButterKnife.bind(this) in initView, and
 * any field access before that sees null.
 */
package com.elnedex.yuebaobao.nim.chatroom.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * Binder for DiamondRedpacketActivity; the generic bound lets a subclass of the activity reuse the
 * same wiring.
 */
public class DiamondRedpacketActivity$$ViewBinder<T extends DiamondRedpacketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in one fixed sequence; if a required view is missing, the lookups after it
   * never run.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view in turn so the listener code can use it before the next lookup
    // replaces it.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field in that error. castView then checks that the view's type matches the field.
    view = finder.findRequiredView(source, R.id.tv_redpacket_type, "field 'mTvRedpacketType'");
    target.mTvRedpacketType = finder.castView(view, R.id.tv_redpacket_type, "field 'mTvRedpacketType'");
    // This input is both a bound field and an event source, so its description names the field and
    // the handler method.
    view = finder.findRequiredView(source, R.id.et_money, "field 'mEtMoney' and method 'onMoneyChange'");
    target.mEtMoney = finder.castView(view, R.id.et_money, "field 'mEtMoney'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged does any work; it passes the raw arguments through, and the activity
        // rereads the EditText text itself.
        target.onMoneyChange(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_redpacket_type_desc, "field 'mTvRedpacketTypeDesc'");
    target.mTvRedpacketTypeDesc = finder.castView(view, R.id.tv_redpacket_type_desc, "field 'mTvRedpacketTypeDesc'");
    view = finder.findRequiredView(source, R.id.tv_redpacket_count, "field 'mTvRedpacketCount'");
    target.mTvRedpacketCount = finder.castView(view, R.id.tv_redpacket_count, "field 'mTvRedpacketCount'");
    view = finder.findRequiredView(source, R.id.et_count, "field 'mEtCount' and method 'onCountChange'");
    target.mEtCount = finder.castView(view, R.id.et_count, "field 'mEtCount'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards count edits so the activity can reparse the count and refresh the send button.
        target.onCountChange(p0, p1, p2, p3);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_redpacket_theme, "field 'mTvRedpacketTheme'");
    target.mTvRedpacketTheme = finder.castView(view, R.id.tv_redpacket_theme, "field 'mTvRedpacketTheme'");
    // RecyclerView that the activity later fills with the horizontal theme list.
    view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
    target.mRcv = finder.castView(view, R.id.rcv, "field 'mRcv'");
    view = finder.findRequiredView(source, R.id.tv_redpacket_greeting, "field 'mTvRedpacketGreeting'");
    target.mTvRedpacketGreeting = finder.castView(view, R.id.tv_redpacket_greeting, "field 'mTvRedpacketGreeting'");
    view = finder.findRequiredView(source, R.id.et_greeting, "field 'mEtGreeting' and method 'onGreetingChange'");
    target.mEtGreeting = finder.castView(view, R.id.et_greeting, "field 'mEtGreeting'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards greeting edits, including those caused by the activity setting the text when a
        // theme is picked.
        target.onGreetingChange(p0, p1, p2, p3);
      }
    });
    // The send button goes through the shared OnClick, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'OnClick'");
    target.mBtnSend = finder.castView(view, R.id.btn_send, "field 'mBtnSend'");
    // Debounced listener, so a second tap that arrives before the first is handled is dropped and
    // does not trigger a double send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.tv_monty_desc, "field 'mTvMoneyDesc'");
    target.mTvMoneyDesc = finder.castView(view, R.id.tv_monty_desc, "field 'mTvMoneyDesc'");
    // Type switch toggles between normal and random red packets through OnClick.
    view = finder.findRequiredView(source, R.id.tv_switch_type, "field 'mTvSwitchType' and method 'OnClick'");
    target.mTvSwitchType = finder.castView(view, R.id.tv_switch_type, "field 'mTvSwitchType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rootView, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.rootView, "field 'mRootView'");
    // Tapping the count row container focuses the count input and opens the keyboard.
    view = finder.findRequiredView(source, R.id.rl_count_input, "field 'mRlCountInput' and method 'OnClick'");
    target.mRlCountInput = finder.castView(view, R.id.rl_count_input, "field 'mRlCountInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Tapping the money row container focuses the money input and opens the keyboard.
    view = finder.findRequiredView(source, R.id.rl_money_input, "field 'mRlMOneyInput' and method 'OnClick'");
    target.mRlMOneyInput = finder.castView(view, R.id.rl_money_input, "field 'mRlMOneyInput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Back icon, handled in OnClick by calling onBackPressed.
    view = finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBackNew' and method 'OnClick'");
    target.mIvBackNew = finder.castView(view, R.id.iv_back_new, "field 'mIvBackNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // Extra text view opens the red packet info page.
    view = finder.findRequiredView(source, R.id.tv_extra, "field 'mTvExtra' and method 'OnClick'");
    target.mTvExtra = finder.castView(view, R.id.tv_extra, "field 'mTvExtra'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Review view opens the theme preview dialog.
    view = finder.findRequiredView(source, R.id.tv_review, "field 'mTvReview' and method 'OnClick'");
    target.mTvReview = finder.castView(view, R.id.tv_review, "field 'mTvReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_greeting_tip, "field 'mTvGreetingTip'");
    target.mTvGreetingTip = finder.castView(view, R.id.tv_greeting_tip, "field 'mTvGreetingTip'");
    // Status bar placeholder; initView calls applyStatusBar on it straight after binding.
    view = finder.findRequiredView(source, R.id.v_system_holder, "field 'mVSystemHolder'");
    target.mVSystemHolder = finder.castView(view, R.id.v_system_holder, "field 'mVSystemHolder'");
  }

  /**
   * Nulls exactly the fields bind set. Listeners attached in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mTvRedpacketType = null;
    target.mEtMoney = null;
    target.mTvRedpacketTypeDesc = null;
    target.mTvRedpacketCount = null;
    target.mEtCount = null;
    target.mTvRedpacketTheme = null;
    target.mRcv = null;
    target.mTvRedpacketGreeting = null;
    target.mEtGreeting = null;
    target.mBtnSend = null;
    target.mTvTip = null;
    target.mTvMoneyDesc = null;
    target.mTvSwitchType = null;
    target.mRootView = null;
    target.mRlCountInput = null;
    target.mRlMOneyInput = null;
    target.mIvBackNew = null;
    target.mTvTitle = null;
    target.mTvExtra = null;
    target.mTvReview = null;
    target.mTvGreetingTip = null;
    target.mVSystemHolder = null;
  }
}
