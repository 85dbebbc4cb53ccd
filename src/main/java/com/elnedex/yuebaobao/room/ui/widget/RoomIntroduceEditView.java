/*
 * Wraps an EditText with a live "count/max" label for a room introduction. The maximum defaults to
 * 15 and can be overridden by the first attribute of the RoomEditView styleable. After each edit,
 * a TextWatcher redraws the label, turns the digits before the slash and the typed text a warning
 * color when the length goes over the maximum, and reverts the typed text to grey otherwise. Child
 * views are found through a small id-keyed cache, and the text accessors fall back to an empty
 * string when the edit field cannot be found.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.BaseConstraintLayout;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RoomIntroduceEditView extends BaseConstraintLayout {

    /**
     * The typed text's color while its length is within maxLength. The warning color replaces it
     * once the length goes over.
     */
    private int normalColor;
    private int overLimitColor;

    /**
     * The builder and span are reused across every redraw of the counter instead of being
     * allocated per keystroke.
     */
    private SpannableStringBuilder spannableStringBuilder;
    private ForegroundColorSpan foregroundColorSpan;

    /**
     * Measured in characters, the same unit as Editable.length(). Kept at 15 unless a layout
     * attribute supplies another value.
     */
    private int maxLength;
    /**
     * Maps view id to the View found for it. It is created lazily on first lookup.
     */
    private HashMap viewCache;

    public RoomIntroduceEditView(@NotNull Context context) {
        this(context, null, 0);
    }

    public RoomIntroduceEditView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomIntroduceEditView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout, prepares colors and the limit, and attaches the watcher. It finishes
     * with one counter update so that "0/15" shows before any typing.
     */
    @Override
    public void initViews() {
        View.inflate(getContext(), R.layout.layout_room_introduce_edit_view, this);

        spannableStringBuilder = new SpannableStringBuilder();
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff574d"));
        overLimitColor = Color.parseColor("#ff574d");
        normalColor = Color.parseColor("#9b9b9b");

        TypedArray a;
        // Applied first so the limit stays 15 when no attribute set or no context is available.
        maxLength = 15;
        if (getAttrs() != null) {
            {
                Context context;
                if ((context = getContext()) != null) {
                    a = context.obtainStyledAttributes(getAttrs(), cn.ciciyy.cc.R.styleable.RoomEditView);
                } else {
                    a = null;
                }
            }


            // Index 0 is read with 15 as the default, so a layout that leaves the attribute out
            // still gets 15.
            maxLength = a != null ? a.getInt(0, 15) : 15;

        }

        ((EditText) findCachedViewById(cn.ciciyy.cc.R.id.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only afterTextChanged does any work, which means the counter reflects the final text
            // of each edit.
            @Override
            public void afterTextChanged(Editable s) {
                updateCountDisplay();
            }
        });
        updateCountDisplay();
    }

    /**
     * Rebuilds the label from scratch each time. With 17 characters and a limit of 15, it produces
     * "17/15", paints the span over "17" (indices 0 to 2, up to the slash), and turns the typed
     * text the warning color.
     */
    private void updateCountDisplay() {
        if (spannableStringBuilder.length() > 0)
            spannableStringBuilder.clear();

        int textLength = ((EditText) findCachedViewById(cn.ciciyy.cc.R.id.editText)).getText().length();
        String str = textLength + "/" + maxLength;
        spannableStringBuilder.append(str);
        // A length exactly equal to maxLength (15/15) still counts as within the limit and stays
        // grey.
        if (textLength > maxLength) {
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, str.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((EditText) findCachedViewById(cn.ciciyy.cc.R.id.editText)).setTextColor(overLimitColor);
        } else {
            ((EditText) findCachedViewById(cn.ciciyy.cc.R.id.editText)).setTextColor(normalColor);
        }
        ((TextView) findCachedViewById(cn.ciciyy.cc.R.id.numberTv)).setText(spannableStringBuilder);
    }

    /**
     * Uses the same strict greater-than test as the counter, so a caller sees the same limit that
     * is shown on screen.
     */
    public final boolean isOverLimit() {
        return getTextLength() > maxLength;
    }


    /**
     * Returns the current contents, or an empty string if the edit field or its Editable is
     * missing. It never returns null.
     */
    @NotNull
    public final String getText() {
        String text;
        EditText s;
        if ((s = (EditText) findCachedViewById(cn.ciciyy.cc.R.id.editText)) != null) {
            Editable editable;
            if ((editable = s.getText()) != null && (text = editable.toString()) != null) {
                return text;
            }
        }
        return "";
    }

    public final int getTextLength() {
        return getText().length();
    }

    public final void setText(@NotNull String text) {
        EditText s;
        if ((s = (EditText) findCachedViewById(cn.ciciyy.cc.R.id.editText)) != null) {
            s.setText(text);
        }
    }

    /**
     * Finds a view once and reuses it afterwards. A failed lookup stores null, and because get
     * then returns null again, a miss is retried on the next call instead of being remembered.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
