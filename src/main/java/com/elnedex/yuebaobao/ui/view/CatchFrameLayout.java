/*
 * A FrameLayout that catches exceptions thrown while its children draw and reports them to the
 * crash reporter instead of rethrowing. Everything else is inherited from FrameLayout.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.bugly.crashreport.CrashReport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CatchFrameLayout extends FrameLayout {
    public CatchFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CatchFrameLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CatchFrameLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    // Reports drawing failures instead of letting them crash the app
    @Override
    protected void dispatchDraw(@Nullable Canvas canvas) {
        // Only Exception is caught; an Error such as OutOfMemoryError still propagates.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }

    }
}
