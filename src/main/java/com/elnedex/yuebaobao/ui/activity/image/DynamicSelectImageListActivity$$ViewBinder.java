/*
 * Binds the four views of the single-image preview screen into fields of a
 * DynamicSelectImageListActivity and nulls them on unbind. Each view is required: findRequiredView
 * throws with the quoted field name when the id is absent. castView converts the view to the
 * field's type, such as PhotoView or ContentLoadingProgressBar.
 */
package com.elnedex.yuebaobao.ui.activity.image;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

import uk.co.senab.photoview.PhotoView;

public class DynamicSelectImageListActivity$$ViewBinder<T extends DynamicSelectImageListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mIvShow = finder.castView((View) finder.findRequiredView(source, R.id.iv_show, "field 'mIvShow'"), R.id.iv_show, "field 'mIvShow'");
        target.mVProgress = finder.castView((View) finder.findRequiredView(source, R.id.v_progress, "field 'mVProgress'"), R.id.v_progress, "field 'mVProgress'");
        target.mRlTailor = finder.castView((View) finder.findRequiredView(source, R.id.rl_tailor, "field 'mRlTailor'"), R.id.rl_tailor, "field 'mRlTailor'");
        target.mLayoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
    }

    /**
     * Clears the same four fields that bind set.
     */
    @Override
    public void unbind(T target) {
        target.mIvShow = null;
        target.mVProgress = null;
        target.mRlTailor = null;
        target.mLayoutTitle = null;
    }
}
