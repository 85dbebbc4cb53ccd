package com.elnedex.yuebaobao.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.activity.base.BaseActivity;
import com.elnedex.yuebaobao.ui.view.TitleView;

/**
 * A screen of a title bar (back closes it), a text and a column of tappable rows.
 */
public abstract class TextScreenActivity extends BaseActivity {

    protected TitleView titleView;
    private TextView contentView;
    private LinearLayout itemsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent before the layout is set, so the content is laid out
        // under it from the first pass.
        setTitleBarColor();
        // Setting the layout runs initView, once. A subclass that overrides initView must call
        // super first, so that the views below are found before it uses setScreenTitle,
        // setContentText or addItem.
        setContentView(R.layout.activity_text_screen);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.layout_title);
        contentView = findViewById(R.id.tv_content);
        itemsView = findViewById(R.id.ll_items);
        titleView.setOnActionClickListener(new TitleView.ActionClickListener() {
            @Override
            public void onBackClick(View view) {
                onBackPressed();
            }

            @Override
            public void onExtraClick(View view) {
            }
        });
    }

    protected void setScreenTitle(CharSequence title) {
        titleView.setTitleText(title);
    }

    protected void setContentText(CharSequence text) {
        contentView.setText(text);
        // A null or empty text hides the view, so it leaves no gap above the rows.
        contentView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected void clearItems() {
        itemsView.removeAllViews();
    }

    protected TextView addItem(CharSequence text, View.OnClickListener onClick) {
        TextView item = new TextView(this);
        // 16 dp in pixels. At a density of 2.0 that is 32 px of padding on every side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setTextColor(0xFF222222);
        item.setText(text);
        item.setOnClickListener(onClick);
        // Rows stack in the order they are added. Only clearItems removes them.
        itemsView.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return item;
    }
}
