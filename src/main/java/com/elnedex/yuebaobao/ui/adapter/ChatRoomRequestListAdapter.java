/*
 * Shows a list of chat-room types that can be requested, one row per item. Each row shows the
 * name, the description, an icon and an optional tag image. checkStatus selects the row's action:
 * apply, one-key open, open, a status text, or nothing. The click handlers hand the item to an
 * ItemActionListener set through setActionListener. Rows are recycled, so every branch sets the
 * visibility of the button, the state text and the limit text again.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.prefs.ImageConfig;
import com.elnedex.yuebaobao.im.AvatarCache;
import com.elnedex.yuebaobao.util.ImageUrlUtils;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomRequestList;

import java.util.List;

public class ChatRoomRequestListAdapter extends BaseRecyclerAdapter<RespChatRoomRequestList.ChatRoomRequestItemBean> {

    /**
     * Read when a button is clicked, not when the row is bound, so a listener set after binding
     * still receives clicks.
     */
    private ItemActionListener listener;

    public ChatRoomRequestListAdapter(Context context, List<RespChatRoomRequestList.ChatRoomRequestItemBean> list) {
        super(context, list);
    }


    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType) {
        final RespChatRoomRequestList.ChatRoomRequestItemBean item = getItem(position);
        Holder holder = (Holder) viewHolder;
        holder.mTvName.setText(item.typeName);
        holder.mTvDesc.setText(item.describes);
        // The icon URL is resolved at the 200 size style. The default avatar image shows while it
        // loads.
        GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(item.roomTypeImage, ImageConfig.ImageStyle.SIZE_200))
                .placeholder(AvatarCache.getDefaultAvatarResId()).into(holder.mIvIcon);
        // Every branch sets the tag's visibility, so a recycled row never keeps the tag from an
        // earlier item.
        if (!TextUtils.isEmpty(item.label)) {
            GlideApp.with(context).load(ImageUrlUtils.resolveImageUrl(item.label, ImageConfig.ImageStyle.SIZE_100)).into(holder.mIvTag);
            holder.mIvTag.setVisibility(View.VISIBLE);
        } else {
            holder.mIvTag.setVisibility(View.GONE);
        }
        // checkStatus is a String. A null value makes the switch throw NullPointerException.
        switch (item.checkStatus) {
            // Statuses "1" and "2" share the apply button. The limit text shows only when
            // buttonDesc is not empty.
            case "1":
            case "2":
                holder.mTvState.setVisibility(View.GONE);
                holder.mBtnAction.setVisibility(View.VISIBLE);
                holder.mBtnAction.setText("申请");
                holder.mBtnAction.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onApply(item);
                    }
                });
                bindLimit(item, holder);
                break;
            // Status "3" shows the one-key open action and uses the same limit rule as apply.
            case "3":
                holder.mTvState.setVisibility(View.GONE);
                holder.mBtnAction.setVisibility(View.VISIBLE);
                holder.mBtnAction.setText("一键开启");
                holder.mBtnAction.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onOneKeyOpen(item);
                    }
                });
                bindLimit(item, holder);
                break;
            // Status "4" shows the open action and always hides the limit text.
            case "4":
                holder.mTvState.setVisibility(View.GONE);
                holder.mBtnAction.setVisibility(View.VISIBLE);
                holder.mBtnAction.setText("开启");
                holder.mBtnAction.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onOpen(item);
                    }
                });
                holder.mTvLimit.setVisibility(View.GONE);
                break;
            case "5":
            case "6":
                // When applyState is "1", buttonDesc is shown as a status label and the button is
                // hidden. For any other value, including null, the apply button shows and
                // buttonDesc goes into the limit text.
                if (!TextUtils.equals(item.applyState, "1")) {
                    holder.mBtnAction.setVisibility(View.VISIBLE);
                    holder.mBtnAction.setText("申请");
                    holder.mTvState.setVisibility(View.GONE);
                    holder.mTvLimit.setVisibility(View.VISIBLE);
                    holder.mTvLimit.setText(item.buttonDesc);
                } else {
                    holder.mBtnAction.setVisibility(View.GONE);
                    holder.mTvLimit.setVisibility(View.GONE);
                    holder.mTvState.setText(item.buttonDesc);
                    holder.mTvState.setVisibility(View.VISIBLE);
                }
                // Set in both sub-cases, but it can only be clicked while the button is visible.
                holder.mBtnAction.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onApply(item);
                    }
                });
                break;
            // Any other status hides all three views. The button keeps whatever click listener an
            // earlier binding gave it.
            default:
                holder.mBtnAction.setVisibility(View.GONE);
                holder.mTvState.setVisibility(View.GONE);
                holder.mTvLimit.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the limit text when buttonDesc is null or empty. Otherwise it shows buttonDesc.
     */
    private void bindLimit(RespChatRoomRequestList.ChatRoomRequestItemBean bean, Holder holder) {
        if (TextUtils.isEmpty(bean.buttonDesc)) {
            holder.mTvLimit.setVisibility(View.GONE);
        } else {
            holder.mTvLimit.setVisibility(View.VISIBLE);
            holder.mTvLimit.setText(bean.buttonDesc);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets layout params from the
        // RecyclerView without being added to it here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_request_chatroom_list, parent, false);
        return new Holder(view);
    }

    @Override
    protected int getDataViewType(int position) {
        // All rows use view type 0.
        return 0;
    }

    @Override
    protected int[] getFullSpanTypes() {
        // An empty array, so no view type spans the full width.
        return new int[0];
    }

    static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.iv_tag)
        ImageView mIvTag;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.tv_limit)
        TextView mTvLimit;
        @Bind(R.id.btn_action)
        TextView mBtnAction;
        @Bind(R.id.tv_state)
        TextView mTvState;
        @Bind(R.id.guideline)
        Guideline mGuideline;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each callback receives the row's item. onApply is used by statuses "1", "2", "5" and "6",
     * onOneKeyOpen by "3", and onOpen by "4".
     */
    public interface ItemActionListener {
        void onApply(RespChatRoomRequestList.ChatRoomRequestItemBean item);

        void onOneKeyOpen(RespChatRoomRequestList.ChatRoomRequestItemBean item);

        void onOpen(RespChatRoomRequestList.ChatRoomRequestItemBean item);
    }

    public void setActionListener(ItemActionListener listener) {
        this.listener = listener;
    }
}
