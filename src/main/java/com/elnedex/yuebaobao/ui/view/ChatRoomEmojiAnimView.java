/*
 * Compound view that inflates a layout of eight GIF views when the room type is 3. The type check
 * runs inside the constructor, after the field initializer has set chatRoomType to 3, so the
 * friends layout is always the one inflated at construction. A value passed to setChatRoomType
 * afterwards is only stored. setListener plays a GIF view's drawable and hides the view once the
 * listener reports loop number 2.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ciciyy.cc.R;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ChatRoomEmojiAnimView extends RelativeLayout {
    private View rootView;
    private int chatRoomType = 3;

    public ChatRoomEmojiAnimView(Context context) {
        this(context, null);
    }

    public ChatRoomEmojiAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatRoomEmojiAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEmojiViews();
    }

    private void initEmojiViews() {
        // The layout is attached to this view as its parent, so the returned rootView is this
        // layout itself.
        if (chatRoomType == 3) {
            rootView = inflate(getContext(), R.layout.layout_chatroom_emoji_friends, this);
            GifImageView gif1 = (GifImageView) rootView.findViewById(R.id.gif_1);
            GifImageView gif2 = (GifImageView) rootView.findViewById(R.id.gif_2);
            GifImageView gif3 = (GifImageView) rootView.findViewById(R.id.gif_3);
            GifImageView gif4 = (GifImageView) rootView.findViewById(R.id.gif_4);
            GifImageView gif5 = (GifImageView) rootView.findViewById(R.id.gif_5);
            GifImageView gif6 = (GifImageView) rootView.findViewById(R.id.gif_6);
            GifImageView gif7 = (GifImageView) rootView.findViewById(R.id.gif_7);
            GifImageView gif8 = (GifImageView) rootView.findViewById(R.id.gif_8);
        }
    }

    private void setListener(final GifImageView gifView) {
        // The cast requires the view's drawable to be a GifDrawable; any other drawable fails
        // here.
        final GifDrawable gifDrawable = (GifDrawable) gifView.getDrawable();
        gifDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                if (loopNumber == 2) {
                    gifView.setVisibility(INVISIBLE);
                }
            }
        });

        // The view is made visible before start so it shows from the first frame. The listener
        // later hides it with INVISIBLE, which keeps its space in the layout.
        gifView.setVisibility(VISIBLE);
        gifDrawable.start();
    }

    /**
     * Only stores the value, since initialization has already run inside the constructor.
     */
    public void setChatRoomType(int type) {
        chatRoomType = type;
    }
}
