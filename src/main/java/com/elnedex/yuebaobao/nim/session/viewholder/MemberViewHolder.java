/*
 * Renders a chat message carrying a MemberCountMsg, a membership counted in months, as a card laid
 * out like the attire card. bindData fills either the right-hand sent views or the left-hand
 * received views, depending on whether the from-account equals the logged-in user id, and hides
 * the other set. The icon is always the fixed ic_msg_member resource rather than a loaded image.
 * onItemClick repeats the sender test to choose the destination page.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.socket.message2.MemberCountMsg;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.ui.view.RichTextView;
import com.elnedex.yuebaobao.ui.view.RoundAngleImageView;

/**
 * 会员消息
 */

public class MemberViewHolder extends BaseMessageViewHolder {
    private RoundAngleImageView scoreGiftIcon;
    private RichTextView scoreGiftName;
    private TextView scoreGiftLook;
    private TextView typeTip;
    private View leftLayout;
    private View rightLayout;
    private RoundAngleImageView scoreGiftIconRight;
    private RichTextView scoreGiftNameRight;
    private TextView scoreGiftLookRight;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_msg_send_member;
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
        // With a null attachment the views are left untouched.
        MemberCountMsg attachment = (MemberCountMsg) message.getAttachment();
        if (attachment != null) {
            int count = attachment.memberNum;

            // 设置发送方时展示
            if (TextUtils.equals(message.getFromAccount(), UserSession.getInstance().getUserId())) {
                leftLayout.setVisibility(View.GONE);
                rightLayout.setVisibility(View.VISIBLE);
                // For memberNum 3 this builds 送出[会员*3个月], 10 characters long.
                String sendTip = "送出" + "[会员*" + count + "个月]";
                scoreGiftNameRight.setText(sendTip);
                // The span runs from index 2 to the end, so only the bracketed part after 送出 is
                // colored; in the 10-character example that is indices 2 to 10.
                scoreGiftNameRight.setColorSpan(2, sendTip.length(), context.getResources().getColor(R.color.app_theme_color));
                scoreGiftLookRight.setText("再次赠送");
                scoreGiftIconRight.setImageResource(R.mipmap.ic_msg_member);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) typeTip.getLayoutParams();
                // Removing the right rule before adding the left one keeps the tip from carrying
                // both rules, which would stretch it across the parent in a RelativeLayout.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                typeTip.setLayoutParams(layoutParams);
            } else {
                // 设置接收方时展示
                rightLayout.setVisibility(View.GONE);
                leftLayout.setVisibility(View.VISIBLE);

                // memberNum is inserted exactly as stored, so 0 or a negative count would appear
                // unchanged in the text.
                String receiveTip = "收到" + "[会员*" + count + "个月]";
                scoreGiftName.setText(receiveTip);
                scoreGiftName.setColorSpan(2, receiveTip.length(), context.getResources().getColor(R.color.app_theme_color));
                scoreGiftLook.setText("查看会员");
                scoreGiftIcon.setImageResource(R.mipmap.ic_msg_member);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) typeTip.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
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
        // Uses the same sender test as bindData: the sender goes to the member payment page, and
        // the receiver goes to their backpack.
        if (TextUtils.equals(message.getFromAccount(), UserSession.getInstance().getUserId())) {
            ActivityNavigator.openMemberPay(context);
        } else {
            ActivityNavigator.openMineBackpack(context);
        }
    }
}
