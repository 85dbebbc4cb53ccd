/*
 * Renders a chat message whose attachment is a DressMsg as a card on one side of the bubble.
 * initViews looks up a left (received) and a right (sent) set of views. bindData fills only the
 * set that matches the sender, hides the other, and moves the type tip to the opposite edge. The
 * sender test compares the message's from-account with the logged-in user id, and onItemClick
 * repeats that test to decide where a tap leads.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.socket.message2.DressMsg;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.ui.view.RichTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

/**
 * 装扮消息
 */

public class AttireViewHolder extends BaseMessageViewHolder {
    private RoundAngleImageView scoreGiftIcon;
    private RichTextView scoreGiftName;
    private TextView scoreGiftLook;
    private TextView typeTip;
    /**
     * After bindData exactly one of leftLayout and rightLayout is visible: left carries the
     * received card, right the sent card.
     */
    private View leftLayout;
    private View rightLayout;
    private RoundAngleImageView scoreGiftIconRight;
    private RichTextView scoreGiftNameRight;
    private TextView scoreGiftLookRight;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_msg_send_attire;
    }

    @Override
    protected int getLeftBgRes() {
        return R.mipmap.nim_message_left_white_bg;
    }

    @Override
    protected int getRightBgRes() {
        return R.mipmap.nim_message_right_white_bg;
    }

    @Override
    protected void bindData() {
        // With a null attachment nothing is changed, so the views keep whatever they showed
        // before.
        DressMsg attachment = (DressMsg) message.getAttachment();
        if (attachment != null) {
            String dressName = attachment.dressName;
            String dressUrl = attachment.dressUrl;
            int dressDay = attachment.dressDay;

            // 设置发送方时展示
            if (TextUtils.equals(message.getFromAccount(), UserSession.getInstance().getUserId())){
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);
                // For dressName A and dressDay 7 this builds 送出[A*7天], 8 characters long.
                String sendTip = "送出" + "[" + dressName + "*" + dressDay  + "天]";
                scoreGiftNameRight.setText(sendTip);
                // Coloring starts at index 2, right after the two-character prefix 送出, so only the
                // bracket with the name and days takes the theme color (indices 2 to 8 in the
                // example above).
                scoreGiftNameRight.setColorSpan(2, sendTip.length(), context.getResources().getColor(R.color.app_theme_color));
                scoreGiftLookRight.setText("再次赠送");
                ImageLoader.with(scoreGiftIconRight).load(ImageUrlUtils.resolveImageUrl(dressUrl, ImageStyle.SIZE_ORIGINAL)).into(scoreGiftIconRight);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) typeTip.getLayoutParams();
                // The opposite rule is removed before the new one is added, because a
                // RelativeLayout child with both ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT
                // stretches across its parent; this keeps a rebind from leaving both rules in
                // place.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                typeTip.setLayoutParams(layoutParams);
            }else {
                // 设置接收方时展示
                rightLayout.setVisibility(View.GONE);
                leftLayout.setVisibility(View.VISIBLE);

                // Has the same shape as the sent text but with the prefix 收到, so the span from
                // index 2 again covers just the bracketed part.
                String receiveTip = "收到" + "[" + dressName + "*" + dressDay  + "天]";
                scoreGiftName.setText(receiveTip);
                scoreGiftName.setColorSpan(2, receiveTip.length(), context.getResources().getColor(R.color.app_theme_color));
                scoreGiftLook.setText("查看装扮");
                ImageLoader.with(scoreGiftIcon).load(ImageUrlUtils.resolveImageUrl(dressUrl, ImageStyle.SIZE_ORIGINAL)).into(scoreGiftIcon);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) typeTip.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // For received messages the tip sits on the right edge, mirroring the sent case.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                typeTip.setLayoutParams(layoutParams);
            }
        }

    }

    @Override
    protected void initViews() {
        leftLayout = findView(R.id.layout_left);
        rightLayout = findView(R.id.layout_right);
        scoreGiftName = (RichTextView) findView(R.id.tv_msg_score_gift_name);
        scoreGiftNameRight = (RichTextView) findView(R.id.tv_msg_score_gift_name_right);
        scoreGiftLook = (TextView) findView(R.id.tv_msg_score_gift_look);
        scoreGiftLookRight = (TextView) findView(R.id.tv_msg_score_gift_look_right);

        scoreGiftIcon = (RoundAngleImageView) findView(R.id.iv_msg_score_gift);
        scoreGiftIconRight = (RoundAngleImageView) findView(R.id.iv_msg_score_gift_right);

        typeTip = (TextView) findView(R.id.tv_msg_type_tip);
    }

    @Override
    protected void onItemClick() {
        // Uses the same sender test as bindData: the sender opens the default attire page, and the
        // receiver opens their backpack.
        if (TextUtils.equals(message.getFromAccount(), UserSession.getInstance().getUserId())) {
            ActivityNavigator.openAttireDefault(context);
        } else {
            ActivityNavigator.openMineBackpack(context);
        }
    }
}
