/*
 * Dialog for picking a room seat and, when not master, a PK duration. initData reads the users and
 * the role from the arguments, binds each user to a seat in inviteSeatLayout and installs a seat
 * listener. In master mode, tapping an occupied seat dismisses the dialog and reports that user
 * through OnUserSelectListener. Otherwise the tapped seat and the duration chosen in the popup are
 * held until btn is pressed, which checks both and reports them through OnConfirmListener. Each
 * callback is skipped when its listener is null, so listeners must be set before the user acts.
 */
package com.elnedex.yuebaobao.room.ui.widget.dialog;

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

import com.elnedex.yuebaobao.prefs.AccountManager;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.model.ChatRoomPKConfig;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.room.ui.layout.RoomInviteSeatLayout;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialog;
import com.elnedex.yuebaobao.ui.widget.pop.ChatRoomPKDurationPop;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 直播间邀请PK
 */

public class RoomPKInviteDialog extends BaseDialog {

    @Bind(R.id.inviteSeatLayout)
    RoomInviteSeatLayout inviteSeatLayout;
    @Bind(R.id.timeTv)
    TextView timeTv;
    @Bind(R.id.timeArrowIv)
    ImageView timeArrowIv;
    @Bind(R.id.masterLay)
    ConstraintLayout masterLay;
    @Bind(R.id.timeLay)
    ConstraintLayout timeLay;

    /**
     * Users as passed under "data"; the keys serve only to look up the values.
     */
    private ConcurrentHashMap<String, RoomUser> userMap;
    /**
     * Read from "isMaster"; it decides both what part of the layout is shown and what a seat tap
     * does.
     */
    private boolean master;
    private List<ChatRoomPKConfig> pkConfigs;

    /**
     * The seat chosen in non-master mode; it stays null until a seat is tapped.
     */
    private RoomUser selectedUser;
    /**
     * The duration from the chosen config; 0 means none has been chosen, which blocks
     * confirmation.
     */
    private long selectedTime;

    private OnConfirmListener confirmListener;
    private OnUserSelectListener userSelectListener;

    @Override
    protected int getLayout() {
        return R.layout.dialog_live_room_pk_invite;
    }

    @Override
    protected void initData() {
        // With no arguments there is nothing to show, so the dialog closes before any view is
        // touched.
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        try {
            // If the caller stored other types, these casts fail; the catch below then logs the
            // error and leaves the fields unset.
            userMap = (ConcurrentHashMap<String, RoomUser>) bundle.getSerializable("data");
            master = bundle.getBoolean("isMaster");

            if (!master) {
                // Duration options are read only in non-master use; in master mode, pkConfigs
                // stays null.
                pkConfigs = (List<ChatRoomPKConfig>) getArguments().getSerializable("time");

                // The first config with isDefault == 2 preselects its time; for example, configs
                // with times 300 and 600 where only 600 is flagged give 600. A null list throws
                // here and is caught below, which leaves selectedTime at 0.
                for (ChatRoomPKConfig entity : pkConfigs) {
                    if (entity.isDefault == 2) {
                        selectedTime = entity.time;
                        break;
                    }
                }

                // When no default is found, the label prompts the user to choose.
                if (selectedTime != 0) {
                    timeTv.setText(TimeFormatter.formatDuration(selectedTime));
                } else {
                    timeTv.setText("请选择");
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // masterLay is shown only when the current role is not master.
        if (!master) {
            masterLay.setVisibility(View.VISIBLE);
        }

        if (userMap != null && userMap.size() > 0) {
            for (String key : userMap.keySet()) {
                RoomUser user = userMap.get(key);
                if (user != null) {

                    // Queue status 1 maps to pkState 1 and status 3 maps to pkState 2; any other
                    // status leaves the user's earlier pkState as it was.
                    if (user.getPkQueueEntity() != null) {
                        if (1 == user.getPkQueueEntity().status) {
                            user.setPkState(1);
                        } else if (3 == user.getPkQueueEntity().status) {
                            user.setPkState(2);
                        }
                    }

                    // Users without an id are skipped and never bound to a seat.
                    if (!TextUtils.isEmpty(user.getUserId())) {
                        // The logged-in user's own seat is made unclickable so they cannot pick
                        // themselves; every other occupied seat is set to clickable.
                        if (TextUtils.equals(user.getUserId(), AccountManager.UserSession.getInstance().getUserId())) {
                            inviteSeatLayout.getSeatView(user.getSeatNum()).setClickable(false);
                        } else {
                            inviteSeatLayout.getSeatView(user.getSeatNum()).setClickable(true);
                        }
                        inviteSeatLayout.bindUser(user);
                    }

                }
            }
        }

        // Non-master taps only record the seat. Master taps act at once, but only on a seat with a
        // user id, and the dialog is dismissed before the callback runs.
        inviteSeatLayout.setSeatSelectListener(seat -> {
            if (!master) {
                selectedUser = seat;
            } else {
                if (seat != null && !TextUtils.isEmpty(seat.getUserId())) {
                    dismiss();
                    if (userSelectListener != null) {
                        userSelectListener.onUserSelected(seat);
                    }
                }
            }
        });
    }

    @OnClick({R.id.timeLay, R.id.btn})
    public void onViewClicked(View view) {
        // Both ids come from the click bindings: timeLay opens the duration popup and btn
        // confirms.
        switch (view.getId()) {
            case R.id.timeLay:
                pop();
                break;

            case R.id.btn:
                // The checks run in order, so when neither value is chosen, only the
                // missing-target message appears.
                if (selectedUser == null) {
                    ToastUtils.show("请选择PK对象");
                    return;
                }
                if (selectedTime == 0) {
                    ToastUtils.show("请选择时长");
                    return;
                }
                // The dialog closes before the listener runs, and only once both a user and a
                // nonzero time are set.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(selectedUser, selectedTime);
                }
                break;
        }
    }

    private void pop() {
        // The popup lists pkConfigs, and choosing one replaces selectedTime and its label; for
        // example, picking a config with time 600 shows its formatted duration and lets btn
        // confirm with 600.
        ChatRoomPKDurationPop popDuration = new ChatRoomPKDurationPop(getContext(),
                pkConfigs,
                new ChatRoomPKDurationPop.DurationListener() {
                    @Override
                    public void onDurationSelected(ChatRoomPKConfig entity) {
                        selectedTime = entity.time;
                        timeTv.setText(TimeFormatter.formatDuration(selectedTime));
                    }
                });
        // The arrow points down while the popup is open and flips back up on any dismissal.
        popDuration.setOnDismissListener(() -> {
            timeArrowIv.setImageResource(R.mipmap.ic_black_arrow_up);
        });
        popDuration.setFocusable(true);
        popDuration.setTouchable(true);
        timeArrowIv.setImageResource(R.mipmap.ic_black_arrow_down);
        // The popup is anchored directly below the time row with no offset.
        popDuration.showAsDropDown(timeLay, 0, 0);
    }

    /**
     * 通过反射创建DialogFragment实例并设置mDismissed、mShownByMe，再以tag把本对话框加入事务
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class aClass = Class.forName("androidx.fragment.app.b");
            Constructor<?> constructor = aClass.getConstructor();
            Object MyDialogFragment = constructor.newInstance();

            Field mDismissFiled = aClass.getDeclaredField("mDismissed");
            mDismissFiled.setAccessible(true);
            mDismissFiled.set(MyDialogFragment, false);
            Field mShownByMeFiled = aClass.getDeclaredField("mShownByMe");
            mShownByMeFiled.setAccessible(true);
            mShownByMeFiled.set(MyDialogFragment, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is added under the given tag and committed with state loss allowed. Calling
        // show after the host has saved its state therefore does not throw, but the addition is
        // not kept if that state is later restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setUserSelectListener(OnUserSelectListener userSelectListener) {
        this.userSelectListener = userSelectListener;
    }

    /**
     * time is the value from the selected ChatRoomPKConfig; when called from the confirm button,
     * it is never 0.
     */
    public interface OnConfirmListener {
        void onConfirm(RoomUser user, long time);
    }

    /**
     * Called only in master mode, with a user whose id is non-empty.
     */
    public interface OnUserSelectListener {
        void onUserSelected(RoomUser user);
    }
}
