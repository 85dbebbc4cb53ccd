/*
 * Lets the user send a contact's name card into the current session. A tap opens a selection
 * activity with request code 8 encoded with the action's base. The returned extras are stored in
 * fields, enriched with the chat partner's nickname and avatar, and passed to a confirmation
 * dialog. The dialog calls back onItemSelected, which builds a card message from those stored
 * fields and sends it.
 */
package com.elnedex.yuebaobao.chat.input.action;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.api.UserApi;
import com.elnedex.yuebaobao.nim.userinfo.NimUserInfoBean;
import com.elnedex.yuebaobao.socket.message2.UserCardMsg;
import com.elnedex.yuebaobao.ui.activity.msg.NameCardSelectActivity;
import com.elnedex.yuebaobao.ui.widget.dialog.SendNameCardDialog;
import com.elnedex.yuebaobao.ui.widget.pop.OnItemSelectListener;
import com.elnedex.yuebaobao.user.cache.UserInfoCache;

public class NameCardAction extends InputAction implements OnItemSelectListener<Void> {

    /**
     * The result bundle from the selection activity, reused as the dialog's arguments; it is null
     * until onActivityResult has run.
     */
    private Bundle extras;

    private String cardName;
    private String cardSex;
    private String cardHeadImg;
    private String cardUserId;
    private int cardAge;

    public NameCardAction() {
        super(R.drawable.nim_message_plus_name_card_selector, R.string.input_panel_name_card);
    }

    private void showSendNameCardDialog() {

        SendNameCardDialog fragment = new SendNameCardDialog();

        // Adds the current chat partner's cached name and avatar under the "to" keys, next to the
        // selected card's data already in the bundle.
        NimUserInfoBean userInfoBean = UserInfoCache.getInstance().getUserInfo(getAccount());
        extras.putString("toNickName", userInfoBean.getName());
        extras.putString("toHeadImg", userInfoBean.getAvatar());

        fragment.setArguments(extras);
        fragment.setCallback(this);
        FragmentTransaction transaction = getContainer().activity.getSupportFragmentManager().beginTransaction();
        transaction.add(fragment, "nameCard");
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void performAction() {
        UserApi.saveBehaviorLocally("聊天页面", "", "点击", "点击下方更多-名片");
        Intent intent = new Intent(getContainer().activity, NameCardSelectActivity.class);
        getContainer().activity.startActivityForResult(intent, encodeRequestCode(8));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Compares against raw 8 rather than the encoded code; a missing intent or missing extras
        // leaves the fields unchanged and shows no dialog.
        if (requestCode == 8) {
            if (data == null || data.getExtras() == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            cardUserId = bundle.getString("cardUserId");
            cardName = bundle.getString("cardName");
            cardSex = bundle.getString("cardSex");
            cardHeadImg = bundle.getString("cardHeadImg");
            // An absent age key falls back to 18.
            cardAge = bundle.getInt("cardAge", 18);
            this.extras = bundle;
            showSendNameCardDialog();
        }
    }

    /**
     * Invoked when the dialog confirms. It uses the fields stored by the last onActivityResult,
     * turns the age into a string, and sends a custom message to the current account and session
     * type.
     */
    @Override
    public void onItemSelected(Void aVoid) {
        UserCardMsg userCardMsg = new UserCardMsg();
        userCardMsg.setAge(String.valueOf(cardAge));
        userCardMsg.setUserId(cardUserId);
        userCardMsg.setSex(cardSex);
        userCardMsg.setName(cardName);
        userCardMsg.setHeadImg(cardHeadImg);
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), userCardMsg);
        getContainer().messageSender.sendMessage(message);
    }
}
