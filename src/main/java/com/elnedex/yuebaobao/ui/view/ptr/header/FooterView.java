/*
 * Load-more footer that inflates a layout with one text label and switches that label between
 * fixed texts as a list calls the LoadMoreView methods: idle, loading and no-more. The no-more
 * text is kept in a field so callers can replace it, and applyNoMoreStyle changes both its colour
 * and its text in one call. setMarginBottom replaces the view's layout params, so it overrides any
 * params set earlier.
 */
package com.elnedex.yuebaobao.ui.view.ptr.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.ui.view.loadmore.LoadMoreView;
import com.elnedex.yuebaobao.util.DensityUtils;

public class FooterView extends LinearLayout implements LoadMoreView {

    private final Context context;

    private RelativeLayout root;

    private TextView tvContent;

    /**
     * Shown only by setNoMore(true); changing it later does not update a label already on screen.
     */
    private String noMoreText = "没有更多了";

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Passing this as the root attaches the inflated children to this layout, so the returned
        // view is this layout and the lookups below search its subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.item_refresh_footer, this);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        root = (RelativeLayout) view.findViewById(R.id.root);
    }


    @Override
    public void showLoadMore() {
        tvContent.setText("加载更多");
    }

    @Override
    public void showLoading() {
        tvContent.setText("加载中...");
    }

    public void applyNoMoreStyle() {
        // The colour applies at once, but the new text appears only on the next setNoMore(true)
        // call.
        setNoMoreTextViewColor(Color.parseColor("#c8c8fe"));
        setNoMoreText("暂无更多");
    }

    @Override
    public void setNoMore(boolean isNoMore) {
        // A false value shows the loading text, not the load-more text.
        if (isNoMore) {
            tvContent.setText(noMoreText);
        } else {
            tvContent.setText("加载中...");
        }
    }

    @Override
    public void reset() {

    }

    public ViewGroup getRoot() {
        return root;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public void setMarginBottom(float dpValue) {
        // New params discard any earlier ones: width fills the parent, height wraps the label, and
        // only the bottom margin is set, converted from dp to pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPxRounded(getContext(), dpValue));
        setLayoutParams(layoutParams);
    }


    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setNoMoreTextViewColor(int resId) {
        tvContent.setTextColor(resId);
    }

    public String getNomoreText() {
        return null;
    }
}
