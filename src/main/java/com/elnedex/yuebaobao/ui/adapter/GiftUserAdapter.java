/*
 * Shows the chat-room seat users a gift can be sent to, one row each with avatar, seat label and
 * selection mark. onCreateViewHolder inflates the row and keeps the parent's context for Glide.
 * onBindViewHolder fills the row from the item at that position and wires a click that reports the
 * position to the registered listener. Selection is read from each item's isSelected flag; the
 * adapter itself does not change that flag.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.common.model.ImageStyle;
import com.elnedex.yuebaobao.model.ChatRoomSeatUser;
import com.elnedex.yuebaobao.room.data.RoomDataCenter;
import com.elnedex.yuebaobao.ui.view.FixCircleImageView;
import com.elnedex.yuebaobao.util.ImageUrlUtils;

import java.util.List;

public class GiftUserAdapter extends RecyclerView.Adapter<GiftUserAdapter.ViewHolder> {
    private Context context;
    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;
    private List<ChatRoomSeatUser> items;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.avatar})
        FixCircleImageView mAvatar;
        @Bind({R.id.iv_select})
        ImageView mIvSelect;
        @Bind({R.id.tv_seat})
        TextView mTvSeat;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public GiftUserAdapter(List<ChatRoomSeatUser> list) {
        this.items = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ChatRoomSeatUser chatRoomSeatUser = this.items.get(position);
        // When the room data center reports that this user needs the anonymous check, the
        // anonymous head image replaces the real avatar.
        boolean needsAnonymousCheck = RoomDataCenter.getInstance().needsAnonymousCheck(chatRoomSeatUser.id, chatRoomSeatUser.anonymousId);
        GlideApp.with(this.context)
                .load(ImageUrlUtils.resolveImageUrl(needsAnonymousCheck ? this.items.get(position).anonymousHeadImg : this.items.get(position).avatar, ImageStyle.SIZE_200_CIRCLE))
                .into(viewHolder.mAvatar);
        // INVISIBLE rather than GONE keeps the mark's space in the layout when the user is
        // unselected.
        viewHolder.mIvSelect.setVisibility(this.items.get(position).isSelected ? View.VISIBLE : View.INVISIBLE);
        viewHolder.mTvSeat.setBackgroundResource(this.items.get(position).isSelected ? R.drawable.shape_send_gift_user_select : R.drawable.shape_send_gift_user_unselect);
        // Seat 0 shows the fixed label instead of a number; for example, seat 3 shows "3".
        viewHolder.mTvSeat.setText(this.items.get(position).seatNum == 0 ? "房主" : "" + this.items.get(position).seatNum);
        // The listener is read at click time, so one set after binding still receives clicks. The
        // position passed is the one captured when the row was bound.
        viewHolder.itemView.setOnClickListener(view -> {
            OnItemClickListener listener = this.itemClickListener;
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context = viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.adapter_gift_user, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
