/*
 * Dialog fragment that shows a spinning dial and reports the server's spin result when it stops.
 * Pressing Go requests a result from ChatRoomApi, stores it in activityResult and starts two
 * animations on the same duration: the light ring turns one way and the content disc turns the
 * other. When the light animation ends, the dialog dismisses itself and posts an EventChatRoomDial
 * carrying the stored result on EventBus. Dismissal cancels both animators, and onDestroyView
 * clears animations before unbinding the views.
 */
package com.elnedex.yuebaobao.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.eventbus.EventChatRoomDial;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomActivityResult;
import com.elnedex.yuebaobao.ui.widget.dialog.BaseDialogFragment;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 转盘控件
 */
public class ChatRoomDial extends BaseDialogFragment {

    @Bind(R.id.iv_light)
    ImageView mIvLight;
    @Bind(R.id.iv_content)
    ImageView mIvContent;
    @Bind(R.id.iv_frame)
    ImageView mIvFrame;
    @Bind(R.id.btn_go)
    Button mBtnGo;
    @Bind(R.id.btn_close)
    Button mBtnClose;
    private ObjectAnimator lightAnimator;
    private ObjectAnimator contentAnimator;
    private RespChatRoomActivityResult activityResult;
    private String roomId;
    private String activityId;
    /**
     * Read by loadImages to choose the artwork, where 1 picks one set and any other value picks
     * the other. It is also sent as selectedIndex + 1, so the default -1 goes out as "0".
     */
    private int selectedIndex = -1;
    /**
     * At 1 the dialog waits for Go. Any other value disables Go, hides Close and starts spinning
     * as soon as the view is created.
     */
    private int activityState = 1;
    private String type = "3";

    /**
     * Shared by both animators, so they finish together and the light's end callback marks the end
     * of the whole spin.
     */
    private int animDuration = 3000;


    private void startContentRotation() {
        // The end angle is three full turns (1080 degrees) plus pointSize. For example, pointSize
        // 90 stops the disc at 1170 degrees, which is 90 degrees past upright. This needs
        // activityResult to be set already.
        contentAnimator = ObjectAnimator.ofFloat(mIvContent, "rotation", 0f, 1080 + activityResult.pointSize);
        contentAnimator.setDuration(animDuration);
        contentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        contentAnimator.start();
    }

    private void startLightRotation() {
        // Turns 1.5 times backwards, so it contrasts with the disc. This animator, not the content
        // one, carries the listener that finishes the dialog.
        lightAnimator = ObjectAnimator.ofFloat(mIvLight, "rotation", 0f, -540f);
        lightAnimator.setDuration(animDuration);
        lightAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Hides Close for the whole spin, so the dialog cannot be closed before the result
                // is posted.
                mBtnClose.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Dismisses first and then posts. The event is sent only if a result was stored.
                dismissAllowingStateLoss();
                if (activityResult != null) {
                    EventChatRoomDial eventChatRoomDial = new EventChatRoomDial();
                    eventChatRoomDial.result = activityResult;
                    EventBus.getDefault().post(eventChatRoomDial);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        lightAnimator.start();
    }

    private void requestActivity() {
        // Disabled while the request is in flight so repeated taps cannot send duplicate requests.
        // It is enabled again only on failure, because success leads to the spin and then
        // dismissal.
        mBtnGo.setEnabled(false);
        // The arguments are, in order: the 1-based choice as a string, type, the room, the current
        // user and activityId. AutoDispose drops the subscription at ON_DESTROY, so none of the
        // callbacks below touch views after the fragment is destroyed.
        ChatRoomApi.getActivityResult((selectedIndex + 1) + "", type, roomId, UserSession.getInstance().getUserId(), activityId)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ResultSubscriber<RespChatRoomActivityResult>() {
                    @Override
                    public void onSuccess(RespChatRoomActivityResult resultRespResult) {
                        activityResult = resultRespResult;
                        startAnimations();
                    }

                    @Override
                    public void onApiError(int code, String message, Object object) {
                        ToastUtils.showMessage(message);
                        mBtnGo.setEnabled(true);
                    }

                    @Override
                    public void onNetError(String object) {
                        // A network failure shows the generic string resource, while an API error
                        // shows the server's own message.
                        ToastUtils.showToast(R.string.net_error);
                        mBtnGo.setEnabled(true);
                    }
                });
    }

    private void loadImages(int index) {

        int contentRes;
        int frameRes;

        // Only index 1 selects the first artwork pair; -1, 0 and every other value fall through to
        // the second pair.
        if (index == 1) {
            contentRes = R.mipmap.ic_chatroom_dial_content_damaoxian;
            frameRes = R.mipmap.ic_chatroom_dial_frame_damaoxian;
        } else {
            frameRes = R.mipmap.ic_chatroom_dial_frame_zhenxinhua;
            contentRes = R.mipmap.ic_chatroom_dial_content_zhenxinhua;
        }

        GlideApp.with(getContext()).load(contentRes).into(mIvContent);
        GlideApp.with(getContext()).load(frameRes).into(mIvFrame);
    }

    public void startAnimations() {

        startLightRotation();
        startContentRotation();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.Dialog_Fullscreen_2);
        dialog.setCanceledOnTouchOutside(false);
        // Back press and outside touches are ignored, so the dialog ends only through Close or the
        // end of the spin.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (lightAnimator != null) {
                    lightAnimator.cancel();
                }
                if (contentAnimator != null) {
                    // Listeners are removed before cancel so the content animator fires no
                    // callbacks while it is being torn down.
                    contentAnimator.removeAllListeners();
                    contentAnimator.cancel();
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_chatroom_dial, null);
        ButterKnife.bind(this, view);

        // The light ring's image is loaded here once, while the disc and frame images come from
        // loadImages.
        GlideApp.with(mIvLight).load(R.mipmap.ic_chatroom_dial_light_bg).into(mIvLight);

        mBtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestActivity();
            }
        });
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These clear view-level animations only; the ObjectAnimators themselves are
                // stopped by the dialog's dismiss listener.
                mIvContent.clearAnimation();
                mIvLight.clearAnimation();
                dismissAllowingStateLoss();
            }
        });
        loadImages(selectedIndex);
        if (activityState == 1) {
            mBtnGo.setEnabled(true);
            mBtnClose.setVisibility(View.VISIBLE);
        } else {
            mBtnGo.setEnabled(false);
            mBtnClose.setVisibility(View.GONE);
            // Spins immediately without a request, relying on activityResult for the disc's end
            // angle.
            startAnimations();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, because unbind nulls these fields.
        mIvContent.clearAnimation();
        mIvLight.clearAnimation();
        ButterKnife.unbind(this);
    }
}
