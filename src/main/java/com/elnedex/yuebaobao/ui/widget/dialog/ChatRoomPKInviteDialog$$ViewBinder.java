/*
 * Wires the PK invite dialog's fields and click handlers to its layout views. bind looks up each
 * required view by id, casts it to the field type and stores it; clicks on the time row and the
 * confirm button both go to the dialog's onViewClicked, which branches on the view id. unbind
 * clears the stored references afterwards.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.seat.InviteSeatLayout;

public class ChatRoomPKInviteDialog$$ViewBinder<T extends ChatRoomPKInviteDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.inviteSeatLayout = (InviteSeatLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.inviteSeatLayout, "field 'inviteSeatLayout'"), R.id.inviteSeatLayout,
                "field 'inviteSeatLayout'");
        target.timeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'"),
                R.id.timeTv, "field 'timeTv'");
        target.timeArrowIv = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.timeArrowIv, "field 'timeArrowIv'"), R.id.timeArrowIv,
                "field 'timeArrowIv'");
        target.masterLay = (ConstraintLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.masterLay, "field 'masterLay'"), R.id.masterLay, "field 'masterLay'");
        View view;
        // The time row is both a field and a click target, so the view is looked up once and used
        // for both the cast and the listener, and the description names both roles for the error
        // message.
        view = (View) finder.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onViewClicked'");
        target.timeLay = (ConstraintLayout) finder.castView(view, R.id.timeLay, "field 'timeLay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the five field references only; listeners set in bind remain on their views.
     */
    @Override
    public void unbind(T target) {
        target.inviteSeatLayout = null;
        target.timeTv = null;
        target.timeArrowIv = null;
        target.masterLay = null;
        target.timeLay = null;
    }
}
