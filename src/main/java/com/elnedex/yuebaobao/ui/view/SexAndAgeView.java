package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Small pill with the user's sex sign and age: blue for men, pink for women.
 */
public class SexAndAgeView extends AppCompatTextView {

    private static final int COLOR_MALE = Color.parseColor("#5AA9FF");
    private static final int COLOR_FEMALE = Color.parseColor("#FF6FA5");

    public SexAndAgeView(Context context) {
        this(context, null);
    }

    public SexAndAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // There is 5dp of padding on the sides and none above or below, so the pill is only as
        // tall as its text.
        int padH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        setPadding(padH, 0, padH, 0);
        setSingleLine(true);
    }

    /**
     * Men are "男" or "1"; anything else counts as a woman.
     */
    private static boolean isMale(String sex) {
        // The constant is the receiver of equals, so a null sex gives false and counts as a woman.
        return "男".equals(sex) || "1".equals(sex);
    }

    /**
     * Sets a fresh background with an 8dp corner radius on every call. For example, ("1", 23)
     * shows "♂ 23" in blue.
     */
    public void setSexAndAge(String sex, int age) {
        boolean male = isMale(sex);
        setText((male ? "♂" : "♀") + " " + age);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        background.setColor(male ? COLOR_MALE : COLOR_FEMALE);
        setBackground(background);
    }

    /**
     * Does the same as setSexAndAge.
     */
    public void setSexAndAgeFromString(String sex, int age) {
        setSexAndAge(sex, age);
    }
}
