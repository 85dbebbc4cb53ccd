/*
 * Renders a text message from a heart user: the bubble is styled by direction, incoming text
 * passes through SensitiveWordFilter, and a row below invites the reader to send a gift. bindData
 * looks up every view itself rather than in initViews, then updateHeartTip picks the invite
 * wording from the heartType extension value. Tapping the underlined gift link while the item is
 * not selected fetches backpack gifts and hands the result to BackpackGiftCallback, which records
 * whether any exist and asks for the gift window.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.jaygoo.widget.Utils;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.prefs.SensitiveWordFilter;
import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.api.ApiRequests;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.im.AppContext;
import com.elnedex.yuebaobao.im.uikit.common.util.DensityUtil;
import com.elnedex.yuebaobao.nim.session.emoji.EmojiUtil;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.Map;

/**
 * 心动用户发来的文本消息
 */
public class HeartMessageViewHolder extends BaseMessageViewHolder {

    private LinearLayout sendGiftLayout;
    private TextView titleText;
    private TextView sendGiftText;
    private TextView moreText;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_heart;
    }

    @Override
    protected void initViews() {
    }


    @Override
    protected  void bindData() {

        TextView textView = ((TextView) findView(R.id.nim_message_item_text_body));
        LinearLayout rootView = ((LinearLayout) findView(R.id.id_rootview));

        // Incoming rows hug the left edge and outgoing rows the right.
        rootView.setGravity(isIncoming() ? Gravity.LEFT : Gravity.RIGHT);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // The row width is the screen width minus 122dp; for example, on a 1080px screen where
        // 122dp converts to 366px, the row is 714px wide.
        params.width  = DensityUtils.getScreenRect(context).width() - Utils.dp2px(context, 122.0F);
        rootView.setLayoutParams(params);

        sendGiftLayout = (LinearLayout)findView(R.id.ll_send_gift);
        titleText = (TextView)findView(R.id.text1);
        sendGiftText = (TextView)findView(R.id.text2);
        moreText = (TextView)findView(R.id.text3);
        TextView tipView = (TextView) findView(R.id.tv_msg_type_tip);

        sendGiftText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        sendGiftText.setOnClickListener(v -> {
            // selected comes from the base class; while it is set, the tap does nothing.
            if(!selected){
                ApiRequests.getBackpackGift("0", 3, "0")
                        .compose(RxSchedulers.applyIoMainSchedulers())
                        .subscribe(new BackpackGiftCallback(HeartMessageViewHolder.this));
            }
        });


        tipView.setVisibility(View.VISIBLE);

        // Tip
        tipView.setText("此消息来自心动用户");


        applyBubbleStyle(textView);
        textView.setTextColor(isIncoming() ? Color.BLACK : Color.WHITE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards taps on the text to onItemClick, so they act like taps on the item.
                onItemClick();
            }
        });
        // getContent supplies the text, so filtering happens before the emoji display.
        EmojiUtil.display(AppContext.getContext(), textView, getContent(), 0);
        textView.setOnLongClickListener(longClickListener);

        // Runs last, after every view that updateHeartTip uses has been found above.
        updateHeartTip();
    }

    private void updateHeartTip() {
        IMMessage msg = message;
        Map<String, Object> remoteExtension = msg.getRemoteExtension();

        // Only a heartType equal to the String "1" picks the first wording; a missing key or a
        // different String takes the else branch.
        if (remoteExtension.containsKey("heartType") && remoteExtension.get("heartType").equals("1")) {
            if(msg.getFromAccount().equals(UserSession.getInstance().getUserId())){
                sendGiftLayout.setVisibility(View.GONE);
            }else{
                sendGiftLayout.setVisibility(View.VISIBLE);
                titleText.setText("TA对你心动啦~");
                sendGiftText.setText("送个小礼物");
                moreText.setText("增进感情");
            }


        } else {
            // 自己发的就隐藏，别人发的就显示
            if(msg.getFromAccount().equals(UserSession.getInstance().getUserId())){
                sendGiftLayout.setVisibility(View.GONE);
            }else{
                sendGiftLayout.setVisibility(View.VISIBLE);
                titleText.setText("对方可能在考验你，");
                sendGiftText.setText("送个小礼物");
                moreText.setText("试试");
            }
        }

    }

    /**
     * 收到的消息(显示左边)，内容中的敏感词替换为星号
     */
    protected String getContent() {
        if(!isIncoming()) {
            return message.getContent();
        }
        return SensitiveWordFilter.getInstance().replaceSensitive(message.getContent(), 2, "*");
    }

    /**
     * 根据消息方向设置气泡背景和内边距
     */
    private void applyBubbleStyle(TextView textView) {
        // Incoming bubbles get the wider 15dp padding on the left and outgoing ones get it on the
        // right, with 8dp top and bottom.
        if (isIncoming()) {
            textView.setBackgroundResource(R.drawable.nim_message_left_white_bg);
            textView.setPadding(DensityUtil.dp(15.0F), DensityUtil.dp(8.0F), DensityUtil.dp(10.0F), DensityUtil.dp(8.0F));
        } else {
            textView.setBackgroundResource(R.drawable.nim_message_right_blue_bg);
            textView.setPadding(DensityUtil.dp(10.0F), DensityUtil.dp(8.0F), DensityUtil.dp(15.0F), DensityUtil.dp(8.0F));
        }
    }

    public boolean hasExtraPadding() {
        return false;
    }

    @Override
    protected int getLeftBgRes() {
        // Zero for both sides, since applyBubbleStyle sets the bubble drawable on the text view
        // itself.
        return 0;
    }

    @Override
    protected int getRightBgRes() {
        return 0;
    }
}
