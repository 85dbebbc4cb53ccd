/*
 * Connects DynamicDetailActivityV2's view fields and click handling to its layout with
 * ButterKnife. bind finds each required view by id. For the clickable views, it attaches a
 * DebouncingOnClickListener that forwards to target.onClick, so all seven click sources arrive at
 * one method with the clicked view as its argument. It then casts the view into its field. unbind
 * nulls the fields set here once the views are no longer needed.
 */
package com.elnedex.yuebaobao.ui.activity.dynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class DynamicDetailActivityV2$$ViewBinder<T extends DynamicDetailActivityV2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, because this view serves as both.
        // The listener is attached to the found view before it is cast into the field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until its re-enable message has run on
        // the main thread, so two very rapid taps call onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView' and method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
        target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
        view = finder.findRequiredView(source, R.id.v_sex_age, "field 'vSexAge'");
        target.vSexAge = finder.castView(view, R.id.v_sex_age, "field 'vSexAge'");
        view = finder.findRequiredView(source, R.id.vipView, "field 'vipView'");
        target.vipView = finder.castView(view, R.id.vipView, "field 'vipView'");
        view = finder.findRequiredView(source, R.id.memberView, "field 'memberView'");
        target.memberView = finder.castView(view, R.id.memberView, "field 'memberView'");
        // btnAttention is bound the same way as the header views: a field plus a debounced forward
        // to onClick.
        view = finder.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        target.btnAttention = finder.castView(view, R.id.btn_attention, "field 'btnAttention'");
        view = finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
        target.rcv = finder.castView(view, R.id.rcv, "field 'rcv'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
        target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
        view = finder.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        target.btnComment = finder.castView(view, R.id.btn_comment, "field 'btnComment'");
        view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
        target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
        view = finder.findRequiredView(source, R.id.iv_live, "field 'ivLive'");
        target.ivLive = finder.castView(view, R.id.iv_live, "field 'ivLive'");
        view = finder.findRequiredView(source, R.id.rootLay, "field 'rootLay'");
        target.rootLay = finder.castView(view, R.id.rootLay, "field 'rootLay'");
        view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'ivEmptyImage'");
        target.ivEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'ivEmptyImage'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'tvEmptyText'");
        target.tvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'tvEmptyText'");
        // btnNetworkRefresh receives only a field, with no listener here.
        view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
        target.btnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'btnNetworkRefresh'");
        // layoutNetworkError, unlike btnNetworkRefresh, both receives a field and forwards its
        // clicks to onClick.
        view = finder.findRequiredView(source, R.id.layout_network_error, "field 'layoutNetworkError' and method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
        target.layoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'layoutNetworkError'");
        // v_empty is bound only for its click. No field receives it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.v_empty, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.ivMore = null;
        target.avatarView = null;
        target.tvNick = null;
        target.vSexAge = null;
        target.vipView = null;
        target.memberView = null;
        target.btnAttention = null;
        target.rcv = null;
        target.etComment = null;
        target.btnComment = null;
        target.ptr = null;
        target.ivLive = null;
        target.rootLay = null;
        target.ivEmptyImage = null;
        target.tvEmptyText = null;
        target.btnNetworkRefresh = null;
        target.layoutNetworkError = null;
    }
}
