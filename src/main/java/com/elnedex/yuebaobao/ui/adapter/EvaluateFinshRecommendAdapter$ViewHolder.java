/*
 * Holds the views of one recommendation row; each field carries the layout id that the generated
 * binder uses to find and assign it.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.SexAndAgeView;

class EvaluateFinshRecommendAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * The fields are package-private because the binder in the same package writes them directly,
     * and each id here must match the one the binder looks up.
     */
    @Bind({R.id.iv_head_view})
    ImageView mIvHeadView;
    @Bind({R.id.iv_id_identification})
    ImageView mIvIdIdentification;
    @Bind({R.id.iv_skill_level})
    ImageView mIvSkillLevel;
    @Bind({R.id.layout_bottom})
    RelativeLayout mLayoutBottom;
    @Bind({R.id.tv_nick_name})
    TextView mTvNickName;
    @Bind({R.id.tv_original_price})
    TextView mTvOriginalPrice;
    @Bind({R.id.tv_skill_name})
    TextView mTvSkillName;
    @Bind({R.id.tv_skill_price})
    TextView mTvSkillPrice;
    @Bind({R.id.tv_unit})
    TextView mTvUnit;
    @Bind({R.id.v_sex_age})
    SexAndAgeView mVSexAge;

    protected EvaluateFinshRecommendAdapter$ViewHolder() {
        super(null);
    }
}
