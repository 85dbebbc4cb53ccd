/*
 * Shows a text message in a bubble whose background, padding and text color depend on
 * isIncoming(), with the text set through EmojiUtil. Incoming text first passes through
 * SensitiveWordFilter with "*" as the replacement; outgoing text is shown as it is. Taps on the
 * text go to onItemClick, and long presses go to the inherited longClickListener.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.prefs.SensitiveWordFilter;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.im.uikit.common.util.DensityUtil;
import com.elnedex.yuebaobao.nim.session.emoji.EmojiUtil;

/**
 * 文本消息展示
 */

public class TextViewHolder extends BaseMessageViewHolder {

    /**
     * 根据方向来设置背景色和字体边距
     */
    private void applyBubbleStyle(TextView textView) {
        // 消息根据方向来设置背景色
        if (isIncoming()) {
            textView.setBackgroundResource(R.drawable.nim_message_left_white_bg);
            // Incoming padding is 15dp left, 10dp right and 8dp top and bottom; the outgoing
            // branch swaps left and right.
            textView.setPadding(DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(8.0F),
                    DensityUtil.dpToPx(10.0F), DensityUtil.dpToPx(8.0F));
        } else {
            textView.setBackgroundResource(R.drawable.nim_message_right_blue_bg);
            textView.setPadding(DensityUtil.dpToPx(10.0F), DensityUtil.dpToPx(8.0F),
                    DensityUtil.dpToPx(15.0F), DensityUtil.dpToPx(8.0F));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void bindData() {
        // The text view is looked up on every bind because initViews stores nothing.
        TextView textView = (TextView) findView(R.id.nim_message_item_text_body);
        applyBubbleStyle(textView);
        textView.setTextColor(isIncoming() ? Color.BLACK : Color.WHITE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });

        // 表情替换
        EmojiUtil.setEmojiText(AppContext.getContext(), textView, getContentText(), 0);
        textView.setOnLongClickListener(longClickListener);
    }

    /**
     * 根据是否是接受消息获取相应的文本
     * 并过滤敏感文本
     */
    protected String getContentText() {
        if (!isIncoming()) {
            // Outgoing content is returned without filtering.
            return message.getContent();
        } else {
            // 过滤敏感词
            String content = SensitiveWordFilter.getInstance().replaceSensitive(
                    message.getContent(), 2, "*");

            return content;
        }
    }
}
