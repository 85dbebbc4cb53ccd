/*
 * Seat widget whose ripple, avatar, nickname, emoji, mic, level and PK views are injected by its
 * ViewBinder, plus a member record created on demand. Its setters resize the ripple container or
 * change the ripple radius, and getCrossY reports that container's vertical midpoint. Every method
 * that touches a view needs the binder to have run first, because the constructor shown neither
 * inflates nor binds anything.
 */
package com.elnedex.yuebaobao.ui.view.seat;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.nim.chatroom.model.InteractionMember;
import com.elnedex.yuebaobao.ui.view.AvatarView;
import com.elnedex.yuebaobao.ui.view.RippleView;

import pl.droidsonroids.gif.GifImageView;

//用户端花边头像控件
public class BorderSeatView extends RelativeLayout {

    @Bind(R.id.avatar)
    AvatarView avatarView;
    @Bind(R.id.v_ripple_view)
    RippleView mVRippleView;
    @Bind(R.id.tv_nick_name)
    TextView mTvNickName;
    @Bind(R.id.layout_ripple_out)
    RelativeLayout mLayoutRippleOut;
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

    protected BorderSeatView() {
        super(null);
    }

    /**
     * The member is built on the first call with index 0, and the same instance is returned
     * afterwards, so callers never receive null.
     */
    public InteractionMember getmCurrent() {
        if (currentMember == null) {
            currentMember = new InteractionMember();
            currentMember.setIndex(0);
        }

        return currentMember;
    }

    private InteractionMember currentMember;

    public void setRippleRadius(int radius) {
        mVRippleView.setRippleRadius(radius);
    }

    public void setSeatSize(int size) {
        // This mutates the container's existing params, so the container must already have them
        // from an inflated layout; giving both sides the same size keeps it square.
        ViewGroup.LayoutParams layoutParams = mLayoutRippleOut.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        mLayoutRippleOut.setLayoutParams(layoutParams);
    }


    public void setRoomRank(String renQi) {
    }


    public float getCrossY() {
        // The measured height is 0 until a measure pass has run; a 120 px container, for example,
        // gives 60.
        final int height = mLayoutRippleOut.getMeasuredHeight();
        return 0.5f * (float) height;
    }

    private void setNickColor(boolean b) {
    }
}
