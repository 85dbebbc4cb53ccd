/*
 * Lists suggested reply strings in a RecyclerView and reports the one the user taps.
 * onCreateViewHolder inflates item_guidle_reply_msg. onBindViewHolder sets each row's text,
 * rotates through three background shapes and attaches a click handler. All handlers share the
 * adapter's listener field, so once it is cleared, taps on any row do nothing.
 */
package com.elnedex.yuebaobao.nim.chatroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import java.util.List;

public class GuideReplyAdapter extends RecyclerView.Adapter<GuideReplyAdapter.ViewHolder> {

    /**
     * May be null, which getItemCount treats as an empty list.
     */
    List<String> replies;
    /**
     * Shared by every row's click handler; while it is null, no selection is reported.
     */
    ReplySelectListener listener;

    public GuideReplyAdapter(List<String> replies, ReplySelectListener listener) {
        this.replies = replies;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Context context = holder.textView.getContext();
        // Prefixing an empty string makes a null entry display as the text "null" instead of
        // passing null to setText.
        holder.textView.setText("" + replies.get(position));
        // Backgrounds repeat every three rows: position 4 gives 4 % 3 = 1 and the v2 shape, and
        // position 6 gives 0 and the v1 shape.
        switch (position % 3) {
            case 0:
                holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_chatroom_guide_reply_v1));
                break;
            case 1:
                holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_chatroom_guide_reply_v2));
                break;
            case 2:
                holder.textView.setBackground(context.getResources().getDrawable(R.drawable.shape_chatroom_guide_reply_v3));
                break;
        }

        // Only the first selected reply is delivered; the listener is dropped afterwards
        holder.textView.setOnClickListener(view -> {
            if(null != listener){
                // The reply comes from the position captured at bind time, not from the holder's
                // current adapter position.
                listener.onReplySelected(replies.get(position));
                listener = null;
            }
        });
    }

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row layout params from the
        // RecyclerView before it is added.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guidle_reply_msg, parent, false);
        return new ViewHolder(itemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ReplySelectListener{
        void onReplySelected(String msg);
    }
}
