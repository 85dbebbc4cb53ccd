/*
 * Shows nine seats, the master seat numbered 0 and audience seats 1 to 8, and lets the user pick
 * one occupied seat at a time. Every constructor ends in initView, which inflates the seat layout,
 * binds the seat fields through ButterKnife and hooks the master seat's head view. The generated
 * binder routes audience seat clicks to onClick. Both click paths reach selectSeat, which tracks
 * the single checked seat in selectedSeat and reports the chosen user to the listener. bindUser
 * and getSeatView map the same seat numbers to the same views.
 */
package com.elnedex.yuebaobao.room.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.ui.widget.RoomInviteSeatView;
import com.elnedex.yuebaobao.room.ui.widget.dialog.RoomPKInviteDialog;
import com.elnedex.yuebaobao.ui.view.seat.SeatViewCallback;

public class RoomInviteSeatLayout extends RelativeLayout implements SeatViewCallback {

    @Bind(R.id.v_master_seat)
    RoomInviteSeatView mVMasterSeat;

    @Bind(R.id.v_audience_seat_1)
    RoomInviteSeatView mVAudienceSeat1;

    @Bind(R.id.v_audience_seat_2)
    RoomInviteSeatView mVAudienceSeat2;

    @Bind(R.id.v_audience_seat_3)
    RoomInviteSeatView mVAudienceSeat3;

    @Bind(R.id.v_audience_seat_4)
    RoomInviteSeatView mVAudienceSeat4;

    @Bind(R.id.v_audience_seat_5)
    RoomInviteSeatView mVAudienceSeat5;

    @Bind(R.id.v_audience_seat_6)
    RoomInviteSeatView mVAudienceSeat6;

    @Bind(R.id.v_audience_seat_7)
    RoomInviteSeatView mVAudienceSeat7;

    @Bind(R.id.v_audience_seat_8)
    RoomInviteSeatView mVAudienceSeat8;

    /**
     * Number of the checked seat, or -1 before any seat has been picked; nothing in this class
     * sets it back to -1.
     */
    private int selectedSeat = -1;
    private RoomPKInviteDialog.OnUserSelectListener seatSelectListener;

    public RoomInviteSeatLayout(Context context) {
        this(context, null);
    }

    public RoomInviteSeatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomInviteSeatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must come first: ButterKnife.bind looks the seats up among the views inflated
        // here, and the master seat line below reads a bound field.
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this, true);
        ButterKnife.bind(this);
        // The master seat is selected through its head view only, since the binder attaches no
        // click listener to the master seat itself.
        mVMasterSeat.findViewById(R.id.iv_head_view).setOnClickListener(view -> selectSeat(mVMasterSeat, 0));
    }

    public void setSeatSelectListener(RoomPKInviteDialog.OnUserSelectListener listener) {
        this.seatSelectListener = listener;
    }

    public void bindUser(RoomUser user) {
        // Seat numbers outside 0 to 8 are ignored without effect.
        switch (user.getSeatNum()) {
            case 0:
                mVMasterSeat.bindUser(user);
                break;
            case 1:
                mVAudienceSeat1.bindUser(user);
                break;
            case 2:
                mVAudienceSeat2.bindUser(user);
                break;
            case 3:
                mVAudienceSeat3.bindUser(user);
                break;
            case 4:
                mVAudienceSeat4.bindUser(user);
                break;
            case 5:
                mVAudienceSeat5.bindUser(user);
                break;
            case 6:
                mVAudienceSeat6.bindUser(user);
                break;
            case 7:
                mVAudienceSeat7.bindUser(user);
                break;
            case 8:
                mVAudienceSeat8.bindUser(user);
                break;
            default:
                break;
        }
    }

    public RoomInviteSeatView getSeatView(int seatNum) {
        switch (seatNum) {
            case 0:
                return mVMasterSeat;
            case 1:
                return mVAudienceSeat1;
            case 2:
                return mVAudienceSeat2;
            case 3:
                return mVAudienceSeat3;
            case 4:
                return mVAudienceSeat4;
            case 5:
                return mVAudienceSeat5;
            case 6:
                return mVAudienceSeat6;
            case 7:
                return mVAudienceSeat7;
            case 8:
                return mVAudienceSeat8;
            default:
                // Null for any other number; selectSeat is only given 0 to 8, so its lookups here
                // never return null.
                return null;
        }
    }

    private void selectSeat(RoomInviteSeatView roomInviteSeatView, int roomInviteSeatViewNum) {
        // Only an occupied seat can be picked: it must be unavailable and have a user seated.
        // Clicks on empty seats change nothing and keep the current pick.
        boolean result = !roomInviteSeatView.isSeatAvailable()  &&  roomInviteSeatView.isUserSeated();
        if (result) {
            // Example: seat 3 is checked and occupied seat 5 is clicked, so seat 3 is unchecked,
            // selectedSeat becomes 5, seat 5 is checked and the listener gets seat 5's user.
            // Clicking seat 5 again returns here with no callback.
            if (roomInviteSeatViewNum == selectedSeat) {
                return;
            }
            if (selectedSeat != -1) {
                getSeatView(selectedSeat).setChecked(false);
            }
            selectedSeat = roomInviteSeatViewNum;
            getSeatView(roomInviteSeatViewNum).setChecked(true);
            if (seatSelectListener != null) {
                // The listener is optional; without it the checked state still changes.
                seatSelectListener.onUserSelected(roomInviteSeatView.getmCurrent());
            }
        }
    }

    @OnClick({R.id.v_audience_seat_1, R.id.v_audience_seat_2, R.id.v_audience_seat_3, R.id.v_audience_seat_4, R.id.v_audience_seat_5, R.id.v_audience_seat_6, R.id.v_audience_seat_7, R.id.v_audience_seat_8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_audience_seat_1:
                selectSeat(mVAudienceSeat1, 1);
                break;
            case R.id.v_audience_seat_2:
                selectSeat(mVAudienceSeat2, 2);
                break;
            case R.id.v_audience_seat_3:
                selectSeat(mVAudienceSeat3, 3);
                break;
            case R.id.v_audience_seat_4:
                selectSeat(mVAudienceSeat4, 4);
                break;
            case R.id.v_audience_seat_5:
                selectSeat(mVAudienceSeat5, 5);
                break;
            case R.id.v_audience_seat_6:
                selectSeat(mVAudienceSeat6, 6);
                break;
            case R.id.v_audience_seat_7:
                selectSeat(mVAudienceSeat7, 7);
                break;
            case R.id.v_audience_seat_8:
                selectSeat(mVAudienceSeat8, 8);
                break;
        }
    }

    private int getLayoutRes() {
        return R.layout.include_live_room_invite_seat;
    }

}
