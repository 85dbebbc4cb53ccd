/*
 * Shows an incoming PK invitation as a non-cancelable dialog. init reads the inviter's nickname
 * and head image from the arguments and shows them; in an audio room it shows the anonymous pair
 * instead, with the image blurred. It then starts a 60-second countdown whose removeCallbacks
 * override dismisses the dialog if it is still added and showing. A confirm or cancel click
 * dismisses the dialog and reports true or false to the listener given to setListener, so that
 * listener must be set before the user can click. onDestroyView cancels the timer so it stops
 * touching views that are gone.
 */
package com.elnedex.yuebaobao.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.view.glide.GlideRequest;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.i.countdown.CountDownTimer;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 PK邀请弹窗对话框
 * 
 */

public class ChatRoomPKReceiveInviteDialog extends BaseDialog {

    @Bind(R.id.avatar)
    FixCircleImageView avatar;

    @Bind(R.id.nick)
    TextView nickTV;

    @Bind(R.id.countDown)
    TextView countDownTV;

    private String nickName;

    private String headImg;

    private String anonymousNickName;

    private String anonymousHeadImg;

    private CountDownTimer countDownTimer;

    private InviteResultListener listener;

    @Override
    protected int getLayout() {
        return R.layout.dialog_chat_room_pk_receive_invite;
    }

    public void setListener(InviteResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void init(View view) {

        // If there is no arguments bundle, getArguments() returns null and these calls throw, so
        // the dialog closes before any view is filled. A missing key only yields null and does not
        // reach the catch.
        try {
            getArguments().getString("userId");
            nickName = getArguments().getString("nickName");
            headImg = getArguments().getString("headImg");
            anonymousNickName = getArguments().getString("anonymousNickName");
            getArguments().getString("anonymousId");
            anonymousHeadImg = getArguments().getString("anonymousHeadImg");
        } catch (Exception e) {
            dismiss();
            return;
        }

        // This single flag picks both the avatar source and the nickname below, so the two always
        // come from the same identity.
        boolean isAudioRoom = RoomDataCenter.getInstance().isAudioRoom();

        GlideRequest<Drawable> requestBuilder = GlideApp.with(avatar)
                .load(ImageUrlUtils.resolveImageUrl(headImg, ImageStyle.SIZE_ORIGINAL));

        // In an audio room the anonymous head image replaces the real one on the same request, and
        // the BlurTransformation(50, 1) transform is added; the real image is only the starting value.
        if (isAudioRoom) {
            requestBuilder.load(ImageUrlUtils.resolveImageUrl(anonymousHeadImg, ImageStyle.SIZE_ORIGINAL));
            requestBuilder.transforms(new BlurTransformation(50, 1));
        }

        // The default avatar shows while the chosen URL loads; into() starts the request with
        // whatever load and transforms were set above.
        requestBuilder.placeholder(AvatarCache.getDefaultAvatarResId())
                .into(avatar);

        nickTV.setText(isAudioRoom ? anonymousNickName : nickName);

        // Runs for 60,000 ms and ticks every 1,000 ms. onTick shows whole seconds by integer
        // division; for example, 42,700 ms remaining shows "42".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            protected void onTick(long millisUntilFinished) {
                countDownTV.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void removeCallbacks() {
                super.removeCallbacks();
                //倒计时结束时对话框可能已被关闭，先检查状态
                if (ChatRoomPKReceiveInviteDialog.this.isAdded()
                        && !ChatRoomPKReceiveInviteDialog.this.isDetached()
                        && (getDialog() == null || getDialog().isShowing()))
                {
                    // The state-loss variant does not throw IllegalStateException if the host has
                    // already saved its instance state.
                    dismissAllowingStateLoss();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is null when init returned early because the arguments could not be read.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Without this guard getDialog() may be null and the calls below would throw.
        if (!isAdded()) {
            return;
        }

        Dialog dialog = getDialog();
        // Together with the next call, touches outside the dialog and the back key cannot close
        // it; only the two buttons or the timer path close it.
        dialog.setCanceledOnTouchOutside(false);
        //不响应返回键
        dialog.setCancelable(false);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // The dialog is dismissed first and then the listener is called. With no listener the
        // click only closes the dialog. Ids other than the two buttons do nothing.
        switch (view.getId()) {
            case R.id.tv_sure:
                dismiss();
                if (listener != null) {
                    listener.onResult(true);
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                if (listener != null) {
                    listener.onResult(false);
                }
                break;
        }
    }

    /**
     * pass is true for confirm and false for cancel; the timer path closes the dialog without
     * calling this.
     */
    public interface InviteResultListener {
        void onResult(boolean pass);
    }
}
