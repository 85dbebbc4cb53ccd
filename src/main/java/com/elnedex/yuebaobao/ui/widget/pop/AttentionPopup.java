/*
 * Keeps one drop-down popup built from pop_attention in a static field and shows it centered above
 * an anchor view. Companion.show builds a new instance, stores it, gives it a transparent
 * background, makes it touchable and closable by outside touches, and shows it. Companion.dismiss
 * closes whatever instance is stored and then clears the field. The static getInstance and
 * setInstance and the Companion methods read and write that same field, so both entry points share
 * one popup.
 */
package com.elnedex.yuebaobao.ui.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.AppUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AttentionPopup extends DropDownPopup {
    /**
     * Holder through which callers reach show, dismiss and the shared instance as
     * AttentionPopup.Companion.
     */
    public static final Companion Companion = new Companion();
    @Nullable
    private static AttentionPopup instance;

    public AttentionPopup(@NotNull Context context) {
        super(View.inflate(context, R.layout.pop_attention, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout) getContentView().findViewById(R.id.rootview)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AttentionPopup.this.dismiss();
            }
        });
    }

    public static final AttentionPopup getInstance() {
        return instance;
    }

    public static final void setInstance(AttentionPopup attentionPopup) {
        instance = attentionPopup;
    }

    public static final class Companion {
        private Companion() {
        }

        @Nullable
        public final AttentionPopup getInstance() {
            return AttentionPopup.getInstance();
        }

        public final void setInstance(@Nullable AttentionPopup attentionPopup) {
            AttentionPopup.setInstance(attentionPopup);
        }

        public final void show(@NotNull Context context, @NotNull View view) {
            if (AppUtils.isContextAlive(context)) {
                return;
            }
            // Each call replaces the stored reference with a fresh popup; an earlier popup is not
            // dismissed here.
            setInstance(new AttentionPopup(context));
            AttentionPopup instance = getInstance();
            if (instance != null) {
                // A transparent background leaves only the inflated layout visible.
                instance.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            AttentionPopup instance2 = getInstance();
            if (instance2 != null) {
                instance2.setOutsideTouchable(true);
            }
            AttentionPopup instance3 = getInstance();
            if (instance3 != null) {
                instance3.setTouchable(true);
            }
            AttentionPopup instance4 = getInstance();
            if (instance4 != null) {
                // Offset 0 puts the popup's bottom edge flush with the anchor's top edge, centered
                // horizontally over it.
                instance4.showAboveCentered(view, 0);
            }
        }

        public final void dismiss() {
            // From API 22 on, the isAttachedInDecor flag is checked in addition to isShowing
            // before dismissing; below that, only isShowing is checked.
            if (Build.VERSION.SDK_INT >= 22) {
                if (getInstance() != null) {
                    AttentionPopup instance = getInstance();
                    if (instance.isAttachedInDecor()) {
                        AttentionPopup instance2 = getInstance();
                        if (instance2.isShowing()) {
                            AttentionPopup instance3 = getInstance();
                            if (instance3 != null) {
                                instance3.dismiss();
                            }
                        }
                    }
                }
            } else if (getInstance() != null) {
                AttentionPopup instance4 = getInstance();
                if (instance4.isShowing()) {
                    AttentionPopup instance5 = getInstance();
                    if (instance5 != null) {
                        instance5.dismiss();
                    }
                }
            }
            // The field is cleared even when nothing was dismissed, so getInstance returns null
            // afterwards and a repeated dismiss does nothing.
            setInstance(null);
        }
    }
}
