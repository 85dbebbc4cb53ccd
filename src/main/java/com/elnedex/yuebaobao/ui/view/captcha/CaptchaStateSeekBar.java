/*
 * Seek bar for the captcha slider that can be disabled and later reset to an enabled, visible
 * state at zero progress.
 */
package com.elnedex.yuebaobao.ui.view.captcha;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import cn.ciciyy.cc.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CaptchaStateSeekBar extends AppCompatSeekBar {

    public CaptchaStateSeekBar(@NotNull Context context) {
        this(context, null);
    }

    public CaptchaStateSeekBar(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, R.style.CaptchaSeekBar);
    }

    public final void disable() {
        setEnabled(false);
    }

    /**
     * 重置状态
     */
    public final void reset() {
        setEnabled(true);
        setVisibility(View.VISIBLE);
        // The animated setProgress(int, boolean) exists only from API 24 (N), so older devices
        // jump to zero without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setProgress(0, true);
        } else {
            setProgress(0);
        }
    }
}
