/*
 * Fills the six view fields of a guard board row holder from a source view and clears them again.
 * bind looks each layout id up with findRequiredView, then casts the result to the field's
 * declared type. unbind sets every field back to null.
 */
package com.elnedex.yuebaobao.ui.adapter;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

public class GuardBoardAdapter$ViewHolder$$ViewBinder<T extends GuardBoardAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the id is not found in the source, and the quoted field name
        // appears in the message. castView then casts to the field's type, so the layout must
        // declare a matching view class.
        target.mTvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'"), R.id.tv_num, "field 'mTvNum'");
        target.mItNum = finder.castView(finder.findRequiredView(source, R.id.it_num, "field 'mItNum'"), R.id.it_num, "field 'mItNum'");
        target.mIvBabyHeadView = finder.castView(finder.findRequiredView(source, R.id.iv_baby_head_view, "field 'mIvBabyHeadView'"), R.id.iv_baby_head_view, "field 'mIvBabyHeadView'");
        target.mIvUserHeadView = finder.castView(finder.findRequiredView(source, R.id.iv_user_head_view, "field 'mIvUserHeadView'"), R.id.iv_user_head_view, "field 'mIvUserHeadView'");
        target.mTvBabyName = finder.castView(finder.findRequiredView(source, R.id.tv_baby_name, "field 'mTvBabyName'"), R.id.tv_baby_name, "field 'mTvBabyName'");
        target.mTvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'"), R.id.tv_user_name, "field 'mTvUserName'");
    }

    @Override
    public void unbind(T target) {
        // These nulls must list the same fields that bind assigns. After unbinding, the holder no
        // longer holds references to the row's views.
        target.mTvNum = null;
        target.mItNum = null;
        target.mIvBabyHeadView = null;
        target.mIvUserHeadView = null;
        target.mTvBabyName = null;
        target.mTvUserName = null;
    }
}
