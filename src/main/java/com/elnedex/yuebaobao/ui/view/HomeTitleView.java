/*
 * Title bar built on RelativeLayout with a back icon, a title, an extra action shown as text or
 * image, a left text with an image, a left button and a status-bar placeholder. The generated
 * binder fills the fields and routes title and extra clicks to onClick, which passes them to the
 * listeners registered through the setters. Every setter works on child views, so it can only be
 * used after binding.
 */
package com.elnedex.yuebaobao.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;

public class HomeTitleView extends RelativeLayout {
    /**
     * Last size passed to setIvExtraSize; it is written straight into layout params, which are in
     * pixels.
     */
    protected float extraIconSize;

    @Bind(R.id.iv_extra)
    ImageView mIvExtra;
    @Bind(R.id.tv_extra)
    TextView mTvExtra;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_left_text)
    ImageTextView mTvLeftText;
    @Bind(R.id.iv_left_btn)
    ImageView mIvLeftBtn;
    @Bind(R.id.iv_back_new)
    ImageView mIvBackNew;
    @Bind(R.id.v_system_holder)
    SystemBarPlaceHolder mVSystemHolder;
    /**
     * Either listener may be null, and each dispatch checks for that before calling.
     */
    private OnActionClickListener actionClickListener;
    private OnTitleClickListener titleClickListener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Width and height both become the truncated value, so 24.7 gives a 24 by 24 box.
     * requestLayout makes the new params take effect. The params must already exist, as they do
     * for an inflated child.
     */
    public void setIvExtraSize(float dpDimen) {
        extraIconSize = dpDimen;
        ViewGroup.LayoutParams layoutParams = mIvExtra.getLayoutParams();
        layoutParams.width = (int) extraIconSize;
        layoutParams.height = (int) extraIconSize;
        mIvExtra.requestLayout();
    }

    public void setOnActionClickListener(OnActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    public void setOnTitleClickListener(final OnTitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
    }

    /**
     * A zero id is ignored entirely. Any other id sets the image and hides the text action, but
     * leaves the image view's own visibility unchanged; setExtraImageVisible controls that.
     */
    public void setExtraDrawable(int extraDrawable) {
        if (extraDrawable != 0) {
            mIvExtra.setImageResource(extraDrawable);
            mTvExtra.setVisibility(View.GONE);
        }
    }

    public void setExtraDrawableVisibily(int visibily) {
        mIvExtra.setVisibility(visibily);
    }

    public void setExtraImageVisible(boolean visible) {
        this.mIvExtra.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setExtraTextVisible(boolean visible) {
        this.mTvExtra.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Besides loading the drawable with Glide, this installs the back click handler, so the back
     * icon reports clicks only after this call. The lambda reads the listener field at click time,
     * so a listener registered later still receives the click.
     */
    public void setBackImage(int drawableId) {
        mIvBackNew.setVisibility(VISIBLE);
        GlideApp.with(getContext())
                .load(drawableId)
                .into(mIvBackNew);
        mIvBackNew.setOnClickListener(v -> {
            if (actionClickListener != null) {
                actionClickListener.onBackClick(v);
            }
        });
    }

    /**
     * Title clicks go to the title listener, and clicks on the extra text or image go to the
     * action listener as onExtraClick; other ids fall through and are ignored.
     */
    @OnClick({R.id.tv_title, R.id.tv_extra, R.id.iv_extra})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                if (titleClickListener != null) {
                    titleClickListener.onTitleClick(view);
                }
                break;
            case R.id.tv_extra:
            case R.id.iv_extra:
                if (actionClickListener != null) {
                    actionClickListener.onExtraClick(view);
                }
                break;
        }
    }


    public void setLeftTextImage(int drawable) {
        mTvLeftText.setImage(drawable);
    }

    /**
     * Callback invoked when the back icon or the extra action is clicked.
     */
    public interface OnActionClickListener {
        void onBackClick(View backIcon);

        void onExtraClick(View extraIcon);
    }

    public void setOnTitleLeftTextClickListener(final OnTitleLeftBtnClickListener listener) {


    }

    /**
     * Receives title clicks, which arrive through onClick.
     */
    public interface OnTitleClickListener {
        void onTitleClick(View title);
    }

    /**
     * Null or empty text hides the left text view; any other text shows it with that text.
     */
    public void setLeftText(String leftText){
        if (!TextUtils.isEmpty(leftText)){
            mTvLeftText.setVisibility(VISIBLE);
            mTvLeftText.setText(leftText);
        }else{
            mTvLeftText.setVisibility(GONE);
        }
    }

    public interface OnTitleLeftBtnClickListener {
        void onTitleLeftBtnClick(View titleLeftBtn);
    }

    public void setTitleText(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setExtraEnabled(boolean enabled) {
        mTvExtra.setEnabled(enabled);
    }

    public void setTitleText(int resId) {
        String title = getResources().getString(resId);
        mTvTitle.setText(resId);
    }

    /**
     * Makes the left button visible before setting its image, because it may be hidden in the
     * layout.
     */
    public void setLeftImgaeRes(int resId) {
        mIvLeftBtn.setVisibility(VISIBLE);
        mIvLeftBtn.setImageResource(resId);
    }

    protected HomeTitleView() {
        super(null);
    }

    public HomeTitleView(Context context) {
        super(context);
    }

    public HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
