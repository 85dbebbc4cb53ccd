/*
 * Renders a GiftMsg attachment either as a plain red-envelope image or as a gift card, depending
 * on whether the attachment has both a present id and an image path. For a gift, bindData fills
 * both the sent and the received text, then calls applyLayout. applyLayout shows the side that
 * matches isIncoming(), moves the type tip and places the lucky-gift badge. Separately from that
 * choice, a lucky gift (isRandom "1" with a non-empty randomId) changes the type tip text and
 * indents the divider by 60dp on the message's side. onItemClick uses the same id-and-image test,
 * so taps on a plain red envelope do nothing.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.ImageLoader;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.eventbus.EventMsgPanelOpen;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.socket.message2.GiftMsg;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.util.DensityUtils;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.ui.view.RichTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 礼物/红包消息展示
 */

public class RedEnvelopeViewHolder extends BaseMessageViewHolder {
    private ImageView redEnvelopeIcon;
    private RelativeLayout diamondGiftLayout;
    private ImageView scoreGiftIcon;
    private RichTextView scoreGiftName;
    private TextView scoreGiftLook;
    private TextView typeTip;
    private View leftLayout;
    private View rightLayout;
    private ImageView scoreGiftIconRight;
    private RichTextView scoreGiftNameRight;
    private TextView scoreGiftLookRight;
    private ImageView luckyGiftTypeIcon;
    /**
     * The divider's margins are rewritten on every bindData, either to 60dp on one side or to 0.
     */
    private View divider;

    /**
     * 根据发送方调整布局与背景
     *
     * @param random
     */
    private void applyLayout(String random) {
        // Only the gift branch of bindData calls this, so for a plain red envelope the side
        // visibility, bubble background and badge keep their earlier state. Incoming messages get
        // the left card, the left bubble background and a right-aligned tip; outgoing messages get
        // the reverse.
        RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) typeTip.getLayoutParams();

        if (isIncoming()) {
            // Each branch both removes and adds a rule, so the tip never keeps both
            // parent-alignment rules from an earlier bind; with both rules it would stretch across
            // the parent.
            parentParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            parentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            diamondGiftLayout.setBackgroundResource(R.mipmap.nim_message_left_white_bg);
            scoreGiftLook.setText("查看礼物");
        } else {
            parentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            parentParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            diamondGiftLayout.setBackgroundResource(R.mipmap.nim_message_right_white_bg);
            scoreGiftLookRight.setText("再次赠送");
        }
        typeTip.setLayoutParams(parentParams);

        // 幸运礼物图标
        if (TextUtils.equals(random, "1")) {
            luckyGiftTypeIcon.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams childParams = (RelativeLayout.LayoutParams) luckyGiftTypeIcon.getLayoutParams();
            if (isIncoming()) {
                childParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                childParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                childParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                childParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            luckyGiftTypeIcon.setLayoutParams(childParams);
        } else {
            luckyGiftTypeIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_red_envelope;
    }

    @Override
    protected int getLeftBgRes() {
        // Returns 0 instead of a bubble resource. The gift card gets its bubble background on
        // diamondGiftLayout inside applyLayout.
        return 0;
    }

    @Override
    protected int getRightBgRes() {
        return 0;
    }


    @Override
    protected void bindData() {
        // The attachment is read without a null check, so it must be a non-null GiftMsg.
        GiftMsg attachment = (GiftMsg) message.getAttachment();
        String isRandom = attachment.getIsRandom();
        String randomId = attachment.getRandomId();
        RelativeLayout.MarginLayoutParams layoutParams = (RelativeLayout.MarginLayoutParams) divider.getLayoutParams();

        // 有礼物id和图片时展示礼物，否则展示红包
        if (TextUtils.isEmpty(attachment.getPresentId()) || TextUtils.isEmpty(attachment.getImagePath())) {
            redEnvelopeIcon.setVisibility(View.VISIBLE);
            diamondGiftLayout.setVisibility(View.GONE);

            // The envelope image is one of four resources, picked by direction (left or right) and
            // by isDiamond (diamond or plain).
            boolean isDiamondGift = attachment.isDiamond();
            // 设置红包图标
            if (isIncoming()) {
                if(isDiamondGift){
                    redEnvelopeIcon.setImageResource(R.mipmap.icon_red_envelope_diamond_left);
                }else {
                    redEnvelopeIcon.setImageResource(R.mipmap.icon_red_envelope_left);
                }

            } else {
                if(isDiamondGift){
                    redEnvelopeIcon.setImageResource(R.mipmap.icon_red_envelope_diamond_right);
                }else {
                    redEnvelopeIcon.setImageResource(R.mipmap.icon_red_envelope_right);
                }

            }
        } else {
            redEnvelopeIcon.setVisibility(View.GONE);
            diamondGiftLayout.setVisibility(View.VISIBLE);

            // 设置礼物图标
            ImageLoader.with(context).load(ImageUrlUtils.resolveImageUrl(attachment.getImagePath(), ImageStyle.SIZE_300))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(scoreGiftIcon);
            // 设置发送方时礼物图标
            ImageLoader.with(context).load(ImageUrlUtils.resolveImageUrl(attachment.getImagePath(), ImageStyle.SIZE_300))
                    .placeholder(AvatarCache.getDefaultAvatarResId())
                    .into(scoreGiftIconRight);

            // 设置名称
            String name = attachment.getPresentNewName();
            // getPresentNewName takes priority; getPresentName is used only when the new name is
            // null, not when it is empty.
            if (name == null) {
                name = attachment.getPresentName();
            }
            // 礼物数量
            int presentNum = attachment.getPresentNum();
            // presentNum 3 gives X3, so a present named Rose reads 送出[RoseX3]; a count of 1, 0 or
            // less adds no suffix.
            String countSuffix = (presentNum > 1 ? "X" + presentNum : "");
            // 设置发送方时展示
            String content = "送出" + "[" + name + countSuffix + "]";
            scoreGiftNameRight.setText(content);
            // The span starts at index 2, right after 送出, and covers the bracketed name and count.
            scoreGiftNameRight.setColorSpan(2, content.length(), context.getResources().getColor(R.color.app_theme_color));
            // 设置接收方时展示
            String leftContent = "收到" + "[" + name + countSuffix + "]";
            scoreGiftName.setText(leftContent);
            scoreGiftName.setColorSpan(2, leftContent.length(), context.getResources().getColor(R.color.app_theme_color));

            // The layout is applied after the texts are set, and isRandom is passed in so the
            // badge matches the lucky-gift state.
            applyLayout(isRandom);
        }

        // The lucky-gift tip needs both isRandom "1" and a non-empty randomId, while the badge in
        // applyLayout checks isRandom alone.
        if (TextUtils.equals(isRandom, "1") && !TextUtils.isEmpty(randomId)) {
            String giftName;
            if (!TextUtils.isEmpty(attachment.getGiftName())) {
                giftName = attachment.getGiftName();
            } else {
                giftName = "幸运礼物";
            }
            // With no gift name this gives 礼物-幸运礼物. indexOf returns 3, the first index after the
            // three-character prefix 礼物-, so only the name is colored.
            String stringValue = "礼物-" + giftName;
            SpannableString spannableString = new SpannableString(stringValue);
            int start = stringValue.indexOf(giftName);
            int color = context.getResources().getColor(R.color.app_theme_color);
            spannableString.setSpan(new ForegroundColorSpan(color), start, stringValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            typeTip.setText(spannableString);

            // 设置幸运礼物小图标
            ImageLoader.with(context).load(ImageUrlUtils.resolveImageUrl(attachment.getImagePath(), ImageStyle.SIZE_100))
                    .into(luckyGiftTypeIcon);

            if (isIncoming()) {
                // dpToPx turns the 60dp indent into pixels for the screen density. The indent goes
                // on the left for incoming messages and on the right for outgoing ones, and the
                // other side is set to zero.
                layoutParams.leftMargin = DensityUtils.dpToPx(context, 60);
                layoutParams.rightMargin = 0;
            } else {
                layoutParams.rightMargin = DensityUtils.dpToPx(context, 60);
                layoutParams.leftMargin = 0;
            }
        } else {
            typeTip.setText("礼物");

            // Both margins are reset to 0 so that an indent from an earlier lucky-gift bind of
            // these views does not remain.
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin= 0;
        }

        // The divider's params are applied once here, after either branch has set them.
        divider.setLayoutParams(layoutParams);
    }

    @Override
    protected void initViews() {
        redEnvelopeIcon = (ImageView) findView(R.id.iv_red_envelope);

        diamondGiftLayout = (RelativeLayout) findView(R.id.layout_diamond_gift);
        scoreGiftIcon = (ImageView) findView(R.id.iv_msg_score_gift);
        scoreGiftName = (RichTextView) findView(R.id.tv_msg_score_gift_name);
        scoreGiftLook = (TextView) findView(R.id.tv_msg_score_gift_look);
        typeTip = (TextView) findView(R.id.tv_msg_type_tip);

        scoreGiftIconRight = (ImageView) findView(R.id.iv_msg_score_gift_right);
        scoreGiftNameRight = (RichTextView) findView(R.id.tv_msg_score_gift_name_right);
        scoreGiftLookRight = (TextView) findView(R.id.tv_msg_score_gift_look_right);
        leftLayout = findView(R.id.layout_left);
        rightLayout = findView(R.id.layout_right);

        luckyGiftTypeIcon = (ImageView) findView(R.id.iv_lucky_gift_type);
        divider = findView(R.id.v_line);
    }

    @Override
    protected void onItemClick() {
        // Returns at once while the base class's selected flag is set.
        if (selected) return;

        GiftMsg attachment = (GiftMsg) message.getAttachment();
        // Uses the same test as bindData, so only gift cards react to taps.
        if (!(TextUtils.isEmpty(attachment.getPresentId()) || TextUtils.isEmpty(attachment.getImagePath()))) {
            if (isIncoming()) {
                // Called before openMineRedEnvelope(context, 0), so the pending values are already
                // set when the page opens.
                ActivityNavigator.setPendingFrom(true, 1);

                ActivityNavigator.openMineRedEnvelope(context, 0);
            } else {
                // 展示面板
                EventMsgPanelOpen eventMsgPanelOpen = new EventMsgPanelOpen();
                // Posts openType 4 with the gift id on the default EventBus. isRandom and randomId
                // are copied so the lucky-gift identity travels with the event.
                eventMsgPanelOpen.openType = 4;
                eventMsgPanelOpen.giftId = attachment.getPresentId();
                // 添加幸运礼物随机数相关标识
                eventMsgPanelOpen.isRandom = attachment.getIsRandom();
                eventMsgPanelOpen.randomId = attachment.getRandomId();
                EventBus.getDefault().post(eventMsgPanelOpen);
            }
        }
    }
}
