/*
 * Draws one seat in the invite picker: a round head image, a nickname, and a mask with a state
 * label, all driven by the InteractionMember last bound to it. bindMember sets the mask, nickname
 * and avatar from a member. When the member has no avatar, it falls back to setSeatState, which
 * swaps in a blank placeholder member. isVacant and isInvitable read the member currently held,
 * and InviteSeatLayout uses them to decide whether a tap may select this seat. setChecked only
 * recolors the head image border.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.elnedex.view.glide.GlideRequest;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember;
import com.elnedex.yuebaobao.ui.view.CircleImageView;

/**
 * 邀请座位view
 */
public class InviteSeatView extends RelativeLayout {
    /**
     * The nickname text size in pixels, read in initAttrs and applied in initView.
     */
    private float nickTextSize;
    /**
     * The member shown on this seat; it stays null until a member is bound or getmCurrent creates
     * a placeholder with index 0.
     */
    private InteractionMember member;


    @Bind(R.id.iv_head_view)
    CircleImageView mIvHeadView;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.maskingView)
    View maskingView;
    @Bind(R.id.stateTv)
    TextView stateTv;


    public InviteSeatView(Context context) {
        this(context, null);
    }

    public InviteSeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteSeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initAttrs must run first, because initView applies nickTextSize to the nickname.
        initAttrs(context, attrs);
        initView();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeatView);
        // Reads attribute index 2 of the SeatView styleable as a pixel dimension, and falls back
        // to the base_edit_text dimension when XML does not set it.
        nickTextSize = a.getDimension(2, getResources().getDimension(R.dimen.base_edit_text));
        a.recycle();
    }

    private int getLayoutId() {
        return R.layout.layout_invite_seat_view;
    }

    /**
     * Replaces the member with a blank one (index 0, no account). It also restores the nickname to
     * empty white 12dp text with wrap-content size, no padding and the bg_nothing background. That
     * 12dp size overrides the size taken from nickTextSize.
     */
    private void resetSeat() {
        member = null;
        member = new InteractionMember();
        member.setIndex(0);

        mTvNickName.clearComposingText();
        mTvNickName.setText("");
        mTvNickName.setTextColor(Color.WHITE);
        mTvNickName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        ViewGroup.LayoutParams params = mTvNickName.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        mTvNickName.setLayoutParams(params);
        mTvNickName.setPadding(0, 0, 0, 0);
        mTvNickName.setBackgroundResource(R.drawable.bg_nothing);

    }

    private void initView() {
        inflate(getContext(), getLayoutId(), this);
        ButterKnife.bind(this);
        mTvNickName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nickTextSize);
        resetHeadImage();
    }

    /**
     * Never returns null: with no member yet, it creates and keeps a blank one with index 0, so
     * the listener in InviteSeatLayout always receives an object.
     */
    public InteractionMember getmCurrent() {
        if (member == null) {
            member = new InteractionMember();
            member.setIndex(0);
        }

        return member;
    }

    /**
     * 是否可以被邀请
     */
    public boolean isInvitable() {
        // States 2 and 1 are the two states that bindMember covers with the mask and a label, so a
        // member in either state cannot be invited again. A member without an account can never be
        // invited.
        return member != null && member.getState() != 2 && member.getState() != 1
                && !TextUtils.isEmpty(member.getAccount());
    }

    public boolean isVacant() {
        // A seat counts as occupied only when its member has index exactly 1 and an account. For
        // example, a member with index 2 is vacant even when its account is set.
        return member == null || member.getIndex() != 1 || TextUtils.isEmpty(member.getAccount());
    }

    public void bindMember(InteractionMember interactionMember) {
        member = interactionMember;

        // Only states 2 and 1 show the mask and a label; every other state hides both.
        if (interactionMember.getState() == 2) {
            maskingView.setVisibility(VISIBLE);
            stateTv.setVisibility(VISIBLE);
            stateTv.setText("PK中");
        } else if (interactionMember.getState() == 1) {
            maskingView.setVisibility(VISIBLE);
            stateTv.setVisibility(VISIBLE);
            stateTv.setText("邀请中");
        } else {
            maskingView.setVisibility(GONE);
            stateTv.setVisibility(GONE);
        }


        // When the room calls for an anonymous check, the nickname uses the summary and the avatar
        // uses the alias, in place of the real name and avatar.
        boolean anonymousCheck = RoomDataCenter.getInstance().needsAnonymousCheck(interactionMember.getAccount(), interactionMember.getDisplayName());

        // An empty name leaves the previous nickname text in place.
        if (!TextUtils.isEmpty(interactionMember.getName())) {
            if (anonymousCheck) {
                mTvNickName.setText(interactionMember.getSummary());
            } else {
                mTvNickName.setText(interactionMember.getName());
            }
        }

        if(!TextUtils.isEmpty(interactionMember.getAvatar()) && mIvHeadView != null) {

            GlideRequest<Drawable> request = GlideApp.with(mIvHeadView)
                    .load(ImageUrlUtils.resolveImageUrl(interactionMember.getAvatar(), ImageStyle.SIZE_300));
            // The avatar request is built first and then swapped for the alias request, so the
            // alias loads only when anonymousCheck is true. Both requests use the SIZE_300 image
            // style and show the default avatar as a placeholder.
            request = anonymousCheck
                    ? GlideApp.with(mIvHeadView).load(ImageUrlUtils.resolveImageUrl(interactionMember.getAlias(), ImageStyle.SIZE_300))
                    : request;
            request.placeholder(AvatarCache.getDefaultAvatarResId()).into(mIvHeadView);
        } else {
            // With no avatar, the seat is redrawn from the member's index. setSeatState then
            // replaces the member just stored with a blank one, so afterwards isVacant returns
            // true and isInvitable returns false for this seat.
            setSeatState(interactionMember.getIndex());
        }
    }

    public void setChecked(boolean isChecked) {
        mIvHeadView.setBorderColor(isChecked ? getResources().getColor(R.color.app_theme_color) : getResources().getColor(R.color.chat_room_seat_bg));
    }

    /**
     * 设置座位状态(当不存在人时)
     */
    public void setSeatState(int state) {
        // resetSeat must come first, since it replaces member; the index is then written onto the
        // new blank member. State 2 shows the locked image, and any other value shows the add
        // image.
        resetSeat();

        member.setIndex(state);

        if (state == 2) {
            mIvHeadView.setImageResource(R.mipmap.bg_chat_room_seat_locked);
        } else {
            mIvHeadView.setImageResource(R.drawable.selector_chat_room_seat_add);
        }
    }

    public void resetHeadImage() {
        mIvHeadView.setImageResource(R.drawable.selector_chat_room_seat_add);
    }
}
