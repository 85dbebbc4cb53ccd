/*
 * A plain holder, not a RecyclerView.ViewHolder, that binds the title, container, lv and more-icon
 * views from the given view as soon as it is constructed.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

class HomeSearchRecommendAdapter$ViewHolder {
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.rl_title_name)
    RelativeLayout mRlTitleName;

    @Bind(R.id.lv)
    LinearLayout mlv;
    @Bind(R.id.iv_more)
    ImageView mIvMore;

    public HomeSearchRecommendAdapter$ViewHolder(View view) {
        // Binding here requires the passed view to contain all four ids; otherwise construction
        // fails.
        ButterKnife.bind(this,view);
    }
}
