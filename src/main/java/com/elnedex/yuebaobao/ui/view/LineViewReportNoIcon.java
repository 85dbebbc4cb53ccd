package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;


public class LineViewReportNoIcon extends RelativeLayout {
    @Bind(R.id.v_top_full_line)
    View mVTopFullLine;
    @Bind(R.id.tv_title_text)
    TextView mTvTitleText;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.v_bottom_middle_line)
    View mVBottomMiddleLine;
    @Bind(R.id.v_bottom_full_line)
    View mVBottomFullLine;
    @Bind(R.id.rootview)
    RelativeLayout mRvRootView;
    @Bind(R.id.iv_gift_screen_shot_problem)
    ImageView mIvProblem;
    
    
    /**
     * The value returned by inflate; with this as the parent it is this view itself, and
     * setBackgournd paints it.
     */
    private View contentView;
    
    protected String title;
    protected int leftTextColor; // 左边文字的颜色
    
    private boolean showTopLine;        //顶部显示全部的分割线
    private boolean showBottomFullLine; //底部显示全部的分割线
    private boolean showBottomMiddleLine; //底部显示偏移的分割线
    private boolean arrowVisible;  //右侧箭头是否显示
    private boolean problemVisible; //提示 图标是否显示
    
    private int contentTextColor;//输入框的颜色
    public String valueHint;//后面输入框提示
    private String valueText = "";//后面显示的输入框的内容
    
    public LineViewReportNoIcon(Context context) {
        this(context, null);
    }
    
    public LineViewReportNoIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before initView runs, because initView copies these fields onto
        // the views; the array is recycled as soon as they are read.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineView);
        loadAttributes(array);
        array.recycle();
        initView();
    }
    
    private void loadAttributes(TypedArray array) {
        // Index 15 is first read as a plain string; when that yields null or empty it is read as a
        // resource id, and a missing id (getResourceId's default 0 throws NotFoundException)
        // leaves the title empty.
        title = array.getString(15);
        if (TextUtils.isEmpty(title)) {
            try {
                title = this.getResources().getString(array.getResourceId(15, 0));
            } catch (Resources.NotFoundException e) {
                title = "";
            }
        }
        showTopLine = array.getBoolean(12, false);
        arrowVisible = array.getBoolean(11, true);
        
        showBottomFullLine = array.getBoolean(8, false);
        showBottomMiddleLine = array.getBoolean(9, false);
        problemVisible = array.getBoolean(10, false);
        leftTextColor = array.getColor(3, getResources().getColor(R.color.item_title_text_color));
        contentTextColor = array.getColor(6, getResources().getColor(R.color.item_content_text_color));
        //编辑栏 提示
        valueHint = array.getString(7);
        // Index 0 has no default, so valueText is null when the attribute is missing; setValueText
        // treats null like empty.
        valueText = array.getString(0);
    }
    
    private void initView() {
        contentView = inflate(getContext(), getLayoutId(), this);
        // Binding must follow inflate at once, since every later line here touches bound views;
        // the layout must contain all eight bound ids.
        ButterKnife.bind(this);
        
        mTvTitleText.setText(title);
        //顶部分割线
        setTopLineVisible(showTopLine);
        //底部分割线
        setBottomLinesVisible(showBottomFullLine, showBottomMiddleLine);
        
        setValueText(valueText);
        setValueHintText(valueHint);
        setLeftTextColor(leftTextColor);
        
        if (arrowVisible) {
            mIvArrow.setVisibility(VISIBLE);
        } else {
            mIvArrow.setVisibility(GONE);
        }
        
        if (problemVisible) {
            mIvProblem.setVisibility(VISIBLE);
        } else {
            mIvProblem.setVisibility(GONE);
        }
    }
    
    /**
     * Subclasses can swap the layout here; it is called from the superclass constructor, before
     * any subclass field initialisers have run.
     */
    protected int getLayoutId() {
        return R.layout.layout_report_line_no_icon;
    }
    
    public CharSequence getContentText() {
        return valueText;
    }
    
    public int getLeftTextColor() {
        return leftTextColor;
    }
    
    /**
     * Reads the text the content view currently shows, trimmed, rather than the stored valueText.
     */
    public String getRightContent() {
        return mTvContent.getText().toString().trim();
    }
    
    public String getText() {
        return title;
    }
    
    public void setArrowVisible(int visibility) {
        mIvArrow.setVisibility(visibility);
    }
    
    public void setBackgournd(int shape) {
        contentView.setBackgroundResource(shape);
    }
    
    /**
     * Disabling hides the arrow with INVISIBLE, which keeps its space, unlike initView, which uses
     * GONE.
     */
    public void setClickEnable(boolean enable) {
        if (enable) {
            mRvRootView.setBackgroundResource(R.drawable.selector_white_btn);
            setArrowVisible(LineViewReportNoIcon.VISIBLE);
        } else {
            mRvRootView.setBackgroundResource(R.color.white);
            setArrowVisible(LineViewReportNoIcon.INVISIBLE);
        }
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            mTvContent.setEnabled(true);
        } else {
            mTvContent.setEnabled(false);
        }
    }
    
    
    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;//左边显示文字的颜色
        mTvTitleText.setTextColor(leftTextColor);
    }
    
    /**
     * 提示内容
     *
     * @param listener 监听
     */
    public void setOnClickProblemListener(OnClickListener listener) {
        // A null listener is ignored, so this cannot remove a listener set earlier.
        if (listener != null && mIvProblem != null) {
            mIvProblem.setOnClickListener(listener);
        }
    }
    
    public void setText(String text) {
        title = text;
        mTvTitleText.setText(title);
    }
    
    public void setValueHintText(String hint) {
        valueHint = hint;
        // An empty or null hint leaves the previous hint and the content view's visibility as they
        // were.
        if (!TextUtils.isEmpty(valueHint)) {
            mTvContent.setVisibility(VISIBLE);
            mTvContent.setHint(valueHint);
            mTvContent.setHintTextColor(this.getResources().getColorStateList(R.color.selector_order_item_value_hint));
        }
    }
    
    /*****************************方法**************************************************************************************/
    public void setValueText(String contentText) {
        valueText = contentText;
        // Non-empty text reapplies contentTextColor, so a colour set through setValueTextColor is
        // replaced by the next non-empty value; empty text clears the view but does not hide it.
        if (!TextUtils.isEmpty(valueText)) {
            mTvContent.setText(valueText);
            mTvContent.setTextColor(contentTextColor);
            mTvContent.setVisibility(VISIBLE);
        } else {
            mTvContent.setText("");
        }
    }
    
    public void setValueTextColor(int color) {
        mTvContent.setTextColor(color);
    }
    
    public void setText(int strId) {
        try {
            // An unknown id gives an empty title instead of an exception.
            title = this.getResources().getString(strId);
        } catch (Resources.NotFoundException e) {
            title = "";
        }
        mTvTitleText.setText(title);
    }
    
    public void setBottomLinesVisible(boolean firstVisible, boolean secondVisible) {
        // The full line wins when both are requested: (true, true) shows the full line and hides
        // the middle one, (false, true) shows only the middle one, and (false, false) hides both.
        if (firstVisible) {
            mVBottomFullLine.setVisibility(VISIBLE);
            mVBottomMiddleLine.setVisibility(GONE);
        } else {
            if (secondVisible) {
                mVBottomFullLine.setVisibility(GONE);
                mVBottomMiddleLine.setVisibility(VISIBLE);
            } else {
                mVBottomFullLine.setVisibility(GONE);
                mVBottomMiddleLine.setVisibility(GONE);
            }
        }
    }
    
    public void setTopLineVisible(boolean topFullLine) {
        if (topFullLine) {
            mVTopFullLine.setVisibility(VISIBLE);
        } else {
            mVTopFullLine.setVisibility(GONE);
        }
    }
}
