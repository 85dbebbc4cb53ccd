/*
 * Connects the home search screen's layout to fields of the target activity and sends the clicks
 * of seven views into one handler. bind looks up each id in source through finder, casts it when
 * the field needs a narrower type than View, and stores it on target. For clickable ids it also
 * installs a debouncing listener that calls target.onViewClicked with the tapped view. unbind
 * clears the same fields, so it belongs after bind, once the views are no longer used; it leaves
 * the click listeners attached.
 */
package com.elnedex.yuebaobao.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * T may be HomeSearchActivityV2 or any subclass. Because the binder writes target's fields
 * directly from outside the class, every bound field must be visible in this package.
 */
public class HomeSearchActivityV2$$ViewBinder<T extends HomeSearchActivityV2> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: findRequiredView fails with an exception carrying the quoted
     * description when the id is absent from source, so the layout must contain all ids below. A
     * failure partway through leaves the fields bound before it already set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one local is reused for every lookup. Each listener captures target rather than
        // view, so reassigning view afterwards does not change where a click goes.
        View view;
        // mVEditBg is kept as a plain View, so no castView type check is made for it.
        view = finder.findRequiredView(source, R.id.v_edit_bg, "field 'mVEditBg'");
        target.mVEditBg = view;
        // The description names both the field and the click method, so a missing iv_back is
        // reported with both of its uses.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // A Butter Knife debouncing listener ignores further clicks on any debounced view until
        // the current click has been handled and the queued re-enable runs, so a rapid double tap
        // reaches onViewClicked once. All seven listeners call the same method, which has to tell
        // sources apart by clickedView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // iv_search gets a field but no listener here, unlike tv_search, which is clickable.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
        target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.et_input, "field 'mEtInput'");
        target.mEtInput = finder.castView(view, R.id.et_input, "field 'mEtInput'");
        view = finder.findRequiredView(source, R.id.tv_title_hot, "field 'mTvTitleHot'");
        target.mTvTitleHot = finder.castView(view, R.id.tv_title_hot, "field 'mTvTitleHot'");
        view = finder.findRequiredView(source, R.id.rl_title_hot, "field 'mRlTitleHot'");
        target.mRlTitleHot = finder.castView(view, R.id.rl_title_hot, "field 'mRlTitleHot'");
        view = finder.findRequiredView(source, R.id.tv_title_new, "field 'mTvTitleNew'");
        target.mTvTitleNew = finder.castView(view, R.id.tv_title_new, "field 'mTvTitleNew'");
        view = finder.findRequiredView(source, R.id.rl_title_new, "field 'mRlTitleNew'");
        target.mRlTitleNew = finder.castView(view, R.id.rl_title_new, "field 'mRlTitleNew'");
        view = finder.findRequiredView(source, R.id.rcv_new, "field 'mRcvNew'");
        target.mRcvNew = finder.castView(view, R.id.rcv_new, "field 'mRcvNew'");
        view = finder.findRequiredView(source, R.id.tv_nearly, "field 'mTvNearly'");
        target.mTvNearly = finder.castView(view, R.id.tv_nearly, "field 'mTvNearly'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
        target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
        // The id tv_nearly_see_all is bound to the field mTvDesc. Code that uses mTvDesc acts on
        // this view, and its clicks reach onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_nearly_see_all, "field 'mTvDesc' and method 'onViewClicked'");
        target.mTvDesc = finder.castView(view, R.id.tv_nearly_see_all, "field 'mTvDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_title_nearly, "field 'mRlTitleNearly'");
        target.mRlTitleNearly = finder.castView(view, R.id.rl_title_nearly, "field 'mRlTitleNearly'");
        view = finder.findRequiredView(source, R.id.rcv_nearly, "field 'mRcvNearly'");
        target.mRcvNearly = finder.castView(view, R.id.rcv_nearly, "field 'mRcvNearly'");
        // iv_delete and iv_delete_history, bound further down, are separate ids. Each is both a
        // field and a click source.
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rcv_result, "field 'mRcvResult'");
        target.mRcvResult = finder.castView(view, R.id.rcv_result, "field 'mRcvResult'");
        view = finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
        target.mIvEmptyImage = finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
        view = finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
        target.mTvEmptyText = finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
        // btn_network_refresh is bound as a field only. Any click handling for it has to be set up
        // by the activity itself.
        view = finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        target.mBtnNetworkRefresh = finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        view = finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
        target.mLayoutNetworkError = finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
        view = finder.findRequiredView(source, R.id.iv_delete_history, "field 'mIvDeleteHistory' and method 'onViewClicked'");
        target.mIvDeleteHistory = finder.castView(view, R.id.iv_delete_history, "field 'mIvDeleteHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_history, "field 'mRvHistory'");
        target.mRvHistory = finder.castView(view, R.id.rv_history, "field 'mRvHistory'");
        view = finder.findRequiredView(source, R.id.rl_history, "field 'mRlHistory'");
        target.mRlHistory = finder.castView(view, R.id.rl_history, "field 'mRlHistory'");
        view = finder.findRequiredView(source, R.id.sv_recommend, "field 'mSvRecommend'");
        target.mSvRecommend = finder.castView(view, R.id.sv_recommend, "field 'mSvRecommend'");
        view = finder.findRequiredView(source, R.id.rl_result, "field 'mRlResult'");
        target.mRlResult = finder.castView(view, R.id.rl_result, "field 'mRlResult'");
        // btn_cp is clickable, while its neighbours tv_online, v_cp_bg and cl_cp are bound as
        // fields only.
        view = finder.findRequiredView(source, R.id.btn_cp, "field 'mBtnCp' and method 'onViewClicked'");
        target.mBtnCp = finder.castView(view, R.id.btn_cp, "field 'mBtnCp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_online, "field 'mTvCpOnline'");
        target.mTvCpOnline = finder.castView(view, R.id.tv_online, "field 'mTvCpOnline'");
        // Like mVEditBg, mVCpBg is stored uncast as a View.
        view = finder.findRequiredView(source, R.id.v_cp_bg, "field 'mVCpBg'");
        target.mVCpBg = view;
        view = finder.findRequiredView(source, R.id.cl_cp, "field 'mClCp'");
        target.mClCp = finder.castView(view, R.id.cl_cp, "field 'mClCp'");
        view = finder.findRequiredView(source, R.id.rcv_chatroom, "field 'rcvChatRoom'");
        target.rcvChatRoom = finder.castView(view, R.id.rcv_chatroom, "field 'rcvChatRoom'");
        // tv_see_all_chatroom is bound for its click only. No field holds it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_see_all_chatroom, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Nulls all 31 fields set by bind, in the same order, so target no longer refers to the views.
     * The listeners are not removed and still capture target, and any use of these fields after
     * this call throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.mVEditBg = null;
        target.mIvBack = null;
        target.mIvSearch = null;
        target.mTvSearch = null;
        target.mEtInput = null;
        target.mTvTitleHot = null;
        target.mRlTitleHot = null;
        target.mTvTitleNew = null;
        target.mRlTitleNew = null;
        target.mRcvNew = null;
        target.mTvNearly = null;
        target.mIvArrow = null;
        target.mTvDesc = null;
        target.mRlTitleNearly = null;
        target.mRcvNearly = null;
        target.mIvDelete = null;
        target.mRcvResult = null;
        target.mIvEmptyImage = null;
        target.mTvEmptyText = null;
        target.mBtnNetworkRefresh = null;
        target.mLayoutNetworkError = null;
        target.mIvDeleteHistory = null;
        target.mRvHistory = null;
        target.mRlHistory = null;
        target.mSvRecommend = null;
        target.mRlResult = null;
        target.mBtnCp = null;
        target.mTvCpOnline = null;
        target.mVCpBg = null;
        target.mClCp = null;
        target.rcvChatRoom = null;
    }
}
