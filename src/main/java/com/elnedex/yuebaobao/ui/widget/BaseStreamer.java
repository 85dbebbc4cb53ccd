/*
 * Base for pop-up banners that own one inflated view placed inside a container. Subclasses assign
 * both fields and replace setListener, because the base version throws. dismiss removes the view
 * from whichever ViewGroup currently holds it.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class BaseStreamer {
    protected View view;
    protected ViewGroup container;

    //由子类重写
    public void setListener(StreamerListener baseStreamerListener) {
        throw null;
    }

    /**
     * Does nothing unless both fields are set. The removal is posted to the parent, so it happens
     * on a later pass of the UI loop rather than during this call.
     */
    public void dismiss() {
        if (container != null && view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) parent;
                group.post(new Runnable() {
                    @Override
                    public void run() {
                        group.removeView(view);
                    }
                });
            }
        }

    }

    public interface StreamerListener {
        void onStreamerFinished();
    }

    /**
     * Default is a no-op, so subclasses that ignore attachments need not override it.
     */
    public void setAttachment(MsgAttachment attachment) {
    }
}
