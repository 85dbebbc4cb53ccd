package com.elnedex.yuebaobao.ui.widget;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;


import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.socket.message.ChatRoomInfoMessage;
import com.elnedex.yuebaobao.ui.widget.dialog.AnimatorEndListener;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * 歌单-点歌飘屏
 */

public class SongListStreamerView extends BaseStreamer {
    TextView fromUserText;
    View bgView;
    private ChatRoomInfoMessage songInfo;//数据
    private int defaultColor;
    private int highlightColor;
    private int containerWidth;
    private StreamerListener listener;

    /**
     * Inflates and attaches the banner at once; slideIn must be called afterwards to show and
     * animate it.
     */
    public SongListStreamerView(ChatRoomInfoMessage songInfo, ViewGroup container) {
        this.songInfo = songInfo;
        this.container = container;
        initViews();
    }

    /**
     * Only one banner with this root id lives in the container at a time, so a new instance evicts
     * the previous one.
     */
    private void initViews() {
        //清除ViewGroup中已经存在的子view
        View rootV = container.findViewById(R.id.cl_root_song_list_streamer);
        if (rootV != null) {
            container.removeView(rootV);
        }
        view = View.inflate(container.getContext(), R.layout.layout_song_list_streamer, null);
        container.addView(view);
        bgView = view.findViewById(R.id.v_bg);
        fromUserText = (TextView) view.findViewById(R.id.tv_from_user);
        defaultColor = container.getContext().getResources().getColor(R.color.app_theme_color);
        highlightColor = Color.parseColor("#EFFE04");
        // The slide distance is the full screen width, not the container's width.
        containerWidth = DensityUtils.getScreenRect(container.getContext()).width();
    }

    //显示点歌信息
    private void showSongInfo() {
        // Both nickname and song name must be non-empty; otherwise a fixed error text is shown and
        // no background image is loaded.
        if (TextUtils.isEmpty(songInfo.getNickName()) || TextUtils.isEmpty(songInfo.getSongName())) {
            fromUserText.setText("哎呀！加载出错了");
        } else {
            String msg = ImageUrlUtils.buildSongText(songInfo.getRoomName() , " " ,songInfo.getChatRoomBannerMsg() , songInfo.getSongName());
            // Uses the first occurrence of the room name in the built text. An empty room name
            // yields -1, which skips the theme-color span.
            int roomNameStart =   TextUtils.isEmpty(songInfo.getRoomName()) ? -1 : msg.indexOf(songInfo.getRoomName());
            SpannableString spanStr = new SpannableString(msg);
            if (roomNameStart >= 0) {
                int roomNameEnd =   roomNameStart+songInfo.getRoomName().length();
                spanStr.setSpan(new ForegroundColorSpan(defaultColor), roomNameStart, roomNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The song name is non-empty on this branch. The highlight span covers its first
            // occurrence in msg.
            int songNameStart =   msg.indexOf(songInfo.getSongName());
            int songNameEnd =   songNameStart+songInfo.getSongName().length();
            spanStr.setSpan(new ForegroundColorSpan(highlightColor), songNameStart, songNameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            fromUserText.setText(spanStr);
            //设置图片
            GlideApp
                    .with(bgView)
                    .load(ImageUrlUtils.resolveImageUrl(songInfo.getChatRoomBannerBj(), ImageStyle.SIZE_ORIGINAL))
                    .placeholder(R.mipmap.ic_chatroom_song_list_streamer_bg)
                    .into(new ViewImageTarget(bgView));
        }

    }

    //左滑退出
    private void slideOut() {
        // Moves from the resting position 0 to one screen width left, over 2 s at constant speed.
        ObjectAnimator slideOutAnim = ObjectAnimator.ofFloat(view, "translationX",
                new float[]{0, -containerWidth});
        slideOutAnim.setDuration(2000);
        slideOutAnim.setInterpolator(new LinearInterpolator());
        slideOutAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The view ends translated one screen width to the left, so it stays off-screen
                // although visible. dismiss is what actually removes it.
                view.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onStreamerFinished();
                }
            }
        });
        slideOutAnim.start();
    }

    @Override
    public void setListener(StreamerListener baseStreamerListener) {
        this.listener = baseStreamerListener;
    }


    public void slideIn() {
        // bgView's context is cast to Activity. If that Activity is destroyed, nothing animates
        // and the listener never hears onStreamerFinished.
        if (bgView == null || ((Activity) bgView.getContext()).isDestroyed()) {
            return;
        }
        // The view is placed one screen width to the right before the container becomes visible,
        // so it does not flash at its final position.
        ViewHelper.setTranslationX(view, containerWidth);
        this.container.setVisibility(View.VISIBLE);
        // 动画向左滑入
        final ObjectAnimator slideInAnim = ObjectAnimator.ofFloat(view, "translationX",
                new float[]{containerWidth, 0});
        slideInAnim.setDuration(2000);
        slideInAnim.setInterpolator(new LinearInterpolator());
        // Full cycle: 2 s sliding in, a 4 s hold, then 2 s sliding out, about 8 s before
        // onStreamerFinished.
        slideInAnim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                //延迟停留，准备消失
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        slideOut();
                    }
                }, 4000);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                // Text and background are filled only when the slide-in begins, not at
                // construction.
                bgView.setEnabled(true);
                fromUserText.requestFocus();
                showSongInfo();
            }
        });
        // 如果root布局没有初始化完成，那么获取不到正确的宽度
        if (view.getWidth() == 0) {
            //当一个view树被相应结构和几何要求的变化时，如可见性的改变，进行通知
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the animation starts once, on the first
                    // layout pass that gives the view a size.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    slideInAnim.start();
                }
            });
        } else {
            slideInAnim.start();
        }
    }
}
