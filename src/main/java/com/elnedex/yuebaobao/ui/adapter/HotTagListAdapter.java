/*
 * Shows up to ten topics from a dynamic-list response, one row per topic with its name and its
 * post count plus a fixed suffix. It reports row taps by position to an optional listener. The
 * list passed in is stored by reference, so the adapter must be notified after that list changes.
 */
package com.elnedex.yuebaobao.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ciciyy.cc.R;

import com.elnedex.yuebaobao.net.bean.resp.RespNewDynamicList;

import java.util.List;

public class HotTagListAdapter extends RecyclerView.Adapter<HotTagListAdapter.ViewHolder> {
    private final List<RespNewDynamicList.TopicListBean> items;
    private OnItemClickListener listener;

    public HotTagListAdapter(List<RespNewDynamicList.TopicListBean> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_hot_tag_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listener is read when the tap happens, so a listener set after binding is still
        // used. The captured position is the one from bind time, though.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });

        holder.mTagTitle.setText(items.get(position).name);
        // The suffix is appended to amount as is, with no number formatting.
        holder.mDynamicCount.setText(items.get(position).amount + "条动态");
    }

    @Override
    public int getItemCount() {
        // Caps the row count at ten: a list of 25 topics shows 10 rows and a null list shows none.
        // As a result, onBindViewHolder never reads past index 9.
        return items == null ? 0 : (items.size() > 10 ? 10 : items.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag_title)
        TextView mTagTitle;
        @Bind(R.id.tv_dynamic_count)
        TextView mDynamicCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);

    }


}
