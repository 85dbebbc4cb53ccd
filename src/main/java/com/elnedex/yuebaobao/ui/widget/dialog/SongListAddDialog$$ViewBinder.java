/*
 * Connects the song add/edit dialog's layout to its fields and click handler. bind looks up each
 * view by id in the inflated layout, casts it where the field needs a subtype, and stores it on
 * the dialog. The two clear icons, the add button and the close icon also get listeners that call
 * the dialog's single onClick. unbind nulls the same fields. The dialog calls bind when its view
 * is created and unbind when it is destroyed.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

/**
 * Binds fields by direct assignment, so every target field must be at least package-private and in
 * this package.
 */
public class SongListAddDialog$$ViewBinder<T extends SongListAddDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        // The clear icons are stored as plain View, so no cast is needed before assigning them.
        view = finder.findRequiredView(source, R.id.v_delete_name, "field 'mVDeleteName' and method 'onClick'");
        target.mVDeleteName = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.et_author, "field 'mEtAuthor'");
        target.mEtAuthor = finder.castView(view, R.id.et_author, "field 'mEtAuthor'");
        view = finder.findRequiredView(source, R.id.v_delete_author, "field 'mVDeleteAuthor' and method 'onClick'");
        target.mVDeleteAuthor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rcv, "field 'mRcv'");
        target.mRcv = finder.castView(view, R.id.rcv, "field 'mRcv'");
        // The add button is both cast into a Button field and given the click listener. The same
        // view object serves both roles.
        view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onClick'");
        target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The remaining views are labels and a divider that are only assigned, with no click
        // handling.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
        target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
        view = finder.findRequiredView(source, R.id.tv_title_author, "field 'tvTitleAuthor'");
        target.tvTitleAuthor = finder.castView(view, R.id.tv_title_author, "field 'tvTitleAuthor'");
        view = finder.findRequiredView(source, R.id.v_etLine_author, "field 'vEtLineAuthor'");
        target.vEtLineAuthor = view;
        view = finder.findRequiredView(source, R.id.tv_title_price, "field 'tvTitlePrice'");
        target.tvTitlePrice = finder.castView(view, R.id.tv_title_price, "field 'tvTitlePrice'");
        view = finder.findRequiredView(source, R.id.tv_title_author_desc, "field 'tvTitleAuthorDesc'");
        target.tvTitleAuthorDesc = finder.castView(view, R.id.tv_title_author_desc, "field 'tvTitleAuthorDesc'");
        view = finder.findRequiredView(source, R.id.tv_title_price_desc, "field 'tvTitlePriceDesc'");
        target.tvTitlePriceDesc = finder.castView(view, R.id.tv_title_price_desc, "field 'tvTitlePriceDesc'");
    }

    /**
     * Clears every field that bind set, so the dialog does not hold the destroyed view tree. This
     * is called from the dialog's onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.mEtName = null;
        target.mVDeleteName = null;
        target.mEtAuthor = null;
        target.mVDeleteAuthor = null;
        target.mRcv = null;
        target.mBtnAdd = null;
        target.mIvClose = null;
        target.mTvTitle = null;
        target.tvTitleName = null;
        target.tvTitleAuthor = null;
        target.vEtLineAuthor = null;
        target.tvTitlePrice = null;
        target.tvTitleAuthorDesc = null;
        target.tvTitlePriceDesc = null;
    }
}
