/*
 * Binds the rank fragment's layout to the target's view fields and click handler in one pass. bind
 * looks up each view by id under the root passed as source, casts it to the field's declared type
 * and stores it on the target. For six of them (each rank's head image and collect image) it also
 * installs a listener that sends the click to target.onClick. unbind later sets every one of those
 * fields back to null, so the fields are only usable between the two calls.
 */
package com.elnedex.yuebaobao.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.YbbRefreshLayout;

/**
 * Typed on T extends ChatRoomRealRankFragment, so the same binder also works for subclasses, and
 * it writes straight into the target's fields. Those fields therefore cannot be private.
 */
public class ChatRoomRealRankFragment$$ViewBinder<T extends ChatRoomRealRankFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Must run once the layout is inflated, because source is the root the ids are searched under.
     * Lookups run in sequence with no recovery. If any id is missing or has the wrong type, the
     * exception stops the method, leaving earlier fields set and later ones null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view is only needed until it is
        // cast and, for clickable ones, given a listener.
        View view;
        // findRequiredView fails instead of returning null when the id is absent. The quoted
        // description names the field, so the error message points at the binding that broke.
        view = (View) finder.findRequiredView(source, R.id.layout_board_bg, "field 'mLayoutBoardBg'");
        // castView checks that the found view matches the field type. A layout change, such as
        // swapping the LinearLayout for another container, fails here with the field named rather
        // than with a bare ClassCastException later.
        target.mLayoutBoardBg = (LinearLayout) finder.castView(view, R.id.layout_board_bg, "field 'mLayoutBoardBg'");
        view = (View) finder.findRequiredView(source, R.id.sv_board_bg, "field 'mSvBoardBg'");
        target.mSvBoardBg = (NestedScrollView) finder.castView(view, R.id.sv_board_bg, "field 'mSvBoardBg'");
        view = (View) finder.findRequiredView(source, R.id.iv_first_head_bg, "field 'mIvFirstHeadBg'");
        target.mIvFirstHeadBg = (ImageView) finder.castView(view, R.id.iv_first_head_bg, "field 'mIvFirstHeadBg'");
        // The description names both the field and onClick because this one view feeds two
        // bindings, and a missing id breaks both.
        view = (View) finder.findRequiredView(source, R.id.iv_second_head, "field 'mIvSecondHead' and method 'onClick'");
        target.mIvSecondHead = (ImageView) finder.castView(view, R.id.iv_second_head, "field 'mIvSecondHead'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled. A quick double tap on the avatar therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this one method, so onClick must tell them apart
                // by v.getId(). Adding a new clickable id means handling it there too.
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_second_name, "field 'mTvSecondName'");
        target.mTvSecondName = (TextView) finder.castView(view, R.id.tv_second_name, "field 'mTvSecondName'");
        // The second-place collect image shares the onClick handler with the head image but is a
        // separate view with its own listener.
        view = (View) finder.findRequiredView(source, R.id.iv_second_collect, "field 'mIvSecondCollect' and method 'onClick'");
        target.mIvSecondCollect = (ImageView) finder.castView(view, R.id.iv_second_collect, "field 'mIvSecondCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_second, "field 'mLlSecond'");
        target.mLlSecond = (LinearLayout) finder.castView(view, R.id.ll_second, "field 'mLlSecond'");
        // The first-place block repeats the second-place pattern: the head and collect images are
        // clickable, and the name and container are bound only as fields.
        view = (View) finder.findRequiredView(source, R.id.iv_first_head, "field 'mIvFirstHead' and method 'onClick'");
        target.mIvFirstHead = (ImageView) finder.castView(view, R.id.iv_first_head, "field 'mIvFirstHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_first_name, "field 'mTvFirstName'");
        target.mTvFirstName = (TextView) finder.castView(view, R.id.tv_first_name, "field 'mTvFirstName'");
        view = (View) finder.findRequiredView(source, R.id.iv_first_collect, "field 'mIvFirstCollect' and method 'onClick'");
        target.mIvFirstCollect = (ImageView) finder.castView(view, R.id.iv_first_collect, "field 'mIvFirstCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_first, "field 'mLlFirst'");
        target.mLlFirst = (LinearLayout) finder.castView(view, R.id.ll_first, "field 'mLlFirst'");
        // The third-place block follows the same layout, ending the set of six views wired to
        // onClick.
        view = (View) finder.findRequiredView(source, R.id.iv_third_head, "field 'mIvThirdHead' and method 'onClick'");
        target.mIvThirdHead = (ImageView) finder.castView(view, R.id.iv_third_head, "field 'mIvThirdHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_third_name, "field 'mTvThirdName'");
        target.mTvThirdName = (TextView) finder.castView(view, R.id.tv_third_name, "field 'mTvThirdName'");
        view = (View) finder.findRequiredView(source, R.id.iv_third_collect, "field 'mIvThirdCollect' and method 'onClick'");
        target.mIvThirdCollect = (ImageView) finder.castView(view, R.id.iv_third_collect, "field 'mIvThirdCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_third, "field 'mLlThird'");
        target.mLlThird = (LinearLayout) finder.castView(view, R.id.ll_third, "field 'mLlThird'");
        // Bound as a LinearLayout, so whatever code fills it adds child views directly rather than
        // going through an adapter.
        view = (View) finder.findRequiredView(source, R.id.lv, "field 'mLv'");
        target.mLv = (LinearLayout) finder.castView(view, R.id.lv, "field 'mLv'");
        view = (View) finder.findRequiredView(source, R.id.layout_sv_content, "field 'mLayoutSvContent'");
        target.mLayoutSvContent = (LinearLayout) finder.castView(view, R.id.layout_sv_content, "field 'mLayoutSvContent'");
        view = (View) finder.findRequiredView(source, R.id.sv, "field 'mSv'");
        target.mSv = (NestedScrollView) finder.castView(view, R.id.sv, "field 'mSv'");
        // The live images and their RelativeLayout containers are fields only, with no click
        // listener, so taps on them are not routed to onClick here.
        view = (View) finder.findRequiredView(source, R.id.iv_live_second, "field 'mIvLiveSecond'");
        target.mIvLiveSecond = (ImageView) finder.castView(view, R.id.iv_live_second, "field 'mIvLiveSecond'");
        view = (View) finder.findRequiredView(source, R.id.rl_live_second, "field 'mRlLiveSecond'");
        target.mRlLiveSecond = (RelativeLayout) finder.castView(view, R.id.rl_live_second, "field 'mRlLiveSecond'");
        view = (View) finder.findRequiredView(source, R.id.iv_live_first, "field 'mIvLiveFirst'");
        target.mIvLiveFirst = (ImageView) finder.castView(view, R.id.iv_live_first, "field 'mIvLiveFirst'");
        view = (View) finder.findRequiredView(source, R.id.rl_live_first, "field 'mRlLiveFirst'");
        target.mRlLiveFirst = (RelativeLayout) finder.castView(view, R.id.rl_live_first, "field 'mRlLiveFirst'");
        view = (View) finder.findRequiredView(source, R.id.iv_live_third, "field 'mIvLiveThird'");
        target.mIvLiveThird = (ImageView) finder.castView(view, R.id.iv_live_third, "field 'mIvLiveThird'");
        view = (View) finder.findRequiredView(source, R.id.rl_live_third, "field 'mRlLiveThird'");
        target.mRlLiveThird = (RelativeLayout) finder.castView(view, R.id.rl_live_third, "field 'mRlLiveThird'");
        // The three online-count text views are bound in second, first, third order, matching the
        // ranks above. The order has no effect because each lookup is independent.
        view = (View) finder.findRequiredView(source, R.id.tv_second_online, "field 'mTvSecondOnline'");
        target.mTvSecondOnline = (TextView) finder.castView(view, R.id.tv_second_online, "field 'mTvSecondOnline'");
        view = (View) finder.findRequiredView(source, R.id.tv_first_online, "field 'mTvFirstOnline'");
        target.mTvFirstOnline = (TextView) finder.castView(view, R.id.tv_first_online, "field 'mTvFirstOnline'");
        view = (View) finder.findRequiredView(source, R.id.tv_third_online, "field 'mTvThirdOnline'");
        target.mTvThirdOnline = (TextView) finder.castView(view, R.id.tv_third_online, "field 'mTvThirdOnline'");
        // The pull-to-refresh container is cast to the project's YbbRefreshLayout, so the layout
        // must use that class under this id.
        view = (View) finder.findRequiredView(source, R.id.ptr, "field 'mPtr'");
        target.mPtr = (YbbRefreshLayout) finder.castView(view, R.id.ptr, "field 'mPtr'");
        // No castView call is needed here because the field is declared as a plain View, so the
        // found view is stored as is.
        view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutContent = view;
        view = (View) finder.findRequiredView(source, R.id.iv_empty_image, "field 'mIvEmptyImage'");
        target.mIvEmptyImage = (ImageView) finder.castView(view, R.id.iv_empty_image, "field 'mIvEmptyImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_empty_text, "field 'mTvEmptyText'");
        target.mTvEmptyText = (TextView) finder.castView(view, R.id.tv_empty_text, "field 'mTvEmptyText'");
        // The network refresh button is bound as a field without a listener, so its click handling
        // has to be set up by the fragment itself.
        view = (View) finder.findRequiredView(source, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        target.mBtnNetworkRefresh = (Button) finder.castView(view, R.id.btn_network_refresh, "field 'mBtnNetworkRefresh'");
        view = (View) finder.findRequiredView(source, R.id.layout_network_error, "field 'mLayoutNetworkError'");
        target.mLayoutNetworkError = (RelativeLayout) finder.castView(view, R.id.layout_network_error, "field 'mLayoutNetworkError'");
        // The three member label views use ids without the underscore style of the other ids, and
        // each field name differs from its id. Renaming either side requires changing this lookup.
        view = (View) finder.findRequiredView(source, R.id.memberViewFirst, "field 'memberLabelViewFirst'");
        target.memberLabelViewFirst = (MemberLabelView) finder.castView(view, R.id.memberViewFirst, "field 'memberLabelViewFirst'");
        view = (View) finder.findRequiredView(source, R.id.memberViewSecond, "field 'memberLabelViewSecond'");
        target.memberLabelViewSecond = (MemberLabelView) finder.castView(view, R.id.memberViewSecond, "field 'memberLabelViewSecond'");
        view = (View) finder.findRequiredView(source, R.id.memberViewThird, "field 'memberLabelViewThird'");
        target.memberLabelViewThird = (MemberLabelView) finder.castView(view, R.id.memberViewThird, "field 'memberLabelViewThird'");
    }

    /**
     * Undoes bind field by field in the same order, so after this call any field access on the
     * target throws NullPointerException until bind runs again.
     */
    @Override
    public void unbind(T target) {
        // Clearing the references drops the target's hold on the old view tree, so a fragment
        // whose view is destroyed does not keep those views alive through its fields.
        target.mLayoutBoardBg = null;
        target.mSvBoardBg = null;
        target.mIvFirstHeadBg = null;
        target.mIvSecondHead = null;
        target.mTvSecondName = null;
        target.mIvSecondCollect = null;
        target.mLlSecond = null;
        target.mIvFirstHead = null;
        target.mTvFirstName = null;
        target.mIvFirstCollect = null;
        target.mLlFirst = null;
        target.mIvThirdHead = null;
        target.mTvThirdName = null;
        target.mIvThirdCollect = null;
        target.mLlThird = null;
        target.mLv = null;
        target.mLayoutSvContent = null;
        target.mSv = null;
        target.mIvLiveSecond = null;
        target.mRlLiveSecond = null;
        target.mIvLiveFirst = null;
        target.mRlLiveFirst = null;
        target.mIvLiveThird = null;
        target.mRlLiveThird = null;
        target.mTvSecondOnline = null;
        target.mTvFirstOnline = null;
        target.mTvThirdOnline = null;
        target.mPtr = null;
        target.mLayoutContent = null;
        target.mIvEmptyImage = null;
        target.mTvEmptyText = null;
        target.mBtnNetworkRefresh = null;
        target.mLayoutNetworkError = null;
        target.memberLabelViewFirst = null;
        target.memberLabelViewSecond = null;
        target.memberLabelViewThird = null;
    }
}
