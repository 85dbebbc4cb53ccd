// Stand-in for the danmuku barrage library (com.danmuku): text/avatar barrage items scrolled across
// a view in lanes.
package com.danmuku.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.danmuku.view.DanmakuListener;

/** One barrage item as drawn: avatar, text, text background and their spacing, in pixels. */
public class DanmakuModel {
    public int marginLeft;
    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;
    public CharSequence text;
    public int textSize;
    public int textColor;
    public int textMarginLeft;
    public Drawable textBackground;
    public int textBackgroundMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingBottom;
    public int textBackgroundPaddingRight;

    private int displayType;
    private int priority;
    private boolean touchEnabled;
    private DanmakuListener touchListener;

    public void setDisplayType(int displayType) { this.displayType = displayType; }
    public int getDisplayType() { return displayType; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getPriority() { return priority; }
    public void enableTouch(boolean enable) { touchEnabled = enable; }
    public boolean isTouchEnabled() { return touchEnabled; }
    public void setTouchListener(DanmakuListener listener) { touchListener = listener; }
    public DanmakuListener getTouchListener() { return touchListener; }
}
