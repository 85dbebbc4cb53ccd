package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.DensityUtils;

/**
 * Title bar built from layout_title_trans with optional back, left text, left image, extra text
 * and extra icon, configured from TitleView styleable attributes.
 */
public class TitleView extends RelativeLayout {


    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_extra)
    TextView mTvExtra;
    @Bind(R.id.iv_extra)
    ImageView mIvExtra;
    @Bind(R.id.tv_left_text)
    ImageTextView mTvLeftText;
    @Bind(R.id.rl_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.iv_title_extra)
    ImageView mIvTitleExtra;
    @Bind(R.id.iv_left_btn)
    ImageView mIvLeftBtn;

    protected int titleTextColor;
    private int backgroundColor;
    protected String extraText;
    protected int extraDrawableRes;
    protected boolean showBackIcon;
    protected float extraIconSize;
    protected CharSequence titleText;
    protected LayoutInflater inflater;
    private ActionClickListener actionClickListener;
    private ColorStateList extraTextColor;

    private final Context context;
    private TitleLeftClickListener leftTextClickListener;
    private String leftText;
    private int backIconRes;
    private TitleClickListener titleClickListener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before refreshViews, which pushes the stored values into the bound
     * child views.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initAttributes(attrs);
        refreshViews();
    }

    private void setBackSrc(int backIconRes) {
        if (backIconRes != 0) {
            mIvBackNew.setImageResource(backIconRes);
            mIvBackNew.setVisibility(VISIBLE);
        }
    }

    /**
     * Reapplies every stored setting to the children. Extra text is applied before the extra
     * drawable, so a non-zero drawable hides the text again.
     */
    public void refreshViews() {
        setTitleText(titleText);
        setTitleTextColor(titleTextColor);
        setExtraText(extraText, extraTextColor);
        setExtraDrawable(extraDrawableRes);
        setBackVisible(showBackIcon);
        setLeftText(leftText);
        setBackSrc(backIconRes);
        // A zero colour is taken as unset and left alone. The attribute default of -1 is opaque
        // white, so without an attribute the bar turns white.
        if (backgroundColor != 0) {
            mRlRoot.setBackgroundColor(backgroundColor);
            setBackgroundColor(backgroundColor);
        }
    }

    public String getTitleText() {
        return this.mTvTitle.getText().toString();
    }

    /**
     * Back, left image and left text share one path: the left listener runs first, then
     * onBackClick.
     */
    @OnClick({R.id.iv_left_btn, R.id.iv_back_new, R.id.tv_title, R.id.iv_extra, R.id.tv_left_text, R.id.tv_extra})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_new:
            case R.id.iv_left_btn:
            case R.id.tv_left_text:
                if (null != leftTextClickListener) {
                    leftTextClickListener.onTitleLeftBtnClick(view);
                }
                if (null != actionClickListener) {
                    actionClickListener.onBackClick(view);
                }
                break;
            case R.id.tv_extra:
            case R.id.iv_extra:
                if (null != actionClickListener) {
                    actionClickListener.onExtraClick(view);
                }
                break;
            case R.id.tv_title:
                if (null != titleClickListener) {
                    titleClickListener.onTitleClick(view);
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }


    /**
     * Overridden to colour only the inner root view, not this container; it needs the bound views,
     * so it runs after initAttributes.
     */
    @Override
    public void setBackgroundColor(int color) {
        mRlRoot.setBackgroundColor(color);
    }

    public void setExtraDrawable(int drawableRes) {
        extraDrawableRes = drawableRes;

        // Zero leaves the icon and text untouched, but hides an icon with no image (nothing to tap);
        // any other value shows the icon in place of the extra text.
        if (drawableRes != 0) {
            mIvExtra.setImageResource(drawableRes);
            mIvExtra.setVisibility(VISIBLE);
            mTvExtra.setVisibility(GONE);
        } else if (mIvExtra.getDrawable() == null) {
            mIvExtra.setVisibility(INVISIBLE); // still the anchor the extra text stands beside
        }
    }

    public void setExtraDrawableVisibily(int visiblitiy) {
        mIvExtra.setVisibility(visiblitiy);
    }

    public void setExtraEnabled(boolean enabled) {
        mTvExtra.setEnabled(enabled);
    }

    public void setExtraImageVisible(boolean extraImageVisible) {
        mIvExtra.setVisibility(extraImageVisible ? VISIBLE : GONE);
    }

    public void setExtraTextColor(int color) {
        mTvExtra.setTextColor(color);
    }

    public void setExtraTextVisible(boolean extraTextVisible) {
        mTvExtra.setVisibility(extraTextVisible ? VISIBLE : GONE);
    }

    /**
     * Size is in pixels and is applied to both width and height.
     */
    public void setIvExtraSize(float size) {
        extraIconSize = size;
        mIvExtra.getLayoutParams().width = (int) extraIconSize;
        mIvExtra.getLayoutParams().height = (int) extraIconSize;
        mIvExtra.requestLayout();
    }

    public void setLeftImgaeRes(int resId) {
        mIvLeftBtn.setVisibility(VISIBLE);
        mIvLeftBtn.setImageResource(resId);
    }

    public void setLeftText(String text) {
        leftText = text;
        // Null or empty text hides the left label.
        if (!TextUtils.isEmpty(text)) {
            mTvLeftText.setVisibility(VISIBLE);
            mTvLeftText.setText(text);
        } else {
            mTvLeftText.setVisibility(GONE);
        }
    }

    public void setLeftTextImage(int resId) {
        mTvLeftText.setImage(resId);
    }

    public void setOnActionClickListener(ActionClickListener listener) {
        actionClickListener = listener;
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        titleClickListener = listener;
    }

    public void setOnTitleLeftTextClickListener(TitleLeftClickListener listener) {
        this.leftTextClickListener = listener;
    }

    public void setShowBackIcon(boolean showBackIcon) {
        mIvBackNew.setVisibility(showBackIcon ? VISIBLE : GONE);
    }

    public void setTitleExtra(int resId) {
        mIvTitleExtra.setImageResource(resId);
        // Calls whatever listener is set at click time, so setTitleExtraClick may be called before
        // or after this.
        mIvTitleExtra.setOnClickListener(view -> {
            if (titleExtraClickListener != null) {
                titleExtraClickListener.onClick(view);
            }
        });
    }

    View.OnClickListener titleExtraClickListener;

    public void setTitleExtraClick(OnClickListener listener) {
        titleExtraClickListener = listener;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
        mTvTitle.setText(text);
    }

    /**
     * The string is cached as well, so refreshViews restores the same text.
     */
    public void setTitleText(int resId) {
        titleText = this.getResources().getString(resId);
        mTvTitle.setText(resId);
    }

    public void setTitleTextColor(int color) {
        mTvTitle.setTextColor(color);
    }

    public void setBackVisible(boolean visible) {
        this.showBackIcon = visible;
        mIvBackNew.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Inflates and binds the children first, because later steps and refreshViews touch them.
     * Styleable values are read by index, so these indices must follow the declared attribute
     * order.
     */
    private void initAttributes(AttributeSet attrs) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_title_trans, this);
        ButterKnife.bind(this);
        DensityUtils.applyTextOutline(mTvTitle, DensityUtils.dpToPxRounded(context, 0.35f));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleView);

        titleText = array.getString(11);
        titleTextColor =
                array.getColor(10, getResources().getColor(R.color.home_skill_name_text_color));

        backgroundColor = array.getColor(0, -1);
        extraText = "";
        extraText = array.getString(4);
        // Falls back to the resource id of the same attribute; a failed lookup leaves an empty
        // string.
        if (TextUtils.isEmpty(extraText)) {
            try {
                extraText = getResources().getString(array.getResourceId(4, 0));
            } catch (Exception e) {
                extraText = "";
            }
        }

        try {
            extraDrawableRes = array.getResourceId(2, 0);
            backIconRes = array.getResourceId(9, 0);
        } catch (Exception e) {
        }

        // Default is the title_extra_size dimension cut down to whole pixels.
        extraIconSize = array.getDimension(3,
                (int) getResources().getDimension(R.dimen.title_extra_size));
        showBackIcon = array.getBoolean(8, true);

        extraTextColor = array.getColorStateList(5);

        leftText = "";
        leftText = array.getString(7);

        // Recycled once every value has been read; the array must not be used after this.
        array.recycle();
    }


    public void setExtraText(String text, ColorStateList colorStateList) {
        extraText = text;
        mTvExtra.setText(text);
        mTvExtra.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE); // no word, nothing to tap
        if ((colorStateList != null) && (colorStateList.isStateful())) {
            mTvExtra.setTextColor(colorStateList);
        }
    }

    public static class DefaultActionListener implements ActionClickListener {

        @Override
        public void onBackClick(View view) {

        }

        @Override
        public void onExtraClick(View view) {

        }
    }

    /**
     * Interface definition for a callback to be invoked when BackBtn or ExtraBtn is clicked
     * in titleview.
     */
    public interface ActionClickListener {
        public void onBackClick(View view);

        public void onExtraClick(View view);
    }

    /**
     * Interface definition for a callback to be invoked when titleview clicked.
     */
    public interface TitleClickListener {
        public void onTitleClick(View view);
    }

    public interface TitleLeftClickListener {
        public void onTitleLeftBtnClick(View view);
    }
}
