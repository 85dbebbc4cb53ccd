/*
 * Fills the VipUserComingView's bound fields from views looked up in a source by id. Every lookup
 * is required, and each view is cast to its field's type unless the field is a plain View. unbind
 * sets each of the seventeen fields back to null so the target no longer holds its views.
 */
package com.elnedex.yuebaobao.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class VipUserComingView$$ViewBinder<T extends VipUserComingView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws when the id is absent, so a layout missing any of
        // these views fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_vip_icon, "field 'mIvVipIcon'");
        target.mIvVipIcon = finder.castView(view, R.id.iv_vip_icon, "field 'mIvVipIcon'");
        view = finder.findRequiredView(source, R.id.rtv_text, "field 'mRtvText'");
        // castView checks the found view against the field type, here RichTextView, and reports a
        // wrong type using the field description.
        target.mRtvText = finder.castView(view, R.id.rtv_text, "field 'mRtvText'");
        view = finder.findRequiredView(source, R.id.v_bg_left, "field 'mVBgLeft'");
        // The two background views are stored as plain Views, so no cast is needed.
        target.mVBgLeft = view;
        view = finder.findRequiredView(source, R.id.v_bg_right, "field 'mVBgRight'");
        target.mVBgRight = view;
        view = finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'");
        target.mLlBg = finder.castView(view, R.id.ll_bg, "field 'mLlBg'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
        target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
        view = finder.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
        target.mRlRoot = finder.castView(view, R.id.rl_root, "field 'mRlRoot'");
        view = finder.findRequiredView(source, R.id.iv_bound, "field 'mIvBound'");
        target.mIvBound = finder.castView(view, R.id.iv_bound, "field 'mIvBound'");
        // These two lights are the views VipUserComingView sweeps across the screen in its light
        // animation.
        view = finder.findRequiredView(source, R.id.iv_light1, "field 'mIvLight1'");
        target.mIvLight1 = finder.castView(view, R.id.iv_light1, "field 'mIvLight1'");
        view = finder.findRequiredView(source, R.id.iv_light2, "field 'mIvLight2'");
        target.mIvLight2 = finder.castView(view, R.id.iv_light2, "field 'mIvLight2'");
        view = finder.findRequiredView(source, R.id.rl_layout, "field 'mRlLayout'");
        target.mRlLayout = finder.castView(view, R.id.rl_layout, "field 'mRlLayout'");
        // The five star views are twinkled one by one by the target's handler, and their container
        // mRlStar is shown or hidden as a group by VIP level.
        view = finder.findRequiredView(source, R.id.iv_star_left_bottom, "field 'mIvStarLeftBottom'");
        target.mIvStarLeftBottom = finder.castView(view, R.id.iv_star_left_bottom, "field 'mIvStarLeftBottom'");
        view = finder.findRequiredView(source, R.id.iv_star_out, "field 'mIvStarOut'");
        target.mIvStarOut = finder.castView(view, R.id.iv_star_out, "field 'mIvStarOut'");
        view = finder.findRequiredView(source, R.id.iv_star_top, "field 'mIvStarTop'");
        target.mIvStarTop = finder.castView(view, R.id.iv_star_top, "field 'mIvStarTop'");
        view = finder.findRequiredView(source, R.id.iv_star_nick, "field 'mIvStarNick'");
        target.mIvStarNick = finder.castView(view, R.id.iv_star_nick, "field 'mIvStarNick'");
        view = finder.findRequiredView(source, R.id.iv_star_head, "field 'mIvStarHead'");
        target.mIvStarHead = finder.castView(view, R.id.iv_star_head, "field 'mIvStarHead'");
        view = finder.findRequiredView(source, R.id.rl_star, "field 'mRlStar'");
        target.mRlStar = finder.castView(view, R.id.rl_star, "field 'mRlStar'");
    }

    @Override
    public void unbind(T target) {
        target.mIvVipIcon = null;
        target.mRtvText = null;
        target.mVBgLeft = null;
        target.mVBgRight = null;
        target.mLlBg = null;
        target.mLlContent = null;
        target.mRlRoot = null;
        target.mIvBound = null;
        target.mIvLight1 = null;
        target.mIvLight2 = null;
        target.mRlLayout = null;
        target.mIvStarLeftBottom = null;
        target.mIvStarOut = null;
        target.mIvStarTop = null;
        target.mIvStarNick = null;
        target.mIvStarHead = null;
        target.mRlStar = null;
    }
}
