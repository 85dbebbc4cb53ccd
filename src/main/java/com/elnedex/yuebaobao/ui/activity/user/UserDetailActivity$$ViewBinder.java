/*
 * Connects UserDetailActivity's profile-page views to its fields and routes the clicks of eight
 * views to the activity's single onClick. bind looks up each id in the source tree, checks its
 * type and stores it. For clickable views it stores the field first and then attaches a debouncing
 * listener. unbind clears the 35 stored fields but leaves the listeners on the views.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.BannerIndicator;
import com.elnedex.yuebaobao.ui.view.MemberLabelView;
import com.elnedex.yuebaobao.ui.view.ProfileAudioView;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;
import com.elnedex.yuebaobao.ui.view.SystemBarPlaceHolder;
import com.elnedex.yuebaobao.ui.view.VipLevelView;
import com.elnedex.yuebaobao.ui.view.fallingview.FallingView;
import com.elnedex.yuebaobao.ui.view.home_view.ScrollableLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserDetailActivity$$ViewBinder<T extends UserDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final so the anonymous listeners can capture it. Each listener keeps a reference
     * to the activity for as long as its view holds the listener.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the quoted field, when the id is absent, and castView
        // throws when the view is not of the cast type. Binding therefore stops at the first bad
        // entry, and later fields stay unset.
        target.mVpPhotos = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_photos, "field 'mVpPhotos'"), R.id.vp_photos, "field 'mVpPhotos'");
        target.mTvFreezeTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_freeze_tag, "field 'mTvFreezeTag'"), R.id.tv_freeze_tag, "field 'mTvFreezeTag'");
        target.mTvNickName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.mIvOfficialTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_official_tag, "field 'mIvOfficialTag'"), R.id.iv_official_tag, "field 'mIvOfficialTag'");
        target.mVSexAge = (SexAndAgeView) finder.castView((View) finder.findRequiredView(source, R.id.v_sex_age, "field 'mVSexAge'"), R.id.v_sex_age, "field 'mVSexAge'");
        // mTvVipLevel is cast to VipLevelView, not TextView, so the layout must use that custom
        // class at tv_vip_level.
        target.mTvVipLevel = (VipLevelView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_level, "field 'mTvVipLevel'"), R.id.tv_vip_level, "field 'mTvVipLevel'");
        target.mIvIdIdentification = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_id_identification, "field 'mIvIdIdentification'"), R.id.iv_id_identification, "field 'mIvIdIdentification'");
        target.mTvAttentionCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_attention_count, "field 'mTvAttentionCount'"), R.id.tv_attention_count, "field 'mTvAttentionCount'");
        target.mLlAttentionCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_attention_count, "field 'mLlAttentionCount'"), R.id.ll_attention_count, "field 'mLlAttentionCount'");
        target.mTvFanceCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fance_count, "field 'mTvFanceCount'"), R.id.tv_fance_count, "field 'mTvFanceCount'");
        target.mLlFanceCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_fance_count, "field 'mLlFanceCount'"), R.id.ll_fance_count, "field 'mLlFanceCount'");
        target.mTvFriendsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_friends_count, "field 'mTvFriendsCount'"), R.id.tv_friends_count, "field 'mTvFriendsCount'");
        target.mLlFriendsCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_friends_count, "field 'mLlFriendsCount'"), R.id.ll_friends_count, "field 'mLlFriendsCount'");
        target.mVIndicator = (BannerIndicator) finder.castView((View) finder.findRequiredView(source, R.id.v_indicator, "field 'mVIndicator'"), R.id.v_indicator, "field 'mVIndicator'");
        target.mIndicator = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'"), R.id.indicator, "field 'mIndicator'");
        // The description names both the field and onClick, so a failed lookup reports which
        // binding broke.
        View view2 = (View) finder.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onClick'");
        target.mIvEdit = (TextView) finder.castView(view2, R.id.iv_edit, "field 'mIvEdit'");
        // DebouncingOnClickListener ignores a click that follows another debounced click before
        // the main thread has run its re-enable step. Two quick taps, even on different views
        // here, reach onClick only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same method, so onClick has to tell the sources
                // apart, for example by v.getId().
                target.onClick(v);
            }
        });
        // mLayoutScrollRoot and mVSystemHolder are only stored here. Any scroll or inset behaviour
        // is set up by the activity.
        target.mLayoutScrollRoot = (ScrollableLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_scroll_root, "field 'mLayoutScrollRoot'"), R.id.layout_scroll_root, "field 'mLayoutScrollRoot'");
        target.mVSystemHolder = (SystemBarPlaceHolder) finder.castView((View) finder.findRequiredView(source, R.id.v_system_holder, "field 'mVSystemHolder'"), R.id.v_system_holder, "field 'mVSystemHolder'");
        View view = (View) finder.findRequiredView(source, R.id.iv_back_new, "field 'mIvBackNew' and method 'onClick'");
        // The field is stored before the listener is attached, so a failed cast leaves this view
        // without a click handler.
        target.mIvBackNew = (ImageView) finder.castView(view, R.id.iv_back_new, "field 'mIvBackNew'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        // mVDotTip is kept as a plain View, so no castView check is needed.
        target.mVDotTip = (View) finder.findRequiredView(source, R.id.v_dot_tip, "field 'mVDotTip'");
        target.fallingView = (FallingView) finder.castView((View) finder.findRequiredView(source, R.id.fallingView, "field 'fallingView'"), R.id.fallingView, "field 'fallingView'");
        // The lookup id memberView differs from the field name memberLabelView. The quoted
        // description uses the field name, and that name is what an error reports.
        target.memberLabelView = (MemberLabelView) finder.castView((View) finder.findRequiredView(source, R.id.memberView, "field 'memberLabelView'"), R.id.memberView, "field 'memberLabelView'");
        View view3 = (View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
        target.mIvShare = (ImageView) finder.castView(view3, R.id.iv_share, "field 'mIvShare'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The audio view is clickable as a whole. Because a View holds one OnClickListener, any
        // handler set on it earlier is replaced by this one.
        View view4 = (View) finder.findRequiredView(source, R.id.v_profile_audio, "field 'mAudioView' and method 'onClick'");
        target.mAudioView = (ProfileAudioView) finder.castView(view4, R.id.v_profile_audio, "field 'mAudioView'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Like the other clickable entries, guardIv is both stored and wired, so nulling the field
        // in unbind does not stop its clicks.
        View view5 = (View) finder.findRequiredView(source, R.id.guardIv, "field 'guardIv' and method 'onClick'");
        target.guardIv = (AvatarView) finder.castView(view5, R.id.guardIv, "field 'guardIv'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvHeartCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_heart_count, "field 'mTvHeartCount'"), R.id.tv_heart_count, "field 'mTvHeartCount'");
        // mVDot is a TextView, while mVDotTip and mVRecordDot are plain Views, so only mVDot can
        // carry text.
        target.mVDot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.v_dot, "field 'mVDot'"), R.id.v_dot, "field 'mVDot'");
        View view6 = (View) finder.findRequiredView(source, R.id.iv_heart, "field 'mIvHeart' and method 'onClick'");
        target.mIvHeart = (ImageView) finder.castView(view6, R.id.iv_heart, "field 'mIvHeart'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mPageIndicator and mVp are separate lookups. Nothing here links the indicator to the
        // pager, which is left to the activity.
        target.mPageIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'"), R.id.page_indicator, "field 'mPageIndicator'");
        target.mVp = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'mVp'"), R.id.vp, "field 'mVp'");
        target.mTopLayout = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'"), R.id.top_layout, "field 'mTopLayout'");
        // mClEdit and mIvEdit both route to onClick, so edit clicks can come from two ids, cl_edit
        // and iv_edit.
        View view7 = (View) finder.findRequiredView(source, R.id.cl_edit, "field 'mClEdit' and method 'onClick'");
        target.mClEdit = (ConstraintLayout) finder.castView(view7, R.id.cl_edit, "field 'mClEdit'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvEdit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit'"), R.id.tv_edit, "field 'mTvEdit'");
        // Like mVDotTip, this is stored as an untyped View.
        target.mVRecordDot = (View) finder.findRequiredView(source, R.id.v_record_dot, "field 'mVRecordDot'");
        // iv_close_edit has no field. It is looked up only to attach a listener, so unbind has
        // nothing to clear for it.
        View view8 = (View) finder.findRequiredView(source, R.id.iv_close_edit, "method 'onClick'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears exactly the fields bind assigned, in the same order, so the activity no longer holds
     * these views. The listeners attached in bind stay on their views and can still call onClick.
     */
    @Override
    public void unbind(T target) {
        target.mVpPhotos = null;
        target.mTvFreezeTag = null;
        target.mTvNickName = null;
        target.mIvOfficialTag = null;
        target.mVSexAge = null;
        target.mTvVipLevel = null;
        target.mIvIdIdentification = null;
        target.mTvAttentionCount = null;
        target.mLlAttentionCount = null;
        target.mTvFanceCount = null;
        target.mLlFanceCount = null;
        target.mTvFriendsCount = null;
        target.mLlFriendsCount = null;
        target.mVIndicator = null;
        target.mIndicator = null;
        target.mIvEdit = null;
        target.mLayoutScrollRoot = null;
        target.mVSystemHolder = null;
        target.mIvBackNew = null;
        target.mLayoutTitle = null;
        target.mVDotTip = null;
        target.fallingView = null;
        target.memberLabelView = null;
        target.mIvShare = null;
        target.mAudioView = null;
        target.guardIv = null;
        target.mTvHeartCount = null;
        target.mVDot = null;
        target.mIvHeart = null;
        target.mPageIndicator = null;
        target.mVp = null;
        target.mTopLayout = null;
        target.mClEdit = null;
        target.mTvEdit = null;
        target.mVRecordDot = null;
    }
}
