/*
 * Wires an InviteSeatLayout to its inflated seat views. bind looks up the master seat and eight
 * audience seats by id inside source, casts each one to InviteSeatView and stores it in the
 * target's fields, and unbind sets those fields back to null. Each audience seat also gets a click
 * listener that forwards to the target's onClick, where the seat index is worked out from the view
 * id. InviteSeatLayout.initView calls ButterKnife.bind right after inflating its layout, so every
 * id must already exist in that layout.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ciciyy.cc.R;

public class InviteSeatLayout$$ViewBinder<T extends InviteSeatLayout> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws if an id is missing from source, and castView throws if the view it
     * finds is not the expected type. The quoted description string becomes part of that error
     * message, so a broken layout fails here, while the layout is being built, rather than later
     * through a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The master seat gets no listener here; InviteSeatLayout.initView puts one on its head
        // image instead, and that listener selects index 0.
        target.mVMasterSeat = (InviteSeatView) finder.castView(finder.findRequiredView(source, R.id.v_master_seat, "field 'mVMasterSeat'"), R.id.v_master_seat, "field 'mVMasterSeat'");
        View mVAudienceSeat1 = finder.findRequiredView(source, R.id.v_audience_seat_1, "field 'mVAudienceSeat1' and method 'onClick'");
        target.mVAudienceSeat1 = (InviteSeatView) finder.castView(mVAudienceSeat1, R.id.v_audience_seat_1, "field 'mVAudienceSeat1'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous click
        // has been handled, so a quick double tap reaches onClick once. All eight audience seats
        // call the same target.onClick, which switches on view.getId().
        mVAudienceSeat1.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                target.onClick(view);
            }

        });
        View mVAudienceSeat2 = finder.findRequiredView(source, R.id.v_audience_seat_2, "field 'mVAudienceSeat2' and method 'onClick'");
        target.mVAudienceSeat2 = (InviteSeatView) finder.castView(mVAudienceSeat2, R.id.v_audience_seat_2, "field 'mVAudienceSeat2'");
        mVAudienceSeat2.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                target.onClick(view);
            }

        });
        View mVAudienceSeat3 = finder.findRequiredView(source, R.id.v_audience_seat_3, "field 'mVAudienceSeat3' and method 'onClick'");
        target.mVAudienceSeat3 = (InviteSeatView) finder.castView(mVAudienceSeat3, R.id.v_audience_seat_3, "field 'mVAudienceSeat3'");
        mVAudienceSeat3.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                target.onClick(view);
            }

        });
        View mVAudienceSeat4 = finder.findRequiredView(source, R.id.v_audience_seat_4, "field 'mVAudienceSeat4' and method 'onClick'");
        target.mVAudienceSeat4 = (InviteSeatView) finder.castView(mVAudienceSeat4, R.id.v_audience_seat_4, "field 'mVAudienceSeat4'");
        mVAudienceSeat4.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                target.onClick(view);
            }

        });
        View mVAudienceSeat5 = finder.findRequiredView(source, R.id.v_audience_seat_5, "field 'mVAudienceSeat5' and method 'onClick'");
        target.mVAudienceSeat5 = (InviteSeatView) finder.castView(mVAudienceSeat5, R.id.v_audience_seat_5, "field 'mVAudienceSeat5'");
        mVAudienceSeat5.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                target.onClick(view);
            }

        });
        View mVAudienceSeat6 = finder.findRequiredView(source, R.id.v_audience_seat_6, "field 'mVAudienceSeat6' and method 'onClick'");
        target.mVAudienceSeat6 = (InviteSeatView) finder.castView(mVAudienceSeat6, R.id.v_audience_seat_6, "field 'mVAudienceSeat6'");
        mVAudienceSeat6.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                target.onClick(view);
            }

        });
        View mVAudienceSeat7 = finder.findRequiredView(source, R.id.v_audience_seat_7, "field 'mVAudienceSeat7' and method 'onClick'");
        target.mVAudienceSeat7 = (InviteSeatView) finder.castView(mVAudienceSeat7, R.id.v_audience_seat_7, "field 'mVAudienceSeat7'");
        mVAudienceSeat7.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                target.onClick(view);
            }

        });
        View mVAudienceSeat8 = finder.findRequiredView(source, R.id.v_audience_seat_8, "field 'mVAudienceSeat8' and method 'onClick'");
        target.mVAudienceSeat8 = (InviteSeatView) finder.castView(mVAudienceSeat8, R.id.v_audience_seat_8, "field 'mVAudienceSeat8'");
        mVAudienceSeat8.setOnClickListener(new DebouncingOnClickListener() {

            public void doClick(View view) {
                target.onClick(view);
            }

        });
    }

    /**
     * Drops the target's references to the nine seat views. The listeners set in bind are not
     * removed here.
     */
    @Override
    public void unbind(T target) {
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

}
