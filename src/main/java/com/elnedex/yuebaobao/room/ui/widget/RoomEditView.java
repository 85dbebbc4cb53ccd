/*
 * Wraps an inflated EditText with a counter view that shows the current length over a maximum,
 * plus a line beneath the input. init reads the maximum (default 15) and an optional bottom
 * padding from the RoomEditView styleable. It then attaches a TextWatcher so each edit reruns
 * updateCounter, which rebuilds the counter text and turns the line, the input text and the
 * counter's length digits to the error color once the length passes the maximum. getText,
 * getTextLength and setText read or replace the input, and setText goes through the same watcher.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout;
import com.elnedex.yuebaobao.util.DensityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 房间编辑输入框
 */
public final class RoomEditView extends BaseConstraintLayout {

    /**
     * Reused for every counter update; it is cleared and refilled rather than replaced.
     */
    private SpannableStringBuilder spannableBuilder;

    /**
     * Colors the digits before the slash once the limit is exceeded.
     */
    private ForegroundColorSpan colorSpan;

    /**
     * Number shown after the slash; going past it only changes colors in this class.
     */
    private int maxLength;

    private int errorColor;

    /**
     * Builds "length/max" from the current input. With a maximum of 15, 17 characters give
     * "17/15"; the slash sits at index 2, so the span covers "17", and the line and input text
     * take errorColor. At 15 characters or fewer, both are reset to -1 and setSpan is not called.
     */
    private void updateCounter() {
        // These uninitialized-property checks only fire if this runs before init has created the
        // builder and the span.
        if (this.spannableBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spannableStringBuilder");
            throw null;
        }
        if (this.spannableBuilder.length() > 0) {
            if (this.spannableBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spannableStringBuilder");
                throw null;
            }
            this.spannableBuilder.clear();
        }

        EditText editText = (EditText) this.findCachedView(R.id.editText);
        Intrinsics.checkExpressionValueIsNotNull((Object) editText, "editText");
        int textLen = editText.getText().length();
        String content = textLen + "/" + maxLength;

        if (this.spannableBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spannableStringBuilder");
            throw null;
        }
        this.spannableBuilder.append(content);
        if (textLen > maxLength) {
            if (this.spannableBuilder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spannableStringBuilder");
                throw null;
            }
            if (this.colorSpan == null) {
                Intrinsics.throwUninitializedPropertyAccessException("foregroundColorSpan");
                throw null;
            }
            this.spannableBuilder.setSpan(this.colorSpan, 0, StringsKt.indexOf((CharSequence) content, "/", 0, false), 33);
            this.findCachedView(R.id.line).setBackgroundColor(this.errorColor);
            ((EditText) this.findCachedView(R.id.editText)).setTextColor(this.errorColor);
        } else {
            this.findCachedView(R.id.line).setBackgroundColor(-1);
            ((EditText) this.findCachedView(R.id.editText)).setTextColor(-1);
        }

        TextView numberView = (TextView) this.findCachedView(R.id.numberTv);
        Intrinsics.checkExpressionValueIsNotNull((Object) numberView, "numberTv");
        if (this.spannableBuilder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spannableStringBuilder");
            throw null;
        }
        numberView.setText((CharSequence) this.spannableBuilder);
    }

    /**
     * The fields are filled before the attributes are read, so maxLength stays 15 when there is no
     * AttributeSet. Styleable index 1 is a pixel size applied as bottom padding, with 9dp on top,
     * and only when it is positive; index 0 overrides the maximum. The final updateCounter shows
     * the counter before any typing.
     */
    @Override
    public void init() {
        View.inflate(this.getContext(), R.layout.layout_custom_edit_view, this);
        // 将最多可输入文字和现在输入的文字放入到这里
        this.spannableBuilder = new SpannableStringBuilder();
        this.colorSpan = new ForegroundColorSpan(Color.parseColor("#ff574d"));
        this.errorColor = Color.parseColor("#ff574d");
        this.maxLength = 15;
        AttributeSet attrs = this.getAttrs();
        if (attrs != null) {
            Context context = this.getContext();
            TypedArray typedArray = context != null ? context.obtainStyledAttributes(attrs, R.styleable.RoomEditView) : null;
            int top = typedArray != null ? typedArray.getDimensionPixelSize(1, 0) : 0;
            if (top > 0) {
                EditText editText = (EditText) this.findCachedView(R.id.editText);
                editText.setPadding(0, DensityUtils.dpToPx(this.getContext(), 9), 0, top);
            }
            //可显示的文字长度
            this.maxLength = typedArray != null ? typedArray.getInt(0, 15) : 15;
        }
        // 向输入框中设置textwatcher 根据每次输入设置回调方法
        EditText inputView = (EditText) this.findCachedView(R.id.editText);
        // afterTextChanged runs after every change, including setText, and reaches updateCounter
        // through the static helper.
        inputView.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(@Nullable Editable s) {
                RoomEditView.onTextChangedInternal(RoomEditView.this);
            }

            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }
        });
        this.updateCounter();
    }

    public static final void onTextChangedInternal(RoomEditView editView) {
        editView.updateCounter();
    }

    /**
     * Falls back to an empty string when the input view or its text is missing.
     */
    @NotNull
    public final String getText() {
        EditText editText = (EditText) this.findCachedView(R.id.editText);
        String result;
        Editable editable;
        String text;
        if (editText != null && (editable = editText.getText()) != null && (text = editable.toString()) != null) {
            result = text;
        } else {
            result = "";
        }

        return result;
    }

    public final int getTextLength() {
        return this.getText().length();
    }

    /**
     * Replacing the text fires the watcher, so the counter and the colors update as well.
     */
    public final void setText(@NotNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        EditText editText = (EditText) this.findCachedView(R.id.editText);
        if (editText != null) {
            editText.setText(text);
        }

    }

    /**
     * Fills in defaults by bit mask: bit 2 sets attrs to null and bit 4 sets defStyleAttr to 0.
     * The one-argument constructor passes 6, so both are defaulted; the two-argument one passes 4,
     * so only defStyleAttr is.
     */
    public RoomEditView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoomEditView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    public RoomEditView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public RoomEditView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    private HashMap viewCache;

    /**
     * Lazily created cache from id to view. A null lookup is stored, but it still leads to a fresh
     * findViewById on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = (View) this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
