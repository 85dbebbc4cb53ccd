/*
 * Fills ten fields of MineBackpackActivity from its layout. bind looks up each view by id as a
 * required view and casts it to the field's type, and unbind nulls all ten fields. The bound views
 * cover the title bar, the pager with its tabs, the area shown when there is no backpack list,
 * with its recommendation grid or single card, and a spacer.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.google.android.material.tabs.TabLayout;
import com.elnedex.yuebaobao.ui.view.TitleView;

public class MineBackpackActivity$$ViewBinder<T extends MineBackpackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup overwrites view only after the previous result has been stored, so the order
        // of the pairs does not matter.
        View view;
        view = finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
        target.mLayoutTitle = finder.castView(view, R.id.layout_title, "field 'mLayoutTitle'");
        view = finder.findRequiredView(source, R.id.vp, "field 'mVp'");
        target.mVp = finder.castView(view, R.id.vp, "field 'mVp'");
        view = finder.findRequiredView(source, R.id.recommendRv, "field 'mRecommendRv'");
        target.mRecommendRv = finder.castView(view, R.id.recommendRv, "field 'mRecommendRv'");
        view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
        view = finder.findRequiredView(source, R.id.tab, "field 'mTab'");
        target.mTab = finder.castView(view, R.id.tab, "field 'mTab'");
        view = finder.findRequiredView(source, R.id.recommendSingle, "field 'mRecommendSingle'");
        target.mRecommendSingle = finder.castView(view, R.id.recommendSingle, "field 'mRecommendSingle'");
        view = finder.findRequiredView(source, R.id.imageSingle, "field 'mImageSingle'");
        target.mImageSingle = finder.castView(view, R.id.imageSingle, "field 'mImageSingle'");
        view = finder.findRequiredView(source, R.id.ivSingle, "field 'mIvSingle'");
        target.mIvSingle = finder.castView(view, R.id.ivSingle, "field 'mIvSingle'");
        // The spacer is stored as a plain View with no cast because its field is declared as View;
        // the activity later resizes it.
        view = finder.findRequiredView(source, R.id.place, "field 'space'");
        target.space = view;
        view = finder.findRequiredView(source, R.id.otherLin, "field 'otherLin'");
        target.otherLin = finder.castView(view, R.id.otherLin, "field 'otherLin'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same ten references set in bind, including the uncast spacer.
        target.mLayoutTitle = null;
        target.mVp = null;
        target.mRecommendRv = null;
        target.mEmpty = null;
        target.mTab = null;
        target.mRecommendSingle = null;
        target.mImageSingle = null;
        target.mIvSingle = null;
        target.space = null;
        target.otherLin = null;
    }
}
