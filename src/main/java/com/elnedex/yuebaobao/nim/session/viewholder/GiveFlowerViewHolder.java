/*
 * Renders a chat item whose remote extension carries an account, an amId and optional text, with
 * an underlined button that sends that backpack gift to the account. Browsing and clicking are
 * each logged through UserApi.saveBehaviorLocally, and the send result goes to
 * SendBackpackGiftCallback along with amId.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.api.GiftRechargeApi;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.net.RxSchedulers;

import java.util.Map;

public class GiveFlowerViewHolder extends BaseMessageViewHolder {

    private TextView descText;
    protected TextView giveButton;

    @Override
    protected void bindData() {

        // Values are cast straight to String, so each key must hold a String or be absent.
        Map<String, Object> map = message.getRemoteExtension();
        final String account = ((String)map.get("account"));
        final String amId = (String)map.get("amId");
        String text = (String)map.get("text");

        UserApi.saveBehaviorLocally("聊天页面", null, "浏览送给TA吧", "", "", account);

        // Empty text leaves the description as the layout or an earlier bind left it.
        if (!TextUtils.isEmpty(text)){
            descText.setText(text);
        }

        giveButton.setOnClickListener(v -> {
            UserApi.saveBehaviorLocally("聊天页面", null, "点击送给TA吧", "", "", account);
            // amId is also passed into the callback, so its refresh event names the same prop that
            // was sent.
            GiftRechargeApi.sendBackpackGift(account, amId, 1, "", "2", "-1")
                    .compose(RxSchedulers.applyIoMainSchedulers())
                    .subscribe(new SendBackpackGiftCallback(GiveFlowerViewHolder.this, amId));
        });
    }

    @Override
    protected void initViews() {
        descText = (TextView) itemView.findViewById(R.id.tv_give_desc);
        giveButton = (TextView) itemView.findViewById(R.id.give);

        // setFlags replaces the paint's whole flag set with only the underline flag.
        giveButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_give_flower;
    }

    protected boolean hasBubbleBackground() {
        return true;
    }
}
