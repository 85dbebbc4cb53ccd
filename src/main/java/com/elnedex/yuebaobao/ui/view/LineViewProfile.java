/*
 * Builds a profile row with a title, a right-hand value and hint, divider lines, an arrow, a red
 * unread dot and an audit-state badge. The constructor reads the LineView styleable attributes
 * into fields and recycles the array. initView then inflates the layout, binds the child views and
 * applies the fields, leaving the content view visible whatever the attributes held. setAuditState
 * later drives the badge, the arrow's alpha and the enabled state of a given row.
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


public class LineViewProfile extends RelativeLayout {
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
    @Bind(R.id.v_red_dot)
    View mIvUnRead;
    @Bind(R.id.it_audit_state)
    ImageTextView mItAuditState;

    private boolean topFullLine;
    private boolean bottomFullLine;
    private boolean bottomMiddleLine;


    protected String text;
    protected int leftTextColor;
    private CharSequence valueText;
    private String valueHint;
    private int valueHintColor;

    private int valueTextColor;

    public LineViewProfile(Context context) {
        this(context, null);
    }

    public LineViewProfile(Context context, AttributeSet attrs) {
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


        bottomFullLine = array.getBoolean(8, false);

        bottomMiddleLine = array.getBoolean(9, false);

        leftTextColor = array.getColor(3, getResources().getColor(R.color.item_title_text_color));
        valueTextColor = array.getColor(6, getResources().getColor(R.color.item_content_text_color));
        this.valueText = array.getString(0);
        this.valueHint = array.getString(1);
        // Without a hint colour attribute, the hint uses the same default colour as the value
        // text.
        this.valueHintColor = array.getColor(2, getResources().getColor(R.color.item_content_text_color));

    }


    private void initView() {
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);

        mTvTitleText.setText(text);
        setTopLine(topFullLine);
        setBottomLine(bottomFullLine, bottomMiddleLine);

        // setValueTextHint runs both before and after setValueText. Neither call changes the
        // other's state, and each leaves the content view visible.
        setValueTextHint(valueHint);
        setValueText(valueText);
        setValueTextHint(valueHint);
        setLeftTextColor(leftTextColor);

    }

    /**
     * 设置底部的线
     */
    private void setBottomLine(boolean full, boolean middle) {

        // At most one bottom line is visible, and full wins over middle.
        if (full) {
            mVBottomFullLine.setVisibility(VISIBLE);
            mVBottomMiddleLine.setVisibility(GONE);

        } else if (middle) {
            mVBottomFullLine.setVisibility(View.GONE);
            mVBottomMiddleLine.setVisibility(View.VISIBLE);
        } else {
            mVBottomFullLine.setVisibility(View.GONE);
            mVBottomMiddleLine.setVisibility(View.GONE);
        }

    }

    /**
     * 设置顶部的线
     */
    private void setTopLine(boolean visible) {

        if (visible) {
            mVTopFullLine.setVisibility(VISIBLE);
        } else {
            mVTopFullLine.setVisibility(GONE);
        }

    }


    /**
     * Unlike LineView, an empty value clears the text but keeps the content view visible, so its
     * hint stays on screen.
     */
    public void setValueText(CharSequence text) {
        valueText = text;
        if (!TextUtils.isEmpty(text)) {

            mTvContent.setText(valueText);
            mTvContent.setTextColor(valueTextColor);
            mTvContent.setVisibility(VISIBLE);
        } else {
            mTvContent.setText("");
            mTvContent.setVisibility(VISIBLE);

        }
    }

    /**
     * For a non-empty state, the badge and this row's arrow are shown. "3" disables profile, dims
     * the arrow to half alpha and sets the in-review label. "2" enables profile and sets the
     * warning image with the failed label. Any other value enables profile with no image and an
     * empty label. A null or empty state only hides the badge.
     */
    public void setAuditState(String auditState, LineViewProfile profile) {
        if (!TextUtils.isEmpty(auditState)) {
            String content = "";
            if (TextUtils.equals(auditState, "3")) {
                //审核中
                mItAuditState.setImage(0);
                profile.setEnabled(false);
                // If profile is this row, its setEnabled(false) has just made the arrow INVISIBLE.
                // The setVisibility call below then shows it again at half alpha.
                mIvArrow.setAlpha(0.5f);
                content = "审核中";
            } else if (TextUtils.equals(auditState, "2")) {
                //审核失败
                mItAuditState.setImage(R.mipmap.ic_waring_image);
                profile.setEnabled(true);
                mIvArrow.setAlpha(1f);
                content = "未通过";
            } else {
                mItAuditState.setImage(0);
                profile.setEnabled(true);
                mIvArrow.setAlpha(1f);
            }
            mIvArrow.setVisibility(VISIBLE);
            mItAuditState.setVisibility(VISIBLE);
            mItAuditState.setText(content);
        } else {
            mItAuditState.setVisibility(GONE);
        }
    }


    /**
     * The hint is applied even when null. Each call makes the content view visible and colours the
     * hint with valueHintColor.
     */
    public void setValueTextHint(String hint) {
        valueHint = hint;
        mTvContent.setHint(valueHint);
        mTvContent.setVisibility(VISIBLE);
        mTvContent.setHintTextColor(valueHintColor);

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


    public CharSequence getContentText() {
        return valueText;
    }

    public String getText() {
        return text;
    }


    /**
     * Disabling hides the arrow with INVISIBLE, so its space is kept. setAuditState may show the
     * arrow again afterwards.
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

    protected int getLayoutId() {
        return R.layout.layout_me_line_profile;
    }

    /**
     * When hidden, the dot is removed from the layout with GONE.
     */
    public void setUnReadVisible(boolean show) {
        mIvUnRead.setVisibility(show ? VISIBLE : GONE);
    }
}
