/*
 * Wires the views of a ProfileDialog's layout into its fields and connects its clickable views to
 * one click handler, as the ButterKnife binder for that class. bind looks up each view by resource
 * id in the given source, casts it to the field's type where needed, and stores it on the target.
 * It then attaches debouncing click listeners that all forward to target.onViewClicked. unbind
 * clears the same fields again, so it belongs after bind, once the views are no longer in use; the
 * listeners stay on the views themselves.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * The bound T extends ProfileDialog lets the binder write the dialog's non-private fields
 * directly, and lets subclasses of the dialog reuse the binder.
 */
public class ProfileDialog$$ViewBinder<T extends ProfileDialog> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup goes through finder.findRequiredView, which throws an exception naming the
     * description string (for example "field 'avatar'") when the id is absent from source. The
     * layout must therefore contain every id listed here, and the finder decides how source is
     * searched.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        // castView casts to the declared type of the field, so a layout that uses a different
        // widget class for this id fails here at bind time rather than later at use.
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.nick, "field 'nick'");
        target.nick = finder.castView(view, R.id.nick, "field 'nick'");
        view = finder.findRequiredView(source, R.id.sexAndAge, "field 'sexAndAge'");
        target.sexAndAge = finder.castView(view, R.id.sexAndAge, "field 'sexAndAge'");
        view = finder.findRequiredView(source, R.id.personIdView, "field 'personIdView'");
        target.personIdView = finder.castView(view, R.id.personIdView, "field 'personIdView'");
        view = finder.findRequiredView(source, R.id.attestationLay, "field 'attestationLay'");
        target.attestationLay = finder.castView(view, R.id.attestationLay, "field 'attestationLay'");
        view = finder.findRequiredView(source, R.id.locationIv, "field 'locationIv'");
        target.locationIv = finder.castView(view, R.id.locationIv, "field 'locationIv'");
        view = finder.findRequiredView(source, R.id.locationTv, "field 'locationTv'");
        target.locationTv = finder.castView(view, R.id.locationTv, "field 'locationTv'");
        view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
        target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
        view = finder.findRequiredView(source, R.id.attentionTv, "field 'attentionTv'");
        target.attentionTv = finder.castView(view, R.id.attentionTv, "field 'attentionTv'");
        view = finder.findRequiredView(source, R.id.fansTv, "field 'fansTv'");
        target.fansTv = finder.castView(view, R.id.fansTv, "field 'fansTv'");
        view = finder.findRequiredView(source, R.id.giftLeftTv, "field 'giftLeftTv'");
        target.giftLeftTv = finder.castView(view, R.id.giftLeftTv, "field 'giftLeftTv'");
        view = finder.findRequiredView(source, R.id.giftRightTv, "field 'giftRightTv'");
        target.giftRightTv = finder.castView(view, R.id.giftRightTv, "field 'giftRightTv'");
        // expBgView and expView are stored as plain View without castView, so any widget type is
        // accepted for these two ids; the same holds for mVLoading and mSpace below.
        view = finder.findRequiredView(source, R.id.expBgView, "field 'expBgView'");
        target.expBgView = view;
        view = finder.findRequiredView(source, R.id.expView, "field 'expView'");
        target.expView = view;
        view = finder.findRequiredView(source, R.id.memberIv, "field 'memberIv'");
        target.memberIv = finder.castView(view, R.id.memberIv, "field 'memberIv'");
        view = finder.findRequiredView(source, R.id.memberNumTv, "field 'memberNumTv'");
        target.memberNumTv = finder.castView(view, R.id.memberNumTv, "field 'memberNumTv'");
        view = finder.findRequiredView(source, R.id.memberLay, "field 'memberLay'");
        target.memberLay = finder.castView(view, R.id.memberLay, "field 'memberLay'");
        view = finder.findRequiredView(source, R.id.vipIv, "field 'vipIv'");
        target.vipIv = finder.castView(view, R.id.vipIv, "field 'vipIv'");
        view = finder.findRequiredView(source, R.id.vipNumTv, "field 'vipNumTv'");
        target.vipNumTv = finder.castView(view, R.id.vipNumTv, "field 'vipNumTv'");
        view = finder.findRequiredView(source, R.id.vipLay, "field 'vipLay'");
        target.vipLay = finder.castView(view, R.id.vipLay, "field 'vipLay'");
        view = finder.findRequiredView(source, R.id.nobilityIv, "field 'nobilityIv'");
        target.nobilityIv = finder.castView(view, R.id.nobilityIv, "field 'nobilityIv'");
        view = finder.findRequiredView(source, R.id.nobilityTv, "field 'nobilityTv'");
        target.nobilityTv = finder.castView(view, R.id.nobilityTv, "field 'nobilityTv'");
        view = finder.findRequiredView(source, R.id.nobilityLay, "field 'nobilityLay'");
        target.nobilityLay = finder.castView(view, R.id.nobilityLay, "field 'nobilityLay'");
        view = finder.findRequiredView(source, R.id.anchorIv, "field 'anchorIv'");
        target.anchorIv = finder.castView(view, R.id.anchorIv, "field 'anchorIv'");
        view = finder.findRequiredView(source, R.id.anchorNumTv, "field 'anchorNumTv'");
        target.anchorNumTv = finder.castView(view, R.id.anchorNumTv, "field 'anchorNumTv'");
        view = finder.findRequiredView(source, R.id.anchorLay, "field 'anchorLay'");
        target.anchorLay = finder.castView(view, R.id.anchorLay, "field 'anchorLay'");
        view = finder.findRequiredView(source, R.id.badgeLay, "field 'badgeLay'");
        target.badgeLay = finder.castView(view, R.id.badgeLay, "field 'badgeLay'");
        // The description names both the field and the method because this one lookup feeds both
        // the attentionBtn field and the click listener attached next.
        view = finder.findRequiredView(source, R.id.attentionBtn, "field 'attentionBtn' and method 'onViewClicked'");
        target.attentionBtn = finder.castView(view, R.id.attentionBtn, "field 'attentionBtn'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run its
        // re-enable step after the first click, so a fast double tap reaches onViewClicked once.
        // onViewClicked must tell the five clickable views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.v_loading, "field 'mVLoading'");
        target.mVLoading = view;
        view = finder.findRequiredView(source, R.id.v_space, "field 'mSpace'");
        target.mSpace = view;
        view = finder.findRequiredView(source, R.id.sendBtn, "field 'mSendBtn' and method 'onViewClicked'");
        target.mSendBtn = finder.castView(view, R.id.sendBtn, "field 'mSendBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_blur, "field 'mIvBlur'");
        target.mIvBlur = finder.castView(view, R.id.iv_blur, "field 'mIvBlur'");
        view = finder.findRequiredView(source, R.id.msgBtn, "field 'msgBtn' and method 'onViewClicked'");
        target.msgBtn = finder.castView(view, R.id.msgBtn, "field 'msgBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id reference is stored in the field mRefrerence, and the error messages use the
        // field name as it is spelled.
        view = finder.findRequiredView(source, R.id.reference, "field 'mRefrerence' and method 'onViewClicked'");
        target.mRefrerence = finder.castView(view, R.id.reference, "field 'mRefrerence'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id other is looked up only to attach a click listener and has no field, so unbind
        // has nothing to clear for it; a missing id still throws here.
        view = finder.findRequiredView(source, R.id.other, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null, so the dialog no longer holds its views.
     * The click listeners installed by bind are not removed and still point at the target.
     */
    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.nick = null;
        target.sexAndAge = null;
        target.personIdView = null;
        target.attestationLay = null;
        target.locationIv = null;
        target.locationTv = null;
        target.descTv = null;
        target.attentionTv = null;
        target.fansTv = null;
        target.giftLeftTv = null;
        target.giftRightTv = null;
        target.expBgView = null;
        target.expView = null;
        target.memberIv = null;
        target.memberNumTv = null;
        target.memberLay = null;
        target.vipIv = null;
        target.vipNumTv = null;
        target.vipLay = null;
        target.nobilityIv = null;
        target.nobilityTv = null;
        target.nobilityLay = null;
        target.anchorIv = null;
        target.anchorNumTv = null;
        target.anchorLay = null;
        target.badgeLay = null;
        target.attentionBtn = null;
        target.mVLoading = null;
        target.mSpace = null;
        target.mSendBtn = null;
        target.mIvBlur = null;
        target.msgBtn = null;
        target.mRefrerence = null;
    }
}
