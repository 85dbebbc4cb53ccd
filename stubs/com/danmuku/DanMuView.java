// Stand-in for the danmuku barrage library (com.danmuku): text/avatar barrage items scrolled across
// a view in lanes.
package com.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import com.danmuku.view.DanmakuView;

/** The barrage view used in layouts; it reports when it goes from empty to showing items and back. */
public class DanMuView extends DanmakuView {
    public interface OnDanMuExistListener {
        void onDanMuExistChange(boolean hasDanMu);
    }

    private OnDanMuExistListener existListener;
    private boolean hadDanMu;

    public DanMuView(Context context) {
        super(context);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDanMuExistListener(OnDanMuExistListener listener) {
        existListener = listener;
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        boolean has = hasDanmaku();
        if (has != hadDanMu) {
            hadDanMu = has;
            if (existListener != null) existListener.onDanMuExistChange(has);
        }
    }
}
