/*
 * Declares a RecyclerView row holder for a profile block whose sixteen annotated fields cover four
 * label-and-value rows plus a red-envelope area. The constructor passes the item view to the
 * superclass and then to ButterKnife, which runs the generated binder to fill every field. Until
 * that call returns, the fields are null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

class OtherDynamicAdapter$ProfileViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_profile_constellation_name)
    TextView mTvProfileConstellationName;
    @Bind(R.id.tv_profile_constellation_content)
    TextView mTvProfileConstellationContent;
    @Bind(R.id.layout_profile_constellation)
    RelativeLayout mLayoutProfileConstellation;
    @Bind(R.id.tv_profile_profession_name)
    TextView mTvProfileProfessionName;
    @Bind(R.id.tv_profile_profession_content)
    TextView mTvProfileProfessionContent;
    @Bind(R.id.layout_profile_profession)
    RelativeLayout mLayoutProfileProfession;
    @Bind(R.id.tv_profile_interest_name)
    TextView mTvProfileInterestName;
    @Bind(R.id.tv_profile_interest_content)
    TextView mTvProfileInterestContent;
    @Bind(R.id.layout_profile_interest)
    RelativeLayout mLayoutProfileInterest;
    @Bind(R.id.tv_profile_sign_name)
    TextView mTvProfileSignName;
    @Bind(R.id.tv_profile_sign_content)
    TextView mTvProfileSignContent;
    @Bind(R.id.layout_profile_sign)
    RelativeLayout mLayoutProfileSign;
    /**
     * This is the only LinearLayout here, heading the red-envelope views that follow.
     */
    @Bind(R.id.layout_red_envelope_container)
    LinearLayout mLayoutRedEnvelopeContainer;
    @Bind(R.id.iv_profile_envelope_more)
    ImageView mIvProfileEnvelopeMore;
    @Bind(R.id.tv_profile_red_package_count)
    TextView mTvProfileRedPackageCount;
    @Bind(R.id.layout_profile_red_package)
    RelativeLayout mLayoutProfileRedPackage;

    /**
     * Built with its item view, whose views the binder then attaches.
     */
    protected OtherDynamicAdapter$ProfileViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
