/*
 * Shows one master seat (index 0) and eight audience seats (1–8) so the user can pick one member
 * to invite, and reports the pick through a MemberConfirmListener. updateSeat routes each incoming
 * InteractionMember to a seat by its mode, and each seat view then decides from that member
 * whether it may be picked. Audience seat clicks arrive through the view binder, and master seat
 * clicks through a listener on its head image. Both paths end in selectSeat, which keeps
 * selectedSeat and the checked borders in step, so at most one seat is checked.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember;
import com.elnedex.yuebaobao.ui.widget.dialog.ChatRoomPKInviteDialog;

import java.util.HashMap;

public class InviteSeatLayout extends RelativeLayout implements SeatViewCallback {

    @Bind(R.id.v_master_seat)
    InviteSeatView mVMasterSeat;
    @Bind(R.id.v_audience_seat_1)
    InviteSeatView mVAudienceSeat1;
    @Bind(R.id.v_audience_seat_2)
    InviteSeatView mVAudienceSeat2;
    @Bind(R.id.v_audience_seat_3)
    InviteSeatView mVAudienceSeat3;
    @Bind(R.id.v_audience_seat_4)
    InviteSeatView mVAudienceSeat4;
    @Bind(R.id.v_audience_seat_5)
    InviteSeatView mVAudienceSeat5;
    @Bind(R.id.v_audience_seat_6)
    InviteSeatView mVAudienceSeat6;
    @Bind(R.id.v_audience_seat_7)
    InviteSeatView mVAudienceSeat7;
    @Bind(R.id.v_audience_seat_8)
    InviteSeatView mVAudienceSeat8;
    /**
     * Holds the latest member for each account passed to updateSeat; a later member with the same
     * account replaces the earlier one.
     */
    private HashMap<String, InteractionMember> members = new HashMap<>();
    /**
     * Index 0–8 of the checked seat, or -1 before any seat has been chosen; nothing sets it back
     * to -1.
     */
    private int selectedSeat = -1;
    private ChatRoomPKInviteDialog.MemberConfirmListener seatSelectListener;

    public InviteSeatLayout(Context context) {
        this(context, null);
    }

    public InviteSeatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteSeatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflation must come before ButterKnife.bind, because bind looks up the seat ids among
        // the children just added.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);

        // The master seat is selected by tapping its head image rather than the seat view, since
        // the binder attaches no listener to v_master_seat.
        mVMasterSeat.findViewById(R.id.iv_head_view).setOnClickListener(v -> selectSeat(mVMasterSeat, 0));
    }

    /**
     * Maps 0 to the master seat and 1–8 to the audience seats. Any other index returns null, so
     * callers must stay within 0–8.
     */
    public InviteSeatView getSeatView(int index) {
        switch (index) {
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
                return null;
        }
    }

    private int getLayoutId() {
        return R.layout.include_chat_room_invite_seat;
    }

    @OnClick({R.id.v_audience_seat_1, R.id.v_audience_seat_2,
            R.id.v_audience_seat_3, R.id.v_audience_seat_4, R.id.v_audience_seat_5, R.id.v_audience_seat_6, R.id.v_audience_seat_7, R.id.v_audience_seat_8})
    public void onClick(View v) {
        // Turns the clicked view's id into its seat index, for example v_audience_seat_3 becomes
        // 3. An id not listed here is ignored.
        switch (v.getId()) {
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


    /**
     * 更新座位
     *
     * @param member 需要更新的
     */
    public void updateSeat(InteractionMember member) {
        // member.getMode() picks the seat: 0 is the master seat and 1–8 are the audience seats.
        // Any other mode updates no view, but the member is still recorded in members. member must
        // not be null.
        switch (member.getMode()) {
            case 0:
                mVMasterSeat.bindMember(member);
                break;
            case 1:
                mVAudienceSeat1.bindMember(member);
                break;
            case 2:
                mVAudienceSeat2.bindMember(member);
                break;
            case 3:
                mVAudienceSeat3.bindMember(member);
                break;
            case 4:
                mVAudienceSeat4.bindMember(member);
                break;
            case 5:
                mVAudienceSeat5.bindMember(member);
                break;
            case 6:
                mVAudienceSeat6.bindMember(member);
                break;
            case 7:
                mVAudienceSeat7.bindMember(member);
                break;
            case 8:
                mVAudienceSeat8.bindMember(member);
                break;
        }

        members.put(member.getAccount(), member);

    }


    private void selectSeat(InviteSeatView seatView, int pos) {
        // A seat can be picked only when its member has index 1, a non-empty account, and a state
        // other than 1 or 2. An empty seat, or one in state 2, returns here and leaves the
        // selection unchanged.
        if (seatView.isVacant() || !seatView.isInvitable()) {
            return;
        }

        // Tapping the seat that is already checked does nothing, so the listener is not told twice
        // about the same seat.
        if (pos == selectedSeat) {
            return;
        }

        // The previous seat is unchecked before the new one is checked, so only one border ever
        // shows the theme color.
        if (selectedSeat != -1) {
            getSeatView(selectedSeat).setChecked(false);
        }
        selectedSeat = pos;
        getSeatView(pos).setChecked(true);

        // The listener gets the seat's own member object as returned by getmCurrent. With no
        // listener set, a pick only changes the borders.
        if (seatSelectListener != null) {
            seatSelectListener.onConfirm(seatView.getmCurrent());
        }
    }

    public void setSeatSelectListener(ChatRoomPKInviteDialog.MemberConfirmListener seatSelectListener) {
        this.seatSelectListener = seatSelectListener;
    }


}
