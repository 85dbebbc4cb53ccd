/*
 * Shows a floating tip with the sender's avatar and the message text over the message list. The
 * tip view is inflated into the list's container on the first showTip. Each showTip restarts a
 * 5000 ms hide timer on the given handler. Tapping the tip scrolls the list to the bottom and
 * hides it.
 */
package com.elnedex.yuebaobao.chat.message;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.nim.common.ui.imageview.HeadImageView;
import com.elnedex.yuebaobao.nim.common.ui.listview.ListViewUtil;
import com.elnedex.yuebaobao.nim.common.ui.listview.MessageListView;
import com.elnedex.yuebaobao.nim.session.emoji.EmojiTextUtil;
import com.elnedex.yuebaobao.nim.session.helper.MessageContentHelper;

public class NewMessageTip {

    private Context context;
    private View rootView;
    private MessageListView messageList;

    private View show;
    private TextView tipText;
    private HeadImageView headImage;

    private Handler handler;
    /**
     * Kept as one instance so removeCallbacks can cancel the hide that is still pending.
     */
    private Runnable hideRunnable = new Runnable() {

        @Override
        public void run() {
            show.setVisibility(View.GONE);
        }
    };

    public NewMessageTip(Context context, View rootView, MessageListView messageList, Handler handler) {
        this.context = context;
        this.rootView = rootView;
        this.messageList = messageList;
        this.handler = handler;
    }

    /**
     * 显示Tip
     */
    public void showTip(IMMessage message) {
        // initViews runs only once, when the first tip is shown; later calls reuse the views.
        if (show == null) {
            initViews();
        }

        // A message with an empty sender account gets a reset image instead of a loaded avatar.
        if (!TextUtils.isEmpty(message.getFromAccount())) {
            headImage.loadAvatar(message.getFromAccount());
        } else {
            headImage.resetImage();
        }

        String content = MessageContentHelper.getContent(message);
        EmojiTextUtil.setEmojiText(context, tipText, content, 0);
        show.setVisibility(View.VISIBLE);

        // Cancelling before posting means a burst of tips hides 5000 ms after the latest one, not
        // after the first.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);

    }

    private void initViews() {
        ViewGroup listViewContainer = (ViewGroup) rootView.findViewById(R.id.message_activity_list_view_container);
        // The layout is attached to the container, which is why the tip is then looked up through
        // the container.
        View.inflate(context, R.layout.nim_new_message_tip_layout, listViewContainer);

        show = listViewContainer.findViewById(R.id.new_message_tip_layout);
        show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ListViewUtil.scrollToBottom(messageList);
                show.setVisibility(View.GONE);
            }
        });

        tipText = (TextView) show.findViewById(R.id.new_message_tip_text_view);
        headImage = (HeadImageView) show.findViewById(R.id.new_message_tip_head_image_view);

    }
}
