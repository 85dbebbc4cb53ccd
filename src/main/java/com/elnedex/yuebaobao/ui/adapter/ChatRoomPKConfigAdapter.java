/*
 * Shows PK duration options as number/unit pairs and keeps at most one row marked selected. A tap
 * on a row's layout records its position and refreshes the old and new rows, and the rebind then
 * sets the selected state from selectedPosition.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.im.common.util.time.TimeFormatter;
import com.elnedex.yuebaobao.model.ChatRoomPKConfig;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonRecyclerAdapter;
import com.elnedex.yuebaobao.ui.adapter.ItemAdapterBase.CommonViewHolder;

import java.util.List;

public class ChatRoomPKConfigAdapter extends CommonRecyclerAdapter<ChatRoomPKConfig> {

    /**
     * -1 means no row is selected yet; the field is public, so other code can change it without
     * any refresh.
     */
    public int selectedPosition = -1;

    public ChatRoomPKConfigAdapter(Context context, List<ChatRoomPKConfig> list, int layoutId) {
        super(context, list, layoutId);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void convert(CommonViewHolder holder, int i, final int position, ChatRoomPKConfig entity) {
        // [0] is the number, [1] is the unit
        String[] durattionText = TimeFormatter.splitDuration(entity.time);

        holder.setText(R.id.durationTimeTv, durattionText[0]);
        holder.setText(R.id.durationUnitTv, durattionText[1]);

        holder.setOnClickListener(R.id.durationLay, v -> {
            // The old position is saved before it is overwritten so that the row losing the
            // highlight can be redrawn too.
            int lastPosition = selectedPosition;
            selectedPosition = position;
            if (lastPosition != position) {
                notifyItemChanged(lastPosition);
            }
            notifyItemChanged(position);
        });

        // This runs on every bind, so a recycled row always drops or gains the highlight to match
        // selectedPosition.
        holder.getView(R.id.durationLay).setSelected(position == selectedPosition);
    }
}
