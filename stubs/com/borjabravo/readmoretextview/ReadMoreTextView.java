// Stand-in for ReadMoreTextView (com.borjabravo.readmoretextview): a TextView that shows its first
// lines with a clickable "read more" text, expanding (and collapsing) on click.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {
    /** Told when the user expands the text. */
    public interface Callback {
        void callback();
    }

    private static final String ELLIPSIS = "... ";
    private CharSequence fullText = "";
    private CharSequence trimCollapsedText = "Read more";
    private CharSequence trimExpandedText = "Read less";
    private int trimLines = 2;
    private int colorClickableText = 0xFF3F51B5;
    private boolean expanded;
    private boolean applying;
    private Callback callback;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        // Only TextView reads attrs in this stub, unlike the library, which also reads its own
        // trim and color attributes here.
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void setTrimCollapsedText(CharSequence text) { trimCollapsedText = text; refresh(); }
    public void setTrimExpandedText(CharSequence text) { trimExpandedText = text; refresh(); }
    public void setTrimLines(int lines) { trimLines = lines; refresh(); }
    public void setColorClickableText(int color) { colorClickableText = color; refresh(); }
    public void setCallback(Callback callback) { this.callback = callback; }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!applying) {
            fullText = text == null ? "" : text;
            expanded = false;
        }
        super.setText(text, type);
        if (!applying) post(this::refresh);
    }

    private void refresh() {
        Layout layout = getLayout();
        if (layout == null || fullText == null) return;
        CharSequence shown;
        if (expanded) {
            shown = trimExpandedText == null || trimExpandedText.length() == 0
                    ? fullText : withLink(new SpannableStringBuilder(fullText).append(' '), trimExpandedText);
        } else {
            applying = true;
            super.setText(fullText, BufferType.NORMAL);
            applying = false;
            layout = getLayout();
            if (layout == null || layout.getLineCount() <= trimLines) return;
            int end = layout.getLineEnd(trimLines - 1) - ELLIPSIS.length() - trimCollapsedText.length();
            end = Math.max(0, Math.min(end, fullText.length()));
            shown = withLink(new SpannableStringBuilder(fullText, 0, end).append(ELLIPSIS), trimCollapsedText);
        }
        applying = true;
        super.setText(shown, BufferType.SPANNABLE);
        applying = false;
    }

    private CharSequence withLink(SpannableStringBuilder sb, CharSequence link) {
        int start = sb.length();
        sb.append(link);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                if (expanded && callback != null) callback.callback();
                refresh();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorClickableText);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
