/*
 * Renders a shared user card from a UserCardMsg attachment. bindData fills left and right copies
 * with the avatar, name, sex and age, stores the card's user id, and alignTipByDirection keeps
 * only the copy for the message direction visible. Clicking opens that user's profile unless the
 * item is selected.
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
import com.elnedex.yuebaobao.socket.message2.UserCardMsg;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.ui.view.SexAndAgeView;

/**
 * 名片
 */
public class NameCardViewHolder extends BaseMessageViewHolder {

    private ImageView avatarImage;
    private TextView nameText;
    private TextView tipText;
    private SexAndAgeView leftSexAgeView;
    private SexAndAgeView rightSexAgeView;
    private TextView rightNameText;
    private ImageView rightAvatar;
    private View leftLayout;
    private View rightLayout;
    /**
     * Set in bindData and read by onItemClick, so a click opens the profile of the card last
     * bound.
     */
    private String cardUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_name_card;
    }

    @Override
    protected int getRightBgRes() {
        return R.drawable.nim_message_right_white_bg;
    }

    @Override
    protected void bindData() {
        // A non-UserCardMsg attachment fails this cast.
        UserCardMsg attachment = (UserCardMsg) message.getAttachment();

        ImageLoader.with(context)
                .load(ImageUrlUtils.resolveImageUrl(attachment.getHeadImg(), ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(avatarImage);

        // The right copy uses the same image URL and size as the left.
        ImageLoader.with(context)
                .load(ImageUrlUtils.resolveImageUrl(attachment.getHeadImg(), ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(rightAvatar);

        rightNameText.setText(attachment.getName());

        rightSexAgeView.setSexAndAge(attachment.getSex(), attachment.getAge());

        nameText.setText(attachment.getName());
        leftSexAgeView.setSexAndAge(attachment.getSex(), attachment.getAge());

        cardUserId =attachment.getUserId();

        alignTipByDirection();
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // selected is a base class flag; while it is set, a click does only the base handling.
        if (selected) {
            return;
        }
        ActivityNavigator.openOtherProfile(context, cardUserId);
    }

    @Override
    protected void initViews() {
        avatarImage = ((ImageView) findView(R.id.iv_msg_name_card_head));
        nameText = ((TextView) findView(R.id.tv_msg_name_card_name));
        leftSexAgeView = ((SexAndAgeView) findView(R.id.v_sex_age));
        tipText = ((TextView) findView(R.id.tv_msg_type_tip));

        rightAvatar = ((ImageView) findView(R.id.iv_msg_name_card_head_right));
        rightNameText = ((TextView) findView(R.id.tv_msg_name_card_name_right));
        rightSexAgeView = ((SexAndAgeView) findView(R.id.v_sex_age_right));

        leftLayout = findView(R.id.layout_left);
        rightLayout = findView(R.id.layout_right);

        // Outside test mode the tip is fixed; in test mode it keeps whatever text the layout gives
        // it.
        if (!AppUtils.isTestMode()) {
            tipText.setText("名片");
        }
    }

    private void alignTipByDirection() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tipText.getLayoutParams();
        // Same rule as the invite card: incoming shows the left layout with the tip at END,
        // outgoing shows the right layout with the tip at START.
        if (isIncoming()) {
            lp.gravity = Gravity.END;
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        } else {
            lp.gravity = Gravity.START;
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
        }
        // Setting the params back applies the new gravity.
        tipText.setLayoutParams(lp);
    }

}
