package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * Binder for IDAuthActivity. Each field it sets must exist and stay non-private there, and each id
 * must be in the layout, or findRequiredView fails the bind.
 */
public class IDAuthActivity$$ViewBinder<T extends IDAuthActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One debouncing listener is shared by every clickable view below, so quick repeated taps
        // are dropped before target.onClick.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // The title is bound without a click listener. Every view after it also routes its taps to
        // target.onClick.
        target.mLayoutTitle = finder.castView((View) finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        view = finder.findRequiredView(source, R.id.iv_id_photo, "field 'mIvIdPhoto' and method 'onClick'");
        target.mIvIdPhoto = finder.castView(view, R.id.iv_id_photo, "field 'mIvIdPhoto'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.iv_person_photo, "field 'mIvPersonPhoto' and method 'onClick'");
        target.mIvPersonPhoto = finder.castView(view, R.id.iv_person_photo, "field 'mIvPersonPhoto'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.layout_name, "field 'mLayoutName' and method 'onClick'");
        target.mLayoutName = finder.castView(view, R.id.layout_name, "field 'mLayoutName'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.layout_sex, "field 'mLayoutSex' and method 'onClick'");
        target.mLayoutSex = finder.castView(view, R.id.layout_sex, "field 'mLayoutSex'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.layout_id, "field 'mLayoutId' and method 'onClick'");
        target.mLayoutId = finder.castView(view, R.id.layout_id, "field 'mLayoutId'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClick'");
        target.mBtnCommit = finder.castView(view, R.id.btn_commit, "field 'mBtnCommit'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner' and method 'onClick'");
        target.mIvBanner = finder.castView(view, R.id.iv_banner, "field 'mIvBanner'");
        view.setOnClickListener(click);
        view = finder.findRequiredView(source, R.id.riv_behind_image, "field 'mRivBehindImage' and method 'onClick'");
        target.mRivBehindImage = finder.castView(view, R.id.riv_behind_image, "field 'mRivBehindImage'");
        view.setOnClickListener(click);
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listeners stay on the views.
        target.mLayoutTitle = null;
        target.mIvIdPhoto = null;
        target.mIvPersonPhoto = null;
        target.mLayoutName = null;
        target.mLayoutSex = null;
        target.mLayoutId = null;
        target.mBtnCommit = null;
        target.mIvBanner = null;
        target.mRivBehindImage = null;
    }
}
