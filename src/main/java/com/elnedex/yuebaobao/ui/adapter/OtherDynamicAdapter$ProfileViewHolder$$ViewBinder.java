/*
 * Fills the sixteen view fields of a profile holder and clears them again. The first twelve come
 * in four groups of name text, content text and enclosing RelativeLayout, in the order
 * constellation, profession, interest and sign; the last four make up the red-envelope area. bind
 * resolves each id with findRequiredView and then with castView into the field's type, and unbind
 * nulls the same sixteen fields. The holder's views are therefore valid only between the two
 * calls.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

/**
 * Because T only has to extend the holder, one binder serves the holder and any subclass of it.
 */
public class OtherDynamicAdapter$ProfileViewHolder$$ViewBinder<T extends OtherDynamicAdapter$ProfileViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
            // Constellation group: two TextViews for label and value, then their RelativeLayout.
            // Each id is looked up in source, never inside another field's view.
            view = finder.findRequiredView(source, R.id.tv_profile_constellation_name, "field 'mTvProfileConstellationName'");
            target.mTvProfileConstellationName = finder.castView(view, R.id.tv_profile_constellation_name, "field 'mTvProfileConstellationName'");
            view = finder.findRequiredView(source, R.id.tv_profile_constellation_content, "field 'mTvProfileConstellationContent'");
            target.mTvProfileConstellationContent = finder.castView(view, R.id.tv_profile_constellation_content, "field 'mTvProfileConstellationContent'");
            view = finder.findRequiredView(source, R.id.layout_profile_constellation, "field 'mLayoutProfileConstellation'");
            target.mLayoutProfileConstellation = finder.castView(view, R.id.layout_profile_constellation, "field 'mLayoutProfileConstellation'");
            // Profession group, bound in the same name, content, layout order as the group above.
            view = finder.findRequiredView(source, R.id.tv_profile_profession_name, "field 'mTvProfileProfessionName'");
            target.mTvProfileProfessionName = finder.castView(view, R.id.tv_profile_profession_name, "field 'mTvProfileProfessionName'");
            view = finder.findRequiredView(source, R.id.tv_profile_profession_content, "field 'mTvProfileProfessionContent'");
            target.mTvProfileProfessionContent = finder.castView(view, R.id.tv_profile_profession_content, "field 'mTvProfileProfessionContent'");
            view = finder.findRequiredView(source, R.id.layout_profile_profession, "field 'mLayoutProfileProfession'");
            target.mLayoutProfileProfession = finder.castView(view, R.id.layout_profile_profession, "field 'mLayoutProfileProfession'");
            // Interest group, with the same three views and types.
            view = finder.findRequiredView(source, R.id.tv_profile_interest_name, "field 'mTvProfileInterestName'");
            target.mTvProfileInterestName = finder.castView(view, R.id.tv_profile_interest_name, "field 'mTvProfileInterestName'");
            view = finder.findRequiredView(source, R.id.tv_profile_interest_content, "field 'mTvProfileInterestContent'");
            target.mTvProfileInterestContent = finder.castView(view, R.id.tv_profile_interest_content, "field 'mTvProfileInterestContent'");
            view = finder.findRequiredView(source, R.id.layout_profile_interest, "field 'mLayoutProfileInterest'");
            target.mLayoutProfileInterest = finder.castView(view, R.id.layout_profile_interest, "field 'mLayoutProfileInterest'");
            // Sign group, the last of the four RelativeLayout-based rows.
            view = finder.findRequiredView(source, R.id.tv_profile_sign_name, "field 'mTvProfileSignName'");
            target.mTvProfileSignName = finder.castView(view, R.id.tv_profile_sign_name, "field 'mTvProfileSignName'");
            view = finder.findRequiredView(source, R.id.tv_profile_sign_content, "field 'mTvProfileSignContent'");
            target.mTvProfileSignContent = finder.castView(view, R.id.tv_profile_sign_content, "field 'mTvProfileSignContent'");
            view = finder.findRequiredView(source, R.id.layout_profile_sign, "field 'mLayoutProfileSign'");
            target.mLayoutProfileSign = finder.castView(view, R.id.layout_profile_sign, "field 'mLayoutProfileSign'");
            // The red-envelope area starts with a LinearLayout, unlike the RelativeLayout rows
            // before it, and castView checks the view against that type.
            view = finder.findRequiredView(source, R.id.layout_red_envelope_container, "field 'mLayoutRedEnvelopeContainer'");
            target.mLayoutRedEnvelopeContainer = finder.castView(view, R.id.layout_red_envelope_container, "field 'mLayoutRedEnvelopeContainer'");
            // This is the only ImageView in this holder; a layout that places any other kind of
            // view under this id makes castView throw.
            view = finder.findRequiredView(source, R.id.iv_profile_envelope_more, "field 'mIvProfileEnvelopeMore'");
            target.mIvProfileEnvelopeMore = finder.castView(view, R.id.iv_profile_envelope_more, "field 'mIvProfileEnvelopeMore'");
            // TextView that holds the red-package count.
            view = finder.findRequiredView(source, R.id.tv_profile_red_package_count, "field 'mTvProfileRedPackageCount'");
            target.mTvProfileRedPackageCount = finder.castView(view, R.id.tv_profile_red_package_count, "field 'mTvProfileRedPackageCount'");
            // The last required id, a RelativeLayout like the four profile rows.
            view = finder.findRequiredView(source, R.id.layout_profile_red_package, "field 'mLayoutProfileRedPackage'");
            target.mLayoutProfileRedPackage = finder.castView(view, R.id.layout_profile_red_package, "field 'mLayoutProfileRedPackage'");
    }

    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order they were bound, so the two lists can be compared
        // line by line when one is edited. A field left out here would keep its view after unbind.
        target.mTvProfileConstellationName = null;
        target.mTvProfileConstellationContent = null;
        target.mLayoutProfileConstellation = null;
        target.mTvProfileProfessionName = null;
        target.mTvProfileProfessionContent = null;
        target.mLayoutProfileProfession = null;
        target.mTvProfileInterestName = null;
        target.mTvProfileInterestContent = null;
        target.mLayoutProfileInterest = null;
        target.mTvProfileSignName = null;
        target.mTvProfileSignContent = null;
        target.mLayoutProfileSign = null;
        target.mLayoutRedEnvelopeContainer = null;
        target.mIvProfileEnvelopeMore = null;
        target.mTvProfileRedPackageCount = null;
        target.mLayoutProfileRedPackage = null;
    }
}
