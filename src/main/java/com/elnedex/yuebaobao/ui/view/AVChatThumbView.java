/*
 * Runs a small floating window for an ongoing audio or video call, drawn through WindowManager
 * above other windows. The constructor inflates and binds the layout and sizes it for video (95 by
 * 145.5 dp) or audio (70 by 70 dp). showWindow then adds it with a caller-chosen window type, and
 * showCall either puts in the video renderer or switches to audio, then starts the call timers.
 * The drag view's touch listener moves the window, treats a short tap as a request to open
 * AVChatActivity, and on release bounces the window to the nearer side of the screen.
 * removeThumbView takes the window down and clears AVChatActivity.isThumbShowing.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.ValueAnimator;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.elnedex.yuebaobao.eventbus.EventAVChatClose;
import com.elnedex.yuebaobao.im.avchat.constant.AVChatType2;
import com.elnedex.yuebaobao.nim.avchat.activity.AVChatActivity;
import com.elnedex.yuebaobao.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 音视频小窗
 */
public class AVChatThumbView {
    @Bind(R.id.tv_time)
    Chronometer mTvTime; //视频
    @Bind(R.id.tv_time_audio)
    Chronometer mTvTimeAudio; //语音
    @Bind(R.id.layout_video_thumb)
    LinearLayout mLayoutVideoThumb;
    @Bind(R.id.layout_thumb_drag)
    View drag; //拖动触发手势控件
    @Bind(R.id.iv)
    ImageView shape; //视频小圆点
    @Bind(R.id.layout_audio_thumb)
    RelativeLayout audioLay; //语音窗布局
    private Context appContext;
    private LayoutInflater inflater;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private AVChatType2 callType;
    private AVChatSurfaceViewRenderer videoRenderer;
    private View thumbRootView;
    /**
     * Set once startTimer runs; the layout switches read it so that a mode change keeps a running
     * timer visible.
     */
    private boolean timerStarted = false;
    /**
     * True while the audio layout is shown; setVideoRenderer uses it to switch back to the video
     * size.
     */
    private boolean inAudioMode = false;
    /**
     * Touch point within the drag view at ACTION_DOWN; it is subtracted from the raw coordinates
     * on move so the finger keeps its spot on the window.
     */
    private int touchOffsetX = 0;
    private int touchOffsetY = 0;
    /**
     * Screen position at ACTION_DOWN, used to tell a drag of more than 10 px from a tap.
     */
    private int downRawX = 0;
    private int downRawY = 0;
    /**
     * Set only during the 200 ms after ACTION_DOWN; a tap opens the call screen only while it is
     * still set.
     */
    private boolean clickPending = false;

    public AVChatThumbView(Context context, AVChatType2 callingType) {
        // The application context is kept for the window service and the size conversions, while
        // the inflater comes from the given context.
        appContext = context.getApplicationContext();
        callType = callingType;
        inflater = LayoutInflater.from(context);
        initWindow();
    }

    /**
     * 打开av界面
     */
    private void openChatActivity() {
        //将videoRenderer从小窗口里面移除掉
        if (videoRenderer != null  && videoRenderer.getParent()!=null) {
            ((ViewGroup) videoRenderer.getParent()).removeView(videoRenderer);
        }
        // The renderer has to be detached before the launch, because a view that still has a
        // parent cannot join another layout; the floating window is removed afterwards.
        AVChatActivity.launch(appContext);
        removeThumbView();
    }

    /**
     * 刷新窗口 尺寸
     */
    private void refreshAsAudioWindow() {
        showAudioLayout();
        // Removing and re-adding the view applies the new 70 dp size. The view must already have
        // been added by showWindow, since WindowManager.removeView throws for a view it does not
        // hold.
        windowManager.removeView(thumbRootView);
        windowManager.addView(thumbRootView, layoutParams);
    }

    /**
     * 展示音频窗口
     */
    private void showAudioLayout() {
        inAudioMode = true;
        // Clearing the video container also drops the renderer from the thumbnail.
        mLayoutVideoThumb.removeAllViews();
        mLayoutVideoThumb.setVisibility(View.GONE);
        audioLay.setVisibility(View.VISIBLE);
        // The audio timer shows only once startTimer has run; before that the window has no time
        // label.
        if (timerStarted) {
            mTvTimeAudio.setVisibility(View.VISIBLE);
        } else {
            mTvTimeAudio.setVisibility(View.GONE);
        }
        mTvTime.setVisibility(View.GONE);
        shape.setVisibility(View.GONE);
        layoutParams.width = DensityUtils.dpToPx(appContext,70);
        layoutParams.height = DensityUtils.dpToPx(appContext,70);
    }

    /**
     * 展示视频窗口
     */
    private void showVideoLayout() {
        inAudioMode = false;
        mLayoutVideoThumb.setVisibility(View.VISIBLE);
        audioLay.setVisibility(View.GONE);
        // The dot and the video timer both depend on timerStarted, in the same way as the audio
        // timer in showAudioLayout.
        if (timerStarted) {
            shape.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
        } else {
            shape.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
        }
        layoutParams.width = DensityUtils.dpToPx(appContext, 95);
        layoutParams.height = DensityUtils.dpToPxRounded(appContext, 145.5f);
    }

    private void initWindow() {
        windowManager = (WindowManager) appContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // With gravity START|TOP, x and y count from the top-left corner, so the window starts at
        // the left edge, 60 dp down.
        layoutParams.y = DensityUtils.dpToPx(appContext, 60);

        layoutParams.height = DensityUtils.dpToPxRounded(appContext, 145.5f);
        layoutParams.width = DensityUtils.dpToPx(appContext, 95);

        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.setTitle("Toast");
        // NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it,
        // NOT_FOCUSABLE keeps key input away from it, and KEEP_SCREEN_ON holds the screen on while
        // it is shown.
        layoutParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        thumbRootView = inflater.inflate(R.layout.layout_video_chat_thumb, null);
        // Binding fills the @Bind fields, which the lines below and both layout switches depend
        // on.
        ButterKnife.bind(this, thumbRootView);
        DensityUtils.getScreenRect(appContext);
        // Only the drag view gets the touch listener, and it handles both moves and taps.
        drag.setOnTouchListener(dragTouchListener);
        // Any type other than VIDEO starts in the audio layout.
        if (callType == AVChatType2.VIDEO) {
            showVideoLayout();
        } else {
            showAudioLayout();
        }
    }

    private View.OnTouchListener dragTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                {
                    // getX/getY are relative to the drag view, while getRawX/getRawY are relative
                    // to the screen.
                    touchOffsetX = (int) event.getX();
                    touchOffsetY = (int) event.getY();
                    downRawX = (int) event.getRawX();
                    downRawY = (int) event.getRawY();
                    clickPending = true;
                    //click duration
                    DensityUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickPending = false;
                        }
                    }, 200);
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    int delta = 10;
                    // The window follows the finger only after it has moved more than 10 px on
                    // either axis from the down point. For example, a down at raw (200, 500) with
                    // offset (30, 40), followed by a move to (260, 500), places the window at x
                    // 230, y 460.
                    if (Math.abs(downRawX - rawX) > delta || Math.abs(downRawY - rawY) > delta)
                    {
                        layoutParams.y = rawY - touchOffsetY;
                        layoutParams.x = rawX - touchOffsetX;
                        windowManager.updateViewLayout(thumbRootView,layoutParams );
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                {
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    int delta = 10;
                    // A release within 10 px on both axes that is still inside the 200 ms window
                    // is a tap and opens the call screen; in either case the window then snaps to
                    // an edge.
                    if (Math.abs(downRawX - rawX) < delta && Math.abs(downRawY - rawY) < delta)
                    {
                       if (clickPending){
                           openChatActivity();
                       }
                    }
                    clickPending = false;
                    animateToEdge();
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                {
                    // A cancelled gesture never counts as a tap, but the window still snaps to an
                    // edge.
                    clickPending = false;
                    animateToEdge();
                    break;
                }
            }
            return false;
        }
    };

    private void animateToEdge() {
        Rect rootRect = DensityUtils.getScreenRect(drag.getContext());
        int maxWidth = rootRect.width();
        int thumbWidth = drag.getWidth();
        int thumbLocationOnScreen[] = new int[2];
        drag.getLocationOnScreen(thumbLocationOnScreen);
        int x = thumbLocationOnScreen[0];
        int endX;
        // Compares the drag view's centre with half the screen width. On a 1080 px screen with a
        // 200 px view, x 400 gives a centre of 500 and snaps to 0, while x 500 gives 600 and snaps
        // to 880.
        endX = ((x + thumbWidth * 0.5f) >= (maxWidth / 2)) ? maxWidth - thumbWidth : 0;
        ValueAnimator animator = ValueAnimator.ofInt(new int[]{x, endX});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // isAttachedToWindow needs API 19, so older versions skip the updates. Frames also
                // stop once the view has left the window, for example when removeThumbView runs
                // during the bounce.
                if (Build.VERSION.SDK_INT >= 19) {
                        int value = (int) animator.getAnimatedValue();
                        if (windowManager == null || layoutParams == null || thumbRootView == null
                                || !thumbRootView.isAttachedToWindow()) {
                            return;
                        }
                        layoutParams.x = value;
                        windowManager.updateViewLayout(thumbRootView, layoutParams);
                    }
            }
        });
        animator.setInterpolator(new BounceInterpolator());
        animator.setDuration(500L).start();
    }

    public void removeThumbView() {
        try {
            // The showing flag is cleared before removal, so it ends up false even when removeView
            // throws and the exception is swallowed.
            AVChatActivity.isThumbShowing = false;
            if (windowManager != null && thumbRootView != null) {
                windowManager.removeView(thumbRootView);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 通话时候 显示小窗口
     */
    public void showCall(AVChatSurfaceViewRenderer videoRenderer, long time) {

        // A null renderer means an audio-only thumbnail; otherwise the renderer goes into the
        // video container.
        if (videoRenderer != null) {
            setVideoRenderer(videoRenderer);
        } else {
            refreshAsAudioWindow();
        }
        // A time of -1 leaves the timers off, as handled in startTimer.
        startTimer(time);

    }

    /**
     * 将小窗口 展示在所有顶层的窗口之上
     */
    public void showWindow(int flag){
        // The caller picks the window type, and this must run once before any mode switch that
        // removes and re-adds the view.
        layoutParams.type = flag;
        windowManager.addView(thumbRootView, layoutParams);
    }

    /**
     * 如果需要展示视频，视频root 替换成此root
     */
    private void setVideoRenderer(AVChatSurfaceViewRenderer videoRenderer) {
        // Coming from audio mode, the window is resized to the video size and re-added so the
        // change takes effect.
        if (inAudioMode) {
            showVideoLayout();
            windowManager.removeView(thumbRootView);
            windowManager.addView(thumbRootView, layoutParams);
        }
        // Any earlier renderer is taken out first, so the container holds at most one.
        mLayoutVideoThumb.removeView(this.videoRenderer);
        this.videoRenderer = videoRenderer;
        // A view can have only one parent, so the new renderer is detached from wherever it is
        // before being added.
        if(videoRenderer.getParent()!=null){
            ((ViewGroup)videoRenderer.getParent()).removeView(videoRenderer);
        }
        mLayoutVideoThumb.addView(this.videoRenderer);
        mLayoutVideoThumb.setVisibility(View.VISIBLE);
    }

    /**
     * 启动计时
     */
    private void startTimer(long time) {
        // -1 means there is no start time, so nothing is shown or started.
        if (time == -1) {
            return;
        }
        // Only a video call still in video mode shows the dot and the video timer; an audio call,
        // or a video call switched to audio, shows the audio timer.
        if (callType == AVChatType2.VIDEO && !inAudioMode) {
            shape.setVisibility(View.VISIBLE);
            mTvTime.setVisibility(View.VISIBLE);
            mTvTimeAudio.setVisibility(View.GONE);
        } else {
            shape.setVisibility(View.GONE);
            mTvTime.setVisibility(View.GONE);
            mTvTimeAudio.setVisibility(View.VISIBLE);
        }
        // Both chronometers get the same base, which Chronometer measures against
        // SystemClock.elapsedRealtime, so switching layouts shows the same running time.
        mTvTime.setBase(time);
        mTvTime.start();
        mTvTimeAudio.setBase(time);
        mTvTimeAudio.start();
        timerStarted = true;
    }


    public void sendCloseEvent() {
        // Posts a close event on the default EventBus for any subscriber to EventAVChatClose.
        EventBus.getDefault().post(new EventAVChatClose());
    }
}
