/*
 * A ViewPager that starts with swiping disabled. While noScroll is true, both touch hooks return
 * false, so the pager neither intercepts drags from its children nor consumes touches itself.
 * setNoScroll(false) restores normal dragging.
 */
package com.elnedex.yuebaobao.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ChatRoomViewPager extends ViewPager {

    // 是否禁止左右滑
    private boolean noScroll = true;

    public ChatRoomViewPager(Context context) {
        super(context);
    }

    public ChatRoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves touch events with the child pages.
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (noScroll) {
            return false;
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
