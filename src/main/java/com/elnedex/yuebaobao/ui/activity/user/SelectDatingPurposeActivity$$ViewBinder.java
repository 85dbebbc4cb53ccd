/*
 * Binds the title bar, list and description text of SelectDatingPurposeActivity by resource id,
 * and unbind clears all three.
 */
package com.elnedex.yuebaobao.ui.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.TitleView;

public class SelectDatingPurposeActivity$$ViewBinder<T extends SelectDatingPurposeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLayoutTitle = finder.castView(finder.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'"), R.id.layout_title, "field 'mLayoutTitle'");
        // Both lookup and cast use R.id.lv, so the layout's view with that id must be a ListView.
        target.mLv = finder.castView(finder.findRequiredView(source, R.id.lv, "field 'mLv'"), R.id.lv, "field 'mLv'");
        target.describeTv = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'describeTv'"), R.id.tv_describe, "field 'describeTv'");
    }

    @Override
    public void unbind(final T target) {
        // Called when the binding is torn down, so the activity keeps no stale view references.
        target.mLayoutTitle = null;
        target.mLv = null;
        target.describeTv = null;
    }
}
