/*
 * Binds an InviteSeatView's head image, nickname text, masking overlay and state label by id from
 * the inflated layout. findRequiredView or castView throws if an id is absent or the view has the
 * wrong type, and unbind clears the four fields again. InviteSeatView.initView runs this bind
 * right after inflating layout_invite_seat_view.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.CircleImageView;

public class InviteSeatView$$ViewBinder<T extends InviteSeatView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mIvHeadView = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.iv_head_view, "field 'mIvHeadView'"), R.id.iv_head_view, "field 'mIvHeadView'");
        target.mTvNickName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.maskingView = (View) finder.findRequiredView(source, R.id.maskingView, "field 'maskingView'");
        target.stateTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.stateTv, "field 'stateTv'"), R.id.stateTv, "field 'stateTv'");
    }

    @Override
    public void unbind(T target) {
        target.mIvHeadView = null;
        target.mTvNickName = null;
        target.maskingView = null;
        target.stateTv = null;
    }

}
