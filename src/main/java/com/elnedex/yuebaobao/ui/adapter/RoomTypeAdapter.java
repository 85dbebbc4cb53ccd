package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.view.glide.GlideApp;
import com.elnedex.yuebaobao.net.bean.resp.RespChatRoomConfig;

import java.util.List;

/**
 * Description : 房间类型适配器. The room types of the open-room screen; a tap selects the type only
 * when the listener allows it (the user has the right to open that type).
 */
public class RoomTypeAdapter extends BaseRecyclerAdapter<RespChatRoomConfig.RoomAuthEntity> {
    /**
     * The roomType value of the selected item, not a list position.
     */
    private String selectedType;
    private RoomTypeSelectListener selectListener;

    public RoomTypeAdapter(Context context, List<RespChatRoomConfig.RoomAuthEntity> list) {
        super(context, list);
    }

    @Override
    protected int getDataViewType(int position) {
        // There is a single view type, so createDataViewHolder always makes a TypeViewHolder and
        // the cast below holds.
        return 0;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        final TypeViewHolder typeHolder = (TypeViewHolder) holder;
        final RespChatRoomConfig.RoomAuthEntity item = getItem(position);
        typeHolder.typeText.setText(item.typeName);
        if (TextUtils.isEmpty(item.typeUrl)) {
            typeHolder.typeIcon.setVisibility(View.GONE);
        } else {
            typeHolder.typeIcon.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(item.typeUrl).into(typeHolder.typeIcon);
        }
        typeHolder.rootView.setOnClickListener(v -> {
            // A tap on the selected type does nothing and does not ask the listener.
            if (TextUtils.equals(item.roomType, selectedType)) {
                return;
            }
            // The listener decides, and tells the user why a type can't be chosen.
            if (selectListener != null && !selectListener.onRoomTypeSelected(item)) {
                return;
            }
            selectedType = item.roomType;
            // The position of the previously selected row is not kept, so every row is redrawn to
            // clear its highlight.
            notifyDataSetChanged();
        });

        // Selection is matched by roomType, so every entry sharing the selected roomType draws as
        // selected.
        if (TextUtils.equals(item.roomType, selectedType)) {
            typeHolder.typeText.setTextColor(Color.WHITE);
            typeHolder.rootView.setBackgroundResource(R.drawable.shape_apply_chatroom_type_bg_checked);
        } else {
            // Both branches set the text color and the background, so a recycled row never keeps
            // the other state.
            typeHolder.typeText.setTextColor(context.getResources().getColor(R.color.refresh_color_1));
            typeHolder.rootView.setBackgroundResource(R.drawable.shape_apply_chatroom_type_bg);
        }
    }

    /**
     * Does not redraw; the callers notify after setting it.
     */
    public void setSelectedType(String roomType) {
        this.selectedType = roomType;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setRoomTypeListener(RoomTypeSelectListener listener) {
        selectListener = listener;
    }

    /**
     * Both setters write the same field; the later call replaces the earlier one, and only one
     * listener is ever held.
     */
    public void setSelectInterceptor(RoomTypeSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new TypeViewHolder(inflater.inflate(R.layout.item_apply_chatroom_type, parent, false));
    }

    @Override
    protected int[] getFullSpanTypes() {
        // No view type spans the full width.
        return new int[0];
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        private final TextView typeText;
        private final ImageView typeIcon;
        private final View rootView;

        TypeViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.typeText = rootView.findViewById(R.id.tv);
            this.typeIcon = rootView.findViewById(R.id.iv_type);
        }
    }

    public interface RoomTypeSelectListener {
        /** Returns false when the type may not be selected. */
        boolean onRoomTypeSelected(RespChatRoomConfig.RoomAuthEntity itemBean);
    }
}
