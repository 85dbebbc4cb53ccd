/*
 * Shows a round, draggable thumbnail of the current chat room in its own WindowManager window
 * while the room is minimized. The constructor inflates and binds the layout, then arms a one-shot
 * layout listener that starts two endless rotation animators. showThumb then loads the cover image
 * and adds the window. A touch listener on the drag layout moves the window, treats a short, still
 * tap as a request to re-enter the room, and on release animates the window to the nearer side of
 * the screen. The close icon leads to one of several dialogs depending on room state, and the
 * closing paths leave the room and then call removeThumbView.
 */
package com.elnedex.yuebaobao.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.room.data.ChatRoomManager;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.eventbus.EventChatRoomThumb;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.navigation.RoomLauncher;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ScreenshotCache;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.room.control.RoomController;
import com.elnedex.yuebaobao.ui.widget.dialog.ActivityTracker;
import com.elnedex.yuebaobao.ui.widget.dialog.CheckDialog;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;

public class ChatRoomThumbViewNew {
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.v_ring)
    View mVRing;
    @Bind(R.id.iv_room_cover)
    CircleImageView mIvRoomCover;
    @Bind(R.id.layout_thumb_drag)
    RelativeLayout mLayoutThumbName;
    @Bind(R.id.iv_close)
    ImageView mIvClose;

    /**
     * 相对于屏幕的位置
     */
    private int layoutX, layoutY;
    /**
     * 按住时候的坐标
     */
    private int touchOffsetX = 0, touchOffsetY = 0;

    /**
     * 按下时在屏幕上的坐标
     */
    private int downRawX=0,downRawY=0;

    /**
     * 手指放下等待滑动的标记
     */
    private boolean clickPending = false;
    /**
     * 悬浮窗的上下文
     */
    private Context context;
    /**
     * WindowManager用于在屏幕上添加或移除悬浮窗
     */
    private WindowManager windowManager;
    /**
     * LayoutParams用于悬浮窗显示的位置信息
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * 悬浮窗口的控件
     */
    private View thumbView;
    private LayoutInflater inflater;
    /**
     * These are created only after the first layout pass in startRotationAnimation, so they stay
     * null until the window has been laid out. showThumb and removeThumbView both check for null.
     */
    private ObjectAnimator ringRotationAnimator, circleRotationAnimator;

    /**
     * initView must run first because it binds mLayoutThumbName and mVRing, and
     * startRotationAnimation uses them at once to register its layout listener. Nothing is shown
     * until showThumb is called.
     */
    public ChatRoomThumbViewNew(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initView();
        startRotationAnimation();
    }


    /**
     * Both bound ids come here, but only the close icon has a branch. Re-entering the room from
     * the drag layout comes from the touch listener's tap detection instead.
     */
    @OnClick({R.id.iv_close, R.id.layout_thumb_drag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onCloseRequested();
                break;
        }
    }

    /**
     * Returns false for every event, so the view's own touch handling, including its click
     * listener, still runs after this one.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // getX/getY are relative to the touched view, and getRawX/getRawY are relative
                    // to the screen. All four are truncated to int.
                    touchOffsetX = (int) event.getX();
                    touchOffsetY = (int) event.getY();

                    downRawX = (int)event.getRawX();
                    downRawY = (int)event.getRawY();

                    // A tap counts only if the finger lifts within 200 ms, because this delayed
                    // task clears the flag. For example, a press held for 300 ms and released in
                    // place does not enter the room.
                    clickPending=true;

                    DensityUtils.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickPending = false;
                        }
                    },200);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int rawX = (int) event.getRawX();
                    int rawY = (int) event.getRawY();
                    // Dragging starts only once the finger is more than 10 px from the down point
                    // on either axis. Example: down at raw (300,500) with offset (40,30), then a
                    // move to (320,500) gives dx 20 > 10, so x = 280 and y = 470. A move to
                    // (305,508) leaves the window where it is.
                    if(Math.abs(downRawX-rawX)>10||Math.abs(downRawY-rawY)>10){
                        layoutParams.y = rawY - touchOffsetY;
                        layoutParams.x = rawX - touchOffsetX;
                        windowManager.updateViewLayout(thumbView, layoutParams);
                    }
                    break;
                // A cancelled gesture never enters the room, but it still snaps to the edge.
                case MotionEvent.ACTION_CANCEL:
                    clickPending = false;
                    snapToEdge();
                    break;
                case MotionEvent.ACTION_UP:
                    int rawX_up = (int) event.getRawX();
                    int rawY_up = (int) event.getRawY();
                    // The test here is strict < 10, while dragging uses > 10. A lift exactly 10 px
                    // from the down point is not a tap, and the 200 ms flag must also still be
                    // set.
                    if (Math.abs(downRawX - rawX_up) < 10 && Math.abs(downRawY - rawY_up) < 10) {
                        if (clickPending) {
                            enterRoom();
                        }
                    }
                    clickPending = false;
                    snapToEdge();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * 到边缘
     */
    private void snapToEdge() {
        // Picks the nearer horizontal side from the view's centre. With a 1080 px screen
        // (snapDistance 540) and viewWidth 200, view_x 400 gives 500 < 540 and target 0. view_x
        // 460 gives 560 and target 880, which is the right edge.
        int screenWidth = DensityUtils.getScreenRect(mLayoutThumbName.getContext()).width();
        int snapDistance = screenWidth / 2;
        int viewWidth = mLayoutThumbName.getWidth();
        int[] location = new int[2];
        mRlRoot.getLocationOnScreen(location);
        int view_x = location[0];
        int target;
        if(view_x + viewWidth * 0.5f >= snapDistance){
            target = screenWidth - viewWidth;
        }else{
            target = 0;
        }
        // Animates only x, from the current on-screen position to the target, over 500 ms with a
        // bounce at the end. y stays where the drag left it.
        ValueAnimator vpa = ValueAnimator.ofInt(new int[]{view_x, target});
        vpa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // isAttachedToWindow needs KITKAT. On older versions every update is skipped and
                // the window does not slide.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    int value = (Integer) animation.getAnimatedValue();
                    if (windowManager == null || layoutParams == null) return;
                    RelativeLayout view = mRlRoot;
                    // Stops updating once the view is detached, for example when removeThumbView
                    // runs while the bounce is still playing, because updateViewLayout on a
                    // removed view throws.
                    if (view == null || !view.isAttachedToWindow()) return;
                    layoutParams.x = value;
                    windowManager.updateViewLayout(mRlRoot, layoutParams);
                }
            }
        });
        vpa.setInterpolator(new BounceInterpolator());
        vpa.setDuration(500L).start();
    }


    /**
     * 进入房间
     */
    private void enterRoom() {
        // The room is relaunched only when the manager has a non-empty room id, a non-null
        // getInCome() value, and reports being in the room. The thumbnail is removed in every
        // case, so a tap with no active room just dismisses it.
        if (!TextUtils.isEmpty(ChatRoomManager.getInstance().getRoomId()) &&
                ChatRoomManager.getInstance().getInCome() != null &&
                ChatRoomManager.getInstance().isInRoom()) {
            RoomLauncher.launch(context, ChatRoomManager.getInstance().getInCome());
        }
        removeThumbView();
    }

    private void onCloseRequested() {
        // There are three outcomes. A creator still in the room gets a confirm dialog. Anyone not
        // in the room closes at once, or sees showCloseWarning if ScreenshotCache holds entries. A
        // non-creator still in the room gets the follow-or-exit check dialog.
        if (!ChatRoomManager.getInstance().getRoomController().isInRoom() || ChatRoomManager.getInstance().isCreator()) {
            if (ChatRoomManager.getInstance().getRoomController().isInRoom() && ChatRoomManager.getInstance().isCreator()) {
                Activity mActivity = ActivityTracker.getInstance().getTopActivity();
                // The dialog is built on the top activity. If that activity is destroyed, nothing
                // is shown and the close is abandoned.
                if (AppUtils.isDestroyed(mActivity)) {
                    return;//弹框时销毁activity
                }
                Dialog dialog = DialogFactory.createDialog(mActivity, "一大波用户正在路上！确定关闭聊天室？", "再等等", "关闭",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming closes only when ScreenshotCache is empty. Otherwise
                                // the room and the thumbnail are left as they are.
                                if (ScreenshotCache.isEmpty()) {
                                    closeChatRoom();
                                    removeThumbView();
                                }
                            }
                        });
                // Only the buttons decide; touching outside does not dismiss the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else if (ScreenshotCache.isEmpty()) {
                closeChatRoom();
                removeThumbView();
            } else {
                showCloseWarning();
            }
        } else {
            Activity mActivity = ActivityTracker.getInstance().getTopActivity();
            if (AppUtils.isDestroyed(mActivity)) {
                return;//弹框时销毁activity
            }
            DialogFactory.createCheckDialog(mActivity, "关注聊天室，不能错过精彩瞬间", "关注并退出", "仅退出", "不再提示", R.drawable.checkbox_selector,
                    new CheckDialog.ConfirmListener() {
                        @Override
                        public void onChecked(boolean checked) {
                            // Calls attention with the manager user id only when a room id is set,
                            // then closes in either case. A ticked checkbox also calls
                            // AppPrefs.clearRoomFocus().
                            String roomId = ChatRoomManager.getInstance().getRoomId();
                            if (!TextUtils.isEmpty(roomId)) {
                                ChatRoomManager.getInstance().getRoomController().attention(ChatRoomManager.getInstance().getManagerUserId(), null);
                            }
                            if (checked) {
                                AppPrefs.clearRoomFocus();
                            }
                            closeChatRoom();
                            removeThumbView();
                        }
                    }, new CheckDialog.ConfirmListener() {
                        @Override
                        public void onChecked(boolean checked) {
                            // Closes without calling attention. The checkbox is handled after
                            // removal here, the reverse of the other listener, with the same end
                            // result.
                            closeChatRoom();
                            removeThumbView();
                            if (checked) {
                                AppPrefs.clearRoomFocus();
                            }
                        }
                    }).show();
        }
    }

    /**
     * 提示最小化期间的礼物截图在直接关闭时不会保存
     */
    private void showCloseWarning() {
        // Uses the thumbnail's own context rather than the top activity. It is reached only when
        // the controller reports the user is not in the room and ScreenshotCache has entries.
        Dialog dialog = DialogFactory.createDialog(mIvClose.getContext(),
                "您在最小化期间有礼物截图，这些截图若直接关闭聊天室将不会保存哦！是否直接关闭聊天室？",
                "回到聊天室",
                "直接关闭",
                new DialogInterface.OnClickListener() {//回到聊天室
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Going back relaunches the room if it is still active and removes the
                        // thumbnail before dismissing.
                        enterRoom();
                        dialog.dismiss();
                    }
                },
                (di, which) -> {//直接关闭
                    closeChatRoom();
                    removeThumbView();
                    di.dismiss();
                });
        dialog.show();
    }

    /**
     * 开始旋转动画
     */
    private void startRotationAnimation() {
        // View sizes are zero until the first layout, so the pivot and animators are set up in a
        // global layout listener. The listener removes itself on its first call, so the setup runs
        // once.
        mLayoutThumbName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLayoutThumbName.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The pivot sits at the ring's centre; for example, a 120 x 120 px ring turns
                // about (60, 60).
                float ringPX = mVRing.getWidth() * 1.0f / 2;
                float ringPY = mVRing.getHeight() * 1.0f / 2;

                ViewHelper.setPivotX(mVRing, ringPX);
                ViewHelper.setPivotY(mVRing, ringPY);

                ringRotationAnimator = ObjectAnimator.ofFloat(mVRing, "rotation", 0.0f, 360.0f);
                circleRotationAnimator = ObjectAnimator.ofFloat(mIvRoomCover, "rotation", 0.0f, 360.0f);

                // -1：无限重复
                ringRotationAnimator.setRepeatCount(-1);
                // The ring turns once every 2 s and the cover once every 4 s, both at constant
                // speed.
                ringRotationAnimator.setDuration(2000L);
                ringRotationAnimator.setInterpolator(new LinearInterpolator());

                circleRotationAnimator.setRepeatCount(-1);
                circleRotationAnimator.setDuration(4000L);
                circleRotationAnimator.setInterpolator(new LinearInterpolator());

                ringRotationAnimator.start();
                circleRotationAnimator.start();
            }
        });
    }

    private void initView() {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutY = DensityUtils.dpToPx(context, 60);
        layoutX = 0;
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner, so the
        // thumbnail starts at the left edge, 60 dp down. The window type is not set here; it comes
        // from the event in showThumb.
        layoutParams.y = layoutY;
        layoutParams.x = layoutX;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置效果为背景透明.
        layoutParams.format = PixelFormat.TRANSLUCENT;
        //设置flags.不可聚焦及不可使用按钮对悬浮窗进行操控.
        layoutParams.setTitle("Toast");
        // NOT_FOCUSABLE keeps key input with the window below. NOT_TOUCH_MODAL lets touches
        // outside the thumbnail pass to other windows. KEEP_SCREEN_ON keeps the display on while
        // the thumbnail is shown.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        thumbView = inflater.inflate(R.layout.layout_chat_room_thumb_new, null);
        // Binding fills the @Bind fields from thumbView. The touch listener below and
        // startRotationAnimation would hit null fields if this ran any later.
        ButterKnife.bind(this, thumbView);
        DensityUtils.getScreenRect(context);
        mLayoutThumbName.setOnTouchListener(touchListener);
    }

    /**
     * 移除悬浮窗口
     */
    public void removeThumbView() {
        // Cancels the rotations first, then detaches the window. Any exception, such as one from
        // removing a view that is not currently added, is swallowed, so a second call does not
        // throw.
        try {
            if (ringRotationAnimator != null) {
                ringRotationAnimator.cancel();
            }
            if (circleRotationAnimator != null) {
                circleRotationAnimator.cancel();
            }
            if (windowManager != null && thumbView != null) {
                windowManager.removeView(thumbView);
            }
        } catch (Exception e) {
            //忽略移除失败
        }
    }

    /**
     * 关闭聊天室界面
     */
    public void closeChatRoom() {
        // Only leaves the room through ChatRoomManager. The floating window stays until
        // removeThumbView is called, which is why the close paths call both.
        ChatRoomManager.getInstance().leaveRoom();
    }

    /**
     * 显示悬浮窗口
     */
    public void showThumb(EventChatRoomThumb event) {
        // The cover is requested at the SIZE_300 style, decoded at 150 x 150, and shows the
        // default avatar until it loads.
        GlideApp.with(context.getApplicationContext())
                .load(ImageUrlUtils.resolveImageUrl(event.coverImage, ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .override(150, 150)
                .into(mIvRoomCover);
        // The window type comes from the event, so the caller chooses it, and it has to be set
        // before addView.
        layoutParams.type = event.thumbType;
        windowManager.addView(thumbView, layoutParams);
        // On the first show the animators are still null and start from the layout listener. On
        // later shows, after removeThumbView has cancelled them, they restart here.
        if (ringRotationAnimator != null && circleRotationAnimator != null) {
            ringRotationAnimator.start();
            circleRotationAnimator.start();
        }
    }
}
