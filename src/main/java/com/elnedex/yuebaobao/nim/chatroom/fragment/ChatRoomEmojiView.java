/*
 * Shows one page of chat-room expressions in a grid and checks, on each tap, whether the user may
 * send the chosen item. The owner supplies the list with setEmojis and a callback with
 * setEmojiListener before the view is built. The room id comes from the "roomId" argument. A tap
 * passes a send-rate check, a VIP level check and a membership check chosen by sendType.
 * handleEmojiSelect then posts the item to the server by id, or reports it with a random number
 * through the listener.
 */
package com.elnedex.yuebaobao.nim.chatroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.account.UserSession;
import com.elnedex.yuebaobao.app.AppSettings;
import com.elnedex.yuebaobao.api.ChatRoomApi;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.net.observer.ApiObserver;
import com.elnedex.yuebaobao.util2.ActivityNavigator;
import com.elnedex.yuebaobao.net.bean.resp.RespGetEmoji;
import com.elnedex.yuebaobao.net.bean.resp.RespSendEmojiChatRoom;
import com.elnedex.yuebaobao.nim.chatroom.adapter.ChatRoomEmojiAdapter;
import com.elnedex.yuebaobao.nim.chatroom.friends.controller.RoomMsgDispatcher;
import com.elnedex.yuebaobao.friendchatroom.callback.ActionBarListener;
import com.elnedex.yuebaobao.ui.fragment.base.BaseFragment;
import com.elnedex.yuebaobao.ui.widget.dialog.DialogFactory;
import com.elnedex.yuebaobao.util.ToastUtils;

import java.util.List;
import java.util.Random;

public class ChatRoomEmojiView extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.gv)
    GridView mGv;

    /**
     * Read only in initData. Reassigning it afterwards does not change the list already passed to
     * the adapter.
     */
    private List<RespGetEmoji.ExpressionInfoEntity> emojis;
    private ActionBarListener emojiListener;
    /**
     * Target room for special expressions; it stays null when there is no arguments bundle or no
     * "roomId" key.
     */
    private String roomId;

    @Override
    protected View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.view_chat_room_emoji, null, false);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        Bundle b = getArguments();
        if (b != null) {
            roomId = b.getString("roomId");
        }

        // emojis must already be set here, because the adapter gets whatever reference the field
        // holds at this moment, null included.
        ChatRoomEmojiAdapter adapter = new ChatRoomEmojiAdapter(getContext(), emojis);
        mGv.setAdapter(adapter);
        mGv.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When the dispatcher's check returns true, the tap is refused with a slow-down toast and
        // nothing is sent.
        if (RoomMsgDispatcher.Companion.getInstance().canSendEmoji()) {
            ToastUtils.showMessage("您点击太快了，请休息一下再发");
            return;
        }

        RespGetEmoji.ExpressionInfoEntity entity = (RespGetEmoji.ExpressionInfoEntity) parent.getItemAtPosition(position);

        // Both levels are parsed as integers. If either is null or not numeric, the exception is
        // swallowed and the level check is skipped, so the tap continues. Example: sendLevel "5"
        // against VIP level "3" shows the VIP5 toast and stops.
        try {
            if (Integer.valueOf(entity.sendLevel) > Integer.valueOf(UserSession.getInstance().getVipLevel())) {
                ToastUtils.showMessage("该表情需要VIP" + entity.sendLevel + "及以上才可以发送");
                return;
            }
        } catch (Exception e) {

        }

        // sendType chooses the gate. "2" and "1" check membership flags, "0" goes straight to
        // sending, and any other value, null included, shows the update-version toast.
        if (TextUtils.equals(entity.sendType, "2")) {
            // 年费会员
            if (TextUtils.equals("1", AppSettings.getAppInit().isUserMember)) {
                // isUserMember "1" gets the upgrade prompt. The next branch groups as
                // (isUserMember "2" and isExpire "1") or isUserMember "3", because && binds
                // tighter than ||, and that case gets the open prompt. Any other combination
                // sends.
                DialogFactory.createTwoButtonTextDialog(getContext(), "年费会员专享表情是年费会员专属特权呦，赶紧升级年费会员享用吧！", "升级年费会员", "取消", (dialog, which) -> {
                    ActivityNavigator.openMemberPayYearly(getContext());
                }, (dialog, which) -> {

                }).show();
            } else if (TextUtils.equals("2", AppSettings.getAppInit().isUserMember) && TextUtils.equals("1", AppSettings.getAppInit().isExpire)
                    || TextUtils.equals("3", AppSettings.getAppInit().isUserMember)) {
                DialogFactory.createTwoButtonTextDialog(getContext(), "年费会员专享表情是年费会员专属特权呦，赶紧开通年费会员享用吧！", "开通年费会员", "取消", (dialog, which) -> {
                    ActivityNavigator.openMemberPayYearly(getContext());
                }, (dialog, which) -> {

                }).show();
            } else {
                handleEmojiSelect(entity);
            }
        } else if (TextUtils.equals(entity.sendType, "1")) {
            // Under sendType "1", either isUserMember "3" or isExpire "1" on its own is enough to
            // block the item and offer the membership page.
            if (TextUtils.equals("3", AppSettings.getAppInit().isUserMember) || TextUtils.equals("1", AppSettings.getAppInit().isExpire)) {
                DialogFactory.createTwoButtonTextDialog(getContext(), "会员专享表情是会员专属特权呦，赶紧开通会员享用吧！", "开通会员", "取消", (dialog, which) -> {
                    ActivityNavigator.openMemberPay(getContext());
                }, (dialog, which) -> {

                }).show();
            } else {
                handleEmojiSelect(entity);
            }
        } else if (TextUtils.equals(entity.sendType, "0")) {
            handleEmojiSelect(entity);
        } else {
            ToastUtils.showMessage("请升级版本后使用该表情");
        }

    }

    /**
     * isSpecial "1" sends the item through the server API by id. Any other value, null included,
     * goes to the listener instead.
     */
    private void handleEmojiSelect(RespGetEmoji.ExpressionInfoEntity entity) {
        if (TextUtils.equals("1", entity.isSpecial)) {
            sendEmoji(entity.id);
        } else {
            sendRandomEmoji(entity);
        }
    }

    private void sendEmoji(String emoji) {
        // AutoDispose ties the subscription to this fragment's lifecycle, and the scheduler
        // transform delivers results on the main thread.
        ChatRoomApi.sendSpecialEmoji(emoji, roomId, null)
                .compose(RxSchedulers.applyIoMainSchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new ApiObserver<RespSendEmojiChatRoom>() {
                    @Override
                    public void onNext(RespSendEmojiChatRoom value) {
                    }

                    @Override
                    public void onApiError(int code, String msg, Object data) {
                        ToastUtils.showMessage(msg);
                        // Only code 28003, with the dialog as parent, empties the dialog's static
                        // emojiCache and dismisses the dialog. Other codes only show the message.
                        if (code == 28003 && getParentFragment() instanceof ChatRoomEmojiDialog) {
                            ChatRoomEmojiDialog.emojiCache.clear();
                            ((ChatRoomEmojiDialog) getParentFragment()).dismiss();
                        }
                    }

                    @Override
                    public void onNetError(String msg) {
                        ToastUtils.showMessageRes(R.string.net_error);
                    }
                });
    }

    private void sendRandomEmoji(RespGetEmoji.ExpressionInfoEntity entity) {
        // With no listener set, the selection is dropped without any feedback.
        if (emojiListener != null) {
            // 部分表情带随机结果，其余为 0
            int randomNum = 0;
            // Four ids draw a number from 1 to n: "2_1" 1–3, "2_2" 1–6, "1_11" 1–8, "1_12" 1–2.
            // For example, nextInt(6) gives 0–5, and adding 1 makes it 1–6.
            if (TextUtils.equals(entity.id, "2_1")) {
                randomNum = (new Random().nextInt(3)) + 1;
            } else if (TextUtils.equals(entity.id, "2_2")) {
                randomNum = (new Random().nextInt(6)) + 1;
            } else if (TextUtils.equals(entity.id, "1_11")) {
                randomNum = (new Random().nextInt(8)) + 1;
            } else if (TextUtils.equals(entity.id, "1_12")) {
                randomNum = (new Random().nextInt(2)) + 1;
            }
            emojiListener.onEvent(entity.id, randomNum);
        }
    }

    public void setEmojiListener(ActionBarListener emojiListener) {
        this.emojiListener = emojiListener;
    }

    public void setEmojis(List<RespGetEmoji.ExpressionInfoEntity> emojis) {
        this.emojis = emojis;
    }

}
