/*
 * Feeds a RecyclerView with short gift notices taken from instant messages and shows each one for
 * a few seconds. bindMessage builds one line of text from a GiftMsg or ScoreGiftMsg attachment,
 * with a prefix chosen by the message direction, and marks the part after the prefix for theme
 * colouring. addMessage appends to the list and schedules removal, five seconds later, of whatever
 * then sits at position 0, so the list drains oldest-first at one item per addition. Changes made
 * through addMessage and removeMessage are each paired with the matching notify call.
 */
package com.elnedex.yuebaobao.nim.avchat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elnedex.yuebaobao.net.RxSchedulers;
import com.elnedex.yuebaobao.socket.message2.GiftMsg;
import com.elnedex.yuebaobao.socket.message2.ScoreGiftMsg;
import com.elnedex.yuebaobao.util.AppUtils2;
import com.elnedex.yuebaobao.ui.view.ImageTextView;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 视频聊天消息列表
 */
public class VideoChatAdapter extends RecyclerView.Adapter<VideoChatAdapter.ViewHolder> {

    private final LayoutInflater inflater;

    private final Context context;

    /**
     * 消息数据
     */
    private final List<IMMessage> messages;

    /**
     * The caller's list object is stored itself, so any outside change to it must also be followed
     * by an adapter notify call.
     */
    public VideoChatAdapter(Context context, List<IMMessage> messages) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.messages = messages;
    }

    @Override
    public VideoChatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root view's layout_ attributes in the item XML
        // are not applied against the RecyclerView.
        View view = inflater.inflate(R.layout.item_video_chat_message, null, false);
        return new VideoChatAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoChatAdapter.ViewHolder holder, int position) {
        bindMessage(holder, position);
    }

    /**
     * 绑定消息布局
     */
    private void bindMessage(ViewHolder holder, int position) {
        // Messages whose attachment is neither GiftMsg nor ScoreGiftMsg fall through both branches
        // and get no text set.
        final IMMessage imMessage = messages.get(position);
        MsgAttachment msgAttachment = imMessage.getAttachment();
        // 赠送礼物消息
        if (msgAttachment instanceof GiftMsg) {
            GiftMsg msg = (GiftMsg) msgAttachment;
            int startIndex;
            int endIndex;
            // 发送方
            if (imMessage.getDirect() == MsgDirectionEnum.Out) {
                // An image path, when present, is used instead of the amount text and is the part
                // that gets the colour range.
                String image = msg.getImagePath();
                String text = "打赏 ";
                if (msg.isDiamond()) {
                    if (TextUtils.isEmpty(image)) {
                        image = msg.getSendMoneyText() + " 个钻石";
                    }
                    text += image;
                } else {
                    if (TextUtils.isEmpty(image)) {
                        image = AppUtils2.formatMoneyText(msg.getSendMoneyText()) + " 元";
                    }
                    text += image;
                }
                // 3 is the length of the prefix "打赏 " (two characters and a space). For example, a
                // diamond gift of "10" gives "打赏 10 个钻石", with a range from 3 to 9.
                startIndex = 3;
                endIndex = startIndex + image.length();
                holder.mTvMessage.setText(text);
            }
            // 接收方
            else if (imMessage.getDirect() == MsgDirectionEnum.In) {
                String image = msg.getImagePath();
                String text = "收到 ";
                if (msg.isDiamond()) {
                    if (TextUtils.isEmpty(image)) {
                        image = msg.getReceivedMoneyText() + " 个钻石";
                    }
                    text += image;
                } else {
                    if (TextUtils.isEmpty(image)) {
                        image = AppUtils2.formatMoneyText(msg.getReceivedMoneyText()) + " 元";
                    }
                    text += image;
                }
                // This is the same layout as the sender case, with the prefix "收到 ", whose length
                // is also 3.
                startIndex = 3;
                endIndex = startIndex + image.length();
                holder.mTvMessage.setText(text);
            }
            // 其他（不处理）
            else {
                // A message that is neither outgoing nor incoming gets no new text and a
                // zero-length range from 0 to 0.
                startIndex = 0;
                endIndex = 0;
            }

            // Passes the range after the prefix, together with the app theme colour, to the
            // ImageTextView.
            holder.mTvMessage.setColorSpan(startIndex, endIndex, context.getResources().getColor(R.color.app_theme_color));
        }
        // 赠送金币消息
        else if (msgAttachment instanceof ScoreGiftMsg) {
            ScoreGiftMsg msg = (ScoreGiftMsg) msgAttachment;
            int startIndex;
            int endIndex;
            // 发送方
            if (imMessage.getDirect() == MsgDirectionEnum.Out) {
                String text = "打赏 ";
                if (TextUtils.isEmpty(msg.getScoreName())) {
                    text += msg.getScoreScore() + " 个金币";
                } else {
                    text += msg.getScoreName();
                }
                startIndex = 3;
                // Here the range ends at the whole text length. For example, a score of 20 gives
                // "打赏 20 个金币", with a range from 3 to 9.
                endIndex = text.length();
                holder.mTvMessage.setText(text);
            }
            // 接收方
            else if (imMessage.getDirect() == MsgDirectionEnum.In) {
                String text = "收到 ";
                if (TextUtils.isEmpty(msg.getScoreName())) {
                    text += msg.getScoreScore() + " 个金币";
                } else {
                    text += msg.getScoreName();
                }
                startIndex = 3;
                endIndex = text.length();
                holder.mTvMessage.setText(text);
            }
            // 其他（不处理）
            else {
                startIndex = 0;
                endIndex = 0;
            }

            holder.mTvMessage.setColorSpan(startIndex, endIndex, context.getResources().getColor(R.color.app_theme_color));
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * 添加消息
     */
    public void addMessage(IMMessage message) {
        // The old size is the index that the appended item takes.
        int existSize = messages.size();
        messages.add(message);
        notifyItemInserted(existSize);
        // This schedules removal of index 0, not of this item. With A added at 0 s and B at 2 s, A
        // goes at 5 s, and B, by then at index 0, goes at 7 s.
        scheduleRemoval(0);
    }

    /**
     * 删除消息
     */
    public void removeMessage(int position) {
        try {
            int messageSize = getItemCount();
            // With an empty list there is nothing to remove.
            if (messageSize <= 0) {
                return;
            }

            if (position >= getItemCount()) {
                // A position past the end is clamped to the first item.
                position = 0;
            }

            notifyItemRemoved(position);
            messages.remove(position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 5秒后删除消息
     */
    private void scheduleRemoval(final int position) {
        // The position is fixed when the removal is scheduled; five seconds later removeMessage is
        // called with it, on the schedulers that the RxSchedulers transformer picks.
        Observable.timer(5, TimeUnit.SECONDS)
                .compose(RxSchedulers.<Long>applyComputationMainSchedulers())
                .subscribe(v -> removeMessage(position));
    }

    /**
     * =========================================================
     * ViewHolder
     * =========================================================
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled when ButterKnife.bind runs through the matching ViewBinder; the view must be an
         * ImageTextView.
         */
        @Bind(R.id.tv_message)
        ImageTextView mTvMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
