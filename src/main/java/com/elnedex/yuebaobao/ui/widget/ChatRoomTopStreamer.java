/*
 * Shows a floating banner announcing a gift sent in a room, and lets a tap on it switch to that
 * room. The constructor inflates the banner into the given container, replacing any earlier one.
 * setAttachment or showGift then fills in the text and avatar, and showStreamer waits for the
 * first layout pass to start the slide-in, light-sweep and ball-swing animations. After the 2 s
 * slide-in the banner holds for 4 s, slides out over 2 s, tells the listener it is finished, and
 * is removed 500 ms later. A tap fetches entry data for the gift's room, caches a built message,
 * posts an EventChangeChatroom and resets the room data.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import cn.ciciyy.cc.R;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.eventbus.EventChangeChatroom;
import com.elnedex.yuebaobao.chatroom.event.GiftTypeResolver;
import com.elnedex.yuebaobao.socket.message.AnonymousGiftMessage;
import com.elnedex.yuebaobao.socket.message.GiftAttachment;
import com.elnedex.yuebaobao.socket.message2.CustomAttachment;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.ToastUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:礼物飘屏
 */
public class ChatRoomTopStreamer extends BaseStreamer {

    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.iv_light_bottom)
    ImageView mIvLightBottom;
    @Bind(R.id.iv_light_top)
    ImageView mIvLightTop;
    @Bind(R.id.iv_ball)
    ImageView mIvBall;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.rl_text)
    RelativeLayout mRlText;

    /**
     * The gift being shown, set by showGift. The click handler and sendRedEnvelopeMessage both do
     * nothing while it is null.
     */
    private AnonymousGiftMessage message;

    private Context context;

    /**
     * Measured once in initView. The slide-in starts at screenWidth - leftMargin, which puts the
     * banner's left edge on the screen's right edge.
     */
    private int screenWidth;
    /**
     * Read from the root's layout params after addView. slideOut adds it to the width so the
     * banner fully clears the left edge.
     */
    private int leftMargin;
    private StreamerListener listener;
    /**
     * 80dp in px. A sender name measuring wider than this gets a line break before the rest of the
     * sentence.
     */
    private int maxTextWidth;

    /**
     * @param parent 礼物效果所在的容器
     */
    public ChatRoomTopStreamer(ViewGroup parent) {
        // context must be an Activity. showGift casts it to check the finishing and destroyed
        // state, and a failed cast lands in its catch, which ends the streamer.
        super.container = parent;
        context = parent.getContext();
        initView();
        maxTextWidth = DensityUtils.dpToPx(context, 80);
    }

    private void initView() {
        // Only one banner with this id is kept in the container, so a leftover one is removed
        // before the new layout is added.
        View oldView = container.findViewById(R.id.rl_root_chatroom_top_streamer_1000100);
        if (oldView != null) {
            container.removeView(oldView);
        }


        this.view = View.inflate(context, R.layout.layout_chatroom_top_streamer_1000100, null);
        container.addView(this.view);
        // Binding must follow inflation, because the binder looks up each required view inside
        // this.view.
        ButterKnife.bind(this, this.view);
        screenWidth = DensityUtils.getScreenRect(context).width();
        // The cast needs the container to have given the view MarginLayoutParams; any other params
        // type throws here.
        leftMargin = ((ViewGroup.MarginLayoutParams) this.view.getLayoutParams()).leftMargin;
    }

    /**
     * Resets translations left from an earlier run and makes the container visible. The animations
     * are deferred to the first layout pass so the widths and heights they read are measured.
     */
    private void showStreamer() {
        ViewHelper.setTranslationX(mIvLightBottom, 0.0f);
        ViewHelper.setTranslationX(mIvLightTop, 0.0f);
        ViewHelper.setTranslationX(this.view, 0.0f);
        container.setVisibility(View.VISIBLE);
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed after this first call, so later layout passes do not
                // restart the animations.
                startSlideIn();
                startLightAnimation();
                startBallAnimation();
                //移除layout listener
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Proceeds only when a gift is set, the user is in a room, that room differs from the gift's
     * room, and the chat-room screen is not active.
     */
    @OnClick(R.id.rl_root_chatroom_top_streamer_1000100)
    void onclick(View view) {
        // 点击进入房间
        if (message == null || !RoomDataCenter.getInstance().isInRoom()) {
            return;
        }

        String roomId = message.roomId;
        if (TextUtils.equals(roomId, RoomDataCenter.getInstance().getRoomId())) {
            // 已经在该聊天室了，防止重进
            return;
        }

        if (RoomEntranceController.getInstance().isChatRoomActive()) {
            // 聊天室界面还在, 关闭后才能进入其它房间
            ToastUtils.show("请先关闭聊天室");
            return;
        }


        UserApi.syncData(roomId, 2, 1);
        // The filter shows a closed-room toast and drops any response without chatRoomInfo, so
        // onSuccess only sees rooms that have info.
        ChatRoomApi.getChatRoomInCome(roomId, "14").compose(RxSchedulers.applyIoMainSchedulers())
                .filter(respChatRoomInCome -> {
                    if (respChatRoomInCome.chatRoomInfo == null) {
                        ToastUtils.show("该聊天室已关闭！");
                        return false;
                    } else {
                        return true;
                    }
                })
                .subscribe(new ResultSubscriber<RespChatRoomInCome>() {
                    @Override
                    public void onSuccess(RespChatRoomInCome entity) {
                        // The default text is cached, the message cached and the event posted all
                        // before clearRoomData resets RoomDataCenter.
                        MemoryCache.put("DEFAULT_TEXT_KEY", entity.showTxt);
                        sendRedEnvelopeMessage(entity);
                        clearRoomData();

                    }

                    // API and network errors are ignored, so a failed request leaves the room
                    // state unchanged.
                    @Override
                    public void onApiError(int errorCode, String errorMessage, Object errorObject) {

                    }

                    @Override
                    public void onNetError(String error) {

                    }
                });
    }

    /**
     * 发送一条红包消息
     */
    private void sendRedEnvelopeMessage(RespChatRoomInCome entity) {
        // Builds a custom gift attachment from the shown gift and wraps it in a chat-room message
        // for the gift's room, with the gift sender as the from-account. It caches that message
        // under CHATROOM_10001_MSG_DATA and posts an EventChangeChatroom carrying the entry
        // response.
        if (message != null) {
            JSONObject jo = new JSONObject();
            jo.put("present", GiftTypeResolver.RED_ENVELOPE.getValue());
            jo.put("count", 1);
            jo.put("toNickName", message.toNickName);
            jo.put("toUserId", message.toUserId);
            jo.put("fromNickName", message.fromNickName);
            jo.put("ScoreId", message.giftId);
            jo.put("isDiamond", "1");
            jo.put("endMsg", "1");
            CustomAttachment customAttachment = new GiftAttachment();
            customAttachment.load(jo);
            IMMessage msg = ChatRoomMessageBuilder
                    .createChatRoomCustomMessage(message.roomId, customAttachment);


            // A new message may have no remote extension, so a fresh map is used then. It gets the
            // sender nickname, vip "0" and the normal member role, and is written back to the
            // message.
            Map<String, Object> receiveExtension
                    = msg.getRemoteExtension();
            if (receiveExtension == null) {
                receiveExtension = new HashMap<>();
            }

            receiveExtension.put("nickName", message.fromNickName);
            receiveExtension.put("vip", "0");
            receiveExtension.put("role", String.valueOf(MemberType.NORMAL.getValue()));
            msg.setRemoteExtension(receiveExtension);
            msg.setFromAccount(message.fromUserId);

            MemoryCache.put("CHATROOM_10001_MSG_DATA", msg);

            EventChangeChatroom event = new EventChangeChatroom();
            event.entity = entity;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 球动画，使球一直摇摆
     */
    private void startBallAnimation() {
        // The pivot is set to the bottom centre so the ball swings from its base. time is a
        // one-element array so the chained end callbacks can share one running total.
        int height = mIvBall.getHeight();
        int width = mIvBall.getWidth();
        int[] time = {0};
        ViewHelper.setPivotX(mIvBall, width / 2);
        ViewHelper.setPivotY(mIvBall, height);
        rotateBall(15, -15, time, 1500);
    }

    /**
     * 礼物列表的滑入动画
     */
    private void startSlideIn() {
        // Slides from just off the right edge to 0 over 2 s. slideOut is posted 4 s after this
        // animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "translationX", screenWidth - leftMargin, 0);
        animator.setDuration(2000);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slideOut();
                    }

                }, 4000);
            }
        });
        animator.start();
    }

    /**
     * 光渐出的动画
     */
    private void startLightAnimation() {
        // The top light moves right and the bottom light moves left, each by four fifths of the
        // banner width over 12 s. For example, a 500 px banner gives targetX 400. The 12 s
        // outlasts the 8 s of slide-in, hold and slide-out.
        int targetX = (int) (this.view.getWidth() * 1.0f * 4f / 5f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(mIvLightTop, "translationX", 0, targetX),
                ObjectAnimator.ofFloat(mIvLightBottom, "translationX", 0, -targetX));
        set.setDuration(12000);
        set.start();
    }

    private void clearRoomData() {
        RoomDataCenter.getInstance().reset();
    }

    /**
     * 球的动画，使其一直摇晃
     */
    private void rotateBall(final int from, final int to, final int[] time, final int duration) {
        // Each run swings from 'from' to 'to', then restarts with the ends swapped while the
        // running total is under 8000. With 1500 ms per swing the totals 1500 through 7500
        // continue, and the sixth swing reaches 9000 and stops, about 9 s in all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvBall, "rotation", from, to);
        animator.setDuration(duration);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                time[0] += duration;
                if (time[0] < 8000) {
                    rotateBall(to, from, time, duration);
                }
            }
        });
        animator.start();
    }

    @Override
    public void setAttachment(MsgAttachment data) {
        super.setAttachment(data);

        // Any attachment that is not an AnonymousGiftMessage throws at this cast, which sits
        // outside showGift's catch.
        message = (AnonymousGiftMessage) data;

        showGift(message.giftName, message);
    }

    public void showGift(String raffleGift, AnonymousGiftMessage message) {
        try {
            // Returns early when the hosting Activity is finishing or destroyed. A context that is
            // not an Activity throws here into the catch below.
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }

            this.message = message;
            String sendName = message.fromNickName;
            String icon = message.fromHeadImg;
            /**
             *  如果是匿名房间的礼物，显示匿名的头像和昵称
             */
            if (AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(message.fromUserId, message.anonymousId)) {
                if (message.anonymousNickName != null) {
                    sendName = message.anonymousNickName;
                    icon = message.anonymousHeadImg;
                }
            }

            // 处理自动换行
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Measures the sender name at a 12dp text size against maxTextWidth to decide whether
            // to insert the newline.
            p.setTextSize(DensityUtils.dpToPx(context, 12));
            Rect hintBounds = new Rect();
            p.getTextBounds(sendName, 0, sendName.length(), hintBounds);
            StringBuilder sbText = new StringBuilder(sendName);
            if (hintBounds.width() > maxTextWidth) {
                sbText.append("\n");
            }
            // Produces the name, then "发了", the gift name in curly quotes, " ," and "快去观战吧~".
            sbText.append("发了").append("\u201c" + raffleGift + "\u201d").append(" ,")
                    .append("快去观战吧~");

            String finalStr = sbText.toString();
            SpannableString spannableString = new SpannableString(finalStr);
            int color;
            color = context.getResources().getColor(R.color.chatroom_top_streamer_text_color);
            String giftName = "\u201c" + raffleGift + "\u201d";
            // indexOf takes the first match of the quoted gift name. The span covers its full
            // length, both quote marks included.
            int start = finalStr.indexOf(giftName);
            int end = giftName.length() + start;
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvDesc.setText(spannableString);
            // The avatar loads from the resolved 300-size URL, and the default gift image shows
            // until it arrives.
            GlideApp.with(mIvIcon)
                    .load(ImageUrlUtils.resolveUrl(icon, ImageStyle.SIZE_300))
                    .placeholder(R.mipmap.icon_image_gift_default)
                    .into(mIvIcon);
            showStreamer();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onStreamerFinished();
            }
        }
    }

    private void slideOut() {
        // Slides left by the width plus leftMargin so the right edge clears the screen. For
        // example, width 600 and margin 20 give -620 over 2 s. The listener is told at the end of
        // the animation, and the view is removed 500 ms later.
        int targetX = this.view.getWidth() + leftMargin;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, "translationX", 0, -targetX);
        animator.setDuration(2000);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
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
        animator.start();
    }

    /**
     * The listener receives onStreamerFinished after slide-out or when showGift fails. Set it
     * before showGift to get either call.
     */
    @Override
    public void setListener(StreamerListener listener) {
        this.listener = listener;
    }
}
