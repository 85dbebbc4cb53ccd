/*
 * Shows a rocket-launch banner naming a chat room, and lets a tap jump to that room. setAttachment
 * receives a RoomJumpMessage and passes it to showRocket, which builds the coloured text and calls
 * showView. After one layout pass, startRise slides the banner in and holds it 4000 ms;
 * startFlyAway then slides it off the left edge, removes it and notifies the StreamerListener. A
 * tap made while in a room, on a message that points to another room, fetches that room, posts a
 * room-change event and leaves the current room. The view and container fields come from
 * BaseStreamer.
 */
package com.elnedex.yuebaobao.ui.widget;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.ViewScopeProvider;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.eventbus.EventChangeChatroom;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.socket.message.RoomJumpMessage;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomRocketStreamer extends BaseStreamer {

    @Bind(R.id.rocket_tv)
    TextView rocket_tv;

    /**
     * Told once the banner has been removed after flying away, or when showRocket throws.
     */
    private StreamerListener finishListener;
    /**
     * 上下文
     */
    private Context context;
    /**
     * Last attachment received; both the banner text and the tap target come from it.
     */
    private RoomJumpMessage message;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * 左距离
     */
    private int marginLeft;

    /**
     * 初始化
     */
    public ChatRoomRocketStreamer(ViewGroup container) {
        // showRocket casts this context to Activity, so the banner appears only when the context
        // is one.
        this.container = container;
        this.context = container.getContext();
        setupView();
    }

    /**
     * 初始化
     */
    private void setupView() {
        // A previous rocket banner in the container, found by its root id, is removed so only the
        // new one shows.
        View oldView = container.findViewById(R.id.rl_root_streamer_rocket);
        if (null != oldView) {
            container.removeView(oldView);
        }

        view = View.inflate(context, R.layout.layout_streamer_rocket, null);
        container.addView(view);

        // 注册ButterKnife
        ButterKnife.bind(this, view);

        screenWidth = DensityUtils.getScreenRect(context).width();
        // Unlike the nobility banner, the margin is read from view's own params, which exist
        // only because the view was added to the container above.
        marginLeft = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }

    /**
     * 显示
     */
    private void showView() {
        // The banner sits at 0 until the first layout pass, when startRise moves it to the right
        // and slides it back.
        ViewHelper.setTranslationX(view, 0);
        container.setVisibility(View.VISIBLE);

        // Waits for a layout so the banner has a width, which startFlyAway later reads. The
        // listener removes itself, so the rise starts once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                startRise();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick(R.id.rocket_bg)
    void onclick(View view) {
        // A tap does nothing unless the user is in a room, a message is set, isJump is 1, and the
        // target id is non-empty and differs from the current room id.
        if (!RoomDataCenter.getInstance().isInRoom())
            return;
        if (message != null && container != null) {
            String toRoomId = message.toRoomId;
            if (message.isJump == 1 && !TextUtils.isEmpty(toRoomId) && !TextUtils.equals(toRoomId, RoomDataCenter.getInstance().getRoomId())) {

                // While a chat room is active, the jump is refused with a toast.
                if (RoomEntranceController.getInstance().isChatRoomActive()) {
                    ToastUtils.show("请先关闭聊天室");
                } else {
                    UserApi.syncData(toRoomId, 2, 1);
                    // The request runs on IO and delivers on the main thread. AutoDispose ties it
                    // to the container, so it is disposed when the container detaches.
                    ChatRoomApi.getChatRoomInCome(toRoomId, "14")
                            .compose(RxSchedulers.applyIoMainSchedulers())
                            .filter(respChatRoomInCome -> {
                                // A response without chatRoomInfo means the room is closed; it is
                                // dropped with a toast, and onSuccess never runs for it.
                                if (respChatRoomInCome.chatRoomInfo == null) {
                                    ToastUtils.show("该聊天室已关闭！");
                                    return false;
                                }
                                return true;
                            })
                            .as(AutoDispose.autoDisposable(ViewScopeProvider.from(container)))
                            .subscribe(new ResultSubscriber<RespChatRoomInCome>() {

                                @Override
                                public void onSuccess(RespChatRoomInCome respChatRoomInCome) {
                                    // Steps run in this order: the text is cached, the change
                                    // event is posted with the response, and then the current room
                                    // is left.
                                    MemoryCache.put("DEFAULT_TEXT_KEY", respChatRoomInCome.showTxt);
                                    //发送事件要传入的值
                                    postChatRoomEvent(respChatRoomInCome);
                                    //清楚火箭状态
                                    clearRocketState();
                                }

                                @Override
                                public void onApiError(int errorCode, String errorMsg, Object obj) {

                                }

                                @Override
                                public void onNetError(String error) {

                                }
                            });
                }
            }
        }
    }

    /**
     * 发送一个事件
     *
     * @param result 请求的数据
     */
    private void postChatRoomEvent(RespChatRoomInCome result) {
        // Posts only while a message is set; subscribers receive the full room response as the
        // event entity.
        if (message != null) {
            EventChangeChatroom eventChangeChatroom = new EventChangeChatroom();
            eventChangeChatroom.entity = result;
            EventBus.getDefault().post(eventChangeChatroom);
        }
    }

    private void startRise() {
        LogHelper.logError("luckdraw ==> " + "start");
        // Starts to the right of the resting spot by screen width minus margin, for example 1080 -
        // 30 = 1050 pixels, and reaches 0 after 2000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{screenWidth - marginLeft, 0f});
        animator.setDuration(2000);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator event) {
                // Holds the banner at rest for 4000 ms before it flies away, and selects the text
                // once it has arrived.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startFlyAway();
                    }
                }, 4000);
                rocket_tv.setSelected(true);
            }
        });
        animator.start();
    }

    /**
     * 清除火箭状态
     */
    private void clearRocketState() {
        // Leaves the current room through the shared room data; onclick calls this after the jump
        // event has been posted.
        RoomDataCenter.getInstance().leaveRoom();
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        // The attachment must be a RoomJumpMessage; any other type throws a ClassCastException
        // here, outside showRocket's catch.
        message = (RoomJumpMessage) attachment;
        showRocket(message);
    }

    private void startFlyAway() {
        // Width plus left margin carries the whole banner past the left edge; for example, a
        // 900-pixel view with a 30-pixel margin ends at -930.
        int totalDistance = view.getWidth() + marginLeft;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{0f, -totalDistance});
        animator.setDuration(2000);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator event) {
                LogHelper.logError("luckdraw ==> " + "end");
                // After a 500 ms pause the view is removed first and the listener told second, so
                // a full run takes about 2000 + 4000 + 2000 + 500 = 8500 ms after layout.
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(view);
                        if (finishListener != null) {
                            finishListener.onStreamerFinished();
                        }
                    }
                }, 500);
            }
        });
        animator.start();
    }

    public void showRocket(RoomJumpMessage message) {
        try {
            // Any exception here, including a null roomName or a non-Activity context, is
            // swallowed, and the finish listener is then called so the queue moves on.
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(message.roomName);
            sb.append("聊天室火箭升空，火爆异常，快去围观吧～");

            SpannableString ss = new SpannableString(sb.toString());
            int color = Color.parseColor("#bafffa");
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            // The name is appended first, so indexOf returns 0 and the span covers exactly the
            // name; for example, a three-character name colours characters 0 to 3.
            int roomNameStart = sb.toString().indexOf(message.roomName);
            ss.setSpan(span, roomNameStart, roomNameStart + message.roomName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            rocket_tv.setText(ss);
            showView();
        } catch (Exception e) {
            if (finishListener != null) {
                finishListener.onStreamerFinished();
            }
        }
    }

    @Override
    public void setListener(StreamerListener finishListener) {
        this.finishListener = finishListener;
    }

}
