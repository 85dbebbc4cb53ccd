// Stand-in for the danmuku barrage library (com.danmuku): text/avatar barrage items scrolled across
// a view in lanes.
package com.danmuku.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import java.util.List;

public class RichTextUtils {
    /** Joins the runs into one text, each in its colour, at textSizePx, bold if asked. */
    public static SpannableStringBuilder build(Context context, List<RichMessage> runs, int textSizePx, boolean bold) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (runs == null) return sb;
        for (RichMessage run : runs) {
            if (run == null || run.getContent() == null) continue;
            int start = sb.length();
            sb.append(run.getContent());
            int end = sb.length();
            if (run.getColor() != null) {
                try {
                    sb.setSpan(new ForegroundColorSpan(Color.parseColor(run.getColor())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IllegalArgumentException ignored) {
                    // an unreadable colour leaves the run in the default colour
                }
            }
            if (textSizePx > 0) sb.setSpan(new AbsoluteSizeSpan(textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) sb.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
