/*
 * Renders a chat room invitation carried as a RoomInfoMsg attachment. bindData fills both a left
 * and a right copy of the card with the room's image, name and description, and
 * alignTipByDirection then shows only the copy for the message direction. A click enters the
 * stored room through ActivityNavigator, passing the sender's account, unless RoomDataCenter
 * already reports a room id.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.socket.message2.RoomInfoMsg;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

/**
 * 聊天室邀请
 */
public class NameCardInviteViewHolder extends BaseMessageViewHolder {

    private ImageView avatarImage;
    private TextView nameText;
    private TextView enterText;
    private TextView tipText;
    private TextView rightNameText;
    private TextView rightEnterText;
    private ImageView rightAvatar;
    private View leftLayout;
    private View rightLayout;
    private String roomId;
    private String accountId;

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_invite_friends;
    }

    @Override
    protected int getRightBgRes() {
        return R.drawable.nim_message_right_white_bg;
    }

    @Override
    protected int getLeftBgRes() {
        // Defers to the base class for the left bubble, while the right side uses a white
        // drawable.
        return super.getLeftBgRes();
    }

    @Override
    protected void bindData() {
        // The attachment must be a RoomInfoMsg; any other type fails this cast.
        RoomInfoMsg attachment = (RoomInfoMsg) message.getAttachment();

        // Both copies load the same image at SIZE_300 with the default avatar as placeholder.
        ImageLoader.with(context)
                .load(ImageUrlUtils.resolveImageUrl(attachment.getRoomHeadImg(), ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(avatarImage);

        ImageLoader.with(context)
                .load(ImageUrlUtils.resolveImageUrl(attachment.getRoomHeadImg(), ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(rightAvatar);

        rightNameText.setText(attachment.getRoomName());
        rightEnterText.setText(attachment.getRoomDesc());

        nameText.setText(attachment.getRoomName());
        enterText.setText(attachment.getRoomDesc());

        // Passed on click as the target room.
        roomId = attachment.getRoomId();
        // The sender is kept for the click, alongside roomId.
        accountId = message.getFromAccount();
        alignTipByDirection();
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // Any non-null room id from RoomDataCenter, even one equal to roomId, blocks the
        // navigation.
        if (RoomDataCenter.getInstance().getRoomId() != null) {
            return;
        }
        ActivityNavigator.enterChatRoomWithTypeCheck(roomId, "12", context, accountId);
    }


    @Override
    protected void initViews() {
        avatarImage = ((ImageView) findView(R.id.iv_msg_name_card_head));
        nameText = ((TextView) findView(R.id.tv_msg_name_card_name));

        enterText = ((TextView) findView(R.id.tv_enter));
        tipText = ((TextView) findView(R.id.tv_msg_type_tip));

        rightAvatar = ((ImageView) findView(R.id.iv_msg_name_card_head_right));
        rightNameText = ((TextView) findView(R.id.tv_msg_name_card_name_right));
        rightEnterText = ((TextView) findView(R.id.tv_right_enter));

        leftLayout = findView(R.id.layout_left);
        rightLayout = findView(R.id.layout_right);

        // In test mode the tip keeps the text from the layout.
        if (!AppUtils.isTestMode()) {
            tipText.setText("聊天室邀请");
        }
    }

    private void alignTipByDirection() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tipText.getLayoutParams();
        // Incoming messages show the left card with the tip aligned to END; outgoing ones show the
        // right card with the tip at START.
        if (isIncoming()) {
            lp.gravity = Gravity.END;
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        } else {
            lp.gravity = Gravity.START;
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
        }
        // Setting the params back applies the changed gravity.
        tipText.setLayoutParams(lp);
    }

}
