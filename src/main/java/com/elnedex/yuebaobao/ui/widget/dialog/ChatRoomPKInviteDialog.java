/*
 * Lets a chat room user pick a seated member for a PK, in one of two modes set by the isMaster
 * argument. loadArguments reads the seat map, the mode flag and, when isMaster is false, the
 * duration choices, then marks each seat's PK state and makes the current user's seat unclickable.
 * With isMaster true, tapping an occupied seat closes the dialog and reports that member through
 * the confirm listener. Otherwise the tap only records a selection, a duration is chosen from a
 * popup, and the button reports member and duration through the invite listener.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.model.ChatRoomPKConfig;
import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember;
import com.elnedex.yuebaobao.ui.view.seat.InviteSeatLayout;
import com.elnedex.yuebaobao.ui.widget.pop.ChatRoomPKDurationPop;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

/**
 * 语音派对-PK
 */
public class ChatRoomPKInviteDialog extends BaseDialog  {
    @Bind(R.id.inviteSeatLayout)
    InviteSeatLayout inviteSeatLayout;
    @Bind(R.id.timeTv)
    TextView timeTv;
    @Bind(R.id.timeArrowIv)
    ImageView timeArrowIv;
    @Bind(R.id.masterLay)
    ConstraintLayout masterLay;
    @Bind(R.id.timeLay)
    ConstraintLayout timeLay;
    //已经在麦上的麦位信息
    private HashMap<String, InteractionMember> members;
    /**
     * Duration choices from the "time" argument, read only when isMaster is false and also used to
     * fill the popup.
     */
    private List<ChatRoomPKConfig> durations;
    /**
     * Zero means no duration chosen; the invite button refuses to proceed while it stays zero.
     */
    private long selectedTime;
    //选中的麦位
    private InteractionMember selectedMember;

    //是否是房主
    private boolean isMaster;

    /**
     * Set by the host before showing; each listener is checked for null before it is called.
     */
    private PkInviteListener inviteListener;
    private MemberConfirmListener confirmListener;

    @Override
    protected void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        try {
            // Reading the arguments sits in a try block, so a missing "time" list, which makes the
            // loop throw, is only printed and the seat setup below still runs.
            members = (HashMap<String, InteractionMember>) bundle.getSerializable("data");
            isMaster = bundle.getBoolean("isMaster");
            if (!isMaster) {
                durations = (List<ChatRoomPKConfig>) getArguments().getSerializable("time");
                // The first duration whose isDefault is 2 is preselected; if none has it,
                // selectedTime stays 0 and the row shows a prompt.
                for (ChatRoomPKConfig pkConfig : durations) {
                    if (pkConfig.isDefault == 2) {
                        selectedTime = pkConfig.time;
                        break;
                    }
                }
                if (selectedTime != 0) {
                    timeTv.setText(TimeFormatter.format(selectedTime));
                } else {
                    timeTv.setText("请选择");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The masterLay section is shown only when isMaster is false.
        if (!isMaster) {
            masterLay.setVisibility(View.VISIBLE);
        }
        if (members.size() > 0) {
            for (String key : members.keySet()) {
                InteractionMember seatInfo = members.get(key);
                if (seatInfo != null) {
                    if (seatInfo.getPkQueue() != null) {
                        // A PK queue status of 1 sets seat state 1 and a status of 3 sets state 2;
                        // other statuses leave the state as it was.
                        if (1 == seatInfo.getPkQueue().status) {
                            seatInfo.setState(1);
                        } else if (3 == seatInfo.getPkQueue().status) {
                            seatInfo.setState(2);
                        }
                    }
                    if (!TextUtils.isEmpty(seatInfo.getAccount())) {
                        // The seat whose account equals the stored token is made unclickable, so
                        // the user cannot pick their own seat; seats with an empty account are
                        // neither updated nor changed in clickability.
                        if (TextUtils.equals(seatInfo.getAccount(), AppSettings.getToken())) {
                            inviteSeatLayout.getSeatView(seatInfo.getMode()).setClickable(false);
                        } else {
                            inviteSeatLayout.getSeatView(seatInfo.getMode()).setClickable(true);
                        }
                        inviteSeatLayout.updateSeat(seatInfo);
                    }
                }
            }
        }
        // With isMaster false any tapped seat, even null, just becomes the selection; with
        // isMaster true only a non-null seat with an account closes the dialog and is reported.
        inviteSeatLayout.setSeatSelectListener(seat -> {
            if (!isMaster) {
                selectedMember = seat;
            } else {
                if (seat != null && !TextUtils.isEmpty(seat.getAccount())) {
                    dismiss();
                    if (confirmListener != null) {
                        confirmListener.onConfirm(seat);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the invite listener is cleared here; the confirm listener stays referenced.
        inviteListener = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_pk_invite;
    }

    @OnClick({R.id.timeLay, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timeLay:
                // A choice from the popup replaces the current duration and updates the label at
                // once.
                ChatRoomPKDurationPop durationPop = new ChatRoomPKDurationPop(getContext(), durations, chatRoomPKConfig -> {
                    selectedTime = chatRoomPKConfig.time;
                    timeTv.setText(TimeFormatter.format(selectedTime));
                });
                durationPop.setOnDismissListener(() -> {
                    timeArrowIv.setImageResource(R.mipmap.ic_black_arrow_up);
                });
                durationPop.setFocusable(true);
                durationPop.setTouchable(true);
                // The arrow points down while the popup is open and turns back up when it is
                // dismissed.
                timeArrowIv.setImageResource(R.mipmap.ic_black_arrow_down);
                durationPop.showAboveCentered(timeLay, 0);
                break;
            case R.id.btn:
                // Both a member and a non-zero duration are required, with the member checked
                // first.
                if (selectedMember == null) {
                    ToastUtils.show("请选择PK对象");
                    return;
                }
                if (selectedTime == 0) {
                    ToastUtils.show("请选择时长");
                    return;
                }
                // The dialog closes before the listener is told, so the listener runs after the
                // dismiss call.
                dismiss();
                if (inviteListener != null) {
                    inviteListener.onInvite(selectedMember, selectedTime);
                }
                break;
        }
    }

    public interface MemberConfirmListener {
        void onConfirm(InteractionMember member);
    }

    public interface PkInviteListener {
        void onInvite(InteractionMember member, long time);
    }

    public void setConfirmListener(MemberConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setInviteListener(PkInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    /**
     * Replaces the normal show with a direct add committed through commitAllowingStateLoss, which
     * does not throw when the host has already saved its state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Loads a class by name, creates a new instance and sets its mDismissed and mShownByMe
            // fields; any reflection failure is only printed and the dialog is still added below.
            Class superclass = Class.forName("androidx.fragment.app.b");
            Object targetDialog = superclass.getConstructor().newInstance();

            Field mDismissed = superclass.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(targetDialog, false);

            Field mShownByMe = superclass.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(targetDialog, true);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is added under the given tag in its own transaction, with no container view.
        FragmentTransaction trans = manager.beginTransaction();
        trans.add(this, tag);
        trans.commitAllowingStateLoss();
    }
}
