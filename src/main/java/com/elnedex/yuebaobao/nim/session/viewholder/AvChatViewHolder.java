/*
 * Renders an audio or video call record in a chat session and lets the user call back by tapping
 * it. bindData reads the call attachment on each bind. It picks the icon and text colour from call
 * direction and type, then the status line from the call state. A tap becomes an EventCall posted
 * on the default EventBus, unless RoomEntranceController holds a chat room id, in which case only
 * a toast is shown.
 */
package com.elnedex.yuebaobao.nim.session.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.elnedex.yuebaobao.eventbus.EventCall;
import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.room.control.RoomEntranceController;
import com.elnedex.yuebaobao.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class AvChatViewHolder extends BaseMessageViewHolder {

    private ImageView typeIcon;
    private TextView stateText;
    private LinearLayout contentLayout;


    private void bindCallType() {
        // The cast assumes an AVChatAttachment; bindData has already returned when the attachment
        // is null.
        final AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        if (isIncoming()) {
            if (attachment.getType() == AVChatType.AUDIO) {
                typeIcon.setImageResource(R.drawable.avchat_left_type_audio);
            } else {
                // Any type other than AUDIO gets the video icon.
                typeIcon.setImageResource(R.drawable.avchat_left_type_video);
            }
            stateText.setTextColor(context.getResources().getColor(R.color.color_grey_999999));
        } else {
            if (attachment.getType() == AVChatType.AUDIO) {
                typeIcon.setImageResource(R.drawable.avchat_right_type_audio);
            } else {
                typeIcon.setImageResource(R.drawable.avchat_right_type_video);
            }
            stateText.setTextColor(Color.WHITE);
        }

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the inherited selected flag is set.
                if (selected) {
                    return;
                }
                startCall(attachment.getType());
            }
        });
    }

    private void bindCallState() {
        final AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        // Starting from an empty string means states other than Success, Missed and Rejected clear
        // any text a recycled view still shows.
        String text = "";
        switch (attachment.getState()) {
            case Success:
                text = TimeFormatter.formatDuration(attachment.getDuration());
                break;
            case Missed:
            case Rejected:
                text = context.getString(R.string.avchat_no_pick_up);
                break;
            default:
                break;
        }

        stateText.setText(text);
    }

    @Override
    protected void bindData() {
        if (message.getAttachment() == null) {
            return;
        }
        bindCallType();
        bindCallState();
    }

    @Override
    protected void initViews() {
        typeIcon = (ImageView) findView(R.id.message_item_avchat_type_img);
        stateText = (TextView) findView(R.id.message_item_avchat_state);
        contentLayout = (LinearLayout) findView(R.id.message_item_avchat_content);
    }

    private void startCall(AVChatType callTypeEnum) {
        // While a chat room id is held, the call is refused with a toast and no event is posted.
        if (RoomEntranceController.getInstance().hasChatRoomId()) {
            ToastUtils.show("您当前不可以拨打语音或视频通话");
        } else {
            // The type's getValue() result is posted rather than the enum itself, so subscribers
            // receive that value.
            EventBus.getDefault().post(new EventCall(callTypeEnum.getValue()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_item_avchat;
    }
}
