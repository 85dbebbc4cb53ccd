package com.elnedex.yuebaobao.nim.session.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Chat emoticons. Messages carry emoticons as bracketed names ("[微笑]"); they are shown as the
 * matching Unicode emoji.
 */
public class EmojiUtil {

    /** Bracketed names and their emoji, in the order the picker shows them. */
    static final String[][] EMOTICONS = {
            {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[偷笑]", "\uD83E\uDD2D"},
            {"[可爱]", "\uD83D\uDE0A"}, {"[色]", "\uD83D\uDE0D"}, {"[亲亲]", "\uD83D\uDE18"},
            {"[调皮]", "\uD83D\uDE1C"}, {"[酷]", "\uD83D\uDE0E"}, {"[害羞]", "\u263A\uFE0F"},
            {"[疑问]", "\uD83E\uDD14"}, {"[惊讶]", "\uD83D\uDE32"}, {"[流汗]", "\uD83D\uDE05"},
            {"[哭]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"}, {"[生气]", "\uD83D\uDE20"},
            {"[睡]", "\uD83D\uDE34"}, {"[再见]", "\uD83D\uDC4B"}, {"[强]", "\uD83D\uDC4D"},
            {"[握手]", "\uD83E\uDD1D"}, {"[OK]", "\uD83D\uDC4C"}, {"[爱心]", "\u2764\uFE0F"},
            {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"}, {"[礼物]", "\uD83C\uDF81"},
    };

    /**
     * The text with every bracketed emoticon name replaced by its emoji.
     */
    public static String toEmojiText(String text) {
        // Null gives an empty string. Text without '[' is returned unchanged without scanning the
        // table.
        if (TextUtils.isEmpty(text) || text.indexOf('[') < 0) {
            return text == null ? "" : text;
        }
        String result = text;
        // Every name is bracketed and none contains another, so the replacement order does not
        // change the result.
        for (String[] e : EMOTICONS) {
            result = result.replace(e[0], e[1]);
        }
        return result;
    }

    /**
     * Replaces emoticon names in the part of the editable just typed or pasted.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (editable == null || count <= 0) {
            return;
        }
        // Clamped so a count running past the text cannot push the search end beyond it.
        int end = Math.min(editable.length(), start + count);
        for (String[] e : EMOTICONS) {
            // The search starts one name length before start, so a name finished by the typed text
            // is still found. For "[酷]" (3 chars) with ']' typed at 10, the search starts at 7 and
            // finds '[' at 8.
            int from = Math.max(0, start - e[0].length());
            String s = editable.toString();
            int index = s.indexOf(e[0], from);
            // Only matches that begin inside the typed range are replaced.
            while (index >= 0 && index < end) {
                editable.replace(index, index + e[0].length(), e[1]);
                // end shifts by the length difference. "[微笑]" (4 chars) becoming a 2-char
                // surrogate pair pulls end back by 2.
                end -= e[0].length() - e[1].length();
                s = editable.toString();
                // The search resumes after the inserted emoji, so the emoji itself is never
                // matched again.
                index = s.indexOf(e[0], index + e[1].length());
            }
        }
    }

    public static void setEmojiText(Context context, TextView textView, String text, int align) {
        textView.setText(toEmojiText(text));
    }

    public static void display(Context context, TextView textView, String text, int align) {
        setEmojiText(context, textView, text, align);
    }

    /**
     * Shows the text with emoji; the scale is the emoji size relative to the text and is 1 with
     * Unicode emoji.
     */
    public static void displayEmojiText(Context context, TextView textView, String text, int align, float scale) {
        setEmojiText(context, textView, text, align);
    }

    /**
     * Shows the text with emoji and clickable web links.
     */
    public static void displayWithLinks(Context context, TextView textView, String text, int align) {
        SpannableString spannable = new SpannableString(toEmojiText(text));
        // Links are found after emoji replacement, so the spans index the replaced text.
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        textView.setText(spannable);
    }
}
