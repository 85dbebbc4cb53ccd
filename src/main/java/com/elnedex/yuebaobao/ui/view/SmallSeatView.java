/*
 * Seat widget whose six @Bind fields are filled by the matching ViewBinder. It also keeps one
 * InteractionMember.
 */
package com.elnedex.yuebaobao.ui.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember;

import pl.droidsonroids.gif.GifImageView;

public class SmallSeatView extends RelativeLayout {
    @Bind(R.id.v_ripple_view)
    RippleView mVRippleView;
    @Bind(R.id.iv_head_view)
    CircleImageView mIvHeadView;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.layout_ripple_out)
    RelativeLayout mLayoutRippleOut;
    @Bind(R.id.iv_head_view_tag)
    ImageView mIvHeadViewTag;
    @Bind(R.id.v_seat_emoji)
    GifImageView mVSeatEmoji;
    private InteractionMember member;

    protected SmallSeatView() {
        super(null);
    }

    /**
     * Creates a member with index 0 on first call and returns that same instance afterwards.
     */
    public InteractionMember getmCurrent() {
        if (member == null) {
            member = new InteractionMember();
            member.setIndex(0);
        }
        return member;
    }

    public void setRippleRadius(int radius) {
        // Needs binding first, or mVRippleView is still null.
        mVRippleView.setRippleRadius(radius);
    }
}
