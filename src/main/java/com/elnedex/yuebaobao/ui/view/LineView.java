/*
 * Builds a settings-style row with a left icon, a title, optional top and bottom divider lines, a
 * right-hand value text and an arrow. The constructor reads the XML attributes of the LineView
 * styleable into fields and recycles the array. initView then inflates the layout from
 * getLayoutId, binds the child views with ButterKnife and pushes the fields into those views. The
 * public setters change the row after construction, and the getters expose stored fields or the
 * bound views.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;


public class LineView extends RelativeLayout {
    @Bind(R.id.v_top_full_line)
    View mVTopFullLine;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.tv_title_text)
    TextView mTvTitleText;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.tv_content)
    RichTextView mTvContent;
    @Bind(R.id.v_bottom_full_line)
    View mVBottomFullLine;
    @Bind(R.id.v_red_dot)
    View mIvUnRead;

    private boolean topFullLine;
    private boolean topIndent;
    private boolean bottomFullLine;
    private boolean bottomIndent;


    protected String text;
    protected int leftTextColor;
    private CharSequence valueText;

    private int valueTextColor;
    protected int src;
    private float iconWidth;
    private float iconHeight;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the one-argument constructor attrs is null, so every read below falls back to its
        // default. loadAttributes must finish before initView, because initView only reads the
        // fields that it fills.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineView);
        loadAttributes(typedArray);
        typedArray.recycle();
        initView();
    }

    // 加载所有属性
    private void loadAttributes(TypedArray array) {

        // Attributes are read by their position in R.styleable.LineView. LineViewNoIcon and
        // LineViewProfile read the same positions.
        text = array.getString(15);
        // 如果返回为null或空字符串，则尝试用resourceId取resource
        if (TextUtils.isEmpty(text)) {
            try {
                // A missing attribute gives resource id 0, which getString rejects with
                // NotFoundException. The title then becomes an empty string rather than null.
                text = getResources().getString(array.getResourceId(15, 0));
            } catch (Resources.NotFoundException e) {
                text = "";
            }
        }

        src = array.getResourceId(14, 0);
        topFullLine = array.getBoolean(12, false);
        topIndent = array.getBoolean(13, false);
        bottomFullLine = array.getBoolean(8, false);
        bottomIndent = array.getBoolean(9, false);

        leftTextColor = array.getColor(3, getResources().getColor(R.color.home_skill_name_text_color));
        valueTextColor = array.getColor(6, getResources().getColor(R.color.item_content_text_color));
        valueText = array.getString(0);
        // A value of -1 marks an icon size that was not given, and initView leaves that side as
        // the layout inflated it.
        iconWidth = array.getDimension(5, -1);
        iconHeight = array.getDimension(4, -1);


    }


    private void initView() {
        // Passing this as root attaches the layout's children to this RelativeLayout.
        // ButterKnife.bind must follow before any bound field is touched, since the fields are
        // null until then.
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);

        mTvTitleText.setText(text);
        mIvIcon.setImageResource(src);
        setTopLine(topFullLine, topIndent);
        setBottomLine(bottomFullLine, bottomIndent);

        // Only the sizes that were set replace the layout values, truncated to whole pixels. For
        // example, iconWidth 48.6 with no height gives width 48 and keeps the inflated height.
        if (mIvIcon.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = mIvIcon.getLayoutParams();
            if (iconWidth != -1) layoutParams.width = (int) iconWidth;
            if (iconHeight != -1) layoutParams.height = (int) iconHeight;
            mIvIcon.requestLayout();
        }

        setValueText(valueText);
        setLeftTextColor(leftTextColor);

    }
    /**
     * 设置底部的线
     *
     * @param isFullLine 是否为全长
     * @param indent     是否缩进
     */
    private void setBottomLine(boolean isFullLine, boolean indent) {

        // A full line takes precedence over indent. The indented case shows the same view but
        // shifts its start by the base edge margin. With neither flag the line is removed from the
        // layout.
        if (isFullLine) {
            mVBottomFullLine.setVisibility(VISIBLE);
        } else if (indent) {
            mVBottomFullLine.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) mVBottomFullLine.getLayoutParams();
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.app_edge_base_margin));
            mVBottomFullLine.setLayoutParams(layoutParams);
        } else {
            mVBottomFullLine.setVisibility(GONE);
        }

    }

    /**
     * 设置顶部的线
     *
     * @param isFullLine 是否为全长
     * @param indent     是否缩进
     */
    private void setTopLine(boolean isFullLine, boolean indent) {

        if (isFullLine) {
            mVTopFullLine.setVisibility(VISIBLE);
        } else if (indent) {
            mVTopFullLine.setVisibility(VISIBLE);
            LayoutParams layoutParams = (LayoutParams) mVTopFullLine.getLayoutParams();
            layoutParams.setMarginStart(getResources().getDimensionPixelSize(R.dimen.app_edge_base_margin));
            mVTopFullLine.setLayoutParams(layoutParams);
        } else {
            mVTopFullLine.setVisibility(GONE);
        }

    }

    /**
     * The value is stored even when empty, so getContentText returns it. A null or empty value
     * hides the content view; otherwise the view is shown in valueTextColor.
     */
    public void setValueText(CharSequence text) {
        valueText = text;
        if (!TextUtils.isEmpty(text)) {
            mTvContent.setText(valueText);
            mTvContent.setTextColor(valueTextColor);
            mTvContent.setVisibility(VISIBLE);
        } else {
            mTvContent.setVisibility(GONE);
        }
    }

    public void setText(int resourceId) {
        try {
            text = getResources().getString(resourceId);
        } catch (Resources.NotFoundException e) {
            text = "";
        }
        mTvTitleText.setText(text);
    }

    public void setText(String text) {
        this.text = text;
        mTvTitleText.setText(text);
    }

    /**
     * Shows the content view without updating valueText or its colour, so getContentText still
     * returns the earlier value.
     */
    public void setRightText(String content) {
        mTvContent.setVisibility(VISIBLE);
        mTvContent.setText(content);
    }

    public void setSrc(int src) {
        this.src = src;
        mIvIcon.setImageResource(this.src);
    }

    public void setLeftTextColor(int color) {
        leftTextColor = color;
        mTvTitleText.setTextColor(color);
    }

    public int getSrc() {
        return src;
    }

    public ImageView getLeftImageView() {
        return mIvIcon;
    }

    public int getLeftTextColor() {
        return leftTextColor;
    }

    public CharSequence getContentText() {
        return valueText;
    }

    public String getText() {
        return text;
    }

    public RichTextView getRightTextView() {
        return mTvContent;
    }

    /**
     * Disabling hides the arrow with INVISIBLE, so it keeps its space and the row does not shift.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            mIvArrow.setVisibility(VISIBLE);
        } else {
            mIvArrow.setVisibility(INVISIBLE);
        }
    }

    /**
     * The returned layout must contain every id the view binder requires, or binding throws during
     * construction.
     */
    protected int getLayoutId() {
        return R.layout.layout_me_line;
    }

    /**
     * Returns a View visibility constant. No method in this class changes the red dot.
     */
    public int getShowUreadState() {
        return mIvUnRead.getVisibility();
    }

}
