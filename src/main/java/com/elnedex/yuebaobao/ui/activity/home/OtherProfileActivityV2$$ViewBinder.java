/*
 * Connects the profile screen that shows another user to fields of the target activity and routes
 * the clicks of eleven views into a single handler. bind looks up each id in source through
 * finder, casts it when the field's type is narrower than View, and assigns it to target.
 * Clickable ids get a debouncing listener that forwards the tapped view to target.onViewClicked.
 * unbind clears the same 35 fields afterwards and leaves the listeners in place.
 */
package com.elnedex.yuebaobao.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * T may be OtherProfileActivityV2 or a subclass. The binder assigns target's fields directly, so
 * none of them can be private.
 */
public class OtherProfileActivityV2$$ViewBinder<T extends OtherProfileActivityV2> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with an exception carrying its description when the id is
     * missing from source, so the profile layout must hold every id below. If a cast in castView
     * does not match the field's declared type, it fails in the same way, reporting the field
     * named in the description.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reassigned for every lookup. The anonymous listeners use only target and
        // clickedView, so this reuse does not change where their clicks go.
        View view;
        // The photo pager, its indicator and the header texts that follow are bound as fields only
        // and take no clicks through this binder.
        view = finder.findRequiredView(source, R.id.vp_photos, "field 'mVpPhotos'");
        target.mVpPhotos = finder.castView(view, R.id.vp_photos, "field 'mVpPhotos'");
        view = finder.findRequiredView(source, R.id.v_indicator, "field 'mVIndicator'");
        target.mVIndicator = finder.castView(view, R.id.v_indicator, "field 'mVIndicator'");
        view = finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'");
        target.mTvNick = finder.castView(view, R.id.tv_nick, "field 'mTvNick'");
        view = finder.findRequiredView(source, R.id.iv_official_tag, "field 'mIvOfficialTag'");
        target.mIvOfficialTag = finder.castView(view, R.id.iv_official_tag, "field 'mIvOfficialTag'");
        view = finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'");
        target.mVSexAge = finder.castView(view, R.id.v_sex_age, "field 'mVSexAge'");
        view = finder.findRequiredView(source, R.id.vipView, "field 'mVipView'");
        target.mVipView = finder.castView(view, R.id.vipView, "field 'mVipView'");
        view = finder.findRequiredView(source, R.id.memberView, "field 'mMemberView'");
        target.mMemberView = finder.castView(view, R.id.memberView, "field 'mMemberView'");
        view = finder.findRequiredView(source, R.id.tv_attention_count, "field 'mTvAttentionCount'");
        target.mTvAttentionCount = finder.castView(view, R.id.tv_attention_count, "field 'mTvAttentionCount'");
        view = finder.findRequiredView(source, R.id.tv_fans_count_count, "field 'mTvFansCountCount'");
        target.mTvFansCountCount = finder.castView(view, R.id.tv_fans_count_count, "field 'mTvFansCountCount'");
        // mVLine is stored as a plain View without a castView check.
        view = finder.findRequiredView(source, R.id.v_line, "field 'mVLine'");
        target.mVLine = view;
        view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
        target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
        view = finder.findRequiredView(source, R.id.tv_online, "field 'mTvOnline'");
        target.mTvOnline = finder.castView(view, R.id.tv_online, "field 'mTvOnline'");
        // stub_chat_room_open and the other stub ids further down are bound once, at bind time.
        // The field keeps whatever view carried the id at that moment.
        view = finder.findRequiredView(source, R.id.stub_chat_room_open, "field 'mStubChatRoomOpen'");
        target.mStubChatRoomOpen = finder.castView(view, R.id.stub_chat_room_open, "field 'mStubChatRoomOpen'");
        view = finder.findRequiredView(source, R.id.layout_profile_header, "field 'mLayoutProfileHeader'");
        target.mLayoutProfileHeader = finder.castView(view, R.id.layout_profile_header, "field 'mLayoutProfileHeader'");
        view = finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
        target.mPageIndicator = finder.castView(view, R.id.page_indicator, "field 'mPageIndicator'");
        view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
        target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
        view = finder.findRequiredView(source, R.id.layout_scroll_root, "field 'mLayoutScrollRoot'");
        target.mLayoutScrollRoot = finder.castView(view, R.id.layout_scroll_root, "field 'mLayoutScrollRoot'");
        view = finder.findRequiredView(source, R.id.v_system_holder, "field 'mVSystemHolder'");
        target.mVSystemHolder = finder.castView(view, R.id.v_system_holder, "field 'mVSystemHolder'");
        // This is the first clickable view. Like every listener here, it is debounced, so a second
        // tap arriving before the first has been handled is dropped, and it calls the shared
        // onViewClicked, which must branch on clickedView.
        view = finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBackNew' and method 'onViewClicked'");
        target.mIvBackNew = finder.castView(view, R.id.iv_back_new, "field 'mIvBackNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
        target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
        // btn_chat, btn_attention and btn_make_order are each stored in a field and also forward
        // their clicks.
        view = finder.findRequiredView(source, R.id.btn_chat, "field 'mBtnChat' and method 'onViewClicked'");
        target.mBtnChat = finder.castView(view, R.id.btn_chat, "field 'mBtnChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_attention, "field 'mBtnAttention' and method 'onViewClicked'");
        target.mBtnAttention = finder.castView(view, R.id.btn_attention, "field 'mBtnAttention'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_make_order, "field 'mBtnMakeOrder' and method 'onViewClicked'");
        target.mBtnMakeOrder = finder.castView(view, R.id.btn_make_order, "field 'mBtnMakeOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_id_auth, "field 'mIvIdAuth'");
        target.mIvIdAuth = finder.castView(view, R.id.iv_id_auth, "field 'mIvIdAuth'");
        // mLayoutProfileBottomSingle is kept uncast as a View. Only View methods are available on
        // it without a cast at the use site.
        view = finder.findRequiredView(source, R.id.layout_profile_bottom_single, "field 'mLayoutProfileBottomSingle'");
        target.mLayoutProfileBottomSingle = view;
        view = finder.findRequiredView(source, R.id.stub_falling_view, "field 'mStubFallingView'");
        target.mStubFallingView = finder.castView(view, R.id.stub_falling_view, "field 'mStubFallingView'");
        view = finder.findRequiredView(source, R.id.stub_freeze, "field 'mStubFreeze'");
        target.mStubFreeze = finder.castView(view, R.id.stub_freeze, "field 'mStubFreeze'");
        // Despite its id, mTvInServiceTag is stored as a plain View with no cast. Text calls on it
        // need an explicit cast by the caller.
        view = finder.findRequiredView(source, R.id.tv_in_service_tag, "field 'mTvInServiceTag'");
        target.mTvInServiceTag = view;
        // The id v_profile_audio feeds the field mAudioView, and taps on it also reach
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.v_profile_audio, "field 'mAudioView' and method 'onViewClicked'");
        target.mAudioView = finder.castView(view, R.id.v_profile_audio, "field 'mAudioView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // guardIv and guardBtn are two distinct views that share the one click handler, so
        // onViewClicked has to tell them apart by clickedView.
        view = finder.findRequiredView(source, R.id.guardIv, "field 'guardIv' and method 'onViewClicked'");
        target.guardIv = finder.castView(view, R.id.guardIv, "field 'guardIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.guardBtn, "field 'guardBtn' and method 'onViewClicked'");
        target.guardBtn = finder.castView(view, R.id.guardBtn, "field 'guardBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id btn_heart is bound to the field mIvHeart. Renaming either one means keeping this
        // lookup and the unbind line in step.
        view = finder.findRequiredView(source, R.id.btn_heart, "field 'mIvHeart' and method 'onViewClicked'");
        target.mIvHeart = finder.castView(view, R.id.btn_heart, "field 'mIvHeart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_remark is the last field-only binding. The two lookups after it attach a click and
        // store nothing.
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'mTvRemark'");
        target.mTvRemark = finder.castView(view, R.id.tv_remark, "field 'mTvRemark'");
        // ll_attention has a listener but no field, so unbind has nothing to clear for it and the
        // listener stays on the view.
        view = finder.findRequiredView(source, R.id.ll_attention, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ll_fans, like ll_attention, is a click-only binding, and it is the eleventh view that
        // forwards to onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Sets to null all 35 fields that bind assigned, in the same order, releasing target's
     * references to the views. The eleven listeners are not detached and still capture target, and
     * any field read after this call yields null.
     */
    @Override
    public void unbind(T target) {
        target.mVpPhotos = null;
        target.mVIndicator = null;
        target.mTvNick = null;
        target.mIvOfficialTag = null;
        target.mVSexAge = null;
        target.mVipView = null;
        target.mMemberView = null;
        target.mTvAttentionCount = null;
        target.mTvFansCountCount = null;
        target.mVLine = null;
        target.mTvPosition = null;
        target.mTvOnline = null;
        target.mStubChatRoomOpen = null;
        target.mLayoutProfileHeader = null;
        target.mPageIndicator = null;
        target.mVp = null;
        target.mLayoutScrollRoot = null;
        target.mVSystemHolder = null;
        target.mIvBackNew = null;
        target.mTvTitle = null;
        target.mIvMore = null;
        target.mLayoutTitle = null;
        target.mBtnChat = null;
        target.mBtnAttention = null;
        target.mBtnMakeOrder = null;
        target.mIvIdAuth = null;
        target.mLayoutProfileBottomSingle = null;
        target.mStubFallingView = null;
        target.mStubFreeze = null;
        target.mTvInServiceTag = null;
        target.mAudioView = null;
        target.guardIv = null;
        target.guardBtn = null;
        target.mIvHeart = null;
        target.mTvRemark = null;
    }
}
