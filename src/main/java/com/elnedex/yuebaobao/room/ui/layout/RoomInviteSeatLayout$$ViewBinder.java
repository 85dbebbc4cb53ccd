/*
 * Connects RoomInviteSeatLayout's nine seat fields to views found by id in its inflated layout,
 * and routes audience seat clicks to its onClick. bind looks up each required view, casts it to
 * RoomInviteSeatView and stores it in the target's field. For the eight audience seats, it also
 * installs a click listener that calls target.onClick with the clicked view. The master seat gets
 * no listener here. unbind sets the nine fields back to null.
 */
package com.elnedex.yuebaobao.room.ui.layout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.room.ui.widget.RoomInviteSeatView;

public class RoomInviteSeatLayout$$ViewBinder<T extends RoomInviteSeatLayout> implements ButterKnife.ViewBinder<T> {

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; listeners installed by bind stay on the views.
        target.mVMasterSeat = null;
        target.mVAudienceSeat1 = null;
        target.mVAudienceSeat2 = null;
        target.mVAudienceSeat3 = null;
        target.mVAudienceSeat4 = null;
        target.mVAudienceSeat5 = null;
        target.mVAudienceSeat6 = null;
        target.mVAudienceSeat7 = null;
        target.mVAudienceSeat8 = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the given field description if the id is absent, and
        // castView throws likewise if the view is not a RoomInviteSeatView, so binding stops at
        // the first missing or mismatched seat.
        target.mVMasterSeat = (RoomInviteSeatView) finder.castView((View) finder.findRequiredView(source, R.id.v_master_seat, "field 'mVMasterSeat'"), R.id.v_master_seat, "field 'mVMasterSeat'");
        // The description names both the field and onClick because this one view serves both;
        // seats 2 to 8 repeat the same three steps with their own ids.
        View view_audience_seat_1 = (View) finder.findRequiredView(source, R.id.v_audience_seat_1, "field 'mVAudienceSeat1' and method 'onClick'");
        target.mVAudienceSeat1 = (RoomInviteSeatView) finder.castView(view_audience_seat_1, R.id.v_audience_seat_1, "field 'mVAudienceSeat1'");
        // ButterKnife's DebouncingOnClickListener suppresses a second click arriving before the
        // first has been handled, so a double tap reaches onClick once.
        view_audience_seat_1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // target is captured as a final parameter, so the listener keeps calling the same
                // layout instance after bind returns.
                target.onClick(clicked);
            }
        });
        View view_audience_seat_2 = (View) finder.findRequiredView(source, R.id.v_audience_seat_2, "field 'mVAudienceSeat2' and method 'onClick'");
        target.mVAudienceSeat2 = (RoomInviteSeatView) finder.castView(view_audience_seat_2, R.id.v_audience_seat_2, "field 'mVAudienceSeat2'");
        view_audience_seat_2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view_audience_seat_3 = (View) finder.findRequiredView(source, R.id.v_audience_seat_3, "field 'mVAudienceSeat3' and method 'onClick'");
        target.mVAudienceSeat3 = (RoomInviteSeatView) finder.castView(view_audience_seat_3, R.id.v_audience_seat_3, "field 'mVAudienceSeat3'");
        view_audience_seat_3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view_audience_seat_4 = (View) finder.findRequiredView(source, R.id.v_audience_seat_4, "field 'mVAudienceSeat4' and method 'onClick'");
        target.mVAudienceSeat4 = (RoomInviteSeatView) finder.castView(view_audience_seat_4, R.id.v_audience_seat_4, "field 'mVAudienceSeat4'");
        view_audience_seat_4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view_audience_seat_5 = (View) finder.findRequiredView(source, R.id.v_audience_seat_5, "field 'mVAudienceSeat5' and method 'onClick'");
        target.mVAudienceSeat5 = (RoomInviteSeatView)finder.castView(view_audience_seat_5, R.id.v_audience_seat_5, "field 'mVAudienceSeat5'");
        view_audience_seat_5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view_audience_seat_6 = (View) finder.findRequiredView(source, R.id.v_audience_seat_6, "field 'mVAudienceSeat6' and method 'onClick'");
        target.mVAudienceSeat6 = (RoomInviteSeatView) finder.castView(view_audience_seat_6, R.id.v_audience_seat_6, "field 'mVAudienceSeat6'");
        view_audience_seat_6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        View view_audience_seat_7 = (View) finder.findRequiredView(source, R.id.v_audience_seat_7, "field 'mVAudienceSeat7' and method 'onClick'");
        target.mVAudienceSeat7 = (RoomInviteSeatView)finder.castView(view_audience_seat_7, R.id.v_audience_seat_7, "field 'mVAudienceSeat7'");
        view_audience_seat_7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Seat 8 is the last one bound; the master seat's click handling is set up by the layout
        // itself on its head view.
        View view_audience_seat_8 = (View) finder.findRequiredView(source, R.id.v_audience_seat_8, "field 'mVAudienceSeat8' and method 'onClick'");
        target.mVAudienceSeat8 = (RoomInviteSeatView)finder.castView(view_audience_seat_8, R.id.v_audience_seat_8, "field 'mVAudienceSeat8'");
        view_audience_seat_8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
