/*
 * Builds one seat widget. The constructors read sizing and ripple styling from the SeatView
 * attributes, inflate layout_seat_view into this RelativeLayout and bind its child views. They
 * then apply those values to the ripple container, nickname text and ripple view before showing
 * the empty-seat image. initAttributes must run before initView, because initView reads the fields
 * it sets, and the constructor keeps that order. After construction, setRippleRadius and
 * setSeatWidth change the ripple view and container directly, and getCrossY reports half the
 * container's measured height.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;
import com.elnedex.yuebaobao.ui.view.RippleView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 麦位
 */
public class SeatView extends RelativeLayout {

    @Bind(R.id.v_ripple_view)
    RippleView mVRippleView;
    @Bind(R.id.iv_head_view)
    CircleImageView mIvHeadView;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.iv_head_view_tag)
    ImageView mIvHeadViewTag;
    @Bind(R.id.v_seat_emoji)
    GifImageView mVSeatEmoji;

    @Bind(R.id.iv_mic_tag)
    ImageView mIvMicTag;
    @Bind(R.id.layout_ripple_out)
    RelativeLayout mLayoutRippleOut;
    @Bind(R.id.heart)
    ImageTextView heartTv;

    /** 水波纹半径 */
    private float rippleRadius;
    /** 水波纹颜色 */
    private int rippleColor;
    /** 头像大小 */
    private int seatSize;

    private float nickTextSize;
    private float rippleScale;

    private InteractionMember current;

    public SeatView(Context context) {
        this(context, null);
    }

    public SeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Handler mHandler = new Handler(Looper.myLooper());
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeatView);

        // Attributes are read by index in the SeatView styleable. Each falls back to a resource
        // dimension, except scale, which falls back to 1.5, and color, which falls back to -1
        // (opaque white as an ARGB int).
        rippleRadius = typedArray.getDimension(4, getResources().getDimension(R.dimen.rippleRadius));
        seatSize = (int) typedArray.getDimension(1, getResources().getDimension(R.dimen.chat_room_seat_size));

        nickTextSize = typedArray.getDimension(2, getResources().getDimension(R.dimen.base_edit_text));
        rippleScale = typedArray.getFloat(5, 1.5f);
        rippleColor = typedArray.getColor(0, -1);

        typedArray.recycle();
    }

    private void initView() {
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);
        // The cast requires the container's parent in layout_seat_view to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutRippleOut.getLayoutParams();
        layoutParams.height = seatSize;
        layoutParams.width = seatSize;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mLayoutRippleOut.setLayoutParams(layoutParams);
        // getDimension already returns pixels, so the size is applied as px; using sp would scale
        // it a second time.
        mTvNickName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nickTextSize);
        mVRippleView.setRippleColor(rippleColor);
        mVRippleView.setRippleScale(rippleScale);
        mVRippleView.setRippleRadius(rippleRadius);

        showEmptySeat();
    }

    public float getCrossY() {
        // Half the container height, for example 60 for a 120 px container; this is 0 until the
        // view has been measured.
        return 0.5f * mLayoutRippleOut.getMeasuredHeight();
    }

	public InteractionMember getmCurrent() {
		// Created lazily with index 0, so callers never get null and later calls return the same
		// instance.
		if (current == null) {
			current = new InteractionMember();
			current.setIndex(0);
		}
		return current;
	}


	private void setNickColor(boolean male) {
	}


	/**
	 * 水波纹半径
	 */
	public void setRippleRadius(int rippleRadius) {
		// Only the ripple view changes; the rippleRadius field keeps its construction value.
		mVRippleView.setRippleRadius(rippleRadius);
	}

	public void setSeatWidth(int width) {
		// Width and height get the same value, which keeps the container square.
		ViewGroup.LayoutParams layoutParams = mLayoutRippleOut.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = width;
		mLayoutRippleOut.setLayoutParams(layoutParams);
	}

	public void showEmptySeat(){
		mIvHeadView.setImageResource(R.drawable.selector_chat_room_seat_add);
	}

	private int getLayoutId() {
		return R.layout.layout_seat_view;
	}
}
