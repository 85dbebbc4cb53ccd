/*
 * A seat tile in a room-invite list showing a user's avatar, nickname and PK or invite state.
 * Construction reads a size attribute, then inflates the layout and binds views, and must follow
 * that order because the size is applied to the nickname right after binding. bindUser records the
 * user and draws the overlay and avatar. When the avatar is missing, it falls back to
 * bindSeatState, which resets the tile and replaces the stored user with a blank one that carries
 * only the seat state. The availability checks read that stored user.
 */
package com.elnedex.yuebaobao.room.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.room.model.RoomUser;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

public class RoomInviteSeatView extends RelativeLayout {
    /**
     * Read from the SeatView styleable, but it is used as the nickname's text size in pixels.
     */
    private float borderWidth;

    @Bind(R.id.iv_head_view)
    CircleImageView mIvHeadView;// 头像
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.maskingView)
    View maskingView;
    @Bind(R.id.stateTv)
    TextView stateTv;

    private RoomUser currentUser;

    public RoomInviteSeatView(Context context) {
        this(context, null);
    }

    public RoomInviteSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * readStyleAttributes must run before initView, because initView reads borderWidth.
     */
    public RoomInviteSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleAttributes(context, attrs);
        initView();
    }

    /**
     * Index 2 of SeatView is read as a dimension, and the base_edit_text dimension is the default
     * when the attribute is absent.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, cn.ciciyy.cc.R.styleable.SeatView);
        borderWidth = typedArray.getDimension(2, getResources().getDimension(R.dimen.base_edit_text));
        typedArray.recycle();// TypedArray用完需要回收别名资源，以便重用
    }

    /**
     * The overlay and state label are shown only for PK state 2 ("PK中") or 1 ("邀请中"). Any other
     * state hides both.
     */
    public void bindUser(RoomUser user) {
        this.currentUser = user;
        if (user.getPkState() == 2) {
            maskingView.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText("PK中");

        } else if (user.getPkState() == 1) {
            maskingView.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText("邀请中");

        } else {
            maskingView.setVisibility(View.GONE);
            stateTv.setVisibility(View.GONE);
        }

        // An empty nickname leaves whatever text the view already had.
        if (!TextUtils.isEmpty(user.getShowTheNickName())) {
            mTvNickName.setText(user.getShowTheNickName());
        }
        // A present avatar is loaded at the 300 size with the default avatar as the placeholder.
        // Otherwise the tile falls back to the seat-state image.
        if (!TextUtils.isEmpty(user.getShowTheHeadImage()) && mIvHeadView != null) {
            GlideApp.with(mIvHeadView).load(ImageUrlUtils.resolveImageUrl(user.getShowTheHeadImage(), ImageConfig.SIZE_300)).placeholder(AvatarCache.getDefaultAvatarResId()).into(mIvHeadView);
        } else {
            bindSeatState(user.getSeatStateInt());
        }
    }

    /**
     * Resets the tile first, so the user stored by bindUser is replaced. Afterwards currentUser
     * holds only the seat state passed here.
     */
    public void bindSeatState(int seatState) {

        // resetSeat creates the new currentUser that the next line writes into. Reversing the two
        // lines would lose the seat state.
        resetSeat();
        currentUser.setSeatState(String.valueOf(seatState));
        if (seatState == 2) {
            mIvHeadView.setImageResource(R.mipmap.bg_chat_room_seat_locked);

        } else {
            mIvHeadView.setImageResource(R.drawable.selector_chat_room_seat_add);

        }
    }

    /**
     * Restores the nickname to an empty, white, 12dp, wrap-content label with no padding, and
     * starts a fresh user at seat state 0.
     */
    private void resetSeat() {
        currentUser = null;
        currentUser = new RoomUser();
        currentUser.setSeatState(String.valueOf(0));
        mTvNickName.clearComposingText();
        mTvNickName.setText("");
        mTvNickName.setTextColor(Color.WHITE);
        // This 12dp size replaces the pixel size applied from borderWidth in initView.
        mTvNickName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        ViewGroup.LayoutParams layoutParams = mTvNickName.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvNickName.setLayoutParams(layoutParams);
        mTvNickName.setPadding(0, 0, 0, 0);
        mTvNickName.setBackgroundResource(R.drawable.bg_nothing);


    }

    /**
     * ButterKnife.bind must run before the fields are touched. The head image starts as the
     * add-seat selector.
     */
    private void initView() {
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);

        mTvNickName.setTextSize(TypedValue.COMPLEX_UNIT_PX, borderWidth);
        resetHeadImage();
    }

    private int getLayoutId() {
        return R.layout.layout_invite_seat_view;
    }

    /**
     * True only when a user is stored, its PK state is neither 1 nor 2, and it has a non-empty
     * user id.
     */
    public boolean isUserSeated() {
        return currentUser != null && currentUser.getPkState() != 2 && currentUser.getPkState() != 1 && !TextUtils.isEmpty(currentUser.getUserId());
    }

    public void resetHeadImage() {
        mIvHeadView.setImageResource(R.drawable.selector_chat_room_seat_add);
    }

    /**
     * 判断麦位是否可用
     */
    public boolean isSeatAvailable() {
        // A missing user or any seat state other than 1 counts as available. With state 1, the
        // seat is available only if the user id is empty.
        if (currentUser == null || currentUser.getSeatStateInt() != 1)
            return true;
        return TextUtils.isEmpty(currentUser.getUserId());
    }

    /**
     * Lazily creates a blank user at seat state 0, so callers never receive null.
     */
    public RoomUser getmCurrent() {
        if (currentUser == null) {
            currentUser = new RoomUser();
            currentUser.setSeatState(String.valueOf(0));
        }
        return currentUser;

    }

    /**
     * Selection shows only as the avatar border color: the theme color when checked, the seat
     * background color otherwise.
     */
    public void setChecked(boolean isChecked) {
        mIvHeadView.setBorderColor(isChecked ? getResources().getColor(R.color.app_theme_color) : getResources().getColor(R.color.chat_room_seat_bg));
    }
}
