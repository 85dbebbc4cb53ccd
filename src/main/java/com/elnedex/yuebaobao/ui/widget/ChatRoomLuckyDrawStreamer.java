/*
 * Shows a one-shot banner in a container announcing a lucky-draw prize, and lets a tap on it move
 * the user to the prize's room. setAttachment casts the message and builds the highlighted text.
 * showView then waits for layout, slideIn moves the banner in from the right and holds it for four
 * seconds, and slideOut moves it off to the left, removes it and notifies the listener. A tap runs
 * several room checks, requests the target room's data, leaves the current room and posts a
 * room-change event on the default EventBus.
 */
package com.elnedex.yuebaobao.ui.widget;

import com.nineoldandroids.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.eventbus.EventChangeChatroom;
import com.elnedex.yuebaobao.socket.message.PrizeMessage;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomLuckyDrawStreamer extends BaseStreamer {
    /**
     * Assigned by ButterKnife.bind in initView; its text is selected once the banner has slid in.
     */
    @Bind(R.id.lucky_draw_tv)
    TextView lucky_draw_tv;

    /**
     * Left margin of the banner in pixels; the slide-in offset subtracts it and the slide-out
     * distance adds it.
     */
    private int marginLeft;
    /**
     * Screen width in pixels, read once in initView and used as the slide-in start offset.
     */
    private int screenWidth;
    private Context context;
    /**
     * Message being shown; a tap does nothing while this is null.
     */
    private PrizeMessage luckyDrawAttachment;
    /**
     * Notified when the banner finishes, after slide-out or when building the text throws.
     */
    private StreamerListener listener;

    /**
     * The container is set before initView, which searches it and adds to it.
     */
    public ChatRoomLuckyDrawStreamer(ViewGroup container) {
        this.container = container;
        this.context = container.getContext();
        initView();
    }

    private void initView() {
        // Removing any view already in the container under this root id keeps at most one such
        // banner there before a new one is added.
        view = container.findViewById(R.id.rl_root_streamer_lucky_draw);
        if (view != null) {
            container.removeView(view);
        }
        // Inflating with a null parent leaves the layout params to be assigned by addView on the
        // next line, so the margin read below comes from those. The cast requires the container to
        // assign margin params.
        view = View.inflate(context, R.layout.layout_streamer_lucky_draw, null);
        container.addView(view);
        ButterKnife.bind(this, view);
        screenWidth = DensityUtils.getScreenRect(context).width();
        marginLeft = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }

    private void showView() {
        // Translation is reset to 0 so a reused view starts from its laid-out position before the
        // slide-in sets its own start value.
        ViewHelper.setTranslationX(view, 0);
        container.setVisibility(View.VISIBLE);
        // The slide waits for the next global layout so the view is attached and measured first.
        // The listener removes itself, so slideIn runs once per showView.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                slideIn();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick(R.id.lucky_draw_bg)
    void onclick(View v) {
        if (luckyDrawAttachment == null) {
            return;
        }
        if (container != null) {
            if (!RoomDataCenter.getInstance().isInRoom()) {
                return;
            }
            String roomId = luckyDrawAttachment.roomId;
            if (TextUtils.equals(roomId, RoomDataCenter.getInstance().getRoomId())) {
                return;
            }
            if (RoomEntranceController.getInstance().isChatRoomActive()) {
                ToastUtils.show("请先关闭聊天室");
                return;
            }
            UserApi.syncData(roomId, 2, 1);
            // The request runs on the IO scheduler and delivers results on the main thread.
            // Responses without chatRoomInfo are dropped with a toast. AutoDispose ends the
            // subscription when the container's view scope ends.
            ChatRoomApi.getChatRoomInCome(roomId, "14")
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .filter(data -> {
                        if (data.chatRoomInfo == null) {
                            ToastUtils.show("该聊天室已关闭！");
                            return false;
                        }
                        return true;
                    })
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.ViewScopeProvider.from(container)))
                    .subscribe(new ResultSubscriber<RespChatRoomInCome>() {
                        @Override
                        public void onSuccess(RespChatRoomInCome data) {
                            // The current room is left before the event is posted, so subscribers
                            // see the old room already left. API and network errors have no
                            // handling.
                            MemoryCache.put("DEFAULT_TEXT_KEY", data.showTxt);
                            resetDrawState();
                            postChatroomEvent(data);
                        }

                        @Override
                        public void onApiError(int code, String message, Object data) {

                        }

                        @Override
                        public void onNetError(String message) {

                        }
                    });
        }
    }

    /**
     * Posts nothing when there is no attachment; otherwise it wraps the room response in an
     * EventChangeChatroom on the default bus.
     */
    private void postChatroomEvent(RespChatRoomInCome entity) {
        if (luckyDrawAttachment != null) {
            EventChangeChatroom eventChangeChatroom = new EventChangeChatroom();
            eventChangeChatroom.entity = entity;
            EventBus.getDefault().post(eventChangeChatroom);
        }
    }

    private void slideIn() {
        LogHelper.logError("luckdraw ==> start");
        // Starting at screenWidth - marginLeft puts the left edge at the screen's right edge. With
        // a 1080 px screen and a 30 px margin, the banner starts at +1050, with its left edge at
        // 1080, and reaches 0 after 2 s.
        ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(view, "translationX", screenWidth - marginLeft, 0);
        slideInAnim.setDuration(2000);
        slideInAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animatorEvent) {
                // Holds the banner for 4 s before sliding it out. Selecting the text lets a
                // marquee-ellipsized TextView scroll during that hold.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slideOut();
                    }
                }, 4000);
                lucky_draw_tv.setSelected(true);
            }
        });
        slideInAnim.start();
    }


    private void resetDrawState() {
        RoomDataCenter.getInstance().leaveRoom();
    }

    @Override
    public void setAttachment(MsgAttachment attachment) {
        // Throws ClassCastException for any attachment that is not a PrizeMessage.
        luckyDrawAttachment = (PrizeMessage) attachment;
        showLuckyDraw(luckyDrawAttachment);
    }

    private void slideOut() {
        // Moving by width plus margin puts the right edge at the screen's left edge. A 600 px view
        // with a 30 px margin goes to -630, so its left edge ends at -600 and its right edge at 0.
        int measureWidth = view.getWidth() + marginLeft;
        ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(view, "translationX", 0, -measureWidth);
        slideOutAnim.setDuration(2000);
        slideOutAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animatorEvent) {
                try {
                    // The view is removed 500 ms after the slide ends, but the listener below is
                    // told at once, so a following banner may start before this view is gone.
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            container.removeView(view);
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onStreamerFinished();
                }
            }
        });
        slideOutAnim.start();
    }


    public void showLuckyDraw(PrizeMessage mLuckyDrawData) {
        try {
            // A finishing or destroyed activity makes this return with nothing shown and without
            // notifying the listener. A context that is not an Activity throws here, and the catch
            // handles it.
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }

            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append("恭喜 ").append(mLuckyDrawData.nickName).append(" 在")
                    .append("幸运大抽奖").append("中，获得")
                    .append(" " + mLuckyDrawData.prizeName + " ");
            // The red-packet sentence is appended only when redPackageId is non-empty.
            if (!TextUtils.isEmpty(mLuckyDrawData.redPackageId)) {
                textBuilder.append("并撒出红包，快去抢吧～");
            }
            SpannableString spannableString = new SpannableString(textBuilder.toString());
            int nickColor = Color.parseColor("#fdff49");
            int prizeColor = Color.parseColor("#fdff49");
            ForegroundColorSpan nickColorSpan = new ForegroundColorSpan(nickColor);
            // indexOf takes the first match. With nickName "Ann" and prizeName "Cup", the text is
            // 恭喜 Ann 在幸运大抽奖中，获得 Cup followed by a space. The nickname span then covers 3 to 6, and
            // the space-padded prize span covers 17 to 22.
            int nickStart = textBuilder.toString().indexOf(mLuckyDrawData.nickName);
            spannableString.setSpan(nickColorSpan, nickStart, nickStart + mLuckyDrawData.nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置 奖品名称颜色
            ForegroundColorSpan prizeColorSpan = new ForegroundColorSpan(prizeColor);
            String contentPrize = " " + mLuckyDrawData.prizeName + " ";
            int prizeStart = textBuilder.toString().indexOf(contentPrize);
            spannableString.setSpan(prizeColorSpan, prizeStart, prizeStart + contentPrize.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            lucky_draw_tv.setText(spannableString);

            showView();
        } catch (Exception e) {
            // Any exception while building or showing the text still reports the banner as
            // finished, so the listener is not left waiting.
            if (listener != null) {
                listener.onStreamerFinished();
            }
        }
    }

    @Override
    public void setListener(StreamerListener listener) {
        this.listener = listener;
    }

}
