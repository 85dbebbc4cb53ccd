/*
 * Binds the PK invite dialog's views and clicks. bind looks up four display views and the time row
 * by id and stores each on the target. It gives the time row and the btn view a debounced click
 * listener that calls onViewClicked. unbind clears the five stored fields.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.room.ui.layout.RoomInviteSeatLayout;

public class RoomPKInviteDialog$$ViewBinder<T extends RoomPKInviteDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.inviteSeatLayout = (RoomInviteSeatLayout) finder.castView((View) finder.findRequiredView(source, R.id.inviteSeatLayout, "field 'inviteSeatLayout'"), R.id.inviteSeatLayout, "field 'inviteSeatLayout'");
        target.timeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'"), R.id.timeTv, "field 'timeTv'");
        target.timeArrowIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.timeArrowIv, "field 'timeArrowIv'"), R.id.timeArrowIv, "field 'timeArrowIv'");
        target.masterLay = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.masterLay, "field 'masterLay'"), R.id.masterLay, "field 'masterLay'");
        // timeLay is both stored and made clickable; in RoomPKInviteDialog, its click opens the
        // duration popup.
        View view = (View) finder.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onViewClicked'");
        target.timeLay = (ConstraintLayout) finder.castView(view, R.id.timeLay, "field 'timeLay'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn gets only a click binding and no field, so unbind has nothing to clear for it; its
        // click runs the confirm checks in onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Listeners added in bind are not removed here; only the field references are dropped.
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
