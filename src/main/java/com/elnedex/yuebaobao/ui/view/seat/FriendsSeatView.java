/*
 * Seat widget that reads ripple and size settings from XML attributes, inflates its own layout and
 * binds its child views through ButterKnife. It then sizes the ripple container, configures the
 * ripple and shows the empty-seat image. The order of construction matters: attributes are read
 * first because initView uses seatSize, rippleColor, rippleScale and rippleRadius, and binding
 * must come before any use of the annotated fields. It also keeps a member record created on
 * demand with index 0.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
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

public class FriendsSeatView extends RelativeLayout {
    @Bind(R.id.v_ripple_view)
    RippleView mVRippleView;
    @Bind(R.id.iv_head_view)
    CircleImageView mIvHeadView;
    @Bind(R.id.layout_ripple_out)
    RelativeLayout mLayoutRippleOut;
    @Bind(R.id.ll_charm)
    LinearLayout mLlCharm;
    @Bind(R.id.rl_no_choose)
    RelativeLayout mRlNoChoose;
    @Bind(R.id.tv_choose_index)
    TextView mTvChooseIndex;
    @Bind(R.id.rl_choose_state)
    RelativeLayout mRlChooseState;
    @Bind(R.id.iv_cap)
    ImageView mIvCap;
    @Bind(R.id.v_seat_emoji)
    GifImageView mVSeatEmoji;
    @Bind(R.id.iv_choose)
    ImageView mIvChoose;
    @Bind(R.id.iv_mic_tag)
    ImageView mIvMicTag;
    @Bind(R.id.heart)
    ImageTextView heartTv;

    /**
     * The default member is built with index 0 on the first call and the same instance is returned
     * afterwards, so callers never get null.
     */
    public InteractionMember getmCurrent() {

        if (currentMember == null) {
            currentMember = new InteractionMember();
            currentMember.setIndex(0);
        }

        return currentMember;
    }

    private InteractionMember currentMember;

    /**
     * These hold the attribute values until initView applies them to the ripple view and to the
     * container size.
     */
    private float rippleRadius;
    private int seatSize;
    private int rippleColor;

    /**
     * This default is overwritten by initAttributes, which falls back to the same 1.2 when the
     * attribute is unset.
     */
    private float rippleScale = 1.2f;

    public FriendsSeatView(Context context) {
        this(context, null);
    }

    public FriendsSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendsSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new Handler(Looper.myLooper());

        initAttributes(context, attrs);
        initView();
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // Each value is read by a fixed index into the styleable array with a fallback: the
        // dimension resources for radius and seat size, white for colour and 1.2 for scale.
        // recycle must follow the last read, because the array cannot be read once it is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FriendsSeatView);
        rippleRadius = ta.getDimension(2, getResources().getDimension(R.dimen.rippleRadius));
        seatSize = (int) ta.getDimension(1, getResources().getDimension(R.dimen.chat_room_seat_size));
        rippleColor = ta.getColor(0, Color.WHITE);
        rippleScale = ta.getFloat(5, 1.2f);
        ta.recycle();
    }

    private void initView() {
        // This attaches the layout as children of this view, and bind then fills the @Bind fields,
        // so no earlier step may touch them.
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);

        // The cast assumes the layout places the container inside a FrameLayout; any other parent
        // type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLayoutRippleOut.getLayoutParams();
        layoutParams.width = layoutParams.height = seatSize;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mLayoutRippleOut.setLayoutParams(layoutParams);

        mVRippleView.setRippleColor(rippleColor);
        mVRippleView.setRippleScale(rippleScale);
        mVRippleView.setRippleRadius(rippleRadius);
        showAddSeat();
    }

    private void setCapImg(int resId) {
        mIvCap.setImageResource(resId);
        mIvCap.setVisibility(VISIBLE);
    }

    public void setRippleRadius(int radius) {
        mVRippleView.setRippleRadius(radius);
    }


    public void showAddSeat() {
        mIvHeadView.setImageResource(R.mipmap.bg_chat_room_seat_add_normal);
    }


    private int getLayoutId() {
        return R.layout.layout_friends_seat_view;
    }
}
