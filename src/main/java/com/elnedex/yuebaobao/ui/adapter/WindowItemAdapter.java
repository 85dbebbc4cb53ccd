/*
 * Lists window menu entries by name using the single-choice row layout and reports the type of a
 * tapped entry to an optional OnItemClickListener. The view holder looks up the title and bottom
 * line views once, when it is created. Binding sets the title, installs the click handler, and
 * hides the bottom line on the last row when there is more than one row.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespWindowItem;

import java.util.List;

public class WindowItemAdapter extends RecyclerView.Adapter<WindowItemAdapter.WindowItemViewHolder> {

    private List<RespWindowItem> items;

    public WindowItemAdapter(List<RespWindowItem> items) {
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(WindowItemViewHolder holder, final int position) {

        holder.titleView.setText(items.get(position).name);
        // The handler looks up the entry's type when tapped, using the position captured at this
        // bind.
        holder.itemView.setOnClickListener((v) -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(items.get(position).type);
        });

        // With 4 rows only position 3 hides its line, and a single row keeps its line.
        if (getItemCount() >1 && position == getItemCount() - 1) {
            holder.bottomLine.setVisibility(View.GONE);
        }
    }

    @Override
    public WindowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_single_choice, parent, false);
        return new WindowItemViewHolder(inflate);
    }


    /**
     * Caches the title and bottom line views so binding does not repeat findViewById.
     */
    class WindowItemViewHolder extends RecyclerView.ViewHolder {

         TextView titleView;

         View bottomLine;

        public WindowItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_content);
            bottomLine = itemView.findViewById(R.id.v_bottom_full_line);
        }
    }

    /**
     * Receives the entry's type field, not its position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int type);
    }

}
