/*
 * Builds a title bar with a back icon, a title and a right-hand text. It inflates its layout into
 * itself, and callers set the texts, visibility and click actions afterwards. Back closes the host
 * Activity only while the icon is visible.
 */
package com.elnedex.yuebaobao.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

/**
 * Description:那个标题栏
 */
public class LoginTitleView extends RelativeLayout {
    private ImageView ivBack; // 返回
    private TextView tvHelper; // 帮助
    private TextView tvTitle; //标题


    public LoginTitleView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_login_title, this);
        tvHelper = (TextView) this.findViewById(R.id.tv_helper);
        ivBack = (ImageView) this.findViewById(R.id.iv_back);
        tvTitle = (TextView) this.findViewById(R.id.tv_title);
        // A hidden back icon does nothing when tapped. The cast throws if the context is not an
        // Activity.
        ivBack.setOnClickListener(view1 -> {
            if (ivBack.getVisibility() == View.VISIBLE) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * 设置额外文字显示
     */
    public void setExtraText(String text) {
        // Changes only the text; any click listener set earlier stays attached.
        tvHelper.setText(text);
    }


    /**
     * Uses GONE rather than INVISIBLE, so the hidden text frees its space in the layout.
     */
    public void setExtraVisible(boolean visible) {
        tvHelper.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置返回按钮显示隐藏
     */
    public void setIvBackVisible(int visibility) {
        ivBack.setVisibility(visibility);
    }

    /**
     * A null or empty title hides the view; any other text shows it.
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * Sets the same right-hand text as the one-argument form and also replaces its click listener.
     */
    public void setExtraText(String extra, View.OnClickListener listener) {
        tvHelper.setText(extra);
        tvHelper.setOnClickListener(listener);
    }

    /**
     * The right-hand button: its text and click action.
     */
    public void setRightButton(String text, View.OnClickListener listener) {
        // Delegates to the two-argument setExtraText, so it drives the same helper view.
        setExtraText(text, listener);
    }

}
