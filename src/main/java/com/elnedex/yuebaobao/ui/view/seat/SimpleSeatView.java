/*
 * Builds a lighter seat widget. The constructor turns off child clipping, reads the nickname text
 * size from the SeatView attributes, inflates layout_simple_seat_view, binds its child views and
 * resets the seat. resetSeat shows the empty-seat image on the avatar when no avatar is marked as
 * loaded, and it cancels any pending countdown; it can be called again later to return the seat to
 * that state. getmCurrent lazily supplies the member for this seat.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.i.countdown.CountDownTimer;
import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 麦位
 */
public class SimpleSeatView extends RelativeLayout {

    @Bind(R.id.avatar)
    AvatarView avatarView;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.iv_head_view_tag)
    ImageView mIvHeadViewTag;
    @Bind(R.id.v_seat_emoji)
    GifImageView mVSeatEmoji;
    @Bind(R.id.iv_mic_tag)
    ImageView mIvMicTag;
    @Bind(R.id.pkCountDownTv)
    TextView pkCountDownTv;
    @Bind(R.id.pkScoreTv)
    TextView pkScoreTv;
    @Bind(R.id.pkLeadingIv)
    ImageView pkLeadingIv;
    @Bind(R.id.anchorLevelIv)
    ImageView anchorLevelIv;
    @Bind(R.id.heart)
    ImageTextView heartTv;

    @Bind(R.id.iv_anonymous_face)
    ImageView faceIv;

    private InteractionMember current;
    private float nickTextSize;
    CountDownTimer pendingTask;

    public SimpleSeatView(Context context) {
        this(context, null);
    }

    public SimpleSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Handler mHandler = new Handler(Looper.myLooper());
        // Lets child views draw outside this view's bounds instead of being cut at its edges.
        setClipChildren(false);
        initAttributes(context, attrs);
        initView();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SeatView);


        // Reads index 2 of the shared SeatView styleable with the same default as SeatView, so
        // both seat types size nicknames alike when the attribute is unset.
        nickTextSize = typedArray.getDimension(2, getResources().getDimension(R.dimen.base_edit_text));

        typedArray.recycle();
    }

    private void initView() {
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);
        // Without font padding the text box is only as tall as the glyphs. The px unit matches how
        // SeatView handles the pixel value from getDimension.
        mTvNickName.setIncludeFontPadding(false);
        mTvNickName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nickTextSize);
        resetSeat();
    }


	public InteractionMember getmCurrent() {
		if (current == null) {
			current = new InteractionMember();
			current.setIndex(0);
		}
		return current;
	}

    public void resetSeat() {
        // Both avatarView and its inner avatar image are checked for null before the image is
        // replaced and its border cancelled.
        if (!avatarLoaded) {
            if (avatarView != null) {
                if (avatarView.avatar != null) {
                    avatarView.avatar.setImageResource(R.drawable.selector_chat_room_seat_add);
                    avatarView.cancelBorder();
                }
            }
        }
        if (pendingTask != null) {
            // Cancelling and then nulling the timer means a second reset finds no timer to cancel.
            pendingTask.cancel();
            pendingTask = null;
        }
    }

    private boolean avatarLoaded = false;

    private int getLayoutId() {
        return R.layout.layout_simple_seat_view;
    }

    private void setNickColor(boolean male) {
    }


	public void setRoomRank(String roomRank) {
	}


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}
