package com.elnedex.yuebaobao.nim.session.emoji;

import android.content.Context;
import android.widget.TextView;

/**
 * Emoji text of short previews (new message tip).
 */
public class EmojiTextUtil {

    /**
     * Previews get the same emoji replacement as chat messages.
     */
    public static void setEmojiText(Context context, TextView textView, String text, int align) {
        EmojiUtil.setEmojiText(context, textView, text, align);
    }
}
