// Stand-in for VerificationCodeView (com.tuo.customview): a row of boxes showing the digits typed
// into a hidden field, reporting the input length as it changes.
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeView extends FrameLayout {
    public interface OnTextLengthChangeListener {
        void onTextLengthChange(int length);
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    private static final int COUNT = 4;
    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private OnTextLengthChangeListener lengthListener;
    private InputCompleteListener completeListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int margin = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(0xFF333333);
            GradientDrawable bg = new GradientDrawable();
            bg.setStroke(2, 0xFFCCCCCC);
            bg.setCornerRadius(margin);
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            private int before;

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { before = s.length(); }
            @Override public void onTextChanged(CharSequence s, int start, int b, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                for (int i = 0; i < COUNT; i++) boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
                if (lengthListener != null) lengthListener.onTextLengthChange(text.length());
                if (completeListener != null) {
                    if (text.length() == COUNT) completeListener.inputComplete();
                    else if (text.length() < before) completeListener.deleteContent();
                }
            }
        });
    }

    public EditText getEditText() { return editText; }
    public String getInputContent() { return editText.getText().toString(); }
    public void clearInputContent() { editText.setText(""); }
    public void setText(String code) { editText.setText(code == null ? "" : code); }
    public void setOnTextLengthChangeListener(OnTextLengthChangeListener l) { lengthListener = l; }
    public void setInputCompleteListener(InputCompleteListener l) { completeListener = l; }

    /** Puts the input focus in the field and opens the keyboard. */
    public void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
