/*
 * Connects the views of an AttireActivity layout to that activity's fields and click handler. bind
 * looks up each view in the source by resource id, casts it to the field's declared type and
 * stores it on the target, and wires four clickable views to the target's one onViewClicked
 * method. unbind clears every field that bind set, so the target should not use these views
 * between unbind and a later bind.
 */
package com.elnedex.yuebaobao.ui.activity.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * T is bounded by AttireActivity, so the same binder fills the same inherited fields when given a
 * subclass instance.
 */
public class AttireActivity$$ViewBinder<T extends com.elnedex.yuebaobao.ui.activity.member.AttireActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with its description string, such as "field 'fallingView'",
     * when the id is not found in source. A layout lacking any of these ids therefore stops
     * binding at that view and leaves the later fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures target rather than view, so
        // reassigning view afterwards does not change which object receives the clicks.
        View view;
        view = finder.findRequiredView(source, R.id.fallingView, "field 'fallingView'");
        target.fallingView = finder.castView(view, R.id.fallingView, "field 'fallingView'");
        view = finder.findRequiredView(source, R.id.avatarView, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatarView, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.v_system_holder, "field 'vSystemHolder'");
        target.vSystemHolder = finder.castView(view, R.id.v_system_holder, "field 'vSystemHolder'");
        view = finder.findRequiredView(source, R.id.iv_back_new, "field 'ivBackNew' and method 'onViewClicked'");
        target.ivBackNew = finder.castView(view, R.id.iv_back_new, "field 'ivBackNew'");
        // The debouncing listener drops a click on any debounced view that arrives before the main
        // thread has finished with the current one, so a rapid double tap yields a single
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four click bindings forward to this same onViewClicked, so that method has
                // to tell the back, extra, close and renew views apart by the id of v.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_extra, "field 'ivExtra' and method 'onViewClicked'");
        target.ivExtra = finder.castView(view, R.id.iv_extra, "field 'ivExtra'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
        view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.layout_indicator_tab, "field 'layoutIndicatorTab'");
        target.layoutIndicatorTab = finder.castView(view, R.id.layout_indicator_tab, "field 'layoutIndicatorTab'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.indicator_tv1, "field 'indicatorTv1'");
        target.indicatorTv1 = finder.castView(view, R.id.indicator_tv1, "field 'indicatorTv1'");
        view = finder.findRequiredView(source, R.id.indicator_tv2, "field 'indicatorTv2'");
        target.indicatorTv2 = finder.castView(view, R.id.indicator_tv2, "field 'indicatorTv2'");
        view = finder.findRequiredView(source, R.id.indicator_tv3, "field 'indicatorTv3'");
        target.indicatorTv3 = finder.castView(view, R.id.indicator_tv3, "field 'indicatorTv3'");
        view = finder.findRequiredView(source, R.id.masking, "field 'masking'");
        // masking is stored without castView because the field only needs a plain View.
        target.masking = view;
        view = finder.findRequiredView(source, R.id.memberDueTipLay, "field 'memberDueTipLay'");
        target.memberDueTipLay = finder.castView(view, R.id.memberDueTipLay, "field 'memberDueTipLay'");
        view = finder.findRequiredView(source, R.id.memberDueTipLabel, "field 'memberDueTipLabel'");
        target.memberDueTipLabel = finder.castView(view, R.id.memberDueTipLabel, "field 'memberDueTipLabel'");
        view = finder.findRequiredView(source, R.id.layout_anim_attire_mount, "field 'mLayoutAnimAttireMount'");
        target.mLayoutAnimAttireMount = finder.castView(view, R.id.layout_anim_attire_mount, "field 'mLayoutAnimAttireMount'");
        view = finder.findRequiredView(source, R.id.danmaku_container_room, "field 'mDanMuView'");
        target.mDanMuView = finder.castView(view, R.id.danmaku_container_room, "field 'mDanMuView'");
        // The close and renew views only get listeners and are not kept on the target, which is
        // why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.memberDueTipCloseIv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.memberDueTipRenewIV, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the eighteen fields that bind assigned, in the same order. The click listeners set in
     * bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.fallingView = null;
        target.avatar = null;
        target.vSystemHolder = null;
        target.ivBackNew = null;
        target.tvTitle = null;
        target.ivExtra = null;
        target.wv = null;
        target.viewPager = null;
        target.layoutIndicatorTab = null;
        target.indicator = null;
        target.indicatorTv1 = null;
        target.indicatorTv2 = null;
        target.indicatorTv3 = null;
        target.masking = null;
        target.memberDueTipLay = null;
        target.memberDueTipLabel = null;
        target.mLayoutAnimAttireMount = null;
        target.mDanMuView = null;
    }
}
