/*
 * Wires the views of the other-user profile screen into OtherProfileInfoFragment's fields and
 * sends their clicks to the fragment's onClick method. bind finds each view by its resource id in
 * the source, casts it to the field's type and assigns it. It then attaches debounced click
 * listeners to four views: iv_remark, click_gift, click_contribute and click_mount. unbind later
 * sets the same forty-one fields back to null. bind can only succeed once a layout containing all
 * these ids exists, and unbind is what lets the fragment drop those views again.
 */
package com.elnedex.yuebaobao.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.PersonIdView;

/**
 * The type parameter lets one binder serve OtherProfileInfoFragment or any subclass. Because every
 * field is assigned directly, each one must be visible from this package; a private field there
 * would not compile.
 */
public class OtherProfileInfoFragment$$ViewBinder<T extends OtherProfileInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because the anonymous click listeners capture it. source is the object the
     * Finder searches for views. Each lookup pairs findRequiredView with castView on the same id.
     * The quoted description only serves to name the field or method in the error raised when
     * binding fails.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and each value is consumed by the very
        // next castView. A new lookup inserted between a find and its cast would therefore cast
        // the wrong view.
        View view;
        // findRequiredView throws, naming the field, when R.id.sv is absent from the inflated
        // layout. Every id below must exist in that layout. Removing one from the XML still
        // compiles, but binding then fails at runtime.
        view = finder.findRequiredView(source, R.id.sv, "field 'mSv'");
        // If the widget class in the layout does not match the declared type of mSv, this
        // assignment fails at runtime instead of at compile time.
        target.mSv = finder.castView(view, R.id.sv, "field 'mSv'");
        view = finder.findRequiredView(source, R.id.tv_member, "field 'tvMember'");
        target.tvMember = finder.castView(view, R.id.tv_member, "field 'tvMember'");
        view = finder.findRequiredView(source, R.id.tv_vip_level, "field 'tvVipLevel'");
        target.tvVipLevel = finder.castView(view, R.id.tv_vip_level, "field 'tvVipLevel'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.tv_id_value, "field 'tvIdValue'");
        target.tvIdValue = finder.castView(view, R.id.tv_id_value, "field 'tvIdValue'");
        view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
        target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
        view = finder.findRequiredView(source, R.id.tv_register_value, "field 'tvRegisterValue'");
        target.tvRegisterValue = finder.castView(view, R.id.tv_register_value, "field 'tvRegisterValue'");
        view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
        target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
        view = finder.findRequiredView(source, R.id.tv_xingzuo, "field 'tvXingzuo'");
        target.tvXingzuo = finder.castView(view, R.id.tv_xingzuo, "field 'tvXingzuo'");
        view = finder.findRequiredView(source, R.id.tv_xingzuo_value, "field 'tvXingzuoValue'");
        target.tvXingzuoValue = finder.castView(view, R.id.tv_xingzuo_value, "field 'tvXingzuoValue'");
        view = finder.findRequiredView(source, R.id.tv_profess, "field 'tvProfess'");
        target.tvProfess = finder.castView(view, R.id.tv_profess, "field 'tvProfess'");
        view = finder.findRequiredView(source, R.id.tv_profess_value, "field 'tvProfessValue'");
        target.tvProfessValue = finder.castView(view, R.id.tv_profess_value, "field 'tvProfessValue'");
        view = finder.findRequiredView(source, R.id.tv_interest, "field 'tvInterest'");
        target.tvInterest = finder.castView(view, R.id.tv_interest, "field 'tvInterest'");
        view = finder.findRequiredView(source, R.id.tv_interest_value, "field 'tvInterestValue'");
        target.tvInterestValue = finder.castView(view, R.id.tv_interest_value, "field 'tvInterestValue'");
        view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        view = finder.findRequiredView(source, R.id.tv_sign_value, "field 'tvSignValue'");
        target.tvSignValue = finder.castView(view, R.id.tv_sign_value, "field 'tvSignValue'");
        view = finder.findRequiredView(source, R.id.tv_gift_wall, "field 'tvGiftWall'");
        target.tvGiftWall = finder.castView(view, R.id.tv_gift_wall, "field 'tvGiftWall'");
        view = finder.findRequiredView(source, R.id.iv_gift_next, "field 'ivGiftNext'");
        target.ivGiftNext = finder.castView(view, R.id.iv_gift_next, "field 'ivGiftNext'");
        view = finder.findRequiredView(source, R.id.layout_gift, "field 'layoutGift'");
        target.layoutGift = finder.castView(view, R.id.layout_gift, "field 'layoutGift'");
        view = finder.findRequiredView(source, R.id.tv_contribute, "field 'tvContribute'");
        target.tvContribute = finder.castView(view, R.id.tv_contribute, "field 'tvContribute'");
        view = finder.findRequiredView(source, R.id.iv_contribute_next, "field 'ivContributeNext'");
        target.ivContributeNext = finder.castView(view, R.id.iv_contribute_next, "field 'ivContributeNext'");
        view = finder.findRequiredView(source, R.id.iv_guard_head, "field 'ivGuardHead'");
        target.ivGuardHead = finder.castView(view, R.id.iv_guard_head, "field 'ivGuardHead'");
        view = finder.findRequiredView(source, R.id.iv_guard_head_bg, "field 'ivGuardHeadBg'");
        target.ivGuardHeadBg = finder.castView(view, R.id.iv_guard_head_bg, "field 'ivGuardHeadBg'");
        view = finder.findRequiredView(source, R.id.iv_diamond_head, "field 'ivDiamondHead'");
        target.ivDiamondHead = finder.castView(view, R.id.iv_diamond_head, "field 'ivDiamondHead'");
        view = finder.findRequiredView(source, R.id.iv_diamond_head_bg, "field 'ivDiamondHeadBg'");
        target.ivDiamondHeadBg = finder.castView(view, R.id.iv_diamond_head_bg, "field 'ivDiamondHeadBg'");
        view = finder.findRequiredView(source, R.id.iv_score_head, "field 'ivScoreHead'");
        target.ivScoreHead = finder.castView(view, R.id.iv_score_head, "field 'ivScoreHead'");
        view = finder.findRequiredView(source, R.id.iv_score_head_bg, "field 'ivScoreHeadBg'");
        target.ivScoreHeadBg = finder.castView(view, R.id.iv_score_head_bg, "field 'ivScoreHeadBg'");
        view = finder.findRequiredView(source, R.id.tv_other_info, "field 'tvOtherInfo'");
        target.tvOtherInfo = finder.castView(view, R.id.tv_other_info, "field 'tvOtherInfo'");
        view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
        target.tvRelation = finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
        view = finder.findRequiredView(source, R.id.tv_relation_value, "field 'tvRelationValue'");
        target.tvRelationValue = finder.castView(view, R.id.tv_relation_value, "field 'tvRelationValue'");
        view = finder.findRequiredView(source, R.id.tv_nobility, "field 'tvNobility'");
        target.tvNobility = finder.castView(view, R.id.tv_nobility, "field 'tvNobility'");
        view = finder.findRequiredView(source, R.id.tv_anchor, "field 'tvAnchor'");
        target.tvAnchor = finder.castView(view, R.id.tv_anchor, "field 'tvAnchor'");
        // The description names both a field and a method because this view is stored in ivRemark
        // and also gets a click listener below.
        view = finder.findRequiredView(source, R.id.iv_remark, "field 'ivRemark' and method 'onClick'");
        target.ivRemark = finder.castView(view, R.id.iv_remark, "field 'ivRemark'");
        // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before the re-enable
        // task it posts to the view has run. A fast double tap therefore reaches target.onClick
        // once. All four listeners call the same onClick and pass the clicked view, so v is what
        // tells the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_remark_value, "field 'mTvRemarkValue'");
        target.mTvRemarkValue = finder.castView(view, R.id.tv_remark_value, "field 'mTvRemarkValue'");
        view = finder.findRequiredView(source, R.id.group_remark, "field 'mGroupRemark'");
        target.mGroupRemark = finder.castView(view, R.id.group_remark, "field 'mGroupRemark'");
        // The field mRcvMount is bound to R.id.layout_mount, whose name does not match. Renaming
        // either the field or the XML id means changing this pair and its line in unbind together.
        view = finder.findRequiredView(source, R.id.layout_mount, "field 'mRcvMount'");
        target.mRcvMount = finder.castView(view, R.id.layout_mount, "field 'mRcvMount'");
        view = finder.findRequiredView(source, R.id.group_mount, "field 'mGroupMount'");
        target.mGroupMount = finder.castView(view, R.id.group_mount, "field 'mGroupMount'");
        view = finder.findRequiredView(source, R.id.tv_gift_empty, "field 'mTvGiftEmpty'");
        target.mTvGiftEmpty = finder.castView(view, R.id.tv_gift_empty, "field 'mTvGiftEmpty'");
        view = finder.findRequiredView(source, R.id.rv_signet, "field 'mSignetRv'");
        target.mSignetRv = finder.castView(view, R.id.rv_signet, "field 'mSignetRv'");
        view = finder.findRequiredView(source, R.id.tv_dating_purpose_value, "field 'mDatingPurpose'");
        target.mDatingPurpose = finder.castView(view, R.id.tv_dating_purpose_value, "field 'mDatingPurpose'");
        // The name mHeightWeright is used exactly as spelled. The fragment's field must carry the
        // same name, since the binder assigns it by that name.
        view = finder.findRequiredView(source, R.id.tv_height_weight_value, "field 'mHeightWeright'");
        target.mHeightWeright = finder.castView(view, R.id.tv_height_weight_value, "field 'mHeightWeright'");
        // click_gift, click_contribute and click_mount are bound for clicks only. No field holds
        // them, so unbind has nothing to clear for them, and their listeners stay on the views.
        view = finder.findRequiredView(source, R.id.click_gift, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.click_contribute, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.click_mount, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind nulls the forty-one fields that bind set and removes no listener. It only drops the
     * fragment's references, so the old view hierarchy can be collected once nothing else holds
     * it.
     */
    @Override
    public void unbind(T target) {
        // The order mirrors bind. A field added to bind without a matching line here would stay
        // referenced after unbinding.
        target.mSv = null;
        target.tvMember = null;
        target.tvVipLevel = null;
        target.tvId = null;
        target.tvIdValue = null;
        target.tvRegister = null;
        target.tvRegisterValue = null;
        target.tvUserInfo = null;
        target.tvXingzuo = null;
        target.tvXingzuoValue = null;
        target.tvProfess = null;
        target.tvProfessValue = null;
        target.tvInterest = null;
        target.tvInterestValue = null;
        target.tvSign = null;
        target.tvSignValue = null;
        target.tvGiftWall = null;
        target.ivGiftNext = null;
        target.layoutGift = null;
        target.tvContribute = null;
        target.ivContributeNext = null;
        target.ivGuardHead = null;
        target.ivGuardHeadBg = null;
        target.ivDiamondHead = null;
        target.ivDiamondHeadBg = null;
        target.ivScoreHead = null;
        target.ivScoreHeadBg = null;
        target.tvOtherInfo = null;
        target.tvRelation = null;
        target.tvRelationValue = null;
        target.tvNobility = null;
        target.tvAnchor = null;
        target.ivRemark = null;
        target.mTvRemarkValue = null;
        target.mGroupRemark = null;
        target.mRcvMount = null;
        target.mGroupMount = null;
        target.mTvGiftEmpty = null;
        target.mSignetRv = null;
        target.mDatingPurpose = null;
        target.mHeightWeright = null;
    }
}
