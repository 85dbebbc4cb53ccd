/*
 * Lists seat counts as selectable chips and keeps one selected count, drawn with white text on the
 * checked background. setData sorts the counts ascending and keeps the current selection if it is
 * still among them, otherwise it selects the largest. A tap reports the new count to the listener,
 * stores it and redraws every row. The selection is tracked by seat value, not by position.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.util.CollectionUtils;
import com.elnedex.yuebaobao.util.DensityUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description : 座位数适配器
 */
public class SeatCountAdapter extends BaseRecyclerAdapter<Integer> {
    /**
     * The selected seat count, or -1 for none. It holds a value from the list, not an index.
     */
    private int selectedSeat = -1;
    private SeatSelectListener selectListener;
    /**
     * The seat type code. The value "13" makes each label show one less than the stored count.
     */
    private String seatType = "";
    public SeatCountAdapter(Context context, List<Integer> list) {
        super(context, list);
    }

    @Override
    protected int getDataViewType(int position) {
        return 0;
    }

    @Override
    protected void bindDataViewHolder(RecyclerView.ViewHolder holder, int position, int viewType) {
        final SeatViewHolder seatHolder = (SeatViewHolder) holder;
        final Integer dataItem = getItem(position);
        if(String.valueOf(13).equals(seatType)) {
            // For example, with seatType "13" an item of 9 reads 9 - 1 = 8 seats, while any other
            // type shows 9. Only the label changes; selection and the listener still use 9.
            seatHolder.seatText.setText(dataItem -1 + "个座位");
        }else {
            seatHolder.seatText.setText(dataItem + "个座位");
        }
        // A tap on the count that is already selected does nothing. With no listener set, the tap
        // is ignored and the selection stays as it was. notifyDataSetChanged rebinds all rows, so
        // the old and new highlights update together.
        seatHolder.rootView.setOnClickListener(v -> {
            if (dataItem == selectedSeat) {
                return;
            }
            if (selectListener != null) {
                selectListener.onSeatSelected(dataItem);
                selectedSeat = dataItem;
                notifyDataSetChanged();
            }
        });

        // Both branches set the text color and the background, so a recycled row drops its
        // previous highlight.
        if (selectedSeat == dataItem) {
            seatHolder.seatText.setTextColor(Color.WHITE);
            seatHolder.rootView.setBackgroundResource(R.drawable.shape_apply_chatroom_type_bg_checked);
        } else {
            seatHolder.seatText.setTextColor(context.getResources().getColor(R.color.refresh_color_1));
            seatHolder.rootView.setBackgroundResource(R.drawable.shape_apply_chatroom_type_bg);
        }
    }


    /**
     * Null or empty data resets the selection to -1. Otherwise the given list is sorted in place,
     * so the caller's list is reordered. For example, data [8, 4, 6] with selectedSeat 5 sorts to
     * [4, 6, 8]; 5 is absent, so 8 becomes selected.
     */
    @Override
    public void setData(List<? extends Integer> data) {
        if (CollectionUtils.isNullOrEmpty(data)) {
            selectedSeat = -1;
        } else {
            // Sorts ascending, so the last element is the largest count.
            Collections.sort(data, new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2) {
                    return o1 - o2 > 0 ? 1 : -1;
                }
            });
            // 判断当前的是否存在
            boolean hasThisType = false;
            // Stops at the first element equal to the current selection.
            for (int i : data) {
                if (i == selectedSeat) {
                    hasThisType = true;
                }
                if (hasThisType) {
                    break;
                }
            }
            // When the selection is missing from the new data, the last and largest count becomes
            // selected.
            if (!hasThisType) {
                selectedSeat = -1;
                selectedSeat = data.get(data.size() - 1);
            }
        }

        super.setData(data);
    }

    /**
     * Sets the selection without redrawing. Call it before setData or notify the adapter. setData
     * still replaces the value if it is not in the list.
     */
    public void setSelectedSeat(int selectedSeat) {
        this.selectedSeat = selectedSeat;
    }

    public int getSelectedSeat() {
        return selectedSeat;
    }

    @Override
    protected RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new SeatViewHolder(inflater.inflate(R.layout.item_apply_chatroom_seat, parent, false));
    }

    @Override
    protected int[] getFullSpanTypes() {
        return new int[0];
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    /**
     * Holds the label and the root view. The root receives the tap and the selected background.
     */
    static class SeatViewHolder extends RecyclerView.ViewHolder {
        private TextView seatText;
        private View rootView;

        public SeatViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.seatText = (TextView) rootView.findViewById(R.id.tv);
            // 添加描边
            DensityUtils.applyTextOutline(seatText, DensityUtils.dpToPxRounded(seatText.getContext(), 0.35f));
        }
    }


    /**
     * Receives the raw seat count from the item, not the reduced value some labels show.
     */
    public interface SeatSelectListener{
        void onSeatSelected(int selectedSeat);
    }

    public void setSelectListener (SeatSelectListener listener) {
        selectListener = listener;
    }
}
