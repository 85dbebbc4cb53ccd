/*
 * A view that shows one seat user's avatar image and a label with the seat number or the owner
 * text. The constructor inflates the layout into this view, binds avatar and tv, then calls
 * setData. The update methods switch the background and the label on or off together with their
 * selected state.
 */
package com.elnedex.yuebaobao.nim.chatroom.widget;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.account.AppPrefs;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.model.ChatRoomSeatUser;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.CircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

public class GiftAvatar extends RelativeLayout {
    @Bind(R.id.avatar)
    CircleImageView avatar;
    @Bind(R.id.tv)
    TextView tv;
    private ChatRoomSeatUser seatUser;
    private int backgroundRes = R.drawable.selector_gift_user_bg;
    public GiftAvatar(Context context, ChatRoomSeatUser seatUser) {
        super(context);
        // Inflating and binding must come before setData, which writes to tv and loads an image
        // into avatar.
        inflate(context, R.layout.layout_gift_avatar, this);
        ButterKnife.bind(this);
        tv.setSelected(true);
        setData(seatUser);
    }

    public void updateAvatarState(boolean showBackground, boolean select){
        if(showBackground) {
            avatar.setBackground(getResources().getDrawable(backgroundRes));
            avatar.setSelected(select);
        }else{
            avatar.setBackground(null);
        }
    }

    public void updateNameState(boolean showName, boolean select) {
        if(showName){
            tv.setVisibility(VISIBLE);
            tv.setSelected(select);
        }else{
            tv.setVisibility(GONE);
        }
    }

    public void setData(ChatRoomSeatUser seatUser){
        this.seatUser=seatUser;
        // Seat number 0 shows the owner text; any other number shows as digits, so seat 3 shows
        // "3".
        tv.setText(this.seatUser.seatNum == 0 ? "房主" : String.valueOf(this.seatUser.seatNum));
        // When the current user is anonymous and the room data says the check applies to this seat
        // user, the anonymous head image is loaded instead of the normal avatar; either load falls
        // back to the default avatar resource on error.
        boolean needsAnonymousCheck = AppPrefs.isAnonymous() && RoomDataCenter.getInstance().needsAnonymousCheck(seatUser.id, seatUser.anonymousId);
        if (needsAnonymousCheck) {
            GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(this.seatUser.anonymousHeadImg, ImageStyle.SIZE_50)).error(AvatarCache.getDefaultAvatarResId()).into(avatar);
        } else {
            GlideApp.with(getContext()).load(ImageUrlUtils.resolveImageUrl(this.seatUser.avatar, ImageStyle.SIZE_50)).error(AvatarCache.getDefaultAvatarResId()).into(avatar);
        }

    }
}
