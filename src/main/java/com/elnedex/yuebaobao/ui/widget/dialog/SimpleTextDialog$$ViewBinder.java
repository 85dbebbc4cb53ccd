/*
 * Binds seven views of a SimpleTextDialog layout into its fields: title, content, cancel, divider,
 * sure, image and close. Only cancel and sure get listeners, and both go to the same onClick,
 * which tells them apart by view id. The close icon is stored but gets no listener here. unbind
 * nulls all seven fields.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.RichTextView;

public class SimpleTextDialog$$ViewBinder<T extends SimpleTextDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The content view is cast to RichTextView, the target field's type, so a plain TextView
        // at tv_content would fail the cast.
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
        target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        // The divider is kept as a plain View, so no cast is needed.
        target.mVDivider = view;
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
        target.mTvSure = finder.castView(view, R.id.tv_sure, "field 'mTvSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    }

    /**
     * After this, any setter on the dialog that touches these fields would hit null references.
     */
    @Override
    public void unbind(T target) {
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvCancel = null;
        target.mVDivider = null;
        target.mTvSure = null;
        target.mIvImage = null;
        target.mIvClose = null;
    }
}
