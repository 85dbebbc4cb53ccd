/*
 * Text view that restyles a range of its current text in place. Each call copies getText into a
 * new SpannableString, adds spans over start to end and sets the text back. Spans already carried
 * in the text from earlier calls are copied along and kept. applyClickSpan also sets the range's
 * size in sp. Only when a span click listener is already set does it make the range clickable and
 * install LinkMovementMethod.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

public class RichTextView extends AppCompatTextView {

    /**
     * Must be set before applyClickSpan for the range to become clickable.
     */
    private SpanClickListener spanClickListener;

    public RichTextView(Context context) {
        super(context);
    }

    public void setOnSpanClickListener(SpanClickListener spanClickListener) {
        this.spanClickListener = spanClickListener;
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface SpanClickListener {
        void onSpanClick();
    }

    public void setColorSpan(int start, int end, @ColorInt int color) {
        CharSequence text = getText();
        // Does nothing for empty text or an end past the length. Only end is checked, so start
        // must lie between 0 and end.
        if (!TextUtils.isEmpty(text) && text.length() >= end) {
            SpannableString sString = new SpannableString(text);
            ForegroundColorSpan graySpan = new ForegroundColorSpan(color);
            sString.setSpan(graySpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(sString);
        }
    }

    public void applyClickSpan(int start, int end, @ColorInt int color, int spSize) {
        CharSequence text = getText();

        if (!TextUtils.isEmpty(text) && text.length() >= end) {
            SpannableString sString = new SpannableString(text);
            ForegroundColorSpan graySpan = new ForegroundColorSpan(color);
            // true makes spSize scale-independent, e.g. 14 gives 14sp.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(spSize, true);
            sString.setSpan(graySpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The check happens at call time; setting a listener later does not add a clickable
            // span to text already styled.
            if (spanClickListener != null) {
                ClickableSpan clickSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        spanClickListener.onSpanClick();
                    }
                };
                // 使可点击范围生效，也可以直接在xml文档中设置
                setMovementMethod(LinkMovementMethod.getInstance());
                sString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            setText(sString);
        }
    }
}
