/*
 * Shows a sliding one-line banner in a chat room container for two notice attachments: a gift-win
 * notice and an opening notice that carries a minute count. The constructor inflates the banner
 * into the given parent, replacing an earlier copy, and binds its text view. setAttachment picks
 * the text builder by attachment type; the builder colours parts of the text and calls showView.
 * showView waits for the next global layout, then slideIn brings the banner in from the right over
 * 2 s and holds it for 4 s. slideOut then moves it off to the left over 2 s, notifies the listener
 * and removes the view 500 ms later.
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
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;


import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.elnedex.yuebaobao.socket.message.GiftNoticeMessage;
import com.elnedex.yuebaobao.socket.message.MinuteNoticeMessage;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.LogHelper;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;

/**
 * 直播间 ==> 财神福袋横幅动画
 */

public class ChatRoomLuckyBagSpecialStreamer extends BaseStreamer {
    /**
     * Told when the banner has finished or could not be built. It may stay null, and every call
     * site checks for that.
     */
    private StreamerListener listener;
    @Bind(R.id.lucky_bag_special_tv)
    TextView lucky_bag_special_tv;
    
    private final Context context;
    
    /**
     * Screen width in pixels, read once at inflation and used as the start offset for slideIn.
     */
    private int screenWidth;
    /**
     * The banner's left margin, subtracted in slideIn and added in slideOut so the banner starts
     * and ends just outside the screen edges.
     */
    private int leftMargin;
    
    /**
     * container and view are inherited fields. container must be set before initView, because
     * initView searches it and adds to it.
     */
    public ChatRoomLuckyBagSpecialStreamer(ViewGroup parent) {
        this.container = parent;
        context = parent.getContext();
        initView();
    }
    
    private void initView() {
        
        // A view with this id already in the container is removed first, so repeated construction
        // does not stack banners.
        View findView = container.findViewById(R.id.rl_root_streamer_lucky_bag_special);
        if (findView != null) {
            // 移除视图
            container.removeView(findView);
        }
        
        view = View.inflate(context, R.layout.layout_streamer_lucky_bag_special, null);
        container.addView(view);
        ButterKnife.bind(this, view);
        
        // Both values are read once here. leftMargin comes from the layout params the container
        // assigned in addView, which must be MarginLayoutParams for the cast below.
        screenWidth = DensityUtils.getScreenRect(context).width();
        // 获取原始 margin
        leftMargin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
        
    }
    
    /**
     * Translation is reset to 0 before showing. slideIn is deferred to the next global layout pass
     * so it runs on a laid-out view.
     */
    private void showView() {
        ViewHelper.setTranslationX(view, 0f);
        container.setVisibility(View.VISIBLE);
        
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //执行动画
                slideIn();
                // The listener removes itself after its first call, so each showView starts the
                // slide only once.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
    
    /**
     * The end position is -(width + leftMargin). For example, a width of 900 px with a 30 px
     * margin ends at -930, which puts the right edge just past the left screen edge.
     */
    private void slideOut() {
        int rootViewWidth = view.getWidth();
        
        //往左滑出
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, -(rootViewWidth + leftMargin));
        animator.setDuration(2000);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view is removed 500 ms after the animation ends. It is detached only if it
                // still has a ViewGroup container.
                try {
                    // 结束动画后延迟删除节点
                    if (view != null) {
                        
                        view.postDelayed(() -> {
                            if (view != null) {
                                ViewParent parentView = view.getParent();
                                if (parentView instanceof ViewGroup) {
                                    ((ViewGroup) parentView).removeView(view);
                                }
                            }
                        }, 500);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
                // The listener is notified as soon as the slide ends, before the delayed removal
                // runs 500 ms later.
                if (listener != null) {
                    listener.onStreamerFinished();
                }
            }
        });
        animator.start();
    }
    
    /**
     * The start position is screenWidth - leftMargin. With a 1080 px screen and a 30 px margin,
     * the left edge starts at 30 + 1050 = 1080, exactly the right screen edge, and then slides to
     * its laid-out spot.
     */
    private void slideIn() {
        LogHelper.logError("luckbag ==> start");
        // 设定左右两端的位置
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", screenWidth - leftMargin, 0);
        animator.setDuration(2000);
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted on the view so slideOut runs on the UI thread after a 4 s hold.
                view.postDelayed(new Runnable() {
                    
                    @Override
                    public void run() {
                        slideOut();
                    }
                }, 4 * 1000);
                
                // Selecting the TextView is what starts a marquee scroll when its ellipsize mode
                // is marquee.
                lucky_bag_special_tv.setSelected(true);
            }
        });
        animator.start();
    }
    
    @Override
    public void setAttachment(MsgAttachment attachment) {
        // Attachments of any other type are ignored: nothing is shown and the listener is not
        // called.
        if (attachment instanceof GiftNoticeMessage) {
            showWinMessage((GiftNoticeMessage) attachment);
        } else if (attachment instanceof MinuteNoticeMessage) {
            showOpenMessage((MinuteNoticeMessage) attachment);
        }
    }
    
    /**
     * Assumes the context is an Activity. A ClassCastException, or any failure while building the
     * spans, is swallowed: nothing is shown and the listener is told the streamer finished.
     */
    public void showWinMessage(GiftNoticeMessage attachment) {
        
        try {
            // 界面已关闭则不显示
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                // This early return skips the listener as well, so nothing reports completion for
                // a closed screen.
                return;
            }
            StringBuilder sBuilder = new StringBuilder();
            // 设置昵称的颜色值为#fdff49
            sBuilder.append("\u606d\u559c").append(attachment.nickName).append("\u5728\u672c\u8f6e\u8d22\u795e\u798f\u888b\u66b4\u8d70\u6a21\u5f0f\u4e2d\u62a2\u5230\u5927\u5956").append(attachment.giftName).append("\uff0c\u672c\u671f\u8d22\u795e\u798f\u888b\u7ed3\u675f");
            SpannableString sString = new SpannableString(sBuilder.toString());
            // 昵称样式
            String nickColor = "#fdff49";
            ForegroundColorSpan namespan = new ForegroundColorSpan(Color.parseColor(nickColor));
            // indexOf returns the first match, so a nickname that also occurs in the fixed text
            // before it is coloured there. A null nickname throws here and ends in the catch.
            int nickIndex = sBuilder.toString().indexOf(attachment.nickName);
            sString.setSpan(namespan, nickIndex, nickIndex + attachment.nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置财神福袋的颜色值为#fdff49
            ForegroundColorSpan fcspan = new ForegroundColorSpan(Color.parseColor(nickColor));
            int fcIndex = sBuilder.toString().indexOf("\u8d22\u795e\u798f\u888b");
            sString.setSpan(fcspan, fcIndex, fcIndex + "\u8d22\u795e\u798f\u888b".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            // 礼物样式
            String gColor = "#4dffcf";
            ForegroundColorSpan giftspan = new ForegroundColorSpan(Color.parseColor(gColor));
            // A null gift name throws at indexOf. An empty one gives a zero-length span at index
            // 0.
            int giftIndex = sBuilder.toString().indexOf(attachment.giftName);
            sString.setSpan(giftspan, giftIndex, giftIndex + attachment.giftName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            lucky_bag_special_tv.setText(sString);
            showView();
        } catch (Exception tr) {
            if (listener != null) {
                listener.onStreamerFinished();
            }
        }
    }
    
    /**
     * Same flow as showWinMessage for the opening notice. The minute value sits between two fixed
     * texts, and only the nickname and the fixed phrase get the yellow colour. An early return for
     * a closed Activity neither shows the banner nor notifies the listener.
     */
    public void showOpenMessage(MinuteNoticeMessage attachment) {
        try {
            // 界面已关闭则不显示
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
            StringBuilder sBuilder = new StringBuilder();
            // 设置昵称的颜色值为#fdff49
            sBuilder.append(attachment.nickName).append("\u8d22\u795e\u9644\u4f53\uff0c\u5f00\u542f\u4e86\u8d22\u795e\u798f\u888b\uff0c\u4ec5\u5f00\u542f").append(attachment.minute).append("\u5206\u949f\u54e6\uff0c\u5feb\u53bb\u62a2\u5427\uff5e");
            SpannableString sString = new SpannableString(sBuilder.toString());
            // 昵称样式
            String nickColor = "#fdff49";
            ForegroundColorSpan namespan = new ForegroundColorSpan(Color.parseColor(nickColor));
            int nickIndex = sBuilder.toString().indexOf(attachment.nickName);
            sString.setSpan(namespan, nickIndex, nickIndex + attachment.nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置财神福袋的颜色值为#fdff49
            ForegroundColorSpan fcspan = new ForegroundColorSpan(Color.parseColor(nickColor));
            int fcIndex = sBuilder.toString().indexOf("\u8d22\u795e\u798f\u888b");
            sString.setSpan(fcspan, fcIndex, fcIndex + "\u8d22\u795e\u798f\u888b".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            
            lucky_bag_special_tv.setText(sString);
            showView();
        } catch (Exception tr) {
            if (listener != null) {
                listener.onStreamerFinished();
            }
        }
    }
    
    /**
     * Must be set before setAttachment for build failures to be reported, because the catch blocks
     * read it at that moment.
     */
    @Override
    public void setListener(StreamerListener listener) {
        this.listener = listener;
    }
}
