/*
 * A LinearLayout that inflates a layout holding a background image and a text, both filled from
 * XML attributes. The one- and two-argument constructors chain to the three-argument one, which
 * reads the styled attributes and then inflates, so the child views exist once construction ends.
 * The background is loaded with Glide, and setText can replace the text later.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;

public class GuardView extends LinearLayout {

    private int backgroundResId;

    private String text;

    private ImageView backgroundImage;

    private TextView diamondText;

    public GuardView(Context context) {
        this(context, null);
    }

    /**
     * Inflating attaches the layout to this view, and the two children are looked up right after;
     * setText relies on diamondText being found here.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_guard, this);

        diamondText = (TextView) findViewById(R.id.tv_diamond);
        backgroundImage = (ImageView) findViewById(R.id.iv_bg);
        //设置背景图片
        if (backgroundResId != 0) {
            GlideApp.with(this).load(backgroundResId).into(backgroundImage);
        }

        //设置文本信息
        if (!TextUtils.isEmpty(text)) {
            diamondText.setText(text);
        }
    }

    public void setText(String content){
        diamondText.setText(content);
    }

    public GuardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuardView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        readAttributes(attrs);
    }

    /**
     * Index 0 of the GuardView styleable array is read as a resource reference and index 1 as a
     * string; initView has to follow because it reads both fields.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.GuardView);
        backgroundResId = attributes.getResourceId(0, 0);
        text = attributes.getString(1);

        initView();
    }
}
