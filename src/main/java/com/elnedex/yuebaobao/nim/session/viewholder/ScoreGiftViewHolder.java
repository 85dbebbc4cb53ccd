/*
 * Renders a ScoreGiftMsg attachment as a gift card with separate left (received) and right (sent)
 * views. bindData loads the score image into both icons, writes both texts, and shows an X count
 * on the active side when more than one gift is given. It then calls applyLayout, which shows the
 * side matching isIncoming() and sets the type tip's gravity. bindData stores the present id in
 * giftId, so onItemClick can later use it when it posts a panel-open event for a sent gift.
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
import com.elnedex.yuebaobao.eventbus.EventMsgPanelOpen;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.socket.message2.ScoreGiftMsg;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.AppUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.ui.view.RichTextView;

import org.greenrobot.eventbus.EventBus;

public class ScoreGiftViewHolder extends BaseMessageViewHolder {
    private ImageView scoreGiftIcon;
    private RichTextView scoreGiftName;
    private TextView typeTip;
    private View leftLayout;
    private View rightLayout;
    private ImageView scoreGiftIconRight;
    private RichTextView scoreGiftNameRight;
    private TextView scoreGiftLookRight;
    private TextView leftNumText;
    private TextView rightNumText;

    /**
     * Set from the attachment's present id on each bindData; it stays null if onItemClick runs
     * before any bind.
     */
    private String giftId;

    private void applyLayout(ScoreGiftMsg scoreGiftMsg) {
        // typeTip sits in a LinearLayout here, so its side is set through gravity: END for
        // incoming, START for outgoing. Only the outgoing branch sets the right-hand action text.
        LinearLayout.LayoutParams parentParams = (LinearLayout.LayoutParams) typeTip.getLayoutParams();

        if (isIncoming()) {
            parentParams.gravity = Gravity.END;
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        } else {
            parentParams.gravity = Gravity.START;
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            scoreGiftLookRight.setText("再次赠送");
        }
        typeTip.setLayoutParams(parentParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_score_gift;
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
        // The attachment is read without a null check, so it must be a non-null ScoreGiftMsg.
        ScoreGiftMsg attachment = (ScoreGiftMsg) message.getAttachment();
        giftId = attachment.getPresentId();
        // 设置礼物图标
        ImageLoader.with(context).load(ImageUrlUtils.resolveImageUrl(attachment.getScoreImgPath(), ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(scoreGiftIcon);
        // 设置发送方时礼物图标
        ImageLoader.with(context).load(ImageUrlUtils.resolveImageUrl(attachment.getScoreImgPath(), ImageStyle.SIZE_300))
                .placeholder(AvatarCache.getDefaultAvatarResId())
                .into(scoreGiftIconRight);
        // 设置名称
        String name = attachment.getPresentNewName();
        // getScoreName is used only when the new name is null; an empty new name is kept. Because
        // name.length() is read below, at least one of the two names must be non-null.
        if (name == null) {
            name = attachment.getScoreName();
        }
        // 设置发送方时展示
        scoreGiftNameRight.setText("送出" + "[" + name + "]");
        // The end index is 2 + name length + 2, which is the full length of 送出[name]; for Rose
        // that is 2 + 4 + 2 = 8, so indices 2 to 8 color [Rose].
        scoreGiftNameRight.setColorSpan(2, "送出".length() + name.length() + 2, context.getResources().getColor(R.color.app_theme_color));
        // 设置接收方时展示
        scoreGiftName.setText("收到" + "[" + name + "]");
        // The same count works here because 收到 is also two characters.
        scoreGiftName.setColorSpan(2, "收到".length() + name.length() + 2, context.getResources().getColor(R.color.app_theme_color));

        // 礼物数量为1时不显示数量
        int presentNum = attachment.getPresentNum();
        // presentNum 3 shows X3 beside the active side and hides the other count; a count of 1 or
        // less hides both.
        if (presentNum>1){
            if (isIncoming()){
                leftNumText.setText("X"+presentNum);
                leftNumText.setVisibility(View.VISIBLE);
                rightNumText.setVisibility(View.GONE);
            }else {
                rightNumText.setText("X"+presentNum);
                leftNumText.setVisibility(View.GONE);
                rightNumText.setVisibility(View.VISIBLE);
            }
        }else {
            leftNumText.setVisibility(View.GONE);
            rightNumText.setVisibility(View.GONE);
        }

        // applyLayout runs last, after the texts and counts are in place.
        applyLayout(attachment);
    }

    @Override
    protected void initViews() {
        scoreGiftIcon = (ImageView) findView(R.id.iv_msg_score_gift);
        scoreGiftName = (RichTextView) findView(R.id.tv_msg_score_gift_name);
        TextView scoreGiftLook = (TextView) findView(R.id.tv_msg_score_gift_look);
        typeTip = (TextView) findView(R.id.tv_msg_type_tip);

        scoreGiftIconRight = (ImageView) findView(R.id.iv_msg_score_gift_right);
        scoreGiftNameRight = (RichTextView) findView(R.id.tv_msg_score_gift_name_right);
        scoreGiftLookRight = (TextView) findView(R.id.tv_msg_score_gift_look_right);
        leftLayout = findView(R.id.layout_left);
        rightLayout = findView(R.id.layout_right);

        leftNumText = (TextView) findView(R.id.left_num_tv);
        rightNumText = (TextView) findView(R.id.right_num_tv);
        // Outside test mode the tip text is set to 礼物 once, here; in test mode it keeps the text
        // from the layout.
        if (!AppUtils.isTestMode()) {
            typeTip.setText("礼物");
        }
    }

    @Override
    protected void onItemClick() {
        // Runs the base click handling first, then navigates.
        super.onItemClick();
        if (isIncoming()) {
            // Receivers open the red-envelope page with argument 1, where RedEnvelopeViewHolder
            // passes 0.
            ActivityNavigator.openMineRedEnvelope(context, 1);
        } else {
            // 展示面板
            EventMsgPanelOpen eventMsgPanelOpen = new EventMsgPanelOpen();
            // Senders post openType 4 with the cached giftId on the default EventBus; no
            // lucky-gift fields are set here.
            eventMsgPanelOpen.openType = 4;
            eventMsgPanelOpen.giftId = giftId;
            EventBus.getDefault().post(eventMsgPanelOpen);
        }
    }
}
