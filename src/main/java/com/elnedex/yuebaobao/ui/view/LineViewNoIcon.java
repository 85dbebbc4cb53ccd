/*
 * Builds a text-only settings row with a title, a right-hand value with a hint, top and bottom
 * divider lines, an arrow and a small problem icon. The constructor reads the LineView styleable
 * attributes into fields and recycles the array. initView then inflates the layout, binds it and
 * applies each field to its view. Public setters change the text, hint, colours, arrow, lines and
 * background after construction.
 */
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


public class LineViewNoIcon extends RelativeLayout {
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

    private boolean topFullLine;
    private boolean bottomFullLine;
    private boolean bottomMiddleLine;

    public String valueHint;
    protected String text;
    protected int leftTextColor;
    private String valueText = "";

    private int valueTextColor;
    private boolean arrowVisible;
    private boolean problemVisible;

    /**
     * inflate with a non-null root returns that root, so this field holds this view itself, not
     * the inner rootview child.
     */
    private View rootView;

    public LineViewNoIcon(Context context) {
        this(context, null);
    }

    public LineViewNoIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineView);
        loadAttributes(typedArray);
        typedArray.recycle();
        initView();
    }

    // 加载所有属性
    private void loadAttributes(TypedArray array) {

        text = array.getString(15);
        // 如果返回为null或空字符串，则尝试用resourceId取resource
        if (TextUtils.isEmpty(text)) {
            try {
                text = getResources().getString(array.getResourceId(15, 0));
            } catch (Resources.NotFoundException e) {
                text = "";
            }
        }

        topFullLine = array.getBoolean(12, false);
        // The arrow defaults to visible here, while every other flag read in this method defaults
        // to false.
        arrowVisible = array.getBoolean(11, true);


        bottomFullLine = array.getBoolean(8, false);

        // LineView reads this same position as its bottom indent flag; here it selects the middle
        // bottom line.
        bottomMiddleLine= array.getBoolean(9, false);

        problemVisible = array.getBoolean(10, false);

        leftTextColor = array.getColor(3, getResources().getColor(R.color.item_title_text_color));
        valueTextColor = array.getColor(6, getResources().getColor(R.color.item_content_text_color));
        valueHint = array.getString(7);
        valueText = array.getString(0);


    }


    private void initView() {
        rootView = inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);

        mTvTitleText.setText(text);
        setTopLine(topFullLine);
        setBottomLine(bottomFullLine, bottomMiddleLine);


        // The value is applied before the hint. Each one makes the content view visible only when
        // its own string is non-empty.
        setValueText(valueText);
        setValueHintText(valueHint);
        setLeftTextColor(leftTextColor);

        if (arrowVisible) {
            mIvArrow.setVisibility(VISIBLE);
        } else {
            mIvArrow.setVisibility(GONE);
        }
        mIvProblem.setVisibility(problemVisible == true ? View.VISIBLE : View.GONE);


    }



    /**
     * An empty value clears the text but leaves the content view's visibility as it was, so a hint
     * already set on that view stays visible.
     */
    public void setValueText(String text) {

        valueText = text;

        if (!TextUtils.isEmpty(text)) {
            mTvContent.setText(valueText);
            mTvContent.setTextColor(valueTextColor);
            mTvContent.setVisibility(VISIBLE);
        } else {
            mTvContent.setText("");
        }
    }

    /**
     * The colour is not stored, so the next non-empty setValueText call reapplies the attribute
     * colour.
     */
    public void setValueTextColor(int color){
         mTvContent.setTextColor(color);
    }

    /**
     * A null or empty hint changes only the field; the view keeps any earlier hint.
     */
    public void setValueHintText(String text) {

       valueHint = text;

        if (!TextUtils.isEmpty(text)) {
            mTvContent.setVisibility(VISIBLE);
            mTvContent.setHint(valueHint);
            mTvContent.setHintTextColor(getResources().getColorStateList(R.color.selector_order_item_value_hint));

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


    public void setLeftTextColor(int color) {
        leftTextColor = color;
        mTvTitleText.setTextColor(color);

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



    /**
     * Reads the text currently shown and trims it, so the result can differ from getContentText,
     * which returns the stored field.
     */
    public String getRightContent() {return mTvContent.getText().toString().trim();}

    /**
     * Only the content view follows the enabled state here; the arrow is left as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);

        if(enabled) {
            mTvContent.setEnabled(true);
        } else {
            mTvContent.setEnabled(false);
        }


    }

    protected int getLayoutId() {
        return R.layout.layout_me_line_no_icon;
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setArrowVisible(int visible) {
        mIvArrow.setVisibility(visible);
    }


    /**
     * 设置顶部的线
     */
    public void setTopLine(boolean visible) {

        if (visible) {
            mVTopFullLine.setVisibility(VISIBLE);
        } else {
            mVTopFullLine.setVisibility(GONE);
        }

    }


    /**
     * 设置底部的线
     */
    public void setBottomLine(boolean full, boolean middle) {

        // At most one bottom line is shown, and full wins when both flags are true.
        if (full) {//全线
            mVBottomFullLine.setVisibility(VISIBLE);
            mVBottomMiddleLine.setVisibility(GONE);

        } else if(middle){//中线

          mVBottomFullLine.setVisibility(View.GONE);
          mVBottomMiddleLine.setVisibility(View.VISIBLE);
        } else {
            mVBottomFullLine.setVisibility(View.GONE);
            mVBottomMiddleLine.setVisibility(View.GONE);
        }

    }

    /**
     * 设置背景图片
     */
    public void setBackgournd(int back) {
        // rootView is this view, so the background is set on the whole row rather than on
        // mRvRootView.
        rootView.setBackgroundResource(back);
    }

 /**
     * 设置是否可点击
     */
    public void setClickEnable(boolean visible) {

        // Does not change clickability itself. It either swaps in the white selector background
        // and shows the arrow, or sets plain white with an invisible arrow that keeps its space.
        if(visible) {
            mRvRootView.setBackgroundResource(R.drawable.selector_white_btn);
            setArrowVisible(VISIBLE);
        } else {
            mRvRootView.setBackgroundResource(R.color.white);
            setArrowVisible(INVISIBLE);
        }

    }

    public void setOnClickProblemListener(OnClickListener listener) {
        // A null listener is ignored, so an existing click listener cannot be cleared through this
        // method.
        if(listener!=null && mIvProblem!=null) {
            mIvProblem.setOnClickListener(listener);

        }
    }




  }
