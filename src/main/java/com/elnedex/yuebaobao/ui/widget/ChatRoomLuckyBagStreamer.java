/*
 * Shows a sliding banner in a chat room for a lucky bag win, with the winner's avatar, a coloured
 * message and a background chosen by the bag style. Tapping the banner can switch to the room
 * named in the message. The constructor inflates the layout into the parent and binds its views.
 * setAttachment stores the message and builds the banner. showView, slideIn and slideOut then run
 * a timed slide in, a 4 s hold and a slide out, after which the listener is told. A tap runs
 * onclick, which after its checks requests the target room's entry data, caches its text, leaves
 * the current room and posts an EventChangeChatroom.
 */
package com.elnedex.yuebaobao.ui.widget;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;


import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.util2.MemoryCache;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.eventbus.EventChangeChatroom;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomInCome;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.callback.ResultSubscriber;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.socket.message.LuckyBagMessage;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播间 ==> 福袋横幅动画
 */

public class ChatRoomLuckyBagStreamer extends BaseStreamer {
    private StreamerListener listener;
    @Bind(R.id.lucky_bag_bgIv)
    ImageView lucky_bag_bgIv;
    @Bind(R.id.avatar)
    FixCircleImageView avatar;
    @Bind(R.id.lucky_bag_tv)
    TextView lucky_bag_tv;
    
    private final Context context;
    
    private int screenWidth;
    private int leftMargin;
    
    /**
     * The last message given to setAttachment, assigned nowhere else. onclick and postRoomChange
     * do nothing while it is null.
     */
    private LuckyBagMessage entity;
    
    /**
     * container must be set before initView, because initView searches it and adds the inflated
     * view to it.
     */
    public ChatRoomLuckyBagStreamer(ViewGroup parent) {
        this.container = parent;
        context = parent.getContext();
        initView();
    }
    
    private void initView() {
        
        View findView = container.findViewById(R.id.rl_root_streamer_lucky_bag);
        if (findView != null) {
            // 移除视图
            container.removeView(findView);
        }
        
        // Inflated with no parent and then added, so the layout params come from the container.
        view = View.inflate(context, R.layout.layout_streamer_lucky_bag, null);
        container.addView(view);
        ButterKnife.bind(this, view);
        
        // leftMargin is read from the params assigned by addView, which must be MarginLayoutParams
        // for the cast.
        screenWidth = DensityUtils.getScreenRect(context).width();
        // 获取原始 margin
        leftMargin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    }
    
    /**
     * Resets the translation, shows the container and defers slideIn until the view has been laid
     * out. The listener removes itself after the first call.
     */
    private void showView() {
        ViewHelper.setTranslationX(view, 0f);
        container.setVisibility(View.VISIBLE);
        
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //执行动画
                slideIn();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
    
    /**
     * Switches to the room in the message only if a room is open, it is not the current room, and
     * no chat room is active. These checks must stay before the network calls.
     */
    @OnClick(R.id.lucky_bag_bgIv)
    void onclick(View view) {
        if (entity != null) {
            if (!RoomDataCenter.getInstance().isInRoom()) {
                return;
            }
            String targetRoomId = entity.roomId;
            // The message's roomId is compared with the current room. Equal values stop navigation.
            if (TextUtils.equals(targetRoomId, RoomDataCenter.getInstance().getRoomId())) {
                return;
            }
            // 聊天室未关闭
            if (RoomEntranceController.getInstance().isChatRoomActive()) {
                ToastUtils.show("\u8bf7\u5148\u5173\u95ed\u5df2\u5f00\u542f\u7684\u804a\u5929\u5ba4");
                return;
            }
            // Sent before, and independent of, the entry request below, so it goes out even if
            // that request fails.
            UserApi.syncData(targetRoomId, 2, 1);
            // Both error callbacks are empty, so a failed request leaves the user in the current
            // room with no message.
            ChatRoomApi.getChatRoomInCome(targetRoomId, "14").subscribe(new ResultSubscriber<RespChatRoomInCome>() {
                @Override
                public void onSuccess(RespChatRoomInCome data) {
                    // The text is cached first, then the current room is left, then the change
                    // event is posted, in that order.
                    MemoryCache.put("DEFAULT_TEXT_KEY", data.showTxt);
                    clearLuckyBagState();
                    postRoomChange(data);
                }
                
                @Override
                public void onApiError(int errCode, String errStr, Object obj) {
                }
                
                @Override
                public void onNetError(String error) {
                }
            });
            
        }
    }
    
    private void slideOut() {
        int rootViewWidth = view.getWidth();
        
        //往左滑出
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, -(rootViewWidth + leftMargin));
        animator.setDuration(2000);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // 结束动画后延迟删除节点
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            container.removeView(view);
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                // The listener is notified right at the end of the slide, before the delayed
                // removal runs.
                if (listener != null) {
                    listener.onStreamerFinished();
                }
            }
        });
        animator.start();
    }
    
    private void slideIn() {
        LogHelper.logError("luckbag ==> start");
        // 设定左右两端的位置
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", screenWidth - leftMargin, 0);
        animator.setDuration(2000);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Holds the banner for 4 s, then starts slideOut on the UI thread.
                view.postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                        slideOut();
                    }
                }, 4 * 1000);
                
                // setSelected(true) starts a marquee scroll when the TextView's ellipsize mode is
                // marquee.
                lucky_bag_tv.setSelected(true);
            }
        });
        animator.start();
    }
    
    private void clearLuckyBagState() {
        RoomDataCenter.getInstance().leaveRoom();
    }
    
    /**
     * Posts the new room's entry data on the default EventBus. It is skipped only if entity is
     * null.
     */
    private void postRoomChange(RespChatRoomInCome data) {
        if (entity != null) {
            EventChangeChatroom event = new EventChangeChatroom();
            event.entity = data;
            EventBus.getDefault().post(event);
        }
    }
    
    @Override
    public void setAttachment(MsgAttachment attachment) {
        // The cast throws ClassCastException for any attachment that is not a LuckyBagMessage.
        // That happens outside a try, so the caller gets the exception. A null attachment passes
        // the cast and fails inside showWinMessage's try, which notifies the listener.
        entity = (LuckyBagMessage) attachment;
        showWinMessage(entity);
    }
    
    /**
     * A finishing or destroyed Activity returns without notifying the listener. Any other failure
     * below, such as a null bagName or giftPrice reaching indexOf, is caught and reported to the
     * listener.
     */
    public void showWinMessage(LuckyBagMessage attachment) {
        
        try {
            // 界面已关闭则不显示
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
            
            // 头像和昵称
            String nickName = attachment.nickName;
            String headImg = attachment.headImg;
            // The anonymous name and avatar replace the real ones only when all three conditions
            // hold. The anonymous avatar is used even if it is null, since only the nickname is
            // checked.
            if (AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(attachment.userId, attachment.anonymousId) && attachment.anonymousNickName != null) {
                nickName = attachment.anonymousNickName;
                headImg = attachment.anonymousHeadImg;
            }
            
            StringBuilder sBuilder = new StringBuilder();
            // The quotes are part of the coloured span. For example, the gift name Rose gives the
            // six-character span "Rose" with its quotes.
            String giftText = "\"" + attachment.giftName + "\"";
            // 设置昵称的颜色值为#fdff49
            sBuilder.append("\u606d\u559c").append(nickName).append("\u5728").append(attachment.bagName).append("\u4e2d\uff0c\u83b7\u5f97").append(giftText).append(" (").append("\u4ef7\u503c")
                    .append(attachment.giftPrice).append("\u94bb\u77f3").append(")");
            SpannableString sString = new SpannableString(sBuilder.toString());
            // 昵称样式
            String nickColor = "#fdff49";
            ForegroundColorSpan namespan = new ForegroundColorSpan(Color.parseColor(nickColor));
            // indexOf colours the first occurrence, so a nickname that also appears in the fixed
            // prefix is coloured there instead.
            int nickIndex = sBuilder.toString().indexOf(nickName);
            sString.setSpan(namespan, nickIndex, nickIndex + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置福袋名的颜色值为#fdff49
            ForegroundColorSpan fcspan = new ForegroundColorSpan(Color.parseColor(nickColor));
            int fcIndex = sBuilder.toString().indexOf(attachment.bagName);
            sString.setSpan(fcspan, fcIndex, fcIndex + attachment.bagName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            // 礼物样式
            String gColor = "#4dffcf";
            ForegroundColorSpan giftspan = new ForegroundColorSpan(Color.parseColor(gColor));
            int giftIndex = sBuilder.toString().indexOf(giftText);
            sString.setSpan(giftspan, giftIndex, giftIndex + giftText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            // 钻石价值样式
            ForegroundColorSpan priceSpan = new ForegroundColorSpan(Color.parseColor(gColor));
            // giftPrice is searched as text. If its digits already appear earlier, for example
            // inside the nickname or the gift name, that earlier spot is coloured.
            int priceIndex = sBuilder.toString().indexOf(attachment.giftPrice);
            sString.setSpan(priceSpan, priceIndex, priceIndex + attachment.giftPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            lucky_bag_tv.setText(sString);
            // headImg may be the anonymous avatar chosen above. The placeholder shows until the
            // load completes.
            GlideApp.with(avatar).load(ImageUrlUtils.resolveUrl(headImg, ImageStyle.SIZE_200))
                    .placeholder(R.mipmap.icon_image_gift_default).into(avatar);
            // 福袋样式
            String luckyStyle = attachment.type2;
            // A null type2 throws NullPointerException in the switch, which the catch turns into a
            // listener call. Any value other than 1, 2 or 3 uses the third background.
            switch (luckyStyle) {
                case "1":
                    lucky_bag_bgIv.setImageResource(R.mipmap.bg_streamer_lucky_bag_1);
                    break;
                case "2":
                    lucky_bag_bgIv.setImageResource(R.mipmap.bg_streamer_lucky_bag_2);
                    break;
                case "3":
                    lucky_bag_bgIv.setImageResource(R.mipmap.bg_streamer_lucky_bag_3);
                    break;
                default:
                    lucky_bag_bgIv.setImageResource(R.mipmap.bg_streamer_lucky_bag_3);
                    break;
            }
            showView();
        } catch (Exception tr) {
            if (listener != null) {
                listener.onStreamerFinished();
            }
        }
    }
    
    /**
     * Must be set before setAttachment for build failures to be reported, since the catch reads it
     * at that time.
     */
    @Override
    public void setListener(StreamerListener listener) {
        this.listener = listener;
    }
}
