/*
 * Connects a ModifyProfileActivity to its layout by id. bind finds seventeen views and casts each
 * into the matching field. Eleven of them, the nine profile rows, the service cover and the audio
 * view, get a debouncing listener that forwards every click to the activity's single onClick,
 * which must tell them apart by view id. unbind nulls all seventeen fields in the same order.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.LineViewProfile;
import com.elnedex.yuebaobao.ui.view.ProfileAudioView;
import com.elnedex.yuebaobao.ui.view.SmartScrollView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.TitleView;
import com.elnedex.yuebaobao.ui.view.fallingview.FallingView;

public class ModifyProfileActivity$$ViewBinder<T extends ModifyProfileActivity>
  implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted description if the id is
   * missing, then castView, which fails if the view is not of the field's class. A layout edit
   * must keep every id and type listed here.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick, so a failure message tells which binding
    // broke.
    view = (View) finder.findRequiredView(source, R.id.v_nick, "field 'mVNick' and method 'onClick'");
    target.mVNick = (LineViewProfile) finder.castView(view, R.id.v_nick,
      "field 'mVNick'");
    // The anonymous listener captures the final target, so each click reaches the instance passed
    // to this bind call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.v_age, "field 'mVAge' and method 'onClick'");
    target.mVAge = (LineViewProfile) finder.castView(view, R.id.v_age,
      "field 'mVAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.v_gender, "field 'mVGender' and method 'onClick'");
    target.mVGender = (LineViewProfile) finder
      .castView(view, R.id.v_gender, "field 'mVGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.v_constellation, "field 'mVConstellation' and method 'onClick'");
    target.mVConstellation = (LineViewProfile) finder.castView(view, R.id.v_constellation,
      "field 'mVConstellation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.v_describe, "field 'mVDescribe' and method 'onClick'");
    target.mVDescribe = (LineViewProfile) finder.castView(view, R.id.v_describe,
      "field 'mVDescribe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.v_profession, "field 'mVProfession' and method 'onClick'");
    target.mVProfession = (LineViewProfile) finder.castView(view, R.id.v_profession,
      "field 'mVProfession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.v_interest, "field 'mVInterest' and method 'onClick'");
    target.mVInterest = (LineViewProfile) finder.castView(view, R.id.v_interest,
      "field 'mVInterest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The stature-weight and dating-purpose rows use field names without the V prefix but bind the
    // same way as the other rows.
    view = (View) finder.findRequiredView(source, R.id.v_stature_weight, "field 'mStatureWeight' and method 'onClick'");
    target.mStatureWeight = (LineViewProfile) finder.castView(view, R.id.v_stature_weight,
      "field 'mStatureWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.v_dating_purpose, "field 'mDatingPurpose' and method 'onClick'");
    target.mDatingPurpose = (LineViewProfile) finder.castView(view, R.id.v_dating_purpose,
      "field 'mDatingPurpose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scroll view, system bar placeholder, title view, list, falling view and perfect label
    // are bound as fields only, with no click handling.
    view = (View) finder.findRequiredView(source, R.id.sv, "field 'mSv'");
    target.mSv = (SmartScrollView) finder.castView(view, R.id.sv, "field 'mSv'");
    view = (View) finder.findRequiredView(source, R.id.v_system_holder, "field 'mVSystemHolder'");
    target.mVSystemHolder = (SystemBarPlaceHolder) finder.castView(view, R.id.v_system_holder,
      "field 'mVSystemHolder'");
    // The service cover is clickable and is routed like the profile rows.
    view = (View) finder.findRequiredView(source, R.id.ll_service_cover, "field 'mLlServiceCover' and method 'onClick'");
    target.mLlServiceCover = (LinearLayout) finder.castView(view, R.id.ll_service_cover,
      "field 'mLlServiceCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.titleview, "field 'mTitleView'");
    target.mTitleView = (TitleView) finder.castView(view, R.id.titleview,
      "field 'mTitleView'");
    view = (View) finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
    target.mRcv = (RecyclerView) finder.castView(view, R.id.rcv, "field 'mRcv'");
    view = (View) finder.findRequiredView(source, R.id.fallingView, "field 'fallingView'");
    target.fallingView = (FallingView) finder.castView(view, R.id.fallingView,
      "field 'fallingView'");
    // The audio view as a whole is clickable and forwards to the same onClick.
    view = (View) finder.findRequiredView(source, R.id.v_profile_audio, "field 'mAudioView' and method 'onClick'");
    target.mAudioView = (ProfileAudioView) finder.castView(view, R.id.v_profile_audio,
      "field 'mAudioView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.perfect, "field 'mPerfect'");
    target.mPerfect = (TextView) finder.castView(view, R.id.perfect,
      "field 'mPerfect'");
  }
  /**
   * Clears only the field references; the listeners set in bind stay on the views.
   */
  public void unbind(T target) {
    target.mVNick = null;
    target.mVAge = null;
    target.mVGender = null;
    target.mVConstellation = null;
    target.mVDescribe = null;
    target.mVProfession = null;
    target.mVInterest = null;
    target.mStatureWeight = null;
    target.mDatingPurpose = null;
    target.mSv = null;
    target.mVSystemHolder = null;
    target.mLlServiceCover = null;
    target.mTitleView = null;
    target.mRcv = null;
    target.fallingView = null;
    target.mAudioView = null;
    target.mPerfect = null;
  }
}
